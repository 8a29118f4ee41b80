// Stand-in for the framework's com.grupobbva.ii.sf.base.BbvaNGException: a business error.
package com.grupobbva.ii.sf.base;

public class BbvaNGException extends BbvaException {
	private static final long serialVersionUID = 1L;

	public BbvaNGException(String mensaje) {
		super(mensaje);
	}
}

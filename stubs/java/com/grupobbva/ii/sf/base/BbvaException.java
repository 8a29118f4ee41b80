// Stand-in for the framework's com.grupobbva.ii.sf.base.BbvaException.
package com.grupobbva.ii.sf.base;

public class BbvaException extends Exception {
	private static final long serialVersionUID = 1L;

	public BbvaException(String mensaje) {
		super(mensaje);
	}

	public BbvaException(String mensaje, Throwable causa) {
		super(mensaje, causa);
	}
}

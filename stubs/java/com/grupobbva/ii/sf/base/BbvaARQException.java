// Stand-in for the framework's com.grupobbva.ii.sf.base.BbvaARQException: a technical error.
package com.grupobbva.ii.sf.base;

public class BbvaARQException extends BbvaException {
	private static final long serialVersionUID = 1L;
	private final String codigo;

	public BbvaARQException(String codigo, String mensaje, Throwable causa) {
		super(mensaje, causa);
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}
}

// Stand-in for the framework's com.ibm.dse.base.DSEException (the framework is not served by any registry).
package com.ibm.dse.base;

public class DSEException extends Exception {
	private static final long serialVersionUID = 1L;

	public DSEException(String mensaje) {
		super(mensaje);
	}
}

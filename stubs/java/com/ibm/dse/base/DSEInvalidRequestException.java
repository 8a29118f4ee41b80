// Stand-in for the framework's com.ibm.dse.base.DSEInvalidRequestException (the framework is not served by any registry).
package com.ibm.dse.base;

public class DSEInvalidRequestException extends DSEException {
	private static final long serialVersionUID = 1L;

	public DSEInvalidRequestException(String mensaje) {
		super(mensaje);
	}
}

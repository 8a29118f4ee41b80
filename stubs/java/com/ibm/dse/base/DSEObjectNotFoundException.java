// Stand-in for the framework's com.ibm.dse.base.DSEObjectNotFoundException (the framework is not served by any registry).
package com.ibm.dse.base;

public class DSEObjectNotFoundException extends DSEException {
	private static final long serialVersionUID = 1L;

	public DSEObjectNotFoundException(String mensaje) {
		super(mensaje);
	}
}

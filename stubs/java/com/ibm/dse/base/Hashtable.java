// Stand-in for the framework's com.ibm.dse.base.Hashtable: a java.util.Hashtable that takes a null
// value as "no entry" (PrImprimirCertificados.actualizarUrlData puts opCertificado, null for every
// certificate but F001 and CERLE) instead of throwing.
package com.ibm.dse.base;

public class Hashtable extends java.util.Hashtable {
	private static final long serialVersionUID = 1L;

	public Hashtable() {
		super();
	}

	public synchronized Object put(Object clave, Object valor) {
		return valor == null ? remove(clave) : super.put(clave, valor);
	}
}

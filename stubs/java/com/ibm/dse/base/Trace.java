// Stand-in for the framework's com.ibm.dse.base.Trace: writes to java.util.logging.
package com.ibm.dse.base;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Trace {
	private static final Logger LOG = Logger.getLogger("dse");

	/** The framework's levels: 8 = error, 32 = warning, 64 = debug. */
	public static void trace(int nivel, String texto) {
		LOG.log(nivel <= 8 ? Level.WARNING : nivel <= 32 ? Level.INFO : Level.FINE, texto);
	}

	public static void trace(int nivel, String componente, String texto) {
		trace(nivel, componente.length() == 0 ? texto : componente + ": " + texto);
	}
}

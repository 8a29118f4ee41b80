package com.soldanor.ecorners.logs;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Bitacora del ecorner. Escribe por java.util.logging en el logger "com.soldanor.ecorners", asi que
 * el destino (consola, archivo) lo decide la configuracion de logging del servidor.
 */
public class Log {

	private static final Logger LOGGER = Logger.getLogger("com.soldanor.ecorners");

	/**
	 * Has no state; both methods are static.
	 */
	private Log() {
	}

	/**
	 * Writes mensaje at INFO level. A null mensaje is written as "null".
	 */
	public static void escribirLogInfo(String mensaje) {
		LOGGER.log(Level.INFO, String.valueOf(mensaje));
	}

	/**
	 * Writes mensaje at SEVERE level with the stack trace of e. The callers often pass an
	 * exception that was never set, so a null e writes the message alone.
	 */
	public static void escribirLogError(String mensaje, Exception e) {
		if (e == null) {
			LOGGER.log(Level.SEVERE, String.valueOf(mensaje));
		} else {
			LOGGER.log(Level.SEVERE, String.valueOf(mensaje), e);
		}
	}
}

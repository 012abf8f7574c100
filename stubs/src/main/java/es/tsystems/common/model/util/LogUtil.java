// Stand-in for the contractor's common model library.
package es.tsystems.common.model.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Escriu al registre de la classe d'origen.
 */
public final class LogUtil {

	/** Registra un missatge informatiu. */
	public static void info(final Object origin, final String missatge) {
		Logger.getLogger(origin.getClass().getName()).info(missatge);
	}

	/** Registra un error. */
	public static void error(final Object origin, final Throwable error) {
		Logger.getLogger(origin.getClass().getName()).log(Level.SEVERE, error.getMessage(), error);
	}

	/** Registra una excepció. */
	public static void printaException(final Exception excepcio) {
		Logger.getLogger(LogUtil.class.getName()).log(Level.WARNING, excepcio.getMessage(), excepcio);
	}
}

// Stand-in for the department's common library.
package cat.gencat.justicia.common.util;

/**
 * Excepció de negoci amb una clau.
 */
public class JusticiaBusinessException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String key;

	/** Crea l'excepció amb la clau i el missatge. */
	public JusticiaBusinessException(final String key, final String message) {
		super(message);
		this.key = key;
	}

	/** Retorna la clau. */
	public String getKey() {
		return key;
	}
}

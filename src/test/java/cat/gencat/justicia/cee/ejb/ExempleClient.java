package cat.gencat.justicia.cee.ejb;

import cat.gencat.justicia.cee.model.RespostaConvertirMissatge;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Arrenca el contenidor, converteix el missatge del fitxer donat a través de la interfície remota i n'escriu la resposta.
 */
public final class ExempleClient {

	/** Arrenca el contenidor, si no ho està, i hi cerca el nom. */
	static Object cercar(final String nom) throws NamingException {
		final Properties propietats = new Properties();
		propietats.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		return new InitialContext(propietats).lookup(nom);
	}

	/** Converteix el missatge del fitxer que rep com a argument. */
	public static void main(final String[] args) throws Exception {
		final CEEEJBRemote cee = ((CEEEJBRemoteHome) cercar("CEEEJBRemoteHome")).create();
		final RespostaConvertirMissatge resposta = cee.convertirMissatge(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
		System.out.println("idControl: " + resposta.getIdControl() + "\ndescError: " + resposta.getDescError() + "\nconversio: " + resposta.getConversio());
	}
}

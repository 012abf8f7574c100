/*
 * Exercises the conversion service inside an embedded container, through a local and a remote
 * interface obtained once in crear. All tests share one external system created there, and the
 * helpers sistema, mestre, parametre, peticio and canviEstat build entities or XML request
 * documents and push them through the service. Rows and parameters written by one test are left in
 * place for the others. Where both views are compared, the remote call reports failures through an
 * idControl field while the local call throws.
 */
package cat.gencat.justicia.cee.ejb;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.*;

import cat.gencat.justicia.cee.model.RespostaConvertirMissatge;
import cat.gencat.justicia.cee.model.ext.*;
import cat.gencat.justicia.cee.model.xmlbeans.*;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioPeticioFaxRetornDocument.CeeGestioPeticioFaxRetorn;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.io.*;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXException;

/**
 * Els treballs del CEE a través de les interfícies local i remota, al contenidor.
 */
public class CEEEJBTest {

	private static CEEEJBLocal cee;

	private static CEEEJBRemote remot;

	/**
	 * Id of the Catalan system created in crear; mestre stamps it on every conversion row, and
	 * most fax requests use it.
	 */
	private static Long idSistema;

	/** Arrenca el contenidor i dona d'alta un sistema extern. */
	@BeforeClass
	public static void crear() throws Exception {
		// ExempleClient.cercar uses an OpenEJB local context, which starts the container if it is
		// not already running, so this first lookup also boots the service.
		cee = ((CEEEJBLocalHome) ExempleClient.cercar("CEEEJBLocalHome")).create();
		remot = ((CEEEJBRemoteHome) ExempleClient.cercar("CEEEJBRemoteHome")).create();
		idSistema = sistema("ca").getIdSistemaExtern();
	}

	/** Dona d'alta un sistema extern amb el següent identificador. */
	private static CeetbsistemesExterns sistema(final String idioma) {
		final CeetbsistemesExterns sistema = new CeetbsistemesExterns();
		// The id comes from the service's next-id query, and the description "SE" plus that id is
		// what existeixSistemaExtern later matches on.
		sistema.setIdSistemaExtern(cee.obtenirIdTaulaSistemesExterns());
		sistema.setDescSistemaExtern("SE" + sistema.getIdSistemaExtern());
		sistema.setCodiIdioma(idioma);
		cee.altaSistemesExterns(sistema);
		return sistema;
	}

	/** Dona d'alta una conversió del sistema amb el següent identificador. */
	private static CeetbmestreCodis mestre(final long idTaula, final String intern, final String extern) {
		final CeetbmestreCodis mestre = new CeetbmestreCodis();
		// Taking the next id right before inserting means consecutive calls get consecutive ids,
		// which codisIConversions checks.
		mestre.setIdConversio(cee.obtenirIdConversio());
		mestre.setIdSistemaExtern(idSistema);
		mestre.setIdTaula(idTaula);
		mestre.setIdCodiIntern(intern);
		mestre.setIdCodiExtern(extern);
		cee.altaMestreCodis(mestre);
		return mestre;
	}

	/** Dona d'alta o modifica un paràmetre. */
	private static void parametre(final String nom, final String valor) {
		final Ceetbparametres parametre = new Ceetbparametres();
		parametre.setNomParam(nom);
		parametre.setValorParam(valor);
		// Checking first turns this into an upsert: a second call with the same name goes through
		// modificarParametres and updates the existing row.
		if (cee.existeixParametre(nom)) {
			cee.modificarParametres(parametre);
		} else {
			cee.altaParametres(parametre);
		}
	}

	/** Sistemes externs: següent identificador, idioma per defecte, criteris i existència. */
	@Test
	public void sistemesExterns() {
		final Long id = sistema("es").getIdSistemaExtern();
		// The next id is one past the system just added; for example, id 5 gives 6.
		assertEquals(Long.valueOf(id + 1), cee.obtenirIdTaulaSistemesExterns());
		assertEquals("es", cee.obtenirIdiomaPerDefecte(singletonMap("idSistemaExtern", id)));
		// A criteria map that matches no system yields null rather than an error.
		assertNull(cee.obtenirIdiomaPerDefecte(singletonMap("descSistemaExtern", "cap")));
		// The empty map selects every system; at least this one and the shared one from crear
		// exist.
		assertTrue(cee.llistaSistemesExterns(new HashMap()).size() > 1);
		assertTrue(cee.existeixSistemaExtern("SE" + id));
	}

	/** Taules amb conversió, la primera amb l'identificador 1, i taules per sistema. */
	@Test
	public void taules() {
		// Expects the conversion-table table to start empty: the next id is 1, and after inserting
		// id 1 it becomes 2.
		assertEquals(Long.valueOf(1), cee.obtenirIdTaulaConversions());
		final CeetbtaulesAmbConversio taula = new CeetbtaulesAmbConversio();
		taula.setIdTaula(1L);
		taula.setDescTaula("Jutjats");
		cee.altaConversio(taula);
		assertEquals(Long.valueOf(2), cee.obtenirIdTaulaConversions());
		assertTrue(cee.existeixConversio("Jutjats"));
		final CeetbtaulesPerSistemaExtern perSistema = new CeetbtaulesPerSistemaExtern();
		perSistema.setIdTaula(1L);
		// The per-system row is keyed on the pair (1, 7) and is read back by that same pair below.
		perSistema.setIdSistemaExtern(7L);
		perSistema.setDescTaulaExterna("JUT");
		cee.altaTaulesPerSistemaExtern(perSistema);
		assertEquals("JUT", cee.obtenirTaulaSistemaExtern(1L, 7L).getDescTaulaExterna());
		assertEquals(1L, (long) cee.obtenirDetallTaulesPerSistemaExtern(1L, 7L).getIdTaula());
		assertEquals(1, cee.llistaTaulesPerSistemaExtern(singletonMap("idSistemaExtern", 7L)).size());
	}

	/** Paràmetres i grups d'usuaris. */
	@Test
	public void parametresIGrups() {
		parametre("PROVA", "1");
		// The second call overwrites the value, so only one row carries "2".
		parametre("PROVA", "2");
		assertEquals(1, cee.llistaParametres(singletonMap("valorParam", "2")).size());
		cee.esborrarParametres(cee.obtenirDetallParametres("PROVA"));
		assertFalse(cee.existeixParametre("PROVA"));
		final CeetbgrupsUsuaris grup = new CeetbgrupsUsuaris();
		grup.setIdGrup(1);
		grup.setDescGrup("Gestors");
		cee.altaGrupsUsuaris(grup);
		assertEquals("Gestors", cee.obtenirUsuari(1).getDescGrup());
	}

	/** Codis externs i mestre de codis: conversions pendents i vàlides. */
	@Test
	public void codisIConversions() {
		// Both codes go in table 50 of the shared system; only P1 gets a mapping below, leaving P2
		// as a pending conversion.
		for (final String codi : new String[] {"P1", "P2"}) {
			final CeetbcodisSistemesExterns extern = new CeetbcodisSistemesExterns();
			extern.setIdTaula(50L);
			extern.setIdSistemaExtern(idSistema);
			extern.setIdCodiExtern(codi);
			extern.setCodiIdioma("ca");
			extern.setDescCodiExtern("d" + codi);
			cee.altaCodi(extern);
		}
		assertTrue(cee.existeixCodi(50L, idSistema, "P1", "dP1"));
		// The description takes part in the match, so P1 with P2's description is not found.
		assertFalse(cee.existeixCodi(50L, idSistema, "P1", "dP2"));
		// The argument order here is table, code, system, description, unlike obtenirDetall's
		// table, system, code, language.
		assertEquals("P2", cee.obtenirDetallCodiExtern(50L, "P2", idSistema, "dP2").getIdCodiExtern());
		assertEquals("dP1", cee.obtenirDetall(50L, idSistema, "P1", "ca").getDescCodiExtern());
		final long id = mestre(50L, "I1", "P1").getIdConversio();
		assertEquals(id + 1, cee.obtenirIdConversio());
		assertTrue(cee.existeixMestreCodis(idSistema, 50L, "I1", "P1"));
		// The pending view lists codes without a master row, so P2 is expected first now that P1
		// has a mapping.
		assertEquals("P2", ((CeevwconversionsPendents) cee.llistaConversionsPendents(singletonMap("idTaula", 50L)).get(0)).getIdCodiExtern());
		// The valid view joins back to the external codes, so the new I1/P1 mapping appears with
		// its conversion id.
		assertEquals(id, (long) ((CeevwconversionsValides) cee.llistaConversionsValides(singletonMap("idTaula", 50L)).get(0)).getIdConversio());
	}

	/** Un codi convertit en tots dos sentits, i un codi sense conversió. */
	@Test
	public void conversorUnitari() throws Exception {
		mestre(10L, "INT1", "EXT1");
		// Direction "E" maps external to internal, and "S" maps internal to external.
		assertEquals("INT1", remot.conversorUnitari(idSistema, 10L, "EXT1", "E").getRespostaConvertirCodi().getCodi());
		assertEquals("EXT1", cee.obtenirConversio(idSistema, 10L, "INT1", "S").getIdCodiExtern());
		// Asking for INT1 as an external code finds no mapping: the remote reply carries idControl
		// 1 and an error text naming the code.
		final RespostaConvertirCodiDocument.RespostaConvertirCodi resposta = remot.conversorUnitari(idSistema, 10L, "INT1", "E").getRespostaConvertirCodi();
		assertEquals(1, resposta.getIdControl());
		assertTrue(resposta.getDescError().contains("INT1"));
		try {
			// The local call signals the same missing mapping with a business exception of key
			// "1".
			cee.obtenirConversio(idSistema, 10L, "EXT1", "S");
			fail();
		} catch (final JusticiaBusinessException e) {
			assertEquals("1", e.getKey());
		}
	}

	/** Un missatge amb codis a diferents fondàries, un amb un codi desconegut i un de mal format. */
	@Test
	public void convertirMissatge() throws Exception {
		mestre(11L, "INT2", "EXT2");
		mestre(12L, "INT3", "EXT3");
		// Root attributes carry the system and direction; each codi element is converted by its
		// idTaula, at any nesting depth.
		final String missatge = "<m idSistemaExtern=\"" + idSistema + "\" indEntradaSortida=\"E\"><codi idTaula=\"11\">EXT2</codi><a><b><codi idTaula=\"12\">EXT3</codi></b></a></m>";
		final RespostaConvertirMissatge convertit = remot.convertirMissatge(missatge);
		assertEquals(Integer.valueOf(0), convertit.getIdControl());
		// The output equals the input with codes swapped, so the rest of the text, the attributes
		// and the nesting must come back unchanged.
		assertEquals(missatge.replace("EXT", "INT"), convertit.getConversio());
		final RespostaConvertirMissatge desconegut = cee.convertirMissatgeXml(missatge.replace("EXT3", "X"));
		assertEquals(Integer.valueOf(1), desconegut.getIdControl());
		// With one unknown code the whole message comes back untouched, including EXT2, and
		// idControl is 1.
		assertEquals(missatge.replace("EXT3", "X"), desconegut.getConversio());
		final ByteArrayOutputStream registre = new ByteArrayOutputStream();
		// Capturing the root logger shows that the remote call logs the parse failure at SEVERE;
		// flush is needed because StreamHandler buffers its output.
		final StreamHandler gestor = new StreamHandler(registre, new SimpleFormatter());
		Logger.getLogger("").addHandler(gestor);
		final RespostaConvertirMissatge malFormat = remot.convertirMissatge("<m>");
		gestor.flush();
		assertTrue(registre.toString().contains("SEVERE"));
		// Malformed XML gives idControl -1 with the input echoed back.
		assertEquals(Integer.valueOf(-1), malFormat.getIdControl());
		assertEquals("<m>", malFormat.getConversio());
		try {
			// The local method lets the SAXException escape instead.
			cee.convertirMissatgeXml("<m>");
			fail();
		} catch (final SAXException e) {
		}
	}

	/** Comunicacions de dades: cerques, i l'error sense sistema. */
	@Test
	public void comunicacions() throws Exception {
		cee.insertarComunicacioDades("S1", 1, "L1", new Date(), "primera");
		cee.insertarComunicacioDades("S1", 2, "L2", new Date(), "segona");
		// Looks up by system and the third insert argument, then reads the row again by its
		// generated id.
		final long id = ((CeetbcomunicacionsExternes) cee.obtenirIdComunicacioExterna("S1", "L2").get(0)).getIdComunicacioExterna();
		assertEquals("segona", cee.obtenirDetallComunicacioExterna(id).getDescripcio());
		try {
			// An empty system is rejected with key "2".
			cee.insertarComunicacioDades("", 1, "L3", new Date(), "");
			fail();
		} catch (final JusticiaBusinessException e) {
			assertEquals("2", e.getKey());
		}
	}

	/** Purga: 1 sense paràmetre o si esborra dades i assumptes, 2 només dades, 3 només assumptes, 0 res. */
	@Test
	public void purga() throws Exception {
		// Before DIES_CONSERVACIO_COMUNICACIONS exists, the purge returns 1.
		assertEquals(1, remot.esborrarComunicacioDades());
		parametre("DIES_CONSERVACIO_COMUNICACIONS", "10");
		// This row is dated 20 days back, twice the 10-day retention, so only it is purged and the
		// call returns 2.
		cee.insertarComunicacioDades("S2", 1, "VELLA", new Date(System.currentTimeMillis() - 20L * 24 * 60 * 60 * 1000), "");
		cee.insertarComunicacioDades("S2", 1, "RECENT", new Date(), "");
		assertEquals(2, remot.esborrarComunicacioDades());
		// A second purge finds nothing to remove and returns 0.
		assertEquals(0, remot.esborrarComunicacioDades());
		assertEquals(1, cee.obtenirIdComunicacioExterna("S2", "RECENT").size());
		parametre("DIES_CONSERVACIO_COMUNICACIONS", "-1");
		// Each round creates a fax, answers it and runs the revision so a new communication
		// exists; with retention -1 the first purge is expected to return 1 and the second 3.
		canviEstat(peticio(idSistema, "1").getIdRegistreFax());
		remot.gestioRevisioPeriodica();
		assertEquals(1, remot.esborrarComunicacioDades());
		canviEstat(peticio(idSistema, "1").getIdRegistreFax());
		remot.gestioRevisioPeriodica();
		assertEquals(3, remot.esborrarComunicacioDades());
	}

	/** Demana un fax a través de la interfície remota. */
	private static CeeGestioPeticioFaxRetorn peticio(final long idSistemaExtern, final String numeroFax) throws Exception {
		final CeeGestioPeticioFaxDocument document = CeeGestioPeticioFaxDocument.Factory.newInstance();
		// addNew creates the root element, which the following getter then reaches to set the fax
		// number.
		document.addNewCeeGestioPeticioFax().setIdSistemaExtern(idSistemaExtern);
		document.getCeeGestioPeticioFax().setNumeroFax(numeroFax);
		return remot.gestioPeticioFax(document).getCeeGestioPeticioFaxRetorn();
	}

	/** Respon el fax i en canvia l'estat; retorna la suma dels dos idControl. */
	private static int canviEstat(final long idRegistreFax) throws Exception {
		final CeeGestioRespostaFaxDocument resposta = CeeGestioRespostaFaxDocument.Factory.newInstance();
		resposta.addNewCeeGestioRespostaFax().setIdRegistreFax(idRegistreFax);
		// The response moves the fax to ENVIAT and the separate state change moves it to LLIURAT;
		// both need the registre id from an earlier request.
		resposta.getCeeGestioRespostaFax().setEstat("ENVIAT");
		final CeeGestioCanviEstatFaxDocument canvi = CeeGestioCanviEstatFaxDocument.Factory.newInstance();
		canvi.addNewCeeGestioCanviEstatFax().setIdRegistreFax(idRegistreFax);
		canvi.getCeeGestioCanviEstatFax().setEstat("LLIURAT");
		// For a valid fax the two idControl values add up to 0, as canalFax checks.
		return remot.gestioRespostaFax(resposta).getCeeGestioRespostaFaxRetorn().getIdControl()
				+ cee.gestioCanviEstatFax(canvi).getCeeGestioCanviEstatFaxRetorn().getIdControl();
	}

	/** Peticions, respostes i canvis d'estat de fax, i la revisió periòdica. */
	@Test
	public void canalFax() throws Exception {
		// An empty fax number is refused with idControl 1.
		assertEquals(1, peticio(idSistema, "").getIdControl());
		// An unknown registre id makes the two steps add up to 2.
		assertEquals(2, canviEstat(-1));
		final CeeGestioPeticioFaxRetorn peticio = peticio(idSistema, "931234567");
		final long id = peticio.getIdRegistreFax();
		// A valid request plus its response and state change total 0.
		assertEquals(0, peticio.getIdControl() + canviEstat(id));
		final Map<String, Long> comunicat = singletonMap("idRegistreFax", id);
		// The state change stays listed as unreported until gestioRevisioPeriodica runs.
		assertEquals(1, cee.llistaRegFaxCanvisEstatsNoComunicats(comunicat).size());
		assertEquals(0, remot.gestioRevisioPeriodica());
		assertTrue(cee.llistaRegFaxCanvisEstatsNoComunicats(comunicat).isEmpty());
		// The revision writes a communication keyed by the system and registre ids as strings,
		// holding the final state.
		assertEquals("LLIURAT", ((CeetbcomunicacionsExternes) cee.obtenirIdComunicacioExterna("" + idSistema, "" + id).get(0)).getDescripcio());

		// With a 60-minute wait, a fresh unanswered request is not yet counted as lacking a
		// response.
		parametre("MINUTS_ESPERA_ALSB", "60");
		final long sensResposta = peticio(idSistema, "937654321").getIdRegistreFax();
		final Map<String, Long> criteris = singletonMap("idRegistreFax", sensResposta);
		assertTrue(cee.llistaRegFaxNoRespostaPerPartALSB(criteris).isEmpty());
		// With 0 minutes the next revision marks the request ERROR, which counts as an unreported
		// change; the revision after that reports it.
		parametre("MINUTS_ESPERA_ALSB", "0");
		assertEquals(0, remot.gestioRevisioPeriodica());
		assertEquals("ERROR", ((CeetbregistreFax) cee.llistaRegFaxCanvisEstatsNoComunicats(criteris).get(0)).getEstat());
		assertEquals(0, remot.gestioRevisioPeriodica());
		assertEquals("ERROR", ((CeetbcomunicacionsExternes) cee.obtenirIdComunicacioExterna("" + idSistema, "" + sensResposta).get(0)).getDescripcio());

		// A request whose system is deleted afterwards makes the revision return 3 and leaves its
		// change unreported.
		final CeetbsistemesExterns esborrat = sistema("ca");
		final long orfe = peticio(esborrat.getIdSistemaExtern(), "1").getIdRegistreFax();
		canviEstat(orfe);
		cee.esborrarSistemesExterns(esborrat);
		assertEquals(3, remot.gestioRevisioPeriodica());
		final CeetbregistreFax registre = (CeetbregistreFax) cee.llistaRegFaxCanvisEstatsNoComunicats(singletonMap("idRegistreFax", orfe)).get(0);
		// Setting "S" marks the change as reported, after which the revision returns 0 again.
		registre.setIndCanviEstatComunicat("S");
		cee.modificaRegistreFax(registre);
		assertEquals(0, remot.gestioRevisioPeriodica());
	}
}

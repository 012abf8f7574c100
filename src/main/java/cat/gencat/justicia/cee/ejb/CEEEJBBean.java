/*
 * Stateless session bean that exposes the operations for code conversion, parameters, external
 * systems, tables, user groups, communications and fax handling. Almost every operation is handed
 * straight to a business object looked up from a Spring bean factory. setSessionContext points the
 * bean factory locator at a classpath context file and a key, and onEjbCreate then fetches twelve
 * business objects by name into fields that all methods share, so those fields stay null until
 * that lookup has run. A few methods add their own logic. convertirMissatge turns any failure into
 * a response that carries the input back, esborrarComunicacioDades folds two delete counts into
 * one status code, and gestioRevisioPeriodica runs two fax review passes and reports the last
 * business error key. The EJBLocalObject methods return fixed values.
 */
package cat.gencat.justicia.cee.ejb;

import cat.gencat.justicia.cee.bo.CanalFaxBO;
import cat.gencat.justicia.cee.bo.CodisSistemesExternsBO;
import cat.gencat.justicia.cee.bo.ComunicacionsBO;
import cat.gencat.justicia.cee.bo.ConversionsBO;
import cat.gencat.justicia.cee.bo.ConversionsPendentsBO;
import cat.gencat.justicia.cee.bo.ConversionsValidesBO;
import cat.gencat.justicia.cee.bo.ConversorCodisBO;
import cat.gencat.justicia.cee.bo.GrupsUsuarisBO;
import cat.gencat.justicia.cee.bo.MestreCodisBO;
import cat.gencat.justicia.cee.bo.ParametresBO;
import cat.gencat.justicia.cee.bo.SistemesExternsBO;
import cat.gencat.justicia.cee.bo.TaulesPerSistemaExternBO;
import cat.gencat.justicia.cee.model.RespostaConvertirMissatge;
import cat.gencat.justicia.cee.model.ext.CeetbcodisSistemesExterns;
import cat.gencat.justicia.cee.model.ext.CeetbcomunicacionsExternes;
import cat.gencat.justicia.cee.model.ext.CeetbgrupsUsuaris;
import cat.gencat.justicia.cee.model.ext.CeetbmestreCodis;
import cat.gencat.justicia.cee.model.ext.Ceetbparametres;
import cat.gencat.justicia.cee.model.ext.CeetbregistreFax;
import cat.gencat.justicia.cee.model.ext.CeetbsistemesExterns;
import cat.gencat.justicia.cee.model.ext.CeetbtaulesAmbConversio;
import cat.gencat.justicia.cee.model.ext.CeetbtaulesPerSistemaExtern;
import cat.gencat.justicia.cee.model.ext.CeevwconversionsPendents;
import cat.gencat.justicia.cee.model.ext.CeevwconversionsValides;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioCanviEstatFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioCanviEstatFaxRetornDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioPeticioFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioPeticioFaxRetornDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioRespostaFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioRespostaFaxRetornDocument;
import cat.gencat.justicia.cee.model.xmlbeans.RespostaConvertirCodiDocument;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

import es.tsystems.common.model.util.LogUtil;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;
import javax.ejb.SessionContext;

import net.gencat.justicia.logging.ejb.AbstractStatelessSessionBean;

import org.springframework.context.access.ContextSingletonBeanFactoryLocator;
import org.xml.sax.SAXException;

/**
 * The Class CEEEJBBean.
 */
public class CEEEJBBean extends AbstractStatelessSessionBean implements CEEEJBLocal {

	/** The Constant serialVersionUID. */
	private final static long serialVersionUID = 2L;

	/** The codis sistemes externs bo. */
	private CodisSistemesExternsBO codisSistemesExternsBO;

	/** The conversions bo. */
	private ConversionsBO conversionsBO;

	/** The conversions pendents bo. */
	private ConversionsPendentsBO conversionsPendentsBO;

	/** The conversions valides bo. */
	private ConversionsValidesBO conversionsValidesBO;

	/** The mestre codis bo. */
	private MestreCodisBO mestreCodisBO;

	/** The parametres bo. */
	private ParametresBO parametresBO;

	/** The sistemes externs bo. */
	private SistemesExternsBO sistemesExternsBO;

	/** The taules per sistema extern bo. */
	private TaulesPerSistemaExternBO taulesPerSistemaExternBO;

	/** The canal fax bo. */
	private CanalFaxBO canalFaxBO;
	/** The grups usuaris bo. */
	private GrupsUsuarisBO grupsUsuarisBO;
	/** The comunicacions bo. */
	private ComunicacionsBO comunicacionsBO;
	/** The conversor de codis bo. */
	private ConversorCodisBO conversorCodisBO;

	/**
	 * Obté els BO de la factoria de beans.
	 */
	public void onEjbCreate() {
		// Each business object is fetched by bean name and cast to its interface. A name missing
		// from the context, or a bean of another type, fails here during creation rather than at
		// the first business call.
		codisSistemesExternsBO = (CodisSistemesExternsBO) getBeanFactory().getBean("codisSistemesExternsBO");
		conversionsBO = (ConversionsBO) getBeanFactory().getBean("conversionsBO");
		conversionsPendentsBO = (ConversionsPendentsBO) getBeanFactory().getBean("conversionsPendentsBO");
		conversionsValidesBO = (ConversionsValidesBO) getBeanFactory().getBean("conversionsValidesBO");
		mestreCodisBO = (MestreCodisBO) getBeanFactory().getBean("mestreCodisBO");
		parametresBO = (ParametresBO) getBeanFactory().getBean("parametresBO");
		sistemesExternsBO = (SistemesExternsBO) getBeanFactory().getBean("sistemesExternsBO");
		taulesPerSistemaExternBO = (TaulesPerSistemaExternBO) getBeanFactory().getBean("taulesPerSistemaExternBO");
		canalFaxBO = (CanalFaxBO) getBeanFactory().getBean("canalFaxBO");
		grupsUsuarisBO = (GrupsUsuarisBO) getBeanFactory().getBean("grupsUsuarisBO");
		comunicacionsBO = (ComunicacionsBO) getBeanFactory().getBean("comunicacionsBO");
		conversorCodisBO = (ConversorCodisBO) getBeanFactory().getBean("conversorCodisBO");


	}

	/* (non-Javadoc)
	 * @see javax.ejb.SessionBean#ejbCreate()
	 */
	@Override
	public void ejbCreate() throws CreateException {

		// Creation is left entirely to the superclass; the business object lookup is in
		// onEjbCreate, not here.
		super.ejbCreate();
	}

	/* (non-Javadoc)
	 * @see net.gencat.justicia.logging.ejb.AbstractStatelessSessionBean#setSessionContext(javax.ejb.SessionContext)
	 */
	@Override
	public void setSessionContext(final SessionContext sessionContext) {

		// The superclass stores the context first; the locator settings below only prepare where
		// getBeanFactory will look.
		super.setSessionContext(sessionContext);

		// With the classpath*: prefix, Spring's ContextSingletonBeanFactoryLocator reads every
		// beanRefContext.xml found on the classpath and shares one locator instance per resource
		// location. Beans deployed together therefore reuse the same loaded contexts.
		setBeanFactoryLocator(ContextSingletonBeanFactoryLocator.getInstance("classpath*:spring/beanRefContext.xml"));
		// The key names the bean inside that reference context that serves as the factory. Both
		// the locator and the key must be set before getBeanFactory is used in onEjbCreate.
		setBeanFactoryLocatorKey("serviceLayer-context");



	}

	/** {@inheritDoc} */
	@Override
	public void altaCodi(final CeetbcodisSistemesExterns codis) {

		// External code maintenance (create, update, delete, existence check, detail) forwards the
		// entity or the identifiers unchanged to codisSistemesExternsBO.
		codisSistemesExternsBO.altaCodi(codis);
	}

	/** {@inheritDoc} */
	@Override
	public void modificarCodi(final CeetbcodisSistemesExterns codis) {

		codisSistemesExternsBO.modificarCodi(codis);
	}

	/** {@inheritDoc} */
	@Override
	public void esborrarCodi(final CeetbcodisSistemesExterns codis) {

		codisSistemesExternsBO.esborrarCodi(codis);
	}

	/** {@inheritDoc} */
	@Override
	public boolean existeixCodi(final long idTaula, final long idSistemaExtern, final String idCodiExtern, final String descCodiExtern) {

		// The four identifying values go through in the same order as received; the result is
		// exactly the business object's answer.
		return codisSistemesExternsBO.existeixCodi(idTaula, idSistemaExtern, idCodiExtern, descCodiExtern);
	}

	/** {@inheritDoc} */
	@Override
	public CeetbcodisSistemesExterns obtenirDetall(final long idTaula, final long idSistemaExtern, final String idCodiExtern, final String codiIdioma) {

		return codisSistemesExternsBO.obtenirDetall(idTaula, idSistemaExtern, idCodiExtern, codiIdioma);
	}

	/** {@inheritDoc} */
	@Override
	public CeetbtaulesPerSistemaExtern obtenirTaulaSistemaExtern(final long idTaula, final long idSistemaExtern) {
		// This table-per-system lookup goes through codisSistemesExternsBO, while
		// obtenirDetallTaulesPerSistemaExtern further down uses taulesPerSistemaExternBO.
		return codisSistemesExternsBO.obtenirTaulaSistemaExtern(idTaula, idSistemaExtern);
	}

	/** {@inheritDoc} */
	@Override
	public void altaParametres(final Ceetbparametres params) {
		// Parameter maintenance and lookups are all handed to parametresBO without any checks of
		// their own.
		parametresBO.altaParametres(params);
	}

	/** {@inheritDoc} */
	@Override
	public void esborrarParametres(final Ceetbparametres params) {

		parametresBO.esborrarParametres(params);
	}

	/** {@inheritDoc} */
	@Override
	public boolean existeixParametre(final String nomParam) {

		return parametresBO.existeixParametre(nomParam);
	}

	/** {@inheritDoc} */
	@Override
	public List llistaParametres(final Map hqlMap) {

		// The filter map is passed on untouched; which keys it must hold is decided by the
		// business object's query, not here.
		return parametresBO.llistaParametres(hqlMap);
	}

	/** {@inheritDoc} */
	@Override
	public void modificarParametres(final Ceetbparametres params) {

		parametresBO.modificarParametres(params);
	}

	/** {@inheritDoc} */
	@Override
	public Ceetbparametres obtenirDetallParametres(final String nomParam) {
		return parametresBO.obtenirDetallParametres(nomParam);
	}

	/** {@inheritDoc} */
	@Override
	public void altaConversio(final CeetbtaulesAmbConversio conversions) {
		// Conversion table maintenance forwards to conversionsBO; the id returned by
		// obtenirIdTaulaConversions also comes only from that object.
		conversionsBO.altaConversio(conversions);
	}

	/** {@inheritDoc} */
	@Override
	public void esborrarConversio(final CeetbtaulesAmbConversio conversions) {

		conversionsBO.esborrarConversio(conversions);
	}

	/** {@inheritDoc} */
	@Override
	public boolean existeixConversio(final String descTaula) {
		return conversionsBO.existeixConversio(descTaula);
	}

	/** {@inheritDoc} */
	@Override
	public List llistaConversions(final Map hqlMap) {

		return conversionsBO.llistaConversions(hqlMap);
	}

	/** {@inheritDoc} */
	@Override
	public void modificarConversio(final CeetbtaulesAmbConversio conversions) {

		conversionsBO.modificarConversio(conversions);
	}

	/** {@inheritDoc} */
	@Override
	public CeetbtaulesAmbConversio obtenirDetallTaulesAmbConversio(final Long idTaula) {

		return conversionsBO.obtenirDetallTaulesAmbConversio(idTaula);
	}

	/** {@inheritDoc} */
	@Override
	public Long obtenirIdTaulaConversions() {

		return conversionsBO.obtenirIdTaulaConversions();
	}

	/** {@inheritDoc} */
	@Override
	public void altaMestreCodis(final CeetbmestreCodis codis) {
		// Master code maintenance forwards to mestreCodisBO.
		mestreCodisBO.altaMestreCodis(codis);
	}

	/** {@inheritDoc} */
	@Override
	public void esborrarMestreCodis(final CeetbmestreCodis codis) {

		mestreCodisBO.esborrarMestreCodis(codis);
	}

	/** {@inheritDoc} */
	@Override
	public CeetbcodisSistemesExterns obtenirDetallCodiExtern(final long idTaula, final String idCodiExtern, final long idSistemaExtern,
			final String descCodiExtern) {
		// Here idCodiExtern comes before idSistemaExtern, unlike existeixCodi and obtenirDetall,
		// and the values are forwarded in this same order.
		return mestreCodisBO.obtenirDetallCodiExtern(idTaula, idCodiExtern, idSistemaExtern, descCodiExtern);
	}

	/** {@inheritDoc} */
	@Override
	public boolean existeixMestreCodis(final Long idSistemaExtern, final Long idTaula, final String idCodiIntern, final String idCodiExtern) {
		// Boxed Long identifiers are passed through as they are, so null values reach the business
		// object unchanged.
		return mestreCodisBO.existeixMestreCodis(idSistemaExtern, idTaula, idCodiIntern, idCodiExtern);
	}

	/** {@inheritDoc} */
	@Override
	public void modificarMestreCodis(final CeetbmestreCodis codis) {
		mestreCodisBO.modificarMestreCodis(codis);
	}

	/** {@inheritDoc} */
	@Override
	public CeetbcomunicacionsExternes obtenirDetallComunicacioExterna(final long idComunicacioExterna) {
		// Both external communication lookups go through mestreCodisBO, not comunicacionsBO, which
		// is used only for inserting and deleting communications.
		return mestreCodisBO.obtenirDetallComunicacioExterna(idComunicacioExterna);
	}

	/** {@inheritDoc} */
	@Override
	public List<CeetbcomunicacionsExternes> obtenirIdComunicacioExterna(final String codiSistemaExtern, final String idLocal) {
		// Returns the list from the business object for the pair of system code and local id, so
		// callers should expect several entries or none.
		return mestreCodisBO.obtenirIdComunicacioExterna(codiSistemaExtern, idLocal);
	}

	/** {@inheritDoc} */
	@Override
	public long obtenirIdConversio() {
		return mestreCodisBO.obtenirIdConversio();
	}

	/** {@inheritDoc} */
	@Override
	public List obtenirMestreCodis(final Map params) {

		return mestreCodisBO.obtenirMestreCodis(params);
	}

	/** {@inheritDoc} */
	@Override
	public CeetbmestreCodis obtenirDetallMestreCodis(final Long idConversio) {
		return mestreCodisBO.obtenirDetallMestreCodis(idConversio);
	}

	/** {@inheritDoc} */
	@Override
	public void altaSistemesExterns(final CeetbsistemesExterns sistemes) {

		// External system maintenance and lookups forward to sistemesExternsBO.
		sistemesExternsBO.altaSistemesExterns(sistemes);
	}

	/** {@inheritDoc} */
	@Override
	public void esborrarSistemesExterns(final CeetbsistemesExterns sistemes) {

		sistemesExternsBO.esborrarSistemesExterns(sistemes);
	}

	/** {@inheritDoc} */
	@Override
	public boolean existeixSistemaExtern(final String descSistemaExtern) {
		return sistemesExternsBO.existeixSistemaExtern(descSistemaExtern);
	}

	/** {@inheritDoc} */
	@Override
	public List llistaSistemesExterns(final Map hqlMap) {
		return sistemesExternsBO.llistaSistemesExterns(hqlMap);
	}

	/** {@inheritDoc} */
	@Override
	public void modificarSistemesExterns(final CeetbsistemesExterns sistemes) {
		sistemesExternsBO.modificarSistemesExterns(sistemes);
	}

	/** {@inheritDoc} */
	@Override
	public String obtenirIdiomaPerDefecte(final Map params) {
		// The default language is chosen by the business object from the given map; this method
		// only relays the string.
		return sistemesExternsBO.obtenirIdiomaPerDefecte(params);
	}

	/** {@inheritDoc} */
	@Override
	public Long obtenirIdTaulaSistemesExterns() {
		return sistemesExternsBO.obtenirIdTaulaSistemesExterns();
	}

	/** {@inheritDoc} */
	@Override
	public CeetbsistemesExterns obtenirDetallSistemaExtern(final Long idSistemaExtern) {
		return sistemesExternsBO.obtenirDetallSistemaExtern(idSistemaExtern);
	}

	/** {@inheritDoc} */
	@Override
	public void altaTaulesPerSistemaExtern(final CeetbtaulesPerSistemaExtern taula) {

		// Table-per-system maintenance forwards to taulesPerSistemaExternBO.
		taulesPerSistemaExternBO.altaTaulesPerSistemaExtern(taula);
	}

	/** {@inheritDoc} */
	@Override
	public void esborrarTaulesPerSistemaExtern(final CeetbtaulesPerSistemaExtern taula) {
		taulesPerSistemaExternBO.esborrarTaulesPerSistemaExtern(taula);
	}

	/** {@inheritDoc} */
	@Override
	public List llistaTaulesPerSistemaExtern(final Map hqlMap) {
		return taulesPerSistemaExternBO.llistaTaulesPerSistemaExtern(hqlMap);
	}

	/** {@inheritDoc} */
	@Override
	public void modificarTaulesPerSistemaExtern(final CeetbtaulesPerSistemaExtern taula) {
		taulesPerSistemaExternBO.modificarTaulesPerSistemaExtern(taula);
	}

	/** {@inheritDoc} */
	@Override
	public CeetbtaulesPerSistemaExtern obtenirDetallTaulesPerSistemaExtern(final Long idTaula, final Long idSistemaExtern) {
		return taulesPerSistemaExternBO.obtenirDetallTaulesPerSistemaExtern(idTaula, idSistemaExtern);
	}

	/**
	 * Converteix el missatge; si falla, retorna el missatge original amb idControl -1.
	 */
	public RespostaConvertirMissatge convertirMissatge(final String missatgeXml) throws Exception {
		try {

			// On success the business object's response is returned unchanged.
			return conversorCodisBO.convertirMissatgeXml(missatgeXml);

		} catch (final Exception e) {
			// Every Exception is caught, checked or unchecked, and logged here before the fallback
			// response is built.
			LogUtil.error(this, e);
			// Deixem el missatge original
			final RespostaConvertirMissatge resposta = new RespostaConvertirMissatge();
			// The unconverted input is returned as the conversion, and idControl -1 is how callers
			// recognise the failure. The exception is logged, not passed back.
			resposta.setConversio(missatgeXml);
			// The caller sees only this fixed text; the details of the exception appear only in
			// the log.
			resposta.setDescError("Error no controlat");
			resposta.setIdControl(-1);
			return resposta;

		}

	}

	/* (non-Javadoc)
	 * @see cat.gencat.justicia.cee.ejb.CEEEJBLocal#convertirMissatgeXml(java.lang.String)
	 */
	@Override
	public RespostaConvertirMissatge convertirMissatgeXml(final String missatgeXml) throws JusticiaBusinessException, SAXException, IOException {
		// Unlike convertirMissatge, nothing is caught here, so parsing, I/O and business errors
		// reach the caller directly.
		return conversorCodisBO.convertirMissatgeXml(missatgeXml);
	}

	/** {@inheritDoc} */
	@Override
	public void insertarComunicacioDades(final String codiSistemaExtern, final long tipusResposta, final String idLocal, final Date dataEnviament,
			final String descripcio) throws JusticiaBusinessException {
		// The communication is recorded by comunicacionsBO from the separate field values; nothing
		// is validated here.
		comunicacionsBO.insertarComunicacioDades(codiSistemaExtern, tipusResposta, idLocal, dataEnviament, descripcio);
	}

	/**
	 * Esborra la comunicació de dades i la d'assumptes.
	 *
	 * @return 1 si s'han esborrat totes dues o hi ha hagut un error, 2 només dades, 3 només assumptes, 0 cap
	 */
	public int esborrarComunicacioDades() throws Exception {
		try {
			// Data communications are deleted before subject communications. If the first call
			// throws, the second is never attempted and the catch below decides the result.
			final int retEsborrarComDades = comunicacionsBO.esborrarComunicacioDades();
			final int retEsborrarComAssumptes = comunicacionsBO.esborrarComunicacioAssumptes();

			// Only whether each count is positive matters. For example, 5 and 2 give 1, 5 and 0
			// give 2, 0 and 3 give 3, and 0 and 0 give 0.
			if (retEsborrarComDades > 0 && retEsborrarComAssumptes > 0) {
				return 1;
			} else if (retEsborrarComDades > 0) {
				return 2; // Resultat correcte. Retornem 2
			} else if (retEsborrarComAssumptes > 0) {
				return 3;
			} else {
				return 0;
			}
		} catch (final Exception e) {
			// An exception from either delete call ends up here and is logged instead of being
			// passed on.
			LogUtil.error(this, e);
			return 1; // Error. Retornem 1
		}
	}

	///// FAX /////

	/** {@inheritDoc} */
	@Override
	public List<CeetbregistreFax> llistaRegFaxCanvisEstatsNoComunicats(final Map map) {
		return canalFaxBO.llistaRegFaxCanvisEstatsNoComunicats(map);
	}

	/**
	 * Revisa els registres de fax amb canvis d'estat no comunicats i els que no tenen resposta de l'ALSB.
	 *
	 * @return 0, o la clau de l'última excepció de negoci
	 */
	public int gestioRevisioPeriodica() {
		// retorn is overwritten by every failing record in both phases, so only the key of the
		// last business exception survives. For example, failures with keys 12 and then 7 return
		// 7.
		int retorn = 0;
		// An empty map is passed, so this method adds no filter criteria to the listing.
		final Map<String, Object> map = new HashMap<String, Object>();
		// This is a direct call on this instance, which in turn forwards to canalFaxBO.
		final List<CeetbregistreFax> lRegistresFaxCanviEstatNoComunicat = llistaRegFaxCanvisEstatsNoComunicats(map);
		if (lRegistresFaxCanviEstatNoComunicat.isEmpty()) {
			LogUtil.info(this, "Revisió periodica fase 1: No hi ha cap registreFax canvi estat no comunicat.");
		} else {
			final Iterator<CeetbregistreFax> iterator = lRegistresFaxCanviEstatNoComunicat.iterator();

			// Each record is reviewed inside its own try block, so a business exception on one
			// record does not stop the records after it.
			while (iterator.hasNext()) {
				try {
					canalFaxBO.revisarCanviEstatNoComunicat(iterator.next());
				} catch (final JusticiaBusinessException e) {
					LogUtil.printaException(e);
					// The exception key must parse as an integer; a non-numeric key throws
					// NumberFormatException out of the catch block and ends the whole review.
					retorn = Integer.valueOf(e.getKey()).intValue();
				}
			}
		}

		// Phase two always runs, whatever happened in phase one, and uses a fresh empty map.
		final Map<String, Object> map2 = new HashMap<String, Object>();
		final List<CeetbregistreFax> lRegistresFaxNoRespostaALSB = llistaRegFaxNoRespostaPerPartALSB(map2);
		if (lRegistresFaxNoRespostaALSB.isEmpty()) {
			LogUtil.info(this, "Revisió periodica fase 2: No hi ha cap registreFax sense resposta per part del ALSB");
		} else {
			final Iterator<CeetbregistreFax> iterator = lRegistresFaxNoRespostaALSB.iterator();

			while (iterator.hasNext()) {
				try {
					canalFaxBO.revisarCasNoRespostaPerPartALSB(iterator.next());
				} catch (final JusticiaBusinessException e) {
					LogUtil.printaException(e);
					// Any error from phase two replaces a key left by phase one.
					retorn = Integer.valueOf(e.getKey()).intValue();
				}
			}
		}
		// Zero means that neither phase caught a business exception; this includes the case where
		// both lists were empty.
		return retorn;
	}

	/** {@inheritDoc} */
	@Override
	public List<CeetbregistreFax> llistaRegFaxNoRespostaPerPartALSB(final Map map) {
		// The listing of fax records with no answer from the ALSB is relayed from canalFaxBO.
		return canalFaxBO.llistaRegFaxNoRespostaPerPartALSB(map);
	}

	/** {@inheritDoc} */
	@Override
	public void modificaRegistreFax(final CeetbregistreFax ceetbregistreFax) {
		// The fax record entity is handed to the business object as received.
		canalFaxBO.modificaRegistreFax(ceetbregistreFax);
	}

	/** {@inheritDoc} */
	@Override
	public CeeGestioPeticioFaxRetornDocument gestioPeticioFax(final CeeGestioPeticioFaxDocument gestioPeticioFaxDocument) throws Exception {
		// The fax request, status change and response handlers all pass the XMLBeans request
		// document to canalFaxBO and return its reply document. Exceptions propagate.
		return canalFaxBO.gestioPeticioFax(gestioPeticioFaxDocument);
	}

	/** {@inheritDoc} */
	@Override
	public CeeGestioCanviEstatFaxRetornDocument gestioCanviEstatFax(final CeeGestioCanviEstatFaxDocument ceeGestioCanviEstatFaxDocument) throws Exception {
		return canalFaxBO.gestioCanviEstatFax(ceeGestioCanviEstatFaxDocument);
	}

	/** {@inheritDoc} */
	@Override
	public CeeGestioRespostaFaxRetornDocument gestioRespostaFax(final CeeGestioRespostaFaxDocument ceeGestioRespostaFaxDocument) throws Exception {
		return canalFaxBO.gestioRespostaFax(ceeGestioRespostaFaxDocument);
	}

	/** {@inheritDoc} */
	@Override
	public void altaGrupsUsuaris(final CeetbgrupsUsuaris usuaris) {

		// User group maintenance forwards to grupsUsuarisBO.
		grupsUsuarisBO.altaGrupsUsuaris(usuaris);
	}

	/** {@inheritDoc} */
	@Override
	public void esborrarGrupsUsuaris(final CeetbgrupsUsuaris usuaris) {

		grupsUsuarisBO.esborrarGrupsUsuaris(usuaris);
	}

	/** {@inheritDoc} */
	@Override
	public void modificarGrupsUsuaris(final CeetbgrupsUsuaris usuaris) {

		grupsUsuarisBO.modificarGrupsUsuaris(usuaris);
	}

	/** {@inheritDoc} */
	@Override
	public CeetbgrupsUsuaris obtenirUsuari(final int idGrup) {

		// Groups are looked up by an int id, while most other lookups in this bean use long or
		// Long.
		return grupsUsuarisBO.obtenirUsuari(idGrup);
	}

	/**
	 * Obtenir conversions pendents.
	 *
	 * @param params the params
	 * @return the list
	 */
	@Override
	public List<CeevwconversionsPendents> llistaConversionsPendents(final Map params) {

		// The pending and valid conversion listings come from their own business objects, each
		// given the caller's map unchanged.
		return conversionsPendentsBO.llistaConversionsPendents(params);
	}

	/**
	 * Obtenir conversions valides.
	 *
	 * @param params the params
	 * @return the list
	 */
	@Override
	public List<CeevwconversionsValides> llistaConversionsValides(final Map params) {

		return conversionsValidesBO.llistaConversionsValides(params);
	}

	/**
	 * Converteix un únic codi.
	 */
	public RespostaConvertirCodiDocument conversorUnitari(final long idSistemaExtern, final long idTaula, final String codi, final String indEntradaSortida) {
		// Returns the converter's XMLBeans response document for a single code; no exception is
		// declared on this path.
		return conversorCodisBO.conversorUnitari(idSistemaExtern, idTaula, codi, indEntradaSortida);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CeetbmestreCodis obtenirConversio(final long idSistemaExtern, final long idTaula, final String codi, final String indEntradaSortida)
			throws JusticiaBusinessException {
		// Same four inputs as conversorUnitari, but this method returns the master code entity and
		// may throw JusticiaBusinessException.
		return conversorCodisBO.obtenirConversio(idSistemaExtern, idTaula, codi, indEntradaSortida);
	}

	
	/* (non-Javadoc)
	 * @see javax.ejb.EJBLocalObject#getEJBLocalHome()
	 */
	public EJBLocalHome getEJBLocalHome() throws EJBException {
		// The EJBLocalObject methods return fixed values: null for the home and the primary key,
		// false for isIdentical whatever the argument, and remove does nothing.
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.ejb.EJBLocalObject#getPrimaryKey()
	 */
	public Object getPrimaryKey() throws EJBException {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.ejb.EJBLocalObject#isIdentical(javax.ejb.EJBLocalObject)
	 */
	public boolean isIdentical(final EJBLocalObject objecte) throws EJBException {
		return false;
	}

	/* (non-Javadoc)
	 * @see javax.ejb.EJBLocalObject#remove()
	 */
	public void remove() throws RemoveException, EJBException {

	}

}

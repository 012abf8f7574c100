/*
 * Declares the in-process EJB view of the CEE service, obtained through CEEEJBLocalHome.create. It
 * groups lookup, existence-check, create (alta), modify and delete operations over the model.ext
 * entity types, and adds operations for code and message conversion, external communication
 * records, the fax register, and fax request, response and state-change documents. As an
 * EJBLocalObject it can only be called from the same JVM, so its methods declare no
 * RemoteException.
 */
package cat.gencat.justicia.cee.ejb;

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
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioCanviEstatFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioCanviEstatFaxRetornDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioPeticioFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioPeticioFaxRetornDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioRespostaFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioRespostaFaxRetornDocument;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBLocalObject;

import org.xml.sax.SAXException;

public interface CEEEJBLocal extends EJBLocalObject {
	
	/**
	 * Returns a primitive long, so it cannot signal absence with null, unlike the Long-returning
	 * id getters below.
	 */
	long obtenirIdConversio();

	/**
	 * Criteria arrive as a raw Map, so key names and value types are not checked at compile time;
	 * the same holds for every Map-taking method here.
	 */
	String obtenirIdiomaPerDefecte(Map criteris);

	Long obtenirIdTaulaConversions();
	
	Long obtenirIdTaulaSistemesExterns();
	
   
	/**
	 * Returns a raw List whose element type is not declared, so callers must cast each element.
	 */
	List llistaConversions(Map criteris);

	boolean existeixConversio(String descTaula);

	CeetbtaulesAmbConversio obtenirDetallTaulesAmbConversio(Long idTaula);

	void altaConversio(CeetbtaulesAmbConversio conversio);

	void modificarConversio(CeetbtaulesAmbConversio conversio);

	List llistaTaulesPerSistemaExtern(Map criteris);

	void altaTaulesPerSistemaExtern(CeetbtaulesPerSistemaExtern taulaSistemaExtern);
	
	boolean existeixSistemaExtern(String descSistemaExtern);

	/**
	 * The row is addressed by a pair of ids: the table id and the external system id.
	 */
	CeetbtaulesPerSistemaExtern obtenirDetallTaulesPerSistemaExtern(Long idTaula,Long idSistemaExtern);
	
	void modificarTaulesPerSistemaExtern(CeetbtaulesPerSistemaExtern taula);

	List llistaSistemesExterns(Map criteris);

	CeetbsistemesExterns obtenirDetallSistemaExtern(Long idSistemaExtern);

	void altaSistemesExterns(CeetbsistemesExterns sistemesExterns);

	void modificarSistemesExterns(CeetbsistemesExterns sistemesExterns);

	List llistaParametres(Map criteris);

	boolean existeixParametre(String nomParametre);

	void altaParametres(Ceetbparametres parametres);

	Ceetbparametres obtenirDetallParametres(String nomParametre);

	void modificarParametres(Ceetbparametres parametres);

	void esborrarConversio(CeetbtaulesAmbConversio conversio);

	void esborrarSistemesExterns(CeetbsistemesExterns sistemesExterns);

	void esborrarTaulesPerSistemaExtern(
			CeetbtaulesPerSistemaExtern taulesPerSistemaExtern);

	void esborrarParametres(Ceetbparametres parametres);

	List obtenirMestreCodis(Map criteri);

	/**
	 * The existence check takes four values together: system id, table id, internal code and
	 * external code.
	 */
	boolean existeixMestreCodis(Long idSistemaExtern, Long idTaula,String idCodiIntern,String idCodiExtern);

	void altaMestreCodis(CeetbmestreCodis codis);

	CeetbmestreCodis obtenirDetallMestreCodis(Long id);

	void modificarMestreCodis(CeetbmestreCodis mestreCodis);

	void esborrarMestreCodis(CeetbmestreCodis mestreCodis);

	/**
	 * The system id comes before the table id here, while existeixCodi below takes them the other
	 * way round; both are adjacent longs, so swapped arguments still compile.
	 * JusticiaBusinessException is declared as a checked exception that callers must handle.
	 */
	CeetbmestreCodis obtenirConversio(long idSistemaExtern, long idTaula, String codi,
			String indEntradaSortida) throws JusticiaBusinessException;

	boolean existeixCodi(long idTaula, long idSistemaExtern, String idCodiExtern,String descCodiExtern);

	void altaCodi(CeetbcodisSistemesExterns codi);

	void modificarCodi(CeetbcodisSistemesExterns codi);

	void esborrarCodi(CeetbcodisSistemesExterns codi);

	/**
	 * Unlike obtenirDetallCodiExtern, the two ids are adjacent here, so an id order mistake would
	 * not be caught by the compiler.
	 */
	CeetbcodisSistemesExterns obtenirDetall(long idTaula, long idSistemaExtern,
			String idCodiExtern, String codiIdioma);

	CeetbtaulesPerSistemaExtern obtenirTaulaSistemaExtern(long idTaula, long idSistemaExtern) ;

	CeetbcomunicacionsExternes obtenirDetallComunicacioExterna(
			long idComunicacio);

	/**
	 * Returns a List, so a single system code and local id pair may yield several results.
	 */
	List obtenirIdComunicacioExterna(String codiSistemaExtern, String idLocal);

	void insertarComunicacioDades(String codiSistemaExtern, long tipusResposta,
			String idLocal, Date dataEnviament, String descripcio) throws JusticiaBusinessException;

	CeetbcodisSistemesExterns obtenirDetallCodiExtern(long idTaula,
			String idCodiExtern, long idSistemaExtern, String descCodiExtern);

	/**
	 * The group id is an int, not a long like the other ids in this interface.
	 */
	CeetbgrupsUsuaris obtenirUsuari(int idGrup);

	List llistaConversionsValides(Map criteris);

	void altaGrupsUsuaris(CeetbgrupsUsuaris grupUsuaris);
	
	void modificarGrupsUsuaris(CeetbgrupsUsuaris grupUsuaris);

	void esborrarGrupsUsuaris(CeetbgrupsUsuaris grupUsuaris);

	List llistaConversionsPendents(Map criteris);

	/**
	 * Callers must handle SAX and IO failures as well as JusticiaBusinessException, because all
	 * three are declared checked exceptions.
	 */
	RespostaConvertirMissatge convertirMissatgeXml(String missatgeXmlConvertir)
			throws JusticiaBusinessException,SAXException,IOException;
	

	void modificaRegistreFax(CeetbregistreFax registreFax);
	List llistaRegFaxCanvisEstatsNoComunicats(Map criteri);
	List llistaRegFaxNoRespostaPerPartALSB(Map criteri);
	
	
	
	
	/**
	 * Each of the three fax operations declares the general Exception, so callers must catch
	 * Exception itself.
	 */
	CeeGestioPeticioFaxRetornDocument gestioPeticioFax(CeeGestioPeticioFaxDocument doc) throws Exception;
	CeeGestioRespostaFaxRetornDocument gestioRespostaFax(CeeGestioRespostaFaxDocument doc) throws Exception;
	CeeGestioCanviEstatFaxRetornDocument gestioCanviEstatFax(CeeGestioCanviEstatFaxDocument doc) throws Exception;

}

/*
 * Declares the remote EJB view of the CEE service for callers in other JVMs. Every method declares
 * RemoteException, as EJBObject requires. It offers message conversion, single-code conversion,
 * two int-returning maintenance operations and the same three fax document operations as the local
 * view, but none of the entity maintenance methods.
 */
package cat.gencat.justicia.cee.ejb;

import cat.gencat.justicia.cee.model.RespostaConvertirMissatge;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioCanviEstatFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioCanviEstatFaxRetornDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioPeticioFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioPeticioFaxRetornDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioRespostaFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioRespostaFaxRetornDocument;
import cat.gencat.justicia.cee.model.xmlbeans.RespostaConvertirCodiDocument;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface CEEEJBRemote extends EJBObject {
	
	int esborrarComunicacioDades() throws RemoteException, Exception;

	int gestioRevisioPeriodica() throws RemoteException ;

	/**
	 * Returns the same RespostaConvertirMissatge type as the local convertirMissatgeXml, so that
	 * result type must be serializable.
	 */
	RespostaConvertirMissatge convertirMissatge(String xmlMissatge) throws RemoteException, Exception;
	
	/**
	 * Takes the system id before the table id, like the local obtenirConversio. It returns an
	 * XMLBeans document and declares no business exception.
	 */
	RespostaConvertirCodiDocument conversorUnitari(long idSistemaExtern, long idTaula, String codi, String indEntradaSortida) throws RemoteException;
	
	CeeGestioPeticioFaxRetornDocument gestioPeticioFax(CeeGestioPeticioFaxDocument doc) throws RemoteException, Exception;
	CeeGestioRespostaFaxRetornDocument gestioRespostaFax(CeeGestioRespostaFaxDocument doc) throws RemoteException, Exception;
	CeeGestioCanviEstatFaxRetornDocument gestioCanviEstatFax(CeeGestioCanviEstatFaxDocument doc) throws RemoteException, Exception;

}

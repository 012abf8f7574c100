/*
 * Remote home whose create returns CEEEJBRemote, failing with CreateException or RemoteException.
 */
package cat.gencat.justicia.cee.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CEEEJBRemoteHome extends EJBHome {
	CEEEJBRemote create() throws  CreateException,RemoteException;
}

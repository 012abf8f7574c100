/*
 * Local home through which same-JVM clients create CEEEJBLocal instances.
 */
package cat.gencat.justicia.cee.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface CEEEJBLocalHome extends EJBLocalHome{
	CEEEJBLocal create() throws CreateException;
}

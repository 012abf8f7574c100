// Stand-in for the department's logging EJB library.
package net.gencat.justicia.logging.ejb;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.access.BeanFactoryLocator;
import org.springframework.beans.factory.access.BeanFactoryReference;

/**
 * Bean de sessió sense estat que obté la factoria de beans d'un localitzador.
 */
public abstract class AbstractStatelessSessionBean implements SessionBean {

	private SessionContext sessionContext;

	private BeanFactoryLocator beanFactoryLocator;

	private String beanFactoryLocatorKey;

	private BeanFactoryReference beanFactoryReference;

	/** Desa el context de sessió. */
	public void setSessionContext(final SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	}

	/** Fixa el localitzador de la factoria de beans. */
	public void setBeanFactoryLocator(final BeanFactoryLocator beanFactoryLocator) {
		this.beanFactoryLocator = beanFactoryLocator;
	}

	/** Fixa la clau de la factoria dins el localitzador. */
	public void setBeanFactoryLocatorKey(final String beanFactoryLocatorKey) {
		this.beanFactoryLocatorKey = beanFactoryLocatorKey;
	}

	/** Retorna la factoria de beans obtinguda a ejbCreate. */
	protected BeanFactory getBeanFactory() {
		return beanFactoryReference.getFactory();
	}

	/** Obté la factoria del localitzador i crida onEjbCreate. */
	public void ejbCreate() throws CreateException {
		beanFactoryReference = beanFactoryLocator.useBeanFactory(beanFactoryLocatorKey);
		onEjbCreate();
	}

	/** Inicialitza el bean un cop obtinguda la factoria. */
	protected abstract void onEjbCreate();

	/** Allibera la referència a la factoria. */
	public void ejbRemove() {
		beanFactoryReference.release();
	}

	/** No fa res. */
	public void ejbActivate() {
	}

	/** No fa res. */
	public void ejbPassivate() {
	}
}

package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.ext.Ceetbparametres;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Manteniment dels paràmetres.
 */
public class ParametresBO extends HibernateDaoSupport {

	/** Dona d'alta un paràmetre. */
	public void altaParametres(final Ceetbparametres parametres) {
		getHibernateTemplate().save(parametres);
	}

	/** Modifica un paràmetre. */
	public void modificarParametres(final Ceetbparametres parametres) {
		getHibernateTemplate().update(parametres);
	}

	/** Esborra un paràmetre. */
	public void esborrarParametres(final Ceetbparametres parametres) {
		getHibernateTemplate().delete(parametres);
	}

	/** Diu si el paràmetre existeix. */
	public boolean existeixParametre(final String nomParam) {
		return obtenirDetallParametres(nomParam) != null;
	}

	/** Llista els paràmetres que compleixen tots els criteris. */
	public List llistaParametres(final Map criteris) {
		return getHibernateTemplate().findByCriteria(DetachedCriteria.forClass(Ceetbparametres.class).add(Restrictions.allEq(criteris)));
	}

	/** Retorna el paràmetre amb aquest nom, o null. */
	public Ceetbparametres obtenirDetallParametres(final String nomParam) {
		return getHibernateTemplate().get(Ceetbparametres.class, nomParam);
	}
}

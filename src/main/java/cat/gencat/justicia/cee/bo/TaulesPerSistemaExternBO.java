package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.ext.CeetbtaulesPerSistemaExtern;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Manteniment de les taules de cada sistema extern.
 */
public class TaulesPerSistemaExternBO extends HibernateDaoSupport {

	/** Dona d'alta la taula d'un sistema extern. */
	public void altaTaulesPerSistemaExtern(final CeetbtaulesPerSistemaExtern taula) {
		getHibernateTemplate().save(taula);
	}

	/** Modifica la taula d'un sistema extern. */
	public void modificarTaulesPerSistemaExtern(final CeetbtaulesPerSistemaExtern taula) {
		getHibernateTemplate().update(taula);
	}

	/** Esborra la taula d'un sistema extern. */
	public void esborrarTaulesPerSistemaExtern(final CeetbtaulesPerSistemaExtern taula) {
		getHibernateTemplate().delete(taula);
	}

	/** Llista les taules dels sistemes externs que compleixen tots els criteris. */
	public List llistaTaulesPerSistemaExtern(final Map criteris) {
		return getHibernateTemplate().findByCriteria(DetachedCriteria.forClass(CeetbtaulesPerSistemaExtern.class).add(Restrictions.allEq(criteris)));
	}

	/** Retorna la taula del sistema extern, o null. */
	public CeetbtaulesPerSistemaExtern obtenirDetallTaulesPerSistemaExtern(final Long idTaula, final Long idSistemaExtern) {
		return (CeetbtaulesPerSistemaExtern) DataAccessUtils.uniqueResult(getHibernateTemplate().find(
				"from CeetbtaulesPerSistemaExtern where idTaula = ?0 and idSistemaExtern = ?1", idTaula, idSistemaExtern));
	}
}

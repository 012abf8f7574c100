package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.ext.CeetbsistemesExterns;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Manteniment dels sistemes externs.
 */
public class SistemesExternsBO extends HibernateDaoSupport {

	/** Dona d'alta un sistema extern. */
	public void altaSistemesExterns(final CeetbsistemesExterns sistemes) {
		getHibernateTemplate().save(sistemes);
	}

	/** Modifica un sistema extern. */
	public void modificarSistemesExterns(final CeetbsistemesExterns sistemes) {
		getHibernateTemplate().update(sistemes);
	}

	/** Esborra un sistema extern. */
	public void esborrarSistemesExterns(final CeetbsistemesExterns sistemes) {
		getHibernateTemplate().delete(sistemes);
	}

	/** Diu si hi ha un sistema extern amb aquesta descripció. */
	public boolean existeixSistemaExtern(final String descSistemaExtern) {
		return !getHibernateTemplate().find("from CeetbsistemesExterns where descSistemaExtern = ?0", descSistemaExtern).isEmpty();
	}

	/** Llista els sistemes externs que compleixen tots els criteris. */
	public List llistaSistemesExterns(final Map criteris) {
		return getHibernateTemplate().findByCriteria(DetachedCriteria.forClass(CeetbsistemesExterns.class).add(Restrictions.allEq(criteris)));
	}

	/** Retorna l'idioma del primer sistema extern que compleix els criteris, o null. */
	public String obtenirIdiomaPerDefecte(final Map criteris) {
		final List sistemes = llistaSistemesExterns(criteris);
		return sistemes.isEmpty() ? null : ((CeetbsistemesExterns) sistemes.get(0)).getCodiIdioma();
	}

	/** Retorna el següent identificador lliure de sistema extern. */
	public Long obtenirIdTaulaSistemesExterns() {
		return (Long) getHibernateTemplate().find("select coalesce(max(idSistemaExtern), 0) + 1 from CeetbsistemesExterns").get(0);
	}

	/** Retorna el sistema extern amb aquest identificador, o null. */
	public CeetbsistemesExterns obtenirDetallSistemaExtern(final Long idSistemaExtern) {
		return getHibernateTemplate().get(CeetbsistemesExterns.class, idSistemaExtern);
	}
}

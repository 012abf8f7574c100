package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.ext.CeetbcodisSistemesExterns;
import cat.gencat.justicia.cee.model.ext.CeetbtaulesPerSistemaExtern;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Manteniment dels codis dels sistemes externs.
 */
public class CodisSistemesExternsBO extends HibernateDaoSupport {

	/** Dona d'alta un codi extern. */
	public void altaCodi(final CeetbcodisSistemesExterns codi) {
		getHibernateTemplate().save(codi);
	}

	/** Modifica un codi extern. */
	public void modificarCodi(final CeetbcodisSistemesExterns codi) {
		getHibernateTemplate().update(codi);
	}

	/** Esborra un codi extern. */
	public void esborrarCodi(final CeetbcodisSistemesExterns codi) {
		getHibernateTemplate().delete(codi);
	}

	/** Diu si hi ha un codi extern amb aquests quatre valors. */
	public boolean existeixCodi(final long idTaula, final long idSistemaExtern, final String idCodiExtern, final String descCodiExtern) {
		return !getHibernateTemplate().find(
				"from CeetbcodisSistemesExterns where idTaula = ?0 and idSistemaExtern = ?1 and idCodiExtern = ?2 and descCodiExtern = ?3", idTaula,
				idSistemaExtern, idCodiExtern, descCodiExtern).isEmpty();
	}

	/** Retorna el codi extern amb aquesta clau, o null. */
	public CeetbcodisSistemesExterns obtenirDetall(final long idTaula, final long idSistemaExtern, final String idCodiExtern, final String codiIdioma) {
		return (CeetbcodisSistemesExterns) DataAccessUtils.uniqueResult(getHibernateTemplate().find(
				"from CeetbcodisSistemesExterns where idTaula = ?0 and idSistemaExtern = ?1 and idCodiExtern = ?2 and codiIdioma = ?3", idTaula,
				idSistemaExtern, idCodiExtern, codiIdioma));
	}

	/** Retorna la taula del sistema extern, o null. */
	public CeetbtaulesPerSistemaExtern obtenirTaulaSistemaExtern(final long idTaula, final long idSistemaExtern) {
		return (CeetbtaulesPerSistemaExtern) DataAccessUtils.uniqueResult(getHibernateTemplate().find(
				"from CeetbtaulesPerSistemaExtern where idTaula = ?0 and idSistemaExtern = ?1", idTaula, idSistemaExtern));
	}
}

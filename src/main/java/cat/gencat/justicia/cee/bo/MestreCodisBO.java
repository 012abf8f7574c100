package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.ext.CeetbcodisSistemesExterns;
import cat.gencat.justicia.cee.model.ext.CeetbcomunicacionsExternes;
import cat.gencat.justicia.cee.model.ext.CeetbmestreCodis;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Manteniment del mestre de codis i consulta de les comunicacions externes.
 */
public class MestreCodisBO extends HibernateDaoSupport {

	/** Dona d'alta una conversió. */
	public void altaMestreCodis(final CeetbmestreCodis codis) {
		getHibernateTemplate().save(codis);
	}

	/** Modifica una conversió. */
	public void modificarMestreCodis(final CeetbmestreCodis codis) {
		getHibernateTemplate().update(codis);
	}

	/** Esborra una conversió. */
	public void esborrarMestreCodis(final CeetbmestreCodis codis) {
		getHibernateTemplate().delete(codis);
	}

	/** Retorna el codi extern amb aquests quatre valors, o null. */
	public CeetbcodisSistemesExterns obtenirDetallCodiExtern(final long idTaula, final String idCodiExtern, final long idSistemaExtern,
			final String descCodiExtern) {
		return (CeetbcodisSistemesExterns) DataAccessUtils.uniqueResult(getHibernateTemplate().find(
				"from CeetbcodisSistemesExterns where idTaula = ?0 and idSistemaExtern = ?1 and idCodiExtern = ?2 and descCodiExtern = ?3", idTaula,
				idSistemaExtern, idCodiExtern, descCodiExtern));
	}

	/** Diu si hi ha una conversió amb aquests quatre valors. */
	public boolean existeixMestreCodis(final Long idSistemaExtern, final Long idTaula, final String idCodiIntern, final String idCodiExtern) {
		return !getHibernateTemplate().find(
				"from CeetbmestreCodis where idSistemaExtern = ?0 and idTaula = ?1 and idCodiIntern = ?2 and idCodiExtern = ?3", idSistemaExtern,
				idTaula, idCodiIntern, idCodiExtern).isEmpty();
	}

	/** Retorna la comunicació externa amb aquest identificador, o null. */
	public CeetbcomunicacionsExternes obtenirDetallComunicacioExterna(final long idComunicacioExterna) {
		return getHibernateTemplate().get(CeetbcomunicacionsExternes.class, idComunicacioExterna);
	}

	/** Llista les comunicacions externes del sistema i l'identificador local. */
	public List obtenirIdComunicacioExterna(final String codiSistemaExtern, final String idLocal) {
		return getHibernateTemplate().find(
				"from CeetbcomunicacionsExternes where codiSistemaExtern = ?0 and idLocal = ?1", codiSistemaExtern, idLocal);
	}

	/** Retorna el següent identificador lliure de conversió. */
	public long obtenirIdConversio() {
		return (Long) getHibernateTemplate().find("select coalesce(max(idConversio), 0) + 1 from CeetbmestreCodis").get(0);
	}

	/** Llista les conversions que compleixen tots els criteris. */
	public List obtenirMestreCodis(final Map criteris) {
		return getHibernateTemplate().findByCriteria(DetachedCriteria.forClass(CeetbmestreCodis.class).add(Restrictions.allEq(criteris)));
	}

	/** Retorna la conversió amb aquest identificador, o null. */
	public CeetbmestreCodis obtenirDetallMestreCodis(final Long idConversio) {
		return getHibernateTemplate().get(CeetbmestreCodis.class, idConversio);
	}
}

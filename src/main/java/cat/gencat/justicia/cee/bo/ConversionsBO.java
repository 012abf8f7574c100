package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.ext.CeetbtaulesAmbConversio;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Manteniment de les taules amb conversió.
 */
public class ConversionsBO extends HibernateDaoSupport {

	/** Dona d'alta una taula amb conversió. */
	public void altaConversio(final CeetbtaulesAmbConversio conversio) {
		getHibernateTemplate().save(conversio);
	}

	/** Modifica una taula amb conversió. */
	public void modificarConversio(final CeetbtaulesAmbConversio conversio) {
		getHibernateTemplate().update(conversio);
	}

	/** Esborra una taula amb conversió. */
	public void esborrarConversio(final CeetbtaulesAmbConversio conversio) {
		getHibernateTemplate().delete(conversio);
	}

	/** Diu si hi ha una taula amb conversió amb aquesta descripció. */
	public boolean existeixConversio(final String descTaula) {
		return !getHibernateTemplate().find("from CeetbtaulesAmbConversio where descTaula = ?0", descTaula).isEmpty();
	}

	/** Llista les taules amb conversió que compleixen tots els criteris. */
	public List llistaConversions(final Map criteris) {
		return getHibernateTemplate().findByCriteria(DetachedCriteria.forClass(CeetbtaulesAmbConversio.class).add(Restrictions.allEq(criteris)));
	}

	/** Retorna la taula amb conversió amb aquest identificador, o null. */
	public CeetbtaulesAmbConversio obtenirDetallTaulesAmbConversio(final Long idTaula) {
		return getHibernateTemplate().get(CeetbtaulesAmbConversio.class, idTaula);
	}

	/** Retorna el següent identificador lliure de taula amb conversió. */
	public Long obtenirIdTaulaConversions() {
		return (Long) getHibernateTemplate().find("select coalesce(max(idTaula), 0) + 1 from CeetbtaulesAmbConversio").get(0);
	}
}

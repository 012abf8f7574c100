package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.ext.CeetbgrupsUsuaris;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Manteniment dels grups d'usuaris.
 */
public class GrupsUsuarisBO extends HibernateDaoSupport {

	/** Dona d'alta un grup d'usuaris. */
	public void altaGrupsUsuaris(final CeetbgrupsUsuaris usuaris) {
		getHibernateTemplate().save(usuaris);
	}

	/** Modifica un grup d'usuaris. */
	public void modificarGrupsUsuaris(final CeetbgrupsUsuaris usuaris) {
		getHibernateTemplate().update(usuaris);
	}

	/** Esborra un grup d'usuaris. */
	public void esborrarGrupsUsuaris(final CeetbgrupsUsuaris usuaris) {
		getHibernateTemplate().delete(usuaris);
	}

	/** Retorna el grup d'usuaris amb aquest identificador, o null. */
	public CeetbgrupsUsuaris obtenirUsuari(final int idGrup) {
		return getHibernateTemplate().get(CeetbgrupsUsuaris.class, idGrup);
	}
}

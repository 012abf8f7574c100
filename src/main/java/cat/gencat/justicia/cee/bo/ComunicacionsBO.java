package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.ext.CeetbcomunicacionsExternes;
import cat.gencat.justicia.cee.model.ext.Ceetbparametres;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.Date;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Registre i purga de les comunicacions externes: D dades, A assumptes.
 */
public class ComunicacionsBO extends HibernateDaoSupport {

	/** Desa una comunicació de dades. */
	public void insertarComunicacioDades(final String codiSistemaExtern, final long tipusResposta, final String idLocal, final Date dataEnviament,
			final String descripcio) throws JusticiaBusinessException {
		if (codiSistemaExtern == null || codiSistemaExtern.isEmpty() || idLocal == null || idLocal.isEmpty()) {
			throw new JusticiaBusinessException("2", "Cal el codi del sistema extern i l'identificador local");
		}
		final CeetbcomunicacionsExternes comunicacio = new CeetbcomunicacionsExternes();
		comunicacio.setTipusComunicacio("D");
		comunicacio.setCodiSistemaExtern(codiSistemaExtern);
		comunicacio.setTipusResposta(tipusResposta);
		comunicacio.setIdLocal(idLocal);
		comunicacio.setDataEnviament(dataEnviament);
		comunicacio.setDescripcio(descripcio);
		getHibernateTemplate().save(comunicacio);
	}

	/** Esborra les comunicacions de dades antigues. */
	public int esborrarComunicacioDades() {
		return esborrarComunicacions("D");
	}

	/** Esborra les comunicacions d'assumptes antigues. */
	public int esborrarComunicacioAssumptes() {
		return esborrarComunicacions("A");
	}

	/** Esborra les comunicacions del tipus més antigues que els dies de conservació. */
	private int esborrarComunicacions(final String tipusComunicacio) {
		final Ceetbparametres dies = getHibernateTemplate().get(Ceetbparametres.class, "DIES_CONSERVACIO_COMUNICACIONS");
		final Date limit = new Date(System.currentTimeMillis() - Long.parseLong(dies.getValorParam()) * 24 * 60 * 60 * 1000);
		return getHibernateTemplate().bulkUpdate("delete from CeetbcomunicacionsExternes where tipusComunicacio = ?0 and dataEnviament < ?1",
				tipusComunicacio, limit);
	}
}

/*
 * Tracks fax requests through CeetbregistreFax rows using two flags: indRespostaAlsb records
 * whether the ALSB has answered, and indCanviEstatComunicat records whether the latest state has
 * been passed on to the external system. gestioPeticioFax creates a row in state PENDENT with no
 * answer yet and nothing to pass on. gestioRespostaFax and gestioCanviEstatFax both go through
 * canviarEstat, which stores the reported state and sets the matching flag. The two list methods
 * return rows with an open flag, and the revisar methods close them: one writes a type A row to
 * CeetbcomunicacionsExternes, the other turns a timed-out request into ERROR so it is then listed
 * as an uncommunicated change. The three gestio entry points report errors through idControl 1 and
 * descError instead of throwing.
 */
package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.ext.CeetbcomunicacionsExternes;
import cat.gencat.justicia.cee.model.ext.Ceetbparametres;
import cat.gencat.justicia.cee.model.ext.CeetbregistreFax;
import cat.gencat.justicia.cee.model.ext.CeetbsistemesExterns;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioCanviEstatFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioCanviEstatFaxRetornDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioPeticioFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioPeticioFaxRetornDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioRespostaFaxDocument;
import cat.gencat.justicia.cee.model.xmlbeans.CeeGestioRespostaFaxRetornDocument;
import cat.gencat.justicia.cee.model.xmlbeans.EstatFax;
import cat.gencat.justicia.cee.model.xmlbeans.Retorn;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Canal de fax: peticions, respostes de l'ALSB, canvis d'estat i la seva revisió.
 */
public class CanalFaxBO extends HibernateDaoSupport {

	/** Registra una petició de fax. */
	public CeeGestioPeticioFaxRetornDocument gestioPeticioFax(final CeeGestioPeticioFaxDocument document) {
		final CeeGestioPeticioFaxDocument.CeeGestioPeticioFax peticio = document.getCeeGestioPeticioFax();
		final CeeGestioPeticioFaxRetornDocument retorn = CeeGestioPeticioFaxRetornDocument.Factory.newInstance();
		final CeeGestioPeticioFaxRetornDocument.CeeGestioPeticioFaxRetorn resposta = retorn.addNewCeeGestioPeticioFaxRetorn();
		// A null or empty number returns idControl 1 without writing anything.
		if (peticio.getNumeroFax() == null || peticio.getNumeroFax().isEmpty()) {
			resposta.setIdControl(1);
			resposta.setDescError("Cal el número de fax");
			return retorn;
		}
		final CeetbregistreFax registre = new CeetbregistreFax();
		registre.setIdSistemaExtern(peticio.getIdSistemaExtern());
		registre.setNumeroFax(peticio.getNumeroFax());
		// Initial flags: N keeps the row in the no-answer listing until the ALSB answers or the
		// wait times out, and S keeps it out of the uncommunicated-change listing because nothing
		// has changed yet.
		registre.setEstat("PENDENT");
		registre.setIndRespostaAlsb("N");
		registre.setIndCanviEstatComunicat("S");
		registre.setDataPeticio(new Date());
		getHibernateTemplate().save(registre);
		// This is read after save so the response carries whatever identifier save assigned.
		resposta.setIdRegistreFax(registre.getIdRegistreFax());
		resposta.setIdControl(0);
		return retorn;
	}

	/** Registra la resposta de l'ALSB a una petició. */
	public CeeGestioRespostaFaxRetornDocument gestioRespostaFax(final CeeGestioRespostaFaxDocument document) {
		final CeeGestioRespostaFaxRetornDocument retorn = CeeGestioRespostaFaxRetornDocument.Factory.newInstance();
		// true means the reported state counts as the ALSB answer.
		canviarEstat(document.getCeeGestioRespostaFax(), retorn.addNewCeeGestioRespostaFaxRetorn(), true);
		return retorn;
	}

	/** Registra un canvi d'estat d'un fax. */
	public CeeGestioCanviEstatFaxRetornDocument gestioCanviEstatFax(final CeeGestioCanviEstatFaxDocument document) {
		final CeeGestioCanviEstatFaxRetornDocument retorn = CeeGestioCanviEstatFaxRetornDocument.Factory.newInstance();
		// false means the state change is flagged for communication to the external system.
		canviarEstat(document.getCeeGestioCanviEstatFax(), retorn.addNewCeeGestioCanviEstatFaxRetorn(), false);
		return retorn;
	}

	/** Canvia l'estat del registre i en marca la resposta o el canvi per comunicar. */
	private void canviarEstat(final EstatFax estat, final Retorn retorn, final boolean respostaAlsb) {
		final CeetbregistreFax registre = getHibernateTemplate().get(CeetbregistreFax.class, estat.getIdRegistreFax());
		// An unknown id gives idControl 1 and leaves every row unchanged.
		if (registre == null) {
			retorn.setIdControl(1);
			retorn.setDescError("No existeix el registre de fax " + estat.getIdRegistreFax());
			return;
		}
		// The state is stored as received, with no check against known values.
		registre.setEstat(estat.getEstat());
		// An answer only sets the answer flag, so llistaRegFaxNoRespostaPerPartALSB stops
		// returning the row. A state change sets indCanviEstatComunicat to N, so
		// llistaRegFaxCanvisEstatsNoComunicats returns it.
		if (respostaAlsb) {
			registre.setIndRespostaAlsb("S");
		} else {
			registre.setIndCanviEstatComunicat("N");
		}
		retorn.setIdControl(0);
	}

	/** Llista els registres amb canvis d'estat no comunicats. */
	public List llistaRegFaxCanvisEstatsNoComunicats(final Map criteris) {
		// allEq adds one equality per map entry, from property name to value, on top of the fixed
		// flag test; an empty map leaves only the flag test.
		return getHibernateTemplate().findByCriteria(DetachedCriteria.forClass(CeetbregistreFax.class)
				.add(Restrictions.allEq(criteris)).add(Restrictions.eq("indCanviEstatComunicat", "N")));
	}

	/** Llista els registres sense resposta de l'ALSB passats els minuts d'espera. */
	public List llistaRegFaxNoRespostaPerPartALSB(final Map criteris) {
		final Ceetbparametres minuts = getHibernateTemplate().get(Ceetbparametres.class, "MINUTS_ESPERA_ALSB");
		// If the parameter is missing there is no wait, so every unanswered request dated before
		// now qualifies. A non-numeric value makes parseLong throw NumberFormatException.
		final long espera = minuts == null ? 0 : Long.parseLong(minuts.getValorParam());
		// The cutoff is now minus the wait in milliseconds. With 15 minutes, 15*60*1000 = 900000
		// ms, so only requests older than a quarter hour are returned.
		return getHibernateTemplate().findByCriteria(DetachedCriteria.forClass(CeetbregistreFax.class)
				.add(Restrictions.allEq(criteris)).add(Restrictions.eq("indRespostaAlsb", "N"))
				.add(Restrictions.lt("dataPeticio", new Date(System.currentTimeMillis() - espera * 60 * 1000))));
	}

	/** Modifica un registre de fax. */
	public void modificaRegistreFax(final CeetbregistreFax registre) {
		getHibernateTemplate().update(registre);
	}

	/** Comunica el canvi d'estat del registre al seu sistema extern. */
	public void revisarCanviEstatNoComunicat(final CeetbregistreFax registre) throws JusticiaBusinessException {
		// This check comes first, so a missing external system throws key 3 before any row is
		// written.
		if (getHibernateTemplate().get(CeetbsistemesExterns.class, registre.getIdSistemaExtern()) == null) {
			throw new JusticiaBusinessException("3", "No existeix el sistema extern " + registre.getIdSistemaExtern());
		}
		// The type A row records the fax register id as idLocal and its current state as the
		// description; tipusResposta is not set.
		final CeetbcomunicacionsExternes comunicacio = new CeetbcomunicacionsExternes();
		comunicacio.setTipusComunicacio("A");
		comunicacio.setCodiSistemaExtern(String.valueOf(registre.getIdSistemaExtern()));
		comunicacio.setIdLocal(String.valueOf(registre.getIdRegistreFax()));
		comunicacio.setDescripcio(registre.getEstat());
		comunicacio.setDataEnviament(new Date());
		getHibernateTemplate().save(comunicacio);
		// The flag is closed only after the save, so the row drops out of the next uncommunicated
		// listing. If the save throws, the flag is never touched and the row still shows as
		// uncommunicated.
		registre.setIndCanviEstatComunicat("S");
		getHibernateTemplate().update(registre);
	}

	/** Posa en error el registre sense resposta de l'ALSB, per comunicar. */
	public void revisarCasNoRespostaPerPartALSB(final CeetbregistreFax registre) throws JusticiaBusinessException {
		// ERROR with the answer flag at S removes the row from the no-answer listing, and N on the
		// change flag queues the error for revisarCanviEstatNoComunicat.
		registre.setEstat("ERROR");
		registre.setIndRespostaAlsb("S");
		registre.setIndCanviEstatComunicat("N");
		getHibernateTemplate().update(registre);
	}
}

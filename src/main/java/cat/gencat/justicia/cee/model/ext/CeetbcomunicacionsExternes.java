/*
 * One outgoing communication to an external system. ComunicacionsBO writes type D rows, CanalFaxBO
 * writes type A rows, and ComunicacionsBO purges each type by age.
 */
package cat.gencat.justicia.cee.model.ext;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class CeetbcomunicacionsExternes implements Serializable {

	/**
	 * The identifier is generated on save and never set by the code that creates rows.
	 */
	@Id
	@GeneratedValue
	private Long idComunicacioExterna;

	private String tipusComunicacio;

	/**
	 * The fax path stores the numeric system id here as its decimal string.
	 */
	private String codiSistemaExtern;

	/**
	 * A primitive long, so it is 0 when not set, as on the fax path.
	 */
	private long tipusResposta;

	/**
	 * For fax communications this holds the fax register id as a string.
	 */
	private String idLocal;

	/**
	 * Purging deletes rows dated before now minus DIES_CONSERVACIO_COMUNICACIONS days; 30 days is
	 * 2592000000 ms.
	 */
	private Date dataEnviament;

	private String descripcio;

	public Long getIdComunicacioExterna() {
		return idComunicacioExterna;
	}

	public void setIdComunicacioExterna(final Long idComunicacioExterna) {
		this.idComunicacioExterna = idComunicacioExterna;
	}

	public String getTipusComunicacio() {
		return tipusComunicacio;
	}

	public void setTipusComunicacio(final String tipusComunicacio) {
		this.tipusComunicacio = tipusComunicacio;
	}

	public String getCodiSistemaExtern() {
		return codiSistemaExtern;
	}

	public void setCodiSistemaExtern(final String codiSistemaExtern) {
		this.codiSistemaExtern = codiSistemaExtern;
	}

	public long getTipusResposta() {
		return tipusResposta;
	}

	public void setTipusResposta(final long tipusResposta) {
		this.tipusResposta = tipusResposta;
	}

	public String getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(final String idLocal) {
		this.idLocal = idLocal;
	}

	public Date getDataEnviament() {
		return dataEnviament;
	}

	public void setDataEnviament(final Date dataEnviament) {
		this.dataEnviament = dataEnviament;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public void setDescripcio(final String descripcio) {
		this.descripcio = descripcio;
	}
}

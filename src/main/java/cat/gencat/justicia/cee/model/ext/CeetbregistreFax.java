/*
 * JPA entity recording one fax request: which external system asked, the fax number, its current
 * state, two indicator flags and the request time, with the id generated on insert. The test reads
 * the generated id from a request reply and passes it back to answer the fax and change its state.
 * In the test the state takes values such as ENVIAT, LLIURAT or ERROR.
 */
package cat.gencat.justicia.cee.model.ext;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class CeetbregistreFax implements Serializable {

	@Id
	@GeneratedValue
	private Long idRegistreFax;

	private Long idSistemaExtern;

	private String numeroFax;

	private String estat;

	/**
	 * The test writes "S" here through modificaRegistreFax to mark a state change as already
	 * reported, after which the periodic revision stops counting it.
	 */
	private String indCanviEstatComunicat;

	private String indRespostaAlsb;

	private Date dataPeticio;

	public Long getIdRegistreFax() {
		return idRegistreFax;
	}

	public void setIdRegistreFax(final Long idRegistreFax) {
		this.idRegistreFax = idRegistreFax;
	}

	public Long getIdSistemaExtern() {
		return idSistemaExtern;
	}

	public void setIdSistemaExtern(final Long idSistemaExtern) {
		this.idSistemaExtern = idSistemaExtern;
	}

	public String getNumeroFax() {
		return numeroFax;
	}

	public void setNumeroFax(final String numeroFax) {
		this.numeroFax = numeroFax;
	}

	public String getEstat() {
		return estat;
	}

	public void setEstat(final String estat) {
		this.estat = estat;
	}

	public String getIndCanviEstatComunicat() {
		return indCanviEstatComunicat;
	}

	public void setIndCanviEstatComunicat(final String indCanviEstatComunicat) {
		this.indCanviEstatComunicat = indCanviEstatComunicat;
	}

	public String getIndRespostaAlsb() {
		return indRespostaAlsb;
	}

	public void setIndRespostaAlsb(final String indRespostaAlsb) {
		this.indRespostaAlsb = indRespostaAlsb;
	}

	public Date getDataPeticio() {
		return dataPeticio;
	}

	public void setDataPeticio(final Date dataPeticio) {
		this.dataPeticio = dataPeticio;
	}
}

/*
 * JPA entity for an external system that exchanges codes with the service: a numeric id supplied
 * by the caller rather than generated, a description, and the language code returned as that
 * system's default.
 */
package cat.gencat.justicia.cee.model.ext;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class CeetbsistemesExterns implements Serializable {

	@Id
	private Long idSistemaExtern;

	/**
	 * The test builds this as "SE" plus the id and checks a system's existence by matching it.
	 */
	private String descSistemaExtern;

	private String codiIdioma;

	public Long getIdSistemaExtern() {
		return idSistemaExtern;
	}

	public void setIdSistemaExtern(final Long idSistemaExtern) {
		this.idSistemaExtern = idSistemaExtern;
	}

	public String getDescSistemaExtern() {
		return descSistemaExtern;
	}

	public void setDescSistemaExtern(final String descSistemaExtern) {
		this.descSistemaExtern = descSistemaExtern;
	}

	public String getCodiIdioma() {
		return codiIdioma;
	}

	public void setCodiIdioma(final String codiIdioma) {
		this.codiIdioma = codiIdioma;
	}
}

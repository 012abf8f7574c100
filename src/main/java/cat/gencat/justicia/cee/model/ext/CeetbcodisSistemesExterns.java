/*
 * Entity whose identity is the four fields idTaula, idSistemaExtern, idCodiExtern and codiIdioma
 * taken together. CodisSistemesExternsBO.obtenirDetall looks a row up by exactly that combination.
 */
package cat.gencat.justicia.cee.model.ext;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class CeetbcodisSistemesExterns implements Serializable {

	@Id
	private Long idTaula;

	@Id
	private Long idSistemaExtern;

	@Id
	private String idCodiExtern;

	@Id
	private String codiIdioma;

	/**
	 * descCodiExtern is not part of the key, so several rows can share it. existeixCodi and
	 * obtenirDetallCodiExtern match on it together with three of the key fields.
	 */
	private String descCodiExtern;

	public Long getIdTaula() {
		return idTaula;
	}

	public void setIdTaula(final Long idTaula) {
		this.idTaula = idTaula;
	}

	public Long getIdSistemaExtern() {
		return idSistemaExtern;
	}

	public void setIdSistemaExtern(final Long idSistemaExtern) {
		this.idSistemaExtern = idSistemaExtern;
	}

	public String getIdCodiExtern() {
		return idCodiExtern;
	}

	public void setIdCodiExtern(final String idCodiExtern) {
		this.idCodiExtern = idCodiExtern;
	}

	public String getCodiIdioma() {
		return codiIdioma;
	}

	public void setCodiIdioma(final String codiIdioma) {
		this.codiIdioma = codiIdioma;
	}

	public String getDescCodiExtern() {
		return descCodiExtern;
	}

	public void setDescCodiExtern(final String descCodiExtern) {
		this.descCodiExtern = descCodiExtern;
	}
}

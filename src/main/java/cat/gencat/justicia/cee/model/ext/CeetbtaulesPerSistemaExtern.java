/*
 * JPA entity giving the name an external system uses for a conversion table; a row is identified
 * by the pair of table id and external system id, both marked as id fields.
 */
package cat.gencat.justicia.cee.model.ext;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class CeetbtaulesPerSistemaExtern implements Serializable {

	@Id
	private Long idTaula;

	@Id
	private Long idSistemaExtern;

	private String descTaulaExterna;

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

	public String getDescTaulaExterna() {
		return descTaulaExterna;
	}

	public void setDescTaulaExterna(final String descTaulaExterna) {
		this.descTaulaExterna = descTaulaExterna;
	}
}

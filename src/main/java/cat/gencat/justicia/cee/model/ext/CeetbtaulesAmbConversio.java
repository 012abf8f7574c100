/*
 * JPA entity naming a conversion table; its id is set by the caller, who asks the service for the
 * next free value before inserting.
 */
package cat.gencat.justicia.cee.model.ext;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class CeetbtaulesAmbConversio implements Serializable {

	@Id
	private Long idTaula;

	private String descTaula;

	public Long getIdTaula() {
		return idTaula;
	}

	public void setIdTaula(final Long idTaula) {
		this.idTaula = idTaula;
	}

	public String getDescTaula() {
		return descTaula;
	}

	public void setDescTaula(final String descTaula) {
		this.descTaula = descTaula;
	}
}

/*
 * Persistent user group keyed by the integer idGrup, which must be set before saving because no
 * generator is declared.
 */
package cat.gencat.justicia.cee.model.ext;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class CeetbgrupsUsuaris implements Serializable {

	@Id
	private Integer idGrup;

	private String descGrup;

	public Integer getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(final Integer idGrup) {
		this.idGrup = idGrup;
	}

	public String getDescGrup() {
		return descGrup;
	}

	public void setDescGrup(final String descGrup) {
		this.descGrup = descGrup;
	}
}

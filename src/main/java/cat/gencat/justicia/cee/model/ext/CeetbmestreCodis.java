/*
 * One conversion between an internal and an external code for a given external system and table.
 * ConversorCodisBO matches idCodiExtern for direction E and idCodiIntern otherwise, and returns
 * the opposite field.
 */
package cat.gencat.justicia.cee.model.ext;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class CeetbmestreCodis implements Serializable {

	/**
	 * No generator is declared, so the value must be set before saving.
	 * MestreCodisBO.obtenirIdConversio computes max plus one: 41 when the highest is 40, and 1 on
	 * an empty table.
	 */
	@Id
	private Long idConversio;

	private Long idSistemaExtern;

	private Long idTaula;

	private String idCodiIntern;

	private String idCodiExtern;

	public Long getIdConversio() {
		return idConversio;
	}

	public void setIdConversio(final Long idConversio) {
		this.idConversio = idConversio;
	}

	public Long getIdSistemaExtern() {
		return idSistemaExtern;
	}

	public void setIdSistemaExtern(final Long idSistemaExtern) {
		this.idSistemaExtern = idSistemaExtern;
	}

	public Long getIdTaula() {
		return idTaula;
	}

	public void setIdTaula(final Long idTaula) {
		this.idTaula = idTaula;
	}

	public String getIdCodiIntern() {
		return idCodiIntern;
	}

	public void setIdCodiIntern(final String idCodiIntern) {
		this.idCodiIntern = idCodiIntern;
	}

	public String getIdCodiExtern() {
		return idCodiExtern;
	}

	public void setIdCodiExtern(final String idCodiExtern) {
		this.idCodiExtern = idCodiExtern;
	}
}

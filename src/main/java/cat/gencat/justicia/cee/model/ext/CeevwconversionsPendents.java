/*
 * Read-only view mapped through a Hibernate subselect: external codes that have no master-codes
 * row with the same table, system and external code, that is, codes still waiting for a
 * conversion. It has only getters, so it is only read, never written.
 */
package cat.gencat.justicia.cee.model.ext;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.hibernate.annotations.Subselect;

@Entity
@Subselect("select c.* from CeetbcodisSistemesExterns c where not exists (select 1 from CeetbmestreCodis m where m.idTaula = c.idTaula and m.idSistemaExtern = c.idSistemaExtern and m.idCodiExtern = c.idCodiExtern)")
public class CeevwconversionsPendents implements Serializable {

	@Id
	private Long idTaula;

	@Id
	private Long idSistemaExtern;

	@Id
	private String idCodiExtern;

	@Id
	private String codiIdioma;

	private String descCodiExtern;

	public Long getIdTaula() {
		return idTaula;
	}

	public Long getIdSistemaExtern() {
		return idSistemaExtern;
	}

	public String getIdCodiExtern() {
		return idCodiExtern;
	}

	public String getCodiIdioma() {
		return codiIdioma;
	}

	public String getDescCodiExtern() {
		return descCodiExtern;
	}
}

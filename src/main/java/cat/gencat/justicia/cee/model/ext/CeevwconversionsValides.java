/*
 * Read-only view mapped through a Hibernate subselect: master-codes conversions whose external
 * code still exists among the external codes for the same table and system. Each row pairs an
 * internal and an external code and is identified by its conversion id alone.
 */
package cat.gencat.justicia.cee.model.ext;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.hibernate.annotations.Subselect;

@Entity
@Subselect("select m.* from CeetbmestreCodis m where exists (select 1 from CeetbcodisSistemesExterns c where c.idTaula = m.idTaula and c.idSistemaExtern = m.idSistemaExtern and c.idCodiExtern = m.idCodiExtern)")
public class CeevwconversionsValides implements Serializable {

	@Id
	private Long idConversio;

	private Long idSistemaExtern;

	private Long idTaula;

	private String idCodiIntern;

	private String idCodiExtern;

	public Long getIdConversio() {
		return idConversio;
	}

	public Long getIdSistemaExtern() {
		return idSistemaExtern;
	}

	public Long getIdTaula() {
		return idTaula;
	}

	public String getIdCodiIntern() {
		return idCodiIntern;
	}

	public String getIdCodiExtern() {
		return idCodiExtern;
	}
}

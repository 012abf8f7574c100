/*
 * JPA entity for one named configuration value, keyed by its name; the service reads and writes it
 * by that name, as the test does through existeixParametre and modificarParametres.
 */
package cat.gencat.justicia.cee.model.ext;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Ceetbparametres implements Serializable {

	@Id
	private String nomParam;

	private String valorParam;

	public String getNomParam() {
		return nomParam;
	}

	public void setNomParam(final String nomParam) {
		this.nomParam = nomParam;
	}

	public String getValorParam() {
		return valorParam;
	}

	public void setValorParam(final String valorParam) {
		this.valorParam = valorParam;
	}
}

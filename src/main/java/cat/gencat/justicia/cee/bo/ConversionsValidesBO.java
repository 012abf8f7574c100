package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.ext.CeevwconversionsValides;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Consulta de les conversions vàlides.
 */
public class ConversionsValidesBO extends HibernateDaoSupport {

	/** Llista les conversions vàlides que compleixen tots els criteris. */
	public List llistaConversionsValides(final Map criteris) {
		return getHibernateTemplate().findByCriteria(
				DetachedCriteria.forClass(CeevwconversionsValides.class).add(Restrictions.allEq(criteris)));
	}
}

package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.ext.CeevwconversionsPendents;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Consulta dels codis externs pendents de conversió.
 */
public class ConversionsPendentsBO extends HibernateDaoSupport {

	/** Llista els codis pendents que compleixen tots els criteris. */
	public List llistaConversionsPendents(final Map criteris) {
		return getHibernateTemplate().findByCriteria(
				DetachedCriteria.forClass(CeevwconversionsPendents.class).add(Restrictions.allEq(criteris)));
	}
}

/*
 * Translates codes between an external system and internal values using CeetbmestreCodis rows
 * selected by system and table. With direction E the given code is matched as idCodiExtern and the
 * idCodiIntern is returned; any other direction matches idCodiIntern and returns idCodiExtern.
 * obtenirConversio does the lookup and throws on a miss, and convertir picks the opposite field.
 * The two public entry points wrap the result in a response with idControl 0, or with an error.
 * convertirMissatgeXml applies the same lookup to each codi element of an XML message.
 */
package cat.gencat.justicia.cee.bo;

import cat.gencat.justicia.cee.model.RespostaConvertirMissatge;
import cat.gencat.justicia.cee.model.ext.CeetbmestreCodis;
import cat.gencat.justicia.cee.model.xmlbeans.RespostaConvertirCodiDocument;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Conversió de codis entre els sistemes externs i el CEE: E entrada (extern a intern), qualsevol altre valor sortida.
 */
public class ConversorCodisBO extends HibernateDaoSupport {

	/** Retorna la conversió del codi a la taula del sistema extern. */
	public CeetbmestreCodis obtenirConversio(final long idSistemaExtern, final long idTaula, final String codi, final String indEntradaSortida)
			throws JusticiaBusinessException {
		// Example: direction E with code ABC queries idCodiExtern = ABC, while direction S with
		// the same code queries idCodiIntern = ABC.
		final List<?> conversions = getHibernateTemplate().find("from CeetbmestreCodis where idSistemaExtern = ?0 and idTaula = ?1 and "
				+ ("E".equals(indEntradaSortida) ? "idCodiExtern" : "idCodiIntern") + " = ?2", idSistemaExtern, idTaula, codi);
		if (conversions.isEmpty()) {
			throw new JusticiaBusinessException("1", "No hi ha conversió del codi " + codi + " a la taula " + idTaula);
		}
		// When several rows match, the first one the query returns is used.
		return (CeetbmestreCodis) conversions.get(0);
	}

	/** Retorna el codi convertit. */
	private String convertir(final long idSistemaExtern, final long idTaula, final String codi, final String indEntradaSortida)
			throws JusticiaBusinessException {
		final CeetbmestreCodis conversio = obtenirConversio(idSistemaExtern, idTaula, codi, indEntradaSortida);
		return "E".equals(indEntradaSortida) ? conversio.getIdCodiIntern() : conversio.getIdCodiExtern();
	}

	/** Converteix un codi i en retorna la resposta. */
	public RespostaConvertirCodiDocument conversorUnitari(final long idSistemaExtern, final long idTaula, final String codi,
			final String indEntradaSortida) {
		final RespostaConvertirCodiDocument document = RespostaConvertirCodiDocument.Factory.newInstance();
		final RespostaConvertirCodiDocument.RespostaConvertirCodi resposta = document.addNewRespostaConvertirCodi();
		try {
			resposta.setCodi(convertir(idSistemaExtern, idTaula, codi, indEntradaSortida));
			resposta.setIdControl(0);
		} catch (final JusticiaBusinessException e) {
			// The exception key becomes idControl, so a missing conversion gives 1; a non-numeric
			// key would throw NumberFormatException.
			resposta.setIdControl(Integer.parseInt(e.getKey()));
			resposta.setDescError(e.getMessage());
		}
		return document;
	}

	/** Converteix cada element codi amb atribut idTaula del missatge. */
	public RespostaConvertirMissatge convertirMissatgeXml(final String missatgeXml) throws SAXException, IOException {
		final Document document;
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(missatgeXml)));
		} catch (final ParserConfigurationException e) {
			// Parser configuration failures are rethrown as SAXException, so callers handle a
			// single parsing exception type.
			throw new SAXException(e);
		}
		final Element arrel = document.getDocumentElement();
		// A missing or non-numeric idSistemaExtern attribute makes parseLong throw
		// NumberFormatException, which is not caught here.
		final long idSistemaExtern = Long.parseLong(arrel.getAttribute("idSistemaExtern"));
		final String indEntradaSortida = arrel.getAttribute("indEntradaSortida");
		final RespostaConvertirMissatge resposta = new RespostaConvertirMissatge();
		// getElementsByTagName searches the whole tree, so codi elements at any depth are
		// converted; those without idTaula are left untouched.
		final NodeList codis = document.getElementsByTagName("codi");
		try {
			for (int i = 0; i < codis.getLength(); i++) {
				final Element codi = (Element) codis.item(i);
				if (codi.hasAttribute("idTaula")) {
					// The element's text is replaced in place by the converted code, so the
					// serialised document carries the new values.
					codi.setTextContent(convertir(idSistemaExtern, Long.parseLong(codi.getAttribute("idTaula")), codi.getTextContent(), indEntradaSortida));
				}
			}
		} catch (final JusticiaBusinessException e) {
			// The first failed conversion stops the loop. The response carries the input message
			// unchanged, not the partly converted document.
			resposta.setIdControl(1);
			resposta.setDescError(e.getMessage());
			resposta.setConversio(missatgeXml);
			return resposta;
		}
		final LSSerializer serialitzador = ((DOMImplementationLS) document.getImplementation()).createLSSerializer();
		// Without the declaration, the output starts directly at the root element.
		serialitzador.getDomConfig().setParameter("xml-declaration", false);
		resposta.setIdControl(0);
		resposta.setConversio(serialitzador.writeToString(document));
		return resposta;
	}
}

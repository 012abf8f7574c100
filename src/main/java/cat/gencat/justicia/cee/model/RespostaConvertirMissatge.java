/*
 * Serializable result of a message conversion, returned by both the local and the remote convert
 * operations. It holds a control id, an error description and the converted content.
 */
package cat.gencat.justicia.cee.model;

import java.io.Serializable;

public class RespostaConvertirMissatge implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Integer, so it stays null until a value is set.
	 */
	private Integer idControl;
	private String descError;
	private String conversio;
	
	
	public RespostaConvertirMissatge() {
		
	}

	public Integer getIdControl() {
		return idControl;
	}

	public void setIdControl(Integer idControl) {
		this.idControl = idControl;
	}

	public String getDescError() {
		return descError;
	}

	public void setDescError(String descError) {
		this.descError = descError;
	}

	public String getConversio() {
		return conversio;
	}

	public void setConversio(String conversio) {
		this.conversio = conversio;
	}
	
	
	
}

package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.logs.Log;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Settings;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Certificado que se obtiene llenando una plantilla PDF con formulario. Los datos se guardan por
 * nombre de campo con addInf; getCertificacion abre la plantilla de la carpeta SGML, llena cada
 * campo que tiene dato, aplana el formulario y escribe el PDF. Se guarda en la sesion web
 * (opCertificado), por eso es Serializable.
 */
public class CertificadoBeanEcorner implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Template fields that setAno, setBimestre and setNombre fill.
	 */
	private static final String CAMPO_ANO = "ANO";
	private static final String CAMPO_BIMESTRE = "BIMESTRE";
	private static final String CAMPO_NOMBRE = "NOMBRE";

	private String certificado;
	private String ano;
	private String bimestre;
	private String nombre;
	private Hashtable inf;

	/**
	 * @param certificado tipo del certificado (F001, F004, CERLE...). With no template name,
	 * getCertificacion uses "certificado_" + certificado + ".pdf".
	 */
	public CertificadoBeanEcorner(String certificado) {
		this.certificado = certificado;
		inf = new Hashtable();
	}

	/**
	 * Anio del certificado, for the template field ANO.
	 */
	public void setAno(String ano) {
		this.ano = ano;
	}

	/**
	 * Bimestre del certificado, for the template field BIMESTRE.
	 */
	public void setBimestre(String bimestre) {
		this.bimestre = bimestre;
	}

	/**
	 * Nombre del PDF del certificado, for the template field NOMBRE (the reference printed on
	 * it).
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Stores dato, trimmed, for the template field llave. A null dato removes any value stored
	 * before, so that field is left empty.
	 */
	public void addInf(String llave, String dato) {
		if (llave == null)
			return;
		if (dato == null)
			inf.remove(llave);
		else
			inf.put(llave, dato.trim());
	}

	/**
	 * Reads the template nomPlantilla from Settings.getSgmlPath(), sets every field of it that has
	 * a value, flattens the form and writes the result to the file rutaMiniatura. Template fields
	 * without a value are left blank; stored values without a field are ignored. Any failure
	 * (template missing, SGML path unknown, file not writable) is thrown to the caller.
	 */
	public void getCertificacion(String nomPlantilla, String rutaMiniatura)
			throws IOException, DocumentException, DSEObjectNotFoundException {
		if (nomPlantilla == null)
			nomPlantilla = "certificado_" + certificado + ".pdf";
		String plantilla = Settings.getSgmlPath() + "/" + nomPlantilla;
		PdfReader reader = new PdfReader(plantilla);
		FileOutputStream out = null;
		PdfStamper stamper = null;
		try {
			out = new FileOutputStream(rutaMiniatura);
			stamper = new PdfStamper(reader, out);
			llenaCampos(stamper.getAcroFields());
			// Flattening turns the filled fields into page content; it must be set before the
			// stamper closes.
			stamper.setFormFlattening(true);
			// Closing the stamper is what writes the document.
			stamper.close();
			stamper = null;
			Log.escribirLogInfo("Certificado " + certificado + " escrito en " + rutaMiniatura);
		} finally {
			if (stamper != null) {
				try {
					stamper.close();
				} catch (Exception e) {
					Log.escribirLogError("Error al cerrar el certificado " + rutaMiniatura, e);
				}
			}
			if (out != null)
				out.close();
			reader.close();
		}
	}

	private void llenaCampos(AcroFields form) throws IOException, DocumentException {
		HashMap fields = form.getFields();
		for (Iterator i = fields.keySet().iterator(); i.hasNext();) {
			String key = (String) i.next();
			String val = valor(key);
			if (val != null)
				form.setField(key, val);
		}
	}

	/**
	 * Value for a template field. ANO, BIMESTRE and NOMBRE take the setter's value when it is not
	 * blank (llenar also stores the host's BIMESTRE with addInf; the period the client asked for
	 * wins). Every other field, and those three without a setter value, take the addInf value, or
	 * null.
	 */
	private String valor(String campo) {
		String val = null;
		if (CAMPO_ANO.equals(campo))
			val = ano;
		else if (CAMPO_BIMESTRE.equals(campo))
			val = bimestre;
		else if (CAMPO_NOMBRE.equals(campo))
			val = nombre;
		if (val != null && val.trim().length() > 0)
			return val.trim();
		return (String) inf.get(campo);
	}
}

/*
 * Builds a filled PDF receipt by loading a form template, writing the stored key/value pairs into
 * its matching fields and streaming the flattened result to a servlet response. Callers store
 * values with addInf and may set periodo for the download name before calling getCertificacion,
 * which reads the template chosen by formato.
 */
package com.soldanor.ecorners.certificados;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Settings;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.servlet.ServletOutputStream;

public class ComprobantesPensiones {
	private static final long serialVersionUID = 1L;
	private String formato;
	private String periodo;
	private Hashtable inf;

	public ComprobantesPensiones(String formato) {
		this.formato = formato;
		inf = new Hashtable();
	}

	/**
	 * The stamper is closed before the output stream because closing it is what writes the
	 * finished PDF to out; flattening turns the filled fields into fixed page content.
	 */
	public void getCertificacion(ServletOutputStream out) {
		PdfStamper stamper = null;
		PdfReader reader = null;
		try {
			reader = getReader();
			stamper = new PdfStamper(reader, out);
			llenaCampos(stamper.getAcroFields());
			stamper.setFormFlattening(true);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (stamper != null)
				try {
					stamper.close();
				} catch (DocumentException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (reader != null)
				reader.close();
		}
	}
	
	public void addInf(String llave, String dato) {
		// Any non-empty value switches the template to the pension one, whatever formato the
		// constructor received.
		if (!dato.equals(""))
			this.formato = "pension";
		if (dato != null)
			dato = dato.trim();
		inf.put(llave, dato);
	}

	private void llenaCampos(AcroFields form) throws IOException,
			DocumentException {
		HashMap fields = form.getFields();
		// Only keys that are also form fields are written; extra keys in inf are ignored, and
		// fields without a value keep the template's content.
		for (Iterator i = fields.keySet().iterator(); i.hasNext();) {
			String key = (String) i.next();
			String val = (String) inf.get(key);
			if (val != null)
				form.setField(key, val);
		}
	}

	private PdfReader getReader() throws IOException {
		String path = "";
		try {
			path = Settings.getSgmlPath();
		} catch (DSEObjectNotFoundException e) {
			e.printStackTrace();
		}
		path = path + "/comprobantes_" + formato + ".pdf";
		return new PdfReader(path);
	}

	/**
	 * @param periodo the periodo to set
	 */
	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}
	
	public String getFileName(){
		// For periodo "05" the name is comprobante_05.pdf.
		String nombre = "comprobante_" + periodo;
		nombre = nombre + ".pdf";
		return nombre;
	}

}

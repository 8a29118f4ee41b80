/*
 * Serves a GET by opening the PDF whose path sits in the session attribute "docFullPath" and
 * streaming it back through PdfStamper. It adds document JavaScript that prints without the print
 * dialog and then closes the document.
 */
package com.rensatec.ecorners.servlet;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EitPdfPrintServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	public void doGet (HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		// Obtiene la variable docFullPath de sesión
		String vDocFullPath = (String) request.getSession().getAttribute("docFullPath");

		// Ponemos el valor del parametro tipo contenido:: application/pdf
		response.setContentType("application/pdf");

        //Variable salida
        PdfStamper stp;
		// Opened outside the try, so an IOException from a missing or unreadable path leaves doGet
		// instead of reaching the DocumentException handler.
		PdfReader reader = new PdfReader(vDocFullPath);
		try {
			// Stamps straight into the response stream, so the PDF is never buffered whole in
			// memory.
			stp = new PdfStamper(reader, response.getOutputStream());
			PdfWriter writer = stp.getWriter();

			// Impresion con UI
			writer.addJavaScript("this.print({bUI: true, bSilent: true, bShrinkToFit: true});", false);

			// Cierre Documento
			writer.addJavaScript("this.closeDoc(true);");
			// Writes out the stamped document; without it the client receives an incomplete PDF.
			stp.close();
		} catch(DocumentException de) {
			// The error is only printed, and the response holds whatever was written before it.
			de.printStackTrace();
		}
	}
}

package com.soldanor.ecorners.pdf;

import static org.junit.Assert.assertTrue;

import com.soldanor.ecorners.propiedades.LectorPropiedades;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.SimpleTextExtractingPdfContentStreamProcessor;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

/**
 * Reads the text of a PDF back, for the tests of the generators.
 */
public final class TextoPdf {

	private TextoPdf() {
	}

	/** The file a generator writes for nombreArchivo: RUTA_PDF + nombreArchivo + ".pdf". */
	public static File generado(String nombreArchivo) {
		return new File(LectorPropiedades.cargarPropiedad("RUTA_PDF") + nombreArchivo + ".pdf");
	}

	/**
	 * Text of every page, with the text of the form XObjects the pages draw: a flattened form
	 * field is such an XObject, and iText's PdfTextExtractor does not look into them.
	 */
	public static String leer(File pdf) throws IOException {
		PdfReader reader = new PdfReader(pdf.getPath());
		try {
			StringBuffer texto = new StringBuffer();
			for (int p = 1; p <= reader.getNumberOfPages(); p++)
				texto.append(leer(reader.getPageContent(p), reader.getPageN(p).getAsDict(PdfName.RESOURCES)));
			return texto.toString();
		} finally {
			reader.close();
		}
	}

	private static String leer(byte[] contenido, PdfDictionary recursos) throws IOException {
		SimpleTextExtractingPdfContentStreamProcessor proc = new SimpleTextExtractingPdfContentStreamProcessor();
		proc.processContent(contenido, recursos);
		StringBuffer texto = new StringBuffer(proc.getResultantText()).append('\n');
		PdfDictionary xobjetos = recursos == null ? null : recursos.getAsDict(PdfName.XOBJECT);
		if (xobjetos != null) {
			for (Iterator i = xobjetos.getKeys().iterator(); i.hasNext();) {
				PdfObject o = PdfReader.getPdfObject(xobjetos.get((PdfName) i.next()));
				if (o instanceof PRStream && PdfName.FORM.equals(((PRStream) o).getAsName(PdfName.SUBTYPE))) {
					PdfDictionary propios = ((PRStream) o).getAsDict(PdfName.RESOURCES);
					texto.append(leer(PdfReader.getStreamBytes((PRStream) o), propios == null ? recursos : propios));
				}
			}
		}
		return texto.toString();
	}

	/** Asserts that the PDF exists and that its text holds every one of valores. */
	public static void contiene(File pdf, String... valores) throws IOException {
		assertTrue("no existe " + pdf, pdf.isFile());
		String texto = leer(pdf);
		for (int i = 0; i < valores.length; i++)
			assertTrue(pdf.getName() + " no tiene \"" + valores[i] + "\"", texto.indexOf(valores[i]) >= 0);
	}
}

/*
 * Builds a one-page A4 certificate PDF stating that a named person has no outstanding balance for
 * a given product, then reports success as a boolean. The output path comes from the RUTA_PDF
 * property and the two images come from the RUTA_IMAGENES folder. Content is added top to bottom:
 * logo, centred bank title, a justified statement paragraph, a justified issue-date paragraph, a
 * closing, a signature image and a footnote. Each caller value is placed in an underlined chunk
 * between fixed 12-point text. Any exception is passed to OpImprimirCertificados and turns the
 * result into false.
 */
package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.soldanor.ecorners.propiedades.LectorPropiedades;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;

public class CertificadoPazySalvo {

	public static boolean generarCertificado(String nombreArchivo,
			String Nombre, String Tipo_Id, String Numero_Id,
			String Lugar_expedicion, String Clase_Producto,
			String Numero_producto, String Ciudad_Expedicion,
			String Dia_Expedicion, String Mes_Expedicion,
			String Año_Expedicion) {
		// The A4 page has 70-point left and right margins, a 120-point top margin and no bottom
		// margin, so all later content starts well below the top edge.
		Document documento = new Document(PageSize.A4, 70, 70, 120, 0);
		FileOutputStream salida = null;
		try {
			// No separator is inserted, so RUTA_PDF must end with one; for example "/out/" plus
			// "c77" gives "/out/c77.pdf". A missing property becomes the text "null" through
			// String.valueOf.
			String ruta = new StringBuffer(String.valueOf(LectorPropiedades
					.cargarPropiedad("RUTA_PDF"))).append(nombreArchivo)
					.append(".pdf").toString();
			String rutaImages = LectorPropiedades
					.cargarPropiedad("RUTA_IMAGENES");
			// Assigning the stream inside the call keeps a reference in salida, so the finally
			// block can close it even if getInstance or a later step throws.
			PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));
			// The writer must be bound before open(), and content can only be added after open();
			// swapping these steps makes the add calls fail.
			documento.open();
			Image image = Image.getInstance(new StringBuffer(String.valueOf(rutaImages))
					.append("BBVA.png").toString());// se agrega la imagen
			// scaleToFit keeps the aspect ratio, so the logo fits inside a 100 by 100 point box
			// without distortion.
			image.scaleToFit(100, 100); // se le ajusta el tamaño.
			image.setAlignment(Element.ALIGN_LEFT);
			documento.add(image);// se añade al documento
			// Paragraphs holding a single space are used as blank lines for vertical spacing
			// throughout the layout.
			documento.add(new Paragraph(" "));// espacio entre la imagen y el titulo
			documento.add(new Paragraph(" "));
			Paragraph titulo1 = new Paragraph("BANCO EJEMPLO S.A.",
					FontFactory.getFont("arial", 18, Font.BOLD));
			titulo1.setAlignment(Element.ALIGN_CENTER); // se centra el texto
			documento.add(titulo1);

			Paragraph titulo2 = new Paragraph("CERTIFICA",
					FontFactory.getFont("arial", 18, Font.BOLD));
			titulo2.setAlignment(Element.ALIGN_CENTER); // se centra el texto
			documento.add(titulo2);

			documento.add(new Paragraph(" "));
			documento.add(new Paragraph(" "));

			Paragraph parrafo1 = new Paragraph("Que ", FontFactory.getFont(
					"arial", 12));
			// The spaces on both sides are underlined together with the value, so each field looks
			// like a filled-in blank line. A null Nombre is appended as the text "null".
			Chunk chunk1 = new Chunk(new StringBuffer("                          ").append(Nombre).append("                                   ").toString(),
						FontFactory.getFont("arial", 10, Font.UNDERLINE));
			parrafo1.add(chunk1);
			Chunk chunk2 = new Chunk(", Identificado(a) con ", FontFactory.getFont("arial", 12));
			parrafo1.add(chunk2);
			Chunk chunk3 = new Chunk(new StringBuffer("                   ").append(Tipo_Id).append("                ").toString(),
					FontFactory.getFont("arial", 10, Font.UNDERLINE));
			parrafo1.add(chunk3);
			Chunk chunk4 = new Chunk(" número ", FontFactory.getFont("arial", 12));
			parrafo1.add(chunk4);
			Chunk chunk5 = new Chunk(new StringBuffer("      ").append(Numero_Id).append("               ").toString(),
					FontFactory.getFont("arial", 10, Font.UNDERLINE));
			parrafo1.add(chunk5);
			Chunk chunk6 = new Chunk(" expedido(a) en ", FontFactory.getFont(
					"arial", 12));
			parrafo1.add(chunk6);
			Chunk chunk7 = new Chunk(new StringBuffer("                    ").append(Lugar_expedicion).append("                    ").toString(),
					FontFactory.getFont("arial", 10, Font.UNDERLINE));
			parrafo1.add(chunk7);
			Chunk chunk8 = new Chunk(" se encuentra a paz y salvo con nuestra Entidad por concepto del ( de la ) ", FontFactory.getFont("arial", 12));
			parrafo1.add(chunk8);
			Chunk chunk9 = new Chunk(new StringBuffer("                    ").append(Clase_Producto).append("                    ").toString(),
					FontFactory.getFont("arial", 10, Font.UNDERLINE));
			parrafo1.add(chunk9);
			Chunk chunk10 = new Chunk(" número ", FontFactory.getFont("arial", 12));
			parrafo1.add(chunk10);
			Chunk chunk11 = new Chunk(new StringBuffer("                    ").append(Numero_producto).append("                    ").toString(),
					FontFactory.getFont("arial", 10, Font.UNDERLINE));
			parrafo1.add(chunk11);
			// The "(*)" marker refers to the footnote added at the end of the page.
			Chunk chunk12 = new Chunk(" (*), el (la) cual se encuentra totalmente cancelado(a).", FontFactory.getFont("arial", 12));
			parrafo1.add(chunk12);
			// Justified alignment stretches the gaps between words across the full line width.
			parrafo1.setAlignment(Element.ALIGN_JUSTIFIED);
			documento.add(parrafo1);

			documento.add(new Paragraph(" "));

			Paragraph parrafo2 = new Paragraph("La presente constancia se expide en la ciudad de ", FontFactory.getFont("arial", 12));
			Chunk chunk13 = new Chunk(new StringBuffer("                ").append(Ciudad_Expedicion).append("                  ")
							.toString(), FontFactory.getFont("arial", 10,
							Font.UNDERLINE));
			parrafo2.add(chunk13);
			Chunk chunk14 = new Chunk(" a los ", FontFactory.getFont("arial",12));
			parrafo2.add(chunk14);
			Chunk chunk15 = new Chunk(new StringBuffer("               ").append(Dia_Expedicion).append("               ")
							.toString(), FontFactory.getFont("arial", 10,
							Font.UNDERLINE));
			parrafo2.add(chunk15);
			Chunk chunk16 = new Chunk(" días del mes de ", FontFactory.getFont("arial", 12));
			parrafo2.add(chunk16);
			Chunk chunk17 = new Chunk(new StringBuffer("               ").append(Mes_Expedicion).append("               ")
							.toString(), FontFactory.getFont("arial", 10,
							Font.UNDERLINE));
			parrafo2.add(chunk17);
			Chunk chunk18 = new Chunk(" del año ", FontFactory.getFont("arial",
					12));
			parrafo2.add(chunk18);
			Chunk chunk19 = new Chunk(new StringBuffer("            ").append(Año_Expedicion).append("            ").toString(),
							FontFactory.getFont("arial", 10, Font.UNDERLINE));
			parrafo2.add(chunk19);
			Chunk chunk20 = new Chunk(".", FontFactory.getFont("arial", 12));
			parrafo2.add(chunk20);
			parrafo2.setAlignment(Element.ALIGN_JUSTIFIED);
			documento.add(parrafo2);

			documento.add(new Paragraph(" "));
			documento.add(new Paragraph(" "));
			documento.add(new Paragraph(" "));

			documento.add(new Paragraph("Cordialmente,"));

			documento.add(new Paragraph(" "));
			documento.add(new Paragraph(" "));
			documento.add(new Paragraph(" "));

			// The signature image is read from the same folder as the logo and fits a wider 150 by
			// 100 point box.
			Image firma = Image.getInstance(new StringBuffer(String.valueOf(rutaImages))
					.append("BBVA7a.jpg").toString());// se agrega la imagen
			firma.scaleToFit(150, 100); // se le ajusta el tamaño.
			firma.setAlignment(Element.ALIGN_LEFT);
			documento.add(firma);

			Paragraph parrafo3 = new Paragraph("Firma funcionario autorizado",
					FontFactory.getFont("arial", 12));
			documento.add(parrafo3);
			documento.add(new Paragraph(" "));
			documento.add(new Paragraph(" "));
			// The footnote is split over two paragraphs, and the leading spaces of the second line
			// indent it under the text after "(*)".
			Paragraph parrafo5 = new Paragraph("(*)  Este paz y salvo no comprende las utilizaciones de la", FontFactory.getFont("arial", 12));
			documento.add(parrafo5);
			Paragraph parrafo6 = new Paragraph("     tarjeta de crédito efectuadas en el exterior.", FontFactory.getFont("arial", 12));
			documento.add(parrafo6);

			// Closing the document writes the finished PDF; success is only reported after this
			// call returns.
			documento.close();
		} catch (final Exception de) {
			final OpImprimirCertificados seterr = new OpImprimirCertificados();
			seterr.setExecption(de);
			return false;
		} finally {
			// The file is closed on every path, also when the document could not be finished.
			if (salida != null) try { salida.close(); } catch (IOException e) { }
		}
		// True is returned only when every step, including close(), finished without throwing.
		return true;
	}
}

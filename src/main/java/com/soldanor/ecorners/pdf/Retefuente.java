/*
 * Builds a withholding-tax certificate as an A4 PDF using the iText library and writes it to a
 * file whose folder comes from configuration. The single static method attaches a PdfWriter to a
 * Document and opens it. It then builds each table completely and adds it in this order: a header
 * with logo and titles, the withholding agent's data, the person withheld from, a heading, a
 * thirteen-row grid of payment concepts filled from two parallel arrays, and a footer with city,
 * dates, office and a signature note. The order of the documento.add calls is the order of the
 * content in the PDF. DocumentException and IOException become a false result, while any other
 * exception propagates after the finally block closes the document and the stream.
 */
package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.soldanor.ecorners.propiedades.LectorPropiedades;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Has no fields, so this class carries no state from one call of generarCertificado to the next;
 * each call works only on its arguments, two configuration properties and its own local objects.
 */
public class Retefuente {

	
	/**
	 * Genera el certificado 2390510
	 * @return true si se genera el pdf
	 */
	public static boolean generarCertificado(String nombreArchivo, String retenedor, String nitRetenedor, String dirRetenedor, String anoGrabable, String[] NOMBRE1, String[] identificacionCompleta1 ,String ciudadRetenedor, String [] column1, String[] column2, String ciudad, String fechaExpedicion, String fechaEntrega, String oficina){
		// Declared before the try and set to null so the finally block can reach them; each stays
		// null if its constructor throws, and the null checks in finally rely on that.
		Document documento = null;
		FileOutputStream salida = null;
		try{
			// A4 page with margins of 10 points left, 10 right, 70 top and 0 bottom; the 70-point
			// top margin leaves blank space above the header table.
			documento = new Document(PageSize.A4, 10, 10, 70, 0);

			// The path is plain concatenation with no separator added, so the RUTA_PDF value must
			// end in a path separator: a value of "/data/pdf/" with nombreArchivo "cert01" gives
			// "/data/pdf/cert01.pdf". An existing file at that path is overwritten.
			String ruta=LectorPropiedades.cargarPropiedad("RUTA_PDF")+nombreArchivo+".pdf";
			// The same rule applies to RUTA_IMAGENES, because the image file name is appended
			// directly when the logo is loaded below.
			String rutaImages = LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");
			// The writer has to be attached before open(). The stream is assigned inline so
			// finally can close it. If the folder does not exist, FileOutputStream throws a
			// FileNotFoundException, an IOException, and the catch below turns it into false.
			PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));
			// Content can only be added after open(), so every add below depends on this call
			// having succeeded.
			documento.open();
			// A missing or unreadable logo file throws here, after the output file has already
			// been created, so a failed run can leave a partial file at the output path.
			Image logo = Image.getInstance(rutaImages+"BBVA.png");
			logo.setAlignment(Image.LEFT);
			// scaleToFit keeps the aspect ratio and shrinks the image until it fits within 80
			// points of width and 100 points of height.
			logo.scaleToFit(80, 100);
			
			// The blank paragraph pushes the header table down by one line of the default font.
			documento.add(new Paragraph(" "));
			
			/*CONFIGURACION TABLA 1 LOGO Y TITULOS */
			
			PdfPTable tb1 = new PdfPTable(3);
			// These are relative widths. A PdfPTable uses 80 percent of the usable width by
			// default, here about 0.8 × (595 − 10 − 10) = 460 points, so the columns get roughly
			// 138, 92 and 230 points.
			float[] Widths = {.3f,.2f,.5f};
			tb1.setWidths(Widths);
			
			//CELDA 1-1 LOGO
			PdfPTable tb2 = new PdfPTable(1);
			// The logo sits in a one-column nested table so the NIT line can sit directly below
			// it. Zero bottom padding here and zero top padding on the NIT cell keep the two close
			// together.
			PdfPCell cbbva = new PdfPCell(logo);
			cbbva.setPaddingBottom(0);
			cbbva.setBorderWidth(0f);
			
			tb2.addCell(cbbva);
				
			// A fixed literal printed under the logo; it does not come from any parameter, unlike
			// nitRetenedor in the agent block.
			PdfPCell cnit = new PdfPCell(new Paragraph(" NIT. No. 860.003.020-1", FontFactory.getFont("ARIAL", 7)));
			cnit.setPaddingTop(0);
			cnit.setBorderWidth(0f);
			tb2.addCell(cnit);
			
			//CELDA 1-3 TITULOS
			PdfPTable tb3 = new PdfPTable(1);
			
			PdfPCell ctb3 = new PdfPCell(new Paragraph("CERTIFICADO DE RETENCIÓN EN LA", FontFactory.getFont("ARIAL",12,Font.BOLD)));
			ctb3.setBorderWidth(0f);
			ctb3.setHorizontalAlignment(Element.ALIGN_LEFT);
			PdfPCell ctb4 = new PdfPCell(new Paragraph("FUENTE A TITULO DE RENTA", FontFactory.getFont("ARIAL",12,Font.BOLD)));
			ctb4.setBorderWidth(0f);
			ctb4.setHorizontalAlignment(Element.ALIGN_LEFT);
			PdfPCell ctb5 = new PdfPCell(new Paragraph("Sobre pagos o abonos en cuenta diferentes a salarios", FontFactory.getFont("ARIAL",8)));
			ctb5.setBorderWidth(0f);
			ctb5.setHorizontalAlignment(Element.ALIGN_LEFT);
			// Each title line is its own borderless row of the nested column, so each can have its
			// own font size. The extra top padding on this form-number row separates it from the
			// titles above.
			PdfPCell ctb6 = new PdfPCell(new Paragraph("FORMA 2390510", FontFactory.getFont("ARIAL",5)));
			ctb6.setBorderWidth(0f);
			ctb6.setHorizontalAlignment(Element.ALIGN_LEFT);
			ctb6.setPaddingTop(8);

			
			
			tb3.addCell(ctb3);
			tb3.addCell(ctb4);
			tb3.addCell(ctb5);
			tb3.addCell(ctb6);
			
			// The three header cells must be added in this order. A three-column table fills from
			// left to right, so the logo block goes left, the spacer in the middle and the titles
			// on the right.
			PdfPCell ctb1 = new PdfPCell(tb2);
			ctb1.setBorderWidth(0f);
			tb1.addCell(ctb1);
			// The spacer keeps the middle column empty. Without it the titles would move into the
			// second column and the row would be left incomplete, and PdfPTable does not draw an
			// incomplete row.
			PdfPCell ctb2 = new PdfPCell(new Paragraph(" "));
			ctb2.setBorderWidth(0f);
			tb1.addCell(ctb2);
			PdfPCell ctb2a = new PdfPCell(tb3);
			ctb2a.setBorderWidth(0f);
			tb1.addCell(ctb2a);
			
			documento.add(tb1);
			
			/*FIN CONFIGURACION TABLA 1*/
			
			/*CONFIGURACION TABLA 2 CAMPOS SUPERIORES*/
			
			documento.add(new Paragraph(" "));
			
			// A two-column grid with a 60/40 split. The four cells below fill two rows in the
			// order name | NIT, then address | taxable year.
			PdfPTable tbnom = new PdfPTable(2);
			float[] Widths2 = {.6f,.4f};
			tbnom.setWidths(Widths2);
			
			//CELDA 2-1
			PdfPCell cnom1 = new PdfPCell();
			// Each field cell is built with addElement: a 6-point label paragraph, then the bold
			// value. The leading space in both acts as a small left indent next to the 2-point
			// padding.
			Paragraph pnom1 = new Paragraph (" APELLIDO Y NOMBRE O RAZÓN SOCIAL DEL AGENTE RETENEDOR", FontFactory.getFont("ARIAL",6));
			// String concatenation turns a null argument into the text "null" instead of failing;
			// the same holds for every value below that is prefixed with " ".
			Paragraph pnom2 = new Paragraph (" " + retenedor, FontFactory.getFont("ARIAL",7,Font.BOLD));
			
			cnom1.setPaddingLeft(2);
			cnom1.setBorderWidth(2);
			// With a fixed height of 25 points, content that does not fit is not shown, so a long
			// value is cut off instead of making the row taller. All the field cells in these two
			// blocks use the same height.
			cnom1.setFixedHeight(25);
			cnom1.addElement(pnom1);
			cnom1.addElement(pnom2);
			tbnom.addCell(cnom1);
			
			//CELDA 2-2
			PdfPCell cnom2 = new PdfPCell();
			Paragraph pnom3 = new Paragraph (" NIT O C.C.", FontFactory.getFont("ARIAL",6));
			Paragraph pnom4 = new Paragraph (" " + nitRetenedor, FontFactory.getFont("ARIAL",7,Font.BOLD));
			
			cnom2.setPaddingLeft(2);
			cnom2.setBorderWidth(2);
			cnom2.setFixedHeight(25);
			cnom2.addElement(pnom3);
			cnom2.addElement(pnom4);
			tbnom.addCell(cnom2);
			
			//CELDA 3-1
			PdfPCell cnom3 = new PdfPCell();
			Paragraph pnom5 = new Paragraph (" DIRECCIÓN DEL AGENTE RETENEDOR", FontFactory.getFont("ARIAL",6));
			Paragraph pnom6 = new Paragraph (" " + dirRetenedor, FontFactory.getFont("ARIAL",7,Font.BOLD));
			
			cnom3.setPaddingLeft(2);
			cnom3.setBorderWidth(2);
			cnom3.setFixedHeight(25);
			cnom3.addElement(pnom5);
			cnom3.addElement(pnom6);
			tbnom.addCell(cnom3);
			
			//CELDA 3-2
			PdfPCell cnom4 = new PdfPCell();
			Paragraph pnom7 = new Paragraph (" AÑO GRAVABLE", FontFactory.getFont("ARIAL",6));
			// The taxable year arrives as text and is printed exactly as given, with no validation
			// or formatting.
			Paragraph pnom8 = new Paragraph (" " + anoGrabable, FontFactory.getFont("ARIAL",7,Font.BOLD));
			
			cnom4.setBorderWidth(2);
			cnom4.setPaddingLeft(2);
			cnom4.setBorderWidth(2);
			cnom4.setFixedHeight(25);
			cnom4.addElement(pnom7);
			cnom4.addElement(pnom8);
			tbnom.addCell(cnom4);
			
			// The agent table is complete once its two full rows are filled, so it is added now,
			// before the recipient block is built.
			documento.add(tbnom);
			
			/*FIN CONFIGURACION TABLA 2*/
			
			
			/*INICIO CONFIGURACION TABLA 3 APELLIDO Y NOMBRE O RAZON SOCIAL DE LA PERSONA O ENTIDAD A QUIEN SE LE PRACTICO LA RETENCION*/

			PdfPTable tape = new PdfPTable(1);
			
			//CELDA 4-1
			PdfPCell cape1 = new PdfPCell();
			Paragraph pcape1 = new Paragraph (" APELLIDO Y NOMBRE O RAZÓN SOCIAL DE LA PERSONA O ENTIDAD A QUIEN SE LE PRACTICO LA RETENCIÓN", FontFactory.getFont("ARIAL",6));
			// Only element 0 of NOMBRE1 and of identificacionCompleta1 is read. Each array needs
			// at least one element, or an ArrayIndexOutOfBoundsException leaves the method, since
			// only DocumentException and IOException are caught.
			Paragraph pcape2 = new Paragraph (" " + NOMBRE1[0], FontFactory.getFont("ARIAL",7,Font.BOLD));
			
			cape1.setBorderWidth(2);
			cape1.setPaddingLeft(2);
			cape1.setBorderWidth(2);
			cape1.setFixedHeight(25);
			cape1.addElement(pcape1);
			cape1.addElement(pcape2);
			tape.addCell(cape1);
			
			//CELDA 5-1
			PdfPCell cape2 = new PdfPCell();
			Paragraph pcape3 = new Paragraph (" NIT O C.C. - D.V.", FontFactory.getFont("ARIAL",6));
			Paragraph pcape4 = new Paragraph (" " + identificacionCompleta1[0], FontFactory.getFont("ARIAL",7,Font.BOLD));
			
			cape2.setBorderWidth(2);
			cape2.setPaddingLeft(2);
			cape2.setBorderWidth(2);
			cape2.setFixedHeight(25);
			cape2.addElement(pcape3);
			cape2.addElement(pcape4);
			tape.addCell(cape2);
			
			//CELDA 6-1
			PdfPCell cape3 = new PdfPCell();
			Paragraph pcape5 = new Paragraph (" CIUDAD DONDE SE CONSIGNÓ LA RETENCIÓN", FontFactory.getFont("ARIAL",6));
			// This value uses an 8-point font, while the other values in these two blocks use 7.
			Paragraph pcape6 = new Paragraph (" " + ciudadRetenedor, FontFactory.getFont("ARIAL",8,Font.BOLD));
			
			cape3.setBorderWidth(2);
			cape3.setPaddingLeft(2);
			cape3.setBorderWidth(2);
			cape3.setFixedHeight(25);
			cape3.addElement(pcape5);
			cape3.addElement(pcape6);
			tape.addCell(cape3);
			
			// No spacer paragraph comes before this table, so the recipient rows follow directly
			// beneath the agent rows and the two read as one bordered form.
			documento.add(tape);
			
			// A blank line separates the data blocks from the section heading.
			documento.add(new Paragraph(" "));
			
			/*INICIO CONFIGURACION TABLA 4*/
			
			PdfPTable tbret = new PdfPTable(1);
			
			// A single full-width cell serves as the section heading. Its top padding of 4 and
			// bottom padding of 6 set the space between the text and the 2-point border.
			PdfPCell cret = new PdfPCell(new Paragraph(" RETENCIÓN EN LA FUENTE",FontFactory.getFont("ARIAL",11,Font.BOLD)));
			cret.setBorderWidth(2);
			cret.setPaddingBottom(6);
			cret.setPaddingTop(4);
			cret.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			tbret.addCell(cret);
			
			documento.add(tbret);
			
			// A blank line between the heading and the concept grid.
			documento.add(new Paragraph(" "));
			
			/*INICIO CONFIGURACION TABLA 5 CONCEPTOS DE PAGOS ETC*/
			
			PdfPTable tcpt = new PdfPTable(3);
			// Columns in order: concept label (40 percent), base subject to withholding (30
			// percent), amount withheld (30 percent).
			float[] Widths4 = {.4f,.3f,.3f};
			tcpt.setWidths(Widths4);
			
			//CELDA 7-1
			PdfPCell ccpt = new PdfPCell(new Paragraph(" CONCEPTO DEL PAGO SUJETO A RETENCIÓN",FontFactory.getFont("ARIAL",7,Font.BOLD)));
			// In the header row the left cell has no right border and the right cell has no left
			// border. The middle cell's 2-point left and right borders alone draw both column
			// dividers, so no line is drawn twice.
			ccpt.setHorizontalAlignment(Element.ALIGN_CENTER);
			ccpt.setVerticalAlignment(Element.ALIGN_MIDDLE);
			ccpt.setBorderWidthLeft(2);
			ccpt.setBorderWidthTop(2);
			ccpt.setBorderWidthBottom(2);
			ccpt.setBorderWidthRight(0);
			ccpt.setFixedHeight(20);
			
			
			PdfPCell ccpt1 = new PdfPCell(new Paragraph("BASE SOMETIDA A RETENCIÓN",FontFactory.getFont("ARIAL",7,Font.BOLD)));
			ccpt1.setHorizontalAlignment(Element.ALIGN_CENTER);
			ccpt1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			ccpt1.setFixedHeight(20);
			ccpt1.setBorderWidthLeft(2);
			ccpt1.setBorderWidthTop(2);
			ccpt1.setBorderWidthBottom(2);
			ccpt1.setBorderWidthRight(2);
			ccpt1.setFixedHeight(20);
			
			PdfPCell ccpt2 = new PdfPCell(new Paragraph(" VALOR RETENIDO",FontFactory.getFont("ARIAL",7,Font.BOLD)));
			ccpt2.setHorizontalAlignment(Element.ALIGN_CENTER);
			ccpt2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			ccpt2.setFixedHeight(20);
			ccpt2.setBorderWidthLeft(0);
			ccpt2.setBorderWidthTop(2);
			ccpt2.setBorderWidthBottom(2);
			ccpt2.setBorderWidthRight(2);
			ccpt2.setFixedHeight(20);
			
			tcpt.addCell(ccpt);
			tcpt.addCell(ccpt1);
			tcpt.addCell(ccpt2);
			
			//CELDA 7-2
			
			PdfPCell cbase = new PdfPCell(new Paragraph("DIVIDENDOS Y PARTICIPACIONES (Art. 390 E.T)",FontFactory.getFont("ARIAL",6)));
			// Body rows set their top and bottom borders to 0, so the thirteen rows read as
			// continuous columns without horizontal rules. Only the last row sets a bottom border,
			// which closes the frame.
			cbase.setBorderWidthLeft(2);
			cbase.setBorderWidthTop(0);
			cbase.setBorderWidthBottom(0);
			cbase.setBorderWidthRight(0);
			cbase.setPaddingLeft(5);
			cbase.setFixedHeight(20);
			cbase.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			// column1 holds the base amounts and column2 the withheld amounts, matched by index to
			// the concept row: index 0 is dividends, 1 savings yields, up to 12 for card income.
			// Both arrays need at least 13 entries, or an uncaught ArrayIndexOutOfBoundsException
			// is thrown. Values print as given, with no number formatting.
			PdfPCell cbase1 = new PdfPCell(new Paragraph(column1[0], FontFactory.getFont("ARIAL",6)));
			cbase1.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase1.setBorderWidthLeft(2);
			cbase1.setBorderWidthTop(0);
			cbase1.setBorderWidthBottom(0);
			cbase1.setBorderWidthRight(2);
			cbase1.setFixedHeight(20);
			// Right padding of 15 keeps the right-aligned amounts away from the 2-point column
			// border.
			cbase1.setPaddingRight(15);
			cbase1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase2 = new PdfPCell(new Paragraph(column2[0], FontFactory.getFont("ARIAL",6)));
			cbase2.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase2.setBorderWidthLeft(0);
			cbase2.setBorderWidthTop(0);
			cbase2.setBorderWidthBottom(0);
			cbase2.setBorderWidthRight(2);
			cbase2.setFixedHeight(20);
			cbase2.setPaddingRight(15);
			cbase2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			
			PdfPCell cbase3 = new PdfPCell(new Paragraph("RENDIMIENTOS FINANCIEROS AHORROS (Art. 395 E.T)",FontFactory.getFont("ARIAL",6)));
			cbase3.setBorderWidthLeft(2);
			cbase3.setBorderWidthTop(0);
			cbase3.setBorderWidthBottom(0);
			cbase3.setBorderWidthRight(0);
			cbase3.setPaddingLeft(5);
			cbase3.setPaddingRight(15);
			cbase3.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			// From this row on the amounts use a 7-point font; the first row's amounts above use
			// 6.
			PdfPCell cbase4 = new PdfPCell(new Paragraph(column1[1], FontFactory.getFont("ARIAL",7)));
			cbase4.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase4.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase4.setBorderWidthLeft(2);
			cbase4.setBorderWidthTop(0);
			cbase4.setBorderWidthBottom(0);
			cbase4.setBorderWidthRight(2);
			cbase4.setFixedHeight(20);
			cbase4.setPaddingRight(15);
			cbase4.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase5 = new PdfPCell(new Paragraph(column2[1], FontFactory.getFont("ARIAL",7)));
			cbase5.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase5.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase5.setBorderWidthLeft(0);
			cbase5.setBorderWidthTop(0);
			cbase5.setBorderWidthBottom(0);
			cbase5.setBorderWidthRight(2);
			cbase5.setFixedHeight(20);
			cbase5.setPaddingRight(15);
			cbase5.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase6 = new PdfPCell(new Paragraph("RENDIMIENTOS FINANCIEROS CDT´S (Arts. 397, 397-1 E.T)",FontFactory.getFont("ARIAL",6)));
			cbase6.setBorderWidthLeft(2);
			cbase6.setBorderWidthTop(0);
			cbase6.setBorderWidthBottom(0);
			cbase6.setBorderWidthRight(0);
			cbase6.setPaddingLeft(5);
			cbase6.setFixedHeight(20);
			cbase6.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase7 = new PdfPCell(new Paragraph(column1[2], FontFactory.getFont("ARIAL",7)));
			cbase7.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase7.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase7.setBorderWidthLeft(2);
			cbase7.setBorderWidthTop(0);
			cbase7.setBorderWidthBottom(0);
			cbase7.setBorderWidthRight(2);
			cbase7.setPaddingRight(15);
			cbase7.setFixedHeight(20);
			
			PdfPCell cbase8 = new PdfPCell(new Paragraph(column2[2], FontFactory.getFont("ARIAL",7)));
			cbase8.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase8.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase8.setBorderWidthLeft(0);
			cbase8.setBorderWidthTop(0);
			cbase8.setBorderWidthBottom(0);
			cbase8.setBorderWidthRight(2);
			cbase8.setFixedHeight(20);
			cbase8.setPaddingRight(15);
			
			PdfPCell cbase9 = new PdfPCell(new Paragraph("RENDIMIENTOS FINANCIEROS OTROS (Art. 395 E.T)",FontFactory.getFont("ARIAL",6)));
			cbase9.setBorderWidthLeft(2);
			cbase9.setBorderWidthTop(0);
			cbase9.setBorderWidthBottom(0);
			cbase9.setBorderWidthRight(0);
			cbase9.setPaddingLeft(5);
			cbase9.setFixedHeight(20);
			cbase9.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase10 = new PdfPCell(new Paragraph(column1[3], FontFactory.getFont("ARIAL",7)));
			cbase10.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase10.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase10.setBorderWidthLeft(2);
			cbase10.setBorderWidthTop(0);
			cbase10.setBorderWidthBottom(0);
			cbase10.setBorderWidthRight(2);
			cbase10.setFixedHeight(20);
			cbase10.setPaddingRight(15);
			
			PdfPCell cbase11 = new PdfPCell(new Paragraph(column2[3], FontFactory.getFont("ARIAL",7)));
			cbase11.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase11.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase11.setBorderWidthLeft(0);
			cbase11.setBorderWidthTop(0);
			cbase11.setBorderWidthBottom(0);
			cbase11.setBorderWidthRight(2);
			cbase11.setFixedHeight(20);
			cbase11.setPaddingRight(15);
			
			
			PdfPCell cbase12 = new PdfPCell(new Paragraph("HONORARIOS (Art. 392 E.T y Ley 1450 de 2011)",FontFactory.getFont("ARIAL",6)));
			cbase12.setBorderWidthLeft(2);
			cbase12.setBorderWidthTop(0);
			cbase12.setBorderWidthBottom(0);
			cbase12.setBorderWidthRight(0);
			cbase12.setPaddingLeft(5);
			cbase12.setFixedHeight(20);
			cbase12.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			// For example, column1[4] and column2[4] fill the base and withheld cells of the fees
			// row; each row i reads the same index from both arrays.
			PdfPCell cbase13 = new PdfPCell(new Paragraph(column1[4], FontFactory.getFont("ARIAL",7)));
			cbase13.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase13.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase13.setBorderWidthLeft(2);
			cbase13.setBorderWidthTop(0);
			cbase13.setBorderWidthBottom(0);
			cbase13.setBorderWidthRight(2);
			cbase13.setFixedHeight(20);
			cbase13.setPaddingRight(15);
			
			PdfPCell cbase14 = new PdfPCell(new Paragraph(column2[4], FontFactory.getFont("ARIAL",7)));
			cbase14.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase14.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase14.setBorderWidthLeft(0);
			cbase14.setBorderWidthTop(0);
			cbase14.setBorderWidthBottom(0);
			cbase14.setBorderWidthRight(2);
			cbase14.setFixedHeight(20);
			cbase14.setPaddingRight(15);
			
			
			PdfPCell cbase15 = new PdfPCell(new Paragraph("COMISIONES (Art. 392 E.T y Ley 1450 de 2011)",FontFactory.getFont("ARIAL",6)));
			cbase15.setBorderWidthLeft(2);
			cbase15.setBorderWidthTop(0);
			cbase15.setBorderWidthBottom(0);
			cbase15.setBorderWidthRight(0);
			cbase15.setPaddingLeft(5);
			cbase15.setFixedHeight(20);
			cbase15.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase16 = new PdfPCell(new Paragraph(column1[5], FontFactory.getFont("ARIAL",7)));
			cbase16.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase16.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase16.setBorderWidthLeft(2);
			cbase16.setBorderWidthTop(0);
			cbase16.setBorderWidthBottom(0);
			cbase16.setBorderWidthRight(2);
			cbase16.setFixedHeight(20);
			cbase16.setPaddingRight(15);
		
			
			PdfPCell cbase17 = new PdfPCell(new Paragraph(column2[5], FontFactory.getFont("ARIAL",7)));
			cbase17.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase17.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase17.setBorderWidthLeft(0);
			cbase17.setBorderWidthTop(0);
			cbase17.setBorderWidthBottom(0);
			cbase17.setBorderWidthRight(2);
			cbase17.setFixedHeight(20);
			cbase17.setPaddingRight(15);
			
			
			PdfPCell cbase18 = new PdfPCell(new Paragraph("SERVICIOS (Art. 392 E.T y Ley 1450 de 2011)",FontFactory.getFont("ARIAL",6)));
			cbase18.setBorderWidthLeft(2);
			cbase18.setBorderWidthTop(0);
			cbase18.setBorderWidthBottom(0);
			cbase18.setBorderWidthRight(0);
			cbase18.setPaddingLeft(5);
			cbase18.setFixedHeight(20);
			cbase18.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase19 = new PdfPCell(new Paragraph(column1[6], FontFactory.getFont("ARIAL",7)));
			cbase19.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase19.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase19.setBorderWidthLeft(2);
			cbase19.setBorderWidthTop(0);
			cbase19.setBorderWidthBottom(0);
			cbase19.setBorderWidthRight(2);
			cbase19.setFixedHeight(20);
			cbase19.setPaddingRight(15);
			
			PdfPCell cbase20 = new PdfPCell(new Paragraph(column2[6], FontFactory.getFont("ARIAL",7)));
			cbase20.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase20.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase20.setBorderWidthLeft(0);
			cbase20.setBorderWidthTop(0);
			cbase20.setBorderWidthBottom(0);
			cbase20.setBorderWidthRight(2);
			cbase20.setFixedHeight(20);
			cbase20.setPaddingRight(15);
			cbase20.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase21 = new PdfPCell(new Paragraph("ARRENDAMIENTOS (MUEBLES E INMUEBLES) (Art. 392 E.T)",FontFactory.getFont("ARIAL",6)));
			cbase21.setBorderWidthLeft(2);
			cbase21.setBorderWidthTop(0);
			cbase21.setBorderWidthBottom(0);
			cbase21.setBorderWidthRight(0);
			cbase21.setPaddingLeft(5);
			cbase21.setFixedHeight(20);
			cbase21.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase22 = new PdfPCell(new Paragraph(column1[7], FontFactory.getFont("ARIAL",7)));
			cbase22.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase22.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase22.setBorderWidthLeft(2);
			cbase22.setBorderWidthTop(0);
			cbase22.setBorderWidthBottom(0);
			cbase22.setBorderWidthRight(2);
			cbase22.setFixedHeight(20);
			cbase22.setPaddingRight(15);
			
			PdfPCell cbase23 = new PdfPCell(new Paragraph(column2[7], FontFactory.getFont("ARIAL",7)));
			cbase23.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase23.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase23.setBorderWidthLeft(0);
			cbase23.setBorderWidthTop(0);
			cbase23.setBorderWidthBottom(0);
			cbase23.setBorderWidthRight(2);
			cbase23.setFixedHeight(20);
			cbase23.setPaddingRight(15);
			
			PdfPCell cbase24 = new PdfPCell(new Paragraph("LOTERIAS, RIFAS, APUESTAS Y SIMILARES (Art. 404-1 E.T)",FontFactory.getFont("ARIAL",6)));
			cbase24.setBorderWidthLeft(2);
			cbase24.setBorderWidthTop(0);
			cbase24.setBorderWidthBottom(0);
			cbase24.setBorderWidthRight(0);
			cbase24.setPaddingLeft(5);
			cbase24.setFixedHeight(20);
			cbase24.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			
			PdfPCell cbase25 = new PdfPCell(new Paragraph(column1[8], FontFactory.getFont("ARIAL",7)));
			cbase25.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase25.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase25.setBorderWidthLeft(2);
			cbase25.setBorderWidthTop(0);
			cbase25.setBorderWidthBottom(0);
			cbase25.setBorderWidthRight(2);
			cbase25.setFixedHeight(20);
			cbase25.setPaddingRight(15);
			
			PdfPCell cbase26 = new PdfPCell(new Paragraph(column2[8], FontFactory.getFont("ARIAL",7)));
			cbase26.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase26.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase26.setBorderWidthLeft(0);
			cbase26.setBorderWidthTop(0);
			cbase26.setBorderWidthBottom(0);
			cbase26.setBorderWidthRight(2);
			cbase26.setFixedHeight(20);
			cbase26.setPaddingRight(15);
			
			PdfPCell cbase27 = new PdfPCell(new Paragraph("COMPRAS (D.R 1512 de 1985 , Ley 1111 de 2006)",FontFactory.getFont("ARIAL",6)));
			cbase27.setBorderWidthLeft(2);
			cbase27.setBorderWidthTop(0);
			cbase27.setBorderWidthBottom(0);
			cbase27.setBorderWidthRight(0);
			cbase27.setPaddingLeft(5);
			cbase27.setFixedHeight(20);	
			cbase27.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase28 = new PdfPCell(new Paragraph(column1[9], FontFactory.getFont("ARIAL",7)));
			cbase28.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase28.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase28.setBorderWidthLeft(2);
			cbase28.setBorderWidthTop(0);
			cbase28.setBorderWidthBottom(0);
			cbase28.setBorderWidthRight(2);
			cbase28.setFixedHeight(20);
			cbase28.setPaddingRight(15);
			
			PdfPCell cbase29 = new PdfPCell(new Paragraph(column2[9], FontFactory.getFont("ARIAL",7)));
			cbase29.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase29.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase29.setBorderWidthLeft(0);
			cbase29.setBorderWidthTop(0);
			cbase29.setBorderWidthBottom(0);
			cbase29.setBorderWidthRight(2);
			cbase29.setFixedHeight(20);
			cbase29.setPaddingRight(15);
			
			
			PdfPCell cbase30 = new PdfPCell(new Paragraph("INGRESOS PROV. DEL EXTERIOR EN MONEDA EXTRANJERA (Art. 401 E.T)",FontFactory.getFont("ARIAL",6)));
			cbase30.setBorderWidthLeft(2);
			cbase30.setBorderWidthTop(0);
			cbase30.setBorderWidthBottom(0);
			cbase30.setBorderWidthRight(0);
			cbase30.setPaddingLeft(5);
			cbase30.setFixedHeight(20);	
			cbase30.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase31 = new PdfPCell(new Paragraph(column1[10], FontFactory.getFont("ARIAL",7)));
			cbase31.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase31.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase31.setBorderWidthLeft(2);
			cbase31.setBorderWidthTop(0);
			cbase31.setBorderWidthBottom(0);
			cbase31.setBorderWidthRight(2);
			cbase31.setFixedHeight(20);
			cbase31.setPaddingRight(15);
			
			PdfPCell cbase32 = new PdfPCell(new Paragraph(column2[10], FontFactory.getFont("ARIAL",7)));
			cbase32.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase32.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase32.setBorderWidthLeft(0);
			cbase32.setBorderWidthTop(0);
			cbase32.setBorderWidthBottom(0);
			cbase32.setBorderWidthRight(2);
			cbase32.setFixedHeight(20);
			cbase32.setPaddingRight(15);
			
			PdfPCell cbase33 = new PdfPCell(new Paragraph("OTRAS RETENCIONES (Arts. 398, 401 E.T)",FontFactory.getFont("ARIAL",6)));
			cbase33.setBorderWidthLeft(2);
			cbase33.setBorderWidthTop(0);
			cbase33.setBorderWidthBottom(0);
			cbase33.setBorderWidthRight(0);
			cbase33.setPaddingLeft(5);
			cbase33.setFixedHeight(20);	
			cbase33.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase34 = new PdfPCell(new Paragraph(column1[11], FontFactory.getFont("ARIAL",7)));
			cbase34.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase34.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase34.setBorderWidthLeft(2);
			cbase34.setBorderWidthTop(0);
			cbase34.setBorderWidthBottom(0);
			cbase34.setBorderWidthRight(2);
			cbase34.setFixedHeight(20);
			cbase34.setPaddingRight(15);
			
			PdfPCell cbase35 = new PdfPCell(new Paragraph(column2[11], FontFactory.getFont("ARIAL",7)));
			cbase35.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase35.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase35.setBorderWidthLeft(0);
			cbase35.setBorderWidthTop(0);
			cbase35.setBorderWidthBottom(0);
			cbase35.setBorderWidthRight(2);
			cbase35.setFixedHeight(20);
			cbase35.setPaddingRight(15);
			
			PdfPCell cbase36 = new PdfPCell(new Paragraph("INGRESOS DE TARJETAS DEBITO Y CREDITO (D.R. 406 DE 2001)",FontFactory.getFont("ARIAL",6)));
			cbase36.setBorderWidthLeft(2);
			cbase36.setBorderWidthTop(0);
			// The last row is the only one with a 2-point bottom border on all three cells, which
			// closes the grid's outer frame.
			cbase36.setBorderWidthBottom(2);
			cbase36.setBorderWidthRight(0);
			cbase36.setPaddingLeft(5);
			cbase36.setFixedHeight(20);	
			cbase36.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cbase37 = new PdfPCell(new Paragraph(column1[12], FontFactory.getFont("ARIAL",7)));
			cbase37.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase37.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase37.setBorderWidthLeft(2);
			cbase37.setBorderWidthTop(0);
			cbase37.setBorderWidthBottom(2);
			cbase37.setBorderWidthRight(2);
			cbase37.setFixedHeight(20);
			cbase37.setPaddingRight(15);
			
			PdfPCell cbase38 = new PdfPCell(new Paragraph(column2[12], FontFactory.getFont("ARIAL",7)));
			cbase38.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase38.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase38.setBorderWidthLeft(0);
			cbase38.setBorderWidthTop(0);
			cbase38.setBorderWidthBottom(2);
			cbase38.setBorderWidthRight(2);
			cbase38.setFixedHeight(20);
			cbase38.setPaddingRight(15);
			
			// Cells are added in row-major triples: label, base, value. Because the table has
			// three columns, moving or removing one addCell shifts every later value into the
			// wrong column. A total not divisible by three would leave a final row that is not
			// drawn.
			tcpt.addCell(cbase);
			tcpt.addCell(cbase1);
			tcpt.addCell(cbase2);
			tcpt.addCell(cbase3);
			tcpt.addCell(cbase4);
			tcpt.addCell(cbase5);
			tcpt.addCell(cbase6);
			tcpt.addCell(cbase7);
			tcpt.addCell(cbase8);
			tcpt.addCell(cbase9);
			tcpt.addCell(cbase10);
			tcpt.addCell(cbase11);
			tcpt.addCell(cbase12);
			tcpt.addCell(cbase13);
			tcpt.addCell(cbase14);
			tcpt.addCell(cbase15);
			tcpt.addCell(cbase16);
			tcpt.addCell(cbase17);
			tcpt.addCell(cbase18);
			tcpt.addCell(cbase19);
			tcpt.addCell(cbase20);
			tcpt.addCell(cbase21);
			tcpt.addCell(cbase22);
			tcpt.addCell(cbase23);
			tcpt.addCell(cbase24);
			tcpt.addCell(cbase25);
			tcpt.addCell(cbase26);
			tcpt.addCell(cbase27);
			tcpt.addCell(cbase28);
			tcpt.addCell(cbase29);
			tcpt.addCell(cbase30);
			tcpt.addCell(cbase31);
			tcpt.addCell(cbase32);
			tcpt.addCell(cbase33);
			tcpt.addCell(cbase34);
			tcpt.addCell(cbase35);
			tcpt.addCell(cbase36);
			tcpt.addCell(cbase37);
			tcpt.addCell(cbase38);
			
			// Added with its header plus thirteen rows; the rows with fixed heights of 20 points
			// make up most of the grid's height.
			documento.add(tcpt);
			
			/*Fin CONFIGURACION TABLA 5*/
			
			documento.add(new Paragraph(" "));
			
			//INICIO TABLA 10 CIUDAD, FECHA DE EXPEDICION, FECHA DE ENTREGA, OFICINA
			
			PdfPTable table10 = new PdfPTable(2);
			// The footer label/value grid, split 40/60. It is not added to the document itself; it
			// is nested inside the footer container below.
			float[] widths10 = {0.4f, 0.6f};   
			table10.setWidths(widths10);
			
			// Label and value cells are borderless and 18 points high. The four pairs make a block
			// of about 72 points, which sets the height of the footer row.
			PdfPCell t10_c1 = new PdfPCell(new Paragraph("CIUDAD:",FontFactory.getFont("arial", 7)));
			t10_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c1.setFixedHeight(18);
			t10_c1.setBorderWidth(0f);
			// The extra top padding applies only to this first label; the other labels keep the
			// default padding.
			t10_c1.setPaddingTop(3);
			table10.addCell(t10_c1);
	
			// Values are bold and prefixed with a space, and a null argument prints as "null", as
			// in the upper blocks.
			PdfPCell t10_c2 = new PdfPCell(new Paragraph(" "+ciudad,FontFactory.getFont("arial", 7,Font.BOLD)));
			t10_c2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c2.setFixedHeight(18);
			t10_c2.setBorderWidth(0f);
			table10.addCell(t10_c2);
			
			PdfPCell t10_c3 = new PdfPCell(new Paragraph("FECHA DE EXPEDICIÓN",FontFactory.getFont("arial", 7)));
			t10_c3.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c3.setFixedHeight(18);
			t10_c3.setBorderWidth(0f);
			table10.addCell(t10_c3);
	
			PdfPCell t10_c4 = new PdfPCell(new Paragraph(" "+fechaExpedicion,FontFactory.getFont("arial", 7,Font.BOLD)));
			t10_c4.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c4.setFixedHeight(18);
			t10_c4.setBorderWidth(0f);
			table10.addCell(t10_c4);
			
			PdfPCell t10_c5 = new PdfPCell(new Paragraph("FECHA DE ENTREGA",FontFactory.getFont("arial", 7)));
			t10_c5.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c5.setFixedHeight(18);
			t10_c5.setBorderWidth(0f);
			table10.addCell(t10_c5);
	
			PdfPCell t10_c6 = new PdfPCell(new Paragraph(" "+fechaEntrega,FontFactory.getFont("arial", 7,Font.BOLD)));
			t10_c6.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c6.setFixedHeight(18);
			t10_c6.setBorderWidth(0f);
			table10.addCell(t10_c6);
			
			PdfPCell t10_c7 = new PdfPCell(new Paragraph("OFICINA",FontFactory.getFont("arial", 7)));
			t10_c7.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c7.setFixedHeight(18);
			t10_c7.setBorderWidth(0f);
			table10.addCell(t10_c7);
	
			PdfPCell t10_c8 = new PdfPCell(new Paragraph(" "+oficina,FontFactory.getFont("arial", 7,Font.BOLD)));
			t10_c8.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c8.setFixedHeight(18);
			t10_c8.setBorderWidth(0f);
			table10.addCell(t10_c8);
			
			
			//FIN TABLA 10
			
			
			//INICIO TABLA 11 ... art 10 D.R 836 DE 1991
			
			PdfPTable table11 = new PdfPTable(1);
			// A single bordered cell holding the fixed legal note; its text wraps within the right
			// column of the footer container.
			PdfPCell t11_c1 = new PdfPCell (new Paragraph("En virtud de lo establecido en el artículo 10 del D.R. 836 de 1991, este certificado no requiere Firma Autógrafa",FontFactory.getFont("arial", 9,Font.BOLD)));
			t11_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table11.addCell(t11_c1);
				
			//INICIO TABLA 12 DONDE SE CONCENTRAN LAS TABLAS 10 y 11
			
			PdfPTable table12 = new PdfPTable(3);
			// Footer container split 10/50/40: a narrow rotated caption, the table10 grid and the
			// table11 note, added in that order to form one row.
			float[] widths12 = {0.1f, 0.5f, 0.4f};   
			table12.setWidths(widths12);
			
			//CELDA 1
			PdfPCell t12_c1 = new PdfPCell();
			// The leading spaces in these three lines are the only indentation in the rotated
			// caption.
			Paragraph t12_p1 = new Paragraph ("    DATOS OFICINA", FontFactory.getFont("arial",7,Font.BOLD));
			Paragraph t12_p2 = new Paragraph ("      EMISORA DEL",FontFactory.getFont("arial",7,Font.BOLD));
			Paragraph t12_p3 = new Paragraph ("      CERTIFICADO",FontFactory.getFont("arial",7,Font.BOLD));
			t12_c1.addElement(t12_p1);
			t12_c1.addElement(t12_p2);
			t12_c1.addElement(t12_p3);
			t12_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
			t12_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t12_c1.setPaddingLeft(1);
			// Rotates the caption content by 90 degrees so the three short lines run vertically in
			// the narrow first column; iText accepts only multiples of 90 here.
			t12_c1.setRotation(90);
			t12_c1.setBorderWidth(2f);
			table12.addCell(t12_c1);
			
			// Nesting table10 in a cell turns its four rows into part of one table12 row, whose
			// height comes from the tallest of its three cells.
			PdfPCell t12_c2 = new PdfPCell(table10);
			t12_c2.setBorderWidth(2f);
			table12.addCell(t12_c2);
			
			PdfPCell t12_c3 = new PdfPCell (table11);
			t12_c3.setBorderWidth(2f);
			table12.addCell(t12_c3);
			
			// The footer is the last content. Nothing is added after it before the document is
			// closed.
			documento.add(table12);
			
			
			// Closing the document finishes the PDF and writes it through the writer; until then
			// the file on disk is not a complete PDF. The finally block calls close again on every
			// exit path.
			documento.close();
			
		}catch(DocumentException de){
			// The exception is passed to a new OpImprimirCertificados through setExecption, and
			// false tells the caller that generation failed.
			OpImprimirCertificados seterr = new OpImprimirCertificados();
			seterr.setExecption(de);
			return false;
		}catch(IOException ioe){
			// Same handling for I/O errors, such as a missing output folder, an unreadable logo
			// image or a failed write.
			OpImprimirCertificados seterr = new OpImprimirCertificados();
			seterr.setExecption(ioe);
			return false;
		}finally{
			// Runs on every exit, including exceptions not caught above, so the document always
			// receives a close call. A document opened with no content cannot be closed; its file
			// is closed all the same.
			if (documento != null)
			{
				// Catching RuntimeException here stops a failure in this extra close from
				// replacing an exception already in flight or the method's return value.
				try {
					documento.close();
				} catch (RuntimeException e) {
				}
			}	
			// The stream is null only when FileOutputStream construction failed. Otherwise it is
			// closed here whatever happened to the document close, and an IOException is ignored
			// so it cannot change the result.
			if (salida != null) try { salida.close(); } catch (IOException e) { }
		}
			
		// Reached only when neither DocumentException nor IOException was thrown. true means the
		// document was closed normally after all tables were added to the file at the configured
		// path.
		return true;
		
	}

}

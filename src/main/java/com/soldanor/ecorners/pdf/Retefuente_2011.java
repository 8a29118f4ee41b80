/*
 * Builds one withholding-tax certificate as an A4 PDF file and reports success as a boolean. The
 * single static method opens a PdfWriter on a file whose path comes from the RUTA_PDF property,
 * then adds tables to the document from top to bottom: a header with logo and title, the
 * withholding agent's data, the recipient's data, a banner, a 13-row table of payment concepts
 * with base and withheld amounts, and a footer box with city, dates and office. All values arrive
 * as caller-supplied strings and are printed as given, with no parsing or arithmetic. Document and
 * I/O errors are handed to an OpImprimirCertificados instance and turn into a false return.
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

/*
 * Generates the withholding tax certificate PDF.
 */
public class Retefuente_2011 {
	
	/**
	 * Lays out the whole certificate in one pass and returns true once the document has been
	 * closed, or false when a DocumentException or IOException is caught. NOMBRE1 and
	 * identificacionCompleta1 are read only at index 0. column1 and column2 are read at indexes 0
	 * to 12, one per concept row, so each needs at least 13 entries. A shorter or empty array
	 * throws ArrayIndexOutOfBoundsException, which neither catch clause handles, so it reaches the
	 * caller instead of producing false.
	 */
	public static boolean generarCertificado(String nombreArchivo,
			String retenedor, 
			String nitRetenedor, 
			String dirRetenedor,
			String anoGrabable,
			String[] NOMBRE1, 
			String[] identificacionCompleta1,
			String ciudadRetenedor,
			String column1[], 
			String column2[],
			String ciudad,
			String fechaExpedicion,
			String fechaEntrega,
			String oficina) {
		
		// step 1: creation of a document-object
		Document documento = new Document(PageSize.A4, 10, 10, 70, 0);

		// Declared outside the try so the finally block can reach the stream; it stays null if
		// building the path or opening the file fails first.
		FileOutputStream salida = null;
		try {
			// The RUTA_PDF property is used as a directory prefix with no separator added. For
			// example, "/out/pdf/" plus nombreArchivo "cert01" gives "/out/pdf/cert01.pdf", so the
			// property must end with a path separator.
			String ruta = new StringBuffer(String.valueOf(LectorPropiedades.cargarPropiedad
					("RUTA_PDF")))
					.append(nombreArchivo).append(".pdf").toString();
			
			// The image directory is likewise a plain prefix that the logo file name is appended
			// to below.
			String rutaImages = LectorPropiedades.cargarPropiedad
					("RUTA_IMAGENES");
			
			// The writer must be bound before documento.open(), or nothing is written to the file.
			// If the path cannot be opened, FileOutputStream throws an IOException and the method
			// returns false.
			PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));

			// step 3: we open the document
			documento.open();

			// A missing or unreadable logo file throws during loading, which lands in one of the
			// catch blocks. The document has already been opened by then, so the half-written file
			// is left behind.
			Image logo = Image.getInstance(new
					StringBuffer(String.valueOf(rutaImages)).append("BBVA.png").toString());
				
			// scaleToFit keeps the image's aspect ratio and shrinks it to fit inside an 80 by 100
			// point box, so any source image size ends up at most 80 points wide in the header.
			logo.setAlignment(Image.LEFT);
			logo.scaleToFit(80,100);
			
			// A paragraph holding a single space acts as a vertical spacer; the same trick
			// separates the later blocks.
			documento.add(new Paragraph(" "));
			
			// Agrego el logotipo y el encabezado en una tabla de 1 fila y tres columnas
			PdfPTable tb1 = new PdfPTable(3);
			// Column widths are relative weights. With 0.3, 0.2 and 0.5 the logo column takes 30%
			// of the table width, an empty gap column 20%, and the title block 50%.
			float[] Widths ={.3f,.2f,.5f};
			tb1.setWidths(Widths);
		
			/*Logo*/
			PdfPTable tb2 = new PdfPTable(1);
					
			// Logo and the NIT line are stacked in a one-column inner table so the pair occupies a
			// single cell of the header. The zero borders hide the inner grid.
			PdfPCell cbbva = new PdfPCell(logo);
			cbbva.setPaddingBottom(0f);
			cbbva.setBorderWidth(0f);
			tb2.addCell(cbbva);
												
			// The leading space in the text, like the one prepended to every value below, gives a
			// small left indent inside the cell.
			PdfPCell cnit = new PdfPCell(new Paragraph
				(" NIT. No. 860.003.020-1", FontFactory.getFont("ARIAL",7f)));
									
			// Zero top padding here and zero bottom padding on the logo cell keep the NIT line
			// tight under the image.
			cnit.setPaddingTop(0f);
			cnit.setBorderWidth(0f);
			tb2.addCell(cnit);
						
									
			/*horlateda*/	
			PdfPTable tb3 = new PdfPTable(1);
					
			
			// The title is split across four one-column rows, with two bold 12-point lines, an
			// 8-point subtitle and a 5-point form label, all left-aligned and borderless.
			PdfPCell ctb3 = new PdfPCell(new Paragraph
				("CERTIFICADO DE RETENCIÒN EN LA",
				FontFactory.getFont("ARIAL",12f,Font.BOLD)));
					
			ctb3.setBorderWidth(0f);
			ctb3.setHorizontalAlignment(Element.ALIGN_LEFT);
			PdfPCell ctb4 = new PdfPCell(new Paragraph
				("FUENTE A TITULO DE RENTA",
				FontFactory.getFont("ARIAL",12f,Font.BOLD)));
			
							
			ctb4.setBorderWidth(0f);
			ctb4.setHorizontalAlignment(Element.ALIGN_LEFT);
			PdfPCell ctb5 = new PdfPCell(new Paragraph
				("Sobre pagos o abonos en cuenta diferentes a salarios",
				FontFactory.getFont("ARIAL",8f)));
									
			ctb5.setBorderWidth(0f);
			ctb5.setHorizontalAlignment(Element.ALIGN_LEFT);
			PdfPCell ctb6 = new PdfPCell(new Paragraph
				("FORMA 2390510", 	FontFactory.getFont("ARIAL",5f)));
					
									
			ctb6.setBorderWidth(0f);
			ctb6.setHorizontalAlignment(Element.ALIGN_LEFT);
			// Extra top padding separates the small form label from the subtitle above it.
			ctb6.setPaddingTop(8f);
			
									
			// Cells go into a one-column table in insertion order, so this order is the
			// top-to-bottom order of the title lines.
			tb3.addCell(ctb3);
			tb3.addCell(ctb4);
			tb3.addCell(ctb5);
			tb3.addCell(ctb6);
						
			// Wrapping tb2 in a cell lets a whole table sit in the first header column.
			PdfPCell ctb1 = new PdfPCell(tb2);
						
			ctb1.setBorderWidth(0f);
			tb1.addCell(ctb1);
					
			/*cuadro blanco*/
			PdfPCell ctb2 = new PdfPCell(new Paragraph(" "));
					
			// The blank middle cell fills the 20% gap column; without it the three-column row
			// would be short one cell and the title block would not take the third column.
			ctb2.setBorderWidth(0f);
			tb1.addCell(ctb2); 
					
			/*agrega la tabla (1fila,3columnas)*/
			PdfPCell ctb2a = new PdfPCell(tb3);
			// Third header cell, holding the four-line title table; with this one the header row
			// has exactly its three cells.
			ctb2a.setBorderWidth(0f);
			tb1.addCell(ctb2a); 
					
			/*agrega la horlateda a la tabla*/    
			documento.add(tb1);			
			// Spacer between the header and the agent data table.
			documento.add(new Paragraph(" "));
			
			/* TABLA DE NOMBRES DEL AGENTE RETENEDOR */
			
			PdfPTable tbnom = new PdfPTable(2);
			// Two columns weighted 60/40: the wide left column takes the name and address, the
			// right one the NIT and taxable year.
			float[] Widths2 ={.6f,.4f};
			tbnom.setWidths(Widths2);
			
			PdfPCell cnom1 = new PdfPCell();
			
			// Each data cell stacks a 6-point caption over a 7-point bold value. Using addElement
			// puts the cell in composite mode, where each paragraph keeps its own font.
			Paragraph pnom1 = new Paragraph(" APELLIDO Y NOMBRE O RAZÓN SOCIAL DEL AGENTE RETENEDOR",FontFactory.getFont("ARIAL",6f));
			// StringBuffer.append writes a null argument as the text "null", so a null retenedor
			// prints as " null" instead of failing; the same holds for every value prefixed this
			// way.
			Paragraph pnom2 = new Paragraph(new StringBuffer(" ").append(retenedor).toString(),FontFactory.getFont("ARIAL",7f,Font.BOLD));
			
			cnom1.setPaddingLeft(2f);
			cnom1.setBorderWidth(2f);
			// The fixed 25-point height keeps every data row the same size regardless of how long
			// the value text is.
			cnom1.setFixedHeight(25f);
			cnom1.addElement(pnom1);
			cnom1.addElement(pnom2);
			
			// Four cells fill the two-column table as two rows: name beside NIT, then address
			// beside taxable year.
			tbnom.addCell(cnom1);
					
			PdfPCell cnom2 = new PdfPCell();
			
			Paragraph pnom3 = new Paragraph(" NIT O C.C.",FontFactory.getFont("ARIAL",6f));
			Paragraph pnom4 = new Paragraph(new StringBuffer(" ").append(nitRetenedor).toString(),FontFactory.getFont("ARIAL",7f,Font.BOLD));
			
			cnom2.setPaddingLeft(2f);
			cnom2.setBorderWidth(2f);
			cnom2.setFixedHeight(25f);
			cnom2.addElement(pnom3);
			cnom2.addElement(pnom4);
			
			tbnom.addCell(cnom2);
					
			PdfPCell cnom3 = new PdfPCell();
			
			Paragraph pnom5 = new Paragraph(" DIRECCIÓN DEL AGENTE RETENEDOR",FontFactory.getFont("ARIAL",6f));
			Paragraph pnom6 = new Paragraph(new StringBuffer(" ").append(dirRetenedor).toString(),FontFactory.getFont("ARIAL",7f,Font.BOLD));
			
			cnom3.setPaddingLeft(2f);
			cnom3.setBorderWidth(2f);
			cnom3.setFixedHeight(25f);
			cnom3.addElement(pnom5);
			cnom3.addElement(pnom6);
			
			tbnom.addCell(cnom3);
					
			PdfPCell cnom4 = new PdfPCell();
			
			Paragraph pnom7 = new Paragraph(" AÑO GRAVABLE",FontFactory.getFont("ARIAL",6f));
			Paragraph pnom8 = new Paragraph(new StringBuffer(" ").append(anoGrabable).toString(),FontFactory.getFont("ARIAL",7f,Font.BOLD));
			
			// Border width is set twice on this cell and on the recipient cells below; the second
			// call repeats the first, so the border stays at 2 points.
			cnom4.setBorderWidth(2f);
			cnom4.setPaddingLeft(2f);
			cnom4.setBorderWidth(2f);
			cnom4.setFixedHeight(25f);
			cnom4.addElement(pnom7);
			cnom4.addElement(pnom8);
			
			tbnom.addCell(cnom4);
			
			// Added straight to the document, this table sits directly on the recipient table,
			// with no spacer between them.
			documento.add(tbnom);	
									
			/* TABLA DE APELLIDOS DE LA PERSONA */
			
			PdfPTable tape = new PdfPTable(1);
			
			// The recipient block is a single column, so its three cells become three full-width
			// rows: name, identification and city.
			PdfPCell cape1 = new PdfPCell();
							
			Paragraph pcape1 = new Paragraph(" APELLIDO Y NOMBRE O RAZÓN SOCIAL DE LA PERSONA O ENTIDAD A QUIEN SE LE PRACTICO LA RETENCIÓN",FontFactory.getFont("ARIAL",6f));
			// Only the first entry of NOMBRE1 is printed; any further entries are ignored.
			Paragraph pcape2 = new Paragraph(new StringBuffer(" ").append(NOMBRE1[0]).toString(),FontFactory.getFont("ARIAL",7f,Font.BOLD));
			
			cape1.setBorderWidth(2f);
			cape1.setPaddingLeft(2f);
			cape1.setBorderWidth(2f);
			cape1.setFixedHeight(25f);
			cape1.addElement(pcape1);
			cape1.addElement(pcape2);
			tape.addCell(cape1);
								
			PdfPCell cape2 = new PdfPCell();
			
			Paragraph pcape3 = new Paragraph(" NIT O C.C. - D.V.",FontFactory.getFont("ARIAL",6f));
			// As with the name, only index 0 of identificacionCompleta1 is used.
			Paragraph pcape4 = new Paragraph(new StringBuffer(" ").append(identificacionCompleta1[0]).toString(),FontFactory.getFont("ARIAL",7f,Font.BOLD));
			
			cape2.setBorderWidth(2f);
			cape2.setPaddingLeft(2f);
			cape2.setBorderWidth(2f);
			cape2.setFixedHeight(25f);
			cape2.addElement(pcape3);
			cape2.addElement(pcape4);
			tape.addCell(cape2);
									
			PdfPCell cape3 = new PdfPCell();
							
			Paragraph pcape5 = new Paragraph(" CIUDAD DONDE SE CONSIGNO LA RETENCIÓN",FontFactory.getFont("ARIAL",6f));
			// The city value uses an 8-point font, one point larger than the other data values.
			Paragraph pcape6 = new Paragraph(new StringBuffer(" ").append(ciudadRetenedor).toString(),FontFactory.getFont("ARIAL",8f,Font.BOLD));
																		
			cape3.setBorderWidth(2f);
			cape3.setPaddingLeft(2f);
			cape3.setBorderWidth(2f);
			cape3.setFixedHeight(25f);
			cape3.addElement(pcape5);
			cape3.addElement(pcape6);
			tape.addCell(cape3);
									
			// The blank paragraph added next separates the recipient data from the banner.
			documento.add(tape);	
			documento.add(new Paragraph(" "));
			
			//TABLA DE RETENCION EN LA FUENTE
					
			PdfPTable tbret = new PdfPTable(1);
						
			// A single bordered, centered cell that serves as the section banner for the amounts
			// table.
			PdfPCell cret = new PdfPCell(new Paragraph(" RETENCIÓN EN LA FUENTE", FontFactory.getFont("ARIAL",11f,Font.BOLD)));						
			cret.setBorderWidth(2f);
			// Unequal padding, 4 points above and 6 below, sets the banner's height around the
			// 11-point text.
			cret.setPaddingBottom(6f);
			cret.setPaddingTop(4f);
							
			cret.setHorizontalAlignment(Element.ALIGN_CENTER);	
			tbret.addCell(cret);

			documento.add(tbret);
									
			documento.add(new Paragraph(" "));			
			
			//TABLA CONCEPTO DEL PAGO
					
			PdfPTable tcpt = new PdfPTable(3);
			// Weights 0.4, 0.3 and 0.3 give the concept label 40% of the width and each amount
			// column 30%.
			float[] Widths4 = {.4f,.3f,.3f};
			tcpt.setWidths(Widths4);
						
			// The header row draws the outer frame and the column dividers. Each internal vertical
			// line is drawn by exactly one neighbor, here the base column's left border, while
			// this cell's right border is zero so the line is not doubled.
			PdfPCell ccpt = new PdfPCell(new Paragraph(" CONCEPTO DEL PAGO SUJETO A RETENCION", FontFactory.getFont("ARIAL",7f,Font.BOLD)));
			ccpt.setHorizontalAlignment(Element.ALIGN_CENTER);
			ccpt.setVerticalAlignment(Element.ALIGN_MIDDLE);
			ccpt.setBorderWidthLeft(2f);
			ccpt.setBorderWidthTop(2f);
			ccpt.setBorderWidthBottom(2f);
			ccpt.setBorderWidthRight(0f);			
			ccpt.setFixedHeight(20f);
			
			PdfPCell ccpt1 = new PdfPCell(new Paragraph("BASE SOMETIDA A RETENCION", FontFactory.getFont("ARIAL",7f,Font.BOLD)));
			ccpt1.setHorizontalAlignment(Element.ALIGN_CENTER);
			ccpt1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			ccpt1.setFixedHeight(20f);
			ccpt1.setBorderWidthLeft(2f);
			ccpt1.setBorderWidthTop(2f);
			ccpt1.setBorderWidthBottom(2f);
			// The base column carries both the left and right divider; the withheld-value cell
			// next to it sets its left border to zero for that reason.
			ccpt1.setBorderWidthRight(2f);
			ccpt1.setFixedHeight(20f);
			
			PdfPCell ccpt2 = new PdfPCell(new Paragraph(" VALOR RETENIDO", FontFactory.getFont("ARIAL",7f,Font.BOLD)));
			ccpt2.setHorizontalAlignment(Element.ALIGN_CENTER);	
			ccpt2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			ccpt2.setFixedHeight(20f);
			ccpt2.setBorderWidthLeft(0f);
			ccpt2.setBorderWidthTop(2f);
			ccpt2.setBorderWidthBottom(2f);
			ccpt2.setBorderWidthRight(2f);
			ccpt2.setFixedHeight(20f);
									
			tcpt.addCell(ccpt);
			tcpt.addCell(ccpt1);
			tcpt.addCell(ccpt2);
			
			//fila 1
					
			PdfPCell cbase = new PdfPCell(new Paragraph("DIVIDENDOS Y PARTICIPACIONES", FontFactory.getFont("ARIAL",7f)));
			// Each concept row keeps only the left outer border on the label cell. Top and bottom
			// are zero so the 13 rows read as one block without horizontal rules between them.
			cbase.setBorderWidthLeft(2f);
			cbase.setBorderWidthTop(0f);
			cbase.setBorderWidthBottom(0f);
			cbase.setBorderWidthRight(0f);
			cbase.setPaddingLeft(15f);
			cbase.setFixedHeight(20f);
			cbase.setVerticalAlignment(Element.ALIGN_MIDDLE);
						
			// Amounts are printed exactly as the strings in column1 (base) and column2 (withheld),
			// right-aligned with 15 points of right padding. Row n of the table uses index n-1 of
			// both arrays.
			PdfPCell cbase1 = new PdfPCell(new Paragraph(column1[0], FontFactory.getFont("ARIAL",7f)));
			cbase1.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			// Base cells draw both vertical dividers, mirroring the header cell above them so the
			// lines continue down the table.
			cbase1.setBorderWidthLeft(2f);
			cbase1.setBorderWidthTop(0f);
			cbase1.setBorderWidthBottom(0f);
			cbase1.setBorderWidthRight(2f);
			cbase1.setFixedHeight(20f);
			cbase1.setPaddingRight(15f);
			
			// Withheld-value cells draw only the right outer border, since the divider on their
			// left comes from the base cell.
			PdfPCell cbase2 = new PdfPCell(new Paragraph(column2[0], FontFactory.getFont("ARIAL",7f)));
			cbase2.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase2.setBorderWidthLeft(0f);
			cbase2.setBorderWidthTop(0f);
			cbase2.setBorderWidthBottom(0f);
			cbase2.setBorderWidthRight(2f);
			cbase2.setFixedHeight(20f);
			cbase2.setPaddingRight(15f);
					
			//fila 2
					
			PdfPCell cbase3 = new PdfPCell(new Paragraph("RENDIMIENTOS FINANCIEROS AHORROS", FontFactory.getFont("ARIAL",7f)));
			// Rows 2 to 13 repeat the layout of row 1 and differ only in the label text and the
			// array index read.
			cbase3.setBorderWidthLeft(2f);
			cbase3.setBorderWidthTop(0f);
			cbase3.setBorderWidthBottom(0f);
			cbase3.setBorderWidthRight(0f);
			cbase3.setPaddingLeft(15f);
			cbase3.setFixedHeight(20f);
			cbase3.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			// Row 2 reads index 1 of both amount arrays.
			PdfPCell cbase4 = new PdfPCell(new Paragraph(column1[1], FontFactory.getFont("ARIAL",7f)));
			cbase4.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase4.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase4.setBorderWidthLeft(2f);
			cbase4.setBorderWidthTop(0f);
			cbase4.setBorderWidthBottom(0f);
			cbase4.setBorderWidthRight(2f);
			cbase4.setFixedHeight(20f);
			cbase4.setPaddingRight(15f);
						
			PdfPCell cbase5 = new PdfPCell(new Paragraph(column2[1], FontFactory.getFont("ARIAL",7f)));
			cbase5.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase5.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase5.setBorderWidthLeft(0f);
			cbase5.setBorderWidthTop(0f);
			cbase5.setBorderWidthBottom(0f);
			cbase5.setBorderWidthRight(2f);
			cbase5.setFixedHeight(20f);
			cbase5.setPaddingRight(15f);
									
			//fila 3
					
			PdfPCell cbase6 = new PdfPCell(new Paragraph("RENDIMIENTOS FINANCIEROS CDT\u00b4S", FontFactory.getFont("ARIAL",7f)));
			cbase6.setBorderWidthLeft(2f);
			cbase6.setBorderWidthTop(0f);
			cbase6.setBorderWidthBottom(0f);
			cbase6.setBorderWidthRight(0f);
			cbase6.setPaddingLeft(15f);
			cbase6.setFixedHeight(20f);
						
			// Row 3 reads index 2; the pattern continues, so row 13 reads index 12, the last index
			// this method touches.
			PdfPCell cbase7 = new PdfPCell(new Paragraph(column1[2], FontFactory.getFont("ARIAL",7f)));
			cbase7.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase7.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase7.setBorderWidthLeft(2f);
			cbase7.setBorderWidthTop(0f);
			cbase7.setBorderWidthBottom(0f);
			cbase7.setBorderWidthRight(2f);
			cbase7.setFixedHeight(20f);
			cbase7.setPaddingRight(15f);
								
			PdfPCell cbase8 = new PdfPCell(new Paragraph(column2[2], FontFactory.getFont("ARIAL",7f)));
			cbase8.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase8.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase8.setBorderWidthLeft(0f);
			cbase8.setBorderWidthTop(0f);
			cbase8.setBorderWidthBottom(0f);
			cbase8.setBorderWidthRight(2f);
			cbase8.setFixedHeight(20f);
			cbase8.setPaddingRight(15f);
									
			//fila 4
			
			PdfPCell cbase9 = new PdfPCell(new Paragraph("RENDIMIENTOS FINANCIEROS OTROS", FontFactory.getFont("ARIAL",7f)));
			cbase9.setBorderWidthLeft(2f);
			cbase9.setBorderWidthTop(0f);
			cbase9.setBorderWidthBottom(0f);
			cbase9.setBorderWidthRight(0f);
			cbase9.setPaddingLeft(15f);
			cbase9.setFixedHeight(20f);
			
			PdfPCell cbase10 = new PdfPCell(new Paragraph(column1[3], FontFactory.getFont("ARIAL",7f)));
			cbase10.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase10.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase10.setBorderWidthLeft(2f);
			cbase10.setBorderWidthTop(0f);
			cbase10.setBorderWidthBottom(0f);
			cbase10.setBorderWidthRight(2f);
			cbase10.setFixedHeight(20f);
			cbase10.setPaddingRight(15f);
			
			PdfPCell cbase11 = new PdfPCell(new Paragraph(column2[3], FontFactory.getFont("ARIAL",7f)));
			cbase11.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase11.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase11.setBorderWidthLeft(0f);
			cbase11.setBorderWidthTop(0f);
			cbase11.setBorderWidthBottom(0f);
			cbase11.setBorderWidthRight(2f);
			cbase11.setFixedHeight(20f);
			cbase11.setPaddingRight(15f);
						
			//fila 5
			
			PdfPCell cbase12 = new PdfPCell(new Paragraph("HONORARIOS", FontFactory.getFont("ARIAL",7f)));
			cbase12.setBorderWidthLeft(2f);
			cbase12.setBorderWidthTop(0f);
			cbase12.setBorderWidthBottom(0f);
			cbase12.setBorderWidthRight(0f);
			cbase12.setPaddingLeft(15f);
			cbase12.setFixedHeight(20f);
						
			PdfPCell cbase13 = new PdfPCell(new Paragraph(column1[4], FontFactory.getFont("ARIAL",7f)));
			cbase13.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase13.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase13.setBorderWidthLeft(2f);
			cbase13.setBorderWidthTop(0f);
			cbase13.setBorderWidthBottom(0f);
			cbase13.setBorderWidthRight(2f);
			cbase13.setFixedHeight(20f);
			cbase13.setPaddingRight(15f);
				
			PdfPCell cbase14 = new PdfPCell(new Paragraph(column2[4], FontFactory.getFont("ARIAL",7f)));
			cbase14.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase14.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase14.setBorderWidthLeft(0f);
			cbase14.setBorderWidthTop(0f);
			cbase14.setBorderWidthBottom(0f);
			cbase14.setBorderWidthRight(2f);
			cbase14.setFixedHeight(20f);
			cbase14.setPaddingRight(15f);
								
			//fila 6
			
			PdfPCell cbase15 = new PdfPCell(new Paragraph("COMISIONES", FontFactory.getFont("ARIAL",7f)));
			cbase15.setBorderWidthLeft(2f);
			cbase15.setBorderWidthTop(0f);
			cbase15.setBorderWidthBottom(0f);
			cbase15.setBorderWidthRight(0f);
			cbase15.setPaddingLeft(15f);
			cbase15.setFixedHeight(20f);
						
			PdfPCell cbase16 = new PdfPCell(new Paragraph(column1[5], FontFactory.getFont("ARIAL",7f)));
			cbase16.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase16.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase16.setBorderWidthLeft(2f);
			cbase16.setBorderWidthTop(0f);
			cbase16.setBorderWidthBottom(0f);
			cbase16.setBorderWidthRight(2f);
			cbase16.setFixedHeight(20f);
			cbase16.setPaddingRight(15f);
								
			PdfPCell cbase17 = new PdfPCell(new Paragraph(column2[5], FontFactory.getFont("ARIAL",7f)));
			cbase17.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase17.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase17.setBorderWidthLeft(0f);
			cbase17.setBorderWidthTop(0f);
			cbase17.setBorderWidthBottom(0f);
			cbase17.setBorderWidthRight(2f);
			cbase17.setFixedHeight(20f);
			cbase17.setPaddingRight(15f);
								
			//fila 7
			
			PdfPCell cbase18 = new PdfPCell(new Paragraph("SERVICIOS", FontFactory.getFont("ARIAL",7f)));
			cbase18.setBorderWidthLeft(2f);
			cbase18.setBorderWidthTop(0f);
			cbase18.setBorderWidthBottom(0f);
			cbase18.setBorderWidthRight(0f);
			cbase18.setPaddingLeft(15f);
			cbase18.setFixedHeight(20f);
						
			PdfPCell cbase19 = new PdfPCell(new Paragraph(column1[6], FontFactory.getFont("ARIAL",7f)));
			cbase19.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase19.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase19.setBorderWidthLeft(2f);
			cbase19.setBorderWidthTop(0f);
			cbase19.setBorderWidthBottom(0f);
			cbase19.setBorderWidthRight(2f);
			cbase19.setFixedHeight(20f);
			cbase19.setPaddingRight(15f);
								
			PdfPCell cbase20 = new PdfPCell(new Paragraph(column2[6], FontFactory.getFont("ARIAL",7f)));
			cbase20.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase20.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase20.setBorderWidthLeft(0f);
			cbase20.setBorderWidthTop(0f);
			cbase20.setBorderWidthBottom(0f);
			cbase20.setBorderWidthRight(2f);
			cbase20.setFixedHeight(20f);
			cbase20.setPaddingRight(15f);
								
			//fila 8
			
			PdfPCell cbase21 = new PdfPCell(new Paragraph("ARRENDAMIENTOS (MUEBLES E INMUEBLES)", FontFactory.getFont("ARIAL",7f)));
			cbase21.setBorderWidthLeft(2f);
			cbase21.setBorderWidthTop(0f);
			cbase21.setBorderWidthBottom(0f);
			cbase21.setBorderWidthRight(0f);
			cbase21.setPaddingLeft(15f);
			cbase21.setFixedHeight(20f);
						
			PdfPCell cbase22 = new PdfPCell(new Paragraph(column1[7], FontFactory.getFont("ARIAL",7f)));
			cbase22.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase22.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase22.setBorderWidthLeft(2f);
			cbase22.setBorderWidthTop(0f);
			cbase22.setBorderWidthBottom(0f);
			cbase22.setBorderWidthRight(2f);
			cbase22.setFixedHeight(20f);
			cbase22.setPaddingRight(15f);
				
			PdfPCell cbase23 = new PdfPCell(new Paragraph(column2[7], FontFactory.getFont("ARIAL",7f)));
			cbase23.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase23.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase23.setBorderWidthLeft(0f);
			cbase23.setBorderWidthTop(0f);
			cbase23.setBorderWidthBottom(0f);
			cbase23.setBorderWidthRight(2f);
			cbase23.setFixedHeight(20f);
			cbase23.setPaddingRight(15f);
										
			//fila 9
			
			PdfPCell cbase24 = new PdfPCell(new Paragraph("LOTERIAS, RIFAS, APUESTAS Y SIMILARES", FontFactory.getFont("ARIAL",7f)));
			cbase24.setBorderWidthLeft(2f);
			cbase24.setBorderWidthTop(0f);
			cbase24.setBorderWidthBottom(0f);
			cbase24.setBorderWidthRight(0f);
			cbase24.setPaddingLeft(15f);
			cbase24.setFixedHeight(20f);
						
			PdfPCell cbase25 = new PdfPCell(new Paragraph(column1[8], FontFactory.getFont("ARIAL",7f)));
			cbase25.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase25.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase25.setBorderWidthLeft(2f);
			cbase25.setBorderWidthTop(0f);
			cbase25.setBorderWidthBottom(0f);
			cbase25.setBorderWidthRight(2f);
			cbase25.setFixedHeight(20f);
			cbase25.setPaddingRight(15f);
								
			PdfPCell cbase26 = new PdfPCell(new Paragraph(column2[8], FontFactory.getFont("ARIAL",7f)));
			cbase26.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase26.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase26.setBorderWidthLeft(0f);
			cbase26.setBorderWidthTop(0f);
			cbase26.setBorderWidthBottom(0f);
			cbase26.setBorderWidthRight(2f);
			cbase26.setFixedHeight(20f);
			cbase26.setPaddingRight(15f);
								
			//fila 10
			
			PdfPCell cbase27 = new PdfPCell(new Paragraph("COMPRAS", FontFactory.getFont("ARIAL",7f)));
			cbase27.setBorderWidthLeft(2f);
			cbase27.setBorderWidthTop(0f);
			cbase27.setBorderWidthBottom(0f);
			cbase27.setBorderWidthRight(0f);
			cbase27.setPaddingLeft(15f);
			cbase27.setFixedHeight(20f);
						
			PdfPCell cbase28 = new PdfPCell(new Paragraph(column1[9],  FontFactory.getFont("ARIAL",7f)));
			cbase28.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase28.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase28.setBorderWidthLeft(2f);
			cbase28.setBorderWidthTop(0f);
			cbase28.setBorderWidthBottom(0f);
			cbase28.setBorderWidthRight(2f);
			cbase28.setFixedHeight(20f);
			cbase28.setPaddingRight(15f);
								
			PdfPCell cbase29 = new PdfPCell(new Paragraph(column2[9], FontFactory.getFont("ARIAL",7f)));
			cbase29.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase29.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase29.setBorderWidthLeft(0f);
			cbase29.setBorderWidthTop(0f);
			cbase29.setBorderWidthBottom(0f);
			cbase29.setBorderWidthRight(2f);
			cbase29.setFixedHeight(20f);
			cbase29.setPaddingRight(15f);
								
			//fila 11
			
			PdfPCell cbase30 = new PdfPCell(new Paragraph("INGRESOS PROV. DEL EXTERIOR EN MONEDA EXTRANJERA", FontFactory.getFont("ARIAL",7f)));
			cbase30.setBorderWidthLeft(2f);
			cbase30.setBorderWidthTop(0f);
			cbase30.setBorderWidthBottom(0f);
			cbase30.setBorderWidthRight(0f);
			cbase30.setPaddingLeft(15f);
			cbase30.setFixedHeight(20f);
						
			PdfPCell cbase31 = new PdfPCell(new Paragraph(column1[10], FontFactory.getFont("ARIAL",7f)));
			cbase31.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase31.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase31.setBorderWidthLeft(2f);
			cbase31.setBorderWidthTop(0f);
			cbase31.setBorderWidthBottom(0f);
			cbase31.setBorderWidthRight(2f);
			cbase31.setFixedHeight(20f);
			cbase31.setPaddingRight(15f);
								
			PdfPCell cbase32 = new PdfPCell(new Paragraph(column2[10], FontFactory.getFont("ARIAL",7f)));
			cbase32.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase32.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase32.setBorderWidthLeft(0f);
			cbase32.setBorderWidthTop(0f);
			cbase32.setBorderWidthBottom(0f);
			cbase32.setBorderWidthRight(2f);
			cbase32.setFixedHeight(20f);
			cbase32.setPaddingRight(15f);
								
			//fila 12
			
			PdfPCell cbase33 = new PdfPCell(new Paragraph("OTRAS RETENCIONES",  FontFactory.getFont("ARIAL",7f)));
			cbase33.setBorderWidthLeft(2f);
			cbase33.setBorderWidthTop(0f);
			cbase33.setBorderWidthBottom(0f);
			cbase33.setBorderWidthRight(0f);
			cbase33.setPaddingLeft(15f);
			cbase33.setFixedHeight(20f);
						
			PdfPCell cbase34 = new PdfPCell(new Paragraph(column1[11], FontFactory.getFont("ARIAL",7f)));
			cbase34.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase34.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase34.setBorderWidthLeft(2f);
			cbase34.setBorderWidthTop(0f);
			cbase34.setBorderWidthBottom(0f);
			cbase34.setBorderWidthRight(2f);
			cbase34.setFixedHeight(20f);
			cbase34.setPaddingRight(15f);
								
			PdfPCell cbase35 = new PdfPCell(new Paragraph(column2[11], FontFactory.getFont("ARIAL",7f)));
			cbase35.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase35.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase35.setBorderWidthLeft(0f);
			cbase35.setBorderWidthTop(0f);
			cbase35.setBorderWidthBottom(0f);
			cbase35.setBorderWidthRight(2f);
			cbase35.setFixedHeight(20f);
			cbase35.setPaddingRight(15f);
								
			//fila 13
			
			PdfPCell cbase36 = new PdfPCell(new Paragraph("INGRESOS DE TARJETAS DEBITO Y CREDITO",  FontFactory.getFont("ARIAL",7f)));
			cbase36.setBorderWidthLeft(2f);
			cbase36.setBorderWidthTop(0f);
			// The last concept row is the only one whose three cells set a 2-point bottom border,
			// which closes the frame of the table.
			cbase36.setBorderWidthBottom(2f);
			cbase36.setBorderWidthRight(0f);
			cbase36.setPaddingLeft(15f);
			cbase36.setFixedHeight(20f);
						
			PdfPCell cbase37 = new PdfPCell(new Paragraph(column1[12], FontFactory.getFont("ARIAL",7f)));
			cbase37.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase37.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase37.setBorderWidthLeft(2f);
			cbase37.setBorderWidthTop(0f);
			// The closing bottom border is repeated on the base and value cells so the line spans
			// all three columns.
			cbase37.setBorderWidthBottom(2f);
			cbase37.setBorderWidthRight(2f);
			cbase37.setFixedHeight(20f);
			cbase37.setPaddingRight(15f);
								
			PdfPCell cbase38 = new PdfPCell(new Paragraph(column2[12], FontFactory.getFont("ARIAL",7f)));
			cbase38.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cbase38.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cbase38.setBorderWidthLeft(0f);
			cbase38.setBorderWidthTop(0f);
			cbase38.setBorderWidthBottom(2f);
			cbase38.setBorderWidthRight(2f);
			cbase38.setFixedHeight(20f);
			cbase38.setPaddingRight(15f);
								
			// The order of these calls fixes the layout. A three-column table fills row by row, so
			// cells must go in label, base, value order. There are 3 header cells plus 13 rows of
			// 3, for 42 cells and 14 complete rows.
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
			
			// The amounts table is added as soon as it is filled. The footer tables after this are
			// only added through the enclosing table12.
			documento.add(tcpt);
									
			documento.add(new Paragraph(" "));
									
			// Table 10
			
			PdfPTable table10 = new PdfPTable(2);
			// Label and value pairs, weighted 40/60, form four rows: city, issue date, delivery
			// date and office.
			float[] widths10 = { .4f, .6f };
			table10.setWidths(widths10);
						
			// Footer cells are borderless and 18 points high; the grid lines come from the
			// enclosing table12 cell instead.
			PdfPCell t10_c1 = new PdfPCell(new Paragraph("CIUDAD:",FontFactory.getFont("arial",7f)));
			t10_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c1.setFixedHeight(18f);
			t10_c1.setBorderWidth(0f);
			t10_c1.setPaddingTop(3f);
			table10.addCell(t10_c1);
						
			// The city value is printed in bold with the same leading-space prefix used for the
			// other data values.
			PdfPCell t10_c2 = new PdfPCell(new Paragraph
				(new StringBuffer(" ").append(ciudad).toString(),
				FontFactory.getFont("arial",7f,Font.BOLD)));
			t10_c2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c2.setFixedHeight(18f);
			t10_c2.setBorderWidth(0f);
			table10.addCell(t10_c2);
						
			PdfPCell t10_c3 = new PdfPCell(new Paragraph("FECHA DE EXPEDICIÓN",FontFactory.getFont("arial",7f)));
			t10_c3.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c3.setFixedHeight(18f);
			t10_c3.setBorderWidth(0f);
			table10.addCell(t10_c3);
						
			PdfPCell t10_c4 = new PdfPCell(new Paragraph
				(new StringBuffer(" ").append(fechaExpedicion).toString(),
				FontFactory.getFont("arial",7f,Font.BOLD)));
			t10_c4.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c4.setFixedHeight(18f);
			t10_c4.setBorderWidth(0f);
			table10.addCell(t10_c4);
						
			PdfPCell t10_c5 = new PdfPCell(new Paragraph("FECHA DE ENTREGA",FontFactory.getFont("arial",7f)));
			t10_c5.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c5.setFixedHeight(18f);
			t10_c5.setBorderWidth(0f);
			table10.addCell(t10_c5);
									
			PdfPCell t10_c6 = new PdfPCell(new Paragraph
				(new StringBuffer(" ").append(fechaEntrega).toString(),
				FontFactory.getFont("arial",7f,Font.BOLD)));
			t10_c6.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c6.setFixedHeight(18f);
			t10_c6.setBorderWidth(0f);
			table10.addCell(t10_c6);
						
			PdfPCell t10_c7 = new PdfPCell(new Paragraph("OFICINA",FontFactory.getFont("arial",7f)));
			t10_c7.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c7.setFixedHeight(18f);
			t10_c7.setBorderWidth(0f);
			table10.addCell(t10_c7);
									
			PdfPCell t10_c8 = new PdfPCell(new Paragraph
				(new StringBuffer(" ").append(oficina).toString(),
				FontFactory.getFont("arial",7f,Font.BOLD)));
			t10_c8.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t10_c8.setFixedHeight(18f);
			t10_c8.setBorderWidth(0f);
			table10.addCell(t10_c8);
						
			//Table 11
					
			PdfPTable table11 = new PdfPTable(1);
						
			// A single-cell table so the legal notice can be nested as one block in the right
			// column of the footer.
			PdfPCell t11_c1 = new PdfPCell
				(new Paragraph("En virtud de lo establecido en el articulo 10 del D.R. 836 de 1991, este certificado no requiere Firma Autografa",FontFactory.getFont("arial",9f,Font.BOLD)));
			t11_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table11.addCell(t11_c1);
									
			// Table 12
						
			PdfPTable table12 = new PdfPTable(3);
			// Weights 0.1, 0.5 and 0.4 give a narrow column for the rotated caption, the middle
			// 50% for the city, dates and office, and 40% for the notice.
			float[] widths12 = { .1f, .5f, .4f };
			table12.setWidths(widths12);
									
			// Three short caption lines are stacked in one cell and then rotated; the leading
			// spaces offset the second and third lines.
			PdfPCell t12_c1 = new PdfPCell();
			Paragraph t12_p1 =
				new Paragraph("    DATOS OFICINA",FontFactory.getFont("arial",7f,Font.BOLD));
	
			Paragraph t12_p2 =
				new Paragraph("      EMISORA DEL",FontFactory.getFont("arial",7f,Font.BOLD));
						
			Paragraph t12_p3 =
				new Paragraph("      CERTIFICADO",FontFactory.getFont("arial",7f,Font.BOLD));
									
			t12_c1.addElement(t12_p1);
			t12_c1.addElement(t12_p2);
			t12_c1.addElement(t12_p3);
									
			// Alignment is set after the elements are added. In composite mode each paragraph's
			// own alignment controls the text, and setHorizontalAlignment has no effect on it.
			t12_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
			t12_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			t12_c1.setPaddingLeft(1f);
			// A 90-degree rotation turns the caption so it runs up the side of the narrow first
			// column; iText accepts only multiples of 90 here.
			t12_c1.setRotation(90);
			t12_c1.setBorderWidth(2f);
															
			table12.addCell(t12_c1);
									
			// Nesting table10 in a cell is the only way it reaches the page, since it is never
			// added to the document directly.
			PdfPCell t12_c2 = new PdfPCell(table10);
			t12_c2.setBorderWidth(2f);
			table12.addCell(t12_c2);
													
			// table11 likewise appears only through this cell; the 2-point border frames the
			// notice.
			PdfPCell t12_c3 = new PdfPCell(table11);
			t12_c3.setBorderWidth(2f);
			table12.addCell(t12_c3);
									
			// table12 is the last element on the page, so the footer sits directly below the
			// amounts table after one spacer paragraph.
			documento.add(table12);					
		
			// step 5: we close the document
			documento.close();	
			
			// si todo estuvo ok devolvemos true		
			return true;
			
		} catch(DocumentException de) {
			// Layout errors, including an image that cannot be decoded, are passed to a fresh
			// OpImprimirCertificados instance. The method then returns false without closing the
			// document, leaving the output file incomplete.
			OpImprimirCertificados seterr = new OpImprimirCertificados();
			seterr.setExecption(de);			
			return false;
		} catch(IOException ioe) {
			// I/O failures, such as an unopenable output path or a missing logo file, are reported
			// the same way and also yield false.
			OpImprimirCertificados seterr = new OpImprimirCertificados();
			seterr.setExecption(ioe);			
			return false;
		} finally {
			// The file is closed on every path, also when the document could not be finished.
			if (salida != null) try { salida.close(); } catch (IOException e) { }
		}
		
	}
	
}

/*
 * Builds a one-page A4 PDF withholding certificate with iText and writes it to a file under a
 * configured output directory. The single static method reads two path properties and opens a
 * Document bound to a PdfWriter on a FileOutputStream. It then adds a fixed sequence of tables
 * from top to bottom: the logo and title header, the withholding agent's data, the person withheld
 * from, a thirteen-row concept table, a one-row CREE table and a footer with city, dates, office
 * and a signature notice. Parameter values are placed as they arrive, and the arrays are read by
 * fixed index. A checked DocumentException or IOException is passed to OpImprimirCertificados and
 * turns into false; any other exception propagates after the finally block closes the document and
 * the stream.
 */
package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.soldanor.ecorners.propiedades.LectorPropiedades;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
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
 * Has no fields. Each call builds its own Document, writer and stream, so separate calls only meet
 * at the files they write, and two calls with the same file name write to the same path.
 */
public class Retefuente_2013 {

	/**
	 * Returns true when layout finishes without a checked iText or I/O error, and false after
	 * reporting one. NOMBRE1 and identificacionCompleta1 need an element 0. column1 and column2
	 * need at least 14 elements: indexes 0 to 12 feed the concept rows and 13 feeds the CREE row.
	 * A shorter array throws ArrayIndexOutOfBoundsException, which is not caught; it leaves the
	 * method after finally has run, and the output file has already been created at that point.
	 * Scalar values are joined to a leading space by string concatenation, so a null prints as "
	 * null".
	 */
	public static boolean generarCertificado(String nombreArchivo,
											 String retenedor,
											 String nitRetenedor,
											 String dirRetenedor,
											 String anoGrabable,
											 String[] NOMBRE1,
											 String[] identificacionCompleta1,
											 String ciudadRetenedor,
											 String[] column1,
											 String[] column2,
											 String ciudad,
											 String fechaExpedicion,
											 String fechaEntrega,
											 String oficina) {
	
		// Declared outside the try so the finally block can reach them. Each stays null until its
		// assignment succeeds, and the null checks in finally depend on that.
		Document documento = null;
		FileOutputStream salida = null;
			
		try{
			
			// A4 page with margins in points: 10 left, 10 right, 70 top and 0 bottom. Content
			// therefore starts 70 points below the top edge and may run down to the bottom edge.
			documento = new Document(PageSize.A4, 10, 10, 70, 0);
			
			// The file name is appended right after the configured directory, and no separator is
			// added, so RUTA_PDF must end with one. For example, "/out/" and "cert_001" give
			// "/out/cert_001.pdf". An existing file at that path is truncated when the stream
			// opens.
			StringBuffer pdf = new StringBuffer(String.valueOf(LectorPropiedades.cargarPropiedad("RUTA_PDF"))).append(nombreArchivo + ".pdf");
			
			// The same rule applies to RUTA_IMAGENES: the logo file name is appended to it
			// directly. append changes this buffer in place, so the buffer is read only once.
			StringBuffer pathImages = new StringBuffer(String.valueOf(LectorPropiedades.cargarPropiedad("RUTA_IMAGENES")));
			
			// The stream is assigned inside the argument, before getInstance runs, so finally can
			// close it even if getInstance throws. The writer must be attached before open() and
			// before any add, or nothing is written to the file.
			PdfWriter.getInstance(documento,salida = new FileOutputStream(pdf.toString()));
			
			documento.open();
						
			
			//Primera tabla con info
			Image logo = Image.getInstance(pathImages.append("BBVA.png").toString());
			// scaleToFit keeps the aspect ratio and scales the image until it fits an 80 by 100
			// point box. A wide logo ends up 80 points wide, and a tall one ends up 100 points
			// high.
			logo.setAlignment(Image.LEFT);
			logo.scaleToFit(80, 100);
						
			// A paragraph holding a single space adds one blank line before the header table.
			Paragraph p1 = new Paragraph(" ");			
			documento.add(p1);
			
			// The header has three columns in the ratio 0.3 : 0.2 : 0.5. With the table's default
			// 80% of the 575-point text width (595 minus 20 of side margins), that is 460 points,
			// split as 138, 92 and 230.
			PdfPTable tb1 = new PdfPTable(3);
			float[] Widths = {(float) 0.3, (float) 0.2, (float) 0.5};
			tb1.setWidths(Widths);
				
			//tabla izquierda
			PdfPTable tb2 = new PdfPTable(1);
			
			
				
				// The left column is a nested one-column table with the logo cell above the tax-id
				// line. Zero bottom padding here and zero top padding on the next cell keep the
				// two stacked tightly. A border width of 0 hides the cell lines.
				PdfPCell cbbva= new PdfPCell(logo);
				cbbva.setPaddingBottom(0);
				cbbva.setBorderWidth(0);
				tb2.addCell(cbbva);
				
				PdfPCell cnit= new PdfPCell(new Paragraph(" NIT. No. 860.003.020-1",FontFactory.getFont("ARIAL",7)));
				cnit.setPaddingTop(0);
				cnit.setBorderWidth(0);
				tb2.addCell(cnit);
				
			//tabla derecha
			PdfPTable tb3 = new PdfPTable(1);
			
				
				// The right column is a one-column table of four borderless rows. The order of the
				// addCell calls below fixes their top-to-bottom order: two bold title lines, the
				// subtitle, then the form label.
				PdfPCell ctb3= new PdfPCell(new Paragraph("CERTIFICADO DE RETENCIÓN EN LA",FontFactory.getFont("ARIAL",12,Font.BOLD)));
				ctb3.setBorderWidth(0);
				ctb3.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				
				PdfPCell ctb4= new PdfPCell(new Paragraph("FUENTE A TÍTULO DE RENTA Y CREE",FontFactory.getFont("ARIAL",12,Font.BOLD)));
				ctb4.setBorderWidth(0);
				ctb4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				
				PdfPCell ctb5= new PdfPCell(new Paragraph("Sobre pagos o abonos en cuenta diferentes a salarios",FontFactory.getFont("ARIAL",8)));
				ctb5.setBorderWidth(0);
				ctb5.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				
				PdfPCell ctb6= new PdfPCell(new Paragraph("FORMA 2390510",FontFactory.getFont("ARIAL",5)));
				ctb6.setBorderWidth(0);
				ctb6.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				// Eight points of top padding separate the small form label from the subtitle
				// above it.
				ctb6.setPaddingTop(8);
				
				tb3.addCell(ctb3);
				tb3.addCell(ctb4);
				tb3.addCell(ctb5);
				tb3.addCell(ctb6);
				
			
			
			// The outer header row is filled left to right: the logo block, an empty spacer in the
			// 0.2 column, then the title block. All three cells are needed to complete the row.
			PdfPCell ctb1 = new PdfPCell(tb2);
			ctb1.setBorderWidth(0);
			tb1.addCell(ctb1);
			
			PdfPCell ctb2= new PdfPCell(new Paragraph(" "));
			ctb2.setBorderWidth(0);
			tb1.addCell(ctb2);
			
			PdfPCell ctb2a = new PdfPCell(tb3);
			ctb2a.setBorderWidth(0);
			tb1.addCell(ctb2a);
			
			// Adding a table places it at the current vertical position, below the blank line
			// added earlier.
			documento.add(tb1);
			

			
			//Segunda tabla y cabecera
			
			//Espacio entre tablas
			documento.add(new Paragraph(" "));
			
			// Two columns in a 60/40 split. The four cells below make two rows: the agent's name
			// beside the NIT, then the address beside the taxable year.
			PdfPTable tbnom = new PdfPTable(2);
			float[] Widths2 = {(float) 0.60, (float) 0.40};
			tbnom.setWidths(Widths2);
			
				// Each box holds a 6-point label over a bold 7-point value. The fixed height of 25
				// keeps every row 25 points tall however long the value is, so the rows below do
				// not move. Border width 2 outlines each box.
				PdfPCell cnom1 = new PdfPCell();
				Paragraph pnom1 = new Paragraph(" APELLIDO Y NOMBRE O RAZÓN SOCIAL DEL AGENTE RETENEDOR",FontFactory.getFont("ARIAL",6));
				Paragraph pnom2 = new Paragraph(" " + retenedor,FontFactory.getFont("ARIAL",7, Font.BOLD));
				cnom1.setPaddingLeft(2);
				cnom1.setBorderWidth(2);
				cnom1.setFixedHeight(25);
				cnom1.addElement(pnom1);
				cnom1.addElement(pnom2);
				tbnom.addCell(cnom1);

				PdfPCell cnom2= new PdfPCell();
				Paragraph pnom3 = new Paragraph(" NIT O C.C.",FontFactory.getFont("ARIAL",6));
				Paragraph pnom4 = new Paragraph(" " + nitRetenedor,FontFactory.getFont("ARIAL",7, Font.BOLD));
				cnom2.setPaddingLeft(2);
				cnom2.setBorderWidth(2);
				cnom2.setFixedHeight(25);
				cnom2.addElement(pnom3);
				cnom2.addElement(pnom4);
				tbnom.addCell(cnom2);
				
				PdfPCell cnom3= new PdfPCell();
				Paragraph pnom5 = new Paragraph(" DIRECCIÓN DEL AGENTE RETENEDOR",FontFactory.getFont("ARIAL",6));
				Paragraph pnom6 = new Paragraph(" " + dirRetenedor,FontFactory.getFont("ARIAL",7, Font.BOLD));
				cnom3.setPaddingLeft(2);
				cnom3.setBorderWidth(2);
				cnom3.setFixedHeight(25);
				cnom3.addElement(pnom5);
				cnom3.addElement(pnom6);
				tbnom.addCell(cnom3);
				
				PdfPCell cnom4= new PdfPCell();
				Paragraph pnom7 = new Paragraph(" AÑO GRAVABLE",FontFactory.getFont("ARIAL",6));
				Paragraph pnom8 = new Paragraph(" " + anoGrabable,FontFactory.getFont("ARIAL",7, Font.BOLD));
				cnom4.setBorderWidth(2);
				cnom4.setPaddingLeft(2);
				cnom4.setBorderWidth(2);
				cnom4.setFixedHeight(25);
				cnom4.addElement(pnom7);
				cnom4.addElement(pnom8);
				tbnom.addCell(cnom4);
				
			// Added right after the agent table with no spacer, so the two tables read as one
			// block.
			documento.add(tbnom);
			
			
			//Tabla datos de la persona a la que se le practicó la retencion
			PdfPTable tape = new PdfPTable(1);
			
				// One-column table with three full-width rows for the person withheld from. Only
				// element 0 of NOMBRE1 and identificacionCompleta1 is read; any further elements
				// have no effect on the output.
				PdfPCell cape1 = new PdfPCell();
				Paragraph pcape1 = new Paragraph(" APELLIDO Y NOMBRE O RAZÓN SOCIAL DE LA PERSONA O ENTIDAD A QUIEN SE LE PRACTICÓ LA RETENCIÓN",FontFactory.getFont("ARIAL",6));
				Paragraph pcape2 = new Paragraph(" " + NOMBRE1[0],FontFactory.getFont("ARIAL",7, Font.BOLD));
				cape1.setBorderWidth(2);
				cape1.setPaddingLeft(2);
				cape1.setBorderWidth(2);
				cape1.setFixedHeight(25);
				cape1.addElement(pcape1);
				cape1.addElement(pcape2);
				tape.addCell(cape1);
				
				PdfPCell cape2 = new PdfPCell();
				Paragraph pcape3 = new Paragraph(" NIT O C.C. - D.V.",FontFactory.getFont("ARIAL",6));
				Paragraph pcape4 = new Paragraph(" " + identificacionCompleta1[0],FontFactory.getFont("ARIAL",7, Font.BOLD));
				cape2.setBorderWidth(2);
				cape2.setPaddingLeft(2);
				cape2.setBorderWidth(2);
				cape2.setFixedHeight(25);
				cape2.addElement(pcape3);
				cape2.addElement(pcape4);
				tape.addCell(cape2);
				
				PdfPCell cape3 = new PdfPCell();
				Paragraph pcape5 = new Paragraph(" CIUDAD DONDE SE CONSIGNÓ LA RETENCIÓN",FontFactory.getFont("ARIAL",6));
				Paragraph pcape6 = new Paragraph(" " + ciudadRetenedor,FontFactory.getFont("ARIAL",8, Font.BOLD));
				cape3.setBorderWidth(2);
				cape3.setPaddingLeft(2);
				cape3.setBorderWidth(2);
				cape3.setFixedHeight(25);
				cape3.addElement(pcape5);
				cape3.addElement(pcape6);
				tape.addCell(cape3);
			
			// Directly follows the agent block, with no blank line between them.
			documento.add(tape);
			
			//Retencion en la fuente
			
			documento.add(new Paragraph(" "));
			
			// Title banner: a single cell centered horizontally, with a 2-point border, 4 points
			// of padding above and 6 below.
			PdfPTable tbret = new PdfPTable(1);
			PdfPCell cret = new PdfPCell(new Paragraph(" RETENCIÓN EN LA FUENTE", FontFactory.getFont("ARIAL", 11, Font.BOLD)));
			cret.setBorderWidth(2);
			cret.setPaddingBottom(6);
			cret.setPaddingTop(4);
			cret.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			tbret.addCell(cret);
			documento.add(tbret);
					
			// Blank line between the banner and the concept table.
			documento.add(new Paragraph(" "));

			// Three columns sized 45%, 27.5% and 27.5%, which sum to 1. The CREE table further
			// down reuses this same array, so its columns line up with these.
			PdfPTable tcpt= new PdfPTable(3);			
			float[] Widths4 = {(float) 0.45, (float) 0.275,(float) 0.275};
			tcpt.setWidths(Widths4);
			
			PdfPCell ccpt = new PdfPCell(new Paragraph(" CONCEPTO DEL PAGO SUJETO A RETENCIÓN", 
							FontFactory.getFont("ARIAL", 7, Font.BOLD)));
			// One alignment value is shared by the three header cells, so changing it here
			// recenters all of them.
			int alignment=PdfPCell.ALIGN_CENTER;
			ccpt.setHorizontalAlignment(alignment);
			ccpt.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			// Border scheme: outer edges are 2 points wide, and each shared vertical edge is drawn
			// only by the middle cell. This cell's right edge and the right cell's left edge are
			// 0, so no line is doubled. The header row has top and bottom borders of 2.
			ccpt.setBorderWidthLeft(2);
			ccpt.setBorderWidthTop(2);
			ccpt.setBorderWidthBottom(2);
			ccpt.setBorderWidthRight(0);
			ccpt.setFixedHeight(20);
			
			PdfPCell ccpt1 = new PdfPCell(new Paragraph("BASE SOMETIDA A RETENCIÓN", 
					FontFactory.getFont("ARIAL", 7, Font.BOLD)));
			ccpt1.setHorizontalAlignment(alignment);
			ccpt1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			ccpt1.setFixedHeight(20);
			ccpt1.setBorderWidthLeft(2);
			ccpt1.setBorderWidthTop(2);
			ccpt1.setBorderWidthBottom(2);
			ccpt1.setBorderWidthRight(2);
			ccpt1.setFixedHeight(20);
			
			PdfPCell ccpt2 = new PdfPCell(new Paragraph(" VALOR RETENIDO", 
					FontFactory.getFont("ARIAL", 7, Font.BOLD)));
			ccpt2.setHorizontalAlignment(alignment);
			ccpt2.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			ccpt2.setFixedHeight(20);
			ccpt2.setBorderWidthLeft(0);
			ccpt2.setBorderWidthTop(2);
			ccpt2.setBorderWidthBottom(2);
			ccpt2.setBorderWidthRight(2);
			ccpt2.setFixedHeight(20);
			
			tcpt.addCell(ccpt);
			tcpt.addCell(ccpt1);
			tcpt.addCell(ccpt2);			
			
			// Each body row is a concept label with only a left border, then column1[i] and
			// column2[i] right-aligned with 15 points of right padding. Top and bottom borders are
			// 0, so the thirteen rows read as continuous columns. Row i reads index i, from 0 here
			// to 12 in the last row.
			PdfPCell cbase = new PdfPCell(new Paragraph("DIVIDENDOS Y PARTICIPACIONES (Art. 390 E.T)", FontFactory.getFont("ARIAL", 6)));
			cbase.setBorderWidthLeft(2);
			cbase.setBorderWidthTop(0);
			cbase.setBorderWidthBottom(0);
			cbase.setBorderWidthRight(0);
			cbase.setPaddingLeft(5);
			cbase.setFixedHeight(20);
			cbase.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			// column1 fills the middle column, under the base-amount header, and column2 fills the
			// right column, under the withheld-value header.
			PdfPCell cbase1 = new PdfPCell(new Paragraph (column1[0], FontFactory.getFont("ARIAL", 6)));
			cbase1.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase1.setBorderWidthLeft(2);
			cbase1.setBorderWidthTop(0);
			cbase1.setBorderWidthBottom(0);
			cbase1.setBorderWidthRight(2);
			cbase1.setFixedHeight(20);
			cbase1.setPaddingRight(15);
			cbase1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase2 = new PdfPCell(new Paragraph (column2[0], FontFactory.getFont("ARIAL", 6)));
			cbase2.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase2.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase2.setBorderWidthLeft(0);
			cbase2.setBorderWidthTop(0);
			cbase2.setBorderWidthBottom(0);
			cbase2.setBorderWidthRight(2);
			cbase2.setFixedHeight(20);
			cbase2.setPaddingRight(15);
			cbase2.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			
			PdfPCell cbase3 = new PdfPCell(new Paragraph("RENDIMIENTOS FINANCIEROS AHORROS (Art. 395 E.T)", FontFactory.getFont("ARIAL", 6)));
			cbase3.setBorderWidthLeft(2);
			cbase3.setBorderWidthTop(0);
			cbase3.setBorderWidthBottom(0);
			cbase3.setBorderWidthRight(0);
			cbase3.setPaddingLeft(5);
			cbase3.setPaddingRight(15);
			cbase3.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase4 = new PdfPCell(new Paragraph (column1[1], FontFactory.getFont("ARIAL", 7)));
			cbase4.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase4.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase4.setBorderWidthLeft(2);
			cbase4.setBorderWidthTop(0);
			cbase4.setBorderWidthBottom(0);
			cbase4.setBorderWidthRight(2);
			cbase4.setFixedHeight(20);
			cbase4.setPaddingRight(15);
			cbase4.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
				
			
			PdfPCell cbase5 = new PdfPCell(new Paragraph (column2[1], FontFactory.getFont("ARIAL", 7)));
			cbase5.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase5.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase5.setBorderWidthLeft(0);
			cbase5.setBorderWidthTop(0);
			cbase5.setBorderWidthBottom(0);
			cbase5.setBorderWidthRight(2);
			cbase5.setFixedHeight(20);
			cbase5.setPaddingRight(15);
			cbase5.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);

			
			// This row reads index 2. The rows that follow step the index by one each, in the same
			// order in which their cells are added below.
			PdfPCell cbase6 = new PdfPCell(new Paragraph("RENDIMIENTOS FINANCIEROS CDT´S (Arts. 397, 397-1 E.T)", FontFactory.getFont("ARIAL", 6)));
			cbase6.setBorderWidthLeft(2);
			cbase6.setBorderWidthTop(0);
			cbase6.setBorderWidthBottom(0);
			cbase6.setBorderWidthRight(0);
			cbase6.setPaddingLeft(5);
			cbase6.setFixedHeight(20);
			cbase6.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase7 = new PdfPCell(new Paragraph (column1[2], FontFactory.getFont("ARIAL", 7)));
			cbase7.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase7.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase7.setBorderWidthLeft(2);
			cbase7.setBorderWidthTop(0);
			cbase7.setBorderWidthBottom(0);
			cbase7.setBorderWidthRight(2);
			cbase7.setPaddingRight(15);
			cbase7.setFixedHeight(20);

			PdfPCell cbase8 = new PdfPCell(new Paragraph (column2[2], FontFactory.getFont("ARIAL", 7)));
			cbase8.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase8.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase8.setBorderWidthLeft(0);
			cbase8.setBorderWidthTop(0);
			cbase8.setBorderWidthBottom(0);
			cbase8.setBorderWidthRight(2);
			cbase8.setFixedHeight(20);
			cbase8.setPaddingRight(15);
			
			PdfPCell cbase9 = new PdfPCell(new Paragraph("RENDIMIENTOS FINANCIEROS OTROS (Art. 395 E.T)", FontFactory.getFont("ARIAL", 6)));
			cbase9.setBorderWidthLeft(2);
			cbase9.setBorderWidthTop(0);
			cbase9.setBorderWidthBottom(0);
			cbase9.setBorderWidthRight(0);
			cbase9.setPaddingLeft(5);
			cbase9.setFixedHeight(20);
			cbase9.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase10 = new PdfPCell(new Paragraph (column1[3], FontFactory.getFont("ARIAL", 7)));
			cbase10.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase10.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase10.setBorderWidthLeft(2);
			cbase10.setBorderWidthTop(0);
			cbase10.setBorderWidthBottom(0);
			cbase10.setBorderWidthRight(2);
			cbase10.setPaddingRight(15);
			cbase10.setFixedHeight(20);

			PdfPCell cbase11 = new PdfPCell(new Paragraph (column2[3], FontFactory.getFont("ARIAL", 7)));
			cbase11.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase11.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase11.setBorderWidthLeft(0);
			cbase11.setBorderWidthTop(0);
			cbase11.setBorderWidthBottom(0);
			cbase11.setBorderWidthRight(2);
			cbase11.setFixedHeight(20);
			cbase11.setPaddingRight(15);
				
			PdfPCell cbase12 = new PdfPCell(new Paragraph("HONORARIOS (Art. 392 E.T y Ley 1450 de 2011)", FontFactory.getFont("ARIAL", 6)));
			cbase12.setBorderWidthLeft(2);
			cbase12.setBorderWidthTop(0);
			cbase12.setBorderWidthBottom(0);
			cbase12.setBorderWidthRight(0);
			cbase12.setPaddingLeft(5);
			cbase12.setFixedHeight(20);
			cbase12.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase13 = new PdfPCell(new Paragraph (column1[4], FontFactory.getFont("ARIAL", 7)));
			cbase13.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase13.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase13.setBorderWidthLeft(2);
			cbase13.setBorderWidthTop(0);
			cbase13.setBorderWidthBottom(0);
			cbase13.setBorderWidthRight(2);
			cbase13.setPaddingRight(15);
			cbase13.setFixedHeight(20);

			PdfPCell cbase14 = new PdfPCell(new Paragraph (column2[4], FontFactory.getFont("ARIAL", 7)));
			cbase14.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase14.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase14.setBorderWidthLeft(0);
			cbase14.setBorderWidthTop(0);
			cbase14.setBorderWidthBottom(0);
			cbase14.setBorderWidthRight(2);
			cbase14.setFixedHeight(20);
			cbase14.setPaddingRight(15);			
			
			PdfPCell cbase15 = new PdfPCell(new Paragraph("COMISIONES (Art. 392 E.T y Ley 1450 de 2011)", FontFactory.getFont("ARIAL", 6)));
			cbase15.setBorderWidthLeft(2);
			cbase15.setBorderWidthTop(0);
			cbase15.setBorderWidthBottom(0);
			cbase15.setBorderWidthRight(0);
			cbase15.setPaddingLeft(5);
			cbase15.setFixedHeight(20);
			cbase15.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase16 = new PdfPCell(new Paragraph (column1[5], FontFactory.getFont("ARIAL", 7)));
			cbase16.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase16.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase16.setBorderWidthLeft(2);
			cbase16.setBorderWidthTop(0);
			cbase16.setBorderWidthBottom(0);
			cbase16.setBorderWidthRight(2);
			cbase16.setPaddingRight(15);
			cbase16.setFixedHeight(20);

			PdfPCell cbase17 = new PdfPCell(new Paragraph (column2[5], FontFactory.getFont("ARIAL", 7)));
			cbase17.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase17.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase17.setBorderWidthLeft(0);
			cbase17.setBorderWidthTop(0);
			cbase17.setBorderWidthBottom(0);
			cbase17.setBorderWidthRight(2);
			cbase17.setFixedHeight(20);
			cbase17.setPaddingRight(15);			
			
			PdfPCell cbase18 = new PdfPCell(new Paragraph("SERVICIOS (Art. 392 E.T y Ley 1450 de 2011)", FontFactory.getFont("ARIAL", 6)));
			cbase18.setBorderWidthLeft(2);
			cbase18.setBorderWidthTop(0);
			cbase18.setBorderWidthBottom(0);
			cbase18.setBorderWidthRight(0);
			cbase18.setPaddingLeft(5);
			cbase18.setFixedHeight(20);
			cbase18.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);

			PdfPCell cbase19 = new PdfPCell(new Paragraph (column1[6], FontFactory.getFont("ARIAL", 7)));
			cbase19.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase19.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase19.setBorderWidthLeft(2);
			cbase19.setBorderWidthTop(0);
			cbase19.setBorderWidthBottom(0);
			cbase19.setBorderWidthRight(2);
			cbase19.setPaddingRight(15);
			cbase19.setFixedHeight(20);

			PdfPCell cbase20 = new PdfPCell(new Paragraph (column2[6], FontFactory.getFont("ARIAL", 7)));
			cbase20.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase20.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase20.setBorderWidthLeft(0);
			cbase20.setBorderWidthTop(0);
			cbase20.setBorderWidthBottom(0);
			cbase20.setBorderWidthRight(2);
			cbase20.setFixedHeight(20);
			cbase20.setPaddingRight(15);
			cbase20.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);			
			
			PdfPCell cbase21 = new PdfPCell(new Paragraph("ARRENDAMIENTOS (MUEBLES E INMUEBLES) (Art. 392 E.T)", FontFactory.getFont("ARIAL", 6)));
			cbase21.setBorderWidthLeft(2);
			cbase21.setBorderWidthTop(0);
			cbase21.setBorderWidthBottom(0);
			cbase21.setBorderWidthRight(0);
			cbase21.setPaddingLeft(5);
			cbase21.setFixedHeight(20);
			cbase21.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase22 = new PdfPCell(new Paragraph (column1[7], FontFactory.getFont("ARIAL", 7)));
			cbase22.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase22.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase22.setBorderWidthLeft(2);
			cbase22.setBorderWidthTop(0);
			cbase22.setBorderWidthBottom(0);
			cbase22.setBorderWidthRight(2);
			cbase22.setPaddingRight(15);
			cbase22.setFixedHeight(20);

			PdfPCell cbase23 = new PdfPCell(new Paragraph (column2[7], FontFactory.getFont("ARIAL", 7)));
			cbase23.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase23.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase23.setBorderWidthLeft(0);
			cbase23.setBorderWidthTop(0);
			cbase23.setBorderWidthBottom(0);
			cbase23.setBorderWidthRight(2);
			cbase23.setFixedHeight(20);
			cbase23.setPaddingRight(15);			
						
			PdfPCell cbase24 = new PdfPCell(new Paragraph("LOTERÌAS, RIFAS, APUESTAS Y SIMILARES (Art. 404-1 E.T)", FontFactory.getFont("ARIAL", 6)));
			cbase24.setBorderWidthLeft(2);
			cbase24.setBorderWidthTop(0);
			cbase24.setBorderWidthBottom(0);
			cbase24.setBorderWidthRight(0);
			cbase24.setPaddingLeft(5);
			cbase24.setFixedHeight(20);
			cbase24.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase25 = new PdfPCell(new Paragraph (column1[8], FontFactory.getFont("ARIAL", 7)));
			cbase25.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase25.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase25.setBorderWidthLeft(2);
			cbase25.setBorderWidthTop(0);
			cbase25.setBorderWidthBottom(0);
			cbase25.setBorderWidthRight(2);
			cbase25.setPaddingRight(15);
			cbase25.setFixedHeight(20);

			PdfPCell cbase26 = new PdfPCell(new Paragraph (column2[8], FontFactory.getFont("ARIAL", 7)));
			cbase26.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase26.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase26.setBorderWidthLeft(0);
			cbase26.setBorderWidthTop(0);
			cbase26.setBorderWidthBottom(0);
			cbase26.setBorderWidthRight(2);
			cbase26.setFixedHeight(20);
			cbase26.setPaddingRight(15);	
			
			
			PdfPCell cbase27 = new PdfPCell(new Paragraph("COMPRAS (D.R 1512 de 1985 , Ley 1111 de 2006)", FontFactory.getFont("ARIAL", 6)));
			cbase27.setBorderWidthLeft(2);
			cbase27.setBorderWidthTop(0);
			cbase27.setBorderWidthBottom(0);
			cbase27.setBorderWidthRight(0);
			cbase27.setPaddingLeft(5);
			cbase27.setFixedHeight(20);
			cbase27.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase28 = new PdfPCell(new Paragraph (column1[9], FontFactory.getFont("ARIAL", 7)));
			cbase28.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase28.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase28.setBorderWidthLeft(2);
			cbase28.setBorderWidthTop(0);
			cbase28.setBorderWidthBottom(0);
			cbase28.setBorderWidthRight(2);
			cbase28.setPaddingRight(15);
			cbase28.setFixedHeight(20);

			PdfPCell cbase29 = new PdfPCell(new Paragraph (column2[9], FontFactory.getFont("ARIAL", 7)));
			cbase29.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase29.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase29.setBorderWidthLeft(0);
			cbase29.setBorderWidthTop(0);
			cbase29.setBorderWidthBottom(0);
			cbase29.setBorderWidthRight(2);
			cbase29.setFixedHeight(20);
			cbase29.setPaddingRight(15);			
			
			
			PdfPCell cbase30 = new PdfPCell(new Paragraph("INGRESOS PROV. DEL EXTERIOR EN MONEDA EXTRANJERA (Art. 401 E.T)", FontFactory.getFont("ARIAL", 6)));
			cbase30.setBorderWidthLeft(2);
			cbase30.setBorderWidthTop(0);
			cbase30.setBorderWidthBottom(0);
			cbase30.setBorderWidthRight(0);
			cbase30.setPaddingLeft(5);
			cbase30.setFixedHeight(20);
			cbase30.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase31 = new PdfPCell(new Paragraph (column1[10], FontFactory.getFont("ARIAL", 7)));
			cbase31.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase31.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase31.setBorderWidthLeft(2);
			cbase31.setBorderWidthTop(0);
			cbase31.setBorderWidthBottom(0);
			cbase31.setBorderWidthRight(2);
			cbase31.setPaddingRight(15);
			cbase31.setFixedHeight(20);

			PdfPCell cbase32 = new PdfPCell(new Paragraph (column2[10], FontFactory.getFont("ARIAL", 7)));
			cbase32.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase32.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase32.setBorderWidthLeft(0);
			cbase32.setBorderWidthTop(0);
			cbase32.setBorderWidthBottom(0);
			cbase32.setBorderWidthRight(2);
			cbase32.setFixedHeight(20);
			cbase32.setPaddingRight(15);
			
			PdfPCell cbase33 = new PdfPCell(new Paragraph("OTRAS RETENCIONES (Arts. 398, 401 E.T)", FontFactory.getFont("ARIAL", 6)));
			cbase33.setBorderWidthLeft(2);
			cbase33.setBorderWidthTop(0);
			cbase33.setBorderWidthBottom(0);
			cbase33.setBorderWidthRight(0);
			cbase33.setPaddingLeft(5);
			cbase33.setFixedHeight(20);
			cbase33.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase34 = new PdfPCell(new Paragraph (column1[11], FontFactory.getFont("ARIAL", 7)));
			cbase34.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase34.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase34.setBorderWidthLeft(2);
			cbase34.setBorderWidthTop(0);
			cbase34.setBorderWidthBottom(0);
			cbase34.setBorderWidthRight(2);
			cbase34.setPaddingRight(15);
			cbase34.setFixedHeight(20);

			PdfPCell cbase35 = new PdfPCell(new Paragraph (column2[11], FontFactory.getFont("ARIAL", 7)));
			cbase35.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase35.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase35.setBorderWidthLeft(0);
			cbase35.setBorderWidthTop(0);
			cbase35.setBorderWidthBottom(0);
			cbase35.setBorderWidthRight(2);
			cbase35.setFixedHeight(20);
			cbase35.setPaddingRight(15);
			
			// The last body row is the only one with a bottom border of 2, and it closes the box.
			// A row added after it would need this border moved onto it.
			PdfPCell cbase36 = new PdfPCell(new Paragraph("INGRESOS DE TARJETAS DÉBITO Y CRÉDITO (D.R. 406 DE 2001)", FontFactory.getFont("ARIAL", 6)));
			cbase36.setBorderWidthLeft(2);
			cbase36.setBorderWidthTop(0);
			cbase36.setBorderWidthBottom(2);
			cbase36.setBorderWidthRight(0);
			cbase36.setPaddingLeft(5);
			cbase36.setFixedHeight(20);
			cbase36.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell cbase37 = new PdfPCell(new Paragraph (column1[12], FontFactory.getFont("ARIAL", 7)));
			cbase37.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase37.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase37.setBorderWidthLeft(2);
			cbase37.setBorderWidthTop(0);
			cbase37.setBorderWidthBottom(2);
			cbase37.setBorderWidthRight(2);
			cbase37.setPaddingRight(15);
			cbase37.setFixedHeight(20);

			PdfPCell cbase38 = new PdfPCell(new Paragraph (column2[12], FontFactory.getFont("ARIAL", 7)));
			cbase38.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			cbase38.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cbase38.setBorderWidthLeft(0);
			cbase38.setBorderWidthTop(0);
			cbase38.setBorderWidthBottom(2);
			cbase38.setBorderWidthRight(2);
			cbase38.setFixedHeight(20);
			cbase38.setPaddingRight(15);
						
			// Cells enter the three-column table in reading order, and each three consecutive
			// calls form one row: cbase to cbase2 is row 0, through cbase36 to cbase38 as row 12.
			// Reordering these calls moves values into the wrong column or row.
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

			// With 3 header cells and 39 body cells, the table holds exactly 14 complete rows.
			documento.add(tcpt);
			
			//CREE
			documento.add(new Paragraph(" "));
			
			// The CREE section is a single boxed row with top and bottom borders of 2. It uses the
			// same shared-edge rule as the concept table and reads index 13 of both arrays.
			PdfPTable cree = new PdfPTable(3);
			cree.setWidths(Widths4);
			// No horizontal alignment is set, so this label keeps the cell default, left, unlike
			// the centered headers above.
			PdfPCell crpt = new PdfPCell(new Paragraph(" CREE (D.R. 862 de 2013)", FontFactory.getFont("ARIAL", 7,Font.BOLD)));
			crpt.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			crpt.setBorderWidthLeft(2);
			crpt.setBorderWidthTop(2);
			crpt.setBorderWidthBottom(2);
			crpt.setBorderWidthRight(0);
			crpt.setFixedHeight(20);
			
			PdfPCell crpt1 =  new PdfPCell(new Paragraph (column1[13], FontFactory.getFont("ARIAL", 6)));
			crpt1.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			crpt1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			crpt1.setFixedHeight(20);
			crpt1.setBorderWidthLeft(2);
			crpt1.setBorderWidthTop(2);
			crpt1.setBorderWidthBottom(2);
			crpt1.setBorderWidthRight(2);
			crpt1.setFixedHeight(20);
			crpt1.setPaddingRight(15);
			crpt1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			PdfPCell crpt2 =  new PdfPCell(new Paragraph (column2[13], FontFactory.getFont("ARIAL", 6)));
			crpt2.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			crpt2.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			crpt2.setFixedHeight(20);
			crpt2.setBorderWidthLeft(0);
			crpt2.setBorderWidthTop(2);
			crpt2.setBorderWidthBottom(2);
			crpt2.setBorderWidthRight(2);
			crpt2.setFixedHeight(20);
			crpt2.setPaddingRight(15);
			crpt2.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			
			cree.addCell(crpt);
			cree.addCell(crpt1);
			cree.addCell(crpt2);
			documento.add(cree);
	
			//Espacio entre tabla
			documento.add(new Paragraph(" "));
			
			
			//Parte final Certificador
			
			PdfPTable table10 = new PdfPTable(2);
			// Two-column label/value grid in a 40/60 split. Eight borderless cells with a fixed
			// height of 18 form four rows: city, issue date, delivery date and office. This table
			// is nested into the footer frame below rather than added to the document directly.
			float[] widths10 = { (float) 0.4, (float) 0.6 };
			table10.setWidths(widths10);
			
			
			PdfPCell t10_c1 = new PdfPCell(new Paragraph("CIUDAD:", FontFactory.getFont("arial",7)));
			t10_c1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			t10_c1.setFixedHeight(18);
			t10_c1.setBorderWidth(0);
			// Three points of top padding apply only to the first label, nudging it down within
			// its 18-point row.
			t10_c1.setPaddingTop(3);
			table10.addCell(t10_c1);
			
			PdfPCell t10_c2 = new PdfPCell(new Paragraph(" " + ciudad, FontFactory.getFont("arial",7, Font.BOLD)));
			t10_c2.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			t10_c2.setFixedHeight(18);
			t10_c2.setBorderWidth(0);
			table10.addCell(t10_c2);
			
			PdfPCell t10_c3 = new PdfPCell(new Paragraph("FECHA DE EXPEDICIÓN", FontFactory.getFont("arial",7)));
			t10_c3.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			t10_c3.setFixedHeight(18);
			t10_c3.setBorderWidth(0);
			table10.addCell(t10_c3);
			
			PdfPCell t10_c4 = new PdfPCell(new Paragraph(" " + fechaExpedicion, FontFactory.getFont("arial",7, Font.BOLD)));
			t10_c4.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			t10_c4.setFixedHeight(18);
			t10_c4.setBorderWidth(0);
			table10.addCell(t10_c4);
			
			PdfPCell t10_c5 = new PdfPCell(new Paragraph("FECHA DE ENTREGA", FontFactory.getFont("arial",7)));
			t10_c5.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			t10_c5.setFixedHeight(18);
			t10_c5.setBorderWidth(0);
			table10.addCell(t10_c5);
			
			PdfPCell t10_c6 = new PdfPCell(new Paragraph(" " + fechaEntrega, FontFactory.getFont("arial",7, Font.BOLD)));
			t10_c6.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			t10_c6.setFixedHeight(18);
			t10_c6.setBorderWidth(0);
			table10.addCell(t10_c6);
			
			PdfPCell t10_c7 = new PdfPCell(new Paragraph("OFICINA", FontFactory.getFont("arial",7)));
			t10_c7.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			t10_c7.setFixedHeight(18);
			t10_c7.setBorderWidth(0);
			table10.addCell(t10_c7);
			
			PdfPCell t10_c8 = new PdfPCell(new Paragraph(" " + oficina, FontFactory.getFont("arial",7, Font.BOLD)));
			t10_c8.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			t10_c8.setFixedHeight(18);
			t10_c8.setBorderWidth(0);
			table10.addCell(t10_c8);
			
			// One-column table holding the signature notice.
			PdfPTable table11 = new PdfPTable(1);
			
			
			// This cell has no fixed height, so it grows to fit the wrapped bold text. In the
			// footer frame, the row takes the height of its tallest cell.
			PdfPCell t11_c1 = new PdfPCell(new Paragraph("En virtud de lo establecido en el artículo 10 del D.R. 836 de 1991, este certificado no requiere Firma Autógrafa",FontFactory.getFont("arial",9,Font.BOLD)));
			t11_c1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			table11.addCell(t11_c1);
			
			// Outer footer frame: 10% for the rotated label, 50% for the label/value grid and 40%
			// for the notice.
			PdfPTable table12 = new PdfPTable(3);
			float[] widths12 = {(float) 0.1, (float) 0.5, (float) 0.4 };
			table12.setWidths(widths12);
			
			// Holds three short bold lines. Their leading spaces shift each line within the label
			// block.
			PdfPCell t12_c1 = new PdfPCell();

			
			Paragraph t12_p1 = new Paragraph("    DATOS OFICINA",FontFactory.getFont("arial",7,Font.BOLD));
			Paragraph t12_p2 = new Paragraph("      EMISORA DEL",FontFactory.getFont("arial",7,Font.BOLD));
			Paragraph t12_p3 = new Paragraph("      CERTIFICADO",FontFactory.getFont("arial",7,Font.BOLD));
			
			t12_c1.addElement(t12_p1);
			t12_c1.addElement(t12_p2);
			t12_c1.addElement(t12_p3);
			
			t12_c1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			t12_c1.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			t12_c1.setPaddingLeft(1);
			// A rotation of 90 turns the three-line label sideways, so it runs along the narrow
			// first column instead of wrapping across it.
			t12_c1.setRotation(90);
			t12_c1.setBorderWidth(2);
			table12.addCell(t12_c1);
			
			// Building a cell from a PdfPTable nests that table, and the outer 2-point border
			// frames it.
			PdfPCell t12_c2= new PdfPCell(table10);
			t12_c2.setBorderWidth(2);
			table12.addCell(t12_c2);
			
			PdfPCell t12_c3= new PdfPCell(table11);
			t12_c3.setBorderWidth(2);
			table12.addCell(t12_c3);
			
			// The last element of the page. It completes the frame's single row of three cells.
			documento.add(table12);
		
			//Fin parte final del certificador
			
			documento.close();
		
		}catch(DocumentException de){
			
			// A DocumentException can come from setWidths, from Image.getInstance or from any add.
			// A new OpImprimirCertificados instance receives the exception, and false tells the
			// caller the certificate was not produced. The finally block runs before the return
			// takes effect.
			OpImprimirCertificados seterr=new OpImprimirCertificados();
			
			seterr.setExecption(de);
			
			return false;
			
		} catch (IOException ioe) {
			
			// An IOException covers failing to open the output path (FileNotFoundException is a
			// subclass) and failing to read the logo file. It is reported the same way and returns
			// false.
			OpImprimirCertificados seterr=new OpImprimirCertificados();
			
			seterr.setExecption(ioe);
			
			return false;
			
		}finally{
			
			// This block runs on every path, including uncaught runtime exceptions, so the
			// document is closed even when layout stops midway. On the success path the document
			// was already closed inside the try. A document opened with no content cannot be
			// closed; its file is closed all the same.
			if(documento!=null){
				
				// A RuntimeException from close is caught and dropped. This keeps it from
				// replacing an exception already in flight or the return value chosen above.
				try {
					documento.close();
				} catch (RuntimeException e) {
				}
				
			}
			// The stream is closed after the document. Closeable specifies that closing an already
			// closed stream has no effect, and an IOException here is ignored, so the result
			// decided earlier stands.
			if (salida != null) try { salida.close(); } catch (IOException e) { }
		
		}
	
		// Reached only when the try block completed. An uncaught runtime exception leaves the
		// method after finally, without returning a value.
		return true;
	
	}
}

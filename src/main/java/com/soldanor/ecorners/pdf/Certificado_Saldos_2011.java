/*
 * Builds a PDF certificate of account balances, yields and loan interest for one holder and writes
 * it to a file under the configured PDF folder. generarCertificado reads two folder paths from
 * LectorPropiedades and opens an A4 document on a file stream. It then adds blocks from top to
 * bottom: the logo, the form number, the identification band, the deposits band, the credits band,
 * a footer with city, office address and signature text, a marker line, and finally a signature
 * image at fixed page coordinates. The saldos and rendimientos arrays are read by position from
 * index 0 to 8, and each entry is printed exactly as given. PDF library errors and file access
 * errors are handed to a new OpImprimirCertificados and turn into a false result.
 */
package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.soldanor.ecorners.propiedades.LectorPropiedades;
import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The class has no fields, so each call to generarCertificado builds its own document, tables and
 * stream from local variables only.
 */
public class Certificado_Saldos_2011 {

		public static void main(String[] args) {
	            
		  }
		 
		    /**
		     * Writes the certificate to RUTA_PDF + nombreArchivo + ".pdf" and returns true once
		     * the document has been closed. The body reads indices 0 to 8 of saldos and
		     * rendimientos, so both arrays need at least 9 entries; nombres and identificaciones
		     * need at least one. A shorter array throws ArrayIndexOutOfBoundsException, which no
		     * catch here matches, so it leaves the method after the finally block has closed the
		     * stream. Example: with nombreArchivo "cert01" and RUTA_PDF "/out/", the file is
		     * "/out/cert01.pdf". FileOutputStream opens the file without append, so an existing
		     * file of that name is overwritten.
		     */
		    public static boolean generarCertificado(String nombreArchivo,
					    			  String[] saldos,
					    			  String[] rendimientos,
					    			  String anoGrabable,
					    			  String[] nombres,
					    			  String[] identificaciones,
					    			  String ANOGRAVA,
					    			  String ciudad,
					    			  String dirRetenedor,
					    			  String anoGrabable2) {

			    // Creates an A4 page with left and right margins of 5 points, a top margin of 70
			    // points and no bottom margin. Flowing content therefore starts 70 points below
			    // the top edge and may run to the bottom edge.
			    Document documento = new Document(PageSize.A4, 5, 5, 70, 0);


				// Declared outside the try so that the finally block can reach it. If the
				// FileOutputStream constructor fails, salida stays null and the finally block
				// skips the close.
				FileOutputStream salida = null;
				try{
					
					// Both configured paths are used as plain string prefixes, so each value must
					// end with a path separator for the appended file names to land inside the
					// folder. In the writer call below, salida is assigned while the call's
					// arguments are evaluated, before getInstance runs. Even if getInstance
					// throws, the stream is already held and is closed in finally.
					String rutaImages = LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");
					//setup the route for the pdf file
					String ruta = LectorPropiedades.cargarPropiedad("RUTA_PDF")+nombreArchivo+".pdf";

					//instance the pdf writter
					PdfWriter.getInstance(documento,salida = new FileOutputStream(ruta));
					// Must run after the writer is attached and before any add call, because iText
					// refuses content added to a document that is not yet open.
					documento.open();



					// The logo is loaded from the images folder. A missing file raises an
					// IOException, which the catch below turns into a false result before any
					// certificate content is finished.
					Image image = Image.getInstance(rutaImages+"BBVA2.jpg");
					image.setAlignment(Image.ALIGN_CENTER);
					// scaleToFit keeps the aspect ratio, so the logo ends up at most 500 points
					// wide and 100 points high. For example, a 1000 x 100 source becomes 500 x 50.
					image.scaleToFit(500, 100);
					documento.add(image);


					// table holding the form number aligned to the right
					PdfPTable tb = new PdfPTable(1);


					// A one-column table whose only job is to right-align the small grey form
					// number above the identification band. The cell border is white, so its frame
					// is invisible on white paper.
					Paragraph parrafo = new Paragraph("FORMA 2390509",FontFactory.getFont("arial",6,Font.NORMAL,Color.GRAY));
					parrafo.setAlignment(Paragraph.ALIGN_RIGHT);

					PdfPCell ctb = new PdfPCell();
					ctb.setBorderColor(Color.WHITE);
					ctb.addElement(parrafo);

					tb.addCell(ctb);


					//add block 1 to pdf document

					documento.add(tb);

					// Inner two-column table for the identification fields. Every cell added to it
					// spans both columns, so each field takes a full row, in this order: office,
					// name, id, tax year.
					PdfPTable table = new PdfPTable(2);
					
					// Each field pairs a 6 point label with a 9 point bold value inside one cell,
					// and addElement stacks them in the order they are added.
					Paragraph texto1 = new Paragraph("OFICINA O DEPENDENCIA",FontFactory.getFont("arial",6));
					// String concatenation turns a null dirRetenedor into the text "null" instead
					// of throwing.
					Paragraph texto2 = new Paragraph(""+dirRetenedor,FontFactory.getFont("arial",9,Font.BOLD));
					
					PdfPCell celda1 = new PdfPCell();
					// Colspan 2 fills a whole row of the two-column table. Without it, each field
					// would take half a row and two fields would share one row.
					celda1.setColspan(2);
					celda1.setPaddingLeft(5);
					
					celda1.addElement(texto1);
					celda1.addElement(texto2);
					
					table.addCell(celda1);
					
					Paragraph texto3 = new Paragraph("NOMBRE O RAZÓN SOCIAL",FontFactory.getFont("arial",6));
					// Only the first name and the first identification are printed. Any further
					// entries in these arrays are ignored.
					Paragraph texto4 = new Paragraph(nombres[0],FontFactory.getFont("arial",9,Font.BOLD));
					
					PdfPCell celda2 = new PdfPCell();
					celda2.setColspan(2);
					celda2.setPaddingLeft(5);
					celda2.addElement(texto3);
					celda2.addElement(texto4);
					
					table.addCell(celda2);
					
					Paragraph texto5 = new Paragraph("NIT O C.C.-D.V.",FontFactory.getFont("arial",6));
					Paragraph texto6 = new Paragraph(identificaciones[0],FontFactory.getFont("arial",9,Font.BOLD));
					PdfPCell celda3 = new PdfPCell();
					celda3.setColspan(2);
					celda3.setPaddingLeft(5);
					celda3.addElement(texto5);
					celda3.addElement(texto6);
					
					table.addCell(celda3);
					
					
					
					// A small fixed box for the tax year. setLockedWidth makes the 30 point total
					// width hold regardless of the width of the cell that encloses it.
					PdfPTable año = new PdfPTable(1);
					año.setTotalWidth(30);
					año.setLockedWidth(true);
					
					// The "" + prefix turns a null year into the text "null" instead of throwing.
					Paragraph par = new Paragraph(""+anoGrabable,FontFactory.getFont("arial",8,Font.BOLD));
					PdfPCell cel = new PdfPCell(par);
					// A minimum height of 15 points keeps the year box from shrinking to the
					// height of the text. The box can still grow if the text needs more room.
					cel.setMinimumHeight(15);
					cel.setHorizontalAlignment(Cell.ALIGN_CENTER);
					cel.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cel.setBackgroundColor(Color.white);
					
					año.addCell(cel);
					
					
					
					Paragraph texto7 = new Paragraph("POR EL AÑO GRAVABLE TERMINADO EL 31 DE DICIEMBRE",FontFactory.getFont("arial",6));
					PdfPCell celda4 = new PdfPCell();
					celda4.setColspan(2);
					celda4.setPaddingLeft(5);
					celda4.addElement(texto7);
					// The year box is added after the label inside the same cell, so it appears
					// below the label text.
					celda4.addElement(año);
					
					table.addCell(celda4);
					
					
					// Outer identification band, with a narrow column for the rotated title and a
					// wide column for the field table. iText's default table width is 80 percent
					// of the 585 point text width (595 minus the 5 + 5 margins), which is 468
					// points. The 0.06 / 0.94 split then gives about 28 and 440 points.
					PdfPTable tabla = new PdfPTable(2);
					
					float[] widths = { 0.06f, 0.94f };				
					tabla.setWidths(widths);
				
					Paragraph parrafo1 = new Paragraph("DATOS DE IDENTIFICACIÓN",FontFactory.getFont("arial",7,Font.BOLD));
					
					PdfPCell cell = new PdfPCell(parrafo1);
					cell.setHorizontalAlignment(Cell.ALIGN_CENTER);
					cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					// The grey 216,216,216 background marks a band title. The deposits and credits
					// titles use the same grey, so the three bands match.
					cell.setBackgroundColor(new Color(216, 216, 216));
					cell.setBorderColor(Color.BLACK);
					cell.setMinimumHeight(10);
					cell.setPaddingLeft(1);
					// Rotating by 90 degrees makes the title run vertically so it fits the 6
					// percent column. The row is as tall as the taller of this cell and the field
					// table beside it.
					cell.setRotation(90);
					
					tabla.addCell(cell);
				
					PdfPCell cell1 = new PdfPCell(table);
					cell1.setBorderColor(Color.WHITE);
					// Only the top and bottom borders are enabled, and they are drawn white. The
					// visible frames in this band therefore come from the inner field cells.
					cell1.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
					cell1.setHorizontalAlignment(Cell.ALIGN_LEFT);
					cell1.setPaddingLeft(5);
					
					tabla.addCell(cell1);
				
					documento.add(tabla);
				
					// A paragraph holding a single space adds one blank line of vertical spacing
					// between the bands.
					documento.add(new Paragraph(" "));
					
					// Three-column grid for deposits. It holds a heading row (blank, SALDO,
					// RENDIMIENTOS FINANCIEROS PAGADOS), then one row per product with its label,
					// saldos[i] and rendimientos[i] for i = 0, 1, 2. After those come the
					// percentage row, which uses index 3, and a footnote row.
					PdfPTable tabla3 = new PdfPTable(3);
					
					
					// Empty heading cell above the label column. PdfPTable fills cells left to
					// right, so this placeholder keeps SALDO and the yield heading over their
					// value columns.
					PdfPCell tbc1 = new PdfPCell();
					tbc1.setBorderColor(Color.WHITE);
					tbc1.setPaddingBottom(5);
					Paragraph tbp1 = new Paragraph(" ");
					tbc1.addElement(tbp1);
					tabla3.addCell(tbc1);
					
					PdfPCell tbc2 = new PdfPCell();
					tbc2.setBorderColor(Color.WHITE);
					tbc2.setPaddingBottom(5);
					Paragraph tbp2 = new Paragraph("SALDO",FontFactory.getFont("arial",7));
					tbp2.setAlignment(Paragraph.ALIGN_CENTER);
					tbc2.addElement(tbp2);
					tabla3.addCell(tbc2);
					
					PdfPCell tbc3 = new PdfPCell();
					tbc3.setBorderColor(Color.WHITE);
					tbc3.setPaddingBottom(5);
					
					Paragraph tbp3 = new Paragraph("RENDIMIENTOS FINANCIEROS",FontFactory.getFont("arial",7));
					tbp3.setAlignment(Paragraph.ALIGN_CENTER);
					tbc3.addElement(tbp3);
					
					Paragraph tbp4 = new Paragraph("PAGADOS",FontFactory.getFont("arial",7));
					tbp4.setAlignment(Paragraph.ALIGN_CENTER);
					tbc3.addElement(tbp4);
					
					tabla3.addCell(tbc3);
					// Each value sits in its own one-cell table locked to 120 points, which gives
					// equal framed boxes inside the white-bordered grid cells. All three boxes of
					// a row are built first, then wrapped and added in label, saldo, yield order.
					PdfPTable one1 = new PdfPTable(1);
					one1.setTotalWidth(120);
					one1.setLockedWidth(true);
					Paragraph onep1 = new Paragraph("CUENTAS CORRIENTES",FontFactory.getFont("arial",7,Font.BOLD));
					// No horizontal alignment is set for label boxes, so the category name sits at
					// the left of its box. The value boxes are right-aligned.
					PdfPCell onec1 = new PdfPCell(onep1);
					onec1.setMinimumHeight(15);
					onec1.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					onec1.setBackgroundColor(Color.white);
					
					one1.addCell(onec1);
					
					PdfPTable one2 = new PdfPTable(1);
					one2.setTotalWidth(120);
					one2.setLockedWidth(true);
					// The saldo string is printed exactly as passed, right-aligned with 3 points
					// of right padding. For example, "1.250.000,00" appears unchanged, because
					// this method does no number parsing or formatting.
					Paragraph onep2 = new Paragraph(saldos[0],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell onec2 = new PdfPCell(onep2);
					onec2.setMinimumHeight(15);
					onec2.setPaddingRight(3);
					onec2.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					onec2.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					onec2.setBackgroundColor(Color.white);
					
					one2.addCell(onec2);
					
					PdfPTable one3 = new PdfPTable(1);
					one3.setTotalWidth(120);
					one3.setLockedWidth(true);
					Paragraph onep3 = new Paragraph(rendimientos[0],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell onec3 = new PdfPCell(onep3);
					onec3.setMinimumHeight(15);
					onec3.setPaddingRight(3);
					onec3.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					onec3.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					onec3.setBackgroundColor(Color.white);
					
					one3.addCell(onec3);
					
					// A padding of 3 on the wrapping cell keeps a gap between neighbouring boxes.
					// The order of these addCell calls decides the columns, so swapping any two
					// would put a value under the wrong heading.
					PdfPCell tbc5 = new PdfPCell(one1);
					tbc5.setBorderColor(Color.WHITE);
					tbc5.setPadding(3);
					tabla3.addCell(tbc5);
					
					
					PdfPCell tbc6 = new PdfPCell(one2);
					tbc6.setBorderColor(Color.WHITE);
					tbc6.setPadding(3);
					tabla3.addCell(tbc6);
					
					PdfPCell tbc7 = new PdfPCell(one3);
					tbc7.setBorderColor(Color.WHITE);
					tbc7.setPadding(3);
					tabla3.addCell(tbc7);
					
					PdfPTable two1 = new PdfPTable(1);
					two1.setTotalWidth(120);
					two1.setLockedWidth(true);
					// The asterisk links this row to the footnote that starts with "*" at the end
					// of the grid.
					Paragraph twop1 = new Paragraph("CUENTAS DE AHORROS*",FontFactory.getFont("arial",7,Font.BOLD));
					PdfPCell twoc1 = new PdfPCell(twop1);
					twoc1.setMinimumHeight(15);
					twoc1.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					twoc1.setBackgroundColor(Color.white);
					
					two1.addCell(twoc1);
					
					PdfPTable two2 = new PdfPTable(1);
					two2.setTotalWidth(120);
					two2.setLockedWidth(true);
					// Index 1 of both arrays belongs to the second product row. The caller must
					// supply the entries in this fixed positional order, because nothing here
					// matches them by name.
					Paragraph twop2 = new Paragraph(saldos[1],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell twoc2 = new PdfPCell(twop2);
					twoc2.setMinimumHeight(15);
					twoc2.setPaddingRight(3);
					twoc2.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					twoc2.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					twoc2.setBackgroundColor(Color.white);
					
					two2.addCell(twoc2);
					
					PdfPTable two3 = new PdfPTable(1);
					two3.setTotalWidth(120);
					two3.setLockedWidth(true);
					Paragraph twop3 = new Paragraph(rendimientos[1],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell twoc3 = new PdfPCell(twop3);
					twoc3.setMinimumHeight(15);
					twoc3.setPaddingRight(3);
					twoc3.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					twoc3.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					twoc3.setBackgroundColor(Color.white);
					
					two3.addCell(twoc3);
					
					
					PdfPCell tbc8 = new PdfPCell(two1);
					tbc8.setBorderColor(Color.WHITE);
					tbc8.setPadding(3);
					tabla3.addCell(tbc8);
					
					
					PdfPCell tbc9 = new PdfPCell(two2);
					tbc9.setBorderColor(Color.WHITE);
					tbc9.setPadding(3);
					
					tabla3.addCell(tbc9);
					
					PdfPCell tbc10 = new PdfPCell(two3);
					tbc10.setBorderColor(Color.WHITE);
					tbc10.setPadding(3);
					tabla3.addCell(tbc10);
					
					PdfPTable three1 = new PdfPTable(1);
					three1.setTotalWidth(120);
					three1.setLockedWidth(true);
					Paragraph threep1 = new Paragraph("CDT'S - CDAT'S",FontFactory.getFont("arial",7,Font.BOLD));
					PdfPCell threec1 = new PdfPCell(threep1);
					threec1.setMinimumHeight(15);
					threec1.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					threec1.setBackgroundColor(Color.white);
					
					three1.addCell(threec1);
					
					PdfPTable three2 = new PdfPTable(1);
					three2.setTotalWidth(120);
					three2.setLockedWidth(true);
					Paragraph threep2 = new Paragraph(saldos[2],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell threec2 = new PdfPCell(threep2);
					threec2.setMinimumHeight(15);
					threec2.setPaddingRight(3);
					threec2.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					threec2.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					threec2.setBackgroundColor(Color.white);
					
					three2.addCell(threec2);
					
					PdfPTable three3 = new PdfPTable(1);
					three3.setTotalWidth(120);
					three3.setLockedWidth(true);
					Paragraph threep3 = new Paragraph(rendimientos[2],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell threec3 = new PdfPCell(threep3);
					threec3.setMinimumHeight(15);
					threec3.setPaddingRight(3);
					threec3.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					threec3.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					threec3.setBackgroundColor(Color.white);
					
					three3.addCell(threec3);
					
					
					PdfPCell tbc11 = new PdfPCell(three1);
					tbc11.setBorderColor(Color.WHITE);
					tbc11.setPadding(3);					
					tabla3.addCell(tbc11);
					
					
					PdfPCell tbc12 = new PdfPCell(three2);
					tbc12.setBorderColor(Color.WHITE);
					tbc12.setPadding(3);					
					tabla3.addCell(tbc12);
					
					PdfPCell tbc13 = new PdfPCell(three3);
					tbc13.setBorderColor(Color.WHITE);
					tbc13.setPadding(3);
					
					tabla3.addCell(tbc13);
					
					
					// A narrower 50 point box for saldos[3], placed beside the two-line text in
					// the 25 percent column of a nested two-column table.
					PdfPTable four2 = new PdfPTable(1);
					four2.setTotalWidth(50);
					four2.setLockedWidth(true);
					Paragraph fourp2 = new Paragraph(saldos[3],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell fourc2 = new PdfPCell(fourp2);
					fourc2.setMinimumHeight(15);
					fourc2.setPaddingRight(3);
					fourc2.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					fourc2.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					fourc2.setBackgroundColor(Color.white);
					
					four2.addCell(fourc2);
					
					
					// Places the text and the percentage box side by side, with 75 and 25 percent
					// of this nested table's width.
					PdfPTable four1 = new PdfPTable(2);
					float[] widths3 = { 0.75f, 0.25f };				
					four1.setWidths(widths3);
					
					Paragraph fourp1 = new Paragraph("PORCENTAJE Y VALOR NO CONSTITUTIVO",FontFactory.getFont("arial",7));
					Paragraph fourp1a = new Paragraph("DE RENTA NI GANANCIA OCASIONAL",FontFactory.getFont("arial",7));
					PdfPCell fourc1 = new PdfPCell();
					fourc1.setBorderColor(Color.WHITE);
					fourc1.addElement(fourp1);
					fourc1.addElement(fourp1a);
					fourc1.setPaddingLeft(10);
					fourc1.setMinimumHeight(15);
					fourc1.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					
					four1.addCell(fourc1);
					
					PdfPCell fourc1a = new PdfPCell();
					fourc1a.addElement(four2);
					fourc1a.setPadding(5);
					fourc1a.setMinimumHeight(15);
					fourc1a.setBorderColor(Color.WHITE);
					four1.addCell(fourc1a);
					
					// rendimientos[3] gets a 120 point box with no right padding. It is wrapped
					// twice (four3a inside fourc3 inside four3) so it can be added as a grid cell
					// with 5 points of padding around it.
					PdfPTable four3a = new PdfPTable(1);
					four3a.setTotalWidth(120);
					four3a.setLockedWidth(true);
					
					Paragraph fourp3a = new Paragraph(rendimientos[3],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell fourc3a = new PdfPCell(fourp3a);
					fourc3a.setMinimumHeight(15);					
					fourc3a.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					fourc3a.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					fourc3a.setBackgroundColor(Color.white);
					
					four3a.addCell(fourc3a);

					PdfPTable four3 = new PdfPTable(1);		
					
					PdfPCell fourc3 = new PdfPCell();
					fourc3.addElement(four3a);
					fourc3.setPadding(5);
					fourc3.setMinimumHeight(15);
					fourc3.setBorderColor(Color.WHITE);
					four3.addCell(fourc3);
					
					
					
					// Spans two grid columns and adds 8 points of top padding, which separates
					// this row from the product rows above.
					PdfPCell tbc14 = new PdfPCell(four1);
					tbc14.setPaddingTop(8);
					tbc14.setBorderColor(Color.WHITE);
					tbc14.setColspan(2);
					tabla3.addCell(tbc14);
					
					PdfPCell tbc15 = new PdfPCell(four3);
					tbc15.setPaddingTop(8);
					tbc15.setBorderColor(Color.WHITE);
					tbc15.setColspan(2);
					tabla3.addCell(tbc15);
					
					// The footnote spans all three columns, so it runs under the whole deposit
					// grid.
					PdfPCell tbc16 = new PdfPCell(new Paragraph("* Este certificado no incluye saldo ni rendimientos de cuenta AFC. A partir de 2005 ver certificado independiente",FontFactory.getFont("arial",6)));
					tbc16.setColspan(3);tbc16.setMinimumHeight(15);tbc16.setPaddingLeft(10);tbc16.setPaddingTop(10);tbc16.setPaddingBottom(10);					
					tbc16.setBorderColor(Color.WHITE);
					tabla3.addCell(tbc16);
					
					
					// Outer deposits band with three columns: the rotated title, a 1 percent
					// spacer and the grid. Of 468 points, that is about 28, 5 and 435.
					PdfPTable tabla2 = new PdfPTable(3);
					float[] widths2 = { 0.06f,0.01f, 0.93f };				
					tabla2.setWidths(widths2);
				
					Paragraph parrafo2 = new Paragraph("DEPÓSITOS",FontFactory.getFont("arial",8,Font.BOLD));
					
					PdfPCell cell2 = new PdfPCell(parrafo2);
					cell2.setHorizontalAlignment(Cell.ALIGN_CENTER);
					cell2.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell2.setBackgroundColor(new Color(216, 216, 216));
					cell2.setBorderColor(Color.BLACK);
					cell2.setMinimumHeight(10);
					cell2.setPaddingLeft(1);
					cell2.setRotation(90);
					
					tabla2.addCell(cell2);
				
					// Spacer cell with only top and bottom borders, drawn white, so a thin blank
					// strip separates the grey title from the grid's frame.
					PdfPCell cell0 = new PdfPCell(new Paragraph(" "));
					cell0.setBorderColor(Color.WHITE);
					cell0.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
					
					tabla2.addCell(cell0);
					
					// Unlike cell1 in the identification band, this wrapping cell keeps its
					// default black border, which frames the whole deposits grid.
					PdfPCell cell3 = new PdfPCell(tabla3);
					cell3.setPadding(1);
					cell3.setHorizontalAlignment(Cell.ALIGN_LEFT);
				
					tabla2.addCell(cell3);
				
					documento.add(tabla2);
				
					// A 3 point font makes this spacer line much shorter than the blank paragraph
					// after the identification band, which uses iText's 12 point default.
					documento.add(new Paragraph(" ",FontFactory.getFont("arial",3)));
					
					// Credits grid, built the same way as the deposits grid: a heading row, rows
					// for indices 4 to 7, a percentage row using index 8, and two numbered notes.
					// Here the third column holds interest charged in favour of the bank instead
					// of paid yields.
					PdfPTable tabla4 = new PdfPTable(3);
					
					
					PdfPCell tc1 = new PdfPCell();
					tc1.setBorderColor(Color.WHITE);
					tc1.setPaddingBottom(5);
					Paragraph tp1 = new Paragraph(" ");
					tc1.addElement(tp1);
					tabla4.addCell(tc1);
					
					PdfPCell tc2 = new PdfPCell();
					tc2.setBorderColor(Color.WHITE);
					tc2.setPaddingBottom(5);
					Paragraph tp2 = new Paragraph("SALDO",FontFactory.getFont("arial",7));
					tp2.setAlignment(Paragraph.ALIGN_CENTER);
					tc2.addElement(tp2);
					tabla4.addCell(tc2);
					
					PdfPCell tc3 = new PdfPCell();
					tc3.setBorderColor(Color.WHITE);
					tc3.setPaddingBottom(5);
					
					Paragraph tp3 = new Paragraph("INTERESES CAUSADOS",FontFactory.getFont("arial",7));
					tp3.setAlignment(Paragraph.ALIGN_CENTER);
					tc3.addElement(tp3);
					
					Paragraph tp4 = new Paragraph("A FAVOR DEL BANCO",FontFactory.getFont("arial",7));
					tp4.setAlignment(Paragraph.ALIGN_CENTER);
					tc3.addElement(tp4);
					
					tabla4.addCell(tc3);
					PdfPTable five1 = new PdfPTable(1);
					five1.setTotalWidth(120);
					five1.setLockedWidth(true);
					Paragraph fivep1 = new Paragraph("OTROS PRÉSTAMOS MON. NAL.",FontFactory.getFont("arial",7,Font.BOLD));
					PdfPCell fivec1 = new PdfPCell(fivep1);
					fivec1.setMinimumHeight(15);
					fivec1.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					fivec1.setBackgroundColor(Color.white);
					
					five1.addCell(fivec1);
					
					PdfPTable five2 = new PdfPTable(1);
					five2.setTotalWidth(120);
					five2.setLockedWidth(true);
					// Index 4 starts the credit entries. The saldos and rendimientos arrays
					// continue one shared positional sequence across both bands, so the two arrays
					// must line up entry for entry.
					Paragraph fivep2 = new Paragraph(saldos[4],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell fivec2 = new PdfPCell(fivep2);
					fivec2.setMinimumHeight(15);
					fivec2.setPaddingRight(3);
					fivec2.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					fivec2.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					fivec2.setBackgroundColor(Color.white);
					
					five2.addCell(fivec2);
					
					PdfPTable five3 = new PdfPTable(1);
					five3.setTotalWidth(120);
					five3.setLockedWidth(true);
					Paragraph fivep3 = new Paragraph(rendimientos[4],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell fivec3 = new PdfPCell(fivep3);
					fivec3.setMinimumHeight(15);
					fivec3.setPaddingRight(3);
					fivec3.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					fivec3.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					fivec3.setBackgroundColor(Color.white);
					
					five3.addCell(fivec3);
					
					PdfPCell tc5 = new PdfPCell(five1);
					tc5.setBorderColor(Color.WHITE);
					tc5.setPadding(3);
					tabla4.addCell(tc5);
					
					
					PdfPCell tc6 = new PdfPCell(five2);
					tc6.setBorderColor(Color.WHITE);
					tc6.setPadding(3);
					tabla4.addCell(tc6);
					
					PdfPCell tc7 = new PdfPCell(five3);
					tc7.setBorderColor(Color.WHITE);
					tc7.setPadding(3);
					tabla4.addCell(tc7);
					
					PdfPTable six1 = new PdfPTable(1);
					six1.setTotalWidth(120);
					six1.setLockedWidth(true);
					Paragraph sixp1 = new Paragraph("TARJETAS DE CRÉDITO",FontFactory.getFont("arial",7,Font.BOLD));
					PdfPCell sixc1 = new PdfPCell(sixp1);
					sixc1.setMinimumHeight(15);
					sixc1.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					sixc1.setBackgroundColor(Color.white);
					
					six1.addCell(sixc1);
					
					PdfPTable six2 = new PdfPTable(1);
					six2.setTotalWidth(120);
					six2.setLockedWidth(true);
					Paragraph sixp2 = new Paragraph(saldos[5],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell sixc2 = new PdfPCell(sixp2);
					sixc2.setMinimumHeight(15);
					sixc2.setPaddingRight(3);
					sixc2.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					sixc2.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					sixc2.setBackgroundColor(Color.white);
					
					six2.addCell(sixc2);
					
					PdfPTable six3 = new PdfPTable(1);
					six3.setTotalWidth(120);
					six3.setLockedWidth(true);
					
					Paragraph sixp3 = new Paragraph(rendimientos[5],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell sixc3 = new PdfPCell(sixp3);
					sixc3.setMinimumHeight(15);
					sixc3.setPaddingRight(3);
					sixc3.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					sixc3.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					sixc3.setBackgroundColor(Color.white);
					
					six3.addCell(sixc3);
					
					PdfPCell tc8 = new PdfPCell(six1);
					tc8.setBorderColor(Color.WHITE);
					tc8.setPadding(3);
					tabla4.addCell(tc8);
					
					PdfPCell tc9 = new PdfPCell(six2);
					tc9.setBorderColor(Color.WHITE);
					tc9.setPadding(3);
					tabla4.addCell(tc9);
					
					PdfPCell tc10 = new PdfPCell(six3);
					tc10.setBorderColor(Color.WHITE);
					tc10.setPadding(3);
					tabla4.addCell(tc10);
					
					
					PdfPTable seven1 = new PdfPTable(1);
					seven1.setTotalWidth(120);
					seven1.setLockedWidth(true);
					Paragraph sevenp1 = new Paragraph("SOBREGIROS",FontFactory.getFont("arial",7,Font.BOLD));
					PdfPCell sevenc1 = new PdfPCell(sevenp1);
					sevenc1.setMinimumHeight(15);
					sevenc1.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					sevenc1.setBackgroundColor(Color.white);
					
					seven1.addCell(sevenc1);
					
					PdfPTable seven2 = new PdfPTable(1);
					seven2.setTotalWidth(120);
					seven2.setLockedWidth(true);
					Paragraph sevenp2 = new Paragraph(saldos[6],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell sevenc2 = new PdfPCell(sevenp2);
					sevenc2.setMinimumHeight(15);
					sevenc2.setPaddingRight(3);
					sevenc2.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					sevenc2.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					sevenc2.setBackgroundColor(Color.white);
					
					seven2.addCell(sevenc2);
					
					PdfPTable seven3 = new PdfPTable(1);
					seven3.setTotalWidth(120);
					seven3.setLockedWidth(true);
					Paragraph sevenp3 = new Paragraph(rendimientos[6],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell sevenc3 = new PdfPCell(sevenp3);
					sevenc3.setMinimumHeight(15);
					sevenc3.setPaddingRight(3);
					sevenc3.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					sevenc3.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					sevenc3.setBackgroundColor(Color.white);
					
					seven3.addCell(sevenc3);
					
					
					PdfPCell tc11 = new PdfPCell(seven1);
					tc11.setBorderColor(Color.WHITE);
					tc11.setPadding(3);
					tabla4.addCell(tc11);
					
					
					PdfPCell tc12 = new PdfPCell(seven2);
					tc12.setBorderColor(Color.WHITE);
					tc12.setPadding(3);
					tabla4.addCell(tc12);
					
					PdfPCell tc13 = new PdfPCell(seven3);
					tc13.setBorderColor(Color.WHITE);
					tc13.setPadding(3);
					tabla4.addCell(tc13);
					
					PdfPTable eight1 = new PdfPTable(1);
					eight1.setTotalWidth(120);
					eight1.setLockedWidth(true);
					Paragraph eightp1 = new Paragraph("PRÉSTAMOS EN MONEDA EXT.",FontFactory.getFont("arial",7,Font.BOLD));
					PdfPCell eightc1 = new PdfPCell(eightp1);
					eightc1.setMinimumHeight(15);
					eightc1.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					eightc1.setBackgroundColor(Color.white);
					
					eight1.addCell(eightc1);
					
					PdfPTable eight2 = new PdfPTable(1);
					eight2.setTotalWidth(120);
					eight2.setLockedWidth(true);
					Paragraph eightp2 = new Paragraph(saldos[7],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell eightc2 = new PdfPCell(eightp2);
					eightc2.setMinimumHeight(15);
					eightc2.setPaddingRight(3);
					eightc2.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					eightc2.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					eightc2.setBackgroundColor(Color.white);
					
					eight2.addCell(eightc2);
					
					PdfPTable eight3 = new PdfPTable(1);
					eight3.setTotalWidth(120);
					eight3.setLockedWidth(true);
					Paragraph eightp3 = new Paragraph(rendimientos[7],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell eightc3 = new PdfPCell(eightp3);
					eightc3.setMinimumHeight(15);
					eightc3.setPaddingRight(3);
					eightc3.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					eightc3.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					eightc3.setBackgroundColor(Color.white);
					
					eight3.addCell(eightc3);
		
					
					PdfPCell tc14 = new PdfPCell(eight1);
					tc14.setBorderColor(Color.WHITE);
					tc14.setPadding(3);
					tabla4.addCell(tc14);
					
					
					PdfPCell tc15 = new PdfPCell(eight2);
					tc15.setBorderColor(Color.WHITE);
					tc15.setPadding(3);
					tabla4.addCell(tc15);
					
					PdfPCell tc16 = new PdfPCell(eight3);
					tc16.setBorderColor(Color.WHITE);
					tc16.setPadding(3);
					tabla4.addCell(tc16);
					
					// The same 50 point percentage box as in the deposits band, here filled with
					// saldos[8] and paired with the cost or deduction text.
					PdfPTable nine2 = new PdfPTable(1);
					nine2.setTotalWidth(50);
					nine2.setLockedWidth(true);
					Paragraph ninep2 = new Paragraph(saldos[8],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell ninec2 = new PdfPCell(ninep2);
					ninec2.setMinimumHeight(15);
					ninec2.setPaddingRight(3);
					ninec2.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					ninec2.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					ninec2.setBackgroundColor(Color.white);
					
					nine2.addCell(ninec2);
					
					PdfPTable nine1 = new PdfPTable(2);
					float[] widths4 = { 0.75f, 0.25f };				
					nine1.setWidths(widths4);
					
					Paragraph ninep1 = new Paragraph("PORCENTAJE Y VALOR NO CONSTITUTIVO",FontFactory.getFont("arial",7));
					Paragraph ninep1a = new Paragraph("DE COSTO O DEDUCCIÓN",FontFactory.getFont("arial",7));
					PdfPCell ninec1 = new PdfPCell();
					ninec1.setBorderColor(Color.white);
					ninec1.addElement(ninep1);
					ninec1.addElement(ninep1a);
					// Left padding is 12 here, against 10 in the deposits percentage row. tc19 and
					// tc20 below also use 12, so all the credits texts share one indent.
					ninec1.setPaddingLeft(12);
					ninec1.setMinimumHeight(15);
					ninec1.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					
					nine1.addCell(ninec1);
					
					PdfPCell ninec1a = new PdfPCell();
					ninec1a.addElement(nine2);
					ninec1a.setPadding(5);
					ninec1a.setMinimumHeight(15);
					ninec1a.setBorderColor(Color.WHITE);
					nine1.addCell(ninec1a);
					
					
					PdfPTable nine3a = new PdfPTable(1);
					nine3a.setTotalWidth(120);
					nine3a.setLockedWidth(true);
					
					Paragraph ninep3a = new Paragraph(rendimientos[8],FontFactory.getFont("arial",7,Font.NORMAL));
					PdfPCell ninec3a = new PdfPCell(ninep3a);
					ninec3a.setMinimumHeight(15);					
					ninec3a.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					ninec3a.setHorizontalAlignment(Cell.ALIGN_RIGHT);
					ninec3a.setBackgroundColor(Color.white);
					
					nine3a.addCell(ninec3a);

					PdfPTable nine3 = new PdfPTable(1);		
					
					PdfPCell ninec3 = new PdfPCell();
					ninec3.addElement(nine3a);
					ninec3.setPadding(5);
					ninec3.setMinimumHeight(15);
					ninec3.setBorderColor(Color.WHITE);
					nine3.addCell(ninec3);
					
					// Top padding is 3 here, instead of 8 in the deposits band, which keeps the
					// credits percentage row closer to the rows above.
					PdfPCell tc17 = new PdfPCell(nine1);
					tc17.setPaddingTop(3);
					tc17.setBorderColor(Color.WHITE);
					tc17.setColspan(2);
					tabla4.addCell(tc17);
					
					PdfPCell tc18 = new PdfPCell(nine3);
					tc18.setPaddingTop(3);
					tc18.setBorderColor(Color.WHITE);
					tc18.setColspan(2);
					tabla4.addCell(tc18);
					
					// The notes span all three columns. Long text wraps inside the cell on its
					// own, and the explicit \n breaks in the second note add fixed line breaks on
					// top of that.
					PdfPCell tc19 = new PdfPCell(new Paragraph("1.- El certificado hipotecario se expide en forma independiente.",FontFactory.getFont("arial",6)));
					tc19.setColspan(3);tc19.setMinimumHeight(15);tc19.setPaddingLeft(12);tc19.setPaddingTop(10);tc19.setPaddingBottom(2);					
					tc19.setBorderColor(Color.WHITE);tabla4.addCell(tc19);
					
					PdfPCell tc20 = new PdfPCell(new Paragraph("2.- Los datos que arroja la anterior certificación se suministran con base en los registros contables que se producen en cumplimiento de las normas \nestablecidas por la  Superintendencia Financiera , sin perjuicio de las sumas que , de acuerdo con lo establecido  en los correspondientes pagarés, \notros titulos valores y contratos que vinculan al deudor con el Banco , resulten a cargo del mismo.",FontFactory.getFont("arial",6)));
					tc20.setColspan(3);
					tc20.setMinimumHeight(15);
					tc20.setPaddingLeft(12);tc20.setPaddingTop(2);tc20.setPaddingBottom(5);tc20.setPaddingRight(2);					
					tc20.setBorderColor(Color.WHITE);
					tabla4.addCell(tc20);		
					
					
					// Credits band, with the same 6 / 1 / 93 percent split as the deposits band,
					// so the rotated titles and the grids line up vertically.
					PdfPTable tabla5 = new PdfPTable(3);
					float[] widths5 = { 0.06f,0.01f, 0.93f };				
					tabla5.setWidths(widths5);
				
					Paragraph parrafo3 = new Paragraph("CRÉDITOS",FontFactory.getFont("arial",8,Font.BOLD));
					
					PdfPCell cell4 = new PdfPCell(parrafo3);
					cell4.setHorizontalAlignment(Cell.ALIGN_CENTER);
					cell4.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					cell4.setBackgroundColor(new Color(216, 216, 216));
					cell4.setBorderColor(Color.BLACK);
					cell4.setMinimumHeight(10);
					cell4.setPaddingLeft(1);
					cell4.setRotation(90);
					
					tabla5.addCell(cell4);
				
					PdfPCell cell5 = new PdfPCell(new Paragraph(" "));
					cell5.setBorderColor(Color.WHITE);
					cell5.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
					
					tabla5.addCell(cell5);
					
					PdfPCell cell6 = new PdfPCell(tabla4);
					cell6.setPadding(1);
					cell6.setHorizontalAlignment(Cell.ALIGN_LEFT);
				
					tabla5.addCell(cell6);
				
					
					
					documento.add(tabla5);
					
					documento.add(new Paragraph(" ",FontFactory.getFont("arial",3)));
					
					// Footer grid with three rows and the same column split as the bands. In each
					// row, the first two columns are white-bordered blanks that keep the content
					// aligned with the grids above. The rows hold the city and date line, the
					// office address line and the signature text.
					PdfPTable tabla8 = new PdfPTable(3);
					float [] widths8={0.06f,0.01f,0.93f};
					tabla8.setWidths(widths8);
					
					PdfPCell cel1= new PdfPCell(new Paragraph(" "));
					cel1.setBorderColor(Color.WHITE);
					tabla8.addCell(cel1);
					PdfPCell cel2= new PdfPCell(new Paragraph(" "));
					cel2.setBorderColor(Color.WHITE);
					tabla8.addCell(cel2);
					
					// Four-column line split 30 / 20 / 20 / 30 percent: a caption, its value, and
					// two blank cells that leave the right part empty.
					PdfPTable tabla6 = new PdfPTable(4);
					float [] widths6={0.3f,0.2f,0.2f,0.3f};
					tabla6.setWidths(widths6);
					
					Paragraph p1 = new Paragraph("CIUDAD Y FECHA DE EXPEDICIÓN:",FontFactory.getFont("arial",7));
					PdfPCell c1= new PdfPCell(p1);
					c1.setBorderColor(Color.WHITE);
					tabla6.addCell(c1);
					
					// ciudad is what appears as the city and date of issue. dirRetenedor
					// fills both the office field at the top and the office address below.
					Paragraph p2 = new Paragraph(ciudad,FontFactory.getFont("arial",8,Font.BOLD));
					PdfPCell c2= new PdfPCell(p2);
					c2.setBorderColor(Color.WHITE);
					tabla6.addCell(c2);
					
					
					Paragraph p3 = new Paragraph("",FontFactory.getFont("arial",8,Font.BOLD));
					PdfPCell c3= new PdfPCell(p3);
					c3.setBorderColor(Color.WHITE);
					tabla6.addCell(c3);
					
					Paragraph p4 = new Paragraph(" ");
					PdfPCell c4= new PdfPCell(p4);
					c4.setBorderColor(Color.WHITE);
					tabla6.addCell(c4);
					// The wrapping cell keeps its default frame and insets the nested line by 10
					// points on the left.
					PdfPCell cel3 = new PdfPCell(tabla6);
					cel3.setPaddingBottom(1);
					cel3.setPaddingLeft(10);
					cel3.setPaddingRight(1);
					cel3.setPaddingTop(1);
					tabla8.addCell(cel3);
					
					PdfPCell cel4= new PdfPCell(new Paragraph(" "));
					cel4.setBorderColor(Color.WHITE);
					tabla8.addCell(cel4);
					
					
					PdfPCell cel5= new PdfPCell(new Paragraph(" "));
					cel5.setBorderColor(Color.WHITE);
					tabla8.addCell(cel5);
					
					PdfPTable tabla7 = new PdfPTable(4);
					float [] widths7={0.3f,0.2f,0.2f,0.3f};
					tabla7.setWidths(widths7);
					
					Paragraph p5 = new Paragraph("DIRECCIÓN OFICINA:",FontFactory.getFont("arial",7));
					PdfPCell c5= new PdfPCell(p5);
					c5.setBorderColor(Color.WHITE);
					tabla7.addCell(c5);
					
					// dirRetenedor is passed here without the "" + prefix used at the top of the
					// page, so it reaches Paragraph unchanged.
					Paragraph p6 = new Paragraph(dirRetenedor,FontFactory.getFont("arial",8,Font.BOLD));
					PdfPCell c6= new PdfPCell(p6);
					c6.setBorderColor(Color.WHITE);
					tabla7.addCell(c6);
					
					
					Paragraph p7 = new Paragraph("",FontFactory.getFont("arial",8,Font.BOLD));
					PdfPCell c7= new PdfPCell(p7);
					c7.setBorderColor(Color.WHITE);
					tabla7.addCell(c7);
					
					Paragraph p8 = new Paragraph(" ");
					PdfPCell c8= new PdfPCell(p8);
					c8.setBorderColor(Color.WHITE);
					tabla7.addCell(c8);
					
					
					PdfPCell cel6 = new PdfPCell(tabla7);
					cel6.setPaddingBottom(1);
					cel6.setPaddingLeft(10);
					cel6.setPaddingRight(1);
					cel6.setPaddingTop(1);
					tabla8.addCell(cel6);
					
					PdfPCell cel7= new PdfPCell(new Paragraph(" "));
					cel7.setBorderColor(Color.WHITE);
					tabla8.addCell(cel7);
					
					
					PdfPCell cel8= new PdfPCell(new Paragraph(" "));
					cel8.setBorderColor(Color.WHITE);
					tabla8.addCell(cel8);
					
					
					
					PdfPCell cel9 = new PdfPCell();
					cel9.setPaddingTop(10);
					cel9.setPaddingLeft(10);
					// The signature image is loaded here but added to the document only after the
					// footer text. setAbsolutePosition fixes its lower-left corner 108 points from
					// the left edge and 110 points from the bottom of the page, so it does not
					// follow the flowing content. scaleToFit keeps the aspect ratio within a 140
					// by 100 point box.
					Image firmaI = Image.getInstance(rutaImages+"BBVA7a.jpg");
					firmaI.setAbsolutePosition(108, 110);
					firmaI.scaleToFit(140, 100);
					firmaI.setAlignment(Image.ALIGN_LEFT);
					
					// The leading \n characters push the caption about four lines down inside the
					// cell, which leaves blank space above it.
					PdfPCell cel10 = new PdfPCell();
					cel10.setPaddingTop(10);
					cel10.setPaddingLeft(10);
					Paragraph firma2 = new Paragraph("\n\n\n\nNOMBRE FIRMA AUTORIZADA Y SELLO",FontFactory.getFont("arial",7));
					cel10.addElement(firma2);
					Paragraph firma3 = new Paragraph("ENTIDAD FINANCIERA DE MUESTRA LTDA.",FontFactory.getFont("arial",7,Font.BOLD));
					cel10.addElement(firma3);
					// This is the last cell of the third row. Together with cel7 and cel8 it
					// completes the row, which matters because PdfPTable does not draw an
					// incomplete last row.
					tabla8.addCell(cel10);
					
				
					//add table to pdf document
					documento.add(tabla8);
										
					// A centered marker line, printed in the flowing content below the footer
					// grid.
					Paragraph parrafo4 = new Paragraph("- 0 - INTERESADO",FontFactory.getFont("arial",6,Font.BOLD));
					parrafo4.setAlignment(Paragraph.ALIGN_CENTER);
					documento.add(parrafo4);
					
					// Added last. Because the image has an absolute position, it is drawn at those
					// coordinates on the current page rather than after the marker line.
					documento.add(firmaI);
					
					//close de pdf document to write file
					documento.close();	

					
				}catch (DocumentException de){
					// On a PDF library error, the exception is handed to a new
					// OpImprimirCertificados through setExecption and the caller only sees false.
					// documento.close() is skipped on this path, and the stream is still closed in
					// finally.
					OpImprimirCertificados seterr = new OpImprimirCertificados();
					seterr.setExecption(de);
					return false;
	
				}catch(IOException ioe){
					// Catches file access failures, such as opening the output file in a RUTA_PDF
					// folder that does not exist or reading an image that is missing.
					// FileNotFoundException is a subclass of IOException, so it lands here too.
					OpImprimirCertificados seterr = new OpImprimirCertificados();
					seterr.setExecption(ioe);
					return false;
				} finally {
					// The file is closed on every path, also when the document could not be finished.
					if (salida != null) try { salida.close(); } catch (IOException e) { }
				}
				
				// Reached only when neither catch ran. By this point documento.close() has
				// finished inside the try and written the remaining PDF content to the stream.
				return true;
		  }					    	
	  }

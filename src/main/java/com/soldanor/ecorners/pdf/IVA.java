/*
 * Draws an IVA withholding certificate as an A4 PDF with iText, adding each section directly to
 * the document instead of filling a template. The single method opens a writer on a file named
 * from the RUTA_PDF property, then adds a logo, a title, the basic data, the withholding city, the
 * agent and holder blocks, and a five-column consolidated table with a sales row and a purchases
 * row. Sections appear on the page in the order of the add calls. It returns true once the
 * document is closed; on a document or I/O error it hands the exception to OpImprimirCertificados
 * and returns false.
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
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;

public class IVA {

	/**
	 * Every value argument is printed as the caller passes it, with no parsing or formatting, so
	 * amounts, percentages and dates must already be text in their final form.
	 */
	public static boolean generarCertificado(String nombreArchivo,String anoGrabable,String periodos,String fechaExpedicion,String ciudadRetenedor,String NOMBRES, String TIPOIDEN,String CLAIDEN,String DIGIDEN,String ventaMontoT, String ventaMontoIVA, String ventaPorcent,String ventaValor,String compraMontoT,String compraMontoIVA,String compraPorcent,String compraValor, String NOMBANCO,String DIRECCION, String NITBANCO, String CIUDADEX){
		
		
		// The constructor arguments are left, right, top and bottom margins in points: 5, 5, 70
		// and none at the bottom.
		Document documento = new Document(PageSize.A4,5,5,70,0);
		
		
		
		// Declared before the try so the finally block can reach it; it stays null if the path
		// lookup fails before the stream is opened.
		FileOutputStream salida = null;
		try {			
			
			// The file name and ".pdf" are appended straight to the property value with no
			// separator added, so the configured directory must already end with one.
			String ruta = new StringBuffer(String.valueOf(LectorPropiedades.cargarPropiedad("RUTA_PDF"))).append(nombreArchivo).append(".pdf").toString();
			// The image folder follows the same rule: the logo file name is appended to it
			// directly.
			String rutaImages = LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");
			
			
		    // The writer has to be attached before open(); assigning the stream inside the call
		    // keeps a handle for the finally block if a later step throws.
		    PdfWriter.getInstance(documento,salida = new FileOutputStream(ruta));
			documento.open();
			
			// Image.getInstance throws an IOException when the logo file cannot be read, which
			// ends the method with false.
			Image image = Image.getInstance(new StringBuffer(String.valueOf(rutaImages)).append("bbvaC.png").toString());
		    image.setAlignment(Image.MIDDLE);
		    // scaleToFit shrinks the logo to fit a 100 by 100 point box while keeping its
		    // proportions.
		    image.scaleToFit(100f,100f);
		   		
			// A one-column table whose single cell has all four borders at zero carries the logo
			// across the full width without a frame.
			PdfPTable tab = new PdfPTable(1);
			
			PdfPCell cel1 = new PdfPCell(image);
			cel1.setBorderWidthLeft(0);
			cel1.setBorderWidthRight(0);
			cel1.setBorderWidthTop(0);
			cel1.setBorderWidthBottom(0);
			
			tab.addCell(cel1);			
			
			documento.add(tab);
			
							
			// A blank paragraph only adds vertical space between the logo and the title; another
			// one follows the title.
			Paragraph tp = new Paragraph("   ");
			documento.add(tp);
			
/*****TITULO CERTIFICADO DE RETENCION A TITULO DE IVA**/		
			PdfPTable tabla1 = new PdfPTable(1);
			// The title enters the cell through addElement, so iText places it by the paragraph's
			// own center alignment rather than by the cell's horizontal alignment.
			PdfPCell cell1 = new PdfPCell();
			
			Paragraph tp1 = new Paragraph("CERTIFICADO DE RETENCION A TITULO DE IVA", FontFactory.getFont("arial", 14f,Font.BOLD));
			
			cell1.setBorderWidth(1);
			cell1.setFixedHeight(50);
			tp1.setAlignment(Paragraph.ALIGN_CENTER);
			cell1.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell1.setPaddingBottom(8);
			cell1.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell1.addElement(tp1);
			tabla1.addCell(cell1);
			
			documento.add(tabla1);	
		
/**************************************************************************/                      			
			documento.add(new Paragraph(" "));
			
								
/*******************************DATOS BASICOS******************************************/				
			PdfPTable tabla2 = new PdfPTable(1);
			PdfPCell cell2b = new PdfPCell(new Paragraph("DATOS BÀSICOS", FontFactory.getFont("arial", 10, Font.BOLD)));
			cell2b.setFixedHeight(20);
			cell2b.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell2b.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell2b.setPaddingBottom(4);
			cell2b.setBorderWidth(1);
			tabla2.addCell(cell2b);
			documento.add(tabla2);
			
			// Four cells in two columns make two rows: the AÑO GRAVABLE and BIMESTRE labels, then
			// anoGrabable and periodos beneath them.
			PdfPTable subtabla1 = new PdfPTable(2);			
			PdfPCell subcel1 = new PdfPCell(new Paragraph("AÑO GRAVABLE", FontFactory.getFont("ARIAL", 8)));
			subcel1.setBorderWidthLeft(1);
			subcel1.setBorderWidthBottom(0);
			subcel1.setBorderWidthTop(0);
			subcel1.setHorizontalAlignment(Cell.ALIGN_CENTER);
			subcel1.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			subtabla1.addCell(subcel1);
			
			PdfPCell subcel2 = new PdfPCell(new Paragraph("BIMESTRE", FontFactory.getFont("ARIAL", 8)));
			subcel2.setHorizontalAlignment(Cell.ALIGN_CENTER);
			subcel2.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			subtabla1.addCell(subcel2);
			
			PdfPCell subcel3 = new PdfPCell(new Paragraph(anoGrabable,FontFactory.getFont("ARIAL", 8)));
			subcel3.setBorderWidthBottom(0);
			subcel3.setBorderWidthLeft(1);
			subcel3.setHorizontalAlignment(Cell.ALIGN_CENTER);
			subcel3.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			subtabla1.addCell(subcel3);			
			
			PdfPCell subcel4= new PdfPCell(new Paragraph(periodos,FontFactory.getFont("ARIAL", 8)));
			subcel4.setBorderWidthLeft(0);
			subcel4.setBorderWidthRight(0);
			subcel4.setBorderWidthBottom(0);
			subcel4.setHorizontalAlignment(Cell.ALIGN_CENTER);
			subcel4.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			subtabla1.addCell(subcel4);
			
			// The issue date sits alone in a one-column table so it can become the right half of
			// tabla3.
			PdfPTable subtabla2 = new PdfPTable(1);
			PdfPCell subcel5 = new PdfPCell(new Paragraph(new StringBuffer("FECHA DE EXPEDICION:  ").append(fechaExpedicion).toString(),FontFactory.getFont("ARIAL", 8)));
			subcel5.setBorderWidthTop(0);
			subcel5.setBorderWidthRight(1);
			subcel5.setBorderWidthLeft(0);
			subcel5.setHorizontalAlignment(Cell.ALIGN_CENTER);			
			subcel5.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			subcel5.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			subtabla2.addCell(subcel5);
			
			// Two equal columns, each wrapping one nested table: the year and bimester grid on the
			// left, the issue date on the right.
			PdfPTable tabla3 = new PdfPTable(2);
			
			PdfPCell cell3 = new PdfPCell(subtabla1);
			tabla3.addCell(cell3);
			
			PdfPCell cell4 = new PdfPCell(subtabla2);
			tabla3.addCell(cell4);					
			
			documento.add(tabla3);				
			
/*******************************BANCO CONSIGNACION FECHA*****************************************/
			
			PdfPTable subtabla3 = new PdfPTable(2);
			
			PdfPTable tabla5X = new PdfPTable(1);			
			// The withholding city is concatenated after its label in a full-width row of fixed
			// 30-point height.
			PdfPCell cell6X = new PdfPCell(new Paragraph(new StringBuffer("CIUDAD DONDE SE PRACTICO Y CONSIGNO LA RETENCION: ").append(ciudadRetenedor).toString(), FontFactory.getFont("ARIAL", 8)));
			cell6X.setBorderWidthTop(0);
			cell6X.setBorderWidthBottom(1);
			cell6X.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell6X.setFixedHeight(30);
			cell6X.setBorderWidth(1);
			tabla5X.addCell(cell6X);
			documento.add(tabla5X);
			
			
			// subtabla3 has two columns, so its four cells form two rows: the agent label and name
			// beside the NIT, then the address beside CIUDADEX. It reaches the page only through
			// tabla4, after all four cells exist.
			PdfPCell subcel6 = new PdfPCell();
			Paragraph ag = new Paragraph("AGENTE RETENEDOR", FontFactory.getFont("arial",9f, Font.BOLD));
			subcel6.setBorderWidthLeft(1);
			subcel6.setBorderWidthTop(0);
			subcel6.setBorderWidthRight(0);
			// StringBuffer.append writes a null NOMBANCO as the text null; every value built
			// through a StringBuffer here, such as DIRECCION or NITBANCO after their labels,
			// behaves the same way.
			Paragraph bb = new Paragraph(new StringBuffer().append(NOMBANCO).toString(),FontFactory.getFont("arial",8));
			subcel6.addElement(ag);
			subcel6.addElement(bb);
			
			subtabla3.addCell(subcel6);
			
			PdfPCell subcel7 = new PdfPCell(new Paragraph(new StringBuffer(" NIT: ").append(NITBANCO).toString(),FontFactory.getFont("arial",8)));
			subcel7.setBorderWidthRight(1);
			subcel7.setBorderWidthTop(0);
			subcel7.setVerticalAlignment(Cell.ALIGN_BOTTOM);			
			subtabla3.addCell(subcel7);
			
			PdfPCell subcel8 = new PdfPCell(new Paragraph(new StringBuffer("DIRECCION: ").append(DIRECCION).toString(),FontFactory.getFont("arial",8)));			
			subcel8.setBorderWidthLeft(1);
			subcel8.setBorderWidthRight(0);
			subcel8.setBorderWidthTop(0);
			subcel8.setBorderWidthBottom(1);
			subtabla3.addCell(subcel8);
			
			PdfPCell subcel9 = new PdfPCell(new Paragraph(new StringBuffer(" ").append(CIUDADEX).toString(),FontFactory.getFont("arial",8)));			
			subcel9.setBorderWidthTop(0);
			subcel9.setBorderWidthBottom(1);
			subcel9.setBorderWidthRight(1);			
			subtabla3.addCell(subcel9);
			
			PdfPTable tabla4 = new PdfPTable(1);
			PdfPCell cell5 = new PdfPCell(subtabla3);
			tabla4.addCell(cell5);				
			
			documento.add(tabla4);
/**************************************************************************************************/
			
/*************************PERSONA A QUIEN LE PRACTICÒ LA RETENCIÒN******************************/
			PdfPTable tabla5 = new PdfPTable(1);			
			PdfPCell cell6 = new PdfPCell(new Paragraph("PERSONA O ENTIDAD A QUIEN SE LE PRACTICO LA RETENCION", FontFactory.getFont("arial", 10, Font.BOLD)));
			cell6.setBorderWidthTop(0);
			cell6.setBorderWidthBottom(0);
			cell6.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell6.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell6.setFixedHeight(40);
			cell6.setBorderWidth(1);
			tabla5.addCell(cell6);			
			documento.add(tabla5);
			
			PdfPTable tabla6 = new PdfPTable(2);
			// Relative widths: labels take 30% of the row and values 70%.
			float []Widths = {0.3f,0.7f};			 			
			tabla6.setWidths(Widths);
			
			// The left cell stacks the two labels and the right cell stacks the two values in the
			// same order, so each label and its value correspond by position.
			PdfPCell cell7 = new PdfPCell();
			Paragraph tp4 = new Paragraph("NOMBRE O RAZON SOCIAL:",FontFactory.getFont("arial",8,Font.BOLD));
		    Paragraph tp5 = new Paragraph("IDENTIFICACIÓN:",FontFactory.getFont("arial",8,Font.BOLD));
			cell7.setBorderWidthRight(0);
			cell7.setBorderWidthLeft(1);
			cell7.setFixedHeight(50);
			cell7.setPaddingBottom(0);
			cell7.setPaddingTop(7);
			cell7.setPaddingLeft(7);
			cell7.setPaddingRight(1);
			cell7.addElement(tp4);
			cell7.addElement(tp5);
			cell7.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell7.setVerticalAlignment(Cell.ALIGN_MIDDLE);			
			tabla6.addCell(cell7);
			
			PdfPCell cell7B = new PdfPCell();
			Paragraph tp4B = new Paragraph(new StringBuffer().append(NOMBRES).toString(),FontFactory.getFont("arial",8));
		    // Identification joins type, number and check digit with three spaces between each,
		    // e.g. A, 123 and 4 print as A   123   4.
		    Paragraph tp5B = new Paragraph(new StringBuffer().append(TIPOIDEN).append("   ").append(CLAIDEN).append("   ").append(DIGIDEN).toString(),FontFactory.getFont("arial",8));			
			cell7B.setBorderWidthLeft(0);
			cell7B.setBorderWidthRight(1);
			cell7B.setPaddingBottom(0);
			cell7B.setPaddingTop(7);
			cell7B.setPaddingLeft(7);
			cell7B.setPaddingRight(1);
			cell7B.addElement(tp4B);
			cell7B.addElement(tp5B);			
			tabla6.addCell(cell7B);			
						
			documento.add(tabla6);
			
/******************************VALORES RETENIDOS PRACTICADOS*********************************/
			
			PdfPTable tabla7 = new PdfPTable(1);			
			PdfPCell cell8 = new PdfPCell(new Paragraph("CONSOLIDADO", FontFactory.getFont("arial", 10, Font.BOLD)));
			cell8.setFixedHeight(40);
			cell8.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell8.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell8.setBorderWidth(1);
			tabla7.addCell(cell8);			
			documento.add(tabla7);
			
/*******************************tabla encabezados***********************************/	
			PdfPTable tabla8 = new PdfPTable(5);
			
			/*****************************celdas por columna*****************************/			
			float []Widths6 = {0.3f,0.25f,0.18f,0.09f,0.18f};
			// The five relative widths sum to 1.0: concept 30%, total 25%, IVA amount 18%,
			// percentage 9%, withheld value 18%. The sales and purchases rows repeat the same
			// array so their columns sit under these headers.
			tabla8.setWidths(Widths6);
			
			PdfPCell cell9 = new PdfPCell(new Paragraph("CONCEPTO",FontFactory.getFont("arial",9,Font.BOLD)));
			cell9.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell9.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell9.setBorderWidth(1);
			// Light gray background marks the header cells; the data rows below use none.
			cell9.setBackgroundColor(Color.LIGHT_GRAY);
			cell9.setFixedHeight(37);
			tabla8.addCell(cell9);			
			PdfPCell cell10 = new PdfPCell(new Paragraph("MONTO TOTAL ",FontFactory.getFont("arial",9,Font.BOLD)));
			cell10.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell10.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell10.setBorderWidth(1);
			cell10.setBackgroundColor(Color.LIGHT_GRAY);
			cell10.setFixedHeight(37);			
			tabla8.addCell(cell10);			
			
			// At this add tabla8 holds two of its five cells; the other three are added next and
			// the same table object is added to the document again afterwards.
			documento.add(tabla8);
			
			PdfPCell cell11 = new PdfPCell(new Paragraph(" MONTO IVA",FontFactory.getFont("arial",9,Font.BOLD)));
			cell11.setBorderWidth(1);
			cell11.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell11.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell11.setBackgroundColor(Color.LIGHT_GRAY);
			cell11.setFixedHeight(37);
			tabla8.addCell(cell11);			
			PdfPCell cell12 = new PdfPCell(new Paragraph("%",FontFactory.getFont("arial",9,Font.BOLD)));
			cell12.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell12.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell12.setBorderWidth(1);
			cell12.setBackgroundColor(Color.LIGHT_GRAY);
			cell12.setFixedHeight(37);
			tabla8.addCell(cell12);			
			PdfPCell cell13 = new PdfPCell(new Paragraph(" VR RETENIDO",FontFactory.getFont("arial",9,Font.BOLD)));
			cell13.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell13.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell13.setBorderWidth(1);
			cell13.setBackgroundColor(Color.LIGHT_GRAY);
			cell13.setFixedHeight(37);						
			tabla8.addCell(cell13);
			
			documento.add(tabla8);
			
/*******************************Ventas a través de sistemas de tarjetas de crédito*****************************************/
			
			PdfPTable tabla8B = new PdfPTable(5);
			float []Widths6B = {0.3f,0.25f,0.18f,0.09f,0.18f};
			tabla8B.setWidths(Widths6B);
			// Sales row: fixed concept text, then the caller's four sales values in header order:
			// total, IVA amount, percentage, withheld value.
			PdfPCell cell9B = new PdfPCell(new Paragraph("Ventas a través de sistema de tarjetas de crédito",FontFactory.getFont("arial",8)));
			cell9B.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell9B.setBorderWidth(1);
			cell9B.setFixedHeight(37);			
			tabla8B.addCell(cell9B);
			
			PdfPCell cell10B = new PdfPCell(new Paragraph(ventaMontoT,FontFactory.getFont("arial",8)));
			cell10B.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell10B.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell10B.setBorderWidth(1);
			cell10B.setFixedHeight(37);			
			tabla8B.addCell(cell10B);
			
			// Same sequence as the header: two cells before this add, three more after it, then a
			// second add of the same table.
			documento.add(tabla8B);
			
			PdfPCell cell11B = new PdfPCell(new Paragraph(ventaMontoIVA,FontFactory.getFont("arial",8)));
			cell11B.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell11B.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell11B.setBorderWidth(1);
			cell11B.setFixedHeight(37);
			tabla8B.addCell(cell11B);
			
			PdfPCell cell12B = new PdfPCell(new Paragraph(ventaPorcent,FontFactory.getFont("arial",8)));
			cell12B.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell12B.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell12B.setBorderWidth(1);
			cell12B.setFixedHeight(37);
			tabla8B.addCell(cell12B);
			
			PdfPCell cell13B = new PdfPCell(new Paragraph(ventaValor,FontFactory.getFont("arial",8)));
			cell13B.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell13B.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell13B.setBorderWidth(1);
			cell13B.setFixedHeight(37);						
			tabla8B.addCell(cell13B);
			
			documento.add(tabla8B);
			
			
/*******************************Compras de bienes y/o adquisición de servicios*****************************************/
			PdfPTable tabla8C = new PdfPTable(5);
			float []Widths6C = {0.3f,0.25f,0.18f,0.09f,0.18f};
			tabla8C.setWidths(Widths6C);
			// Purchases row: fixed concept text followed by the four purchase values, in the same
			// column order as the sales row.
			PdfPCell cell9C = new PdfPCell(new Paragraph("Compra de bienes y/o adquisición de servicios",FontFactory.getFont("arial",8)));
			cell9C.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell9C.setBorderWidth(1);
			cell9C.setFixedHeight(37);			
			tabla8C.addCell(cell9C);
			
			PdfPCell cell10C = new PdfPCell(new Paragraph(compraMontoT,FontFactory.getFont("arial",8)));
			cell10C.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell10C.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell10C.setBorderWidth(1);
			cell10C.setFixedHeight(37);			
			tabla8C.addCell(cell10C);
			
			// As with the sales row, this table is added once with two cells and again after its
			// last three cells.
			documento.add(tabla8C);
			
			PdfPCell cell11C = new PdfPCell(new Paragraph(compraMontoIVA,FontFactory.getFont("arial",8)));
			cell11C.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell11C.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell11C.setBorderWidth(1);
			cell11C.setFixedHeight(37);
			tabla8C.addCell(cell11C);
			
			PdfPCell cell12C = new PdfPCell(new Paragraph(compraPorcent,FontFactory.getFont("arial",8)));
			cell12C.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell12C.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell12C.setBorderWidth(1);
			cell12C.setFixedHeight(37);
			tabla8C.addCell(cell12C);
			
			PdfPCell cell13C = new PdfPCell(new Paragraph(compraValor,FontFactory.getFont("arial",8)));
			cell13C.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell13C.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			cell13C.setBorderWidth(1);
			cell13C.setFixedHeight(37);						
			tabla8C.addCell(cell13C);
			
			documento.add(tabla8C);
			
		
			// Closing finishes writing the PDF; it runs only when every earlier step completed
			// without an exception.
			documento.close();
		} catch (DocumentException de) {
			// Only DocumentException and IOException are caught; any other exception leaves the
			// method after the finally block runs, with no false returned.
			OpImprimirCertificados seterr=new OpImprimirCertificados ();
			seterr.setExecption(de);
			return false;
		} catch (IOException ioe) {
			OpImprimirCertificados seterr=new OpImprimirCertificados ();
			seterr.setExecption(ioe);
			return false;
		} finally {
			// The file is closed on every path, also when the document could not be finished.
			if (salida != null) try { salida.close(); } catch (IOException e) { }
		}
		// Reached only after every section was added and the document was closed.
		return true;		
	}
}

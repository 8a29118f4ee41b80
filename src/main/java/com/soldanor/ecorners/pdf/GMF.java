/*
 * Writes a one-page A4 PDF certificate to a file and reports with a boolean whether the whole
 * document was written. The output folder and the image folder come from properties read through
 * LectorPropiedades. Every field value is passed in as a string and printed as given. The page is
 * a header followed by four bordered sections, each an outer table holding a rotated title cell
 * and a nested inner table, with small blank paragraphs between them. The library requires this
 * order of calls: bind the writer, open the document, add the content, close it; any exception
 * along the way ends the method with false and hands the exception to an OpImprimirCertificados
 * instance.
 */
package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.soldanor.ecorners.propiedades.LectorPropiedades;
import com.lowagie.text.Document;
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
 * Has no fields and holds a single static method, so calls share no state in memory; the only
 * things they share are the property values and the files they read and write.
 */
public class GMF {
	
	/**
	 * Every argument is text that goes straight into a Paragraph; nothing is parsed, rounded or
	 * summed, so amounts and dates must already be formatted by the caller. The pairs base1/valor1
	 * through base11/valor11 fill the eleven labelled rows of the withholding table in that exact
	 * order, and baseTotal/valorTotal fill the totals row. nombreArchivo becomes the file name
	 * without its extension. Returns true only after the document has been closed, and false if
	 * any exception is thrown.
	 */
	public static boolean generarCertificado (
		String nombreArchivo,
		String nomAgente,
		String nitAgente,
		String domicilio,
		String anoGravable,
		String nomPersona,
		String nitPersona,
		String ciudadRetencion,
		String base1,
		String valor1,
		String base2,
		String valor2,
		String base3,
		String valor3,
		String base4,
		String valor4,		
		String base5,
		String valor5,
		String base6,
		String valor6,
		String base7,
		String valor7,
		String base8,
		String valor8,
		String base9,
		String valor9,
		String base10,
		String valor10,
		String base11,
		String valor11,
		String baseTotal,
		String valorTotal,
		String concepto,
		String tarifa,
		String ciudad,
		String fechaExpedicion,
		String fechaEntrega,
		String oficina
	){
		
		// A4 with margins of 5 points left and right, 70 points at the top and 0 at the bottom, so
		// the header starts 70 points below the top edge and the tables use almost the full page
		// width.
		Document documento = new Document(PageSize.A4, 5, 5, 70, 0);
	
		// Declared outside the try block so that the finally block can reach it; it stays null if
		// the failure happens before the stream is created, which is the case the null check below
		// handles.
		FileOutputStream salida = null;
		try {
			
			// The property value and the file name are joined with no separator added, so the
			// RUTA_PDF value must already end with one: for example, salida/ plus cert01 gives
			// salida/cert01.pdf. If the property comes back null, String.valueOf turns it into the
			// text null instead of failing here.
			String ruta = 
				new StringBuffer(
					String.valueOf(LectorPropiedades.cargarPropiedad("RUTA_PDF")))
				.append(nombreArchivo).append(".pdf").toString();
			// This value is used as a plain prefix in the same way, so it too must end with a
			// separator for the image name appended below.
			String rutaImages = LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");
			
			// Creating the FileOutputStream creates or truncates the file at ruta before any
			// content exists, and nothing in this method deletes it, so a failure later on can
			// leave an incomplete file there. The assignment inside the call is what gives the
			// finally block its handle.
			PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));
			// The writer has to be bound before open, and open has to come before any add; adding
			// to a document that is not open throws, and this method would then return false.
			documento.open();
			// The logo is read from the image folder; if the file is missing or unreadable,
			// getInstance throws and the method returns false.
			Image image = Image.getInstance(new StringBuffer(String.valueOf(rutaImages)).append("BBVA-BLACK.jpg").toString());
			
			// Scales the image to fit within 80 by 100 points while keeping its proportions; for
			// example, a 400 by 200 image becomes 80 by 40.
			image.scaleToFit(80f, 100f);
			image.setAlignment(Image.MIDDLE);

			// The header row uses relative column widths: the logo block takes one fifth of the
			// row and the title block takes four fifths.
			PdfPTable table1 = new PdfPTable(2);
			float[] widths1 = {0.2f, 0.8f};
			table1.setWidths(widths1);
			
			// This single-column table stacks three rows inside the left header cell: the logo, a
			// name line and an identification line, each centred and without borders.
			PdfPTable table2 = new PdfPTable(1);
			PdfPCell celda2a = new PdfPCell(image);
	    	celda2a.setHorizontalAlignment(Element.ALIGN_CENTER);
	    	celda2a.setBorderWidth(0);
	    	table2.addCell(celda2a);
	    	
	    	// The 6-point font keeps these lines small enough to fit under the logo in the narrow
	    	// left column.
	    	PdfPCell celda2b = new PdfPCell(
	    		new Paragraph(
	    			"COLOMBIA S.A.",
	    			FontFactory.getFont("arial", 6f)
	    		) 
	    	);
	    	celda2b.setHorizontalAlignment(Element.ALIGN_CENTER);
	    	celda2b.setBorderWidth(0);
	    	celda2b.setPadding(0);
	    	table2.addCell(celda2b);
	    	PdfPCell celda2c = new PdfPCell(new Paragraph("NIT. No. 860.003.020-1",FontFactory.getFont("arial", 6f)));
	    	celda2c.setHorizontalAlignment(Element.ALIGN_CENTER);
	    	celda2c.setBorderWidth(0);
	    	table2.addCell(celda2c);
	    	
	    	// Only the border is set here; the nested table2 supplies the content, and padding 0
	    	// lets it fill the cell edge to edge.
	    	PdfPCell celda1a = new PdfPCell();
	    	celda1a.setBorderWidth(0);
	    	celda1a.addElement(table2);
	    	celda1a.setPadding(0);
	    	table1.addCell(celda1a);
	    	// The right header cell gets its content only after table3 has been built and added to
	    	// it below, so it is added to table1 last.
	    	PdfPCell celda1b = new PdfPCell();
	    	celda1b.setBorderWidth(0);
	    	
	    	// A single column, so its two title lines are stacked as separate rows and each one is
	    	// right-aligned.
	    	PdfPTable table3 = new PdfPTable(1);
	    	PdfPCell celda3a = new PdfPCell(new Paragraph("CERTIFICADO DE RETENCIÓN EN LA FUENTE A",FontFactory.getFont("arial", 12f, Font.BOLD)));
	    	celda3a.setHorizontalAlignment(Element.ALIGN_RIGHT);
	    	celda3a.setBorderWidth(0);
	    	celda3a.setColspan(3);
	    	table3.addCell(celda3a);
	    	PdfPCell celda3b = new PdfPCell(new Paragraph("TITULO GMF", FontFactory.getFont("arial", 12f, Font.BOLD)));
	    	celda3b.setHorizontalAlignment(Element.ALIGN_RIGHT);
	    	celda3b.setBorderWidth(0);
	    	table3.addCell(celda3b);
	    	
	    	// addElement puts table3 inside the cell as content; table1 must receive both cells,
	    	// in this order, to fill its two columns.
	    	celda1b.addElement(table3);

	    	table1.addCell(celda1b);
			
	    	// The header is the first element added, so it sits directly below the 70-point top
	    	// margin.
	    	documento.add(table1);
	    	// A paragraph holding only a space acts as a blank line in the default font size; the
	    	// later spacers pass a 5-point font so they leave a smaller gap.
	    	documento.add(new Paragraph(" "));
	    	

	    	
	    	// Inner table of the general data section: a wide column for names and addresses and a
	    	// narrow one for identification numbers and the year, split three quarters to one
	    	// quarter.
	    	PdfPTable table4 = new PdfPTable(2);
	    	float[] Widths4 = {0.75f, 0.25f};
			table4.setWidths(Widths4);
			  
			// Each data cell pairs a 5-point caption with a 7-point bold value, both added as
			// separate paragraphs so they stack inside the cell.
			Paragraph texto1 = new Paragraph("APELLIDO Y NOMBRE O RAZON SOCIAL DEL AGENTE RETENEDOR",FontFactory.getFont("arial", 5f));
		    Paragraph texto2 = new Paragraph(nomAgente,FontFactory.getFont("arial", 7f, Font.BOLD));
		      
		    PdfPCell celda1 = new PdfPCell();
		    // A fixed height of 25 points keeps every row in this table the same height, whatever
		    // the length of the value text.
		    celda1.setFixedHeight(25);
		    celda1.setPadding(2);
		    // A right border of 2 on each left-column cell draws the vertical line between the two
		    // columns; the top border stays 0 on this first row because the outer cell that wraps
		    // the whole table already draws a 2-point frame.
		    celda1.setBorderWidthLeft(0);
		    celda1.setBorderWidthTop(0);
		    celda1.setBorderWidthRight(2);
		    celda1.setBorderWidthBottom(0);
		    celda1.addElement(texto1);
		    celda1.addElement(texto2);
		    table4.addCell(celda1);

		    Paragraph texto3 = new Paragraph("NIT O C.C.",FontFactory.getFont("arial", 5f));
		    Paragraph texto4 = new Paragraph(nitAgente,FontFactory.getFont("arial", 7f, Font.BOLD));
		    
		    // The right-column cell has no side borders, so it draws only the dividing line
		    // between rows, set from the second row on.
		    PdfPCell celda2 = new PdfPCell();
		    celda2.setFixedHeight(25);
		    celda2.setPadding(2);
		    celda2.setBorderWidthLeft(0);
		    celda2.setBorderWidthRight(0);
		    celda2.setBorderWidthTop(0);
		    celda2.setBorderWidthBottom(0);
		    celda2.addElement(texto3);
		    celda2.addElement(texto4);
		    table4.addCell(celda2);

		    
		    Paragraph texto5 = new Paragraph("DOMICILIO PRINCIPAL AGENTE RETENEDOR",FontFactory.getFont("arial", 5f));
		    Paragraph texto6 = new Paragraph(domicilio,FontFactory.getFont("arial", 7f, Font.BOLD));
		    
		    PdfPCell celda3 = new PdfPCell();
		    celda3.setFixedHeight(25);
		    celda3.setPadding(2);
		    celda3.setBorderWidthLeft(0);
		    celda3.setBorderWidthRight(2);
		    // From the second row on, a 2-point top border draws the horizontal rule that
		    // separates one row from the row above it.
		    celda3.setBorderWidthTop(2);
		    celda3.setBorderWidthBottom(0);
		    celda3.addElement(texto5);
		    celda3.addElement(texto6);
		    table4.addCell(celda3);

		    Paragraph texto7 = new Paragraph("AÑO GRAVABLE",FontFactory.getFont("arial", 5f));
		    Paragraph texto8 = new Paragraph(anoGravable,FontFactory.getFont("arial", 7f, Font.BOLD));
		    
		    PdfPCell celda4 = new PdfPCell();
		    celda4.setFixedHeight(25);
		    celda4.setPadding(2);
		    celda4.setBorderWidthLeft(0);
		    celda4.setBorderWidthRight(0);
		    celda4.setBorderWidthTop(2);
		    celda4.setBorderWidthBottom(0);
		    celda4.addElement(texto7);
		    celda4.addElement(texto8);
		    table4.addCell(celda4);
		    
		    
		    // Same caption-and-value layout as the rows above; nomPersona goes into the wide
		    // column and nitPersona into the narrow one.
		    Paragraph texto9 = new Paragraph("APELLIDO Y NOMBRE O RÁZON SOCIAL DE LA PERSONA O ENTIDAD A QUIEN SE LE PRACTICO LA RETENCIÓN",FontFactory.getFont("arial", 5f));
		    Paragraph texto10 = new Paragraph(nomPersona,FontFactory.getFont("arial", 7f, Font.BOLD));
		    
		    PdfPCell celda5 = new PdfPCell();
		    celda5.setFixedHeight(25);
		    celda5.setPadding(2);
		    celda5.setBorderWidthLeft(0);
		    celda5.setBorderWidthRight(2);
		    celda5.setBorderWidthTop(2);
		    celda5.setBorderWidthBottom(0);
		    celda5.addElement(texto9);
		    celda5.addElement(texto10);
		    table4.addCell(celda5);

		    Paragraph texto11 = new Paragraph("NIT O C.C.",FontFactory.getFont("arial", 5f));
		    Paragraph texto12 = new Paragraph(nitPersona,FontFactory.getFont("arial", 7f, Font.BOLD));
		    
		    PdfPCell celda6 = new PdfPCell();
		    celda6.setFixedHeight(25);
		    celda6.setPadding(2);
		    celda6.setBorderWidthLeft(0);
		    celda6.setBorderWidthRight(0);
		    celda6.setBorderWidthTop(2);
		    celda6.setBorderWidthBottom(0);
		    celda6.addElement(texto11);
		    celda6.addElement(texto12);
		    table4.addCell(celda6);
		    
		    // This last row uses larger fonts than the others, 7 and 9 points instead of 5 and 7.
		    Paragraph texto13 = new Paragraph("CIUDAD DONDE SE CONSIGNO LA RETENCIÓN",FontFactory.getFont("arial",7f));
		    Paragraph texto14 = new Paragraph(ciudadRetencion,FontFactory.getFont("arial", 9f, Font.BOLD));
		    
		    PdfPCell celda7 = new PdfPCell();
		    celda2.setFixedHeight(25);
		    // Spanning both columns completes the row on its own, so the table ends with no
		    // half-filled row.
		    celda7.setColspan(2);
		    celda7.setPadding(2);
		    // The later setPadding call replaces the earlier one, so this cell ends up with 3
		    // points of padding on every side.
		    celda7.setPadding(3);
		    celda7.setBorderWidthLeft(0);
		    celda7.setBorderWidthRight(0);
		    celda7.setBorderWidthTop(2);
		    celda7.setBorderWidthBottom(0);
		    celda7.addElement(texto13);
		    celda7.addElement(texto14);
		    table4.addCell(celda7);

		    

			// Outer frame of the general data section; relative widths give the rotated title one
			// tenth of the width and the data nine tenths, for example 50 and 450 points in a
			// 500-point-wide table.
			PdfPTable table5 = new PdfPTable(2);
			float[] widths5 = {0.1f, 0.9f};
			table5.setWidths(widths5);
			
			PdfPCell cell = new PdfPCell(new Paragraph("DATOS GENERALES",FontFactory.getFont("arial", 9f, Font.BOLD)));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			cell.setPaddingLeft(1);
			// Rotated a quarter turn so the section title runs along the height of the narrow
			// column instead of wrapping across it.
			cell.setRotation(90);
			cell.setBorderWidth(2);
			table5.addCell(cell);
						
			// The whole data table is nested as one cell, so the outer row becomes as tall as
			// table4 and the rotated title cell stretches to the same height.
			PdfPCell cell1 = new PdfPCell(table4);
			cell1.setBorderWidth(2);
			table5.addCell(cell1);

			// Only the outer table is added to the document; table4 reaches the page through
			// cell1.
			documento.add(table5);
						
			documento.add(new Paragraph(" ", FontFactory.getFont("arial", 5f)));
			
			// Three columns at one half, one quarter and one quarter: for example, in a
			// 400-point-wide table they measure 200, 100 and 100 points. Each row needs exactly
			// three cells, so adding or removing a single cell shifts every later cell into the
			// wrong column.
			PdfPTable table6 = new PdfPTable(3);
	    	float[] Widths6 = {0.50f, 0.25f, 0.25f};
			table6.setWidths(Widths6);
			
			// The title spans all three columns and so fills the first row by itself.
			PdfPCell t6_c1 = new PdfPCell(new Paragraph("RETENCIÓN EN LA FUENTE",FontFactory.getFont("arial", 12f, Font.BOLD)));
			t6_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c1.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c1.setFixedHeight(20);
			t6_c1.setColspan(3);
			table6.addCell(t6_c1);
			
			// Column headings. The middle cell carries left and right borders of 2, and the same
			// pattern on every later middle cell draws the two vertical lines that separate label,
			// base and value.
			PdfPCell t6_c2 = new PdfPCell(new Paragraph("CONCEPTO DEL PAGO SUJETO A RETENCION",FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c2.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c2.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c2.setBorderWidthLeft(0);
			t6_c2.setBorderWidthTop(2);
			t6_c2.setBorderWidthRight(0);
			t6_c2.setBorderWidthBottom(0);
			t6_c2.setFixedHeight(20);
			table6.addCell(t6_c2);
			PdfPCell t6_c3 = new PdfPCell(new Paragraph("BASE SOMETIDA A RETENCION",FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c3.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c3.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c3.setBorderWidthLeft(2);
			t6_c3.setBorderWidthTop(2);
			t6_c3.setBorderWidthRight(2);
			t6_c3.setBorderWidthBottom(0);
			t6_c3.setFixedHeight(20);
			table6.addCell(t6_c3);
			PdfPCell t6_c4 = new PdfPCell(new Paragraph("VALOR RETENIDO",FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c4.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c4.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c4.setBorderWidthLeft(0);
			t6_c4.setBorderWidthTop(2);
			t6_c4.setBorderWidthRight(0);
			t6_c4.setBorderWidthBottom(0);
			t6_c4.setFixedHeight(20);
			table6.addCell(t6_c4);
			
			// First of eleven fixed data rows: the label has no horizontal alignment set and is
			// printed left-aligned in 5-point bold, while base1 and valor1 are centred in 7-point
			// bold.
			PdfPCell t6_c5 = new PdfPCell(new Paragraph("RETIROS O TRASLADOS DE CUENTAS CORRIENTES",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c5.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c5.setBorderWidthLeft(0);
			t6_c5.setBorderWidthTop(2);
			t6_c5.setBorderWidthRight(0);
			t6_c5.setBorderWidthBottom(0);
			t6_c5.setFixedHeight(20);
			table6.addCell(t6_c5);
			// A top border of 2 on this first data row separates the list from the heading row;
			// the rows after it use a top border of 0.
			PdfPCell t6_c6 = new PdfPCell(new Paragraph(base1,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c6.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c6.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c6.setBorderWidthLeft(2);
			t6_c6.setBorderWidthTop(2);
			t6_c6.setBorderWidthRight(2);
			t6_c6.setBorderWidthBottom(0);
			t6_c6.setFixedHeight(20);
			table6.addCell(t6_c6);
			PdfPCell t6_c7 = new PdfPCell(new Paragraph(valor1,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c7.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c7.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c7.setBorderWidthLeft(0);
			t6_c7.setBorderWidthTop(2);
			t6_c7.setBorderWidthRight(0);
			t6_c7.setBorderWidthBottom(0);
			t6_c7.setFixedHeight(20);
			table6.addCell(t6_c7);
			
			// From this row on the top borders are 0, so rows two to eleven sit under the first as
			// one continuous block, broken only by the vertical column lines.
			PdfPCell t6_c8 = new PdfPCell(new Paragraph("RETIROS OTRASLADOS DE CUENTAS DE AHORROS",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c8.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c8.setBorderWidthLeft(0);
			t6_c8.setBorderWidthTop(0);
			t6_c8.setBorderWidthRight(0);
			t6_c8.setBorderWidthBottom(0);
			t6_c8.setFixedHeight(20);
			table6.addCell(t6_c8);
			PdfPCell t6_c9 = new PdfPCell(new Paragraph(base2,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c9.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c9.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c9.setBorderWidthLeft(2);
			t6_c9.setBorderWidthTop(0);
			t6_c9.setBorderWidthRight(2);
			t6_c9.setBorderWidthBottom(0);
			t6_c9.setFixedHeight(20);
			table6.addCell(t6_c9);
			PdfPCell t6_c10 = new PdfPCell(new Paragraph(valor2,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c10.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c10.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c10.setBorderWidthLeft(0);
			t6_c10.setBorderWidthTop(0);
			t6_c10.setBorderWidthRight(0);
			t6_c10.setBorderWidthBottom(0);
			t6_c10.setFixedHeight(20);
			table6.addCell(t6_c10);

			// The third to eleventh rows repeat the same three-cell pattern, taking base3 and
			// valor3 up to base11 and valor11 in turn.
			PdfPCell t6_c11 = new PdfPCell(new Paragraph("TRASLADO, CESIÓN O RETIRO DE RECURSOS O DERECHOS DE CARTERAS COLECTIVAS",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c11.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c11.setBorderWidthLeft(0);
			t6_c11.setBorderWidthTop(0);
			t6_c11.setBorderWidthRight(0);
			t6_c11.setBorderWidthBottom(0);
			t6_c11.setFixedHeight(20);
			table6.addCell(t6_c11);
			PdfPCell t6_c12 = new PdfPCell(new Paragraph(base3,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c12.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c12.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c12.setBorderWidthLeft(2);
			t6_c12.setBorderWidthTop(0);
			t6_c12.setBorderWidthRight(2);
			t6_c12.setBorderWidthBottom(0);
			t6_c12.setFixedHeight(20);
			table6.addCell(t6_c12);
			PdfPCell t6_c13 = new PdfPCell(new Paragraph(valor3,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c13.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c13.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c13.setBorderWidthLeft(0);
			t6_c13.setBorderWidthTop(0);
			t6_c13.setBorderWidthRight(0);
			t6_c13.setBorderWidthBottom(0);
			t6_c13.setFixedHeight(20);
			table6.addCell(t6_c13);

			PdfPCell t6_c14 = new PdfPCell(new Paragraph("DISPOSICIÓN DE RECURSOS A TRAVÉS DE CONTRATOS O CONVENIOS DE RECAUDO O SIMILARES",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c14.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c14.setBorderWidthLeft(0);
			t6_c14.setBorderWidthTop(0);
			t6_c14.setBorderWidthRight(0);
			t6_c14.setBorderWidthBottom(0);
			t6_c14.setFixedHeight(20);
			table6.addCell(t6_c14);
			PdfPCell t6_c15 = new PdfPCell(new Paragraph(base4,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c15.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c15.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c15.setBorderWidthLeft(2);
			t6_c15.setBorderWidthTop(0);
			t6_c15.setBorderWidthRight(2);
			t6_c15.setBorderWidthBottom(0);
			t6_c15.setFixedHeight(20);
			table6.addCell(t6_c15);
			PdfPCell t6_c16 = new PdfPCell(new Paragraph(valor4,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c16.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c16.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c16.setBorderWidthLeft(0);
			t6_c16.setBorderWidthTop(0);
			t6_c16.setBorderWidthRight(0);
			t6_c16.setBorderWidthBottom(0);
			t6_c16.setFixedHeight(20);
			table6.addCell(t6_c16);
			
			PdfPCell t6_c17 = new PdfPCell(new Paragraph("BÉBITO A CUENTAS CONTABLES DIFERENTES A LAS CORRINETES, AHORROS O DE DEPÓSITOS",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c17.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c17.setBorderWidthLeft(0);
			t6_c17.setBorderWidthTop(0);
			t6_c17.setBorderWidthRight(0);
			t6_c17.setBorderWidthBottom(0);
			t6_c17.setFixedHeight(20);
			table6.addCell(t6_c17);
			PdfPCell t6_c18 = new PdfPCell(new Paragraph(base5,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c18.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c18.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c18.setBorderWidthLeft(2);
			t6_c18.setBorderWidthTop(0);
			t6_c18.setBorderWidthRight(2);
			t6_c18.setBorderWidthBottom(0);
			t6_c18.setFixedHeight(20);
			table6.addCell(t6_c18);
			PdfPCell t6_c19 = new PdfPCell(new Paragraph(valor5,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c19.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c19.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c19.setBorderWidthLeft(0);
			t6_c19.setBorderWidthTop(0);
			t6_c19.setBorderWidthRight(0);
			t6_c19.setBorderWidthBottom(0);
			t6_c19.setFixedHeight(20);
			table6.addCell(t6_c19);

			PdfPCell t6_c20 = new PdfPCell(new Paragraph("EXTINCIÓN DE OBLIGACIONES DEL CLIENTE",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c20.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c20.setBorderWidthLeft(0);
			t6_c20.setBorderWidthTop(0);
			t6_c20.setBorderWidthRight(0);
			t6_c20.setBorderWidthBottom(0);
			t6_c20.setFixedHeight(20);
			table6.addCell(t6_c20);
			PdfPCell t6_c21 = new PdfPCell(new Paragraph(base6,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c21.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c21.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c21.setBorderWidthLeft(2);
			t6_c21.setBorderWidthTop(0);
			t6_c21.setBorderWidthRight(2);
			t6_c21.setBorderWidthBottom(0);
			t6_c21.setFixedHeight(20);
			table6.addCell(t6_c21);
			PdfPCell t6_c22 = new PdfPCell(new Paragraph(valor6,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c22.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c22.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c22.setBorderWidthLeft(0);
			t6_c22.setBorderWidthTop(0);
			t6_c22.setBorderWidthRight(0);
			t6_c22.setBorderWidthBottom(0);
			t6_c22.setFixedHeight(20);
			table6.addCell(t6_c22);
			
			PdfPCell t6_c23 = new PdfPCell(new Paragraph("CHEQUES DE GERENCIA",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c23.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c23.setBorderWidthLeft(0);
			t6_c23.setBorderWidthTop(0);
			t6_c23.setBorderWidthRight(0);
			t6_c23.setBorderWidthBottom(0);
			t6_c23.setFixedHeight(20);
			table6.addCell(t6_c23);
			PdfPCell t6_c24 = new PdfPCell(new Paragraph(base7,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c24.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c24.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c24.setBorderWidthLeft(2);
			t6_c24.setBorderWidthTop(0);
			t6_c24.setBorderWidthRight(2);
			t6_c24.setBorderWidthBottom(0);
			t6_c24.setFixedHeight(20);
			table6.addCell(t6_c24);
			PdfPCell t6_c25 = new PdfPCell(new Paragraph(valor7,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c25.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c25.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c25.setBorderWidthLeft(0);
			t6_c25.setBorderWidthTop(0);
			t6_c25.setBorderWidthRight(0);
			t6_c25.setBorderWidthBottom(0);
			t6_c25.setFixedHeight(20);
			table6.addCell(t6_c25);

			PdfPCell t6_c26 = new PdfPCell(new Paragraph("TRANSACCIONES CUENTA DEPÓSITO BANCO DE LA REPÚBLICA",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c26.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c26.setBorderWidthLeft(0);
			t6_c26.setBorderWidthTop(0);
			t6_c26.setBorderWidthRight(0);
			t6_c26.setBorderWidthBottom(0);
			t6_c26.setFixedHeight(20);
			table6.addCell(t6_c26);
			PdfPCell t6_c27 = new PdfPCell(new Paragraph(base8,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c27.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c27.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c27.setBorderWidthLeft(2);
			t6_c27.setBorderWidthTop(0);
			t6_c27.setBorderWidthRight(2);
			t6_c27.setBorderWidthBottom(0);
			t6_c27.setFixedHeight(20);
			table6.addCell(t6_c27);
			PdfPCell t6_c28 = new PdfPCell(new Paragraph(valor8,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c28.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c28.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c28.setBorderWidthLeft(0);
			t6_c28.setBorderWidthTop(0);
			t6_c28.setBorderWidthRight(0);
			t6_c28.setBorderWidthBottom(0);
			t6_c28.setFixedHeight(20);
			table6.addCell(t6_c28);

			PdfPCell t6_c29 = new PdfPCell(new Paragraph("BÉBITOS EFECTUADOS SOBRE SALDOS POSITIVOS DE LA TARJETAS CRÉDITO",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c29.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c29.setBorderWidthLeft(0);
			t6_c29.setBorderWidthTop(0);
			t6_c29.setBorderWidthRight(0);
			t6_c29.setBorderWidthBottom(0);
			t6_c29.setFixedHeight(20);
			table6.addCell(t6_c29);
			PdfPCell t6_c30 = new PdfPCell(new Paragraph(base9,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c30.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c30.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c30.setBorderWidthLeft(2);
			t6_c30.setBorderWidthTop(0);
			t6_c30.setBorderWidthRight(2);
			t6_c30.setBorderWidthBottom(0);
			t6_c30.setFixedHeight(20);
			table6.addCell(t6_c30);
			PdfPCell t6_c31 = new PdfPCell(new Paragraph(valor9,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c31.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c31.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c31.setBorderWidthLeft(0);
			t6_c31.setBorderWidthTop(0);
			t6_c31.setBorderWidthRight(0);
			t6_c31.setBorderWidthBottom(0);
			t6_c31.setFixedHeight(20);
			table6.addCell(t6_c31);
			
			PdfPCell t6_c32 = new PdfPCell(new Paragraph("DISPOSICIÓN DE RECURSOS Y DÉBITO CONTABLES POR OPERACIONES CAMBIARIAS",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c32.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c32.setBorderWidthLeft(0);
			t6_c32.setBorderWidthTop(0);
			t6_c32.setBorderWidthRight(0);
			t6_c32.setBorderWidthBottom(0);
			t6_c32.setFixedHeight(20);
			table6.addCell(t6_c32);
			PdfPCell t6_c33 = new PdfPCell(new Paragraph(base10,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c33.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c33.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c33.setBorderWidthLeft(2);
			t6_c33.setBorderWidthTop(0);
			t6_c33.setBorderWidthRight(2);
			t6_c33.setBorderWidthBottom(0);
			t6_c33.setFixedHeight(20);
			table6.addCell(t6_c33);
			PdfPCell t6_c34 = new PdfPCell(new Paragraph(valor10,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c34.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c34.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c34.setBorderWidthLeft(0);
			t6_c34.setBorderWidthTop(0);
			t6_c34.setBorderWidthRight(0);
			t6_c34.setBorderWidthBottom(0);
			t6_c34.setFixedHeight(20);
			table6.addCell(t6_c34);
			
			PdfPCell t6_c35 = new PdfPCell(new Paragraph("OTRAS TRANSACCIONES FINANCIERAS",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c35.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c35.setBorderWidthLeft(0);
			t6_c35.setBorderWidthTop(0);
			t6_c35.setBorderWidthRight(0);
			t6_c35.setBorderWidthBottom(0);
			t6_c35.setFixedHeight(20);
			table6.addCell(t6_c35);
			PdfPCell t6_c36 = new PdfPCell(new Paragraph(base11,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c36.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c36.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c36.setBorderWidthLeft(2);
			t6_c36.setBorderWidthTop(0);
			t6_c36.setBorderWidthRight(2);
			t6_c36.setBorderWidthBottom(0);
			t6_c36.setFixedHeight(20);
			table6.addCell(t6_c36);
			PdfPCell t6_c37 = new PdfPCell(new Paragraph(valor11,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c37.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c37.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c37.setBorderWidthLeft(0);
			t6_c37.setBorderWidthTop(0);
			t6_c37.setBorderWidthRight(0);
			t6_c37.setBorderWidthBottom(0);
			t6_c37.setFixedHeight(20);
			table6.addCell(t6_c37);
			

			// The totals row draws a top border of 2 on all three cells to set it apart from the
			// list above.
			PdfPCell t6_c38 = new PdfPCell(new Paragraph("TOTALES",FontFactory.getFont("arial", 5f, Font.BOLD)));
			t6_c38.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c38.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c38.setBorderWidthLeft(0);
			t6_c38.setBorderWidthTop(2);
			t6_c38.setBorderWidthRight(0);
			t6_c38.setBorderWidthBottom(0);
			t6_c38.setFixedHeight(20);
			table6.addCell(t6_c38);
			// baseTotal and valorTotal are printed exactly as passed; this method does not add up
			// the eleven rows, so agreement between the totals and the rows depends entirely on
			// the caller.
			PdfPCell t6_c39 = new PdfPCell(new Paragraph(baseTotal,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c39.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c39.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c39.setBorderWidthLeft(2);
			t6_c39.setBorderWidthTop(2);
			t6_c39.setBorderWidthRight(2);
			t6_c39.setBorderWidthBottom(0);
			t6_c39.setFixedHeight(20);
			table6.addCell(t6_c39);
			PdfPCell t6_c40 = new PdfPCell(new Paragraph(valorTotal,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t6_c40.setHorizontalAlignment(Element.ALIGN_CENTER);
			t6_c40.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t6_c40.setBorderWidthLeft(0);
			t6_c40.setBorderWidthTop(2);
			t6_c40.setBorderWidthRight(0);
			t6_c40.setBorderWidthBottom(0);
			t6_c40.setFixedHeight(20);
			table6.addCell(t6_c40);

			// Same frame as table5: a rotated title in one tenth of the width, with the
			// withholding table nested in the remaining nine tenths.
			PdfPTable table7 = new PdfPTable(2);
			float[] widths7 = {0.1f, 0.9f};
			table7.setWidths(widths7);
			
			PdfPCell t7_c1 = new PdfPCell(new Paragraph("HECHOS GENERADORES DEL GRAVAMEN A LOS MOVIMIENTOS FINANCIEROS", FontFactory.getFont("arial", 7f, Font.BOLD)));
			t7_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
			t7_c1.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t7_c1.setPaddingLeft(1);
			t7_c1.setRotation(90);
			t7_c1.setBorderWidth(2);
			table7.addCell(t7_c1);
			// Nesting table6 as a single cell keeps its title, heading, data and totals rows
			// together in one framed block.
			PdfPCell t7_c2 = new PdfPCell(table6);
			t7_c2.setBorderWidth(2);
			table7.addCell(t7_c2);			
			
			// Followed by a 5-point spacer, the same small gap used between the other sections.
			documento.add(table7);	
			documento.add(new Paragraph(" ", FontFactory.getFont("arial", 5f)));
			
			// Inner table for the concept and rate section, with a heading row and then a value
			// row, split three quarters to one quarter like table4.
			PdfPTable table8 = new PdfPTable(2);
			float[] Widths8 = {0.75f, 0.25f};
			table8.setWidths(Widths8);
			
			// Every cell in this table has a fixed height of 30 points, so the concept text cannot
			// make the row grow taller.
			PdfPCell t8_c1 = new PdfPCell(new Paragraph("CONCEPTO",FontFactory.getFont("arial", 6f, Font.BOLD)));
			t8_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
			t8_c1.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t8_c1.setFixedHeight(30);
			t8_c1.setBorderWidthLeft(0);
			t8_c1.setBorderWidthTop(0);
			t8_c1.setBorderWidthRight(2);
			t8_c1.setBorderWidthBottom(0);
			table8.addCell(t8_c1);

			PdfPCell t8_c2 = new PdfPCell(new Paragraph("TARIFA",FontFactory.getFont("arial", 6f, Font.BOLD)));
			t8_c2.setHorizontalAlignment(Element.ALIGN_CENTER);
			t8_c2.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t8_c2.setFixedHeight(30);
			t8_c2.setBorderWidthLeft(0);
			t8_c2.setBorderWidthTop(0);
			t8_c2.setBorderWidthRight(0);
			t8_c2.setBorderWidthBottom(0);
			table8.addCell(t8_c2);
			
			// The value row gets a top border of 2 to separate it from the headings, and its left
			// cell a right border of 2 for the column line.
			PdfPCell t8_c3 = new PdfPCell(new Paragraph(concepto,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t8_c3.setHorizontalAlignment(Element.ALIGN_CENTER);
			t8_c3.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t8_c3.setFixedHeight(30);
			t8_c3.setBorderWidthLeft(0);
			t8_c3.setBorderWidthTop(2);
			t8_c3.setBorderWidthRight(2);
			t8_c3.setBorderWidthBottom(0);
			table8.addCell(t8_c3);

			PdfPCell t8_c4 = new PdfPCell(new Paragraph(tarifa,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t8_c4.setHorizontalAlignment(Element.ALIGN_CENTER);
			t8_c4.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t8_c4.setFixedHeight(30);
			t8_c4.setBorderWidthLeft(0);
			t8_c4.setBorderWidthTop(2);
			t8_c4.setBorderWidthRight(0);
			t8_c4.setBorderWidthBottom(0);
			table8.addCell(t8_c4);
			
			// Again a rotated title in one tenth of the width beside the nested table8.
			PdfPTable table9 = new PdfPTable(2);
			float[] widths9 = {0.1f, 0.9f};
			table9.setWidths(widths9);
			
			PdfPCell t9_c1 = new PdfPCell();
			// Paragraphs added with addElement keep their own alignment in this library's tables,
			// so the leading spaces are what offset each of the three lines inside the rotated
			// cell; changing the wording means adjusting these spaces by hand.
			Paragraph t9_p1 = new Paragraph("     DEDUCIBLE",FontFactory.getFont("arial", 8f, Font.BOLD));
			Paragraph t9_p2 = new Paragraph(" IMPUESTOS DE",FontFactory.getFont("arial", 8f, Font.BOLD));
			Paragraph t9_p3 = new Paragraph("         RENTA",FontFactory.getFont("arial", 8f, Font.BOLD));
			t9_c1.addElement(t9_p1);
			t9_c1.addElement(t9_p2);
			t9_c1.addElement(t9_p3);
			t9_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
			t9_c1.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t9_c1.setPaddingLeft(1);
			t9_c1.setRotation(90);
			t9_c1.setBorderWidth(2);
			table9.addCell(t9_c1);

			// table8 becomes the content of the wide right cell, framed with a 2-point border.
			PdfPCell t9_c2 = new PdfPCell(table8);
			t9_c2.setBorderWidth(2);
			table9.addCell(t9_c2);
			                 
			// The third section is added here; the office block below is built first and added as
			// the last element.
			documento.add(table9);

			documento.add(new Paragraph(" ", FontFactory.getFont("arial", 5f)));

			// Label-and-value pairs for city, issue date, delivery date and office, with 40
			// percent of the width for the label and 60 percent for the value, drawn without
			// borders.
			PdfPTable table10 = new PdfPTable(2);
			float[] widths10 = {0.4f, 0.6f};
			table10.setWidths(widths10);
			
			// Each label is 7 points in normal weight and each value 7 points in bold, all in rows
			// 18 points high.
			PdfPCell t10_c1 = new PdfPCell(new Paragraph("CIUDAD:",FontFactory.getFont("arial", 7f)));
			t10_c1.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t10_c1.setFixedHeight(18);
			t10_c1.setBorderWidth(0);
			// Only this first label gets extra top padding; the other cells keep the default
			// padding.
			t10_c1.setPaddingTop(3);
			table10.addCell(t10_c1);
			// Each value cell follows its label, so the table fills row by row: label in the left
			// column, value in the right.
			PdfPCell t10_c2 = new PdfPCell(new Paragraph(ciudad,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t10_c2.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t10_c2.setFixedHeight(18);
			t10_c2.setBorderWidth(0);
			table10.addCell(t10_c2);
			
			PdfPCell t10_c3 = new PdfPCell(new Paragraph("FECHA DE EXPEDICIÓN",FontFactory.getFont("arial", 7f)));
			t10_c3.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t10_c3.setFixedHeight(18);
			t10_c3.setBorderWidth(0);
			table10.addCell(t10_c3);
			PdfPCell t10_c4 = new PdfPCell(new Paragraph(fechaExpedicion,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t10_c4.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t10_c4.setFixedHeight(18);
			t10_c4.setBorderWidth(0);
			table10.addCell(t10_c4);

			
			PdfPCell t10_c5 = new PdfPCell(new Paragraph("FECHA DE ENTREGA",FontFactory.getFont("arial", 7f)));
			t10_c5.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t10_c5.setFixedHeight(18);
			t10_c5.setBorderWidth(0);
			table10.addCell(t10_c5);
			PdfPCell t10_c6 = new PdfPCell(new Paragraph(fechaEntrega,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t10_c6.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t10_c6.setFixedHeight(18);
			t10_c6.setBorderWidth(0);
			table10.addCell(t10_c6);

			
			PdfPCell t10_c7 = new PdfPCell(new Paragraph("OFICINA",FontFactory.getFont("arial", 7f)));
			t10_c7.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t10_c7.setFixedHeight(18);
			t10_c7.setBorderWidth(0);
			table10.addCell(t10_c7);
			PdfPCell t10_c8 = new PdfPCell(new Paragraph(oficina,FontFactory.getFont("arial", 7f, Font.BOLD)));
			t10_c8.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t10_c8.setFixedHeight(18);
			t10_c8.setBorderWidth(0);
			table10.addCell(t10_c8);
			
			// A single cell holding one fixed statement in 9-point bold, which wraps within the
			// width of the column it is placed in.
			PdfPTable table11 = new PdfPTable(1);
			PdfPCell t11_c1 = new PdfPCell(new Paragraph("En virtud de lo establecido en el articulo 10 del D.R. 836 de 1991, este certificado no requiere Firma Autografa",FontFactory.getFont("arial", 9f, Font.BOLD)));
			t11_c1.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			table11.addCell(t11_c1);
			
			// Three columns: a rotated title at 10 percent, the office data at 50 percent and the
			// statement at 40 percent.
			PdfPTable table12 = new PdfPTable(3);
			float[] widths12 = {0.10f, 0.50f, 0.40f};
			table12.setWidths(widths12);

			// Same hand-spaced, three-paragraph title technique as t9_c1, in 7-point bold.
			PdfPCell t12_c1 = new PdfPCell();
			Paragraph t12_p1 = new Paragraph("    DATOS OFICINA",FontFactory.getFont("arial", 7f, Font.BOLD));
			Paragraph t12_p2 = new Paragraph("      EMISORA DEL",FontFactory.getFont("arial", 7f, Font.BOLD));
			Paragraph t12_p3 = new Paragraph("      CERTIFICADO",FontFactory.getFont("arial", 7f, Font.BOLD));
			t12_c1.addElement(t12_p1);
			t12_c1.addElement(t12_p2);
			t12_c1.addElement(t12_p3);
			t12_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
			t12_c1.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
			t12_c1.setPaddingLeft(1);
			t12_c1.setRotation(90);
			t12_c1.setBorderWidth(2);
			table12.addCell(t12_c1);
			
			// table10 and table11 sit side by side as nested tables, so this row is as tall as the
			// taller of the two.
			PdfPCell t12_c2 = new PdfPCell(table10);
			t12_c2.setBorderWidth(2);
			table12.addCell(t12_c2);
			
			PdfPCell t12_c3 = new PdfPCell(table11);
			t12_c3.setBorderWidth(2);
			table12.addCell(t12_c3);
			
			// Last content added to the page.
			documento.add(table12);
			
			// Closing the document writes out the finished PDF; without this call the file would
			// not hold a complete document, so true is returned only after it succeeds.
			documento.close();
			return true;			

		} catch (Exception de) {
			// Any exception is handed to a new OpImprimirCertificados instance through
			// setExecption; the caller of this method only sees the false result.
			OpImprimirCertificados seterr = new OpImprimirCertificados();
			seterr.setExecption(de);
			return false;
		} finally {
			// The file is closed on every path, also when the document could not be finished.
			if (salida != null) try { salida.close(); } catch (IOException e) { }
		}
	}

}

/*
 * Builds a one-page A4 certificate as a PDF file using the com.lowagie table API. The page has a
 * header with a logo and the tax year, a framed identification block, a framed two-column list of
 * concepts with their amounts, and a closing block with a legal note, the city and the office
 * address. The single static method takes every printed value as a string or string array and
 * places it into nested PdfPTable grids. Those grids are added to one Document in top-to-bottom
 * order, so the call order is fixed: bind the writer, open the document, add the tables, close the
 * document. Any exception ends the build, is handed to a new OpImprimirCertificados instance and
 * becomes a false result; the finally block closes the output stream on every path.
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
 * Has no fields, so nothing is shared between calls; every value the certificate shows arrives
 * through the parameters of the one static method.
 */
public class AFC {

	
	/**
	 * Returns true only after the PDF has been fully written and closed, and false when any
	 * exception occurs. Index reads set minimum array lengths: NOMBRE1 and id1 need at least one
	 * element, column1 needs eleven (indices 0 to 10), and column2 needs eleven because
	 * column2[10] is read. A shorter array throws ArrayIndexOutOfBoundsException partway through
	 * the layout, the catch block takes it, and the result is false. column1 supplies the amount
	 * beside each concept row, and two column2 entries are appended to the balance labels.
	 */
	public static boolean generarCertificado(String nombreArchivo,String anoGrabable, String [] NOMBRE1, String [] id1, String nctaCR, String [] column1, String [] column2, String montoIni, String ciudad, String direccion, String descripcion, String oficina)
	{
		// A4 page with margins given in Document(Rectangle, left, right, top, bottom) order: 5
		// points left and right, 70 at the top, 0 at the bottom. The wide top margin leaves blank
		// space above the header table.
		Document documento = new Document(PageSize.A4,5,5,70,0);
		// Declared outside the try so that finally can reach it; it stays null when the output
		// file cannot be created, and the finally block then skips the close.
		FileOutputStream salida = null;
		try{
			// Folder of the logo image, read once and used for the logo path below. If the lookup
			// returns null, String.valueOf turns it into the text null at the front of that path.
			String rutaImages = LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");			
			// The file name and .pdf are appended to the RUTA_PDF property with no separator
			// inserted, so the property must end with one. For example, RUTA_PDF /data/pdf/ and
			// nombreArchivo CERT_001 give /data/pdf/CERT_001.pdf.
			String ruta = new StringBuffer(String.valueOf(LectorPropiedades.cargarPropiedad("RUTA_PDF"))).append(nombreArchivo).append(".pdf").toString();
			// The stream is assigned inside the argument so finally can close it even if
			// getInstance throws. The writer must be bound before open so the content goes to this
			// file. FileOutputStream(String) truncates any file already at the path.
			PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));

			// Content may only be added after open; an add on a document that is not open throws,
			// and that would end in the catch block.
			documento.open();
        	
			// Logotipo
			Image image = Image.getInstance(new StringBuffer(String.valueOf(rutaImages)).append("BBVA.png").toString());
        	// scaleToFit keeps the aspect ratio and shrinks the image to fit within 80 by 100
        	// points. For example, a 400 by 200 image becomes 80 by 40, because the width limit is
        	// reached first.
        	image.scaleToFit(80, 100);
        	image.setAlignment(Element.ALIGN_CENTER);
        	
        	// The header is one row of two cells: the left cell holds the logo block and the right
        	// cell holds the title block. Widths are relative, so the left column takes one fifth
        	// of the table width and the right column four fifths.
        	PdfPTable table1 = new PdfPTable(2);
        	float []widths1 = {0.2f,0.8f};
        	table1.setWidths(widths1);
        	//formato subtabla tabla 1
        	PdfPTable tabla2 = new PdfPTable(1);
        	// Three single-column rows stack the logo, the tax identification line and the street
        	// line, all centered.
        	PdfPCell celda2a = new PdfPCell(image);
        	celda2a.setHorizontalAlignment(Element.ALIGN_CENTER);
        	// Border width 0 on the header cells keeps the header unframed, unlike the blocks
        	// below.
        	celda2a.setBorderWidth(0);
        	tabla2.addCell(celda2a);
        	PdfPCell celda2b = new PdfPCell(new Paragraph("NIT. No. 000.000.000-0",FontFactory.getFont("arial", 6)));
        	celda2b.setHorizontalAlignment(Element.ALIGN_CENTER);
        	celda2b.setBorderWidth(0);
        	// Zero padding keeps the tax line close under the logo.
        	celda2b.setPadding(0);
        	tabla2.addCell(celda2b);
        	PdfPCell celda2c = new PdfPCell(new Paragraph("Calle Ejemplo 123",FontFactory.getFont("arial", 6)));
        	celda2c.setHorizontalAlignment(Element.ALIGN_CENTER);
        	celda2c.setBorderWidth(0);
        	tabla2.addCell(celda2c);
        	
        	// Content added through addElement puts the cell in composite mode, so the nested
        	// table is laid out as a block inside the cell.
        	PdfPCell celda1a = new PdfPCell();
        	celda1a.setBorderWidth(0);
        	celda1a.addElement(tabla2);
        	
        	// Zero padding lets the nested logo table reach the edges of the outer cell.
        	celda1a.setPadding(0);
        	table1.addCell(celda1a);
        	
        	
        	
        	//formato subtabla tabla 1
        	PdfPCell celda1b = new PdfPCell();
        	// Right header cell: it is borderless and carries the title and tax-year grid.
        	celda1b.setBorderWidth(0);
        	
        	PdfPTable tabla3 = new PdfPTable(3);
        	float [] Widths3 = {0.55f,0.2f,0.25f};
        	// The three columns take 55, 20 and 25 percent of the right header cell.
        	tabla3.setWidths(Widths3);
        	PdfPCell celda3a = new PdfPCell(new Paragraph("CERTIFICADO DE CUENTA AFC",FontFactory.getFont("arial", 12,Font.BOLD)));
        	celda3a.setHorizontalAlignment(Element.ALIGN_CENTER);
        	celda3a.setBorderWidth(0);
        	// Colspan 3 makes the title fill the whole first row, so the next cell starts row two.
        	celda3a.setColspan(3);
        	tabla3.addCell(celda3a);
        	PdfPCell celda3b = new PdfPCell(new Paragraph("AÑO GRAVABLE",FontFactory.getFont("arial", 12,Font.BOLD)));
        	// Right alignment pushes the label against the year box in the next column.
        	celda3b.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	celda3b.setBorderWidth(0);
        	tabla3.addCell(celda3b);
        	PdfPCell celda3c = new PdfPCell();
        	PdfPTable año = new PdfPTable(1);
        	// The year goes into a nested one-cell table whose cell keeps its default border. The
        	// year therefore appears boxed while the surrounding cell has none.
        	PdfPCell cel_año = new PdfPCell(new Paragraph(anoGrabable,FontFactory.getFont("arial", 8,Font.BOLD)));
        	cel_año.setHorizontalAlignment(Element.ALIGN_CENTER);
        	año.addCell(cel_año);
        	celda3c.addElement(año);
        	celda3c.setHorizontalAlignment(Element.ALIGN_CENTER);
        	celda3c.setBorderWidth(0);
        	tabla3.addCell(celda3c);
        	// Fills the third column of row two. PdfPTable lays out a row only once all its
        	// columns have cells, so without this cell the label and year row would not be drawn.
        	PdfPCell celda3d = new PdfPCell(new Paragraph(".",FontFactory.getFont("arial", 12,Font.BOLD)));
        	celda3d.setBorderWidth(0);
        	tabla3.addCell(celda3d);
        	
        	celda1b.addElement(tabla3);
        	
        	// Second and last cell of table1, which completes its single row.
        	table1.addCell(celda1b);
        	
        	// Blocks appear on the page in the order of these add calls, so moving an add moves
        	// the block.
        	documento.add(table1);
        	
        	
        	// A blank paragraph gives vertical space between blocks; the same spacer follows the
        	// identification and concept blocks.
        	documento.add(new Paragraph(" "));
        	
			/**************************************************************************************
			*							MARCO PRIMER RECTANGULO										  *
			**************************************************************************************/
        	PdfPTable tabla = new PdfPTable(1);
        	
        	// Each field of the identification box is a 6-point caption over an 8-point bold value
        	// in one cell; four such cells stack in a one-column table.
        	Paragraph texto1 = new Paragraph("OFICINA O DEPENDENCIA:",FontFactory.getFont("arial", 6));
        	// Office and description are joined by one space; for example, 045 and CENTRO print as
        	// 045 CENTRO. A null office prints as the text null through String.valueOf.
        	Paragraph texto2 = new Paragraph(new StringBuffer(String.valueOf(oficina)).append(" ").append(descripcion).toString(),FontFactory.getFont("arial", 8,Font.BOLD));
        	PdfPCell celda1 = new PdfPCell();
        	celda1.setPaddingLeft(5);
    		// Borders are set per side so the four cells draw one box. Every cell has 2-point left
    		// and right sides, this first cell adds the 2-point top, and the last adds the 2-point
    		// bottom. The 1-point tops of the middle cells draw thin separators between the
    		// fields.
    		celda1.setBorderWidthLeft(2);
    		celda1.setBorderWidthTop(2);
    		celda1.setBorderWidthRight(2);
    		celda1.setBorderWidthBottom(0);
    		celda1.addElement(texto1);
    		celda1.addElement(texto2);
    		tabla.addCell(celda1);

    		
    		Paragraph texto3 = new Paragraph("NOMBRE DEL TITULAR:",FontFactory.getFont("arial", 6));
        	// Only the first element of NOMBRE1 is printed; any further elements are ignored, and
        	// an empty array throws.
        	Paragraph texto4 = new Paragraph(NOMBRE1[0],FontFactory.getFont("arial", 8,Font.BOLD));
        	PdfPCell celda2 = new PdfPCell();
        	celda2.setPaddingLeft(5);
    		celda2.setBorderWidthLeft(2);
    		celda2.setBorderWidthRight(2);
    		// A 1-point top draws the thin line between the office field and the name field.
    		celda2.setBorderWidthTop(1);
    		celda2.setBorderWidthBottom(0);
    		celda2.addElement(texto3);
    		celda2.addElement(texto4);
    		tabla.addCell(celda2);
    		
    		Paragraph texto5 = new Paragraph("IDENTIFICACIÓN:",FontFactory.getFont("arial", 6));
        	// Only id1[0] is printed, with the same one-element minimum as the name.
        	Paragraph texto6 = new Paragraph(id1[0],FontFactory.getFont("arial", 8,Font.BOLD));
        	PdfPCell celda3 = new PdfPCell();
        	celda3.setPaddingLeft(5);
        	celda3.setBorderWidthLeft(2);
    		celda3.setBorderWidthRight(2);
    		celda3.setBorderWidthTop(1);
    		celda3.setBorderWidthBottom(0);
    		celda3.addElement(texto5);
    		celda3.addElement(texto6);
    		tabla.addCell(celda3);
    		
    		Paragraph texto7 = new Paragraph("NÚMERO DE CUENTA:",FontFactory.getFont("arial", 6));
        	Paragraph texto8 = new Paragraph(nctaCR,FontFactory.getFont("arial", 8,Font.BOLD));
        	PdfPCell celda4 = new PdfPCell();
        	celda4.setPaddingLeft(5);
        	// Extra bottom padding keeps the account number off the thick bottom edge.
        	celda4.setPaddingBottom(3);
        	celda4.setBorderWidthLeft(2);
    		celda4.setBorderWidthRight(2);
    		celda4.setBorderWidthTop(1);
    		// The 2-point bottom closes the identification box.
    		celda4.setBorderWidthBottom(2);
    		celda4.addElement(texto7);
    		celda4.addElement(texto8);
    		tabla.addCell(celda4);
    		
    		// Pairs the field box with a side caption: a narrow column (10 percent) for the
    		// caption and a wide column (90 percent) for the box.
    		PdfPTable table2 = new PdfPTable(2);
        	float []widths = {0.1f,0.9f};
        	table2.setWidths(widths);
    		
    		PdfPCell cell = new PdfPCell();
    		
    		// Leading spaces shift the caption text along the rotated cell, since padding alone
    		// does not move it there.
    		Paragraph parrafo1 = new Paragraph("       DATOS  DE",FontFactory.getFont("arial", 10,Font.BOLD));
    		Paragraph parrafo2 = new Paragraph("    IDENTIFICACIóN",FontFactory.getFont("arial", 10,Font.BOLD));
    		
    		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
    		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    		cell.addElement(parrafo1);
    		cell.addElement(parrafo2);
    		
    		cell.setFixedHeight(10);
    		cell.setPaddingLeft(1);
    		// A 90-degree rotation turns the two caption lines so they run up the left side of the
    		// row beside the field box.
    		cell.setRotation(90);
    		// A 2-point border matches the weight of the field box edges.
    		cell.setBorderWidth(2);
    		
    		table2.addCell(cell);
    		
        	// The whole field table becomes the second cell. Left padding of 10 leaves a gap
        	// between the caption and the box.
        	PdfPCell cell1 = new PdfPCell(tabla);
        	cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        	cell1.setPaddingLeft(10);
        	cell1.setBorderWidth(0);
        	table2.addCell(cell1);
        	
        	documento.add(table2);
        	
        	documento.add(new Paragraph(" "));
			
			/**************************************************************************************
			*							MARCO ESPECIFICACIONES										  *
			**************************************************************************************/        	
        	
        	PdfPTable table3 = new PdfPTable(2);
        	// Same 10/90 split as the identification block, so both side captions line up on the
        	// page.
        	float [] widths3 = {0.1f,0.9f};
        	table3.setWidths(widths3);
        	
        	PdfPCell t3_c1 = new PdfPCell();
        	// The long run of leading spaces pushes CONCEPTOS toward the middle of this tall
        	// rotated cell, which spans all twelve concept rows.
        	Paragraph parrafo3 = new Paragraph("                                      CONCEPTOS",FontFactory.getFont("arial",10,Font.BOLD));        	
        	t3_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        	t3_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	t3_c1.addElement(parrafo3);   		        		
        	t3_c1.setFixedHeight(10);
        	t3_c1.setPaddingLeft(1);
        	t3_c1.setRotation(90);
        	t3_c1.setBorderWidth(2);        	
        	table3.addCell(t3_c1);
        	
        	// Concept grid with an 80/20 split. Cells are added strictly as label then value, and
        	// the table wraps after every second cell, so the 24 cells form 12 rows. One cell
        	// added or removed out of pair would shift every later value into the label column.
        	PdfPTable t1 = new PdfPTable(2);
        	float []Widths_t1 = {0.8f,0.2f};
        	t1.setWidths(Widths_t1);
        	
        	PdfPTable subtabla1 = new PdfPTable(1);
        	// Each entry sits in a one-column subtable with a 1-point border, drawing a thin box
        	// inset inside its outer cell. This label gets column2[0] appended after the colon, so
        	// a value X prints as the full label followed by X.
        	PdfPCell st1_c1 = new PdfPCell(new Paragraph(new StringBuffer("SALDO A 31 DE DICIEMBRE DEL AÑO ANTERIOR: ").append(column2[0]).toString(),FontFactory.getFont("arial", 6)));
        	st1_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st1_c1.setPaddingLeft(5);
        	st1_c1.setPaddingTop(5);
        	st1_c1.setPaddingBottom(5);
        	st1_c1.setBorderWidth(1);
        	subtabla1.addCell(st1_c1);
        	
        	PdfPCell t1_c1 = new PdfPCell(subtabla1);
        	// Outer cells draw the thick frame piece by piece. Left-column cells carry the 2-point
        	// left side and right-column cells the 2-point right side; the first row adds the
        	// 2-point top and the last row the 2-point bottom. Paddings of 10 on the outside and 4
        	// or 5 toward the middle set the gap around each thin box.
        	t1_c1.setBorderWidthLeft(2);
        	t1_c1.setBorderWidthTop(2);
        	t1_c1.setBorderWidthRight(0);
        	t1_c1.setBorderWidthBottom(0);
        	t1_c1.setPaddingLeft(10);
        	t1_c1.setPaddingTop(10);
        	t1_c1.setPaddingRight(4);
        	t1.addCell(t1_c1);
        	
        	
        	PdfPTable subtabla2 = new PdfPTable(1);
        	// column1 values are printed bold and right-aligned exactly as given; no number
        	// formatting happens here.
        	PdfPCell st2_c1 = new PdfPCell(new Paragraph(column1[0],FontFactory.getFont("arial", 6,Font.BOLD)));
        	st2_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st2_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st2_c1.setPaddingRight(5);
        	st2_c1.setPaddingTop(5);
        	st2_c1.setPaddingBottom(5);
        	st2_c1.setBorderWidth(1);
        	subtabla2.addCell(st2_c1);
        	
        	PdfPCell t1_c2 = new PdfPCell(subtabla2);
        	t1_c2.setBorderWidthLeft(0);
        	// A top border appears only in the first row, closing the top of the frame over both
        	// columns.
        	t1_c2.setBorderWidthTop(2);
        	t1_c2.setBorderWidthRight(2);
        	t1_c2.setBorderWidthBottom(0);
        	t1_c2.setPaddingLeft(4);
        	t1_c2.setPaddingTop(10);
        	t1_c2.setPaddingRight(10);
        	t1.addCell(t1_c2);
        	
        	
        	PdfPTable subtabla3 = new PdfPTable(1);
        	// Rows after the first have outer tops of 0, so the only lines between rows are the
        	// thin inner boxes.
        	PdfPCell st3_c1 = new PdfPCell(new Paragraph("DEPÓSITO EN LA CUENTA AFC DURANTE EL AÑO GRAVABLE CON RETENCIÓN CONTINGENTE",FontFactory.getFont("arial", 6)));
        	st3_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st3_c1.setPaddingLeft(5);
        	st3_c1.setPaddingTop(5);
        	st3_c1.setPaddingBottom(5);
        	st3_c1.setBorderWidth(1);
        	subtabla3.addCell(st3_c1);
        	
        	PdfPCell t1_c3 = new PdfPCell(subtabla3);
        	t1_c3.setBorderWidthLeft(2);
        	t1_c3.setBorderWidthTop(0);
        	t1_c3.setBorderWidthRight(0);
        	t1_c3.setBorderWidthBottom(0);
        	t1_c3.setPaddingLeft(10);
        	t1_c3.setPaddingTop(10);
        	t1_c3.setPaddingRight(5);
        	t1.addCell(t1_c3);
        	
        	
        	PdfPTable subtabla4 = new PdfPTable(1);
        	// The column1 index follows the row order: index 1 in row two, and so on up to index
        	// 10 in row eleven.
        	PdfPCell st4_c1 = new PdfPCell(new Paragraph(column1[1],FontFactory.getFont("arial", 6,Font.BOLD)));
        	st4_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st4_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st4_c1.setPaddingRight(5);
        	st4_c1.setPaddingTop(5);
        	st4_c1.setPaddingBottom(5);
        	st4_c1.setBorderWidth(1);
        	subtabla4.addCell(st4_c1);
        	
        	PdfPCell t1_c4 = new PdfPCell(subtabla4);
        	t1_c4.setBorderWidthLeft(0);
        	t1_c4.setBorderWidthTop(0);
        	t1_c4.setBorderWidthRight(2);
        	t1_c4.setBorderWidthBottom(0);
        	t1_c4.setPaddingLeft(5);
        	t1_c4.setPaddingTop(10);
        	t1_c4.setPaddingRight(10);
        	t1.addCell(t1_c4);
        	
        	
        	
        	PdfPTable subtabla5 = new PdfPTable(1);
        	PdfPCell st5_c1 = new PdfPCell(new Paragraph("DEPÓSITO EN LA CUENTA AFC DURANTE EL AÑO GRAVABLE SIN RETENCIÓN CONTINGENTE",FontFactory.getFont("arial", 6)));
        	st5_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st5_c1.setPaddingLeft(5);
        	st5_c1.setPaddingTop(5);
        	st5_c1.setPaddingBottom(5);
        	st5_c1.setBorderWidth(1);
        	subtabla5.addCell(st5_c1);
        	
        	PdfPCell t1_c5 = new PdfPCell(subtabla5);
        	t1_c5.setBorderWidthLeft(2);
        	t1_c5.setBorderWidthTop(0);
        	t1_c5.setBorderWidthRight(0);
        	t1_c5.setBorderWidthBottom(0);
        	t1_c5.setPaddingLeft(10);
        	t1_c5.setPaddingTop(10);
        	t1_c5.setPaddingRight(5);
        	t1.addCell(t1_c5);
        	
        	
        	PdfPTable subtabla6 = new PdfPTable(1);
        	// Row four value: column1[2], beside the deposit without retention label.
        	PdfPCell st6_c1 = new PdfPCell(new Paragraph(column1[2],FontFactory.getFont("arial", 6,Font.BOLD)));
        	st6_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st6_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st6_c1.setPaddingRight(5);
        	st6_c1.setPaddingTop(5);
        	st6_c1.setPaddingBottom(5);
        	st6_c1.setBorderWidth(1);
        	subtabla6.addCell(st6_c1);
        	
        	PdfPCell t1_c6 = new PdfPCell(subtabla6);
        	t1_c6.setBorderWidthLeft(0);
        	t1_c6.setBorderWidthTop(0);
        	t1_c6.setBorderWidthRight(2);
        	t1_c6.setBorderWidthBottom(0);
        	t1_c6.setPaddingLeft(5);
        	t1_c6.setPaddingTop(10);
        	t1_c6.setPaddingRight(10);
        	t1.addCell(t1_c6);
        	
        	
        	
        	PdfPTable subtabla7 = new PdfPTable(1);
        	PdfPCell st7_c1 = new PdfPCell(new Paragraph("TRASLADO DE FONDOS DE PENSIONES VOLUNTARIAS Y/O DE CUENTA A.F.C",FontFactory.getFont("arial", 6)));
        	st7_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st7_c1.setPaddingLeft(5);
        	st7_c1.setPaddingTop(5);
        	st7_c1.setPaddingBottom(5);
        	st7_c1.setBorderWidth(1);
        	subtabla7.addCell(st7_c1);
        	
        	PdfPCell t1_c7 = new PdfPCell(subtabla7);
        	t1_c7.setBorderWidthLeft(2);
        	t1_c7.setBorderWidthTop(0);
        	t1_c7.setBorderWidthRight(0);
        	t1_c7.setBorderWidthBottom(0);
        	t1_c7.setPaddingLeft(10);
        	t1_c7.setPaddingTop(10);
        	t1_c7.setPaddingRight(5);
        	t1.addCell(t1_c7);
        	
        	
        	PdfPTable subtabla8 = new PdfPTable(1);
        	// Row five value: column1[3], beside the transfer-in label.
        	PdfPCell st8_c1 = new PdfPCell(new Paragraph(column1[3],FontFactory.getFont("arial", 6,Font.BOLD)));
        	st8_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st8_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st8_c1.setPaddingRight(5);
        	st8_c1.setPaddingTop(5);
        	st8_c1.setPaddingBottom(5);
        	st8_c1.setBorderWidth(1);
        	subtabla8.addCell(st8_c1);
        	
        	PdfPCell t1_c8 = new PdfPCell(subtabla8);
        	t1_c8.setBorderWidthLeft(0);
        	t1_c8.setBorderWidthTop(0);
        	t1_c8.setBorderWidthRight(2);
        	t1_c8.setBorderWidthBottom(0);
        	t1_c8.setPaddingLeft(5);
        	t1_c8.setPaddingTop(10);
        	t1_c8.setPaddingRight(10);
        	t1.addCell(t1_c8);
        	
        	
        	PdfPTable subtabla9 = new PdfPTable(1);
        	PdfPCell st9_c1 = new PdfPCell(new Paragraph("RENDIMIENTOS ABONADOS DURANTE EL AÑO GRAVABLE",FontFactory.getFont("arial", 6)));
        	st9_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st9_c1.setPaddingLeft(5);
        	st9_c1.setPaddingTop(5);
        	st9_c1.setPaddingBottom(5);
        	st9_c1.setBorderWidth(1);
        	subtabla9.addCell(st9_c1);
        	
        	PdfPCell t1_c9 = new PdfPCell(subtabla9);
        	t1_c9.setBorderWidthLeft(2);
        	t1_c9.setBorderWidthTop(0);
        	t1_c9.setBorderWidthRight(0);
        	t1_c9.setBorderWidthBottom(0);
        	t1_c9.setPaddingLeft(10);
        	t1_c9.setPaddingTop(10);
        	t1_c9.setPaddingRight(5);
        	t1.addCell(t1_c9);
        	
        	
        	PdfPTable subtabla10 = new PdfPTable(1);
        	// Row six value: column1[4], beside the credited yields label.
        	PdfPCell st10_c1 = new PdfPCell(new Paragraph(column1[4],FontFactory.getFont("arial", 6,Font.BOLD)));
        	st10_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st10_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st10_c1.setPaddingRight(5);
        	st10_c1.setPaddingTop(5);
        	st10_c1.setPaddingBottom(5);
        	st10_c1.setBorderWidth(1);
        	subtabla10.addCell(st10_c1);
        	
        	PdfPCell t1_c10 = new PdfPCell(subtabla10);
        	t1_c10.setBorderWidthLeft(0);
        	t1_c10.setBorderWidthTop(0);
        	t1_c10.setBorderWidthRight(2);
        	t1_c10.setBorderWidthBottom(0);
        	t1_c10.setPaddingLeft(5);
        	t1_c10.setPaddingTop(10);
        	t1_c10.setPaddingRight(10);
        	t1.addCell(t1_c10);
        	
        	
        	PdfPTable subtabla11 = new PdfPTable(1);
        	PdfPCell st11_c1 = new PdfPCell(new Paragraph("RETIROS CON BENEFICIO FISCAL",FontFactory.getFont("arial", 6)));
        	st11_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st11_c1.setPaddingLeft(5);
        	st11_c1.setPaddingTop(5);
        	st11_c1.setPaddingBottom(5);
        	st11_c1.setBorderWidth(1);
        	subtabla11.addCell(st11_c1);
        	
        	PdfPCell t1_c11 = new PdfPCell(subtabla11);
        	t1_c11.setBorderWidthLeft(2);
        	t1_c11.setBorderWidthTop(0);
        	t1_c11.setBorderWidthRight(0);
        	t1_c11.setBorderWidthBottom(0);
        	t1_c11.setPaddingLeft(10);
        	t1_c11.setPaddingTop(10);
        	t1_c11.setPaddingRight(5);
        	t1.addCell(t1_c11);
        	
        	
        	
        	PdfPTable subtabla12 = new PdfPTable(1);
        	// Row seven value: column1[5], beside the withdrawals with tax benefit label.
        	PdfPCell st12_c1 = new PdfPCell(new Paragraph(column1[5],FontFactory.getFont("arial", 6,Font.BOLD)));
        	st12_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st12_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st12_c1.setPaddingRight(5);
        	st12_c1.setPaddingTop(5);
        	st12_c1.setPaddingBottom(5);
        	st12_c1.setBorderWidth(1);
        	subtabla12.addCell(st12_c1);
        	
        	PdfPCell t1_c12 = new PdfPCell(subtabla12);
        	t1_c12.setBorderWidthLeft(0);
        	t1_c12.setBorderWidthTop(0);
        	t1_c12.setBorderWidthRight(2);
        	t1_c12.setBorderWidthBottom(0);
        	t1_c12.setPaddingLeft(5);
        	t1_c12.setPaddingTop(10);
        	t1_c12.setPaddingRight(10);
        	t1.addCell(t1_c12);
        	
        	PdfPTable subtabla13 = new PdfPTable(1);
        	PdfPCell st13_c1 = new PdfPCell(new Paragraph("RETIROS SIN BENEFICIO FISCAL",FontFactory.getFont("arial", 6)));
        	st13_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st13_c1.setPaddingLeft(5);
        	st13_c1.setPaddingTop(5);
        	st13_c1.setPaddingBottom(5);
        	st13_c1.setBorderWidth(1);
        	subtabla13.addCell(st13_c1);
        	
        	PdfPCell t1_c13 = new PdfPCell(subtabla13);
        	t1_c13.setBorderWidthLeft(2);
        	t1_c13.setBorderWidthTop(0);
        	t1_c13.setBorderWidthRight(0);
        	t1_c13.setBorderWidthBottom(0);
        	t1_c13.setPaddingLeft(10);
        	t1_c13.setPaddingTop(10);
        	t1_c13.setPaddingRight(5);
        	t1.addCell(t1_c13);
        	
        	
        	PdfPTable subtabla14 = new PdfPTable(1);
        	// Row eight value: column1[6], beside the withdrawals without tax benefit label.
        	PdfPCell st14_c1 = new PdfPCell(new Paragraph(column1[6],FontFactory.getFont("arial", 6,Font.BOLD)));
        	st14_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st14_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st14_c1.setPaddingRight(5);
        	st14_c1.setPaddingTop(5);
        	st14_c1.setPaddingBottom(5);
        	st14_c1.setBorderWidth(1);
        	subtabla14.addCell(st14_c1);
        	
        	PdfPCell t1_c14 = new PdfPCell(subtabla14);
        	t1_c14.setBorderWidthLeft(0);
        	t1_c14.setBorderWidthTop(0);
        	t1_c14.setBorderWidthRight(2);
        	t1_c14.setBorderWidthBottom(0);
        	t1_c14.setPaddingLeft(5);
        	t1_c14.setPaddingTop(10);
        	t1_c14.setPaddingRight(10);
        	t1.addCell(t1_c14);
        	
        	
        	PdfPTable subtabla15 = new PdfPTable(1);
        	PdfPCell st15_c1 = new PdfPCell(new Paragraph("TRASLADO A FONDO DE PENCIONES Y/O A CUENTA A.F.C",FontFactory.getFont("arial", 6)));
        	st15_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st15_c1.setPaddingLeft(5);
        	st15_c1.setPaddingTop(5);
        	st15_c1.setPaddingBottom(5);
        	st15_c1.setBorderWidth(1);
        	subtabla15.addCell(st15_c1);
        	
        	PdfPCell t1_c15 = new PdfPCell(subtabla15);
        	t1_c15.setBorderWidthLeft(2);
        	t1_c15.setBorderWidthTop(0);
        	t1_c15.setBorderWidthRight(0);
        	t1_c15.setBorderWidthBottom(0);
        	t1_c15.setPaddingLeft(10);
        	t1_c15.setPaddingTop(10);
        	t1_c15.setPaddingRight(5);
        	t1.addCell(t1_c15);
        	
        	
        	PdfPTable subtabla16 = new PdfPTable(1);
        	// Row nine value: column1[7], beside the transfer-out label.
        	PdfPCell st16_c1 = new PdfPCell(new Paragraph(column1[7],FontFactory.getFont("arial", 6,Font.BOLD)));
        	st16_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st16_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st16_c1.setPaddingRight(5);
        	st16_c1.setPaddingTop(5);
        	st16_c1.setPaddingBottom(5);
        	st16_c1.setBorderWidth(1);
        	subtabla16.addCell(st16_c1);
        	
        	PdfPCell t1_c16 = new PdfPCell(subtabla16);
        	t1_c16.setBorderWidthLeft(0);
        	t1_c16.setBorderWidthTop(0);
        	t1_c16.setBorderWidthRight(2);
        	t1_c16.setBorderWidthBottom(0);
        	t1_c16.setPaddingLeft(5);
        	t1_c16.setPaddingTop(10);
        	t1_c16.setPaddingRight(10);
        	t1.addCell(t1_c16);
        	
        	
        	PdfPTable subtabla17 = new PdfPTable(1);
        	PdfPCell st17_c1 = new PdfPCell(new Paragraph("RETENCIÓN CONTINGENTE POR RETIROS SON BENEFICIOS FISCALES",FontFactory.getFont("arial", 6)));
        	st17_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st17_c1.setPaddingLeft(5);
        	st17_c1.setPaddingTop(5);
        	st17_c1.setPaddingBottom(5);
        	st17_c1.setBorderWidth(1);
        	subtabla17.addCell(st17_c1);
        	
        	PdfPCell t1_c17 = new PdfPCell(subtabla17);
        	t1_c17.setBorderWidthLeft(2);
        	t1_c17.setBorderWidthTop(0);
        	t1_c17.setBorderWidthRight(0);
        	t1_c17.setBorderWidthBottom(0);
        	t1_c17.setPaddingLeft(10);
        	t1_c17.setPaddingTop(10);
        	t1_c17.setPaddingRight(5);
        	t1.addCell(t1_c17);
        	
        	
        	PdfPTable subtabla18 = new PdfPTable(1);
        	// Row ten value: column1[8], beside the contingent retention label.
        	PdfPCell st18_c1 = new PdfPCell(new Paragraph(column1[8],FontFactory.getFont("arial", 6,Font.BOLD)));
        	st18_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st18_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st18_c1.setPaddingRight(5);
        	st18_c1.setPaddingTop(5);
        	st18_c1.setPaddingBottom(5);
        	st18_c1.setBorderWidth(1);
        	subtabla18.addCell(st18_c1);
        	
        	PdfPCell t1_c18 = new PdfPCell(subtabla18);
        	t1_c18.setBorderWidthLeft(0);
        	t1_c18.setBorderWidthTop(0);
        	t1_c18.setBorderWidthRight(2);
        	t1_c18.setBorderWidthBottom(0);
        	t1_c18.setPaddingLeft(5);
        	t1_c18.setPaddingTop(10);
        	t1_c18.setPaddingRight(10);
        	t1.addCell(t1_c18);
        	
        	
        	PdfPTable subtabla19 = new PdfPTable(1);
        	PdfPCell st19_c1 = new PdfPCell(new Paragraph("RETEFUENTE POR RETIROS SON BENEFICIOS FISCALES",FontFactory.getFont("arial", 6)));
        	st19_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st19_c1.setPaddingLeft(5);
        	st19_c1.setPaddingTop(5);
        	st19_c1.setPaddingBottom(5);
        	st19_c1.setBorderWidth(1);
        	subtabla19.addCell(st19_c1);
        	
        	PdfPCell t1_c19 = new PdfPCell(subtabla19);
        	t1_c19.setBorderWidthLeft(2);
        	t1_c19.setBorderWidthTop(0);
        	t1_c19.setBorderWidthRight(0);
        	t1_c19.setBorderWidthBottom(0);
        	t1_c19.setPaddingLeft(10);
        	t1_c19.setPaddingTop(10);
        	t1_c19.setPaddingRight(5);
        	t1.addCell(t1_c19);
        		
        	
        	PdfPTable subtabla20 = new PdfPTable(1);
        	// Row eleven value slot comes next, from column1[10]; this cell, column1[9], holds row
        	// ten's pair partner for the withholding label.
        	PdfPCell st20_c1 = new PdfPCell(new Paragraph(column1[9],FontFactory.getFont("arial", 6,Font.BOLD)));
        	st20_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st20_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st20_c1.setPaddingRight(5);
        	st20_c1.setPaddingTop(5);
        	st20_c1.setPaddingBottom(5);
        	st20_c1.setBorderWidth(1);
        	subtabla20.addCell(st20_c1);
        	
        	PdfPCell t1_c20 = new PdfPCell(subtabla20);
        	t1_c20.setBorderWidthLeft(0);
        	t1_c20.setBorderWidthTop(0);
        	t1_c20.setBorderWidthRight(2);
        	t1_c20.setBorderWidthBottom(0);
        	t1_c20.setPaddingLeft(5);
        	t1_c20.setPaddingTop(10);
        	t1_c20.setPaddingRight(10);
        	t1.addCell(t1_c20);
        	
        	
        	PdfPTable subtabla21 = new PdfPTable(1);
        	// The closing balance label gets column2[10] appended; it is the only column2 entry
        	// read besides index 0.
        	PdfPCell st21_c1 = new PdfPCell(new Paragraph(new StringBuffer("SALDO A 31 DE DICIEMBRE DEL AÑO GRAVABLE: ").append(column2[10]).toString(),FontFactory.getFont("arial", 6)));
        	st21_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st21_c1.setPaddingLeft(5);
        	st21_c1.setPaddingTop(5);
        	st21_c1.setPaddingBottom(5);
        	st21_c1.setBorderWidth(1);
        	subtabla21.addCell(st21_c1);
        	
        	PdfPCell t1_c21 = new PdfPCell(subtabla21);
        	t1_c21.setBorderWidthLeft(2);
        	t1_c21.setBorderWidthTop(0);
        	t1_c21.setBorderWidthRight(0);
        	t1_c21.setBorderWidthBottom(0);
        	t1_c21.setPaddingLeft(10);
        	t1_c21.setPaddingTop(10);
        	t1_c21.setPaddingRight(5);
        	// Bottom padding of 10 on both cells of this row separates it from the percentage row
        	// below.
        	t1_c21.setPaddingBottom(10);
        	t1.addCell(t1_c21);
        	
        	
        	PdfPTable subtabla22 = new PdfPTable(1);
        	PdfPCell st22_c1 = new PdfPCell(new Paragraph(column1[10],FontFactory.getFont("arial", 6,Font.BOLD)));
        	st22_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st22_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st22_c1.setPaddingRight(5);
        	st22_c1.setPaddingTop(5);
        	st22_c1.setPaddingBottom(5);
        	st22_c1.setBorderWidth(1);
        	subtabla22.addCell(st22_c1);
        	
        	PdfPCell t1_c22 = new PdfPCell(subtabla22);
        	t1_c22.setBorderWidthLeft(0);
        	t1_c22.setBorderWidthTop(0);
        	t1_c22.setBorderWidthRight(2);
        	t1_c22.setBorderWidthBottom(0);
        	t1_c22.setPaddingLeft(5);
        	t1_c22.setPaddingTop(10);
        	t1_c22.setPaddingRight(10);
        	t1_c22.setPaddingBottom(10);
        	t1.addCell(t1_c22);
        	
        	/****************************************************************************************************************************************************************
        	 * 							cuadro extra																																		*
        	 ****************************************************************************************************************************************************************/
        	
        	
        	PdfPTable subtabla23 = new PdfPTable(1);
        	// The long two-sentence text uses 5-point bold and border 0, so it wraps inside the
        	// cell without the thin box the other labels have.
        	PdfPCell st23_c1 = new PdfPCell(new Paragraph("Porcentaje de los rendimientos financieros que no son ingresos constitutivos de renta "+
        													"(Este % aplica para rendimientos retirados sin el cumplimiento de los requisitos para gozar del beneficio fiscal de las cuentas AFC.)",
        													FontFactory.getFont("arial", 5,Font.BOLD)));
        	st23_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	
        	st23_c1.setPaddingLeft(5);
        	st23_c1.setPaddingTop(5);
        	st23_c1.setPaddingBottom(5);
        	st23_c1.setBorderWidth(0);
        	subtabla23.addCell(st23_c1);
        	
        	PdfPCell t1_c23 = new PdfPCell(subtabla23);
        	t1_c23.setBorderWidthLeft(2);
        	t1_c23.setBorderWidthTop(0);
        	t1_c23.setBorderWidthRight(0);
        	// This last row carries the 2-point bottom on both cells, which closes the concept
        	// frame.
        	t1_c23.setBorderWidthBottom(2);
        	t1_c23.setPaddingLeft(10);
        	t1_c23.setPaddingTop(10);
        	t1_c23.setPaddingRight(5);
        	t1_c23.setPaddingBottom(10);
        	t1.addCell(t1_c23);
        	
        	
        	PdfPTable subtabla24 = new PdfPTable(1);
        	// montoIni is printed verbatim in the boxed value cell of the percentage row; no
        	// percent sign or formatting is added here.
        	PdfPCell st24_c1 = new PdfPCell(new Paragraph(montoIni,FontFactory.getFont("arial", 6,Font.BOLD)));
        	st24_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        	st24_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	st24_c1.setPaddingRight(5);
        	st24_c1.setPaddingTop(5);
        	st24_c1.setPaddingBottom(5);
        	st24_c1.setBorderWidth(1);
        	subtabla24.addCell(st24_c1);
        	
        	PdfPCell t1_c24 = new PdfPCell(subtabla24);
        	t1_c24.setBorderWidthLeft(0);
        	t1_c24.setBorderWidthTop(0);
        	t1_c24.setBorderWidthRight(2);
        	t1_c24.setBorderWidthBottom(2);
        	t1_c24.setPaddingLeft(5);
        	t1_c24.setPaddingTop(10);
        	t1_c24.setPaddingRight(10);
        	t1_c24.setPaddingBottom(10);
        	t1.addCell(t1_c24);
        	
        	
        	// The finished concept grid sits in a borderless cell with left padding 10 as the
        	// right column of the outer table, beside the rotated caption.
        	PdfPCell t3_c2 = new PdfPCell(t1);
        	t3_c2.setPaddingLeft(10);
        	t3_c2.setBorderWidth(0);
        	table3.addCell(t3_c2);
        	table3.addCell(t1);	
        	
        	// Adds the concept block below the identification block.
        	documento.add(table3);
        	
        	documento.add(new Paragraph(" "));
        	
        	
        	// Closing block: a full-width note followed by two label and value rows, with the
        	// label column taking a quarter of the width.
        	PdfPTable table4 = new PdfPTable(2);
        	
        	float [] Widths4 = {0.25f,0.75f};
        	table4.setWidths(Widths4);
        	
        	PdfPCell t4_c1 = new PdfPCell(new Paragraph("En virtud de lo establecido en el articulo 10 del D.R. 836 de 1991, este certificado no requiere Firma Autografa",FontFactory.getFont("arial", 9,Font.BOLD)));        	
        	t4_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
        	t4_c1.setBorderWidth(2);
        	t4_c1.setPaddingTop(5);
        	t4_c1.setPaddingBottom(5);
        	t4_c1.setPaddingLeft(20);
        	t4_c1.setPaddingRight(20);
        	// Colspan 2 makes the note a full row of its own inside a 2-point box, so the city row
        	// starts on a fresh row.
        	t4_c1.setColspan(2);
        	table4.addCell(t4_c1);       	
        	
        	
        	/**************************************************************************************
			*							MARCO TERCIO RECTANGULO										  *
			**************************************************************************************/
        	
        	
        	PdfPCell t5_c1 = new PdfPCell(new Paragraph("CIUDAD Y FECHA DE EXPEDICIÓN",FontFactory.getFont("arial", 6)));
        	// The city and address rows continue the frame down from the note box. The top is 0
        	// because the note's bottom edge already draws that line; left and right sides are 2
        	// points.
        	t5_c1.setBorderWidthLeft(2);
        	t5_c1.setBorderWidthTop(0);
        	t5_c1.setBorderWidthRight(0);
        	t5_c1.setBorderWidthBottom(0);
        	t5_c1.setPaddingTop(5);
        	t5_c1.setPaddingBottom(5);
        	t5_c1.setPaddingLeft(2);
        	table4.addCell(t5_c1);
        	
        	// The city value is printed as passed in, in bold beside its label.
        	PdfPCell t5_c2 = new PdfPCell(new Paragraph(ciudad,FontFactory.getFont("arial", 6,Font.BOLD)));
        	t5_c2.setBorderWidthLeft(0);
        	t5_c2.setBorderWidthTop(0);
        	t5_c2.setBorderWidthRight(2);
        	t5_c2.setBorderWidthBottom(0);
        	t5_c2.setPaddingTop(5);
        	t5_c2.setPaddingBottom(5);
        	t5_c2.setPaddingLeft(2);
        	table4.addCell(t5_c2);
        	
        	
        	PdfPCell t5_c3 = new PdfPCell(new Paragraph("DIRECCIÓN OFICINA",FontFactory.getFont("arial", 6)));
        	t5_c3.setBorderWidthLeft(2);
        	t5_c3.setBorderWidthTop(0);
        	t5_c3.setBorderWidthRight(0);
        	// The address row adds the 2-point bottom that closes the last frame.
        	t5_c3.setBorderWidthBottom(2);
        	t5_c3.setPaddingTop(5);
        	t5_c3.setPaddingBottom(5);
        	t5_c3.setPaddingLeft(2);
        	table4.addCell(t5_c3);
        	
        	PdfPCell t5_c4 = new PdfPCell(new Paragraph(direccion,FontFactory.getFont("arial", 6,Font.BOLD)));
        	t5_c4.setBorderWidthLeft(0);
        	t5_c4.setBorderWidthTop(0);
        	t5_c4.setBorderWidthRight(2);
        	t5_c4.setBorderWidthBottom(2);
        	t5_c4.setPaddingTop(5);
        	t5_c4.setPaddingBottom(5);
        	t5_c4.setPaddingLeft(2);
        	table4.addCell(t5_c4);
        	
        	
        	// Last block of the page; nothing is added after it.
        	documento.add(table4);

        	
        	
			// Close writes the remaining PDF structure through the writer into the stream; before
			// this the file is not a complete PDF, so true is returned only afterward.
			documento.close();
			return true;
		}catch (Exception de){
			/**
			 * Captura de las excepciones para retornarlas a la aplicacion
			 */
			OpImprimirCertificados seterr = new OpImprimirCertificados();
			// The caught exception is passed to a new OpImprimirCertificados through setExecption,
			// and the caller only sees false. The output file opened earlier is not removed here,
			// so a partial file can remain at the path.
			seterr.setExecption(de);
			return false;
		} finally {
			// The file is closed on every path, also when the document could not be finished.
			if (salida != null) try { salida.close(); } catch (IOException e) { }
		}
	}
}

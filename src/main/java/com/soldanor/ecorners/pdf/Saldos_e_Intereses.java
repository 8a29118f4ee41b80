/*
 * Builds a one-page A4 PDF certificate of a portfolio balance and its accrued interest, and writes
 * it to a file in the folder named by the RUTA_PDF property. The single static method opens a
 * PdfWriter on a file stream and adds the blocks in order: a logo header, a title, an
 * identification block, a credits block with two rows of values, and a city and address block. It
 * then closes the document. Most blocks are nested PdfPTables, where an inner table draws bordered
 * boxes and a two-column outer table puts a rotated gray label beside them. Any exception stops
 * the build, is handed to OpImprimirCertificados, and yields false, while true means the document
 * was closed normally.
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

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;

public class Saldos_e_Intereses {
    /**
     * Preconditions: nombres and identificaciones need at least one entry, and valoresColumna1 and
     * valoresColumna2 need at least two. Only index 0 is read from the first two, and indexes 0
     * and 1 from the value arrays. A shorter array throws ArrayIndexOutOfBoundsException, which
     * the catch turns into false. nombreArchivo is a bare name, so with RUTA_PDF "/out/" the name
     * "cert01" becomes "/out/cert01.pdf".
     */
    public static boolean generarCertificado(String nombreArchivo, String valoresColumna1[], String valoresColumna2[], String nombres[], String identificaciones[], String ciudad, String dirRetenedor, String retenedor, String anoGrabable, String NOMBANCO) {
        // The margins are left 5, right 5, top 120 and bottom 0 points. Content starts 120 points
        // below the top edge, and tables span nearly the full 595-point width of A4.
        Document documento = new Document(PageSize.A4, 5, 5, 120, 0);
        // Declared outside the try so the finally block can reach it. It stays null if the
        // property lookup or the FileOutputStream constructor fails, which is why the close in
        // finally checks for null.
        FileOutputStream salida = null;
        try {
            // This is plain concatenation, so the property value must already end with a path
            // separator; otherwise the file name is glued onto the last folder name.
            String ruta = LectorPropiedades.cargarPropiedad("RUTA_PDF") + nombreArchivo + ".pdf";
            String rutaImages = LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");

            // The stream is assigned inside the call, so finally can close it even if getInstance
            // throws. Nothing can be added to the document until open() has run.
            PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));
            documento.open();

            //IMAGEN 
            Image image = Image.getInstance(rutaImages + "BBVA.png");
            // scaleToFit resizes the logo to fit within 80 by 100 points and keeps its aspect
            // ratio. A missing image file surfaces as an exception from Image.getInstance and ends
            // the method with false.
            image.scaleToFit(80f, 100f);
            image.setAlignment(Image.ALIGN_CENTER);

            //TABLA ENCABEZADO
            PdfPTable table1 = new PdfPTable(2);
            // These are relative widths: the logo column takes 20% of the table and the blank
            // right column 80%. setWidths throws if the array length differs from the column
            // count, and that also ends in false.
            float widths1[] = {0.2f, 0.8f};
            table1.setWidths(widths1);

            //----------------------------------------------------
            //COLUMNA1-FILA1 ROW's
            //----------------------------------------------------
            PdfPTable table2 = new PdfPTable(1);
            // A one-column table stacks the logo above the NIT line so both sit in the left header
            // column. Zero borders keep the header without a frame.
            PdfPCell t2_c1 = new PdfPCell(image);
            t2_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            t2_c1.setBorderWidth(0);
            table2.addCell(t2_c1);
            PdfPCell t2_c2 = new PdfPCell(new Paragraph("NIT. No. 000.000.000-0", FontFactory.getFont("arial", 6f)));
            t2_c2.setHorizontalAlignment(Element.ALIGN_CENTER);
            t2_c2.setBorderWidth(0);
            t2_c2.setPadding(5);
            table2.addCell(t2_c2);
            // Wrapping table2 in a cell with zero padding lets the nested table fill its 20%
            // column edge to edge.
            PdfPCell t1_c1 = new PdfPCell(table2);
            t1_c1.setBorderWidth(0);
            t1_c1.setPadding(0);
            table1.addCell(t1_c1);

            //COLUMNA2-FILA1
            PdfPCell t1_c2 = new PdfPCell(new Paragraph(" "));
            t1_c2.setBorderWidth(0);
            table1.addCell(t1_c2);

            documento.add(table1);
            // Single-space paragraphs serve as blank lines that separate the blocks vertically.
            documento.add(new Paragraph(" "));

            //TITULO
            Paragraph titulo = new Paragraph("CERTIFICADO DE SALDO CARTERA TIT", FontFactory.getFont("ARIAL", 14, Font.BOLD));
            titulo.setAlignment(Element.ALIGN_CENTER);
            documento.add(titulo);
            documento.add(new Paragraph(" "));
            documento.add(new Paragraph(" "));

            //FORMULARIO
            PdfPTable forma = new PdfPTable(1);
            // forma adds one borderless row holding an empty paragraph, which only adds a small
            // gap above the identification block.
            PdfPCell forma_c1 = new PdfPCell(new Paragraph("", FontFactory.getFont("ARIAL", 6, Font.BOLD)));
            forma_c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
            forma_c1.setBorderWidth(0);
            forma.addCell(forma_c1);
            documento.add(forma);
            //TABLA 4
            PdfPTable table4 = new PdfPTable(1);

            // table4 stacks four rows inside one frame with 2-point side borders. The first row's
            // 2-point top and the last row's 2-point bottom close the box, and the 1-point tops of
            // the other rows draw thin dividers between them. Each row has a fixed 28-point
            // height, so long text does not enlarge it.
            PdfPCell t4_c1 = new PdfPCell();
            Paragraph texto1 = new Paragraph("OFICINA O DEPENDENCIA", FontFactory.getFont("arial", 7));
            // String.valueOf prints a null NOMBANCO as the text "null" instead of throwing.
            Paragraph texto2 = new Paragraph(String.valueOf(NOMBANCO), FontFactory.getFont("arial", 8, Font.BOLD));
            t4_c1.setBorderWidthLeft(2);
            t4_c1.setBorderWidthTop(2);
            t4_c1.setBorderWidthRight(2);
            t4_c1.setBorderWidthBottom(0);
            t4_c1.setFixedHeight(28f);
            t4_c1.setPaddingLeft(10);
            t4_c1.addElement(texto1);
            t4_c1.addElement(texto2);
            table4.addCell(t4_c1);

            PdfPCell t4_c2 = new PdfPCell();
            Paragraph texto3 = new Paragraph("NOMBRE O RAZON SOCIAL", FontFactory.getFont("arial", 7));
            // Only the first entry of nombres appears on the certificate, and the same holds for
            // identificaciones in the next row.
            Paragraph texto4 = new Paragraph(nombres[0], FontFactory.getFont("arial", 8, Font.BOLD));
            t4_c2.setBorderWidthLeft(2);
            t4_c2.setBorderWidthRight(2);
            t4_c2.setBorderWidthTop(1);
            t4_c2.setBorderWidthBottom(0);
            t4_c2.setFixedHeight(28f);
            t4_c2.setPaddingLeft(10);
            t4_c2.addElement(texto3);
            t4_c2.addElement(texto4);
            table4.addCell(t4_c2);

            PdfPCell t4_c3 = new PdfPCell();
            Paragraph texto5 = new Paragraph("NIT O C.C. -D.V", FontFactory.getFont("arial", 7));
            Paragraph texto6 = new Paragraph(identificaciones[0], FontFactory.getFont("arial", 8, Font.BOLD));
            t4_c3.setBorderWidthLeft(2);
            t4_c3.setBorderWidthRight(2);
            t4_c3.setBorderWidthTop(1);
            t4_c3.setBorderWidthBottom(0);
            t4_c3.setFixedHeight(28f);
            t4_c3.setPaddingLeft(10);
            t4_c3.addElement(texto5);
            t4_c3.addElement(texto6);
            table4.addCell(t4_c3);
            // table4b is the content of the last identification row. It is nested so the label,
            // the year box and a blank can share one 28-point row.
            PdfPTable table4b = new PdfPTable(3);
            // Cells fill in order: label in 60%, the gray anoGrabable box in 10%, a blank in 30%.
            // Adding or removing a cell shifts every later one and can leave the row incomplete.
            float widths4b[] = {0.6f, 0.1f, 0.3f};
            table4b.setWidths(widths4b);
            // The label's 10-point height leaves room in the 28-point row for the year box, which
            // takes 8 points of top padding plus its own 13-point height, 21 points in all.
            PdfPCell t4b_c1 = new PdfPCell(new Paragraph("POR EL AÑO GRAVABLE TERMINADO EL 31 DE DICIEMBRE", FontFactory.getFont("arial", 7)));
            t4b_c1.setBorderWidth(0);
            t4b_c1.setPaddingLeft(10);
            t4b_c1.setFixedHeight(10f);
            table4b.addCell(t4b_c1);

            //subtable
            PdfPCell t4b_c3 = new PdfPCell();
            t4b_c3.setBorderWidth(0);

            PdfPTable table4c = new PdfPTable(1);
            PdfPCell t4c_c1 = new PdfPCell(new Paragraph(anoGrabable, FontFactory.getFont("arial", 7, Font.BOLD)));
            t4c_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            t4c_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t4c_c1.setBackgroundColor(Color.LIGHT_GRAY);
            t4c_c1.setFixedHeight(13f);
            table4c.addCell(t4c_c1);
            // Wrapping anoGrabable in a one-cell table gives a gray box of fixed height. After
            // addElement the outer cell uses its elements' own alignment, not the cell's.
            t4b_c3.addElement(table4c);
            // The 8-point top padding moves the gray year box down within the row.
            t4b_c3.setPaddingTop(8);
            table4b.addCell(t4b_c3);


            PdfPCell t4b_c4 = new PdfPCell(new Paragraph(" "));
            t4b_c4.setBorderWidth(0);
            table4b.addCell(t4b_c4);

            // This nested row closes the frame: its 2-point bottom border finishes the box begun
            // by the first row's 2-point top.
            PdfPCell t4_c4 = new PdfPCell(table4b);
            t4_c4.setBorderWidthLeft(2);
            t4_c4.setBorderWidthRight(2);
            t4_c4.setBorderWidthTop(1);
            t4_c4.setBorderWidthBottom(2);
            t4_c4.setFixedHeight(28f);
            table4.addCell(t4_c4);

            // table5 puts a 7%-wide rotated label to the left of the identification frame, which
            // takes 93%. The credits block and the city block reuse the same 7/93 split, so their
            // left edges line up.
            PdfPTable table5 = new PdfPTable(2);
            float widths5[] = {0.07f, 0.93f};
            table5.setWidths(widths5);
            PdfPCell t5_c1 = new PdfPCell();
            // The leading spaces are the only positioning of these two lines inside the rotated
            // label cell. Changing them shifts the text along the label's length.
            Paragraph t5_p1 = new Paragraph("              DATOS   DE", FontFactory.getFont("arial", 8, Font.BOLD));
            Paragraph t5_p2 = new Paragraph("          IDENTIFICACION", FontFactory.getFont("arial", 8, Font.BOLD));
            t5_c1.addElement(t5_p1);
            t5_c1.addElement(t5_p2);
            t5_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            t5_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t5_c1.setBackgroundColor(Color.LIGHT_GRAY);
            t5_c1.setPaddingLeft(1f);
            // iText accepts only multiples of 90 here and rejects other angles with an exception.
            // 90 turns the label text to run vertically along the frame's left side.
            t5_c1.setRotation(90);
            t5_c1.setBorderWidth(2);
            table5.addCell(t5_c1);
            // All of table4 becomes a single cell, so the four identification rows stay together
            // beside the label.
            PdfPCell t5_c2 = new PdfPCell(table4);
            t5_c2.setPaddingLeft(3);
            t5_c2.setBorderWidth(0);
            table5.addCell(t5_c2);
            documento.add(table5);

            //ENCABEZADO 2
            documento.add(new Paragraph(" "));
            // table6 splits its width 50/25/25 into description, SALDO and INTERESES CAUSADOS.
            // Cells fill three at a time to form the header row, the first values row, the second
            // values row, and a footer that spans all three.
            PdfPTable table6 = new PdfPTable(3);
            float Widths6[] = {0.5f, 0.25f, 0.25f};
            table6.setWidths(Widths6);
            // The table6 borders draw one outer frame: cells in the left column carry the 2-point
            // left border, cells in the right column the 2-point right border, the header row the
            // top border and the footer the bottom.
            PdfPCell t6_c1 = new PdfPCell(new Paragraph(" "));
            t6_c1.setBorderWidthLeft(2);
            t6_c1.setBorderWidthTop(2);
            t6_c1.setBorderWidthRight(0);
            t6_c1.setBorderWidthBottom(0);
            t6_c1.setFixedHeight(35f);
            table6.addCell(t6_c1);
            PdfPCell t6_c2 = new PdfPCell(new Paragraph("SALDO", FontFactory.getFont("arial", 8)));
            t6_c2.setHorizontalAlignment(Element.ALIGN_CENTER);
            t6_c2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6_c2.setBorderWidthLeft(0);
            t6_c2.setBorderWidthTop(2);
            t6_c2.setBorderWidthRight(0);
            t6_c2.setBorderWidthBottom(0);
            t6_c2.setFixedHeight(35f);
            table6.addCell(t6_c2);
            PdfPCell t6_c3 = new PdfPCell(new Paragraph("INTERESES CAUSADOS ", FontFactory.getFont("arial", 8)));
            t6_c3.setHorizontalAlignment(Element.ALIGN_CENTER);
            t6_c3.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6_c3.setBorderWidthLeft(0);
            t6_c3.setBorderWidthTop(2);
            t6_c3.setBorderWidthRight(2);
            t6_c3.setBorderWidthBottom(0);
            t6_c3.setFixedHeight(35f);
            table6.addCell(t6_c3);
            //FILA 2
            PdfPCell t6_c4 = new PdfPCell();

            // Each value sits in a one-cell table with a 1-point border, placed inside a
            // borderless outer cell of 40 points. This gives a 14-point boxed field inside a
            // taller row.
            PdfPTable tabla6a = new PdfPTable(1);
            PdfPCell t6a_c1 = new PdfPCell(new Paragraph("OTROS PRÉSTAMOS MON. NAL.", FontFactory.getFont("arial", 8, Font.BOLD)));
            t6a_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6a_c1.setFixedHeight(14f);
            t6a_c1.setBorderWidth(1);
            tabla6a.addCell(t6a_c1);
            t6_c4.addElement(tabla6a);

            t6_c4.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6_c4.setBorderWidthLeft(2);

            t6_c4.setBorderWidthTop(0);
            t6_c4.setBorderWidthRight(0);
            t6_c4.setBorderWidthBottom(0);
            t6_c4.setFixedHeight(40f);
            table6.addCell(t6_c4);
            PdfPCell t6_c5 = new PdfPCell();

            PdfPTable tabla6b = new PdfPTable(1);
            // valoresColumna1 feeds the SALDO column and valoresColumna2 the interest column.
            // Index 0 fills the first values row and index 1 the second, and the strings are
            // printed exactly as passed.
            PdfPCell t6b_c1 = new PdfPCell(new Paragraph(valoresColumna1[0], FontFactory.getFont("arial", 8, Font.BOLD)));
            t6b_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            t6b_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6b_c1.setFixedHeight(14f);
            t6b_c1.setBorderWidth(1);
            tabla6b.addCell(t6b_c1);
            t6_c5.addElement(tabla6b);

            t6_c5.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6_c5.setBorderWidthLeft(0);

            t6_c5.setBorderWidthTop(0);
            t6_c5.setBorderWidthRight(0);
            t6_c5.setBorderWidthBottom(0);
            t6_c5.setFixedHeight(40f);
            table6.addCell(t6_c5);


            PdfPCell t6_c6 = new PdfPCell();

            PdfPTable tabla6c = new PdfPTable(1);
            PdfPCell t6c_c1 = new PdfPCell(new Paragraph(valoresColumna2[0], FontFactory.getFont("arial", 8, Font.BOLD)));
            t6c_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            t6c_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6c_c1.setFixedHeight(14f);
            t6c_c1.setBorderWidth(1);
            tabla6c.addCell(t6c_c1);
            t6_c6.addElement(tabla6c);
            t6_c6.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6_c6.setBorderWidthLeft(0);

            t6_c6.setBorderWidthTop(0);
            t6_c6.setBorderWidthRight(2);
            t6_c6.setBorderWidthBottom(0);
            t6_c6.setFixedHeight(40f);
            table6.addCell(t6_c6);

            //FILA 3
            PdfPCell t6_c7 = new PdfPCell(new Paragraph("PORCENTAJE Y VALOR NO CONSTITUTIVO DE COSTO O DEDUCCION ", FontFactory.getFont("arial", 8)));
            t6_c7.setHorizontalAlignment(Element.ALIGN_CENTER);
            t6_c7.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6_c7.setBorderWidthLeft(2);
            t6_c7.setBorderWidthTop(0);
            t6_c7.setBorderWidthRight(0);
            t6_c7.setBorderWidthBottom(0);
            t6_c7.setPaddingLeft(20);
            t6_c7.setFixedHeight(40f);
            table6.addCell(t6_c7);

            PdfPCell t6_c8 = new PdfPCell();

            PdfPTable table6d = new PdfPTable(1);
            // The second SALDO value uses a 7-point font on a 17-point gray box, which sets it
            // apart from the white 8-point boxes beside it.
            PdfPCell t6d_c1 = new PdfPCell(new Paragraph(valoresColumna1[1], FontFactory.getFont("arial", 7, Font.BOLD)));
            t6d_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            t6d_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6d_c1.setBackgroundColor(Color.LIGHT_GRAY);
            t6d_c1.setBorderWidth(1);
            t6d_c1.setFixedHeight(17f);
            table6d.addCell(t6d_c1);
            t6_c8.addElement(table6d);

            t6_c8.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6_c8.setBorderWidthLeft(0);

            t6_c8.setBorderWidthTop(0);
            t6_c8.setBorderWidthRight(0);
            t6_c8.setBorderWidthBottom(0);
            t6_c8.setFixedHeight(40f);
            // The 5-point padding on both sides narrows the gray box inside its 25% column.
            t6_c8.setPaddingLeft(5);
            t6_c8.setPaddingRight(5);
            table6.addCell(t6_c8);

            PdfPCell t6_c9 = new PdfPCell();

            PdfPTable tabla6e = new PdfPTable(1);
            PdfPCell t6e_c1 = new PdfPCell(new Paragraph(valoresColumna2[1], FontFactory.getFont("arial", 8, Font.BOLD)));
            t6e_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            t6e_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6e_c1.setFixedHeight(17f);
            t6e_c1.setBorderWidth(1);
            tabla6e.addCell(t6e_c1);
            t6_c9.addElement(tabla6e);
            t6_c9.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t6_c9.setBorderWidthLeft(0);

            t6_c9.setBorderWidthTop(0);
            t6_c9.setBorderWidthRight(2);
            t6_c9.setBorderWidthBottom(0);
            t6_c9.setFixedHeight(40f);
            table6.addCell(t6_c9);

            //FILA 4
            PdfPCell t6_c10 = new PdfPCell();
            Paragraph t6_p1 = new Paragraph("La presente certificación se expide por Banco Ejemplo como adminidtrador de la cartera", FontFactory.getFont("arial", 8, Font.BOLD));
            t6_c10.addElement(t6_p1);
            t6_c10.setVerticalAlignment(Element.ALIGN_BOTTOM);
            t6_c10.setBorderWidthLeft(2);
            t6_c10.setBorderWidthTop(0);
            t6_c10.setBorderWidthRight(2);
            t6_c10.setBorderWidthBottom(2);
            t6_c10.setFixedHeight(35f);
            t6_c10.setPaddingLeft(22);
            t6_c10.setPaddingBottom(5);
            // Colspan 3 lets this one cell fill the whole fourth row and complete the table.
            // Without it the row would be incomplete and would not be drawn.
            t6_c10.setColspan(3);
            table6.addCell(t6_c10);



            //CREDITO
            PdfPTable table7 = new PdfPTable(2);
            float widths7[] = {0.07f, 0.93f};
            table7.setWidths(widths7);
            PdfPCell t7_c1 = new PdfPCell(new Paragraph("CREDITOS", FontFactory.getFont("arial", 8, Font.BOLD)));
            t7_c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            t7_c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t7_c1.setBackgroundColor(Color.LIGHT_GRAY);
            t7_c1.setPaddingLeft(1f);
            t7_c1.setRotation(90);
            t7_c1.setBorderWidth(2);
            table7.addCell(t7_c1);
            // This uses the same layout as table5, with the rotated CREDITOS label on the left and
            // the whole of table6 in the 93% column.
            PdfPCell t7_c2 = new PdfPCell(table6);
            t7_c2.setPaddingLeft(3);
            t7_c2.setBorderWidth(0);
            table7.addCell(t7_c2);



            documento.add(table7);

            //FECHA Y CIUDAD
            documento.add(new Paragraph(" "));

            // table8 uses 40/60 columns, with a label and then a value on each row for the city
            // and the office address. A notice spanning both columns completes the last row and
            // closes the frame with its 2-point bottom border.
            PdfPTable table8 = new PdfPTable(2);
            float widths8[] = {0.4f, 0.6f};
            table8.setWidths(widths8);
            PdfPCell t8_c1 = new PdfPCell(new Paragraph("CIUDAD Y FECHA DE EXPEDICIÓN", FontFactory.getFont("arial", 8)));
            t8_c1.setBorderWidthLeft(2);
            t8_c1.setBorderWidthTop(2);
            t8_c1.setBorderWidthRight(0);
            t8_c1.setBorderWidthBottom(0);
            t8_c1.setPaddingLeft(5);
            t8_c1.setPaddingTop(10);
            table8.addCell(t8_c1);

            // ciudad is printed as passed, in bold, beside its label.
            PdfPCell t8_c2 = new PdfPCell(new Paragraph(ciudad, FontFactory.getFont("arial", 8, Font.BOLD)));

            t8_c2.setBorderWidthLeft(0);
            t8_c2.setBorderWidthTop(2);
            t8_c2.setBorderWidthRight(2);
            t8_c2.setBorderWidthBottom(0);
            t8_c2.setPaddingLeft(5);
            t8_c2.setPaddingTop(10);
            table8.addCell(t8_c2);

            PdfPCell t8_c3 = new PdfPCell(new Paragraph("DIRECCION OFICINA :", FontFactory.getFont("arial", 8)));
            t8_c3.setBorderWidthLeft(2);
            t8_c3.setBorderWidthTop(0);
            t8_c3.setBorderWidthRight(0);
            t8_c3.setBorderWidthBottom(1);
            t8_c3.setPaddingLeft(5);
            t8_c3.setPaddingTop(10);
            t8_c3.setPaddingBottom(2);
            table8.addCell(t8_c3);

            PdfPCell t8_c4 = new PdfPCell(new Paragraph(dirRetenedor, FontFactory.getFont("arial", 8, Font.BOLD)));
            t8_c4.setBorderWidthLeft(0);
            t8_c4.setBorderWidthTop(0);
            t8_c4.setBorderWidthRight(2);
            t8_c4.setBorderWidthBottom(1);
            t8_c4.setPaddingLeft(5);
            t8_c4.setPaddingTop(10);
            t8_c4.setPaddingBottom(2);
            table8.addCell(t8_c4);

            PdfPCell t8_c5 = new PdfPCell(new Paragraph("En virtud de lo establecido en el articulo del D.R. 836 de 1991, este certificado no requiere Firma Autografa", FontFactory.getFont("arial", 10, Font.BOLD)));
            t8_c5.setHorizontalAlignment(Element.ALIGN_CENTER);
            t8_c5.setVerticalAlignment(Element.ALIGN_BOTTOM);
            t8_c5.setBorderWidthLeft(2);
            t8_c5.setBorderWidthTop(0);
            t8_c5.setBorderWidthRight(2);
            t8_c5.setBorderWidthBottom(2);
            t8_c5.setPaddingLeft(20);
            t8_c5.setPaddingRight(20);
            t8_c5.setPaddingBottom(4);

            t8_c5.setColspan(2);
            table8.addCell(t8_c5);


            // table9 reuses the 7/93 split with a blank left column. This aligns the city block
            // with the framed blocks above, but without a side label.
            PdfPTable table9 = new PdfPTable(2);
            float widths9[] = {0.07f, 0.93f};
            table9.setWidths(widths9);
            PdfPCell t9_c1 = new PdfPCell(new Paragraph(" "));
            t9_c1.setBorderWidth(0);
            t9_c1.setFixedHeight(80f);
            table9.addCell(t9_c1);

            PdfPCell t9_c2 = new PdfPCell(table8);
            t9_c2.setPaddingLeft(3);
            t9_c2.setBorderWidth(0);
            // Both cells of table9 get the same 80-point fixed height, so the row is set to 80
            // points whatever height table8 itself needs.
            t9_c2.setFixedHeight(80f);
            table9.addCell(t9_c2);

            documento.add(table9);

            // close() writes the rest of the PDF through the writer and must run before finally
            // closes the stream. On any exception this call is skipped, because control jumps
            // straight to the catch.
            documento.close();

        } catch (Exception de) {
            // The exception goes to a new OpImprimirCertificados through setExecption. The method
            // reports failure to its own caller only by returning false, so callers must check the
            // result.
            OpImprimirCertificados seterr = new OpImprimirCertificados();
            seterr.setExecption(de);
            return false;
        } finally {
            // The file is closed on every path, also when the document could not be finished.
            if (salida != null) try { salida.close(); } catch (IOException e) { }
        }
        // This line is reached only after documento.close() has completed. The return false in the
        // catch skips it, but the finally block still runs on both paths.
        return true;
    }
}

/*
 * Builds a landscape PDF pay slip for a pensioner from plain strings and two parallel arrays,
 * writes it to a directory read from configuration, and reports success as a boolean. The single
 * static method lays the page out from top to bottom: an image, then a two-column header of nested
 * tables with identification and office data. After that come a four-column table of descriptions
 * and amounts, a row of three totals boxes, and two empty bordered footer boxes. Every value is
 * printed exactly as passed in, with no formatting or arithmetic. Any exception makes the method
 * return false after the exception is handed to OpImprimirCertificados, and the output stream is
 * closed in every case.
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

/**
 * Holds no fields, so each call to generarCertificado stands on its own; the only inputs shared
 * between calls are the RUTA_PDF and RUTA_IMAGENES properties, which are read again on every call.
 */
public class Desprendibles_Pensionados {
    /**
     * Writes RUTA_PDF + nombreArchivo + ".pdf" and returns true only when the document closed
     * without any exception. DESCRIPCION and VALOR must each hold at least 20 entries, because
     * indexes 0 to 19 are read directly and any entries after 19 are ignored. A shorter array, or
     * a null array, throws inside the try, so the method returns false. A null scalar argument is
     * appended through a StringBuffer, so it prints as the text "null" instead of throwing.
     */
    public static boolean generarCertificado(String nombreArchivo, String REFERENCIA, String NOMBRECLIENTE,
                                             String CODIGOIDCLIENTE, String IDENTIFICACION,
                                             String NOMBREBENEFICIARIO,String CLASEIDBENEFICIARI, String NUMIDBENEFICIARIO,
                                             String CODIGOOFICINA, String NOMBREOFICINA, String ENTIDADPAGADORA, String DOCCUENTA,
                                             String PERIODONOMINA, String TOTALDEDUCIDO, String NETOPAGADO, String TOTALDEVENGADO,
                                             String[] DESCRIPCION, String[] VALOR) {

        // Declared outside the try so the finally block can reach it; it stays null if the file
        // cannot be opened, and the finally check then skips the close.
        FileOutputStream salida = null;
        try {

            // A4 turned to landscape (842 by 595 points), with 5-point side margins, a 70-point
            // top margin and no bottom margin; the large top margin pushes the image well below
            // the page edge.
            Document document = new Document(PageSize.A4.rotate(), 5f, 5f, 70f, 0f);

            // The property value and file name are joined with no separator, so RUTA_PDF must end
            // with one; for example "/out/" and "A1" give "/out/A1.pdf". String.valueOf turns a
            // null property into the text "null" instead of throwing.
            String ruta_archivo = new StringBuffer(String.valueOf(
                    LectorPropiedades.cargarPropiedad("RUTA_PDF"))).append(nombreArchivo).append(".pdf").toString();
            // Read once and used only to build the path of the header image.
            String rutaImages = LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");
            // The stream is assigned inside the call so the finally block can close it whatever
            // fails later; the FileOutputStream creates or truncates the file at this moment,
            // before any content exists.
            PdfWriter writer = PdfWriter.getInstance(document, salida = new FileOutputStream(ruta_archivo));
            // iText expects the PDF version to be chosen before the document is opened.
            writer.setPdfVersion(PdfWriter.VERSION_1_6); //Crea el PDF en la versión 1.6

            // The metadata calls must come before open(): once the document is open, iText only
            // accepts elements that carry page content and rejects these.
            document.addTitle("Desprendible Pensionado");
            document.addSubject("Archivo generado como comprobante de pago");
            document.addKeywords("Comprobante, Desprendible, Pago, Pensionados");
            document.addCreator("Archivo generado usando iText");
            document.addAuthor("Entidad Ejemplo");
            // Stored as a document-level header entry in the same metadata pass, so it also has to
            // stay before open().
            document.addHeader("Expires", "0");

            // From here on, elements are placed on the page in the order they are added, so the
            // order of the add calls below is the visual order.
            document.open();
            // The image path is RUTA_IMAGENES joined directly to a fixed file name, so that
            // property must also end with a separator; an unreadable image throws here, before any
            // table is written, and the method returns false.
            Image image = Image.getInstance(new StringBuffer(String.valueOf(rutaImages)).append(
                    "BBVA6.jpg").toString());
            // Centered within the usable width between the 5-point side margins.
            image.setAlignment(Image.ALIGN_CENTER);
            // Scales proportionally, up or down, to fit a 700 by 100 point box: a 1400 by 100
            // image becomes 700 by 50, and a 300 by 50 image grows to 600 by 100.
            image.scaleToFit(700, 100);
            // Added first, so it sits at the top margin above every table.
            document.add(image);

            // Outer header table with two equal columns; each column holds one nested four-column
            // table, with the identity block on the left and the reference and office block on the
            // right.
            PdfPTable tabla1 = new PdfPTable(2);
            // Left-hand block: pay period, pensioner and beneficiary identity, then the
            // benefit-type row.
            PdfPTable subtabla1 = new PdfPTable(4);
            // The relative widths sum to 1.3, so the first column gets about 31% (0.4/1.3) and
            // each of the others about 23% (0.3/1.3); the same array is reused for subtabla2 so
            // both halves share one grid.
            float[] medidas1 = new float[]{0.4f, 0.3f, 0.3f, 0.3f};
            subtabla1.setWidths(medidas1);

            // Periodo Nómina
            PdfPCell celda1 = new PdfPCell(new Paragraph("Periodo de N\u00f3mina", (FontFactory.getFont("arial", 8,
                    Font.BOLD))));
            // A white border hides the grid on the white page while keeping the cell layout; every
            // label and value cell in the header repeats this setting.
            celda1.setBorderColor(Color.white);
            // A 15-point floor keeps rows even when a value is empty or short; longer text can
            // still make a row taller.
            celda1.setMinimumHeight(15f);
            // The label and the value each span two of the four columns, so one label plus one
            // value fill exactly one row. Cells flow into the next row, so an extra or dropped
            // cell shifts every later label out of place, and a final row left short is not drawn.
            celda1.setColspan(2);
            subtabla1.addCell(celda1);
            // Built through an empty StringBuffer, which prints a null argument as "null".
            PdfPCell celda2 = new PdfPCell(new Paragraph(new StringBuffer().append(PERIODONOMINA).toString(),
                                                         (FontFactory.getFont("arial", 8))));
            celda2.setBorderColor(Color.white);
            celda2.setMinimumHeight(15f);
            celda2.setColspan(2);
            subtabla1.addCell(celda2);

            // Nombre pensionado
            PdfPCell celda5 = new PdfPCell(new Paragraph("Nombre Pensionado:", (FontFactory.getFont("arial",
                                                                                                    8,Font.BOLD))));
            celda5.setBorderColor(Color.white);
            celda5.setMinimumHeight(15f);
            celda5.setColspan(2);
            subtabla1.addCell(celda5);
            PdfPCell celda6 = new PdfPCell(new Paragraph(new StringBuffer().append(NOMBRECLIENTE).toString(),
                                                         (FontFactory.getFont("arial", 8))));
            celda6.setBorderColor(Color.white);
            celda6.setMinimumHeight(15f);
            celda6.setColspan(2);
            subtabla1.addCell(celda6);

            // Identificacion Pensionado
            PdfPCell celda7 = new PdfPCell(new Paragraph("Tipo y No. Documento", (FontFactory.getFont("arial", 8,
                    Font.BOLD))));
            celda7.setBorderColor(Color.white);
            celda7.setMinimumHeight(15f);
            celda7.setColspan(2);
            subtabla1.addCell(celda7);
            // Empty value cell: this "Tipo y No. Documento" row carries no data of its own, and
            // the document data follows on the next row under the "Pensionado:" label.
            PdfPCell celda8 = new PdfPCell(new Paragraph("", (FontFactory.getFont("arial", 8))));
            celda8.setBorderColor(Color.white);
            celda8.setMinimumHeight(15f);
            celda8.setColspan(2);
            subtabla1.addCell(celda8);
            PdfPCell celda9 = new PdfPCell(new Paragraph("Pensionado:", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda9.setBorderColor(Color.white);
            celda9.setMinimumHeight(15f);
            celda9.setColspan(2);
            subtabla1.addCell(celda9);
            // The type code and the number are joined with five spaces, so "A" and "123" print as
            // "A     123".
            PdfPCell celda10 = new PdfPCell(new Paragraph(new StringBuffer().append(CODIGOIDCLIENTE).append("     ").append(
                    IDENTIFICACION).toString(), (FontFactory.getFont("arial", 8))));
            celda10.setBorderColor(Color.white);
            celda10.setMinimumHeight(15f);
            celda10.setColspan(2);
            subtabla1.addCell(celda10);

            // Nombre y identificacion beneficiario
            PdfPCell celda12 = new PdfPCell(new Paragraph("Nombre Beneficiario:", (FontFactory.getFont("arial", 8,
                    Font.BOLD))));
            celda12.setBorderColor(Color.white);
            celda12.setMinimumHeight(15f);
            celda12.setColspan(2);
            subtabla1.addCell(celda12);
            // The buffer starts with a space, so the beneficiary name prints with a leading blank
            // that the other value cells do not have.
            PdfPCell celda13 = new PdfPCell(new Paragraph(new StringBuffer(" ").append(NOMBREBENEFICIARIO).toString(),
                                                                                 (FontFactory.getFont("arial", 8))));
            celda13.setBorderColor(Color.white);
            celda13.setMinimumHeight(15f);
            celda13.setColspan(2);
            subtabla1.addCell(celda13);

            PdfPCell celda14 = new PdfPCell(new Paragraph("Tipo y No. Documento", (FontFactory.getFont("arial", 8,
                    Font.BOLD))));
            celda14.setBorderColor(Color.white);
            celda14.setMinimumHeight(15f);
            celda14.setColspan(2);
            subtabla1.addCell(celda14);

            // Empty value cell, like the one under the pensioner's "Tipo y No. Documento" label;
            // the beneficiary's data follows on the next row.
            PdfPCell celda15 = new PdfPCell(new Paragraph("", (FontFactory.getFont("arial", 8))));
            celda15.setBorderColor(Color.white);
            celda15.setMinimumHeight(15f);
            celda15.setColspan(2);
            subtabla1.addCell(celda15);
            PdfPCell celda16 = new PdfPCell(new Paragraph("Beneficiario:", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda16.setBorderColor(Color.white);
            celda16.setMinimumHeight(15f);
            celda16.setColspan(2);
            subtabla1.addCell(celda16);
            // The same five-space join as the pensioner's document, using the beneficiary's class
            // and number.
            PdfPCell celda17 = new PdfPCell(new Paragraph(new StringBuffer().append(CLASEIDBENEFICIARI).append("     ").
                          append(NUMIDBENEFICIARIO).toString(), (FontFactory.getFont("arial", 8))));
            celda17.setBorderColor(Color.white);
            celda17.setMinimumHeight(15f);
            celda17.setColspan(2);
            subtabla1.addCell(celda17);

            // A single full-width blank row separating the identity rows from the benefit-type
            // row; it has no minimum height and uses the default font, so its height comes from
            // the blank paragraph alone.
            PdfPCell celda18 = new PdfPCell(new Paragraph(" "));
            celda18.setBorderColor(Color.white);
            celda18.setColspan(4);
            subtabla1.addCell(celda18);

            // Tipo de prestación
            PdfPCell celda19 = new PdfPCell(new Paragraph("Tipo de Prestaci\u00f3n:", (FontFactory.getFont("arial", 8,
                    Font.BOLD))));
            celda19.setBorderColor(Color.white);
            celda19.setMinimumHeight(15f);
            // This row uses four single-column cells (label, blank, label, empty) instead of two
            // spanning pairs; they still total four columns, which gives subtabla1 nine rows in
            // all.
            subtabla1.addCell(celda19);
            PdfPCell celda20 = new PdfPCell(new Paragraph(" ", (FontFactory.getFont("arial", 8))));
            celda20.setBorderColor(Color.white);
            celda20.setMinimumHeight(15f);
            subtabla1.addCell(celda20);
            PdfPCell celda21 = new PdfPCell(new Paragraph("COM.", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda21.setBorderColor(Color.white);
            celda21.setMinimumHeight(15f);
            subtabla1.addCell(celda21);
            PdfPCell celda22 = new PdfPCell(new Paragraph("", (FontFactory.getFont("arial", 8))));
            celda22.setBorderColor(Color.white);
            celda22.setMinimumHeight(15f);
            subtabla1.addCell(celda22);

            //Se declara la tabla para la parte 2
            PdfPTable subtabla2 = new PdfPTable(4);
            // Shares medidas1 with subtabla1 so both halves of the header have matching column
            // proportions.
            subtabla2.setWidths(medidas1);

            //Vacio espacio
            PdfPCell celda23 = new PdfPCell(new Paragraph(" ", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda23.setBorderColor(Color.white);
            celda23.setMinimumHeight(15f);
            celda23.setColspan(4);
            // Three full-width blank rows (celda23, celda24, celda26) push the reference row down
            // within the right-hand block.
            subtabla2.addCell(celda23);

            //Vacio espacio
            PdfPCell celda24 = new PdfPCell(new Paragraph(" ", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda24.setBorderColor(Color.white);
            celda24.setMinimumHeight(15f);
            celda24.setColspan(4);
            subtabla2.addCell(celda24);

            //Vacio espacio
            PdfPCell celda26 = new PdfPCell(new Paragraph(" ", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda26.setBorderColor(Color.white);
            celda26.setMinimumHeight(15f);
            celda26.setColspan(4);
            subtabla2.addCell(celda26);

            //Referencia
            PdfPCell celda27 = new PdfPCell(new Paragraph("REFERENCIA:", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda27.setBorderColor(Color.white);
            celda27.setMinimumHeight(15f);
            celda27.setColspan(2);
            // The reference label and value each span two columns to fill one row; unlike every
            // other value cell, the value is set in bold.
            subtabla2.addCell(celda27);
            PdfPCell celda28 = new PdfPCell(new Paragraph(new StringBuffer().append(REFERENCIA).toString(),
                                                          (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda28.setBorderColor(Color.white);
            celda28.setMinimumHeight(15f);
            celda28.setColspan(2);
            subtabla2.addCell(celda28);

            //Vacio espacio
            PdfPCell celda28a = new PdfPCell(new Paragraph(" ", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda28a.setBorderColor(Color.white);
            celda28a.setMinimumHeight(15f);
            celda28a.setColspan(4);
            // A full-width blank row between the reference and the office rows.
            subtabla2.addCell(celda28a);

            //Codigo oficina
            PdfPCell celda29 = new PdfPCell(new Paragraph("C\u00f3digo", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda29.setBorderColor(Color.white);
            celda29.setMinimumHeight(15f);
            subtabla2.addCell(celda29);
            // A blank value next to the "Código" label, followed by the two-column blank celda30a,
            // so this row is 1 + 1 + 2 columns.
            PdfPCell celda30 = new PdfPCell(new Paragraph(" ", (FontFactory.getFont("arial", 8))));
            celda30.setBorderColor(Color.white);
            celda30.setMinimumHeight(15f);
            subtabla2.addCell(celda30);

            //Vacio espacio
            PdfPCell celda30a = new PdfPCell(new Paragraph(" ", (FontFactory.getFont("arial", 8))));
            celda30a.setBorderColor(Color.white);
            celda30a.setMinimumHeight(15f);
            celda30a.setColspan(2);
            subtabla2.addCell(celda30a);

            //Nombre oficina
            PdfPCell celda31 = new PdfPCell(new Paragraph("Oficina", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda31.setBorderColor(Color.white);
            celda31.setMinimumHeight(15f);
            subtabla2.addCell(celda31);
            // CODIGOOFICINA is printed beside this "Oficina" label, and the "Nombre" cell after it
            // stays empty; NOMBREOFICINA appears on the next row beside a second "Oficina" label.
            PdfPCell celda32 = new PdfPCell(new Paragraph(new StringBuffer().append(CODIGOOFICINA).toString(),
                                                         (FontFactory.getFont("arial", 8))));
            celda32.setBorderColor(Color.white);
            celda32.setMinimumHeight(15f);
            subtabla2.addCell(celda32);
            PdfPCell celda33 = new PdfPCell(new Paragraph("Nombre", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda33.setBorderColor(Color.white);
            celda33.setMinimumHeight(15f);
            subtabla2.addCell(celda33);
            PdfPCell celda34 = new PdfPCell(new Paragraph("", (FontFactory.getFont("arial", 8))));
            celda34.setBorderColor(Color.white);
            celda34.setMinimumHeight(15f);
            subtabla2.addCell(celda34);

            //Identificación de la entidad
            PdfPCell celda35 = new PdfPCell(new Paragraph("Entidad", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda35.setBorderColor(Color.white);
            celda35.setMinimumHeight(15f);
            // "Entidad" with an empty value, then the office name, make up a row of four single
            // cells.
            subtabla2.addCell(celda35);
            PdfPCell celda36 = new PdfPCell(new Paragraph("", (FontFactory.getFont("arial", 8))));
            celda36.setBorderColor(Color.white);
            celda36.setMinimumHeight(15f);
            subtabla2.addCell(celda36);

            //Nombre oficina
            PdfPCell celda37 = new PdfPCell(new Paragraph("Oficina", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda37.setBorderColor(Color.white);
            celda37.setMinimumHeight(15f);
            subtabla2.addCell(celda37);
            PdfPCell celda38 = new PdfPCell(new Paragraph(new StringBuffer().append(NOMBREOFICINA).toString(),
                                                             (FontFactory.getFont("arial", 8))));
            celda38.setBorderColor(Color.white);
            celda38.setMinimumHeight(15f);
            subtabla2.addCell(celda38);

            // Entidad pagadora
            PdfPCell celda39 = new PdfPCell(new Paragraph("Pagadora:", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda39.setBorderColor(Color.white);
            celda39.setMinimumHeight(15f);
            subtabla2.addCell(celda39);
            // The paying entity and the account or document fill the last row as two single-column
            // label-value pairs, which completes subtabla2's ninth row.
            PdfPCell celda40 = new PdfPCell(new Paragraph(new StringBuffer().append(ENTIDADPAGADORA).toString(),
                                                                          (FontFactory.getFont("arial", 8))));
            celda40.setBorderColor(Color.white);
            celda40.setMinimumHeight(15f);
            subtabla2.addCell(celda40);

            //Documento Contable - Cuenta
            PdfPCell celda41 = new PdfPCell(new Paragraph("Cuenta o Documento", (FontFactory.getFont("arial", 8, Font.BOLD))));
            celda41.setBorderColor(Color.white);
            celda41.setMinimumHeight(15f);
            subtabla2.addCell(celda41);
            PdfPCell celda42 = new PdfPCell(new Paragraph(new StringBuffer().append(DOCCUENTA).toString(),
                                                             (FontFactory.getFont("arial", 8))));
            celda42.setBorderColor(Color.white);
            celda42.setMinimumHeight(15f);
            subtabla2.addCell(celda42);


            // Each nested table is wrapped in a cell so that it fills one column of tabla1; both
            // nested tables have nine rows, so their rows line up in count.
            PdfPCell sub1 = new PdfPCell(subtabla1);
            sub1.setBorderColor(Color.white);
            tabla1.addCell(sub1);
            PdfPCell sub2 = new PdfPCell(subtabla2);
            sub2.setBorderColor(Color.white);
            tabla1.addCell(sub2);
            // The header block reaches the page only at this call, after all of its cells have
            // been added.
            document.add(tabla1);

            //Nueva tabla
            document.add(new Paragraph (" "  , (FontFactory.getFont("arial", 6))));

            //Detalles
            PdfPTable tablaDetalle = new PdfPTable(4);
            // The relative widths sum to 1.0, giving 35% and 15% to each description-value pair,
            // so the table shows two pairs side by side.
            float[] medidasDetalle = new float[]{0.35f, 0.15f, 0.35f, 0.15f};
            tablaDetalle.setWidths(medidasDetalle);
            PdfPCell celd1 = new PdfPCell(new Paragraph("DESCRIPCI\u00d3N",
                    (FontFactory.getFont("arial", 9, Font.BOLD))));
            // Header cells are centered in both directions, on gray with 5-point padding; the four
            // headers form the table's first row.
            celd1.setHorizontalAlignment(Element.ALIGN_CENTER);
            celd1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celd1.setBackgroundColor(Color.gray);
            celd1.setPadding(5);
            tablaDetalle.addCell(celd1);
            PdfPCell celd2 = new PdfPCell(new Paragraph("VALOR",
                    (FontFactory.getFont("arial", 9, Font.BOLD))));
            celd2.setHorizontalAlignment(Element.ALIGN_CENTER);
            celd2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celd2.setBackgroundColor(Color.gray);
            celd2.setPadding(5);
            tablaDetalle.addCell(celd2);
            // The second header pair repeats the first and labels the right half of the table.
            PdfPCell celd3 = new PdfPCell(new Paragraph("DESCRIPCI\u00d3N",
                    (FontFactory.getFont("arial", 9, Font.BOLD))));
            celd3.setHorizontalAlignment(Element.ALIGN_CENTER);
            celd3.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celd3.setBackgroundColor(Color.gray);
            celd3.setPadding(5);
            tablaDetalle.addCell(celd3);
            PdfPCell celd4 = new PdfPCell(new Paragraph("VALOR",
                    (FontFactory.getFont("arial", 9, Font.BOLD))));
            celd4.setHorizontalAlignment(Element.ALIGN_CENTER);
            celd4.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celd4.setBackgroundColor(Color.gray);
            celd4.setPadding(5);
            tablaDetalle.addCell(celd4);

            // Descriptions 0 to 9 become ten paragraphs stacked in one cell, the left description
            // column. The table has a single body row of four tall cells rather than one row per
            // item.
            Paragraph parrafo1 = new Paragraph(new StringBuffer().append(DESCRIPCION[0]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo2 = new Paragraph(new StringBuffer().append(DESCRIPCION[1]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo3 = new Paragraph(new StringBuffer().append(DESCRIPCION[2]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo4 = new Paragraph(new StringBuffer().append(DESCRIPCION[3]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo5 = new Paragraph(new StringBuffer().append(DESCRIPCION[4]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo6 = new Paragraph(new StringBuffer().append(DESCRIPCION[5]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo7 = new Paragraph(new StringBuffer().append(DESCRIPCION[6]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo8 = new Paragraph(new StringBuffer().append(DESCRIPCION[7]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo9 = new Paragraph(new StringBuffer().append(DESCRIPCION[8]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo10 = new Paragraph(new StringBuffer().append(DESCRIPCION[9]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            // Created empty and filled with addElement, which puts the cell in composite mode,
            // where each paragraph keeps its own font and alignment.
            PdfPCell celd5 = new PdfPCell();
            celd5.addElement(parrafo1);
            celd5.addElement(parrafo2);
            celd5.addElement(parrafo3);
            celd5.addElement(parrafo4);
            celd5.addElement(parrafo5);
            celd5.addElement(parrafo6);
            celd5.addElement(parrafo7);
            celd5.addElement(parrafo8);
            celd5.addElement(parrafo9);
            celd5.addElement(parrafo10);
            celd5.setPadding(5);
            celd5.setPaddingTop(5);
            tablaDetalle.addCell(celd5);

            // Each amount paragraph is right-aligned on its own. A description and its amount line
            // up only by their position in two separate cells, so they stay level only while every
            // entry in both cells fits on one line.
            Paragraph paraV1 = new Paragraph(new StringBuffer().append(VALOR[0]).toString(),
                                             (FontFactory.getFont("arial", 8)));
            paraV1.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV2 = new Paragraph(new StringBuffer().append(VALOR[1]).toString(),
                                             (FontFactory.getFont("arial", 8)));
            paraV2.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV3 = new Paragraph(new StringBuffer().append(VALOR[2]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV3.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV4 = new Paragraph(new StringBuffer().append(VALOR[3]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV4.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV5 = new Paragraph(new StringBuffer().append(VALOR[4]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV5.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV6 = new Paragraph(new StringBuffer().append(VALOR[5]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV6.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV7 = new Paragraph(new StringBuffer().append(VALOR[6]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV7.setAlignment(Element.ALIGN_RIGHT);
            // Amount 7 starts its buffer with a space, which with right alignment sits just before
            // the text.
            Paragraph paraV8 = new Paragraph(new StringBuffer(" ").append(VALOR[7]).toString(),
                                             (FontFactory.getFont("arial", 8)));
            paraV8.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV9 = new Paragraph(new StringBuffer().append(VALOR[8]).toString(),
                                             (FontFactory.getFont("arial", 8)));
            paraV9.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV10 = new Paragraph(new StringBuffer().append(VALOR[9]).toString(),
                    (FontFactory.getFont("arial", 8)));
            paraV10.setAlignment(Element.ALIGN_RIGHT);
            PdfPCell celd6 = new PdfPCell();
            celd6.addElement(paraV1);
            celd6.addElement(paraV2);
            celd6.addElement(paraV3);
            celd6.addElement(paraV4);
            celd6.addElement(paraV5);
            celd6.addElement(paraV6);
            celd6.addElement(paraV7);
            celd6.addElement(paraV8);
            celd6.addElement(paraV9);
            celd6.addElement(paraV10);
            // In composite mode, the paragraph alignments set above are what place the text; this
            // cell-level alignment applies only to text given directly to the cell.
            celd6.setHorizontalAlignment(Element.ALIGN_RIGHT);
            celd6.setPadding(5);
            celd6.setPaddingTop(5);
            tablaDetalle.addCell(celd6);

            // Entries 10 to 19 fill the second pair of columns the same way, so item 10 appears at
            // the top of the right half, level with item 0.
            Paragraph parrafo11 = new Paragraph(new StringBuffer().append(DESCRIPCION[10]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo12 = new Paragraph(new StringBuffer().append(DESCRIPCION[11]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo13 = new Paragraph(new StringBuffer().append(DESCRIPCION[12]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo14 = new Paragraph(new StringBuffer().append(DESCRIPCION[13]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo15 = new Paragraph(new StringBuffer().append(DESCRIPCION[14]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo16 = new Paragraph(new StringBuffer().append(DESCRIPCION[15]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo17 = new Paragraph(new StringBuffer().append(DESCRIPCION[16]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo18 = new Paragraph(new StringBuffer().append(DESCRIPCION[17]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo19 = new Paragraph(new StringBuffer().append(DESCRIPCION[18]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            Paragraph parrafo20 = new Paragraph(new StringBuffer().append(DESCRIPCION[19]).toString(),
                                               (FontFactory.getFont("arial", 8)));
            PdfPCell celd7 = new PdfPCell();
            celd7.addElement(parrafo11);
            celd7.addElement(parrafo12);
            celd7.addElement(parrafo13);
            celd7.addElement(parrafo14);
            celd7.addElement(parrafo15);
            celd7.addElement(parrafo16);
            celd7.addElement(parrafo17);
            celd7.addElement(parrafo18);
            celd7.addElement(parrafo19);
            celd7.addElement(parrafo20);
            celd7.setPadding(5);
            celd7.setPaddingTop(5);
            tablaDetalle.addCell(celd7);

            // Amounts 10 to 19, right-aligned to match descriptions 10 to 19 by position.
            Paragraph paraV21 = new Paragraph(new StringBuffer().append(VALOR[10]).toString(),
                                             (FontFactory.getFont("arial", 8)));
            paraV21.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV22 = new Paragraph(new StringBuffer().append(VALOR[11]).toString(),
                                             (FontFactory.getFont("arial", 8)));
            paraV22.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV23 = new Paragraph(new StringBuffer().append(VALOR[12]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV23.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV24 = new Paragraph(new StringBuffer().append(VALOR[13]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV24.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV25 = new Paragraph(new StringBuffer().append(VALOR[14]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV25.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV26 = new Paragraph(new StringBuffer().append(VALOR[15]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV26.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV27 = new Paragraph(new StringBuffer().append(VALOR[16]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV27.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV28 = new Paragraph(new StringBuffer().append(VALOR[17]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV28.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV29 = new Paragraph(new StringBuffer().append(VALOR[18]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV29.setAlignment(Element.ALIGN_RIGHT);
            Paragraph paraV30 = new Paragraph(new StringBuffer().append(VALOR[19]).toString(),
                                 (FontFactory.getFont("arial", 8)));
            paraV30.setAlignment(Element.ALIGN_RIGHT);
            PdfPCell celd8 = new PdfPCell();
            celd8.addElement(paraV21);
            celd8.addElement(paraV22);
            celd8.addElement(paraV23);
            celd8.addElement(paraV24);
            celd8.addElement(paraV25);
            celd8.addElement(paraV26);
            celd8.addElement(paraV27);
            celd8.addElement(paraV28);
            celd8.addElement(paraV29);
            celd8.addElement(paraV30);
            celd8.setPadding(5);
            celd8.setPaddingTop(5);
            // The fourth cell completes the single body row; a short final row would not be drawn.
            tablaDetalle.addCell(celd8);

            // Insertando la tabla de detalles
            document.add(tablaDetalle);

            // A 4-point blank paragraph leaves a thin gap between the detail table and the totals.
            document.add(new Paragraph(" ", (FontFactory.getFont("arial", 4))));


            // TABLAS DE TOTALES CON VALORES
            PdfPTable tablaTotales = new PdfPTable(3);

            // Each total is its own two-column table (30% label, 70% amount) placed in one of the
            // three equal columns of tablaTotales.
            PdfPTable subTotal1 = new PdfPTable(2);
            float[] medidas5 = new float[]{0.3f, 0.7f};
            subTotal1.setWidths (medidas5);

            // Devengado
            PdfPCell cell1 = new PdfPCell (new Paragraph ("Devengado:", (FontFactory.getFont ("arial", 8,
                    Font.BOLD))));
            cell1.setPadding(5);
            // The label drops its right border and the value drops its left border, so each label
            // and amount read as one boxed field.
            cell1.setBorderWidthRight(0f);
            subTotal1.addCell(cell1);
            PdfPCell cell2 = new PdfPCell (new Paragraph (new StringBuffer().append(TOTALDEVENGADO).toString(),
                     (FontFactory.getFont("arial", 8))));
            cell2.setPadding(5);
            cell2.setBorderWidthLeft(0f);
            subTotal1.addCell(cell2);

            // The wrapper hides its border; its 4-point right padding plus the middle box's
            // 3-point padding leave a 7-point gap, and the same 3 + 4 applies between the middle
            // and the last box.
            PdfPCell c1 = new PdfPCell(subTotal1);
            c1.setBorderColor(Color.white);
            c1.setPaddingRight(4f);
            tablaTotales.addCell(c1);

            // Same layout as subTotal1, holding the deducted total.
            PdfPTable subTotal2 = new PdfPTable(2);
            float[] medidas6 = new float[]{0.3f, 0.7f};
            subTotal2.setWidths (medidas6);

            // Deducido
            PdfPCell cell3 = new PdfPCell (new Paragraph ("Deducido:", (FontFactory.getFont ("arial", 8,
                    Font.BOLD))));
            cell3.setPadding(5);
            cell3.setBorderWidthRight(0f);
            subTotal2.addCell(cell3);
            PdfPCell cell4 = new PdfPCell (new Paragraph (new StringBuffer().append(TOTALDEDUCIDO).toString(),
                    (FontFactory.getFont("arial", 8))));
            cell4.setPadding(5);
            cell4.setBorderWidthLeft(0f);
            subTotal2.addCell(cell4);

            PdfPCell c2 = new PdfPCell(subTotal2);
            c2.setBorderColor(Color.white);
            c2.setPaddingRight(3f);
            c2.setPaddingLeft(3f);
            tablaTotales.addCell(c2);

            // Same layout again, holding the net amount.
            PdfPTable subTotal3 = new PdfPTable(2);
            float[] medidas7 = new float[]{0.3f, 0.7f};
            subTotal3.setWidths (medidas7);

            // Neto a Pagar
            PdfPCell cell5 = new PdfPCell (new Paragraph ("Neto a Pagar:", (FontFactory.getFont ("arial", 8,
                    Font.BOLD))));
            cell5.setPadding(5);
            cell5.setBorderWidthRight(0f);
            subTotal3.addCell(cell5);
            // NETOPAGADO is printed as passed in; it is not computed from TOTALDEVENGADO and
            // TOTALDEDUCIDO.
            PdfPCell cell6 = new PdfPCell (new Paragraph (new StringBuffer().append(NETOPAGADO).toString(),
                    (FontFactory.getFont("arial", 8))));
            cell6.setPadding(5);
            cell6.setBorderWidthLeft(0f);
            subTotal3.addCell(cell6);

            PdfPCell c3 = new PdfPCell(subTotal3);
            c3.setBorderColor(Color.white);
            c3.setPaddingLeft(4f);
            tablaTotales.addCell(c3);


            //Insertando totales
            document.add(tablaTotales);

            // Another 4-point gap, this time before the footer.
            document.add(new Paragraph(" ", (FontFactory.getFont("arial", 4))));

            // PIE DE PAGINA
            PdfPTable piePagina = new PdfPTable(2);

            // Columna izquierda
            PdfPTable subColumn = new PdfPTable(1);

            // Five blank 8-point paragraphs give the left footer box its height; the box is the
            // default black-bordered cell of a one-column table.
            Paragraph para1 = new Paragraph(" ",
                    (FontFactory.getFont("arial", 8)));
            Paragraph para2 = new Paragraph(" ",
                    (FontFactory.getFont("arial", 8)));
            Paragraph para3 = new Paragraph(" ",
                    (FontFactory.getFont("arial", 8)));
            Paragraph para4 = new Paragraph(" ",
                    (FontFactory.getFont("arial", 8)));
            Paragraph para5 = new Paragraph(" ",
                    (FontFactory.getFont("arial", 8)));
           
            PdfPCell tc1 = new PdfPCell();
            tc1.addElement(para1);
            tc1.addElement(para2);
            tc1.addElement(para3);
            tc1.addElement(para4);
            tc1.addElement(para5);
            tc1.setPadding(5);
            tc1.setPaddingTop(5);
            subColumn.addCell(tc1);

            // The outer wrapper hides its border and pads 5 points on the right; with the 5-point
            // left padding of the right-hand wrapper, this leaves a 10-point gap between the two
            // boxes.
            PdfPCell cLeft = new PdfPCell(subColumn);
            cLeft.setBorderColor(Color.white);
            cLeft.setPaddingRight(5);
            piePagina.addCell(cLeft);

            // Columna derecha
            PdfPTable subColumnRight = new PdfPTable(1);

            // Mirror of the left footer column, also filled only with blank lines.
            Paragraph parr1 = new Paragraph(" ",
                    (FontFactory.getFont("arial", 8)));
            Paragraph parr2 = new Paragraph(" ",
                    (FontFactory.getFont("arial", 8)));
            Paragraph parr3 = new Paragraph(" ",
                    (FontFactory.getFont("arial", 8)));
            Paragraph parr4 = new Paragraph(" ",
                    (FontFactory.getFont("arial", 8)));
            Paragraph parr5 = new Paragraph(" ",
                    (FontFactory.getFont("arial", 8)));

            PdfPCell tc2 = new PdfPCell();
            tc2.addElement(parr1);
            tc2.addElement(parr2);
            tc2.addElement(parr3);
            tc2.addElement(parr4);
            tc2.addElement(parr5);
            tc2.setPadding(5);
            tc2.setPaddingTop(5);
            subColumnRight.addCell(tc2);

            PdfPCell cRight = new PdfPCell(subColumnRight);
            cRight.setBorderColor(Color.white);
            cRight.setPaddingLeft(5);
            piePagina.addCell(cRight);

            // The footer is the last element added, so it is the last thing laid out on the page.
            document.add (piePagina);
            // Closing finishes the PDF structure through the writer; only after this call returns
            // can the method reach its true result.
            document.close();

        } catch (Exception ioe) {
            // Any exception thrown in the try lands here, such as an unreadable property or image,
            // or an array shorter than 20; it is handed to a new OpImprimirCertificados through
            // setExecption.
            OpImprimirCertificados seterr = new OpImprimirCertificados();
            seterr.setExecption(ioe);
            // document.close() is not reached on this path, so only the raw stream is closed, by
            // the finally block.
            return false;
        } finally {
            // The file is closed on every path, also when the document could not be finished.
            if (salida != null) try { salida.close(); } catch (IOException e) { }
        }
        // Reached only when every step in the try completed, after the finally block has closed
        // the stream.
        return true;
    }
}

/*
 * Builds a one-page PDF certificate for a home mortgage loan with the com.lowagie (iText) PDF
 * classes and writes it to a file whose path is a configured folder plus the given name. The
 * single static method binds a Document to a PdfWriter and opens it. It then adds a stack of
 * bordered PdfPTable bands from top to bottom: header with logo and titles, office code, holders
 * and their identifications, credit number with amount and disbursement date, modality, two
 * year-end balances, payments, interest paid, city, office address and closing legal text. Each
 * band is its own table, and their thick left and right borders line up so the stack reads as one
 * framed form. A DocumentException or IOException is handed to OpImprimirCertificados and reported
 * as false, and the finally block closes the output stream whether or not the document was
 * finished.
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

/*******************************************************************************
 * Clase para generar el certificado Hipotecario de cartera
 ******************************************************************************/
public class Hipotecario_cartera
{

    // tamaño de las fuentes
    static final int SIZE_8B = 8;

    /**
     * Same point size as SIZE_8B; in this class SIZE_8B sets the holder names, the identification
     * lines and the closing legal line, while SIZE_8 sets the single-value cells such as credit
     * number, amounts, modality, city and address.
     */
    static final int SIZE_8 = 8;

    /**
     * Point size for the bold field labels of each band, such as the office, credit number,
     * balance and payment captions.
     */
    static final int SIZE_7B = 7;

    /**
     * Point size for the two bold title lines in the right half of the header.
     */
    static final int SIZE_12 = 12;

    /**
     * Smallest size, used for the two text lines under the logo, the blank spacer paragraphs and
     * the three-line disclaimer.
     */
    static final int SIZE_6 = 6;

    /**
     * Size of the tax-year line in the header, the only place it is used.
     */
    static final int SIZE = 10;

    /**
     * Generar el certificado
     * 
     * @return boolean
     */
    public static boolean generarCertificado(String nombreArchivo,
            String nitRetenedor,
            String anoGrabable,
            String[] NOMBRE1,
            String[] tipoId1,
            String[] id1,
            String[] digitoChequeo1,
            String numCredito,
            String montoInicial,
            String fechaDesembolso,
            String modalidad,
            String[] column1,
            String[] column2,
            String ciudad,
            String direccion)
    {
        // crear documento
        Document documento = new Document(PageSize.A4, 10, 10, 70, 0);
        // Folder for the logo image; the image file name is appended directly with no separator,
        // so the configured value must end with one. String.valueOf at the use site turns a null
        // lookup result into the text null rather than throwing there.
        String rutaImages = LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");

        // The output path is RUTA_PDF followed directly by nombreArchivo and .pdf. For example, a
        // folder value of /datos/pdf/ and nombreArchivo cert01 give /datos/pdf/cert01.pdf.
        // FileOutputStream replaces any existing file at that path.
        String ruta = new StringBuffer(String.valueOf(LectorPropiedades
                .cargarPropiedad("RUTA_PDF"))).append(nombreArchivo).append(
                ".pdf").toString();
        // Declared outside the try so the finally block can close it. It stays null if the
        // FileOutputStream constructor itself throws, and in that case only the IOException
        // handler runs.
        FileOutputStream salida = null;
        try
        {

            // crear la instancia de escrita de PDF
            PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));

            // The writer must be attached before open(), and every add() below goes into the file
            // through it. The leading blank paragraph places one empty line above the header,
            // below the 70-point top margin.
            documento.open();
            documento.add(new Paragraph(" "));
            // Header band: two borderless columns, each holding a nested one-column table inside a
            // single cell. The left holds the logo block and the right the title block. Like every
            // band here it keeps the default table width, so the edges of all bands line up.
            PdfPTable tablacbz = new PdfPTable(2);
            float[] Widths =
            { 0.45f, 0.55f };
            // Widths are relative, so the header splits 45 to 55 of the table width whatever the
            // weights add up to.
            tablacbz.setWidths(Widths);

            // scaleToFit keeps the aspect ratio while fitting the logo inside a 75 by 100 point
            // box. A 300 by 200 image, for example, scales by the smaller of 75/300 and 100/200,
            // which is 0.25, and ends up 75 by 50.
            Image logo = Image.getInstance(new StringBuffer(String.valueOf(rutaImages)).append(
                    "BBVA.png").toString());
            logo.setAlignment(Image.LEFT);
            logo.scaleToFit(75f, 100f);

            // Zero border width on the outer header cells, and on the cells inside them, means
            // nothing of the header is framed. The frame starts with the office band below.
            PdfPCell celdacbz = new PdfPCell();
            celdacbz.setBorderWidth(0.0f);
            PdfPTable tableima = new PdfPTable(1);
            PdfPCell celimag = new PdfPCell(logo);
            celimag.setPaddingBottom(0.0f);
            celimag.setBorderWidth(0.0f);
            tableima.addCell(celimag);
            // The two fixed text lines under the logo use zero top padding, and the logo cell
            // above has zero bottom padding, so they sit tight against the image.
            PdfPCell celdaima2 = new PdfPCell(new Paragraph("   NIT. No. 860.003.020-1",FontFactory.getFont("ARIAL", SIZE_6)));
            celdaima2.setBorderWidth(0.0f);
            celdaima2.setPaddingTop(0);
            celdaima2.setHorizontalAlignment(Element.ALIGN_LEFT);
            tableima.addCell(celdaima2);
            PdfPCell celdaimag3 = new PdfPCell(new Paragraph("   Calle 00 No 00-00 Piso 0",FontFactory.getFont("ARIAL", SIZE_6)));
            celdaimag3.setPaddingTop(0);
            celdaimag3.setBorderWidth(0.0f);
            celdaimag3.setHorizontalAlignment(Element.ALIGN_LEFT);
            tableima.addCell(celdaimag3);
            
           

            // Each nested table goes into its cell as an element (composite mode), and the filled
            // cell is then added to the header table.
            celdacbz.addElement(tableima);
            tablacbz.addCell(celdacbz);
            PdfPCell celdacbz2 = new PdfPCell();
            celdacbz2.setBorderWidth(0.0f);
            PdfPTable tableima2 = new PdfPTable(1);
            // Right half of the header: two bold 12-point title lines followed by the tax-year
            // line.
            PdfPCell celdaima4 = new PdfPCell(new Paragraph(
                    "CERTIFICADO DE PRESTAMOS", FontFactory.getFont("ARIAL", SIZE_12,
                            Font.BOLD)));
            celdaima4.setBorderWidth(0);
            celdaima4.setHorizontalAlignment(Element.ALIGN_LEFT);
            celdaima4.setColspan(2);
            tableima2.addCell(celdaima4);
            PdfPCell celdaima5 = new PdfPCell(new Paragraph(
                    "HIPOTECARIOS DE VIVIENDA", FontFactory.getFont("ARIAL", SIZE_12,
                            Font.BOLD)));
            celdaima5.setBorderWidth(0);
            celdaima5.setHorizontalAlignment(Element.ALIGN_LEFT);
            celdaima5.setColspan(2);
            tableima2.addCell(celdaima5);
            // The year printed here is column1[0], the same entry used in the first year-end
            // balance label. column1 must therefore have at least one element, and a null entry
            // prints as the text null through StringBuffer.append.
            PdfPCell celdaimag6 = new PdfPCell(new Paragraph(new StringBuffer(
                    "PARA EL AÑO GRAVABLE : ").append(column1[0]).toString(),
                    FontFactory.getFont("ARIAL", SIZE, Font.BOLD)));
            celdaimag6.setBorderWidth(0.0f);
            celdaimag6.setHorizontalAlignment(Element.ALIGN_LEFT);
            tableima2.addCell(celdaimag6);
            celdacbz2.addElement(tableima2);
            tablacbz.addCell(celdacbz2);

            documento.add(celdacbz2);

            PdfPTable tableima3 = new PdfPTable(1);

            documento.add(tableima3);
            // Adds the finished header table to the page, after both of its cells are complete.
            documento.add(tablacbz);
            
            // A 6-point blank line separating the header from the framed part of the form.
            documento.add(new Paragraph(" ", FontFactory.getFont("ARIAL", SIZE_6)));
            
            PdfPTable tablex=new PdfPTable(1);
            
            // The office code is the four characters at indices 4 to 7 of the credit number; for
            // example, ABCDEFGHIJ gives EFGH. numCredito must be non-null and at least 8
            // characters long. Otherwise the call throws a runtime exception that neither catch
            // block handles, so it leaves the method instead of returning false; the finally block
            // still closes the stream.
            String oficina=numCredito.substring(4, 8);
            
            // First band of the frame: the left, top and right borders are set to 2 points so it
            // opens the box around the form. The 10-point top and bottom padding gives the single
            // line room.
            PdfPCell celdax=new PdfPCell(new Paragraph(new StringBuffer("  OFICINA O DEPENDENCIA:   ").append(oficina).toString(), FontFactory.getFont("arial",SIZE_7B,Font.BOLD)));
            celdax.setHorizontalAlignment(Element.ALIGN_LEFT);
            celdax.setBorderWidthLeft(2f);
            celdax.setBorderWidthTop(2f);
            celdax.setBorderWidthRight(2f);
            celdax.setPaddingTop(10);
            celdax.setPaddingBottom(10);
            
            tablex.addCell(celdax);
            // The office band is a one-column, full-width table added on its own. The holders band
            // added next starts with a 2-point top border directly beneath it.
            documento.add(tablex);
            
       
            
            
            
            // Holders band: two equal columns, names on the left and identifications on the right.
            // Label cells form the first row and one multi-line cell per column forms the second.
            PdfPTable table = new PdfPTable(2);
            //Tamaños de las columnas
            float[] Widths1 =
            { 0.5f, 0.5f };
            table.setWidths(Widths1);

            // Each label cell has the thick border only on its outer side and on top. The two
            // halves therefore meet without a thick line between them, and the zero bottom border
            // lets each label run into the list below it.
            PdfPCell celda1 = new PdfPCell(new Paragraph(
                    "  NOMBRE TITULAR (ES)", FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD)));
            celda1.setHorizontalAlignment(Element.ALIGN_LEFT);
            celda1.setBorderWidthLeft(2f);
            celda1.setBorderWidthTop(2f);
            celda1.setBorderWidthBottom(0f);
            celda1.setBorderWidthRight(0f);
            celda1.setPaddingTop(10f);
            celda1.setPaddingBottom(10f);

            table.addCell(celda1);

            PdfPCell celda2 = new PdfPCell(new Paragraph(
                    "IDENTIFICACION TITULARES (ES)", FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD)));

            celda2.setHorizontalAlignment(Element.ALIGN_LEFT);
            celda2.setBorderWidthLeft(0f);
            celda2.setBorderWidthTop(2f);
            celda2.setBorderWidthBottom(0f);
            celda2.setBorderWidthRight(2f);
            celda2.setPaddingTop(5f);
            celda2.setPaddingBottom(5f);

            table.addCell(celda2);

            // One cell holds all seven holder names as separate paragraphs, and celda4 holds seven
            // identification lines in the same order. Paragraph n on the left lines up with
            // paragraph n on the right as long as no line wraps.
            PdfPCell celda3 = new PdfPCell();
            celda3.setBorderWidthBottom(0f);
            celda3.setBorderWidthLeft(2f);
            celda3.setBorderWidthTop(0f);
            celda3.setBorderWidthRight(0f);

          // NOMBRE1 must have at least seven elements, since indices 0 to 6 are read. A shorter
          // array throws ArrayIndexOutOfBoundsException, which is not caught here. A null entry
          // still adds a paragraph holding only a tab, so each of the seven slots adds exactly one
          // paragraph either way.
          if(NOMBRE1[0] !=null)
          {
            Paragraph parrafo3 = new Paragraph(new StringBuffer("\t").append(
                    NOMBRE1[0]).toString(), FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
            celda3.addElement(parrafo3);
          }
          else
          {
              Paragraph parrafo3 = new Paragraph("\t", FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
              celda3.addElement(parrafo3);
              
          }

            // Same pattern for the second holder and those that follow: each name is prefixed with
            // a tab and set in bold 8 point.
            if(NOMBRE1[1] !=null)
            {
            Paragraph parrafo4 = new Paragraph(new StringBuffer("\t").append(
                    NOMBRE1[1]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                    Font.BOLD));
            celda3.addElement(parrafo4);
            }
              else
              {
                
                Paragraph parrafo4 = new Paragraph("\t", FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                celda3.addElement(parrafo4);
              }
            
            if(NOMBRE1[2] !=null)
            {
                Paragraph parrafo5 = new Paragraph(new StringBuffer("\t").append(
                NOMBRE1[2]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                Font.BOLD));
                celda3.addElement(parrafo5);
            }
            else
            {
                Paragraph parrafo5 = new Paragraph("\t", FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                celda3.addElement(parrafo5);
            }

            
            if(NOMBRE1[3] !=null)
            {
                    Paragraph parrafo6 = new Paragraph(new StringBuffer("\t").append(
                    NOMBRE1[3]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                    Font.BOLD));
                    celda3.addElement(parrafo6);
            }
            else
            {
                
                Paragraph parrafo6 = new Paragraph("\t", FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                celda3.addElement(parrafo6);
                
            }
            
            if(NOMBRE1[4] !=null)
            {
                Paragraph parrafo7 = new Paragraph(new StringBuffer("\t").append(
                NOMBRE1[4]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                Font.BOLD));
                celda3.addElement(parrafo7);
                
            }
            else
            {
                Paragraph parrafo7 = new Paragraph("\t", FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                celda3.addElement(parrafo7);
            }
            if(NOMBRE1[5] !=null)
            {
                Paragraph parrafo8 = new Paragraph(new StringBuffer("\t").append(
                NOMBRE1[5]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                Font.BOLD));
                celda3.addElement(parrafo8);
            }
            else
            {
                      Paragraph parrafo8 = new Paragraph("\t", FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                      celda3.addElement(parrafo8);
            }
            if(NOMBRE1[6] !=null)
            {
                Paragraph parrafo9 = new Paragraph(new StringBuffer("\t").append(
                NOMBRE1[6]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                Font.BOLD));
                celda3.addElement(parrafo9);
                
            }
            else
            {
                Paragraph parrafo9 = new Paragraph("\t", FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                celda3.addElement(parrafo9);
            }
            // Left padding is a cell property, so setting it after the paragraphs are added still
            // applies to all seven of them.
            celda3.setPaddingLeft(2f);

            table.addCell(celda3);

            // Identification column: the thick border is only on the right, closing the frame on
            // that side, with no top border so it joins its label cell above.
            PdfPCell celda4 = new PdfPCell();

            celda4.setBorderWidthBottom(0f);
            celda4.setBorderWidthLeft(0f);
            celda4.setBorderWidthTop(0f);
            celda4.setBorderWidthRight(2f);

            // Only the first line combines type, number and check digit. For example, tipoId1[0]
            // CC, id1[0] 123456 and digitoChequeo1[0] 7 give two tabs followed by CC  123456 - 7.
            // tipoId1 and digitoChequeo1 are read only here and only when id1[0] is non-null, and
            // a null in either prints as null.
            if(id1[0] !=null)
            {
            Paragraph parrafo10 = new Paragraph(new StringBuffer("\t\t")
                    .append(tipoId1[0]).append("  ").append(id1[0]).append(
                            " - ").append(digitoChequeo1[0]).toString(),
                            FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
            celda4.addElement(parrafo10);
            
            }
            else
            {
                // A missing identification adds a single-space paragraph rather than the tab used
                // for missing names; it still fills its slot so the count stays at seven. id1
                // needs at least seven elements.
                Paragraph parrafo10 = new Paragraph(" ",
                        FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                        celda4.addElement(parrafo10);
                        
            }
            
            
            // From the second holder on, only the number is printed. For indices 1 and 2 it
            // follows two tabs and a space; indices 3 to 6 omit the space.
            if(id1[1] !=null)
            {
                Paragraph parrafo11 = new Paragraph(new StringBuffer("\t\t ")
                .append(id1[1]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                Font.BOLD));
                celda4.addElement(parrafo11);
                
            }
            else
            {
                Paragraph parrafo11 = new Paragraph(" ",
                        FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                        celda4.addElement(parrafo11);
                
            }
            
            if(id1[2] !=null)
            {
            Paragraph parrafo12 = new Paragraph(new StringBuffer("\t\t ")
                    .append(id1[2]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                            Font.BOLD));
                    celda4.addElement(parrafo12);
            }
            else
            {
                Paragraph parrafo12 = new Paragraph(" " , FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                celda4.addElement(parrafo12);
            }
            
            if(id1[3] !=null)
            {
                Paragraph parrafo13 = new Paragraph(new StringBuffer("\t\t")
                .append(id1[3]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                Font.BOLD));
                celda4.addElement(parrafo13);
                
            }
            else
            {
                  Paragraph parrafo13 = new Paragraph(" " , FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                  celda4.addElement(parrafo13);
            }
            
            if(id1[4] !=null)
            {
                Paragraph parrafo14 = new Paragraph(new StringBuffer("\t\t")
                .append(id1[4]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                Font.BOLD));
                celda4.addElement(parrafo14);
            }
            else
            {
                  Paragraph parrafo14 = new Paragraph(" " , FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                  celda4.addElement(parrafo14);
            }
            
            if(id1[5] !=null){
                Paragraph parrafo15 = new Paragraph(new StringBuffer("\t\t")
                .append(id1[5]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                Font.BOLD));
                celda4.addElement(parrafo15);
                
            }
            else
            {
                   Paragraph parrafo15 = new Paragraph(" " , FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                   celda4.addElement(parrafo15);
            }
            
            if(id1[6] !=null)
            {
                Paragraph parrafo16 = new Paragraph(new StringBuffer("\t\t")
                .append(id1[6]).toString(), FontFactory.getFont("ARIAL", SIZE_8B,
                Font.BOLD));
                celda4.addElement(parrafo16);
            }
            else
            {
                   Paragraph parrafo16 = new Paragraph(" " , FontFactory.getFont("ARIAL", SIZE_8B, Font.BOLD));
                   celda4.addElement(parrafo16);
            }
           
            
            
            celda2.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(celda4);

            // Adds the holders band. Each band is its own table added in turn, so the order of
            // these add calls is the order of the bands on the page.
            documento.add(table);
            
            
            
            // Column headings for the loan figures in three equal columns. The 0.33 weights are
            // relative, so the width is divided into thirds even though they do not sum to exactly
            // 1.
            PdfPTable table1 = new PdfPTable(3);
            
            float[] Widths2 =
             { 0.33f, 0.33f,0.33f };
           
            table1.setWidths(Widths2);
            
            
            
            // Every heading has a thick top and right border, and the first also a thick left one.
            // Bottom borders are zero so each heading merges with its value cell in the next
            // table.
            PdfPCell celda5 = new PdfPCell(new Paragraph(
                    "NÙMERO DE CREDITO", FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD)));
            
            celda5.setHorizontalAlignment(Element.ALIGN_CENTER);
            celda5.setBorderWidthLeft(2f);
            celda5.setBorderWidthRight(2f);
            celda5.setBorderWidthBottom(0f);
            celda5.setBorderWidthTop(2f);
            celda5.setPaddingTop(5f);
            table1.addCell(celda5);
                  
            
            PdfPCell celda6 = new PdfPCell(new Paragraph(
                            "MONTO INICIAL", FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD)));

            celda6.setHorizontalAlignment(Element.ALIGN_CENTER);
            celda6.setBorderWidthLeft(0f);
            celda6.setBorderWidthRight(2f);
            celda6.setBorderWidthBottom(0f);
            celda6.setBorderWidthTop(2f);
            celda6.setPaddingTop(5f);
            table1.addCell(celda6);
            
            
            PdfPCell celda7 = new PdfPCell(new Paragraph(
                    "FECHA DE DESEMBOLSO", FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD)));

            celda7.setHorizontalAlignment(Element.ALIGN_CENTER);
            celda7.setBorderWidthLeft(0f);
            celda7.setBorderWidthRight(2f);
            celda7.setBorderWidthBottom(0f);
            celda7.setBorderWidthTop(2f);
            celda7.setPaddingTop(5f);
            table1.addCell(celda7);
            
            documento.add(table1);
            
           
            
            
            
            // Values row matching the headings column for column, with the same three equal widths
            // so the vertical lines meet. Each value cell has a thick bottom border that closes
            // this part of the frame.
            PdfPTable table2 = new PdfPTable(3);
            
            float[] Widths3 =
             { 0.33f, 0.33f,0.33f };
            table2.setWidths(Widths3);
                      
            
            
            // The full numCredito is printed here, while the office band shows only its characters
            // 4 to 7.
            PdfPCell celda8 = new PdfPCell(new Paragraph(numCredito,
                    FontFactory.getFont("ARIAL", SIZE_8, Font.BOLD)));
            
            celda8.setHorizontalAlignment(Element.ALIGN_CENTER);
            celda8.setBorderWidthLeft(2f);
            celda8.setBorderWidthRight(2f);
            celda8.setBorderWidthBottom(2f);
            celda8.setBorderWidthTop(0f);
            celda8.setPaddingBottom(10f);
            celda8.setPaddingTop(10f);
            table2.addCell(celda8);
            
            PdfPCell celda9 = new PdfPCell(new Paragraph(montoInicial,
                                    FontFactory.getFont("ARIAL", SIZE_8, Font.BOLD)));

            celda9.setBorderWidthLeft(0f);
            celda9.setBorderWidthRight(2f);
            celda9.setBorderWidthBottom(2f);
            celda9.setBorderWidthTop(0f);
            celda9.setPaddingBottom(10f);
            celda9.setPaddingTop(10f);
            celda9.setHorizontalAlignment(Element.ALIGN_CENTER);
            table2.addCell(celda9);
            
            
            
            PdfPCell cfecha = new PdfPCell(new Paragraph(fechaDesembolso,
                    FontFactory.getFont("ARIAL", SIZE_8, Font.BOLD)));
            cfecha.setHorizontalAlignment(Element.ALIGN_CENTER);
            cfecha.setBorderWidthLeft(0f);
            cfecha.setBorderWidthRight(2f);
            cfecha.setBorderWidthBottom(2f);
            cfecha.setBorderWidthTop(0f);
            cfecha.setPaddingBottom(10f);
            cfecha.setPaddingTop(10f);
            table2.addCell(cfecha);
            
           
            
            
            
            
            
            documento.add(table2);
            
            
           // Modality band with a 30 to 70 split: the label is on the left and the modalidad value
           // on the right. The same modalidad text is also built into the interest label further
           // down.
           PdfPTable table3 = new PdfPTable(2);
                        
            float[] Widthsb = {0.3f, 0.7f};
            table3.setWidths(Widthsb);
            PdfPCell celda11 = new PdfPCell();
            Paragraph pcred = new Paragraph("  MODALIDAD DE CRÈDITO : ", FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD));
            
            celda11.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celda11.setBorderWidthRight(0f);
            celda11.setBorderWidthBottom(0f);
            celda11.setBorderWidthLeft(2f);
            celda11.setBorderWidthTop(0f);
            celda11.setPaddingBottom(10f);
            celda11.setPaddingTop(10f);
            celda11.addElement(pcred);
            
            PdfPCell celda11b = new PdfPCell();
            Paragraph pcred2 = new Paragraph(modalidad, FontFactory.getFont("ARIAL", SIZE_8, Font.BOLD));
            
            celda11b.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celda11b.setBorderWidthRight(2f);
            celda11b.setBorderWidthBottom(0f);
            celda11b.setBorderWidthLeft(0f);
            celda11b.setBorderWidthTop(0f);
            celda11b.setPaddingBottom(10f);
            celda11b.setPaddingTop(10f);
            celda11b.addElement(pcred2);
            
            table3.addCell(celda11);
            table3.addCell(celda11b);
            
            
            documento.add(table3);
            

           
            
            // First year-end balance band with a 40 to 60 split. The label ends with the year from
            // column1[0] followed by a colon and a dollar sign, and column2[0] fills the right
            // cell. For example, column2[0] of 1.500.000 reads as $ followed by 1.500.000 across
            // the two cells.
            PdfPTable table4 = new PdfPTable(2);
            float[] Widths5 = {0.4f, 0.6f};
            table4.setWidths(Widths5);
            
            PdfPCell celda12 = new PdfPCell(new Paragraph(new StringBuffer(
                    "  SALDO A 31 DE DICIEMBRE DE ").append(column1[0]).append(
                    "    :      $  ").toString(), FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD)));
            celda12.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celda12.setBorderWidthLeft(2f);
            celda12.setBorderWidthRight(0f);
            celda12.setBorderWidthTop(2f);
            celda12.setBorderWidthBottom(0f);
            celda12.setPaddingBottom(10f);
            celda12.setPaddingTop(10f);
            table4.addCell(celda12);
            
            PdfPCell celda12b = new PdfPCell(new Paragraph(column2[0],
                    FontFactory.getFont("ARIAL", SIZE_8, Font.BOLD)));
            celda12b.setBorderWidthLeft(0f);
            celda12b.setBorderWidthRight(2f);
            celda12b.setBorderWidthTop(2f);
            celda12b.setBorderWidthBottom(0f);
            celda12b.setPaddingBottom(10f);
            celda12b.setPaddingTop(10f);
            table4.addCell(celda12b);
            
           
            
            documento.add(table4);
            
            
            // Second balance: the year comes from column1[1] and the amount from column2[1].
            // Overall, column1 needs at least five entries (indices 0, 1, 2 and 4 are read) and
            // column2 at least two. Here the label cell has no padding or middle alignment set;
            // only the value cell is vertically centred.
            PdfPTable table5 = new PdfPTable(2);
            float[] Widths8 = {0.4f, 0.6f};
            table5.setWidths(Widths8);
            
            
            PdfPCell celd12 = new PdfPCell(new Paragraph(new StringBuffer(
                    "  SALDO A 31 DE DICIEMBRE DE ").append(column1[1]).append(
                    "    :      $  ").toString(), FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD)));
            celd12.setBorderWidthTop(2f);
            celd12.setBorderWidthRight(0f);
            celd12.setBorderWidthBottom(0f);
            celd12.setBorderWidthLeft(2f);
            celd12.setPaddingBottom(10f);
            celd12.setPaddingTop(10f);
            
            table5.addCell(celd12);
            PdfPCell celd12c = new PdfPCell(new Paragraph(column2[1],
                    FontFactory.getFont("ARIAL", SIZE_8, Font.BOLD)));
            celd12c.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celd12c.setBorderWidthLeft(0f);
            celd12c.setBorderWidthTop(2f);
            celd12c.setBorderWidthRight(2f);
            celd12c.setBorderWidthBottom(0f);
            
            table5.addCell(celd12c);
            
            
 documento.add(table5);
           
           
            
            
            // Payments band, 40 to 60; the amount comes from column1[2]. Both cells have a fixed
            // height of 30 points, so the band has that height regardless of its content.
            PdfPTable table3b = new PdfPTable(2);
                        
            float[] WidthsC = {0.4f, 0.6f};
            table3b.setWidths(WidthsC);
            PdfPCell celda11C = new PdfPCell();
            Paragraph pcredC = new Paragraph("  PAGOS DEL PERIODO :  $  ", FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD));
            
            celda11C.setFixedHeight(30f);
            celda11C.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celda11C.setBorderWidthBottom(2f);
            celda11C.setBorderWidthTop(2f);
            celda11C.setBorderWidthLeft(2f);
            celda11C.setBorderWidthRight(0f);
            celda11C.addElement(pcredC);
            table3b.addCell(celda11C);

            PdfPCell celda12C = new PdfPCell();
            Paragraph pcred2C = new Paragraph(column1[2], FontFactory.getFont("ARIAL", SIZE_8, Font.BOLD));
            // All borders are set to 2 first, then the left one is removed, so the label and value
            // cells read as a single box.
            celda12C.setBorderWidth(2f);
            celda12C.setFixedHeight(30f);
            celda12C.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celda12C.setBorderWidthLeft(0f);
            celda12C.addElement(pcred2C);
            table3b.addCell(celda12C);
            
            documento.add(table3b);
            
            
            // Interest band, split evenly. The label embeds modalidad; a modalidad of PESOS, for
            // example, gives VALOR INTERESES Y PESOS PAGADOS. The amount comes from column1[4].
            // The zero top border lets the band share the bottom edge of the payments band above.
            PdfPTable table3f = new PdfPTable(2);
                        
            float[] Widthsc = {0.5f, 0.5f};
            table3f.setWidths(Widthsc);
            PdfPCell celda11f = new PdfPCell();
            Paragraph pcredf = new Paragraph(new StringBuffer("  VALOR INTERESES Y ").append(modalidad).append(" PAGADOS :   $   ")
                    .toString(), FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD));
            
            celda11f.setBorderWidthBottom(2f);
            celda11f.setBorderWidthTop(0f);
            celda11f.setBorderWidthLeft(2f);
            celda11f.setBorderWidthRight(0f);
            celda11f.setFixedHeight(30f);
            celda11f.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celda11f.setBorderWidthRight(0f);
            celda11f.addElement(pcredf);
            table3f.addCell(celda11f);

            // The value cell sets no fixed height; it takes the row height, which is at least the
            // label's 30 points.
            PdfPCell celda12f = new PdfPCell();
            Paragraph pcred2f = new Paragraph(column1[4], FontFactory.getFont("ARIAL", SIZE_8, Font.BOLD));
            celda12f.setBorderWidthBottom(2f);
            celda12f.setBorderWidthTop(0f);
            celda12f.setBorderWidthLeft(0f);
            celda12f.setBorderWidthRight(2f);
            celda12f.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celda12f.setHorizontalAlignment(Element.ALIGN_LEFT);
            celda12f.addElement(pcred2f);
            table3f.addCell(celda12f);
            
            documento.add(table3f);
            
            
            
            // Spacer line separating the loan figures from the issue details, which start a second
            // framed block.
            documento.add(new Paragraph(" ", FontFactory.getFont("ARIAL",
                    SIZE_6)));
            
            // City band, 30 to 70, with a 22-point fixed height. Only ciudad is printed in the
            // value cell, so any date shown beside the city must already be part of that string.
            PdfPTable table10 = new PdfPTable(2);
                        
            float[] Widths10 = {0.3f, 0.7f};
            table10.setWidths(Widths10);
            PdfPCell celda10b = new PdfPCell();
            Paragraph pcred10 = new Paragraph("  CIUDAD Y FECHA DE EXPEDICIÓN:", FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD));
            
            celda10b.setBorderWidth(2f);
            celda10b.setFixedHeight(22f);
            celda10b.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celda10b.setBorderWidthRight(0f);
            celda10b.addElement(pcred10);
            table10.addCell(celda10b);
            PdfPCell celda10c = new PdfPCell();
            Paragraph pcred2g = new Paragraph(ciudad, FontFactory.getFont("ARIAL", SIZE_8, Font.BOLD));
            celda10c.setBorderWidth(2f);
            celda10c.setFixedHeight(22f);
            celda10c.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celda10c.setHorizontalAlignment(Element.ALIGN_LEFT);
            celda10c.setBorderWidthLeft(0f);
            celda10c.addElement(pcred2g);
            table10.addCell(celda10c);
            
            documento.add(table10);
            
            // The address band mirrors the city band but with a zero top border, so it shares the
            // city band's bottom edge. direccion fills the right cell.
            PdfPTable table11 = new PdfPTable(2);
            float[] Widths11 = {0.3f, 0.7f};
            table11.setWidths(Widths11);
            PdfPCell celda19 = new PdfPCell();
            Paragraph pdir = new Paragraph("  DIRECCIÓN OFICINA:", FontFactory.getFont("ARIAL", SIZE_7B, Font.BOLD));
            celda19.setBorderWidth(2f);
            celda19.setBorderWidthTop(0f);
            celda19.setFixedHeight(22f);
            celda19.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celda19.setBorderWidthRight(0f);
            celda19.addElement(pdir);
            table11.addCell(celda19);
            PdfPCell celda10h = new PdfPCell();
            Paragraph pcred2h = new Paragraph(direccion, FontFactory.getFont("ARIAL", SIZE_8, Font.BOLD));
            celda10h.setBorderWidth(2f);
            celda10h.setBorderWidthTop(0f);
            celda10h.setFixedHeight(22f);
            celda10h.setVerticalAlignment(Element.ALIGN_MIDDLE);
            celda10h.setHorizontalAlignment(Element.ALIGN_LEFT);
            celda10h.setBorderWidthLeft(0f);
            celda10h.addElement(pcred2h);
            table11.addCell(celda10h);
            
            documento.add(table11);
            
            // Disclaimer band: a single cell with thick left and right borders and none on top or
            // bottom. It holds three bold 6-point paragraphs that form one sentence split into
            // lines. The 90-point bottom padding leaves empty space beneath the text inside the
            // frame.
            PdfPTable table11a = new PdfPTable(1);
          
            PdfPCell celda19a = new PdfPCell();
          
                       
            celda19a.setBorderWidth(2f);
            celda19a.setPaddingTop(1f);
            celda19a.setPaddingBottom(90f);
            Paragraph p1 = new Paragraph("  Los saldos que arroja esta certificación se suministran con base en los registros contables que se producen en cumplimiento de las normas establecidas por",FontFactory.getFont("ARIAL", SIZE_6, Font.BOLD));
           
            Paragraph p2= new Paragraph("  la Superintendencia Financiera, sin perjuicio de las sumas que, de acuerdo con lo establecido en los correspondientes pagarés, otros títulos valores y",  FontFactory.getFont("ARIAL", SIZE_6, Font.BOLD));
            
            Paragraph p3= new Paragraph("  contratos que vinculan al deudor con el banco, resulten a cargo del mismo.",  FontFactory.getFont("ARIAL", SIZE_6, Font.BOLD));
                        
            celda19a.setBorderWidthBottom(0f);
            celda19a.setBorderWidthTop(0f);
            celda19a.addElement(p1);
            celda19a.addElement(p2);
            celda19a.addElement(p3);
            
            table11a.addCell(celda19a);
            
            documento.add(table11a);
            
          
           
            
            // Closing band with a fixed legal statement. Its 2-point border, minus the top, closes
            // the frame at the bottom, and the 15-point bottom padding separates the text from
            // that line.
            PdfPTable table13a = new PdfPTable(1);
            PdfPCell celda22a = new PdfPCell(new Paragraph(
                    "  En virtud de lo establecido en el articulo 10 del D.R. 836 de 1991 este certificado no requiere Firma Autografa", FontFactory.getFont(
                            "ARIAL", SIZE_8B, Font.BOLD)));
                       
            celda22a.setBorderWidth(2f);
            celda22a.setBorderWidthTop(0f);
            celda22a.setPaddingTop(0f);
            celda22a.setPaddingBottom(15f);
            

            table13a.addCell(celda22a);
            
           
                        
           
                    
            documento.add(table13a);
            
            
            
          
            
            
            
            // close() completes the PDF and is reached only when every add succeeded; the method
            // then returns true. When an exception is caught, the document is left unclosed, so
            // the file on disk may be incomplete, though the finally block still closes the
            // stream.
            documento.close();
            

            return true;
        }
        catch (DocumentException de)
        {
            // A DocumentException from any table or document step is passed to a new
            // OpImprimirCertificados through setExecption, and the caller gets false.
            OpImprimirCertificados seterr = new OpImprimirCertificados();
            seterr.setExecption(de);

            return false;

        }
        catch (IOException ioe)
        {
            // IOException covers the output file failing to open and the logo image failing to
            // load. It is handled the same way as DocumentException and also returns false.
            OpImprimirCertificados seterr = new OpImprimirCertificados();
            seterr.setExecption(ioe);

            return false;
        } finally {
            // The file is closed on every path, also when the document could not be finished.
            if (salida != null) try { salida.close(); } catch (IOException e) { }
        }

    }
}

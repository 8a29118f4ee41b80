/*
 * Builds a PDF certificate of withholding on financial movements and writes it to disk. It has one
 * static method, generarCertificado, and keeps no state between calls: each call reads the output
 * and image directories from properties and opens its own Document and file stream. It stacks four
 * bordered sections in a single-column outer table, separated by thin spacer rows, and each
 * section pairs a rotated label column with a nested grid of fields. A logo goes above the table
 * and a second image is stamped at a fixed page position after it. The method returns true once
 * the document is closed, and returns false on iText or I/O failure after handing the exception to
 * an OpImprimirCertificados instance.
 */
package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.soldanor.ecorners.propiedades.LectorPropiedades;
import com.lowagie.text.Chunk;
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
 * Clase que define el formato del Certificado de Retención del GMF 
 */
public class Certificado_Retencion_GMF_2011
{
    /**
     * columna1 and columna2 are read at indices 0 to 11, so each needs at least twelve entries: 0
     * to 10 fill the eleven concept rows in order and 11 fills the totals row. Only element 0 of
     * nombreBeneficiario and identificacioncom is read. A shorter or empty array throws
     * ArrayIndexOutOfBoundsException, which neither catch clause handles, so it reaches the caller
     * after the finally block runs.
     */
    public static boolean generarCertificado(String nombreArchivo, 
                                             String retenedor, 
                                             String[] columna1,
                                             String[] columna2,
          	                                 String nitRetenedor, 
          	                                 String dirRetenedor,                               
                                             String anoGrabable,
                                             String[] nombreBeneficiario,
                                             String[] identificacioncom,
                                             String ciudad,
                                             String fechaExpedicion,
                                             String fechaEntrega,
                                             String ciudadRetenedor,
                                             String montoini)
    {

         // A4 page with margins of 5 points left and right, 70 points top and 0 bottom, so the
         // flowing content may run down to the page's bottom edge.
         Document documento = new Document(PageSize.A4, 5f, 5f, 70f, 0f);   
    
      
         // Kept outside the try so the finally block can tell whether the stream was ever opened;
         // it stays null if building the path or opening the file fails.
         FileOutputStream salida = null;
         try
         {
            //Variables
            String ruta_imagenes="";
			
			//Carga rutas de archivos.
			String ruta_pdf = LectorPropiedades.cargarPropiedad("RUTA_PDF") + nombreArchivo + ".pdf";
			// Used as a plain string prefix for both image file names below, so the configured
			// value has to end with a path separator for the files to be found.
			ruta_imagenes = LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");
			
            // The output path is the RUTA_PDF property followed by nombreArchivo plus ".pdf"; for
            // example "/out/" and "cert1" give "/out/cert1.pdf". The writer has to be bound to the
            // document before open() is called, and an existing file at that path is overwritten.
            PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta_pdf));
            // iText accepts content only after open(), so every add call must come after this
            // line.
            documento.open();
          
            // Loaded from the image directory; a missing or unreadable file raises IOException,
            // which leads to the false return.
            Image image =  Image.getInstance(ruta_imagenes+"BBVA3.jpg");
            image.setAlignment(Image.RIGHT);
            // Scales down while keeping the aspect ratio so the image fits within 500 by 100
            // points; for example, a 1000 by 400 image takes the smaller factor, min(0.5, 0.25) =
            // 0.25, and ends up 250 by 100.
            image.scaleToFit(500, 100);
            documento.add(image);
			// A single-space paragraph acts as a blank line between the logo and the first
			// section.
			documento.add(new Paragraph(" "));

            // First section: the left column holds the rotated section title and the right column
            // holds the field grid ta.
            PdfPTable t1 = new PdfPTable(2);         
            // Relative widths, so 15% and 85% of the table's width; the same split is repeated in
            // every section so the rotated title columns line up vertically.
            float[] widths = {0.15f, 0.85f};
            t1.setWidths(widths);
         
             //Relleno encabezado.
            Paragraph p1 = new Paragraph("DATOS GENERALES", FontFactory.getFont("arial", 8, Font.BOLD));
            // Title cell; the row's height comes from the taller nested grid beside it, so the
            // 10-point minimum only matters if that grid were empty.
            PdfPCell c1 = new PdfPCell(p1);
            c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1.setMinimumHeight(10f);
            c1.setPaddingLeft(1);
            // Turns the text 90 degrees so the title reads vertically down the narrow column;
            // iText accepts only multiples of 90 here.
            c1.setRotation(90);
            t1.addCell(c1);
                 
            // Field grid with an 80/20 split. iText renders only completed rows, so the cells
            // added to it must fill whole rows: six single cells plus one spanning two columns
            // make four rows.
            PdfPTable ta = new PdfPTable(2);
            float[] widths1 = {0.80f, 0.20f};
            ta.setWidths(widths1);
          
            //Relleno tabla interna.           
            PdfPCell ca1 = new PdfPCell();
            // Each field cell follows the same pattern: a tiny 5-point bold caption followed by
            // the value in a larger font, with small left and bottom padding so the value sits
            // clear of the border.
            ca1.setPaddingBottom(2f);
            ca1.setPaddingLeft(5f);
            Paragraph pa1 = new Paragraph("APELLIDO Y NOMBRE O RAZÓN SOCIAL DEL AGENTE RETENEDOR", FontFactory.getFont("arial", 5, Font.BOLD));
            Paragraph pa2 = new Paragraph(retenedor, FontFactory.getFont("arial", 9, Font.BOLD));
            ca1.addElement(pa1);
            ca1.addElement(pa2);
            ta.addCell(ca1);
            
            // Right-hand cell of the first row, paired with the withholder's name.
            PdfPCell ca2 = new PdfPCell();
            ca2.setPaddingBottom(2f);
            ca2.setPaddingLeft(5f);
            Paragraph pa3 = new Paragraph("NIT O C.C.", FontFactory.getFont("arial", 5, Font.BOLD));
            Paragraph pa4 = new Paragraph(nitRetenedor, FontFactory.getFont("arial", 9, Font.BOLD));
            ca2.addElement(pa3);
            ca2.addElement(pa4);
            ta.addCell(ca2);
            
            PdfPCell ca3 = new PdfPCell();
            ca3.setPaddingBottom(2f);
            ca3.setPaddingLeft(5f);
            Paragraph pa5 = new Paragraph("DOMICILIO PRINCIPAL AGENTE RETENEDOR", FontFactory.getFont("arial", 5, Font.BOLD));
            // The address uses a plain 7-point font, smaller than the name and NIT, which gives
            // longer addresses more room to fit.
            Paragraph pa6 = new Paragraph(dirRetenedor, FontFactory.getFont("arial", 7));
            ca3.addElement(pa5);
            ca3.addElement(pa6);
            ta.addCell(ca3);
            
            PdfPCell ca4 = new PdfPCell();
            ca4.setPaddingBottom(2f);
            ca4.setPaddingLeft(5f);
            Paragraph pa7 = new Paragraph("AÑO GRAVABLE", FontFactory.getFont("arial", 5, Font.BOLD));
            Paragraph pa8 = new Paragraph(anoGrabable, FontFactory.getFont("arial", 7));
            // Only the value is centred; the caption above it keeps the default left alignment.
            pa8.setAlignment(Element.ALIGN_CENTER);
            ca4.addElement(pa7);
            ca4.addElement(pa8);
            ta.addCell(ca4);

            PdfPCell ca5 = new PdfPCell();
            ca5.setPaddingBottom(2f);
            ca5.setPaddingLeft(5f);
            Paragraph pa9 = new Paragraph("APELLIDO Y NOMBRE O RAZÓN SOCIAL DE LA PERSONA O ENTIDAD A QUIEN SE LE PRACTICO LA RETENCION", FontFactory.getFont("arial", 5, Font.BOLD));
            // Only the first beneficiary name is printed, even when the array holds more.
            Paragraph pa10 = new Paragraph(nombreBeneficiario[0], FontFactory.getFont("arial", 8));
            ca5.addElement(pa9);
            ca5.addElement(pa10);
            ta.addCell(ca5);
            
            PdfPCell ca6 = new PdfPCell();
            ca6.setPaddingBottom(2f);
            ca6.setPaddingLeft(5f);
            Paragraph pa11 = new Paragraph("NIT O C.C.", FontFactory.getFont("arial", 5, Font.BOLD));
            // Matches the beneficiary name above by using index 0.
            Paragraph pa12 = new Paragraph(identificacioncom[0], FontFactory.getFont("arial", 8));
            pa12.setAlignment(Element.ALIGN_CENTER);
            ca6.addElement(pa11);
            ca6.addElement(pa12);
            ta.addCell(ca6);
                                
            PdfPCell ca7 = new PdfPCell();
            // Spans both columns so this fourth row is complete; without the colspan the row would
            // be half filled and iText would not render it.
            ca7.setColspan(2);
            ca7.setPaddingBottom(2f);
            ca7.setPaddingLeft(5f);
            Paragraph pa13 = new Paragraph("CIUDAD DONDE SE CONSIGNO LA RETENCION", FontFactory.getFont("arial", 5, Font.BOLD));
            // ciudadRetenedor is printed here and again in the city line of the fourth section.
            Paragraph pa14 = new Paragraph(ciudadRetenedor, FontFactory.getFont("arial", 9, Font.BOLD));
            ca7.addElement(pa13);
            ca7.addElement(pa14);
            ta.addCell(ca7);
            
            //relleno de celda 2.
            PdfPCell c2 = new PdfPCell(ta);
            // Wraps the whole field grid as a single cell so it sits in the 85% column beside the
            // rotated title.
            c2.setHorizontalAlignment(Element.ALIGN_LEFT);
            t1.addCell(c2);
                 
            // Outer single-column table: every section and spacer is one row. It is added to the
            // document only once, after all four sections are built.
            PdfPTable tabla = new PdfPTable(1);
            PdfPCell celda = new PdfPCell(t1);
            tabla.addCell(celda);
            
            // Spacer row made of a space in 5-point type; since it is an ordinary bordered cell it
            // shows as a thin empty band between sections.
            PdfPCell celda1 = new PdfPCell(new Paragraph(" ", FontFactory.getFont("arial", 5)));
            tabla.addCell(celda1);
                                   
            //Segunda Parte.
            PdfPTable t2 = new PdfPTable(2);         
            float[] widths2 = {0.15f, 0.85f};
            // Same 15/85 split as section one, keeping the title column aligned.
            t2.setWidths(widths2);
         
            //Relleno encabezado.
            Paragraph p2 = new Paragraph("HECHOS GENERADORES DEL GRAVAMEN A LOS MOVIMIENTOS FINANCIEROS", FontFactory.getFont("arial", 7, Font.BOLD));
            PdfPCell c3 = new PdfPCell(p2);
            c3.setHorizontalAlignment(Element.ALIGN_CENTER);
            c3.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c3.setMinimumHeight(10f);
            c3.setPaddingLeft(1);
            c3.setRotation(90);
            
            t2.addCell(c3);
            
             //Relleno columna contenido.
            PdfPTable tb = new PdfPTable(3);
            // Three equal columns, since no widths are set: concept, base and withheld value. This
            // heading spans all three to fill a row by itself.
            PdfPCell cb1 = new PdfPCell(new Paragraph("RETENCION EN LA FUENTE", FontFactory.getFont("arial", 9, Font.BOLD)));
            cb1.setHorizontalAlignment(Element.ALIGN_CENTER);
            cb1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cb1.setMinimumHeight(30f);
            cb1.setColspan(3);
            tb.addCell(cb1);
            
            // Column headings; the three cells together complete one row.
            PdfPCell cb2 = new PdfPCell(new Paragraph("CONCEPTO DEL PAGO SUJETO A RETENCION", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cb2.setVerticalAlignment(Element.ALIGN_MIDDLE);          
            cb2.setMinimumHeight(20f);
            tb.addCell(cb2);
            
            PdfPCell cb3 = new PdfPCell(new Paragraph("BASE SOMETIDA A RETENCION", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb3.setHorizontalAlignment(Element.ALIGN_CENTER);
            cb3.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cb3.setMinimumHeight(20f);
            tb.addCell(cb3);
                        
            PdfPCell cb4 = new PdfPCell(new Paragraph("VALOR RETENIDO", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb4.setHorizontalAlignment(Element.ALIGN_CENTER);
            cb4.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cb4.setMinimumHeight(20f);
            tb.addCell(cb4);
                                    
            // First concept row. The bottom border is removed and the top padding is 10 points, so
            // the list starts with a gap below the headings and flows into the next row without a
            // dividing line.
            PdfPCell cb5 = new PdfPCell(new Paragraph("RETIROS O TRASLADOS DE CUENTAS CORRIENTES",FontFactory.getFont("arial", 5, Font.BOLD)));
            cb5.setPadding(5f);
            cb5.setPaddingTop(10f);
            cb5.setBorderWidthBottom(0);
            tb.addCell(cb5);
                
            // A space is prefixed to each amount. Because of string concatenation a null entry
            // prints as " null" rather than failing.
            PdfPCell cb6 = new PdfPCell(new Paragraph(" "+columna1[0], FontFactory.getFont("arial", 7)));
            cb6.setPaddingRight(20f);
            cb6.setPaddingTop(10f);
            cb6.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb6.setBorderWidthBottom(0);
            tb.addCell(cb6);
                                          
            // columna2 supplies the third column at the same index as columna1 in the cell before
            // it.
            PdfPCell cb7 = new PdfPCell(new Paragraph(" "+columna2[0], FontFactory.getFont("arial", 7)));
            cb7.setPaddingRight(20f);
            cb7.setPaddingTop(10f);
            cb7.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb7.setBorderWidthBottom(0);
            tb.addCell(cb7);
               
            // Middle rows remove both the top and bottom borders, so the eleven concept rows read
            // as one block with only vertical dividers between columns.
            PdfPCell cb8 = new PdfPCell(new Paragraph("RETIROS O TRASLADOS DE CUENTAS DE AHORRO",FontFactory.getFont("arial", 5, Font.BOLD)));
            cb8.setPadding(5f);
            cb8.setBorderWidthBottom(0);
            cb8.setBorderWidthTop(0);
            tb.addCell(cb8);
               
            // Index 1 in both arrays belongs to the savings-account row; each following row moves
            // the index up by one.
            PdfPCell cb9 = new PdfPCell(new Paragraph(" "+columna1[1], FontFactory.getFont("arial", 7)));
            cb9.setPaddingRight(20f);
            cb9.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb9.setBorderWidthBottom(0);
            cb9.setBorderWidthTop(0);
            tb.addCell(cb9);
                             
            PdfPCell cb10 = new PdfPCell(new Paragraph(" "+columna2[1], FontFactory.getFont("arial", 7)));
            cb10.setPaddingRight(20f);
            cb10.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb10.setBorderWidthBottom(0);
            cb10.setBorderWidthTop(0);
            tb.addCell(cb10);
                       
            PdfPCell cb11 = new PdfPCell(new Paragraph("TRASLADO, CESIÓN O RETIRO DE RECURSOS O DERECHOS DE CARTERAS COLECTIVAS",FontFactory.getFont("arial", 5, Font.BOLD)));
            cb11.setPadding(5f);
            cb11.setBorderWidthBottom(0);
            cb11.setBorderWidthTop(0);
            tb.addCell(cb11);
                       
            // Index 2 pairs with the collective-funds row label in the cell before it.
            PdfPCell cb12 = new PdfPCell(new Paragraph(" "+columna1[2], FontFactory.getFont("arial", 7)));
            cb12.setPaddingRight(20f);
            cb12.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb12.setBorderWidthBottom(0);
            cb12.setBorderWidthTop(0);
            tb.addCell(cb12);
                                    
            PdfPCell cb13 = new PdfPCell(new Paragraph(" "+columna2[2], FontFactory.getFont("arial", 7)));
            cb13.setPaddingRight(20f);
            cb13.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb13.setBorderWidthBottom(0);
            cb13.setBorderWidthTop(0);
            tb.addCell(cb13);
    
            PdfPCell cb14 = new PdfPCell(new Paragraph("DISPOSICIÓN DE RECURSOS A TRAVÉS DE CONTRATOS O CONVENIOS DE RECAUDO O SIMILARES", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb14.setPadding(5f);
            cb14.setBorderWidthBottom(0);
            cb14.setBorderWidthTop(0);
            tb.addCell(cb14);
            
            
            // Index 3: the top and bottom borders are set in the opposite order from the other
            // rows, with the same result.
            PdfPCell cb15 = new PdfPCell(new Paragraph(" "+columna1[3], FontFactory.getFont("arial", 7)));
            cb15.setPaddingRight(20f);
            cb15.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb15.setBorderWidthTop(0);
            cb15.setBorderWidthBottom(0);
            tb.addCell(cb15);
                                                  
            PdfPCell cb16 = new PdfPCell(new Paragraph(" "+columna2[3], FontFactory.getFont("arial", 7)));
            cb16.setPaddingRight(20f);
            cb16.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb16.setBorderWidthBottom(0);
            cb16.setBorderWidthTop(0);
            tb.addCell(cb16);
                                    
            PdfPCell cb17 = new PdfPCell(new Paragraph("DÉBITOS A CUENTAS CONTABLES DIFERENTES A LAS CORRIENTES, AHORROS O DE DEPÓSITO", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb17.setPadding(5f);
            cb17.setBorderWidthBottom(0);
            cb17.setBorderWidthTop(0);
            tb.addCell(cb17);
            
            // Index 4, for the row on debits to other ledger accounts.
            PdfPCell cb18 = new PdfPCell(new Paragraph(" "+columna1[4], FontFactory.getFont("arial", 7)));
            cb18.setPaddingRight(20f);
            cb18.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb18.setBorderWidthBottom(0);
            cb18.setBorderWidthTop(0);
            tb.addCell(cb18);
                                                  
            PdfPCell cb19 = new PdfPCell(new Paragraph(" "+columna2[4], FontFactory.getFont("arial", 7)));
            cb19.setPaddingRight(20f);
            cb19.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb19.setBorderWidthBottom(0);
            cb19.setBorderWidthTop(0);
            tb.addCell(cb19);
           
            PdfPCell cb20 = new PdfPCell(new Paragraph("EXTINCIÓN DE OBLIGACIONES DEL CLIENTE", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb20.setPadding(5f);
            cb20.setBorderWidthBottom(0);
            cb20.setBorderWidthTop(0);
            tb.addCell(cb20);
                       
            // Index 5, for the row on extinguished client obligations.
            PdfPCell cb21 = new PdfPCell(new Paragraph(" "+columna1[5], FontFactory.getFont("arial", 7)));
            cb21.setPaddingRight(20f);
            cb21.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb21.setBorderWidthBottom(0);
            cb21.setBorderWidthTop(0);
            tb.addCell(cb21);
                                                
            PdfPCell cb22 = new PdfPCell(new Paragraph(" "+columna2[5], FontFactory.getFont("arial", 7)));
            cb22.setPaddingRight(20f);
            cb22.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb22.setBorderWidthBottom(0);
            cb22.setBorderWidthTop(0);
            tb.addCell(cb22);
                                    
            PdfPCell cb23 = new PdfPCell(new Paragraph("CHEQUES DE GERENCIA", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb23.setPadding(5f);
            cb23.setBorderWidthBottom(0);
            cb23.setBorderWidthTop(0);
            tb.addCell(cb23);
            
            // Index 6, for the managers' cheques row.
            PdfPCell cb24 = new PdfPCell(new Paragraph(" "+columna1[6], FontFactory.getFont("arial", 7)));
            cb24.setPaddingRight(20f);
            cb24.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb24.setBorderWidthBottom(0);
            cb24.setBorderWidthTop(0);
            tb.addCell(cb24);
                                         
            PdfPCell cb25 = new PdfPCell(new Paragraph(" "+columna2[6], FontFactory.getFont("arial", 7)));
            cb25.setPaddingRight(20f);
            cb25.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb25.setBorderWidthBottom(0);
            cb25.setBorderWidthTop(0);
            tb.addCell(cb25);
                                     
            PdfPCell cb26 = new PdfPCell(new Paragraph("TRANSACCIONES CUENTA DEPÓSITO BANCO DE LA REPÚBLICA", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb26.setPadding(5f);
            cb26.setBorderWidthBottom(0);
            cb26.setBorderWidthTop(0);
            tb.addCell(cb26);
            
            // Index 7, for the row on central bank deposit account transactions.
            PdfPCell cb27 = new PdfPCell(new Paragraph(" "+columna1[7], FontFactory.getFont("arial", 7)));
            cb27.setPaddingRight(20f);
            cb27.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb27.setBorderWidthBottom(0);
            cb27.setBorderWidthTop(0);
            tb.addCell(cb27);
                                                  
            PdfPCell cb28 = new PdfPCell(new Paragraph(" "+columna2[7], FontFactory.getFont("arial", 7)));
            cb28.setPaddingRight(20f);
            cb28.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb28.setBorderWidthBottom(0);
            cb28.setBorderWidthTop(0);
            tb.addCell(cb28);
                                   
            PdfPCell cb29 = new PdfPCell(new Paragraph("DÉBITOS EFECTUADOS SOBRE SALDO POSITIVOS DE TARJETAS DE CREDITO", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb29.setPadding(5f);
            cb29.setBorderWidthBottom(0);
            cb29.setBorderWidthTop(0);
            tb.addCell(cb29);
            
            // Index 8, for the row on debits against positive credit card balances.
            PdfPCell cb30 = new PdfPCell(new Paragraph(" "+columna1[8], FontFactory.getFont("arial", 7)));
            cb30.setPaddingRight(20f);
            cb30.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb30.setBorderWidthTop(0);
            cb30.setBorderWidthBottom(0);
            tb.addCell(cb30);
                                                  
            PdfPCell cb31 = new PdfPCell(new Paragraph(" "+columna2[8], FontFactory.getFont("arial", 7)));
            cb31.setPaddingRight(20f);
            cb31.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb31.setBorderWidthBottom(0);
            cb31.setBorderWidthTop(0);
            tb.addCell(cb31);
                                
            PdfPCell cb32 = new PdfPCell(new Paragraph("DISPOSICIÓN DE RECURSOS Y DÉBITOS CONTABLES POR OPERACIONES CAMBIARIAS", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb32.setPadding(5f);
            cb32.setBorderWidthBottom(0);
            cb32.setBorderWidthTop(0);
            tb.addCell(cb32);
            
            // Index 9, for the row on foreign-exchange operations.
            PdfPCell cb33 = new PdfPCell(new Paragraph(" "+columna1[9], FontFactory.getFont("arial", 7)));
            cb33.setPaddingRight(20f);
            cb33.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb33.setBorderWidthBottom(0);
            cb33.setBorderWidthTop(0);
            tb.addCell(cb33);
                                                
            PdfPCell cb34 = new PdfPCell(new Paragraph(" "+columna2[9], FontFactory.getFont("arial", 7)));
            cb34.setPaddingRight(20f);
            cb34.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb34.setBorderWidthBottom(0);
            cb34.setBorderWidthTop(0);
            tb.addCell(cb34);
                                  
            // Last concept row: it keeps its bottom border and adds 10 points of bottom padding,
            // closing the block opened by the first row's 10-point top padding.
            PdfPCell cb35 = new PdfPCell(new Paragraph("OTRAS TRANSACCIONES FINANCIERAS", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb35.setPadding(5f);
            cb35.setPaddingBottom(10f);
            cb35.setBorderWidthTop(0);
            tb.addCell(cb35);
               
            // Index 10 is the last concept row; it drops only its top border, so a line separates
            // it from the totals.
            PdfPCell cb36 = new PdfPCell(new Paragraph(" "+columna1[10], FontFactory.getFont("arial", 7)));
            cb36.setPaddingRight(20f);
            cb36.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb36.setBorderWidthTop(0);
            tb.addCell(cb36);
                                                
            PdfPCell cb37 = new PdfPCell(new Paragraph(" "+columna2[10], FontFactory.getFont("arial", 7)));
            cb37.setPaddingRight(20f);
            cb37.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb37.setBorderWidthTop(0);
            tb.addCell(cb37);
                  
            // Totals row with full borders and a 20-point minimum height, set apart from the
            // concept block.
            PdfPCell cb38 = new PdfPCell(new Paragraph("TOTALES", FontFactory.getFont("arial", 5, Font.BOLD)));
            cb38.setHorizontalAlignment(Element.ALIGN_CENTER);
            cb38.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cb38.setMinimumHeight(20f);
            tb.addCell(cb38);
                  
            // Index 11 holds the totals; the caller supplies them already computed, and nothing
            // here adds up indices 0 to 10.
            PdfPCell cb39 = new PdfPCell(new Paragraph(" "+columna1[11], FontFactory.getFont("arial", 7)));
            cb39.setPaddingRight(20f);
            cb39.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb39.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cb39.setMinimumHeight(20f);        
            tb.addCell(cb39);
           
            // Totals for the third column, vertically centred within the 20-point minimum height,
            // like the cell before it.
            PdfPCell cb40 = new PdfPCell(new Paragraph(" "+columna2[11], FontFactory.getFont("arial", 7)));
            cb40.setPaddingRight(20f);
            cb40.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cb40.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cb40.setMinimumHeight(20f);    
            tb.addCell(cb40);
                                                
            //relleno de celda 2.
            PdfPCell c4 = new PdfPCell(tb);
            // The nested three-column table is wrapped as the right-hand cell of section two.
            c4.setHorizontalAlignment(Element.ALIGN_LEFT);
            t2.addCell(c4);
            
            PdfPCell celda2 = new PdfPCell(t2);
            // Section two becomes the third row of the outer table, after the first spacer.
            tabla.addCell(celda2);
                                                   
            PdfPCell celda3 = new PdfPCell(new Paragraph(" ", FontFactory.getFont("arial", 5)));
            tabla.addCell(celda3);
            
            //Tercera Parte.
            PdfPTable t3 = new PdfPTable(2);         
            float[] widths3 = {0.15f, 0.85f};
            // Same 15/85 split again, so all section titles share one column edge.
            t3.setWidths(widths3);
                                 
            //Relleno encabezado.
            Paragraph p3a = new Paragraph("DEDUCIBLE", FontFactory.getFont("arial", 7, Font.BOLD));
            // The title is split over three stacked paragraphs so the rotated text takes three
            // short vertical lines instead of one long one.
            Paragraph p3b = new Paragraph("IMPUESTO", FontFactory.getFont("arial", 7, Font.BOLD));
            Paragraph p3c = new Paragraph("DE RENTA", FontFactory.getFont("arial", 7, Font.BOLD));
            PdfPCell c5 = new PdfPCell();
            c5.addElement(p3a);
            c5.addElement(p3b);
            c5.addElement(p3c);
            c5.setHorizontalAlignment(Element.ALIGN_CENTER);
            c5.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c5.setMinimumHeight(20f);
            c5.setPaddingLeft(1);
            // Rotated like the other section titles; the three paragraphs end up side by side as
            // vertical lines.
            c5.setRotation(90);
            t3.addCell(c5);
                        
             //Relleno columna contenido.
             PdfPTable tc = new PdfPTable(2);
             // A 60/40 split; the four cells that follow make two complete rows: headings, then
             // the concept and its rate.
             float[] widthsc = {0.6f, 0.4f};
             tc.setWidths(widthsc);
                                              
             PdfPCell cc1 = new PdfPCell(new Paragraph("CONCEPTO", FontFactory.getFont("arial", 6, Font.BOLD)));
             cc1.setHorizontalAlignment(Element.ALIGN_CENTER);
             cc1.setVerticalAlignment(Element.ALIGN_MIDDLE);
             cc1.setMinimumHeight(20f);
             tc.addCell(cc1);
                                         
             PdfPCell cc2 = new PdfPCell(new Paragraph("TARIFA %", FontFactory.getFont("arial", 6, Font.BOLD)));
             cc2.setHorizontalAlignment(Element.ALIGN_CENTER);
             cc2.setVerticalAlignment(Element.ALIGN_MIDDLE);
             cc2.setMinimumHeight(20f);
             tc.addCell(cc2);
                                         
             PdfPCell cc3 = new PdfPCell(new Paragraph("TARIFA DEDUCCIÓN SEGÚN ARTICULO 115 DEL ESTATUTO TRIBUTARIO",FontFactory.getFont("arial", 6, Font.BOLD)));
             cc3.setHorizontalAlignment(Element.ALIGN_CENTER);
             cc3.setVerticalAlignment(Element.ALIGN_MIDDLE);
             cc3.setMinimumHeight(20f);
             tc.addCell(cc3);
                   
             // The rate is printed exactly as passed in, with no formatting; null falls back to
             // the literal "0.00", while an empty string prints as blank.
             String porcentaje = montoini;  
             if (porcentaje == null) 
             {
                 porcentaje = "0.00";
             }
                                         
             // Centred in the rate column, with a leading space like the amounts in section two.
             PdfPCell cc4 = new PdfPCell(new Paragraph(" "+porcentaje, FontFactory.getFont("arial", 7)));
             cc4.setHorizontalAlignment(Element.ALIGN_CENTER);
             cc4.setVerticalAlignment(Element.ALIGN_MIDDLE);
             cc4.setMinimumHeight(20f);
             tc.addCell(cc4);
            
            //relleno de celda 2.
            PdfPCell c6 = new PdfPCell(tc);
            // Section three's grid is wrapped as the right-hand cell next to its rotated title.
            t3.addCell(c6);       
           
            PdfPCell celda4 = new PdfPCell(t3);
            tabla.addCell(celda4);
                             
            PdfPCell celda5 = new PdfPCell(new Paragraph(" ", FontFactory.getFont("arial", 5)));
            tabla.addCell(celda5);
          
            //Cuarta Parte.
            PdfPTable t4 = new PdfPTable(2);         
            float[] widths4 = {0.15f, 0.85f};
            // Same 15/85 split as the other sections.
            t4.setWidths(widths4);
                                 
            //Relleno encabezado.
            Paragraph p4a = new Paragraph("          DATOS OFICINA", FontFactory.getFont("arial", 7, Font.BOLD));
            Paragraph p4b = new Paragraph("           EMISORA DEL ", FontFactory.getFont("arial", 7, Font.BOLD));
            Paragraph p4c = new Paragraph("           CERTIFICADO ", FontFactory.getFont("arial", 7, Font.BOLD));
           
            PdfPCell c7 = new PdfPCell();
            c7.addElement(p4a);
            c7.addElement(p4b);
            c7.addElement(p4c);
            c7.setHorizontalAlignment(Element.ALIGN_CENTER);
            c7.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c7.setMinimumHeight(20f);
            c7.setPaddingLeft(1);
            c7.setRotation(90);
            t4.addCell(c7);
                                                             
            // A 55/45 split; the eight cells below form four complete rows, left for dates, city
            // and signature space and right for office data.
            PdfPTable td = new PdfPTable(2);
            float[] widthsd = {0.55f, 0.45f};
            td.setWidths(widthsd);
           
            PdfPCell cd1 = new PdfPCell();
            Paragraph pd1 = new Paragraph(" CIUDAD ", FontFactory.getFont("arial", 6, Font.BOLD));
            // A Chunk appended to the Paragraph keeps the bold caption and the plain value on one
            // line in different fonts.
            Chunk chunk1 = new Chunk(" "+ciudadRetenedor, FontFactory.getFont("arial", 7));
            pd1.add(chunk1);
            cd1.addElement(pd1);
            cd1.setBorderWidthBottom(0);
            cd1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cd1.setMinimumHeight(20f);
            td.addCell(cd1);
                                         
            PdfPCell cd2 = new PdfPCell();
            // Fixed heading text; no parameter affects it.
            Paragraph pd2 = new Paragraph("ENTIDAD FINANCIERA MODELO", FontFactory.getFont("arial", 6, Font.BOLD));
            cd2.addElement(pd2);
            cd2.setBorderWidthBottom(0);
            td.addCell(cd2);
                                         
            PdfPCell cd3 = new PdfPCell();
            Paragraph pd3 = new Paragraph("FECHA DE EXPEDICIÓN          ", FontFactory.getFont("arial", 6, Font.BOLD));
            // The dates are printed exactly as the caller formatted them.
            Chunk chunk3 = new Chunk(" "+fechaExpedicion, FontFactory.getFont("arial", 6));
            pd3.add(chunk3);
            cd3.addElement(pd3);
            cd3.setBorderWidthBottom(0);
            cd3.setBorderWidthTop(0);
            td.addCell(cd3);
            
            PdfPCell cd4 = new PdfPCell();
            // A blank filler so the expedition-date cell on the left has a right-hand partner and
            // the row is complete.
            Paragraph pd4 = new Paragraph(" ", FontFactory.getFont("arial", 6, Font.BOLD));
            cd4.addElement(pd4);
            cd4.setBorderWidthBottom(0);
            cd4.setBorderWidthTop(0);
            td.addCell(cd4);
                                       
            PdfPCell cd5 = new PdfPCell();
            Paragraph pd5 = new Paragraph("FECHA DE ENTREGA             ", FontFactory.getFont("arial", 6, Font.BOLD));
            Chunk chunk5 = new Chunk(" "+fechaEntrega, FontFactory.getFont("arial", 6));
            pd5.add(chunk5);
            cd5.addElement(pd5);
            cd5.setBorderWidthBottom(0);
            cd5.setBorderWidthTop(0);
            td.addCell(cd5);
                                                   
            PdfPCell cd6 = new PdfPCell();
            // The four leading line breaks leave empty lines above the caption, giving room for a
            // signature and stamp.
            Paragraph pd6 = new Paragraph("\n\n\n\nFIRMA Y SELLO AGENTE RETENEDOR", FontFactory.getFont("arial", 7, Font.BOLD));
            cd6.addElement(pd6);
            cd6.setBorderWidthBottom(0);
            cd6.setBorderWidthTop(0);
            td.addCell(cd6);
           
            PdfPCell cd7 = new PdfPCell();
            Paragraph pd7 = new Paragraph("OFICINA ", FontFactory.getFont("arial", 6, Font.BOLD));
            // Uses the ciudad parameter, not ciudadRetenedor, and unlike the other values it has
            // no leading space before it.
            Chunk chunk7 = new Chunk(ciudad, FontFactory.getFont("arial", 7));
            pd7.add(chunk7);
            cd7.addElement(pd7);
            cd7.setBorderWidthBottom(0);
            cd7.setBorderWidthTop(0);
            td.addCell(cd7);
                                                  
            PdfPCell cd8 = new PdfPCell();
            Paragraph pd8 = new Paragraph("NIT O C.C.          ", FontFactory.getFont("arial", 7));
            // A fixed literal printed in bold after the caption; it does not come from
            // nitRetenedor or any other parameter.
            Chunk chunk8 = new Chunk("900.000.000-0", FontFactory.getFont("arial", 6, Font.BOLD));
            pd8.add(chunk8);
            cd8.addElement(pd8);
            // The last right-hand cell keeps its bottom border and closes the office block, while
            // the cells above it leave out their horizontal borders.
            cd8.setBorderWidthTop(0);
            td.addCell(cd8);
       
            PdfPCell c8 = new PdfPCell(td);
            // The office grid becomes the right-hand cell of section four.
            t4.addCell(c8);       
           
            PdfPCell celda6 = new PdfPCell(t4);
            // Section four is the last row of the outer table; no spacer follows it.
            tabla.addCell(celda6);

            // Nothing of the four sections reaches the PDF until this single add call writes the
            // whole nested table after the logo.
            documento.add(tabla);
            
             
            // The second image also comes from the image directory and fails with IOException if
            // it is missing.
            Image firmaI =  Image.getInstance(ruta_imagenes+"BBVA7a.jpg");
            // Absolute coordinates in points from the page's lower-left corner, so the image lands
            // at the same spot whatever height the table above has.
            firmaI.setAbsolutePosition(355f,155f);
            // Fitted within 130 by 100 points with its aspect ratio kept, in the same way as the
            // logo.
            firmaI.scaleToFit(130, 100);
            firmaI.setAlignment(Image.LEFT);
            documento.add(firmaI);
            // Closing finishes the PDF; true is returned only after the close succeeds, so a true
            // result means the file was written completely.
            documento.close();
            
           return true;  
                      
        } catch (DocumentException de) 
        {
        	// The exception is passed to a new OpImprimirCertificados instance and not rethrown,
        	// so the caller sees only the false result.
        	OpImprimirCertificados seterr = new OpImprimirCertificados();
        	seterr.setExecption(de);
            return false;
        } catch (IOException ioe) {
            // Covers an unwritable output path, because FileNotFoundException is an IOException,
            // as well as missing or unreadable image files; runtime exceptions are not caught
            // here.
            OpImprimirCertificados seterr = new OpImprimirCertificados();
        	seterr.setExecption(ioe);
            return false;
        } finally {
            // The file is closed on every path, also when the document could not be finished.
            if (salida != null) try { salida.close(); } catch (IOException e) { }
        }
   }
 }

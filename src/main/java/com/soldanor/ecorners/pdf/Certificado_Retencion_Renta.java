/*
 * Builds a one-page A4 withholding-tax certificate as a PDF and writes it to a file, using the
 * com.lowagie iText classes. The only working entry point, generarCertificado, reads two directory
 * paths from LectorPropiedades and binds a Document to a PdfWriter over a FileOutputStream. It
 * then adds content in a fixed top-to-bottom order: logo image, a two-column header table, a
 * one-cell title table, a three-column concept/base/withheld table, and a two-cell footer with
 * issue details and signature block. Every text and amount is a literal in the code, so only the
 * file name varies between calls. On DocumentException or IOException the exception goes to a new
 * OpImprimirCertificados and false is returned; the finally block closes the output stream.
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

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Has no fields, so each call to the static method builds its document from nothing, and calls
 * share no state.
 */
public class Certificado_Retencion_Renta  {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
    	            
       
    }
    
    /**
     * Returns true only once every element has been added and documento.close() has run. Both
     * property values are joined to file names by plain string concatenation with no separator
     * added. By Java string rules, a null nombreArchivo becomes the literal text "null", giving a
     * file named null.pdf rather than an exception.
     */
    public static boolean generarCertificado(String nombreArchivo) {
    	
    
	    // The logo file name is appended directly to this value, so RUTA_IMAGENES must end with a
	    // path separator.
	    String rutaImages = LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");
	    // Worked example: RUTA_PDF "/out/pdf/" and nombreArchivo "cert01" give
	    // "/out/pdf/cert01.pdf". A RUTA_PDF without a trailing separator would merge the directory
	    // name into the file name.
	    String ruta = LectorPropiedades.cargarPropiedad("RUTA_PDF")+nombreArchivo+".pdf";
	    
       	//Creamos un documento y su tamaño de página
    	Document documento = new Document(PageSize.A4 , 5, 5, 70 , 0 );        
        
        // Declared outside the try so the finally block can close it. It stays null if the
        // FileOutputStream constructor throws, which the null check in finally covers.
        FileOutputStream salida = null;
        // The Document was created with margins left 5, right 5, top 70 and bottom 0 points, so
        // content starts 70 points below the page top and may run to the bottom edge.
        try {
            //Indicamos donde vamos a guardar el documento            
            PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));
            
           //Abrimos el documento
            documento.open();
            
           
           //logo BBVA
           Image image = Image.getInstance(rutaImages + "BBVA1.jpg");      
           // Right alignment places the logo against the 5-point right margin.
           image.setAlignment(Image.RIGHT);          
           // scaleToFit keeps the image's aspect ratio while fitting it inside a 500 by 100 point
           // box. A wide logo is therefore limited by the 500 width, and a tall one by the 100
           // height.
           image.scaleToFit(500f, 100f);            
           // If the image file is missing or unreadable, Image.getInstance has already thrown an
           // IOException before this point, and the method returns false through the second catch.
           documento.add(image);
           
           // A paragraph holding a single space occupies one line of height, so it serves as a
           // vertical gap between blocks.
           documento.add(new Paragraph(" "));            
           
           //Inicio tabla cabecera
           PdfPTable table = new PdfPTable(2);
           
           // Each header cell stacks a small 6-point label over an 8- or 9-point value. addElement
           // puts the cell in composite mode, where the paragraphs' own fonts and settings govern
           // layout.
           Paragraph texto1 = new Paragraph("APELLIDO Y NOMBRE O RAZÓN SOCIAL DEL AGENTE RETENEDOR", FontFactory.getFont("arial",6));
           Paragraph texto2 = new Paragraph("BANCO BILBAO VIZCAYA ARGENTARIA COLOMBIA S.A.", FontFactory.getFont("arial",8,Font.BOLD));
           
           //creamos la celda1 con el texto
           PdfPCell celda1 = new PdfPCell();
           celda1.setPaddingLeft(5);
           celda1.addElement(texto1);
           celda1.addElement(texto2);
           // PdfPTable fills cells left to right and row by row. celda1 and celda2 form the first
           // row, and celda3 and celda4 the second.
           table.addCell(celda1);
   
           Paragraph texto3 = new Paragraph("NIT O C.C.", FontFactory.getFont("arial",6));
            Paragraph texto4 = new Paragraph("860.003.020-1", FontFactory.getFont("arial",8,Font.BOLD));
            
            //creamos la celda2 con el texto
            PdfPCell celda2 = new PdfPCell();
            celda2.setPaddingLeft(5);
            celda2.addElement(texto3);
            celda2.addElement(texto4);
            table.addCell(celda2);
            
            Paragraph texto5 = new Paragraph("DIRECCION AGENTE RETENEDOR", FontFactory.getFont("arial",6));
            Paragraph texto6 = new Paragraph("CALLE 00 No. 00-00 PISO 0 CIUDAD EJEMPLO", FontFactory.getFont("arial",8,Font.BOLD));
            
            //creamos la celda3 con el texto
            PdfPCell celda3 = new PdfPCell();
            celda3.setPaddingLeft(5);
            celda3.addElement(texto5);
            celda3.addElement(texto6);
            table.addCell(celda3);
            
            Paragraph texto7 = new Paragraph("AÑO GRAVABLE", FontFactory.getFont("arial",6));
            Paragraph texto8 = new Paragraph("2009", FontFactory.getFont("arial",9));
            
            //creamos la celda4 con el texto
            PdfPCell celda4 = new PdfPCell();
            celda4.setPaddingLeft(5);
            celda4.addElement(texto7);
            celda4.addElement(texto8);
            table.addCell(celda4);
            
            Paragraph texto9 = new Paragraph("APELLIDO Y NOMBRE O RAZÓN SOCIAL DE LA PERSONA O ENTIDAD A QUIEN SE LE PRACTICO LA RETENCION", FontFactory.getFont("arial",6));
            Paragraph texto10 = new Paragraph("CLIENTE EJEMPLO", FontFactory.getFont("arial",9));
            
            //creamos la celda5 con el texto
            PdfPCell celda5 = new PdfPCell();
            celda5.setPaddingLeft(5);
            // A colspan of 2 makes this cell a full-width row. The seven header cells therefore
            // fill exactly five two-column rows: 2 + 2 + 1 + 1 + 1 cells. PdfPTable does not draw
            // an incomplete last row, so adding or removing a single-width cell here would drop or
            // shift content.
            celda5.setColspan(2);
            celda5.addElement(texto9);
            celda5.addElement(texto10);
            table.addCell(celda5);
           
            Paragraph texto11 = new Paragraph("NIT O C.C. - D.V.", FontFactory.getFont("arial",6));
            Paragraph texto12 = new Paragraph("00000000-0", FontFactory.getFont("arial",9));
            
            //creamos la celda6 con el texto
            PdfPCell celda6 = new PdfPCell();
            celda6.setPaddingLeft(5);
            celda6.setColspan(2);
            celda6.addElement(texto11);
            celda6.addElement(texto12);
            table.addCell(celda6); 
            
            Paragraph texto13 = new Paragraph("CIUDAD DONDE SE CONSIGNO LA RETENCION", FontFactory.getFont("arial",6));
            Paragraph texto14 = new Paragraph("BOGOTA D.C.", FontFactory.getFont("arial",8,Font.BOLD));
            
            //creamos la celda7 con el texto
            PdfPCell celda7 = new PdfPCell();
            celda7.setPaddingLeft(5);
            celda7.setColspan(2);
            celda7.addElement(texto13);
            celda7.addElement(texto14);
            table.addCell(celda7); 
    
           // The table is added only after all its cells are in place, because the row layout is
           // computed from the cells present at this call.
           documento.add(table);
           //Fin tabla cabecera
           
           documento.add(new Paragraph(" "));
            
           //Titulo de la retencion
           PdfPTable table2 = new PdfPTable(1);
           // A one-column table is used so the title gets a full-width grey box with a 1-point
           // border. A plain paragraph cannot carry a background or border.
           PdfPCell celda8 = new PdfPCell(new Paragraph("RETENCION EN LA FUENTE", FontFactory.getFont("arial",10,Font.BOLD)));
           celda8.setHorizontalAlignment(Element.ALIGN_CENTER);
           celda8.setVerticalAlignment(Element.ALIGN_MIDDLE);
           celda8.setBackgroundColor(Color.LIGHT_GRAY);
           // The 20-point minimum height gives the middle-aligned title vertical room even though
           // a 10-point line alone would be shorter.
           celda8.setMinimumHeight(20);
           celda8.setBorderWidth(1);
           table2.addCell(celda8);    
           documento.add(table2);
           
           documento.add(new Paragraph(" "));
           
           //Inicio lista de cuentas        
           PdfPTable table3 = new PdfPTable(3);
           
           // Each run of three consecutive addCell calls forms one row: concept, base, withheld
           // amount. The 42 cells from celda9 to celda50 give one header row and thirteen data
           // rows.
           PdfPCell celda9 = new PdfPCell(new Paragraph("CONCEPTO DEL PAGO SUJETO A RETENCION", FontFactory.getFont("arial",6,Font.BOLD)));
           celda9.setHorizontalAlignment(Element.ALIGN_CENTER);
           celda9.setVerticalAlignment(Element.ALIGN_MIDDLE);
           // A row takes the height of its tallest cell, so this 15-point minimum sets the height
           // of the whole header row, even though celda10 and celda11 set none.
           celda9.setMinimumHeight(15);
           table3.addCell(celda9);    
           
           
           PdfPCell celda10 = new PdfPCell(new Paragraph("BASE SOMETIDA A RETENCION", FontFactory.getFont("arial",6,Font.BOLD)));
           celda10.setHorizontalAlignment(Element.ALIGN_CENTER);
           celda10.setVerticalAlignment(Element.ALIGN_MIDDLE);           
           table3.addCell(celda10);    
           
           PdfPCell celda11 = new PdfPCell(new Paragraph("VALOR RETENIDO", FontFactory.getFont("arial",6,Font.BOLD)));
           celda11.setHorizontalAlignment(Element.ALIGN_CENTER);
           celda11.setVerticalAlignment(Element.ALIGN_MIDDLE);           
           table3.addCell(celda11);                      
          
               
		     PdfPCell celda12 = new PdfPCell(new Paragraph("DIVIDENDOS Y PARTICIPACIONES", FontFactory.getFont("arial",6)));
			 celda12.setPaddingLeft(5);
			 // Data rows share one border pattern. The first row drops its bottom border, the
			 // middle rows drop top and bottom, and the last row drops only its top. The thirteen
			 // rows then read as one boxed block with vertical column lines and no lines between
			 // concepts.
			 celda12.setBorderWidthBottom(0);
		     table3.addCell(celda12);
		     
		     PdfPCell celda13 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     // Amount cells use right alignment with 20 points of right padding, so figures line
		     // up on a common edge set back from the column border. Amounts are text, so any
		     // decimal formatting must be done in the string itself.
		     celda13.setPaddingRight(20);
		     celda13.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda13.setBorderWidthBottom(0);
		     table3.addCell(celda13);     
	         
		     PdfPCell celda14 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda14.setPaddingRight(20);
		     celda14.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda14.setBorderWidthBottom(0);
		     table3.addCell(celda14);     
			    
		     PdfPCell celda15 = new PdfPCell(new Paragraph("REDIMIENTOS FINANCIEROS AHORROS", FontFactory.getFont("arial",6)));
			 celda15.setPaddingLeft(5);
			 celda15.setBorderWidthBottom(0);
			 // Removing the top border as well as the bottom keeps middle rows free of horizontal
			 // lines. Leaving either side in place would draw a separator against the neighbouring
			 // row.
			 celda15.setBorderWidthTop(0);
		     table3.addCell(celda15);
		     
		     PdfPCell celda16 = new PdfPCell(new Paragraph("292.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda16.setPaddingRight(20);
		     celda16.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda16.setBorderWidthBottom(0);
		     celda16.setBorderWidthTop(0);
		     table3.addCell(celda16);     
	         
		     PdfPCell celda17 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda17.setPaddingRight(20);
		     celda17.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda17.setBorderWidthBottom(0);
		     celda17.setBorderWidthTop(0);
		     table3.addCell(celda17);     
			    
		     PdfPCell celda18 = new PdfPCell(new Paragraph("REDIMIENTOS FINANCIEROS CDT'S", FontFactory.getFont("arial",6)));
			 celda18.setPaddingLeft(5);
			 celda18.setBorderWidthBottom(0);
			 celda18.setBorderWidthTop(0);
		     table3.addCell(celda18);
		     
		     PdfPCell celda19 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda19.setPaddingRight(20);
		     celda19.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda19.setBorderWidthBottom(0);
		     celda19.setBorderWidthTop(0);
		     table3.addCell(celda19);     
	         
		     PdfPCell celda20 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda20.setPaddingRight(20);
		     celda20.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda20.setBorderWidthBottom(0);
		     celda20.setBorderWidthTop(0);
		     table3.addCell(celda20);     
			     
		     PdfPCell celda21 = new PdfPCell(new Paragraph("REDIMIENTOS FINANCIEROS OTROS", FontFactory.getFont("arial",6)));
			 celda21.setPaddingLeft(5);
			 celda21.setBorderWidthBottom(0);
			 celda21.setBorderWidthTop(0);
		     table3.addCell(celda21);
		     
		     PdfPCell celda22 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda22.setPaddingRight(20);
		     celda22.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda22.setBorderWidthTop(0);
		     celda22.setBorderWidthBottom(0);
		     table3.addCell(celda22);     
	         
		     PdfPCell celda23 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda23.setPaddingRight(20);
		     celda23.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda23.setBorderWidthBottom(0);
		     celda23.setBorderWidthTop(0);
		     table3.addCell(celda23);     
			     
		    PdfPCell celda24 = new PdfPCell(new Paragraph("HONORARIOS", FontFactory.getFont("arial",6)));
			celda24.setPaddingLeft(5);
			celda24.setBorderWidthBottom(0);
			celda24.setBorderWidthTop(0);
		     table3.addCell(celda24);
		     
		     PdfPCell celda25 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda25.setPaddingRight(20);
		     celda25.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda25.setBorderWidthBottom(0);
		     celda25.setBorderWidthTop(0);
		     table3.addCell(celda25);     
	         
		     PdfPCell celda26 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda26.setPaddingRight(20);
		     celda26.setHorizontalAlignment(Element.ALIGN_RIGHT);
		     celda26.setBorderWidthBottom(0);
		     celda26.setBorderWidthTop(0);
		     table3.addCell(celda26);     
			     
		    PdfPCell celda27 = new PdfPCell(new Paragraph("COMISIONES", FontFactory.getFont("arial",6)));
			celda27.setPaddingLeft(5);
			celda27.setBorderWidthBottom(0);
			celda27.setBorderWidthTop(0);
		     table3.addCell(celda27);
		     
		     PdfPCell celda28 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda28.setPaddingRight(20);
		     celda28.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda28.setBorderWidthBottom(0);
		     celda28.setBorderWidthTop(0);
		     table3.addCell(celda28);     
	         
		     PdfPCell celda29 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda29.setPaddingRight(20);
		     celda29.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda29.setBorderWidthBottom(0);
		     celda29.setBorderWidthTop(0);
		     table3.addCell(celda29);     
			    
		     
		     PdfPCell celda30 = new PdfPCell(new Paragraph("SERVICIOS", FontFactory.getFont("arial",6)));
			 celda30.setPaddingLeft(5);
			 celda30.setBorderWidthBottom(0);
			 celda30.setBorderWidthTop(0);
		     table3.addCell(celda30);
		     
		     
		     PdfPCell celda31 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda31.setPaddingRight(20);
		     celda31.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda31.setBorderWidthBottom(0);
		     celda31.setBorderWidthTop(0);
		     table3.addCell(celda31);     
	         
		     PdfPCell celda32 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda32.setPaddingRight(20);
		     celda32.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda32.setBorderWidthBottom(0);
		     celda32.setBorderWidthTop(0);
		     table3.addCell(celda32);     
			    
		     
		     PdfPCell celda33 = new PdfPCell(new Paragraph("ARRENDAMIENTOS (MUEBLES E INMUEBLES)", FontFactory.getFont("arial",6)));
			 celda33.setPaddingLeft(5);
			 celda33.setBorderWidthBottom(0);
			 celda33.setBorderWidthTop(0);
		     table3.addCell(celda33);
		     
		     PdfPCell celda34 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda34.setPaddingRight(20);
		     celda34.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda34.setBorderWidthBottom(0);
		     celda34.setBorderWidthTop(0);
		     table3.addCell(celda34);     
	         
		     PdfPCell celda35 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda35.setPaddingRight(20);
		     celda35.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda35.setBorderWidthBottom(0);
		     celda35.setBorderWidthTop(0);
		     table3.addCell(celda35);     
			    
		     
		     PdfPCell celda36 = new PdfPCell(new Paragraph("LOTERIAS, RIFAS, APUESTAS Y SIMILARES", FontFactory.getFont("arial",6)));
			 celda36.setPaddingLeft(5);
			 celda36.setBorderWidthBottom(0);
			 celda36.setBorderWidthTop(0);
		     table3.addCell(celda36);
		     
		     PdfPCell celda37 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda37.setPaddingRight(20);
		     celda37.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda37.setBorderWidthBottom(0);
		     celda37.setBorderWidthTop(0);
		     table3.addCell(celda37);     
	         
		     PdfPCell celda38 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda38.setPaddingRight(20);
		     celda38.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda38.setBorderWidthBottom(0);
		     celda38.setBorderWidthTop(0);
		     table3.addCell(celda38);     
			    
		     
		     PdfPCell celda39 = new PdfPCell(new Paragraph("COMPRAS", FontFactory.getFont("arial",6)));
			celda39.setPaddingLeft(5);
			celda39.setBorderWidthBottom(0);
			celda39.setBorderWidthTop(0);
		     table3.addCell(celda39);
		     
		     PdfPCell celda40 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda40.setPaddingRight(20);
		     celda40.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda40.setBorderWidthBottom(0);
		     celda40.setBorderWidthTop(0);
		     table3.addCell(celda40);     
	         
		     PdfPCell celda41 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda41.setPaddingRight(20);
		     celda41.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda41.setBorderWidthBottom(0);
		     celda41.setBorderWidthTop(0);
		     table3.addCell(celda41);     
			    
		     
		     PdfPCell celda42 = new PdfPCell(new Paragraph("INGRESOS PROV. DEL EXTERIOR EN MONEDA EXTRANJERA", FontFactory.getFont("arial",6)));
			celda42.setPaddingLeft(5);
			celda42.setBorderWidthBottom(0);
			celda42.setBorderWidthTop(0);
		     table3.addCell(celda42);
		     
		     PdfPCell celda43 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda43.setPaddingRight(20);
		     celda43.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda43.setBorderWidthBottom(0);
		     celda43.setBorderWidthTop(0);
		     table3.addCell(celda43);     
	         
		     PdfPCell celda44 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda44.setPaddingRight(20);
		     celda44.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda44.setBorderWidthBottom(0);
		     celda44.setBorderWidthTop(0);
		     table3.addCell(celda44);     
			    
		    
		     PdfPCell celda45 = new PdfPCell(new Paragraph("OTRAS RETENCIONES", FontFactory.getFont("arial",6)));
			celda45.setPaddingLeft(5);
			celda45.setBorderWidthBottom(0);
			celda45.setBorderWidthTop(0);
		     table3.addCell(celda45);
		     
		     PdfPCell celda46 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda46.setPaddingRight(20);
		     celda46.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda46.setBorderWidthBottom(0);
		     celda46.setBorderWidthTop(0);
		     table3.addCell(celda46);     
	         
		     PdfPCell celda47 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda47.setPaddingRight(20);
		     celda47.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda47.setBorderWidthBottom(0);
		     celda47.setBorderWidthTop(0);
		     table3.addCell(celda47);     
		     
		     PdfPCell celda48 = new PdfPCell(new Paragraph("INGRESO DE TARJETAS DEBITO Y CREDITO", FontFactory.getFont("arial",6)));
			celda48.setPaddingLeft(5);
			celda48.setBorderWidthTop(0);
			// The closing row keeps its bottom border, which closes the block, and its 15-point
			// minimum height sets the height of that row.
			celda48.setMinimumHeight(15);
		     table3.addCell(celda48);
		     
		     PdfPCell celda49 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda49.setPaddingRight(20);
		     celda49.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda49.setBorderWidthTop(0);
		     table3.addCell(celda49);     
	         
		     PdfPCell celda50 = new PdfPCell(new Paragraph("0.00", FontFactory.getFont("arial",7,Font.BOLD)));
		     celda50.setPaddingRight(20);
		     celda50.setHorizontalAlignment(Element.ALIGN_RIGHT); 
		     celda50.setBorderWidthTop(0);
		     table3.addCell(celda50);     
		       
          // The concept table is added as one unit after its 42 cells. A missing or extra cell
          // would leave the last row incomplete, and that row would not be drawn.
          documento.add(table3);
          //Fin lista de cuentas
          
          documento.add(new Paragraph(" "));
          // Two blank paragraphs give a larger gap before the footer than the single gaps used
          // between earlier blocks.
          documento.add(new Paragraph(" "));
          
          // The footer is one row of two equal columns: issue details on the left (celday) and the
          // signature block on the right (celdaz).
          PdfPTable table4 = new PdfPTable(2);
          
          // The label takes the paragraph's 6-point bold font. The appended Chunk keeps its own
          // font, so the value prints in a regular face on the same line.
          Paragraph texto33 = new Paragraph("CIUDAD: ",FontFactory.getFont("arial",6,Font.BOLD));	          
	      Chunk cunk1 = new Chunk("BOGOTA D.C.", FontFactory.getFont("arial",7));
	      texto33.add(cunk1);
          
          Paragraph texto34 = new Paragraph("FECHA DE EXPEDICIÓN: ",FontFactory.getFont("arial",6,Font.BOLD));
          Chunk cunk2 = new Chunk("2010-03-14", FontFactory.getFont("arial",6));
	      texto34.add(cunk2);
	 
          Paragraph texto35 = new Paragraph("FECHA DE ENTREGA: ",FontFactory.getFont("arial",6,Font.BOLD));  
          Chunk cunk3 = new Chunk("2010-05-27", FontFactory.getFont("arial",6));
	      texto35.add(cunk3);
	        
          Paragraph texto36 = new Paragraph("OFICINA: ",FontFactory.getFont("arial",6,Font.BOLD));
          Chunk cunk4 = new Chunk("0073-AVENIDA CHILE", FontFactory.getFont("arial",7));
	      texto36.add(cunk4);
	    	         
          
          PdfPCell celday = new PdfPCell();   
          celday.setBackgroundColor(Color.LIGHT_GRAY);        
          celday.setVerticalAlignment(Element.ALIGN_TOP);         
          celday.setPaddingLeft(5);
          celday.setPaddingRight(5);
          celday.setPaddingTop(5);
          celday.setPaddingBottom(5);
          // Both footer cells use the same 60-point minimum, grey background, 5-point padding and
          // 1-point border. The row then looks like two matching boxes, growing only if the text
          // needs more than 60 points.
          celday.setMinimumHeight(60);
          celday.setBorderWidth(1);
          celday.addElement(texto33);  
          celday.addElement(texto34);  
          celday.addElement(texto35);  
          celday.addElement(texto36);
          table4.addCell(celday);
    
          
          // A blank first paragraph pushes the signature text down, leaving room above the
          // underscore line used as the signature line.
          Paragraph texto38a = new Paragraph(" ");
          Paragraph texto38 = new Paragraph("BANCO BILBAO VIZCAYA ARGENTARIA COLOMBIA S.A.",FontFactory.getFont("arial",6,Font.BOLD));
          // The run of underscores draws the signature line as text, so its length depends on the
          // character count and the 6-point font.
          Paragraph texto39 = new Paragraph("_______________________________________________",FontFactory.getFont("arial",6,Font.BOLD));
          Paragraph texto40 = new Paragraph("FIRMA Y SELLO AGENTE RETENEDOR",FontFactory.getFont("arial",6,Font.BOLD));
          Paragraph texto41 = new Paragraph("NIT O C.C. 860.003.020-1",FontFactory.getFont("arial",6,Font.BOLD));
          
          PdfPCell celdaz = new PdfPCell();   
          celdaz.setBackgroundColor(Color.LIGHT_GRAY);        
          celdaz.setVerticalAlignment(Element.ALIGN_TOP);         
          celdaz.setPaddingLeft(5);
          celdaz.setPaddingRight(5);
          celdaz.setPaddingTop(5);
          celdaz.setPaddingBottom(5);
          celdaz.setMinimumHeight(60);
          celdaz.setBorderWidth(1);
          celdaz.addElement(texto38a);
          celdaz.addElement(texto38);     
          celdaz.addElement(texto39); 
          celdaz.addElement(texto40); 
          celdaz.addElement(texto41); 
          table4.addCell(celdaz);
          
          documento.add(table4);
          
          // A trailing spacer paragraph after the footer.
          documento.add(new Paragraph(" "));
	      
          //Cerramos el documento al final
          documento.close();
          
          // Reached only after close() has finished the PDF. Any failure before this point leaves
          // the method through one of the catch blocks.
          return true;
                        
            
        }catch(DocumentException de){    
        	 // A new OpImprimirCertificados receives the exception. The caller learns of the
        	 // failure only through the false return value.
        	 OpImprimirCertificados opicert = new OpImprimirCertificados();
             opicert.setExecption(de);
             return false;
        }catch(IOException ioe){        
        	OpImprimirCertificados opicert = new OpImprimirCertificados();
            opicert.setExecption(ioe);
        	return false;
        } finally {
            // The file is closed on every path, also when the document could not be finished.
            if (salida != null) try { salida.close(); } catch (IOException e) { }
        }
    }
}

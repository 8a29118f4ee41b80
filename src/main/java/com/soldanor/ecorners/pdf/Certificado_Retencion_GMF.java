/*
 * Builds a one-page A4 PDF withholding certificate with iText and writes it under a folder read
 * from configuration, returning true on success and false on a PDF or I/O failure. The page is a
 * header image followed by one outer single-column table stacked from four boxed sections, with
 * thin spacer rows between them. The sections are general data, withholding bases and amounts per
 * concept, the income-tax deduction rate, and the issuing-office block. A second image is then
 * drawn at a fixed page position. Caught exceptions are passed to OpImprimirCertificados before
 * the method returns false.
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
 * Holds no state; all of its work is in one static method, so calls share nothing between them
 * except the files they read and write.
 */
public  class Certificado_Retencion_GMF {
	   /**
	    * column1 and column2 must each hold at least twelve entries: indexes 0 to 10 fill the
	    * eleven concept rows and index 11 fills the totals row. NOMBRE1 and identificacioncom are
	    * read only at index 0. A shorter array raises ArrayIndexOutOfBoundsException, which
	    * neither catch clause handles, so it leaves the method instead of producing false.
	    * montoini may be null. ciudadRetenedor is printed twice, in the general data and in the
	    * office block.
	    */
	   public static boolean generarCertificado(String nombreArchivo, String retenedor,String[] column1, String[] column2,String nitRetenedor, String dirRetenedor, String anoGrabable, String [] NOMBRE1, String [] identificacioncom,
				String ciudad,String fechaExpedicion,String fechaEntrega, String ciudadRetenedor,String montoini ) {
		        // A4 page with margins in points of left 5, right 5, top 70 and bottom 0, so the
		        // content starts 70 points below the top edge and may run to the very bottom.
		        Document documento = new Document(PageSize.A4, 5, 5, 70, 0);
		        
		        // Declared outside the try so the finally block can close it. It stays null if
		        // opening the file fails, and in that case the close is skipped.
		        FileOutputStream salida = null;
		        try {
		        // The file name is joined to RUTA_PDF with no separator, so the property must end
		        // with one. For example, "salida/" and "c1" give "salida/c1.pdf". An existing file
		        // at that path is overwritten.
		        String ruta = LectorPropiedades.cargarPropiedad("RUTA_PDF")
						+ nombreArchivo + ".pdf";
				// RUTA_IMAGENES is likewise used as a plain prefix for both image file names
				// below, so it also needs a trailing separator.
				String rutaImages = LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");
		            
		            // The writer has to be attached before open() so that everything added later
		            // is written to this stream. A FileNotFoundException from the constructor is
		            // an IOException and ends in the false path.
		            PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));

		            // Content can only be added after open(). Nothing reaches the file before this
		            // point.
		            documento.open(); 
		          
		            
		    		// The header image is loaded from disk on every call. A missing file surfaces
		    		// as an IOException and makes the method return false.
		    		Image image = Image.getInstance(rutaImages +"BBVA3.jpg");
		    		image.setAlignment(Image.RIGHT);
		    		// Scales while keeping the aspect ratio so the image fits inside 500 by 100
		    		// points. For example, a 1000 by 100 image becomes 500 by 50.
		    		image.scaleToFit(500, 100);   		
		    		documento.add(image);
		    		
		        	
			         // A paragraph holding only a space acts as a blank line between the header
			         // image and the tables.
			         documento.add(new Paragraph(" "));
		        
					
					// Section one pairs a narrow label column with a wide data column. The widths
					// are relative: 0.15 and 0.85 give 15% and 85% of the table width. Sections
					// two to four repeat this same 15/85 split.
					PdfPTable t1 = new PdfPTable(2);
			        float [] widths = { 0.15f, 0.85f};
			        t1.setWidths(widths);
			        
			        Paragraph p1 = new Paragraph("DATOS GENERALES", FontFactory.getFont("arial",
							8,
							Font.BOLD));
				

			        // The section title is rotated 90 degrees so it reads vertically down the
			        // narrow column. The row height comes from the nested data table beside it,
			        // not from this cell.
			        PdfPCell c1 = new PdfPCell(p1);
			        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
			        c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			        c1.setMinimumHeight(10f);
			        c1.setPaddingLeft(1f);
			        c1.setRotation(90);

			        t1.addCell(c1);
			        
				        
				        // A nested 80/20 table: each row puts a wide name-style field on the left
				        // and a short identifier or year on the right. The last row spans both
				        // columns.
				        PdfPTable ta=new PdfPTable(2);
				        float [] widths1 = { 0.80f, 0.20f};
				        ta.setWidths(widths1);
				        
				        // Each data cell stacks a tiny bold caption above the value in a larger
				        // font. Both are added with addElement, so the paragraphs, not the cell,
				        // control their layout.
				        PdfPCell ca1= new PdfPCell();
				        ca1.setPaddingBottom(2f);
				        ca1.setPaddingLeft(5f);
				        
				        Paragraph pa1=new Paragraph("APELLIDO Y NOMBRE O RAZ\u00d3N SOCIAL DEL AGENTE RETENEDOR",  FontFactory.getFont("arial",
								5,
								Font.BOLD));
				        
				        
				        // The printed values come straight from the arguments, with no formatting
				        // or validation applied.
				        Paragraph pa2=new Paragraph(retenedor,  FontFactory.getFont("arial",
								9,
								Font.BOLD));
				        
				        ca1.addElement(pa1);
				        ca1.addElement(pa2);
				        ta.addCell(ca1);	
				      
				        
				        PdfPCell ca2= new PdfPCell();
				        ca2.setPaddingBottom(2f);
				        ca2.setPaddingLeft(5f);
				        
				        
				        Paragraph pa3=new Paragraph("NIT O C.C.",  FontFactory.getFont("arial",
								5,
								Font.BOLD));
				        
				        Paragraph pa4=new Paragraph(nitRetenedor,  FontFactory.getFont("arial",
								9,
								Font.BOLD));  
				        
				        ca2.addElement(pa3);
				        ca2.addElement(pa4);
				        ta.addCell(ca2);	
				        
				        
				        PdfPCell ca3= new PdfPCell();
				        ca3.setPaddingBottom(2f);
				        ca3.setPaddingLeft(5f);
				         
				        
				        Paragraph pa5=new Paragraph("DOMICILIO PRINCIPAL AGENTE RETENEDOR",  FontFactory.getFont("arial",
								5,
								Font.BOLD));  
				        
				        Paragraph pa6= new Paragraph(dirRetenedor, FontFactory.getFont("arial",
								7));  
				        
				        ca3.addElement(pa5);
				        ca3.addElement(pa6);
				        ta.addCell(ca3);	
				        
				        
				        PdfPCell ca4= new PdfPCell();
				        ca4.setPaddingBottom(2f);
				        ca4.setPaddingLeft(5f);
				       
				        
				        Paragraph pa7=new Paragraph("A\u00d1O GRAVABLE",  FontFactory.getFont("arial",
								5,
								Font.BOLD));  
				        
				        Paragraph pa8=new Paragraph(anoGrabable,  FontFactory.getFont("arial",
								7));  
				  
				        // Because this cell's content was added with addElement, iText ignores the
				        // cell's horizontal alignment, so centring has to be set on the paragraph
				        // itself.
				        pa8.setAlignment(Paragraph.ALIGN_CENTER);
				        ca4.addElement(pa7);
				        ca4.addElement(pa8);
				        ta.addCell(ca4);	
				        
				        
				        PdfPCell ca5= new PdfPCell();
				        ca5.setPaddingBottom(2f);
				        ca5.setPaddingLeft(5f);
				        
				        
				        Paragraph pa9=new Paragraph("APELLIDO Y NOMBRE O RAZ\u00d3N SOCIAL DE LA PERSONA O ENTIDAD A QUIEN SE " +
				        		"LE " +
				        		"PRACTICO LA RETENCION",  FontFactory.getFont("arial",
								5,
								Font.BOLD));  
				        
				        // Only the first entry of NOMBRE1 is printed, even if the array holds
				        // more.
				        Paragraph pa10=new Paragraph(NOMBRE1[0],  FontFactory.getFont("arial",
								8));  
				        
				        ca5.addElement(pa9);
				        ca5.addElement(pa10);
				        ta.addCell(ca5);	
				        
				        
				        PdfPCell ca6= new PdfPCell();
				        ca6.setPaddingBottom(2f);
				        ca6.setPaddingLeft(5f);
				        
				        
				        Paragraph pa11=new Paragraph("NIT O C.C.",  FontFactory.getFont("arial",
								5,
								Font.BOLD));  
				        
				        // As with NOMBRE1, only the first identification is used, and it is
				        // centred through the paragraph for the same composite-cell reason.
				        Paragraph pa12=new Paragraph(identificacioncom[0],  FontFactory.getFont("arial",
								8));  
				        pa12.setAlignment(Paragraph.ALIGN_CENTER);
				        ca6.addElement(pa11);
				        ca6.addElement(pa12);
				        ta.addCell(ca6);	
				        
				        
				        PdfPCell ca7= new PdfPCell();
				        // Spanning both columns closes the last row of the 80/20 grid, so the
				        // nested table has no half-filled row.
				        ca7.setColspan(2);
				        ca7.setPaddingBottom(2f);
				        ca7.setPaddingLeft(5f);
				        
				        
				        
				        Paragraph pa13=new Paragraph("CIUDAD DONDE SE CONSIGN\u00d3 LA RETENCION",  FontFactory.getFont("arial",
								5,
								Font.BOLD));
				        
				        Paragraph pa14=new Paragraph(ciudadRetenedor,  FontFactory.getFont("arial",
								9,
								Font.BOLD));
				        	        
				        
				        ca7.addElement(pa13);
				        ca7.addElement(pa14);
				        ta.addCell(ca7);	
				        
				        // Wrapping the nested table in a cell lets it fill the 85% data column of
				        // section one.
				        PdfPCell c2= new PdfPCell(ta);
				        c2.setHorizontalAlignment(Element.ALIGN_LEFT);
				        t1.addCell(c2);
				     
				        
			        // The outer single-column table stacks the four sections vertically and is
			        // added to the document in one call, near the end.
			        PdfPTable tabla = new PdfPTable(1);
			        
			        PdfPCell celda = new PdfPCell(t1);
			               tabla.addCell(celda);
			        
			        // A 5-point blank row acts as the spacer between sections. The same spacer
			        // pattern is repeated after sections two and three.
			        PdfPCell celda1 = new PdfPCell(new Paragraph(" ",  FontFactory.getFont("arial",
							5)));
				        tabla.addCell(celda1);         
				        PdfPTable t2 = new PdfPTable(2);
				        float [] widths2 = { 0.15f, 0.85f};
				        t2.setWidths(widths2);
				        
				        Paragraph p2 = new Paragraph("HECHOS GENERADORES DEL GRAVAMEN A LOS MOVIMIENTOS FINANCIEROS \n (Arts. 871 y SS Estatuto Tributario)",  FontFactory.getFont("arial",
								7,
								Font.BOLD));
				        
				       
				        // Rotated title for section two, built the same way as the section one
				        // title.
				        PdfPCell c3 = new PdfPCell(p2);
				        c3.setHorizontalAlignment(Element.ALIGN_CENTER);
				        c3.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        c3.setMinimumHeight(10f);
				        c3.setPaddingLeft(1f);
				        c3.setRotation(90);

				        t2.addCell(c3);
				        
				        // A three-column table with equal widths, since setWidths is never called:
				        // concept, base subject to withholding, and amount withheld.
				        PdfPTable tb = new PdfPTable(3);
				        
				        // The title row spans all three columns. It is followed by a header row of
				        // three captions.
				        PdfPCell cb1= new PdfPCell(new Paragraph("RETENCI\u00d3N EN LA FUENTE",  FontFactory.getFont("arial",
								9,
								Font.BOLD)));
				        cb1.setHorizontalAlignment(Element.ALIGN_CENTER);
				        cb1.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        cb1.setMinimumHeight(30f);
				        cb1.setColspan(3);
				        
				        tb.addCell(cb1);
				        
				        
				        PdfPCell cb2= new PdfPCell(new Paragraph("CONCEPTO DEL PAGO SUJETO A RETENCI\u00d3N",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb2.setHorizontalAlignment(Element.ALIGN_CENTER);
				        cb2.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        cb2.setMinimumHeight(20f);
				        
				        
				        tb.addCell(cb2);	
				        
				        
				        PdfPCell cb3= new PdfPCell(new Paragraph("BASE SOMETIDA A RETENCI\u00d3N",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb3.setHorizontalAlignment(Element.ALIGN_CENTER);
				        cb3.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        cb3.setMinimumHeight(20f);   
				        
				        tb.addCell(cb3);	
				        
				        
				        PdfPCell cb4= new PdfPCell(new Paragraph("VALOR RETENIDO",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb4.setHorizontalAlignment(Element.ALIGN_CENTER);
				        cb4.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        cb4.setMinimumHeight(20f);
				        
				        tb.addCell(cb4);	
				        
				        
				        // The eleven concept rows use border tricks to look like one block. The
				        // first row drops only its bottom border, the middle rows drop both top
				        // and bottom, and the last row drops only its top. This leaves vertical
				        // lines with no horizontal rules between concepts.
				        PdfPCell cb5= new PdfPCell(new Paragraph("RETIROS O TRASLADOS DE CUENTAS CORRIENTES",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb5.setPadding(5f);
				        cb5.setPaddingTop(10f);
				        
				        cb5.setBorderWidthBottom(0f);
				        tb.addCell(cb5);	
				        
				        
				        // Each amount is prefixed with a space and right-aligned with 20 points of
				        // right padding. A null array entry still prints, because string
				        // concatenation turns it into " null".
				        PdfPCell cb6= new PdfPCell(new Paragraph(" "+column1[0],  FontFactory.getFont("arial",
								7)));
				        cb6.setPaddingRight(20f);
				        cb6.setPaddingTop(10f);
				        cb6.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb6.setBorderWidthBottom(0f);
				        tb.addCell(cb6);	
				        
				        
				        PdfPCell cb7= new PdfPCell(new Paragraph(" "+column2[0],  FontFactory.getFont("arial",
								7)));
				        
				        cb7.setPaddingRight(20f);
				        cb7.setPaddingTop(10f);
				        cb7.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb7.setBorderWidthBottom(0f);
				        tb.addCell(cb7);	
				         
					   
					   
					   // This and the following concept rows up to the last one repeat the pattern
					   // of a label, then column1[i] as the base and column2[i] as the withheld
					   // amount, with i counting up from 0.
					   PdfPCell cb8= new PdfPCell(new Paragraph("RETIROS O TRASLADOS DE CUENTAS DE AHORRO",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb8.setPadding(5f);
				        cb8.setBorderWidthBottom(0f);
				        cb8.setBorderWidthTop(0f);
				        tb.addCell(cb8);	
				        
				        
				        PdfPCell cb9= new PdfPCell(new Paragraph(" "+column1[1],  FontFactory.getFont("arial",
								7)));
				        cb9.setPaddingRight(20f);
				        cb9.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb9.setBorderWidthBottom(0f);
				        cb9.setBorderWidthTop(0f);
				        
				        tb.addCell(cb9);	
				          
				        
				        PdfPCell cb10= new PdfPCell(new Paragraph(" "+column2[1],  FontFactory.getFont("arial",
								7)));
				        cb10.setPaddingRight(20f);
				        cb10.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb10.setBorderWidthBottom(0f);
				        cb10.setBorderWidthTop(0f);
				        
				        tb.addCell(cb10);	   
				        
							  
							   
			 PdfPCell cb11= new PdfPCell(new Paragraph("TRASLADO, CESI\u00d3N O RETIRO DE RECURSOS O DERECHOS DE CARTERAS COLECTIVAS",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb11.setPadding(5f);
				        cb11.setBorderWidthBottom(0f);
				        cb11.setBorderWidthTop(0f);
				        tb.addCell(cb11);	
				        
				        
				        PdfPCell cb12= new PdfPCell(new Paragraph(" "+column1[2],  FontFactory.getFont("arial",
								7)));
				        cb12.setPaddingRight(20f);
				        cb12.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb12.setBorderWidthBottom(0f);
				        cb12.setBorderWidthTop(0f);
				        tb.addCell(cb12);	
				          
				        
				        PdfPCell cb13= new PdfPCell(new Paragraph(" "+column2[2],  FontFactory.getFont("arial",
								7)));
				        cb13.setPaddingRight(20f);
				        cb13.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb13.setBorderWidthBottom(0f);
				        cb13.setBorderWidthTop(0f);
				        tb.addCell(cb13);	   
				        
					   
					   
					   PdfPCell cb14= new PdfPCell(new Paragraph("DISPOSICI\u00d3N DE RECURSOS A TRAV\u00c9S DE CONTRATOS " +
					   		"O " +
					   		"CONVENIOS DE RECAUDO O SIMILARES",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb14.setPadding(5f);
				        cb14.setBorderWidthBottom(0f);
				        cb14.setBorderWidthTop(0f);
				        tb.addCell(cb14);	
				        
				        
				        PdfPCell cb15= new PdfPCell(new Paragraph(" "+column1[3],  FontFactory.getFont("arial",
								7)));
				        cb15.setPaddingRight(20f);
				        cb15.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb15.setBorderWidthBottom(0f);
				        cb15.setBorderWidthTop(0f); 
				        tb.addCell(cb15);	
				          
				        
				        PdfPCell cb16= new PdfPCell(new Paragraph(" "+column2[3],  FontFactory.getFont("arial",
								7)));
				        cb16.setPaddingRight(20f);
				        cb16.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb16.setBorderWidthBottom(0f);
				        cb16.setBorderWidthTop(0f);
				        tb.addCell(cb16);	   
				        
					   
					   
					   PdfPCell cb17= new PdfPCell(new Paragraph("D\u00c9BITOS A CUENTAS CONTABLES DIFERENTES A LAS " +
					   		"CORRIENTES, " +
					   		"AHORROS O DE DEP\u00d3SITO",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb17.setPadding(5f);
				        cb17.setBorderWidthBottom(0f);
				        cb17.setBorderWidthTop(0f);
				        tb.addCell(cb17);	
				        
				        
				        PdfPCell cb18= new PdfPCell(new Paragraph(" "+column1[4],  FontFactory.getFont("arial",
								7)));
				        cb18.setPaddingRight(20f);
				        cb18.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb18.setBorderWidthBottom(0f);
				        cb18.setBorderWidthTop(0f);
				        tb.addCell(cb18);	
				          
				        
				        PdfPCell cb19= new PdfPCell(new Paragraph(" "+column2[4],  FontFactory.getFont("arial",
								7)));
				        cb19.setPaddingRight(20f);
				        cb19.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb19.setBorderWidthBottom(0f);
				        cb19.setBorderWidthTop(0f);
				        tb.addCell(cb19);	   
				        
					  
					  
					   PdfPCell cb20= new PdfPCell(new Paragraph("EXTINCI\u00d3N DE OBLIGACIONES DEL CLIENTE",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb20.setPadding(5f);
				        cb20.setBorderWidthBottom(0f);
				        cb20.setBorderWidthTop(0f);
				        tb.addCell(cb20);	
				        
					  
					  PdfPCell cb21= new PdfPCell(new Paragraph(" "+column1[5],  FontFactory.getFont("arial",
								7)));
				        cb21.setPaddingRight(20f);
				        cb21.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb21.setBorderWidthBottom(0f);
				        cb21.setBorderWidthTop(0f);
				        tb.addCell(cb21);	
				          
				        
				        PdfPCell cb22= new PdfPCell(new Paragraph(" "+column2[5],  FontFactory.getFont("arial",
								7)));
				        cb22.setPaddingRight(20f);
				        cb22.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb22.setBorderWidthBottom(0f);
				        cb22.setBorderWidthTop(0f);
				        tb.addCell(cb22);	
				        
					  
					   PdfPCell cb23= new PdfPCell(new Paragraph("CHEQUES DE GERENCIA",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb23.setPadding(5f);
				        cb23.setBorderWidthBottom(0f);
				        cb23.setBorderWidthTop(0f);
				        tb.addCell(cb23);	
				        
					  
					  PdfPCell cb24= new PdfPCell(new Paragraph(" "+column1[6],  FontFactory.getFont("arial",
								7)));
				        cb24.setPaddingRight(20f);
				        cb24.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb24.setBorderWidthBottom(0f);
				        cb24.setBorderWidthTop(0f);
				        tb.addCell(cb24);	
				          
				        
				        PdfPCell cb25= new PdfPCell(new Paragraph(" "+column2[6],  FontFactory.getFont("arial",
								7)));
				        cb25.setPaddingRight(20f);
				        cb25.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb25.setBorderWidthBottom(0f);
				        cb25.setBorderWidthTop(0f);
				        tb.addCell(cb25);	
				        
					  
					  PdfPCell cb26= new PdfPCell(new Paragraph("TRANSACCIONES CUENTA DEP\u00d3SITO BANCO DE LA REP\u00daBLICA",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb26.setPadding(5f);
				        cb26.setBorderWidthBottom(0f);
				        cb26.setBorderWidthTop(0f);
				        tb.addCell(cb26);	
				        
					  
					  PdfPCell cb27= new PdfPCell(new Paragraph(" "+column1[7],  FontFactory.getFont("arial",
								7)));
				        cb27.setPaddingRight(20f);
				        cb27.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb27.setBorderWidthBottom(0f);
				        cb27.setBorderWidthTop(0f);
				        tb.addCell(cb27);	
				          
				        
				        PdfPCell cb28= new PdfPCell(new Paragraph(" "+column2[7],  FontFactory.getFont("arial",
								7)));
				        cb28.setPaddingRight(20f);
				        cb28.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb28.setBorderWidthBottom(0f);
				        cb28.setBorderWidthTop(0f);
				        tb.addCell(cb28);	
						  
					   
					   
					   PdfPCell cb29= new PdfPCell(new Paragraph("D\u00c9BITOS EFECTUADOS SOBRE SALDO POSITIVOS DE " +
					   		"TARJETAS DE CREDITO",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb29.setPadding(5f);
				        cb29.setBorderWidthBottom(0f);
				        cb29.setBorderWidthTop(0f);
				        tb.addCell(cb29);	
				        
					  
					  PdfPCell cb30= new PdfPCell(new Paragraph(" "+column1[8],  FontFactory.getFont("arial",
								7)));
				        cb30.setPaddingRight(20f);
				        cb30.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb30.setBorderWidthTop(0f);
				        cb30.setBorderWidthBottom(0f);
				        tb.addCell(cb30);	
				          
				        
				        PdfPCell cb31= new PdfPCell(new Paragraph(" "+column2[8],  FontFactory.getFont("arial",
								7)));
				        cb31.setPaddingRight(20f);
				        cb31.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb31.setBorderWidthBottom(0f);
				        cb31.setBorderWidthTop(0f);
				        tb.addCell(cb31);	
					   
					    
					    PdfPCell cb32= new PdfPCell(new Paragraph("DISPOSICI\u00d3N DE RECURSOS Y D\u00c9BITOS " +
					    		"CONTABLES " +
					    		"POR OPERACIONES CAMBIARIAS",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb32.setPadding(5f);
				        cb32.setBorderWidthBottom(0f);
				        cb32.setBorderWidthTop(0f);
				        tb.addCell(cb32);	
				        
					  
					  PdfPCell cb33= new PdfPCell(new Paragraph(" "+column1[9],  FontFactory.getFont("arial",
								7)));
				        cb33.setPaddingRight(20f);
				        cb33.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb33.setBorderWidthBottom(0f);
				        cb33.setBorderWidthTop(0f);
				        tb.addCell(cb33);	
				          
				        
				        PdfPCell cb34= new PdfPCell(new Paragraph(" "+column2[9],  FontFactory.getFont("arial",
								7)));
				        cb34.setPaddingRight(20f);
				        cb34.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb34.setBorderWidthBottom(0f);
				        cb34.setBorderWidthTop(0f);
				        tb.addCell(cb34);	
						  
					    
			// This is the last concept row, index 10. Its extra bottom padding and kept bottom
			// border close the block before the totals row.
			PdfPCell cb35= new PdfPCell(new Paragraph("OTRAS TRANSACCIONES FINANCIERAS",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb35.setPadding(5f);
				        cb35.setPaddingBottom(10f);
				        cb35.setBorderWidthTop(0f);
				        tb.addCell(cb35);
				        
					  
					  // The tenth index closes the concept block. Index 11 is reserved for the
					  // totals that follow.
					  PdfPCell cb36= new PdfPCell(new Paragraph(" "+column1[10],  FontFactory.getFont("arial",
								7)));
				        cb36.setPaddingRight(20f);
				        cb36.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb36.setBorderWidthTop(0f);
				        tb.addCell(cb36);	
				          
				        
				        PdfPCell cb37= new PdfPCell(new Paragraph(" "+column2[10],  FontFactory.getFont("arial",
								7)));
				        cb37.setPaddingRight(20f);
				        cb37.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb37.setBorderWidthTop(0f);
				        tb.addCell(cb37);	
						  
					  
					  // The totals row keeps full borders and a 20-point minimum height so it
					  // stands apart from the borderless concept block above it.
					  PdfPCell cb38= new PdfPCell(new Paragraph("TOTALES",  FontFactory.getFont("arial",
								5,
								Font.BOLD)));
				        cb38.setHorizontalAlignment(Element.ALIGN_CENTER);
				        cb38.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        cb38.setMinimumHeight(20f);
				        
				        
				        tb.addCell(cb38);	
				        
					   
					   // Totals are taken from column1[11] and column2[11] as supplied. They are
					   // not computed from the rows above, so the caller must keep them
					   // consistent.
					   PdfPCell cb39= new PdfPCell(new Paragraph(" "+column1[11],  FontFactory.getFont("arial",
								7)));
				        cb39.setPaddingRight(20f);
				        cb39.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb39.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        cb39.setMinimumHeight(20f);
				        
				        
				        tb.addCell(cb39);	
				        
					  
					  PdfPCell cb40= new PdfPCell(new Paragraph(" "+column2[11],  FontFactory.getFont("arial",
								7)));
				        cb40.setPaddingRight(20f);
				        cb40.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        cb40.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        cb40.setMinimumHeight(20f);
				        
				        
				        tb.addCell(cb40);	
				        
					   
				        // The three-column grid is placed in section two's wide column, next to
				        // the rotated title.
				        PdfPCell c4= new PdfPCell(tb);
				        c4.setHorizontalAlignment(Element.ALIGN_LEFT);
				        t2.addCell(c4);
			           	        
		        
		        // Adds section two to the outer table, followed by another 5-point spacer row.
		        PdfPCell celda2 = new PdfPCell(t2);
		               tabla.addCell(celda2);
		        
		        PdfPCell celda3 = new PdfPCell(new Paragraph(" ",  FontFactory.getFont("arial",
						5)));
			               tabla.addCell(celda3);
			               
		      
		               
		               // Section three uses the same 15/85 split. Its rotated label is built from
		               // three stacked paragraphs so the vertical text wraps onto three lines.
		               PdfPTable t3 = new PdfPTable(2);
				        float [] widths3 = { 0.15f, 0.85f};
				        t3.setWidths(widths3);
				        
				        Paragraph p3a = new Paragraph("DEDUCIBLE",  FontFactory.getFont("arial",
								7,
								Font.BOLD));
				        
				        Paragraph p3b = new Paragraph("IMPUESTO",  FontFactory.getFont("arial",
								7,
								Font.BOLD));
				        
				        Paragraph p3c = new Paragraph("DE RENTA",  FontFactory.getFont("arial",
								7,
								Font.BOLD));
				        
				        PdfPCell c5 = new PdfPCell();
				        c5.addElement(p3a);
				        c5.addElement(p3b);
				        c5.addElement(p3c);
				        c5.setHorizontalAlignment(Element.ALIGN_CENTER);
				        c5.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        c5.setMinimumHeight(20f);
				        c5.setPaddingLeft(1f);
				        c5.setRotation(90);

				        t3.addCell(c5);
				        
				        // A 60/40 grid of two rows: the captions "CONCEPTO" and "TARIFA %", then
				        // the deduction description and the rate value.
				        PdfPTable tc = new PdfPTable(2);
				        float [] widthsc = { 0.6f, 0.4f};
				        tc.setWidths(widthsc);
				        
				       
				        
				        PdfPCell cc1= new PdfPCell(new Paragraph("CONCEPTO",  FontFactory.getFont("arial",
								6,
								Font.BOLD)));
				        cc1.setHorizontalAlignment(Element.ALIGN_CENTER);
				        cc1.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        cc1.setMinimumHeight(20f);   
				        
				        tc.addCell(cc1);	
				        
				        
				        PdfPCell cc2= new PdfPCell(new Paragraph("TARIFA %",  FontFactory.getFont("arial",
								6,
								Font.BOLD)));
				        cc2.setHorizontalAlignment(Element.ALIGN_CENTER);
				        cc2.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        cc2.setMinimumHeight(20f);   
				        
				        tc.addCell(cc2);	
				        
				        
				        PdfPCell cc3= new PdfPCell(new Paragraph("TARIFA DEDUCCI\u00d3N SEG\u00daN " +
				        		"ART\u00cdCULO " +
				        		"115 " +
				        		"DEL ESTATUTO TRIBUTARIO",  FontFactory.getFont("arial",
								6,
								Font.BOLD)));
				        cc3.setHorizontalAlignment(Element.ALIGN_CENTER);
				        cc3.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        cc3.setMinimumHeight(20f);   
				        
				        tc.addCell(cc3);	
				        
				        // A null rate is printed as "0.00". Any other value, including an empty
				        // string, is printed unchanged. For example, "50" prints as " 50".
				        String porcentaje=montoini;
				        if (montoini==null) porcentaje="0.00";
				        PdfPCell cc4= new PdfPCell(new Paragraph(" "+porcentaje,  FontFactory.getFont("arial",
								7)));
				        cc4.setHorizontalAlignment(Element.ALIGN_CENTER);
				        cc4.setVerticalAlignment(Element.ALIGN_MIDDLE);
				        cc4.setMinimumHeight(20f);   
				        
				        tc.addCell(cc4);	
				        
				        
				        // The rate grid fills the wide column of section three, and the section is
				        // then added with a spacer after it.
				        PdfPCell c6= new PdfPCell(tc);
				        t3.addCell(c6);
		               
		        PdfPCell celda4 = new PdfPCell(t3);
	               tabla.addCell(celda4);
	        
	        	PdfPCell celda5 = new PdfPCell(new Paragraph(" ",  FontFactory.getFont("arial",
					5)));
		               tabla.addCell(celda5);  
		        
		               // Section four holds the issuing-office block. Its label is three rotated
		               // paragraphs, with leading spaces that shift each line along the rotated
		               // cell.
		               PdfPTable t4 = new PdfPTable(2);
			               float [] widths4 = { 0.15f, 0.85f};
			               
			               t4.setWidths(widths4);
			               Paragraph p4a = new Paragraph("          DATOS OFICINA",  FontFactory.getFont("arial",
					        7,
					        Font.BOLD));
					        
					        Paragraph p4b = new Paragraph("           EMISORA DEL ",  FontFactory.getFont("arial",
							7,
							Font.BOLD));
					        
					        Paragraph p4c = new Paragraph("           CERTIFICADO ",  FontFactory.getFont("arial",
							7,
							Font.BOLD));
					        
					        PdfPCell c7 = new PdfPCell();
					        c7.addElement(p4a);
					        c7.addElement(p4b);
					        c7.addElement(p4c);
					        c7.setHorizontalAlignment(Element.ALIGN_CENTER);
					        c7.setVerticalAlignment(Element.ALIGN_MIDDLE);
					        c7.setMinimumHeight(20f);
					        c7.setPaddingLeft(1f);
					        c7.setRotation(90);

					        t4.addCell(c7);
					        
					        
					       // A 55/45 grid of four rows. The left column has the city, issue date,
					       // delivery date and office. The right column has a fixed entity name, a
					       // blank cell, the signature caption and a fixed identifier.
					       PdfPTable td = new PdfPTable(2);
					       float [] widthsd = { 0.55f, 0.45f};
					       
					        td.setWidths(widthsd);
					        
					        // Each field is one paragraph: a bold caption, then a Chunk holding
					        // the value in a normal font on the same line.
					        PdfPCell cd1= new PdfPCell();
					        
					        Paragraph pd1=new Paragraph(" CIUDAD ",FontFactory.getFont("arial",
								6,
								Font.BOLD));
					        
					        // Reuses ciudadRetenedor, so the city here always matches the one
					        // printed in section one.
					        Chunk chunk1= new Chunk(" "+ciudadRetenedor,  FontFactory.getFont("arial",
							7));
					        
					        pd1.add(chunk1);
					        cd1.addElement(pd1);
					        cd1.setBorderWidthBottom(0f);
					        cd1.setVerticalAlignment(Element.ALIGN_MIDDLE);
					        cd1.setMinimumHeight(20f);
					        
					        td.addCell(cd1);
					        
					        
					        PdfPCell cd2= new PdfPCell();
					        
					        // The entity name is a fixed literal and does not depend on any
					        // argument.
					        Paragraph pd2= new Paragraph("BANCO EJEMPLO COLOMBIA S.A.",  FontFactory.getFont("arial",
									6,
									Font.BOLD));
					        
					        cd2.addElement(pd2);
					        cd2.setBorderWidthBottom(0f);
					        
					        td.addCell(cd2);
					        
					        
					        // The inner rows drop their top and bottom borders so the four rows
					        // read as one framed box. Only the first row's top edge and the last
					        // row's bottom edge stay visible.
					        PdfPCell cd3= new PdfPCell();
					        
					        Paragraph pd3=new Paragraph("FECHA DE EXPEDICI\u00d3N          ",FontFactory.getFont("arial",
								6,
								Font.BOLD));
					        
					        Chunk chunk3= new Chunk(" "+fechaExpedicion, FontFactory.getFont("arial",
							6));
					        
					        pd3.add(chunk3);
					        
					        cd3.addElement(pd3);
					        cd3.setBorderWidthBottom(0f);
					        cd3.setBorderWidthTop(0f);
					        td.addCell(cd3);	
					         
					        
					        // The empty paragraph keeps the right cell of the issue-date row
					        // present, so the two-column grid stays aligned.
					        PdfPCell cd4= new PdfPCell();
					        
					        Paragraph pd4=new Paragraph(" ",FontFactory.getFont("arial",
								6,
								Font.BOLD));
					        
					        cd4.addElement(pd4);
					        cd4.setBorderWidthBottom(0f);
					        cd4.setBorderWidthTop(0f);
					        td.addCell(cd4);	
					        
					        
					        PdfPCell cd5= new PdfPCell();
					        
					        Paragraph pd5=new Paragraph("FECHA DE ENTREGA             ",FontFactory.getFont("arial",
								6,
								Font.BOLD));
					        
					        Chunk chunk5= new Chunk(" "+fechaEntrega, FontFactory.getFont("arial",
							6));
					        
					        pd5.add(chunk5);
					        
					        cd5.addElement(pd5);
					        cd5.setBorderWidthBottom(0f);
					        cd5.setBorderWidthTop(0f);
					        td.addCell(cd5);	
					        
					        
					        PdfPCell cd6= new PdfPCell();
					        
					        // The four leading line breaks push the caption down, leaving blank
					        // space above it inside the cell.
					        Paragraph pd6=new Paragraph("\n\n\n\nFIRMA Y SELLO AGENTE RETENEDOR",FontFactory.getFont("arial",
								7,
								Font.BOLD));
					        
					        cd6.addElement(pd6);
					        cd6.setBorderWidthBottom(0f);
					        cd6.setBorderWidthTop(0f);
					        td.addCell(cd6);
					        
					        
					        PdfPCell cd7= new PdfPCell();
					        
					        Paragraph pd7=new Paragraph("OFICINA ",FontFactory.getFont("arial",
								6,
								Font.BOLD));
					        
					        // Unlike the other values, this chunk has no leading space. The gap
					        // comes from the trailing space in the "OFICINA " caption.
					        Chunk chunk7= new Chunk(ciudad, FontFactory.getFont("arial",
							7));
					        
					        pd7.add(chunk7);
					        
					        cd7.addElement(pd7);
					        cd7.setBorderWidthBottom(0f);
					       
					        cd7.setBorderWidthTop(0f);
					        td.addCell(cd7);
					        
					        
					        PdfPCell cd8= new PdfPCell();
					        
					        Paragraph pd8=new Paragraph("NIT O C.C.          ",FontFactory.getFont("arial",
								7));
					        
					        // The identifier is a fixed literal in the code, printed in bold.
					        Chunk chunk8= new Chunk("900.000.000-0", FontFactory.getFont("arial",
							6,Font.BOLD));
					        
					        pd8.add(chunk8);
					        
					        cd8.addElement(pd8);
					        cd8.setBorderWidthTop(0f);
					        td.addCell(cd8);	
					        
					      
					        
					        // The office grid fills section four's wide column, and the section
					        // becomes the last row of the outer table.
					        PdfPCell c8= new PdfPCell(td);
					        
					        t4.addCell(c8);
					       
					        
					       PdfPCell celda6 = new PdfPCell(t4);
			               tabla.addCell(celda6);
			   
		        
		        // The whole stacked table is laid out here in a single add, below the header image
		        // and blank line.
		        documento.add(tabla);
		        
		    	// The second image is loaded with the same path prefix as the header image. A
		    	// missing file returns false, after the table has already been added.
		    	Image firmaI = Image.getInstance(rutaImages +"BBVA7a.jpg");
		    	
		    	// An absolute position is measured in points from the page's bottom-left corner.
		    	// The image therefore lands at the same spot however tall the table above turned
		    	// out.
		    	firmaI.setAbsolutePosition(355,155);
		    	// Scales to fit within 130 by 100 points, keeping the aspect ratio.
		    	firmaI.scaleToFit(130,100);
                firmaI.setAlignment(Image.LEFT);
		        documento.add(firmaI);
		        
	            // close() finishes the PDF structure. true is returned only once this has
	            // completed without an exception.
	            documento.close();
	          return true;
		        
	        
	    } catch (DocumentException de) {
	    	// The exception is handed to a new OpImprimirCertificados instance through
	    	// setExecption, and the caller sees only false.
	    	OpImprimirCertificados seterr = new OpImprimirCertificados();
	    	seterr.setExecption(de);
	        return false;
	    } catch (IOException ioe) {
	    	// I/O failures, such as a path that cannot be written or an image file that cannot be
	    	// read, are reported the same way as PDF errors.
	    	OpImprimirCertificados seterr = new OpImprimirCertificados();
	    	seterr.setExecption(ioe);
	        return false;
	    } finally {
	    	// The file is closed on every path, also when the document could not be finished.
	    	if (salida != null) try { salida.close(); } catch (IOException e) { }
	    }
	
	}
}

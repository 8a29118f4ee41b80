/*
 * Builds a one-page A4 reference letter as a PDF. The file goes in the directory read from the
 * RUTA_PDF property, and the logo and signature images come from RUTA_IMAGENES. generarCertificado
 * attaches a PdfWriter to a file stream and opens the document. It then adds the logo, the
 * addressee heading, the certifying paragraph, the issue date, the closing and the signature
 * image, and closes the document. A DocumentException or IOException is handed to
 * OpImprimirCertificados and the method returns false; it returns true only after a normal close.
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
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Genera un certificado de tipo Reference Letter.
 */
public class ReferenciaBancaria {
	
	/**
	 * Most parameters are joined into text with string concatenation, so a null tipodoc, numdoc,
	 * fechaVin, tipoPro, numPro or fechaExp prints as "null" in the letter.
	 */
	public static boolean generarCertificado(String nombreArchivo,
			String dirigidoa,String nombre,String tipodoc,String numdoc,String fechaVin,
			String tipoPro,String numPro,String fechaExp){
		
        //Define tipo de pagina,margenes, el valor 0 no imprime un margen para ese lado
		Document documento = new Document(PageSize.A4,70,70,120,0);
		
        
        // Declared outside the try so finally can close it; it stays null when the property lookup
        // or the FileOutputStream constructor throws first.
        FileOutputStream salida = null;
        try {
        
        String ruta= LectorPropiedades.cargarPropiedad("RUTA_PDF")+nombreArchivo+".pdf";
        String rutaImages=LectorPropiedades.cargarPropiedad("RUTA_IMAGENES");
		// The writer must be attached before open(), since it streams each added element into
		// salida.
		PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));
  
        documento.open();
        
        //cargando imagen del logo
        Image image = Image.getInstance(rutaImages+"BBVA.png");
        // scaleToFit keeps the aspect ratio, shrinking the logo to fit within 100 by 100 points.
        image.scaleToFit(100, 100);
        image.setAlignment(Element.ALIGN_LEFT);
        documento.add(image);
        
        //Facilitar ubicacion del cursor
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));
        
        // Blank " " paragraphs around this heading serve only as vertical spacing.
        Paragraph parrafo1 = new Paragraph(dirigidoa,FontFactory.getFont("arial",18,Font.BOLD));
        parrafo1.setAlignment(Element.ALIGN_CENTER);
        documento.add(parrafo1);
        
        
        //Facilitar ubicacion del cursor
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));

        Paragraph parrafo2 = new Paragraph("Nos permitimos certificar que ",FontFactory.getFont("arial",12));
        // Only the name is bold; the rest of the sentence is a separate regular chunk, so both
        // flow as one justified paragraph.
        Chunk chunk = new Chunk(nombre,FontFactory.getFont("arial",12,Font.BOLD));
        parrafo2.add(chunk);
        
        chunk = new Chunk(", identificado(a) con "+tipodoc+" No. "+numdoc+" es cliente de nuestra " +
        	"sucursal  desde el pasado "+fechaVin+" y se encuentra vinculado a través de la cuenta "+
        	tipoPro+" No. "+numPro+", la cual se encuentra vigente y hasta la fecha ha presentado " +
        	"un manejo conforme a lo establecido contractualmente",FontFactory.getFont("arial",12));
        parrafo2.add(chunk);
        
        parrafo2.setAlignment(Element.ALIGN_JUSTIFIED);
        documento.add(parrafo2);
        
        documento.add(new Paragraph(" "));
        
        Paragraph parrafo3 = new Paragraph("Esta certificación se expide el "+fechaExp+
        	", con validez para el territorio Colombiano.",FontFactory.getFont("arial",12));
        parrafo3.setAlignment(Element.ALIGN_JUSTIFIED);
        documento.add(parrafo3);
        
        //Facilitar ubicacion del cursor
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));        

        documento.add(new Paragraph("Atentamente,"));
        
        //Facilitar ubicacion del cursor
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));
        documento.add(new Paragraph(" "));
        
        //cargando imagen logo Firma Autorizada
        Image firma = Image.getInstance(rutaImages+"BBVA7a.jpg");
        firma.scaleToFit(150, 100);
        firma.setAlignment(Element.ALIGN_LEFT);
        documento.add(firma);
  
        documento.add(new Paragraph("FIRMA AUTORIZADA\nBANCO EJEMPLO OFICINA PRINCIPAL", FontFactory.getFont("arial", 12, Font.BOLDITALIC)));
  
        // The return of true is reached only after close; any earlier exception leaves the file
        // partly written and the method returns false.
        documento.close(); 
        return true;
        
        }catch (DocumentException de) {
        	// Each failure is passed to a new OpImprimirCertificados through setExecption, and
        	// these two exception types are never rethrown to the caller.
        	OpImprimirCertificados seterr = new OpImprimirCertificados();
            seterr.setExecption(de);
            return false;
        } catch (IOException ioe) {
        	OpImprimirCertificados seterr = new OpImprimirCertificados();
            seterr.setExecption(ioe);
            return false;
        } finally {
            // The file is closed on every path, also when the document could not be finished.
            if (salida != null) try { salida.close(); } catch (IOException e) { }
        }
        
	}
}

package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.soldanor.ecorners.propiedades.LectorPropiedades;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Genera un Pdf con todos el contenido necesario para ser impreso por
 * la impresora en la cual se generan los certificados y los recibos
 * de confirmación de impresión.
 */
public class ReciboConfirmacion {

	
	/**
	 * Genera un Pdf con todos el contenido necesario para ser impreso por
	 * la impresora en la cual se generan los certificados y los recibos
	 * de confirmación de impresión.
	 * @param nombreArchivo Nombre del archivo a crear.
	 * @param oficina Oficina donde se realizo la impresión.
	 * @param hora hora de la impresión.
	 * @param fecha Fecha en la cual se realizo la impresión.
	 * @param Ntransaccion Número de la transacción generada en el sistema.
	 * @param certipo Tipo de certificado impreso.
	 * @param Ntarjeta Número de la tarjeta de la referencia impresa, o "REFERENCIA".
	 * @param Ndebito Número de la tarjeta que fue debitada el servicio.
	 * @param costo Costo del certificado impreso.
	 * @param debitotipo Tipo del producto en el cual se debito el valor del certificado impreso.
	 * @param periodo Periodo del certificado emitido.
	 * @param anio Año del certificado impreso, usado cuando Ntarjeta es "REFERENCIA".
	 * @return true or false, dependiendo de haberse generado el pdf correctamente.
	 */
	
	public static boolean GenerarRecibo( String nombreArchivo,String oficina,String hora,String fecha,
			String Ntransaccion,String certipo,String Ntarjeta,String Ndebito,String costo,String debitotipo,
			String periodo,String anio){
		boolean pdfGenerado=false;
		// Zero margins on every side; the receipt text is positioned by the leading spaces on each
		// line, not by margins.
		Document documento=new Document(PageSize.A4, 0, 0, 0, 0);
		FileOutputStream salida = null;
		
		
		try{
		// RUTA_PDF is joined with no separator added, so the property value must end with one.
		// Example: "/pdf/" + "R001" gives "/pdf/R001.pdf".
		String ruta=LectorPropiedades.cargarPropiedad("RUTA_PDF")+nombreArchivo+".pdf";
	    // The writer must be attached before open(), or nothing is written to the file.
	    PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));
	    documento.open();
	    
	    // Acorta la segunda parte del tipo de certificado: primera letra y resto desde la posición 7
	    String tipo[]=certipo.split("&");
	    int cantidad=tipo.length;
	    
	    // Applies only when certipo holds "&". The "&" and any parts after the second are dropped.
	    // Example: "CERT&SALDO01234" gives "CERT" + "S" + "234" = "CERTS234".
	    if (cantidad>=2){
	    	String vocal=tipo[1].substring(0,1);
	    	vocal=vocal+tipo[1].substring(7,tipo[1].length());
	    	certipo=tipo[0]+vocal;
	    }
	    
	    float iva=(float) 0.16;
	    
	    // Cuts off the decimals without rounding, so "12345.99" becomes "12345". If the value is
	    // still not an integer, parseInt throws NumberFormatException, which the handlers below do
	    // not catch.
	    int indice=costo.indexOf(".");
	    if (indice!=-1){
	    	costo=costo.substring(0,costo.indexOf("."));
	    }
	    float servicio=Integer.parseInt(costo);
	    
	    
	    // VAT is truncated to whole units: 12345 * 0.16 = 1975.2 gives 1975.
	    iva=(int)(Integer.parseInt(costo)*iva);
	    
	    
	    // Total is 12345 + 1975 = 14320. Because they are floats, the amounts print as "12345.0",
	    // "1975.0" and "14320.0".
	    float total=(int)(servicio+iva);
	    
	    
	    String Ntar="";
	    // Case-insensitive. A reference letter shows year and period instead of the product
	    // number.
	    if (Ntarjeta.equalsIgnoreCase("REFERENCIA")){
	    	Ntar="                                                                                                        PERIODO CERTIFICADO :     "+anio+"  -  "+periodo+"\n\n";
	    }
	    else{
	    	Ntar="                                                                                                        NUM. PRODUCTO         ****************"+Ntarjeta+"\n\n";
	    }
	    
	    
	    // VAT and total lines are printed only for a positive service value. Zero or negative
	    // prints the service line alone.
	    if (servicio>0){
	    Paragraph parrafo1=new Paragraph(
	    		"\n\n\n\n                                                                                                         = = = = = = = = = = = = = = = = = = = = = = =\n"+
                "                                                                                                        BANCO EJEMPLO\n\n"+
                "                                                                                                          ECORNER      HORA      FECHA    TRANS \n"+
                "                                                                                                           "+oficina+"    "+hora+"    "+fecha+"   "+Ntransaccion+"\n\n"+
                "                                                                                                        CERTIFICACION:  "+certipo+"\n\n"+
                Ntar+
                "                                                                                                        DEBITO DE\n"+
                "                                                                                                        "+debitotipo+":         **** **** ******"+Ndebito+"\n\n"+
                "                                                                                                        VLR. SERVICIO: $    "+servicio+"\n"+
                "                                                                                                        VLR. IVA: $    "+iva+"\n"+
                "                                                                                                        VLR. TOTAL: $    "+total+"\n"+
                "                                                                                                        _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _",
	        FontFactory.getFont("Arial", 8, Font.BOLDITALIC)
	        );
	    
	    documento.add(parrafo1);
	    }
	    else{
	    Paragraph parrafo1=new Paragraph(
	    		"\n\n\n\n                                                                                                         = = = = = = = = = = = = = = = = = = = = = = =\n"+
                "                                                                                                        BANCO EJEMPLO\n\n"+
                "                                                                                                          ECORNER      HORA      FECHA    TRANS \n"+
                "                                                                                                           "+oficina+"    "+hora+"    "+fecha+"   "+Ntransaccion+"\n\n"+
                "                                                                                                        CERTIFICACION:  "+certipo+"\n\n"+
                Ntar+
                "                                                                                                        DEBITO DE\n"+
                "                                                                                                        "+debitotipo+":         **** **** ******"+Ndebito+"\n\n"+
                "                                                                                                        VLR. SERVICIO: $    "+servicio+"\n"+
                "                                                                                                        _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _",
	        FontFactory.getFont("Arial", 8, Font.BOLDITALIC)
	        );
	    documento.add(parrafo1);
	    }
	    // Closing writes out the file, and pdfGenerado becomes true only when this is reached.
	    documento.close();
	    pdfGenerado=true;
		}
		catch(DocumentException de){
			// Errors are handed to setExecption and the method returns false instead of throwing.
			OpImprimirCertificados seterr=new OpImprimirCertificados();
			seterr.setExecption(de);
			pdfGenerado=false;}
		catch(IOException e){
			OpImprimirCertificados seterr=new OpImprimirCertificados();
			seterr.setExecption(e);
			pdfGenerado=false;}
		finally{
			// The file is closed on every path, also when the document could not be finished.
			if (salida != null) try { salida.close(); } catch (IOException ex) { }
		}
	    return pdfGenerado;
	}
}

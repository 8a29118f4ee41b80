package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.soldanor.ecorners.logs.Log;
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
public class ReciboError {

	/**
	 * One shared instance, created when the class loads, receives every caught exception.
	 */
	static OpImprimirCertificados log=new OpImprimirCertificados();
	/**
	 * Genera un Pdf con todos el contenido necesario para ser impreso por
	 * la impresora en la cual se generan los certificados y los recibos
	 * de confirmación de impresión al presentarse un error en el funcionamiento 
	 * del sistema.
	 * @param nombreArchivo Nombre del archivo a crear.
	 * @param oficina Oficina donde se realizo la impresión.
	 * @param hora hora de la impresión.
	 * @param fecha Fecha en la cual se realizo la impresión.
	 * @param Ntransaccion Número de la transacción generada en el sistema.
	 * @param certipo Tipo de certificado impreso.
	 * @param errorcod Codigo del error mostrado por el sistema.
	 * @return true or false, dependiendo de haberse generado el pdf correctamente.
	 */
	public static boolean GenerarRecibo( String nombreArchivo,String oficina,String hora,String fecha,
			String Ntransaccion,String certipo,String errorcod) throws Exception{
		// Logged on every call, before the file is created, so it appears even when the receipt
		// itself fails.
		Log.escribirLogInfo("No se logro imprimir el certificado con exito por lo cual se generara un Recibo de Soporte ");
		boolean pdfGenerado=false;
		// Zero margins; the layout relies on the leading spaces in each line.
		Document documento=new Document(PageSize.A4, 0, 0, 0, 0);
		FileOutputStream salida = null;
		
		
		try{
		// RUTA_PDF is joined with no separator added, so its value must end with one.
		String ruta=LectorPropiedades.cargarPropiedad("RUTA_PDF")+nombreArchivo+".pdf";
	    PdfWriter.getInstance(documento, salida = new FileOutputStream(ruta));
	    documento.open();
	    
	    Paragraph parrafo1=new Paragraph("\n\n\n\n"+
                "                                                                                                        = = = = = = = = = = = = = = = = = = = = = = = = = \n"+
                "                                                                                                        BANCO EJEMPLO \n\n"+
                "                                                                                                          ECORNER      HORA      FECHA    TRANS \n"+
                "                                                                                                           "+oficina+"        "+hora+"     "+fecha+"    "+Ntransaccion+"\n\n"+
                
                "                                                                                                        CERTIFICACION:   "+certipo+"\n\n"+
                "                                                                                                        ERROR : "+errorcod+"  IMPRESIÓN NO EXITOSA, \n"+
                "                                                                                                        POR FAVOR DIRIJASE AL SUBGERENTE \n"+
                "                                                                                                        DE LA OFICINA.\n"+
                "                                                                                                        _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _",
	        FontFactory.getFont("Arial", 8, Font.BOLDITALIC)
	        );
	    
	    documento.add(parrafo1);
	    
	    documento.close();
	    pdfGenerado=true;
	    // Written only after close() has finished without an exception.
	    Log.escribirLogInfo("Recibo de error generado  con exito "+nombreArchivo+".pdf");
		}
		catch(DocumentException de){
			// Only DocumentException and IOException are turned into false. Any other exception
			// propagates, as the throws clause allows.
			log.setExecption(de);
			pdfGenerado=false;}
		catch(IOException e){
			log.setExecption(e);
			pdfGenerado=false;}
		finally{
			// The file is closed on every path, also when the document could not be finished.
			if (salida != null) try { salida.close(); } catch (IOException ex) { }
		}
	    return pdfGenerado;
	}
}

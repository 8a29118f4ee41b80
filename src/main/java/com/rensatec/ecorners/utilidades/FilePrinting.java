package com.rensatec.ecorners.utilidades;

import com.lowagie.tools.Executable;

import java.io.FileInputStream;
import java.io.IOException;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.DocAttributeSet;
import javax.print.attribute.HashDocAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;

/**
 * Tareas de impresión de ficheros
 */
public class FilePrinting  {


	/**
	 * Realizamos la impresión 
	 * Utilizamos la clase com.lowagie.tools.Executable para abrir e imprimir el documento
	 * @param fileName Ruta del fichero a imprimir
	 * @return Si se pudo lanzar la impresión
	 */
	public static boolean realizarImpresion(String fileName) {
		// Success only means the open and print requests were handed to Executable without an
		// IOException, not that anything was printed.
		try {
			new Executable();
			Executable.openDocument(fileName);
			Executable.printDocument(fileName);
			return true;
		} catch(IOException e){
			e.printStackTrace();
			return false;
		} 

	}

	/**
	 * Envía un PDF a la impresora por defecto
	 * @param pdfReportFilePath Ruta del PDF
	 * @return Si se envió a imprimir
	 */
	public static boolean printPdfReport(String pdfReportFilePath) {
		// Checked before the printer lookup, so a null path never touches the print service.
		if (pdfReportFilePath == null) {
			return false;
		}
		int copyCount = 1;
		PrintService printService = PrintServiceLookup
		.lookupDefaultPrintService();
		// No default printer configured yields false rather than an exception.
		if (printService == null) {
			return false;
		}

		DocPrintJob job = printService.createPrintJob();
		// The default service must accept raw PDF streams; if it does not, job.print throws and
		// the method returns false.
		DocFlavor flavor = DocFlavor.INPUT_STREAM.PDF;
		PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
		pras.add(new Copies(copyCount));
		try (FileInputStream fis = new FileInputStream(pdfReportFilePath)) {
			DocAttributeSet das = new HashDocAttributeSet();
			Doc doc = new SimpleDoc(fis, flavor, das);

			job.print(doc, pras);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Imprime un texto plano en la impresora por defecto
	 * @param arg Texto a imprimir
	 * @return false si falló la impresión
	 */
	public static boolean imprimir(String arg){
	    try { 
	    	PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
	        DocFlavor flavor = DocFlavor.STRING.TEXT_PLAIN;
	        PrintService service = PrintServiceLookup.lookupDefaultPrintService(); 
	        // With no default printer nothing is sent, but the method still returns true.
	        if(service!=null){
	        	DocPrintJob pj = service.createPrintJob(); 
	        	DocAttributeSet das = new HashDocAttributeSet();
	        	Doc doc = new SimpleDoc(arg, flavor, null); 
	        	pj.print(doc, pras); 
	        }
	        return true;
	    } catch (Exception e) { 
	    	return false;
	    } 
	}	
	/**
	 * Prueba
	 * @param arg
	 */
	public static void main(String arg){
		FilePrinting.printPdfReport("d:1.txt");
	}

}

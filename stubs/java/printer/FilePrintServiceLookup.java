// Stand-in for the machine's printer list (the platform's javax.print lookup): this machine has no
// printer, so the default one is a FilePrintService. Registered in
// META-INF/services/javax.print.PrintServiceLookup.
package printer;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

public class FilePrintServiceLookup extends PrintServiceLookup {

	private static final PrintService PRINTER = new FilePrintService();

	public PrintService getDefaultPrintService() { return PRINTER; }

	public PrintService[] getPrintServices() { return new PrintService[] { PRINTER }; }

	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
		return flavor == null || PRINTER.isDocFlavorSupported(flavor) ? getPrintServices() : new PrintService[0];
	}

	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
		return new MultiDocPrintService[0];
	}
}

// Stand-in for the default printer (a javax.print PrintService): each job's bytes go to a new file
// in the folder named by the system property printer.dir (default: java.io.tmpdir).
// Accepts what FilePrinting sends: DocFlavor.INPUT_STREAM.PDF and DocFlavor.STRING.TEXT_PLAIN.
package printer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

public class FilePrintService implements PrintService {

	private static final DocFlavor[] FLAVORS = { DocFlavor.INPUT_STREAM.PDF, DocFlavor.STRING.TEXT_PLAIN };

	public String getName() { return "File printer"; }

	public DocPrintJob createPrintJob() { return new Job(); }

	public DocFlavor[] getSupportedDocFlavors() { return FLAVORS.clone(); }

	public boolean isDocFlavorSupported(DocFlavor flavor) {
		return FLAVORS[0].equals(flavor) || FLAVORS[1].equals(flavor);
	}

	public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) { }
	public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) { }
	public PrintServiceAttributeSet getAttributes() { return new HashPrintServiceAttributeSet(); }
	public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) { return null; }
	public Class<?>[] getSupportedAttributeCategories() { return new Class<?>[0]; }
	public boolean isAttributeCategorySupported(Class<? extends Attribute> category) { return false; }
	public Object getDefaultAttributeValue(Class<? extends Attribute> category) { return null; }
	public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) { return null; }
	public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) { return false; }
	public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) { return null; }
	public ServiceUIFactory getServiceUIFactory() { return null; }

	/** One job: print saves the document's bytes to a new file. */
	private class Job implements DocPrintJob {

		/**
		 * The attribute set is ignored, so requests such as copies or media have no effect,
		 * whereas a javax.print job applies the requested attributes it supports.
		 */
		public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
			DocFlavor flavor = doc.getDocFlavor();
			if (!isDocFlavorSupported(flavor)) {
				throw new PrintException("Unsupported flavor: " + flavor);
			}
			try {
				Path dir = Paths.get(System.getProperty("printer.dir", System.getProperty("java.io.tmpdir")));
				Files.createDirectories(dir);
				if (flavor.equals(DocFlavor.INPUT_STREAM.PDF)) {
					Path file = Files.createTempFile(dir, "job", ".pdf");
					InputStream in = (InputStream) doc.getPrintData();
					try {
						Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
					} finally {
						in.close();
					}
				} else {
					Files.write(Files.createTempFile(dir, "job", ".txt"), ((String) doc.getPrintData()).getBytes("UTF-8"));
				}
			} catch (IOException e) {
				throw new PrintException(e);
			}
		}

		public PrintService getPrintService() { return FilePrintService.this; }
		public PrintJobAttributeSet getAttributes() { return new HashPrintJobAttributeSet(); }
		/**
		 * Listeners are dropped, so no PrintJobEvent (such as data transfer or job completion)
		 * ever reaches them, unlike a javax.print job, which reports its progress to registered
		 * listeners.
		 */
		public void addPrintJobListener(PrintJobListener listener) { }
		public void removePrintJobListener(PrintJobListener listener) { }
		public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) { }
		public void removePrintJobAttributeListener(PrintJobAttributeListener listener) { }
	}
}

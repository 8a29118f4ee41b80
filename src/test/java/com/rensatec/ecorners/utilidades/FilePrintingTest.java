/*
 * Tests FilePrinting against a file print service that writes each job as a file in the folder
 * named by printer.dir. setUp skips the test unless that service is the default, then points
 * printer.dir at a new temporary folder. Each test checks the return value and the single job
 * file.
 */
package com.rensatec.ecorners.utilidades;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.print.PrintServiceLookup;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import printer.FilePrintService;

/**
 * FilePrinting against the file printer of stubs/java/printer: each job lands in printer.dir.
 */
public class FilePrintingTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File printer;

	@Before
	public void setUp() throws Exception {
		// Never send test jobs to a real printer
		assumeTrue(PrintServiceLookup.lookupDefaultPrintService() instanceof FilePrintService);
		// A fresh folder for each test, so onlyJob sees only the jobs of this test.
		printer = folder.newFolder("printer");
		System.setProperty("printer.dir", printer.getPath());
	}

	@After
	public void tearDown() {
		// Cleared so that a later test cannot print into a folder that TemporaryFolder has already
		// deleted.
		System.clearProperty("printer.dir");
	}

	@Test
	public void printPdfReportPrintsThePdf() throws Exception {
		// A one-paragraph PDF made with the same PDF library, as the job to print.
		File pdf = folder.newFile("report.pdf");
		Document document = new Document();
		PdfWriter.getInstance(document, new FileOutputStream(pdf));
		document.open();
		document.add(new Paragraph("Certificado de prueba"));
		document.close();

		assertTrue(FilePrinting.printPdfReport(pdf.getPath()));
		// The job must be the PDF's bytes unchanged.
		assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(onlyJob().toPath()));
	}

	@Test
	public void printPdfReportWithoutPathPrintsNothing() {
		// A null path returns false and queues no job.
		assertFalse(FilePrinting.printPdfReport(null));
		assertEquals(0, printer.list().length);
	}

	@Test
	public void imprimirPrintsTheText() throws Exception {
		// Includes a non-ASCII letter; the job, read back as UTF-8, must equal the text exactly.
		String text = "Recibo No. 123\nSeñor cliente: $ 50.000\n";
		assertTrue(FilePrinting.imprimir(text));
		assertEquals(text, new String(Files.readAllBytes(onlyJob().toPath()), "UTF-8"));
	}

	/**
	 * Fails unless exactly one job file exists.
	 */
	private File onlyJob() {
		File[] jobs = printer.listFiles();
		assertEquals(1, jobs.length);
		return jobs[0];
	}
}

/*
 * Tests that generate receipts and read back what was written. The PDF receipts from
 * ReciboConfirmacion and ReciboError are checked through TextoPdf.contiene, which reads the text
 * of every page. The text receipts of Recibos and ReciboNo are run inside reciboTexto, which
 * creates the folder they write to and removes afterwards whatever the test created.
 * ConexionArchivosPlanos is tested against a datosempleado.txt that the test writes into the
 * working directory. The tests that need a free file or folder skip themselves with assumeFalse
 * when it already exists.
 */
package com.soldanor.ecorners.txt;

import static com.soldanor.ecorners.pdf.TextoPdf.contiene;
import static com.soldanor.ecorners.pdf.TextoPdf.generado;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.soldanor.ecorners.pdf.ReciboConfirmacion;
import com.soldanor.ecorners.pdf.ReciboError;
import com.soldanor.ecorners.propiedades.LectorPropiedades;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The PDF receipts (RUTA_PDF + name + ".pdf") and the text receipt and data file of the txt
 * package, which use paths relative to the working directory.
 */
public class RecibosTest {

	@Test
	public void reciboConfirmacion() throws Exception {
		assertTrue(ReciboConfirmacion.GenerarRecibo("test_reciboconfirmacion", "E0073", "09:30", "15/03/2024", "980",
				"RetencionICA", "1258", "9997", "5000.00", "CuentaCorriente", "04", "2024"));
		// The amount is passed as "5000.00" but is expected in the PDF as 5000.0, together with
		// 800.0 and their sum 5800.0.
		contiene(generado("test_reciboconfirmacion"), "E0073", "09:30", "15/03/2024", "980", "RetencionICA", "1258",
				"9997", "CuentaCorriente", "5000.0", "800.0", "5800.0");
		// This call passes "REFERENCIA" where the first call passed "1258". The last two
		// arguments, "04" and "2024", are expected back as "2024  -  04".
		assertTrue(ReciboConfirmacion.GenerarRecibo("test_reciboreferencia", "E0073", "09:30", "15/03/2024", "981",
				"CuentasAFC", "REFERENCIA", "9997", "0", "CuentaAhorros", "04", "2024"));
		contiene(generado("test_reciboreferencia"), "981", "CuentasAFC", "2024  -  04", "CuentaAhorros");
	}

	@Test
	public void reciboError() throws Exception {
		assertTrue(ReciboError.GenerarRecibo("test_reciboerror", "E0073", "09:30", "15/03/2024", "980", "RetencionICA",
				"E42"));
		// Only the prefix "IMPRESI" is checked, not a whole word.
		contiene(generado("test_reciboerror"), "E0073", "09:30", "15/03/2024", "980", "RetencionICA", "E42",
				"IMPRESI");
	}

	/**
	 * Recibos and ReciboNo write "c:" + RUTA_PDF + "Recibo-OK.txt", a Windows path that is
	 * relative to the working directory here: the test makes its folder and removes what it made.
	 */
	private static String reciboTexto(Runnable generar) throws IOException {
		// Off Windows, "c:" is a plain relative folder. Recording whether it already existed lets
		// the finally block delete it only when this test made it.
		File c = new File("c:");
		boolean existia = c.exists();
		File recibo = new File("c:" + LectorPropiedades.cargarPropiedad("RUTA_PDF") + "Recibo-OK.txt");
		// The generators write into this folder. reciboNoSinCarpetaNoEscribeNada shows that
		// ReciboNo writes nothing when the folder is absent.
		recibo.getParentFile().mkdirs();
		try {
			generar.run();
			return new String(Files.readAllBytes(recibo.toPath()), Charset.defaultCharset());
		} finally {
			// This cleanup also runs when generar throws or when the receipt was never written.
			recibo.delete();
			if (!existia)
				borrar(c);
		}
	}

	/**
	 * Deletes depth first, because File.delete does not remove a directory that still has entries.
	 * For a plain file listFiles gives null, so the loop is skipped.
	 */
	private static void borrar(File f) {
		File[] hijos = f.listFiles();
		for (int i = 0; hijos != null && i < hijos.length; i++)
			borrar(hijos[i]);
		f.delete();
	}

	@Test
	public void recibosEscribeElReciboDeTexto() throws Exception {
		// The anonymous Runnable can only capture final locals, so a one-element array carries the
		// result out of it.
		final boolean[] resultado = new boolean[1];
		String texto = reciboTexto(new Runnable() {
			public void run() {
				resultado[0] = new Recibos().GenerarRecibo();
			}
		});
		assertTrue(resultado[0]);
		assertTrue(texto, texto.contains("CERTIFICACION CUENTA CORRIENTE") && texto.contains("E0073"));
	}

	@Test
	public void reciboNoEscribeElReciboDeTexto() throws Exception {
		String texto = reciboTexto(new Runnable() {
			public void run() {
				ReciboNo.main(new String[0]);
			}
		});
		// The account ending in 9997 is expected masked with six asterisks.
		assertTrue(texto, texto.contains("VLR. SERVICIO") && texto.contains("******9997"));
	}

	@Test
	public void reciboNoSinCarpetaNoEscribeNada() throws Exception {
		File recibo = new File("c:" + LectorPropiedades.cargarPropiedad("RUTA_PDF") + "Recibo-OK.txt");
		// If the folder already exists, the no-folder case cannot be shown, so the test is skipped
		// rather than failed.
		assumeFalse("ya existe la carpeta del recibo de texto", recibo.getParentFile().exists());
		ReciboNo.main(new String[0]);
		assertFalse(recibo.exists());
	}

	@Test
	public void conexionArchivosPlanosLeeBuscaYComprueba() throws Exception {
		File datos = new File("datosempleado.txt");
		// The test skips instead of overwriting an existing file, and the finally block deletes
		// only the file this test wrote.
		assumeFalse("ya hay un datosempleado.txt en el directorio de trabajo", datos.exists());
		try {
			FileWriter w = new FileWriter(datos);
			w.write("1;Ana;100\n2;Luis;200\n3;Eva;300\n");
			w.close();
			ConexionArchivosPlanos con = new ConexionArchivosPlanos();
			assertEquals("1;Ana;100\n2;Luis;200\n3;Eva;300\n", con.Leerdatos());
			assertEquals("2;Luis;200", con.Buscar(2));
			// After Buscar(2), the test expects bandera to hold 2.
			assertEquals(2, con.bandera);
			// Modificar holds for the line Buscar found, the first one too.
			assertTrue(con.Modificar("2;Luis;250"));
			assertEquals("1;Ana;100", con.Buscar(1));
			assertTrue(con.Modificar("1;Ana;150"));
			// Searching for an id that is not in the file gives an empty string, and the following
			// Modificar returns false.
			assertEquals("", con.Buscar(9));
			assertFalse(con.Modificar("9;Nadie;0"));
		} finally {
			datos.delete();
		}
	}
}

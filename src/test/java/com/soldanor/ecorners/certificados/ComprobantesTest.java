/*
 * Walks the pension pay slip flow through a Kiosco session. A logon and the global position step
 * load the client's products. relacionCtas then lists the accounts, confirmarDatos takes an
 * account and a period, and validaClave ends the steps. The PDF is then fetched by URL and read
 * back as text. The second test checks the error pages for an account not in the list and for a
 * session that skipped the global position step.
 */
package com.soldanor.ecorners.certificados;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rensatec.ecorners.servlet.Kiosco;
import com.soldanor.ecorners.pdf.TextoPdf;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ComprobantesTest {
	private static final String CUENTA = "00130100000200123456";

	private static String paso(Kiosco k, String accion, String campos) throws Exception {
		return k.paso("ec_imprimir_certificados_pr", "comprobantes_pago_op", accion, campos);
	}

	private static Kiosco conProductos() throws Exception {
		Kiosco k = new Kiosco();
		k.logon("4555000011112222");
		// Visiting the global position is what gives the session its products; without it
		// relacionCtas finds no accounts, as the second test shows.
		k.paso("operaciones_generales_pr", "posicion_global_op", "inicio", "");
		return k;
	}

	@Test
	public void elPensionadoObtieneSuComprobanteEnPdf() throws Exception {
		Kiosco k = conProductos();
		assertTrue(paso(k, "relacionCtas", "").contains("value=\"" + CUENTA + "\""));
		assertTrue(paso(k, "confirmarDatos", "CuentaDestino=" + CUENTA + "&PeriodoDestino=202411").contains("<span id=\"estado\">2</span>"));
		assertTrue(paso(k, "validaClave", "").contains("<span id=\"estado\">3</span>"));
		// Once the steps have been walked, the PDF is requested straight by URL rather than
		// through a page link.
		byte[] pdf = k.getBytes("OperacionCBTFServlet?proceso=ec_imprimir_certificados_pr&operacion=comprobantes_pago_op&accion=pdf&ref=PENPRUEBA6");
		File f = File.createTempFile("comprobante", ".pdf");
		Files.write(f.toPath(), pdf);
		String texto = TextoPdf.leer(f);
		f.delete();
		// totals in cents divided by 100, with two decimals; rows as they are; the all-zero row value blanked
		for (String valor : new String[] { "PENSIONADA", "1,500,000.00", "180,000.50", "1,319,999.50", "175,000.00", "MESADA", "RETENCION", "SALUD" })
			assertTrue(valor + " in " + texto, texto.contains(valor));
		// The totals agree, 1,500,000.00 less 180,000.50 being 1,319,999.50, and the text must
		// hold neither a run of zeros from the blanked row nor an amount given a second ".00".
		assertFalse(texto, texto.contains("0000000000000") || texto.contains(".50.00"));
	}

	@Test
	public void cuentaAjenaOSinCuentasMuestraElError() throws Exception {
		Kiosco k = conProductos();
		paso(k, "relacionCtas", "");
		String pagina = paso(k, "confirmarDatos", "CuentaDestino=00130999999999999999&PeriodoDestino=202411");
		assertTrue(pagina, pagina.contains("Error en el Procesamiento de la Informaci"));
		Kiosco sinProductos = new Kiosco();
		sinProductos.logon("4555000011112222");
		pagina = paso(sinProductos, "relacionCtas", "");
		// Matching only up to the accented letter keeps the check independent of how that letter
		// is encoded in the page.
		assertTrue(pagina, pagina.contains("No Existe Informaci"));
	}
}

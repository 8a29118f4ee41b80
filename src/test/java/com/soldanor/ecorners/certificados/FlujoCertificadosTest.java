/*
 * Drives the certificate process end to end through Cajero, which keeps a Kiosco session and its
 * last page in pagina. Each test follows the order the process needs: account list, validar,
 * subtipo or resumen, vistaprevia, recibo and then a receipt, or a way out by rechazar, reiniciar
 * or salir. Some tests reuse one Cajero for two requests, to check that nothing of the first, its
 * files or its messages, reaches the second.
 */
package com.soldanor.ecorners.certificados;

import static com.soldanor.ecorners.certificados.Cajero.AHORROS;
import static com.soldanor.ecorners.certificados.Cajero.CLIENTE;
import static com.soldanor.ecorners.certificados.Cajero.IP;
import static com.soldanor.ecorners.certificados.Cajero.campos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.dse.base.Settings;
import com.lowagie.text.pdf.PdfReader;
import com.rensatec.ecorners.servlet.Kiosco;
import com.soldanor.ecorners.pdf.TextoPdf;
import com.soldanor.ecorners.propiedades.LectorPropiedades;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The steps around the certificate: paging the accounts, paying, printing, receipts, errors, restart. */
public class FlujoCertificadosTest {

	@Test
	public void lasCuentasVanDeCincoEnCincoYUnaSinSaldoNoPaga() throws Exception {
		Cajero c = new Cajero();
		c.cuentas("RB");
		// Each row holds the link to follow (empty on the first visit), the range the page shows
		// and an account that must be on it; six accounts give pages 1-5 and 6-6, and going back
		// returns to 1-5.
		String[][] paginas = { { "", "1-5", "0300333333" }, { "adelante", "6-6", "9999000011" }, { "atras", "1-5", "0200123456" } };
		for (String[] p : paginas) {
			if (p[0].length() > 0)
				c.paso("pgGlobal", "sig=" + p[0]);
			assertEquals(p[1], c.valor("pagina"));
			assertTrue(c.pagina.contains(p[2]));
			// The forward link appears only on the first page and the back link only away from it.
			assertEquals(p[1].startsWith("1-"), c.pagina.contains("sig=adelante"));
			assertEquals(!p[1].startsWith("1-"), c.pagina.contains("sig=atras"));
		}
		c.paso("validar", "cuenta=AH$00130300000300111111$0300111111");
		// The pair matches the row "validar 4 3" of ReglasCertificadosTest in reverse order, and
		// the page carries the sinSaldo marker.
		c.estado("3", "4");
		assertTrue(c.pagina.contains("id=\"sinSaldo\""));
		// An empty sig goes back to the account list, as the row "pgGlobal 3 2" gives.
		c.paso("pgGlobal", "sig=");
		c.estado("2", "3");
	}

	/** Printed (the confirmation receipt) or not (the error receipt), after the same payment. */
	@Test
	public void seImprimeSePagaYSeDaElRecibo() throws Exception {
		// Each ending starts from a fresh Cajero, so the same certificate and payment are made
		// twice.
		for (String fin : new String[] { "imprecibo", "impRError" }) {
			Cajero c = new Cajero();
			File certificado = c.certificado("PS", AHORROS, campos("tipop=3"), "numSubpro=TC$4555000011112222$11112222");
			String nombre = c.valor("nombrePDF");
			// The print servlet returns the PDF with a print call in its JavaScript, checked
			// through PdfReader; its text is read from a temporary copy.
			byte[] impreso = c.kiosco.getBytes("EitPdfPrintServlet");
			PdfReader lector = new PdfReader(impreso);
			assertTrue(lector.getJavaScript(), lector.getJavaScript().contains("this.print("));
			File copia = File.createTempFile("impreso", ".pdf");
			FileOutputStream out = new FileOutputStream(copia);
			out.write(impreso);
			out.close();
			assertTrue(TextoPdf.leer(copia).contains("PR4555"));
			copia.delete();

			c.paso("recibo");
			// Matches the row "recibo 17 8".
			c.estado("8", "17");
			assertEquals("TX4512871", c.valor("noConfirma"));
			c.paso(fin);
			// Either ending deletes the certificate file made above.
			assertFalse(certificado.exists());
			if (fin.equals("imprecibo")) {
				c.estado("9", "18");
				// The receipt name is IP, then the certificate's name, then Confirmacion; the
				// error receipt below uses IP, the client and PSError instead.
				assertEquals(IP + nombre + "Confirmacion", c.valor("nombrePDF"));
				TextoPdf.contiene(TextoPdf.generado(c.valor("nombrePDF")), "TX4512871", "OF73", "Tarjeta de Cr", "****2222",
						"******3456", "5800");
			} else {
				// impRError keeps the process state it had ("impRError 20 =" in the rules table),
				// so the process stays at 8 from recibo while the operation moves to 20.
				c.estado("8", "20");
				assertEquals(IP + CLIENTE + "PSError", c.valor("nombrePDF"));
				TextoPdf.contiene(TextoPdf.generado(c.valor("nombrePDF")), "TX4512871", "OF73", "NO EXITOSA");
			}
		}
	}

	@Test
	public void unCertificadoSinDatosEnElHostYUnAnioNoAdmitidoMuestranSuError() throws Exception {
		Cajero c = new Cajero();
		c.resumen("RB", AHORROS, campos("tipop=CC"), "numSubpro=CC$00130300000300333333$0300333333");
		c.paso("vistaprevia");
		// With no host data for the reference the pair is 10 and ERROR, the row "vistaprevia ERROR
		// 10".
		c.estado("10", "ERROR");
		assertEquals("No existe informacion en el host para la transaccion referencia_bancaria_om", c.valor("mensaje"));

		c = new Cajero();
		// Two years back lies outside the current and last year that llenar admits for F001, so
		// the tax-base message comes back as error.
		int anio = Calendar.getInstance().get(Calendar.YEAR) - 2;
		c.resumen("CR", AHORROS, campos("tipop=F001"), "anio=" + anio, "periodos=1");
		c.paso("vistaprevia");
		assertEquals("CERTIFICADO TERCERO NO EXISTE EN BASE DE IMPUEST.", c.valor("error"));
	}

	@Test
	public void rechazarYReiniciarBorranLosPdfDelClienteYVuelvenAlMenu() throws Exception {
		Cajero c = new Cajero();
		// A PDF of another client under the same IP prefix, which the cleanup after each exit must
		// leave. createNewFile returns false when an earlier run left the file, hence the exists
		// check.
		File ajeno = new File(LectorPropiedades.cargarPropiedad("RUTA_PDF") + IP + "009999990930RB.pdf");
		assertTrue(ajeno.createNewFile() || ajeno.exists());
		for (String enlace : new String[] { "rechazar", "reiniciar", "salir" }) {
			File certificado = c.certificado("RB", AHORROS, campos("tipop=AH"), "numSubpro=" + AHORROS);
			c.pagina = c.kiosco.get(c.href(enlace));
			// Every exit puts the process back to 0; salir leaves the operation in 2, the others
			// in 1.
			c.estado("0", enlace.equals("salir") ? "2" : "1");
			assertTrue(c.pagina.contains("<h1>Certificados</h1>") && c.pagina.contains("tipoCert=PP"));
			assertFalse(certificado.exists());
			assertTrue(ajeno.exists());
		}
		ajeno.delete();
		// inicio leaves the process in its state: the view shows the menu all the same
		c.resumen("RB", AHORROS, campos("tipop=AH"), "numSubpro=" + AHORROS);
		// Calling inicio right after a summary keeps the process state, as "inicio 1 =" gives, yet
		// the page is the menu.
		c.pagina = c.kiosco.paso(Cajero.PR, Cajero.OP, "inicio", "");
		assertTrue(c.pagina.contains("<h1>Certificados</h1>"));
	}

	/** Right after logon, the start page's links lead to the certificates and to the pay slips. */
	@Test
	public void desdeElInicioSeLlegaALosCertificadosYALosComprobantes() throws Exception {
		String[][] destinos = { { "Certificados", "MARIA GOMEZ" }, { "Comprobantes de pago de pensi&oacute;n", "value=\"00130100000200123456\"" } };
		for (String[] destino : destinos) {
			Kiosco k = new Kiosco();
			String pagina = k.logon("4555000011112222");
			// A destination not linked from the start page is reached through Mis productos first.
			for (String texto : pagina.contains(">" + destino[0] + "<") ? new String[] { destino[0] } : new String[] { "Mis productos", destino[0] }) {
				Matcher m = Pattern.compile("href=\"([^\"]*)\">" + texto + "<").matcher(pagina);
				assertTrue(texto + " no esta en\n" + pagina, m.find());
				// Links in the HTML carry &amp; for &, which has to be undone before the request.
				pagina = k.get(m.group(1).replace("&amp;", "&"));
			}
			assertTrue(pagina, pagina.contains(destino[1]));
		}
	}

	/** PS on a loan, then CR F003 in the same session: the second carries none of the first's choices. */
	@Test
	public void elSegundoCertificadoNoLlevaLasEleccionesDelPrimero() throws Exception {
		Cajero c = new Cajero();
		// A loan (HI) for PS; its subproduct choice must not show up as numSubpro2 in the CR F003
		// summary.
		c.certificado("PS", AHORROS, campos("tipop=1"), "numSubpro=HI$00130100009600000777$9600000777");
		c.paso("rechazar");
		int anio = Calendar.getInstance().get(Calendar.YEAR) - 1;
		c.resumen("CR", AHORROS, campos("tipop=F003"), "anio=" + anio);
		assertFalse(c.pagina, c.pagina.contains("numSubpro2"));
		c.paso("vistaprevia");
		c.paso("recibo");
		c.paso("imprecibo");
		c.estado("9", "18");
		// The F003 certificate states the year chosen, last year.
		TextoPdf.contiene(TextoPdf.generado(c.valor("nombrePDF")), "PERIODO CERTIFICADO", "" + anio);
	}

	/** A certificate whose template is missing shows no message of an earlier failed request. */
	@Test
	public void unCertificadoQueNoSeEscribeNoMuestraUnMensajeAnterior() throws Exception {
		Cajero c = new Cajero();
		c.cuentas("PP");
		c.paso("validar", "cuenta=" + AHORROS);
		// Period 199901 makes the pension request fail with a message naming
		// ec_pago_pensionados_om, which must not come back later.
		c.paso("subtipo", "CuentaDestino=" + AHORROS, "PeriodoDestino=199901");
		assertTrue(c.valor("mensaje").contains("ec_pago_pensionados_om"));
		c.paso("rechazar");
		int anio = Calendar.getInstance().get(Calendar.YEAR) - 1;
		c.resumen("CR", AHORROS, campos("tipop=CERLN"), "anio=" + anio, "numSubpro=LE$00130200005555666677$5555666677");
		File plantilla = new File(Settings.getSgmlPath(), "certificado_CERLN.pdf"), aparte = new File(plantilla + ".aparte");
		// The CERLN template is moved aside so that vistaprevia cannot write the certificate; the
		// finally puts it back even when the step throws, for the tests that need it.
		assertTrue(plantilla.renameTo(aparte));
		try {
			c.paso("vistaprevia");
		} finally {
			aparte.renameTo(plantilla);
		}
		assertTrue(c.pagina, c.pagina.contains("No se pudo atender la solicitud"));
		// The failure page shows its own text, and mensaje is empty rather than holding the
		// earlier pension message.
		assertEquals("", c.valor("mensaje"));
	}
}

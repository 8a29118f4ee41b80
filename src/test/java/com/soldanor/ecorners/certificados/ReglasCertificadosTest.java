/*
 * Tests the rules of OpImprimirCertificados and PrImprimirCertificados by calling them directly,
 * with no web pages. Each operation gets a new session context from SesionContext, holding the
 * test client and a given IP. Host answers come from files under src/test/resources/host. fila
 * appends rows to an operation's lists before the method under test reads them. The cases cover
 * the state mapping, account paging, the years llenar accepts, excluded card BINs and the
 * certificate's file name.
 */
package com.soldanor.ecorners.certificados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.operacion.OpGestion;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.soldanor.ecorners.pdf.CertificadoBeanEcorner;
import com.soldanor.ecorners.pdf.TextoPdf;

import java.io.File;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the certificate flow rests on, on the operation and the process themselves. */
public class ReglasCertificadosTest {
	/**
	 * Read once when the class loads; every year case is counted from it.
	 */
	private static final int ANIO = Calendar.getInstance().get(Calendar.YEAR);

	@BeforeClass
	public static void hostDePruebas() {
		// Set before any test builds an operation, so every host call in this class reads those
		// files.
		System.setProperty("host.datos", "src/test/resources/host");
	}

	private static Context sesion(String ip) throws Exception {
		Context sesion = (Context) Context.readObject("SesionContext");
		sesion.setValueAt("s_cod_nomempre", Cajero.CLIENTE);
		sesion.setValueAt("s_ip", ip);
		return sesion;
	}

	private static OpImprimirCertificados op(String ip) throws Exception {
		return new OpImprimirCertificados(Cajero.OP, sesion(ip));
	}

	private static void fila(IndexedCollection lista, String... campos) throws Exception {
		// Makes a new row of the list's own element type from its subtag, then sets the name and
		// value pairs from campos; an odd count runs past the end of the array.
		KeyedCollection kc = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(lista.getElementSubTag());
		for (int i = 0; i < campos.length; i += 2)
			kc.setValueAt(campos[i], campos[i + 1]);
		lista.addElement(kc);
	}

	/** Operation's action and state, and the process state it gives ("=" keeps the one it had). */
	@Test
	public void elProcesoTomaElEstadoDeSuVista() throws Exception {
		PrImprimirCertificados pr = new PrImprimirCertificados(Cajero.PR);
		OpGestion op = pr.invocar(Cajero.OP, sesion("127.0.0.1"));
		// Each case is the action, the operation state and the expected process state, where "="
		// means unchanged. One action can map several ways: subtipo with 10 gives 5, with 19 gives
		// 10, and with 21 leaves the process as it was.
		String[] casos = { "rechazar 1 0", "menu 7 0", "vistaprevia ERROR 10", "comision_s_n 1 1", "inicio 1 =",
				"comision 2 1", "pgGlobal 3 2", "validar 4 3", "validar 5 4", "validar 9 4", "subtipo 10 5", "subtipo 14 5",
				"subtipo 19 10", "subtipo 21 =", "resumen 15 6", "vistaprevia 16 7", "recibo 17 8", "impRError 20 =",
				"imprecibo 18 9", "x 25 10" };
		for (String caso : casos) {
			String[] c = caso.split(" ");
			// Reset before each case so that an unchanged state shows as antes.
			pr.setEstado("antes");
			op.setAccion(c[0]);
			op.setEstado(c[1]);
			pr.actualizarEstado();
			assertEquals(caso, c[2].equals("=") ? "antes" : c[2], pr.getEstado());
		}
		// In state 1 the URL data offers a cobro link to the comision action; in state 16 it holds
		// no entry at all.
		op.setEstado("1");
		pr.actualizarUrlData();
		assertTrue(((String) pr.getUrlData().get("cobro")).endsWith("accion=comision"));
		op.setEstado("16");
		pr.actualizarUrlData();
		assertTrue(pr.getUrlData().isEmpty());
	}

	@Test
	public void doceCuentasEnPaginasDeCinco() throws Exception {
		OpImprimirCertificados op = op("127.0.0.1");
		IndexedCollection cuentas = (IndexedCollection) op.getElementAt("s_salida_cuentas.s_lista_cuentas");
		// Twelve rows, i from 10 to 21, alternating AH and CC, each key ending in i.
		for (int i = 10; i < 22; i++)
			fila(cuentas, "s_tipo", i % 2 == 0 ? "AH" : "CC", "s_clave_asunto", "001301000000000000" + i);
		// Each step is sig, then the first and end index; pages of five give 0-5, 5-10 and a short
		// last page 10-12. "-" sets no sig, and " 5 10" splits into an empty sig, which stays on
		// the page; going back runs 5-10, then 0-5.
		String[] pasos = { "- 0 5", "adelante 5 10", "adelante 10 12", "atras 5 10", " 5 10", "atras 0 5" };
		for (String paso : pasos) {
			String[] p = paso.split(" ");
			if (!p[0].equals("-"))
				op.setValueAt("sig", p[0]);
			op.pgGlobal();
			assertEquals(paso, p[1] + "-" + p[2] + " si", op.getValueAt("posIni") + "-" + op.getValueAt("posFin") + " " + op.getValueAt("tienePaginacion"));
		}
		// Row 11 has key 00130100000000000021 and gets numCuenta 0000000021, its last ten digits.
		assertEquals("0000000021", ((KeyedCollection) ((IndexedCollection) op.getElementAt("ListaCuentasOP")).getElementAt(11)).getValueAt("numCuenta"));
		op.rechazar();
		// rechazar clears the paging values.
		assertNull(op.getValueAt("posIni"));

		op = op("127.0.0.1");
		fila((IndexedCollection) op.getElementAt("s_salida_cuentas.s_lista_cuentas"), "s_tipo", "AH", "s_clave_asunto", "00130100000000000010");
		op.pgGlobal();
		// A single account fits one page: 0-1 and no paging.
		assertEquals("0-1 no", op.getValueAt("posIni") + "-" + op.getValueAt("posFin") + " " + op.getValueAt("tienePaginacion"));
	}

	/** llenar takes the current and the last year (CERLF and CERLN: the two before); no year, any. */
	@Test
	public void aniosQueAdmiteLlenar() throws Exception {
		// Traced from ANIO: F001 takes ANIO and ANIO-1 but not ANIO-2; CERLF takes ANIO-2; CERLN
		// takes ANIO-1 but not ANIO; CERLE refuses next year; F004 with no year passes.
		String[][] casos = { { "F001", "" + ANIO, "si" }, { "F001", "" + (ANIO - 1), "si" }, { "F001", "" + (ANIO - 2), "no" },
				{ "CERLE", "" + (ANIO + 1), "no" }, { "CERLF", "" + (ANIO - 2), "si" }, { "CERLN", "" + (ANIO - 1), "si" },
				{ "CERLN", "" + ANIO, "no" }, { "F004", null, "si" } };
		for (String[] c : casos) {
			OpImprimirCertificados op = op("127.0.0.1");
			try {
				// llenar either returns true or throws BbvaARQException with the tax-base message;
				// the assertEquals on each path checks that the case expected that path.
				assertTrue(op.llenar(c[0], c[1], "1", null));
				assertEquals(c[0] + c[1], "si", c[2]);
			} catch (BbvaARQException e) {
				assertEquals(c[0] + c[1], "no", c[2]);
				assertEquals("CERTIFICADO TERCERO NO EXISTE EN BASE DE IMPUEST.", e.getMessage());
				continue;
			}
			File pdf = TextoPdf.generado("test_llenar" + c[0]);
			((CertificadoBeanEcorner) op.getValueAt("opCertificado")).getCertificacion(null, pdf.getPath());
			// With no year the certificate shows B1X instead, from the host data.
			TextoPdf.contiene(pdf, "Certificado " + c[0], "RETENEDORX", "A18X", c[1] == null ? "B1X" : c[1]);
			pdf.delete();
		}
	}

	@Test
	public void lasTarjetasDeLosBinExcluidosNoSeListan() throws Exception {
		OpImprimirCertificados op = op("127.0.0.1");
		IndexedCollection tarjetas = (IndexedCollection) op.getElementAt("s_salida_tarjetas.s_lista_tarjetas");
		// Four cards given as BIN halves; only 4555 0000 and 4567 8400 may remain, in that order.
		String[] pans = { "4567 8312", "4504 1899", "4555 0000", "4567 8400" };
		for (String pan : pans)
			fila(tarjetas, "s_pan1", pan.split(" ")[0], "s_pan2", pan.split(" ")[1], "s_pan3", "1111", "s_pan4", "2222",
					"s_clave_asunto", pan.replace(" ", "") + "11112222", "s_tipo", "TC");
		IndexedCollection lista = (IndexedCollection) op.getElementAt("ListaTarjePTarje");
		// Run twice on the same list: after the second call it still holds two rows, not four.
		for (int vez = 0; vez < 2; vez++) {
			op.ObtenerTarjetasCredito(tarjetas, lista);
			assertEquals(2, lista.size());
			assertEquals("4555000011112222", ((KeyedCollection) lista.getElementAt(0)).getValueAt("ClaveAsunto"));
			assertEquals("8400", ((KeyedCollection) lista.getElementAt(1)).getValueAt("NumeroBin2"));
		}
	}

	/** The certificate is named after the IP (each part to three digits), client, time and type. */
	@Test
	public void nombreDelCertificado() throws Exception {
		OpImprimirCertificados op = op("10.1.22.5");
		op.setValueAt("tipo_certificado", "PS");
		op.setValueAt("subtipo", "1");
		op.setValueAt("numSubpro", "HI$00130100009600000777$9600000777");
		op.vistaprevia();
		String nombre = (String) op.getValueAt("nombrePDF");
		assertTrue(nombre, nombre.matches("010001022005" + Cajero.CLIENTE + "\\d{4}PS"));
		// vistaprevia leaves the operation in 16, and deleting the PDF shows it was written.
		assertEquals("16", op.getEstado());
		assertTrue(TextoPdf.generado(nombre).delete());
		assertFalse(nombre.contains(":"));
	}
}

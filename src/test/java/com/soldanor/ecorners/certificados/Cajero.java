package com.soldanor.ecorners.certificados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rensatec.ecorners.servlet.Kiosco;
import com.soldanor.ecorners.pdf.TextoPdf;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The demo client at the kiosk (test host data): logged on, products loaded, in the certificates
 * menu. Each step takes only an action and values that the page on screen offers.
 */
class Cajero {
	static final String PR = "ec_imprimir_certificados_pr", OP = "ec_imprimir_certificados_op";
	static final String CLIENTE = "00123456", IP = "127000000001";
	/** The savings account that pays, as the accounts page gives it. */
	static final String AHORROS = "AH$00130100000200123456$0200123456";

	final Kiosco kiosco = new Kiosco();
	String pagina;

	Cajero() throws Exception {
		kiosco.logon("4555000011112222");
		kiosco.paso("operaciones_generales_pr", "posicion_global_op", "inicio", "");
		paso("inicio");
		assertTrue(pagina, pagina.contains("<h1>Certificados</h1>"));
	}

	/** One action of the flow; campos "name=value" (PeriodoDestino is typed, others offered). */
	String paso(String accion, String... campos) throws Exception {
		StringBuilder q = new StringBuilder();
		for (String c : campos) {
			String valor = c.substring(c.indexOf('=') + 1);
			assertTrue(c + " no se ofrece en\n" + pagina, c.startsWith("PeriodoDestino") || pagina.contains(valor));
			q.append(q.length() == 0 ? "" : "&").append(c);
		}
		if (pagina != null)
			assertTrue(accion + " no se ofrece en\n" + pagina,
					pagina.contains("accion=" + accion) || pagina.contains("name=\"accion\" value=\"" + accion + "\""));
		pagina = kiosco.paso(PR, OP, accion, q.toString());
		return pagina;
	}

	/** The text of the element of that id on the page. */
	String valor(String id) {
		Matcher m = Pattern.compile("id=\"" + id + "\">([^<]*)<").matcher(pagina);
		assertTrue(id + " no esta en\n" + pagina, m.find());
		return m.group(1);
	}

	void estado(String proceso, String operacion) {
		assertEquals(pagina, proceso + "/" + operacion, valor("estado") + "/" + valor("estadoOperacion"));
	}

	/** From the menu to the accounts page: the certificate type and its commission, accepted. */
	void cuentas(String tipo) throws Exception {
		paso("comision_s_n", "tipoCert=" + tipo);
		estado("1", "1");
		pagina = kiosco.get(href("aceptar"));
		estado("1", "2");
		paso("pgGlobal", "sig=");
		estado("2", "3");
	}

	/** From the menu to the summary: type, commission, paying account, subtype, product or period. */
	void resumen(String tipo, String cuenta, String[] subtipo, String... resumen) throws Exception {
		cuentas(tipo);
		paso("validar", "cuenta=" + cuenta);
		estado("4", tipo.equals("PS") ? "5" : tipo.equals("RB") ? "6" : tipo.equals("PP") ? "7" : "8");
		paso("subtipo", subtipo);
		estado("5", "" + (tipo.equals("PS") ? 10 : tipo.equals("RB") ? 11 : tipo.equals("PP") ? 12 : 13));
		paso("resumen", resumen);
		estado("6", "15");
	}

	/** The summary and the preview: the certificate's PDF, whose name the page gives. */
	File certificado(String tipo, String cuenta, String[] subtipo, String... resumen) throws Exception {
		resumen(tipo, cuenta, subtipo, resumen);
		paso("vistaprevia");
		estado("7", "16");
		assertTrue(valor("nombrePDF"), valor("nombrePDF").matches(IP + CLIENTE + "\\d{4}" + tipo));
		return TextoPdf.generado(valor("nombrePDF"));
	}

	String href(String id) {
		Matcher m = Pattern.compile("id=\"" + id + "\" href=\"([^\"]*)\"").matcher(pagina);
		assertTrue(id + " no esta en\n" + pagina, m.find());
		return m.group(1).replace("&amp;", "&");
	}

	static String[] campos(String... campos) {
		return campos;
	}
}

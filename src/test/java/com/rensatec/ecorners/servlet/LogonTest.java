/*
 * Tests the logon servlet in two ways. Some requests go through Kiosco to the embedded app and
 * check the page they get back. Others call inicializarUsuario directly on a session context
 * filled by the usuario helper.
 */
package com.rensatec.ecorners.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.dse.base.Context;

import org.junit.Test;

public class LogonTest {

	@Test
	public void logonConTarjetaMuestraLaPaginaDeInicio() throws Exception {
		String pagina = new Kiosco().logon("4555000011112222");
		assertTrue(pagina, pagina.contains("<span id=\"tarjeta\">4555000011112222</span>"));
	}

	@Test
	public void logonSinUsuarioMuestraElError() throws Exception {
		// With no username the servlet shows the access error page instead of logging on.
		String pagina = new Kiosco().get("LogonEcornersServlet?action=index");
		assertTrue(pagina, pagina.contains("Error de acceso") && pagina.contains("No se ha identificado el usuario"));
	}

	@Test
	public void otraAccionVaAlJspDeEseDestino() throws Exception {
		// An action other than index forwards to the page of that name; both targets must render
		// some error page.
		assertTrue(new Kiosco().get("LogonEcornersServlet?action=index.jsp&username=1").contains("Error"));
		assertTrue(new Kiosco().get("LogonEcornersServlet?action=error&username=1").contains("<h1>Error</h1>"));
	}

	@Test
	public void logonConProcesoLlegaAlServletDeOperaciones() throws Exception {
		// With a proceso the logon forwards to the operations servlet, which runs that step. An
		// unknown process name gives an access error that names it, even though no password is
		// sent.
		String pagina = new Kiosco().get("LogonEcornersServlet?username=4555000011112222&password=1234"
				+ "&proceso=operaciones_generales_pr&operacion=posicion_global_op&accion=inicio");
		assertTrue(pagina, pagina.contains("MARIA GOMEZ"));
		pagina = new Kiosco().get("LogonEcornersServlet?username=4555000011112222&proceso=no_existe_pr");
		assertTrue(pagina, pagina.contains("Error de acceso") && pagina.contains("no_existe_pr"));
	}

	@Test
	public void inicializarUsuarioLeeLaTablaDeReferencia() throws Exception {
		LogonEcornersServlet servlet = new LogonEcornersServlet();
		Context contexto = usuario("4555000011112222");
		// The reference table gives the client name and the language fields E and _es.
		assertTrue(servlet.inicializarUsuario(contexto));
		assertEquals("MARIA GOMEZ", contexto.getValueAt("s_cod_nomconta"));
		assertEquals("E", contexto.getValueAt("s_idioma"));
		assertEquals("_es", contexto.getValueAt("s_lit_idioma"));
		// Each rejected card must throw: the first is blocked (state 2) and the second is unknown.
		for (String rechazado : new String[] { "4555000033334444", "9999" }) {
			try {
				servlet.inicializarUsuario(usuario(rechazado));
				fail(rechazado);
			} catch (Exception e) {
				// blocked (state 2) or unknown
			}
		}
		// With validaBD set to no the card is still accepted. The property is cleared in finally
		// so that later tests see the default.
		System.setProperty("LogonHTMLClient.validaBD", "no");
		try {
			assertTrue(servlet.inicializarUsuario(usuario("4555000011112222")));
		} finally {
			System.clearProperty("LogonHTMLClient.validaBD");
		}
	}

	private static Context usuario(String tarjeta) throws Exception {
		Context contexto = (Context) Context.readObject("SesionContext");
		contexto.setValueAt("s_cod_logon", tarjeta);
		contexto.setValueAt("s_password", "1234");
		return contexto;
	}
}

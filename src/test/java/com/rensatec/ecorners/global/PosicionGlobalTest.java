/*
 * Tests the global position and start operations in two ways. Some tests go end to end through
 * Kiosco's embedded web app: log a card on, run one step of operaciones_generales_pr, then look
 * for spans and table cells in the returned HTML. Others build the operation or OM objects
 * directly on a session Context read by name, fill their lists with fila, and call their methods,
 * some through reflection, before checking the lists and values. The Kiosco server and the
 * host.datos property are process-wide, so they are shared by every test here.
 */
package com.rensatec.ecorners.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.operacion.OpGestion;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.rensatec.ecorners.servlet.Kiosco;

import org.junit.Test;

public class PosicionGlobalTest {
	/**
	 * Card that the test host data knows, with a client, products and functions behind it.
	 */
	private static final String TARJETA = "4555000011112222";

	/**
	 * Each call makes a new Kiosco, so it gets its own cookie store and a fresh session, while the
	 * server started by Kiosco is shared.
	 */
	private static String inicio(String tarjeta, String operacion) throws Exception {
		Kiosco k = new Kiosco();
		k.logon(tarjeta);
		return k.paso("operaciones_generales_pr", operacion, "inicio", "");
	}

	@Test
	public void inicioMuestraLosProductosDeLasDosPaginasDelHost() throws Exception {
		// Each expected cell is checked on its own, with the cell as the failure message, so a
		// product missing from either host page is named.
		String pagina = inicio(TARJETA, "posicion_global_op");
		assertTrue(pagina, pagina.contains("<span id=\"cliente\">MARIA GOMEZ</span>"));
		assertTrue(pagina, pagina.contains("<span id=\"estado\">4</span>"));
		for (String producto : new String[] { "<td>0200123456</td>", "<td>0100654321</td>", "<td>4555</td>",
				"<td>9600000777</td>", "<td>8800000888</td>", "<td>1111222233</td>", "<td>5555666677</td>",
				"<td>9999000011</td>", "accion=movimientos&tipo=ctas" })
			assertTrue(producto, pagina.contains(producto));
	}

	@Test
	public void incluirFuncionesLlenaLaListaDeFunciones() throws Exception {
		Kiosco k = new Kiosco();
		k.logon(TARJETA);
		k.paso("operaciones_generales_pr", "posicion_global_op", "inicio", "");
		// Runs in the same session right after inicio, so incluirFunciones works on the products
		// that inicio loaded.
		String pagina = k.paso("operaciones_generales_pr", "posicion_global_op", "incluirFunciones", "");
		// Only the text from the list's id onward is searched, so function codes printed earlier
		// on the page cannot satisfy the check; if the id is missing, indexOf gives -1 and
		// substring throws.
		String funciones = pagina.substring(pagina.indexOf("id=\"s_lista_funciones\""));
		assertTrue(pagina, funciones.contains("<td>FN20</td>") && funciones.contains("<td>FN70</td>"));
	}

	@Test
	public void inicioOpHaceSuPropioInicio() throws Exception {
		// inicio_op loads the client and the products by itself, without a posicion_global_op step
		// first.
		String pagina = inicio(TARJETA, "inicio_op");
		assertTrue(pagina, pagina.contains("MARIA GOMEZ") && pagina.contains("<td>0200123456</td>"));
	}

	@Test
	public void tarjetaQueElHostNoConoceMuestraElError() throws Exception {
		// An unknown card does not fail the request; the page shows estado ERROR and names
		// obtenerUsuarioInterno.
		String pagina = inicio("4555999988887777", "posicion_global_op");
		assertTrue(pagina, pagina.contains("<span id=\"estado\">ERROR</span>") && pagina.contains("obtenerUsuarioInterno"));
	}

	@Test
	public void tarjetaGenericaMuestraSuEstado() throws Exception {
		// Each generic card shows its own state code, and the usuario shown is the last six digits
		// of the card: 4912888888812345 gives 812345 and 4912999999123456 gives 123456.
		String pagina = inicio("4912888888812345", "posicion_global_op");
		assertTrue(pagina, pagina.contains("<span id=\"estado\">98</span>") && pagina.contains("<span id=\"usuario\">812345</span>"));
		pagina = inicio("4912999999123456", "inicio_op");
		assertTrue(pagina, pagina.contains("<span id=\"estado\">99</span>") && pagina.contains("<span id=\"usuario\">123456</span>"));
	}

	/** An OM of products in a session context, as creaOM builds it. */
	private static OMProductosPersonales om() throws Exception {
		return new OMProductosPersonales("productos_personales_om", (Context) Context.readObject("SesionContext"));
	}

	/**
	 * Builds one empty element of the list's element type from getElementSubTag, then sets
	 * name/value pairs from campos (even index name, odd index value) and appends it. An odd count
	 * of campos throws. The row is returned so the caller can read it after the code under test
	 * changes it.
	 */
	private static KeyedCollection fila(IndexedCollection lista, String... campos) throws Exception {
		KeyedCollection kc = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(lista.getElementSubTag());
		for (int i = 0; i < campos.length; i += 2)
			kc.setValueAt(campos[i], campos[i + 1]);
		lista.addElement(kc);
		return kc;
	}

	@Test
	public void productosPersonalesPideLaPrimeraPaginaCadaVez() throws Exception {
		// Set here because this test never starts Kiosco, which sets the property otherwise; the
		// OM reads its host answers from that folder.
		System.setProperty("host.datos", "src/test/resources/host");
		OMProductosPersonales om = om();
		om.setValueAt("Entrada.BCODACCC", "00123456");
		// The list is fetched once and then watched across both runs. An equal size after the
		// second execute means each run starts again from the first page rather than adding to
		// what the first run left.
		IndexedCollection cuentas = (IndexedCollection) om.getElementAt("SalidaCuentas.ListaCuentas");
		om.execute();
		int primera = cuentas.size();
		om.execute();
		assertEquals(primera, cuentas.size());
	}

	@Test
	public void kioscoNoHabilitadoNoEntra() throws Exception {
		// A session built without the logon servlet and with an IP that is not enabled as a kiosk;
		// inicio must stop with estado ELOGON and an HTML-encoded message.
		Context sesion = (Context) Context.readObject("SesionContext");
		sesion.setValueAt("s_IdClienteExt", TARJETA);
		sesion.setValueAt("s_ip", "10.9.8.7");
		OPIndex op = new OPIndex("posicion_global_op", sesion);
		op.inicio();
		assertEquals("ELOGON", op.getEstado());
		assertTrue(op.getValueAt("Error").toString().contains("no est&aacute; habilitado"));
	}

	/** Pension rows of an earlier start do not survive one that loads no products (generic card). */
	@Test
	public void inicioVaciaLasPensiones() throws Exception {
		// The same check runs for both operations, each with a fresh session and the generic card,
		// whose start loads no products.
		for (String operacion : new String[] { "posicion_global_op", "inicio_op" }) {
			Context sesion = (Context) Context.readObject("SesionContext");
			sesion.setValueAt("s_IdClienteExt", "4912888888812345");
			OpGestion op = operacion.equals("inicio_op") ? new OPInicio(operacion, sesion) : new OPIndex(operacion, sesion);
			IndexedCollection pensiones = (IndexedCollection) op.getElementAt("s_salida_pensiones.s_lista_pensiones");
			// This row stands in for pensions left by an earlier start; inicio must empty the
			// list, not keep it.
			fila(pensiones, "s_clave_asuntop", "00130200001111222233");
			// Reflection lets one line call inicio on either class through the OpGestion variable.
			op.getClass().getMethod("inicio").invoke(op);
			assertEquals(operacion, 0, pensiones.size());
		}
	}

	@Test
	public void moverDatosAgrupaPorAsuntoYReescribeElDigitoDeControl() throws Exception {
		// Three rows share one asunto with XX in place of its check digits, with a card row
		// between them. The expected result is that the first two rows merge into one account: XX
		// is replaced by the first row's function 45, giving 00130100451234567890 and DControl 45,
		// and Permiso is the concatenation 45FN70. The FN20 row comes after the card row and
		// becomes a second account, so grouping follows row order. The page list is emptied and
		// s_Datos_ok is set to OK.
		OMProductosPersonales om = om();
		IndexedCollection pag = (IndexedCollection) om.getElementAt("SalidaPag.ListaSalida");
		fila(pag, "BIASUNTO", "00130100XX1234567890", "BCODFORM", "AH", "BCODFUNC", "45");
		fila(pag, "BIASUNTO", "00130100XX1234567890", "BCODFORM", "AH", "BCODFUNC", "FN70");
		fila(pag, "BIASUNTO", "4555000011112222", "BCODFORM", "TC", "BCODFUNC", "FN40");
		fila(pag, "BIASUNTO", "00130100XX1234567890", "BCODFORM", "AH", "BCODFUNC", "FN20");
		om.moverDatos();
		IndexedCollection cuentas = (IndexedCollection) om.getElementAt("SalidaCuentas.ListaCuentas");
		assertEquals(2, cuentas.size());
		KeyedCollection primera = (KeyedCollection) cuentas.getElementAt(0);
		assertEquals("00130100451234567890", primera.getValueAt("ClaveAsunto"));
		assertEquals("45", primera.getValueAt("DControl"));
		assertEquals("45FN70", primera.getValueAt("Permiso"));
		assertEquals("FN20", ((KeyedCollection) cuentas.getElementAt(1)).getValueAt("Permiso"));
		assertEquals(1, ((IndexedCollection) om.getElementAt("SalidaTarjetas.ListaTarjetas")).size());
		assertEquals(0, pag.size());
		assertEquals("OK", om.getValueAt("s_Datos_ok"));
	}

	@Test
	public void cruzarMarcaLosAsuntosConocidosYAnadeLosNuevos() throws Exception {
		OMProductosPersonales om = om();
		IndexedCollection salida = (IndexedCollection) om.getElementAt("Salida.ListaSalida");
		// Salida holds one account and one card. Each product list already has one of them, and
		// the other must be added as a new row.
		fila(salida, "BIASUNTO", "00130100001234567890", "BCODFORM", "AH");
		fila(salida, "BIASUNTO", "4555000011112222", "BCODFORM", "TC");
		// Each case gives the list path, the expected Permiso of the row already there, and the
		// expected Permiso of the added row.
		String[][] casos = { { "SalidaCuentas.ListaCuentas", "FN20-FN70", "FN70" },
				{ "SalidaFondos.ListaFondos", "FN20-FN70", "FN70" }, { "SalidaTarjetas.ListaTarjetas", "FN40-FN60", "FN40" },
				{ "SalidaCupo.ListaCupo", "FN91-FN94", "FN91" } };
		for (String[] caso : casos) {
			IndexedCollection lista = (IndexedCollection) om.getElementAt(caso[0]);
			// Card and quota lists are keyed by card number, account and fund lists by account
			// key.
			boolean tarjetas = caso[0].contains("Tarjetas") || caso[0].contains("Cupo");
			KeyedCollection conocido = fila(lista, "ClaveAsunto", tarjetas ? "4555000011112222" : "00130100001234567890");
			if (tarjetas)
				om.getClass().getMethod(caso[0].contains("Cupo") ? "cruzarCupo" : "cruzarTarjetas").invoke(om);
			else
				om.getClass().getMethod(caso[0].contains("Fondos") ? "cruzarFondos" : "cruzarCuentas").invoke(om);
			assertEquals(caso[0], caso[1], conocido.getValueAt("Permiso"));
			KeyedCollection nuevo = (KeyedCollection) lista.getElementAt(1);
			assertEquals(caso[0], caso[2], nuevo.getValueAt("Permiso"));
			// The added row's first four characters go to PAN1 or Banco: in account lists the new
			// row is the card 4555000011112222, so Banco is 4555; in card lists it is the account,
			// so PAN1 is 0013.
			assertEquals(caso[0], tarjetas ? "0013" : "4555", nuevo.getValueAt(tarjetas ? "PAN1" : "Banco"));
		}
	}

	@Test
	public void manejarExcepcionSoloMarcaErrorEnLosNivelesDelHost() throws Exception {
		// At level 1 the cause is wrapped with its message and the state is left null. At level 4
		// an exception of this type comes back as the same object. At level 2 the state becomes
		// ERROR and the message is stored under mensaje.
		OpGestion op = new OPIndex("posicion_global_op", (Context) Context.readObject("SesionContext"));
		Exception causa = new Exception("sin servicio");
		BbvaARQException barq = op.ManejarExcepcion(1, "", "", "", causa, "", op, "", "");
		assertEquals("sin servicio", barq.getMessage());
		assertSame(causa, barq.getCause());
		assertNull(op.getEstado());
		assertSame(barq, op.ManejarExcepcion(4, "", "", "", barq, "", op, "", ""));
		op.ManejarExcepcion(2, "", "", "", causa, "", op, "", "");
		assertEquals("ERROR", op.getEstado());
		assertEquals("sin servicio", op.getValueAt("mensaje"));
	}
}

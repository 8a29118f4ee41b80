/*
 * Checks each PDF generator by calling it with values that can be told apart, then finding those
 * values in the text of the file it wrote. The static generarCertificado methods take a file name
 * first. generado maps that name to the written PDF, and contiene fails when a value is missing.
 * filas builds the row arrays, and invocar calls, through reflection, the methods with too many
 * parameters to write out. ICA and Presentacion_Personal run in a second JVM started in
 * imagenes/standalone, with this class's main as ICA's entry point. Tests that hide a folder or a
 * template restore it in a finally block.
 */
package com.soldanor.ecorners.pdf;

import static com.soldanor.ecorners.pdf.TextoPdf.contiene;
import static com.soldanor.ecorners.pdf.TextoPdf.generado;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soldanor.ecorners.certificados.ComprobantesPensiones;
import com.soldanor.ecorners.propiedades.LectorPropiedades;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;

import org.junit.Test;

/**
 * Each certificate generator writes RUTA_PDF + name + ".pdf" (target/ecorners/pdf) holding the
 * values it was given. Values have no spaces, as justified text may stretch them.
 */
public class CertificadosPdfTest {

	/** n values prefijo + i + "z", i from 0. */
	private static String[] filas(String prefijo, int n) {
		// For example filas("ca", 3) gives ca0z, ca1z and ca2z; the trailing z keeps ca1z from
		// matching inside ca17z, so a missing row cannot pass on the strength of a longer one.
		String[] filas = new String[n];
		for (int i = 0; i < n; i++)
			filas[i] = prefijo + i + "z";
		return filas;
	}

	/** Calls the static method named nombre of clase that takes as many Strings as valores. */
	private static boolean invocar(Class clase, String nombre, String[] valores) throws Exception {
		// getMethod needs the exact parameter list, here n times String; the method must be
		// public, and the null target works only for a static one.
		Class[] tipos = new Class[valores.length];
		Arrays.fill(tipos, String.class);
		Method m = clase.getMethod(nombre, tipos);
		// The cast hands the array over as the argument list; the result is unboxed, so a method
		// not returning Boolean fails the cast.
		return ((Boolean) m.invoke(null, (Object[]) valores)).booleanValue();
	}

	@Test
	public void formatosCertificadosPdfEscribeSusCuatroFormatos() throws Exception {
		// The format PDFs carry the template's field names, not values.
		FormatosCertificadosPDF.main(new String[0]);
		contiene(generado("CertificadoPazySalvo"), "Salida.NOMBRE", "Salida.ANOEXP");
		contiene(generado("ReferenciaBancaria"), "Salida.DIRIGIDOA", "Salida.FECHASOLICITUD");
		contiene(generado("Desprendibles_Pensionados"), "Salida.REFERENCIA", "Salida.TOTAL-DEVENGADO", "DESCRIPCION");
		contiene(generado("Retefuente"), "Salida.RETENEDOR", "Salida.CIUDAD-RETEN", "COLUMN-1", "oficina");
	}

	@Test
	public void pazYSalvo() throws Exception {
		// Every argument has to come back in the text; a true result alone does not pass.
		assertTrue(CertificadoPazySalvo.generarCertificado("test_pazysalvo", "AnaRuiz", "CC", "79123456",
				"Tunja", "TarjetaCredito", "45671234", "Medellin", "15", "Marzo", "2024"));
		contiene(generado("test_pazysalvo"), "AnaRuiz", "CC", "79123456", "Tunja", "TarjetaCredito", "45671234",
				"Medellin", "15", "Marzo", "2024");
	}

	@Test
	public void referenciaBancaria() throws Exception {
		assertTrue(ReferenciaBancaria.generarCertificado("test_referencia", "ADUANA", "AnaRuiz", "CC", "79123456",
				"2010-01-05", "AHORROS", "0013-0456", "2024-03-15"));
		contiene(generado("test_referencia"), "ADUANA", "AnaRuiz", "79123456", "2010-01-05", "AHORROS", "0013-0456",
				"2024-03-15");
	}

	@Test
	public void desprendiblePensionados() throws Exception {
		// Only slots 0 and 19 are filled; the other 48 stay null and the generator must still
		// succeed.
		String[] descripcion = new String[50];
		String[] valor = new String[50];
		descripcion[0] = "MESADA";
		valor[0] = "1500000";
		descripcion[19] = "SALUD";
		valor[19] = "60000";
		assertTrue(Desprendibles_Pensionados.generarCertificado("test_desprendible", "REF77", "AnaRuiz", "CC",
				"79123456", "LuisRuiz", "TI", "1012345", "0073", "Chapinero", "CAJANAL", "0013007300123",
				"202403", "60000", "1440000", "1500000", descripcion, valor));
		contiene(generado("test_desprendible"), "REF77", "AnaRuiz", "79123456", "LuisRuiz", "1012345", "Chapinero",
				"CAJANAL", "0013007300123", "202403", "1440000", "MESADA", "SALUD", "60000");
	}

	@Test
	public void retefuente() throws Exception {
		// Row arrays of 10, 7, 18 and 18 values; only some rows are looked for, up to ca12z here
		// and ca13z in the 2013 version.
		assertTrue(Retefuente.generarCertificado("test_retefuente", "BancoX", "NIT860", "Calle1", "2023",
				filas("nom", 10), filas("id", 7), "Cali", filas("ca", 18), filas("cb", 18), "Pasto", "2024-01-31",
				"2024-02-01", "OFI73"));
		contiene(generado("test_retefuente"), "BancoX", "NIT860", "Calle1", "2023", "nom0z", "id0z", "Cali", "ca0z",
				"ca12z", "cb12z", "Pasto", "2024-01-31", "2024-02-01", "OFI73");
	}

	@Test
	public void retefuente2011() throws Exception {
		assertTrue(Retefuente_2011.generarCertificado("test_retefuente2011", "BancoX", "NIT860", "Calle1", "2010",
				filas("nom", 10), filas("id", 7), "Cali", filas("ca", 18), filas("cb", 18), "Pasto", "2011-01-31",
				"2011-02-01", "OFI73"));
		contiene(generado("test_retefuente2011"), "BancoX", "NIT860", "Calle1", "2010", "nom0z", "id0z", "Cali",
				"ca0z", "ca12z", "cb12z", "Pasto", "2011-01-31", "2011-02-01", "OFI73");
	}

	@Test
	public void retefuente2013() throws Exception {
		assertTrue(Retefuente_2013.generarCertificado("test_retefuente2013", "BancoX", "NIT860", "Calle1", "2013",
				filas("nom", 10), filas("id", 7), "Cali", filas("ca", 18), filas("cb", 18), "Pasto", "2014-01-31",
				"2014-02-01", "OFI73"));
		contiene(generado("test_retefuente2013"), "BancoX", "NIT860", "Calle1", "2013", "nom0z", "id0z", "Cali",
				"ca0z", "ca13z", "cb13z", "Pasto", "2014-01-31", "2014-02-01", "OFI73");
	}

	@Test
	public void afc() throws Exception {
		assertTrue(AFC.generarCertificado("test_afc", "2023", filas("nom", 10), filas("id", 7), "0013-0456",
				filas("ca", 18), filas("cb", 18), "900000", "Cali", "Calle1", "AhorroAFC", "OFI73"));
		contiene(generado("test_afc"), "2023", "nom0z", "id0z", "0013-0456", "ca0z", "ca10z", "cb0z", "cb10z",
				"900000", "Cali", "Calle1", "AhorroAFC", "OFI73");
	}

	@Test
	public void hipotecarioCartera() throws Exception {
		assertTrue(Hipotecario_cartera.generarCertificado("test_hipotecario", "NIT860", "2023", filas("nom", 10),
				filas("tid", 10), filas("id", 10), filas("dv", 10), "00130456789", "90000000", "2015-06-30",
				"UVR", filas("ca", 18), filas("cb", 18), "Cali", "Calle1"));
		// Four arrays of ten; nom and id are checked only up to their seventh entry.
		contiene(generado("test_hipotecario"), "nom0z", "nom6z", "tid0z", "id6z", "dv0z", "00130456789", "90000000",
				"2015-06-30", "UVR", "ca0z", "cb1z", "Cali", "Calle1");
	}

	@Test
	public void retencionGmf() throws Exception {
		assertTrue(Certificado_Retencion_GMF.generarCertificado("test_retgmf", "BancoX", filas("ca", 18),
				filas("cb", 18), "NIT860", "Calle1", "2023", filas("nom", 10), filas("id", 7), "Cali", "2024-01-31",
				"2024-02-01", "Pasto", "12000"));
		contiene(generado("test_retgmf"), "BancoX", "ca0z", "ca11z", "cb11z", "NIT860", "Calle1", "2023", "nom0z",
				"id0z", "Cali", "2024-01-31", "2024-02-01", "Pasto", "12000");
	}

	@Test
	public void retencionGmf2011() throws Exception {
		assertTrue(Certificado_Retencion_GMF_2011.generarCertificado("test_retgmf2011", "BancoX", filas("ca", 18),
				filas("cb", 18), "NIT860", "Calle1", "2010", filas("nom", 10), filas("id", 7), "Cali", "2011-01-31",
				"2011-02-01", "Pasto", "12000"));
		contiene(generado("test_retgmf2011"), "BancoX", "ca0z", "ca11z", "cb11z", "NIT860", "Calle1", "2010",
				"nom0z", "id0z", "Cali", "2011-01-31", "2011-02-01", "Pasto", "12000");
	}

	@Test
	public void saldosLlenaLaPlantillaF004() throws Exception {
		assertTrue(Certificado_Saldos.generarCertificado("test_saldos", filas("ca", 18), filas("cb", 18), "2023",
				filas("nom", 10), filas("id", 7), "2023", "Cali", "Calle1", "Pasto"));
		// All 18 rows of both columns are checked here, while the 2011 version is checked only up
		// to ca8z.
		contiene(generado("test_saldos"), "ca0z", "ca17z", "cb17z", "2023", "nom0z", "id0z", "Cali");
	}

	@Test
	public void saldos2011() throws Exception {
		assertTrue(Certificado_Saldos_2011.generarCertificado("test_saldos2011", filas("ca", 18), filas("cb", 18),
				"2010", filas("nom", 10), filas("id", 7), "2010", "Cali", "Calle1", "Pasto"));
		contiene(generado("test_saldos2011"), "ca0z", "ca8z", "cb8z", "2010", "nom0z", "id0z", "Cali", "Calle1");
	}

	@Test
	public void saldosEIntereses() throws Exception {
		assertTrue(Saldos_e_Intereses.generarCertificado("test_saldoseintereses", filas("ca", 18), filas("cb", 18),
				filas("nom", 10), filas("id", 7), "2023", "Cali", "Calle1", "BancoX", "OFI73"));
		contiene(generado("test_saldoseintereses"), "ca0z", "ca1z", "cb1z", "nom0z", "id0z", "2023", "Cali",
				"BancoX", "OFI73");
	}

	@Test
	public void iva() throws Exception {
		// Twenty single values, each passed and each looked for.
		String[] v = filas("iva", 20);
		assertTrue(IVA.generarCertificado("test_iva", v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
				v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19]));
		contiene(generado("test_iva"), v);
	}

	@Test
	public void gmf() throws Exception {
		// 38 string arguments: slot 0 is replaced by the file name and the other 37 are looked
		// for; that many parameters is why invocar is used.
		String[] v = filas("gmf", 38);
		v[0] = "test_gmf";
		assertTrue(invocar(GMF.class, "generarCertificado", v));
		contiene(generado("test_gmf"), Arrays.copyOfRange(v, 1, 38));
	}

	@Test
	public void retencionRenta() throws Exception {
		// Takes only the file name, so the text checked is fixed.
		assertTrue(Certificado_Retencion_Renta.generarCertificado("test_renta"));
		contiene(generado("test_renta"), "AGENTE RETENEDOR");
	}

	@Test
	public void leasingLlenaLasPlantillasCerlfYCerln() throws Exception {
		String[] tipos = { "CERLF", "CERLN" };
		for (int i = 0; i < tipos.length; i++) {
			// The first argument picks the template, CERLF or CERLN, and each writes its own file.
			assertTrue(Certificado_Leasing.generarCertificado(tipos[i], "test_leasing" + tipos[i], "NIT860", "2022",
					filas("nom", 10), filas("tid", 10), filas("id", 10), filas("dv", 10), "C-5544", "90000000",
					"2015-06-30", "UVR", filas("ca", 18), filas("cb", 18), "AnaRuiz", "Cali"));
			contiene(generado("test_leasing" + tipos[i]), "2022", "nom0z", "nom9z", "tid9z", "id9z", "dv9z", "C-5544",
					"90000000", "2015-06-30", "ca0z", "ca17z", "cb17z", "AnaRuiz", "Cali");
		}
	}

	/** The templates a bean of llenar may name, with ANO, BIMESTRE and NOMBRE from the setters. */
	@Test
	public void beanDeLlenarLlenaSusPlantillas() throws Exception {
		// Each bean fills the template certificado_ plus its type plus .pdf.
		String[] tipos = { "F001", "CERLE", "CERLF", "CERLN", "F004", "F004_2011" };
		for (int i = 0; i < tipos.length; i++) {
			CertificadoBeanEcorner bean = new CertificadoBeanEcorner(tipos[i]);
			bean.setAno("2031");
			bean.setBimestre("bim6");
			bean.setNombre("pdf" + tipos[i]);
			// BIMESTRE is also given through addInf, yet setBimestre must win and bimHost never
			// appears.
			bean.addInf("BIMESTRE", "bimHost");
			// Padded with spaces; AnaRuiz must still be found.
			bean.addInf("NOMBRES", " AnaRuiz ");
			bean.addInf("COLUMN-118", "ca18z");
			bean.addInf("ID10", "id10z");
			bean.addInf("CIURTO214", "Leticia");
			bean.addInf("RENNV6L14", "rn14z");
			bean.addInf("FEPRE12", "2023-12-31");
			bean.addInf("DIGIDEN", "7");
			File pdf = generado("test_bean" + tipos[i]);
			bean.getCertificacion("certificado_" + tipos[i] + ".pdf", pdf.getPath());
			contiene(pdf, "2031", "pdf" + tipos[i], "AnaRuiz", "ca18z", "id10z", "Leticia", "rn14z", "2023-12-31");
			// F004 is also filled by Certificado_Saldos, which gives setBimestre no bimestre.
			String texto = TextoPdf.leer(pdf);
			assertEquals(!tipos[i].equals("F004"), texto.indexOf("bim6") >= 0);
			assertFalse(texto.indexOf("bimHost") >= 0);
		}
	}

	@Test
	public void comprobantesPensionLlenaSuPlantilla() throws Exception {
		ComprobantesPensiones comprobante = new ComprobantesPensiones("202403");
		comprobante.addInf("REFERENCIA", "REF77");
		comprobante.addInf("NOMBRE-CLIENTE", "AnaRuiz");
		comprobante.addInf("NETO-PAGADO", "1,440,000.00");
		comprobante.addInf("DESCRIPCION-20", "SALUD");
		comprobante.addInf("VALOR-20", "60,000.00");
		File pdf = generado("test_comprobante");
		final OutputStream archivo = new FileOutputStream(pdf);
		// An adapter passes each byte to the file, and close closes the file so the PDF is
		// complete before contiene reads it. isReady and setWriteListener are abstract in
		// ServletOutputStream since Servlet 3.1, so they must be given.
		comprobante.getCertificacion(new ServletOutputStream() {
			public void write(int b) throws IOException {
				archivo.write(b);
			}

			public void close() throws IOException {
				archivo.close();
			}

			public boolean isReady() {
				return true;
			}

			public void setWriteListener(WriteListener l) {
			}
		});
		contiene(pdf, "REF77", "AnaRuiz", "1,440,000.00", "SALUD", "60,000.00");
	}

	@Test
	public void sinCarpetaDeImagenesDevuelveFalse() {
		File imagenes = new File(LectorPropiedades.cargarPropiedad("RUTA_IMAGENES"));
		File oculta = new File(imagenes.getParentFile(), "imagenes_oculta");
		// The images folder is renamed away so the logo cannot be read; the finally renames it
		// back and fails if it cannot, since later tests need it.
		assertTrue(imagenes.renameTo(oculta));
		try {
			// A missing image gives false rather than an exception.
			assertFalse(ReferenciaBancaria.generarCertificado("test_sinimagenes", "ADUANA", "AnaRuiz", "CC", "1",
					"2010-01-05", "AHORROS", "2", "2024-03-15"));
			// the logo is read right after open: the empty document is not closed, the call still gives false
			assertFalse(Retefuente_2013.generarCertificado("test_sinimagenes2013", "BancoX", "NIT860", "Calle1", "2013",
					filas("nom", 10), filas("id", 7), "Cali", filas("ca", 18), filas("cb", 18), "Pasto", "2014-01-31",
					"2014-02-01", "OFI73"));
		} finally {
			assertTrue(oculta.renameTo(imagenes));
		}
	}

	// ICA and Presentacion_Personal read their image from the working directory (Presentacion_Personal
	// writes its PDF there too): they run in a JVM started in imagenes/standalone.

	private static File standalone() {
		return new File(LectorPropiedades.cargarPropiedad("RUTA_IMAGENES"), "standalone");
	}

	private static int ejecutarEnStandalone(String clase, String[] args) throws Exception {
		List<String> cmd = new ArrayList<String>();
		// Uses the same java binary and class path as this JVM. The child runs in standalone and
		// shares this console, and its exit code is returned.
		cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		cmd.add(clase);
		cmd.addAll(Arrays.asList(args));
		return new ProcessBuilder(cmd).directory(standalone()).inheritIO().start().waitFor();
	}

	/** Run in the forked JVM: ICA.generarCertificado with the 38 arguments; exit 0 if it gave true. */
	public static void main(String[] args) throws Exception {
		// Exits 1 when the generator gives false; an uncaught exception also ends the JVM with a
		// non-zero code.
		System.exit(invocar(ICA.class, "generarCertificado", args) ? 0 : 1);
	}

	@Test
	public void icaEnSuCarpeta() throws Exception {
		String[] v = filas("ica", 38);
		File pdf = generado("test_ica");
		// An absolute path, because the child resolves relative names against standalone.
		v[0] = pdf.getAbsolutePath();
		try {
			// The child enters this class's main, so ICA runs with standalone as its working
			// directory.
			assertEquals(0, ejecutarEnStandalone(CertificadosPdfTest.class.getName(), v));
			contiene(pdf, Arrays.copyOfRange(v, 1, 38));
		} finally {
			pdf.delete();
		}
	}

	@Test
	public void presentacionPersonalEnSuCarpeta() throws Exception {
		// Presentacion_Personal writes this fixed name into its working directory; the finally
		// removes it whatever the outcome.
		File pdf = new File(standalone(), "Presentacion Personal.pdf");
		try {
			assertEquals(0, ejecutarEnStandalone(Presentacion_Personal.class.getName(), new String[0]));
			contiene(pdf, "PEDRO LUIS RAMIREZ", "MINISTERIO DE DEFENSA NACIONAL");
		} finally {
			pdf.delete();
		}
	}
}

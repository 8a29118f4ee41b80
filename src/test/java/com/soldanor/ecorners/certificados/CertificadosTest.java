/*
 * Runs one end-to-end certificate flow for each row of casos. Each run makes a new Cajero, which
 * walks the servlets from the certificates menu to the preview with the row's type, subtype fields
 * and summary fields, paying with AHORROS. It then reads the text of the generated PDF with
 * TextoPdf and requires every expected string to be in it.
 */
package com.soldanor.ecorners.certificados;

import static com.soldanor.ecorners.certificados.Cajero.AHORROS;
import static com.soldanor.ecorners.certificados.Cajero.campos;
import static org.junit.Assert.assertTrue;

import com.soldanor.ecorners.pdf.TextoPdf;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * Every certificate the kiosk prints, through the servlets: the demo client chooses it, accepts
 * the commission, pays with the savings account, chooses the subtype and the product or period,
 * and gets a PDF that holds the host's data (src/test/resources/host).
 */
@RunWith(Parameterized.class)
public class CertificadosTest {
	/**
	 * Taken from the clock, so the CR rows ask for this year or the one before. Rows with a fixed
	 * 2010 or 2011 select the older forms.
	 */
	private static final int ANIO = Calendar.getInstance().get(Calendar.YEAR);
	/**
	 * Product values in the form the page offers them: form code, full key and number, joined by
	 * $.
	 */
	private static final String PRESTAMO = "numSubpro=HI$00130100009600000777$9600000777";
	private static final String LEASING = "numSubpro=LE$00130200005555666677$5555666677";
	/** What every tax certificate shows of the host's answer; the older and later forms differ in their own text. */
	private static final String[] RENTA = { "MARIAGOMEZ", "A1X", "B1X" };

	@Parameters(name = "{0}")
	public static Collection<Object[]> casos() {
		// Each row gives the display name, the certificate type, the subtype fields, the summary
		// fields and the texts the PDF must contain. PP's period is typed; every other value must
		// be one the page offers.
		return Arrays.asList(new Object[][] {
				{ "PS consumo", "PS", campos("tipop=1"), campos(PRESTAMO), campos("MARIAGOMEZ", "52123456", "CONSUMO", "PR9600000777") },
				{ "PS hipotecario", "PS", campos("tipop=2"), campos(PRESTAMO), campos("HIPOTECARIO", "PR9600000777") },
				{ "PS tarjeta", "PS", campos("tipop=3"), campos("numSubpro=TC$4555000011112222$11112222"), campos("TARJETA", "PR4555") },
				{ "RB AH", "RB", campos("tipop=AH"), campos("numSubpro=" + AHORROS), campos("MARIAGOMEZ", "AHORROS", "NP0200123456") },
				{ "RB CC", "RB", campos("tipop=CC"), campos("numSubpro=CC$00130100000100654321$0100654321"), campos("CORRIENTE", "NP0100654321") },
				{ "RB CD", "RB", campos("tipop=CD"), campos("numSubpro=CD$00130300000300444444$0300444444"), campos("CDT", "NP0300444444") },
				{ "RB FN", "RB", campos("tipop=FN"), campos("numSubpro=FN$00130100008800000888$8800000888"), campos("FONDO", "NP8800000888") },
				{ "PP", "PP", campos("CuentaDestino=" + AHORROS, "PeriodoDestino=202411"), campos("ref=PEN2024110731"),
						campos("PEN2024110731", "MARIAGOMEZ", "COLPENSIONES", "202411", "MESADA", "1500000") },
				{ "CR F003 2010", "CR", campos("tipop=F003"), campos("anio=2010"), renta("RETENEDORX", "NIT860X", "Firma Autografa") },
				{ "CR F003", "CR", campos("tipop=F003"), campos("anio=" + (ANIO - 1)), renta("RETENEDORX", "NIT860X", "(Art. 390 E.T)") },
				{ "CR F005 2010", "CR", campos("tipop=F005"), campos("anio=2010"), renta("RETENEDORX", "ENTIDAD FINANCIERA MODELO") },
				{ "CR F005", "CR", campos("tipop=F005"), campos("anio=" + (ANIO - 1)), renta("RETENEDORX", "BANCO EJEMPLO COLOMBIA") },
				{ "CR F004 2011", "CR", campos("tipop=F004"), campos("anio=2011"), renta("FORMA 2390509") },
				{ "CR F004", "CR", campos("tipop=F004"), campos("anio=" + (ANIO - 1)), renta("Certificado F004") },
				{ "CR F007", "CR", campos("tipop=F007"), campos("anio=" + (ANIO - 1)), renta("NOMBANCOX") },
				{ "CR F002", "CR", campos("tipop=F002"), campos("anio=" + (ANIO - 1), "periodos=6"), campos("NOMBRESX", "CIURTO11X", "RENNV1L2X") },
				{ "CR CAFC", "CR", campos("tipop=CAFC"), campos("anio=" + (ANIO - 1), "numSubpro=" + AHORROS), renta("0200123456") },
				{ "CR HIPO", "CR", campos("tipop=HIPO"), campos("anio=" + (ANIO - 1), PRESTAMO), renta("CONTRATOX") },
				{ "CR CERLF", "CR", campos("tipop=CERLF"), campos("anio=" + (ANIO - 1), LEASING), renta("CONTRATOX") },
				{ "CR CERLN", "CR", campos("tipop=CERLN"), campos("anio=" + (ANIO - 1), LEASING), renta("CONTRATOX") },
				{ "CR F001", "CR", campos("tipop=F001"), campos("anio=" + ANIO, "periodos=6"), renta("" + ANIO, "CIURTO21X") },
				{ "CR CERLE", "CR", campos("tipop=CERLE"), campos("anio=" + (ANIO - 1), LEASING), renta("CONTRATOX", "2025-01-12") } });
	}

	/**
	 * Returns the three RENTA strings followed by mas; renta("CONTRATOX") has four entries, with
	 * CONTRATOX last.
	 */
	private static String[] renta(String... mas) {
		String[] todos = Arrays.copyOf(RENTA, RENTA.length + mas.length);
		System.arraycopy(mas, 0, todos, RENTA.length, mas.length);
		return todos;
	}

	private final String tipo;
	/**
	 * The display name is used only in the test's title through {0}, so it is not stored.
	 */
	private final String[] subtipo, resumen, textos;

	public CertificadosTest(String nombre, String tipo, String[] subtipo, String[] resumen, String[] textos) {
		this.tipo = tipo;
		this.subtipo = subtipo;
		this.resumen = resumen;
		this.textos = textos;
	}

	@Test
	public void elPdfLlevaLosDatosDelHost() throws Exception {
		// Every case pays with the same savings account.
		File pdf = new Cajero().certificado(tipo, AHORROS, subtipo, resumen);
		String texto = TextoPdf.leer(pdf);
		// The whole PDF text is the failure message, so a missing string can be found by reading
		// the message.
		for (String t : textos)
			assertTrue(t + " no esta en\n" + texto, texto.contains(t));
		// the pay slip's concepts in the description column, left of their amounts
		assertTrue(texto, !tipo.equals("PP") || texto.indexOf("MESADA") < texto.indexOf("1500000"));
	}
}

package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.soldanor.ecorners.logs.Log;
import com.soldanor.ecorners.propiedades.LectorPropiedades;

/**
 * Esta clase permite la creacion de un certificado para la aplicacion de ecorner, en donde se esta utilizando una 
 * plantilla de un certificado ya estandarizada, las variables a llamar en la plantilla se denomina por cada uno de los datos que se especifican
 * nombre, identificacion
 * Y lo COLUMN-1 y COLUMN-2 son las 2 columnas de datos de una tabla.
 * @see CertificadoBeanEcorner
 */
public class Certificado_Leasing {
	
	/**
	 * Has no state, and generarCertificado is static.
	 */
	public Certificado_Leasing(){
		
	}

	public static void main(String[] args) {
	}

	/**
	 * Funcion en donde se llena el objeto certificacion tomando los datos
	 * necesarios para el llenado de la plantilla.
	 * 
	 * @return Boolean indicando si se creo bien el certificado.
	 */
	public static boolean generarCertificado(String tipo_certi,
			String nombreArchivo, String nitRetenedor, String anoGrabable,
			String[] NOMBRE1, String[] tipoId1, String[] id1,
			String[] digitoChequeo1, String numCredito, String montoInicial,
			String fechaDesembolso, String modalidad, String[] column1,
			String[] column2, String NOMBRES, String ciudad) {
		try {
			// The template name comes from the certificate type. For example, tipo_certi "X" gives
			// "certificado_X.pdf".
			final String nomPlantilla = new StringBuffer("certificado_").append(tipo_certi).append(".pdf").toString();
			final String rutaMiniatura = new StringBuffer(String.valueOf(LectorPropiedades.cargarPropiedad("RUTA_PDF"))).append(nombreArchivo).append(".pdf").toString();

			final CertificadoBeanEcorner certBean = new CertificadoBeanEcorner(
					tipo_certi);

			certBean.setAno(anoGrabable);
			certBean.addInf("ANO-GRAVABLE", anoGrabable);
			String dato1 = "";
			String dato2 = "";
			String dato3 = "";
			String dato4 = "";
			// With a length of 3, NOMBRE1 to NOMBRE3 are filled. The keys are numbered from 1.
			// tipoId1, id1 and digitoChequeo1 need at least as many entries, or the index error
			// ends in false.
			for (int i = 0; i < NOMBRE1.length; i++) {
				dato1 = new StringBuffer("NOMBRE").append((i + 1)).toString();
				dato2 = new StringBuffer("TIPO-ID").append((i + 1)).toString();
				dato3 = new StringBuffer("ID").append((i + 1)).toString();
				dato4 = new StringBuffer("DIGITO-CHEQUEO").append((i + 1)).toString();

				// Only the name is checked for null. The other three values are passed on as they
				// are.
				if (NOMBRE1[i] != null) {
					certBean.addInf(dato1, NOMBRE1[i]);
					certBean.addInf(dato2, tipoId1[i]);
					certBean.addInf(dato3, id1[i]);
					certBean.addInf(dato4, digitoChequeo1[i]);
				}
			}
			String columna1 = "";
			String columna2 = "";

			// column2 must be at least as long as column1. Both values are logged before the null
			// checks.
			for (int i = 0; i < column1.length; i++) {
				columna1 = new StringBuffer("COLUMN-1").append((i + 1)).toString();
				columna2 = new StringBuffer("COLUMN-2").append((i + 1)).toString();
				Log.escribirLogInfo(new StringBuffer("DEBUG: ").append(columna1).append(" :").append(column1[i]).toString());
				Log.escribirLogInfo(new StringBuffer("DEBUG: ").append(columna2).append(" :").append(column2[i]).toString());
				// Each column skips its own nulls, so a row can have only one cell filled.
				if (column1[i] != null) {
					certBean.addInf(columna1, column1[i]);
				}
				if (column2[i] != null) {
					certBean.addInf(columna2, column2[i]);
				}
			}
			certBean.addInf("CONTRATO", numCredito);
			certBean.addInf("MONTO-INI", montoInicial);
			certBean.addInf("FECHA-DESEM", fechaDesembolso);
			certBean.addInf("CIUDAD", ciudad);
			certBean.addInf("NOMBRES", NOMBRES);

			certBean.getCertificacion(nomPlantilla, rutaMiniatura);
		} catch (final Exception de) {
			final OpImprimirCertificados seterr = new OpImprimirCertificados();
			seterr.setExecption(de);
			return false;
		}
		return true;
	}

}

/*
 * Fills a CertificadoBeanEcorner for template F004 with the holder's name and id, the year,
 * bimester and city, plus one numbered pair of cell names per row, then asks the bean to render
 * certificado_F004.pdf into a file under the RUTA_PDF path. Any exception is passed to
 * OpImprimirCertificados and reported as false; otherwise the method returns true.
 */
package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.soldanor.ecorners.propiedades.LectorPropiedades;

public class Certificado_Saldos {

	public static void main(String[] args) {

	}

	public static boolean generarCertificado(String nombreArchivo,String[] column1,String[] column2,String anoGrabable,String[] NOMBRE1,String[] id1,String ANOGRAVA,String ciudad,String dirRetenedor, String anoGrabable2) {
		try {
			String nomPlantilla = "certificado_F004.pdf";
			String rutaMiniatura = new StringBuffer(String.valueOf(LectorPropiedades.cargarPropiedad("RUTA_PDF"))).append(nombreArchivo).append(".pdf").toString();

			// Seteo de lineas de informacion
			CertificadoBeanEcorner certBean = new CertificadoBeanEcorner("F004");
			certBean.setAno(anoGrabable);
				certBean.setBimestre(anoGrabable2);
			// Only the first element of NOMBRE1 and id1 is used; an empty array throws, which is
			// caught and turned into false.
			certBean.addInf("NOMBRE1", NOMBRE1[0]);
			certBean.addInf("TIPO-ID1", "");
			certBean.addInf("ID1", id1[0]);
			certBean.addInf("DIGITO-CHEQUEO1", "");
			certBean.addInf("ANO-GRAVABLE", anoGrabable);
			certBean.addInf("CIUDAD",ciudad);



			// Variables para el nombre de celdas.
			String columna1 = "";
			String columna2 = "";
			for (int i = 0; i < column1.length; i++) {
				// Cell names join the prefix and the 1-based row number, e.g. index 0 gives
				// COLUMN-11 and index 9 gives COLUMN-110.
				columna1 = new StringBuffer("COLUMN-1").append(i + 1).toString();
				columna2 = new StringBuffer("COLUMN-2").append(i + 1).toString();
				// A null entry leaves that cell unset. column2 must be at least as long as
				// column1.
				if (column1[i] != null) {
					certBean.addInf(columna1, column1[i]);
				}
				if (column2[i] != null) {
					certBean.addInf(columna2, column2[i]);
				}
			}



			certBean.getCertificacion(nomPlantilla, rutaMiniatura);

		} catch (Exception de) {
			OpImprimirCertificados seterr = new OpImprimirCertificados();
			seterr.setExecption(de);
			return false;
		}
		return true;

	}
}

/*
 * Builds the same fixed receipt text as the standalone entry point and hands it to `Guardardatos`
 * for writing to `Recibo-OK.txt`.
 */
package com.soldanor.ecorners.txt;

/**
  OBJETIVO   :{ GENERAR RECIBOS #, HORA, FECHA, TRANS DEBITOS, TITULO,
  TARGETA, CUENTA, VALOR. }
**/

public class Recibos {
    
    public boolean GenerarRecibo(){

        String contenido = " = = = = = = = = = = = = = = = = = \n" +
        "\n BBVA\n ECORNER      HORA      FECHA    TRANS \n  E0073     11:53:20   26/07/10   980 \n" +
        "\n CERTIFICACION CUENTA CORRIENTE\n" +
        "\n NUM. TARGETA      ****************1258\n DEBITO DE\n CUENTA DE AHORRO: **** **** ******9997\n" +
        "\n VLR. SERVICIO: $                 5.000\n" +
        "\n _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _";

        ConexionArchivosPlanos con = new ConexionArchivosPlanos();
        con.Guardardatos(contenido);
        // `Guardardatos` logs write errors itself instead of throwing, so this returns true
        // whether or not the file was written.
        return true;
    }

}

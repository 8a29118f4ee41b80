/*
 * Standalone entry point that builds one fixed receipt text and writes it with `Guardardatos`,
 * replacing `Recibo-OK.txt` in the `RUTA_PDF` folder.
 */
package com.soldanor.ecorners.txt;

/**
  OBJETIVO   :{ GENERAR RECIBOS #, HORA, FECHA, TRANS DEBITOS, TITULO,
  TARGETA, CUENTA, VALOR. }
**/

public class ReciboNo {
    
    public static void main(String args[]){

        // Lines are joined with `\n`, and `println` in `Guardardatos` adds the final line break.
        String contenido = " = = = = = = = = = = = = = = = = = \n" +
        "\n BBVA\n ECORNER      HORA      FECHA    TRANS \n  E0073     11:53:20   26/07/10   980 \n" +
        "\n CERTIFICACION CUENTA CORRIENTE\n" +
        "\n NUM. TARGETA      ****************1258\n DEBITO DE\n CUENTA DE AHORRO: **** **** ******9997\n" +
        "\n VLR. SERVICIO: $                 5.000\n" +
        "\n _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _";

        ConexionArchivosPlanos con = new ConexionArchivosPlanos();
        con.Guardardatos(contenido);
        
    }
}

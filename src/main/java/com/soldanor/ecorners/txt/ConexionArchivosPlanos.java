/*
 * Works with `datosempleado.txt` in the working directory, a semicolon-separated file whose first
 * field on each line is an integer id. It can also write a receipt to a path built from the
 * `RUTA_PDF` property. `Buscar` records the matched id in `nbuscado` and its one-based line in
 * `bandera`. `Modificar` relies on both, so `Buscar` must run first on the same instance.
 */
package com.soldanor.ecorners.txt;

import com.soldanor.ecorners.propiedades.LectorPropiedades;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConexionArchivosPlanos {

    private BufferedReader entrada;
    private PrintWriter salida;
    private PrintWriter salidaerror;
    private FileReader leer;
    private FileWriter escribir;
    private String datos;
    private int nlineaamodicar;
    private int nbuscado;
    /**
     * 0 means the last `Buscar` found nothing; otherwise it holds the one-based line of the match.
     */
    public int bandera;

    public String Leerdatos() throws IOException {

        BufferedReader ent = new BufferedReader(new FileReader("datosempleado.txt"));
        new PrintWriter(System.out, true);
        PrintWriter salErr = new PrintWriter(System.err, true);

        //Se leen todas las lineas del archivo hasta llegar al final del
        // archivo
        String linea;
        // Resetting keeps text from earlier calls out of the result; each line, including the
        // last, gets a trailing newline.
        datos = "";
        while ((linea = ent.readLine()) != null) {
            datos += linea + "\n";
        }
        salErr.println("Fin");
        ent.close();
        return datos;
    }

    public void Guardardatos(String nuevodato) {

        try {
            try {
                String ruta = LectorPropiedades.cargarPropiedad("RUTA_PDF");
                // With `false` any earlier receipt is truncated. For example, `RUTA_PDF` set to
                // `\recibos\` gives `c:\recibos\Recibo-OK.txt`.
                salida = new PrintWriter(new FileWriter("c:" + ruta + "Recibo-OK.txt", false));
                salida.println(nuevodato);
                salida.close();
            } catch (IOException ex) {
                Logger.getLogger(ConexionArchivosPlanos.class.getName()).log(Level.SEVERE, null, ex);
            }

        } catch (NumberFormatException err) {
            salidaerror.println("Error en formato de datos " + err.toString());
        }
    }

    /**
     * Scans the whole file without stopping, so with duplicate ids the last matching line wins;
     * returns an empty string when nothing matches. For ids 5, 7, 9, `Buscar(7)` sets `bandera` to
     * 2.
     */
    public String Buscar(int nbuscar) throws IOException {
        nlineaamodicar = 0;
        nbuscado = nbuscar;
        BufferedReader ent = new BufferedReader(new FileReader("datosempleado.txt"));
        new PrintWriter(System.out, true);
        PrintWriter salErr = new PrintWriter(System.err, true);
        String linea;
        bandera = 0;
        datos = "";
        StringTokenizer stniz;

        linea = ent.readLine();
        while (linea != null) {
            stniz = new StringTokenizer(linea, ";");
            // A line whose first field is not an integer throws `NumberFormatException`, and an
            // empty line makes `nextToken` throw.
            if (nbuscar == Integer.parseInt(stniz.nextToken())) {
                datos = linea;
                // One-based line number of the match; 0 means no match.
                bandera = nlineaamodicar + 1;
            }
            linea = ent.readLine();
            nlineaamodicar++;
        }
        // After the loop the counter equals the number of lines read; it is kept only when a match
        // was found.
        if (bandera == 0) {
            nlineaamodicar = 0;
        }
        salErr.println("Fin");
        ent.close();
        return datos;
    }

    /**
     * Rereads the file and jumps to line `bandera`. It returns true only if that line still starts
     * with `nbuscado`, and false when `Buscar` found nothing.
     */
    public boolean Modificar(String modificion) throws IOException {
        BufferedReader ent = new BufferedReader(new FileReader("datosempleado.txt"));
        String linea;
        datos = "";
        StringTokenizer stniz;

        linea = ent.readLine();
        if (bandera != 0) {
            // With the first line already read, linea ends on the one-based line bandera found by
            // Buscar.
            for (int i = 0; i < bandera - 1; i++) {
                linea = ent.readLine();
            }
            stniz = new StringTokenizer(linea, ";");
            // The id is checked again because the file may have changed since `Buscar` ran.
            if (nbuscado == Integer.parseInt(stniz.nextToken())) {
                datos = linea;
                ent.close();
                return true;
            }
        }
        ent.close();
        return false;

    }

}

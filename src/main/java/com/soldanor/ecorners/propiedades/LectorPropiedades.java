/*
 * Reads single values from the `ecorner.properties` resource, looked up next to this class on the
 * classpath. Every call reloads the file, and keys are upper-cased first. The numeric variants
 * parse the text and fall back to 0 when it is null or blank.
 */
package com.soldanor.ecorners.propiedades;

import com.soldanor.ecorners.logs.Log;

import java.io.InputStream;
import java.util.Properties;

public class LectorPropiedades {

    private static String archivoProp = "ecorner.properties";

    public static String cargarPropiedad(String key) {
        try {
            // Upper-casing makes `ruta_pdf` and `RUTA_PDF` find the same entry, so keys in the
            // file must be written in upper case.
            key = key.toUpperCase();
            String fileName = archivoProp;
            Properties prop = new Properties();
            //Se obtiene el archivo de propiedades
            InputStream in = LectorPropiedades.class.getResource(fileName).openStream();
            prop.load(in);
            in.close();
            return prop.getProperty(key);
        } catch (Exception e) {
            Log.escribirLogError("Error al cargar la propiedad: " + key + " Del archivo: " + archivoProp, e);
            e.printStackTrace();
        }

        // Any failure, including a missing resource where `getResource` yields null, gives an
        // empty string; a key that is merely absent returns null from the line above instead.
        return "";
    }

    public static double cargarPropiedadDouble(String key) {
        key = key.toUpperCase();
        String value = cargarPropiedad(key);
        if (value != null && value.trim().length() > 0) {
            // Non-numeric text throws `NumberFormatException`, which is not caught here.
            return Double.parseDouble(value);
        } else {
            return 0;
        }
    }

    public static int cargarPropiedadInt(String key) {
        key = key.toUpperCase();
        String value = cargarPropiedad(key);
        if (value != null && value.trim().length() > 0) {
            return Integer.parseInt(value);
        } else {
            return 0;
        }
    }

}

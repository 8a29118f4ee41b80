// Stand-in for the framework's com.ibm.dse.base.Settings: the settings of dse.properties on the
// classpath; a Java system property of the same name overrides a setting.
package com.ibm.dse.base;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Settings {
	private static Settings settings;
	private final Properties valores = new Properties();

	private Settings() throws DSEObjectNotFoundException {
		InputStream in = Settings.class.getResourceAsStream("/dse.properties");
		try {
			if (in == null)
				throw new IOException("dse.properties no esta en el classpath");
			valores.load(in);
			in.close();
		} catch (IOException e) {
			throw new DSEObjectNotFoundException("No se pueden leer los settings: " + e.getMessage());
		}
	}

	public static synchronized Settings getSettings() throws DSEObjectNotFoundException {
		if (settings == null)
			settings = new Settings();
		return settings;
	}

	public Object getValueAt(String clave) throws DSEObjectNotFoundException {
		String valor = System.getProperty(clave, valores.getProperty(clave));
		if (valor == null)
			throw new DSEObjectNotFoundException("No existe el setting " + clave);
		return valor;
	}

	/** The folder of the definitions (dse.xml) and of the PDF form templates. */
	public static String getSgmlPath() throws DSEObjectNotFoundException {
		return (String) getSettings().getValueAt("sgmlPath");
	}
}

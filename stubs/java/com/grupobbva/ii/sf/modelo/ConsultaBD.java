// Stand-in for the framework's com.grupobbva.ii.sf.modelo.ConsultaBD: a JDBC connection to the
// database named by the setting ConsultaBD.url (H2 in memory, created by its scripts).
package com.grupobbva.ii.sf.modelo;

import com.ibm.dse.base.Settings;
import java.sql.Connection;
import java.sql.DriverManager;

public class ConsultaBD {

	public static Connection getConexionBBVNet() throws Exception {
		return DriverManager.getConnection((String) Settings.getSettings().getValueAt("ConsultaBD.url"));
	}
}

// Stand-in for the framework's com.grupobbva.tl.ne.modelo.Contrato: the logon contract of a user,
// read from the logon reference table with the SELECT the logon servlet builds.
package com.grupobbva.tl.ne.modelo;

import com.grupobbva.ii.sf.modelo.ConsultaBD;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class Contrato {
	private String numUsuario;
	private String passwordLogon;
	private String producto;
	private String nombre;
	private String idioma;
	private String password;

	public void setNumUsuario(String numUsuario) {
		this.numUsuario = numUsuario;
	}

	public void setPasswordLogon(String passwordLogon) {
		this.passwordLogon = passwordLogon;
	}

	public void setProducto(String producto) {
		this.producto = producto;
	}

	/**
	 * Runs select FROM tabla WHERE where[0] = numUsuario; the selected columns are, in order, the
	 * name, the language and the password. False when the user has no row.
	 */
	public boolean consultaContrato(String tabla, String select, Vector where) throws Exception {
		Connection conn = ConsultaBD.getConexionBBVNet();
		try {
			PreparedStatement stm = conn.prepareStatement(select + " FROM " + tabla + " WHERE " + where.elementAt(0) + " = ?");
			stm.setString(1, numUsuario);
			ResultSet rs = stm.executeQuery();
			if (!rs.next())
				return false;
			nombre = rs.getString(1);
			idioma = rs.getString(2);
			password = rs.getString(3);
			return true;
		} finally {
			conn.close();
		}
	}

	public String getNombre() {
		return nombre;
	}

	public String getPassword() {
		return password;
	}

	public String getIdioma() {
		return idioma;
	}
}

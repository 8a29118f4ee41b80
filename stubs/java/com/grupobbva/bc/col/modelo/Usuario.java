// Stand-in for the framework's com.grupobbva.bc.col.modelo.Usuario: the internal user of a card,
// read from the stand-in table USUARIOS_TARJETA.
package com.grupobbva.bc.col.modelo;

import com.grupobbva.ii.sf.modelo.ConsultaBD;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Usuario {
	private String usuarioExterno;
	private String usuarioInterno;
	private String usuario;
	private String estado;

	public void setUsuarioExterno(String usuarioExterno) {
		this.usuarioExterno = usuarioExterno;
	}

	public void setUsuarioInterno(String usuarioInterno) {
		this.usuarioInterno = usuarioInterno;
	}

	/** The internal code of the card (usuarioExterno), or null when the card has none. */
	public String obtenerUsuarioInterno() throws SQLException {
		Connection conn;
		try {
			conn = ConsultaBD.getConexionBBVNet();
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e.getMessage(), e);
		}
		try {
			PreparedStatement stm = conn.prepareStatement(
					"SELECT COD_USUA_INT, USUARIO, ESTADO FROM USUARIOS_TARJETA WHERE COD_USUA_EXT = ?");
			stm.setString(1, usuarioExterno);
			ResultSet rs = stm.executeQuery();
			if (!rs.next())
				return null;
			usuarioInterno = rs.getString(1);
			usuario = rs.getString(2);
			estado = rs.getString(3);
			return usuarioInterno;
		} finally {
			conn.close();
		}
	}

	public String getUsuario() {
		return usuario;
	}

	public String getEstado() {
		return estado;
	}
}

// Stand-in for the framework's com.grupobbva.ii.sf.servlets.LogonServlet: the base of the logon
// servlet (request parameters, target JSP, state of the user, and the logon journal, written to
// the stand-in table DIARIO_LOGON).
package com.grupobbva.ii.sf.servlets;

import com.grupobbva.ii.sf.modelo.ConsultaBD;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.Trace;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

public class LogonServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private String urlTarget;
	private String tipoLog;
	private int estado;

	public void inicializarValores() {
		urlTarget = null;
		tipoLog = "0";
		estado = 0;
	}

	public String getQueryStringParameter(HttpServletRequest req, String nombre) {
		return req.getParameter(nombre);
	}

	public void setUrlTarget(String urlTarget) {
		this.urlTarget = urlTarget;
	}

	public String getUrlTarget() {
		return urlTarget;
	}

	/** The JSP of a target: /<target>.jsp in the web application. */
	public String getJspFile(Context contexto, String target) {
		return "/" + target + ".jsp";
	}

	/** "0" a logon, "1" a failed one. */
	public void setTipoLog(String tipoLog) {
		this.tipoLog = tipoLog;
	}

	public void escribirDiario(Context contexto) throws ServletException, IOException {
		escribirDiario(contexto, "");
	}

	public void escribirDiario(Context contexto, String mensaje) throws ServletException, IOException {
		Object usuario = null;
		Object ip = null;
		try {
			if (contexto != null) {
				usuario = contexto.getValueAt("s_cod_logon");
				ip = contexto.getValueAt("s_ip");
			}
			Connection conn = ConsultaBD.getConexionBBVNet();
			try {
				PreparedStatement stm = conn.prepareStatement(
						"INSERT INTO DIARIO_LOGON (FECHA, USUARIO, IP, TIPO, MENSAJE) VALUES (?, ?, ?, ?, ?)");
				stm.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
				stm.setString(2, usuario == null ? null : usuario.toString());
				stm.setString(3, ip == null ? null : ip.toString());
				stm.setString(4, tipoLog);
				stm.setString(5, mensaje);
				stm.executeUpdate();
			} finally {
				conn.close();
			}
		} catch (Exception e) {
			Trace.trace(8, getClass().getName(), "No se pudo escribir el diario: " + e);
		}
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	/** Only state 1 (active) is valid for a logon. */
	public boolean esValido(int estado) {
		return estado == 1;
	}
}

// Stand-in for the framework's security service: the user and password are the request
// parameters username and password (the applet's logon URL); the source is the form, not Policy.
package com.grupobbva.ii.sf.seguridad;

import java.util.Vector;
import javax.servlet.http.HttpServletRequest;

public class ServiciosSeguridadBbva {
	private final HttpServletRequest peticion;
	private String usuario;
	private String password;

	public ServiciosSeguridadBbva(HttpServletRequest peticion) {
		this.peticion = peticion;
	}

	/** Reads the identity of the request; a request without a user has none. */
	public void obtener_ID() throws Exception {
		usuario = peticion.getParameter("username");
		password = peticion.getParameter("password");
		if (usuario == null || usuario.trim().length() == 0)
			throw new Exception("No se ha identificado el usuario");
	}

	public String getFuenteAutenticacion() {
		return "Formulario";
	}

	public String getUsuario() {
		return usuario;
	}

	public String getPassword() {
		return password;
	}

	public Vector getVectorGrupos() {
		return new Vector();
	}
}

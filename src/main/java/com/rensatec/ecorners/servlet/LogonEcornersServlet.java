/*
 * Logon servlet built on LogonServlet. service looks at the "action" parameter. With an action, it
 * sets the target URL, creates a fresh session context through inicializarConexion, formats it and
 * forwards to the target JSP. Without one, it creates the context and forwards the same request to
 * /OperacionCBTFServlet. inicializarUsuario can check the user against a reference table through
 * Contrato, using the column names from construyeSelect and construyeWhere. It then reads the
 * user's state from TLNE.TTLNEREF through validarUsuario. Any failure in service is logged to the
 * diary and forwarded to /error_logon.jsp.
 */
package com.rensatec.ecorners.servlet;

import com.grupobbva.ii.sf.base.BbvaException;
import com.grupobbva.ii.sf.base.Idioma;
import com.grupobbva.ii.sf.base.JspFormat;
import com.grupobbva.ii.sf.base.ObjetoSerializable;
import com.grupobbva.ii.sf.base.ProcesosPermitidos;
import com.grupobbva.ii.sf.modelo.ConsultaBD;
import com.grupobbva.ii.sf.operacion.Proceso;
import com.grupobbva.ii.sf.seguridad.ServiciosSeguridadBbva;
import com.grupobbva.ii.sf.servlets.LogonServlet;
import com.grupobbva.tl.ne.modelo.Contrato;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Esta clase debe de redefinir los siguientes metodos.
 * service.construyeSelect: retorna un string con la sentencia SQL necesaria para recuperar los datos de be_laboral de
 * la tabla de referencia.
 * service.construyeWhere : devuelva un vector con los campos a incluir en el where de la sentencia SQL que recupera
 * los datos de be_laboral de la tabla de referencia.
 */
public class LogonEcornersServlet
    extends
        LogonServlet {

	private static final long serialVersionUID = -5576966710452004546L;

	/**
	 * Builds only the column list, in the order name, language, password and access time, from
	 * four Settings keys. For example, columns NOM, IDI, PWD and TIM give "SELECT
	 * NOM,IDI,PWD,TIM". The table name is passed separately to consultaContrato.
	 */
	public String construyeSelect()
        throws BbvaException {
        String select = null;
        try {
            select =
                new StringBuffer("SELECT ").append(
                    (String) Settings.getSettings().getValueAt(
                        "LogonHTMLClient.s_cod_nomconta")).append(",").append(
                    (String) Settings.getSettings().getValueAt(
                        "LogonHTMLClient.s_idioma")).append(",").append(
                    (String) Settings.getSettings().getValueAt(
                        "LogonHTMLClient.s_cod_password")).append(",").append(
                    (String) Settings.getSettings().getValueAt(
                        "LogonHTMLClient.s_tim_acceso")).toString();

        } catch (DSEException e) {
            // A missing key is traced at level 64 and turned into a BbvaException, so logon cannot
            // go on with a partial select.
            Trace.trace(64, e.toString());
            throw new BbvaException(
                "Error en la definicion de los parametros de inicio");
        }
        return select;
    }

    /**
     * Returns a one-element Vector holding the name of the logon column used in the WHERE clause.
     */
    public Vector construyeWhere()
        throws BbvaException {

        Vector where = new Vector();
        try {
            where.addElement(
                Settings.getSettings().getValueAt(
                    "LogonHTMLClient.s_cod_logon"));
        } catch (DSEException e) {
            Trace.trace(64, e.toString());
            throw new BbvaException(
                "Error de definicion de parametros de inicio");
        }
        return where;
    }

    /**
     * Este metodo debe de redefinirse en el caso de que se quiera cargar mas valores a
     * session de los que se cargan por config.
     * @param req estados de sesion
     * @param resp de servicio en funcion de estados
     * @throws Exception
     * @throws ServletException
     * @throws IOException
     */
    public Context inicializarConexion(
        HttpServletRequest req,
        HttpServletResponse resp)
        throws Exception, ServletException, IOException {

        String ip = null;
        Context contexto = null;
        String usuario = null;
        String password = null;
        Vector grupo = null;
        HttpSession sesion = null;
        ServiciosSeguridadBbva serviciosSeguridad = null;
        String fuenteAutenticacion = null;

        try {
            // Any existing session is invalidated first, so no attribute from an earlier logon
            // survives into the new session.
            sesion = req.getSession(false);
            if (sesion != null) {
                sesion.invalidate();
            }

            sesion = req.getSession(true);
            // obtener_ID has to run before the getters below are read.
            serviciosSeguridad = new ServiciosSeguridadBbva(req);
            serviciosSeguridad.obtener_ID();
            fuenteAutenticacion = serviciosSeguridad.getFuenteAutenticacion();

            // With the "Policy" source the user and groups come from the security service and the
            // password stays null, and a null user is rejected. Otherwise the user and password
            // are taken and the groups stay null.
            if (fuenteAutenticacion.equals("Policy")) {
                usuario = serviciosSeguridad.getUsuario();
                grupo = serviciosSeguridad.getVectorGrupos();

                if (usuario == null)
                    throw new Exception("Error en la seguridad de la aplicación.");
            } else {
                usuario = serviciosSeguridad.getUsuario();
                password = serviciosSeguridad.getPassword();
            }

            ip = req.getRemoteAddr();
            // Builds a new context from the "SesionContext" definition and fills it with the
            // caller's IP, identity and session id. The logon is stored both as s_cod_logon and as
            // s_IdClienteExt.
            contexto = (Context) Context.readObject("SesionContext");

            contexto.setValueAt("s_ip", ip);
            contexto.setValueAt("s_cod_logon", usuario);
            contexto.setValueAt("s_password", password);
            contexto.setValueAt("s_IdClienteExt", usuario);
            contexto.setValueAt("id_sesion", sesion.getId());
            contexto.setValueAt("v_grupos", grupo);

            //Vaciamos la cache de Context para permitir tener varios contextos para un mismo proceso.
            contexto.unchain();

            // Wrapped in ObjetoSerializable so the session can hold it under "contexto".
            sesion.setAttribute("contexto", new ObjetoSerializable(contexto));

        } catch (Exception e) {
            // Rethrown after printing, so service's handler logs the logon failure and forwards to
            // the error page.
            e.printStackTrace();
            throw e;
        }

        return contexto;

    }

    /**
     * Returns true whenever it finishes. A failed lookup or validation throws, while a
     * DSEException is only traced and still ends with true.
     */
    public boolean inicializarUsuario(Context contexto)
        throws Exception {

        Contrato contrato = null;
        boolean correcto = false;
        try {

            boolean validaBD = false;
            try {
                // Database validation runs only when the setting equals "yes"; a missing setting
                // is traced at level 32 and counts as no.
                validaBD = ((String) Settings.getSettings().getValueAt(
                    "LogonHTMLClient.validaBD")).equals("yes");
            } catch (Exception e) {
                Trace.trace(32, "", "No se ha definido validacion por base de Datos. " + e.toString());
            }

            if (validaBD) {
                    // Fills the contract from the context, then looks it up in the table named by
                    // "LogonHTMLClient.tablaReferencia". If none is found, the failure is logged
                    // with type "1" and the logon is aborted.
                    contrato = new Contrato();
                    contrato.setNumUsuario(
                        (String) contexto.getValueAt("s_cod_logon"));
                    contrato.setPasswordLogon(
                        (String) contexto.getValueAt("s_password"));
                    contrato.setProducto(
                        (String) contexto.getValueAt("s_producto"));

                    String select = construyeSelect();
                    Vector where = construyeWhere();
                    if (!contrato
                        .consultaContrato( (String) Settings.getSettings().getValueAt(
                        "LogonHTMLClient.tablaReferencia"),
                        select, where)) {
                        setTipoLog("1");
                        escribirDiario(contexto, "Usuario no encontrado");
                        throw new Exception("Usuario no encontrado");
                    }
            }

            // Runs whether or not the database lookup above took place.
            if (!validarUsuario(contexto)) {
                setTipoLog("1");
                escribirDiario(contexto, "Usuario no validado");
                throw new Exception("Usuario no validado");
            } else {
                // contrato is null when database validation is off, so name, password and language
                // are copied only after a successful lookup.
                if (contrato != null) {
                    contexto.setValueAt("s_cod_nomconta", contrato.getNombre());
                    contexto.setValueAt("s_cod_password", contrato.getPassword());
                    contexto.setValueAt("s_idioma", contrato.getIdioma());
                }

                // Looks for the contract language's literal among the "|"-separated active
                // languages. For example, with "es|en", literal "en" and separator "_",
                // s_lit_idioma becomes "_en"; when it is not found, the default language is used.
                // Any exception in this block is ignored, and s_lit_idioma stays unset.
                try {
                    //idioma
                    if (((String) Settings.getSettings().getValueAt(
                        "HTMLClient.multiIdioma")).equals("yes")) {

                        boolean encontrado = false;

                        StringTokenizer st =
                            new StringTokenizer(
                                (String) Settings.getSettings().getValueAt(
                                    "HTMLClient.idiomasActivos"),
                                "|");
                        while (st.hasMoreTokens()
                            && encontrado != true) {
                            String s = st.nextToken();
                            if (s.equals(Idioma.getLiteral(contrato.getIdioma())))
                                encontrado = true;
                        }
                        if (encontrado)
                            contexto.setValueAt(
                                "s_lit_idioma",
                                (String) Settings.getSettings().getValueAt(
                                    "HTMLClient.separadorIdioma")
                                    + Idioma.getLiteral(contrato
                                    .getIdioma()));
                        else
                            contexto.setValueAt(
                                "s_lit_idioma",
                                (String) Settings.getSettings().getValueAt(
                                    "HTMLClient.separadorIdioma")
                                    + (String) Settings.getSettings()
                                    .getValueAt(
                                        "HTMLClient.defectoIdiomaActivo"));
                    }
                } catch (Exception e) {
                    //Si no esta definida se sigue...
                }

            }
            // Loads the user's permitted processes into the context, after validation has passed.
            ProcesosPermitidos.inicializarUsuario(contexto);
        } catch (DSEException e) {
            Trace.trace(
                64,
                this.getClass().getName()
                    + " : "
                    + e.getMessage());
        }
        return true;
    }

    /**
     * Resets the inherited state first, since the same servlet instance serves every request.
     */
    public void service(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException {

        Context contexto = null;
        JspFormat fmt = null;
        Hashtable tabla = null;
        String action = null;
        String jspFile = null;
        HttpSession sesion = null;
        String proceso = null;
        Proceso pr = null;
        String operacion = null;

        // iniciamos las variables
        inicializarValores();

        try {
            action = getQueryStringParameter(req, "action");
            if (action != null) {
				// "index" maps to the configured logon target; any other value is used directly as
				// the target URL.
				if (action.equals("index")) {
					setUrlTarget((String) Settings.getSettings().getValueAt(
							"LogonHTMLClient.logonUrlTarget"));
				} else {
					setUrlTarget(action);
				}
				contexto = inicializarConexion(req, resp);

				// The "SessionJspFmt" format turns the context into a Hashtable that the JSP reads
				// from the request attribute "datos".
				fmt = (JspFormat) FormatElement.readObject("SessionJspFmt");

				tabla = fmt.format(contexto);
				req.setAttribute("datos", tabla);
				// Type "0" marks a successful logon in the diary.
				setTipoLog("0");
				escribirDiario(contexto);
				jspFile = getJspFile(contexto, getUrlTarget());
				getServletContext().getRequestDispatcher(jspFile).forward(req,
						resp);

			} else {
				// Without an action the original request, with its proceso and operacion
				// parameters, is forwarded unchanged to /OperacionCBTFServlet after the session is
				// set up.
				contexto = inicializarConexion(req, resp);
				proceso = getQueryStringParameter(req, "proceso");
				operacion = getQueryStringParameter(req, "operacion");
				pr = (Proceso) DSEOperation.readObject(proceso);
				setTipoLog("0");
				escribirDiario(contexto);

				getServletContext().getRequestDispatcher(
						"/OperacionCBTFServlet").forward(req, resp);

			}
		} catch (Exception e) {
            // contexto is still null if inicializarConexion failed, and escribirDiario is called
            // with it anyway. The exception is exposed to /error_logon.jsp as the request
            // attribute "error".
            Trace.trace(
                8,
                this.getClass().getName()
                    + ": "
                    + e.getMessage());
            setTipoLog("1");
            escribirDiario(contexto, e.getMessage());
            req.setAttribute("error", e);
            getServletContext().getRequestDispatcher("/error_logon.jsp").forward(req, resp);
        }

    }

    /**
      * Consulta el estado del usuario (s_cod_logon) en la tabla de referencia del logon y lo registra.
      * @param contexto contexto de la sesion
      * @return true si el estado es valido y false cuando el estado no es valido.
      * @exception SQLException no se ha podido cerrar la conexion
      */
    public boolean validarUsuario(Context contexto)
        throws SQLException {
        int estado = 0;
        Connection conn = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        String query = null;
        try {

            conn = ConsultaBD.getConexionBBVNet();

            query = "SELECT EST_ESTADO FROM TLNE.TTLNEREF ";

            query += "WHERE COD_CANALDI= " + contexto.getValueAt("s_canal");
            query += " AND COD_BANCOINT= " + contexto.getValueAt("s_cod_bancoint");
            query += " AND COD_LOGON= ?";

            stm = conn.prepareStatement(query);
            stm.setString(1, contexto.getValueAt("s_cod_logon").toString());
            rs = stm.executeQuery();

            // No matching row is turned into an exception that the handler below only traces, so
            // estado stays 0.
            if (rs == null || !rs.next()) {
                throw new Exception("No se han encontrado registros en TTLNEREF");
            }
            // With several rows, the state of the last row read wins.
            do {
                estado = rs.getInt(1);
            } while (rs.next());
        } catch (Exception e) {
            Trace.trace(8,
                    "",
                    "Error en LogonServlet en validarUsuario: " + e.toString());
        } finally {
            // The statement is closed before the connection. An SQLException from closing the
            // connection is the one that leaves this method.
            if (stm != null)
                try {
                    stm.close();
                } catch (SQLException e) {
                    Trace.trace(8,
                            this.getClass().getName()
                            + "(eliminar):: Error al cerrar el statement: "
                            + e);
                }
            if (conn != null && !conn.isClosed()) {
                conn.close();
            }
        }
        // Also runs after any caught error, so the recorded state is then 0.
        setEstado(estado);
        return esValido(estado);
    }

}

// Stand-in for the framework's servlet of operations: runs the action `accion` of operation
// `operacion` of the session's process `proceso`, then forwards to the JSP of the process's state
// with the data (request attribute "datos"), the URL data ("urlData"), the state ("estado") and
// the operation's state ("estadoOperacion"); any failure shows /error.jsp with "error".
package com.grupobbva.ii.sf.servlets;

import com.grupobbva.ii.sf.base.ObjetoSerializable;
import com.grupobbva.ii.sf.operacion.OpGestion;
import com.grupobbva.ii.sf.operacion.Proceso;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class OperacionCBTFServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			HttpSession sesion = req.getSession(false);
			ObjetoSerializable os = sesion == null ? null : (ObjetoSerializable) sesion.getAttribute("contexto");
			if (os == null)
				throw new Exception("No hay una sesion iniciada");
			Map<String, Proceso> procesos = (Map<String, Proceso>) sesion.getAttribute("procesos");
			if (procesos == null)
				sesion.setAttribute("procesos", procesos = new HashMap<String, Proceso>());
			String nombre = req.getParameter("proceso");
			Proceso pr = procesos.get(nombre);
			if (pr == null)
				procesos.put(nombre, pr = (Proceso) DSEOperation.readObject(nombre));
			OpGestion op = pr.invocar(req.getParameter("operacion"), os.getContexto());
			KeyedCollection datos = op.getContext().getKeyedCollection();
			for (Enumeration<String> e = req.getParameterNames(); e.hasMoreElements();) {
				String campo = e.nextElement();
				if (datos.buscar(campo) instanceof DataField)
					datos.setValueAt(campo, req.getParameter(campo));
			}
			// a message belongs to the request whose action sets it
			if (datos.buscar("mensaje") instanceof DataField)
				datos.setValueAt("mensaje", null);
			String accion = req.getParameter("accion");
			Method metodo;
			try {
				metodo = op.getClass().getMethod(accion == null ? "" : accion);
			} catch (NoSuchMethodException e) {
				throw new Exception("La accion " + accion + " no existe");
			}
			op.setAccion(accion);
			try {
				metodo.invoke(op);
			} catch (InvocationTargetException e) {
				throw (Exception) e.getCause();
			}
			pr.encadenarOP();
			pr.actualizarEstado();
			pr.actualizarUrlData();
			req.setAttribute("datos", datos(op.getContext()));
			req.setAttribute("urlData", pr.getUrlData());
			req.setAttribute("estado", pr.getEstado());
			req.setAttribute("estadoOperacion", op.getEstado());
			req.setAttribute("proceso", pr);
			getServletContext().getRequestDispatcher(pr.getJsp()).forward(req, resp);
		} catch (Exception e) {
			Trace.trace(8, getClass().getName(), String.valueOf(e));
			req.setAttribute("error", e);
			getServletContext().getRequestDispatcher("/error.jsp").forward(req, resp);
		}
	}

	/** The values of the context and of its parents (the nearer wins) as maps and lists. */
	private static Map<String, Object> datos(Context contexto) {
		Map<String, Object> mapa = contexto.getParent() == null ? new LinkedHashMap<String, Object>() : datos(contexto.getParent());
		for (Enumeration e = contexto.getKeyedCollection().getEnumeration(); e.hasMoreElements();) {
			DataElement elemento = (DataElement) e.nextElement();
			mapa.put(elemento.getName(), valor(elemento));
		}
		return mapa;
	}

	private static Object valor(DataElement elemento) {
		if (elemento instanceof KeyedCollection) {
			Map<String, Object> mapa = new LinkedHashMap<String, Object>();
			for (Enumeration e = ((KeyedCollection) elemento).getEnumeration(); e.hasMoreElements();) {
				DataElement hijo = (DataElement) e.nextElement();
				mapa.put(hijo.getName(), valor(hijo));
			}
			return mapa;
		}
		if (elemento instanceof IndexedCollection) {
			List<Object> filas = new ArrayList<Object>();
			for (Enumeration e = ((IndexedCollection) elemento).getEnumeration(); e.hasMoreElements();)
				filas.add(valor((DataElement) e.nextElement()));
			return filas;
		}
		return elemento.getValue();
	}
}

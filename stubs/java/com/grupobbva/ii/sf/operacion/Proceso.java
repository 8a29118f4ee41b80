// Stand-in for the framework's com.grupobbva.ii.sf.operacion.Proceso: a process of the session
// with its operations (created once, so they keep their data between requests), its state and
// the JSP of each state (<process id class jsp><state id jsp/><op id/></process>).
package com.grupobbva.ii.sf.operacion;

import com.grupobbva.ii.sf.base.BbvaException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Proceso implements Serializable {
	private static final long serialVersionUID = 1L;
	private String nombre;
	private String jspDefecto;
	private final Map<String, String> jsps = new HashMap<String, String>();
	private final Map<String, OpGestion> operaciones = new HashMap<String, OpGestion>();
	private String nombreOperacion;
	private String estado;
	private Hashtable urlData = new Hashtable();

	public Proceso() {
	}

	public Proceso(String anOperationName) throws IOException {
		nombre = anOperationName;
		Element def = DataElement.getExternalizer().definicion("process", anOperationName);
		if (def == null)
			throw new IOException("No existe el proceso " + anOperationName);
		jspDefecto = def.getAttribute("jsp");
		for (Node n = def.getFirstChild(); n != null; n = n.getNextSibling()) {
			if ("state".equals(n.getNodeName()))
				jsps.put(((Element) n).getAttribute("id"), ((Element) n).getAttribute("jsp"));
			else if ("op".equals(n.getNodeName()))
				operaciones.put(((Element) n).getAttribute("id"), null);
		}
	}

	public Proceso(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		this(anOperationName);
	}

	public Proceso(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		this(anOperationName);
	}

	/** The process's instance of the operation, created on first use in the session context. */
	public OpGestion invocar(String operacion, Context sesion) throws Exception {
		if (operacion == null || !operaciones.containsKey(operacion))
			throw new DSEObjectNotFoundException("La operacion " + operacion + " no es del proceso " + nombre);
		OpGestion op = operaciones.get(operacion);
		if (op == null) {
			Element def = DataElement.getExternalizer().definicion("operation", operacion);
			op = (OpGestion) Class.forName(def.getAttribute("class")).getConstructor(String.class, Context.class)
					.newInstance(operacion, sesion);
			operaciones.put(operacion, op);
		}
		nombreOperacion = operacion;
		return op;
	}

	/** The JSP of the current state, or the process's own when the state has none. */
	public String getJsp() {
		String jsp = estado == null ? null : jsps.get(estado);
		return jsp != null ? jsp : jspDefecto;
	}

	public String getNombreOperacionAEjecutar() {
		return nombreOperacion;
	}

	public String getNombreOperacionInvocada() {
		return nombreOperacion;
	}

	public OpGestion getOperacionInvocada() {
		return operaciones.get(nombreOperacion);
	}

	public OpGestion getOperacionAEjecutar() {
		return operaciones.get(nombreOperacion);
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public Hashtable getUrlData() {
		return urlData;
	}

	public void setUrlData(Hashtable urlData) {
		this.urlData = urlData;
	}

	public void actualizarUrlData() {
	}

	/** The process takes the state of its operation. */
	public void actualizarEstado() {
		setEstado(getOperacionAEjecutar().getEstado());
	}

	public void encadenarOP() throws BbvaException {
	}
}

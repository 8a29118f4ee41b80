// Stand-in for the framework's com.grupobbva.ii.sf.operacion.OpGestion: an operation whose data
// live in a context chained to the session context; it creates and runs host messages (OMs).
package com.grupobbva.ii.sf.operacion;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.Trace;
import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import org.w3c.dom.Element;

public class OpGestion implements Serializable {
	private static final long serialVersionUID = 1L;
	protected OmGestion om;
	private Context contexto;
	private String estado;
	private String accion;

	public OpGestion() {
	}

	public OpGestion(String anOperationName) throws IOException {
		contexto = crearContexto(anOperationName, null);
	}

	public OpGestion(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		contexto = crearContexto(anOperationName, aParentContext);
	}

	public OpGestion(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		contexto = crearContexto(anOperationName, (Context) Context.readObject(aParentContext));
	}

	/** The context of an operation: the data its definition names (<operation data="..">). */
	private static Context crearContexto(String nombre, Context padre) {
		Element def = DataElement.getExternalizer().definicion("operation", nombre);
		return new Context(nombre, DataElement.getExternalizer().datos(def == null ? "" : def.getAttribute("data")), padre);
	}

	public Context getContext() {
		return contexto;
	}

	/** Builds the OM the definitions name and places its data (<name>-data) in this context. */
	public OmGestion creaOM(String nombre) throws Exception {
		Element def = DataElement.getExternalizer().definicion("om", nombre);
		if (def == null)
			throw new DSEObjectNotFoundException("No existe el OM " + nombre);
		String clase = def.hasAttribute("class") ? def.getAttribute("class") : OmGestion.class.getName();
		OmGestion nuevo = (OmGestion) Class.forName(clase).getConstructor(String.class, Context.class)
				.newInstance(nombre, contexto);
		contexto.getKeyedCollection().addElement(nuevo.getContext().getKeyedCollection());
		return nuevo;
	}

	public void ejecutarOM(OmGestion om) throws Exception {
		om.execute();
	}

	/**
	 * Turns the cause into a BbvaARQException with its message (the text codigo when the cause has
	 * none, as llenar's year check gives). Levels 2 and 3 (a failed host call) also put the
	 * operation in state ERROR with the message in its field "mensaje".
	 */
	public BbvaARQException ManejarExcepcion(int nivel, String codigo, String s2, String s3, Exception e, String s5,
			OpGestion op, String s7, String s8) {
		BbvaARQException barq = OmGestion.comoARQ(codigo, e, e == null || e.getMessage() == null ? codigo : "");
		Trace.trace(nivel == 4 ? 64 : 8, getClass().getName(), "Nivel " + nivel + ": " + barq.getMessage());
		if ((nivel == 2 || nivel == 3) && op != null) {
			op.setEstado("ERROR");
			try {
				op.setValueAt("mensaje", barq.getMessage());
			} catch (DSEObjectNotFoundException ex) {
				Trace.trace(8, getClass().getName(), ex.getMessage());
			}
		}
		return barq;
	}

	/** Appends a copy of every row of origen to destino. */
	public void copiarIndexedCollection(IndexedCollection origen, IndexedCollection destino) {
		OmGestion.copiar(origen, destino);
	}

	/** The value of the name, or null when it is empty. */
	public Object getDato(String nombre) throws DSEObjectNotFoundException {
		Object valor = getValueAt(nombre);
		return "".equals(valor) ? null : valor;
	}

	public void setDato(String nombre, Object valor) throws DSEObjectNotFoundException {
		setValueAt(nombre, valor);
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getEstado() {
		return estado;
	}

	public void setAccion(String accion) {
		this.accion = accion;
	}

	public String getAccion() {
		return accion;
	}

	public Object getValueAt(String nombre) throws DSEObjectNotFoundException {
		return contexto.getValueAt(nombre);
	}

	public void setValueAt(String nombre, Object valor) throws DSEObjectNotFoundException {
		contexto.setValueAt(nombre, valor);
	}

	public DataElement getElementAt(String nombre) throws DSEObjectNotFoundException {
		return contexto.getElementAt(nombre);
	}
}

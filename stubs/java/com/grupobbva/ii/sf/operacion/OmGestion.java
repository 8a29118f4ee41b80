// Stand-in for the framework's com.grupobbva.ii.sf.operacion.OmGestion: a host message whose data
// (<name>-data, usually Entrada and Salida) live in a context chained to its operation's context.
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

public class OmGestion implements Serializable {
	private static final long serialVersionUID = 1L;
	private String nombre;
	private Context contexto;

	public OmGestion() {
	}

	public OmGestion(String anOperationName) throws IOException {
		this.nombre = anOperationName;
		contexto = new Context(anOperationName, DataElement.getExternalizer().datos(anOperationName + "-data"), null);
	}

	public OmGestion(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		this.nombre = anOperationName;
		contexto = new Context(anOperationName, DataElement.getExternalizer().datos(anOperationName + "-data"), aParentContext);
	}

	public OmGestion(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		this(anOperationName, (Context) Context.readObject(aParentContext));
	}

	public Context getContext() {
		return contexto;
	}

	public void execute() throws Exception {
		executeTx();
	}

	/** Sends Entrada to the host and fills the answer in place. */
	public void executeTx() throws Exception {
		Host.ejecutar(nombre, contexto.getKeyedCollection());
	}

	public void copiarIndexedCollection(IndexedCollection origen, IndexedCollection destino) {
		copiar(origen, destino);
	}

	static void copiar(IndexedCollection origen, IndexedCollection destino) {
		for (Enumeration e = origen.getEnumeration(); e.hasMoreElements();)
			destino.addElement(((DataElement) e.nextElement()).copia());
	}

	static BbvaARQException comoARQ(String codigo, Exception e, String mensaje) {
		if (e instanceof BbvaARQException)
			return (BbvaARQException) e;
		if (mensaje.length() == 0 && e != null)
			mensaje = e.getMessage() != null ? e.getMessage() : e.toString();
		return new BbvaARQException(codigo, mensaje, e);
	}

	public BbvaARQException construirARQE(String codigo, Exception e, String mensaje) {
		return comoARQ(codigo, e, mensaje);
	}

	public BbvaARQException ManejarExcepcion(int nivel, Exception e, OmGestion om, String codigo, String mensaje) {
		BbvaARQException barq = comoARQ(codigo, e, mensaje);
		Trace.trace(8, getClass().getName(), "Nivel " + nivel + ": " + barq.getMessage());
		return barq;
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

// Stand-in for the framework's com.ibm.dse.base.Context: a collection of data chained to a parent
// context; names are looked up in the own data first, then up the chain.
package com.ibm.dse.base;

import java.io.Serializable;
import org.w3c.dom.Element;

public class Context implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String name;
	private final KeyedCollection datos;
	private Context parent;

	public Context(String name, KeyedCollection datos, Context parent) {
		this.name = name;
		this.datos = datos;
		this.parent = parent;
	}

	/** A new context built from its definition (<context id=".." data=".."/>). */
	public static Object readObject(String name) throws DSEObjectNotFoundException {
		Element def = Externalizer.getInstance().definicion("context", name);
		if (def == null)
			throw new DSEObjectNotFoundException("No existe el contexto " + name);
		return new Context(name, Externalizer.getInstance().datos(def.getAttribute("data")), null);
	}

	public String getName() {
		return name;
	}

	public KeyedCollection getKeyedCollection() {
		return datos;
	}

	public Context getParent() {
		return parent;
	}

	public DataElement getElementAt(String ruta) throws DSEObjectNotFoundException {
		for (Context c = this; c != null; c = c.parent) {
			DataElement e = c.datos.buscar(ruta);
			if (e != null)
				return e;
		}
		throw new DSEObjectNotFoundException("No existe el dato " + ruta + " en el contexto " + name);
	}

	public Object getValueAt(String ruta) throws DSEObjectNotFoundException {
		return getElementAt(ruta).getValue();
	}

	/** Writes the value where the name is defined: this context or the first parent that has it. */
	public void setValueAt(String ruta, Object valor) throws DSEObjectNotFoundException {
		DataElement e = getElementAt(ruta);
		if (!(e instanceof DataField))
			throw new DSEObjectNotFoundException("El dato " + ruta + " no es un campo");
		((DataField) e).setValue(valor);
	}

	/** Detaches the context from its parent. */
	public void unchain() {
		parent = null;
	}
}

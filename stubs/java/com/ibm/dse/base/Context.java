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

	/** The data of this context or of the first parent that defines the name. */
	private KeyedCollection definidoEn(String ruta) throws DSEObjectNotFoundException {
		for (Context c = this; c != null; c = c.parent)
			if (c.datos.buscar(ruta) != null)
				return c.datos;
		throw new DSEObjectNotFoundException("No existe el dato " + ruta + " en el contexto " + name);
	}

	public DataElement getElementAt(String ruta) throws DSEObjectNotFoundException {
		return definidoEn(ruta).buscar(ruta);
	}

	public Object getValueAt(String ruta) throws DSEObjectNotFoundException {
		return getElementAt(ruta).getValue();
	}

	/** Writes the value where the name is defined: this context or the first parent that has it. */
	public void setValueAt(String ruta, Object valor) throws DSEObjectNotFoundException {
		definidoEn(ruta).setValueAt(ruta, valor);
	}

	/** Detaches the context from its parent. */
	public void unchain() {
		parent = null;
	}
}

// Stand-in for the framework's com.ibm.dse.base.KeyedCollection: named elements in definition order.
package com.ibm.dse.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class KeyedCollection extends DataElement {
	private static final long serialVersionUID = 1L;
	private final Map<String, DataElement> elementos = new LinkedHashMap<String, DataElement>();

	public KeyedCollection(String name) {
		super(name);
	}

	/** Adds the element, or replaces the one of the same name. */
	public void addElement(DataElement elemento) {
		elementos.put(elemento.getName(), elemento);
	}

	/** The element at a dotted path (a.b.c), or null when the path is not defined. */
	public DataElement buscar(String ruta) {
		int punto = ruta.indexOf('.');
		DataElement e = elementos.get(punto < 0 ? ruta : ruta.substring(0, punto));
		if (punto < 0 || e == null)
			return e;
		return e instanceof KeyedCollection ? ((KeyedCollection) e).buscar(ruta.substring(punto + 1)) : null;
	}

	public DataElement getElementAt(String ruta) throws DSEObjectNotFoundException {
		DataElement e = buscar(ruta);
		if (e == null)
			throw new DSEObjectNotFoundException("No existe el dato " + ruta + " en " + getName());
		return e;
	}

	public Object getValueAt(String ruta) throws DSEObjectNotFoundException {
		return getElementAt(ruta).getValue();
	}

	public void setValueAt(String ruta, Object valor) throws DSEObjectNotFoundException {
		DataElement e = getElementAt(ruta);
		if (!(e instanceof DataField))
			throw new DSEObjectNotFoundException("El dato " + ruta + " no es un campo");
		((DataField) e).setValue(valor);
	}

	public Enumeration getEnumeration() {
		return Collections.enumeration(new ArrayList<DataElement>(elementos.values()));
	}

	public Object getValue() {
		return this;
	}

	public DataElement copia() {
		KeyedCollection copia = new KeyedCollection(getName());
		for (DataElement e : elementos.values())
			copia.addElement(e.copia());
		return copia;
	}

	public void vaciar() {
		for (DataElement e : elementos.values())
			e.vaciar();
	}
}

// Stand-in for the framework's com.ibm.dse.base.IndexedCollection: rows of one definition.
package com.ibm.dse.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class IndexedCollection extends DataElement {
	private static final long serialVersionUID = 1L;
	private final List<DataElement> filas = new ArrayList<DataElement>();
	private String elementSubTag;

	public IndexedCollection() {
		this(null, null);
	}

	public IndexedCollection(String name, String elementSubTag) {
		super(name);
		this.elementSubTag = elementSubTag;
	}

	/** The id of the definition that each row is built from. */
	public String getElementSubTag() {
		return elementSubTag;
	}

	public Enumeration getEnumeration() {
		return Collections.enumeration(new ArrayList<DataElement>(filas));
	}

	public void addElement(DataElement fila) {
		filas.add(fila);
	}

	public DataElement getElementAt(int indice) {
		return filas.get(indice);
	}

	public void removeAll() {
		filas.clear();
	}

	public int size() {
		return filas.size();
	}

	public Object getValue() {
		return this;
	}

	public DataElement copia() {
		IndexedCollection copia = new IndexedCollection(getName(), elementSubTag);
		for (DataElement fila : filas)
			copia.addElement(fila.copia());
		return copia;
	}

	public void vaciar() {
		filas.clear();
	}
}

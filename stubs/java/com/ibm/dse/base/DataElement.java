// Stand-in for the framework's com.ibm.dse.base.DataElement: a named element of a context.
package com.ibm.dse.base;

import java.io.Serializable;

public abstract class DataElement implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;

	protected DataElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public abstract Object getValue();

	/** A deep copy of the element. */
	public abstract DataElement copia();

	/** Empties the element in place (fields to null, lists to no rows). */
	public abstract void vaciar();

	public static Externalizer getExternalizer() {
		return Externalizer.getInstance();
	}
}

// Stand-in for the framework's com.ibm.dse.base.DataField: a named value of any type.
package com.ibm.dse.base;

public class DataField extends DataElement {
	private static final long serialVersionUID = 1L;
	private Object value;

	public DataField(String name, Object value) {
		super(name);
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public DataElement copia() {
		return new DataField(getName(), value);
	}

	public void vaciar() {
		value = null;
	}

	public String toString() {
		return String.valueOf(value);
	}
}

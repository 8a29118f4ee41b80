// Stand-in for the framework's com.ibm.dse.base.Hashtable: a plain java.util.Hashtable.
package com.ibm.dse.base;

public class Hashtable extends java.util.Hashtable {
	private static final long serialVersionUID = 1L;

	public Hashtable() {
		super();
	}
}

// Stand-in for the framework's com.ibm.dse.base.DSEOperation: builds a process from its
// definition (<process id=".." class="..">).
package com.ibm.dse.base;

import org.w3c.dom.Element;

public class DSEOperation {

	public static Object readObject(String id) throws DSEObjectNotFoundException {
		Element def = id == null ? null : Externalizer.getInstance().definicion("process", id);
		if (def == null)
			throw new DSEObjectNotFoundException("No existe el proceso " + id);
		try {
			return Class.forName(def.getAttribute("class")).getConstructor(String.class).newInstance(id);
		} catch (Exception e) {
			throw new DSEObjectNotFoundException("No se puede crear el proceso " + id + ": " + e);
		}
	}
}

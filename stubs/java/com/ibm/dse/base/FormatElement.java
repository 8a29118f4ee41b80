// Stand-in for the framework's com.ibm.dse.base.FormatElement: builds a format from its
// definition (<format id=".." class=".." fields="a b c"/>).
package com.ibm.dse.base;

import org.w3c.dom.Element;

public class FormatElement {

	public static Object readObject(String id) throws DSEObjectNotFoundException {
		Element def = Externalizer.getInstance().definicion("format", id);
		if (def == null)
			throw new DSEObjectNotFoundException("No existe el formato " + id);
		try {
			return Class.forName(def.getAttribute("class")).getConstructor(String[].class)
					.newInstance((Object) def.getAttribute("fields").trim().split("\\s+"));
		} catch (Exception e) {
			throw new DSEObjectNotFoundException("No se puede crear el formato " + id + ": " + e);
		}
	}
}

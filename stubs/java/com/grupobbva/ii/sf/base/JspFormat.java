// Stand-in for the framework's com.grupobbva.ii.sf.base.JspFormat: turns the named fields of a
// context into a Hashtable for a JSP (fields without a value are left out).
package com.grupobbva.ii.sf.base;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import java.util.Hashtable;

public class JspFormat {
	private final String[] campos;

	public JspFormat(String[] campos) {
		this.campos = campos;
	}

	public Hashtable format(Context contexto) throws DSEObjectNotFoundException {
		Hashtable tabla = new Hashtable();
		for (String campo : campos) {
			Object valor = contexto.getValueAt(campo);
			if (valor != null)
				tabla.put(campo, valor);
		}
		return tabla;
	}
}

// Stand-in for the framework's com.grupobbva.ii.sf.base.Idioma: the literal of a language code.
package com.grupobbva.ii.sf.base;

public class Idioma {

	/** "E" (espanol) gives "es", "I" (ingles) gives "en"; any other code gives itself in lower case. */
	public static String getLiteral(String codigo) {
		if (codigo == null)
			return null;
		codigo = codigo.trim().toUpperCase();
		return codigo.equals("E") ? "es" : codigo.equals("I") ? "en" : codigo.toLowerCase();
	}
}

// Stand-in for the framework's com.grupobbva.bc.col.modelo.Asunto: the kind of a product by its
// code (BCODFORM). TC card; HI, CS, CM, MC loans; FN fund; CU credit line (cupo); PE pension;
// LE leasing. Any other code (AH savings, CC checking, CD deposit) is an account.
package com.grupobbva.bc.col.modelo;

public class Asunto {

	private static boolean es(String codigo, String... codigos) {
		if (codigo == null)
			return false;
		for (String c : codigos)
			if (c.equals(codigo.trim()))
				return true;
		return false;
	}

	public boolean esTarjeta(String codigo) {
		return es(codigo, "TC");
	}

	public boolean esPrestamo(String codigo) {
		return es(codigo, "HI", "CS", "CM", "MC");
	}

	public boolean esFondo(String codigo) {
		return es(codigo, "FN");
	}

	public boolean esCupo(String codigo) {
		return es(codigo, "CU");
	}

	public boolean esPensiones(String codigo) {
		return es(codigo, "PE");
	}

	public boolean esLeasing(String codigo) {
		return es(codigo, "LE");
	}
}

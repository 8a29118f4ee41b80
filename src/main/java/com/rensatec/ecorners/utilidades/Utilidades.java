package com.rensatec.ecorners.utilidades;

import com.soldanor.ecorners.logs.Log;
import com.soldanor.ecorners.propiedades.LectorPropiedades;

import java.io.File;
import java.util.StringTokenizer;

/**
 * Conjunto de utilidades destinadas a facilitar algunas tareas
 */
public class Utilidades {

	/**
	 * Check if it is number or not.
	 * @param cad Contenedor del numero
	 * @return Si es un numero
	 */
	public static boolean esNumero(String cad){
		// Accepts only values that fit an int: "-5" is true; "1.5", "", null and "3000000000" are
		// false.
		try {
			Integer.parseInt(cad);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Convierte un objeto a una cadena limpia de espacios en blanco (cadena vacía si el objeto es nulo).
	 * @param obj Objeto a convertir
	 * @return Cadena correspondiente al objeto
	 */
	public static String objetoAString(Object obj) {
		// Null becomes ""; anything else uses its toString() with surrounding whitespace removed.
		if (obj == null)
			return "";
		else
			return (obj + "").trim();
	}

	/**
	 * Obtener token del string.
	 * ptk1$ptk2
	 * <li>$:Es el separador
	 * <li>Las posiciones del token inicial en 0
	 * @param tokens El string
	 * @param numtoken1 posicion del token que queremos obtener.
	 * @return String El token encontrado
	 */
	public static String  getToken(String tokens,int numtoken1){
		// tokens must not be null. StringTokenizer skips empty tokens, so in "a$$b" position 1 is
		// "b", not "".
		StringTokenizer aux= new StringTokenizer(tokens,"$");
		int cont=0;
		String res="";	
		String aux2;
		while(aux.hasMoreTokens()){	  	
			aux2=aux.nextToken();
			if(cont==numtoken1){
				res=aux2;
				break;
			}
			cont++;
		}
		// A negative or out-of-range position returns "".
		return res;
	}

	/**
	 * A partir del código del espect asicado al producto da su descripción.
	 * @param tip1 Código del producto
	 * @return Descripción del producto
	 */
	public static String obtenerNombreProducto(String tip1){
		// tip1 must not be null. Matching ignores case, and any unknown code gives "".
		if (tip1.equalsIgnoreCase("PS"))
			tip1="Paz y Salvo";
		else if (tip1.equalsIgnoreCase("RB"))
			tip1="Refrencias Bancarias";
		else if (tip1.equalsIgnoreCase("PP"))
			tip1="Pago a Pensionados";
		else if (tip1.equalsIgnoreCase("CR"))
			tip1="Renta";
		else 
			tip1="";
	return tip1;
	}

	/**
	 * Código servicipo
	 * @param tip1 tipo de producto
	 * @return Código de servicio asociado al producto
	 */
	public static String obtenerCodigoComision(String tip1){
		// "CS" has a commission code here but no name in obtenerNombreProducto, so its name comes
		// out as "".
		if (tip1.equalsIgnoreCase("PS"))
			tip1="00020440";
		else if (tip1.equalsIgnoreCase("RB"))
			tip1="00030441";
		else if (tip1.equalsIgnoreCase("PP"))
			tip1="00040442";
		else if (tip1.equalsIgnoreCase("CS"))
			tip1="00060444";	
		else if (tip1.equalsIgnoreCase("CR"))
			tip1="00050443";
		else 
			tip1 = "";
	return tip1;
	}

	/**
	 * Nombre del producto debitado
	 * @param sub1 Código del producto debitado
	 * @return Nombre del producto, o el propio código si no se reconoce
	 */
	public static String obtenerNombreproductodebitado(String sub1){
		if (sub1.equalsIgnoreCase("CC"))
			sub1="Cuenta Corriente";
		else if (sub1.equalsIgnoreCase("AH"))
			sub1="Cuenta de Ahorros";
		// Unlike the other lookups, an unrecognised code is returned unchanged instead of "".
		return sub1;
	}	

	/**
	 * Descripción del subproducto según el tipo de producto
	 * @param tip1 Código del producto
	 * @param sub1 Código del subproducto
	 * @return Descripción del subproducto, o cadena vacía si no se reconoce
	 */
	public static String obtenerNombreSubproducto(String tip1, String sub1){
		// Both codes must be non-null; sub1 is compared only within the branch of its product.
		if (tip1.equalsIgnoreCase("PS")) {
			if (sub1.equalsIgnoreCase("1"))
				sub1="Crédito de Consumo";
			else if (sub1.equalsIgnoreCase("3"))
				sub1="Tarjeta de Crédito";
			else if (sub1.equalsIgnoreCase("2"))
				sub1="Crédito Hipotecario";
			else
				sub1="";
		} else if (tip1.equalsIgnoreCase("RB")) {
			if (sub1.equalsIgnoreCase("CC"))
				sub1="Cuenta Corriente";
			else if (sub1.equalsIgnoreCase("AH"))
				sub1="Cuenta de Ahorros";
			else if (sub1.equalsIgnoreCase("CD"))
				sub1="CDT";
			else if (sub1.equalsIgnoreCase("FN"))
				sub1="Fondos de Inversión";
			else
				sub1="";
		} else if (tip1.equalsIgnoreCase("PP"))
			sub1="Pago a Pensionados"; 
		else if (tip1.equalsIgnoreCase("CR")) {
			// Some of these descriptions carry HTML entities, which display as accents only where
			// the text is rendered as HTML.
			if (sub1.equalsIgnoreCase("F003"))
				sub1="RETENCIÓN EN LA FUENTE Y CREE";
			else if (sub1.equalsIgnoreCase("CAFC"))
				sub1="Cuentas AFC";
			else if (sub1.equalsIgnoreCase("HIPO"))
				sub1="Cr&eacute;dito Hipotecario";		
			else if (sub1.equalsIgnoreCase("F005"))
				sub1="Retenci&oacute;n Título GMF";
			else if (sub1.equalsIgnoreCase("F004"))
				sub1="Saldo e Inter&eacute;s";
			else if (sub1.equalsIgnoreCase("F007"))
				sub1="Saldo Cartera TIT";
			else if (sub1.equalsIgnoreCase("F002"))
				sub1="Retención IVA";
			else if (sub1.equalsIgnoreCase("F001"))
				sub1="Retención ICA";		
			else if (sub1.equalsIgnoreCase("CERLE"))
				sub1="Operaci&oacute;n Contrato Leasing";
			else
				sub1="";
		} else 
			sub1="";				
		return sub1;
	}

	/**
	 * Borrado del PDF temporal
	 * @param numCliente
	 */
	public static void borrarPDFCliente(String numCliente)
	{
		// RUTA_PDF is prefixed directly, so it must end with a path separator; the client's files
		// are those of RUTA_PDF whose names hold the client's number.
		String rutaPdf = LectorPropiedades.cargarPropiedad("RUTA_PDF");
		String[] ficheros = new File(rutaPdf).list();
		// Each deletion is tried on its own; a file that cannot be deleted is only logged and does
		// not stop the others.
		for (int i = 0; ficheros != null && i < ficheros.length; i++)
			if (ficheros[i].indexOf(numCliente) != -1)
				borrarFichero(rutaPdf+ficheros[i]);
	}
		
	
	/**
	 * Borra un fichero
	 * @param rutaArchivo Ruta del fichero a borrar
	 * @return Si el fichero fue borrado
	 */
	public static boolean borrarFichero(String rutaArchivo)
	{
		File fichero=new File(rutaArchivo);
		// File.delete() reports failure by returning false, for example when the file does not
		// exist, so this never throws for that case.
		if(fichero.delete())
		{	
			Log.escribirLogInfo("El fichero "+rutaArchivo+" ha sido borrado satisfactoriamente");
			return true;
		}
		else
		{
			Log.escribirLogInfo("El fichero "+rutaArchivo+" no pudo ser borrado");
			return false;
		}
	}
}

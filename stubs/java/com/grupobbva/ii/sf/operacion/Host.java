// Stand-in for the bank's mainframe reached by OmGestion.executeTx(): answers each transaction
// from the file <host.datos>/<om name>.txt. A record is a block of name=value lines ended by a
// blank line; the first record whose Entrada.* values all equal the request's gives the other
// values (Salida.X=v, rows as Salida.Lista[1].X=v), after emptying the collections they go to
// (Salida). No record gives a BbvaNGException.
package com.grupobbva.ii.sf.operacion;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Host {

	static void ejecutar(String transaccion, KeyedCollection datos) throws Exception {
		File f = new File((String) Settings.getSettings().getValueAt("host.datos"), transaccion + ".txt");
		for (Map<String, String> registro : leer(f)) {
			if (coincide(registro, datos)) {
				for (String clave : registro.keySet())
					if (!clave.startsWith("Entrada."))
						datos.getElementAt(clave.split("[.\\[]")[0]).vaciar();
				for (Map.Entry<String, String> campo : registro.entrySet())
					if (!campo.getKey().startsWith("Entrada."))
						poner(datos, campo.getKey(), campo.getValue());
				return;
			}
		}
		throw new BbvaNGException("No existe informacion en el host para la transaccion " + transaccion);
	}

	private static List<Map<String, String>> leer(File f) throws Exception {
		List<Map<String, String>> registros = new ArrayList<Map<String, String>>();
		if (!f.exists())
			return registros;
		Map<String, String> registro = new LinkedHashMap<String, String>();
		for (String linea : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
			linea = linea.trim();
			if (linea.length() == 0) {
				if (!registro.isEmpty())
					registros.add(registro);
				registro = new LinkedHashMap<String, String>();
			} else if (!linea.startsWith("#") && linea.indexOf('=') > 0) {
				registro.put(linea.substring(0, linea.indexOf('=')).trim(), linea.substring(linea.indexOf('=') + 1).trim());
			}
		}
		if (!registro.isEmpty())
			registros.add(registro);
		return registros;
	}

	private static boolean coincide(Map<String, String> registro, KeyedCollection datos) {
		for (Map.Entry<String, String> campo : registro.entrySet()) {
			if (campo.getKey().startsWith("Entrada.")) {
				DataElement e = datos.buscar(campo.getKey());
				Object valor = e instanceof DataField ? ((DataField) e).getValue() : null;
				if (!campo.getValue().equals(valor == null ? "" : valor.toString().trim()))
					return false;
			}
		}
		return true;
	}

	private static void poner(KeyedCollection kc, String ruta, String valor) throws Exception {
		int punto = ruta.indexOf('.');
		if (punto < 0) {
			kc.setValueAt(ruta, valor);
			return;
		}
		String cabeza = ruta.substring(0, punto);
		int corchete = cabeza.indexOf('[');
		if (corchete < 0) {
			poner((KeyedCollection) kc.getElementAt(cabeza), ruta.substring(punto + 1), valor);
			return;
		}
		IndexedCollection ic = (IndexedCollection) kc.getElementAt(cabeza.substring(0, corchete));
		int fila = Integer.parseInt(cabeza.substring(corchete + 1, cabeza.length() - 1));
		while (ic.size() < fila)
			ic.addElement((DataElement) DataElement.getExternalizer().convertTagToObject(ic.getElementSubTag()));
		poner((KeyedCollection) ic.getElementAt(fila - 1), ruta.substring(punto + 1), valor);
	}
}

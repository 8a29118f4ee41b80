// Stand-in for the framework's com.grupobbva.ii.sf.base.ProcesosPermitidos: stores in the session
// context (s_procesos_permitidos) the processes that the settings allow (HTMLClient.procesosPermitidos).
package com.grupobbva.ii.sf.base;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;
import java.util.Arrays;
import java.util.Vector;

public class ProcesosPermitidos {

	public static void inicializarUsuario(Context contexto) throws Exception {
		String procesos = (String) Settings.getSettings().getValueAt("HTMLClient.procesosPermitidos");
		contexto.setValueAt("s_procesos_permitidos", new Vector<String>(Arrays.asList(procesos.split("\\|"))));
	}
}

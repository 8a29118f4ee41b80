// Stand-in for the framework's com.grupobbva.ii.sf.base.ObjetoSerializable: keeps the session
// context in the HTTP session.
package com.grupobbva.ii.sf.base;

import com.ibm.dse.base.Context;
import java.io.Serializable;

public class ObjetoSerializable implements Serializable {
	private static final long serialVersionUID = 1L;
	private final Context contexto;

	public ObjetoSerializable(Context contexto) {
		this.contexto = contexto;
	}

	public Context getContexto() {
		return contexto;
	}
}

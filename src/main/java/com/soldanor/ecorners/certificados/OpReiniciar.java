/*
 * Deletes the client's generated PDFs, using the value s_cod_nomempre from the context, before
 * restarting or leaving. reiniciar sets state "1" and salir sets state "2". Apart from the state,
 * both methods do the same thing, so the owning process can tell the two choices apart.
 */
package com.soldanor.ecorners.certificados;

import com.rensatec.ecorners.utilidades.Utilidades;
import com.grupobbva.ii.sf.operacion.OpGestion;
import com.ibm.dse.base.Context;

public class OpReiniciar extends OpGestion {
	private static final long serialVersionUID = -8730285586511078252L;	
	
	public OpReiniciar(){
		
	}
	public OpReiniciar( String anOperationName ) throws java.io.IOException{
		super( anOperationName );
	}

	public OpReiniciar( String anOperationName, Context aParentContext ) throws java.io.IOException, com.ibm.dse.base.DSEInvalidRequestException{
		super(anOperationName, aParentContext);
	}

	public OpReiniciar( String anOperationName, String aParentContext ) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException{
		super(anOperationName, aParentContext);
	}
	public void reiniciar() throws Exception{
		String numeroDeCliente = this.getDato("s_cod_nomempre").toString();
		Utilidades.borrarPDFCliente(numeroDeCliente);
		setEstado("1");
	}
	public void salir() throws Exception{
		String numeroDeCliente = this.getDato("s_cod_nomempre").toString();
		Utilidades.borrarPDFCliente(numeroDeCliente);
		setEstado("2");
	}
}

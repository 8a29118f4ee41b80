/*
 * Resets the restart process. Every call sets state "0" and passes an empty data map, whatever
 * operation ran before.
 */
package com.soldanor.ecorners.certificados;

import com.grupobbva.ii.sf.operacion.Proceso;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.Hashtable;

public class PrReiniciar extends Proceso {
	private static final long serialVersionUID = -5606362137615715741L;
	
	public PrReiniciar(){
		
	}
	public PrReiniciar( String anOperationName ) throws java.io.IOException{
		super( anOperationName );
	}

	public PrReiniciar( String anOperationName, Context aParentContext ) throws java.io.IOException, com.ibm.dse.base.DSEInvalidRequestException{
		super(anOperationName, aParentContext);
	}

	public PrReiniciar( String anOperationName, String aParentContext ) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException{
		super(anOperationName, aParentContext);
	}
	public void actualizarEstado(){
		setEstado("0");
	}
	public void actualizarUrlData(){
		Hashtable h = new Hashtable();
		setUrlData(h);
	}

}

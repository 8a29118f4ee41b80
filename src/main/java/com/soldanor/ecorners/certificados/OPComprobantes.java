/*
 * Handles account selection and pension pay-stub retrieval. It copies the session's account list,
 * checks that the chosen account (CuentaDestino) is in that list, and calls the host operation
 * ec_pago_pensionados_om with the account, the period and an access code. pdf then flattens the
 * reply's Salida section into a ComprobantesPensiones object. Each step reports its result through
 * setEstado ("1" to "4", or "ERROR"). Every step reads the same s_salida_cuentas.s_lista_cuentas
 * collection, so that collection must already be in the context.
 */
package com.soldanor.ecorners.certificados;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.OpGestion;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;

public class OPComprobantes extends OpGestion {
	private static final long serialVersionUID = 5220185321797127245L;

	public OPComprobantes(){
		
	}
	public OPComprobantes( String anOperationName ) throws java.io.IOException{
		super( anOperationName );
	}

	public OPComprobantes( String anOperationName, Context aParentContext ) throws java.io.IOException, com.ibm.dse.base.DSEInvalidRequestException{
		super(anOperationName, aParentContext);
	}

	public OPComprobantes( String anOperationName, String aParentContext ) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException{
		super(anOperationName, aParentContext);
	}
	/**
	 * Copies the session account list into ListaCuentasOP and sets state "1". An empty source list
	 * sets state "ERROR" and puts a message under "Error". A BbvaNGException is rethrown
	 * unchanged; any other exception is wrapped by ManejarExcepcion with code 1 and thrown.
	 */
	public void relacionCtas() throws Exception {
		String descMensaje="";
		try{
			IndexedCollection icListaOp = (IndexedCollection)getElementAt("ListaCuentasOP");
			// The target list is emptied first so the copy does not add to entries left from an
			// earlier call.
			icListaOp.removeAll();
			IndexedCollection icListaCuentas = (IndexedCollection)getElementAt("s_salida_cuentas.s_lista_cuentas");
			if (icListaCuentas.size()==0){
				setEstado("ERROR");
				descMensaje="No Existe Información";
				this.setValueAt("Error",descMensaje);
			}else{	
				copiarIndexedCollection(icListaCuentas, icListaOp);
				setEstado("1");
			}
		} catch (Exception e)	{
			Trace.trace(64,"Error en relacionCtas() de OPRelacionCtas" + e.toString());
			if (e instanceof BbvaNGException)
				throw e;
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "","");
			throw Barq;
		}
		
	}
	/**
	 * Writes the chosen account and period back into the context and sets state "2" when the
	 * account is in the session list. Otherwise it sets "ERROR" with a message under "Error".
	 */
	public void confirmarDatos() throws Exception	{
		
		try{
			String cuenta= (String)getValueAt("CuentaDestino");
			String periodo= (String)getValueAt("PeriodoDestino");
			
			if(validarCuenta(cuenta)){
				this.setValueAt("CuentaDestino",cuenta);
				this.setValueAt("PeriodoDestino",periodo);
				String DATE_FORMAT = "yyyy/MM/dd";
				new SimpleDateFormat(DATE_FORMAT);
		        Calendar fechaLimite = Calendar.getInstance();
		        Calendar cal = Calendar.getInstance();    	 
		        // Builds a date one month ahead and then adds 20 days. For example, 15 March
		        // (month index 2) becomes 15 April, and then 5 May.
		        fechaLimite.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH)+1, cal.get(Calendar.DATE));
		        fechaLimite.add(Calendar.DATE, 20);
		        
		        setEstado("2");
			}else {
				String descMensaje="Error en el Procesamiento de la Información";
				this.setValueAt("Error",descMensaje);
				setEstado("ERROR");
			}   
		}catch (Exception e){
			if (e instanceof BbvaNGException)
				throw e;
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "","");
			throw Barq;
		}
	} 
	/**
	 * Scans the list linearly and returns true on the first row whose s_clave_asunto equals
	 * cuenta. An empty list gives false. A null cuenta throws inside the try, where it is wrapped.
	 * A failure in the getElementAt call before the try is not wrapped.
	 */
	private boolean validarCuenta(String cuenta) throws Exception{
		IndexedCollection icContextoSesion=(IndexedCollection)this.getElementAt("s_salida_cuentas.s_lista_cuentas");
		Enumeration enContextoSesion=icContextoSesion.getEnumeration();
		boolean respuesta=false;
		try {
			while(enContextoSesion.hasMoreElements()){
				KeyedCollection kcContextoSesion=(KeyedCollection)enContextoSesion.nextElement();  
				if (cuenta.equals(kcContextoSesion.getValueAt("s_clave_asunto"))){
					respuesta=true;
					break;
				} 		
			}
		}catch (Exception e){
			if (e instanceof BbvaNGException)
				throw e;
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "","");
			throw Barq;
		}
		return respuesta;
	}
	/**
	 * Queries the host with access code "01" through llenar and then sets state "3". State "3" is
	 * set even when the host call itself failed, because llenar reports that failure with code 2
	 * and does not rethrow it.
	 */
	public void validaClave() throws Exception	{
		String opcion = "01", pre  = "P";
		try{
			String cuenta= (String)getValueAt("CuentaDestino");
			String periodo= (String)getValueAt("PeriodoDestino");
			
			if(validarCuenta(cuenta)){
				llenar(opcion, cuenta,  periodo);
				setEstado("3");
			}else {
				String descMensaje="Error en el Procesamiento de la Información";
				this.setValueAt("Error",descMensaje);
				setEstado("ERROR");
			} 
		}catch (Exception e){
			if (e instanceof BbvaNGException)
				throw e;
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "","");
			throw Barq;
		}
	} 
	
	/**
	 * Validates the account again, then calls the host with access code "02" and the context value
	 * "ref" as BCODAUX1. It builds the stub object, stores it, and sets state "4". If the host
	 * call fails, the failure goes to ManejarExcepcion with code 2 and the method returns without
	 * changing the state.
	 */
	public void pdf() throws Exception {

		String cuenta= (String)getValueAt("CuentaDestino");
		String periodo= (String)getValueAt("PeriodoDestino");
		
		if(!validarCuenta(cuenta)){
			String descMensaje="Error en el Procesamiento de la Información";
			this.setValueAt("Error",descMensaje);
			setEstado("ERROR");
			return;
		}
		
		// om is not declared in this class, so it is an inherited field that llenar also
		// overwrites.
		om = creaOM("ec_pago_pensionados_om");
		om.setValueAt("Entrada.BCODCTAA", cuenta);
		om.setValueAt("Entrada.BASUNASO", periodo);
		om.setValueAt("Entrada.BPALACCE", "02");
		om.setValueAt("Entrada.BCODAUX1", this.getValueAt("ref"));
		
		try {	ejecutarOM(om);
		}catch (Exception e) {	
			ManejarExcepcion(2, "","" ,"" , e, "", this, "", "");
			return;
		}
		
		ComprobantesPensiones CompPens = new ComprobantesPensiones("pension");
		CompPens.setPeriodo(periodo);
		
		KeyedCollection kc = (KeyedCollection) om.getElementAt( "Salida" );
		Enumeration elementos = kc.getEnumeration();
		
		// Top-level fields are copied under their own names. Each indexed collection is flattened
		// row by row, with a 1-based suffix added to each name, so a field IMPORTE in the second
		// row is stored as IMPORTE-2.
		while( elementos.hasMoreElements() ){
			DataElement anElement = (DataElement) elementos.nextElement();
			if(anElement instanceof DataField){
				String nombre = anElement.getName();
				String valor = (String) anElement.getValue();
				if(valor == null) valor ="";
				// These three totals arrive in cents and are divided by 100, e.g. "150050" gives
				// 1500.5, formatted with two decimals as "1,500.50" in an English locale. There is
				// no try here, so an empty or non-numeric total throws NumberFormatException out of
				// pdf.
				if((nombre!=null)&&(nombre.equals("TOTAL-DEDUCIDO") || nombre.equals("NETO-PAGADO") || nombre.equals("TOTAL-DEVENGADO"))){
					NumberFormat nf = NumberFormat.getInstance();
					nf.setMinimumFractionDigits(2);
					nf.setMaximumFractionDigits(2);
					double importe= Double.parseDouble(valor);
					CompPens.addInf(nombre, nf.format(importe/100));
				}else{
					CompPens.addInf(nombre, valor);
				}
			}
			if (anElement instanceof IndexedCollection){
				IndexedCollection ic = (IndexedCollection) anElement;
				Enumeration elementosIc = ic.getEnumeration();
				int indice=1;
				while( elementosIc.hasMoreElements() ){
					KeyedCollection kc2 = (KeyedCollection) elementosIc.nextElement();
					Enumeration elementosKc = kc2.getEnumeration();
					
					while( elementosKc.hasMoreElements() ){
						DataElement anElement2 = (DataElement) elementosKc.nextElement();
						String nombre = anElement2.getName()+"-"+indice;
						String valor = (String) anElement2.getValue();
						if(valor == null) valor ="";
						// Any value containing thirteen zeros is blanked. Parsing the empty string
						// then fails, so the catch stores it as "".
						if((valor.indexOf("0000000000000")) !=-1)
							valor = "";
						if(!valor.equals("0000000000000")){
							try{
								// A numeric value is formatted with the default locale's grouping,
								// and ".00" is appended. For example, "1234" gives "1,234.00" in
								// an English locale. A non-numeric value is stored unchanged by
								// the catch.
								NumberFormat nf = NumberFormat.getInstance();
								double importe= Double.parseDouble(valor);
								CompPens.addInf(nombre, (nf.format(importe))+".00");
							} catch (Exception e) {
								CompPens.addInf(nombre, valor);
							}
						}
					}
					indice++;
				}
			}
		}
		this.setValueAt("opComprobantes", CompPens);
		this.setEstado("4");
	}

	/**
	 * Creates the host request and runs it. A failure while creating the request or setting its
	 * fields is wrapped with code 1, passed again with code 4, and rethrown.
	 */
	private void llenar(String opcion, String cuenta, String periodo) throws Exception{
		try { //Inicia el manejo de excepciones
			om = creaOM("ec_pago_pensionados_om");
			//setea los campos de entrada del OM
			om.setValueAt("Entrada.BCODCTAA", cuenta);
			om.setValueAt("Entrada.BASUNASO", periodo);
			om.setValueAt("Entrada.BPALACCE", opcion);  
			try {	ejecutarOM(om);
			}catch(Exception e) {	
				ManejarExcepcion(2, "","" ,"" , e, "", this, "", "");
			}		
		}catch(Exception e) {
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "","");
			ManejarExcepcion(4, "", "", "", Barq, "", this, "","");
			throw Barq;
		}
		return;
	}
}

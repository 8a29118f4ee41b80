/*
 * Drives the certificate-printing process. actualizarEstado maps the action and state of the
 * operation just run to the process state, and actualizarUrlData passes data for the next
 * operation's page.
 */
package com.soldanor.ecorners.certificados;

import com.soldanor.ecorners.pdf.CertificadoBeanEcorner;
import com.grupobbva.ii.sf.operacion.Proceso;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Hashtable;

public class PrImprimirCertificados extends Proceso {
	private static final long serialVersionUID = -5606362137615715741L;
	
	public PrImprimirCertificados(){
		
	}
	public PrImprimirCertificados( String anOperationName ) throws java.io.IOException{
		super( anOperationName );
	}

	public PrImprimirCertificados( String anOperationName, Context aParentContext ) throws java.io.IOException, com.ibm.dse.base.DSEInvalidRequestException{
		super(anOperationName, aParentContext);
	}

	public PrImprimirCertificados( String anOperationName, String aParentContext ) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException{
		super(anOperationName, aParentContext);
	}
	public void actualizarEstado(){
			// Branches are tried in order and the first match wins. The actions rechazar and menu
			// give "0" whatever the operation state, so a rejection while in "ERROR" still gives
			// "0". "ERROR" gives "10". "1" moves to "1" only with the action comision_s_n.
			// Otherwise "2" gives "1", "3" gives "2", "4" gives "3", "5"–"9" give "4", "10"–"14"
			// give "5", "15"–"18" give "6"–"9", and "19" or "25" give "10"; for example, "7" gives
			// "4". After comprobantes_pago_op the state is "1". Any other combination leaves the
			// state unchanged.
			if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getAccion().equalsIgnoreCase("rechazar")){
				setEstado("0");
			}else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getAccion().equalsIgnoreCase("menu")){
				setEstado("0");
			} else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getEstado().equals("ERROR")){
				setEstado("10");
			} else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getEstado().equals("1")&&getOperacionInvocada().getAccion().equalsIgnoreCase("comision_s_n")){
				setEstado("1");
			} else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getEstado().equals("2")){
				setEstado("1");
			} else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getEstado().equals("3")){
				setEstado("2");
			} else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getEstado().equals("4")){
				setEstado("3");
			} else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&(getOperacionInvocada().getEstado().equals("5")||getOperacionInvocada().getEstado().equals("6")||getOperacionInvocada().getEstado().equals("7")||getOperacionInvocada().getEstado().equals("8")||getOperacionInvocada().getEstado().equals("9"))){
				setEstado("4");
			} else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&(getOperacionInvocada().getEstado().equals("10")||getOperacionInvocada().getEstado().equals("11")||getOperacionInvocada().getEstado().equals("12")||getOperacionInvocada().getEstado().equals("13")||getOperacionInvocada().getEstado().equals("14"))){
				setEstado("5");
			} else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getEstado().equals("15")){
				setEstado("6");
			} else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getEstado().equals("16")){
				setEstado("7");
			}else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getEstado().equals("17")){
				setEstado("8");
			}else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getEstado().equals("18")){
				setEstado("9");
			}else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getEstado().equals("19")){
				setEstado("10");
			}else if(getNombreOperacionInvocada().equals("ec_imprimir_certificados_op")&&getOperacionInvocada().getEstado().equals("25")){
				setEstado("10");
			} else if(getNombreOperacionInvocada().equals("comprobantes_pago_op")){
				setEstado("1");
			}

	}
	/**
	 * A new map is set every time, so data from a previous step is replaced. State "1" adds the
	 * fee URL under "cobro", and state "16" adds the certificate bean. If the bean is missing, the
	 * stack trace is printed and the map is sent without it.
	 */
	public void actualizarUrlData(){
		Hashtable h = new Hashtable();
		if (getNombreOperacionAEjecutar().equals("ec_imprimir_certificados_op")){
			if(getOperacionAEjecutar().getEstado().equals("1")){
				h.put("cobro", "OperacionCBTFServlet?proceso=ec_imprimir_certificados_pr&operacion=ec_imprimir_certificados_op&accion=comision");
			}else if(getOperacionAEjecutar().getEstado().equals("16")){
				try {
					CertificadoBeanEcorner cer = (CertificadoBeanEcorner) getOperacionAEjecutar().getValueAt("opCertificado");
					h.put("opCertificado", cer);
				} catch (DSEObjectNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		setUrlData(h);
	}

}

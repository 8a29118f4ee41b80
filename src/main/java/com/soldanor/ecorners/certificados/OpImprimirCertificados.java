/*
 * Runs a certificate request as a chain of public steps: each step reads and writes named values
 * in the operation's context and ends with setEstado, whose code picks the step that follows.
 * comision_s_n and comision price the request; pgGlobal and validar list the customer's accounts
 * and check funds; subtipo and resumen settle the subtype and the summary; vistaprevia sends a
 * back-end request and passes its output to a PDF generator, or to a bean through llenar. recibo
 * charges the fee, and imprecibo or impRError then writes a confirmation or error receipt.
 * Back-end calls share the inherited om field, which creaOM builds and ejecutarOM runs, so each
 * read of om output belongs to the call made just before it. File names start with the terminal IP
 * padded to twelve digits, which lets the receipt steps delete the files in RUTA_PDF that carry
 * that prefix.
 */
package com.soldanor.ecorners.certificados;

import com.rensatec.ecorners.utilidades.Utilidades;
import com.soldanor.ecorners.logs.Log;
import com.soldanor.ecorners.pdf.AFC;
import com.soldanor.ecorners.pdf.CertificadoBeanEcorner;
import com.soldanor.ecorners.pdf.CertificadoPazySalvo;
import com.soldanor.ecorners.pdf.Certificado_Leasing;
import com.soldanor.ecorners.pdf.Certificado_Retencion_GMF;
import com.soldanor.ecorners.pdf.Certificado_Retencion_GMF_2011;
import com.soldanor.ecorners.pdf.Certificado_Saldos;
import com.soldanor.ecorners.pdf.Certificado_Saldos_2011;
import com.soldanor.ecorners.pdf.Desprendibles_Pensionados;
import com.soldanor.ecorners.pdf.Hipotecario_cartera;
import com.soldanor.ecorners.pdf.IVA;
import com.soldanor.ecorners.pdf.ReciboConfirmacion;
import com.soldanor.ecorners.pdf.ReciboError;
import com.soldanor.ecorners.pdf.ReferenciaBancaria;
import com.soldanor.ecorners.pdf.Retefuente;
import com.soldanor.ecorners.pdf.Retefuente_2011;
import com.soldanor.ecorners.pdf.Saldos_e_Intereses;
import com.soldanor.ecorners.propiedades.LectorPropiedades;
import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.operacion.OpGestion;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 * Extends OpGestion, whose context accessors (getDato, setDato, getValueAt, setValueAt,
 * getElementAt) and setEstado are how steps hand data to one another; only confirmarCertificado
 * and llenar return a result directly.
 */
public class OpImprimirCertificados extends OpGestion{

	/**
	 * Set by vistaprevia to the generated file name before any generator or confirmarCertificado
	 * runs; llenar reads it as the bean's name, so llenar depends on vistaprevia having run on
	 * this same instance first.
	 */
	String PDFName;
	private static final long serialVersionUID = -8730285586511078252L;
	/**
	 * Holds whatever was passed to setExecption; the error logs in vistaprevia, imprecibo and
	 * impRError pass it along, while the catch blocks in this class bind their own local e and
	 * leave this field as it was.
	 */
	Exception e;

	public OpImprimirCertificados() {}

	public OpImprimirCertificados(String anOperationName) throws IOException {
		super(anOperationName);
	}

	public OpImprimirCertificados(String anOperationName, Context aParentContext) throws IOException,DSEInvalidRequestException {
		super(anOperationName,aParentContext);
	}

	public OpImprimirCertificados(String anOperationName, String aParentContext)throws IOException, DSEObjectNotFoundException,DSEInvalidRequestException{
		super(anOperationName,aParentContext);
	}

	public void setExecption(Exception e) {
		this.e = e;
	}

	public Exception getExecption() {
		return e;
	}

	public void inicio() throws Exception {
        String numeroDeCliente = getDato("s_cod_nomempre").toString();
    	// Deletes this client's PDFs, then clears posIni so that the next pgGlobal treats the call
    	// as a first visit and shows the first page.
    	Utilidades.borrarPDFCliente(numeroDeCliente);    	setDato("posIni", null);
		setEstado("1");
	}

	/**
	 * Same cleanup as inicio: client PDFs removed and posIni cleared, returning to state 1.
	 */
	public void rechazar() throws Exception {
		String numeroDeCliente = getDato("s_cod_nomempre").toString();
    	Utilidades.borrarPDFCliente(numeroDeCliente);
    	setDato("posIni", null);
		setEstado("1");
	}

	public void comision_s_n() throws Exception {
		// A new certificate begins: the choices of the previous one start empty
		for (String campo : new String[] { "numSubpro", "numSubpro2", "tipop", "anio", "periodos", "ref" })
			setDato(campo, null);
		// The same ec_comision_om request is sent three times in the flow, here with BCODAUX2
		// "S"+IP, in validar with "T"+IP plus an account, and in recibo with "R"+IP plus an
		// account.
		om = creaOM("ec_comision_om");
        String tipo = getDato("tipoCert").toString();
        String codComi = Utilidades.obtenerCodigoComision(tipo);
		om.setValueAt("Entrada.BCODACCC", codComi);
        om.setValueAt("Entrada.BCODAUX1", getDato("s_cod_nomempre").toString());
        String IP = (String) getValueAt("s_ip");
		om.setValueAt("Entrada.BCODAUX2", "S" + IP);
        try {
			this.ejecutarOM(om);
		} catch(Exception e) {
			// On a failed call the error goes to ManejarExcepcion in mode 2 and the method returns
			// without calling setEstado, so the operation keeps its previous state.
			ManejarExcepcion(2, "", "", "" , e, "", this, "", "");
			return;
		}
		// VALOR001-OM is parsed as a double and later multiplied by 100: an output of "12.5"
		// stores valor_comision 1250.0; a non-numeric value throws NumberFormatException out of
		// the step.
		double comi = Double.parseDouble(Utilidades.objetoAString(om.getValueAt("Salida.VALOR001-OM")));
		String identificacion = Utilidades.objetoAString(om.getValueAt("Salida.CEDULA01-OM"));
		String oficina = (String) om.getValueAt("Salida.LIBRE002-OM");
		// The LIBRE002-OM value saved as ecorner is printed as the office on both the confirmation
		// and the error receipt.
		setValueAt("ecorner",oficina);
		comi=comi*100;
		setDato("identificacion",identificacion);
		// Takes the 15 characters after the first one: "C000000001234567" gives "000000001234567",
		// stored as 1234567.0; identificacion must have at least 16 characters or substring
		// throws.
		setDato("cedulaUsu",new Double(identificacion.substring(1, 16)));
		setDato("valor_comision",new Double(""+comi));
		setDato("tipo_certificado",tipo);
		setEstado("1");
	}

	public void comision() throws Exception {
		// Copies the fee computed by comision_s_n into costo and moves to state 2.
		setDato("costo",getDato("valor_comision"));
		setEstado("2");
	}

	
	
	/**
	 * Rebuilds ListaCuentasOP from the session's savings and current accounts and computes a
	 * display window [posIni, posFin) over listaCuentas, using NUMERO_PRODUCTOS as the page size
	 * and the sig value ("atras" or "adelante") to move.
	 */
	public void pgGlobal() throws Exception {
		
		IndexedCollection icListaOp = (IndexedCollection)getElementAt("ListaCuentasOP");
		// ListaCuentasOP is emptied before the refreshed accounts are copied in at the end.
		icListaOp.removeAll();
		
		getCtasAhorroCorrientePrestamos();
		IndexedCollection icListaCuentas = (IndexedCollection)getElementAt("listaCuentas");
		int numeroProductos = LectorPropiedades.cargarPropiedadInt("NUMERO_PRODUCTOS");
		
		// With no savings or current accounts the step sets ERROR and a message instead of a page.
		if(icListaCuentas.size() == 0) {
			setEstado("ERROR");
			String descMensaje = "No Existe Informaci\u00f3n";
			setValueAt("mensaje",descMensaje);
		} else { 

			// Paging applies only when the account count exceeds the page size; otherwise the
			// whole list is one page with tienePaginacion "no".
			if(icListaCuentas.size() > numeroProductos){
				Integer posIni = (Integer)getValueAt("posIni");

				// A null posIni marks the first visit, since inicio and rechazar clear it; the
				// window then starts at 0 and spans exactly one page.
				if(posIni == null){
					setValueAt("posIni",new Integer("0"));
					setValueAt("posFin",new Integer(""+numeroProductos));
				}else{ 
					// Once posIni exists, sig must hold a value; if it is neither "atras" nor
					// "adelante", posIni and posFin stay as they were.
					String sig = (String)getValueAt("sig");

					if(sig.equalsIgnoreCase("atras")){
						int pfin = (Integer)getValueAt("posFin");
						int pini = (Integer)getValueAt("posIni");

						// A nonzero remainder means the current window was cut short at the end of
						// the list. Page size 5, 12 accounts, window 10..12: mod = 2, posIni =
						// 12-(5+2) = 5, posFin = 10; from 5..10 mod is 0, giving 0..5.
						int mod = pfin%numeroProductos;

						if(mod ==0){
							setValueAt("posIni",new Integer(""+(pini-numeroProductos)));
						} // FIN if(mod ==0)
						else{
							setValueAt("posIni",new Integer(""+(pfin-(numeroProductos+mod))));
						} // FIN if(mod ==0 ) else
						pini = (Integer)getValueAt("posIni");
						setValueAt("posFin",new Integer(""+(pini+numeroProductos)));
					}else{
						if(sig.equalsIgnoreCase("adelante")){
							// Moving forward starts the window at the old end and clips it to the
							// list size: page size 5, 12 accounts, 5..10 moves to 10..12 because
							// 10+5 >= 12.
							int pfin = (Integer)getValueAt("posFin");
							setValueAt("posIni",new Integer(""+pfin));

							if((pfin+numeroProductos) >= icListaCuentas.size() ){
								setValueAt("posFin",new Integer(""+icListaCuentas.size()));
							}else{
								setValueAt("posFin",new Integer(""+(pfin+numeroProductos)));
							} // fin if((pfin+numeroProductos) >= icListaCuentas.size() ) else
						} //FIN if(sig.equalsIgnoreCase("adelante"))
					} //FIN if(sig.equalsIgnoreCase("atras")) else
				} //FIN if(posIni == null) ELSE

				setValueAt("tienePaginacion","si");
		}else{
				setValueAt("posIni",new Integer("0"));
				setValueAt("posFin",new Integer(""+icListaCuentas.size()));
				setValueAt("tienePaginacion","no");
			}//FIN if(icListaCuentas.size() > numeroProductos) ELSE
			// The full account list is copied whatever the window; posIni and posFin only tell the
			// page which entries to show.
			copiarIndexedCollection(icListaCuentas,icListaOp);
			setEstado("3");
		} //FIN if(icListaCuentas.size() == 0) ESLE 
	}
	

	/**
	 * Confirms that the chosen account can pay the fee, then routes by certificate type: 5 for PS,
	 * 6 for RB, 7 for PP, 15 for CS, 8 for CR, and 4 when funds are short.
	 */
	public void validar() throws Exception {
		String conSaldo = "SI";
		String cta = getDato("cuenta").toString();
		String tipo = getDato("tipo_certificado").toString();
		Double val = (Double)getDato("valor_comision");
		// valor_comision is unboxed here, so comision_s_n must have stored it; with a fee of zero
		// or less no request is sent and conSaldo stays "SI".
		if (val > 0) {
			String ncta = Utilidades.getToken(cta, 1);
			om = creaOM("ec_comision_om");
			String codComi = Utilidades.obtenerCodigoComision(tipo);
			om.setValueAt("Entrada.BCODACCC", codComi);
	        om.setValueAt("Entrada.BCODAUX1", getDato("s_cod_nomempre").toString());
	        String IP = (String) getValueAt("s_ip");
			om.setValueAt("Entrada.BCODAUX2", "T" + IP);
			om.setValueAt("Entrada.BCODCTAA", ncta);
			
	        try {
        		Double vc = (Double)getDato("valor_comision");
				this.ejecutarOM(om);
			} catch(Exception e) {
				ManejarExcepcion(2, "", "", "" , e, "", this, "", "");
				return;
			}
			// The service answers in LIBRE001-OM; any value other than "SI" (in any case) sends
			// the flow to state 4.
			conSaldo = (String)om.getValueAt("Salida.LIBRE001-OM");
		}

		if (!conSaldo.equalsIgnoreCase("SI")) {
			setEstado("4");
		} else {
			if (tipo.equalsIgnoreCase("PS")) {
				setEstado("5");
			}else if (tipo.equalsIgnoreCase("RB")){
				setEstado("6");
			}else if (tipo.equalsIgnoreCase("PP")){
				// For PP the account list is rebuilt as in pgGlobal, but without paging.
				IndexedCollection icListaOp = (IndexedCollection)getElementAt("ListaCuentasOP");
				icListaOp.removeAll();
				
				getCtasAhorroCorrientePrestamos();
				IndexedCollection icListaCuentas = (IndexedCollection)getElementAt("listaCuentas");
				if(icListaCuentas.size() == 0) {
					setEstado("ERROR");
					String descMensaje = "No Existe Informaci\u00f3n";
					setValueAt("mensaje",descMensaje);
				}else{
					copiarIndexedCollection(icListaCuentas,icListaOp);
					setEstado("7");
				}
			} else if (tipo.equalsIgnoreCase("CS")) {
				setEstado("15");
			}else if (tipo.equalsIgnoreCase("CR")) {
				setEstado("8");
			}
			// Stored only when funds were sufficient; resumen reads its tokens 0 and 2.
			setDato("num_cuenta",cta);
		}
	}

	public void resumen() throws Exception {
		String subtipo = null;
		String ncta = null;
		String tipoSta = null;
		Double vl = null;
		
		String tipo = getDato("tipo_certificado").toString();
		if(tipo.equalsIgnoreCase("PP")){
			// Reading ref with toString requires it to be present for PP; comision_s_n clears it
			// at the start of each request.
			String ref = getDato("ref").toString();
			setDato("ref", ref);
		}
		if (getDato("tipop") != null){
			String tipoP = getDato("tipop").toString();
			setDato("subtipo", tipoP);
		}
		if(getDato("numSubpro") != null){
			// numSubpro2 keeps only token 1 of the selected product value.
			String Nsubpro = Utilidades.getToken(getDato("numSubpro").toString(), 1);
			setDato("numSubpro2", Nsubpro);
		}
		if(getDato("anio")!=null){
			// anio and periodos are stored back as strings, so the (String) casts of these values
			// in imprecibo and confirmarCertificado receive strings.
			String ano1 = Utilidades.objetoAString(getDato("anio"));
			setDato("anio", ano1);
		}
		if(getDato("periodos")!=null){
			
			String periodo1 = Utilidades.objetoAString(getDato("periodos"));
			setDato("periodos", periodo1);
		}
		// The display name uses the subtype when one was chosen, otherwise the product name for
		// the type.
		if(getDato("subtipo") != null)
			subtipo = Utilidades.obtenerNombreSubproducto(tipo, getDato("subtipo").toString());
		else
			subtipo = Utilidades.obtenerNombreProducto(tipo);
		ncta = Utilidades.getToken(getDato("num_cuenta").toString(), 2);
		// Token 0 of num_cuenta carries the account type and token 2 the account number;
		// tipoCuenta is set only for CC and AH and otherwise keeps any earlier value.
		tipoSta = Utilidades.getToken(getDato("num_cuenta").toString(), 0);
		if(getDato("valor_comision") != null)
			vl = new Double(getDato("valor_comision").toString());
		setDato("tipoCertificado", tipo);
		if (tipoSta.equalsIgnoreCase("CC"))
			setDato("tipoCuenta", "CORRIENTE");
		else if (tipoSta.equalsIgnoreCase("AH"))
			setDato("tipoCuenta", "AHORRO");
		setDato("numeroCuenta", ncta);
		// costo stays null when no fee was stored.
		setDato("costo", vl);
		setDato("nombreCliente", getDato("s_cod_nomconta").toString());
		setDato("nombreCertificado", subtipo);
		setEstado("15");
	}

	/**
	 * Builds the certificate: it makes a file name from the padded IP, client number, time and
	 * type, sends the back-end request that matches the type and subtype, and passes the output to
	 * the matching generator, ending in state 16 on success or ERROR otherwise.
	 */
	public void vistaprevia() throws Exception {
		boolean pdfGenerado = false;
		GregorianCalendar gc = new GregorianCalendar();
		SimpleDateFormat horaFormato = new SimpleDateFormat("hh:mm");
		String tipo = getDato("tipo_certificado").toString();
        String subtipo = "";
        if(getDato("subtipo") != null){
        	subtipo = getDato("subtipo").toString();
        }

        
        String numeroDeCliente = getDato("s_cod_nomempre").toString();
        
        String fill = "";
        String traspaso = "";
        String iparreglada = "";
        String segmento = "";
        String IP = (String) getValueAt("s_ip");
        StringTokenizer tokenizer = new StringTokenizer(IP.trim(), ".");
        
        // Rellena con ceros cada segmento de la IP hasta tres digitos
        while (tokenizer.hasMoreElements()) {
			segmento = tokenizer.nextToken();
			int l = segmento.length();
			if (l < 3) {
				for (int b = 1; b <= (3 - l); b++) {
					fill = fill + "0";
				}
				traspaso = fill + segmento;
				fill = "";
				iparreglada = iparreglada + traspaso;
			} else
				iparreglada = iparreglada + segmento;
		}
         
        String nombreArchivo = iparreglada + numeroDeCliente + horaFormato.format(gc.getTime()) + tipo;
        // When the time holds the only colon, the two halves rejoin without it, giving
        // "01000102200512309" + "45PS".
        String[] n=nombreArchivo.split(":");
        nombreArchivo=n[0]+n[1];
        nombreArchivo=nombreArchivo.trim();
        PDFName = nombreArchivo;
        // nombrePDF is later replaced by the receipt names, while nombreArchPDF keeps the
        // certificate name so that imprecibo and impRError can delete that file.
        setDato("nombrePDF", nombreArchivo);
        setDato("nombreArchPDF", nombreArchivo);

        // Entra si el tipo del Certificado es: Pazy y salvo
		if (tipo.equalsIgnoreCase("PS")) {
			// For PS the product number is token 1 of numSubpro; BINDAUX2 is "1" for subtype "2"
			// and "2" for any other subtype.
			String nctaRB = Utilidades.getToken(getDato("numSubpro").toString(), 1);
			om = creaOM("ec_pazysalvos_om");
			om.setValueAt("Entrada.BCODCTAA", nctaRB);
			om.setValueAt("Entrada.BINDAUX1", subtipo);
	        IP = (String) getValueAt("s_ip");
			om.setValueAt("Entrada.BCODAUX2", IP);
			if (subtipo.equals("2")) {
				om.setValueAt("Entrada.BINDAUX2", "1");
			} else {
				om.setValueAt("Entrada.BINDAUX2", "2");
			}
			try {
				this.ejecutarOM(om);
			} catch (Exception e) {
				ManejarExcepcion(2, "", "", "", e, "", this, "", "");
				return;
			}
			
			String CampoMes = "";
			
			if (Utilidades.objetoAString(om.getValueAt("Salida.MESEXPF")).equals(null)){  
				CampoMes = Utilidades.objetoAString(om.getValueAt("Salida.MESEXP"));
			}else{
			    CampoMes= Utilidades.objetoAString(om.getValueAt("Salida.MESEXP"));
			}			
			
			String id = Utilidades.objetoAString(om.getValueAt("Salida.NUMEROID"));
			// Together with the next substring this drops the first two characters and the last
			// one: "AB12345C" becomes "12345".
			id = id.substring(1);
			
			id = id.substring(1, id.length()-1);
			pdfGenerado = CertificadoPazySalvo.generarCertificado(nombreArchivo,
					Utilidades.objetoAString(om.getValueAt("Salida.NOMBRE")),
					Utilidades.objetoAString(om.getValueAt("Salida.TIPOID")),
					id,
					Utilidades.objetoAString(om.getValueAt("Salida.LUGAREXP")),
					Utilidades.objetoAString(om.getValueAt("Salida.CLASEPRO")),
					Utilidades.objetoAString(om.getValueAt("Salida.NUMPRO")),
					Utilidades.objetoAString(om.getValueAt("Salida.CIUDADEXP")),
					Utilidades.objetoAString(om.getValueAt("Salida.DIAEXP")),
					CampoMes,
					Utilidades.objetoAString(om.getValueAt("Salida.ANOEXP")));

			// Entra si el tipo del Certificado es: Referencia Bancaria
		} else if (tipo.equalsIgnoreCase("RB")) {
			String nctaRB = Utilidades.getToken(getDato("numSubpro").toString(), 1);
			String tipoSta = Utilidades.getToken(getDato("numSubpro").toString(), 0);
			String tipoPro = "";
			
            // Maps the product type to the code the service expects; a type other than AH, CC, CD
            // or FN leaves tipoPro empty.
            if(tipoSta.equalsIgnoreCase("AH"))
            	tipoPro = "1";
            else if(tipoSta.equalsIgnoreCase("CC"))
            	tipoPro = "2";
            else if(tipoSta.equalsIgnoreCase("CD"))
            	tipoPro = "3";
            else if(tipoSta.equalsIgnoreCase("FN"))
            	tipoPro = "4";
            
			om = creaOM("referencia_bancaria_om");
			// The RB request sends the client number as BCODACCC along with the product number and
			// the IP.
			om.setValueAt("Entrada.BCODACCC", numeroDeCliente);
			om.setValueAt("Entrada.BINDAUX1", tipoPro);
			om.setValueAt("Entrada.BCODCTAA", nctaRB);
	        IP = (String) getValueAt("s_ip");
			om.setValueAt("Entrada.BCODAUX2", IP);
			
			try {
				this.ejecutarOM(om);
			} catch (Exception e) {
				ManejarExcepcion(2, "", "", "", e, "", this, "", "");
				return;
			}
			
			String dirigidoa = Utilidades.objetoAString(om.getValueAt("Salida.DIRIGIDOA"));
			String NOMBRE = Utilidades.objetoAString(om.getValueAt("Salida.NOMBRE"));
			String TIPOID = Utilidades.objetoAString(om.getValueAt("Salida.TIPOID"));
			String NUMEROID = Utilidades.objetoAString(om.getValueAt("Salida.NUMEROID"));
			String FECHAAPERTURA = Utilidades.objetoAString(om.getValueAt("Salida.FECHAAPERTURA"));
			String CLASEPRODUCTO = Utilidades.objetoAString(om.getValueAt("Salida.CLASEPRODUCTO"));
			String NUMEROPRODUCTO = Utilidades.objetoAString(om.getValueAt("Salida.NUMEROPRODUCTO"));
			String FECHASOLICITUD = Utilidades.objetoAString(om.getValueAt("Salida.FECHASOLICITUD"));
			
			pdfGenerado = ReferenciaBancaria.generarCertificado(
					nombreArchivo,
					dirigidoa,
					NOMBRE,
					TIPOID,
					NUMEROID,
					FECHAAPERTURA,
					CLASEPRODUCTO,
					NUMEROPRODUCTO,
					FECHASOLICITUD
					);

			// Entra si el tipo del Certificado es: Pago pensionados
		}else if (tipo.equalsIgnoreCase("PP")){
			// PP uses request code "02" with the reference chosen earlier; subtipo sends the same
			// request with "01".
			try {
				String ref = getDato("ref").toString();
				om = creaOM("ec_pago_pensionados_om");
				om.setValueAt("Entrada.BPALACCE", "02");
				om.setValueAt("Entrada.BCODAUX1", ref);
				IP = (String) getValueAt("s_ip");
				om.setValueAt("Entrada.BCODAUX2", IP);
				this.ejecutarOM(om);
			} catch (Exception e) {
				ManejarExcepcion(2, "", "", "", e, "", this, "", "");
				return;
			}
			String REFERENCIA = Utilidades.objetoAString(om.getValueAt("Salida.REFERENCIA"));
			String NOMBRECLIENTE = Utilidades.objetoAString(om.getValueAt("Salida.NOMBRE-CLIENTE"));
			String CODIGOIDCLIENTE = Utilidades.objetoAString(om.getValueAt("Salida.CODIGO-ID-CLIENTE"));
			String IDENTIFICACION = Utilidades.objetoAString(om.getValueAt("Salida.IDENTIFICACION"));
			String NOMBREBENEFICIARIO = Utilidades.objetoAString(om.getValueAt("Salida.NOMBRE-BENEFICIARIO"));
			String CLASEIDBENEFICIARI = Utilidades.objetoAString(om.getValueAt("Salida.CLASE-ID-BENEFICIARI"));
			String NUMIDBENEFICIARIO = Utilidades.objetoAString(om.getValueAt("Salida.NUM-ID-BENEFICIARIO"));
			String CODIGOOFICINA = Utilidades.objetoAString(om.getValueAt("Salida.CODIGO-OFICINA"));
			String NOMBREOFICINA = Utilidades.objetoAString(om.getValueAt("Salida.NOMBRE-OFICINA"));
			String ENTIDADPAGADORA = Utilidades.objetoAString(om.getValueAt("Salida.ENTIDAD-PAGADORA"));
			String DOCCUENTA = Utilidades.objetoAString(om.getValueAt("Salida.DOC-CUENTA"));
			String PERIODONOMINA = Utilidades.objetoAString(om.getValueAt("Salida.PERIODO-NOMINA"));
			// PERIODONOMINA is read as four year digits followed by two period digits, "123456"
			// giving "1234" and "56"; it needs at least six characters, and the values are stored
			// for the receipt.
			String anio = PERIODONOMINA.substring(0, 4);
			String periodos = PERIODONOMINA.substring(4, 6);
			setDato("anio", anio);
			setDato("periodos", periodos);
			String TOTALDEDUCIDO = Utilidades.objetoAString(om.getValueAt("Salida.TOTAL-DEDUCIDO"));
			String NETOPAGADO = Utilidades.objetoAString(om.getValueAt("Salida.NETO-PAGADO"));
			String TOTALDEVENGADO = Utilidades.objetoAString(om.getValueAt("Salida.TOTAL-DEVENGADO"));
			IndexedCollection icSalidaValues = (IndexedCollection) om.getElementAt("Salida.DESCRIPCION-VALOR");
			Enumeration enumSalidaValues = icSalidaValues.getEnumeration();
			// Up to 50 detail rows; the index advances for every row, so a row with a null
			// DESCRIPCION leaves null slots and the following rows keep their positions.
			String[] DESCRIPCION = new String[50];
			String[] VALOR = new String[50];
			int i = 0;
			while (enumSalidaValues.hasMoreElements()) {
				KeyedCollection datos3 = (KeyedCollection) enumSalidaValues.nextElement();
				if (datos3.getValueAt("DESCRIPCION") != null) {
					DESCRIPCION[i] = Utilidades.objetoAString(datos3.getValueAt("DESCRIPCION"));
					VALOR[i] = Utilidades.objetoAString(datos3.getValueAt("VALOR"));
				}
				i++;
			}
			i = 0;
			pdfGenerado = Desprendibles_Pensionados.generarCertificado(nombreArchivo,
					REFERENCIA,
					NOMBRECLIENTE,
					CODIGOIDCLIENTE,
					IDENTIFICACION,
					NOMBREBENEFICIARIO,
					CLASEIDBENEFICIARI,
					NUMIDBENEFICIARIO,
					CODIGOOFICINA,
					NOMBREOFICINA,
					ENTIDADPAGADORA,
					DOCCUENTA,
					PERIODONOMINA,
					TOTALDEDUCIDO,
					NETOPAGADO,
					TOTALDEVENGADO,
					DESCRIPCION,
					VALOR);
			// Entra si el tipo del Certificado es: Certificado de Renta
		} else if (tipo.equalsIgnoreCase("CR")) {
			// For CR one certificados_renta_om request returns the data for every income subtype;
			// the subtype chosen below only decides which fields reach which generator.
			om = creaOM("certificados_renta_om");
			// Only these product-based subtypes send an account, taken from token 2 of numSubpro.
			if (subtipo.equalsIgnoreCase("HIPO") || subtipo.equalsIgnoreCase("CAFC")
					|| subtipo.equalsIgnoreCase("CERLF") || subtipo.equalsIgnoreCase("CERLN")
					|| subtipo.equalsIgnoreCase("CERLE")){
				String nctaCR = Utilidades.getToken(getDato("numSubpro").toString(), 2);
				om.setValueAt("Entrada.BCODCTAA", nctaCR);
			}
			String anio = Utilidades.objetoAString(getDato("anio"));
			String periodos = Utilidades.objetoAString(getDato("periodos"));
			IP = (String) getValueAt("s_ip");
			om.setValueAt("Entrada.BCODACCC", numeroDeCliente);
			om.setValueAt("Entrada.BASUNASO", anio);
			om.setValueAt("Entrada.BCODAUX1", periodos);
			om.setValueAt("Entrada.BPALACCE", subtipo);
			om.setValueAt("Entrada.BCODAUX2", IP);
			try {
				this.ejecutarOM(om);
			} catch (Exception e) {
				ManejarExcepcion(2, "", "", "", e, "", this, "", "");
				return;
			}
			String ANOGRAVA = Utilidades.objetoAString(om.getValueAt("Salida.ANOGRAVA"));
			String BIMESTRE = Utilidades.objetoAString(om.getValueAt("Salida.BIMESTRE"));
			String FECHAEXP = Utilidades.objetoAString(om.getValueAt("Salida.FECHAEXP"));
			String NOMBANCO = Utilidades.objetoAString(om.getValueAt("Salida.NOMBANCO"));
			String NITBANCO = Utilidades.objetoAString(om.getValueAt("Salida.NITBANCO"));
			String CIUDADEX = Utilidades.objetoAString(om.getValueAt("Salida.CIUDADEX"));
			String DIRECCION = Utilidades.objetoAString(om.getValueAt("Salida.DIRECCION"));
			String NOMBRES = Utilidades.objetoAString(om.getValueAt("Salida.NOMBRES"));
			String TIPOIDEN = Utilidades.objetoAString(om.getValueAt("Salida.TIPOIDEN"));
			String CLAIDEN = Utilidades.objetoAString(om.getValueAt("Salida.CLAIDEN"));
			String DIGIDEN = Utilidades.objetoAString(om.getValueAt("Salida.DIGIDEN"));

			String nitRetenedor = Utilidades.objetoAString(om.getValueAt("Salida.NIT-RETENEDOR"));
			String retenedor = Utilidades.objetoAString(om.getValueAt("Salida.RETENEDOR"));
			IndexedCollection icSalidaValues = (IndexedCollection) om.getElementAt("Salida.VALUES");
			Enumeration enumSalidaValues = icSalidaValues.getEnumeration();
			// Value rows go into 18 slots by position; the shared index i is reset to 0 after each
			// loop so the next collection starts at slot 0.
			String[] column1 = new String[18];
			String[] column2 = new String[18];
			int i = 0;
			while (enumSalidaValues.hasMoreElements()) {
				KeyedCollection datos3 = (KeyedCollection) enumSalidaValues.nextElement();
				if (datos3.getValueAt("COLUMN-1") != null) {
					column1[i] = Utilidades.objetoAString(datos3.getValueAt("COLUMN-1"));
					column2[i] = Utilidades.objetoAString(datos3.getValueAt("COLUMN-2"));
				}
				i++;
			}
			i = 0;
			String dirRetenedor = Utilidades.objetoAString(om.getValueAt("Salida.DIR-RETENEDOR"));
			String anioGrabable = Utilidades.objetoAString(om.getValueAt("Salida.ANO-GRAVABLE"));

			IndexedCollection icSalidaClientes = (IndexedCollection) om.getElementAt("Salida.CLIENTES");
			Enumeration enumSalidaClientes = icSalidaClientes.getEnumeration();
			String[] id = new String[10];
			String[] NOMBRE = new String[10];
			String[] tipoId = new String[10];
			String[] digitoChequeo = new String[10];

			while (enumSalidaClientes.hasMoreElements()) {
				KeyedCollection datos = (KeyedCollection) enumSalidaClientes.nextElement();
				if (datos.getValueAt("ID") != null) {
					id[i] = Utilidades.objetoAString(datos.getValueAt("ID"));
					NOMBRE[i] = Utilidades.objetoAString(datos.getValueAt("NOMBRE"));
					tipoId[i] = Utilidades.objetoAString(datos.getValueAt("TIPO-ID"));
					digitoChequeo[i] = Utilidades.objetoAString(datos.getValueAt("DIGITO-CHEQUEO"));

				}
				i++;
			}
			i = 0;

			// Joins type, id and check digit for the first seven client slots; string
			// concatenation renders an empty slot as "null - null - null".
			String[] identificacionCompleta = new String[7];
			for (i = 0; i < 7; i++) {
				identificacionCompleta[i] = tipoId[i] + " - " + id[i] + " - " + digitoChequeo[i];
			}
			i = 0;
			String ciudadRetenedor = Utilidades.objetoAString(om.getValueAt("Salida.CIUDAD-RETEN"));
			String contrato = Utilidades.objetoAString(om.getValueAt("Salida.CONTRATO"));
			String montoIni = Utilidades.objetoAString(om.getValueAt("Salida.MONTO-INI"));
			String fechaEntrega = Utilidades.objetoAString(om.getValueAt("Salida.FECHA-DESEM"));
			String modalidad = Utilidades.objetoAString(om.getValueAt("Salida.MODALIDAD"));
			String conceptDeduc = Utilidades.objetoAString(om.getValueAt("Salida.CONCEPT-DEDUC"));
			Utilidades.objetoAString(om.getValueAt("Salida.DEDUCIBLE"));
			String ciudad = Utilidades.objetoAString(om.getValueAt("Salida.CIUDAD"));
			String fechaExpedicion = Utilidades.objetoAString(om.getValueAt("Salida.FECHA-EXP"));
			IndexedCollection icSalidaEXF001 = (IndexedCollection) om.getElementAt("Salida.EXF001");
			Enumeration enumSalidaEXF001 = icSalidaEXF001.getEnumeration();


			String[] CIURTO1 = new String[14];
			String[] RENNV1L = new String[14];
			String[] RENNV2L = new String[14];
			String[] RENNV3L = new String[14];
			while (enumSalidaEXF001.hasMoreElements()) {
				KeyedCollection datos4 = (KeyedCollection) enumSalidaEXF001.nextElement();
				if (datos4.getValueAt("CIURTO1") != null) {
					CIURTO1[i] = Utilidades.objetoAString(datos4.getValueAt("CIURTO1"));
					RENNV1L[i] = Utilidades.objetoAString(datos4.getValueAt("RENNV1L"));
					RENNV2L[i] = Utilidades.objetoAString(datos4.getValueAt("RENNV2L"));
					RENNV3L[i] = Utilidades.objetoAString(datos4.getValueAt("RENNV3L"));
				}
				i++;
			}

			i = 0;

			IndexedCollection icSalidaEXF002 = (IndexedCollection) om.getElementAt("Salida.EXF002");
			Enumeration enumSalidaEXF002 = icSalidaEXF002.getEnumeration();
			String[] CIURTO2 = new String[14];
			String[] RENNV4L = new String[14];
			String[] RENNV5L = new String[14];
			String[] RENNV6L = new String[14];
			while (enumSalidaEXF002.hasMoreElements()) {
				KeyedCollection datos5 = (KeyedCollection) enumSalidaEXF002.nextElement();
				if (datos5.getValueAt("CIURTO2") != null) {
					CIURTO2[i] = Utilidades.objetoAString(datos5.getValueAt("CIURTO2"));
					RENNV4L[i] = Utilidades.objetoAString(datos5.getValueAt("RENNV4L"));
					RENNV5L[i] = Utilidades.objetoAString(datos5.getValueAt("RENNV5L"));
					RENNV6L[i] = Utilidades.objetoAString(datos5.getValueAt("RENNV6L"));
				}
				i++;
			}
			
			i = 0;

			// F003, F005 and F004 parse the requested year and choose a generator by it; a year
			// that fails to parse stays 0 and takes the older generator.
			if (subtipo.equalsIgnoreCase("F003")) {
				int anio_certicado=0;
				
				try{
					anio = anio.trim();
					anio_certicado = Integer.parseInt(anio);
				} catch (Exception ex) {
				}
				
				// For F003 and F005 years below 2011 use the _2011 generator, while F004 further
				// down includes 2011 itself through <=.
				if(anio_certicado<2011){
					pdfGenerado = Retefuente_2011.generarCertificado(
							nombreArchivo,
							retenedor,
							nitRetenedor,
							dirRetenedor,
							anioGrabable,
							NOMBRE,
							identificacionCompleta,
							ciudadRetenedor,
							column1,
							column2,
							ciudadRetenedor,
							fechaExpedicion,
							fechaEntrega,
							ciudad);

				}else{
					pdfGenerado = Retefuente.generarCertificado(
							nombreArchivo,
							retenedor,
							nitRetenedor,
							dirRetenedor,
							anioGrabable,
							NOMBRE,
							identificacionCompleta,
							ciudadRetenedor,
							column1,
							column2,
							ciudadRetenedor,
							fechaExpedicion,
							fechaEntrega,
							ciudad);

				}
			} else if (subtipo.equalsIgnoreCase("CAFC")) {

				String nctaCR = Utilidades.getToken(getDato("numSubpro").toString(), 2);

				// CAFC reads the account from token 2 of numSubpro again and passes it to the
				// generator.
				pdfGenerado = AFC.generarCertificado(
						nombreArchivo,
						anioGrabable,
						NOMBRE,
						identificacionCompleta,
						nctaCR,
						column1,
						column2,
						montoIni,
						ciudad,
						dirRetenedor,
						conceptDeduc,
						ciudadRetenedor);
			} else if (subtipo.equalsIgnoreCase("HIPO")) {
				pdfGenerado = Hipotecario_cartera.generarCertificado(
						nombreArchivo,
						nitRetenedor,
						anioGrabable,
						NOMBRE,
						tipoId,
						id,
						digitoChequeo,
						contrato,
						montoIni,
						fechaEntrega,
						modalidad,
						column1,
						column2,
						ciudad,
						dirRetenedor);
			} else if (subtipo.equalsIgnoreCase("F005")) {
				int anio_certicado=0;
				
				try{
					anio = anio.trim();
					anio_certicado = Integer.parseInt(anio);
				} catch (Exception ex) {
				}
				
				if(anio_certicado<2011){					
					pdfGenerado = Certificado_Retencion_GMF_2011.generarCertificado(
							nombreArchivo,
							retenedor,
							column1,
							column2,
							nitRetenedor,
							dirRetenedor,
							anioGrabable,
							NOMBRE,
							identificacionCompleta,
							ciudad,
							fechaExpedicion,
							fechaEntrega,
							ciudadRetenedor,
							montoIni);
				}else{
					pdfGenerado = Certificado_Retencion_GMF.generarCertificado(
							nombreArchivo,
							retenedor,
							column1,
							column2,
							nitRetenedor,
							dirRetenedor,
							anioGrabable,
							NOMBRE,
							identificacionCompleta,
							ciudad,
							fechaExpedicion,
							fechaEntrega,
							ciudadRetenedor,
							montoIni);
				}

			} else if (subtipo.equalsIgnoreCase("F004")) {
				int anio_certicado=0;
				
				try{
					anio = anio.trim();
					anio_certicado = Integer.parseInt(anio);
				} catch (Exception ex) {
				}
				
				if(anio_certicado<=2011){
					pdfGenerado = Certificado_Saldos_2011.generarCertificado(
							nombreArchivo,
							column1,
							column2,
							anioGrabable,
							NOMBRE,
							identificacionCompleta,
							ANOGRAVA,
							ciudad,
							dirRetenedor,
							ciudadRetenedor);
				}else{
					pdfGenerado = Certificado_Saldos.generarCertificado(
							nombreArchivo,
							column1,
							column2,
							anioGrabable,
							NOMBRE,
							identificacionCompleta,
							ANOGRAVA,
							ciudad,
							dirRetenedor,
							ciudadRetenedor);
				}

			} else if (subtipo.equalsIgnoreCase("F007")) {
				pdfGenerado = Saldos_e_Intereses.generarCertificado(
						nombreArchivo,
						column1,
						column2,
						NOMBRE,
						identificacionCompleta,
						ciudad,
						dirRetenedor,
						retenedor,
						anioGrabable,
						NOMBANCO);
			} else if (subtipo.equalsIgnoreCase("F002")) { //IVA

				// The IVA certificate takes only the first two rows of EXF001; a missing row
				// passes nulls.
				pdfGenerado = IVA.generarCertificado(
						nombreArchivo,
						ANOGRAVA,
						BIMESTRE,
						FECHAEXP,
						ciudadRetenedor,
						NOMBRES,
						TIPOIDEN,
						CLAIDEN,
						DIGIDEN,
						CIURTO1[0],
						RENNV1L[0],
						RENNV2L[0],
						RENNV3L[0],
						CIURTO1[1],
						RENNV1L[1],
						RENNV2L[1],
						RENNV3L[1],
						NOMBANCO,
						DIRECCION,
						NITBANCO,
						CIUDADEX);
			} else if (subtipo.equalsIgnoreCase("CERLF") || subtipo.equalsIgnoreCase("CERLN")) {
				// This generator alone receives the subtype as an argument, with CERLF and CERLN
				// sharing the call.
				pdfGenerado = Certificado_Leasing.generarCertificado(
						subtipo,
						nombreArchivo,
						nitRetenedor,
						anioGrabable,
						NOMBRE,
						tipoId,
						id,
						digitoChequeo,
						contrato,
						montoIni,
						fechaEntrega,
						modalidad,
						column1,
						column2,
						NOMBRES,
						ciudad);

			} else if (subtipo.equalsIgnoreCase("F001") || subtipo.equalsIgnoreCase("CERLE")) {
				// F001 and CERLE produce no file here: confirmarCertificado fills a bean in
				// opCertificado and its result becomes pdfGenerado.
				pdfGenerado = confirmarCertificado();

			}
		}

		// A type or subtype with no branch leaves pdfGenerado false and ends in ERROR; the early
		// returns after a failed request skip this block and set no state.
		if (pdfGenerado == true) {

			Log.escribirLogInfo("El certificado: "+nombreArchivo+" escrito con exito");

			String ruta = LectorPropiedades.cargarPropiedad("RUTA_RELATIVA");
			System.out.println(ruta);
			setValueAt("rutapdf", ruta);
			setEstado("16");
		} else {
			Log.escribirLogError("Error al generar el PDF "+nombreArchivo+"   ", getExecption());

			setEstado("ERROR");
		}
	}

	/**
	 * Charges the fee on the chosen account and records the date, time and confirmation number
	 * that the receipts print.
	 */
	public void recibo() throws Exception {
		Double val = (Double)getDato("valor_comision");
		GregorianCalendar gc = new GregorianCalendar();
		SimpleDateFormat fechaFormato  = new SimpleDateFormat("dd/MM/yyyy");
	    SimpleDateFormat horaFormato  = new SimpleDateFormat("hh:mm");
	    String fechaHoy = fechaFormato.format(gc.getTime());
	    String horaYa = horaFormato.format(gc.getTime());
	    // Stored here because imprecibo and impRError read fechaOperacion and horaOperaciones for
	    // the receipt.
	    setValueAt("fechaOperacion", fechaHoy);
		setValueAt("horaOperaciones", horaYa);

		String cta = Utilidades.objetoAString(getDato("cuenta"));
		String ncta = Utilidades.getToken(cta, 1);
		String tipo = getDato("tipo_certificado").toString();
		// Nine spaces stand in as the confirmation number when no fee is charged.
		String NConfirma = "         ";

		int cobrado=0;
		// The charge sends "R"+IP with the account number (token 1 of cuenta); VALOR001-ALF1-OM
		// returns the confirmation number.
		if (val > 0) {
			om = creaOM("ec_comision_om");
			String codComi = Utilidades.obtenerCodigoComision(tipo);
			om.setValueAt("Entrada.BCODACCC", codComi);
			String IP = (String) getValueAt("s_ip");
			om.setValueAt("Entrada.BCODAUX1", Utilidades.objetoAString(getDato("s_cod_nomempre")));
			om.setValueAt("Entrada.BCODAUX2", "R" + IP);
			om.setValueAt("Entrada.BCODCTAA", ncta);
			
			try {
				this.ejecutarOM(om);
			} catch(Exception e) {
				ManejarExcepcion(2, "", "", "" , e, "", this, "", "");
				return;
			}
			NConfirma = (String)om.getValueAt("Salida.VALOR001-ALF1-OM");
			setValueAt("noConfirma",NConfirma);
			cobrado=1;
		}

		if(cobrado !=1){
			setValueAt("noConfirma",NConfirma);
		}
		setEstado("17");
	}

	/**
	 * After a successful print this deletes the certificate and the terminal's files, then writes
	 * the confirmation receipt and moves to state 18, or to ERROR when the receipt fails.
	 */
	public void imprecibo() throws Exception {
		Utilidades.borrarPDFCliente(getDato("nombreArchPDF").toString());
		String iparreglada = "";
		String ruta = LectorPropiedades.cargarPropiedad("RUTA_RELATIVA");
		String rutapdf = LectorPropiedades.cargarPropiedad("RUTA_PDF");
		
        String fill = "";
        String traspaso = "";
        String segmento = "";
        File dir = new File(rutapdf);
        String IP = (String) getValueAt("s_ip");
        StringTokenizer tokenizer = new StringTokenizer(IP.trim(), ".");
        
        while (tokenizer.hasMoreElements()) {
			segmento = tokenizer.nextToken();
			int l = segmento.length();
			if (l < 3) {
				for (int b = 1; b <= (3 - l); b++) {
					fill = fill + "0";
				}
				traspaso = fill + segmento;
				fill = "";
				iparreglada = iparreglada + traspaso;
			} else
				iparreglada = iparreglada + segmento;
		}
        
        // Borra los PDF cuyo nombre empieza por la IP rellenada
        String comparacion ="";
        // File.list returns null when RUTA_PDF is not a readable directory; names shorter than
        // twelve characters cannot carry the IP prefix and are skipped.
        String[] directorios = dir.list();
		if (directorios != null) {
			String pdf = rutapdf;
			for (int i = 0; i < directorios.length; i++) {
				if(directorios[i].length() >= 12){
				comparacion = directorios[i].substring(0, 12);
				if(comparacion.equalsIgnoreCase(iparreglada)){
					// The name is appended directly to RUTA_PDF, so the property must end with a
					// path separator; rutapdf is reset to the base after each entry so names don't
					// pile up.
					rutapdf = rutapdf + directorios[i].toString();
					File ArchBorrar = new File(rutapdf);
					ArchBorrar.delete();
				}
				}
				rutapdf = pdf;
			}	
		}
		else
		{
			System.out.println("No existen archivos");
		}
		
		setValueAt("rutapdf", ruta);
		String nom = getDato("nombrePDF").toString();
		Log.escribirLogInfo("Certificado  "+nom+"  impreso correctamente por lo cual se generara el recibo de confirmacion OK");
		// nombrePDF already starts with the padded IP, so the receipt name repeats it:
		// "010001022005" + "01000102200512309 45PS" without the space + "Confirmacion".
		nom = iparreglada + getDato("nombrePDF").toString()+"Confirmacion";
		setDato("nombrePDF", nom);
		boolean confirmacion=false;

		String cta = Utilidades.objetoAString(getDato("cuenta"));
		String Npro = (String) getValueAt("numSubpro");
		String ncta = Utilidades.getToken(cta, 1);
		String tcuenta = Utilidades.getToken(cta, 0);
		// debfin is the last four characters of the account number, which must have at least four.
		int ultimos = ncta.length()-4; 
		String debfin = ncta.substring(ultimos,ncta.length());
		String Ntarjeta = "";
		String certipo = (String) getValueAt("nombreCertificado");
		// Ntarjeta shows the last four characters of numSubpro, or "REFERENCIA" when no product
		// was chosen or the certificate name is "Cuentas AFC".
		if( Npro == null || certipo.equals("Cuentas AFC")){
			Ntarjeta = "REFERENCIA";
		}else{
			ultimos = Npro.length()-4; 
			Ntarjeta = Npro.substring(ultimos,Npro.length());
		}

		String oficina = (String)getValueAt("ecorner");

		String hora = (String)getValueAt("horaOperaciones");
		String fecha = (String)getValueAt("fechaOperacion");
		String Ntransaccion = (String)getValueAt("noConfirma");
		Double valorComision = (Double)getValueAt("valor_comision");
		// Double.toString prints the fee as stored, so 1250.0 becomes "1250.0".
		String costo = valorComision.toString() ; 
		String periodo = (String) getValueAt("periodos");
		String anio = (String) getValueAt("anio");
		
		String debitotipo = Utilidades.obtenerNombreproductodebitado(tcuenta);

		confirmacion = ReciboConfirmacion.GenerarRecibo(nom,
				oficina,
				hora,
				fecha,
				Ntransaccion,
				certipo,
				Ntarjeta,
				debfin,
				costo,debitotipo,
				periodo,
				anio);

		if (confirmacion == true){
			Log.escribirLogInfo("Recibo de Confirmacion generado correctamente");
			setEstado("18");
		}else{
			Log.escribirLogError("El recibo de Confirmacion no se logro generar correctamente", getExecption());
			setEstado("ERROR");    		
		}
	}

	/**
	 * Used when printing fails: it deletes the certificate and the terminal's files like
	 * imprecibo, then writes an error receipt and moves to state 20, or to ERROR if the receipt
	 * fails.
	 */
	public void impRError( ) throws Exception {
		Utilidades.borrarPDFCliente(getDato("nombreArchPDF").toString());

		String tipo = getDato("tipo_certificado").toString();
		String numeroDeCliente = getDato("s_cod_nomempre").toString();

		String nombreArchivo ="";
		boolean reciboGenerado = false;

		String iparreglada = "";
		String ruta = LectorPropiedades.cargarPropiedad("RUTA_PDF");
		String fill = "";
		String traspaso = "";
		String segmento = "";
		File dir = new File(ruta);
		String IP = (String) getValueAt("s_ip");
		StringTokenizer tokenizer = new StringTokenizer(IP.trim(), ".");

		while (tokenizer.hasMoreElements()) {
			segmento = tokenizer.nextToken();
			int l = segmento.length();
			System.out.println("El segmento es : " + tokenizer);
			System.out.println("La longitud de este segmento es : " + l);
			if (l < 3) {
				for (int b = 1; b <= (3 - l); b++) {
					fill = fill + "0";
				}
				traspaso = fill + segmento;
				fill = "";
				iparreglada = iparreglada + traspaso;
			} 
			else
				iparreglada = iparreglada + segmento;
		}
		System.out.println("El resultado de la ip arreglada es :"+iparreglada);
		System.out.println("La ip es : "+ IP);
		String comparacion ="";
		String[] directorios = dir.list();
		if (directorios != null) {
			String pdf = ruta;
			for (int i = 0; i < directorios.length; i++) {
				System.out.println("Los nombres de archivos son : "+ directorios[i]);
				if(directorios[i].length() >= 12){
					comparacion = directorios[i].substring(0, 12);
					if(comparacion.equalsIgnoreCase(iparreglada)){
						ruta = ruta + directorios[i].toString();
						File ArchBorrar = new File(ruta);
						ArchBorrar.delete();
						System.out.println("Borro satisfactoriamente el archivo : "+ruta);
					}
				}
				ruta = pdf;
				System.out.println("Los nombres cortados son : "+comparacion);
			}	
		}
		else
		{
			System.out.println("No existen archivos");
		}

		// The error receipt name holds no time, so repeated errors for the same terminal, client
		// and type produce the same name.
		nombreArchivo = iparreglada +numeroDeCliente+ tipo + "Error";
		setDato("nombrePDF", nombreArchivo);
		Log.escribirLogError("Error en la impresion del certificado por lo cual se genera el correspondiente Recibo de soporte",getExecption());
		
		String oficina = (String)getValueAt("ecorner");

		String hora = (String)getValueAt("horaOperaciones");
		String fecha = (String)getValueAt("fechaOperacion");
		String Ntransaccion = (String)getValueAt("noConfirma");
		String certipo = (String)getValueAt("nombreCertificado");
		// The error code on the receipt is an empty string in every case.
		String errorcod = "";

		reciboGenerado= ReciboError.GenerarRecibo(nombreArchivo,
				oficina,
				hora,
				fecha,
				Ntransaccion,
				certipo,
				errorcod);

		if (reciboGenerado == false){
			Log.escribirLogError("No se pudo generar el recibo de error ", getExecption());
			setEstado("ERROR");
		}else{
			Log.escribirLogInfo("Recibo de Error generado correctamente");
			setEstado("20");
		}
	}

	/**
	 * Stores the chosen subtype and prepares the list the next screen needs: cards or loans for PS
	 * (10), products for RB (11), the pensioners request for PP (12), and products or leasing for
	 * CR (13, or 21 for LH).
	 */
	public void subtipo() throws Exception {
		String tipop;
		String tipo = getDato("tipo_certificado").toString();
		// PP has no subtype choice, so the type code itself becomes the subtype.
		if(tipo.equalsIgnoreCase("PP"))
			tipop = "PP";
		else
			tipop = getDato("tipop").toString();
		
		setDato("subtipo", tipop);
		if (tipo.equalsIgnoreCase("PS")) {
			// Subtype "3" lists credit cards from the session; the other PS subtypes check the
			// loan list.
			if (tipop.equalsIgnoreCase("3")) {
		        IndexedCollection icContextoSesion1 = (IndexedCollection)getElementAt("s_salida_tarjetas.s_lista_tarjetas");
				IndexedCollection icSalidaCuentasSrv1 = (IndexedCollection)getElementAt("ListaTarjePTarje");
				icSalidaCuentasSrv1.removeAll();
				ObtenerTarjetasCredito(icContextoSesion1, icSalidaCuentasSrv1);
				if (icSalidaCuentasSrv1.size() == 0) {
					String descMensaje = "El Cliente No Tiene Tarjetas De Cr&eacute;dito";
					setValueAt("mensaje", descMensaje);
					setEstado("ERROR");
				} else {
					setEstado("10");
				}

			} else {
				String errorPrestamos = "";
				if (tipop.equalsIgnoreCase("2"))
					errorPrestamos = "El cliente no tiene Cr&eacute;ditos hipotecarios";
				else
					errorPrestamos = "El cliente no tiene Cr&eacute;ditos de consumo";
				// getProductosRenta copies the session loans into listaPrestamos; only its size is
				// checked, and subtype "2" picks the mortgage message.
				getProductosRenta();
		        IndexedCollection icContextoSesion1 = (IndexedCollection)getElementAt("listaPrestamos");
				if (icContextoSesion1.size() == 0) {
					setValueAt("mensaje", errorPrestamos);
					setEstado("ERROR");
				} else {
					setDato("certificadoPS", tipop);
					setEstado("10");
				}
			}
		} else if (tipo.equalsIgnoreCase("RB")) {
			String msgErr = "No Existe Informaci\u00f3n";
			// FN lists funds from the session's fund list; any other RB subtype lists the session
			// accounts whose s_tipo equals it.
			if (tipop.equalsIgnoreCase("FN")){
				getFondos();
			}else{
				getProductos(tipop);
			}
				IndexedCollection icListaOp = (IndexedCollection)getElementAt("ListaCuentasOP");
				IndexedCollection icListaCuentas = (IndexedCollection)getElementAt("listaCuentas");
				if(icListaCuentas.size() == 0) {
					setEstado("ERROR");
					setValueAt("mensaje",msgErr);
				}
				else {
					copiarIndexedCollection(icListaCuentas,icListaOp);
					setEstado("11");
				} //FIN if(icListaCuentas.size() == 0) ESLE 
		} else if (tipo.equalsIgnoreCase("PP")) {
			// Sends pensioners request "01" with the destination account (token 1) and period; its
			// output is not read in this step.
			String PeriodoDestino = getDato("PeriodoDestino").toString();
			String CuentaDestino = getDato("CuentaDestino").toString();
			String ncta = Utilidades.getToken(CuentaDestino, 1);
				om = creaOM("ec_pago_pensionados_om");				
				om.setValueAt("Entrada.BCODCTAA", ncta);
				om.setValueAt("Entrada.BASUNASO", PeriodoDestino);
				om.setValueAt("Entrada.BPALACCE", "01");
		        String IP = (String) getValueAt("s_ip");
				om.setValueAt("Entrada.BCODAUX2", IP);
				
		        try {
					this.ejecutarOM(om);
				} catch(Exception e) {
					ManejarExcepcion(2, "", "", "" , e, "", this, "", "");
					return;
				}
			setEstado("12");
		} else if (tipo.equalsIgnoreCase("CR")) {
			setDato("certificadoRenta", tipop);
			// These product-based CR subtypes need the session's loan, account and leasing lists;
			// other CR subtypes go straight to state 13.
			if (tipop.equalsIgnoreCase("CERLE") || tipop.equalsIgnoreCase("CAFC")
					|| tipop.equalsIgnoreCase("HIPO") || tipop.equalsIgnoreCase("LH") 
					|| tipop.equalsIgnoreCase("CERLF") || tipop.equalsIgnoreCase("CERLN")) {
				getProductosRenta();
		        IndexedCollection icContextoSesion1 = (IndexedCollection)getElementAt("listaPrestamos");        
		    	IndexedCollection icContextoSesion2 = (IndexedCollection)getElementAt("listaCuentas");
		        IndexedCollection icContextoSesion3 = (IndexedCollection)getElementAt("s_salida_leasing.s_lista_leasing");
		        IndexedCollection icSalidaLeasingSrv = (IndexedCollection)getElementAt("listaLeasing");
		        // listaLeasing is emptied and refilled from the session leasing list before the
		        // CERLE check reads its size.
		        icSalidaLeasingSrv.removeAll();
		        copiarIndexedCollection(icContextoSesion3,icSalidaLeasingSrv);
				if (tipop.equalsIgnoreCase("CAFC") && icContextoSesion2.size() == 0) {
					String descMensaje = "El Cliente No Tiene cuentas";
					setValueAt("mensaje", descMensaje);
					setEstado("ERROR");
				} else if (tipop.equalsIgnoreCase("HIPO") && icContextoSesion1.size() == 0) {
					String descMensaje = "El Cliente No Tiene Cr&eacute;ditos Hipotecarios";
					setValueAt("mensaje", descMensaje);
					setEstado("ERROR");
				} else if (tipop.equalsIgnoreCase("LH") && icContextoSesion1.size() == 0) {
					String descMensaje = "El Cliente No Tiene Productos Leasing";
					setValueAt("mensaje", descMensaje);
					setEstado("ERROR");
				} else if (tipop.equalsIgnoreCase("CERLE") && icSalidaLeasingSrv.size() == 0) {
					String descMensaje = "El Cliente No Tiene Productos Leasing";
					setValueAt("mensaje", descMensaje);
					setEstado("ERROR");
				} else{
					// LH goes to its own state 21; the other product subtypes that passed their
					// checks go to 13.
					if (tipop.equalsIgnoreCase("LH")) {
						setEstado("21");
					} else {
						setEstado("13");
					}
				}
			} else {
				setEstado("13");
			}
		}


		// Runs after every branch, so nombreCertificado is set even when the step ended in ERROR
		// or the type matched no branch.
		setDato("nombreCertificado", Utilidades.obtenerNombreSubproducto(tipo, tipop));
	}

	/**
	 * Fills listaCuentas with the session's AH and CC accounts, splitting each account key into
	 * parts, and copies the session loans into listaPrestamos.
	 */
	private void getCtasAhorroCorrientePrestamos() throws Exception {
		try {
			
			IndexedCollection icContextoSesion = (IndexedCollection)getElementAt("s_salida_cuentas.s_lista_cuentas");
	        
	        IndexedCollection icSalidaCuentasOrd = (IndexedCollection)getElementAt("listaCuentas");
			icSalidaCuentasOrd.removeAll();
	
			Enumeration enContextoSesion = icContextoSesion.getEnumeration();
			while (enContextoSesion.hasMoreElements()) {
				KeyedCollection kcContextoSesion = (KeyedCollection) enContextoSesion.nextElement();
								
				// A null s_tipo throws inside the try and ends in the catch below.
				String tipofmt = (String)kcContextoSesion.getValueAt("s_tipo");
				if ((tipofmt.equals("AH")) || tipofmt.equals("CC")) {
					KeyedCollection kcSalidaCuentasOrd = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaCuentasOrd.getElementSubTag());
				
					String sNumCta = Utilidades.objetoAString(kcContextoSesion.getValueAt("s_clave_asunto"));//Cl. Asunt
	
					// The account key is split by position and must have at least ten characters:
					// "00130100120123456789" gives bank "0013", office "0100", control "12" and
					// number "0123456789".
					String banco = sNumCta.substring(0,4);
					String oficina = sNumCta.substring(4,8);
					String dcontrol = sNumCta.substring(8,10);
					String numcuenta = sNumCta.substring(10);
	
					kcSalidaCuentasOrd.setValueAt("banco", banco);
					kcSalidaCuentasOrd.setValueAt("oficina", oficina);
					kcSalidaCuentasOrd.setValueAt("dControl", dcontrol);
					kcSalidaCuentasOrd.setValueAt("numCuenta", numcuenta);
	
	
					kcSalidaCuentasOrd.setValueAt("claveAsunto", kcContextoSesion.getValueAt("s_clave_asunto"));
					kcSalidaCuentasOrd.setValueAt("tipo", kcContextoSesion.getValueAt("s_tipo"));
						
					icSalidaCuentasOrd.addElement(kcSalidaCuentasOrd);
				}
			}
			
			// The cuentas and creditos flags are only ever set to "OK" here; an empty list leaves
			// any earlier value.
			if (icSalidaCuentasOrd.size() > 0)
				setValueAt("cuentas", "OK");
	
			/////////////////////////////// PRESTAMOS/////////////////////////////////////////////
			
			IndexedCollection icContextoSesion1Prest = (IndexedCollection)getElementAt("s_salida_prestamos.s_lista_prestamos");
			IndexedCollection icSalidaPrestamosSrv1 = (IndexedCollection)getElementAt("listaPrestamos");
			icSalidaPrestamosSrv1.removeAll();
			copiarIndexedCollection(icContextoSesion1Prest,icSalidaPrestamosSrv1);
			if (icSalidaPrestamosSrv1.size() > 0) {
				setValueAt("creditos", "OK");
			}
		} catch(Exception e) {
			// Each helper logs through Trace, turns the error into a BbvaARQException with mode 1,
			// passes it to mode 4 and rethrows it, so the calling step stops.
			Trace.trace(64,"","Error en ctasord() de OPCertificados. " + e.toString());
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
			ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
			throw Barq;
		}
	}

	/**
	 * Unlike getCtasAhorroCorrientePrestamos, this copies the session's ready-split account fields
	 * and keeps only entries whose s_tipo equals filtro.
	 */
	private void getProductos(String filtro) throws Exception {
		try {
			
			IndexedCollection icContextoSesion = (IndexedCollection)getElementAt("s_salida_cuentas.s_lista_cuentas");
	        IndexedCollection icSalidaCuentasOrd = (IndexedCollection)getElementAt("listaCuentas");
			icSalidaCuentasOrd.removeAll();
	
			Enumeration enContextoSesion = icContextoSesion.getEnumeration();
			while (enContextoSesion.hasMoreElements()) {
				KeyedCollection kcContextoSesion = (KeyedCollection) enContextoSesion.nextElement();
								
				String tipofmt = (String)kcContextoSesion.getValueAt("s_tipo");
				if (tipofmt.equals(filtro)) {
					KeyedCollection kcSalidaCuentasOrd = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaCuentasOrd.getElementSubTag());
					
					kcSalidaCuentasOrd.setValueAt("banco", kcContextoSesion.getValueAt("s_banco"));
					kcSalidaCuentasOrd.setValueAt("oficina", kcContextoSesion.getValueAt("s_oficina"));
					kcSalidaCuentasOrd.setValueAt("dControl", kcContextoSesion.getValueAt("s_dcontrol"));
					kcSalidaCuentasOrd.setValueAt("numCuenta", kcContextoSesion.getValueAt("s_num_cuenta"));
	
					kcSalidaCuentasOrd.setValueAt("claveAsunto", kcContextoSesion.getValueAt("s_clave_asunto"));
					kcSalidaCuentasOrd.setValueAt("tipo", kcContextoSesion.getValueAt("s_tipo"));
						
					icSalidaCuentasOrd.addElement(kcSalidaCuentasOrd);
				}
			}
		} catch(Exception e) {
			Trace.trace(64,"","Error en ctasord() de OPCertificados. " + e.toString());
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
			ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
			throw Barq;
		}
	}

	/**
	 * Copies every fund from the session fund list into listaCuentas with no type filter.
	 */
	private void getFondos() throws Exception {
			
			try {
				
				IndexedCollection icContextoSesion = (IndexedCollection)getElementAt("s_salida_fondos.s_lista_fondos");
		        IndexedCollection icSalidaCuentasOrd = (IndexedCollection)getElementAt("listaCuentas");
				icSalidaCuentasOrd.removeAll();
		
				Enumeration enContextoSesion = icContextoSesion.getEnumeration();
				while (enContextoSesion.hasMoreElements()) {
					KeyedCollection kcContextoSesion = (KeyedCollection) enContextoSesion.nextElement();
						KeyedCollection kcSalidaCuentasOrd = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaCuentasOrd.getElementSubTag());
						
						kcSalidaCuentasOrd.setValueAt("banco", kcContextoSesion.getValueAt("s_banco"));
						kcSalidaCuentasOrd.setValueAt("oficina", kcContextoSesion.getValueAt("s_oficina"));
						kcSalidaCuentasOrd.setValueAt("dControl", kcContextoSesion.getValueAt("s_dcontrol"));
						kcSalidaCuentasOrd.setValueAt("numCuenta", kcContextoSesion.getValueAt("s_num_cuenta"));
		
						kcSalidaCuentasOrd.setValueAt("claveAsunto", kcContextoSesion.getValueAt("s_clave_asunto"));
						kcSalidaCuentasOrd.setValueAt("tipo", kcContextoSesion.getValueAt("s_tipo"));
							
						icSalidaCuentasOrd.addElement(kcSalidaCuentasOrd);
				}
			} catch(Exception e) {
				Trace.trace(64,"","Error en ctasord() de OPCertificados. " + e.toString());
				BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
				ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
				throw Barq;
			}
		}
	
	/**
	 * Same as getCtasAhorroCorrientePrestamos but keeps only AH accounts and copies the session's
	 * split fields instead of cutting the key.
	 */
	private void getProductosRenta() throws Exception {
		
		try {
			
			IndexedCollection icContextoSesion = (IndexedCollection)getElementAt("s_salida_cuentas.s_lista_cuentas");
	        
	        IndexedCollection icSalidaCuentasOrd = (IndexedCollection)getElementAt("listaCuentas");
			icSalidaCuentasOrd.removeAll();

			Enumeration enContextoSesion = icContextoSesion.getEnumeration();
			while (enContextoSesion.hasMoreElements()) {
				KeyedCollection kcContextoSesion = (KeyedCollection) enContextoSesion.nextElement();
								
				String tipofmt = (String)kcContextoSesion.getValueAt("s_tipo");
				if (tipofmt.equals("AH")) {
					KeyedCollection kcSalidaCuentasOrd = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaCuentasOrd.getElementSubTag());
					
					kcSalidaCuentasOrd.setValueAt("banco", kcContextoSesion.getValueAt("s_banco"));
					kcSalidaCuentasOrd.setValueAt("oficina", kcContextoSesion.getValueAt("s_oficina"));
					kcSalidaCuentasOrd.setValueAt("dControl", kcContextoSesion.getValueAt("s_dcontrol"));
					kcSalidaCuentasOrd.setValueAt("numCuenta", kcContextoSesion.getValueAt("s_num_cuenta"));
	
					kcSalidaCuentasOrd.setValueAt("claveAsunto", kcContextoSesion.getValueAt("s_clave_asunto"));
					kcSalidaCuentasOrd.setValueAt("tipo", kcContextoSesion.getValueAt("s_tipo"));
						
					icSalidaCuentasOrd.addElement(kcSalidaCuentasOrd);
				}
			}
			
			if (icSalidaCuentasOrd.size() > 0)
				setValueAt("cuentas", "OK");
		
			/////////////////////////////// PRESTAMOS/////////////////////////////////////////////
			
			IndexedCollection icContextoSesion1Prest = (IndexedCollection)getElementAt("s_salida_prestamos.s_lista_prestamos");
			IndexedCollection icSalidaPrestamosSrv1 = (IndexedCollection)getElementAt("listaPrestamos");
			icSalidaPrestamosSrv1.removeAll();
			copiarIndexedCollection(icContextoSesion1Prest,icSalidaPrestamosSrv1);
			if (icSalidaPrestamosSrv1.size() > 0) {
				setValueAt("creditos", "OK");
			}
		} catch(Exception e) {
			Trace.trace(64,"","Error en ctasord() de OPCertificados. " + e.toString());
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
			ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
			throw Barq;
		}
	}
	/**
	 * Refills icSalidaCuentasSrv1 with the cards in icContextoSesion1, leaving out the two BIN
	 * values named below.
	 */
	public void ObtenerTarjetasCredito(IndexedCollection icContextoSesion1, IndexedCollection icSalidaCuentasSrv1) throws Exception
	{
		String bina = "";
		String binb = "";
		String numerobin = "";
	
		try {
			icSalidaCuentasSrv1.removeAll();
			
			Enumeration enContextoSesion1 = icContextoSesion1.getEnumeration();
			while(enContextoSesion1.hasMoreElements())
			{
				KeyedCollection kcContextoSesion1 = (KeyedCollection)enContextoSesion1.nextElement();
				Object bin1 = kcContextoSesion1.getValueAt("s_pan1");
				Object bin2 = kcContextoSesion1.getValueAt("s_pan2");
				
				bina = (String)bin1;
				binb = (String)bin2;
				
				// The six-digit BIN is s_pan1 followed by the first two characters of s_pan2,
				// which must have at least two.
				numerobin = bina +  binb.substring(0,2);
	
				// Excluye las tarjetas con estos BIN
				if( !((numerobin.equals("456783")) || (numerobin.equals("450418"))) )
				{
					KeyedCollection kcSalidaCuentasSrv1 = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icSalidaCuentasSrv1.getElementSubTag());
					
					kcSalidaCuentasSrv1.setValueAt("NumeroBin1", kcContextoSesion1.getValueAt("s_pan1"));
					kcSalidaCuentasSrv1.setValueAt("NumeroBin2", kcContextoSesion1.getValueAt("s_pan2"));
					kcSalidaCuentasSrv1.setValueAt("NumTarjeta1", kcContextoSesion1.getValueAt("s_pan3"));
					kcSalidaCuentasSrv1.setValueAt("NumTarjeta2", kcContextoSesion1.getValueAt("s_pan4"));
					kcSalidaCuentasSrv1.setValueAt("ClaveAsunto", kcContextoSesion1.getValueAt("s_clave_asunto"));
					kcSalidaCuentasSrv1.setValueAt("Tipo", kcContextoSesion1.getValueAt("s_tipo"));
						
					icSalidaCuentasSrv1.addElement(kcSalidaCuentasSrv1);
				}
			}
		} catch(Exception e) {
			Trace.trace(64,"","Error en tarjetasBnet() de OPCtasPTarje " + e.toString());
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
			ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
			throw Barq;
		}
	}
	
	/**
	 * Decides from the current state whether to fill the certificate bean: in state 15 it always
	 * calls llenar; otherwise F001 only moves to state 15 and returns false, and any other subtype
	 * calls llenar.
	 */
	public boolean confirmarCertificado() throws Exception{
		boolean pdf = false;
		String estado = getEstado();
		String certificado = (String) getValueAt("tipop");
		String ano = (String) getValueAt("anio");
		String bimestre = (String) getValueAt("periodos");
		String cuenta = (String) getValueAt("cuenta");
		if (estado.equals("15")) {
			pdf = llenar(certificado, ano, bimestre, cuenta);
		} else {
			if (certificado.equals("F001")) {
				setEstado("15");
			} else {
				pdf = llenar(certificado, ano, bimestre, cuenta);
			}
		}
		return pdf;
	}
	
	public boolean llenar(String certificado, String ano, String bimestre,
				String cuenta) throws Exception{
		try {
			// Solo se admiten los dos ultimos anios validos para el certificado
			if(ano!=null){
				GregorianCalendar gc = new GregorianCalendar();
				SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyy");
				String anioActual= dateFormat.format(gc.getTime());
				gc.add(GregorianCalendar.YEAR, -1);
				String anioAnterior = dateFormat.format(gc.getTime());
				gc.add(GregorianCalendar.YEAR, -1);
				String anioAnterior2 = dateFormat.format(gc.getTime());
				String anio1, anio2;
				if (certificado.equals("CERLF") || certificado.equals("CERLN")){
					anio1 = anioAnterior;
					anio2 = anioAnterior2;					
				}else{
					anio1 = anioActual;
					anio2 = anioAnterior;
			   }
			   	if (!ano.equals(anio1) && !ano.equals(anio2)) 
	            { 
					// A year outside the window throws a BbvaARQException whose text reports the
					// certificate as missing; the outer catch passes it through ManejarExcepcion
					// again.
					Exception e = new Exception(); 
	        		BbvaARQException Barq = ManejarExcepcion(1, "CERTIFICADO TERCERO NO EXISTE EN BASE DE IMPUEST.", "", "", e, "", this, "", "");
	        		throw Barq;        		
				}
			}

		 	om = creaOM("certificados_renta_om");
		 	String numeroDeCliente = getDato("s_cod_nomempre").toString();
		 	String nctaCR = "";
		 	String anio = Utilidades.objetoAString(getDato("anio"));
		 	String periodos = Utilidades.objetoAString(getDato("periodos"));
		 	String IP = (String) getValueAt("s_ip");
			// Only CERLE sends an account (token 2 of numSubpro) and the IP; the other subtypes
			// send client, year, period and subtype.
			if(certificado.equalsIgnoreCase("CERLE")){
				nctaCR = Utilidades.getToken(getDato("numSubpro").toString(), 2);
				om.setValueAt("Entrada.BCODCTAA", nctaCR);
				om.setValueAt("Entrada.BASUNASO", anio);
				om.setValueAt("Entrada.BCODACCC", numeroDeCliente);
				om.setValueAt("Entrada.BCODAUX1", periodos);
				om.setValueAt("Entrada.BPALACCE", certificado);
				om.setValueAt("Entrada.BCODAUX2", IP);				
			}else{
				om.setValueAt("Entrada.BCODACCC", numeroDeCliente);
				om.setValueAt("Entrada.BASUNASO", anio);
				om.setValueAt("Entrada.BCODAUX1", periodos);
				om.setValueAt("Entrada.BPALACCE", certificado);					
			}
		 	
		 	try{	
		 		this.ejecutarOM(om);
		 	}catch(Exception e){
		 		ManejarExcepcion(2, "", "", "" , e, "", this, "", "");
		 		return false;
		 	}
		 	// F004 for 2011 or earlier is renamed F004_2011 before the bean is created, so the
		 	// bean uses that key; an unparseable year keeps F004.
		 	if(certificado.equalsIgnoreCase("F004") && ano != null){
		 		int anio_certicado=0;
		 		try{	
		 			anio_certicado = Integer.parseInt(ano);
		 			if(anio_certicado<=2011){		 				
		 				certificado="F004_2011";
		 			}
		 		}catch (Exception ex) {
		 		}
		 	}		 	
			// The bean takes the subtype, the requested year and period, and PDFName set earlier
			// by vistaprevia.
			CertificadoBeanEcorner certBean = new CertificadoBeanEcorner(certificado);
			certBean.setAno(ano);
			certBean.setNombre(PDFName);
			certBean.setBimestre(bimestre);	
			KeyedCollection kc = (KeyedCollection)om.getElementAt("Salida");
			Enumeration en = kc.getEnumeration();
			while (en.hasMoreElements()) {
				DataElement anElement = (DataElement) en.nextElement();
				// Top-level fields of Salida are added under their own names, with null values
				// stored as empty strings.
				if (anElement instanceof DataField) {
					String nombre = anElement.getName();
					String valor = (String)anElement.getValue();
					if (valor == null)
						valor = "";
					certBean.addInf(nombre, valor);

					}
				if (anElement instanceof IndexedCollection) {
					IndexedCollection ic = (IndexedCollection)anElement;
					Enumeration en2 = ic.getEnumeration();
					// Fields in row n of each repeating group get n appended to their names,
					// starting at 1, so FEPRE in the twelfth row becomes FEPRE12.
					int i =1;
					// Los campos de cada fila se nombran con el indice de la fila como sufijo
					while (en2.hasMoreElements()) {
						KeyedCollection kc2 = (KeyedCollection) en2.nextElement();
						Enumeration en3 = kc2.getEnumeration();
						
						while (en3.hasMoreElements()) {
							DataElement anElement2 = (DataElement) en3.nextElement();
							String nombre = anElement2.getName()+i;
							String valor = (String)anElement2.getValue();
							
							// For CERLE this value arrives as eight digits and is shown with
							// dashes: "12345678" becomes "1234-56-78".
							if (nombre.equals("FEPRE12") && certificado.equals("CERLE") ){
								valor = valor.substring(0,4)+"-"+
								valor.substring(4,6) + "-" +valor.substring(6,8);    							
							}
							if (valor == null)
								valor = "";    					
							certBean.addInf(nombre, valor);
							
						}
						i++;						
					}
					
				}
			}
			// The filled bean is left in opCertificado for the next screen, and a true result
			// tells vistaprevia that the certificate is ready.
			setValueAt("opCertificado", certBean);
			return true;
		}catch (Exception e) {
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
			ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
			throw Barq;
		}
	}
}

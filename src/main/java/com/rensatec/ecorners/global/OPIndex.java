/*
 * Builds a kiosk client's session context at login. inicio first empties the context lists, then
 * resolves the external client id to an internal user. It checks the kiosk IP against a configured
 * list, runs sign-on and a personal-products operation, and lets incluirAsuntos copy each product
 * list into the context. Every method reads and writes the same operation context through
 * getValueAt/setValueAt, so incluirAsuntos needs productos_personales_om to have run first, and
 * incluirFunciones runs its own listing operation before copying. The result is reported through
 * setEstado codes ("1" to "4", "98", "99" or "ELOGON") plus an "Error" dato for the ELOGON cases.
 */
package com.rensatec.ecorners.global;

import com.soldanor.ecorners.propiedades.LectorPropiedades;
import com.grupobbva.bc.col.modelo.Usuario;
import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.operacion.OpGestion;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;

/**
 * Operation class whose constructors only pass their arguments to OpGestion; all behaviour is in
 * the four public methods, with inicio as the one that calls the others.
 */
public class OPIndex extends OpGestion {

	private static final long serialVersionUID = -6648749980971479437L;

	public OPIndex() {
		super();
	}

	public OPIndex(String anOperationName) throws IOException {
		super(anOperationName);
	}

	/**
	 * Constructor de la clase
	 * @param anOperationName
	 * @param aParentContext
	 * @throws IOException, DSEInvalidRequestException
	 */
	public OPIndex(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * Constructor de la clase
	 * @param anOperationName
	 * @param aParentContext
	 * @throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException
	 */
	public OPIndex(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * Copies the seven product lists from the productos_personales_om output into the matching
	 * context lists. It renames every field from the operation's key names to the context's s_
	 * keys. Each target list is emptied first, so a repeat call replaces entries instead of adding
	 * to them; an empty source list leaves its target empty.
	 */
	public void incluirAsuntos() throws Exception {
		try {
			// All fourteen lookups happen before any list is cleared, so a missing path or a
			// failed cast reaches the catch block before any context list has been emptied.
			IndexedCollection icOMCuentas = (IndexedCollection) getElementAt("productos_personales_om-data.SalidaCuentas.ListaCuentas");
			IndexedCollection icOMTarjetas = (IndexedCollection) getElementAt("productos_personales_om-data.SalidaTarjetas.ListaTarjetas");
			IndexedCollection icOMPrestamos = (IndexedCollection) getElementAt("productos_personales_om-data.SalidaPrestamos.ListaPrestamos");
			IndexedCollection icOMFondos = (IndexedCollection) getElementAt("productos_personales_om-data.SalidaFondos.ListaFondos");
			IndexedCollection icOMCupo = (IndexedCollection) getElementAt("productos_personales_om-data.SalidaCupo.ListaCupo");
			IndexedCollection icOMPensiones = (IndexedCollection) getElementAt("productos_personales_om-data.SalidaPensiones.ListaPensiones");
			IndexedCollection icOMLeasing = (IndexedCollection) getElementAt("productos_personales_om-data.SalidaLeasing.ListaLeasing");

			IndexedCollection icContextoCuentas = (IndexedCollection) getElementAt("s_salida_cuentas.s_lista_cuentas");
			IndexedCollection icContextoTarjetas = (IndexedCollection) getElementAt("s_salida_tarjetas.s_lista_tarjetas");
			IndexedCollection icContextoPrestamos = (IndexedCollection) getElementAt("s_salida_prestamos.s_lista_prestamos");
			IndexedCollection icContextoFondos = (IndexedCollection) getElementAt("s_salida_fondos.s_lista_fondos");
			IndexedCollection icContextoCupo = (IndexedCollection) getElementAt("s_salida_cupo.s_lista_cupo");
			IndexedCollection icContextoPensiones = (IndexedCollection) getElementAt("s_salida_pensiones.s_lista_pensiones");
			IndexedCollection icContextoLeasing = (IndexedCollection) getElementAt("s_salida_leasing.s_lista_leasing");

			icContextoCuentas.removeAll();
			icContextoTarjetas.removeAll();
			icContextoPrestamos.removeAll();
			icContextoFondos.removeAll();
			icContextoCupo.removeAll();
			icContextoPensiones.removeAll();
			icContextoLeasing.removeAll();

			Enumeration enCuentas = icOMCuentas.getEnumeration();

			
			// procesamos las cuentas
			while (enCuentas.hasMoreElements()) {

				KeyedCollection kcCuenta = (KeyedCollection) enCuentas.nextElement();
				// A fresh entry is built from the target list's declared element subtag, so it has
				// the structure the context list expects; one entry is created for each source
				// record.
				KeyedCollection kcContextoCuentas = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(
						icContextoCuentas.getElementSubTag());

				// Account fields map one to one, for example ClaveAsunto to s_clave_asunto and
				// NumCuenta to s_num_cuenta; the source keys must exist in each record or
				// getValueAt fails and the whole method aborts.
				kcContextoCuentas.setValueAt("s_clave_asunto", kcCuenta.getValueAt("ClaveAsunto"));
				kcContextoCuentas.setValueAt("s_banco", kcCuenta.getValueAt("Banco"));
				kcContextoCuentas.setValueAt("s_oficina", kcCuenta.getValueAt("Oficina"));
				kcContextoCuentas.setValueAt("s_dcontrol", kcCuenta.getValueAt("DControl"));
				kcContextoCuentas.setValueAt("s_num_cuenta", kcCuenta.getValueAt("NumCuenta"));
				kcContextoCuentas.setValueAt("s_permiso", kcCuenta.getValueAt("Permiso"));
				kcContextoCuentas.setValueAt("s_tipo", kcCuenta.getValueAt("Tipo"));
				kcContextoCuentas.setValueAt("s_estado", kcCuenta.getValueAt("Estado"));
				kcContextoCuentas.setValueAt("s_valaso", kcCuenta.getValueAt("Valaso"));

				icContextoCuentas.addElement(kcContextoCuentas);

			}
			
			
			Enumeration enTarjetas = icOMTarjetas.getEnumeration();

			// procesamos las tarjetas
			while (enTarjetas.hasMoreElements()) {

				KeyedCollection kcTarjeta = (KeyedCollection) enTarjetas.nextElement();
				KeyedCollection kcContextoTarjetas = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(
						icContextoTarjetas.getElementSubTag());

				// Card records carry four PAN parts, PAN1 to PAN4, copied to s_pan1 to s_pan4
				// alongside the common permission, type, state and Valaso fields.
				kcContextoTarjetas.setValueAt("s_clave_asunto", kcTarjeta.getValueAt("ClaveAsunto"));
				kcContextoTarjetas.setValueAt("s_pan1", kcTarjeta.getValueAt("PAN1"));
				kcContextoTarjetas.setValueAt("s_pan2", kcTarjeta.getValueAt("PAN2"));
				kcContextoTarjetas.setValueAt("s_pan3", kcTarjeta.getValueAt("PAN3"));
				kcContextoTarjetas.setValueAt("s_pan4", kcTarjeta.getValueAt("PAN4"));
				kcContextoTarjetas.setValueAt("s_permiso", kcTarjeta.getValueAt("Permiso"));
				kcContextoTarjetas.setValueAt("s_tipo", kcTarjeta.getValueAt("Tipo"));
				kcContextoTarjetas.setValueAt("s_estado", kcTarjeta.getValueAt("Estado"));
				kcContextoTarjetas.setValueAt("s_valaso", kcTarjeta.getValueAt("Valaso"));
				
				icContextoTarjetas.addElement(kcContextoTarjetas);

			}
			
			
			Enumeration enPrestamos = icOMPrestamos.getEnumeration();

			// procesamos las prestamos
			while (enPrestamos.hasMoreElements()) {

				KeyedCollection kcPrestamo = (KeyedCollection) enPrestamos.nextElement();
				KeyedCollection kcContextoPrestamos = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(
						icContextoPrestamos.getElementSubTag());

				// Loan source keys end in "p" (ClaveAsuntop, Bancop, ...), and so do the target
				// keys, except s_clave_asunto, which keeps the plain name.
				kcContextoPrestamos.setValueAt("s_clave_asunto", kcPrestamo.getValueAt("ClaveAsuntop"));
				kcContextoPrestamos.setValueAt("s_bancop", kcPrestamo.getValueAt("Bancop"));
				kcContextoPrestamos.setValueAt("s_oficinap", kcPrestamo.getValueAt("Oficinap"));
				kcContextoPrestamos.setValueAt("s_dcontrolp", kcPrestamo.getValueAt("DControlp"));
				kcContextoPrestamos.setValueAt("s_num_cuentap", kcPrestamo.getValueAt("NumCuentap"));
				kcContextoPrestamos.setValueAt("s_permisop", kcPrestamo.getValueAt("Permisop"));
				kcContextoPrestamos.setValueAt("s_tipop", kcPrestamo.getValueAt("Tipop"));
				kcContextoPrestamos.setValueAt("s_estadop", kcPrestamo.getValueAt("Estadop"));
				kcContextoPrestamos.setValueAt("s_valasop", kcPrestamo.getValueAt("Valasop"));
				
				icContextoPrestamos.addElement(kcContextoPrestamos);

			}
			
			
			Enumeration enFondos = icOMFondos.getEnumeration();

			// procesamos las fondos
			while (enFondos.hasMoreElements()) {

				KeyedCollection kcFondos = (KeyedCollection) enFondos.nextElement();
				KeyedCollection kcContextoFondos = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(
						icContextoFondos.getElementSubTag());

				// Funds use the same field layout as accounts, with identical source and target
				// key names.
				kcContextoFondos.setValueAt("s_clave_asunto", kcFondos.getValueAt("ClaveAsunto"));
				kcContextoFondos.setValueAt("s_banco", kcFondos.getValueAt("Banco"));
				kcContextoFondos.setValueAt("s_oficina", kcFondos.getValueAt("Oficina"));
				kcContextoFondos.setValueAt("s_dcontrol", kcFondos.getValueAt("DControl"));
				kcContextoFondos.setValueAt("s_num_cuenta", kcFondos.getValueAt("NumCuenta"));
				kcContextoFondos.setValueAt("s_permiso", kcFondos.getValueAt("Permiso"));
				kcContextoFondos.setValueAt("s_tipo", kcFondos.getValueAt("Tipo"));
				kcContextoFondos.setValueAt("s_estado", kcFondos.getValueAt("Estado"));
				kcContextoFondos.setValueAt("s_valaso", kcFondos.getValueAt("Valaso"));			
				
				icContextoFondos.addElement(kcContextoFondos);

			}
			
			
			Enumeration enCupo = icOMCupo.getEnumeration();

			// procesamos las Cupo
			while (enCupo.hasMoreElements()) {

				// Cupo records are read with the card layout (ClaveAsunto, PAN1 to PAN4, ...), so
				// the card-named local variable here holds a Cupo entry.
				KeyedCollection kcTarjeta = (KeyedCollection) enCupo.nextElement();
				KeyedCollection kcContextoCupo = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(
						icContextoCupo.getElementSubTag());

				kcContextoCupo.setValueAt("s_clave_asunto", kcTarjeta.getValueAt("ClaveAsunto"));
				kcContextoCupo.setValueAt("s_pan1", kcTarjeta.getValueAt("PAN1"));
				kcContextoCupo.setValueAt("s_pan2", kcTarjeta.getValueAt("PAN2"));
				kcContextoCupo.setValueAt("s_pan3", kcTarjeta.getValueAt("PAN3"));
				kcContextoCupo.setValueAt("s_pan4", kcTarjeta.getValueAt("PAN4"));
				kcContextoCupo.setValueAt("s_permiso", kcTarjeta.getValueAt("Permiso"));
				kcContextoCupo.setValueAt("s_tipo", kcTarjeta.getValueAt("Tipo"));
				kcContextoCupo.setValueAt("s_estado", kcTarjeta.getValueAt("Estado"));
				kcContextoCupo.setValueAt("s_valaso", kcTarjeta.getValueAt("Valaso"));
				
				icContextoCupo.addElement(kcContextoCupo);

			}

			Enumeration enPensiones = icOMPensiones.getEnumeration();

			// procesamos las Pensiones
			while (enPensiones.hasMoreElements()) {

				KeyedCollection kcPension = (KeyedCollection) enPensiones.nextElement();
				KeyedCollection kcContextoPensiones = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(
						icContextoPensiones.getElementSubTag());

				// Pension source keys end in "fp" and are written to target keys ending in "p",
				// including s_clave_asuntop, for example Bancofp to s_bancop.
				kcContextoPensiones.setValueAt("s_clave_asuntop", kcPension.getValueAt("ClaveAsuntofp"));
				kcContextoPensiones.setValueAt("s_bancop", kcPension.getValueAt("Bancofp"));
				kcContextoPensiones.setValueAt("s_oficinap", kcPension.getValueAt("Oficinafp"));
				kcContextoPensiones.setValueAt("s_dcontrolp", kcPension.getValueAt("DControlfp"));
				kcContextoPensiones.setValueAt("s_num_cuentap", kcPension.getValueAt("NumCuentafp"));
				kcContextoPensiones.setValueAt("s_permisop", kcPension.getValueAt("Permisofp"));
				kcContextoPensiones.setValueAt("s_tipop", kcPension.getValueAt("Tipofp"));
				kcContextoPensiones.setValueAt("s_estadop", kcPension.getValueAt("Estadofp"));
				kcContextoPensiones.setValueAt("s_valasop", kcPension.getValueAt("Valasofp"));
				
				icContextoPensiones.addElement(kcContextoPensiones);

			}
			
			Enumeration enLeasing = icOMLeasing.getEnumeration();

			// procesamos las Leasing
			while (enLeasing.hasMoreElements()) {

				KeyedCollection kcLeasing = (KeyedCollection) enLeasing.nextElement();
				KeyedCollection kcContextoLeasing = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(
						icContextoLeasing.getElementSubTag());

				// Leasing records use the account layout, with the same nine source and target
				// keys as accounts and funds.
				kcContextoLeasing.setValueAt("s_clave_asunto", kcLeasing.getValueAt("ClaveAsunto"));
				kcContextoLeasing.setValueAt("s_banco", kcLeasing.getValueAt("Banco"));
				kcContextoLeasing.setValueAt("s_oficina", kcLeasing.getValueAt("Oficina"));
				kcContextoLeasing.setValueAt("s_dcontrol", kcLeasing.getValueAt("DControl"));
				kcContextoLeasing.setValueAt("s_num_cuenta", kcLeasing.getValueAt("NumCuenta"));
				kcContextoLeasing.setValueAt("s_permiso", kcLeasing.getValueAt("Permiso"));
				kcContextoLeasing.setValueAt("s_tipo", kcLeasing.getValueAt("Tipo"));
				kcContextoLeasing.setValueAt("s_estado", kcLeasing.getValueAt("Estado"));
				kcContextoLeasing.setValueAt("s_valaso", kcLeasing.getValueAt("Valaso"));
				
				icContextoLeasing.addElement(kcContextoLeasing);

			}
			

		} catch (Exception e) {
			// The error is traced, then passed to ManejarExcepcion with code 1 to obtain the
			// exception to throw, and passed again with code 4 before being rethrown. Callers
			// therefore receive the returned exception, not the original one.
			Trace.trace(64, "", "Error en incluirAsuntos() de OPInicio. " + e.toString());
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
			ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
			throw Barq;
		}
	}

	/**
	 * Runs listado_funciones_om and copies its TotalFunciones list into s_lista_funciones. The
	 * operation executes before the lookups, so the output path exists when it is read. The target
	 * list is cleared first, so only the newly returned functions remain.
	 */
	public void incluirFunciones() throws Exception {
		try {
			ejecutarOM(creaOM("listado_funciones_om"));
			IndexedCollection icOMFunciones = (IndexedCollection) getElementAt("listado_funciones_om-data.Funciones.TotalFunciones");
			IndexedCollection icContextoFunciones = (IndexedCollection) getElementAt("s_salida_funciones.s_lista_funciones");

			icContextoFunciones.removeAll();

			Enumeration enFunciones = icOMFunciones.getEnumeration();

			// procesamos los funciones
			while (enFunciones.hasMoreElements()) {

				KeyedCollection kcFuncion = (KeyedCollection) enFunciones.nextElement();
				KeyedCollection kcContextoFunciones = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(
						icContextoFunciones.getElementSubTag());

				// Maps CodFunc, IndAsun, IndMone and IEstado to the four context keys; the
				// operation's short names become the longer s_ names.
				kcContextoFunciones.setValueAt("s_cod_funcion", kcFuncion.getValueAt("CodFunc"));
				kcContextoFunciones.setValueAt("s_ind_asunto", kcFuncion.getValueAt("IndAsun"));
				kcContextoFunciones.setValueAt("s_ind_operacion_monetaria", kcFuncion.getValueAt("IndMone"));
				kcContextoFunciones.setValueAt("s_estado", kcFuncion.getValueAt("IEstado"));

				icContextoFunciones.addElement(kcContextoFunciones);

			}
		} catch (Exception e) {
			// Same error path as incluirAsuntos: trace, ManejarExcepcion with code 1 and then code
			// 4, then rethrow of the returned exception.
			Trace.trace(64, "", "Error en incluirFunciones() de OPInicio. " + e.toString());
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
			ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
			throw Barq;

		}
	}

	/**
	 * Resets the session data: it sets s_operacion_monetaria to "Si", blanks s_cod_nomconta and
	 * empties fifteen context lists. These are the seven product lists, the seven posicion_global
	 * lists and the function list. If one path is missing, the lists after it are left as they
	 * were and the error is rethrown.
	 */
	public void inicializarContexto() throws Exception {
		try {
			
			// se pone la funcionalidad a Operación monetaria por defecto
			setValueAt("s_operacion_monetaria", "Si");

			IndexedCollection ic;
			// reseteamos todos los datos del contexto
			setValueAt("s_cod_nomconta", "");
			ic = (IndexedCollection) getElementAt("s_salida_cuentas.s_lista_cuentas");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_tarjetas.s_lista_tarjetas");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_prestamos.s_lista_prestamos");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_fondos.s_lista_fondos");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_cupo.s_lista_cupo");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_pensiones.s_lista_pensiones");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_leasing.s_lista_leasing");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_posicion_global_cuentas.s_lista_posicion_global_cuentas");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_posicion_global_tarjetas.s_lista_posicion_global_tarjetas");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_posicion_global_prestamos.s_lista_posicion_global_prestamos");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_posicion_global_fondos.s_lista_posicion_global_fondos");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_posicion_global_cupo.s_lista_posicion_global_cupo");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_posicion_global_pensiones.s_lista_posicion_global_pensiones");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_posicion_global_leasing.s_lista_posicion_global_leasing");
			ic.removeAll();
			ic = (IndexedCollection) getElementAt("s_salida_funciones.s_lista_funciones");
			ic.removeAll();

		} catch (Exception e) {
			Trace.trace(64, "", "Error en inicializarContexto() de OPInicio. " + e.toString());
			BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
			ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
			throw Barq;

		}
	}

	/**
	 * Login entry point. It clears the context, then picks between the full client path and the
	 * generic-user path according to substrings of s_IdClienteExt. Service failures that end with
	 * an ELOGON state or a return do not throw; any other exception goes through ManejarExcepcion
	 * and is rethrown.
	 */
	public void inicio() throws Exception {
		
		try {
			// The reset comes first so no list or nomina field from an earlier client survives
			// into this session.
			this.inicializarContexto();

			int indice = -1;
			try {
				indice = ((String) this.getValueAt("s_IdClienteExt")).indexOf("4912999999");
			} catch (Exception ex) {
				indice = -1;
			}

			// The full login path runs only when s_IdClienteExt contains neither fixed substring;
			// either match sends the flow to the generic branch below. A null id makes indexOf
			// throw into the outer handler.
			if (((String) this.getValueAt("s_IdClienteExt")).indexOf("49128888888") == -1
					&& ((String) this.getValueAt("s_IdClienteExt")).indexOf("123456000000") == -1) {

				// Se inicializan los datos de nomina del cliente
				this.setValueAt("s_cod_nomconta", " ");
				this.setValueAt("s_cod_nomempre", " ");
				this.setValueAt("s_cod_desocup", " ");

				// buscamos el usuario interno relacionado con el tarjeta
				// externa
				
				om = creaOM("obtener_usuario_interno_om");
				
				
				
	
				//-------------------
				String tarjta="";
				
				// Ids longer than 16 characters lose their first 8. A 20-character id like
				// "ABCDEFGH123456789012" sends "123456789012" as CodUsuaExt, while an id of 16 or
				// fewer characters is sent whole.
				if(((String) this.getValueAt("s_IdClienteExt")).length()>16){
					//se obtiene los datos de la tarjta
					tarjta = ((String) this.getValueAt("s_IdClienteExt")).substring(8);
				}else{
					tarjta = (String) this.getValueAt("s_IdClienteExt");
				}

				this.setValueAt("obtener_usuario_interno_om-data.CodUsuaExt",tarjta);
				// -------------------

				try {
					// If the user lookup fails, the error goes to ManejarExcepcion with code 2 and
					// inicio returns normally without setting any estado.
					ejecutarOM(om);
				} catch (Exception ex) {
					ManejarExcepcion(2, "", "", "", ex, "", this, "", "");
					return;
				}

				try {
					// s_IdCliente joins the trimmed IdUsuario and CodUsuaInt, so " 12 " and "AB "
					// give "12AB". If that throws, for example on a null IdUsuario, CodUsuaInt
					// alone is used.
					this.setValueAt("s_IdCliente",
							((String) this.getValueAt("obtener_usuario_interno_om-data.IdUsuario")).trim()
									+ ((String) this.getValueAt("obtener_usuario_interno_om-data.CodUsuaInt")).trim());
				} catch (Exception ex) {
					this.setValueAt("s_IdCliente",
							((String) this.getValueAt("obtener_usuario_interno_om-data.CodUsuaInt")).trim());
				}

				this.setValueAt("s_IdEstCliente",
						((String) this.getValueAt("obtener_usuario_interno_om-data.EstUsuario")).trim());
				
				// fecha_ing takes the lookup's fechalas. When that is null or empty, today's date
				// is written as year-month-day with hyphens. Any exception in this block is
				// swallowed, so login continues even if fecha_ing was not set.
				try{
				this.setValueAt("fecha_ing",
						this.getValueAt("obtener_usuario_interno_om-data.fechalas"));
				
				String fec = ((String) this.getValueAt("obtener_usuario_interno_om-data.fechalas"));
				
				//Si la fecha viene vacia se obtiene la fecha Actual
				if (fec == null || fec.equals("")){
					
					Usuario user = new Usuario();

					if (((String) this.getValueAt("s_IdCliente")).length() > 16) {
						// se obtiene los datos de la tarjta
						user.setUsuarioInterno(((String) this
								.getValueAt("s_IdCliente")).substring(8));
					} else {
						user
								.setUsuarioInterno((String) this
										.getValueAt("s_IdCliente"));
					}
					Calendar cal = Calendar.getInstance();
					DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
					this.setValueAt("fecha_ing",dateFormat
							.format(cal.getTime()));
				}
				
				
				}catch(Exception ex){}

				// comprobamos si la ip del cliente esta habilitada
				String ip = (String) this.getValueAt("s_ip");
				
				//Obtenemos la lista de ips de la properties
				String [] rutaips = LectorPropiedades.cargarPropiedad("ECORNERS_HABILITADOS").split(",");
				boolean acceso = false;
				
				//Se recorre la ips que tienen acceso a operar
				for(int i=0; i<rutaips.length; i++){
				
					if(ip.equals(rutaips[i])){
						acceso=true;
						break;
					}
				}
				// An IP with no match stops the login with an error message and the ELOGON state,
				// before any sign-on call is made.
				if (!acceso) {
					this.setDato("Error", "Este kiosco no est&aacute; habilitado para operar.");
					this.setEstado("ELOGON");
					return;
				}
				
				// ejecutamos el sign on del cliente
				om = creaOM("sign_on_om");

				// Sign-on receives the external id in BCODACCC and the kiosk IP in both BASUNPRO
				// and BCODAUX2.
				this.setValueAt("sign_on_om-data.Entrada.BCODACCC", this.getValueAt("s_IdClienteExt"));
				this.setValueAt("sign_on_om-data.Entrada.BASUNPRO", this.getValueAt("s_ip"));
				this.setValueAt("sign_on_om-data.Entrada.BCODAUX2", this.getValueAt("s_ip"));
				
				try {
					// Any sign-on failure is reported to the client as a temporary unavailability,
					// with state ELOGON, and the original exception is not rethrown.
					ejecutarOM(om);

				} catch (Exception ex) {
					this.setDato("Error", "Servicio temporalmente no disponible. Int&eacute;ntelo m&aacute;s tarde.");
					this.setEstado("ELOGON");
					return;
				}

				// The client code is the first 8 characters of BNOMBREM, so "12345678XYZ" gives
				// "12345678". A value shorter than 8 characters, or a null that String.valueOf
				// turns into "null", makes substring throw into the outer handler.
				String codCli = String.valueOf(this.getValueAt("sign_on_om-data.Salida.BNOMBREM")).substring(0, 8);

				// s_cod_nomconta receives BNOMBREE, while s_cod_nomempre receives the 8-character
				// code cut from BNOMBREM above.
				this.setValueAt("s_cod_nomconta", this.getValueAt("sign_on_om-data.Salida.BNOMBREE"));
				this.setValueAt("s_cod_nomempre", codCli);
				this.setValueAt("s_cod_desocup", this.getValueAt("sign_on_om-data.Salida.BDESOCUP"));
				
				this.setValueAt("s_correo_con", this.getValueAt("sign_on_om-data.Salida.BCORREOC"));
				this.setValueAt("s_correo_op", this.getValueAt("sign_on_om-data.Salida.BCORREOP"));
				this.setValueAt("s_ult_acceso", this.getValueAt("sign_on_om-data.Salida.BDESCRIPACC"));

				// buscamos todos los productos relacionados con el cliente
				// que
				// se ha
				// conectado
				om = creaOM("productos_personales_om");
				// The client code is written straight onto the operation object with a relative
				// path, while BCODAUX2 is written through the context path under
				// productos_personales_om-data.
				om.setValueAt("Entrada.BCODACCC", codCli);
				this.setValueAt("productos_personales_om-data.Entrada.BCODAUX2", this.getValueAt("s_ip"));

				try {
					ejecutarOM(om);

				} catch (Exception ex) {
					this.setDato("Error", "Servicio temporalmente no disponible. Int&eacute;ntelo m&aacute;s tarde.");
					this.setEstado("ELOGON");
					return;
				}

				// Product lists are copied only after productos_personales_om succeeded, because
				// incluirAsuntos reads that operation's output paths.
				this.incluirAsuntos();

				// State selection: an id containing "123456" gives "2"; otherwise s_eai_num_disp
				// containing sixteen zeros gives "3"; otherwise "4". Ids containing "123456000000"
				// took the generic branch, so only other ids with "123456" reach "2".
				if (((String) this.getValueAt("s_IdClienteExt")).indexOf("123456") != -1) {
					// personalizables
					this.setEstado("2");
				} else {

					if (((String) this.getValueAt("s_eai_num_disp")).indexOf("0000000000000000") != -1) {
						// personalizables
						this.setEstado("3");
					} else {

						// se prepara el usuario interno del cliente
						try

						{
							Usuario user = new Usuario();

							if (((String) this.getValueAt("s_IdCliente")).length() > 16) {
								// se obtiene los datos de la tarjta
								user.setUsuarioInterno(((String) this.getValueAt("s_IdCliente")).substring(8));
							} else {
								user.setUsuarioInterno((String) this.getValueAt("s_IdCliente"));
							}

						}

						catch (Exception e) {

						}

						// personalizables
						this.setEstado("4");

					}
				}

				// si la tarjeta esta pendiente de activar (PORACT) se marca el estado 1
				Trace.trace(64, "", "Estado de la tarjeta   "
						+ this.getValueAt("s_eai_tjc_estado"));
				// This check runs after the state was chosen, so a card state containing "PORACT"
				// overrides "2", "3" or "4" with "1".
				if (((String) this.getValueAt("s_eai_tjc_estado")).indexOf("PORACT") != -1) {
					this.setEstado("1");
				}

			} else {
				// si el cliente es el usuario generico.
				try {
					// The generic user code is characters 10 to 15 of the id, so
					// "ABCDEFGHIJKLMNOP" gives "KLMNOP". An id shorter than 16 characters throws,
					// s_user becomes "999999" and s_IdCliente is not set.
					this.setValueAt("s_user", ((String) this.getValueAt("s_IdClienteExt")).substring(10, 16));
					this.setValueAt("s_IdCliente", this.getValueAt("s_IdClienteExt"));
				} catch (Exception ex2) {
					this.setValueAt("s_user", "999999");
				}

				try {

					// buscamos el usuario interno relacionado con el tarjeta
					// externa
					om = creaOM("obtener_usuario_interno_om");

					this.setValueAt("obtener_usuario_interno_om-data.CodUsuaExt",
							this.getValueAt("s_IdClienteExt"));
					
					ejecutarOM(om);
					
				} catch (Exception ex3) {
					// Any failure in the lookup, including creating the operation, only marks
					// s_IdEstCliente as "1" and lets the generic flow continue.
					this.setValueAt("s_IdEstCliente", "1");
				}

				// Generic ids containing this substring end with state "99"; every other generic
				// id gets "98".
				if (((String) this.getValueAt("s_IdClienteExt")).indexOf("4912999999") != -1) {
					this.setEstado("99");
					return;
				}

				this.setEstado("98");
			}
		} catch (Exception e) {
			// Unlike the helper methods, this handler does not trace. It uses code 2, then code 4,
			// and rethrows the exception that ManejarExcepcion returned.
			BbvaARQException Barq = ManejarExcepcion(2, "", "", "", e, "", this, "", "");
			ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
			throw Barq;
		}
	}
}

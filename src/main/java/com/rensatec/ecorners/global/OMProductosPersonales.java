/*
 * Runs a paged host transaction and sorts the returned asunto rows into seven product lists
 * (accounts, cards, loans, funds, cupo, pensions, leasing) kept in the operation's context.
 * execute empties those lists, sets BCODAUX1 through prepararExecute, requests pages until the
 * host stops flagging more, and gathers every page in SalidaPag.ListaSalida before calling
 * moverDatos. moverDatos merges each run of consecutive rows with the same asunto into one output
 * row whose permission string joins their BCODFUNC codes, then empties SalidaPag.ListaSalida. The
 * four cruzar methods separately match Salida.ListaSalida against the accounts, funds, cards or
 * cupo list by ClaveAsunto, changing the Permiso of matches and appending any asunto that is
 * missing. Every method except adicionIndexedCollection traces a failure and rethrows a
 * BbvaNGException as it is, wrapping any other exception through ManejarExcepcion.
 */
package com.rensatec.ecorners.global;

import com.rensatec.ecorners.utilidades.Utilidades;
import com.grupobbva.bc.col.modelo.Asunto;
import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.OmGestion;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Declares no fields beyond serialVersionUID; all state lives in the inherited context and is
 * reached by dotted names such as Salida.ListaSalida, so the methods pass data to each other only
 * through that context.
 */
public class OMProductosPersonales extends OmGestion {
	
	private static final long serialVersionUID = 2298499730625631409L;

	/**
	 * Each constructor only forwards its arguments to the matching OmGestion constructor.
	 */
	public OMProductosPersonales() {
		super();
	}

	public OMProductosPersonales(String anOperationName) throws IOException {
		super(anOperationName);
	}

	public OMProductosPersonales(String anOperationName, Context aParentContext) throws IOException,	DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public OMProductosPersonales(String anOperationName, String aParentContext)	throws IOException, DSEObjectNotFoundException,DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}
		
	/**
	 * Appends each element of icSegundario to the end of icPrincipal in enumeration order. Any
	 * exception, such as an element that is not a KeyedCollection, is only traced and swallowed,
	 * so the elements before it stay appended and the caller gets no error.
	 */
	public void adicionIndexedCollection(IndexedCollection icPrincipal ,IndexedCollection icSegundario){
		
		try {
			KeyedCollection kcSegundario;
			Enumeration enSegundario=icSegundario.getEnumeration();
			
			while (enSegundario.hasMoreElements()){
				kcSegundario=(KeyedCollection) enSegundario.nextElement();
				icPrincipal.addElement(kcSegundario);

			}	
			
		} catch (Exception e) {
			Trace.trace(8,"adicionIndexedCollection de OM Asuntos principales",e.toString());
		}
	}
	
	/**
	 * Checks every Salida.ListaSalida row against SalidaCuentas.ListaCuentas by comparing BIASUNTO
	 * with ClaveAsunto. A match gets Permiso FN20-FN70, and an asunto with no match becomes a new
	 * account row with Permiso FN70. Each row searches the list linearly, so the cost grows with
	 * rows times accounts.
	 */
	public void cruzarCuentas() throws Exception{
		try {			
			IndexedCollection icSalida=(IndexedCollection)this.getElementAt("Salida.ListaSalida");
			IndexedCollection icSalidaCuentas=(IndexedCollection)this.getElementAt("SalidaCuentas.ListaCuentas");
			KeyedCollection kcSalida,kcSalidaCuentas=null;
			Enumeration enSalida=icSalida.getEnumeration();
			String asuntoSalida;
			String asuntoSalidaCuentas;
			Enumeration enSalidaCuentas;
			boolean bEncontrado;
			while (enSalida.hasMoreElements()){				
				kcSalida=(KeyedCollection)enSalida.nextElement();
				asuntoSalida=(String)kcSalida.getValueAt("BIASUNTO");
				// The enumeration is rebuilt for every outer row, so rows appended in earlier
				// iterations are searched too: a second Salida row with the same BIASUNTO finds
				// the row just added and changes its Permiso from FN70 to FN20-FN70.
				enSalidaCuentas=icSalidaCuentas.getEnumeration();
				bEncontrado=false;
				// The search stops at the first match, so later list entries with the same
				// ClaveAsunto keep their Permiso.
				while (enSalidaCuentas.hasMoreElements() && !bEncontrado){
					kcSalidaCuentas=(KeyedCollection)enSalidaCuentas.nextElement();
					asuntoSalidaCuentas=(String)kcSalidaCuentas.getValueAt("ClaveAsunto");
					// A list entry whose ClaveAsunto is null throws a NullPointerException here,
					// and the catch below wraps it.
					if(asuntoSalidaCuentas.equals(asuntoSalida)){
						bEncontrado=true;
						kcSalidaCuentas.setValueAt("Permiso","FN20-FN70");
					}
				}
				if (!bEncontrado){
					// The new element is built from the list's element sub-tag, so it has the same
					// structure as the entries already in the list.
					kcSalidaCuentas=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaCuentas.getElementSubTag());
					// The asunto is split by position: 00131234560000000001 gives Banco 0013,
					// Oficina 1234, DControl 56 and NumCuenta 0000000001. An asunto shorter than
					// 10 characters throws StringIndexOutOfBoundsException, and exactly 10 leaves
					// NumCuenta empty.
					kcSalidaCuentas.setValueAt("Banco", asuntoSalida.substring(0, 4));
					kcSalidaCuentas.setValueAt("Oficina", asuntoSalida.substring(4, 8));
					kcSalidaCuentas.setValueAt("DControl", asuntoSalida.substring(8, 10));
					kcSalidaCuentas.setValueAt("NumCuenta", asuntoSalida.substring(10));
					kcSalidaCuentas.setValueAt("Permiso", "FN70");
					kcSalidaCuentas.setValueAt("Tipo", kcSalida.getValueAt("BCODFORM"));
					kcSalidaCuentas.setValueAt("Estado", kcSalida.getValueAt("BIESTADO"));
					kcSalidaCuentas.setValueAt("Valaso", kcSalida.getValueAt("BIVALASO"));
					kcSalidaCuentas.setValueAt("ClaveAsunto", asuntoSalida);
					icSalidaCuentas.addElement(kcSalidaCuentas);
				}
			}			
		} catch (Exception e) {
			// Rows already changed or appended before the failure stay in the list.
			// ManejarExcepcion is inherited and called with code 1 to wrap anything that is not a
			// BbvaNGException.
			Trace.trace(64,"", "Error al ejecutar cruzarCuentas en OMMexAsuntosPrincipales. "+e.toString());
			if (e instanceof BbvaNGException) {
				throw e;
			} else {
				BbvaARQException Barq = ManejarExcepcion(1, e, this, "", "");
				throw Barq;
			}
		}
	}
	/**
	 * Matches Salida.ListaSalida against SalidaCupo.ListaCupo the same way cruzarCuentas does,
	 * with FN91-FN94 for a match and FN91 for a new row. A new row gets four 4-character PAN
	 * blocks instead of the bank and office fields.
	 */
	public void cruzarCupo() throws Exception{
		try {	
			IndexedCollection icSalida=(IndexedCollection)this.getElementAt("Salida.ListaSalida");
			IndexedCollection icSalidaCupo=(IndexedCollection)this.getElementAt("SalidaCupo.ListaCupo");
			KeyedCollection kcSalida,kcSalidaCupo=null;
			Enumeration enSalida=icSalida.getEnumeration();
			String asuntoSalida;
			String asuntoSalidaCupo;
			Enumeration enSalidaCupo;
			boolean bEncontrado;		
			while (enSalida.hasMoreElements()){				
				kcSalida=(KeyedCollection)enSalida.nextElement();
				asuntoSalida=(String)kcSalida.getValueAt("BIASUNTO");
				enSalidaCupo=icSalidaCupo.getEnumeration();
				bEncontrado=false;
				while (enSalidaCupo.hasMoreElements() && !bEncontrado){
					kcSalidaCupo=(KeyedCollection)enSalidaCupo.nextElement();
					asuntoSalidaCupo=(String)kcSalidaCupo.getValueAt("ClaveAsunto");
					if(asuntoSalidaCupo.equals(asuntoSalida)){
						bEncontrado=true;							
						kcSalidaCupo.setValueAt("Permiso", "FN91-FN94");
					}
				}
				if (!bEncontrado){
					kcSalidaCupo=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaCupo.getElementSubTag());
					// PAN1 to PAN4 take characters 0 to 16 in blocks of four, so 1234567890123456
					// gives 1234, 5678, 9012 and 3456. Characters after the sixteenth survive only
					// in ClaveAsunto, and an asunto shorter than 16 throws.
					kcSalidaCupo.setValueAt("PAN1", asuntoSalida.substring(0, 4));
					kcSalidaCupo.setValueAt("PAN2", asuntoSalida.substring(4, 8));
					kcSalidaCupo.setValueAt("PAN3", asuntoSalida.substring(8, 12));
					kcSalidaCupo.setValueAt("PAN4", asuntoSalida.substring(12, 16));
					kcSalidaCupo.setValueAt("Permiso", "FN91");
					kcSalidaCupo.setValueAt("Tipo", kcSalida.getValueAt("BCODFORM"));
					kcSalidaCupo.setValueAt("Estado", kcSalida.getValueAt("BIESTADO"));
					kcSalidaCupo.setValueAt("Valaso", kcSalida.getValueAt("BIVALASO"));
					kcSalidaCupo.setValueAt("ClaveAsunto", asuntoSalida);
					icSalidaCupo.addElement(kcSalidaCupo);
				}
			}	
		} catch (Exception e) {
			Trace.trace(64,"", "Error al ejecutar cruzarCupo en OMMexAsuntosPrincipales. "+e.toString());
			if (e instanceof BbvaNGException) {
				throw e;
			} else {
				BbvaARQException Barq = ManejarExcepcion(1, e, this, "", "");
				throw Barq;
			}
		}
	}
	/**
	 * Same matching and the same bank, office, control and number split as cruzarCuentas,
	 * including the FN20-FN70 and FN70 codes, but against SalidaFondos.ListaFondos.
	 */
	public void cruzarFondos() throws Exception{
		try {
			IndexedCollection icSalida=(IndexedCollection)this.getElementAt("Salida.ListaSalida");
			IndexedCollection icSalidaFondos=(IndexedCollection)this.getElementAt("SalidaFondos.ListaFondos");
			KeyedCollection kcSalida,kcSalidaFondos=null;
			Enumeration enSalida=icSalida.getEnumeration();
			String asuntoSalida;
			String asuntoSalidaFondos;
			Enumeration enSalidaFondos;
			boolean bEncontrado;		
			while (enSalida.hasMoreElements()){				
				kcSalida=(KeyedCollection)enSalida.nextElement();
				asuntoSalida=(String)kcSalida.getValueAt("BIASUNTO");
				enSalidaFondos=icSalidaFondos.getEnumeration();
				bEncontrado=false;
				while (enSalidaFondos.hasMoreElements() && !bEncontrado){
					kcSalidaFondos=(KeyedCollection)enSalidaFondos.nextElement();
					asuntoSalidaFondos=(String)kcSalidaFondos.getValueAt("ClaveAsunto");
					if(asuntoSalidaFondos.equals(asuntoSalida)){
						bEncontrado=true;
						kcSalidaFondos.setValueAt("Permiso", "FN20-FN70");
					}
				}
				if (!bEncontrado){
					kcSalidaFondos=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaFondos.getElementSubTag());
					kcSalidaFondos.setValueAt("Banco", asuntoSalida.substring(0, 4));
					kcSalidaFondos.setValueAt("Oficina", asuntoSalida.substring(4, 8));
					kcSalidaFondos.setValueAt("DControl", asuntoSalida.substring(8, 10));
					kcSalidaFondos.setValueAt("NumCuenta", asuntoSalida.substring(10));
					kcSalidaFondos.setValueAt("Permiso", "FN70");
					kcSalidaFondos.setValueAt("Tipo", kcSalida.getValueAt("BCODFORM"));
					kcSalidaFondos.setValueAt("Estado", kcSalida.getValueAt("BIESTADO"));
					kcSalidaFondos.setValueAt("Valaso", kcSalida.getValueAt("BIVALASO"));
					kcSalidaFondos.setValueAt("ClaveAsunto", asuntoSalida);
					icSalidaFondos.addElement(kcSalidaFondos);
				}
			}	
		} catch (Exception e) {
			Trace.trace(64,"","Error al ejecutar cruzarFondos en OMMexAsuntosPrincipales. "+e.toString());
			if (e instanceof BbvaNGException) {
				throw e;
			} else {
				BbvaARQException Barq = ManejarExcepcion(1, e, this, "", "");
				throw Barq;
			}
		}
	}
	/**
	 * Same matching and PAN split as cruzarCupo, but against SalidaTarjetas.ListaTarjetas, with
	 * FN40-FN60 for a match and FN40 for a new row.
	 */
	public void cruzarTarjetas() throws Exception{
		try {
			IndexedCollection icSalida=(IndexedCollection)this.getElementAt("Salida.ListaSalida");
			IndexedCollection icSalidaTarjetas=(IndexedCollection)this.getElementAt("SalidaTarjetas.ListaTarjetas");
			KeyedCollection kcSalida,kcSalidaTarjetas=null;
			Enumeration enSalida=icSalida.getEnumeration();
			String asuntoSalida;
			String asuntoSalidaTarjetas;
			Enumeration enSalidaTarjetas;
			boolean bEncontrado;		
			while (enSalida.hasMoreElements()){				
				kcSalida=(KeyedCollection)enSalida.nextElement();
				asuntoSalida=(String)kcSalida.getValueAt("BIASUNTO");
				enSalidaTarjetas=icSalidaTarjetas.getEnumeration();
				bEncontrado=false;
				while (enSalidaTarjetas.hasMoreElements() && !bEncontrado){
					kcSalidaTarjetas=(KeyedCollection)enSalidaTarjetas.nextElement();
					asuntoSalidaTarjetas=(String)kcSalidaTarjetas.getValueAt("ClaveAsunto");
					if(asuntoSalidaTarjetas.equals(asuntoSalida)){
						bEncontrado=true;								
						kcSalidaTarjetas.setValueAt("Permiso", "FN40-FN60");
					}
				}
				if (!bEncontrado){
					kcSalidaTarjetas=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaTarjetas.getElementSubTag());
					kcSalidaTarjetas.setValueAt("PAN1", asuntoSalida.substring(0, 4));
					kcSalidaTarjetas.setValueAt("PAN2", asuntoSalida.substring(4, 8));
					kcSalidaTarjetas.setValueAt("PAN3", asuntoSalida.substring(8, 12));
					kcSalidaTarjetas.setValueAt("PAN4", asuntoSalida.substring(12, 16));
					kcSalidaTarjetas.setValueAt("Permiso", "FN40");
					kcSalidaTarjetas.setValueAt("Tipo", kcSalida.getValueAt("BCODFORM"));
					kcSalidaTarjetas.setValueAt("Estado", kcSalida.getValueAt("BIESTADO"));
					kcSalidaTarjetas.setValueAt("Valaso", kcSalida.getValueAt("BIVALASO"));
					kcSalidaTarjetas.setValueAt("ClaveAsunto", asuntoSalida);					
					icSalidaTarjetas.addElement(kcSalidaTarjetas);
				}
			}	
		} catch (Exception e) {
			Trace.trace(64,"","Error al ejecutar cruzarTarjetas en OMMexAsuntosPrincipales. "+e.toString());
			if (e instanceof BbvaNGException) {
				throw e;
			} else {
				BbvaARQException Barq = ManejarExcepcion(1, e, this, "", "");
				throw Barq;
			}
		}
	}	
	/**
	 * The order matters here. The seven lists are emptied first because moverDatos only appends to
	 * them, so a repeated run on the same context would otherwise stack its rows after the
	 * previous ones.
	 */
	public void execute() throws Exception {

		int numErrores=0;

		try {		
			IndexedCollection icAsuntosPag = new IndexedCollection();
			IndexedCollection icAsuntos;

			icAsuntos = (IndexedCollection) this.getElementAt("SalidaCuentas.ListaCuentas");
			icAsuntos.removeAll();

			icAsuntos = (IndexedCollection) this.getElementAt("SalidaTarjetas.ListaTarjetas");
			icAsuntos.removeAll();	

			icAsuntos = (IndexedCollection) this.getElementAt("SalidaPrestamos.ListaPrestamos");
			icAsuntos.removeAll();

			icAsuntos = (IndexedCollection) this.getElementAt("SalidaFondos.ListaFondos");
			icAsuntos.removeAll();

			icAsuntos = (IndexedCollection) this.getElementAt("SalidaCupo.ListaCupo");
			icAsuntos.removeAll();

			icAsuntos = (IndexedCollection) this.getElementAt("SalidaPensiones.ListaPensiones");
			icAsuntos.removeAll();

			icAsuntos = (IndexedCollection) this.getElementAt("SalidaLeasing.ListaLeasing");
			icAsuntos.removeAll();

			// BCODAUX1 is set once to FN20 before the first request and stays the same for every
			// later page.
			prepararExecute("FN20");
			// The first request asks for the first page, even after an earlier paged run.
			setValueAt("Entrada.BINDPAGI", "N");
			executeTx();


			// icSalidaOM is the list each response fills. The SalidaPag list is where all pages
			// are gathered for moverDatos, and its first rows come from the first response through
			// copiarIndexedCollection.
			IndexedCollection icSalidaOM = (IndexedCollection) getElementAt("Salida.ListaSalida");
			icAsuntosPag = (IndexedCollection) this.getElementAt("SalidaPag.ListaSalida");
			copiarIndexedCollection(icSalidaOM,icAsuntosPag);

			// Keep requesting pages while the host flags more results
			while (((String) this.getValueAt("Salida.BINDPAGI")).equals("S")) {
				setValueAt("Entrada.BINDPAGI", "S");
				executeTx();
				// Each later page is read through the icSalidaOM reference taken before the loop
				// and appended after the rows gathered so far. A failure inside the append is
				// swallowed by adicionIndexedCollection and does not stop paging.
				adicionIndexedCollection(icAsuntosPag, icSalidaOM);
			}

			// This runs only after the last page, so rows of one asunto that are split across a
			// page boundary arrive next to each other in SalidaPag and are still merged.
			moverDatos();	

		} catch (Exception e) {
			Trace.trace(64, "Error en execute() de OMAsuntosPrincipales. "+ e.toString());
			if (e instanceof BbvaNGException) {
				throw e;
			} else {
				BbvaARQException Barq = ManejarExcepcion(1, e, this, "", "");
				throw Barq;
			}
		}
	}
	/**
	 * Walks SalidaPag.ListaSalida once and builds one output row for each run of consecutive rows
	 * with the same BIASUNTO. A group's row is created and filled when its first row is seen. It
	 * is added to its list, together with the joined permission string, only when the next group
	 * starts or, for the last group, after the loop.
	 */
	public void moverDatos() throws Exception{
		KeyedCollection kcSalida;
		KeyedCollection kcSalidaCuentas,kcSalidaTarjetas,kcSalidaPrestamos,kcSalidaFondos,kcSalidaCupo;
		KeyedCollection kcSalidaPension,kcSalidaLeasing;
		IndexedCollection icSalidaCuentas,icSalidaTarjetas,icSalidaPrestamos,icSalidaFondos,icSalidaCupo;
		IndexedCollection icSalidaPension,icSalidaLeasing;
		// asunto holds the current group's key, possibly rewritten with check digits. asuntoHost
		// holds the raw key that detects a new group, tipo_Asunto holds the group's BCODFORM, and
		// permisos holds the joined BCODFUNC codes.
		String asunto="";
		String asuntoHost="";
		String tipo_Asunto="";
		String tarjeta_Credito="TC";
		String permisos="",prestamo1="HI",prestamo2="CS",prestamo3="CM",prestamo4="MC";
		// The esTarjeta, esPrestamo, esFondo, esCupo, esPensiones and esLeasing checks on this
		// object choose the target list from BCODFORM. Anything none of them accepts goes to the
		// accounts list.
		Asunto as=new Asunto();
		boolean si_datos=false;
		try {
			IndexedCollection icSalidaOM = (IndexedCollection) this.getElementAt("SalidaPag.ListaSalida");
			icSalidaCuentas=(IndexedCollection)this.getElementAt("SalidaCuentas.ListaCuentas");
			icSalidaTarjetas=(IndexedCollection)this.getElementAt("SalidaTarjetas.ListaTarjetas");
			icSalidaPrestamos=(IndexedCollection)this.getElementAt("SalidaPrestamos.ListaPrestamos");
			icSalidaFondos=(IndexedCollection)this.getElementAt("SalidaFondos.ListaFondos");
			icSalidaCupo=(IndexedCollection)this.getElementAt("SalidaCupo.ListaCupo");
			icSalidaPension=(IndexedCollection)this.getElementAt("SalidaPensiones.ListaPensiones");
			icSalidaLeasing=(IndexedCollection)this.getElementAt("SalidaLeasing.ListaLeasing");
			Enumeration enSalida=icSalidaOM.getEnumeration();
			// One empty element per list is built up front so that every builder variable is
			// assigned before the loop. Each group replaces the builder for its own type when it
			// starts.
			kcSalidaTarjetas=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaTarjetas.getElementSubTag());
			kcSalidaCuentas=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaCuentas.getElementSubTag());
			kcSalidaPrestamos=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaPrestamos.getElementSubTag());
			kcSalidaFondos=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaFondos.getElementSubTag());
			kcSalidaCupo=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaCupo.getElementSubTag());
			kcSalidaPension=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaPension.getElementSubTag());
			kcSalidaLeasing=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaLeasing.getElementSubTag());
			kcSalida=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaFondos.getElementSubTag());
							
			String dv;
			while (enSalida.hasMoreElements()) {
				kcSalida=(KeyedCollection)enSalida.nextElement();
				// Rows are grouped only while consecutive rows carry the same BIASUNTO, and their
				// BCODFUNC values are joined with no separator, so "FN20" then "FN70" gives
				// "FN20FN70". An asunto that comes back after a different one starts a second
				// output row. The comparison uses the raw BIASUNTO of the group's first row, not
				// the key after its check-digit rewrite.
				if (asuntoHost.equals(kcSalida.getValueAt("BIASUNTO"))) {
					// Rows with an empty BIASUNTO at the very start match the initial empty
					// asuntoHost and land here. Their codes are then dropped when the first
					// non-empty key resets permisos.
					permisos = permisos + kcSalida.getValueAt("BCODFUNC");
				} else {	
					// An empty asunto means no group is open yet, so the first row writes nothing.
					// The write picks the list from the previous group's tipo_Asunto, which
					// matches the builder filled when that group began. Loans store the codes in
					// Permisop and pensions in Permisofp instead of Permiso.
					if (!asunto.equals("")) {	 
						if (as.esTarjeta(tipo_Asunto)){
							kcSalidaTarjetas.setValueAt("Permiso", permisos);
							icSalidaTarjetas.addElement(kcSalidaTarjetas);
						
						}else if(as.esPrestamo(tipo_Asunto)){
							kcSalidaPrestamos.setValueAt("Permisop", permisos);
							icSalidaPrestamos.addElement(kcSalidaPrestamos);							
						}else if(as.esFondo(tipo_Asunto)){	
							kcSalidaFondos.setValueAt("Permiso", permisos);
							icSalidaFondos.addElement(kcSalidaFondos);						
						}else if(as.esCupo(tipo_Asunto)){
							kcSalidaCupo.setValueAt("Permiso", permisos);
							icSalidaCupo.addElement(kcSalidaCupo);
						}else if(as.esPensiones(tipo_Asunto)){
							kcSalidaPension.setValueAt("Permisofp", permisos);
							icSalidaPension.addElement(kcSalidaPension);
						}else if(as.esLeasing(tipo_Asunto)){
							kcSalidaLeasing.setValueAt("Permiso", permisos);
							icSalidaLeasing.addElement(kcSalidaLeasing);
						}else{
							kcSalidaCuentas.setValueAt("Permiso", permisos);
							icSalidaCuentas.addElement(kcSalidaCuentas);
						}
					
					}
					// The new group's permission string starts with this row's untrimmed BCODFUNC,
					// even when that value is the one used for the check-digit rewrite below.
					tipo_Asunto=(String) kcSalida.getValueAt("BCODFORM");
					asunto=(String) kcSalida.getValueAt("BIASUNTO");
					asuntoHost=asunto;
					permisos=(String) kcSalida.getValueAt("BCODFUNC");
					
					// A two-digit numeric BCODFUNC replaces the check digits (positions 8-10) of the asunto
					String dv1 = null;
					if (kcSalida.getValueAt("BCODFUNC") != null) {
						dv1 = (String) kcSalida.getValueAt("BCODFUNC");
						dv1 = dv1.trim();
						// If BCODFUNC trims to 45 and passes Utilidades.esNumero, asunto
						// 00131234000000000001 becomes 00131234450000000001. The rewrite keeps
						// only the first 20 characters and throws on a shorter asunto. dv1 keeps
						// the trimmed code for the loan status below.
						if (!dv1.equalsIgnoreCase("") && dv1.length() == 2 && Utilidades.esNumero(dv1)) {
							asunto = asunto.substring(0, 8) + kcSalida.getValueAt("BCODFUNC").toString().trim() + asunto.substring(10, 20);
						}
					}
										
					// Each branch builds a fresh element for the group's list and fills it from
					// this first row only. Later rows of the group add only their BCODFUNC codes.
					if ((tipo_Asunto!=null) && (as.esTarjeta(tipo_Asunto))){
						kcSalidaTarjetas=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaTarjetas.getElementSubTag());
						kcSalidaTarjetas.setValueAt("ClaveAsunto", asunto);
						kcSalidaTarjetas.setValueAt("PAN1", asunto.substring(0, 4));
						kcSalidaTarjetas.setValueAt("PAN2", asunto.substring(4, 8));
						kcSalidaTarjetas.setValueAt("PAN3", asunto.substring(8, 12));
						kcSalidaTarjetas.setValueAt("PAN4", asunto.substring(12, 16));
						kcSalidaTarjetas.setValueAt("Tipo", kcSalida.getValueAt("BCODFORM"));
						kcSalidaTarjetas.setValueAt("Estado", kcSalida.getValueAt("BIESTADO"));
						kcSalidaTarjetas.setValueAt("Valaso", kcSalida.getValueAt("BIVALASO"));						

					}else if((tipo_Asunto!=null) && (as.esPrestamo(tipo_Asunto))){
						// Loan keys that begin with 0013 use the 4-4-2 split shared with accounts.
						// Any other loan key uses a 2-4-2 split. In both cases NumCuentap starts
						// at character 10, so in the second case characters 8 and 9 land in no
						// field.
						if (asunto.substring(0, 4).equals("0013")) {
							kcSalidaPrestamos=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaPrestamos.getElementSubTag());
							kcSalidaPrestamos.setValueAt("ClaveAsuntop", asunto);
							kcSalidaPrestamos.setValueAt("Bancop", asunto.substring(0, 4));
							kcSalidaPrestamos.setValueAt("Oficinap", asunto.substring(4, 8));
							kcSalidaPrestamos.setValueAt("DControlp", asunto.substring(8, 10));
							kcSalidaPrestamos.setValueAt("NumCuentap", asunto.substring(10));
							kcSalidaPrestamos.setValueAt("Tipop", kcSalida.getValueAt("BCODFORM"));
							// A BCODFUNC that fails the numeric check is appended to the status,
							// so BIESTADO A with BCODFUNC X gives Estadop AX. The empty-string
							// prefix turns a null BIESTADO into the text null.
							if ((dv1 != null) && (!Utilidades.esNumero(dv1))) {
								kcSalidaPrestamos.setValueAt("Estadop", "" + kcSalida.getValueAt("BIESTADO") + dv1);
							} else {
								kcSalidaPrestamos.setValueAt("Estadop", kcSalida.getValueAt("BIESTADO"));
							}
							kcSalidaPrestamos.setValueAt("Valasop", kcSalida.getValueAt("BIVALASO"));
						}else{
							kcSalidaPrestamos=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaPrestamos.getElementSubTag());
							kcSalidaPrestamos.setValueAt("ClaveAsuntop", asunto);
							kcSalidaPrestamos.setValueAt("Bancop", asunto.substring(0, 2));
							kcSalidaPrestamos.setValueAt("Oficinap", asunto.substring(2, 6));
							kcSalidaPrestamos.setValueAt("DControlp", asunto.substring(6, 8));
							kcSalidaPrestamos.setValueAt("NumCuentap", asunto.substring(10));
							kcSalidaPrestamos.setValueAt("Tipop", kcSalida.getValueAt("BCODFORM"));
							kcSalidaPrestamos.setValueAt("Estadop", kcSalida.getValueAt("BIESTADO"));
							kcSalidaPrestamos.setValueAt("Valasop", kcSalida.getValueAt("BIVALASO"));
						}
						
					}else if((tipo_Asunto!=null) && (as.esFondo(tipo_Asunto))){
						kcSalidaFondos=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaFondos.getElementSubTag());
						kcSalidaFondos.setValueAt("ClaveAsunto", asunto);
						kcSalidaFondos.setValueAt("Banco", asunto.substring(0, 4));
						kcSalidaFondos.setValueAt("Oficina", asunto.substring(4, 8));
						kcSalidaFondos.setValueAt("DControl", asunto.substring(8, 10));
						kcSalidaFondos.setValueAt("NumCuenta", asunto.substring(10));
						kcSalidaFondos.setValueAt("Tipo", kcSalida.getValueAt("BCODFORM"));
						kcSalidaFondos.setValueAt("Estado", kcSalida.getValueAt("BIESTADO"));
						kcSalidaFondos.setValueAt("Valaso", kcSalida.getValueAt("BIVALASO"));

					}else if((tipo_Asunto!=null) && (as.esCupo(tipo_Asunto))){
						kcSalidaCupo=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaCupo.getElementSubTag());
						kcSalidaCupo.setValueAt("ClaveAsunto", asunto);
						kcSalidaCupo.setValueAt("PAN1", asunto.substring(0, 4));
						kcSalidaCupo.setValueAt("PAN2", asunto.substring(4, 8));
						kcSalidaCupo.setValueAt("PAN3", asunto.substring(8, 12));
						kcSalidaCupo.setValueAt("PAN4", asunto.substring(12, 16));
						kcSalidaCupo.setValueAt("Tipo", kcSalida.getValueAt("BCODFORM"));
						kcSalidaCupo.setValueAt("Estado", kcSalida.getValueAt("BIESTADO"));
						kcSalidaCupo.setValueAt("Valaso", kcSalida.getValueAt("BIVALASO"));				

					}else if((tipo_Asunto!=null) && (as.esPensiones(tipo_Asunto))){
						kcSalidaPension=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaPension.getElementSubTag());
						kcSalidaPension.setValueAt("ClaveAsuntofp", asunto);
						kcSalidaPension.setValueAt("Bancofp", asunto.substring(0, 4));
						kcSalidaPension.setValueAt("Oficinafp", asunto.substring(4, 8));
						kcSalidaPension.setValueAt("DControlfp", asunto.substring(8, 10));
						kcSalidaPension.setValueAt("NumCuentafp", asunto.substring(10));
						kcSalidaPension.setValueAt("Tipofp", kcSalida.getValueAt("BCODFORM"));
						kcSalidaPension.setValueAt("Estadofp", kcSalida.getValueAt("BIESTADO"));
						kcSalidaPension.setValueAt("Valasofp", kcSalida.getValueAt("BIVALASO"));

					}else if((as.esLeasing(tipo_Asunto))){
						kcSalidaLeasing=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaLeasing.getElementSubTag());
						kcSalidaLeasing.setValueAt("ClaveAsunto", asunto);
						kcSalidaLeasing.setValueAt("Banco", asunto.substring(0, 4));
						kcSalidaLeasing.setValueAt("Oficina", asunto.substring(4, 8));
						kcSalidaLeasing.setValueAt("DControl", asunto.substring(8, 10));
						kcSalidaLeasing.setValueAt("NumCuenta", asunto.substring(10));
						kcSalidaLeasing.setValueAt("Tipo", kcSalida.getValueAt("BCODFORM"));
						kcSalidaLeasing.setValueAt("Estado", kcSalida.getValueAt("BIESTADO"));
						kcSalidaLeasing.setValueAt("Valaso", kcSalida.getValueAt("BIVALASO"));

					}else{
						kcSalidaCuentas=(KeyedCollection) DataElement.getExternalizer().convertTagToObject(icSalidaCuentas.getElementSubTag());
						kcSalidaCuentas.setValueAt("ClaveAsunto", asunto);
						kcSalidaCuentas.setValueAt("Banco", asunto.substring(0, 4));
						kcSalidaCuentas.setValueAt("Oficina", asunto.substring(4, 8));
						kcSalidaCuentas.setValueAt("DControl", asunto.substring(8, 10));
						kcSalidaCuentas.setValueAt("NumCuenta", asunto.substring(10));
						kcSalidaCuentas.setValueAt("Tipo", kcSalida.getValueAt("BCODFORM"));
						kcSalidaCuentas.setValueAt("Estado", kcSalida.getValueAt("BIESTADO"));
						kcSalidaCuentas.setValueAt("Valaso", kcSalida.getValueAt("BIVALASO"));
						String asunto2=asunto;
						if(kcSalida.getValueAt("BCODFUNC") != null){
							dv = (String) kcSalida.getValueAt("BCODFUNC");
							dv = dv.trim();
							if(!dv.equalsIgnoreCase("") && dv.length() == 2 && Utilidades.esNumero(dv)){
								asunto = asunto.substring(0,8) + kcSalida.getValueAt("BCODFUNC").toString().trim() + asunto.substring(10,20);
							}						
						}
						kcSalidaCuentas.setValueAt("ClaveAsunto", asunto2);
					}

				}
			}
			// Writes the last group, which has no following row to trigger the write inside the
			// loop. si_datos records that at least one group was written.
			if (!asunto.equals("")){ 
				si_datos=true;	
				if (as.esTarjeta(tipo_Asunto)){
					kcSalidaTarjetas.setValueAt("Permiso", permisos);
					icSalidaTarjetas.addElement(kcSalidaTarjetas);
				
				}else if((tipo_Asunto!=null) && (as.esPrestamo(tipo_Asunto))){
					kcSalidaPrestamos.setValueAt("Permisop", permisos);
					icSalidaPrestamos.addElement(kcSalidaPrestamos);
				
				}else if((tipo_Asunto!=null) && (as.esFondo(tipo_Asunto))){
					kcSalidaFondos.setValueAt("Permiso", permisos);
					icSalidaFondos.addElement(kcSalidaFondos);

				}else if((tipo_Asunto!=null) && (as.esCupo(tipo_Asunto))){
					kcSalidaCupo.setValueAt("Permiso", permisos);
					icSalidaCupo.addElement(kcSalidaCupo);

				}else if((tipo_Asunto!=null) && (as.esPensiones(tipo_Asunto))){
					kcSalidaPension.setValueAt("Permisofp", permisos);
					icSalidaPension.addElement(kcSalidaPension);

				}else if((as.esLeasing(tipo_Asunto))){
					kcSalidaLeasing.setValueAt("Permiso", permisos);
					icSalidaLeasing.addElement(kcSalidaLeasing);

				}else{
					kcSalidaCuentas.setValueAt("Permiso", permisos);
					icSalidaCuentas.addElement(kcSalidaCuentas);
				}
				
				
			}
			// Emptying the gathered pages keeps a later call from processing them again. This
			// method sets s_Datos_ok but never clears it, so a run with no rows leaves an earlier
			// OK in place.
			icSalidaOM.removeAll();
			if (si_datos){
				setValueAt("s_Datos_ok","OK");
			}
		} catch (Exception e) {
			// Rows already added to the product lists before a failure stay there, and SalidaPag
			// is not emptied because removeAll is skipped.
			Trace.trace(64, "Error en moverDatos de OMMexAsuntosPrincipales"+ e.toString());
			if (e instanceof BbvaNGException) {
				throw e;
			} else {
				BbvaARQException Barq = ManejarExcepcion(1, e, this, "", "");
				throw Barq;
			}
		}

	}
	/**
	 * Writes the given code into Entrada.BCODAUX1 for the next executeTx, and execute passes FN20.
	 * A failure reaching Entrada is traced and rethrown, wrapped through ManejarExcepcion unless
	 * it is already a BbvaNGException.
	 */
	public void prepararExecute(String paramEntrada) throws Exception {
		KeyedCollection entrada=null;

		try {
			entrada = (KeyedCollection) this.getElementAt("Entrada");
			entrada.setValueAt("BCODAUX1",paramEntrada);

			} catch (Exception e) {
			Trace.trace(64, "Error en prepararExecute de OMMexAsuntosPrincipales. "+ e.toString());
			if (e instanceof BbvaNGException) {
				throw e;
			} else {
				BbvaARQException Barq = ManejarExcepcion(1, e, this, "", "");
				throw Barq;
			}
		}
	}
	
}

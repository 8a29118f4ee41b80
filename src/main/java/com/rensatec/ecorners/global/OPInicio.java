/*
 * Prepares the session context when a client starts. inicio empties the product, global-position
 * and function lists, then branches on the external client id. Ids containing neither of two fixed
 * prefixes run three OMs in sequence (internal user lookup, sign-on, personal products), copying
 * each result into s_ fields, and incluirAsuntos then turns the product data into the context
 * lists. Ids with either prefix skip sign-on and products and end in state "99" or "98".
 * incluirFunciones runs its own OM and fills the function list. Each of the four methods wraps an
 * uncaught failure with ManejarExcepcion(1, ...), passes the wrapper to ManejarExcepcion(4, ...)
 * and rethrows it.
 */
package com.rensatec.ecorners.global;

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
import java.util.Enumeration;

public class OPInicio extends OpGestion
{
  public OPInicio()
  {
  }

  public OPInicio(String anOperationName)
    throws IOException
  {
    super(anOperationName);
  }

  public OPInicio(String anOperationName, Context aParentContext)
    throws IOException, DSEInvalidRequestException
  {
    super(anOperationName, aParentContext);
  }

  public OPInicio(String anOperationName, String aParentContext)
    throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException
  {
    super(anOperationName, aParentContext);
  }

  /**
   * Copies the seven product lists from productos_personales_om's data into the context's s_
   * lists, renaming each field. It reads that OM's data, so the OM must already have run, as
   * inicio ensures. A missing or wrongly typed element raises an exception that the catch below
   * handles.
   */
  public void incluirAsuntos() throws Exception
  {
    try
    {
      IndexedCollection icOMCuentas = (IndexedCollection)getElementAt("productos_personales_om-data.SalidaCuentas.ListaCuentas");

      IndexedCollection icOMTarjetas = (IndexedCollection)getElementAt("productos_personales_om-data.SalidaTarjetas.ListaTarjetas");

      IndexedCollection icOMPrestamos = (IndexedCollection)getElementAt("productos_personales_om-data.SalidaPrestamos.ListaPrestamos");

      IndexedCollection icOMFondos = (IndexedCollection)getElementAt("productos_personales_om-data.SalidaFondos.ListaFondos");

      IndexedCollection icOMCupo = (IndexedCollection)getElementAt("productos_personales_om-data.SalidaCupo.ListaCupo");

      IndexedCollection icOMPensiones = (IndexedCollection)getElementAt("productos_personales_om-data.SalidaPensiones.ListaPensiones");

      IndexedCollection icOMLeasing = (IndexedCollection)getElementAt("productos_personales_om-data.SalidaLeasing.ListaLeasing");

      IndexedCollection icContextoCuentas = (IndexedCollection)getElementAt("s_salida_cuentas.s_lista_cuentas");

      IndexedCollection icContextoTarjetas = (IndexedCollection)getElementAt("s_salida_tarjetas.s_lista_tarjetas");

      IndexedCollection icContextoPrestamos = (IndexedCollection)getElementAt("s_salida_prestamos.s_lista_prestamos");

      IndexedCollection icContextoFondos = (IndexedCollection)getElementAt("s_salida_fondos.s_lista_fondos");

      IndexedCollection icContextoCupo = (IndexedCollection)getElementAt("s_salida_cupo.s_lista_cupo");

      IndexedCollection icContextoPensiones = (IndexedCollection)getElementAt("s_salida_pensiones.s_lista_pensiones");

      IndexedCollection icContextoLeasing = (IndexedCollection)getElementAt("s_salida_leasing.s_lista_leasing");

      // Destination lists are emptied before copying, so a repeated call replaces earlier entries
      // instead of appending to them. All seven are cleared before any copy starts, so a failure
      // midway leaves the later lists empty, not stale.
      icContextoCuentas.removeAll();
      icContextoTarjetas.removeAll();
      icContextoPrestamos.removeAll();
      icContextoFondos.removeAll();
      icContextoCupo.removeAll();
      icContextoPensiones.removeAll();
      icContextoLeasing.removeAll();
      KeyedCollection kcCuenta;
      KeyedCollection kcContextoCuentas;

      for (Enumeration enCuentas = icOMCuentas.getEnumeration(); enCuentas.hasMoreElements(); )
      {
        kcCuenta = (KeyedCollection)enCuentas.nextElement();
        // Each new entry is built from the destination list's element sub-tag, so it has the
        // fields that list declares; the source entry is only read, never added directly.
        kcContextoCuentas = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icContextoCuentas.getElementSubTag());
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

      KeyedCollection kcTarjeta;
      KeyedCollection kcContextoTarjetas;

      // Card entries carry four PAN fields in place of Banco, Oficina, DControl and NumCuenta; the
      // other fields map as for accounts.
      for (Enumeration enTarjetas = icOMTarjetas.getEnumeration(); enTarjetas.hasMoreElements(); )
      {
        kcTarjeta = (KeyedCollection)enTarjetas.nextElement();
        kcContextoTarjetas = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icContextoTarjetas.getElementSubTag());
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

      KeyedCollection kcPrestamo;
      KeyedCollection kcContextoPrestamos;

      for (Enumeration enPrestamos = icOMPrestamos.getEnumeration(); enPrestamos.hasMoreElements(); )
      {
        kcPrestamo = (KeyedCollection)enPrestamos.nextElement();
        kcContextoPrestamos = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icContextoPrestamos.getElementSubTag());
        // Loan source keys end in "p", and all but the key field go to s_ names ending in "p"; the
        // key still goes to s_clave_asunto.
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

      KeyedCollection kcFondos;
      KeyedCollection kcContextoFondos;

      // Fund entries use exactly the same source keys and s_ names as accounts.
      for (Enumeration enFondos = icOMFondos.getEnumeration(); enFondos.hasMoreElements(); )
      {
        kcFondos = (KeyedCollection)enFondos.nextElement();
        kcContextoFondos = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icContextoFondos.getElementSubTag());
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

      KeyedCollection kcContextoCupo;

      for (Enumeration enCupo = icOMCupo.getEnumeration(); enCupo.hasMoreElements(); )
      {
        // Cupo entries are read with the card keys and written to the card s_ names; kcTarjeta is
        // only a loop variable, so reusing it carries nothing over from the card loop.
        kcTarjeta = (KeyedCollection)enCupo.nextElement();
        kcContextoCupo = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icContextoCupo.getElementSubTag());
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

      KeyedCollection kcPension;
      KeyedCollection kcContextoPensiones;

      for (Enumeration enPensiones = icOMPensiones.getEnumeration(); enPensiones.hasMoreElements(); )
      {
        kcPension = (KeyedCollection)enPensiones.nextElement();
        kcContextoPensiones = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icContextoPensiones.getElementSubTag());
        // Pension source keys end in "fp", and every destination name, including s_clave_asuntop,
        // ends in "p".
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

      KeyedCollection kcLeasing;
      KeyedCollection kcContextoLeasing;

      // Leasing entries use the same source keys and s_ names as accounts and funds.
      for (Enumeration enLeasing = icOMLeasing.getEnumeration(); enLeasing.hasMoreElements(); )
      {
        kcLeasing = (KeyedCollection)enLeasing.nextElement();
        kcContextoLeasing = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icContextoLeasing.getElementSubTag());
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
    }
    catch (Exception e)
    {
      // Lists copied before the error stay filled and later ones stay empty; nothing is rolled
      // back before the wrapper is rethrown.
      Trace.trace(64, "", new StringBuffer().append("Error en incluirAsuntos() de OPInicio. ").append(e.toString()).toString());
      BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
      ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
      throw Barq;
    }
  }

  /**
   * Runs listado_funciones_om and then copies its TotalFunciones entries into s_lista_funciones,
   * mapping CodFunc, IndAsun, IndMone and IEstado to s_ fields. Running the OM first ensures its
   * data exists before the list is read.
   */
  public void incluirFunciones()
    throws Exception
  {
    try
    {
      ejecutarOM(creaOM("listado_funciones_om"));
      IndexedCollection icOMFunciones = (IndexedCollection)getElementAt("listado_funciones_om-data.Funciones.TotalFunciones");

      IndexedCollection icContextoFunciones = (IndexedCollection)getElementAt("s_salida_funciones.s_lista_funciones");

      // Cleared so that after each call the list holds only the latest OM result.
      icContextoFunciones.removeAll();
      KeyedCollection kcFuncion;
      KeyedCollection kcContextoFunciones;

      for (Enumeration enFunciones = icOMFunciones.getEnumeration(); enFunciones.hasMoreElements(); )
      {
        kcFuncion = (KeyedCollection)enFunciones.nextElement();
        kcContextoFunciones = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icContextoFunciones.getElementSubTag());
        kcContextoFunciones.setValueAt("s_cod_funcion", kcFuncion.getValueAt("CodFunc"));
        kcContextoFunciones.setValueAt("s_ind_asunto", kcFuncion.getValueAt("IndAsun"));
        kcContextoFunciones.setValueAt("s_ind_operacion_monetaria", kcFuncion.getValueAt("IndMone"));
        kcContextoFunciones.setValueAt("s_estado", kcFuncion.getValueAt("IEstado"));
        icContextoFunciones.addElement(kcContextoFunciones); }
    }
    catch (Exception e)
    {
      Trace.trace(64, "", new StringBuffer().append("Error en incluirFunciones() de OPInicio. ").append(e.toString()).toString());
      BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
      ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
      throw Barq;
    }
  }

  /**
   * Resets the monetary flag and the account-name field, then empties the product, global-position
   * and function lists.
   */
  public void inicializarContexto()
    throws Exception
  {
    // The lists are cleared one at a time, so an exception on one path leaves the remaining lists
    // as they were.
    try
    {
      setValueAt("s_operacion_monetaria", "Si");
      setValueAt("s_cod_nomconta", "");

      IndexedCollection ic = (IndexedCollection)getElementAt("s_salida_cuentas.s_lista_cuentas");

      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_tarjetas.s_lista_tarjetas");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_prestamos.s_lista_prestamos");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_fondos.s_lista_fondos");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_cupo.s_lista_cupo");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_pensiones.s_lista_pensiones");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_leasing.s_lista_leasing");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_posicion_global_cuentas.s_lista_posicion_global_cuentas");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_posicion_global_tarjetas.s_lista_posicion_global_tarjetas");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_posicion_global_prestamos.s_lista_posicion_global_prestamos");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_posicion_global_fondos.s_lista_posicion_global_fondos");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_posicion_global_cupo.s_lista_posicion_global_cupo");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_posicion_global_pensiones.s_lista_posicion_global_pensiones");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_posicion_global_leasing.s_lista_posicion_global_leasing");
      ic.removeAll();
      ic = (IndexedCollection)getElementAt("s_salida_funciones.s_lista_funciones");
      ic.removeAll();
    }
    catch (Exception e)
    {
      Trace.trace(64, "", new StringBuffer().append("Error en inicializarContexto() de OPInicio. ").append(e.toString()).toString());
      BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
      ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
      throw Barq;
    }
  }

  /**
   * Entry point of the start flow. In the main branch, a failure of any of the three OMs goes to
   * ManejarExcepcion(3, ...) and ends the method without throwing. Any other exception, including
   * a null external id at the prefix check, goes to the outer catch and is rethrown.
   */
  public void inicio()
    throws Exception
  {
    try
    {
      // Clearing first means an early return below leaves empty lists rather than ones from a
      // previous start.
      inicializarContexto();

      int posicion = -1;
      try {
    	  posicion = ((String)getValueAt("s_IdClienteExt")).indexOf("4912999999");
    	  
      } catch (Exception e) {
    	  posicion = -1;
      }
      // The main branch runs only when the id contains neither fixed prefix; for example, an id
      // containing "4912888888" goes to the else branch.
      if ((((String)getValueAt("s_IdClienteExt")).indexOf("4912999999") == -1) && (((String)getValueAt("s_IdClienteExt")).indexOf("4912888888") == -1))
      {
        // One-space placeholders are set before any OM runs, so if an OM fails and the method
        // returns, these fields hold a space rather than the empty string from inicializarContexto
        // or an older value.
        setValueAt("s_cod_nomconta", " ");
        setValueAt("s_cod_nomempre", " ");
        setValueAt("s_cod_desocup", " ");
        om = creaOM("obtener_usuario_interno_om");
        setValueAt("obtener_usuario_interno_om-data.CodUsuaExt", getValueAt("s_IdClienteExt"));
        try {
          // On failure, sign-on and the product load never run, and s_IdCliente keeps its previous
          // value.
          ejecutarOM(om);
        } catch (Exception e) {
          ManejarExcepcion(3, "", "", "", e, "", this, "", "");
          return;
        }

        // Both lookup outputs are trimmed before storage; a null status would throw here and reach
        // the outer catch.
        setValueAt("s_IdCliente", ((String)getValueAt("obtener_usuario_interno_om-data.CodUsuaInt")).trim());
        setValueAt("s_IdEstCliente", ((String)getValueAt("obtener_usuario_interno_om-data.EstUsuario")).trim());

        om = creaOM("sign_on_om");
        // Sign-on takes the external id and s_ip as input; its six Salida fields are copied below
        // unchanged, without trimming.
        setValueAt("sign_on_om-data.Entrada.BCODACCC", getValueAt("s_IdClienteExt"));
        setValueAt("sign_on_om-data.Entrada.BASUNPRO", getValueAt("s_ip"));
        try {
          ejecutarOM(om);
        } catch (Exception e) {
          ManejarExcepcion(3, "", "", "", e, "", this, "", "");
          return;
        }

        setValueAt("s_cod_nomconta", getValueAt("sign_on_om-data.Salida.BNOMBREE"));
        setValueAt("s_cod_nomempre", getValueAt("sign_on_om-data.Salida.BNOMBREM"));
        setValueAt("s_cod_desocup", getValueAt("sign_on_om-data.Salida.BDESOCUP"));
        setValueAt("s_correo_con", getValueAt("sign_on_om-data.Salida.BCORREOC"));
        setValueAt("s_correo_op", getValueAt("sign_on_om-data.Salida.BCORREOP"));
        setValueAt("s_ult_acceso", getValueAt("sign_on_om-data.Salida.BDESCRIPACC"));

        om = creaOM("productos_personales_om");
        try {
          // incluirAsuntos reads this OM's data, so it is reached only after the OM succeeded.
          ejecutarOM(om);
        } catch (Exception e) {
          ManejarExcepcion(3, "", "", "", e, "", this, "", "");
          return;
        }

        incluirAsuntos();

        // State "1" is set only when s_eai_tjc_estado contains "PORACT"; otherwise setEstado is
        // not called. A null value there throws and reaches the outer catch.
        if (((String)getValueAt("s_eai_tjc_estado")).indexOf("PORACT") != -1) {
          setEstado("1");
        }
      }
      else {
        try {
          // Characters 10 to 15 of the id become s_user; for example, a 16-character id gives its
          // last six characters. An id shorter than 16 characters throws here, so s_user becomes
          // "999999" and s_IdCliente is not set.
          setValueAt("s_user", ((String)getValueAt("s_IdClienteExt")).substring(10, 16));
          setValueAt("s_IdCliente", getValueAt("s_IdClienteExt"));
        } catch (Exception e) {
          setValueAt("s_user", "999999");
        }
        // In this branch a failed lookup is not fatal: the status defaults to "1" and the method
        // still goes on to set a state.
        try
        {
          om = creaOM("obtener_usuario_interno_om");
          setValueAt("obtener_usuario_interno_om-data.CodUsuaExt", getValueAt("s_IdClienteExt"));
          ejecutarOM(om);
          setValueAt("s_IdEstCliente", ((String)getValueAt("obtener_usuario_interno_om-data.EstUsuario")).trim());
        } catch (Exception e) {
          setValueAt("s_IdEstCliente", "1");
        }

        // This branch is reached only if the id contains one of the two prefixes, so "98" is set
        // exactly when only the second prefix is present.
        if (((String)getValueAt("s_IdClienteExt")).indexOf("4912999999") != -1)
          setEstado("99");
        else {
          setEstado("98");
        }
      }
    } catch (Exception e) {
      // Unlike the OM failures handled above, errors reaching here propagate to the caller after
      // both ManejarExcepcion calls.
      BbvaARQException Barq = ManejarExcepcion(1, "", "", "", e, "", this, "", "");
      ManejarExcepcion(4, "", "", "", Barq, "", this, "", "");
      throw Barq;
    }
  }
}

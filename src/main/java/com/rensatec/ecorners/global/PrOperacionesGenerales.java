/*
 * Builds, for the operation this process is about to run, a table that maps link names to
 * OperacionCBTFServlet query strings, and stores it with setUrlData. The constructors only pass
 * their arguments to Proceso. Only "reactivacion_pw_op" and "posicion_global_op" get links; any
 * other name stores an empty table. actualizarEstado and encadenarOP have empty bodies, so this
 * process keeps no state of its own and chains to no other operation.
 */
package com.rensatec.ecorners.global;

import com.grupobbva.ii.sf.base.BbvaException;
import com.grupobbva.ii.sf.operacion.Proceso;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Hashtable;

import java.io.IOException;

public class PrOperacionesGenerales
    extends Proceso {

    public PrOperacionesGenerales() {
        super();
    }

    public PrOperacionesGenerales(String anOperationName)
        throws IOException {
        super(anOperationName);
    }

    public PrOperacionesGenerales(String anOperationName, Context aParentContext)
        throws IOException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    public PrOperacionesGenerales(String anOperationName, String aParentContext)
            throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    /**
     * Starts from a new table on each call, so links from an earlier operation never carry over,
     * and stores it even when no branch matched.
     */
    public void actualizarUrlData() {
        Hashtable h = new Hashtable();
        // Password reactivation gets two steps on the same operation: "confirmar" and "continuar",
        // which sends accion=preguntas.
        if (this.getNombreOperacionAEjecutar().equals("reactivacion_pw_op")){
            h.put("confirmar","OperacionCBTFServlet?proceso=operaciones_generales_pr&operacion=reactivacion_pw_op&accion=confirmar");
            h.put("continuar","OperacionCBTFServlet?proceso=operaciones_generales_pr&operacion=reactivacion_pw_op&accion=preguntas");

        } else if (this.getNombreOperacionAEjecutar().equals("posicion_global_op")) {
            h.put("cuenta","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_ctas_op&accion=movimientos&tipo=ctas");
            h.put("tarjeta","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_tarjs_op&accion=movimientos");
            h.put("prestamo","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_presta_op&accion=movimientos");
            h.put("prestamo_cl","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_presta_cl_op&accion=movimientos");
            h.put("fondos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_ctas_op&accion=movimientos&tipo=fondos");
            h.put("cupo","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=qe_ccmovimientos_op&accion=movimientos");
            h.put("pension","OperacionCBTFServlet?proceso=consulta_pensiones_pr&operacion=consulta_pensiones_op&accion=consulta");
            h.put("leasing","OperacionCBTFServlet?proceso=datos_leasing_pr&operacion=datos_leasing_op&accion=consultar");
            h.put("masDatos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=posicion_global_op&accion=masDatos");
            h.put("atrasDatos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=posicion_global_op&accion=atrasDatos");
        }
        // With an unmatched name the table is empty, so any link the page looks up by key finds
        // nothing.
        this.setUrlData(h);
    }

    /**
     * Intentionally empty: running an operation of this process changes no process state.
     */
    public void actualizarEstado() {
    }

    /**
     * Empty, so no further operation is chained after the current one.
     */
    public void encadenarOP() throws BbvaException {
    }

}

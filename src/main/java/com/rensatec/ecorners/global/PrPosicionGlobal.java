/*
 * Builds the navigation links for the global-position screens by mapping link names to
 * OperacionCBTFServlet query strings, chosen by the operation about to run. The main menu
 * operation gets one link into each product's movements or detail screen, plus paging of the menu
 * itself. Every other operation gets an "inicio" link back to the menu, plus back and more links
 * that page through its own operation. The result is handed to Proceso through setUrlData, and the
 * constructors only forward their arguments to the superclass.
 */
package com.rensatec.ecorners.global;

import com.grupobbva.ii.sf.operacion.Proceso;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Proceso padre de las operaciones de posicion global.
 */
public class PrPosicionGlobal
    extends Proceso {

    private static final long serialVersionUID = 808571377632572338L;

    public PrPosicionGlobal() {
        super();
    }

    /**
     * @param anOperationName
     * @throws IOException
     */
    public PrPosicionGlobal(String anOperationName)
        throws IOException {
        super(anOperationName);
    }

    /**
     * @param anOperationName
     * @param aParentContext
     * @throws IOException
     * @throws DSEInvalidRequestException
     */
    public PrPosicionGlobal(String anOperationName, Context aParentContext)
        throws IOException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    /**
    * @param anOperationName, aParentContext
    * @throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException
    */
    public PrPosicionGlobal(String anOperationName, String aParentContext)
        throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    /**
     * @see com.grupobbva.ii.sf.operacion.Proceso#actualizarUrlData()
     */
    public void actualizarUrlData() {
        // Recreated on every call, so each operation sees only its own links.
        Hashtable<String, String> h = new Hashtable<String, String>();
        /*Menu general*/
        if (this.getNombreOperacionAEjecutar().equals("posicion_global_op")){
            // "cuenta" and "fondos" open the same movimientos_ctas_op operation and differ only in
            // the tipo parameter (ctas or fondos).
            h.put("cuenta","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_ctas_op&accion=movimientos&tipo=ctas");
            h.put("tarjeta","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_tarjs_op&accion=movimientos");
            h.put("prestamo","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_presta_op&accion=movimientos");
            h.put("prestamo_cl","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_presta_cl_op&accion=movimientos");
            h.put("fondos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_ctas_op&accion=movimientos&tipo=fondos");
            // "cupo" is the only product link that goes to qe_ccmovimientos_op.
            h.put("cupo","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=qe_ccmovimientos_op&accion=movimientos");
            // "pension" and "leasing" leave posicion_global_pr and start their own processes, so
            // this class does not build their return links.
            h.put("pension","OperacionCBTFServlet?proceso=consulta_pensiones_pr&operacion=consulta_pensiones_op&accion=consulta");
            h.put("leasing","OperacionCBTFServlet?proceso=datos_leasing_pr&operacion=datos_leasing_op&accion=consultar");
            // Both paging links run posicion_global_op again, and only the accion value says which
            // way to move.
            h.put("masDatos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=posicion_global_op&accion=masDatos");
            h.put("atrasDatos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=posicion_global_op&accion=atrasDatos");
        /*Resto de las operaciones*/
        } else {
            // Added before the per-operation links, so every operation other than the menu can go
            // back to it. For example, "movimientos_tarjs_op" ends with three keys: inicio, atras
            // and masDatos.
            h.put("inicio","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=posicion_global_op&accion=menuPosicion");
            if (this.getNombreOperacionAEjecutar().equals("movimientos_ctas_op")){
            	// Paging stays on movimientos_ctas_op; "cupones" moves on to sorteo_seguro_op.
            	h.put("atras","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_ctas_op&accion=atrasDatos");
            	h.put("masDatos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_ctas_op&accion=masDatos");
            	h.put("cupones","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=sorteo_seguro_op&accion=cupones");
            }else if (this.getNombreOperacionAEjecutar().equals("movimientos_tarjs_op")){
            	h.put("atras","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_tarjs_op&accion=atrasDatos");
            	h.put("masDatos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_tarjs_op&accion=masDatos");
            }else if (this.getNombreOperacionAEjecutar().equals("qe_ccmovimientos_op")){
            	h.put("atras","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=qe_ccmovimientos_op&accion=atrasDatos");
            	h.put("masDatos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=qe_ccmovimientos_op&accion=masDatos");
            }else if (this.getNombreOperacionAEjecutar().equals("consulta_pensiones_op")) {
            	// Pensions get only a back link, with no masDatos.
            	h.put("atras","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=consulta_pensiones_op&accion=atrasDatos");
            }else if (this.getNombreOperacionAEjecutar().equals("sorteo_seguro_op")){
            	// Here "atras" returns to the account movements list (accion=movimientos) instead
            	// of paging, so paging back within the draw uses the separate "atrasDatos" key.
            	h.put("atras","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_ctas_op&accion=movimientos");
            	h.put("atrasDatos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=sorteo_seguro_op&accion=atrasDatos");
            	h.put("masDatos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=sorteo_seguro_op&accion=masDatos");
            	h.put("cupones","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=sorteo_seguro_op&accion=cupones");
            }else {
            	// Also reached by any name not listed above, not only loans. It always sets both
            	// the standard loan keys and the "_cl" keys, so one page can serve
            	// movimientos_presta_op and movimientos_presta_cl_op.
            	h.put("atras","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_presta_op&accion=atrasDatos");
            	h.put("masDatos","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_presta_op&accion=masDatos");
            	h.put("atras_cl","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_presta_cl_op&accion=atrasDatos");
            	h.put("masDatos_cl","OperacionCBTFServlet?proceso=posicion_global_pr&operacion=movimientos_presta_cl_op&accion=masDatos");
            }
        }
        // Replaces whatever link table Proceso held before.
        this.setUrlData(h);
    }
}

<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%! 
  /** One table row per product of the list, with the link the URL data gives for it. */
  static String lista(Map d, String salida, String lista, String enlace, String titulo) {
    Object kc = d.get(salida);
    List filas = kc == null ? null : (List) ((Map) kc).get(lista);
    StringBuilder sb = new StringBuilder("<h2>" + titulo + "</h2><table id=\"" + lista + "\">");
    if (filas != null)
      for (Object f : filas) {
        Map fila = (Map) f;
        sb.append("<tr>");
        for (Object v : fila.values()) sb.append("<td>").append(v).append("</td>");
        if (enlace != null) sb.append("<td><a href=\"").append(enlace).append("\">ver</a></td>");
        sb.append("</tr>");
      }
    return sb.append("</table>").toString();
  }
%>
<%
  Map d = (Map) request.getAttribute("datos");
  Hashtable url = (Hashtable) request.getAttribute("urlData");
  String estado = (String) request.getAttribute("estadoOperacion");
%>
<html><head><title>Posici&oacute;n global</title></head><body>
<h1>Posici&oacute;n global</h1>
<p>Estado: <span id="estado"><%= estado %></span></p>
<% if ("ERROR".equals(estado) || "ELOGON".equals(estado)) { %>
  <p id="error"><%= d.get("mensaje") != null ? d.get("mensaje") : d.get("Error") %></p>
<% } else if ("99".equals(estado) || "98".equals(estado)) { %>
  <p>Usuario gen&eacute;rico <span id="usuario"><%= d.get("s_user") %></span> (estado del cliente <%= d.get("s_IdEstCliente") %>)</p>
<% } else { %>
  <p>Cliente: <span id="cliente"><%= d.get("s_cod_nomconta") %></span></p>
  <%= lista(d, "s_salida_cuentas", "s_lista_cuentas", (String) url.get("cuenta"), "Cuentas") %>
  <%= lista(d, "s_salida_tarjetas", "s_lista_tarjetas", (String) url.get("tarjeta"), "Tarjetas") %>
  <%= lista(d, "s_salida_prestamos", "s_lista_prestamos", (String) url.get("prestamo"), "Pr&eacute;stamos") %>
  <%= lista(d, "s_salida_fondos", "s_lista_fondos", (String) url.get("fondos"), "Fondos") %>
  <%= lista(d, "s_salida_cupo", "s_lista_cupo", (String) url.get("cupo"), "Cupo") %>
  <%= lista(d, "s_salida_pensiones", "s_lista_pensiones", (String) url.get("pension"), "Pensiones") %>
  <%= lista(d, "s_salida_leasing", "s_lista_leasing", (String) url.get("leasing"), "Leasing") %>
  <%= lista(d, "s_salida_funciones", "s_lista_funciones", null, "Funciones") %>
  <p><a href="OperacionCBTFServlet?proceso=operaciones_generales_pr&amp;operacion=posicion_global_op&amp;accion=incluirFunciones">Funciones</a></p>
<% } %>
<p><a href="OperacionCBTFServlet?proceso=ec_imprimir_certificados_pr&amp;operacion=ec_imprimir_certificados_op&amp;accion=inicio">Certificados</a>
 | <a href="OperacionCBTFServlet?proceso=ec_imprimir_certificados_pr&amp;operacion=comprobantes_pago_op&amp;accion=relacionCtas">Comprobantes de pago de pensi&oacute;n</a>
 | <a href="index.jsp">Salir</a></p>
</body></html>

<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,com.soldanor.ecorners.certificados.ComprobantesPensiones" %><%
  Map d = (Map) request.getAttribute("datos");
  String estado = (String) request.getAttribute("estadoOperacion");
  if ("4".equals(estado)) {
    // the pay slip, and nothing else, is the answer
    out.clear();
    response.setContentType("application/pdf");
    ((ComprobantesPensiones) d.get("opComprobantes")).getCertificacion(response.getOutputStream());
    return;
  }
  String op = "OperacionCBTFServlet?proceso=ec_imprimir_certificados_pr&operacion=comprobantes_pago_op&accion=";
%>
<html><head><title>Comprobantes de pago</title></head><body>
<h1>Comprobantes de pago de pensi&oacute;n</h1>
<p>Estado: <span id="estado"><%= estado %></span></p>
<% if ("ERROR".equals(estado)) { %>
  <p id="error"><%= d.get("Error") != null ? d.get("Error") : d.get("mensaje") %></p>
<% } else if ("1".equals(estado)) { %>
  <form action="OperacionCBTFServlet" method="get">
  <input type="hidden" name="proceso" value="ec_imprimir_certificados_pr"/>
  <input type="hidden" name="operacion" value="comprobantes_pago_op"/>
  <input type="hidden" name="accion" value="confirmarDatos"/>
  <table id="cuentas">
  <% for (Object f : (List) d.get("ListaCuentasOP")) { Map c = (Map) f; %>
    <tr><td><input type="radio" name="CuentaDestino" value="<%= c.get("s_clave_asunto") %>"/></td>
    <td><%= c.get("s_tipo") %></td><td><%= c.get("s_clave_asunto") %></td></tr>
  <% } %>
  </table>
  Periodo (AAAAMM) <input name="PeriodoDestino"/> <input type="submit" value="Continuar"/>
  </form>
<% } else if ("2".equals(estado)) { %>
  <p>Cuenta <span id="cuenta"><%= d.get("CuentaDestino") %></span>, periodo <span id="periodo"><%= d.get("PeriodoDestino") %></span></p>
  <p><a href="<%= op %>validaClave">Consultar</a></p>
<% } else if ("3".equals(estado)) { %>
  <form action="OperacionCBTFServlet" method="get">
  <input type="hidden" name="proceso" value="ec_imprimir_certificados_pr"/>
  <input type="hidden" name="operacion" value="comprobantes_pago_op"/>
  <input type="hidden" name="accion" value="pdf"/>
  <% Map om = (Map) d.get("ec_pago_pensionados_om-data");
     Object ref = om == null ? null : ((Map) om.get("Salida")).get("REFERENCIA"); %>
  Referencia <input name="ref" value="<%= ref == null ? "" : ref %>"/> <input type="submit" value="Ver comprobante"/>
  </form>
<% } %>
<p><a href="<%= op %>relacionCtas">Cuentas</a></p>
</body></html>

<%@ include file="comun.jspf" %><%
  // State 1 is also the state of the pension pay slips (comprobantes_pago_op).
  if ("comprobantes_pago_op".equals(((com.grupobbva.ii.sf.operacion.Proceso) request.getAttribute("proceso")).getNombreOperacionInvocada())) {
    %><jsp:forward page="comprobantes.jsp"/><%
    return;
  }
%>
<html><head><title>Comisi&oacute;n</title></head><body>
<h1><%= Utilidades.obtenerNombreProducto(String.valueOf(d.get("tipo_certificado"))) %></h1>
<% if ("1".equals(est)) { %>
  <p>El certificado tiene un costo de <span id="comision"><%= h(d.get("valor_comision")) %></span>, que se debita de una de sus cuentas.</p>
  <p><a id="aceptar" href="<%= h(url.get("cobro")) %>">Aceptar</a></p>
<% } else { %>
  <p>Costo aceptado: <span id="costo"><%= h(d.get("costo")) %></span></p>
  <p><%= enlace("cuentas", "pgGlobal", "sig=", "Elegir la cuenta de pago") %></p>
<% } %>
<%@ include file="pie.jspf" %>

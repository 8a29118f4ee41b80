<%@ include file="comun.jspf" %><%
  List cuentas = (List) d.get("ListaCuentasOP");
  int ini = Math.max(0, ((Integer) d.get("posIni")).intValue());
  int fin = Math.min(cuentas.size(), ((Integer) d.get("posFin")).intValue());
%>
<html><head><title>Cuenta de pago</title></head><body>
<h1>Cuenta que paga la comisi&oacute;n</h1>
<table id="cuentas">
<% for (int i = ini; i < fin; i++) { Map c = (Map) cuentas.get(i); %>
  <tr><td><%= h(c.get("tipo")) %></td><td><%= h(c.get("numCuenta")) %></td>
  <td><%= enlace("cuenta" + i, "validar", "cuenta=" + producto(c.get("tipo"), c.get("claveAsunto"), c.get("numCuenta")), "Pagar con esta cuenta") %></td></tr>
<% } %>
</table>
<p>Cuentas <span id="pagina"><%= ini + 1 %>-<%= fin %></span> de <%= cuentas.size() %></p>
<% if ("si".equals(d.get("tienePaginacion"))) { %>
  <p><% if (ini > 0) { %><%= enlace("atras", "pgGlobal", "sig=atras", "Anteriores") %><% } %>
  <% if (fin < cuentas.size()) { %><%= enlace("adelante", "pgGlobal", "sig=adelante", "Siguientes") %><% } %></p>
<% } %>
<%@ include file="pie.jspf" %>

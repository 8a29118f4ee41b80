<%@ include file="comun.jspf" %>
<html><head><title>Resumen</title></head><body>
<h1>Resumen</h1>
<table id="resumen">
<tr><td>Cliente</td><td><%= h(d.get("nombreCliente")) %></td></tr>
<tr><td>Certificado</td><td id="nombreCertificado"><%= d.get("nombreCertificado") %></td></tr>
<% for (String campo : new String[] { "numSubpro2", "anio", "periodos", "ref" }) if (d.get(campo) != null && !"".equals(d.get(campo))) { %>
<tr><td><%= campo %></td><td id="<%= campo %>"><%= h(d.get(campo)) %></td></tr>
<% } %>
<tr><td>Cuenta de pago</td><td><%= h(d.get("tipoCuenta")) %> <span id="numeroCuenta"><%= h(d.get("numeroCuenta")) %></span></td></tr>
<tr><td>Costo</td><td id="costo"><%= h(d.get("costo")) %></td></tr>
</table>
<p><%= enlace("vistaprevia", "vistaprevia", "", "Ver el certificado") %> | <%= enlace("rechazar", "rechazar", "", "Cancelar") %></p>
<%@ include file="pie.jspf" %>

<%@ include file="comun.jspf" %>
<html><head><title>Certificados</title></head><body>
<h1>Certificados</h1>
<p>Cliente: <span id="cliente"><%= h(d.get("s_cod_nomconta")) %></span></p>
<% if ("2".equals(est)) { %>
  <p id="salida">Sus documentos fueron borrados. <a href="index.jsp">Terminar</a></p>
<% } %>
<ul id="certificados">
<% for (String t : new String[] { "PS", "RB", "PP", "CR" }) { %>
  <li><%= enlace("cert-" + t, "comision_s_n", "tipoCert=" + t, Utilidades.obtenerNombreProducto(t)) %></li>
<% } %>
</ul>
<%@ include file="pie.jspf" %>

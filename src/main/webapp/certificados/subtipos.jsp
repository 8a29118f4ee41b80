<%@ include file="comun.jspf" %><%
  String tipo = String.valueOf(d.get("tipo_certificado"));
  Map<String, String[]> subtipos = new HashMap<String, String[]>();
  subtipos.put("PS", new String[] { "1", "2", "3" });
  subtipos.put("RB", new String[] { "AH", "CC", "CD", "FN" });
  subtipos.put("CR", new String[] { "F003", "F005", "F004", "F007", "F002", "F001", "CAFC", "HIPO", "CERLE", "CERLF", "CERLN" });
%>
<html><head><title>Tipo de certificado</title></head><body>
<h1><%= Utilidades.obtenerNombreProducto(tipo) %></h1>
<% if ("PP".equals(tipo)) { %>
  <%= formulario("subtipo") %>
  <p>Cuenta donde recibe la pensi&oacute;n:</p>
  <% List cuentas = (List) d.get("ListaCuentasOP");
     for (int i = 0; i < cuentas.size(); i++) { Map c = (Map) cuentas.get(i); %>
    <label><input type="radio" name="CuentaDestino" value="<%= h(producto(c.get("tipo"), c.get("claveAsunto"), c.get("numCuenta"))) %>"<%= i == 0 ? " checked" : "" %>/> <%= h(c.get("tipo")) %> <%= h(c.get("numCuenta")) %></label><br/>
  <% } %>
  <p>Periodo (AAAAMM) <input name="PeriodoDestino"/> <input type="submit" value="Consultar"/></p>
  </form>
<% } else { %>
  <ul id="subtipos">
  <% for (String s : subtipos.get(tipo)) { String nombre = Utilidades.obtenerNombreSubproducto(tipo, s); %>
    <li><%= enlace("sub-" + s, "subtipo", "tipop=" + s, nombre.length() > 0 ? nombre : "Leasing " + s) %></li>
  <% } %>
  </ul>
<% } %>
<%@ include file="pie.jspf" %>

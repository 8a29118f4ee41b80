<%@ include file="comun.jspf" %><%!
  /** One radio button numSubpro per row of the list: tipo$claveAsunto$numero. */
  static String productos(List filas, String tipo, String clave, String numero) {
    StringBuilder sb = new StringBuilder("<table id=\"productos\">");
    for (int i = 0; filas != null && i < filas.size(); i++) {
      Map f = (Map) filas.get(i);
      Object num = numero.indexOf('+') < 0 ? f.get(numero) : "" + f.get(numero.split("\\+")[0]) + f.get(numero.split("\\+")[1]);
      String valor = producto(f.get(tipo), f.get(clave), num);
      sb.append("<tr><td><input type=\"radio\" name=\"numSubpro\" value=\"").append(h(valor)).append('"')
        .append(i == 0 ? " checked" : "").append("/></td><td>").append(h(f.get(tipo))).append("</td><td>").append(h(num)).append("</td></tr>");
    }
    return sb.append("</table>").toString();
  }
%><%
  String tipo = String.valueOf(d.get("tipo_certificado"));
  String sub = String.valueOf(d.get("subtipo"));
  int anioActual = new GregorianCalendar().get(Calendar.YEAR);
%>
<html><head><title>Producto</title></head><body>
<h1><%= Utilidades.obtenerNombreProducto(tipo) %>: <%= Utilidades.obtenerNombreSubproducto(tipo, sub) %></h1>
<%= formulario("resumen") %>
<% if ("PS".equals(tipo) && "3".equals(sub)) { %>
  <%= productos((List) d.get("ListaTarjePTarje"), "Tipo", "ClaveAsunto", "NumTarjeta1+NumTarjeta2") %>
<% } else if ("PS".equals(tipo) || "HIPO".equals(sub)) { %>
  <%= productos((List) d.get("listaPrestamos"), "s_tipop", "s_clave_asunto", "s_num_cuentap") %>
<% } else if ("RB".equals(tipo) || "CAFC".equals(sub)) { %>
  <%= productos((List) d.get("listaCuentas"), "tipo", "claveAsunto", "numCuenta") %>
<% } else if (sub.startsWith("CERL")) { %>
  <%= productos((List) d.get("listaLeasing"), "s_tipo", "s_clave_asunto", "s_num_cuenta") %>
<% } else if ("PP".equals(tipo)) {
     Map s = (Map) ((Map) d.get("ec_pago_pensionados_om-data")).get("Salida"); %>
  <table id="comprobante">
    <tr><td><input type="radio" name="ref" value="<%= h(s.get("REFERENCIA")) %>" checked/></td><td><%= h(s.get("REFERENCIA")) %></td>
    <td><%= h(s.get("PERIODO-NOMINA")) %></td><td><%= h(s.get("ENTIDAD-PAGADORA")) %></td></tr>
  </table>
<% } %>
<% if ("CR".equals(tipo)) { %>
  <p>A&ntilde;o <select name="anio">
  <% for (int a = anioActual; a >= 2009; a--) { %><option><%= a %></option><% } %>
  </select>
  <% if ("F001".equals(sub) || "F002".equals(sub)) { %>
    Bimestre <select name="periodos"><% for (int b = 1; b <= 6; b++) { %><option><%= b %></option><% } %></select>
  <% } %></p>
<% } %>
<p><input type="submit" value="Continuar"/></p>
</form>
<%@ include file="pie.jspf" %>

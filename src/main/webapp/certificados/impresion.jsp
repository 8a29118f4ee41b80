<%@ include file="comun.jspf" %>
<html><head><title>Impresi&oacute;n</title></head><body>
<% if ("20".equals(est)) { %>
  <h1>Recibo de error</h1>
  <p id="reciboError">No se imprimi&oacute; el certificado: lleve este recibo a la oficina (transacci&oacute;n <span id="noConfirma"><%= h(d.get("noConfirma")) %></span>).</p>
  <%@ include file="documento.jspf" %>
<% } else { %>
  <h1>Pago</h1>
  <p>Transacci&oacute;n <span id="noConfirma"><%= h(d.get("noConfirma")) %></span> del <%= h(d.get("fechaOperacion")) %> a las <%= h(d.get("horaOperaciones")) %>.</p>
  <p>&iquest;Se imprimi&oacute; bien el certificado? <%= enlace("imprecibo", "imprecibo", "", "S&iacute;") %> | <%= enlace("impRError", "impRError", "", "No") %></p>
<% } %>
<%@ include file="pie.jspf" %>

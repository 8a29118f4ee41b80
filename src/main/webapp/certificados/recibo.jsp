<%@ include file="comun.jspf" %>
<html><head><title>Recibo</title></head><body>
<h1>Recibo de confirmaci&oacute;n</h1>
<p>Transacci&oacute;n <span id="noConfirma"><%= h(d.get("noConfirma")) %></span></p>
<%@ include file="documento.jspf" %>
<%@ include file="pie.jspf" %>

<%@ include file="comun.jspf" %>
<html><head><title>Error</title></head><body>
<h1>No se pudo atender la solicitud</h1>
<p id="mensaje"><%= d.get("mensaje") == null ? "" : d.get("mensaje") %></p>
<%@ include file="pie.jspf" %>

<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Error de acceso</title></head><body>
<h1>Error de acceso</h1>
<p id="error"><%= request.getAttribute("error") == null ? "" : ((Throwable) request.getAttribute("error")).getMessage() %></p>
<p><a href="index.jsp">Volver</a></p>
</body></html>

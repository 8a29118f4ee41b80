<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Error</title></head><body>
<h1>Error</h1>
<p id="error"><%= request.getAttribute("error") == null ? "" : ((Throwable) request.getAttribute("error")).getMessage() %></p>
<p><a href="index.jsp">Inicio</a></p>
</body></html>

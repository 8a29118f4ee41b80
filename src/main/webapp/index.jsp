<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Kiosco</title></head><body>
<h1>Kiosco</h1>
<form action="LogonEcornersServlet" method="get">
<input type="hidden" name="action" value="index"/>
Tarjeta <input name="username"/> Clave <input name="password" type="password"/>
<input type="submit" value="Entrar"/>
</form>
</body></html>

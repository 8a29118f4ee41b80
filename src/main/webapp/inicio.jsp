<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Kiosco</title></head><body>
<h1>Bienvenido</h1>
<p>Tarjeta: <span id="tarjeta">${datos.s_cod_logon}</span></p>
<ul>
<li><a id="productos" href="OperacionCBTFServlet?proceso=operaciones_generales_pr&amp;operacion=posicion_global_op&amp;accion=inicio">Mis productos</a></li>
</ul>
</body></html>

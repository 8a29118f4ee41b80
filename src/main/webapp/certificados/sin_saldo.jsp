<%@ include file="comun.jspf" %>
<html><head><title>Sin saldo</title></head><body>
<h1>Saldo insuficiente</h1>
<p id="sinSaldo">La cuenta <%= h(Utilidades.getToken(String.valueOf(d.get("cuenta")), 2)) %> no tiene saldo para pagar la comisi&oacute;n.</p>
<p><%= enlace("cuentas", "pgGlobal", "sig=", "Elegir otra cuenta") %></p>
<%@ include file="pie.jspf" %>

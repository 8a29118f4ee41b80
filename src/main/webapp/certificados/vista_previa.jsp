<%@ include file="comun.jspf" %><%
  // F001 and CERLE: llenar left the host data in the bean of the URL data (opCertificado), named
  // after this certificate; it is written here from its template certificado_<subtype>.pdf.
  Object bean = url.get("opCertificado");
  String sub = String.valueOf(d.get("subtipo"));
  if (bean != null && "CR".equals(d.get("tipo_certificado")) && ("F001".equals(sub) || "CERLE".equals(sub))) {
    try {
      ((com.soldanor.ecorners.pdf.CertificadoBeanEcorner) bean).getCertificacion(null, rutaPdf + d.get("nombrePDF") + ".pdf");
    } catch (Exception e) {
      throw new ServletException("No se pudo escribir el certificado " + d.get("nombrePDF"), e);
    }
  }
%>
<html><head><title>Certificado</title></head><body>
<h1><%= d.get("nombreCertificado") %></h1>
<%@ include file="documento.jspf" %>
<p><%= enlace("recibo", "recibo", "", "Imprimir y pagar") %> | <%= enlace("rechazar", "rechazar", "", "Cancelar") %></p>
<%@ include file="pie.jspf" %>

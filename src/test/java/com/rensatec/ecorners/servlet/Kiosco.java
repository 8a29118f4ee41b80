package com.rensatec.ecorners.servlet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web application as the program starts it (src/main/webapp, its web.xml and JSPs), in an
 * embedded Jetty on a free port of this machine, with the test host data (src/test/resources/host),
 * and a browser that keeps the session cookie.
 */
public class Kiosco {
	private static Server server;
	private static String base;
	private final CookieManager cookies = new CookieManager();

	public static synchronized void arrancar() throws Exception {
		if (server != null)
			return;
		System.setProperty("host.datos", "src/test/resources/host");
		server = new Server(0);
		WebAppContext app = new WebAppContext("src/main/webapp", "/colombiaknet");
		app.setParentLoaderPriority(true);
		app.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/[^/]*jsp.*\\.jar$");
		server.setHandler(app);
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/colombiaknet/";
	}

	/** The body of the answer to GET base + ruta. */
	public String get(String ruta) throws Exception {
		return new String(getBytes(ruta), StandardCharsets.UTF_8);
	}

	public byte[] getBytes(String ruta) throws Exception {
		arrancar();
		URL url = new URL(base + ruta);
		HttpURLConnection c = (HttpURLConnection) url.openConnection();
		List<HttpCookie> lista = cookies.getCookieStore().get(URI.create(base));
		for (HttpCookie cookie : lista)
			c.addRequestProperty("Cookie", cookie.getName() + "=" + cookie.getValue());
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		cookies.put(URI.create(base), c.getHeaderFields());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}

	/** Logs on with the card and returns the start page. */
	public String logon(String tarjeta) throws Exception {
		return get("LogonEcornersServlet?action=index&username=" + tarjeta + "&password=1234");
	}

	/** One step of the operations servlet. */
	public String paso(String proceso, String operacion, String accion, String campos) throws Exception {
		return get("OperacionCBTFServlet?proceso=" + proceso + "&operacion=" + operacion + "&accion=" + accion
				+ (campos.length() == 0 ? "" : "&" + campos));
	}
}

// Stand-in for the browser's applet host (the page's <applet> tag and the browser around it):
// browsers no longer run applets and the JDK has no applet viewer.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

/**
 * Runs an applet in a window: java applethost.AppletHost CLASS [name=value ...]
 * The pairs are the applet's parameters; showDocument prints the URL (and the target) on
 * standard output. Closing the window stops and destroys the applet.
 */
public class AppletHost implements AppletStub, AppletContext {

	private final Properties parameters = new Properties();
	private final Frame frame;
	private final Applet applet;
	private boolean active;

	private AppletHost(String[] args) throws Exception {
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			parameters.setProperty(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		applet = (Applet) Class.forName(args[0]).newInstance();
		frame = new Frame(args[0]);
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				active = false;
				applet.stop();
				applet.destroy();
				frame.dispose();
			}
		});
		applet.setStub(this);
		applet.setSize(300, 200); // the tag's width and height; init may change them
	}

	public static void main(String[] args) throws Exception {
		AppletHost host = new AppletHost(args);
		host.applet.init();
		host.frame.setVisible(true);
		host.active = true;
		host.applet.start();
	}

	// AppletStub

	public boolean isActive() { return active; }

	public URL getDocumentBase() { return getCodeBase(); }

	public URL getCodeBase() {
		try {
			return new File("").getAbsoluteFile().toURI().toURL();
		} catch (Exception e) {
			return null;
		}
	}

	public String getParameter(String name) { return parameters.getProperty(name); }

	public AppletContext getAppletContext() { return this; }

	public void appletResize(int width, int height) {
		applet.setPreferredSize(new Dimension(width, height));
		frame.pack();
	}

	// AppletContext

	public void showDocument(URL url) { System.out.println(url); }

	public void showDocument(URL url, String target) { System.out.println(url + " " + target); }

	public void showStatus(String status) { }

	public AudioClip getAudioClip(URL url) { return null; }

	public Image getImage(URL url) { return null; }

	public Applet getApplet(String name) { return null; }

	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }

	public void setStream(String key, InputStream stream) { }

	public InputStream getStream(String key) { return null; }

	public Iterator<String> getStreamKeys() { return Collections.<String>emptyList().iterator(); }
}

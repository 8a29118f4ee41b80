/*
 * Runs each applet through AppletHost.main as a user would, finds its window by title, and drives
 * its buttons. Page requests are read from standard output, which setUp redirects into out. Clicks
 * are posted as action events, and the queue is drained before reading. The IndexApplet animation
 * is checked by taking repeated screen captures of the strip where the date is drawn. Without a
 * display every test is skipped.
 */
package com.soldanor.ecorners.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import applethost.AppletHost;

/**
 * The applets run in the applet host (stubs/java/applethost), which prints every page they ask
 * the browser to show. Needs a display (DISPLAY, e.g. Xvfb :99); skipped without one.
 */
public class AppletsTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public void setUp() {
		assumeFalse("needs a display (set DISPLAY)", GraphicsEnvironment.isHeadless());
		stdout = System.out;
		// Autoflush, so whatever the host printed is in out by the time click reads it.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void tearDown() {
		// stdout is null when the assumption skipped setUp, so there is nothing to restore.
		if (stdout != null) {
			System.setOut(stdout);
		}
		// Disposing every frame keeps windows from one test from being found by run in the next.
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}

	@Test
	public void sAppletAddShowsTheLogonPage() throws Exception {
		Applet applet = run("com.soldanor.ecorners.applet.SApplet", "urlBase=http://localhost:8080/");
		assertEquals("http://localhost:8080/colombiaknet/LogonEcornersServlet?action=index"
				+ "&username=USERNAME_PLACEHOLDER&password=PASSWORD_PLACEHOLDER", click(applet, "Add"));
	}

	@Test
	public void sAppletWithoutUrlBaseDoesNothing() throws Exception {
		Applet applet = run("com.soldanor.ecorners.applet.SApplet");
		// Without urlBase, clicking Add prints nothing, so the captured text is empty.
		assertEquals("", click(applet, "Add"));
	}

	@Test
	public void sdTestButtonsShowTheirPages() throws Exception {
		Applet applet = run("com.soldanor.ecorners.applet.SDTest");
		assertEquals("http://faq.example/JavaNetworkingFAQ.html", click(applet, "Get the FAQ"));
		// A page opened in a new window is printed with its target after a space.
		assertEquals("http://faq.example/JavaNetworkingFAQ.html _blank", click(applet, "FAQ (new Page)"));
		assertEquals("http://search.yahoo.com/bin/search?p=java", click(applet, "Search Yahoo"));
	}

	@Test
	public void indexAppletMovesTheDateRightUpTo150() throws Exception {
		Applet applet = run("com.soldanor.ecorners.applet.IndexApplet");
		assertTrue(button(applet, "Prueba123").isShowing());
		// Starting at -1 makes the first drawn position count as one step.
		int x = -1;
		int steps = 0;
		// Samples every 200 ms until the date reaches x 150, or until 30 seconds have passed.
		for (long end = System.currentTimeMillis() + 30000; x < 150 && System.currentTimeMillis() < end; Thread.sleep(200)) {
			int now = dateX(applet);
			if (now < 0) {
				continue; // caught between clearing and drawing
			}
			// The position may stay the same between samples but must never decrease.
			assertTrue("moved left, from " + x + " to " + now, now >= x);
			steps += now > x ? 1 : 0;
			x = now;
		}
		// More than three distinct increases show that the date moved step by step rather than
		// appearing at its end.
		assertTrue("moved in " + steps + " steps", steps > 3);
		// After 2.5 seconds more the position must be unchanged, and it must have stopped within
		// 150 to 159.
		Thread.sleep(2500);
		assertEquals("stopped", x, dateX(applet));
		assertTrue("date at " + x, x >= 150 && x < 160);
	}

	@Test
	public void inicioShowsItsButton() throws Exception {
		Applet applet = run("com.soldanor.ecorners.applet.Inicio");
		assertTrue(button(applet, "Prueba1").isShowing());
	}

	/** As the user runs it: java applethost.AppletHost CLASS name=value ... */
	private static Applet run(String... args) throws Exception {
		AppletHost.main(args);
		for (Frame frame : Frame.getFrames()) {
			// The host titles its window with the applet class, and the applet is the frame's
			// first component.
			if (frame.isShowing() && frame.getTitle().equals(args[0])) {
				return (Applet) frame.getComponent(0);
			}
		}
		throw new AssertionError("no window for " + args[0]);
	}

	private static Component button(Applet applet, String label) {
		for (Component c : applet.getComponents()) {
			// Matches an AWT Button or a Swing JButton by its label; click then casts to Button,
			// so it only works on AWT buttons.
			if (c instanceof Button && label.equals(((Button) c).getLabel())
					|| c instanceof JButton && label.equals(((JButton) c).getText())) {
				return c;
			}
		}
		throw new AssertionError("no button " + label);
	}

	/** Clicks the button and returns what the host printed. */
	private String click(Applet applet, String label) throws Exception {
		Button button = (Button) button(applet, label);
		assertTrue(button.isShowing());
		// The event goes straight onto the system queue instead of simulating a mouse press. The
		// empty invokeAndWait returns only after the events queued before it have been handled.
		Toolkit.getDefaultToolkit().getSystemEventQueue()
				.postEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
		EventQueue.invokeAndWait(new Runnable() { public void run() { } });
		String printed = out.toString().trim();
		out.reset();
		return printed;
	}

	/** Left edge of the date line (baseline y=50) on screen, or -1 if not drawn. */
	private static int dateX(Applet applet) throws Exception {
		Point at = applet.getLocationOnScreen();
		// The captured strip is 16 pixels tall, from y 38 to 53, so it covers the baseline at 50.
		// Columns are scanned left to right, and the first pixel that differs from the background
		// gives the date's left edge.
		BufferedImage strip = new Robot().createScreenCapture(new Rectangle(at.x, at.y + 38, applet.getWidth(), 16));
		int background = applet.getBackground().getRGB();
		for (int x = 0; x < strip.getWidth(); x++) {
			for (int y = 0; y < strip.getHeight(); y++) {
				if (strip.getRGB(x, y) != background) {
					return x;
				}
			}
		}
		return -1;
	}
}

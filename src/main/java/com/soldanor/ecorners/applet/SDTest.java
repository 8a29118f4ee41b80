/*
 * Applet with three buttons that open two fixed web pages through the browser: the first page
 * either in the current frame or in a new window, and the second page in the current frame.
 */
package com.soldanor.ecorners.applet;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.net.MalformedURLException;
import java.net.URL;

public class SDTest extends Applet
{
  URL testurl;
  URL testurl2;
  Button urlbutton;
  Button urlbutton2;
  Button urlbutton3;
 
  public void init()
  {
    resize(100,200);
    try
    {
      testurl = new URL("http://faq.example/JavaNetworkingFAQ.html");
      testurl2 = new URL("http://search.yahoo.com/bin/search?p=java");
    }
    catch(MalformedURLException e)
    {
    
        // Do nothing
    }
    urlbutton = new Button("Get the FAQ");
    urlbutton2 = new Button("FAQ (new Page)");
    urlbutton3 = new Button("Search Yahoo");
    add(urlbutton);
    add(urlbutton2);
    add(urlbutton3);
  }
 
  /**
   * Uses the JDK 1.0 event model: it returns true once one of the three buttons is handled and
   * passes any other event to the superclass.
   */
  public boolean action(Event evt, Object obj)
  {
    if (evt.target == urlbutton)
      getAppletContext().showDocument(testurl);
	else if (evt.target == urlbutton2) 
      getAppletContext().showDocument(testurl, "_blank");
    else if (evt.target == urlbutton3)
      getAppletContext().showDocument(testurl2);
    else
      return super.action(evt, obj);
    return true;
  }
}

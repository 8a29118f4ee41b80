/*
 * Applet with an Add button that, when clicked, sends the browser to the logon servlet found under
 * the page's urlBase parameter.
 */
package com.soldanor.ecorners.applet;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

public class SApplet extends Applet implements ActionListener{
    private static final long serialVersionUID = 4265140168639799586L;

	String urlBase;
    Button bt_add;
    public void init() { 
        urlBase = getParameter("urlBase");
        bt_add = new Button("Add");
        add(bt_add);
        bt_add.addActionListener(this);
        setBackground(Color.yellow); 
    }
    public void actionPerformed(ActionEvent ae)
    {	
    	try{
    		// urlBase is joined to the servlet path with no separator, so it must end with a
    		// slash; any exception from building or showing the URL is caught and the click does
    		// nothing.
    		URL url1= new URL(urlBase+"colombiaknet/LogonEcornersServlet?action=index&username=USERNAME_PLACEHOLDER&password=PASSWORD_PLACEHOLDER");  			
    		getAppletContext().showDocument(url1);
    	}catch(Exception e){
    	} 	

    }

}

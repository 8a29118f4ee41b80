/*
 * Applet sized 300 by 200 that holds one Swing button, created on first request and reused
 * afterwards.
 */
package com.soldanor.ecorners.applet;

import java.applet.Applet;

import javax.swing.JButton;

public class Inicio extends Applet {

	private static final long serialVersionUID = 1L;
	private JButton boton1 = null;

	public void init() {
		this.setSize(300, 200);
		this.add(getBoton1(), null);
	}

	private JButton getBoton1() {
		if (boton1 == null) {
			boton1 = new JButton();
			boton1.setText("Prueba1");
		}
		return boton1;
	}
}

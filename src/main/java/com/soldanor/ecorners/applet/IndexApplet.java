/*
 * Applet that shows a blue 300 by 300 panel with one button and paints the current date and time,
 * moving the text right by 10 pixels on each paint. Each paint below x=150 sleeps a second and
 * then asks for another repaint, so the text steps across the panel on its own.
 */
package com.soldanor.ecorners.applet;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

/**
 * IndexApplet.java
 */
public class IndexApplet extends Applet{
	
	
	int x=10;
	private static final long serialVersionUID = 1L;
	private class Myaction implements ActionListener { //Inner class
			public Myaction() {
			}

		 	public void actionPerformed(ActionEvent evt)
			 {

			 }
		  }
	private Button Boton1 = null;

	public void init() {
		this.setBackground(Color.blue);
		this.setSize(300, 300);
		this.add(getBoton1(), null);
	}

	/**
	 * Crear boton1
	 * @return Button prueba
	 */
	private Button getBoton1() {
		if (Boton1 == null  )
			 Boton1 = new Button("Prueba123");
			 
			 Boton1.addActionListener(new Myaction());
		return this.Boton1;
	}

	public void destroy(){
		super.destroy();
	}

	public void start(){
		super.start();
	}

	public void stop(){
		super.stop();
	}

	public void paint(Graphics g){
		Date d = new Date();
		g.drawString("Hola, la hora actual es ...", x, 25);
		g.drawString(d.toString(), x, 50);
		// Desplaza el texto cada segundo hasta llegar a x=150
		if (x < 150) {
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
			}
			repaint();
		}
		// Incremented after the check, so starting from 10 there are 14 timed repaints (x=10 to
		// 140); once x reaches 150 no further repaint is requested.
		x += 10;
	}
}

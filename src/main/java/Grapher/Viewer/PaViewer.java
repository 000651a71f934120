package Grapher.Viewer;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;

import jv.object.PsConfig;
import jv.object.PsMainFrame;
import jv.viewer.PvViewer;

/**
 * Applet demo interface
 */
public class PaViewer extends Applet {

	public Frame m_frame = null;
    protected PvViewer m_viewer;

    public String getAppletInfo() {
		return 
			 "Name: "+getClass().getName()+"\r\n"+
			 "Author: "+"Alex Example"+"\r\n"+
  			 "Version: "+"1.0.110205"+"\r\n"+
			 "Applet graphs a variety of functions"+"\r\n"; 
    }
    public void init() {
		// m_frame is still null when the page hosts the applet; the standalone main assigns it
		// before it calls init.
		m_viewer= new PvViewer(this, m_frame);
		PjViewer project = new PjViewer();
	  	m_viewer.addProject(project);

		// Select project.
		m_viewer.selectProject(project);
	    // define layout
		setLayout (new BorderLayout ());
		m_viewer.getDisplay();
		// The display is cast to Component so it can fill the centre of the BorderLayout, with the
		// control panel on the east side.
		add( (Component)m_viewer.getDisplay(), BorderLayout.CENTER);
		add( m_viewer.getPanel(10), BorderLayout.EAST);
    }
	/** Standalone main method. */
	public static void main(String[] args) {
		PaViewer va = new PaViewer();
		Frame frame = new PsMainFrame(va, args);
		frame.pack();
		frame.setBounds(new Rectangle(20,20,800,550));
		// Must happen before init, because init hands m_frame to the PvViewer constructor.
		va.m_frame = frame;
		va.init();
		va.start();
		frame.setVisible(true);
	}
 	/**
	 * Paint method to show drawing during loading.
	 */
	public void paint(Graphics g) {
		g.setColor(Color.blue);
		g.drawString("Geometry Browser, Version "+PsConfig.getVersion(), 20, 40);
		g.drawString("Loading Projects .....", 20, 60);
	}
	/** Cleans up all data when the applet will not be used anymore. */
	public void destroy() {
		 m_viewer.destroy();
	}
	/** Starts the viewer. */
	public void start() {
		m_viewer.start();
	}
	/** Stops the viewer. */
	public void stop() {
		m_viewer.stop();
	}
}
//------------------------------------------------------------------------------------
// End of Class PaViewer
//------------------------------------------------------------------------------------

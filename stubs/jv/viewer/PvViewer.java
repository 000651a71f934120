package jv.viewer;

import java.applet.Applet;
import java.awt.Frame;

import jv.object.PsPanel;
import jv.project.PjProject;
import jv.project.PvDisplayIf;

/**
 * Stand-in for the viewer library: one display and the projects drawn on it.
 */
public class PvViewer {
	protected PvDisplay m_display = new PvDisplay();
	protected PjProject m_project;

	public PvViewer(Applet applet, Frame frame) {
	}
	/** The project draws on the display of this viewer. */
	public void addProject(PjProject project) {
		project.setDisplay(m_display);
	}
	/** Make the project current and start it. */
	public void selectProject(PjProject project) {
		m_project = project;
		project.start();
	}
	public PvDisplayIf getDisplay() {
		return m_display;
	}
	/** The panel of the current project, whatever type is asked for. */
	public PsPanel getPanel(int type) {
		return m_project.assureInspector("Info", "_IP");
	}
	/** The current project was started when it was selected. */
	public void start() {
	}
	/** Stops a running animation. */
	public void stop() {
		if (m_project.hasAnimation() && m_project.getAnimation().isRunning())
			m_project.getAnimation().stop();
	}
	public void destroy() {
		stop();
	}
}

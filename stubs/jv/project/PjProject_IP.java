package jv.project;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * Stand-in for the viewer library: the panel of a project.
 */
public class PjProject_IP extends PsPanel {
	protected PjProject m_project;

	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		m_project = (PjProject)parent;
	}
}

/*
 * Control panel for a PgVecFld, built as two tabs: "Function" stacks the function editor above the
 * parameter inspector, and "Domain" holds the domain inspector. init only creates the empty
 * containers. setParent fills them from the parent's function, parameters and domain, so it must
 * come after init and its argument must be a PgVecFld.
 */
package Grapher.geom;

import Grapher.util.PuFunc_IP;

import java.awt.GridLayout;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.objectGui.PsTabPanel;

/**
* PgVecFld control panel.
*/

public class PgVecFld_CP extends PsPanel {
	// Declaration of PgVecFld control panel components.
 	protected PgVecFld m_PgVecFld;
	protected PsPanel m_pFunc;
	protected PsPanel m_pDomain;
	protected PsPanel m_pParams;
	protected PsPanel m_pTab1;
	protected PsTabPanel m_tabpanel;
public PgVecFld_CP() {
	// Subclasses must call init themselves.
	if (getClass() == PgVecFld_CP.class) init();
}
/**
* Display panel.
*/

public void init() {
	super.init();
	addTitle("Graph");
	m_tabpanel = new PsTabPanel();
	add(m_tabpanel);
	m_tabpanel.init();
	m_pTab1 = new PsPanel();
	// Two rows: the function editor, then the parameters.
	m_pTab1.setLayout(new GridLayout(2,1));
	m_pFunc = new PsPanel();
	m_pFunc.setLayout(new GridLayout(1,1));
	m_pParams = new PsPanel();
	m_pDomain = new PsPanel();
	addLine(1);
}
/**
* Initialize panel when parent is defined.
*/
public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		// The cast fails for any parent that is not a PgVecFld.
		m_PgVecFld = (PgVecFld)parent;
		            setTitle("Vector Field " + m_PgVecFld.getName());
				m_pFunc.add(new PuFunc_IP(m_PgVecFld.m_func2));
                m_pParams.add(m_PgVecFld.m_params.assureInspector("Info","_IP"));
                m_pDomain.add(m_PgVecFld.m_domain.assureInspector("Info","_IP"));
		m_pTab1.add(m_pFunc);
		m_pTab1.add(m_pParams);
	        m_tabpanel.addPanel("Function",m_pTab1);
		m_tabpanel.addPanel("Domain",m_pDomain);
		// Validates after both tabs are added so the layout shows them.
		m_tabpanel.validate();
}
/**
* Update display panel.
* @param event Object triggering update.
*/
public boolean update(Object event) {
	return super.update(event);
}
}

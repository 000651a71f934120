package Grapher.geom;

import Grapher.util.PuFunc_IP;

import java.awt.GridLayout;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
* PgVecFldOn control panel.
*/

public class PgVecFldOn_CP extends PsPanel {
	// Declaration of PgVecFldOn control panel components.
	protected PgVecFldOn m_PgVecFldOn;
	protected PsPanel m_pFunc;
	protected PsPanel m_pDomain;
	protected PsPanel m_pParams;
public PgVecFldOn_CP() {
	// init runs only for this exact class; a subclass must call it itself.
	if (getClass() == PgVecFldOn_CP.class) init();
}
/**
* Display panel.
*/

public void init() {
	super.init();
	addTitle("Graph");
	m_pFunc = new PsPanel();
	m_pFunc.setLayout(new GridLayout(1,1));
	add(m_pFunc);
	m_pParams = new PsPanel();
	add(m_pParams);
	m_pDomain = new PsPanel();
	add(m_pDomain);
	addLine(1);
}
	/**
	* Initialize panel when parent is defined.
	*/
	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		// The parent must be a PgVecFldOn, otherwise this cast throws ClassCastException.
		m_PgVecFldOn = (PgVecFldOn)parent;
				
		setTitle(m_PgVecFldOn.getName());
				// Reads the function, parameters and domain directly, so the parent's init must
				// already have run.
				m_pFunc.add(new PuFunc_IP(m_PgVecFldOn.m_func2));
                // The "_IP" suffix picks the matching interactive panel class, here PuParams_IP
                // and PuDomain_IP.
                m_pParams.add(m_PgVecFldOn.m_params.assureInspector("Info","_IP"));
                m_pDomain.add(m_PgVecFldOn.m_domain.assureInspector("Info","_IP"));
	}
/**
* Update display panel.
* @param event Object triggering update.
*/
public boolean update(Object event) {
	return super.update(event);
}
}

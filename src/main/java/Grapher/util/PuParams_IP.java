package Grapher.util;

import java.awt.GridLayout;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
* PuParams interactive control panel.
*/

public class PuParams_IP extends PsPanel {
	// Declaration of PuParams interactive control panel components.
	protected PuParams m_PuParams;
	protected PsPanel m_pParams;
/**
 * PuParams_IP constructor comment.
 */
public PuParams_IP() {
	// init runs only for this exact class; a subclass must call it itself.
	if (getClass() == PuParams_IP.class) init();
}
/**
* Initialize panel.
*/
public void init() {
        super.init();
		m_pParams = new PsPanel();
		add(m_pParams);
}
	/**
	* Init interactive control panel when parent is defined.
	*/
public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		m_PuParams = (PuParams)parent;

		// Clearing first keeps repeated setParent calls from adding the controls twice.
		m_pParams.removeAll();
		// One row per parameter, using the controls built in PuParams.init.
		m_pParams.setLayout(new GridLayout(m_PuParams.m_numparams,1));
                for (int i=0; i<m_PuParams.m_numparams; i++) {
			m_pParams.add(m_PuParams.m_params[i].assureInspector("Info","_IP"));
		}
}
	/**
	* Update interactive control panel.
	* @param event Object triggering update.
	*/
public boolean update(Object event) {
	return super.update(event);
}
}

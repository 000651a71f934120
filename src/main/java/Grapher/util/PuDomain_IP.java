package Grapher.util;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * Interactive panel (IP) which allows to edit a PuDomain. <br>
 * To have a panel being replaced automatically in an Inspector it is necessary to 
 * fulfill the naming convention. The name of the panel has to be always the name
 * of the class where the interactive panel is applied followed by the extension 
 * "_IP". <br>
 */

public class PuDomain_IP extends PsPanel implements ItemListener {

	// Declaration of IP specific components.
	protected PuDomain m_PuDomain;
	protected PsPanel m_pBounds;
	protected PsPanel m_pOptions;
	protected PsPanel m_pSlice;
	protected PsPanel m_pColorBy;
	protected Checkbox m_cSclVecs;
	protected Checkbox[] m_cShowSlice;
	protected Checkbox m_cShowEdges;
	protected CheckboxGroup  m_ColorByGroup;
	protected Checkbox[] m_cColorBys;
public PuDomain_IP() {
	// init runs only for this exact class; a subclass must call it itself.
	if (getClass() == PuDomain_IP.class) init();
}

/**
* Initialize quantities.
*/
public void init() {
	super.init();
        m_pSlice = new PsPanel();
	add(m_pSlice);
	m_pBounds = new PsPanel();
	add(m_pBounds);
        m_pOptions = new PsPanel();
        add(m_pOptions);
}
	/**
	* Initialize panel when parent is defined.
	*/
public void setParent(PsUpdateIf parent) {
	super.setParent(parent);
	m_PuDomain = (PuDomain)parent;
	// Scaling applies only to vector fields.
	if (m_PuDomain.m_bIsVF){
		m_cSclVecs = new Checkbox("Scale Vecs to one length");
		m_cSclVecs.addItemListener(this);
		m_pOptions.add(m_cSclVecs);
	}
	// Edge and colour options only make sense for sliced surfaces, not vector fields.
	if (m_PuDomain.m_bAllowSlices && !m_PuDomain.m_bIsVF ){
		m_cShowEdges = new Checkbox("Show Edges", true);
                m_cShowEdges.addItemListener(this);
                m_pOptions.add(m_cShowEdges);
		m_pColorBy = new PsPanel(new GridLayout(1,3));
		m_pColorBy.add( new Label("Color By:"));
		m_ColorByGroup = new CheckboxGroup();
		m_cColorBys = new Checkbox[2];
		m_cColorBys[0] = new Checkbox("XYZ",m_ColorByGroup,true);
		m_cColorBys[1] = new Checkbox("Z",m_ColorByGroup,false);
		m_cColorBys[0].addItemListener(this);
		m_pColorBy.add( m_cColorBys[0]);
		m_cColorBys[1].addItemListener(this);
		m_pColorBy.add( m_cColorBys[1]);
		m_pOptions.add(m_pColorBy);	
	}
	// Clearing first keeps repeated setParent calls from adding the controls twice.
	m_pBounds.removeAll();
	for (int i=0; i<m_PuDomain.numvariables; i++){
		m_pBounds.add(m_PuDomain.m_var[i][0].assureInspector("Info","_IP"));
		m_pBounds.add(m_PuDomain.m_var[i][1].assureInspector("Info","_IP"));
		// Mirrors PuDomain.init: one discretization control per variable for -1, one shared
		// control for 1.
		if (m_PuDomain.m_numDiscr == -1){
			m_pBounds.add(m_PuDomain.m_discr[i].assureInspector("Info","_IP"));
		}
	}
	if (m_PuDomain.m_numDiscr == 1){
		m_pBounds.add(m_PuDomain.m_discr[0].assureInspector("Info","_IP"));
	}
	if (m_PuDomain.m_bIsVF){
		m_pBounds.add(m_PuDomain.m_veclength.assureInspector("Info","_IP"));
	}
	if (m_PuDomain.m_bAllowSlices){
		m_pSlice.setLayout(new GridLayout(1,m_PuDomain.numvariables));
		m_cShowSlice = new Checkbox[m_PuDomain.numvariables];
		for (int i=0; i<m_PuDomain.numvariables; i++) {
			m_cShowSlice[i] = new Checkbox("Show " + m_PuDomain.m_varNames[i] + " slice");
           		m_cShowSlice[i].addItemListener(this);
			m_pSlice.add(m_cShowSlice[i]);
		}
	}
}
	/**
	* Update display panel.
	* @param event Object triggering update.
	*/
public boolean update(Object event) {
	return super.update(event);
}
	/**
	* Triggered if the status of checkboxes change.
	* @param event Object triggering the event.
	*/
public void itemStateChanged(ItemEvent event) {
	Object source = event.getSource();
	// m_cSclVecs is null unless this is a vector field; the source is never null, so the test just
	// fails.
	if (source == m_cSclVecs){
		m_PuDomain.m_bSclVecs = m_cSclVecs.getState();
		m_PuDomain.update(m_PuDomain);
	} 
	// The slice checkboxes exist only when slices are allowed, so this guard keeps the array
	// access from failing.
	if (m_PuDomain.m_bAllowSlices){
		for (int i=0; i<m_PuDomain.numvariables; i++) {
			if (source == m_cShowSlice[i]){
				m_PuDomain.m_bShowSlice[i] = m_cShowSlice[i].getState();
				// While slicing, only the minimum is editable and gives the slice position.
				m_PuDomain.m_var[i][1].setEnabled(!m_PuDomain.m_bShowSlice[i]);
				if (m_PuDomain.m_numDiscr == -1) m_PuDomain.m_discr[i].setEnabled(!m_PuDomain.m_bShowSlice[i]);
				// Swap the minimum with its backup value.
				if (m_PuDomain.m_bShowSlice[i]){
					double temp = m_PuDomain.m_varValBU[i];
					m_PuDomain.m_varValBU[i] = m_PuDomain.m_var[i][0].getValue();
					m_PuDomain.m_var[i][0].setValue(temp);
				} else {
					double temp = m_PuDomain.m_var[i][0].getValue();
					m_PuDomain.m_var[i][0].setValue(m_PuDomain.m_varValBU[i]);
					m_PuDomain.m_varValBU[i] = temp;
				}
				m_PuDomain.update(m_PuDomain);
			}
		}
		// The colour and edge checkboxes exist only for domains that are not vector fields.
		if (!m_PuDomain.m_bIsVF){
			for (int i=0; i<2; i++) {
				if (source == m_cColorBys[i]){
					// The checkbox index is the colour mode: 0 for XYZ, 1 for Z.
					m_PuDomain.m_ColorBy = i;
					m_PuDomain.update(m_PuDomain);
				}	
			}
			if (source == m_cShowEdges){
				m_PuDomain.m_bShowEdges = m_cShowEdges.getState();
				m_PuDomain.update(m_PuDomain);
			}

		}
	}
}
}

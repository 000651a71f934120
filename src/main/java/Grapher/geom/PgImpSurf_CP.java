package Grapher.geom;

import Grapher.Viewer.PjViewer;

import java.awt.GridLayout;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

public class PgImpSurf_CP extends PsPanel implements ActionListener, FocusListener {
	protected PgImpSurf m_PgImpSurf;// Geometry object
	protected PsPanel m_pFunc;// Function of interest
	protected PsPanel m_pDomain;// Domain of function
	protected PsPanel m_pParams;// Uses Parameters
	protected TextField m_tText;// User input text
	public PgImpSurf_CP() {

		// Only the exact class runs init here, so a subclass must call init itself.
		if(getClass() == PgImpSurf_CP.class)
			init();
	}

	public void init() {

		super.init();
		addTitle("Graph");
		m_pFunc = new PsPanel();

		// Function
		m_pFunc.setLayout(new GridLayout(1, 1));
		add(m_pFunc);

		// Parameters
		m_pParams = new PsPanel();
		add(m_pParams);
		// Domain
		m_pDomain = new PsPanel();
		add(m_pDomain);
		// Line break
		addLine(1);
	}

	public void setParent(PsUpdateIf parent) {

		// Connect with geometry
		super.setParent(parent);

		// The parent must be a PgImpSurf. Its coords, m_params and m_domain fill this panel.
		m_PgImpSurf = (PgImpSurf) parent;

		// Indicate implicit surface in GUI
		setTitle("Implicit Surf " + m_PgImpSurf.getName());

		/* TextField for user to input the equation of the implicit surface.
		 * The default equation depends on the coordinate system of the surface.
		 */

		m_tText = new TextField();

		// A coords value other than these three type codes leaves the field with no text, and
		// that text is still passed to setEqn.
		if (m_PgImpSurf.coords == PjViewer.TYPE_IMPSURF)
			m_tText.setText("x^2+y^2+z^2=16");
		else if (m_PgImpSurf.coords == PjViewer.TYPE_IMPCYL)
			m_tText.setText("r=4");
		else if (m_PgImpSurf.coords == PjViewer.TYPE_IMPSPH)
			m_tText.setText("r=4");
		// The default equation is sent at once, so the surface has an equation before the user
		// edits the field.
		m_PgImpSurf.setEqn(m_tText.getText());

		// Both Enter and leaving the field apply the text. An edit therefore takes effect without
		// Enter, and Enter followed by leaving sends the same equation twice.
		m_tText.addActionListener(this);
		m_tText.addFocusListener(this);
		m_pFunc.add(m_tText);

		//Connect Parameter details with the "Parameters" panel
		m_pParams.add(m_PgImpSurf.m_params.assureInspector("Info", "_IP"));
		//Connect Domain details with the "Domain" panel
		m_pDomain.add(m_PgImpSurf.m_domain.assureInspector("Info", "_IP"));
	}//end setParent(PsUpdateIf)



	public boolean update(Object event) {
		return super.update(event);
	}//end update(Object)

	public void actionPerformed(ActionEvent event) 
	{
		Object source = event.getSource();
		if (source == m_tText) {
			//Initiate update to the object which defines geometry for the implicit surface.
			m_PgImpSurf.setEqn(m_tText.getText());
		}
	}//end actionPerformed(ActionEvent)

	public void focusGained(FocusEvent e) {
	}//end focusGained(FocusEvent)

	public void focusLost(FocusEvent event) 
	{
		Object source = event.getSource();
		if (source == m_tText) {
			//Initiate update to the object which defines geometry for the implicit surface.
			m_PgImpSurf.setEqn(m_tText.getText());
		}
	}//end focusLost(FocusEvent)

}

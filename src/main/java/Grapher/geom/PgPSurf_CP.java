package Grapher.geom;

import Grapher.util.PuFunc_IP;

import java.awt.GridLayout;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

public class PgPSurf_CP extends PsPanel {
	protected PgPSurf m_PgPSurf;// Geometry object
	protected PsPanel m_pFunc;// Function of interest
	protected PsPanel m_pDomain;// Domain of function
	protected PsPanel m_pParams;// Uses Parameters
	
	public PgPSurf_CP() {

		// Only the exact class runs init here, so a subclass must call init itself.
		if(getClass() == PgPSurf_CP.class)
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

		// The parent must be a PgPSurf. The panels get their inspectors only in this method.
		m_PgPSurf = (PgPSurf) parent;

		// Indicate parametric surface in GUI
		setTitle("Parametric Surf " + m_PgPSurf.getName());

		// Each call adds a new function inspector to the function panel.
		m_pFunc.add(new PuFunc_IP(m_PgPSurf.m_func2));
		//Connect Parameter details with the "Parameters" panel
		m_pParams.add(m_PgPSurf.m_params.assureInspector("Info", "_IP"));
		//Connect Domain details with the "Domain" panel
		m_pDomain.add(m_PgPSurf.m_domain.assureInspector("Info", "_IP"));
	}//end setParent(PsUpdateIf)

	public boolean update(Object event) {
		return super.update(event);
	}

}

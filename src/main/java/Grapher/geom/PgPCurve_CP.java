/*
 * Control panel for a parametric curve. init makes three empty sub-panels, and setParent fills
 * them with the curve's function, parameter and domain inspectors, so init must have run before
 * setParent.
 */
package Grapher.geom;

import Grapher.util.PuFunc_IP;

import java.awt.GridLayout;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

public class PgPCurve_CP extends PsPanel {
	protected PgPCurve m_PgPCurve;
	protected PsPanel m_pFunc;
	protected PsPanel m_pDomain;
	protected PsPanel m_pParams;

	public PgPCurve_CP() {

		if(getClass() == PgPCurve_CP.class)
			init();
	}

	public void init() {

		super.init();
		addTitle("Graph");
		m_pFunc = new PsPanel();
		// A 1x1 grid lets the single function inspector fill the whole of its panel.
		m_pFunc.setLayout(new GridLayout(1, 1));
		add(m_pFunc);
		m_pParams = new PsPanel();
		add(m_pParams);
		m_pDomain = new PsPanel();
		add(m_pDomain);
		addLine(1);
	}

	public void setParent(PsUpdateIf parent){
		super.setParent(parent);

		m_PgPCurve = (PgPCurve)parent;
		setTitle("Parametric Curve "+m_PgPCurve.getName());
		m_pFunc.add(new PuFunc_IP(m_PgPCurve.m_func2));
		m_pParams.add(m_PgPCurve.m_params.assureInspector("Info", "_IP"));
		m_pDomain.add(m_PgPCurve.m_domain.assureInspector("Info", "_IP"));
	}

	public boolean update(Object event) {
		return super.update(event);
	}



}

/*
 * Control panel for a function graph. init builds three empty sub-panels, and setParent, which
 * needs init to have run first, fills them with the graph's function inspector, its parameter
 * inspector and its domain inspector.
 */
package Grapher.geom;

import Grapher.util.PuFunc_IP;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

public class PgGraph_CP extends PsPanel {

	
	protected PgGraph m_PgGraph;
	protected PsPanel m_pFunc;// Function of interest
	protected PsPanel m_pDomain;// Domain of function
	protected PsPanel m_pParams;// Uses Parameters
	/**
	 * init runs only for this exact class, so a subclass must call it itself.
	 */
	public PgGraph_CP() {

		if(getClass() == PgGraph_CP.class)
			init();
	}

	public void init() {

		super.init();
		addTitle("Graph");
		m_pFunc = new PsPanel();
		add(m_pFunc);
		m_pParams = new PsPanel();
		add(m_pParams);
		m_pDomain = new PsPanel();
		add(m_pDomain);
		
		addLine(1);
	}
	
	public void setParent(PsUpdateIf parent){
		
		super.setParent(parent);

		m_PgGraph = (PgGraph)parent;
		setTitle("f(x,y) "+m_PgGraph.getName());
		m_pFunc.add(new PuFunc_IP(m_PgGraph.m_func2));
		m_pParams.add(m_PgGraph.m_params.assureInspector("Info", "_IP"));
		m_pDomain.add(m_PgGraph.m_domain.assureInspector("Info", "_IP"));
		
	}
	
	public boolean update(Object event) {
		return super.update(event);
	}



}

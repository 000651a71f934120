package Grapher.geom;

import Grapher.Viewer.PjViewer;
import Grapher.util.PuDomain;
import Grapher.util.PuParams;

import java.awt.Color;

import jv.function.PuFunction;
import jv.geom.PgElementSet;
import jv.object.PsUpdateIf;

/**
* Graph z = f(x,y) of a function of two variables.
*/

public class PgGraph extends PgElementSet{
	protected PuFunction m_func2;
	protected PuDomain m_domain;
	protected PuParams m_params;
	protected boolean m_bHasVf= false;
	protected boolean m_doanim= false;
	protected PjViewer m_PjViewer;
	public PgGraph( String PName )
	{
		// Only the exact class runs init here, so a subclass must call init itself once its own
		// fields are ready.
		if( getClass() == PgGraph.class )
			init( PName );
	}

	public void init(String PName)
	{
		super.init();
		setName(PName);

		setGlobalEdgeColor(Color.black);

		/* Function for graph */
		m_func2 = new PuFunction(2,1);
		m_func2.setName("Functions");
		m_func2.setVariables(new String[] { "x","y"});
		m_func2.setExpressionNames(new String[] { "z" });
		m_func2.setExpressions(new String[] { "x^2+y^2"});
		m_func2.addParameter("time",1.0);
		m_func2.setParent(this);

		/*Domain*/
		m_domain = new PuDomain();
		m_domain.setVars(new String[] { "x", "y" });
		m_domain.setAllowSlices(true);
		m_domain.init();
		m_domain.setParent(this);


		/*Params*/
		m_params = new PuParams();
		m_params.init(3);
		m_params.registerWith(m_func2);
		m_params.setParent(this);

		
		assureElementColors();
		showElementColors(true);
		showVertices(false);
	}

	public void start() {

	}

	public void setParent (PsUpdateIf parent)
	{
		// The parent must be a PjViewer. computeSurf reads the animation time from it, so no
		// surface is built before this call.
		super.setParent(parent);
		m_PjViewer= (PjViewer)parent;
		this.computeSurf();
	}

	public boolean update(Object event)
	{
		if(event == this)
		{
			// The mesh is rebuilt on a self-update only when the expression uses "time". Otherwise
			// the current mesh is kept.
			if(m_doanim)this.computeSurf();
			super.update(this);
			return true;
		}

		else if(event == m_domain)
		{
			this.computeSurf();
			return super.update(this);
		}
		else if(event == m_func2)
		{

			// indexOf matches "time" anywhere in the text, so a longer name containing it also
			// turns animation on.
			if(m_func2.getExpression(0).indexOf("time")>-1)
				m_doanim=true;
			else
				m_doanim=false;
			this.computeSurf();
			return super.update(this);
		}

		else
			return super.update(this);

	}

	/**
	 * This computes the mesh for the graph and colors it according to the domain settings.
	 */
	public synchronized void computeSurf()
	{
	
		/* Set graph parameters. */
		m_func2.setParameter("time",m_PjViewer.getTime());
		double umin = m_domain.getMin(0);
		double vmin = m_domain.getMin(1);
		//	 construct the graph
		double u,v,du,dv;
		u= umin;
		v= vmin;
		int lnu;
		int lnv;

		/* Step length between grid lines: the interval from min to max is split into
		* (number of lines - 1) equal segments. A sliced direction uses two lines
		* with a fixed step of 0.1.
		*/
		if(m_domain.isSliced(0))
		{
			lnu=2;
			du=0.1;
		}
		else
		{
			lnu=m_domain.getDiscr(0);
			// Example: min -2, max 2, 5 lines gives du = 4/4 = 1.0, with lines at -2, -1, 0, 1, 2.
			du = (m_domain.getMax(0)-u)/(lnu-1.0);
		}
		if(m_domain.isSliced(1))
		{
			lnv=2;
			dv=0.1;
		}
		else
		{
			lnv=m_domain.getDiscr(1);
			dv = (m_domain.getMax(1)-v)/(lnv-1.0);
		}
	
		int numVertices = lnu*lnv;

		// A single vertex cannot form a quad, so the previous mesh is left unchanged.
		if (numVertices == 1)
			return;

		setNumVertices(numVertices);

		/* Each vertex lies over the grid point (u,v) at the height given by the function. */
		int ind = 0;
		for (int i=0; i<lnu; i++)
		{
			for (int j=0; j<lnv; j++)
			{
				double[] inp = { u,v };
				double z = m_func2.eval(0,inp);

				setVertex(ind, u, v, z);
				v += dv;
				ind++;
			}
			// v restarts at vmin for each u line, so vertex i*lnv+j lies over (umin+i*du,
			// vmin+j*dv).
			v=vmin;
			u += du;
		}
		//build quadrilateral connectivity for the grid
		makeQuadrConn(lnu, lnv);
		//calculate normals for surface
		this.makeElementNormals();
		this.makeVertexNormals();

		showEdges(m_domain.isShowEdges());

		int colorby = m_domain.getColorBy();

		//Calculate the color of the surface.
		if (colorby == 0)
			makeElementColorsFromXYZ();
		else if (colorby == 1)
			this.makeElementColorsFromZHue();
	}//computeSurf()


}

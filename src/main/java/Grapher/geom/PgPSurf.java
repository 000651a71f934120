/*
 * Parametric surface whose x, y and z come from three expressions in u and v. The expressions are
 * evaluated over a rectangular grid of the domain, and the grid points are joined into
 * quadrilaterals. The viewer set in setParent supplies the time parameter, so computeSurf can only
 * run after it. Function and domain changes rebuild the mesh, and self-updates rebuild it only
 * while an expression uses time.
 */
package Grapher.geom;

import Grapher.Viewer.PjViewer;
import Grapher.util.PuDomain;
import Grapher.util.PuParams;

import jv.function.PuFunction;
import jv.geom.PgElementSet;
import jv.object.PsUpdateIf;

public class PgPSurf extends PgElementSet{
	protected PuFunction m_func2;
	protected PuDomain m_domain;
	protected PuParams m_params;
	protected boolean m_bHasVf= false;
	protected boolean m_doanim= false;
	protected PjViewer m_PjViewer;
	public PgPSurf( String Pname )
	{
		super(3);
		// init runs only for this exact class, so subclasses must call it themselves.
		if( getClass() == PgPSurf.class )
			init( Pname );
	}

	public void init(String Pname)
	{
		super.init();
		setName(Pname);

		/* Function for parametric surface. */
		m_func2 = new PuFunction(2,3);
		m_func2.setName("Functions");
		m_func2.setVariables(new String[] { "u","v" });
		m_func2.setExpressionNames(new String[] { "x","y","z"} );
		m_func2.setExpressions(new String[] { "u*cos(v)","u*sin(v)","v" });
		m_func2.addParameter("time",1.0);
		m_func2.setParent(this);

		m_domain = new PuDomain();
		m_domain.setVars(new String[] { "u","v" });
		m_domain.setDefVals(new double[] {0,2*Math.PI});
		m_domain.setAllowSlices(true);
		m_domain.init();
		m_domain.setParent(this);

		/*Params*/
		this.m_params = new PuParams();
		m_params.init(3);
		m_params.registerWith(m_func2);
		m_params.setParent(this);

		assureElementColors();
		showElementColors(true);
		showVertices(false);
	}// end init(String)

	public synchronized void computeSurf()
	{
		double u,v,du,dv;
		double umin = m_domain.getMin(0);
		double vmin = m_domain.getMin(1);
		u = umin;
		v = vmin;
		m_func2.setParameter("time",m_PjViewer.getTime());

		// number of grid lines in the u and v directions
		int lnu;
		int lnv;
	
		if(m_domain.isSliced(0))
		{
			lnu=2;
			du=0.1;
		}
		else
		{
			lnu=m_domain.getDiscr( 0);
			du = (m_domain.getMax(0)-u)/(lnu-1.0);
		}
		if(m_domain.isSliced(1))
		{
			lnv=2;
			dv=0.1;
		}
		else
		{
			lnv=m_domain.getDiscr( 1);
			dv = (m_domain.getMax(1)-v)/(lnv-1.0);
		}

		int numVertices = lnu*lnv;

		// A single vertex cannot form a quadrilateral, so the previous mesh is left as it is.
		if (numVertices == 1)
			return;

		setNumVertices(numVertices);

		// Vertices are stored with v varying fastest, so ind equals i*lnv + j, matching the lnu by
		// lnv grid passed to makeQuadrConn.
		int ind = 0;
		for (int i=0; i<lnu; i++)
		{
			for (int j=0; j<lnv; j++)
			{
				double[] inp = { u, v };
				double x = m_func2.eval(0,inp);
				double y = m_func2.eval(1,inp);
				double z = m_func2.eval(2,inp);
				setVertex(ind,x,y,z);		//set vertex to the coordinates calculated from the interval of u,v
												// at the next parameter spot
				v += dv;
				ind++;
			}
			v = vmin;
			u += du;
		}
		makeQuadrConn(lnu, lnv);
		makeElementNormals();
		makeVertexNormals();

		showEdges(m_domain.isShowEdges());

		int colorby = m_domain.getColorBy();

		// Color modes other than 0 and 1 leave the element colors unchanged.
		if (colorby == 0)
			makeElementColorsFromXYZ();
		else if (colorby == 1)
			this.makeElementColorsFromZHue();

	}//end computeSurf()

	public void start() {

	}

	public void setParent (PsUpdateIf parent)
	{
		super.setParent(parent);
		m_PjViewer= (PjViewer)parent;
		this.computeSurf();
	}

	public boolean update(Object event)
	{
		if(event == this)
		{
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

			if(m_func2.getExpression(0).indexOf("time")>-1 ||m_func2.getExpression(1).indexOf("time")>-1 ||m_func2.getExpression(2).indexOf("time")>-1 )m_doanim=true;
			else m_doanim=false;
			this.computeSurf();
			return super.update(this);
		}

		else
			return true;

	}


}

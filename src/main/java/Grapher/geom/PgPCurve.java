/*
 * Space curve traced from three expressions in one variable t, sampled evenly over the domain's
 * interval. The viewer parent supplies the time value, and changes to the function or domain
 * recompute the vertices. The vertex colors run through the hue range from the start of the curve
 * to its end.
 */
package Grapher.geom;

import Grapher.Viewer.PjViewer;
import Grapher.util.PuDomain;
import Grapher.util.PuParams;

import jv.function.PuFunction;
import jv.geom.PgPolygon;
import jv.number.PdColor;
import jv.object.PsUpdateIf;

public class PgPCurve extends PgPolygon {
	protected PuFunction m_func2;
	protected PuDomain m_domain;
	protected boolean m_bHasVf = false;
	protected PjViewer m_PjViewer;
	protected boolean m_doanim = false;
	protected PuParams m_params;

	public PgPCurve(String PName) {
		if (getClass() == PgPCurve.class)
			init(PName);
	}

	public void init(String PName) {
		super.init();
		setName(PName);
		m_func2 = new PuFunction(1, 3);
		m_func2.setName("Functions");
		m_func2.setVariables(new String[] { "t" });
		m_func2.setExpressionNames(new String[] { "x","y","z"});
		m_func2.setExpressions(new String[] { "cos(t)","sin(t)","t" });
		m_func2.addParameter("time", 1.0);
		m_func2.setParent(this);

		m_domain = new PuDomain();
		m_domain.setVars(new String[] { "t"});
		m_domain.setDefVals(new double[] {0, 2*Math.PI});
		m_domain.setDefDiscr(new int[] { 100 });
		m_domain.init();
		m_domain.setParent(this);

		this.m_params = new PuParams();
		m_params.init(3);
		m_params.registerWith(m_func2);
		m_params.setParent(this);

		assureVertexColors();
		showVertexColors(true);
		showVertices(false);
		showEdgeColors(true);
		setGlobalEdgeSize(4);

	}

	public void start() {

	}

	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		m_PjViewer= (PjViewer)parent;
		this.computeCurve();
	}

	public boolean update(Object event) {
		if (event == this) {
			if(m_doanim)this.computeCurve();
			super.update(this);
			return true;
		}

		else if (event == m_domain) {
			this.computeCurve();
			return super.update(this);
		}
		else if(event == m_func2)
		{
			// Animation is switched on when any of the three expressions mentions time, so later
			// self-updates recompute the curve with the viewer's current time.
			if(m_func2.getExpression(0).indexOf("time")>-1 ||m_func2.getExpression(1).indexOf("time")>-1 ||m_func2.getExpression(2).indexOf("time")>-1 )m_doanim=true;
			else m_doanim=false;
			this.computeCurve();
			return super.update(this);
		}

		else
			return super.update(this);

	}

	/**
	 * Needs setParent to have stored the viewer first, because the time parameter is read from it.
	 */
	public synchronized void computeCurve() {
		m_func2.setParameter("time",m_PjViewer.getTime());

		int lin = m_domain.getDiscr( 0);
		setNumVertices(lin);
		double u,du;
		u= m_domain.getMin(0);
		// The spacing is equal so that the last sample lands on the maximum; for example, 0 to 2π
		// with 100 samples gives du = 2π/99.
		du = (m_domain.getMax( 0)-u)/(lin-1.0);

		for (int j=0; j<lin; j++){
			double x = this.m_func2.eval(0,u);
			double y = this.m_func2.eval(1,u);
			double z = this.m_func2.eval(2,u);
			setVertex(j,x,y,z);

			// hue runs along the curve from start to end
			int dist = 255*j/(lin-1);
			// Integer division: with 100 samples, j=50 gives 12750/99 = 128, about halfway along
			// the hue scale.
			setVertexColor(j, PdColor.hsv2rgb(dist, 255, 255));
			u += du;
		}
		makeEdgeFromVertexColors();
	}//end computeCurve()


}

package Grapher.geom;

import Grapher.Viewer.PjViewer;
import Grapher.util.PuDomain;
import Grapher.util.PuParams;

import java.util.Hashtable;
import java.util.Vector;

import jv.function.PuFunction;
import jv.geom.PgElementSet;
import jv.object.PsUpdateIf;

/**
* Implicit surface f = 0 in Cartesian, cylindrical or spherical coordinates.
*/

public class PgImpSurf extends PgElementSet{
	protected PuFunction m_func2;
	protected PuDomain m_domain;
	protected PuParams m_params;
	protected boolean m_doanim= false;
	protected PjViewer m_PjViewer;
	/**
	 * PjViewer.TYPE_IMPSURF for the variables x, y, z, TYPE_IMPCYL for r, theta, z and
	 * TYPE_IMPSPH for r, theta, phi.
	 */
	protected int coords;
	/**
	 * The six tetrahedra of a grid cube around its diagonal from corner 0 to corner 7. The corner
	 * bits 1, 2 and 4 are steps along x, y and z.
	 */
	protected static final int[][] TETS = {{0,1,3,7},{0,2,3,7},{0,2,6,7},{0,4,6,7},{0,4,5,7},{0,1,5,7}};

	public PgImpSurf( String Pname, int coords )
	{
		super(3);
		this.coords = coords;
		if( getClass() == PgImpSurf.class )
			init( Pname );
	}

	public void init(String Pname)
	{
		super.init();
		setName(Pname);

		/* Function whose zero set is the surface, in the variables of the coordinate system. */
		m_func2 = new PuFunction(3,1);
		m_func2.setName("Functions");
		if (coords == PjViewer.TYPE_IMPCYL)
			m_func2.setVariables(new String[] { "r","theta","z" });
		else if (coords == PjViewer.TYPE_IMPSPH)
			m_func2.setVariables(new String[] { "r","theta","phi" });
		else
			m_func2.setVariables(new String[] { "x","y","z" });
		m_func2.setExpressionNames(new String[] { "f" });
		// The default equations of PgImpSurf_CP, x^2+y^2+z^2=16 and r=4.
		if (coords == PjViewer.TYPE_IMPSURF)
			m_func2.setExpressions(new String[] { "(x^2+y^2+z^2)-(16)" });
		else
			m_func2.setExpressions(new String[] { "(r)-(4)" });
		m_func2.addParameter("time",1.0);
		m_func2.setParent(this);

		/* Domain: the box that is searched for the surface. */
		m_domain = new PuDomain();
		m_domain.setVars(new String[] { "x","y","z" });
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

	/**
	 * Set the equation "lhs=rhs", which becomes the expression (lhs)-(rhs); text with no "=" is
	 * the expression itself. Text that does not parse leaves the surface as it was.
	 */
	public void setEqn(String eqn)
	{
		int eq = eqn.indexOf('=');
		if (eq > -1)
			eqn = "("+eqn.substring(0,eq)+")-("+eqn.substring(eq+1)+")";
		m_func2.setExpression(0,eqn);
		m_func2.update(m_func2);
	}

	public void start() {

	}

	public void setParent (PsUpdateIf parent)
	{
		// The parent must be a PjViewer. computeSurf reads the animation time from it.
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
	 * The point (x,y,z) in the variables of the coordinate system: theta is the angle about the
	 * z axis from the x axis, phi the angle from the z axis.
	 */
	protected double[] toCoords(double x, double y, double z)
	{
		if (coords == PjViewer.TYPE_IMPCYL)
			return new double[] { Math.sqrt(x*x+y*y), Math.atan2(y,x), z };
		if (coords == PjViewer.TYPE_IMPSPH)
			return new double[] { Math.sqrt(x*x+y*y+z*z), Math.atan2(y,x), Math.atan2(Math.sqrt(x*x+y*y),z) };
		return new double[] { x, y, z };
	}

	/**
	 * This samples the function on the grid of the domain and builds the triangles of its zero
	 * set by marching tetrahedra, then colors them according to the domain settings.
	 */
	public synchronized void computeSurf()
	{
		m_func2.setParameter("time",m_PjViewer.getTime());
		int[] n = m_domain.getDiscr();
		double[] min = new double[3];
		double[] d = new double[3];
		for (int c=0; c<3; c++)
		{
			min[c] = m_domain.getMin(c);
			d[c] = (m_domain.getMax(c)-min[c])/(n[c]-1.0);
		}

		/* Grid point (i,j,k) is stored at index (i*n[1]+j)*n[2]+k. */
		double[][] pos = new double[n[0]*n[1]*n[2]][];
		double[] val = new double[pos.length];
		int ind = 0;
		for (int i=0; i<n[0]; i++)
			for (int j=0; j<n[1]; j++)
				for (int k=0; k<n[2]; k++)
				{
					pos[ind] = new double[] { min[0]+i*d[0], min[1]+j*d[1], min[2]+k*d[2] };
					val[ind] = m_func2.eval(0,toCoords(pos[ind][0],pos[ind][1],pos[ind][2]));
					ind++;
				}

		Vector<double[]> verts = new Vector<double[]>();
		Vector<int[]> tris = new Vector<int[]>();
		Hashtable<Long,Integer> crossings = new Hashtable<Long,Integer>();
		for (int i=0; i<n[0]-1; i++)
			for (int j=0; j<n[1]-1; j++)
				for (int k=0; k<n[2]-1; k++)
					for (int[] tet : TETS)
					{
						// Split the corners into those inside (f<0) and those outside.
						int[] in = new int[4];
						int[] out = new int[4];
						int nin = 0, nout = 0;
						for (int c : tet)
						{
							int g = ((i+(c&1))*n[1]+j+(c>>1&1))*n[2]+k+(c>>2&1);
							if (val[g] < 0)
								in[nin++] = g;
							else
								out[nout++] = g;
						}
						// The edges crossed, in order around the zero set: three around a corner
						// alone on its side, or four around two corners on each side.
						int[][] edges;
						if (nin == 1)
							edges = new int[][] {{in[0],out[0]},{in[0],out[1]},{in[0],out[2]}};
						else if (nout == 1)
							edges = new int[][] {{out[0],in[0]},{out[0],in[1]},{out[0],in[2]}};
						else if (nin == 2)
							edges = new int[][] {{in[0],out[0]},{in[0],out[1]},{in[1],out[1]},{in[1],out[0]}};
						else
							continue;
						int[] p = new int[edges.length];
						for (int e=0; e<edges.length; e++)
							p[e] = crossing(edges[e][0],edges[e][1],pos,val,verts,crossings);
						// Each triangle faces from the inside to the outside.
						double[] dir = new double[3];
						for (int c=0; c<3; c++)
							dir[c] = pos[out[0]][c]-pos[in[0]][c];
						for (int t=1; t<p.length-1; t++)
						{
							if (orientation(verts.get(p[0]),verts.get(p[t]),verts.get(p[t+1]),dir) < 0)
								tris.add(new int[] { p[0], p[t+1], p[t] });
							else
								tris.add(new int[] { p[0], p[t], p[t+1] });
						}
					}

		setNumVertices(verts.size());
		for (int v=0; v<verts.size(); v++)
			setVertex(v,verts.get(v)[0],verts.get(v)[1],verts.get(v)[2]);
		setNumElements(tris.size());
		for (int t=0; t<tris.size(); t++)
			setElement(t,tris.get(t));
		makeElementNormals();
		makeVertexNormals();

		showEdges(m_domain.isShowEdges());

		int colorby = m_domain.getColorBy();

		// A colorby value other than 0 or 1 leaves the element colors as they were.
		if (colorby == 0)
			makeElementColorsFromXYZ();
		else if (colorby == 1)
			this.makeElementColorsFromZHue();
	}//end computeSurf()

	/**
	 * Index of the vertex where f crosses zero on the grid edge from a to b, found by linear
	 * interpolation and made once for each edge.
	 */
	protected static int crossing(int a, int b, double[][] pos, double[] val, Vector<double[]> verts,
								  Hashtable<Long,Integer> crossings)
	{
		Long key = Long.valueOf((long)Math.min(a,b)*pos.length+Math.max(a,b));
		Integer vert = crossings.get(key);
		if (vert == null)
		{
			double t = val[a]/(val[a]-val[b]);
			verts.add(new double[] { pos[a][0]+t*(pos[b][0]-pos[a][0]), pos[a][1]+t*(pos[b][1]-pos[a][1]),
									 pos[a][2]+t*(pos[b][2]-pos[a][2]) });
			vert = Integer.valueOf(verts.size()-1);
			crossings.put(key,vert);
		}
		return vert.intValue();
	}

	/** The triple product ((b-a) x (c-a)) . dir, positive when the triangle abc faces along dir. */
	protected static double orientation(double[] a, double[] b, double[] c, double[] dir)
	{
		double[] u = { b[0]-a[0], b[1]-a[1], b[2]-a[2] };
		double[] v = { c[0]-a[0], c[1]-a[1], c[2]-a[2] };
		return (u[1]*v[2]-u[2]*v[1])*dir[0]+(u[2]*v[0]-u[0]*v[2])*dir[1]+(u[0]*v[1]-u[1]*v[0])*dir[2];
	}

}

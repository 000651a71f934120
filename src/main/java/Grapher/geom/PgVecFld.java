/*
 * Vector field sampled on a 3D grid. Each grid point becomes a vertex of this point set, and the
 * three expressions evaluated there give the vector attached to that vertex in the field
 * registered with this geometry. The viewer parent supplies the time value, and function or domain
 * changes resample the field.
 */
package Grapher.geom;

import Grapher.Viewer.PjViewer;
import Grapher.util.PuDomain;
import Grapher.util.PuParams;

import java.awt.Color;

import jv.function.PuFunction;
import jv.geom.PgPointSet;
import jv.geom.PgVectorField;
import jv.object.PsUpdateIf;

public class PgVecFld extends PgPointSet{
	protected PuFunction m_func2;
	protected PuDomain m_domain;
	protected PuParams m_params;
	protected PgVectorField m_vf;
	protected boolean m_doanim= false;
	protected PjViewer m_PjViewer;
	public PgVecFld( String Pname )
	{
		super(3);
		if( getClass() == PgVecFld.class )
			init( Pname );
	}

	public void init(String Pname)
	{
		super.init();
		setName(Pname);
		m_vf = new PgVectorField(3,0);

		m_func2 = new PuFunction(3,3);
		m_func2.setName("Functions");
		m_func2.setVariables(new String[] { "x","y","z" });
		m_func2.setExpressionNames(new String[] { "dx","dy","dz"} );
		m_func2.setExpressions(new String[] { "-y","x","z"});
		m_func2.addParameter("time",1.0);
		m_func2.setParent(this);

		m_domain = new PuDomain();
		m_domain.setVars(new String[] { "x","y","z" });
		m_domain.setDefVals(new double[] {-5,5});
		m_domain.setDefDiscr(new int[] { 7 });
		m_domain.setAllowSlices(true);
		m_domain.setIsVF(true);
		m_domain.init();
		m_domain.setParent(this);

		/*Params*/
		this.m_params = new PuParams();
		m_params.init(3);
		m_params.registerWith(m_func2);
		m_params.setParent(this);

		/* Set the display of the points and the vector field, including arrows and color. */
		assureVertexColors();
		showVertexColors(true);
		showVertices(false);
		m_vf.assureVectorColors();
		m_vf.showIndividualMaterial(true);
		m_vf.showVectorArrows(true);
		m_vf.setGlobalVectorColor(Color.black);

		// The field is tied to this point set, so vector ind is drawn at vertex ind.
		m_vf.setGeometry(this);

		addVectorField(m_vf);
	}//end init(String)

	public void start() {

	}

	public void setParent (PsUpdateIf parent)
	{
		super.setParent(parent);
		m_PjViewer= (PjViewer)parent;
		this.computeVf();
	}

	public boolean update(Object event)
	{
		if(event == this)
		{
			if(m_doanim)this.computeVf();
			super.update(this);
			return true;
		}

		else if(event == m_domain)
		{
			this.computeVf();
			return super.update(this);
		}
		else if(event == m_func2)
		{

			if(m_func2.getExpression(0).indexOf("time")>-1 ||m_func2.getExpression(1).indexOf("time")>-1 ||m_func2.getExpression(2).indexOf("time")>-1 )
				m_doanim=true;
			else
				m_doanim=false;
			this.computeVf();
			return super.update(this);
		}

		else
			return true;

	}


	public synchronized void computeVf()
	{
		int discr[] = m_domain.getDiscr();
		int numpts = 0;
		double dx[] = new double[3];
		m_func2.setParameter("time",m_PjViewer.getTime());

		// a sliced direction is sampled at its minimum only
		for (int i=0; i<3; i++)
		{
			// With one sample the index stays 0, so the 0.1 step is never applied. An unsliced
			// range from -5 to 5 with 7 samples gives dx = 10/6 ≈ 1.667.
			if(m_domain.isSliced(i))
			{
				discr[i]=1;
				dx[i]=0.1;
			}
			else
				dx[i] = (m_domain.getMax(i)-m_domain.getMin(i))/(discr[i]-1.0);
		}
		// Vertex and vector counts are set together so both share one indexing; for example, 7
		// samples in each direction give 343 points.
		numpts = discr[0]*discr[1]*discr[2];
		setNumVertices(numpts);
		m_vf.setNumVectors(numpts);
		// The index runs with k fastest, so ind = (i*discr[1] + j)*discr[2] + k.
		int ind = 0;
		for (int i=0; i<discr[0]; i++)
		{
			for (int j=0; j<discr[1]; j++)
			{
				for (int k=0;k<discr[2];k++)
				{
					double u = m_domain.getMin( 0) + dx[0]*i;
					double v = m_domain.getMin( 1) + dx[1]*j;
					double w = m_domain.getMin( 2) + dx[2]*k;
					double scl;
					double[] inp = { u,v,w };
					double x = m_func2.eval(0,inp);
					double y = m_func2.eval(1,inp);
					double z = m_func2.eval(2,inp);
					// Scaled mode maps length |f| to veclength*|f|/(3|f|+0.1), which levels off at
					// veclength/3 for large vectors; for example, veclength 1 and |f| = 1 give scl
					// ≈ 0.323. The +0.1 keeps a zero vector from dividing by zero.
					if(m_domain.isSclVecs())
					{
						scl = Math.sqrt(x*x+y*y+z*z);
						scl= (m_domain.getVeclength())/(3*scl+0.1);
					}
					else
					{
						// Unscaled mode multiplies every vector by the same factor, one tenth of
						// the length setting.
						scl = (m_domain.getVeclength())/10.0;
					}
					setVertex(ind,u,v,w);
					m_vf.setVector(ind,x*scl,y*scl,z*scl);
					ind++;
				}
			}
		}

	}


}

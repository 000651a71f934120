/*
 * Attaches a vector to each vertex of the geometry from getGeometry(), by evaluating a
 * three-component function of x, y and z at that vertex and scaling the result by the domain's
 * vector length. init builds the function, a domain flagged as a vector field with no variables,
 * and three parameters added to the function, and makes this field their parent so that their
 * changes reach update. update recomputes the vectors when the domain or the function changes. On
 * its own updates it recomputes only while an expression mentions "time", which setTime sets from
 * animation events.
 */
package Grapher.geom;

import Grapher.util.PuDomain;
import Grapher.util.PuParams;

import java.awt.Color;

import jv.anim.PsAnimation;
import jv.anim.PsTimeEvent;
import jv.anim.PsTimeListenerIf;
import jv.function.PuFunction;
import jv.geom.PgVectorField;

/**
* A simple predefined Vector Field Geometry.
*/

public class PgVecFldOn extends PgVectorField implements PsTimeListenerIf{

	protected PuFunction	m_func2; // motion function for each vertex w/ parameters, and time variable...
	protected PuDomain		m_domain;
	protected PuParams		m_params;
	protected boolean		m_doanim = false;
	protected PsAnimation		m_anim;
	protected boolean		m_animset = false;

public PgVecFldOn(String Pname) {
	super(3,0);
	// Runs init only for this exact class, so a subclass must call init itself and it does not run
	// twice.
	if (getClass() == PgVecFldOn.class) init(Pname);
}
public boolean hasAnimation(){
	return m_animset;
}
public void setAnimation(PsAnimation anim){
	m_anim = anim;
	m_animset = true;
}
public PsAnimation getAnimation(){
	return m_anim;
}
public boolean setTime(PsTimeEvent time){
	// Needs init to have created m_func2.
	m_func2.setParameter("time",time.getTime());
	return true;
}
/**
* Initialize quantities.
*/
public void init(String Pname) {
	super.init();

				setName(Pname);
				m_func2 = new PuFunction(3,3);
				m_func2.setName("Functions");
				m_func2.setVariables(new String[] {"x", "y", "z"});
				m_func2.setExpressionNames(new String[] {"dx", "dy", "dz"});
				// Default field is a rotation about z plus outward z, e.g. the vertex (1,2,3) gets
				// (-2,1,3) before scaling.
				m_func2.setExpressions(new String[] {"-y", "x","z"});
				// A default of 1.0 lets expressions that use time evaluate before any animation
				// event arrives.
				m_func2.addParameter("time",1.0);
				m_func2.setParent(this);

				m_domain = new PuDomain();
				// With no variables and a discretization count of 0, PuDomain.init makes no bounds
				// or discretization controls; the vector field flag must be set before init so
				// that the vector length control exists.
				m_domain.setVars(new String[0]);
				m_domain.setNumDiscr(0);
				m_domain.setIsVF(true);
				m_domain.init();
				m_domain.setParent(this);
				m_params = new PuParams();
				m_params.init(3);
				// Adds the three parameters to the function, so the expressions can use them
				// alongside time.
				m_params.registerWith(m_func2);
				m_params.setParent(this);

				assureVectorColors();                                                                                                    
				showIndividualMaterial(true);                                                                                            
				showVectorArrows(true);                                                                                                  
				setGlobalVectorColor(Color.black);                                                                                       
}
public void start() {
}
	/**
	* Handle update messages from other classes.
	* @param event object identifying the sender.
	*/
public boolean update(Object event) {
	if (event == this) {
		// Vectors are recomputed on self-updates only while the function depends on time.
		if (m_doanim) computeVfos();
		super.update(this);
		return true;
	} else if (event == m_domain) {
		computeVfos();
		return super.update(this);
	} else if (event == m_func2) {
						// Animate only if an expression depends on the time parameter.
						if (		(m_func2.getExpression(0).indexOf("time") > -1) ||
						   		(m_func2.getExpression(1).indexOf("time") > -1) ||
								(m_func2.getExpression(2).indexOf("time") > -1)
					 	) m_doanim = true; else m_doanim = false;
						computeVfos();
		return super.update(this);
	}
		return true;
}
/**
 * Synchronized so that calls from animation and from update do not rebuild the vector array at the
 * same time.
 */
public synchronized void computeVfos() {
	double x;
	double y;
	double z;
	double scl;
	double m;
	int i;
	double[] inp;

	int length = getGeometry().getNumVertices();

	// Sizes the vector array to one vector per vertex of the base geometry.
	setNumVectors(length);
	for (i = 0; i < length; i++) {
		inp = getGeometry().getVertex(i).getEntries();
		x=m_func2.eval(0,inp);
		y=m_func2.eval(1,inp);
		z=m_func2.eval(2,inp);
		if (m_domain.isSclVecs()){
			m = Math.sqrt(x*x + y*y + z*z);
			// The constant 0.1 keeps a zero vector from dividing by zero. With a length of 1 and
			// (3,4,0), m=5 and scl=1/15.1, giving a length of about 0.33.
			scl = m_domain.getVeclength()/(3*m+ 0.1);
		} else {
			// Without scaling, vectors keep their relative sizes: length 1 turns (3,4,0) into
			// (0.3,0.4,0).
			scl = m_domain.getVeclength()/10;
		}
		setVector(i,x*scl,y*scl,z*scl); 
	}

}

}

/*
 * Holds the lower and upper bounds of each named variable, their discretization counts and, for
 * vector fields, a vector length, as number controls whose parent is this object. The setters only
 * store defaults, so they must be called before init, which builds the controls from them. The
 * getters read the current control values. update keeps each minimum below its maximum and passes
 * changes on to super.update.
 */
package Grapher.util;

import jv.number.PuDouble;
import jv.number.PuInteger;
import jv.object.PsObject;

/**
* Bounds and discretization of the domain variables.
*/

public class PuDomain extends PsObject {
	/**
	 * Two entries apply to every variable; otherwise there are pairs per variable, e.g. {-5,5,0,1}
	 * gives x [-5,5] and y [0,1].
	 */
	protected double[] m_defVals = new double[]{-5,5};
	/**
	 * Passed unchanged to setDefBounds for every bound control.
	 */
	protected double[] m_defBnds = new double[]{-20,20,0.1,1.0};
	/**
	 * One entry is used for every variable; otherwise there is one entry per variable.
	 */
	protected int[] m_defDiscr = new int[]{20};
	protected int m_type;
	protected int numvariables;
	/**
	 * -1 gives one discretization per variable, 1 gives a single shared one, and any other value
	 * creates no controls.
	 */
	protected int m_numDiscr = -1;
	protected boolean m_bIsVF = false;
	protected boolean m_bAllowSlices = false;
	protected String[] m_varNames =new String[] {"x", "y"};
	protected PuDouble[][] m_var;
	/**
	 * Backup of each minimum, swapped in and out by the slice checkboxes of the inspector.
	 */
	protected double[] m_varValBU;
	protected PuInteger[] m_discr;
	protected PuDouble m_veclength;
	protected boolean m_bSclVecs = false;
	protected boolean[] m_bShowSlice;
	protected boolean m_bShowEdges = true;
	protected int m_ColorBy = 0;

/**
 * PuDomain constructor comment.
 */
public PuDomain() {
	// Empty body: callers configure the object and then call init.
	if ( getClass() == PuDomain.class) {}
}
/**
* Initialize quantities.
*/
public void init() {
	super.init();
	// The variable count is fixed here, so setVars after init has no effect on the controls.
	numvariables = m_varNames.length;
	m_var = new PuDouble[numvariables][2];
	m_varValBU = new double[numvariables];
	if (m_numDiscr == -1){
		m_discr = new PuInteger[numvariables];
	} else {	
		m_discr = new PuInteger[m_numDiscr];
	}
	m_bShowSlice = new boolean[numvariables];
	for (int i=0; i<numvariables; i++) {
		m_var[i][0]= new PuDouble(m_varNames[i]+" min", this);
		m_var[i][0].setDefBounds(m_defBnds[0],m_defBnds[1],m_defBnds[2],m_defBnds[3]);
		if (m_defVals.length == 2){
			m_var[i][0].setDefValue(m_defVals[0]);
		} else {
			m_var[i][0].setDefValue(m_defVals[2*i]);
		}
		m_var[i][0].init();
		m_var[i][1]= new PuDouble(m_varNames[i]+" max", this);
		m_var[i][1].setDefBounds(m_defBnds[0],m_defBnds[1],m_defBnds[2],m_defBnds[3]);
		if (m_defVals.length == 2){
			m_var[i][1].setDefValue(m_defVals[1]);
		} else {
			m_var[i][1].setDefValue(m_defVals[2*i+1]);
		}
		m_var[i][1].init();
		if ( m_numDiscr == -1) {
			m_discr[i]= new PuInteger(m_varNames[i]+" discr", this);
			m_discr[i].setDefBounds(2,300,1,5);
			if (m_defDiscr.length == 1){
				m_discr[i].setDefValue(m_defDiscr[0]);
			} else {
				m_discr[i].setDefValue(m_defDiscr[i]);
			}
			m_discr[i].init();
		}
		m_bShowSlice[i] = false;	
	}
	if ( m_numDiscr == 1) {
		m_discr[0]= new PuInteger("discr", this);
		m_discr[0].setDefBounds(2,300,1,5);
		m_discr[0].setDefValue(m_defDiscr[0]);
		m_discr[0].init();	
	}
	// getVeclength works only when this flag was set before init.
	if (m_bIsVF){
		m_veclength= new PuDouble("Vector Length", this);
		m_veclength.setDefBounds(0.,4.,0.1,0.5);
		m_veclength.setDefValue(1.);
		m_veclength.init();
	}
}
public void setDefVals(double[] vals){ 
	m_defVals = vals; 
}
public void setDefBnds(double[] bnds){ 
	m_defBnds = bnds; 
}
public void setDefDiscr(int[] discr){ 
	m_defDiscr = discr; 
}
public void setVars(String[] vars){ 
	m_varNames = vars; 
}
public void setAllowSlices(boolean allow){ 
	m_bAllowSlices = allow; 
}
public void setNumDiscr(int num){ 
	m_numDiscr = num; 
}
public void setIsVF(boolean is){ 
	m_bIsVF = is; 
}
public boolean isSclVecs(){ 
	return m_bSclVecs; 
}
public double getVeclength(){ 
	return m_veclength.getValue(); 
}
public int getDiscr(int i){
	return m_discr[i].getValue();
}
public int[] getDiscr(){
	// Assumes one control per variable, i.e. a discretization count of -1.
	int[] discr = new int[numvariables];
	for (int i=0; i<numvariables; i++) {
		discr[i]  = m_discr[i].getValue();
	}
	return discr;
}	
public double getMin(int i){
	return m_var[i][0].getValue();
}
public double getMax(int i){
	return m_var[i][1].getValue();
}
public boolean isSliced(int i){
	return m_bShowSlice[i];
}
public boolean isShowEdges(){
	return m_bShowEdges;
}
public int getColorBy(){
	return m_ColorBy;
}
/**
* Handle update messages from other classes.
* @param event object identifying the sender.
*/
public boolean update(Object event) {
	if (event == this) {
		super.update(this);
		return true;
	} else if ( event == m_discr ) {
		update(this);
		return true;
	
	}
	// Keep each minimum strictly below its maximum.
	for (int i=0; i<numvariables; i++){
		if (event == m_var[i][0] ) {
			if (m_var[i][0].getValue() >= m_var[i][1].getValue()) {
			 	// E.g. with max 5, entering a minimum of 6 sets it to 4.99.
			 	m_var[i][0].setValue(m_var[i][1].getValue()-0.01);
			}	
		} else 
		if (event == m_var[i][1] ) {
			if (m_var[i][0].getValue() >= m_var[i][1].getValue()) {
				// E.g. with min 3, entering a maximum of 2 sets it to 3.01.
				m_var[i][1].setValue(m_var[i][0].getValue()+0.01);
			}	
		}
	}
	// Any other event, including a vector length change, is passed on as an update of this domain.
	super.update(this);
	return true;
}
}

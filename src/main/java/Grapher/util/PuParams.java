/*
 * Creates a given number of PuDouble parameters, each named by one letter, with range -10 to 10
 * and default value 1, and adds them to a PuFunction through registerWith. init must run before
 * registerWith or getParam. Self-updates go to super.update, and so do changes from the parameter
 * controls.
 */
package Grapher.util;

import jv.function.PuFunction;
import jv.number.PuDouble;
import jv.object.PsObject;

/**
* A simple container class for function parameters.
*/

public class PuParams extends PsObject {
	protected PuDouble[] m_params;
	protected int m_numparams;
	/**
	 * Eight names, so init accepts at most eight parameters.
	 */
	protected String[] m_paramnames = new String[] {"a","b","c","d","e","f","g","h"};
	
/**
 * PuParams constructor comment.
 */
public PuParams() {
	if ( getClass() == PuParams.class) {}
}
/**
* Initialize quantities.
*/
public void init(int numparams) {
	m_numparams = numparams;
	super.init();
				m_params = new PuDouble[numparams];
				for (int i=0; i<m_numparams; i++) {
					// Every control shares the label "Parameter"; only the symbol tells them
					// apart.
					m_params[i] = new PuDouble("Parameter", this);
					m_params[i].setSymbol(m_paramnames[i]);
					m_params[i].setDefBounds(-10.,10.,0.1,1.0);
					m_params[i].setDefValue(1.0);
					m_params[i].init();
				}
}
public void registerWith(PuFunction func){
	for (int i=0; i<m_numparams; i++) {
		func.addParameter(m_params[i]);
	}
}
public double getParam(int n){
	return m_params[n].getValue();
}
/**
* Handle update messages from other classes.
* @param event object identifying the sender.
*/
public boolean update(Object event) {
	if (event == this) {
				super.update(this);
				return true;
	} else if (event == m_params) {
				update(this);
				return true;
	}else 
				super.update(this);
				return true;
}
}

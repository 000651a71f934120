package Grapher.util;

import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import jv.function.PuFunction;
import jv.object.PsPanel;
import jv.objectGui.PsSlotLayout;

/**
 * Reference implementation for an IP (interactive panel) which allows to edit
 * a PuFunction. <br>
 * To have a panel being replaced automatically in an Inspector it is necessary to 
 * fulfill the naming convention. The name of the panel has to be always the name
 * of the class where the interactive panel is applied followed by the extension 
 * "_IP". <br>
 */

public class PuFunc_IP	extends		PsPanel
						implements	ActionListener, FocusListener 
{
	/**
	 * Number of functions to edit.
	 */
	protected int numfunc;

	/**
	 * Object to edit.
	 */
	protected PuFunction func;

	/**
	 * Text fields for expression input.
	 */
	protected TextField[] texts;

	/**
	 * Panels holding label and text field for each function.
	 */
	protected PsPanel[] inputs;


/**
 * PuFunc_IP constructor comment.
 */
public PuFunc_IP(PuFunction function) {
	 
	func = function;
	// Rows are built once here; a later change in the number of expressions is not reflected.
	numfunc = func.getNumFunctions();
	inputs = new PsPanel[numfunc];
	texts = new TextField[numfunc];	
StringBuffer explabel = new StringBuffer();			
for (int j=0; j<numfunc; j++){	
	// The label goes into slot "1" and the text field into slot "2".
	inputs[j] = new PsPanel (new PsSlotLayout(	3));
	    	// The buffer is reused, so it is reset for each row.
	    	explabel.setLength(0);
		explabel.append(func.getExpressionName(j));
		explabel.append("(");
		for (int i=0; i< func.getNumVariables();i++){
			if (i!=0) explabel.append(",");
			explabel.append(func.getVariables()[i]);
		}
		// For a function named dx over x, y, z this builds the label "dx(x,y,z)".
		explabel.append(")");
		inputs[j].add("1",(new Label(explabel.toString())));
    		texts[j] = new TextField(func.getExpression(j));
		texts[j].addActionListener(this);
		texts[j].addFocusListener(this);
		inputs[j].add("2",texts[j]);
		add(inputs[j]);
}
}

/**
* Handle events from other components.
* @param event event object specifying source of event.
*/
public void actionPerformed(ActionEvent event) {
	// Check for source of event.
	Object source = event.getSource();
	for (int i=0;i<numfunc;i++){
		if (source == texts[i]) {
			// Enter commits the text and notifies the function so that its parent recomputes.
			func.setExpression(i,texts[i].getText());
			func.update(func);
			
		}
	}
}

/* (non-Javadoc)
 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
 */
public void focusGained(FocusEvent e) {
	
	
}

/* (non-Javadoc)
 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
 */
public void focusLost(FocusEvent event) {
	Object source = event.getSource(); 
	for (int i=0;i<numfunc;i++){
		if (source == texts[i]) {
			// Commits only on a real change, so leaving a field just after Enter does not send a
			// second update.
			if( !texts[i].getText().equals(func.getExpression(i))){
			func.setExpression(i,texts[i].getText());
			func.update(func);
			
			}
		}
	}
}
}

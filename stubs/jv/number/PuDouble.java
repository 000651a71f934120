package jv.number;

import jv.object.PsObject;
import jv.object.PsUpdateIf;

/**
 * Stand-in for the viewer library: a named real number kept within its bounds.
 */
public class PuDouble extends PsObject {
	protected double m_value;
	protected double m_defValue;
	protected double m_min = -Double.MAX_VALUE;
	protected double m_max = Double.MAX_VALUE;
	protected String m_symbol;
	protected boolean m_bEnabled = true;

	public PuDouble(String name, PsUpdateIf parent) {
		setName(name);
		setParent(parent);
		if (getClass() == PuDouble.class)
			init();
	}
	public void init() {
		super.init();
		m_value = m_defValue;
	}
	/**
	 * The line and block steps, which the viewer library keeps as slider increments, are ignored
	 * in this stub.
	 */
	public void setDefBounds(double min, double max, double line, double block) {
		m_min = min;
		m_max = max;
	}
	public void setDefValue(double value) {
		m_defValue = value;
	}
	public double getValue() {
		return m_value;
	}
	public void setValue(double value) {
		m_value = Math.max(m_min, Math.min(m_max, value));
		updatePanels();
	}
	public String getSymbol() {
		return m_symbol;
	}
	public void setSymbol(String symbol) {
		m_symbol = symbol;
	}
	public boolean isEnabled() {
		return m_bEnabled;
	}
	public void setEnabled(boolean enabled) {
		m_bEnabled = enabled;
		updatePanels();
	}
}

package jv.number;

import jv.object.PsObject;
import jv.object.PsUpdateIf;

/**
 * Stand-in for the viewer library: a named integer kept within its bounds.
 */
public class PuInteger extends PsObject {
	protected int m_value;
	protected int m_defValue;
	protected int m_min = Integer.MIN_VALUE;
	protected int m_max = Integer.MAX_VALUE;
	protected boolean m_bEnabled = true;

	public PuInteger(String name, PsUpdateIf parent) {
		setName(name);
		setParent(parent);
		if (getClass() == PuInteger.class)
			init();
	}
	public void init() {
		super.init();
		m_value = m_defValue;
	}
	/**
	 * This stub ignores the line and block steps that the viewer library keeps as slider
	 * increments.
	 */
	public void setDefBounds(int min, int max, int line, int block) {
		m_min = min;
		m_max = max;
	}
	public void setDefValue(int value) {
		m_defValue = value;
	}
	public int getValue() {
		return m_value;
	}
	public void setValue(int value) {
		m_value = Math.max(m_min, Math.min(m_max, value));
		updatePanels();
	}
	public boolean isEnabled() {
		return m_bEnabled;
	}
	public void setEnabled(boolean enabled) {
		m_bEnabled = enabled;
		updatePanels();
	}
}

package jv.number;

import jv.object.PsUpdateIf;

/**
 * Stand-in for the viewer library: the panel of a PuInteger, as PuDouble_IP with whole numbers.
 */
public class PuInteger_IP extends PuDouble_IP {
	protected PuInteger m_integer;

	public PuInteger_IP() {
		if (getClass() == PuInteger_IP.class)
			init();
	}
	public void setParent(PsUpdateIf parent) {
		m_integer = (PuInteger)parent;
		m_label.setText(m_integer.getName());
		update(m_integer);
	}
	public boolean update(Object event) {
		m_text.setText(String.valueOf(m_integer.getValue()));
		m_text.setEnabled(m_integer.isEnabled());
		return true;
	}
	protected void apply() {
		try {
			m_integer.setValue(Integer.parseInt(m_text.getText().trim()));
		} catch (NumberFormatException e) {
			update(m_integer);
			return;
		}
		m_integer.update(m_integer);
	}
}

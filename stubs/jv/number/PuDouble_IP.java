package jv.number;

import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.objectGui.PsSlotLayout;

/**
 * Stand-in for the viewer library: the panel of a PuDouble, a label and a text field. Enter or
 * leaving the field sets the value and hands the change on; text that is not a number puts the
 * shown value back.
 */
public class PuDouble_IP extends PsPanel implements ActionListener, FocusListener {
	protected PuDouble m_double;
	protected Label m_label;
	protected TextField m_text;

	public PuDouble_IP() {
		super(new PsSlotLayout(3));
		if (getClass() == PuDouble_IP.class)
			init();
	}
	public void init() {
		super.init();
		m_label = new Label();
		add("1", m_label);
		m_text = new TextField(8);
		m_text.addActionListener(this);
		m_text.addFocusListener(this);
		add("2", m_text);
	}
	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		m_double = (PuDouble)parent;
		m_label.setText(m_double.getSymbol() != null ? m_double.getSymbol() : m_double.getName());
		update(m_double);
	}
	/** Show the value and whether it may be edited. */
	public boolean update(Object event) {
		m_text.setText(String.valueOf(m_double.getValue()));
		m_text.setEnabled(m_double.isEnabled());
		return true;
	}
	protected void apply() {
		try {
			m_double.setValue(Double.parseDouble(m_text.getText().trim()));
		} catch (NumberFormatException e) {
			update(m_double);
			return;
		}
		m_double.update(m_double);
	}
	public void actionPerformed(ActionEvent event) {
		apply();
	}
	public void focusGained(FocusEvent event) {
	}
	public void focusLost(FocusEvent event) {
		apply();
	}
}

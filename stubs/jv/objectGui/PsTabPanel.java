package jv.objectGui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jv.object.PsPanel;

/**
 * Stand-in for the viewer library: a button per tab above the panel of the chosen tab.
 */
public class PsTabPanel extends PsPanel implements ActionListener {
	protected Panel m_pButtons;
	protected Panel m_pCards;
	protected CardLayout m_cards;

	public PsTabPanel() {
		super(new BorderLayout());
	}
	public void init() {
		super.init();
		m_pButtons = new Panel(new FlowLayout(FlowLayout.LEFT));
		add(m_pButtons, BorderLayout.NORTH);
		m_cards = new CardLayout();
		m_pCards = new Panel(m_cards);
		add(m_pCards, BorderLayout.CENTER);
	}
	public void addPanel(String title, Panel panel) {
		Button button = new Button(title);
		button.addActionListener(this);
		m_pButtons.add(button);
		m_pCards.add(panel, title);
	}
	public void actionPerformed(ActionEvent event) {
		m_cards.show(m_pCards, ((Button)event.getSource()).getLabel());
	}
}

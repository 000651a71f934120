package jv.objectGui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Hashtable;

/**
 * Stand-in for the viewer library: a row of slots of equal width, left to right. A component
 * added with the name "k" takes k slots, for example a label "1" and a field "2" of 3.
 */
public class PsSlotLayout implements LayoutManager {
	protected int m_numSlots;
	protected Hashtable<Component,Integer> m_slots = new Hashtable<Component,Integer>();

	public PsSlotLayout(int numSlots) {
		m_numSlots = numSlots;
	}
	public void addLayoutComponent(String name, Component comp) {
		m_slots.put(comp, Integer.valueOf(name));
	}
	public void removeLayoutComponent(Component comp) {
		m_slots.remove(comp);
	}
	protected int getSlots(Component comp) {
		Integer slots = m_slots.get(comp);
		return slots == null ? 1 : slots.intValue();
	}
	public Dimension preferredLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		int width = 0, height = 0;
		for (Component c : parent.getComponents()) {
			Dimension d = c.getPreferredSize();
			width = Math.max(width, d.width*m_numSlots/getSlots(c));
			height = Math.max(height, d.height);
		}
		return new Dimension(width+in.left+in.right, height+in.top+in.bottom);
	}
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}
	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int width = parent.getWidth()-in.left-in.right;
		int slot = 0;
		for (Component c : parent.getComponents()) {
			int slots = getSlots(c);
			c.setBounds(in.left+slot*width/m_numSlots, in.top, slots*width/m_numSlots,
						parent.getHeight()-in.top-in.bottom);
			slot += slots;
		}
	}
}

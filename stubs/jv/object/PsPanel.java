package jv.object;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;

/**
 * Stand-in for the viewer library: a panel whose children stack top to bottom at full width,
 * unless it is given another layout.
 */
public class PsPanel extends Panel {
	protected Label m_title;

	public PsPanel() {
		this(new StackLayout());
	}
	public PsPanel(LayoutManager layout) {
		super(layout);
	}
	public void init() {
	}
	/** A title line at the top. */
	public void addTitle(String title) {
		m_title = new Label(title);
		add(m_title, 0);
	}
	public void setTitle(String title) {
		if (m_title == null)
			addTitle(title);
		else
			m_title.setText(title);
	}
	/** A separator line of the given thickness. */
	public void addLine(int thickness) {
		Panel line = new Panel();
		line.setBackground(Color.gray);
		line.setPreferredSize(new Dimension(1, thickness));
		add(line);
	}
	/** The stand-in draws no borders. */
	public void setBorderType(int type) {
	}
	public void setParent(PsUpdateIf parent) {
	}
	public boolean update(Object event) {
		return true;
	}

	/** Children top to bottom, each at its preferred height and the full width. */
	protected static class StackLayout implements LayoutManager {
		public void addLayoutComponent(String name, Component comp) {
		}
		public void removeLayoutComponent(Component comp) {
		}
		public Dimension preferredLayoutSize(Container parent) {
			Insets in = parent.getInsets();
			Dimension size = new Dimension(in.left+in.right, in.top+in.bottom);
			int width = 0;
			for (Component c : parent.getComponents()) {
				Dimension d = c.getPreferredSize();
				width = Math.max(width, d.width);
				size.height += d.height;
			}
			size.width += width;
			return size;
		}
		public Dimension minimumLayoutSize(Container parent) {
			return preferredLayoutSize(parent);
		}
		/** Where the panel is too short, every child is shortened in proportion. */
		public void layoutContainer(Container parent) {
			Insets in = parent.getInsets();
			int space = parent.getHeight()-in.top-in.bottom;
			double scale = Math.min(1, space/(double)(preferredLayoutSize(parent).height-in.top-in.bottom));
			int y = in.top;
			for (Component c : parent.getComponents()) {
				int height = (int)(c.getPreferredSize().height*scale);
				c.setBounds(in.left, y, parent.getWidth()-in.left-in.right, height);
				y += height;
			}
		}
	}
}

/*
 * Starts the program and checks the layout and initial state: display in the center, project panel
 * to the east, the Graph and Bounds tabs, a time interval of -3..3, a white background and clip
 * bounds of -5..5 on each axis.
 */
package Grapher.Viewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;

import org.junit.Test;

/** Job 1: starting the program. */
public class PaViewerTest extends UserTest {
	@Test
	public void startShowsDisplayAndProjectPanel() throws Exception {
		BorderLayout layout = (BorderLayout)m_applet.getLayout();
		assertSame(m_disp, layout.getLayoutComponent(BorderLayout.CENTER));
		assertSame(m_ip, layout.getLayoutComponent(BorderLayout.EAST));
		assertTrue(m_frame.isShowing());
		assertTrue(control(m_ip.m_tabpanel, "Graph") != null && control(m_ip.m_tabpanel, "Bounds") != null);

		assertEquals(-3, (Double)get(m_project.anim, "m_min"), 0);
		assertEquals(3, (Double)get(m_project.anim, "m_max"), 0);
		assertEquals(Color.white, m_disp.getBackground());
		double[][] clip = get(m_disp, "m_clip");
		for (int i=0; i<3; i++)
			assertArrayEquals(new double[] {-5, 5}, clip[i], 0);
	}
}

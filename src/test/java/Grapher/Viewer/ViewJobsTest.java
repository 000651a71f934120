/*
 * Exercises the view and bounds controls, animation and copying to the clipboard, reading the
 * display's state by reflection after each action.
 */
package Grapher.Viewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import jv.geom.PgPointSet;
import jv.geom.PgVectorField;

import org.junit.Test;

/** Jobs 15-21: view, bounds, animation and clipboard. */
public class ViewJobsTest extends UserTest {
	static final double EPS = 1e-9;

	Checkbox bounds(String label) {
		return (Checkbox)control(m_ip.m_pBnds, label);
	}

	@Test
	public void zoomFit() throws Exception {
		add("z=f(x,y) Surface");
		// Copied, so the check after the edit compares against the old values rather than the same
		// array.
		double[] fitted = ((double[])get(m_disp, "m_fit")).clone();
		enter(field(m_ip.cps, "z(x,y)"), "10*(x^2+y^2)");
		// Editing the graph alone does not refit the view; only Zoom Fit does.
		assertArrayEquals(fitted, (double[])get(m_disp, "m_fit"), 0);
		press(m_ip.m_bZoomFit);
		double[] refitted = get(m_disp, "m_fit");
		assertEquals(fitted[0], refitted[0], EPS);
		// Ten times the paraboloid makes the fourth entry grow more than ninefold while the first
		// stays.
		assertTrue(refitted[3] > 9*fitted[3]);
	}

	@Test
	public void copyToClipboard() throws Exception {
		add("Parametric Curve");
		press(m_ip.m_bToClipboard);
		Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
		assertTrue(contents.isDataFlavorSupported(DataFlavor.imageFlavor));
		Image image = (Image)contents.getTransferData(DataFlavor.imageFlavor);
		// The copied image has the display's width and offers no text flavor.
		assertEquals(m_disp.getWidth(), image.getWidth(null));
		assertFalse(contents.isDataFlavorSupported(DataFlavor.stringFlavor));
	}

	@Test
	public void animate() throws Exception {
		add("z=f(x,y) Surface");
		enter(field(m_ip.cps, "z(x,y)"), "x^2+y^2+time");
		add("Vector Field on Selected");
		enter(field(m_ip.cps, "dx(x,y,z)"), "time");
		// Time runs over 10..10.5, far from the default, so a value inside it shows the animation
		// set it.
		enter(m_ip.m_tmin, "10");
		leave(m_ip.m_tmax, "10.5");
		press(m_ip.m_bAnimstart);
		assertEquals("Stop", m_ip.m_bAnimstart.getLabel());
		// Waiting 700 ms lets the animation tick several times before it is stopped.
		Thread.sleep(700);
		press(m_ip.m_bAnimstart);
		assertEquals("Start", m_ip.m_bAnimstart.getLabel());
		assertFalse(m_project.anim.isRunning());

		double time = m_project.getTime();
		assertTrue(time >= 10 && time <= 10.5);
		PgPointSet g = (PgPointSet)m_project.m_graphs.get("Func1");
		double[] p = g.getVertex(33).getEntries();
		// The graph and its field were both recomputed at the same time value.
		assertEquals(p[0]*p[0]+p[1]*p[1]+time, p[2], EPS);
		PgVectorField vf = g.getVectorFields().get(0);
		// The stored x component is a tenth of dx = time, so ten times it lies within 0.5 of 10.
		assertEquals(10, 10*vf.getVector(33).getEntries()[0], 0.5);
	}

	@Test
	public void clipBounds() throws Exception {
		check(bounds("Use Clip Bounds"), true);
		assertTrue((Boolean)get(m_disp, "m_bClip"));
		enter(field(m_ip.m_pBnds, "x min"), "-2");
		leave(field(m_ip.m_pBnds, "z max"), "7");
		double[][] clip = get(m_disp, "m_clip");
		// Only the edited bounds change; the others keep -5 and 5.
		assertArrayEquals(new double[] {-2, 5}, clip[0], 0);
		assertArrayEquals(new double[] {-5, 7}, clip[2], 0);
		check(bounds("Use Clip Bounds"), false);
		assertFalse((Boolean)get(m_disp, "m_bClip"));
	}

	@Test
	public void frameBoxAndAxes() throws Exception {
		check(bounds("Show XYZ Frame"), true);
		check(bounds("Show BoundBox and axes"), true);
		assertTrue((Boolean)get(m_disp, "m_bFrame") && m_disp.isShowingAxes() && (Boolean)get(m_disp, "m_bBndBox"));
		check(bounds("Show XYZ Frame"), false);
		check(bounds("Show BoundBox and axes"), false);
		assertFalse((Boolean)get(m_disp, "m_bFrame") || m_disp.isShowingAxes() || (Boolean)get(m_disp, "m_bBndBox"));
	}

	@Test
	public void views() throws Exception {
		add("Parametric Surface");
		String[] views = {"XY", "XZ", "YZ", "3D"};
		// Each view maps to a camera number: XY 1, XZ 2, YZ 3, 3D 0.
		int[] cameras = {1, 2, 3, 0};
		for (int i=0; i<4; i++) {
			check(bounds(views[i]), true);
			assertEquals(cameras[i], ((Integer)get(m_disp, "m_camera")).intValue());
		}
		check(bounds("XY"), true);
		double[] fit = get(m_disp, "m_fit");
		// The helicoid's x and y reach about plus and minus 2*pi, so the XY fit spans that range.
		assertArrayEquals(new double[] {-2*Math.PI, 2*Math.PI}, new double[] {fit[0], fit[1]}, 0.2);
	}

	@Test
	public void scaleAxes() throws Exception {
		leave(field(m_ip.m_pBnds, "z max"), "15");
		check((Checkbox)control(m_ip.m_pBnds, "Scale Axes to current Bounds"), true);
		assertTrue(m_disp.isEnabledBoxRatio());
		// A z range of -5..15 is twice the x and y ranges of 10, so the ratio is 1, 1, 0.5.
		assertArrayEquals(new double[] {1, 1, 0.5}, (double[])get(m_disp, "m_boxRatio"), EPS);
		enter(field(m_ip.m_pBnds, "x max"), "25");
		// An x range of -5..25 is 30, three times the y range, so x drops to 1/3.
		assertArrayEquals(new double[] {1/3.0, 1, 0.5}, (double[])get(m_disp, "m_boxRatio"), EPS);
		check((Checkbox)control(m_ip.m_pBnds, "Scale Axes to current Bounds"), false);
		assertFalse(m_disp.isEnabledBoxRatio());
	}

	@Test
	public void timeFieldsSetTheInterval() throws Exception {
		enter(m_ip.m_tmax, "8");
		// Both Enter and losing focus update the animation's interval.
		leave(m_ip.m_tmin, "-1");
		assertEquals(-1, (Double)get(m_project.anim, "m_min"), 0);
		assertEquals(8, (Double)get(m_project.anim, "m_max"), 0);
	}
}

/*
 * Drives the panel as a user would to add, select, edit and remove function graphs, parametric
 * surfaces and curves and vector fields. It checks the geometry built from each default expression
 * by recomputing chosen vertices. Names count graphs added of any type, so the curve added after
 * VF1 is PCurve2. Each test starts from a fresh program set up by the shared base class.
 */
package Grapher.Viewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.TextField;
import java.util.Vector;

import jv.geom.PgElementSet;
import jv.geom.PgPointSet;
import jv.geom.PgVectorField;
import jv.vecmath.PdVector;

import org.junit.Test;

/** Jobs 2-4 and 8-14: graphs added, selected, edited and removed through the panel. */
public class GraphJobsTest extends UserTest {
	static final double EPS = 1e-9;

	/**
	 * Looks a graph up by the name shown in the selector; the cast fails on anything that is not a
	 * point set.
	 */
	PgPointSet graph(String name) {
		return (PgPointSet)m_project.m_graphs.get(name);
	}
	static void assertVertex(double[] expected, PgPointSet set, int i) {
		assertArrayEquals(expected, set.getVertex(i).getEntries(), EPS);
	}
	static PgVectorField field(PgPointSet set) {
		return set.getVectorFields().get(0);
	}
	/** The function field of the config panel shown, by its label. */
	TextField cp(String label) {
		// Searches only the config panel currently shown, so it finds fields of the selected
		// graph.
		return field(m_ip.cps, label);
	}

	@Test
	public void functionSurface() throws Exception {
		// The default domain is -5..5 in 20 points on each axis, so the grid has 20*20 = 400
		// vertices.
		assertEquals("Func1", add("z=f(x,y) Surface"));
		assertEquals("Grapher.geom.PgGraph_CP", m_ip.cps.getComponent(0).getClass().getName());
		PgElementSet g = (PgElementSet)graph("Func1");
		assertEquals(400, g.getNumVertices());
		// Grid point 3 of 20 lies at -5+3*10/19; vertices run with x outer and y inner, so (3,7)
		// is vertex 3*20+7, and z is x^2+y^2.
		double x = -5+3*10/19.0, y = -5+7*10/19.0;
		assertVertex(new double[] {x, y, x*x+y*y}, g, 3*20+7);
		int[][] quads = get(g, "m_element");
		// 19 cells on each axis give 19*19 quads; the first joins vertices 0, 20, 21 and 1.
		assertEquals(19*19, quads.length);
		assertArrayEquals(new int[] {0, 20, 21, 1}, quads[0]);
		PdVector[] normals = get(g, "m_elementNormal");
		// Cell (9,9) spans -10/38..10/38 on both axes, symmetric about the origin, so the
		// paraboloid's normal there is vertical.
		assertArrayEquals(new double[] {0, 0, 1}, normals[9*19+9].getEntries(), EPS);
		Color[] colors = get(g, "m_elementColor");
		assertNotEquals(colors[0], colors[360]);
		assertEquals(400, ((PdVector[])get(g, "m_vertexNormal")).length);
	}

	@Test
	public void parametricSurface() {
		assertEquals("PSurf1", add("Parametric Surface"));
		PgPointSet s = graph("PSurf1");
		// Both parameters run 0..2*pi in 20 steps; vertex 4*20+11 is u = 2*pi*4/19, v = 2*pi*11/19
		// on the helicoid.
		double u = 2*Math.PI*4/19, v = 2*Math.PI*11/19;
		assertVertex(new double[] {u*Math.cos(v), u*Math.sin(v), v}, s, 4*20+11);
	}

	@Test
	public void parametricCurve() throws Exception {
		assertEquals("PCurve1", add("Parametric Curve"));
		PgPointSet c = graph("PCurve1");
		assertEquals(100, c.getNumVertices());
		// 100 points over 0..2*pi put point 30 at t = 2*pi*30/99 on the helix.
		double t = 2*Math.PI*30/99;
		assertVertex(new double[] {Math.cos(t), Math.sin(t), t}, c, 30);
		// Colors vary along the curve, and each edge takes the color of the vertex it starts from.
		assertNotEquals(c.getVertexColor(0), c.getVertexColor(50));
		assertEquals(c.getVertexColor(50), ((Color[])get(c, "m_edgeColor"))[50]);
	}

	@Test
	public void vectorField() {
		assertEquals("VF1", add("Vector Field"));
		PgPointSet vf = graph("VF1");
		// Seven points on each axis give 7^3 = 343 arrows, spaced 10/6 apart.
		assertEquals(343, vf.getNumVertices());
		// Grid point (1,2,3) with x outermost is at (1*7+2)*7+3 = 66; its arrow is (-y/10, x/10,
		// z/10).
		int i = (1*7+2)*7+3;
		double x = -5+10/6.0, y = -5+2*10/6.0, z = -5+3*10/6.0;
		assertVertex(new double[] {x, y, z}, vf, i);
		assertArrayEquals(new double[] {-y/10, x/10, z/10}, field(vf).getVector(i).getEntries(), EPS);
	}

	@Test
	public void vectorFieldOnSelected() {
		add("Parametric Surface");
		// The field is attached to the selected graph, with one vector per vertex of that graph.
		assertEquals("VF on PSurf1", add("Vector Field on Selected"));
		PgPointSet s = graph("PSurf1");
		PgVectorField vf = field(s);
		assertEquals(s.getNumVertices(), vf.getNumVectors());
		double[] p = s.getVertex(57).getEntries();
		assertArrayEquals(new double[] {-p[1]/10, p[0]/10, p[2]/10}, vf.getVector(57).getEntries(), EPS);
	}

	@Test
	public void vectorFieldOnSelectedIsRefusedWithoutAGraphOrTwice() {
		// With nothing selected no field is added.
		add("Vector Field on Selected");
		assertEquals(0, m_ip.m_selector.getItemCount());
		add("Vector Field");
		// VF1 is itself a vector field, so no second field is put on it.
		add("Vector Field on Selected");
		assertEquals(1, m_ip.m_selector.getItemCount());
		assertEquals(1, m_project.m_graphs.size());
		assertEquals(1, graph("VF1").getVectorFields().size());
		add("Parametric Curve");
		add("Vector Field on Selected");
		// PCurve2 already carries a field, so this second request adds nothing and it keeps
		// exactly one.
		choose(m_ip.m_selector, "PCurve2");
		add("Vector Field on Selected");
		assertEquals(3, m_ip.m_selector.getItemCount());
		assertEquals(1, graph("PCurve2").getVectorFields().size());
	}

	@Test
	public void selectExisting() {
		add("z=f(x,y) Surface");
		add("Parametric Curve");
		choose(m_ip.m_selector, "Func1");
		assertEquals("Grapher.geom.PgGraph_CP", m_ip.cps.getComponent(0).getClass().getName());
		assertEquals(1, m_ip.cps.getComponentCount());
	}

	@Test
	public void editExpression() {
		add("z=f(x,y) Surface");
		PgPointSet g = graph("Func1");
		// Enter applies the text; leaving the field applies it too, checked on the same vertex
		// whose x and y stay fixed.
		enter(cp("z(x,y)"), "x-2*y");
		double[] p = g.getVertex(45).getEntries();
		assertEquals(p[0]-2*p[1], p[2], EPS);
		leave(cp("z(x,y)"), "x*y");
		assertEquals(p[0]*p[1], g.getVertex(45).getEntries()[2], EPS);
	}

	@Test
	public void textThatDoesNotParseLeavesTheGraph() {
		add("Parametric Curve");
		PgPointSet c = graph("PCurve1");
		double[] before = c.getVertex(10).getEntries();
		// An unclosed bracket, a trailing operator and an unknown name each fail to parse, so
		// vertex 10 must be unchanged.
		enter(cp("x(t)"), "cos(t");
		enter(cp("y(t)"), "sin(t)*");
		leave(cp("z(t)"), "t+unknown");
		assertArrayEquals(before, c.getVertex(10).getEntries(), EPS);
	}

	@Test
	public void editParameter() {
		add("z=f(x,y) Surface");
		PgPointSet g = graph("Func1");
		// Naming a and b in the expression gives them fields of their own, looked up by label
		// next.
		enter(cp("z(x,y)"), "a*x+b");
		enter(cp("a"), "3");
		leave(cp("b"), "-2");
		double[] p = g.getVertex(77).getEntries();
		assertEquals(3*p[0]-2, p[2], EPS);
	}

	@Test
	public void editDomain() {
		add("z=f(x,y) Surface");
		PgPointSet g = graph("Func1");
		enter(cp("x min"), "-1");
		// 20 x points times 5 y points make 100 vertices; the first is (-1, -5, 1+25) and the last
		// (5, 5, 25+25).
		enter(cp("y discr"), "5");
		assertEquals(100, g.getNumVertices());
		assertVertex(new double[] {-1, -5, 26}, g, 0);
		assertVertex(new double[] {5, 5, 50}, g, 99);
	}

	@Test
	public void minAndMaxStayApart() {
		add("z=f(x,y) Surface");
		// A min past the max is pulled back to 0.01 below it, 5 - 0.01 = 4.99, and the max
		// likewise to 0.01 above the min.
		enter(cp("x min"), "7");
		assertEquals("4.99", cp("x min").getText());
		leave(cp("y max"), "-5");
		assertEquals("-4.99", cp("y max").getText());
		PgPointSet g = graph("Func1");
		assertEquals(4.99, g.getVertex(0).getEntries()[0], EPS);
		assertEquals(-4.99, g.getVertex(399).getEntries()[1], EPS);
		// Text that is not a whole number puts the previous count of 20 back.
		enter(cp("x discr"), "many");
		assertEquals("20", cp("x discr").getText());
	}

	@Test
	public void slice() {
		add("z=f(x,y) Surface");
		PgPointSet g = graph("Func1");
		enter(cp("x min"), "2");
		check((Checkbox)control(m_ip.cps, "Show x slice"), true);
		// The slice has 40 = 2*20 vertices; vertex 20, at x 0.1 and y -5, has z 0.01+25 = 25.01.
		assertEquals(40, g.getNumVertices());
		assertVertex(new double[] {0.1, -5, 25.01}, g, 20);
		assertFalse(cp("x max").isEnabled());
		assertFalse(cp("x discr").isEnabled());
		check((Checkbox)control(m_ip.cps, "Show x slice"), false);
		// Turning the slice off brings back the min typed before, the enabled fields and the full
		// 20*20 grid.
		assertEquals("2.0", cp("x min").getText());
		assertTrue(cp("x max").isEnabled());
		assertEquals(400, g.getNumVertices());
	}

	@Test
	public void edgesAndColors() throws Exception {
		add("Parametric Surface");
		PgPointSet s = graph("PSurf1");
		check((Checkbox)control(m_ip.cps, "Show Edges"), false);
		assertFalse((Boolean)get(s, "m_bShowEdges"));
		// Copied, since the array may be refilled in place and the final comparison would then
		// compare it with itself.
		Color[] xyz = ((Color[])get(s, "m_elementColor")).clone();
		check((Checkbox)control(m_ip.cps, "Z"), true);
		Color[] hue = get(s, "m_elementColor");
		assertNotEquals(xyz[0], hue[0]);
		float[] hsb = Color.RGBtoHSB(hue[0].getRed(), hue[0].getGreen(), hue[0].getBlue(), null);
		// Coloring by Z gives fully saturated hues.
		assertEquals(1, hsb[1], 0.01);
		check((Checkbox)control(m_ip.cps, "XYZ"), true);
		assertArrayEquals(xyz, (Color[])get(s, "m_elementColor"));
	}

	@Test
	public void vectorScaling() {
		add("Vector Field");
		PgVectorField vf = field(graph("VF1"));
		enter(cp("Vector Length"), "2");
		// Vertex 0 is the corner (-5,-5,-5), where the field is (0.5,-0.5,-0.5); length 2 doubles
		// it to (1,-1,-1).
		assertArrayEquals(new double[] {1, -1, -1}, vf.getVector(0).getEntries(), EPS);
		check((Checkbox)control(m_ip.cps, "Scale Vecs to one length"), true);
		// The vector (5,-5,-5) has length sqrt(75), about 8.66, so scl = 2/(25.98+0.1), about
		// 0.0767, multiplies each entry.
		double len = Math.sqrt(75);
		double scl = 2/(3*len+0.1);
		assertArrayEquals(new double[] {5*scl, -5*scl, -5*scl}, vf.getVector(0).getEntries(), EPS);
	}

	@Test
	public void removeSelected() {
		add("z=f(x,y) Surface");
		add("Vector Field on Selected");
		add("Vector Field");
		// Selecting Func1 again makes it the graph removed, while its field VF on Func1 goes with
		// it.
		choose(m_ip.m_selector, "Func1");
		PgPointSet g = graph("Func1");
		press(m_ip.m_bRemove);
		assertFalse(m_project.m_graphs.containsKey("Func1") || m_project.m_graphs.containsKey("VF on Func1"));
		assertEquals(1, m_ip.m_selector.getItemCount());
		assertEquals("VF2", m_ip.m_selector.getSelectedItem());
		// The removed graph must also leave the display's geometries.
		assertFalse(((Vector<?>)getQuietly(m_disp, "m_geometries")).contains(g));
		press(m_ip.m_bRemove);
		// The second press removes VF2; the third, on an empty selector, must leave the panel
		// empty without failing.
		press(m_ip.m_bRemove);
		assertEquals(0, m_ip.m_selector.getItemCount());
		assertEquals(0, m_ip.cps.getComponentCount());
	}

	@Test
	public void removeVectorFieldOnGraphKeepsTheGraph() {
		add("Parametric Curve");
		add("Vector Field on Selected");
		PgPointSet c = graph("PCurve1");
		// Right after adding, the field on the curve is selected, so this removes only the field
		// and reselects the curve.
		press(m_ip.m_bRemove);
		assertEquals(0, c.getVectorFields().size());
		assertTrue(m_project.m_graphs.containsKey("PCurve1"));
		assertFalse(m_project.m_graphs.containsKey("VF on PCurve1"));
		assertEquals("PCurve1", m_ip.m_selector.getSelectedItem());
		assertTrue(((Vector<?>)getQuietly(m_disp, "m_geometries")).contains(c));
		assertNotNull(m_ip.cps.getComponent(0));
	}

	/**
	 * Turns the checked reflection exception into an assertion error so it can be used inside
	 * expressions in tests that declare no exceptions.
	 */
	static Object getQuietly(Object obj, String name) {
		try {
			return get(obj, name);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}

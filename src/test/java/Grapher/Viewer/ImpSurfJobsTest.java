/*
 * Checks implicit surfaces by adding them through the panel and testing every vertex against the
 * expected shape. The default equations give radius 4, a sphere or a cylinder about the z axis,
 * and edits must move the vertices to the new zero set. Angle tests confirm how theta and phi are
 * measured.
 */
package Grapher.Viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import jv.geom.PgElementSet;
import jv.vecmath.PdVector;

import org.junit.Test;

/** Jobs 5-7: implicit surfaces in Cartesian, cylindrical and spherical coordinates. */
public class ImpSurfJobsTest extends UserTest {
	/** The grid spacing of the default domain, -5..5 in 20 points. */
	static final double SPACING = 10/19.0;

	PgElementSet surface(String name) {
		return (PgElementSet)m_project.m_graphs.get(name);
	}
	/** Every vertex has the distance r from the origin (cylinder false) or from the z axis. */
	static void assertRadius(double r, PgElementSet surf, boolean cylinder) throws Exception {
		// More than a hundred vertices and triangles rule out an empty or nearly empty mesh
		// passing the loop below.
		assertTrue(surf.getNumVertices() > 100);
		int[][] triangles = get(surf, "m_element");
		assertTrue(triangles.length > 100 && triangles[0].length == 3);
		for (int i=0; i<surf.getNumVertices(); i++) {
			double[] p = surf.getVertex(i).getEntries();
			double d = Math.sqrt(p[0]*p[0]+p[1]*p[1]+(cylinder ? 0 : p[2]*p[2]));
			// Crossings are found by linear interpolation along grid edges, so a quarter of the
			// spacing, about 0.13, is allowed.
			assertEquals(r, d, SPACING/4);
		}
	}

	@Test
	public void implicitSurface() throws Exception {
		assertEquals("ImpSurf1", add("Implicit Surface"));
		assertEquals("Grapher.geom.PgImpSurf_CP", m_ip.cps.getComponent(0).getClass().getName());
		assertEquals("x^2+y^2+z^2=16", field(m_ip.cps, null).getText());
		PgElementSet s = surface("ImpSurf1");
		assertRadius(4, s, false);
		PdVector[] normals = get(s, "m_vertexNormal");
		double[] p = s.getVertex(0).getEntries(), n = normals[0].getEntries();
		// For a unit outward normal on a sphere of radius 4, p.n equals 4.
		assertEquals(4, p[0]*n[0]+p[1]*n[1]+p[2]*n[2], 0.2);
		assertEquals(((int[][])get(s, "m_element")).length, ((Color[])get(s, "m_elementColor")).length);
	}

	@Test
	public void implicitCylindrical() throws Exception {
		assertEquals("ImpCyl1", add("Implicit Cylindrical"));
		assertEquals("r=4", field(m_ip.cps, null).getText());
		assertRadius(4, surface("ImpCyl1"), true);
	}

	@Test
	public void implicitSpherical() throws Exception {
		assertEquals("ImpSph1", add("Implicit Spherical"));
		assertRadius(4, surface("ImpSph1"), false);
	}

	@Test
	public void editEquation() throws Exception {
		add("Implicit Surface");
		enter(field(m_ip.cps, null), "x^2+y^2+z^2=9");
		assertRadius(3, surface("ImpSurf1"), false);
		// An empty right side does not parse, so the radius 3 surface stays.
		enter(field(m_ip.cps, null), "x^2+y^2=");
		assertRadius(3, surface("ImpSurf1"), false);
		leave(field(m_ip.cps, null), "z^2+y^2+x^2-4");
		assertRadius(2, surface("ImpSurf1"), false);
	}

	@Test
	public void anglesOfTheCoordinateSystems() throws Exception {
		add("Implicit Cylindrical");
		enter(field(m_ip.cps, null), "sin(theta)=0.5");
		PgElementSet cyl = surface("ImpCyl1");
		for (int i=0; i<cyl.getNumVertices(); i++) {
			double[] p = cyl.getVertex(i).getEntries();
			// sin(theta) = 0.5 means y is half the distance from the z axis.
			assertEquals(0.5*Math.hypot(p[0], p[1]), p[1], 0.1);
		}
		add("Implicit Spherical");
		enter(field(m_ip.cps, null), "cos(phi)=0.5");
		// The name counter made this ImpSph2, since ImpCyl1 was added first.
		PgElementSet sph = surface("ImpSph2");
		for (int i=0; i<sph.getNumVertices(); i++) {
			double[] p = sph.getVertex(i).getEntries();
			// cos(phi) = 0.5, with phi measured from the z axis, means z is half the distance from
			// the origin.
			assertEquals(0.5*Math.sqrt(p[0]*p[0]+p[1]*p[1]+p[2]*p[2]), p[2], 0.1);
		}
	}
}

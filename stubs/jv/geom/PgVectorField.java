package jv.geom;

import java.awt.Color;
import java.util.Arrays;

import jv.project.PgGeometry;
import jv.vecmath.PdVector;

/**
 * Stand-in for the viewer library: one vector per vertex of a point set.
 */
public class PgVectorField extends PgGeometry {
	protected PgPointSet m_geometry;
	protected PdVector[] m_vector = new PdVector[0];
	protected Color[] m_vectorColor;
	protected Color m_globalVectorColor = Color.black;
	protected boolean m_bShowIndividualMaterial = false;
	protected boolean m_bShowVectorArrows = false;

	/** The stand-in keeps three coordinates and the standard basis. */
	public PgVectorField(int dim, int basis) {
		if (getClass() == PgVectorField.class)
			init();
	}
	public void setGeometry(PgPointSet geom) {
		m_geometry = geom;
	}
	public PgPointSet getGeometry() {
		return m_geometry;
	}
	public void setNumVectors(int num) {
		m_vector = new PdVector[num];
		if (m_vectorColor != null)
			assureVectorColors();
	}
	public int getNumVectors() {
		return m_vector.length;
	}
	public void setVector(int i, double x, double y, double z) {
		m_vector[i] = new PdVector(x, y, z);
	}
	public PdVector getVector(int i) {
		return m_vector[i];
	}
	public void assureVectorColors() {
		m_vectorColor = new Color[m_vector.length];
	}
	public void showIndividualMaterial(boolean show) {
		m_bShowIndividualMaterial = show;
	}
	public void showVectorArrows(boolean show) {
		m_bShowVectorArrows = show;
	}
	public void setGlobalVectorColor(Color color) {
		m_globalVectorColor = color;
	}
	public Color getGlobalVectorColor() {
		return m_globalVectorColor;
	}
}

package jv.geom;

import java.awt.Color;
import java.util.Arrays;
import java.util.Vector;

import jv.project.PgGeometry;
import jv.vecmath.PdVector;

/**
 * Stand-in for the viewer library: points in space, with colours and vector fields on them.
 */
public class PgPointSet extends PgGeometry {
	protected PdVector[] m_vertex = new PdVector[0];
	protected Color[] m_vertexColor;
	protected boolean m_bShowVertices = true;
	protected boolean m_bShowVertexColors = false;
	protected Vector<PgVectorField> m_vectorFields = new Vector<PgVectorField>();

	public PgPointSet() {
		this(3);
	}
	/** The stand-in keeps three coordinates whatever the dimension. */
	public PgPointSet(int dim) {
		if (getClass() == PgPointSet.class)
			init();
	}
	public void setNumVertices(int num) {
		int old = m_vertex.length;
		m_vertex = Arrays.copyOf(m_vertex, num);
		for (int i=old; i<num; i++)
			m_vertex[i] = new PdVector(0, 0, 0);
		if (m_vertexColor != null)
			assureVertexColors();
	}
	public int getNumVertices() {
		return m_vertex.length;
	}
	public void setVertex(int i, double x, double y, double z) {
		m_vertex[i] = new PdVector(x, y, z);
	}
	public PdVector getVertex(int i) {
		return m_vertex[i];
	}
	public void assureVertexColors() {
		m_vertexColor = m_vertexColor == null ? new Color[m_vertex.length] : Arrays.copyOf(m_vertexColor, m_vertex.length);
	}
	public void setVertexColor(int i, Color color) {
		m_vertexColor[i] = color;
	}
	/** The colour of vertex i while vertex colours are shown, else null. */
	public Color getVertexColor(int i) {
		return m_bShowVertexColors && m_vertexColor != null ? m_vertexColor[i] : null;
	}
	public void showVertexColors(boolean show) {
		m_bShowVertexColors = show;
	}
	public void showVertices(boolean show) {
		m_bShowVertices = show;
	}
	public void addVectorField(PgVectorField field) {
		m_vectorFields.add(field);
	}
	public void removeAllVectorFields() {
		m_vectorFields.clear();
	}
	public Vector<PgVectorField> getVectorFields() {
		return m_vectorFields;
	}
}

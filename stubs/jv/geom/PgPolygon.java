package jv.geom;

import java.awt.Color;

/**
 * Stand-in for the viewer library: the polyline through its vertices, edge i from vertex i to
 * vertex i+1.
 */
public class PgPolygon extends PgPointSet {
	protected Color[] m_edgeColor = new Color[0];
	protected boolean m_bShowEdgeColors = false;
	protected double m_globalEdgeSize = 1;

	public PgPolygon() {
		this(3);
	}
	public PgPolygon(int dim) {
		super(dim);
		if (getClass() == PgPolygon.class)
			init();
	}
	/** Each edge takes the colour of the vertex it starts at. */
	public void makeEdgeFromVertexColors() {
		m_edgeColor = new Color[Math.max(getNumVertices()-1, 0)];
		for (int i=0; i<m_edgeColor.length; i++)
			m_edgeColor[i] = m_vertexColor[i];
	}
	public void showEdgeColors(boolean show) {
		m_bShowEdgeColors = show;
	}
	public void setGlobalEdgeSize(double size) {
		m_globalEdgeSize = size;
	}
}

package jv.geom;

import java.awt.Color;

import jv.number.PdColor;
import jv.vecmath.PdVector;

/**
 * Stand-in for the viewer library: a point set with polygonal elements on its vertices, their
 * normals and colours.
 */
public class PgElementSet extends PgPointSet {
	protected int[][] m_element = new int[0][];
	protected PdVector[] m_elementNormal = new PdVector[0];
	protected PdVector[] m_vertexNormal = new PdVector[0];
	protected Color[] m_elementColor;
	protected Color m_globalEdgeColor = Color.black;
	protected boolean m_bShowElementColors = false;
	protected boolean m_bShowEdges = true;

	public PgElementSet() {
		this(3);
	}
	public PgElementSet(int dim) {
		super(dim);
		if (getClass() == PgElementSet.class)
			init();
	}
	public void setNumElements(int num) {
		m_element = new int[num][];
	}
	/** Element i runs through the given vertex indices. */
	public void setElement(int i, int[] vertices) {
		m_element[i] = vertices;
	}
	/** The quads of an nu x nv grid whose vertex (i, j) is i*nv+j. */
	public void makeQuadrConn(int nu, int nv) {
		setNumElements((nu-1)*(nv-1));
		int ind = 0;
		for (int i=0; i<nu-1; i++)
			for (int j=0; j<nv-1; j++)
				setElement(ind++, new int[] {i*nv+j, (i+1)*nv+j, (i+1)*nv+j+1, i*nv+j+1});
	}
	/** Unit normals of the elements by Newell's method. */
	public void makeElementNormals() {
		m_elementNormal = new PdVector[m_element.length];
		for (int e=0; e<m_element.length; e++) {
			double[] n = new double[3];
			int[] el = m_element[e];
			for (int k=0; k<el.length; k++) {
				double[] p = getVertex(el[k]).getEntries();
				double[] q = getVertex(el[(k+1)%el.length]).getEntries();
				for (int c=0; c<3; c++)
					n[c] += (p[(c+1)%3]-q[(c+1)%3])*(p[(c+2)%3]+q[(c+2)%3]);
			}
			m_elementNormal[e] = unit(n);
		}
	}
	/** Vertex normals as the mean of the normals of the elements around each vertex. */
	public void makeVertexNormals() {
		double[][] sum = new double[getNumVertices()][3];
		for (int e=0; e<m_element.length; e++)
			for (int v : m_element[e])
				for (int c=0; c<3; c++)
					sum[v][c] += m_elementNormal[e].getEntries()[c];
		m_vertexNormal = new PdVector[sum.length];
		for (int v=0; v<sum.length; v++)
			m_vertexNormal[v] = unit(sum[v]);
	}
	protected static PdVector unit(double[] n) {
		double len = Math.sqrt(n[0]*n[0]+n[1]*n[1]+n[2]*n[2]);
		if (len == 0)
			len = 1;
		return new PdVector(n[0]/len, n[1]/len, n[2]/len);
	}
	public void assureElementColors() {
		m_elementColor = new Color[m_element.length];
	}
	public void showElementColors(boolean show) {
		m_bShowElementColors = show;
	}
	/** Colour of each element from the place of its centre in the bounding box: x red, y green, z blue. */
	public void makeElementColorsFromXYZ() {
		assureElementColors();
		double[][] rel = relativeCentres();
		for (int e=0; e<m_element.length; e++)
			m_elementColor[e] = new Color((float)rel[e][0], (float)rel[e][1], (float)rel[e][2]);
	}
	/** Colour of each element by a hue from the height of its centre. */
	public void makeElementColorsFromZHue() {
		assureElementColors();
		double[][] rel = relativeCentres();
		for (int e=0; e<m_element.length; e++)
			m_elementColor[e] = PdColor.hsv2rgb((int)(255*rel[e][2]), 255, 255);
	}
	/** The centre of each element, each coordinate scaled to 0..1 over the bounding box. */
	protected double[][] relativeCentres() {
		double[][] box = {{Double.MAX_VALUE, -Double.MAX_VALUE}, {Double.MAX_VALUE, -Double.MAX_VALUE},
						  {Double.MAX_VALUE, -Double.MAX_VALUE}};
		for (PdVector v : m_vertex)
			for (int c=0; c<3; c++) {
				box[c][0] = Math.min(box[c][0], v.getEntries()[c]);
				box[c][1] = Math.max(box[c][1], v.getEntries()[c]);
			}
		double[][] rel = new double[m_element.length][3];
		for (int e=0; e<m_element.length; e++) {
			for (int v : m_element[e])
				for (int c=0; c<3; c++)
					rel[e][c] += getVertex(v).getEntries()[c]/m_element[e].length;
			for (int c=0; c<3; c++)
				rel[e][c] = box[c][1] > box[c][0] ? Math.min(1, Math.max(0, (rel[e][c]-box[c][0])/(box[c][1]-box[c][0]))) : 0;
		}
		return rel;
	}
	public void showEdges(boolean show) {
		m_bShowEdges = show;
	}
	public void setGlobalEdgeColor(Color color) {
		m_globalEdgeColor = color;
	}
}

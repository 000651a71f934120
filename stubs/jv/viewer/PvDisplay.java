package jv.viewer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Vector;

import jv.geom.PgAxes;
import jv.geom.PgPointSet;
import jv.geom.PgVectorField;
import jv.project.PgGeometry;
import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;

/**
 * Stand-in for the viewer library: a display that draws each vertex of its geometries as a dot
 * and each vector as a line from its vertex, projected along the camera and scaled to the view
 * that fit() fitted. It does not render surfaces.
 */
public class PvDisplay extends Canvas implements PvDisplayIf {
	protected Vector<PgGeometry> m_geometries = new Vector<PgGeometry>();
	protected double[][] m_clip = {{-1, 1}, {-1, 1}, {-1, 1}};
	protected boolean m_bClip = false;
	protected double[] m_boxRatio = {1, 1, 1};
	protected boolean m_bBoxRatio = false;
	protected int m_camera = 0;
	protected boolean m_bAxes = false;
	protected boolean m_bBndBox = false;
	protected boolean m_bFrame = false;
	/** The fitted view: horizontal min and max, vertical min and max. */
	protected double[] m_fit = {-1, 1, -1, 1};
	protected PgAxes m_axes = new PgAxes();

	public PvDisplay() {
		setPreferredSize(new Dimension(400, 400));
		m_axes.addUpdateListener(this);
	}
	public void addGeometry(PgGeometry geom) {
		m_geometries.add(geom);
		geom.addUpdateListener(this);
		fit();
		repaint();
	}
	public void removeGeometry(PgGeometry geom) {
		m_geometries.remove(geom);
		repaint();
	}
	public PgAxes getAxes() {
		return m_axes;
	}
	public void setBackgroundColor(Color color) {
		setBackground(color);
	}
	public void setClipBounds(int axis, double[] bounds) {
		m_clip[axis] = bounds.clone();
	}
	public void setEnabledClipBounds(boolean enabled) {
		m_bClip = enabled;
	}
	public void setEnabledBoxRatio(boolean enabled) {
		m_bBoxRatio = enabled;
	}
	public boolean isEnabledBoxRatio() {
		return m_bBoxRatio;
	}
	public void setBoxRatio(PdVector ratio) {
		m_boxRatio = ratio.getEntries().clone();
	}
	public void selectCamera(int camera) {
		m_camera = camera;
	}
	public void showAxes(boolean show) {
		m_bAxes = show;
	}
	public boolean isShowingAxes() {
		return m_bAxes;
	}
	public void showBndBox(boolean show) {
		m_bBndBox = show;
	}
	public void showFrame(boolean show) {
		m_bFrame = show;
	}
	/** Repaints. */
	public boolean update(Object event) {
		repaint();
		return true;
	}
	/** Whether a point is drawn: always, or inside the clip bounds while they are on. */
	protected boolean isShown(double[] p) {
		for (int c=0; c<3; c++)
			if (m_bClip && (p[c] < m_clip[c][0] || p[c] > m_clip[c][1]))
				return false;
		return true;
	}
	/** A point scaled by the box ratio while it is on and projected along the camera. */
	protected double[] project(double[] p) {
		double[] q = p.clone();
		for (int c=0; c<3 && m_bBoxRatio; c++)
			q[c] *= m_boxRatio[c];
		switch (m_camera) {
			case 1: return new double[] {q[0], q[1]};
			case 2: return new double[] {q[0], q[2]};
			case 3: return new double[] {q[1], q[2]};
			default: return new double[] {0.7*(q[1]-q[0]), q[2]-0.35*(q[0]+q[1])};
		}
	}
	/** The bounding box {{xmin, xmax}, {ymin, ymax}, {zmin, zmax}} of the drawn vertices. */
	protected double[][] getBox() {
		double[][] box = {{Double.MAX_VALUE, -Double.MAX_VALUE}, {Double.MAX_VALUE, -Double.MAX_VALUE},
						  {Double.MAX_VALUE, -Double.MAX_VALUE}};
		for (Object geom : m_geometries.toArray()) {
			if (!(geom instanceof PgPointSet))
				continue;
			PgPointSet set = (PgPointSet)geom;
			for (int i=0; i<set.getNumVertices(); i++) {
				double[] p = set.getVertex(i).getEntries();
				for (int c=0; c<3 && isShown(p); c++) {
					box[c][0] = Math.min(box[c][0], p[c]);
					box[c][1] = Math.max(box[c][1], p[c]);
				}
			}
		}
		return box;
	}
	/** Fit the view to the bounding box of what the display shows. */
	public void fit() {
		double[][] box = getBox();
		if (box[0][0] > box[0][1])
			return;
		m_fit = new double[] {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
		for (int corner=0; corner<8; corner++) {
			double[] s = project(corner(box, corner));
			for (int k=0; k<2; k++) {
				m_fit[2*k] = Math.min(m_fit[2*k], s[k]);
				m_fit[2*k+1] = Math.max(m_fit[2*k+1], s[k]);
			}
		}
	}
	/** The place of a point of space in a picture of the given size. */
	protected Point toScreen(double[] p, Dimension size) {
		double[] s = project(p);
		double scale = 0.9*Math.min(size.width/Math.max(m_fit[1]-m_fit[0], 1e-9),
									size.height/Math.max(m_fit[3]-m_fit[2], 1e-9));
		return new Point((int)(size.width/2+scale*(s[0]-(m_fit[0]+m_fit[1])/2)),
						 (int)(size.height/2-scale*(s[1]-(m_fit[2]+m_fit[3])/2)));
	}
	protected void drawLine(Graphics g, Dimension size, double[] a, double[] b) {
		Point p = toScreen(a, size), q = toScreen(b, size);
		g.drawLine(p.x, p.y, q.x, q.y);
	}
	public void paint(Graphics g) {
		Dimension size = getSize();
		for (Object geom : m_geometries.toArray()) {
			if (!(geom instanceof PgPointSet))
				continue;
			PgPointSet set = (PgPointSet)geom;
			for (int i=0; i<set.getNumVertices(); i++) {
				double[] p = set.getVertex(i).getEntries();
				if (!isShown(p))
					continue;
				Color color = set.getVertexColor(i);
				g.setColor(color != null ? color : Color.darkGray);
				Point s = toScreen(p, size);
				g.fillRect(s.x-1, s.y-1, 3, 3);
			}
			for (PgVectorField field : set.getVectorFields()) {
				g.setColor(field.getGlobalVectorColor());
				for (int i=0; i<Math.min(field.getNumVectors(), set.getNumVertices()); i++) {
					double[] p = set.getVertex(i).getEntries();
					double[] v = field.getVector(i).getEntries();
					if (isShown(p))
						drawLine(g, size, p, new double[] {p[0]+v[0], p[1]+v[1], p[2]+v[2]});
				}
			}
		}
		if (m_bFrame)
			drawTriad(g, size, new double[][] {{0, 1}, {0, 1}, {0, 1}});
		if (!m_bAxes && !m_bBndBox)
			return;
		double[][] box = getBox();
		if (box[0][0] > box[0][1])
			box = m_clip;
		if (m_bAxes)
			drawTriad(g, size, box);
		g.setColor(Color.gray);
		for (int corner=0; corner<8 && m_bBndBox; corner++)
			for (int axis=1; axis<8; axis*=2)
				if ((corner&axis) == 0)
					drawLine(g, size, corner(box, corner), corner(box, corner|axis));
	}
	/** Corner c of a box: bit 0 picks the x bound, bit 1 the y bound, bit 2 the z bound. */
	protected static double[] corner(double[][] box, int c) {
		return new double[] {box[0][c&1], box[1][(c>>1)&1], box[2][(c>>2)&1]};
	}
	/** Lines along the x, y and z axes over the given ranges, in red, green and blue. */
	protected void drawTriad(Graphics g, Dimension size, double[][] range) {
		Color[] colors = {Color.red, Color.green, Color.blue};
		for (int c=0; c<3; c++) {
			double[] a = new double[3], b = new double[3];
			a[c] = range[c][0];
			b[c] = range[c][1];
			g.setColor(colors[c]);
			drawLine(g, size, a, b);
		}
	}
	/** A picture of the drawing. */
	public Image getImage() {
		BufferedImage image = new BufferedImage(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
												BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(getBackground());
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		paint(g);
		g.dispose();
		return image;
	}
}

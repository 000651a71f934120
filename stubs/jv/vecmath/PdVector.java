package jv.vecmath;

/**
 * Stand-in for the viewer library: a vector of reals.
 */
public class PdVector {
	protected double[] m_data;

	public PdVector(double x, double y, double z) {
		m_data = new double[] {x, y, z};
	}
	public double[] getEntries() {
		return m_data;
	}
}

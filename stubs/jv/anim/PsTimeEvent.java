package jv.anim;

/**
 * Stand-in for the viewer library: a tick of an animation.
 */
public class PsTimeEvent {
	protected double m_time;

	public PsTimeEvent(double time) {
		m_time = time;
	}
	public double getTime() {
		return m_time;
	}
}

package jv.anim;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Timer;

import jv.object.PsObject;

/**
 * Stand-in for the viewer library: runs time from the interval's min by its step, back to min
 * past max, and hands each tick to its listeners on the event thread.
 */
public class PsAnimation extends PsObject implements ActionListener {
	protected Vector<PsTimeListenerIf> m_timeListeners = new Vector<PsTimeListenerIf>();
	protected double m_min = 0;
	protected double m_max = 1;
	protected double m_step = 0.1;
	protected double m_time;
	protected Timer m_timer = new Timer(100, this);

	/** Add a listener; it is given this animation. */
	public void addTimeListener(PsTimeListenerIf listener) {
		m_timeListeners.add(listener);
		listener.setAnimation(this);
	}
	public void setTimeInterval(double min, double max, double step, double block) {
		m_step = step;
		setTimeInterval(min, max);
	}
	public void setTimeInterval(double min, double max) {
		m_min = min;
		m_max = max;
	}
	public void start() {
		m_time = m_min;
		m_timer.start();
	}
	public void stop() {
		m_timer.stop();
	}
	public boolean isRunning() {
		return m_timer.isRunning();
	}
	public void actionPerformed(ActionEvent event) {
		PsTimeEvent timeEvent = new PsTimeEvent(m_time);
		for (Object listener : m_timeListeners.toArray())
			((PsTimeListenerIf)listener).setTime(timeEvent);
		m_time += m_step;
		if (m_time > m_max)
			m_time = m_min;
	}
}

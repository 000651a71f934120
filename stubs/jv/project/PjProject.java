package jv.project;

import jv.anim.PsAnimation;
import jv.anim.PsTimeEvent;
import jv.anim.PsTimeListenerIf;
import jv.object.PsObject;
import jv.viewer.PvDisplay;

/**
 * Stand-in for the viewer library: a project that shows its geometries on the display it was
 * given and may be driven by an animation.
 */
public class PjProject extends PsObject implements PsTimeListenerIf {
	protected PvDisplay m_display;
	protected PsAnimation m_anim;

	public PjProject(String name) {
		setName(name);
		if (getClass() == PjProject.class)
			init();
	}
	/** Called by the viewer that the project draws on. */
	public void setDisplay(PvDisplay display) {
		m_display = display;
	}
	public PvDisplayIf getDisplay() {
		return m_display;
	}
	public void start() {
		update(this);
	}
	/** Repaints the display. */
	public boolean update(Object event) {
		m_display.update(this);
		return true;
	}
	public void addGeometry(PgGeometry geom) {
		m_display.addGeometry(geom);
	}
	/** The stand-in display keeps no selection. */
	public void selectGeometry(PgGeometry geom) {
	}
	public void removeGeometry(PgGeometry geom) {
		m_display.removeGeometry(geom);
	}
	public void fitDisplays() {
		m_display.fit();
	}
	public boolean setTime(PsTimeEvent timeEvent) {
		return update(this);
	}
	public boolean hasAnimation() {
		return m_anim != null;
	}
	public void setAnimation(PsAnimation anim) {
		m_anim = anim;
	}
	public PsAnimation getAnimation() {
		return m_anim;
	}
}

package jv.anim;

/**
 * Stand-in for the viewer library: an object that an animation drives.
 */
public interface PsTimeListenerIf {
	boolean setTime(PsTimeEvent timeEvent);
	boolean hasAnimation();
	void setAnimation(PsAnimation anim);
	PsAnimation getAnimation();
}

package jv.object;

/**
 * Stand-in for the viewer library: an object that hears of changes.
 */
public interface PsUpdateIf {
	/**
	 * Notification that the given object has changed.
	 * @param event object which has changed
	 */
	boolean update(Object event);
}

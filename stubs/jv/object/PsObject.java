package jv.object;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the viewer library: a named object that hands its changes on to its parent and to
 * the objects registered to hear it, and makes its panels by class name.
 */
public class PsObject implements PsUpdateIf {
	protected String m_name;
	protected PsUpdateIf m_parent;
	protected Vector<PsUpdateIf> m_listeners = new Vector<PsUpdateIf>();
	protected Hashtable<String,PsPanel> m_inspectors = new Hashtable<String,PsPanel>();

	public PsObject() {
		if (getClass() == PsObject.class)
			init();
	}
	public void init() {
	}
	public String getName() {
		return m_name;
	}
	public void setName(String name) {
		m_name = name;
	}
	public void setParent(PsUpdateIf parent) {
		m_parent = parent;
	}
	/**
	 * Register an object that hears every update(this) of this object.
	 */
	public void addUpdateListener(PsUpdateIf listener) {
		m_listeners.add(listener);
	}
	/**
	 * Hand the change on to the parent and the listeners as a change of this object.
	 */
	public boolean update(Object event) {
		if (m_parent != null)
			m_parent.update(this);
		for (Object listener : m_listeners.toArray())
			((PsUpdateIf)listener).update(this);
		return true;
	}
	/**
	 * The panel of this object under the key, made once: the class named by this class's name
	 * and the suffix, for example PuDomain and "_IP" give PuDomain_IP.
	 */
	public PsPanel assureInspector(String key, String suffix) {
		PsPanel panel = m_inspectors.get(key);
		if (panel == null) {
			try {
				panel = (PsPanel)Class.forName(getClass().getName()+suffix).newInstance();
			} catch (Exception e) {
				throw new IllegalStateException("no panel "+getClass().getName()+suffix, e);
			}
			m_inspectors.put(key, panel);
			panel.setParent(this);
		}
		return panel;
	}
	/**
	 * Let the panels of this object show its current state.
	 */
	protected void updatePanels() {
		for (PsPanel panel : m_inspectors.values())
			panel.update(this);
	}
}

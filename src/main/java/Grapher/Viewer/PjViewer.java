package Grapher.Viewer;

import Grapher.geom.PgGraph;
import Grapher.geom.PgImpSurf;
import Grapher.geom.PgPCurve;
import Grapher.geom.PgPSurf;
import Grapher.geom.PgVecFld;
import Grapher.geom.PgVecFldOn;
import Grapher.util.PuDomain;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;

import jv.anim.PsAnimation;
import jv.anim.PsTimeEvent;
import jv.geom.PgPointSet;
import jv.project.PgGeometry;
import jv.project.PjProject;
import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;
import jv.viewer.PvDisplay;

/**
 * This class defines a project in which surfaces can be selected and viewed.
 */

public class PjViewer extends PjProject {

	// Add data members for setting and variables
	// to this project.
	public static final int TYPE_FUNC     = 1;
	/**
	 * These codes are repeated in PjViewer_IP, and the panel passes its own copies to addGraph.
	 */
	public static final int TYPE_PSURF    = 2;
	public static final int TYPE_PCURVE   = 3;
	public static final int TYPE_IMPSURF  = 4;
	public static final int TYPE_VF       = 5;
	public static final int TYPE_VFOS     = 6;
	public static final int TYPE_IMPCYL   = 7;
	public static final int TYPE_IMPSPH	  = 8;
	/**
	 * Maps each display name to its geometry. A vector field on a graph is stored under "VF on "
	 * plus the base graph's name.
	 */
	protected Hashtable <String,Object>m_graphs;
	protected PuDomain m_clipbounds;
	/**
	 * Starts at 1 and is increased for every graph type except TYPE_VFOS. The panel appends it to
	 * short type names, for example "Func1" and then "PSurf2".
	 */
	protected int m_gDef=1;   // number counter for new graphs
	protected double time=2;    // time variable
	protected PsAnimation anim; // animation setter

	public PjViewer() {
		super("Parametrized Surface");
		m_graphs=new Hashtable<String,Object>();
		PsAnimation animation=new PsAnimation();
		animation.setName("Associate Family");
		animation.addTimeListener(this);
		// Only initialize if the actual class is created.
		if (this.getClass() == PjViewer.class)
			init();
	}
	
	/**
	 * Init project and set up the clip bounds domain.
	 */
	public void init(){
		super.init();

		m_clipbounds=new PuDomain();
		m_clipbounds.setVars(new String[]{"x","y","z"});
		m_clipbounds.setDefBnds(new double[]{-1000,1000,1,5});
		m_clipbounds.setDefVals(new double[]{-5,5});
		m_clipbounds.setNumDiscr(0);
		m_clipbounds.init();
		// With the parent link, changes to the bounds arrive in update() with m_clipbounds as the
		// event.
		m_clipbounds.setParent(this);
	}

	/**
	 * Set the animation time interval, initialize display to background
	 * colour white and apply the clip bounds.
	 */
	public void start() {	
		// The field anim is assigned only here. addGraph(TYPE_VFOS) and the panel's animation
		// controls use it.
		if (super.hasAnimation()) { 
			anim=super.getAnimation(); 
			// The range -3..3 matches the defaults in the panel's time fields.
			anim.setTimeInterval(-3,3,0.1,1);} 
		super.start();
		PvDisplayIf disp= getDisplay();
		disp.setBackgroundColor(Color.white);

		// make sure default clipping bounds is in play
		for (int i=0; i<3; i++){
			// Indices 0..2 are the x, y and z bounds, in the order given by setVars.
			disp.setClipBounds(i, new double[]{m_clipbounds.getMin(i),m_clipbounds.getMax(i)});
		}
	}
	
	/**
	 * Notification that data has changed; changes of the clip bounds
	 * are put into effect on the display.
	 * @param event object which has changed
	 */

	public boolean update(Object event) {
		if (event == this) return super.update(this);
		// Edits to the clip bounds are applied at once, and the event counts as handled.
		if (event == m_clipbounds) {updateClip(); return true;}
		return super.update(event);
	}

	/**
	 * Add a new graph owned by this project.
	 * @param graphname name of graph to add
	 * @param type type of graph to add
	 * @return true if graph has been created, false otherwise 
	 */
	public boolean addGraph(String graphname, int type){
		// A name that is already in use replaces the older entry in m_graphs. Unknown type codes
		// add nothing and return false.
		switch(type){
			case TYPE_FUNC:
				// Create a new function.
				PgGraph newfunc= new PgGraph(graphname);
				newfunc.setParent(this);
				m_graphs.put(graphname,newfunc);
		
				// Notify project and viewer, 
				// by default sets display to selected view.
				addGeometry(newfunc);
		
				// select the new function.
				selectGeometry(newfunc);
				// increment graph counter
				m_gDef++;
				return true;
			case TYPE_PSURF:
				// Create a new function.
				PgPSurf newpsurf= new PgPSurf(graphname);
				newpsurf.setParent(this);
				m_graphs.put(graphname,newpsurf);
				// Notify project and viewer, 
				// by default sets display to selected view.
				addGeometry(newpsurf);
		
				// select the new function.
				selectGeometry(newpsurf);
				// increment graph counter
				m_gDef++;
				return true;
			case TYPE_PCURVE:
				// Create a new function.
				PgPCurve newpcurve= new PgPCurve(graphname);
				newpcurve.setParent(this);
				m_graphs.put(graphname,newpcurve);

				// Notify project and viewer, 
				// by default sets display to selected view.
				addGeometry(newpcurve);

				// select the new function.
				selectGeometry(newpcurve);
				
				// increment graph counter
				m_gDef++;
				return true;
			case TYPE_IMPSURF:
				// Create a new function.
				PgImpSurf newimpsurf= new PgImpSurf(graphname,TYPE_IMPSURF);
				newimpsurf.setParent(this);
				m_graphs.put(graphname,newimpsurf);
				// Notify project and viewer, 
				// by default sets display to selected view.
				addGeometry(newimpsurf);
				
				// select the new function.
				selectGeometry(newimpsurf);
				// increment graph counter
				m_gDef++;
				return true;
			case TYPE_VF:
				// Create a new function.
				PgVecFld newvf= new PgVecFld(graphname);
				newvf.setParent(this);
				m_graphs.put(graphname,newvf);
				// Notify project and viewer, 
				// by default sets display to selected view.
				addGeometry(newvf);
				// select the new function.

				selectGeometry(newvf);
				// increment graph counter
				m_gDef++;
				return true;
			case TYPE_VFOS:
				// Create a new VectorField.
				PgVecFldOn newvfon= new PgVecFldOn("VF on "+graphname);
				newvfon.setParent(this);

				// search for correct point set
				PgPointSet base = (PgPointSet)m_graphs.get(graphname);
				newvfon.setGeometry(base);
				base.addVectorField(newvfon);
				
				// The field is not added as a geometry and does not advance m_gDef. It is driven
				// by time events from anim instead.
				anim.addTimeListener(newvfon);
				newvfon.computeVfos();
				base.update(base);
				m_graphs.put("VF on "+graphname,newvfon);
				return true;
			case TYPE_IMPCYL:
				// Create a new function.
				PgImpSurf newimpcyl= new PgImpSurf(graphname,TYPE_IMPCYL);
				newimpcyl.setParent(this);
				m_graphs.put(graphname,newimpcyl);
				
				// Notify project and viewer, 
				// by default sets display to selected view.
				addGeometry(newimpcyl);
		
				// select the new function.
				selectGeometry(newimpcyl);
				
				// increment graph counter
				m_gDef++;
				return true;
			case TYPE_IMPSPH:
				// Create a new function.
				PgImpSurf newimpsph= new PgImpSurf(graphname,TYPE_IMPSPH);
				newimpsph.setParent(this);
				m_graphs.put(graphname,newimpsph);
				
				// Notify project and viewer, 
				// by default sets display to selected view.
				addGeometry(newimpsph);
		
				// select the new function.
				selectGeometry(newimpsph);
				
				// increment graph counter
				m_gDef++;
				return true;
		}
		// Reached only when the type code matches no case.
		return false;
	}

	/**
	 * Remove a graph owned by this project, together with its
	 * associated vector field.
	 * @param gname name of graph to remove
	 * @return true if associated vector field has been removed, false otherwise 
	 */
	public boolean removeGraph(String gname){
		boolean hasvf=false;
		// a vector field on a graph is removed from its base graph
		if(gname.startsWith("VF on ")){
			// Removes the 6-character prefix, so "VF on PSurf2" gives "PSurf2".
			String basename = gname.substring(6);
			PgPointSet graph=(PgPointSet)m_graphs.get(basename);
			// All vector fields of the base graph are removed, not only the one named.
			graph.removeAllVectorFields();
			graph.update(graph);
		}
		else{
			PgPointSet graph=(PgPointSet)m_graphs.get(gname);
			removeGeometry(graph);
		}
		// check if deleted graph has associated VF
		if(m_graphs.containsKey("VF on "+gname)){
			m_graphs.remove("VF on "+gname);
			hasvf=true;
		}
		m_graphs.remove(gname);		
		return hasvf;
	}
	/**
	 * Enable the box ratio and scale it to the current clip bounds
	 */
	public void setScl() {
		PvDisplayIf disp=getDisplay();
		disp.setEnabledBoxRatio(true);
		double xsize=m_clipbounds.getMax(0)-m_clipbounds.getMin(0);
		double ysize=m_clipbounds.getMax(1)-m_clipbounds.getMin(1);
		double zsize=m_clipbounds.getMax(2)-m_clipbounds.getMin(2);
		// The smallest extent is scaled to 1, so every ratio is at most 1. For example, extents
		// 10, 10 and 20 give the ratios (1, 1, 0.5). An extent of 0 makes scl 0 and gives 0/0 =
		// NaN.
		double scl = Math.min(xsize,Math.min(ysize,zsize));
		PdVector br = new PdVector(scl/xsize,scl/ysize,scl/zsize);
		disp.setBoxRatio(br);
		update(this);
		disp.update(disp);
	}
	/**
	 * Turn off scale and return to normal aspect ratio
	 */
	public void unsetScl(){
		PvDisplayIf disp=getDisplay();
		disp.setEnabledBoxRatio(false);
		disp.update(disp);
	}
	/**
	 * Change display to a view along an axis
	 * @param view axis to view from
	 */
	public void setCamView(int view){
		PvDisplayIf disp=getDisplay();
		disp.selectCamera(view);
		if (disp.isShowingAxes()){
            ((PvDisplay)disp).getAxes().update(((PvDisplay)disp).getAxes());
		}
		// The view is refitted after the camera changes.
		fitDisplays();
		disp.update(disp);	
	}
	/**
	 * Put the current clip boundaries into effect
	 */
	public void updateClip(){
		PvDisplayIf disp=getDisplay();
		for (int i=0; i<3; i++){
			disp.setClipBounds(i, new double[]{m_clipbounds.getMin(i),m_clipbounds.getMax(i)});
		}	
		// Keeps the box ratio in step with the new bounds while scaling is on.
		if (disp.isEnabledBoxRatio()) {setScl();}
		fitDisplays();
		disp.update(disp);
	
	}
	/**
	 * Turn clip plane on and display it, or turn clip plane off
	 * @param turnon should we turn on the clip planes?
	 */
	public void setClip(boolean turnon) {
			if (turnon) {
				PvDisplayIf disp=getDisplay();
				disp.setEnabledClipBounds(true);
				fitDisplays();
				disp.update(disp);
			 }
			else  {
				PvDisplayIf disp=getDisplay();
				disp.setEnabledClipBounds(false);
				fitDisplays();
				disp.update(disp);
		 		}
	}
	/**
	 * Update all graphs to the new animation time
	 */
	public boolean setTime(PsTimeEvent timeEvent) {
		// Starts at 2 until the first time event arrives.
		time = timeEvent.getTime();
		Enumeration e = m_graphs.keys();
		while (e.hasMoreElements()) {
			// Every stored value must be a PgGeometry, and vector fields on graphs are updated
			// too.
			PgGeometry graph=(PgGeometry)m_graphs.get(e.nextElement());
			graph.update(graph);
		}
		return super.update(this);
	}
	public double getTime(){
		return time;
	}
}
//-------------------------------------------------------------
// end of class PjViewer
//-------------------------------------------------------------

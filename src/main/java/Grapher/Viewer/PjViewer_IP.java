package Grapher.Viewer;

import Grapher.util.ImageSelection;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.objectGui.PsSlotLayout;
import jv.objectGui.PsTabPanel;
import jv.project.PgGeometry;
import jv.project.PjProject_IP;
import jv.project.PvDisplayIf;
import jv.viewer.PvDisplay;

/**
 * Info panel of the viewer project.
 */
public class PjViewer_IP extends PjProject_IP
				     implements ItemListener,ActionListener,FocusListener {
	// Add data members for setting and variables
	// to this project.
	public static final int TYPE_FUNC     = PjViewer.TYPE_FUNC;
	/**
	 * Taken from the constants in PjViewer, because they are passed to its addGraph.
	 */
	public static final int TYPE_PSURF    = PjViewer.TYPE_PSURF;
	public static final int TYPE_PCURVE   = PjViewer.TYPE_PCURVE;
	public static final int TYPE_IMPSURF  = PjViewer.TYPE_IMPSURF;
	public static final int TYPE_VF		  = PjViewer.TYPE_VF;
	public static final int TYPE_VFOS     = PjViewer.TYPE_VFOS;
	public static final int TYPE_IMPCYL   = PjViewer.TYPE_IMPCYL;
	public static final int TYPE_IMPSPH	  = PjViewer.TYPE_IMPSPH;
	protected PjViewer		m_PjViewer;			// project back reference.
	protected Choice	    m_selector;			// choose existing graph
	protected Choice	    m_cNew;		 	// choose new graph type
	protected Checkbox		m_cClip;			// use clip bounds
	protected Checkbox		m_cShowFrame;
	protected Checkbox		m_cShowAxes;    // show bounding box and axes
	protected TextField       	m_tmin;   //set time min 
	protected TextField       	m_tmax;   //set time max 
	protected Button          	m_bAnimstart;//start/stop animation
	protected boolean 		  	m_bCanUseClipboard = false;
	protected PsTabPanel		m_tabpanel;
	protected PsPanel   		m_pMain; 
	protected PsPanel   		m_pSel; 
	protected PsPanel   		m_pAnim; 
	protected PsPanel   		cps; 
	protected PsPanel   		cp;
	protected PsPanel   		m_pBnds; 
	protected Button 			m_bZoomFit;	 	// button to zoom fit display
	protected Button 			m_bRemove; 		// remove the current graph
	protected Button 			m_bToClipboard; // copy current display image to clipboard
	protected PsPanel			m_pView;
	protected CheckboxGroup		m_ViewGroup;
	protected Checkbox[]		m_cViews;
	protected Button 			m_bGetClip;
 	protected Checkbox					m_cSclAxes; // scale axes to the current bounds
	/**
	 * These three arrays run in parallel and are indexed by m_cNew's selected index, and index 0
	 * is a placeholder. For example, index 1 gives "Parametric Curve", TYPE_PCURVE and names like
	 * "PCurve3".
	 */
	protected String[]                     m_typenames   = { "Choose a graph to add","Parametric Curve", "Parametric Surface","z=f(x,y) Surface","Implicit Surface","Implicit Cylindrical","Implicit Spherical","Vector Field","Vector Field on Selected"  };
	protected int[]                        m_typetable   = {  0,TYPE_PCURVE,TYPE_PSURF,TYPE_FUNC,TYPE_IMPSURF, TYPE_IMPCYL,TYPE_IMPSPH, TYPE_VF, TYPE_VFOS };
	protected String[]                     m_typeshortnames   = { "None","PCurve", "PSurf", "Func","ImpSurf","ImpCyl","ImpSph","VF","VF on"  };

	/** Constructs a project interface component.
	 */
    public PjViewer_IP() {
		// Only initialize if the actual class is created.
		if (this.getClass() == PjViewer_IP.class)
			init();
	}

	/**
	 * Set Layout and components of the graph tab.
	 */
	public void init() {
		super.init();

	    // Create the items.
		m_tabpanel=new PsTabPanel();
		add(m_tabpanel);
		m_tabpanel.init();

    	// main panel in tab panel:
	    m_pMain = new PsPanel();

		// Create an panel component to hold the slot layout
		// with the grapher selection.
		PsPanel pSel1 = new PsPanel(new PsSlotLayout(3));
		pSel1.add("1", new Label("New graph:"));

		// Create the list with names of graph types.
		m_cNew = new Choice();
		m_cNew.addItemListener(this);
		for (int i=0; i<m_typenames.length; i++) {
			 m_cNew.add(m_typenames[i]);
		}
		pSel1.add("2",m_cNew);
	
		m_pMain.add(pSel1);
		// Create an panel component to hold the slot layout
		// with the grapher selection.
		PsPanel pSel2 = new PsPanel(new PsSlotLayout(3));
		pSel2.add("1", new Label("Select Existing:"));
		// Create a choice component to show the selected geometry.
		m_selector = new Choice();
		m_selector.addItemListener(this);
		pSel2.add("2",m_selector);
	
		m_pMain.add(pSel2);
		
		cps = new PsPanel(new GridLayout(1,1));
		cps.setName("cps");
		cps.setVisible(true);
		cps.setBorderType(0);
		
		m_pMain.add(cps);

		m_pBnds = new PsPanel();

		//Add animation time controls
		m_pAnim = new PsPanel(new GridLayout(1,5));
		
		m_pAnim.add(new Label("Time:"));
	
        // The defaults match the interval set in PjViewer.start.
        m_tmin= new TextField("-3",5);
		m_tmin.addActionListener (this);
		m_tmin.addFocusListener(this);
		m_pAnim.add(m_tmin);
		m_pAnim.add(new Label("to"));
        m_tmax= new TextField("3",5);
		m_tmax.addActionListener (this);
		m_tmax.addFocusListener(this);
		m_pAnim.add(m_tmax);
		m_bAnimstart = new Button ("Start");
		m_bAnimstart.addActionListener (this);
		m_pAnim.add (m_bAnimstart);

		m_pMain.add(m_pAnim);
		
		// zoom fit button
		m_bZoomFit = new Button("Zoom Fit");
		m_bZoomFit.addActionListener(this);
		m_bRemove = new Button("Remove Selected");
		m_bRemove.addActionListener(this);
		// Try to check if applets are allowed to access clipboard.
		try {
			// Ask the security manager, if there is one.
			SecurityManager sm= System.getSecurityManager();
			if (sm != null)
				sm.checkSystemClipboardAccess();
			// User may access clipboard, set button and workflag.
			m_bCanUseClipboard=true;
			m_bToClipboard = new Button("Copy to Clipboard");
			m_bToClipboard.addActionListener(this);
		} catch(SecurityException e) {
			// Applet may not access clipboard.
		}
		
		PsPanel pBottomButtons = new PsPanel();
		if (m_bCanUseClipboard) {
			// Two rows are needed for three buttons.
			pBottomButtons.setLayout(new GridLayout(2,2));
			pBottomButtons.add(m_bZoomFit);
			pBottomButtons.add(m_bRemove);
			pBottomButtons.add(m_bToClipboard);
		}
		else {
			pBottomButtons.setLayout(new GridLayout(1,2));
			pBottomButtons.add(m_bZoomFit);
			pBottomButtons.add(m_bRemove);
		}
		m_pMain.add(pBottomButtons);		
	    addTitle("");
	}
    /**
     * The bounds tab is built here, not in init, because it needs the project's display and
     * m_clipbounds. m_pBnds must already exist from init.
     */
    public void setParent(PsUpdateIf parent) {
	    super.setParent(parent);
	    m_PjViewer= (PjViewer)parent;
	    
		// Build the bounds tab: clip, frame and axes options,
		// the view selection and the bounds inspector.
		m_cClip = new Checkbox("Use Clip Bounds");
		m_cClip.addItemListener(this);
		m_pBnds.add(m_cClip);
	
		m_cShowFrame = new Checkbox("Show XYZ Frame");
		m_cShowFrame.addItemListener(this);
		m_pBnds.add(m_cShowFrame);
		
		m_cShowAxes = new Checkbox("Show BoundBox and axes");
		PvDisplayIf disp= m_PjViewer.getDisplay();
		// The checkbox starts in the display's current axes state.
		m_cShowAxes.setState(disp.isShowingAxes());
		m_cShowAxes.addItemListener(this);
		m_pBnds.add(m_cShowAxes);

 		m_pView = new PsPanel(new GridLayout(1,5));
		m_pView.add(new Label("View:"));
		//define a container m_ViewGroup for the views
		m_ViewGroup = new CheckboxGroup();
		//define the buttons
		m_cViews = new Checkbox[4];
		// The checkbox index goes unchanged to setCamView as the camera index, so this order
		// decides which camera each box selects.
		m_cViews[0] = new Checkbox("3D", m_ViewGroup, true);
		m_cViews[1] = new Checkbox("XY", m_ViewGroup, false);
		m_cViews[2] = new Checkbox("XZ", m_ViewGroup, false);
		m_cViews[3] = new Checkbox("YZ", m_ViewGroup, false);
		
		for (int i=0; i<4; i++) {
			m_cViews[i].addItemListener(this);
			m_pView.add(m_cViews[i]);
		}
       	
       	m_pBnds.add(m_pView);

	   	
   		// Edits made in this inspector reach PjViewer.update through the clip bounds' parent link.
   		m_pBnds.add(m_PjViewer.m_clipbounds.assureInspector("Info","_IP"));
		// scale the axes to the current bounds
		m_cSclAxes = new Checkbox("Scale Axes to current Bounds");
		m_cSclAxes.addItemListener(this);
		m_pBnds.add(m_cSclAxes);
				
		m_tabpanel.addPanel("Graph", m_pMain);
		m_tabpanel.addPanel("Bounds", m_pBnds);
		m_tabpanel.validate();
	}
	/**
	 * Show the config panel of a graph.
	 * @param gname name of graph to be set to active
	 */
	 public void changeCP(String gname) {
		 // Only one config panel is shown at a time. gname must be a key in m_graphs.
		 cps.removeAll();
		 PgGeometry graph=(PgGeometry)m_PjViewer.m_graphs.get(gname);
		 cps.add(graph.assureInspector("Config","_CP"));
		 validate();
	}
	 public void itemStateChanged(ItemEvent event) {
		// Events that arrive before the project is attached are ignored.
		if(m_project==null) return;
		Object source = event.getSource ();
		if (source==m_selector){
			changeCP(m_selector.getSelectedItem());
			return;
		}
		if (source== m_cNew) {
			int sel=m_cNew.getSelectedIndex();
			// Index 0 is the "Choose a graph to add" placeholder.
			if(sel==0) return;
			boolean succ=false;
			String graphname;
			if(m_typetable[sel]==TYPE_VFOS){
				// Needs an existing selected graph. Names starting with "VF" are refused, which
				// covers both vector fields on graphs and plain "VF<n>" graphs, and so is a graph
				// that already has its vector field.
				if(m_selector.getSelectedIndex()==-1) return;
				String selected = m_selector.getSelectedItem();
				graphname = "VF on "+selected;
				if(selected.startsWith("VF") || m_PjViewer.m_graphs.containsKey(graphname)){
					succ=false;
				}
				else{
					// addGraph receives the base name and stores the field under "VF on " plus
					// that name.
					m_PjViewer.addGraph(m_selector.getSelectedItem(), m_typetable[sel]);
					succ=true;
				}
			}
			else{
				// The counter is read before addGraph increases it, for example "Func4".
				graphname = m_typeshortnames[sel] + Integer.toString(m_PjViewer.m_gDef);
				m_PjViewer.addGraph(graphname, m_typetable[sel]);
				succ=true;
			}
			if(succ){
				// The count taken before the add is the index of the new item.
				int res = m_selector.getItemCount();
				m_selector.add(graphname);
				m_selector.select(res);
				changeCP(graphname);
			}
			// Resets to the placeholder so that picking the same type again counts as a new
			// selection.
			m_cNew.select(0);
			return;
		}
		if (source== m_cSclAxes) {
			// The view is refitted so it matches the new box ratio.
			if (m_cSclAxes.getState()) {m_PjViewer.setScl(); m_PjViewer.fitDisplays(); m_PjViewer.update(m_PjViewer);}
			else			m_PjViewer.unsetScl();
		}	
		if (source== m_cClip) {
			m_PjViewer.setClip(m_cClip.getState());
		}
		if(source==m_cShowFrame){
			if(m_cShowFrame.getState()) { 
				PvDisplayIf disp= m_PjViewer.getDisplay();
				disp.showFrame(true);}
			else {
				PvDisplayIf disp= m_PjViewer.getDisplay();
				disp.showFrame(false);}	
		}
		
		if(source==m_cShowAxes){
			PvDisplayIf disp= m_PjViewer.getDisplay();
			if(m_cShowAxes.getState()){
				disp.showAxes(true);
				disp.showBndBox(true);
				((PvDisplay)disp).getAxes().setMode(2);
                ((PvDisplay)disp).getAxes().update(((PvDisplay)disp).getAxes());
			}
			else{
				disp.showAxes(false);
				disp.showBndBox(false);
			}
		}
		for (int i=0; i<4; i++) {
			if (source==m_cViews[i]){
				m_PjViewer.setCamView(i);
			}
		}
 	}
  /**
   * Respond to button events.
   * @param event awt.event.ActionEvent
   */
	 public void actionPerformed(ActionEvent event){
		Object source= event.getSource();
		if (source == m_bZoomFit) {
			m_PjViewer.fitDisplays();
			m_PjViewer.update(m_PjViewer);
		}		
		if (source == m_bRemove) {
			// check if items are left to remove
			if (m_selector.getItemCount()>0){
			boolean hasvf=m_PjViewer.removeGraph(m_selector.getSelectedItem());
			// Uses the base name while it is still selected, since that name forms the vector
			// field's item name.
			if(hasvf) m_selector.remove("VF on "+m_selector.getSelectedItem());
			m_selector.remove(m_selector.getSelectedIndex());
			// After a removal the first item is shown. An empty list clears the config area.
			if(m_selector.getItemCount()>0){
				m_selector.select(0);
				changeCP(m_selector.getSelectedItem());
			}
			else{
				cps.removeAll();
			}
			}
		}		
		if (source == m_bGetClip) {
		}
		if (source == m_bToClipboard) {
			PvDisplayIf disp= m_PjViewer.getDisplay();
			ImageSelection contents = new ImageSelection(disp.getImage());
			Clipboard systemClipboard= Toolkit.getDefaultToolkit().getSystemClipboard();
			systemClipboard.setContents(contents, null);
		}
		if (source == m_bAnimstart) {
			// Depends on anim having been set in PjViewer.start.
			if(m_PjViewer.anim.isRunning())
			{m_PjViewer.anim.stop(); m_bAnimstart.setLabel("Start");}
			else
			{m_PjViewer.anim.start(); m_bAnimstart.setLabel("Stop");}
		}
		if (source == m_tmin || source == m_tmax) {
			 // Text that is not a number leaves the interval as it was.
			 try {
			 m_PjViewer.anim.setTimeInterval(Double.valueOf(m_tmin.getText()).doubleValue(),Double.valueOf(m_tmax.getText()).doubleValue());
			 } catch (NumberFormatException e) {}
		}

	}
	public void focusGained(FocusEvent e) {}
	public void focusLost(FocusEvent event) {
		Object source= event.getSource();
		if(source == m_tmin || source == m_tmax) {
			 // Applies the same interval when the user leaves a field without pressing Enter.
			 try {
			 m_PjViewer.anim.setTimeInterval(Double.valueOf(m_tmin.getText()).doubleValue(),Double.valueOf(m_tmax.getText()).doubleValue());
			 } catch (NumberFormatException e) {}
			
		}
	}

}
//-------------------------------------------------------------
// end of class PjViewer_IP
//-------------------------------------------------------------

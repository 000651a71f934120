package Grapher.Viewer;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;

import jv.viewer.PvDisplay;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the program as PaViewer.main does and drives it through its controls, as a user would.
 */
public abstract class UserTest {
	protected Frame m_frame;
	protected PaViewer m_applet;
	protected PjViewer_IP m_ip;
	protected PjViewer m_project;
	protected PvDisplay m_disp;

	@Before
	public void startProgram() {
		PaViewer.main(new String[0]);
		Frame[] frames = Frame.getFrames();
		m_frame = frames[frames.length-1];
		m_applet = (PaViewer)m_frame.getComponent(0);
		m_ip = (PjViewer_IP)m_applet.m_viewer.getPanel(10);
		m_project = m_ip.m_PjViewer;
		m_disp = (PvDisplay)m_project.getDisplay();
	}

	@After
	public void closeProgram() throws Exception {
		m_applet.stop();
		EventQueue.invokeAndWait(m_frame::dispose);
	}

	/** Add a graph of the type named in "New graph:"; returns what Select Existing then shows. */
	protected String add(String type) {
		choose(m_ip.m_cNew, type);
		return m_ip.m_selector.getSelectedItem();
	}

	/** Run a user's action on the event thread, as AWT runs it, and wait for it. */
	protected static void onEventThread(Runnable action) {
		try {
			EventQueue.invokeAndWait(action);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	protected static void choose(Choice choice, String item) {
		onEventThread(() -> {
			choice.select(item);
			for (ItemListener l : choice.getItemListeners())
				l.itemStateChanged(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
		});
	}

	protected static void check(Checkbox box, boolean state) {
		onEventThread(() -> {
			box.setState(state);
			for (ItemListener l : box.getItemListeners())
				l.itemStateChanged(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box,
												 state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		});
	}

	protected static void press(Button button) {
		onEventThread(() -> {
			for (ActionListener l : button.getActionListeners())
				l.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
		});
	}

	/** Type the text into the field and press Enter. */
	protected static void enter(TextField field, String text) {
		onEventThread(() -> {
			field.setText(text);
			for (ActionListener l : field.getActionListeners())
				l.actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
		});
	}

	/** Type the text into the field and leave it. */
	protected static void leave(TextField field, String text) {
		onEventThread(() -> {
			field.setText(text);
			for (FocusListener l : field.getFocusListeners())
				l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
		});
	}

	/** The text field beside the label, or the first text field when label is null. */
	protected static TextField field(Container panel, String label) {
		for (Component c : panel.getComponents()) {
			if (c instanceof TextField && label == null)
				return (TextField)c;
			if (!(c instanceof Container))
				continue;
			Container row = (Container)c;
			if (row.getComponentCount() == 2 && row.getComponent(0) instanceof Label
				&& ((Label)row.getComponent(0)).getText().equals(label))
				return (TextField)row.getComponent(1);
			TextField found = field(row, label);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The checkbox or button with the label. */
	protected static Component control(Container panel, String label) {
		for (Component c : panel.getComponents()) {
			if (c instanceof Checkbox && ((Checkbox)c).getLabel().equals(label)
				|| c instanceof Button && ((Button)c).getLabel().equals(label))
				return c;
			if (!(c instanceof Container))
				continue;
			Component found = control((Container)c, label);
			if (found != null)
				return found;
		}
		return null;
	}

	/** A field of the program or of the stand-in, whatever its access. */
	@SuppressWarnings("unchecked")
	protected static <T> T get(Object obj, String name) throws Exception {
		for (Class<?> c = obj.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T)f.get(obj);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null)
					throw e;
			}
		}
	}
}

package jv.geom;

import jv.object.PsObject;

/**
 * Stand-in for the viewer library: the axes of a display. The stand-in draws them as three lines
 * in every mode; their update(this) repaints the display.
 */
public class PgAxes extends PsObject {
	public void setMode(int mode) {
	}
}

package jv.project;

import java.awt.Color;
import java.awt.Image;

import jv.object.PsUpdateIf;
import jv.vecmath.PdVector;

/**
 * Stand-in for the viewer library: what a project may ask of its display.
 */
public interface PvDisplayIf extends PsUpdateIf {
	void setBackgroundColor(Color color);
	/** Bounds {min, max} of axis 0, 1 or 2 (x, y, z). */
	void setClipBounds(int axis, double[] bounds);
	void setEnabledClipBounds(boolean enabled);
	void setEnabledBoxRatio(boolean enabled);
	boolean isEnabledBoxRatio();
	void setBoxRatio(PdVector ratio);
	/** Camera 0: 3D, 1: onto XY, 2: XZ, 3: YZ. */
	void selectCamera(int camera);
	void showAxes(boolean show);
	boolean isShowingAxes();
	void showBndBox(boolean show);
	void showFrame(boolean show);
	Image getImage();
}

package jv.number;

import java.awt.Color;

/**
 * Stand-in for the viewer library: colour conversion.
 */
public class PdColor {
	/** Hue, saturation and value in 0..255 to a colour. */
	public static Color hsv2rgb(int h, int s, int v) {
		return Color.getHSBColor(h/255f, s/255f, v/255f);
	}
}

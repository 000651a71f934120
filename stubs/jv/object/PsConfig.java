package jv.object;

/**
 * Stand-in for the viewer library: its version.
 */
public class PsConfig {
	public static String getVersion() {
		return "stand-in";
	}
}

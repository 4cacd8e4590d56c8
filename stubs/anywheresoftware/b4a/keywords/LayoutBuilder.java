// Stand-in for the B4A runtime's LayoutBuilder.
package anywheresoftware.b4a.keywords;

public class LayoutBuilder {
	/** The rate that the designer scripts give for scaling to other screens. */
	public static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
}

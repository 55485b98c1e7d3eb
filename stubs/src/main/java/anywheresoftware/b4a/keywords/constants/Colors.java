package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/**
 * Only five colors are defined here; the real Colors has more, such as Red and Blue.
 */
public class Colors {
	public static final int Black = Color.BLACK, White = Color.WHITE, Transparent = Color.TRANSPARENT,
			Gray = Color.GRAY, LightGray = Color.LTGRAY;

	public static int RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
	public static int ARGB(int a, int r, int g, int b) { return Color.argb(a, r, g, b); }
}

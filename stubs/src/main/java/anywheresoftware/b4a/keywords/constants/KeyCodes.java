package anywheresoftware.b4a.keywords.constants;

/**
 * Only the back key is defined here; the real KeyCodes lists many more.
 */
public class KeyCodes {
	public static final int KEYCODE_BACK = 4;
}

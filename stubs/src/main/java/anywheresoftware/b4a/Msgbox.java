package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog dialog;

	public static void dismiss(boolean closing) {
		Dialog d = dialog;
		dialog = null;
		if (d != null) {
			isDismissing = true;
			d.dismiss();
		}
	}
}

package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.os.SystemClock;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static float Density = 1;
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static File File;
	public static Colors Colors;
	public static Gravity Gravity;
	public static KeyCodes KeyCodes;
	public static TypefaceWrapper Typeface;
	private static final Random random = new Random();
	private static Method next, recycle;

	public static void StartActivity(BA ba, Object target) {
		Activity a = ba.getActivity();
		Context ctx = a != null ? a : BA.applicationContext;
		Intent i;
		if (target instanceof Intent) i = (Intent) target;
		else if (target instanceof Class) i = new Intent(ctx, (Class<?>) target);
		else {
			String name = String.valueOf(target);
			if (name.length() == 0) {
				BA.LogInfo("StartActivity: empty module name");
				return;
			}
			try {
				i = new Intent(ctx, Class.forName(BA.packageName + "." + name.toLowerCase(BA.cul)));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		if (a == null) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {0};
		DialogInterface.OnClickListener l = (d, which) -> result[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		if (positive.length() > 0) b.setPositiveButton(positive, l);
		if (cancel.length() > 0) b.setNeutralButton(cancel, l);
		if (negative.length() > 0) b.setNegativeButton(negative, l);
		if (icon != null) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		b.setOnDismissListener(d -> {
			if (result[0] == 0) result[0] = DialogResponse.CANCEL;
		});
		AlertDialog d = b.create();
		Msgbox.dialog = d;
		d.show();
		while (result[0] == 0) DoEvents();
		if (Msgbox.dialog == d) Msgbox.dialog = null;
		return result[0];
	}

	public static void DoEvents() {
		int n = 0;
		while (n < 100 && runOne()) n++;
		if (n == 0) SystemClock.sleep(1);
	}

	private static boolean runOne() {
		if (Looper.myLooper() != Looper.getMainLooper()) return false;
		MessageQueue q = Looper.myQueue();
		if (q.isIdle()) return false;
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
				recycle = Message.class.getDeclaredMethod("recycleUnchecked");
				recycle.setAccessible(true);
			}
			Message m = (Message) next.invoke(q);
			if (m == null) return false;
			m.getTarget().dispatchMessage(m);
			recycle.invoke(m);
			return true;
		} catch (ReflectiveOperationException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			throw new RuntimeException(t != null ? t : e);
		}
	}

	public static void ExitApplication() { Process.killProcess(Process.myPid()); }

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static Object Sender(BA ba) { return ba.sharedProcessBA.sender; }

	/**
	 * Gives min when max is not above min; the real Rnd throws there, because Random.nextInt
	 * rejects a bound of zero or less.
	 */
	public static int Rnd(int min, int max) { return max > min ? min + random.nextInt(max - min) : min; }

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, file);
		return b;
	}

	public static boolean Not(boolean b) { return !b; }

	public static int DipToCurrent(int dip) { return Math.round(dip * Density); }

	public static int PerYToCurrent(float percent, BA ba) { return (int) (ba.vg.getHeight() * percent / 100); }

	public static double Abs(double d) { return Math.abs(d); }

	public static long Round(double d) { return Math.round(d); }

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array) l.Add(o);
		return l;
	}
}

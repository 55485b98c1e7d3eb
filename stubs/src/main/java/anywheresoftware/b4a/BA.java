package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Locale cul = Locale.US;
	public static Context applicationContext;
	public static String packageName;
	public final Context context;
	public Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public boolean isActivityPaused;
		public Object sender;
		final HashMap<String, Method> subs = new HashMap<>();
	}

	public BA(Context ctx, BALayout vg, BA processBA, String pkg, String className) {
		context = ctx;
		activity = ctx instanceof Activity ? (Activity) ctx : null;
		this.vg = vg;
		this.processBA = processBA;
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = ctx.getApplicationContext();
		packageName = pkg;
	}

	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getDeclaredMethods()) {
			if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_")) {
				m.setAccessible(true);
				sharedProcessBA.subs.putIfAbsent(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String name) { return sharedProcessBA.subs.containsKey(name.toLowerCase(cul)); }

	/**
	 * Always returns false and calls nothing here, whatever the arguments; the real BA runs the
	 * matching hook sub when the module defines one.
	 */
	public boolean runHook(String name, Object target, Object[] args) { return false; }

	/**
	 * Always false here; the real check returns true while the app runs in the debugger's rapid
	 * shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

	public void setActivityPaused(boolean paused) { sharedProcessBA.isActivityPaused = paused; }

	/**
	 * Empty here, so activity results are dropped; the real BA hands them to the callback that
	 * started the request.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public Activity getActivity() {
		if (activity != null) return activity;
		WeakReference<BA> w = sharedProcessBA.activityBA;
		BA a = w == null ? null : w.get();
		return a == null ? null : a.activity;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		SharedProcessBA s = sharedProcessBA;
		if (s.isActivityPaused && !allowDuringPause) return null;
		String key = event.toLowerCase(cul);
		Method m = s.subs.get(key);
		if (m == null) {
			if (throwIfMissing) throw new RuntimeException("Sub _" + key + " was not found.");
			return null;
		}
		Class<?>[] types = m.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object a = params != null && i < params.length ? params[i] : null;
			args[i] = convert(types[i], a);
		}
		Object old = s.sender;
		s.sender = sender;
		try {
			return m.invoke(null, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			throw new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			s.sender = old;
		}
	}

	private static Object convert(Class<?> t, Object a) {
		if (a instanceof Number) {
			Number n = (Number) a;
			if (t == int.class || t == Integer.class) return n.intValue();
			if (t == float.class || t == Float.class) return n.floatValue();
			if (t == double.class || t == Double.class) return n.doubleValue();
			if (t == long.class || t == Long.class) return n.longValue();
			if (t == short.class || t == Short.class) return n.shortValue();
			if (t == byte.class || t == Byte.class) return n.byteValue();
		}
		if (t == String.class && a != null && !(a instanceof String)) return ObjectToString(a);
		if (a == null && t.isPrimitive()) return t == boolean.class ? Boolean.FALSE : convert(t, 0);
		return a;
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, boolean throwIfMissing, final Object[] params) {
		handler.post(() -> raiseEvent2(sender, true, event, false, params));
	}

	public static void LogInfo(String s) { Log.i("B4A", String.valueOf(s)); }

	public static String NumberToString(int i) { return String.valueOf(i); }
	public static String NumberToString(long l) { return String.valueOf(l); }
	public static String NumberToString(double d) { return plain(Double.toString(d)); }
	public static String NumberToString(float f) { return plain(Float.toString(f)); }

	private static String plain(String s) {
		try {
			return new BigDecimal(s).stripTrailingZeros().toPlainString();
		} catch (NumberFormatException e) {
			return s;
		}
	}

	public static String ObjectToString(Object o) { return o == null ? "null" : o.toString(); }

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number
					? ((Number) test).doubleValue() == ((Number) v).doubleValue()
					: test == null ? v == null : test.equals(v)) return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String s) { return Enum.valueOf(c, s); }
}

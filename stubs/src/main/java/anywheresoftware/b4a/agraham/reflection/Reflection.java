package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetActivity(BA ba) { return ba.getActivity(); }
	public Object GetContext(BA ba) { return ba.context; }

	public Object GetStaticField(String className, String field) {
		try {
			return Class.forName(className).getField(field).get(null);
		} catch (Exception e) {
			throw unchecked(e);
		}
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) {
		try {
			return invoke(Class.forName(className), null, method, args == null ? new Object[0] : args, types == null ? new String[0] : types);
		} catch (ClassNotFoundException e) {
			throw unchecked(e);
		}
	}

	public Object RunMethod(String method) { return run(method, new Object[0], new String[0]); }
	public Object RunMethod2(String method, String arg, String type) { return run(method, new Object[] {arg}, new String[] {type}); }
	public Object RunMethod3(String method, String a1, String t1, String a2, String t2) {
		return run(method, new Object[] {a1, a2}, new String[] {t1, t2});
	}

	private Object run(String method, Object[] args, String[] types) { return invoke(Target.getClass(), Target, method, args, types); }

	private static Object invoke(Class<?> c, Object target, String method, Object[] args, String[] types) {
		try {
			Class<?>[] cls = new Class<?>[types.length];
			Object[] vals = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				Object a = args[i];
				String s = String.valueOf(a);
				switch (types[i]) {
					case "java.lang.int": cls[i] = int.class; vals[i] = a instanceof Number ? ((Number) a).intValue() : (int) Double.parseDouble(s); break;
					case "java.lang.long": cls[i] = long.class; vals[i] = a instanceof Number ? ((Number) a).longValue() : (long) Double.parseDouble(s); break;
					case "java.lang.float": cls[i] = float.class; vals[i] = a instanceof Number ? ((Number) a).floatValue() : Float.parseFloat(s); break;
					case "java.lang.double": cls[i] = double.class; vals[i] = a instanceof Number ? ((Number) a).doubleValue() : Double.parseDouble(s); break;
					case "java.lang.boolean": cls[i] = boolean.class; vals[i] = a instanceof Boolean ? a : Boolean.parseBoolean(s); break;
					default: cls[i] = Class.forName(types[i]); vals[i] = a;
				}
			}
			Method m = c.getMethod(method, cls);
			return m.invoke(target, vals);
		} catch (InvocationTargetException e) {
			throw unchecked(e.getCause());
		} catch (Exception e) {
			throw unchecked(e);
		}
	}

	private static RuntimeException unchecked(Throwable e) {
		if (e instanceof Error) throw (Error) e;
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}
}

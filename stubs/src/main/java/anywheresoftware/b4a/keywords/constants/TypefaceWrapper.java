package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	private static final HashMap<String, Typeface> cache = new HashMap<>();

	public static Typeface LoadFromAssets(String name) {
		Typeface t = cache.get(name);
		if (t == null) cache.put(name, t = Typeface.createFromAsset(BA.applicationContext.getAssets(), name));
		return t;
	}
}

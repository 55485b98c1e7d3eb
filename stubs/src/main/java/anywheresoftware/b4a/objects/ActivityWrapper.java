package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
		wire(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {}
	public void Finish() { ba.activity.finish(); }

	/**
	 * Unlike B4A, which loads designer .bal files from assets, this stub inflates an Android XML
	 * layout resource with the lowercased name and moves its children into the activity panel.
	 */
	public LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LoadLayout(String name, BA ba) throws Exception {
		int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", BA.packageName);
		if (id == 0) throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
		ViewGroup vg = getObject();
		int w = getWidth(), h = getHeight();
		if (root.getBackground() != null) vg.setBackground(root.getBackground());
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> map = new LinkedHashMap<>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			ViewGroup.LayoutParams p = v.getLayoutParams();
			root.removeViewAt(0);
			int l = 0, t = 0;
			if (p instanceof ViewGroup.MarginLayoutParams) {
				l = ((ViewGroup.MarginLayoutParams) p).leftMargin;
				t = ((ViewGroup.MarginLayoutParams) p).topMargin;
			}
			vg.addView(v, new BALayout.LayoutParams(l, t, p.width == -1 ? w : p.width, p.height == -1 ? h : p.height));
			collect(v, ba, map);
		}
		Class<?> ls;
		try {
			ls = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return map;
		}
		try {
			ls.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, map, w, h, Common.Density);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	private static void collect(View v, BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> map) throws Exception {
		String n = null;
		if (v.getId() != View.NO_ID) {
			try {
				n = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			} catch (Resources.NotFoundException e) {
				n = null;
			}
		}
		if (n != null) {
			Field f = null;
			if (ba.activity != null) {
				try {
					f = ba.activity.getClass().getDeclaredField("_" + n);
				} catch (NoSuchFieldException e) {
					f = null;
				}
			}
			ViewWrapper<View> w;
			if (f != null && ViewWrapper.class.isAssignableFrom(f.getType())) {
				w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
				f.setAccessible(true);
				f.set(ba.activity, w);
			} else w = new ConcreteViewWrapper();
			w.setObject(v);
			w.wire(ba, n);
			map.put(n, new LayoutBuilder.ViewWrapperAndAnchor(w));
		}
		if (v instanceof ViewGroup && !(v instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), ba, map);
	}
}

package anywheresoftware.b4a.object;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	public View LoadXmlLayout(BA ba, ViewGroup parent, String layoutName) {
		int id = ba.context.getResources().getIdentifier(layoutName, "layout", BA.packageName);
		if (id == 0) throw new RuntimeException("Layout not found: " + layoutName);
		View v = LayoutInflater.from(ba.context).inflate(id, parent, false);
		parent.addView(v);
		return v;
	}
}

package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView createView(Context context) {
		ScrollView s = new ScrollView(context);
		s.addView(new BALayout(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		return s;
	}

	@Override
	protected void events(BA ba, String ev, ScrollView v) {
		if (ba.subExists(ev + "_scrollchanged")) v.setOnScrollChangeListener((x, sx, sy, ox, oy) -> ba.raiseEvent(x, ev + "_scrollchanged", sy));
	}

	public void Initialize2(BA ba, int innerHeight, String eventName) {
		Initialize(ba, eventName);
		getPanel().setHeight(innerHeight);
	}

	public PanelWrapper getPanel() { return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0)); }
}

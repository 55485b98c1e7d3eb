package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double rate;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
	}

	public static void setScaleRate(double r) { rate = r; }

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double s = Math.hypot(dm.widthPixels / dm.density, dm.heightPixels / dm.density) / Math.hypot(320, 480);
		double f = 1 + rate * (s - 1);
		if (f == 1) return;
		for (ViewWrapperAndAnchor a : views.values()) {
			View v = a.vw.getObject();
			ViewGroup.LayoutParams p = v.getLayoutParams();
			if (p instanceof BALayout.LayoutParams) {
				BALayout.LayoutParams b = (BALayout.LayoutParams) p;
				b.left = (int) (b.left * f);
				b.top = (int) (b.top * f);
			} else if (p instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) p;
				m.leftMargin = (int) (m.leftMargin * f);
				m.topMargin = (int) (m.topMargin * f);
			}
			if (p != null) {
				if (p.width > 0) p.width = (int) (p.width * f);
				if (p.height > 0) p.height = (int) (p.height * f);
			}
			if (v instanceof TextView) ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * f));
			v.requestLayout();
		}
	}
}

package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	protected T createView(Context context) { throw new UnsupportedOperationException(); }

	protected void events(BA ba, String ev, T view) {}

	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.context));
		wire(ba, eventName);
	}

	void wire(BA ba, String eventName) {
		String ev = eventName.toLowerCase(BA.cul);
		T v = getObject();
		// Only Click and Touch are wired in this stub, while B4A views also raise LongClick.
		if (ba.subExists(ev + "_click")) v.setOnClickListener(x -> ba.raiseEvent(x, ev + "_click"));
		if (ba.subExists(ev + "_touch")) v.setOnTouchListener((x, e) -> {
			ba.raiseEvent(x, ev + "_touch", e.getActionMasked(), e.getX(), e.getY());
			return true;
		});
		events(ba, ev, v);
	}

	private ViewGroup.LayoutParams params() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) v.setLayoutParams(p = new BALayout.LayoutParams(0, 0, -2, -2));
		return p;
	}

	private int pos(boolean left) {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p instanceof BALayout.LayoutParams) return left ? ((BALayout.LayoutParams) p).left : ((BALayout.LayoutParams) p).top;
		if (p instanceof ViewGroup.MarginLayoutParams) return left ? ((ViewGroup.MarginLayoutParams) p).leftMargin : ((ViewGroup.MarginLayoutParams) p).topMargin;
		return left ? v.getLeft() : v.getTop();
	}

	private void setPos(boolean left, int value) {
		ViewGroup.LayoutParams p = params();
		if (p instanceof BALayout.LayoutParams) {
			if (left) ((BALayout.LayoutParams) p).left = value;
			else ((BALayout.LayoutParams) p).top = value;
		} else if (p instanceof ViewGroup.MarginLayoutParams) {
			if (left) ((ViewGroup.MarginLayoutParams) p).leftMargin = value;
			else ((ViewGroup.MarginLayoutParams) p).topMargin = value;
		}
		getObject().requestLayout();
	}

	int size(boolean width) {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		int s = p == null ? -2 : width ? p.width : p.height, actual = width ? v.getWidth() : v.getHeight();
		if (s >= 0) return s;
		if (actual == 0 && s == ViewGroup.LayoutParams.MATCH_PARENT && v.getParent() instanceof View)
			return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v.getParent()).size(width);
		return actual;
	}

	private void setSize(boolean width, int value) {
		ViewGroup.LayoutParams p = params();
		if (width) p.width = value;
		else p.height = value;
		getObject().requestLayout();
	}

	public int getLeft() { return pos(true); }
	public int getTop() { return pos(false); }
	public void setTop(int v) { setPos(false, v); }
	public int getWidth() { return size(true); }
	public int getHeight() { return size(false); }
	public void setHeight(int v) { setSize(false, v); }

	public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
	public void setVisible(boolean b) { getObject().setVisibility(b ? View.VISIBLE : View.GONE); }
	public void setColor(int color) { getObject().setBackground(new ColorDrawable(color)); }
	public void setBackground(Drawable d) { getObject().setBackground(d); }
	public void SetBackgroundImage(Bitmap b) { getObject().setBackground(new BitmapDrawable(getObject().getResources(), b)); }
	public Object getTag() { return getObject().getTag(); }
	public void setTag(Object tag) { getObject().setTag(tag); }

	public static class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
		public void setText(Object o) {
			getObject().setText(o instanceof CharSequence ? (CharSequence) o
					: o instanceof Double ? BA.NumberToString((double) (Double) o)
					: o instanceof Float ? BA.NumberToString((float) (Float) o) : String.valueOf(o));
		}
		public String getText() { return getObject().getText().toString(); }
		public void setTextSize(float size) { getObject().setTextSize(size); }
		@SuppressWarnings("deprecation")
		public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
		public void setTextColor(int color) { getObject().setTextColor(color); }
		public void setTypeface(Typeface t) { getObject().setTypeface(t); }
		public Typeface getTypeface() { return getObject().getTypeface(); }
		public void setGravity(int g) { getObject().setGravity(g); }
	}
}

package de.amberhome.viewpager;

import java.util.Locale;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class VPager extends AbsObjectWrapper<VPager.PagerView> {
	private BA ba;
	private PageContainerAdapter adapter;
	private String ev;
	private int current = -1;

	public void Initialize(BA ba, PageContainerAdapter adapter, String eventName) {
		this.ba = ba;
		this.adapter = adapter;
		ev = eventName == null ? "" : eventName.toLowerCase(Locale.US);
		current = -1;
		setObject(new PagerView(ba.context, this));
		if (adapter.getCount() > 0) show(0);
	}

	/**
	 * This stub ignores smooth and swaps the page in at once, while the library's pager, built on
	 * Android's ViewPager, animates the scroll when smooth is true.
	 */
	public void GotoPage(int position, boolean smooth) {
		int n = adapter.getCount();
		if (n == 0) return;
		int p = Math.max(0, Math.min(n - 1, position));
		if (p == current) return;
		show(p);
		if (ev.length() > 0) ba.raiseEvent(getObject(), ev + "_pagechanged", p);
	}

	/**
	 * This stub keeps only the current page attached, while the library's pager also keeps the
	 * neighbouring pages laid out beside it.
	 */
	private void show(int p) {
		current = p;
		View page = adapter.pages.get(p);
		PagerView pv = getObject();
		pv.removeAllViews();
		if (page.getParent() instanceof ViewGroup) ((ViewGroup) page.getParent()).removeView(page);
		pv.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static class PagerView extends ViewGroup {
		private final VPager owner;
		private final int slop;
		private float downX, downY;
		private boolean dragging;

		PagerView(Context ctx, VPager owner) {
			super(ctx);
			this.owner = owner;
			slop = ViewConfiguration.get(ctx).getScaledTouchSlop();
		}

		@Override
		protected void onMeasure(int wSpec, int hSpec) {
			int w = getDefaultSize(0, wSpec), h = getDefaultSize(0, hSpec);
			setMeasuredDimension(w, h);
			for (int i = 0; i < getChildCount(); i++)
				getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
		}

		private boolean track(MotionEvent e) {
			float dx = e.getX() - downX, dy = e.getY() - downY;
			switch (e.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					downX = e.getX();
					downY = e.getY();
					dragging = false;
					break;
				case MotionEvent.ACTION_MOVE:
					if (!dragging && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
						dragging = true;
						if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
					}
					break;
				// In this stub a swipe changes page only on release, past a fifth of the width,
				// while the library's pager moves with the finger during the drag.
				case MotionEvent.ACTION_UP:
					if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(dy))
						owner.GotoPage(owner.current + (dx < 0 ? 1 : -1), true);
					dragging = false;
					break;
				case MotionEvent.ACTION_CANCEL:
					dragging = false;
			}
			return dragging;
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent e) {
			return e.getActionMasked() != MotionEvent.ACTION_UP && track(e);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			track(e);
			return true;
		}
	}
}

package anywheresoftware.b4a.objects;

import java.util.Locale;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	public void InitializeAlpha(BA ba, String eventName, float from, float to) { init(ba, eventName, new AlphaAnimation(from, to)); }
	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
	}
	private void init(final BA ba, String eventName, final Animation a) {
		setObject(a);
		final String ev = eventName == null ? "" : eventName.toLowerCase(Locale.US) + "_animationend";
		if (ev.length() > 13 && ba.subExists(ev)) a.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation x) {}
			public void onAnimationRepeat(Animation x) {}
			public void onAnimationEnd(Animation x) { ba.raiseEvent(a, ev); }
		});
	}
	public void setDuration(long ms) { getObject().setDuration(ms); }
	public void Start(View view) { view.startAnimation(getObject()); }
}

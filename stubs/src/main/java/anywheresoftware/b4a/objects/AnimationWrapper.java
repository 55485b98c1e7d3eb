package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	/**
	 * eventName is ignored here, so no AnimationEnd event fires, unlike B4A.
	 */
	public void InitializeAlpha(BA ba, String eventName, float from, float to) { setObject(new AlphaAnimation(from, to)); }
	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		setObject(new TranslateAnimation(fromDX, toDX, fromDY, toDY));
	}
	public void setDuration(long ms) { getObject().setDuration(ms); }
	public void Start(View view) { view.startAnimation(getObject()); }
}

/*
 * Builds a scale animation pivoting on the view's centre, maps integer codes to interpolators (any
 * other code gives linear), sets its duration and starts it on a view.
 */
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {
	public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
		setObject(new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
	}
	public void SetInterpolator(int type) {
		Interpolator i;
		switch (type) {
			case 1: i = new AccelerateInterpolator(); break;
			case 2: i = new DecelerateInterpolator(); break;
			case 3: i = new AccelerateDecelerateInterpolator(); break;
			case 4: i = new BounceInterpolator(); break;
			case 5: i = new OvershootInterpolator(); break;
			case 6: i = new AnticipateInterpolator(); break;
			default: i = new LinearInterpolator();
		}
		getObject().setInterpolator(i);
	}
	public void setDuration(long ms) { getObject().setDuration(ms); }
	public void Start(View view) { view.startAnimation(getObject()); }
}

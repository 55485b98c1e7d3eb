package co.ronash.pushe.wrapper;

import android.util.Log;
import anywheresoftware.b4a.BA;

// Stand-in for the Pushe push-notification service; not the real library. It only logs the call.
public class PusheWrapper {
	public void initialize(BA ba) { Log.i("Pushe", "initialize (stand-in, no push service)"); }
}

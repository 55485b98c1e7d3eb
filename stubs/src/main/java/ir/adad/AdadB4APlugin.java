package ir.adad;

import android.app.Activity;
import android.util.Log;

// Stand-in for the Adad ad-banner service; not the real library. It only logs the call.
public class AdadB4APlugin {
	public static void createAdView(Activity activity, String vertical, String horizontal) {
		Log.i("Adad", "createAdView " + vertical + " " + horizontal + " (stand-in, no ads)");
	}
}

package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Unlike B4A's Timer, Interval isn't settable and Enabled isn't readable here.
 */
public class Timer {
	private BA ba;
	private String ev;
	private long interval;
	private boolean enabled;
	private final Runnable tick = new Runnable() {
		public void run() {
			if (!enabled) return;
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, ev + "_tick");
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.ev = eventName.toLowerCase(BA.cul);
		this.interval = interval;
	}

	public void setEnabled(boolean b) {
		if (b == enabled) return;
		enabled = b;
		if (b) BA.handler.postDelayed(tick, interval);
		else BA.handler.removeCallbacks(tick);
	}
}

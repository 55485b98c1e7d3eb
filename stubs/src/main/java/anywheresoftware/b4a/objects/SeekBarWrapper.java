package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	protected SeekBar createView(Context context) { return new SeekBar(context); }

	@Override
	protected void events(BA ba, String ev, SeekBar v) {
		if (ba.subExists(ev + "_valuechanged")) v.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar s, int value, boolean fromUser) { ba.raiseEvent(s, ev + "_valuechanged", value, fromUser); }
			public void onStartTrackingTouch(SeekBar s) {}
			public void onStopTrackingTouch(SeekBar s) {}
		});
	}

	public void setMax(int max) { getObject().setMax(max); }
	public int getValue() { return getObject().getProgress(); }
	public void setValue(int value) { getObject().setProgress(value); }
}

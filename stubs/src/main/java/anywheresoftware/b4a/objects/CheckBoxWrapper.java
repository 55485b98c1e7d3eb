package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;

import anywheresoftware.b4a.BA;

public class CheckBoxWrapper extends ViewWrapper.TextViewWrapper<CheckBox> {
	@Override
	protected CheckBox createView(Context context) { return new CheckBox(context); }

	@Override
	protected void events(BA ba, String ev, CheckBox v) {
		if (ba.subExists(ev + "_checkedchange")) v.setOnCheckedChangeListener((x, c) -> ba.raiseEvent(x, ev + "_checkedchange", c));
	}

	public boolean getChecked() { return getObject().isChecked(); }
	public void setChecked(boolean b) { getObject().setChecked(b); }
}

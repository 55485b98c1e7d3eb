package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper.TextViewWrapper<EditText> {
	@Override
	protected EditText createView(Context context) { return new EditText(context); }

	@Override
	protected void events(BA ba, String ev, EditText v) {
		// This stub wires only FocusChanged, while B4A's EditText also raises TextChanged and
		// EnterPressed.
		if (ba.subExists(ev + "_focuschanged")) v.setOnFocusChangeListener((x, f) -> ba.raiseEvent(x, ev + "_focuschanged", f));
	}

	public void setHint(String hint) { getObject().setHint(hint); }
	public void setSingleLine(boolean b) { getObject().setSingleLine(b); }
}

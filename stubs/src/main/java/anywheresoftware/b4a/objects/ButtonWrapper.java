package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends ViewWrapper.TextViewWrapper<Button> {
	@Override
	protected Button createView(Context context) { return new Button(context); }
}

package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper.TextViewWrapper<TextView> {
	@Override
	protected TextView createView(Context context) { return new TextView(context); }
}

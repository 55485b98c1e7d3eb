package anywheresoftware.b4a.objects;

import java.io.Serializable;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		Intent i = new Intent(action);
		if (uri != null && uri.length() > 0) i.setData(Uri.parse(uri));
		setObject(i);
	}
	public void SetComponent(String component) { getObject().setComponent(ComponentName.unflattenFromString(component)); }
	public void SetType(String type) {
		Intent i = getObject();
		if (i.getData() != null) i.setDataAndType(i.getData(), type); else i.setType(type);
	}
	public void PutExtra(String name, Object value) {
		Intent i = getObject();
		if (value instanceof String) i.putExtra(name, (String) value);
		else if (value instanceof Integer) i.putExtra(name, (int) (Integer) value);
		else if (value instanceof Long) i.putExtra(name, (long) (Long) value);
		else if (value instanceof Double) i.putExtra(name, (double) (Double) value);
		else if (value instanceof Float) i.putExtra(name, (float) (Float) value);
		else if (value instanceof Boolean) i.putExtra(name, (boolean) (Boolean) value);
		else if (value instanceof CharSequence) i.putExtra(name, (CharSequence) value);
		else if (value instanceof Serializable) i.putExtra(name, (Serializable) value);
		else i.putExtra(name, String.valueOf(value));
	}
	public void WrapAsIntentChooser(String title) { setObject(Intent.createChooser(getObject(), title)); }
}

package anywheresoftware.b4a.phone;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	public List QueryIntentActivities(Intent intent) {
		List l = new List();
		l.Initialize();
		for (ResolveInfo ri : BA.applicationContext.getPackageManager().queryIntentActivities(intent, 0))
			l.Add(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name).flattenToString());
		return l;
	}
}

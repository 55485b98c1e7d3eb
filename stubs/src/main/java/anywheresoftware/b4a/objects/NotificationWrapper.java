package anywheresoftware.b4a.objects;

import java.util.Locale;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private static final String CHANNEL = "b4a_notifications";
	private boolean sound, vibrate, light, autoCancel;
	private int icon, number;
	private CharSequence title, body;
	private PendingIntent content;
	private Context ctx;

	public void Initialize() {
		ctx = BA.applicationContext;
		sound = vibrate = light = true;
		autoCancel = false;
		number = 0;
		icon = ctx.getApplicationInfo().icon;
		title = body = null;
		content = null;
	}
	public void setSound(boolean v) { sound = v; }
	public void setVibrate(boolean v) { vibrate = v; }
	public void setLight(boolean v) { light = v; }
	public void setAutoCancel(boolean v) { autoCancel = v; }
	public void setNumber(int v) { number = v; }
	public void setIcon(String name) {
		int id = ctx.getResources().getIdentifier(name, "drawable", BA.packageName);
		if (id == 0) throw new RuntimeException("Drawable not found: " + name);
		icon = id;
	}
	public void SetInfo(BA ba, String title, String body, Object target) throws ClassNotFoundException {
		Intent i;
		if (target instanceof Intent) i = (Intent) target;
		else {
			Class<?> c = target instanceof Class ? (Class<?>) target
					: Class.forName(BA.packageName + "." + String.valueOf(target).toLowerCase(Locale.US));
			i = new Intent(ctx, c).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}
		this.title = title;
		this.body = body;
		content = PendingIntent.getActivity(ctx, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
	}
	@SuppressWarnings("deprecation")
	public void Notify(int id) {
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder b;
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationChannel ch = new NotificationChannel(CHANNEL, "Notifications",
					sound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
			if (!sound) ch.setSound(null, null);
			ch.enableVibration(vibrate);
			ch.enableLights(light);
			nm.createNotificationChannel(ch);
			b = new Notification.Builder(ctx, CHANNEL);
		} else b = new Notification.Builder(ctx);
		b.setSmallIcon(icon).setContentTitle(title).setContentText(body).setContentIntent(content)
				.setAutoCancel(autoCancel).setNumber(number)
				.setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0) | (light ? Notification.DEFAULT_LIGHTS : 0));
		nm.notify(id, b.build());
	}
}

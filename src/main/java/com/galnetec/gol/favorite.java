/*
 * Runs a screen that lists saved favorites, each read by joining the Favor and content tables, and
 * opens the chosen entry in the content activity. onCreate builds a per-process BA on the first
 * launch only, then installs a BALayout. WaitForLayout polls until that layout has a real size,
 * and afterFirstLayout then creates the activity BA and raises globals, activity_create and
 * activity_resume in that order. The static subs at the end reach views and shared data only
 * through the static mostCurrent, which onCreate and onResume set and onPause clears. The Back key
 * returns to the activity named in main._favor_target1.
 */
package com.galnetec.gol;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class favorite extends Activity implements B4AActivity{
	/**
	 * Static handle that the static event subs use to reach this instance's views. It is set in
	 * onCreate and onResume and cleared in onPause, so those subs only work while an instance is
	 * in the foreground.
	 */
	public static favorite mostCurrent;
	/**
	 * Shared by every instance. onCreate resets it, and WaitForLayout sets it once the layout has
	 * a size, which stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It picks whether
	 * onCreate builds processBA and is passed to activity_create as firsttime.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Weak link to an instance that paused without finishing. The next non-first onCreate finishes
	 * it, so at most one older copy lingers, and being weak it never keeps that copy in memory.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Caches the subExists lookup for activity_keypress, and the next field does the same for
	 * activity_keyup. Null means not looked up yet, so each lookup runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// processBA is static and lives for the process, so only the first creation builds it and
		// loads the subs. Later creations reuse it and instead finish the stale instance kept in
		// previousOne.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galnetec.gol", "com.galnetec.gol.favorite");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (favorite).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// Android accepts requestFeature only before setContentView, so this step must stay ahead
		// of the layout being installed below.
		if (!includeTitle) {
			this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}
		mostCurrent = this;
		// Clears the shared activity BA until afterFirstLayout sets a new one, so nothing reaches
		// the BA of a previous instance in the meantime.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout has no size right after setContentView. WaitForLayout therefore polls every 5
		// ms, and when the starter helper returns true the first poll is posted here.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means no layout pass has happened yet, so the runnable posts itself
			// again 5 ms later and returns.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size, so views later placed with activity
			// width and height see stable numbers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have become current while this one waited for layout. In that case
		// this stale instance does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galnetec.gol", "com.galnetec.gol.favorite");
		// Stored as a weak reference so the process-wide BA does not keep this activity alive
		// after it is destroyed.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galnetec.gol.favorite", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// The order matters. Process globals come from main first, then _globals creates the label
		// and list wrappers that _activity_create initializes. Raising activity_create before
		// _globals would leave those wrappers null.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (favorite) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create runs, so firsttime is true exactly once per process.
		isFirst = false;
		// If activity_create switched focus to another instance, this one skips its resume.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (favorite) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// On API 11 and later, invalidateOptionsMenu is reached by reflection so that menu items
		// added during create are shown. A failure is printed and ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is made lazily. It stays null when no item is added, and onCreateOptionsMenu
		// then returns false so no menu shows.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The action-bar home button is enabled through reflection, and only when an
			// activity_actionbarhomeclick sub exists. Any failure, such as a missing action bar,
			// is printed and the menu is still built.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true has taken over menu creation, so the stored items are not
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul. A click then raises "<name>_click" with
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
	}
	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}
	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public static Class<?> getObject() {
		return favorite.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key. Otherwise, with a keypress sub present, Back on
		// API 18 and later is posted to the handler and reported as consumed at once. Other keys
		// run the sub right away and fall through to the default handling only when it returns
		// false.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result counts as consumed. A false result for Back finishes the
			// activity. Because _activity_keypress here returns true for Back, the finish comes
			// from that sub's own Finish call.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result from activity_keyup consumes the key,
			// and false lets Activity handle it.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override
	public void onPause() {
		super.onPause();
		// _activity is still null if the activity pauses before the first layout finished. Pause
		// events are then skipped, since activity_create never ran.
		if (_activity == null)
			return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (favorite) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only an instance that is not finishing is remembered, so the next onCreate can finish
		// it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Once destroyed, the instance no longer needs finishing, so the reference is dropped.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// activityBA is null on the first resume because afterFirstLayout raises that resume
		// itself. Only later resumes post a ResumeMessage.
		if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			// The message is dropped if the activity paused again, or another instance became
			// current, before the handler ran it.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (favorite) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		Object[] o;
		// Only the first permission and its grant are forwarded. An empty request, which can
		// happen when it is cancelled, is sent as an empty name with false.
		if (permissions.length > 0)
			o = new Object[] {permissions[0], grantResults[0] == PackageManager.PERMISSION_GRANTED};
		else
			o = new Object[] {"", false};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
public static void initializeProcessGlobals() {
	try {
		// Calls main.initializeProcessGlobals through reflection using the app's package name. Any
		// failure, for example a missing class or method, is rethrown unchecked.
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Both wrappers are created in _globals and set up in _activity_create. The module fields after
 * them give the subs access to shared state such as _main._sql.
 */
public LabelWrapper _lbl_title = null;
public ListViewWrapper _lv_favor = null;
public Common __c = null;
public main _main = null;
public content _content = null;
public fehrest _fehrest = null;
public search _search = null;
public setting _setting = null;
public info _info = null;
public reference _reference = null;
public splash _splash = null;
/**
 * Puts a 48dip title bar at the top, with the list filling the rest of the height. For example,
 * with density 2 and a height of 800 px, the bar is 96 px and the list is 704 px. The query keeps
 * one row per srl_content, in ascending order.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _c = null;
mostCurrent._activity.setColor(Colors.White);
mostCurrent._lbl_title.Initialize(mostCurrent.activityBA,"lbl_title");
// The title text is kept as a Unicode-escaped literal.
mostCurrent._lbl_title.setText("\u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627");
mostCurrent._lbl_title.setTextColor(Colors.RGB((int) (27),(int) (94),(int) (32)));
mostCurrent._lbl_title.setTextSize((float) (20));
mostCurrent._lbl_title.setGravity(Gravity.CENTER);
mostCurrent._lbl_title.setColor(Colors.RGB((int) (232),(int) (245),(int) (233)));
mostCurrent._activity.AddView(mostCurrent._lbl_title.getObject(),(int) (0),(int) (0),mostCurrent._activity.getWidth(),Common.DipToCurrent((int) (48)));
mostCurrent._lv_favor.Initialize(mostCurrent.activityBA,"lv_favor");
mostCurrent._activity.AddView(mostCurrent._lv_favor.getObject(),(int) (0),Common.DipToCurrent((int) (48)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (48))));
_c = new SQL.CursorWrapper();
_c.setObject(mostCurrent._main._sql.ExecQuery("SELECT Favor.srl_content, content.n_fehrest FROM Favor JOIN content ON content.srl_content = Favor.srl_content GROUP BY Favor.srl_content ORDER BY Favor.srl_content"));
// For an empty result, _lastrow is -1, so the loop is skipped and the list stays empty.
int _lastrow = _c.getRowCount() - 1;
for (int _row = 0; _row <= _lastrow; _row++) {
_c.setPosition(_row);
// Each row shows n_fehrest and stores srl_content as its value, which _lv_favor_itemclick
// receives.
mostCurrent._lv_favor.AddSingleLine2(_c.GetString("n_fehrest"),_c.GetInt("srl_content"));
}
// The cursor is closed once all rows are copied, because the list keeps its own copies of the text
// and values.
_c.Close();
return "";
}
/**
 * On Back it restores the page number first, but only when the return target is "content". It then
 * starts the activity named by _favor_target1, finishes this one and returns true. Other keys
 * return false and get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if ((mostCurrent._main._favor_target1).equals("content")) { 
mostCurrent._content._p_no = mostCurrent._main._favor_p_n1;};
Common.StartActivity(mostCurrent.activityBA,mostCurrent._main._favor_target1);
mostCurrent._activity.Finish();
return Common.True;
};
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lbl_title = new LabelWrapper();
mostCurrent._lv_favor = new ListViewWrapper();
return "";
}
/**
 * _value is the srl_content stored for the row. It becomes content's page number, and this
 * screen's name is saved in main._content_target1 before content starts and this activity
 * finishes.
 */
public static String  _lv_favor_itemclick(int _position,Object _value) throws Exception{
mostCurrent._content._p_no = (int)(BA.ObjectToNumber(_value));
mostCurrent._main._content_p_n1 = mostCurrent._content._p_no;
mostCurrent._main._content_target1 = "favorite";
Common.StartActivity(mostCurrent.activityBA,mostCurrent._content.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}

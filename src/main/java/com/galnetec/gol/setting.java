/*
 * Hosts the settings screen that edits how text is shown: font, size, text color, page texture,
 * line spacing and two switches. The lifecycle callbacks hand each stage to processBA, and the
 * static underscore methods run when it raises events by name. The event "globals" runs _globals,
 * which allocates the view wrappers that activity_create then sets up. activity_create builds a
 * scrolling form from the database and the values held in main. Every control change runs _save,
 * which writes the row, mirrors the values into main's fields and redraws the sample label.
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
import android.view.View;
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
import anywheresoftware.b4a.objects.CheckBoxWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class setting extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. onCreate and onResume set it, and onPause sets it to null.
	 * The static event methods reach their views only through this field, so they need it to be
	 * non-null when they run.
	 */
	public static setting mostCurrent;
	/**
	 * Stays false until WaitForLayout has seen a measured layout for the current instance. It
	 * keeps a second WaitForLayout run from repeating the create sequence.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has run in this process. It decides whether onCreate
	 * builds a new processBA or reuses the static one, and it is passed on as the create event's
	 * first-time argument.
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
	 * The last instance that was paused without finishing. onCreate finishes it if it is still
	 * alive when another instance is created, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Caches whether an activity_keypress handler exists; null means processBA has not been asked
	 * yet. onKeyUpSubExist does the same for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Only the first creation in the process builds processBA from the application context and
	 * records the display density. A later creation reuses processBA and closes any older instance
	 * still held in previousOne. The create event itself is deferred until the layout has a size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galnetec.gol", "com.galnetec.gol.setting");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (setting).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, which Android enforces, so this order
		// must not change.
		if (!includeTitle) {
			this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}
		mostCurrent = this;
		// Clears the old activity-level reference until afterFirstLayout builds a new one for this
		// instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// WaitForLayout is posted here only when startFromActivity returns true. The same runnable
		// object is also passed to startFromActivity.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the content layout has a non-zero width. It then fixes the layout
	 * params to the measured size and runs afterFirstLayout once. It stops early when mostCurrent
	 * is null, which happens after a pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout. The required order is process globals, then
	 * "globals" (which allocates the view wrappers), then activity_create, then the first resume.
	 * Without that order, _activity_create would call Initialize on null wrappers.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galnetec.gol", "com.galnetec.gol.setting");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galnetec.gol.setting", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (setting) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event may have ended with mostCurrent changed, for example after a pause. In
		// that case the resume half is skipped for this instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (setting) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu exists only from API 11. It is called by reflection so that menu
		// items added during activity_create get built.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects the menu items that are registered before the menu exists. The list is created on
	 * the first call.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Turns on the action bar home button only if an activity_actionbarhomeclick handler exists. A
	 * hook returning true takes over the whole menu. With no registered items it returns false, so
	 * no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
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
			// Event names are lowercased with BA.cul so that a click raises "<name>_click" in the
			// same lowercase form as the other event names.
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
	/**
	 * Raises "<eventName>_click" with the clicked item's title as sender, and always reports the
	 * click as consumed.
	 */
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
		return setting.class;
	}
	/**
	 * A hook returning true consumes the key. Otherwise, when activity_keypress exists, Back on
	 * API 18 and up is posted to the handler and reported as consumed at once. Any other key is
	 * dispatched directly, and anything not consumed falls to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
	/**
	 * A result of null or true consumes the key. A false result on Back finishes the activity. A
	 * false result on any other key returns false, so the system handles that key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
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
	/**
	 * Works like onKeyDown but has no deferred path. A null or true result from activity_keyup
	 * consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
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
		// _activity is null when the pause comes before afterFirstLayout ran, so no pause event is
		// raised for an instance that never raised create.
		if (_activity == null)
			return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		// Clearing mostCurrent makes a pending WaitForLayout or ResumeMessage for this instance do
		// nothing.
		mostCurrent = null;
		// Only an instance that is not finishing is remembered, so the next onCreate can close it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
	/**
	 * On the first start activityBA is still null, and afterFirstLayout raises the resume event.
	 * Later resumes post a ResumeMessage instead.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}
	/**
	 * Raises activity_resume only if the instance it was built for is still mostCurrent when the
	 * message runs. A pause or a newer instance in between cancels it.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (setting) Resume **");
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
	/**
	 * Only the first permission and its grant state are forwarded. An empty array sends an empty
	 * string and false. When permissions is non-empty, grantResults is expected to have at least
	 * one entry.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		Object[] o;
		if (permissions.length > 0)
			o = new Object[] {permissions[0], grantResults[0] == PackageManager.PERMISSION_GRANTED};
		else
			o = new Object[] {"", false};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
/**
 * Calls the static initializeProcessGlobals of the class named "<package>.main" by reflection. Any
 * failure, such as a missing class or method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * The running y offset, in pixels, for the next control placed in the scroll panel. _add_view
 * advances it.
 */
public static int _top = 0;
/**
 * Stays false while activity_create sets the controls' values, so any change events raised during
 * setup do not reach the database through _save.
 */
public static boolean _ready = false;
/**
 * Maps each texture spinner index to the srl_texture value of the row at that position, in
 * ascending srl_texture order.
 */
public static int[] _textures = null;
public ScrollViewWrapper _scv = null;
public LabelWrapper _lbl_sample = null;
public SpinnerWrapper _sp_font = null;
public SpinnerWrapper _sp_texture = null;
public SeekBarWrapper _sb_size = null;
public SeekBarWrapper _sb_r = null;
public SeekBarWrapper _sb_g = null;
public SeekBarWrapper _sb_b = null;
public SeekBarWrapper _sb_space = null;
public CheckBoxWrapper _chk_light = null;
public CheckBoxWrapper _chk_rotate = null;
public Common __c = null;
public main _main = null;
public content _content = null;
public favorite _favorite = null;
public fehrest _fehrest = null;
public search _search = null;
public info _info = null;
public reference _reference = null;
public splash _splash = null;
/**
 * Builds the form top to bottom by calling _add_view and _add_caption, which stack views downward
 * starting 8 dip from the top. Each control starts from the current value held in main. The panel
 * height is set at the end, once _top is known.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _c = null;
int _idx = 0;
int _lastrow = 0;
_ready = Common.False;
_top = Common.DipToCurrent((int) (8));
mostCurrent._activity.setColor(Colors.White);
// The scroll view is given the activity's height, and it is added full-size at 0,0.
mostCurrent._scv.Initialize2(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"scv");
mostCurrent._activity.AddView(mostCurrent._scv.getObject(),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._lbl_sample.Initialize(mostCurrent.activityBA,"lbl_sample");
mostCurrent._lbl_sample.setText("\u0646\u0645\u0648\u0646\u0647 \u0645\u062a\u0646: \u06af\u0644 \u0647\u0627 \u0648 \u06af\u06cc\u0627\u0647\u0627\u0646 \u0628\u0631\u0627\u06cc \u0631\u0634\u062f \u0628\u0647 \u0646\u0648\u0631\u060c \u0622\u0628 \u0648 \u062e\u0627\u06a9 \u0645\u0646\u0627\u0633\u0628 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u0646\u062f.");
mostCurrent._lbl_sample.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
_add_view(mostCurrent._lbl_sample.getObject(),Common.DipToCurrent((int) (96)));
_add_caption("\u0642\u0644\u0645 \u0645\u062a\u0646");
mostCurrent._sp_font.Initialize(mostCurrent.activityBA,"sp_font");
_c = new SQL.CursorWrapper();
_c.setObject(mostCurrent._main._sql.ExecQuery("SELECT Font_Show FROM Fonts"));
_idx = 0;
// The first row whose Font_Show equals main._select_font1 is preselected. If no row matches, index
// 0 is selected, and an empty Fonts table leaves the spinner empty.
_lastrow = (int) (_c.getRowCount()-1);
for (int _row = 0; _row <= _lastrow; _row++) {
_c.setPosition(_row);
mostCurrent._sp_font.Add(_c.GetString("Font_Show"));
if ((_c.GetString("Font_Show")).equals(mostCurrent._main._select_font1)) { 
_idx = _row;};
}
_c.Close();
mostCurrent._sp_font.setSelectedIndex(_idx);
_add_view(mostCurrent._sp_font.getObject(),Common.DipToCurrent((int) (48)));
_add_caption("\u0627\u0646\u062f\u0627\u0632\u0647 \u0645\u062a\u0646");
mostCurrent._sb_size.Initialize(mostCurrent.activityBA,"sb_size");
mostCurrent._sb_size.setMax((int) (28));
// The bar covers sizes 12 to 40 in steps of 1, stored as size minus 12. For example, size 18
// becomes bar value 6, and _save adds the 12 back.
mostCurrent._sb_size.setValue((int) (mostCurrent._main._select_size1-12));
_add_view(mostCurrent._sb_size.getObject(),Common.DipToCurrent((int) (48)));
_add_caption("\u0631\u0646\u06af \u0645\u062a\u0646 (\u0642\u0631\u0645\u0632\u060c \u0633\u0628\u0632\u060c \u0622\u0628\u06cc)");
mostCurrent._sb_r.Initialize(mostCurrent.activityBA,"sb_r");
mostCurrent._sb_r.setMax((int) (255));
mostCurrent._sb_r.setValue((int) (mostCurrent._main._color_r1));
_add_view(mostCurrent._sb_r.getObject(),Common.DipToCurrent((int) (40)));
mostCurrent._sb_g.Initialize(mostCurrent.activityBA,"sb_g");
mostCurrent._sb_g.setMax((int) (255));
mostCurrent._sb_g.setValue((int) (mostCurrent._main._color_g1));
_add_view(mostCurrent._sb_g.getObject(),Common.DipToCurrent((int) (40)));
mostCurrent._sb_b.Initialize(mostCurrent.activityBA,"sb_b");
mostCurrent._sb_b.setMax((int) (255));
mostCurrent._sb_b.setValue((int) (mostCurrent._main._color_b1));
_add_view(mostCurrent._sb_b.getObject(),Common.DipToCurrent((int) (40)));
_add_caption("\u0632\u0645\u06cc\u0646\u0647 \u0635\u0641\u062d\u0647");
mostCurrent._sp_texture.Initialize(mostCurrent.activityBA,"sp_texture");
// The cursor wrapper is reused for the second query after Close. The array is sized from the row
// count before the loop fills it.
_c.setObject(mostCurrent._main._sql.ExecQuery("SELECT srl_texture, pic_name FROM texture ORDER BY srl_texture"));
_textures = new int[_c.getRowCount()];
_idx = 0;
_lastrow = (int) (_c.getRowCount()-1);
for (int _row = 0; _row <= _lastrow; _row++) {
_c.setPosition(_row);
_textures[_row] = _c.GetInt("srl_texture");
// Each item's label is the caption text followed by the 1-based row number, so items are labelled
// by position and not by srl_texture.
mostCurrent._sp_texture.Add("\u0632\u0645\u06cc\u0646\u0647 "+BA.NumberToString(_row+1));
if (_textures[_row]==mostCurrent._main._srl_texture) { 
_idx = _row;};
}
_c.Close();
mostCurrent._sp_texture.setSelectedIndex(_idx);
_add_view(mostCurrent._sp_texture.getObject(),Common.DipToCurrent((int) (48)));
_add_caption("\u0641\u0627\u0635\u0644\u0647 \u062e\u0637\u0648\u0637");
mostCurrent._sb_space.Initialize(mostCurrent.activityBA,"sb_space");
mostCurrent._sb_space.setMax((int) (20));
// Spacing runs from 0.5 to 2.5 in steps of 0.1 on a bar of 0 to 20. For example, 1.2 gives
// round((1.2-0.5)*10) = 7.
mostCurrent._sb_space.setValue((int) (Common.Round((mostCurrent._main._space_line-0.5)*10)));
_add_view(mostCurrent._sb_space.getObject(),Common.DipToCurrent((int) (48)));
mostCurrent._chk_light.Initialize(mostCurrent.activityBA,"chk_light");
mostCurrent._chk_light.setText("\u0635\u0641\u062d\u0647 \u0631\u0648\u0634\u0646 \u0647\u0646\u06af\u0627\u0645 \u0645\u0637\u0627\u0644\u0639\u0647");
mostCurrent._chk_light.setTextColor(Colors.Black);
mostCurrent._chk_light.setTextSize((float) (17));
mostCurrent._chk_light.setTypeface(Common.Typeface.LoadFromAssets("zar.ttf"));
mostCurrent._chk_light.setChecked(mostCurrent._main._chb_light);
_add_view(mostCurrent._chk_light.getObject(),Common.DipToCurrent((int) (48)));
mostCurrent._chk_rotate.Initialize(mostCurrent.activityBA,"chk_rotate");
mostCurrent._chk_rotate.setText("\u062d\u0627\u0644\u062a \u0634\u0628");
mostCurrent._chk_rotate.setTextColor(Colors.Black);
mostCurrent._chk_rotate.setTextSize((float) (17));
mostCurrent._chk_rotate.setTypeface(Common.Typeface.LoadFromAssets("zar.ttf"));
mostCurrent._chk_rotate.setChecked(mostCurrent._main._chb_rotate);
_add_view(mostCurrent._chk_rotate.getObject(),Common.DipToCurrent((int) (48)));
// The panel is made tall enough for every added view plus an 8 dip bottom margin, so the scroll
// view can reach the last checkbox.
mostCurrent._scv.getPanel().setHeight((int) (_top+Common.DipToCurrent((int) (8))));
_show_sample();
_ready = Common.True;
return "";
}
/**
 * Back reopens the screen named in main._page_target. When that target is "content", the saved
 * page number is passed on first. Returning true stops runDirectly from finishing the activity a
 * second time, and any other key returns false, so the default handling runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if ((mostCurrent._main._page_target).equals("content")) { 
mostCurrent._content._p_no = mostCurrent._main._page_num;};
Common.StartActivity(mostCurrent.activityBA,mostCurrent._main._page_target);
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
/**
 * Adds a right-aligned, 32 dip tall black caption in the zar.ttf asset font above the next
 * control.
 */
public static String  _add_caption(String _txt) throws Exception{
LabelWrapper _lbl = null;
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(_txt);
_lbl.setTextColor(Colors.Black);
_lbl.setTextSize((float) (17));
_lbl.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
_lbl.setTypeface(Common.Typeface.LoadFromAssets("zar.ttf"));
_add_view(_lbl.getObject(),Common.DipToCurrent((int) (32)));
return "";
}
/**
 * Places a view at 5% of the activity width, 90% wide, at the current _top, then moves _top down
 * by its height plus 4 dip. For example, starting at 8 dip, the 96 dip sample label moves _top to
 * 108 dip.
 */
public static String  _add_view(View _v,int _height) throws Exception{
mostCurrent._scv.getPanel().AddView(_v,(int) (mostCurrent._activity.getWidth()*0.05),_top,(int) (mostCurrent._activity.getWidth()*0.9),_height);
_top = (int) (_top+_height+Common.DipToCurrent((int) (4)));
return "";
}
/**
 * Every checkbox, seek bar and spinner change runs the same _save, so each change is written at
 * once.
 */
public static String  _chk_light_checkedchange(boolean _checked) throws Exception{
_save();
return "";
}
public static String  _chk_rotate_checkedchange(boolean _checked) throws Exception{
_save();
return "";
}
/**
 * Runs before activity_create on each creation. It resets the layout state and allocates new,
 * uninitialized wrappers, so a new instance never reuses the previous instance's views.
 */
public static String  _globals() throws Exception{
_top = (int) (0);
_ready = Common.False;
_textures = new int[(int) (0)];
mostCurrent._scv = new ScrollViewWrapper();
mostCurrent._lbl_sample = new LabelWrapper();
mostCurrent._sp_font = new SpinnerWrapper();
mostCurrent._sp_texture = new SpinnerWrapper();
mostCurrent._sb_size = new SeekBarWrapper();
mostCurrent._sb_r = new SeekBarWrapper();
mostCurrent._sb_g = new SeekBarWrapper();
mostCurrent._sb_b = new SeekBarWrapper();
mostCurrent._sb_space = new SeekBarWrapper();
mostCurrent._chk_light = new CheckBoxWrapper();
mostCurrent._chk_rotate = new CheckBoxWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads every control, reverses the mappings used in activity_create, updates the row
 * srl_setting=2 through bound parameters, and copies the same values into main. It does nothing
 * until _ready is true.
 */
public static String  _save() throws Exception{
String _font = "";
int _size = 0;
double _space = 0;
int _texture = 0;
int _light = 0;
int _rotate = 0;
if (_ready==Common.False) { 
return "";};
_font = mostCurrent._sp_font.getSelectedItem();
_size = (int) (mostCurrent._sb_size.getValue()+12);
// Bar value 7 gives 7/10.0+0.5 = 1.2. Double division is kept so the fraction is not truncated.
_space = mostCurrent._sb_space.getValue()/(double)10+0.5;
// Converts the spinner position into the stored srl_texture through _textures.
_texture = _textures[mostCurrent._sp_texture.getSelectedIndex()];
if (mostCurrent._chk_light.getChecked()) { 
_light = (int) (1);};
if (mostCurrent._chk_rotate.getChecked()) { 
_rotate = (int) (1);};
// The checkboxes are stored as 1 or 0, and the nine parameters follow the order of the columns in
// the statement.
mostCurrent._main._sql.ExecNonQuery2("UPDATE setting SET n_font1=?, size_font1=?, color_r1=?, color_g1=?, color_b1=?, srl_texture=?, space_line=?, is_light=?, is_rotate=? WHERE srl_setting=2",Common.ArrayToList(new Object[]{_font,_size,mostCurrent._sb_r.getValue(),mostCurrent._sb_g.getValue(),mostCurrent._sb_b.getValue(),_texture,_space,_light,_rotate}));
mostCurrent._main._select_font1 = _font;
// Looks up Font_En for the chosen Font_Show. _show_sample uses that value as the asset file name
// of the typeface.
mostCurrent._main._s_f1 = mostCurrent._main._sql.ExecQuerySingleResult2("select Font_En from Fonts where Font_Show=?",new String[]{_font});
mostCurrent._main._select_size1 = _size;
mostCurrent._main._color_r1 = mostCurrent._sb_r.getValue();
mostCurrent._main._color_g1 = mostCurrent._sb_g.getValue();
mostCurrent._main._color_b1 = mostCurrent._sb_b.getValue();
mostCurrent._main._srl_texture = _texture;
mostCurrent._main._space_line = _space;
mostCurrent._main._chb_light = mostCurrent._chk_light.getChecked();
mostCurrent._main._chb_rotate = mostCurrent._chk_rotate.getChecked();
_show_sample();
return "";
}
public static String  _sb_b_valuechanged(int _value,boolean _userchanged) throws Exception{
_save();
return "";
}
public static String  _sb_g_valuechanged(int _value,boolean _userchanged) throws Exception{
_save();
return "";
}
public static String  _sb_r_valuechanged(int _value,boolean _userchanged) throws Exception{
_save();
return "";
}
public static String  _sb_size_valuechanged(int _value,boolean _userchanged) throws Exception{
_save();
return "";
}
public static String  _sb_space_valuechanged(int _value,boolean _userchanged) throws Exception{
_save();
return "";
}
/**
 * Redraws the sample label from main's fields, not from the controls, so it shows what _save last
 * stored.
 */
public static String  _show_sample() throws Exception{
mostCurrent._lbl_sample.setTypeface(Common.Typeface.LoadFromAssets(mostCurrent._main._s_f1));
mostCurrent._lbl_sample.setTextSize((float) (mostCurrent._main._select_size1));
// When the rotate flag is set, the label shows white text on black and ignores the chosen RGB.
// Otherwise it shows the chosen color on a fixed light background.
if (mostCurrent._main._chb_rotate==Common.True) { 
mostCurrent._lbl_sample.setColor(Colors.Black);
mostCurrent._lbl_sample.setTextColor(Colors.White);
 }else {
mostCurrent._lbl_sample.setColor(Colors.RGB((int) (245),(int) (245),(int) (235)));
mostCurrent._lbl_sample.setTextColor(Colors.RGB(mostCurrent._main._color_r1,mostCurrent._main._color_g1,mostCurrent._main._color_b1));
 };
return "";
}
public static String  _sp_font_itemclick(int _position,Object _value) throws Exception{
_save();
return "";
}
public static String  _sp_texture_itemclick(int _position,Object _value) throws Exception{
_save();
return "";
}
}

/*
 * Runs the app's launcher screen on the B4A runtime. The Java lifecycle methods at the top pass
 * Android callbacks into the BA event system, and the static underscore methods below are the
 * event subs that BA reaches by name. onCreate builds one process-wide BA and an empty BALayout,
 * WaitForLayout polls until that layout has a size, and afterFirstLayout then runs the process and
 * activity globals and raises activity_create and activity_resume. _activity_create copies the
 * bundled database, loads display settings into public static fields, and builds a menu of
 * tag-numbered buttons that _btn_fehrest_click dispatches.
 */
package com.galnetec.gol;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import co.ronash.pushe.wrapper.PusheWrapper;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The resumed instance, set in onCreate and onResume and cleared in onPause; the static event
	 * subs reach views and activityBA through it, so they assume an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the layout has been measured;
	 * while true, further polling runs return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised, and passed to it as
	 * the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the process globals of all nine modules run once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate of the process and shared by every later instance; each
	 * lifecycle callback below depends on it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next non-first onCreate
     * finishes it so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached lookup of whether the activity_keypress sub exists; null means it has not been looked
     * up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // On the first creation in the process, builds processBA, loads its hook subs and records
        // the screen density scale used by BALayout.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galnetec.gol", "com.galnetec.gol.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// On later creations, a lingering older instance kept in previousOne is finished
			// unless it is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // requestFeature has to come before setContentView, because Android rejects window
        // features once content is set.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
        mostCurrent = this;
        // Clears the shared activity BA until afterFirstLayout builds a new one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout polls again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout polling is only posted here when startFromActivity returns true; the same
        // runnable is also handed to the starter helper.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a non-zero width, then fixes the measured width
	 * and height into its layout params so later views are placed against a fixed size.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // If the activity paused before it was laid out, mostCurrent is null and polling
            // stops.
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
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; then this one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galnetec.gol", "com.galnetec.gol.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galnetec.gol.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before activity globals and activity_create, because
        // _activity_create calls _sql.Initialize and _pushnew.initialize on objects that
        // _process_globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after the event, so every later creation in this process passes false.
        isFirst = false;
		// Checked again after user code has run in activity_create; if this instance is no longer
		// current, no resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and up, so the menu is rebuilt
        // with any items added during activity_create.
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
		// The list is created lazily on the first item.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, so a press has a sub to reach.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Without items, returning false keeps the menu from being shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // On API 11 and up, items flagged addToBar are placed in the action bar when
                    // room allows; setShowAsAction is reached through reflection.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item gets its own listener carrying the event name lowercased with BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
       
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick; any other item goes to the default
    // handling.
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
    // Always returns true so the menu is shown after the hook has had a chance to change it.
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
       // The focus event is raised only if the matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's "<eventName>_click" event with the item title as sender, and always
	 * reports the click as handled.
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
    /**
     * Returns the class that other modules pass to StartActivity to open this screen.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // With an activity_keypress sub, the back key on API 18 and up is consumed at once and
            // the sub runs on a later handler pass; other keys run the sub right away.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                // When the sub returns false, the key falls through to the default handling below.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress and decides whether the key is consumed. A null or true result
     * consumes it. A false result for the back key finishes the activity here; any other key
     * returns false. Trace: for the back key _activity_keypress returns true, so it is consumed;
     * for a volume key it returns false, so super.onKeyDown handles it.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
        // Same pattern as onKeyDown without the delayed path: a hook, then an activity_keyup sub
        // whose null or true result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls see the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // Null when the activity pauses before afterFirstLayout has run; then no pause event is
        // raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the UserClosed flag of activity_pause.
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
		// Clears the reference so a destroyed instance is not finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // The resume event is posted instead of raised directly, and ResumeMessage checks that
        // this instance is still current when it runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs, so a resume for a replaced or paused instance is dropped.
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
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // BA dispatches the result to its own listeners before the hook sees the request and
         // result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	 private static void initializeGlobals() {
		 // Raises the "globals" event, which reaches _globals and recreates the per-activity view
		 // objects.
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	 }
     @Override
     public void onRequestPermissionsResult(int requestCode,
         String permissions[], int[] grantResults) {
         Object[] res;
         // Only the first permission is reported. An empty array yields ("", false).
         if (permissions.length > 0) {
             res = new Object[2];
             res[0] = permissions[0];
             res[1] = grantResults[0] == PackageManager.PERMISSION_GRANTED;
         } else {
             res = new Object[] {"", false};
         }
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true,
             res);
            
     }
     



/**
 * Process globals: reset once per process by _process_globals and filled by _activity_create from
 * the setting row with srl_setting=2; the fields are public statics.
 */
public static SQL _sql = null;
/**
 * The six color fields hold the color_r1 to color_b2 columns of that setting row.
 */
public static int _color_r1 = 0;
public static int _color_g1 = 0;
public static int _color_b1 = 0;
public static int _color_r2 = 0;
public static int _color_g2 = 0;
public static int _color_b2 = 0;
public static int _select_size1 = 0;
public static int _select_size2 = 0;
public static int _srl_texture = 0;
public static String _select_font1 = "";
public static String _select_font2 = "";
/**
 * Font_En values looked up in the Fonts table by the names held in _select_font1 and
 * _select_font2.
 */
public static String _s_f1 = "";
public static String _s_f2 = "";
public static double _space_line = 0;
public static boolean _chb_light = false;
public static boolean _chb_rotate = false;
/**
 * Number and caller fields set just before starting another activity; the target fields are set to
 * "main" to name this screen as the caller.
 */
public static int _page_num = 0;
public static int _content_p_n1 = 0;
public static int _content_p_n2 = 0;
public static int _favor_p_n1 = 0;
public static int _search_p_n1 = 0;
public static String _page_target = "";
public static String _content_target1 = "";
public static String _content_target2 = "";
public static String _favor_target1 = "";
public static String _search_target1 = "";
public static String _txt_search = "";
public static String _packagename = "";
public static boolean _close_content = false;
/**
 * Selects the back-key behaviour in _activity_keypress: 1 and 2 show dialogs, any other value does
 * nothing but still consumes the key; _activity_create sets it to 2.
 */
public static int _mode = 0;
public static String _name_barname = "";
public static PusheWrapper _pushnew = null;
public static int _splash_state = 0;
public static int _menu_mode = 0;
public static String _push_str_0 = "";
public static String _push_str_00 = "";
public static String _push_str_000 = "";
public static String _push_str_0000 = "";
public static String _push_str_00000 = "";
public static String _push_str_1 = "";
/**
 * Parallel arrays: index i of _packagenames and _descriptions describe the same entry.
 */
public static String[] _packagenames = null;
public static String[] _descriptions = null;
/**
 * Per-activity objects, recreated by _globals on each activity creation.
 */
public Common __c = null;
public TypefaceWrapper _typ_f = null;
public ImageViewWrapper _img_logo = null;
public LabelWrapper _lbl_title = null;
public AnimationPlusWrapper _animation = null;
public XmlLayoutBuilder _blb = null;
public PanelWrapper _panel1 = null;
public NotificationWrapper _notification = null;
public content _content = null;
public favorite _favorite = null;
public fehrest _fehrest = null;
public search _search = null;
public setting _setting = null;
public info _info = null;
public reference _reference = null;
public splash _splash = null;
/**
 * Returns true if any of the nine modules has a current instance, by OR-ing their mostCurrent
 * checks.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (content.mostCurrent != null);
vis = vis | (favorite.mostCurrent != null);
vis = vis | (fehrest.mostCurrent != null);
vis = vis | (search.mostCurrent != null);
vis = vis | (setting.mostCurrent != null);
vis = vis | (info.mostCurrent != null);
vis = vis | (reference.mostCurrent != null);
vis = vis | (splash.mostCurrent != null);
return vis;}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Only the first creation in the process resets the splash state and starts the splash activity on
// top of this one.
if (_firsttime) { 
_splash_state = 0;
Common.StartActivity(mostCurrent.activityBA,splash.getObject());
};
_mode = 2;
_menu_mode = 2;
// Both arrays are set on every creation because _globals has just emptied them; each holds 22
// entries.
_packagenames = new String[]{"com.galnetec.kudak","com.galnetec.shakhs","com.galnetec.torshi","com.galnetec.lake","com.galnetec.pizza","com.galnetec.kuku","com.galnetec.khane","com.galnetec.advie","com.galnetec.migraine","com.galnetec.polo","com.galnetec.baft","com.galnetec.bikhab","com.galnetec.baby","com.galnetec.mask","com.galnetec.moo","com.galnetec.ensan","com.galnetec.mak","com.galnetec.salad","com.galnetec.lagh","com.galnetec.seafood","com.galnetec.mask","com.galnetec.trravan"};
_descriptions = new String[]{"مجموعه داستانهای کودکانه","شخصیت شناسی-اطرافیانتو بشناس","طرز تهیه 80 نوع ترشی","پاک کردن فوری انواع لکه","دستور تهیه 70 نوع پیتزا","طرز تهیه انواع کوکو","مجموعه کامل نکات خانه داری","ادویه درمانی","میگرن و سردرد-پیشگیری و درمان","طرز تهیه انواع پلو","آموزش بافتنی","درمان قطعی بی خوابی","مراقبت های ویژه از کودک","مرجع کامل ماسک صورت","درمان قطعی شوره و ریزش موی سر","مجموعه داستانهای مثبت","طرز تهیه انواع غذا با ماکارانی و پاستا","انواع سالادهای ایرانی و خارجی","لاغری آسان و سریع","طرز تهیه 70 غذای دریایی","مرجع کامل ماسک صورت","روانشناسی و مشاوره خانواده"};
_name_barname = "پرورش گل و گیاه";
// _pushnew is the PusheWrapper created by _process_globals.
_pushnew.initialize(processBA);
_txt_search = "";
_close_content = false;
if (_firsttime) { 
// The database ships in the assets and is copied to internal storage once.
if (!File.Exists(File.getDirInternal(),"book1.db")) { 
File.Copy(File.getDirAssets(),"book1.db",File.getDirInternal(),"book1.db");
};
// _sql is a process-wide static. It is opened only on the first create of a process and reused
// by later instances.
_sql.Initialize(File.getDirInternal(),"book1.db",true);
};
// _get_packagename also stores the name in _packagename, so this assignment writes the same value.
_packagename = _get_packagename();
mostCurrent._activity.setColor(Colors.White);
// Reads the setting rows with srl_setting=2; with several rows the last one wins, and with none
// the fields keep their earlier values.
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
_cursor.setObject(_sql.ExecQuery("SELECT * FROM setting where srl_setting=2 "));
int _lastrow = _cursor.getRowCount() - 1;
for (int _row = 0; _row <= _lastrow; _row++) {
_cursor.setPosition(_row);
_select_font1 = _cursor.GetString("n_font1");
_select_size1 = _cursor.GetInt("size_font1");
_color_r1 = _cursor.GetInt("color_r1");
_color_g1 = _cursor.GetInt("color_g1");
_color_b1 = _cursor.GetInt("color_b1");
_select_font2 = _cursor.GetString("n_font2");
_select_size2 = _cursor.GetInt("size_font2");
_color_r2 = _cursor.GetInt("color_r2");
_color_g2 = _cursor.GetInt("color_g2");
_color_b2 = _cursor.GetInt("color_b2");
_srl_texture = _cursor.GetInt("srl_texture");
_space_line = _cursor.GetDouble("space_line");
// The flag is read as a double and compared with 1.0, so any other value, including 0, gives
// false.
if (_cursor.GetDouble("is_light").doubleValue() == 1.0) { 
_chb_light = true;
}else {
_chb_light = false;
};
if (_cursor.GetDouble("is_rotate").doubleValue() == 1.0) { 
_chb_rotate = true;
}else {
_chb_rotate = false;
};
}
_cursor.Close();
// The displayed font names are bound as query parameters to look up their Font_En values.
_s_f1 = _sql.ExecQuerySingleResult2("select Font_En from Fonts where Font_Show=?",new String[]{_select_font1});
_s_f2 = _sql.ExecQuerySingleResult2("select Font_En from Fonts where Font_Show=?",new String[]{_select_font2});
// Extracts the texture images stored in the database to internal storage.
_cursor.setObject(_sql.ExecQuery("SELECT * FROM texture"));
_lastrow = _cursor.getRowCount() - 1;
for (int _row = 0; _row <= _lastrow; _row++) {
_cursor.setPosition(_row);
// Only missing files are written, so each texture is extracted once and an existing file with the
// same name is kept.
if (Common.Not(File.Exists(File.getDirInternal(),_cursor.GetString("pic_name")))) { 
byte[] _pic = _cursor.GetBlob("pic");
File.OutputStreamWrapper _out = File.OpenOutput(File.getDirInternal(),_cursor.GetString("pic_name"),false);
_out.WriteBytes(_pic,0,_pic.length);
_out.Close();
};
}
_cursor.Close();
// The selected texture's file name is looked up by _srl_texture, converted to a string for the
// query parameter.
String _pic_name = _sql.ExecQuerySingleResult2("select pic_name from texture where srl_texture=?",new String[]{BA.NumberToString(_srl_texture)});
CanvasWrapper.BitmapWrapper _bmwbackground = new CanvasWrapper.BitmapWrapper();
_bmwbackground.Initialize(File.getDirInternal(),_pic_name);
mostCurrent._activity.SetBackgroundImage(_bmwbackground.getObject());
PanelWrapper _pnl_top = new PanelWrapper();
_pnl_top.Initialize(mostCurrent.activityBA,"pnl_top");
// Sizes here are fractions of the activity size. On a 1080 by 1920 activity the top strip is 1080
// by 19 pixels, since 1% of 1920 is 19.2 and the int cast truncates.
mostCurrent._activity.AddView(_pnl_top.getObject(),0,0,mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.01));
_pnl_top.setColor(Colors.RGB(18,185,204));
mostCurrent._activity.setColor(Colors.White);
mostCurrent._typ_f.setObject(TypefaceWrapper.LoadFromAssets("byekan.ttf"));
mostCurrent._img_logo.Initialize(mostCurrent.activityBA,"img_logo");
mostCurrent._img_logo.setGravity(Gravity.FILL);
mostCurrent._img_logo.setBitmap(Common.LoadBitmap(File.getDirAssets(),"galnetec1.png").getObject());
// The logo's height is 9% of the activity height and its width three times that, placed at 55% of
// the width and 2% of the height. On 1080 by 1920 it is 518 by 172 at x 594, y 38.
mostCurrent._activity.AddView(mostCurrent._img_logo.getObject(),(int) (mostCurrent._activity.getWidth()*0.55),(int) (mostCurrent._activity.getHeight()*0.02),(int) (mostCurrent._activity.getHeight()*0.09*3.0),(int) (mostCurrent._activity.getHeight()*0.09));
PanelWrapper _pnl_line1 = new PanelWrapper();
_pnl_line1.Initialize(mostCurrent.activityBA,"pnl_line1");
_pnl_line1.setColor(Colors.LightGray);
// Three separator lines sit at 25%, 40% and 55% of the height, each 0.2% of the height tall; on a
// 1920-pixel height that is 3 pixels.
mostCurrent._activity.AddView(_pnl_line1.getObject(),0,(int) (mostCurrent._activity.getHeight()*0.25),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.002));
PanelWrapper _pnl_line2 = new PanelWrapper();
_pnl_line2.Initialize(mostCurrent.activityBA,"pnl_line2");
_pnl_line2.setColor(Colors.LightGray);
mostCurrent._activity.AddView(_pnl_line2.getObject(),0,(int) (mostCurrent._activity.getHeight()*0.4),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.002));
PanelWrapper _pnl_line3 = new PanelWrapper();
_pnl_line3.Initialize(mostCurrent.activityBA,"pnl_line3");
_pnl_line3.setColor(Colors.LightGray);
mostCurrent._activity.AddView(_pnl_line3.getObject(),0,(int) (mostCurrent._activity.getHeight()*0.55),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.002));
ButtonWrapper _btn_setting = new ButtonWrapper();
ButtonWrapper _btn_fehrest = new ButtonWrapper();
ButtonWrapper _btn_favor = new ButtonWrapper();
ButtonWrapper _btn_emtiaz = new ButtonWrapper();
ButtonWrapper _btn_edame = new ButtonWrapper();
ButtonWrapper _btn_info = new ButtonWrapper();
ButtonWrapper _btn_other = new ButtonWrapper();
ButtonWrapper _btn_source = new ButtonWrapper();
ButtonWrapper _btn_moarefi = new ButtonWrapper();
// All buttons share one click handler and are told apart by their tag.
_btn_fehrest.Initialize(mostCurrent.activityBA,"btn_fehrest");
// Tags 1 to 9 become switch indexes 0 to 8 in _btn_fehrest_click.
_btn_fehrest.setTag(1);
_btn_favor.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_favor.setTag(2);
_btn_edame.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_edame.setTag(3);
_btn_setting.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_setting.setTag(4);
_btn_emtiaz.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_emtiaz.setTag(5);
_btn_info.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_info.setTag(6);
_btn_other.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_other.setTag(7);
_btn_source.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_source.setTag(8);
_btn_moarefi.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_moarefi.setTag(9);
_btn_fehrest.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"fehrest.png").getObject());
_btn_favor.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"main_favor.png").getObject());
_btn_edame.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"edame.png").getObject());
_btn_setting.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"main_setting.png").getObject());
_btn_emtiaz.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"emtiaz.png").getObject());
_btn_info.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"info.png").getObject());
_btn_other.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"other.png").getObject());
_btn_source.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"source.png").getObject());
_btn_moarefi.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"moarefi.png").getObject());
// Two rows of square buttons whose side is 20% of the width, at x 10%, 40% and 70% of the width;
// rows start at 26% and 41% of the height. On 1080 by 1920 the squares are 216 pixels, with tops
// at 499 and 787.
mostCurrent._activity.AddView(_btn_favor.getObject(),(int) (mostCurrent._activity.getWidth()*0.1),(int) (mostCurrent._activity.getHeight()*0.26),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView(_btn_edame.getObject(),(int) (mostCurrent._activity.getWidth()*0.4),(int) (mostCurrent._activity.getHeight()*0.26),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView(_btn_fehrest.getObject(),(int) (mostCurrent._activity.getWidth()*0.7),(int) (mostCurrent._activity.getHeight()*0.26),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView(_btn_setting.getObject(),(int) (mostCurrent._activity.getWidth()*0.4),(int) (mostCurrent._activity.getHeight()*0.41),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView(_btn_emtiaz.getObject(),(int) (mostCurrent._activity.getWidth()*0.7),(int) (mostCurrent._activity.getHeight()*0.41),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView(_btn_moarefi.getObject(),(int) (mostCurrent._activity.getWidth()*0.1),(int) (mostCurrent._activity.getHeight()*0.41),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
// The bottom row uses buttons a third of the width wide and half that tall, with their bottom edge
// on the 90% line where the footer starts. On 1080 by 1920: width 356, height 178, top 1549.
mostCurrent._activity.AddView(_btn_source.getObject(),0,(int) (mostCurrent._activity.getHeight()*0.9-mostCurrent._activity.getWidth()*0.33/2.0),(int) (mostCurrent._activity.getWidth()*0.33),(int) (mostCurrent._activity.getWidth()*0.33/2.0));
// The second and third buttons grow slightly and shift right. On a 1080 width the second is at x
// 356 with width 361, and the third is at x 717 with width 367.
mostCurrent._activity.AddView(_btn_info.getObject(),(int) (mostCurrent._activity.getWidth()*0.33),(int) (mostCurrent._activity.getHeight()*0.9-mostCurrent._activity.getWidth()*0.33/2.0),(int) (mostCurrent._activity.getWidth()*0.33+mostCurrent._activity.getWidth()*0.005),(int) (mostCurrent._activity.getWidth()*0.33/2.0));
mostCurrent._activity.AddView(_btn_other.getObject(),(int) (mostCurrent._activity.getWidth()*0.33*2.0+mostCurrent._activity.getWidth()*0.004),(int) (mostCurrent._activity.getHeight()*0.9-mostCurrent._activity.getWidth()*0.33/2.0),(int) (mostCurrent._activity.getWidth()*0.33+mostCurrent._activity.getWidth()*0.01),(int) (mostCurrent._activity.getWidth()*0.33/2.0));
PanelWrapper _pnl_footer = new PanelWrapper();
_pnl_footer.Initialize(mostCurrent.activityBA,"pnl_footer");
_pnl_footer.setColor(Colors.RGB(18,185,204));
// The footer covers the bottom 10% of the activity, from the 90% line down.
mostCurrent._activity.AddView(_pnl_footer.getObject(),0,(int) (mostCurrent._activity.getHeight()*0.9),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.1));
LabelWrapper _lbl_sazeh = new LabelWrapper();
_lbl_sazeh.Initialize(mostCurrent.activityBA,"lbl_sazeh");
_lbl_sazeh.setTextColor(Colors.White);
_lbl_sazeh.setGravity(Gravity.CENTER);
_lbl_sazeh.setTextSize((float) (15));
_lbl_sazeh.setTypeface(mostCurrent._typ_f.getObject());
_lbl_sazeh.setText("گروه نرم افزاری نمونه - پرورش گل و گیاه");
// The label is inset by 10% on each side of the footer and covers 80% of its width and height.
_pnl_footer.AddView(_lbl_sazeh.getObject(),(int) (_pnl_footer.getWidth()*0.1),(int) (_pnl_footer.getHeight()*0.1),(int) (_pnl_footer.getWidth()*0.8),(int) (_pnl_footer.getHeight()*0.8));
// Adds the Adad banner at the bottom of the screen.
Reflection _r = new Reflection();
// The parameter type names are given so reflection finds the static method that takes an Activity
// and two Strings.
_r.RunStaticMethod("ir.adad.AdadB4APlugin","createAdView",new Object[]{_r.GetActivity(processBA),"bottom","center"},new String[]{"android.app.Activity","java.lang.String","java.lang.String"});
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only the back key is handled, and it is always consumed with true, even for an unhandled _mode;
// other keys return false so onKeyDown passes them on.
if (_keycode==KeyCodes.KEYCODE_BACK) {
switch (_mode) {
case 1: {
// In mode 1, a positive answer opens the rating page; any other answer finishes the activity and
// exits the process.
int _x = Common.Msgbox2("جهت حمایت از ما امتیاز ثبت می نمایید ؟","","بله","","خیر",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_x==DialogResponse.POSITIVE) { 
_sabt_nazar();
}else {
mostCurrent._activity.Finish();
Common.ExitApplication();
}
 break; }
case 2: {
Common.ToastMessageShow("دیگر برنامه های گروه نمونه را نیز از کافه بازار دانلود کنید",true);
// In mode 2, positive opens the rating page, negative opens the author's collection and exits, and
// any other result leaves the screen open.
int _x = Common.Msgbox2("جهت حمایت از ما امتیاز ثبت می نمایید؟","ثبت انتقاد و پیشنهاد","بله،ثبت امتیاز","","خیر،خروج",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_x==DialogResponse.POSITIVE) { 
_sabt_nazar();
}else {
if (_x==DialogResponse.NEGATIVE) { 
IntentWrapper _intent = new IntentWrapper();
PackageManagerWrapper _pm = new PackageManagerWrapper();
_intent.Initialize("android.intent.action.VIEW","bazaar://collection?slug=by_author&aid=galnetec2");
// The activities that can handle the URI are queried, and the intent is pinned to the component of
// the first one.
List _activities = _pm.QueryIntentActivities((Intent)(_intent.getObject()));
_intent.SetComponent(BA.ObjectToString(_activities.Get((int) (0))));
Common.StartActivity(mostCurrent.activityBA,_intent.getObject());
// Rnd(-1, n) gives -1 to n-1, and -1 is folded to 0. With 22 entries, index 0 comes from either -1
// or 0.
int _i = Common.Rnd((int) (-1),_packagenames.length);
if (_i==-1) { 
_i = (int) (0);};
// Id 1 is passed as both the badge number and the notification id, so a later call replaces this
// notification.
_show_notification(_packagenames[_i],"logo1",_descriptions[_i],"کاملا رایگان-برای دانلود از کافه بازار اینجا کلیک کنید",(int) (1));
mostCurrent._activity.Finish();
Common.ExitApplication();
}}
 break; }
default:
 break;
}
;
return true;
};
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btn_exit_click() throws Exception{
return "";
}
/**
 * Shared click handler for all the tagged buttons. It plays a 200 ms scale animation from 0 to 1
 * on the clicked button, waits 200 ms with _waitmillis so the animation is seen, then dispatches
 * on the button's tag.
 */
public static String  _btn_fehrest_click() throws Exception{
ButtonWrapper _btn = new ButtonWrapper();
_btn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._animation.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),_btn.getObject());
mostCurrent._animation.SetInterpolator(3);
mostCurrent._animation.setDuration((long) (200));
mostCurrent._animation.Start(_btn.getObject());
_waitmillis((long) (200));
// switchObjectToInt returns the position of the tag in the list that follows, so tag 1 gives case
// 0 and tag 9 gives case 8; no button carries tag 10.
switch (BA.switchObjectToInt(_btn.getTag(),1,2,3,4,5,6,7,8,9,10)) {
case 0: {
Common.StartActivity(mostCurrent.activityBA,fehrest.getObject());
 break; }
case 1: {
_favor_p_n1 = (int) (0);
_favor_target1 = "main";
Common.StartActivity(mostCurrent.activityBA,favorite.getObject());
 break; }
case 2: {
// The sign value is stored as text, parsed as a double and then cast, so "12.0" yields 12; a value
// of 0 shows a toast instead of opening content.
int _sign = (int)(Double.parseDouble(_sql.ExecQuerySingleResult("select sign from setting where srl_setting = 2")));
if (_sign==0) { 
Common.ToastMessageShow("نشانه گذاری نشده است",false);
}else {
_content_p_n1 = (int) (_sign);
_content_target1 = "main";
// The sign is written both to _content_p_n1 and to content._p_no before content is started.
content._p_no = _sign;
Common.StartActivity(mostCurrent.activityBA,content.getObject());
};
 break; }
case 3: {
_page_num = (int) (0);
_page_target = "main";
Common.StartActivity(mostCurrent.activityBA,setting.getObject());
 break; }
case 4: {
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.EDIT","bazaar://details?id="+_packagename);
Common.StartActivity(mostCurrent.activityBA,_intent.getObject());
// After the rating page is started, the file "nazar" is written with the text "true"; tag 9 opens
// the same page without writing it.
File.WriteString(File.getDirInternal(),"nazar",BA.ObjectToString(true));
 break; }
case 5: {
Common.StartActivity(mostCurrent.activityBA,info.getObject());
 break; }
case 6: {
Phone.PhoneIntents _phoneintents = new Phone.PhoneIntents();
Common.StartActivity(mostCurrent.activityBA,_phoneintents.OpenBrowser("bazaar://collection?slug=by_author&aid=galnetec2"));
 break; }
case 7: {
Common.StartActivity(mostCurrent.activityBA,reference.getObject());
 break; }
case 8: {
// The shared text is the program name, a newline and the store link built from this package name.
String _message = _name_barname+"\nhttp://cafebazaar.ir/app/?id="+_packagename;
IntentWrapper _intents = new IntentWrapper();
_intents.Initialize("android.intent.action.SEND","");
_intents.SetType("text/plain");
_intents.PutExtra("android.intent.extra.TEXT",_message);
_intents.WrapAsIntentChooser("ارسال از طریق:");
Common.StartActivity(mostCurrent.activityBA,_intents.getObject());
 break; }
case 9: {
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.EDIT","bazaar://details?id="+_packagename);
Common.StartActivity(mostCurrent.activityBA,_intent.getObject());
break; }
default:
 break;
}
;
return "";
}
public static String  _get_packagename() throws Exception{
Reflection _r = new Reflection();
// Reads the static packageName field of BA through reflection, and stores the value as well as
// returning it.
_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
return _packagename;
}
public static String  _globals() throws Exception{
// Runs on every activity creation through the "globals" event, before activity_create, so each
// instance starts with new view objects.
mostCurrent._typ_f = new TypefaceWrapper();
mostCurrent._img_logo = new ImageViewWrapper();
mostCurrent._lbl_title = new LabelWrapper();
mostCurrent._animation = new AnimationPlusWrapper();
mostCurrent._blb = new XmlLayoutBuilder();
mostCurrent._panel1 = new PanelWrapper();
_push_str_0 = "";
_push_str_00 = "";
_push_str_000 = "";
_push_str_0000 = "";
_push_str_00000 = "";
_push_str_1 = "";
mostCurrent._notification = new NotificationWrapper();
// Emptied here and refilled by _activity_create right after.
_packagenames = new String[0];
_descriptions = new String[0];
return "";
}
public static String  _img_logo_click() throws Exception{
// Only in mode 2 does a logo tap open the store details page of a randomly picked package, through
// the first activity that handles the URI.
if (_mode==2) { 
int _p1 = Common.Rnd((int) (-1),_packagenames.length);
if (_p1==-1) { 
_p1 = (int) (0);};
IntentWrapper _intent = new IntentWrapper();
PackageManagerWrapper _pm = new PackageManagerWrapper();
_intent.Initialize("android.intent.action.VIEW","bazaar://details?id="+_packagenames[_p1]);
List _activities = _pm.QueryIntentActivities((Intent)(_intent.getObject()));
_intent.SetComponent(BA.ObjectToString(_activities.Get((int) (0))));
Common.StartActivity(mostCurrent.activityBA,_intent.getObject());
};
return "";
}
public static void initializeProcessGlobals() {
             // The flag is set before the calls, so a failure in any module is rethrown as a
             // RuntimeException and the calls are not tried again.
             if (main.processGlobalsRun == false) {
	           	 main.processGlobalsRun = true;
try {
		        main._process_globals();
content._process_globals();
favorite._process_globals();
fehrest._process_globals();
search._process_globals();
setting._process_globals();
info._process_globals();
reference._process_globals();
splash._process_globals();
} catch (Exception e) {
			throw new RuntimeException(e);
		}
            }
        }
public static String  _process_globals() throws Exception{
// _sql is a new SQL object that stays uninitialized until the first activity_create opens
// book1.db.
_sql = new SQL();
_color_r1 = 0;
_color_g1 = 0;
_color_b1 = 0;
_color_r2 = 0;
_color_g2 = 0;
_color_b2 = 0;
_select_size1 = 0;
_select_size2 = 0;
_srl_texture = 0;
_select_font1 = "";
_select_font2 = "";
_s_f1 = "";
_s_f2 = "";
_space_line = 0;
_chb_light = false;
_chb_rotate = false;
_page_num = 0;
_content_p_n1 = 0;
_content_p_n2 = 0;
_favor_p_n1 = 0;
_search_p_n1 = 0;
_page_target = "";
_content_target1 = "";
_content_target2 = "";
_favor_target1 = "";
_search_target1 = "";
_txt_search = "";
_packagename = "";
_close_content = false;
_mode = 0;
_name_barname = "";
_pushnew = new PusheWrapper();
_splash_state = 0;
_menu_mode = 0;
return "";
}
/**
 * Shows a notification that opens the store details page of the given package when tapped and is
 * removed then by autoCancel. _noti is used as both the badge number and the notification id, so
 * the same id replaces an earlier one.
 */
public static String  _show_notification(String _packagename,String _icon,String _title,String _message,int _noti) throws Exception{
mostCurrent._notification.Initialize();
mostCurrent._notification.setSound(false);
mostCurrent._notification.setVibrate(false);
mostCurrent._notification.setAutoCancel(true);
mostCurrent._notification.setIcon(_icon);
mostCurrent._notification.setLight(true);
mostCurrent._notification.setNumber(_noti);
Phone.PhoneIntents _phoneintents = new Phone.PhoneIntents();
mostCurrent._notification.SetInfo(processBA,_title,_message,_phoneintents.OpenBrowser("bazaar://details?id="+_packagename));
mostCurrent._notification.setSound(false);
mostCurrent._notification.setVibrate(false);
mostCurrent._notification.Notify((int) (_noti));
return "";
}
public static String  _sabt_nazar() throws Exception{
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.EDIT","bazaar://details?id="+_packagename);
Common.StartActivity(mostCurrent.activityBA,_intent.getObject());
return "";
}
// Busy-waits for the given time (at most one second) while still processing events.
public static String  _waitmillis(long _millis1) throws Exception{
// Requests above one second are cut to 1000 ms, so a request of 5000 waits about one second.
if (_millis1 > 1000L) {
_millis1 = 1000L;
}
long _now = DateTime.getNow();
while (true) {
// The loop ends once the clock passes start plus the delay; a 200 ms request returns on the first
// check after 200 ms.
if (DateTime.getNow() > _now + _millis1) {
return "";
}
// DoEvents lets pending UI messages, such as the button animation, be processed during the wait.
Common.DoEvents();
}
}
}

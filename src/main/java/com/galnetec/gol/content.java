/*
 * Shows a book of content rows from the app's SQLite database as swipeable pager pages, one page
 * per content serial number. Around the pages it draws a header with the page title and number, a
 * drop-down menu, a footer of icon buttons, a sharing strip, a bookmark marker and a hidden
 * go-to-page bar. Android lifecycle calls run through the BA runtime: onCreate waits for the first
 * layout, and afterFirstLayout then raises "globals", "activity_create" and "activity_resume",
 * which reach the static underscore subs. Those subs share static state. _cur_page is the
 * zero-based pager index, while the database serial is one higher. _page_built marks which pages
 * already hold their views. Settings and the database come from fields of the main module.
 */
package com.galnetec.gol;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.viewpager.PageContainerAdapter;
import de.amberhome.viewpager.VPager;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that hosts the BA runtime for this screen. Events are raised by lowercase name through
 * processBA and handled by the static underscore subs. Those subs reach views through mostCurrent,
 * so they assume an instance is active.
 */
public class content extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. It is null while paused, and
	 * WaitForLayout and ResumeMessage then do nothing.
	 */
	public static content mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout, so the create sequence runs once
	 * per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. It decides whether the process
	 * BA is built and is passed to activity_create as firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA. It is created by the first onCreate and reused by every later instance of
	 * this activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so an older copy does not linger behind the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup. It stays null until the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * One-based page to open. _activity_create turns it into the pager index _p_no - 1, so a value
     * of 5 opens index 4.
     */
    public static int _p_no = 0;
    /**
     * Running y offset while menu rows are stacked. Each row adds 32dip and each separator adds
     * 1dip, and the sum sets the menu panel height.
     */
    public static int _top_menu = 0;
    /**
     * Running y offset inside the scroll panel of the page that _create_pan_content is building.
     */
    public static int _top_i = 0;
    public static byte[] _picbytes = null;
    /**
     * Largest content serial in the database. Pager pages are created for indexes 0 through this
     * value, and navigation stops at index _max_page - 1.
     */
    public static int _max_page = 0;
    public static int _min_page = 0;
    /**
     * Zero-based index of the shown page. Database queries use _cur_page + 1 as the serial number.
     */
    public static int _cur_page = 0;
    public static int _max_size = 0;
    public static int _min_size = 0;
    /**
     * Zoom offset added to the base text size main._select_size1. It is changed by the zoom
     * actions and reset to 0 on every page change.
     */
    public static int _add_size = 0;
    public static String _txt_for_share = "";
    /**
     * One flag per pager page. A value of 0 means the page panel is still empty or must be
     * rebuilt, and 1 means its content is built.
     */
    public static int[] _page_built = null;
    /**
     * Touch-down point and the time of the last move event. The menu rows use them to filter small
     * or rapid moves.
     */
    public static float _touchdownx = 0.0F;
    public static float _touchdowny = 0.0F;
    public static float _touchdownxrounded = 0.0F;
    public static long _lasttouchtime = 0L;
    public Common __c = null;
    public CanvasWrapper.BitmapWrapper _bgbitmap = null;
    public PanelWrapper _pnl_main = null;
    public PanelWrapper _pnl_header = null;
    public PanelWrapper _pnl_header_line = null;
    public PanelWrapper _pnl_footer = null;
    public ButtonWrapper _btn_menu_header = null;
    public PanelWrapper _pnl_menu_header = null;
    public PanelWrapper _pnl_bg = null;
    public Phone.PhoneWakeState _wakestate = null;
    public AnimationWrapper _fadeanimation = null;
    public AnimationPlusWrapper _scaleanimation = null;
    public LabelWrapper _lbl_header = null;
    public LabelWrapper _lbl_page = null;
    public TypefaceWrapper _select_f = null;
    public ImageViewWrapper _img_sign = null;
    public EditTextWrapper _edt_f = null;
    public IME _ime = null;
    public PanelWrapper _pnl_content = null;
    public PanelWrapper _pnl_tele = null;
    public PageContainerAdapter _pageadapter = null;
    public VPager _pager = null;
    public StringUtils _stringutils = null;
    public File.InputStreamWrapper _inputstream = null;
    public CanvasWrapper.BitmapWrapper _decodedbitmap = null;
    public ButtonWrapper _btn_r1 = null;
    public ButtonWrapper _btn_l1 = null;
    public XmlLayoutBuilder _xmlloader = null;
    public PanelWrapper _panel1 = null;
    /**
     * Module references. Main holds the database, the user settings and the navigation targets,
     * and the others are started as activities.
     */
    public main _main = null;
    public favorite _favorite = null;
    public fehrest _fehrest = null;
    public search _search = null;
    public setting _setting = null;
    public info _info = null;
    public reference _reference = null;
    public splash _splash = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in a process builds the process BA, loads its subs and sets the
		// device scale. A later creation instead finishes a paused older instance.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galnetec.gol", "com.galnetec.gol.content");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (content).");
				p.finish();
			}
		}
        // Hooks let added libraries react to the lifecycle step without changing this class.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Left null until afterFirstLayout stores a weak reference to the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
		// BALayout is the root view. Its size is unknown until Android lays it out, which is why
		// creation continues in WaitForLayout.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The starter helper receives the poll. The first poll is posted here, 5 ms later, only
        // when the helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It stops early if creation
	 * already finished or no instance is current. Once a width exists it fixes the layout params
	 * to the measured size, so that views added by percentages use stable dimensions, and then
	 * continues creation.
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
			// Pinning the width and height keeps later child views from changing the measured size
			// of the root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and raises the startup events in a fixed order. The process and
	 * activity globals come first, then activity_create, then activity_resume. _activity_create
	 * uses the wrappers that _globals creates, so this order must be kept.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galnetec.gol", "com.galnetec.gol.content");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity before any sub runs, and the
        // activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galnetec.gol.content", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (content) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create ran, so that sub sees true on the first creation of
		// the process.
		isFirst = false;
		// activity_create may start another activity or finish this one. If this is no longer the
		// current instance, the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (content) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection calls invalidateOptionsMenu on Honeycomb and later, so menu items added
        // during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// The action bar home button is enabled through reflection only when a handler for its
		// click exists.
		super.onCreateOptionsMenu(menu);
        try {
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
		// With no items the method returns false, and no options menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises "<eventname>_click", with the name lowercased, and passes the item
			// title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection. Other items
    // fall through to the platform, because they already have click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus change is raised only when a handler exists, so most calls cost one lookup.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bridges an Android menu click to the named click event and always reports it as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return content.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On Jelly Bean MR2 and later, Back is consumed at once and the event is raised
            // afterwards through a posted HandleKeyDelayed. Other keys are raised immediately and
            // are consumed only if the handler allows it.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key. It runs either directly or later on the main thread.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for Back finishes the
			// activity. A false result for any other key leaves it to the platform.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the original.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout ran. A pause before that point raises no
        // events.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (content) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // userClosed is isFinishing(), so it is true when the activity is being finished and false
        // when it is only covered or rotated.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // The subs that handle events after this point find no current instance until onResume
        // runs.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first creation activityBA is still null, and afterFirstLayout raises the
        // resume event itself. Later resumes go through a posted ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the main thread. It holds a weak reference and drops the
     * event if another instance became current, or none is current, before it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (content) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Results are passed to the runtime first, then hooks get the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which is handled by _globals and creates this instance's view
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    Object[] o;
    // Only the first permission and its result are reported. An empty result is reported as an
    // empty name and false.
    if (permissions.length > 0)
        o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
    else
        o = new Object[] {"", false};
    // The permission result goes through raiseEventFromDifferentThread rather than being raised
    // directly.
    processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        
    }
/**
 * Runs main.initializeProcessGlobals through reflection on the package's main class. Any failure
 * is rethrown unchecked and aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Builds the whole screen in code on top of the "content" layout. Most positions are fractions of
 * the activity size. For a 1280-pixel height, the header is at 0 and is 102 high, the header line
 * is at 102, the main panel is at 102 and is 1075 high, and the icon footer is at 1177. Creating
 * the page panels and going to the opening page come at the end, after every panel they rely on
 * exists.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
String _texture_name = "";
GradientDrawable _header_line = null;
int[] _col = null;
ButtonWrapper _btn = null;
CanvasWrapper.BitmapWrapper _bmp = null;
LabelWrapper _lbl_tele = null;
String _text = "";
RichStringBuilder.RichString _rs = null;
TypefaceWrapper _font = null;
String _font_name = "";
PanelWrapper _pan = null;
Reflection _rf = null;
// Case 0 means _menu_mode equals 2. The splash activity is started only on the first create.
if (mostCurrent._main._mode==2) { 
switch (BA.switchObjectToInt(mostCurrent._main._menu_mode,2)) {
case 0: {
mostCurrent._main._splash_state = (int) (1);
if (_firsttime) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._splash.getObject());};
 break; }
}
;
 };
// The designer layout loads first. All later views are added over it with AddView.
mostCurrent._activity.LoadLayout("content",mostCurrent.activityBA);
// The menu rows are stacked from y = 0, and the zoom offset starts at 0.
_top_menu = (int) (0);
_add_size = (int) (0);
// The screen stays awake according to _chb_light until a pause releases it.
mostCurrent._wakestate.KeepAlive(processBA,mostCurrent._main._chb_light);
// The texture file name comes from the texture table, for the serial stored in main._srl_texture.
// The file itself is read from the internal directory.
_texture_name = mostCurrent._main._sql.ExecQuerySingleResult2("select pic_name from texture where srl_texture=?",new String[]{BA.NumberToString(mostCurrent._main._srl_texture)});
// The min and max serials come back as strings and are parsed through double to int.
_max_page = (int)(Double.parseDouble(mostCurrent._main._sql.ExecQuerySingleResult("select max(srl_content) from content ")));
_min_page = (int)(Double.parseDouble(mostCurrent._main._sql.ExecQuerySingleResult("select min(srl_content) from content ")));
// The one-based requested page becomes the zero-based pager index.
_cur_page = (int) (_p_no-1);
mostCurrent._bgbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_texture_name);
// The rotate setting picks a black background with white text. Otherwise the texture bitmap is the
// background, with dark text.
if (mostCurrent._main._chb_rotate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bgbitmap.getObject()));
 };
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header.getObject()),(int) (0*anywheresoftware.b4a.keywords.Common.Density),(int) (0*anywheresoftware.b4a.keywords.Common.Density),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
mostCurrent._pnl_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._btn_menu_header.Initialize(mostCurrent.activityBA,"btn_menu_header");
// The menu button sits at 89% of the header width and is a square 80% of the header height. For a
// 720-wide, 102-high header it is at x 640 and is 81 by 81.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_menu_header.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.89),(int) (mostCurrent._pnl_header.getHeight()*0.05),(int) (mostCurrent._pnl_header.getHeight()*0.8),(int) (mostCurrent._pnl_header.getHeight()*0.8));
// _bgbitmap is reused. Each Initialize loads a new image, and the activity background keeps the
// texture it was given before.
mostCurrent._bgbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bgbitmap.getObject()));
_header_line = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_col = new int[(int) (2)];
_col[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_col[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
// A gray to light-gray gradient, drawn right to left with rounded corners, forms a thin line under
// the header.
_header_line.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"RIGHT_LEFT"),_col);
_header_line.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._pnl_header_line.Initialize(mostCurrent.activityBA,"pnl_header_line");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header_line.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.08),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.005));
mostCurrent._pnl_header_line.setBackground((android.graphics.drawable.Drawable)(_header_line.getObject()));
mostCurrent._pnl_main.Initialize(mostCurrent.activityBA,"pnl_main");
// The pager panel is inset by 1% of the width on each side and fills the band between the header
// and the footer.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_main.getObject()),(int) (mostCurrent._activity.getWidth()*0.01),(int) (mostCurrent._activity.getHeight()*0.08),(int) (mostCurrent._activity.getWidth()*0.98),(int) (mostCurrent._activity.getHeight()*0.84));
mostCurrent._pnl_main.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// pnl_bg is a transparent full-screen panel added above pnl_main. While visible it catches taps
// outside the menu, and _pnl_bg_touch closes the menu. It starts hidden.
mostCurrent._pnl_bg.Initialize(mostCurrent.activityBA,"pnl_bg");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_bg.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._pnl_bg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The menu panel is added after pnl_bg, so it is drawn over it. Its height is replaced after the
// rows are stacked.
mostCurrent._pnl_menu_header.Initialize(mostCurrent.activityBA,"pnl_menu_header");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_menu_header.getObject()),(int) (mostCurrent._activity.getWidth()*0.5),(int) (mostCurrent._activity.getHeight()*0.084),(int) (mostCurrent._activity.getWidth()*0.51),(int) (mostCurrent._activity.getHeight()*0.42));
// The background comes from a drawable resource looked up by name through
// _setbackgroundfromdrawablename.
_setbackgroundfromdrawablename((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._pnl_menu_header.getObject()),"menu_bg1");
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Twelve rows are created, tagged 1 to 6 and 8 to 13. The tag picks the action in _pnl_m_touch.
// Every row except the last gets a 1dip separator.
_create_menu((int) (1),"\u0635\u0641\u062d\u0647 \u0627\u0635\u0644\u06cc",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (2),"\u0641\u0647\u0631\u0633\u062a",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (3),"\u062a\u0646\u0638\u06cc\u0645\u0627\u062a",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (4),"\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u0645\u062a\u0646",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (5),"\u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (6),"\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (8),"\u0628\u0631\u0648 \u0628\u0647 \u0635\u0641\u062d\u0647",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (9),"\u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (10),"\u0635\u0641\u062d\u0647 \u0642\u0628\u0644",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (11),"\u0635\u0641\u062d\u0647 \u0628\u0639\u062f",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (12),"\u0628\u0632\u0631\u06af \u0646\u0645\u0627\u06cc\u06cc",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (13),"\u06a9\u0648\u0686\u06a9 \u0646\u0645\u0627\u06cc\u06cc",anywheresoftware.b4a.keywords.Common.False);
// The height fits the stacked rows plus 9dip. With 12 rows and 11 separators that is 384 + 11 + 9
// = 404dip.
mostCurrent._pnl_menu_header.setHeight((int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9))));
// This font is used by the sharing strip label and the page number label. _create_pan_content
// later replaces _select_f with the content font from main._s_f1.
mostCurrent._select_f.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf")));
mostCurrent._pnl_footer.Initialize(mostCurrent.activityBA,"pnl_footer");
// The icon footer takes the bottom 8% of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_footer.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.92),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
mostCurrent._pnl_footer.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"left_page.png");
_btn.Initialize(mostCurrent.activityBA,"btn_left");
_btn.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Each icon is a square 90% of the footer height. Button k, counted from 0, sits at x =
// width*0.05*(k+1) + k*0.9*height. For a 720 by 102 footer, button 1 is at 72 + 91.8, which
// truncates to 163.
mostCurrent._pnl_footer.AddView((android.view.View)(_btn.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"right_page.png");
// The event prefix given to Initialize names the click sub, so "btn_right" reaches
// _btn_right_click.
_btn.Initialize(mostCurrent.activityBA,"btn_right");
_btn.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_footer.AddView((android.view.View)(_btn.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.1+1*(mostCurrent._pnl_footer.getHeight()*0.9)),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zoom_in.png");
_btn.Initialize(mostCurrent.activityBA,"btn_zoomin");
_btn.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_footer.AddView((android.view.View)(_btn.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*(0.05*3)+2*(mostCurrent._pnl_footer.getHeight()*0.9)),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zoom_out.png");
_btn.Initialize(mostCurrent.activityBA,"btn_zoomout");
_btn.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_footer.AddView((android.view.View)(_btn.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.2+3*(mostCurrent._pnl_footer.getHeight()*0.9)),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"favor.png");
_btn.Initialize(mostCurrent.activityBA,"btn_favor");
_btn.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_footer.AddView((android.view.View)(_btn.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.25+4*(mostCurrent._pnl_footer.getHeight()*0.9)),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"share.png");
_btn.Initialize(mostCurrent.activityBA,"btn_share");
_btn.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_footer.AddView((android.view.View)(_btn.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*(0.05*6)+5*(mostCurrent._pnl_footer.getHeight()*0.9)),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
mostCurrent._pnl_tele.Initialize(mostCurrent.activityBA,"pnl_tele");
// The sharing strip is 10% of the height and sits just above the footer. For a height of 1280 its
// top is 1152 - 102 = 1050 and its height is 128.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_tele.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.9-mostCurrent._pnl_footer.getHeight()),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.1));
mostCurrent._pnl_tele.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (200),(int) (210)));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"telegram-icon-1.png");
_btn.Initialize(mostCurrent.activityBA,"btn_tele");
_btn.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_tele.AddView((android.view.View)(_btn.getObject()),(int) (mostCurrent._pnl_tele.getWidth()*0.05),(int) (mostCurrent._pnl_tele.getHeight()*0.05),(int) (mostCurrent._pnl_tele.getHeight()*0.9),(int) (mostCurrent._pnl_tele.getHeight()*0.9));
_lbl_tele = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_tele.Initialize(mostCurrent.activityBA,"lbl_tele");
_lbl_tele.setText("\u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0646 \u0645\u0637\u0644\u0628 \u0628\u0647 \u062f\u0648\u0633\u062a\u0627\u0646 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u062a\u0644\u06af\u0631\u0627\u0645");
_lbl_tele.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl_tele.setTextSize((float) (19));
_lbl_tele.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_tele.setTypeface((android.graphics.Typeface)(mostCurrent._select_f.getObject()));
// The label takes the width left after the icon and its margins. Tapping the label, the icon or
// the strip all call _share.
mostCurrent._pnl_tele.AddView((android.view.View)(_lbl_tele.getObject()),(int) (mostCurrent._pnl_tele.getWidth()*0.1+1*(mostCurrent._pnl_tele.getHeight()*0.9)),(int) (mostCurrent._pnl_tele.getHeight()*0.05),(int) (mostCurrent._pnl_tele.getWidth()-(mostCurrent._pnl_tele.getHeight()*0.9+mostCurrent._pnl_tele.getWidth()*0.095)),(int) (mostCurrent._pnl_tele.getHeight()*0.9));
mostCurrent._lbl_header.Initialize(mostCurrent.activityBA,"lbl_header");
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_header.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.18),(int) (mostCurrent._pnl_header.getHeight()*0.05),(int) (mostCurrent._pnl_header.getWidth()*0.7),(int) (mostCurrent._pnl_header.getHeight()*0.9));
// Right alignment with vertical centering suits the right-to-left text used throughout.
mostCurrent._lbl_header.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
if (mostCurrent._main._chb_rotate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lbl_header.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._lbl_header.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
// An empty bold rich string is used, so the header shows one space and the page label is empty
// until _pager_pagechanged fills them.
_text = "";
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(_text);
_rs.Style(android.graphics.Typeface.BOLD,(int) (0),_rs.getLength());
_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_name = mostCurrent._main._s_f2;
_font.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_font_name)));
mostCurrent._lbl_header.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
mostCurrent._lbl_header.setTextSize((float) (19));
mostCurrent._lbl_header.setText(" "+BA.ObjectToString(_rs));
mostCurrent._lbl_page.Initialize(mostCurrent.activityBA,"lbl_page");
mostCurrent._lbl_page.setTextSize((float) (16));
// The page number label sits near the left of the header, at 8% of its width, and is 10% wide.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_page.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.08),(int) (mostCurrent._pnl_header.getHeight()*0.05),(int) (mostCurrent._pnl_header.getWidth()*0.1),(int) (mostCurrent._pnl_header.getHeight()*0.9));
mostCurrent._lbl_page.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_page.setTypeface((android.graphics.Typeface)(mostCurrent._select_f.getObject()));
if (mostCurrent._main._chb_rotate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lbl_page.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._lbl_page.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
mostCurrent._lbl_page.setText(_rs.getObject());
mostCurrent._img_sign.Initialize(mostCurrent.activityBA,"img_sign");
// The bookmark sign starts at -5.5% of the height, mostly above the screen. It drops to -1% when
// the shown page is the marked one.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_sign.getObject()),(int) (mostCurrent._activity.getWidth()*0.015),(int) (-mostCurrent._activity.getHeight()*0.055),(int) (mostCurrent._activity.getWidth()*0.06),(int) (mostCurrent._activity.getHeight()*0.1));
mostCurrent._bgbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sign.png");
mostCurrent._img_sign.setBitmap((android.graphics.Bitmap)(mostCurrent._bgbitmap.getObject()));
mostCurrent._img_sign.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// _pnl_footer is initialized again as the go-to-page bar, with its top at the activity height,
// just below the visible screen. From here on the field refers to this bar, and the icon footer
// stays in the view tree.
mostCurrent._pnl_footer.Initialize(mostCurrent.activityBA,"pnl_footer");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_footer.getObject()),(int) (0),mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.072));
mostCurrent._pnl_footer.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._edt_f.Initialize(mostCurrent.activityBA,"edt_f");
// The page number editor is centered in the bar and is 60% of its width.
mostCurrent._pnl_footer.AddView((android.view.View)(mostCurrent._edt_f.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.2),(int) (mostCurrent._pnl_footer.getHeight()*0.09),(int) (mostCurrent._pnl_footer.getWidth()*0.6),(int) (mostCurrent._pnl_footer.getHeight()*0.88));
_setbackgroundfromdrawablename((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._edt_f.getObject()),"label_bg");
mostCurrent._edt_f.setTextSize((float) (17));
mostCurrent._edt_f.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
mostCurrent._edt_f.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edt_f.setHint("\u0628\u0631\u0648 \u0628\u0647 \u0635\u0641\u062d\u0647");
// The IME object raises events prefixed "IME1". These reach _ime1_heightchanged when the keyboard
// changes the visible height and _ime1_handleaction when the editor's action key is pressed.
mostCurrent._ime.Initialize("IME1");
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._edt_f.getObject()),mostCurrent.activityBA);
// Only digits are accepted, so _goto_page gets digits or an empty string.
mostCurrent._ime.SetCustomFilter((android.widget.EditText)(mostCurrent._edt_f.getObject()),android.text.InputType.TYPE_CLASS_NUMBER,"0123456789");
// The Go action sets the keyboard's action button for the page number editor.
_setimeactiongo(mostCurrent._edt_f);
mostCurrent._pageadapter.Initialize(mostCurrent.activityBA);
// There are _max_page + 1 slots, one for each pager index 0.._max_page, all starting at 0 (not
// built).
_page_built = new int[(int) (_max_page+1)];
// Only empty panels tagged with their index are created here. For a max serial of 120 that is 121
// panels. Their content is built lazily, the first time each page is shown.
for (_i = 0;_i <= _max_page;_i++) {
_pan = _create_content(_i);
mostCurrent._pageadapter.AddPage((android.view.View)(_pan.getObject()),"Page "+BA.NumberToString(_i));
 }
// The "Pager" prefix routes page changes to _pager_pagechanged.
mostCurrent._pager.Initialize(mostCurrent.activityBA,mostCurrent._pageadapter,"Pager");
mostCurrent._pnl_main.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),(int) (0),mostCurrent._pnl_main.getWidth(),mostCurrent._pnl_main.getHeight());
// The zoom keeps the content text size between 12 and 28.
_max_size = (int) (28);
_min_size = (int) (12);
// _pager_pagechanged is called directly so the opening page is built and the header labels are
// filled right after creation.
mostCurrent._pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);
_pager_pagechanged(_cur_page);
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
// A static method of a class named only by string is run through reflection. It gets the activity
// and the two placement strings "bottom" and "center".
_rf.RunStaticMethod("ir.adad.AdadB4APlugin","createAdView",new Object[]{_rf.GetActivity(processBA),"bottom","center"},new String[]{"android.app.Activity","java.lang.String","java.lang.String"});
switch (BA.switchObjectToInt(mostCurrent._main._menu_mode,2)) {
case 0: {
// The extra XML layout is loaded into the header only when _menu_mode is 2.
mostCurrent._xmlloader.LoadXmlLayout(mostCurrent.activityBA,mostCurrent._pnl_header.getObject(),"adad");
 break; }
}
;
return "";
}
/**
 * Back first closes an open menu. Otherwise it starts the stored return target, preferring
 * main._content_target2 over main._content_target1, clears that target and its page number, and
 * finishes. Returning true consumes Back, and any other key returns false and stays with the
 * platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnl_bg.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// A non-empty second target wins. Only the target that is used gets cleared, so the first one is
// kept for a later Back.
if ((mostCurrent._main._content_target2).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._main._content_target2);
mostCurrent._main._content_p_n2 = (int) (0);
mostCurrent._main._content_target2 = "";
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._main._content_target1);
mostCurrent._main._content_p_n1 = (int) (0);
mostCurrent._main._content_target1 = "";
mostCurrent._activity.Finish();
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The wake lock is released on every pause and taken again on resume.
mostCurrent._wakestate.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
// The screen is kept awake again, according to main._chb_light, with the same call that
// _activity_create makes.
mostCurrent._wakestate.KeepAlive(processBA,mostCurrent._main._chb_light);
return "";
}
/**
 * Adds the shown page to the Favor table unless it is already there. Either way it closes the menu
 * and shows a toast.
 */
public static String  _btn_favor_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _v = null;
int _srl_content1 = 0;
int _cc = 0;
_v = new anywheresoftware.b4a.objects.ButtonWrapper();
_v.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Scaling the pressed button from 0 to full size around its center over 500 ms gives visual
// feedback. The same animation is used on every footer button.
mostCurrent._scaleanimation.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_v.getObject()));
mostCurrent._scaleanimation.SetInterpolator(3);
mostCurrent._scaleanimation.setDuration((long) (500));
mostCurrent._scaleanimation.Start((android.view.View)(_v.getObject()));
// The serial is read back from the content table for _cur_page + 1. At index 4 that is serial 5,
// and the count of Favor rows with that serial decides between the toast and the insert.
_srl_content1 = (int)(Double.parseDouble(mostCurrent._main._sql.ExecQuerySingleResult2("select srl_content from content where srl_content = ? ",new String[]{BA.NumberToString((_cur_page+1))})));
_cc = (int)(Double.parseDouble(mostCurrent._main._sql.ExecQuerySingleResult2("select count(srl_content) from Favor where srl_content = ? ",new String[]{BA.NumberToString(_srl_content1)})));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bgbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bgbitmap.getObject()));
if (_cc>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0642\u0628\u0644\u0627 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a\u0647 \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._main._sql.ExecNonQuery2("insert into Favor(srl_content) values(?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_srl_content1)}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Moves back one page while _cur_page > _min_page - 1. With _min_page 1 it moves only from index 1
 * or more, so it stops at index 0.
 */
public static String  _btn_left_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ButtonWrapper();
_v.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._scaleanimation.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_v.getObject()));
mostCurrent._scaleanimation.SetInterpolator(3);
mostCurrent._scaleanimation.setDuration((long) (500));
mostCurrent._scaleanimation.Start((android.view.View)(_v.getObject()));
if (_cur_page>_min_page-1) { 
_cur_page = (int) (_cur_page-1);
mostCurrent._pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Toggles the drop-down menu. Opening swaps the button image, fades the menu in over 200 ms and
 * shows pnl_bg behind it to catch outside taps. Closing restores the image and hides both panels.
 */
public static String  _btn_menu_header_click() throws Exception{
if (mostCurrent._pnl_bg.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bgbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bgbitmap.getObject()));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._bgbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu2.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bgbitmap.getObject()));
mostCurrent._fadeanimation = new AnimationWrapper();
mostCurrent._fadeanimation.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
mostCurrent._fadeanimation.setDuration((long) (200));
mostCurrent._fadeanimation.Start((android.view.View)(mostCurrent._pnl_menu_header.getObject()));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Moves forward while _cur_page < _max_page - 1. With a max serial of 120 the last index reached
 * is 119, which is page 120.
 */
public static String  _btn_right_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ButtonWrapper();
_v.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._scaleanimation.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_v.getObject()));
mostCurrent._scaleanimation.SetInterpolator(3);
mostCurrent._scaleanimation.setDuration((long) (500));
mostCurrent._scaleanimation.Start((android.view.View)(_v.getObject()));
if (_cur_page<_max_page-1) { 
_cur_page = (int) (_cur_page+1);
mostCurrent._pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);};
return "";
}
public static String  _btn_share_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ButtonWrapper();
_v.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._scaleanimation.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_v.getObject()));
mostCurrent._scaleanimation.SetInterpolator(3);
mostCurrent._scaleanimation.setDuration((long) (500));
mostCurrent._scaleanimation.Start((android.view.View)(_v.getObject()));
_share();
return "";
}
public static String  _btn_tele_click() throws Exception{
_share();
return "";
}
/**
 * Raises the text size of the shown page by one step and rebuilds that page in place.
 */
public static String  _btn_zoomin_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _v = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_v = new anywheresoftware.b4a.objects.ButtonWrapper();
_v.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._scaleanimation.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_v.getObject()));
mostCurrent._scaleanimation.SetInterpolator(3);
mostCurrent._scaleanimation.setDuration((long) (500));
mostCurrent._scaleanimation.Start((android.view.View)(_v.getObject()));
// The size steps within _min_size.._max_size. Only the current page is rebuilt with the new size;
// setting its flag to 0 marks it for building.
// The size returns to normal on the next page change.
if (mostCurrent._main._select_size1+_add_size<_max_size) { 
// With a base size of 18, _add_size climbs to at most 10, so the text reaches 28.
_add_size = (int) (_add_size+1);};
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((ViewGroup)(mostCurrent._pageadapter.GetPageObject(_cur_page)));
_pan.RemoveAllViews();
_page_built[_cur_page] = (int) (0);
_create_pan_content(_cur_page);
return "";
}
/**
 * Lowers the text size by one step and rebuilds the shown page. With a base of 18, _add_size falls
 * to at most -6, so the text reaches 12.
 */
public static String  _btn_zoomout_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _v = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_v = new anywheresoftware.b4a.objects.ButtonWrapper();
_v.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._scaleanimation.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_v.getObject()));
mostCurrent._scaleanimation.SetInterpolator(3);
mostCurrent._scaleanimation.setDuration((long) (500));
mostCurrent._scaleanimation.Start((android.view.View)(_v.getObject()));
if (mostCurrent._main._select_size1+_add_size>_min_size) { 
_add_size = (int) (_add_size-1);};
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((ViewGroup)(mostCurrent._pageadapter.GetPageObject(_cur_page)));
_pan.RemoveAllViews();
_page_built[_cur_page] = (int) (0);
_create_pan_content(_cur_page);
return "";
}
/**
 * Returns an empty panel tagged with its pager index. Its content is added later by
 * _create_pan_content, once the page is shown.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _create_content(int _i) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"pan");
_pan.setTag(_i);
return _pan;
}
/**
 * Adds one menu row at y = _top_menu. The row is white and 32dip high, with a right-aligned label
 * over 90% of its width. _top_menu then advances by 32dip, plus 1dip when a gray separator is
 * added. At density 2, the first call leaves _top_menu at 66.
 */
public static String  _create_menu(int _i,String _txt,boolean _line) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_m = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_m1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_pnl_m = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_m1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_m.Initialize(mostCurrent.activityBA,"pnl_m");
_pnl_m.setTag(_i);
_pnl_m.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnl_menu_header.AddView((android.view.View)(_pnl_m.getObject()),(int) (0),_top_menu,mostCurrent._pnl_menu_header.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_lb.Initialize(mostCurrent.activityBA,"lbl_m");
_pnl_m.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),(int) (_pnl_m.getWidth()*0.9),_pnl_m.getHeight());
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lb.setTextSize((float) (16));
_typeface.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf")));
_lb.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_lb.setText(_txt);
_top_menu = (int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
if (_line==anywheresoftware.b4a.keywords.Common.True) { 
_pnl_m1.Initialize(mostCurrent.activityBA,"pnl_l");
mostCurrent._pnl_menu_header.AddView((android.view.View)(_pnl_m1.getObject()),(int) (0),_top_menu,mostCurrent._pnl_menu_header.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pnl_m1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_top_menu = (int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
return "";
}
/**
 * Fills pager page _i with the content rows whose serial is _i + 1. It replaces whatever the page
 * panel held with a new vertical scroll view. Each row becomes an optional image scaled to the
 * view width followed by its text label. The items stack down by _top_i, and the scroll panel's
 * height grows to match.
 */
public static String  _create_pan_content(int _i) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
SQL.CursorWrapper _c = null;
int _n = 0;
int _img_height = 0;
RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _input_text = "";
int _textheight = 0;
int _lineheight = 0;
float _sca = 0f;
// Items start 2dip below the top of the scroll panel.
_top_i = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_rs = new RichStringBuilder.RichString();
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
// Share text is cleared, so nothing built earlier carries over.
mostCurrent._txt_for_share = "";
// The scroll view starts with an inner height of 0 and is grown after each added view.
_scv.Initialize2(mostCurrent.activityBA,(int) (0),"scvText");
_scv.getPanel().RemoveAllViews();
// The panel is fetched from the adapter by index, so it is the same view the pager shows.
_pan.setObject((android.view.ViewGroup)(mostCurrent._pageadapter.GetPageObject(_i)));
_pan.RemoveAllViews();
_pan.AddView((android.view.View)(_scv.getObject()),(int) (0),(int) (0),(int) (mostCurrent._pnl_main.getWidth()),(int) (mostCurrent._pnl_main.getHeight()));
_c = new SQL.CursorWrapper();
_c.setObject(mostCurrent._main._sql.ExecQuery2("SELECT * FROM content where srl_content=?",new String[]{BA.NumberToString((_i+1))}));
for (_n = 0;_n < _c.getRowCount();_n++) {
_c.setPosition(_n);
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// A row without a picture blob adds no image, and its text follows directly.
_picbytes = _c.GetBlob("pic");
if (_picbytes!= null) { 
// The blob bytes are decoded into a bitmap through an in-memory stream, which is closed after
// decoding.
mostCurrent._inputstream.InitializeFromBytesArray(_picbytes,(int) (0),_picbytes.length);
mostCurrent._decodedbitmap.Initialize2((java.io.InputStream)(mostCurrent._inputstream.getObject()));
mostCurrent._inputstream.Close();
if (mostCurrent._decodedbitmap!= null) { 
_iv.setBitmap((android.graphics.Bitmap)(mostCurrent._decodedbitmap.getObject()));
// image height scaled to the scroll view width
_img_height = (int) ((mostCurrent._decodedbitmap.getHeight()/(double)(mostCurrent._decodedbitmap.getWidth()/(double)_scv.getWidth())));
 };
// The image is inset by 1dip on each side of the scroll width.
_scv.getPanel().AddView((android.view.View)(_iv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_top_i,_scv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_img_height);
// Each image adds half of main._space_line as a gap before the next item. With a spacing of 5 and
// an image 540 high, _top_i grows by 542.
_top_i = (int) (_top_i+mostCurrent._main._space_line/(double)2+_img_height);
_scv.getPanel().setHeight(_top_i);
 };
_lbl1.Initialize(mostCurrent.activityBA,"lbl1");
// n_content holds the row's text. It is also measured below to size the label.
_input_text = _c.GetString("n_content");
_lbl1.setText(_input_text);
_rs.Initialize(_input_text);
_rs.Style(android.graphics.Typeface.BOLD,(int) (0),_rs.getLength());
// The label is added with a 10dip placeholder height. Its real height is set after measuring.
_scv.getPanel().AddView((android.view.View)(_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_top_i,_scv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
if (mostCurrent._main._chb_rotate==anywheresoftware.b4a.keywords.Common.True) { 
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._color_r1,mostCurrent._main._color_g1,mostCurrent._main._color_b1));
 };
// The text size is the user's base size plus the current zoom offset.
_lbl1.setTextSize((float) (mostCurrent._main._select_size1+_add_size));
// The content font file named by main._s_f1 replaces _select_f before the label uses it.
mostCurrent._select_f.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._main._s_f1)));
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbl1.setTypeface((android.graphics.Typeface)(mostCurrent._select_f.getObject()));
// The text is measured as multiline with the label's own width, size and font. It must run after
// those are set.
_textheight = mostCurrent._stringutils.MeasureMultilineTextHeight(_lbl1.getObject(),_input_text);
// the measured height is scaled by the ratio of line heights after the line spacing is applied
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _lbl1.getObject();
_lineheight = (int)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString((mostCurrent._main._space_line+0.5)),"java.lang.float");
_sca = (float) (BA.ObjectToNumber(_r.RunMethod("getLineHeight"))/_lineheight);
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString((mostCurrent._main._space_line+0.5)),"java.lang.float");
// Example: a line height of 40 before spacing and 60 after gives a scale of 1.5, so a measured
// height of 400 becomes 600.
_lbl1.setHeight((int) (_textheight*_sca));
// _top_i moves past the label plus half the line spacing, and the panel height follows so the
// whole text can scroll into view.
_top_i = (int) (_top_i+mostCurrent._main._space_line/(double)2+_lbl1.getHeight());
_scv.getPanel().setHeight(_top_i);
 }
_c.Close();
return "";
}
/**
 * On focus, the keyboard handler is called with the full screen height as the new height and 0 as
 * the old. Since 0 is not greater, it takes the branch that moves the bar below the screen and
 * clears its text.
 */
public static String  _edt_f_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_ime1_heightchanged(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),(int) (0));
 };
return "";
}
/**
 * Sets the editor's IME options to IME_ACTION_GO through reflection.
 */
public static String  _setimeactiongo(anywheresoftware.b4a.objects.EditTextWrapper _edt) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _edt.getObject();
// The keyboard's action key then raises IME1_HandleAction.
_r.RunMethod2("setImeOptions",BA.NumberToString(android.view.inputmethod.EditorInfo.IME_ACTION_GO),"java.lang.int");
return "";
}
/**
 * Runs before each activity_create and gives this instance fresh wrappers for every view and
 * helper. It also resets the page, size and touch state. _p_no is not touched, so the requested
 * page survives until creation reads it.
 */
public static String  _globals() throws Exception{
mostCurrent._bgbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pnl_main = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_header_line = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_footer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_menu_header = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_menu_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_bg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_top_menu = (int) (0);
mostCurrent._fadeanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._scaleanimation = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._lbl_header = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_page = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._select_f = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._img_sign = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edt_f = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._pnl_content = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_tele = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pageadapter = new de.amberhome.viewpager.PageContainerAdapter();
mostCurrent._pager = new de.amberhome.viewpager.VPager();
_top_i = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._stringutils = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._picbytes = new byte[(int) (0)];
mostCurrent._inputstream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
mostCurrent._decodedbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_max_page = 0;
_min_page = 0;
_cur_page = 0;
mostCurrent._btn_r1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_l1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_max_size = 0;
_min_size = 0;
_add_size = 0;
mostCurrent._txt_for_share = "";
mostCurrent._page_built = new int[(int) (0)];
_touchdownx = 0f;
_touchdowny = 0f;
_touchdownxrounded = 0f;
_lasttouchtime = 0L;
mostCurrent._xmlloader = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Jumps to the page typed in the editor. Empty input returns the string form of true and nothing
 * moves. Otherwise the number is clamped to _max_page and the pager goes to index number - 1. With
 * a max of 120, an entry of 500 goes to index 119. The keyboard is then hidden.
 */
public static String  _goto_page() throws Exception{
int _i = 0;
if ((mostCurrent._edt_f.getText()).equals("")) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
_i = (int)(Double.parseDouble(mostCurrent._edt_f.getText()));
if (_i>_max_page) { 
_i = _max_page;};
mostCurrent._pager.GotoPage((int) (_i-1),anywheresoftware.b4a.keywords.Common.True);
if (_i>_max_page) { 
_cur_page = (int) (_max_page-1);};
// An entry below 1 sets _cur_page to 0.
if (_i<1) { 
_cur_page = (int) (0);};
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * The editor's Go key runs the page jump and returns true to the IME library.
 */
public static boolean  _ime1_handleaction() throws Exception{
_goto_page();
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * When the visible height shrinks (old > new), the go-to bar is placed just above the keyboard.
 * For a new height of 700 and a 92-high bar its top is 608. In any other case the bar returns
 * below the screen and its text is cleared.
 */
public static String  _ime1_heightchanged(int _newheight,int _oldheight) throws Exception{
if (_oldheight>_newheight) { 
mostCurrent._pnl_footer.setTop((int) (_newheight-mostCurrent._pnl_footer.getHeight()));
 }else {
mostCurrent._pnl_footer.setTop(mostCurrent._activity.getHeight());
mostCurrent._edt_f.setText("");
 };
return "";
}
/**
 * The -5.5% top is above the marked -1% top and marks the page. The marked top itself does not,
 * so a second tap unmarks. Example with height 1280: -70 < -12 marks, -12 does not.
 */
public static String  _img_sign_click() throws Exception{
// A sign still at its raised top is lowered with a slide animation over 400 ms. The page label
// text is then stored as the bookmark in setting row 2. Otherwise the sign is raised and the
// stored bookmark becomes 0.
if (mostCurrent._img_sign.getTop()<(int) (-mostCurrent._activity.getHeight()*0.01)) { 
mostCurrent._img_sign.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_sign.setTop((int) (-mostCurrent._activity.getHeight()*0.01));
mostCurrent._img_sign.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fadeanimation.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (-mostCurrent._img_sign.getHeight()),(float) (0),(float) (0));
mostCurrent._fadeanimation.setDuration((long) (400));
mostCurrent._fadeanimation.Start((android.view.View)(mostCurrent._img_sign.getObject()));
// The bookmark is stored as the page label's text. _pager_pagechanged compares it as a string and
// menu tag 7 parses it as a number.
mostCurrent._main._sql.ExecNonQuery2("update setting set sign=? where srl_setting = 2",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._lbl_page.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0646\u0634\u0627\u0646\u0647 \u06af\u0630\u0627\u0631\u06cc \u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._img_sign.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_sign.setTop((int) (-mostCurrent._activity.getHeight()*0.055));
mostCurrent._img_sign.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fadeanimation.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (-mostCurrent._img_sign.getHeight()),(float) (0),(float) (0));
mostCurrent._fadeanimation.setDuration((long) (400));
mostCurrent._fadeanimation.Start((android.view.View)(mostCurrent._img_sign.getObject()));
mostCurrent._main._sql.ExecNonQuery("update setting set sign=0 where srl_setting = 2");
 };
return "";
}
/**
 * Tapping the sharing strip label shares the page, as the icon and the strip do.
 */
public static String  _lbl_tele_click() throws Exception{
_share();
return "";
}
/**
 * Runs on every page change. It resets the zoom, builds the page on first view, updates _cur_page
 * and the page number label, reads the header title for that serial, and places the bookmark sign
 * by comparing the stored bookmark with the label text.
 */
public static String  _pager_pagechanged(int _position) throws Exception{
int _fno = 0;
String _sign = "";
_add_size = (int) (0);
// A position at or past _max_page sends the pager back to index _max_page - 1 without animation.
// For a max of 120, position 120 goes to index 119.
if (_position>=_max_page) { 
mostCurrent._pager.GotoPage((int) (_max_page-1),anywheresoftware.b4a.keywords.Common.False);
 };
// _page_built has _max_page + 1 entries, so every position the pager reports is in range.
if (_page_built[_position]==0) { 
// A page is built only once, unless a zoom action has cleared its flag.
_create_pan_content(_position);
_page_built[_position] = (int) (1);
 };
_cur_page = _position;
// The same limit applies to _cur_page, so the label never shows more than _max_page. Position 120
// with a max of 120 shows page 120.
if (_cur_page>=_max_page) { 
_cur_page = (int) (_max_page-1);};
mostCurrent._lbl_page.setText(_cur_page+1);
if (Double.parseDouble(mostCurrent._lbl_page.getText())>_max_page) { 
mostCurrent._lbl_page.setText(_max_page);};
_fno = (int)(Double.parseDouble(mostCurrent._lbl_page.getText()));
// The header title is the n_fehrest value of the serial shown in the page label.
mostCurrent._lbl_header.setText(mostCurrent._main._sql.ExecQuerySingleResult2("select n_fehrest from content where srl_content = ?",new String[]{BA.NumberToString(_fno)}));
_sign = mostCurrent._main._sql.ExecQuerySingleResult("select sign from setting where srl_setting=2");
// A bookmark equal to the label text lowers the sign to -1% of the height. Any other value,
// including 0, raises it to -5.5%.
if ((_sign).equals(mostCurrent._lbl_page.getText())) { 
mostCurrent._img_sign.setTop((int) (-mostCurrent._activity.getHeight()*0.01));
 }else {
mostCurrent._img_sign.setTop((int) (-mostCurrent._activity.getHeight()*0.055));
 };
return "";
}
/**
 * On finger up, the menu is toggled. Hidden views get no touches, so in practice this runs while
 * the menu is open and closes it.
 */
public static String  _pnl_bg_touch(int _action,float _x,float _y) throws Exception{
if (_action==android.view.MotionEvent.ACTION_UP) { 
if (mostCurrent._pnl_bg.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bgbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bgbitmap.getObject()));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._bgbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu2.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bgbitmap.getObject()));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Down highlights the row and stores the touch point. Up restores white and runs the action
 * chosen by the row tag.
 */
public static String  _pnl_m_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _v = null;
int _srl_content1 = 0;
int _cc = 0;
int _fno = 0;
SQL.CursorWrapper _c = null;
int _n = 0;
IntentWrapper _i = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
// moves that come too soon after the last one, or that barely move, are ignored
if (_action==android.view.MotionEvent.ACTION_MOVE) { 
// Example at density 2: a move within 2 pixels of the rounded down point, or less than 20 ms after
// the last move, returns at once.
if (DateTime.getNow()-_lasttouchtime<20 || anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_x)-_touchdownxrounded)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
return "";
 };
 };
_v = new anywheresoftware.b4a.objects.PanelWrapper();
_v.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (_action) {
case android.view.MotionEvent.ACTION_UP: {
_v.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// A finger released above, left of or below the row cancels its action. The right edge is not
// checked.
if (_x<0 || _y<0 || _y>_v.getHeight()) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
// Tag 1 opens the main module and tag 2 opens the fehrest module, and in both cases this activity
// finishes.
if ((_v.getTag()).equals(1)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._main.getObject());
mostCurrent._activity.Finish();
 };
if ((_v.getTag()).equals(2)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._fehrest.getObject());
mostCurrent._activity.Finish();
 };
// Tags 3, 4 and 5 first store the one-based current page and "content" as the return target in
// main, so the opened module can come back to this page.
if ((_v.getTag()).equals(3)) { 
mostCurrent._main._page_num = (int) (_cur_page+1);
mostCurrent._main._page_target = "content";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._setting.getObject());
mostCurrent._activity.Finish();
 };
if ((_v.getTag()).equals(4)) { 
mostCurrent._main._search_p_n1 = (int) (_cur_page+1);
mostCurrent._main._search_target1 = "content";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._search.getObject());
mostCurrent._activity.Finish();
 };
if ((_v.getTag()).equals(5)) { 
mostCurrent._main._favor_p_n1 = (int) (_cur_page+1);
mostCurrent._main._favor_target1 = "content";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._favorite.getObject());
mostCurrent._activity.Finish();
 };
// Tag 6 does the same as the favorite button, adding the shown serial to Favor unless it is
// already there.
if ((_v.getTag()).equals(6)) { 
_srl_content1 = (int)(Double.parseDouble(mostCurrent._main._sql.ExecQuerySingleResult2("select srl_content from content where srl_content = ? ",new String[]{BA.NumberToString((_cur_page+1))})));
_cc = (int)(Double.parseDouble(mostCurrent._main._sql.ExecQuerySingleResult2("select count(srl_content) from Favor where srl_content = ? ",new String[]{BA.NumberToString(_srl_content1)})));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bgbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bgbitmap.getObject()));
if (_cc>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0642\u0628\u0644\u0627 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a\u0647 \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._main._sql.ExecNonQuery2("insert into Favor(srl_content) values(?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_srl_content1)}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a",anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Tag 7 jumps to the bookmark. The stored value is parsed as a page number, 0 means none and shows
// a toast, and otherwise the pager goes to number - 1. A stored 15 opens index 14.
if ((_v.getTag()).equals(7)) { 
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bgbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bgbitmap.getObject()));
_fno = (int)(Double.parseDouble(mostCurrent._main._sql.ExecQuerySingleResult("select sign from setting where srl_setting = 2")));
if (_fno==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0646\u0634\u0627\u0646\u0647 \u06af\u0630\u0627\u0631\u06cc \u0646\u0634\u062f\u0647 \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.False);
 }else {
_fno = (int) (_fno-1);
_cur_page = _fno;
mostCurrent._pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Tag 8 closes the menu, makes the go-to bar visible and opens the keyboard on its editor. The
// keyboard's height event then moves the bar above it.
if ((_v.getTag()).equals(8)) { 
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bgbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bgbitmap.getObject()));
mostCurrent._pnl_footer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ime.ShowKeyboard((android.widget.EditText)(mostCurrent._edt_f.getObject()));
 };
// Share text is cleared on every accepted release, whatever the tag.
mostCurrent._txt_for_share = "";
// Tag 9 shares the page title followed by each row's text, each ending in a newline, through a
// chooser. It has none of the extra message that _share adds.
if ((_v.getTag()).equals(9)) { 
_c = new SQL.CursorWrapper();
_c.setObject(mostCurrent._main._sql.ExecQuery2("SELECT * FROM content where srl_content=?",new String[]{BA.NumberToString((_cur_page+1))}));
for (_n = 0;_n < _c.getRowCount();_n++) {
_c.setPosition(_n);
mostCurrent._txt_for_share = mostCurrent._txt_for_share+_c.GetString("n_content")+"\n";
 }
mostCurrent._txt_for_share = _c.GetString("n_fehrest")+"\n"+mostCurrent._txt_for_share;
_c.Close();
_i = new IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",mostCurrent._txt_for_share);
_i.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642 :");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
 };
// Tags 10 and 11 step to the previous or next page within the same limits as the footer arrow
// buttons.
if ((_v.getTag()).equals(10)) { 
if (_cur_page>_min_page-1) { 
_cur_page = (int) (_cur_page-1);
mostCurrent._pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);};
 };
if ((_v.getTag()).equals(11)) { 
if (_cur_page<_max_page-1) { 
_cur_page = (int) (_cur_page+1);
mostCurrent._pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);};
 };
// Tags 12 and 13 change the text size the same way as the zoom buttons and rebuild the shown page.
if ((_v.getTag()).equals(12)) { 
if (mostCurrent._main._select_size1+_add_size<_max_size) { 
_add_size = (int) (_add_size+1);};
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(mostCurrent._pageadapter.GetPageObject(_cur_page)));
_pan.RemoveAllViews();
_page_built[_cur_page] = (int) (0);
_create_pan_content(_cur_page);
 };
if ((_v.getTag()).equals(13)) { 
if (mostCurrent._main._select_size1+_add_size>_min_size) { 
_add_size = (int) (_add_size-1);};
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(mostCurrent._pageadapter.GetPageObject(_cur_page)));
_pan.RemoveAllViews();
_page_built[_cur_page] = (int) (0);
_create_pan_content(_cur_page);
 };
 break; }
// Down paints the row light gray as pressed feedback and stores the point that the move filter
// compares against.
case android.view.MotionEvent.ACTION_DOWN: {
_v.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_touchdownx = _x;
_touchdowny = _y;
_touchdownxrounded = anywheresoftware.b4a.keywords.Common.Round(_x);
 break; }
case android.view.MotionEvent.ACTION_MOVE: {
_lasttouchtime = DateTime.getNow();
 break; }
// Any other action, such as cancel, also leaves the row gray.
default: {
_v.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 break; }
}
;
// The handler returns the string form of true for every action that reaches the end.
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
}
/**
 * Touches on the menu panel itself run nothing.
 */
public static String  _pnl_menu_header_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnl_tele_click() throws Exception{
_share();
return "";
}
/**
 * At process start _p_no is 0. _activity_create reads it as the one-based page to open.
 */
public static String  _process_globals() throws Exception{
_p_no = 0;
return "";
}
/**
 * Scroll changes of the page scroll views run nothing.
 */
public static String  _scvtext_scrollchanged(int _position) throws Exception{
return "";
}
/**
 * Sets a view's background to the drawable resource with the given name. The id is read as a
 * static field of the package's R$drawable class, and the drawable is loaded through the context's
 * getResources().getDrawable(id).
 */
public static String  _setbackgroundfromdrawablename(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _name) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
// look up the drawable resource id by name in the app's R class
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_name)));
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
_view.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return "";
}
/**
 * Shares the shown page as plain text through a chooser. The text is the title, the fixed message,
 * every row's text each followed by a newline, and the message again. The message ends with
 * main._packagename.
 */
public static String  _share() throws Exception{
String _msg = "";
SQL.CursorWrapper _c = null;
int _n = 0;
IntentWrapper _i = null;
_msg = " \u062f\u06cc\u06af\u0631 \u0645\u0637\u0627\u0644\u0628 \u062f\u0631 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u067e\u0631\u0648\u0631\u0634 \u06af\u0644 \u0648 \u06af\u06cc\u0627\u0647 \u060c \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0632 \u0644\u06cc\u0646\u06a9 \u0632\u06cc\u0631 :\n"+"http://cafebazaar.ir/app/?id="+mostCurrent._main._packagename;
_c = new SQL.CursorWrapper();
mostCurrent._txt_for_share = "";
_c.setObject(mostCurrent._main._sql.ExecQuery2("SELECT * FROM content where srl_content=?",new String[]{BA.NumberToString((_cur_page+1))}));
for (_n = 0;_n < _c.getRowCount();_n++) {
_c.setPosition(_n);
mostCurrent._txt_for_share = mostCurrent._txt_for_share+_c.GetString("n_content")+"\n";
 }
// The title comes from the cursor after the loop, so it is read from the last row of the page.
mostCurrent._txt_for_share = _c.GetString("n_fehrest")+"\n"+_msg+"\n"+mostCurrent._txt_for_share;
mostCurrent._txt_for_share = mostCurrent._txt_for_share+"\n"+_msg;
_c.Close();
_i = new IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",mostCurrent._txt_for_share);
_i.WrapAsIntentChooser("\u0627\u0631\u0633\u0627\u0644 \u0628\u0647 \u062f\u0648\u0633\u062a\u0627\u0646-\u062a\u0644\u06af\u0631\u0627\u0645");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
/**
 * Waits up to one second while still processing queued events. Longer requests are cut to 1000 ms,
 * so a value of 2500 waits 1000.
 */
public static String  _waitmillis(long _millis) throws Exception{
long _stoptime = 0L;
if (_millis>1000) { 
_millis = (long) (1000);
 };
_stoptime = (long) (DateTime.getNow()+_millis);
// DoEvents on each pass lets the UI keep drawing and handling input while the loop runs on the
// main thread.
while (DateTime.getNow()<=_stoptime) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}

/*
 * Exercises the reader activity: paging by swipe, footer buttons and menu rows, zoom, favourites,
 * the bookmark, go-to-page, sharing, moving to other screens and its wake lock. reader() fills the
 * page and target statics before building the activity and consumes the splash start of its first
 * create, so each test begins on a known page with an empty started list. What the screen should
 * show is read from the same database through main._sql, so shows() compares the views with the
 * content table rather than with fixed text. Menu rows are tapped with touches sent through the
 * window, so hit testing and drawing order decide which view gets them.
 */
package com.galnetec.gol;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A phone-sized screen whose height is a multiple of 100, where the bookmark's marked top is whole. */
@Config(qualifiers = "w360dp-h600dp")
public class ReaderTest extends AppCase {
	/**
	 * The app link that shares from the footer button and the messenger bar add, and the menu's
	 * share row leaves out.
	 */
	static final String LINK = "http://cafebazaar.ir/app/?id=com.galnetec.gol";
	/**
	 * Toast texts for a first add to favourites and for a page already there.
	 */
	static final String ADDED = "این صفحه در لیست برگزیده ها قرار گرفت", AGAIN = "این صفحه قبلا در لیست برگزیده ها قرار گرفته است";
	/** Buttons of the reader in drawing order: header menu, the six footer buttons, the messenger icon. */
	static final int MENU = 0, LEFT = 1, RIGHT = 2, ZOOM_IN = 3, ZOOM_OUT = 4, FAVOR = 5, SHARE = 6;

	/** The reader opened on page p as main's Continue opens it; its first create starts splash. */
	static ActivityController<content> reader(main m, int p) {
		// Both page statics get p and the target is main before the build, as main's Continue
		// leaves them.
		main._content_p_n1 = content._p_no = p;
		main._content_target1 = "main";
		// setup() runs create, start and resume; idle() then lets layout and posted work finish.
		ActivityController<content> r = Robolectric.buildActivity(content.class, new Intent(m, content.class)).setup();
		idle();
		// Takes the splash start off the list so later started() checks see only what the test
		// causes.
		assertEquals(splash.class.getName(), started().getComponent().getClassName());
		return r;
	}

	static content read(int p) {
		return reader(startMain(), p).get();
	}

	static String one(String q) {
		// Returns the first column of the first row as text, through main's shared database
		// handle.
		return main._sql.ExecQuerySingleResult(q);
	}

	static List<String> rows(int p) {
		List<String> out = new ArrayList<>();
		// The page's text rows in cursor order, which shows() compares with the pager's TextViews
		// in drawing order; try-with-resources closes the cursor.
		try (Cursor c = main._sql.ExecQuery("select n_content from content where srl_content=" + p)) {
			while (c.moveToNext())
				out.add(c.getString(0));
		}
		return out;
	}

	static Button button(content c, int i) {
		// Indexes the drawing-order list with the MENU to SHARE constants.
		return views(c.layout, Button.class).get(i);
	}

	static List<TextView> texts(content c) {
		// Only views inside the pager, so header and footer labels are left out.
		return views(c._pager.getObject(), TextView.class);
	}

	/** The page the user sees: number, title, the pager's page and its texts. */
	static void shows(content c, int p) {
		assertEquals(String.valueOf(p), c._lbl_page.getText());
		assertEquals(one("select n_fehrest from content where srl_content=" + p), c._lbl_header.getText());
		// The pager's first child is tagged with the zero-based page index: page 2 has tag 1.
		assertEquals(p - 1, ((ViewGroup) c._pager.getObject()).getChildAt(0).getTag());
		assertEquals(rows(p), texts(c).stream().map(t -> t.getText().toString()).collect(Collectors.toList()));
	}

	/** A touch at x,y of view v, sent to the window as the screen sends it. */
	static void touch(View v, int action, float x, float y) {
		// Turns v-local x,y into window coordinates and dispatches at the root, so whichever view
		// is on top at that point gets the event, not necessarily v; with v at (0,100), x 50 and y
		// 20 land at (50,120).
		int[] at = new int[2];
		v.getLocationInWindow(at);
		MotionEvent e = MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0);
		v.getRootView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** Opens the menu if closed and taps the row tagged row. */
	static void tap(content c, int row) {
		// MENU is clicked only while the panel is hidden, so a row tap with the menu already open
		// does not press it again.
		if (!c._pnl_menu_header.getVisible())
			button(c, MENU).performClick();
		idle();
		// The Integer tag is matched with equals by findViewWithTag.
		View v = c._pnl_menu_header.getObject().findViewWithTag(row);
		// A down and an up at the row's centre make one tap.
		touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
		touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
		idle();
	}

	/** A finger across the pager by dx (negative = to the left). */
	static void swipe(content c, float dx) {
		// Down at the pager's centre, two moves and an up; in these tests a negative dx (-150)
		// moves from page 2 to page 3.
		View pv = c._pager.getObject();
		float x = pv.getWidth() / 2f, y = pv.getHeight() / 2f;
		touch(pv, MotionEvent.ACTION_DOWN, x, y);
		touch(pv, MotionEvent.ACTION_MOVE, x + dx / 2, y);
		touch(pv, MotionEvent.ACTION_MOVE, x + dx, y);
		touch(pv, MotionEvent.ACTION_UP, x + dx, y);
		idle();
	}

	static void back(content c) {
		// Sends only the key-down event; idle() lets what it posts run.
		c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	static int level(PowerManager.WakeLock l) {
		// Reads the lock's private mFlags and keeps only the level bits, so SCREEN_BRIGHT and
		// SCREEN_DIM compare regardless of other flag bits.
		return (int) ReflectionHelpers.getField(l, "mFlags") & PowerManager.WAKE_LOCK_LEVEL_MASK;
	}

	@Test
	public void showsThePageWithTitleNumberPictureAndTextInTheChosenSettings() {
		content c = read(2);
		// The ad banner is placed inside the header panel.
		assertSame(c._pnl_header.getObject(), c.findViewById(R.id.adad_banner).getParent());
		shows(c, 2);
		List<TextView> t = texts(c);
		for (TextView v : t) {
			// Dividing the pixel size by scaledDensity gives sp, which must equal the size 18 set
			// on main's first run.
			assertEquals(18f, v.getTextSize() / v.getResources().getDisplayMetrics().scaledDensity, 0.01);
			assertEquals(Color.rgb(30, 30, 30), v.getCurrentTextColor());
			assertEquals("zar.ttf", shadowOf(v.getTypeface()).getFontDescription().getFamilyName());
			assertEquals(1.2f, v.getLineSpacingMultiplier(), 0.01);
		}
		List<ImageView> pics = views(c._pager.getObject(), ImageView.class);
		assertEquals(1, pics.size());
		assertTrue(pics.get(0).getDrawable() instanceof BitmapDrawable);
		// The single picture sits between the first and second text views of page 2.
		assertTrue(pics.get(0).getTop() >= t.get(0).getBottom() && pics.get(0).getBottom() <= t.get(1).getTop());
		assertTrue(c.layout.getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void swipeAndPreviousNextTurnThePage() {
		content c = read(2);
		swipe(c, -150);
		shows(c, 3);
		swipe(c, 150);
		shows(c, 2);
		button(c, RIGHT).performClick();
		shows(c, 3);
		button(c, LEFT).performClick();
		shows(c, 2);
		tap(c, 11);
		shows(c, 3);
		tap(c, 10);
		shows(c, 2);
	}

	@Test
	public void pagesStopAtTheFirstAndTheLast() {
		// On page 1, LEFT, row 10 and a rightward swipe all leave the page unchanged.
		content c = read(1);
		button(c, LEFT).performClick();
		tap(c, 10);
		swipe(c, 150);
		shows(c, 1);
		for (int i = 0; i < 4; i++)
			button(c, RIGHT).performClick();
		// Four RIGHT presses reach page 5, the last; RIGHT, row 11 and a leftward swipe then do
		// nothing, while a rightward swipe still goes back to 4.
		shows(c, 5);
		button(c, RIGHT).performClick();
		tap(c, 11);
		swipe(c, -150);
		shows(c, 5);
		swipe(c, 150);
		shows(c, 4);
	}

	@Test
	public void zoomInAndOutUntilThePageChanges() {
		content c = read(1);
		button(c, ZOOM_IN).performClick();
		// Sizes are raw pixels, one step per press from the 18 the settings give: button, then row
		// 12, up to 20, then down to 18.
		assertEquals(19f, texts(c).get(0).getTextSize(), 0.01);
		tap(c, 12);
		assertEquals(20f, texts(c).get(0).getTextSize(), 0.01);
		button(c, ZOOM_OUT).performClick();
		assertEquals(19f, texts(c).get(0).getTextSize(), 0.01);
		tap(c, 13); // on a 470 dp screen row 13 lies under the messenger bar, which is drawn above the menu
		assertEquals("menu row 13 (zoom out)", 18f, texts(c).get(0).getTextSize(), 0.01);
		button(c, RIGHT).performClick();
		// The zoomed size is kept when the page changes.
		assertEquals(18f, texts(c).get(0).getTextSize(), 0.01);
	}

	@Test
	public void addsToFavouritesOnceFromFooterAndMenu() {
		content c = read(2);
		// Two presses on page 2 add it once and then toast AGAIN, leaving one Favor row for it.
		button(c, FAVOR).performClick();
		assertEquals(ADDED, ShadowToast.getTextOfLatestToast());
		button(c, FAVOR).performClick();
		assertEquals(AGAIN, ShadowToast.getTextOfLatestToast());
		assertEquals("1", one("select count(*) from Favor where srl_content=2"));
		button(c, RIGHT).performClick();
		// Row 6 does the same from the menu on page 3 and closes the menu; two rows in all.
		tap(c, 6);
		assertEquals(ADDED, ShadowToast.getTextOfLatestToast());
		assertFalse(c._pnl_menu_header.getVisible());
		tap(c, 6);
		assertEquals(AGAIN, ShadowToast.getTextOfLatestToast());
		assertEquals("1", one("select count(*) from Favor where srl_content=3"));
		assertEquals("2", one("select count(*) from Favor"));
	}

	@Test
	public void bookmarkOnIsReadBackByContinueThenOff() {
		ActivityController<content> r = reader(startMain(), 3);
		ImageView sign = r.get()._img_sign.getObject();
		int off = sign.getTop();
		// Clicking the sign stores page 3 in setting row 2's sign column, toasts and moves the
		// image down.
		sign.performClick();
		idle();
		assertEquals("3", one("select sign from setting where srl_setting=2"));
		assertEquals("این صفحه نشانه گذاری شد", ShadowToast.getTextOfLatestToast());
		int on = sign.getTop();
		assertTrue(on > off);
		back(r.get());
		// The old reader is destroyed before main's Continue (tag 3) opens a new one.
		r.pause().stop().destroy();
		main m = follow(main.class);
		views(m.layout, Button.class).stream().filter(b -> Integer.valueOf(3).equals(b.getTag())).findFirst().get().performClick();
		idle();
		content c = follow(content.class);
		// This second reader in the process starts no splash, and shows page 3 with the sign at
		// the marked position.
		assertNull(started());
		shows(c, 3);
		sign = c._img_sign.getObject();
		assertEquals(on, sign.getTop());
		sign.performClick();
		idle();
		// A second click stores 0 and moves the sign back to its unmarked place.
		assertEquals("0", one("select sign from setting where srl_setting=2"));
		assertEquals(off, sign.getTop());
	}

	@Test
	public void goesToTheTypedPageWithTheKeyboardsGo() {
		content c = read(1);
		// Row 8 hides the menu, focuses the page box and shows the keyboard.
		tap(c, 8);
		EditText e = c._edt_f.getObject();
		InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
		assertFalse(c._pnl_menu_header.getVisible());
		assertTrue(e.hasFocus());
		assertTrue(shadowOf(imm).isSoftInputVisible());
		e.setText("4");
		// GO with 4 moves to page 4 and hides the keyboard.
		e.onEditorAction(EditorInfo.IME_ACTION_GO);
		idle();
		shows(c, 4);
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void goToPageIgnoresAnEmptyBoxAndStopsAtTheLastPage() {
		content c = read(2);
		tap(c, 8);
		EditText e = c._edt_f.getObject();
		e.setText("");
		// An empty box leaves the page at 2.
		e.onEditorAction(EditorInfo.IME_ACTION_GO);
		idle();
		shows(c, 2);
		// A number past the end goes to the last page, 5.
		e.setText("99");
		e.onEditorAction(EditorInfo.IME_ACTION_GO);
		idle();
		shows(c, 5);
	}

	@Test
	public void sharesThePageFromFooterMessengerBarAndMenu() {
		content c = read(2);
		ViewGroup bar = c._pnl_tele.getObject();
		String title = one("select n_fehrest from content where srl_content=2");
		// Five share paths: footer SHARE, both children of the messenger bar, the bar itself, and
		// null standing for menu row 9.
		for (View v : new View[] { button(c, SHARE), bar.getChildAt(0), bar.getChildAt(1), bar, null }) {
			if (v == null)
				tap(c, 9);
			else
				v.performClick();
			Intent i = started();
			assertEquals(Intent.ACTION_CHOOSER, i.getAction());
			Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			String text = send.getStringExtra(Intent.EXTRA_TEXT);
			// The text starts with the page title and a newline and holds every text row of the
			// page.
			assertTrue(text.startsWith(title + "\n"));
			for (String row : rows(2))
				assertTrue(text.contains(row));
			// Only the menu row's share leaves out the link.
			assertEquals(v != null, text.contains(LINK));
		}
	}

	@Test
	public void menuRowsOpenHomeIndexSettingsSearchAndFavourites() {
		content c = read(3);
		// Rows 1 to 5 start these screens in order; each row finishes the reader, so every later
		// row needs a new reader opened by open().
		Class<?>[] to = { main.class, fehrest.class, setting.class, search.class, favorite.class };
		for (int row = 1; row <= 5; row++) {
			if (row > 1)
				c = open(content.class, new Intent(c, content.class));
			tap(c, row);
			assertEquals(to[row - 1].getName(), started().getComponent().getClassName());
			assertTrue(c.isFinishing());
		}
		// The reader records itself as target and 3 as page for the settings, search and favourite
		// screens.
		assertEquals("content", main._page_target);
		assertEquals(3, main._page_num);
		assertEquals("content", main._search_target1);
		assertEquals(3, main._search_p_n1);
		assertEquals("content", main._favor_target1);
		assertEquals(3, main._favor_p_n1);
	}

	@Test
	public void backClosesTheMenuThenReturnsToTheOpenerAndTheScreenIsLetGo() {
		// While the reader runs it holds a bright-screen wake lock.
		ActivityController<content> r = reader(startMain(), 2);
		content c = r.get();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		assertEquals(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, level(lock));
		button(c, MENU).performClick();
		// The first Back only closes the menu and starts nothing.
		back(c);
		assertFalse(c._pnl_menu_header.getVisible());
		assertFalse(c.isFinishing());
		assertNull(started());
		// The second Back starts main, finishes the reader and clears _content_target1 to an empty
		// string.
		back(c);
		assertEquals(main.class.getName(), started().getComponent().getClassName());
		assertTrue(c.isFinishing());
		assertEquals("", main._content_target1);
		r.pause().stop().destroy();
		// The lock is let go once the activity is destroyed.
		assertFalse(lock.isHeld());
	}

	@Test
	public void nightModeAndDimScreenFollowTheSettings() {
		main m = startMain();
		// Night mode on and bright screen off are set in the statics before the reader is built.
		main._chb_rotate = true;
		main._chb_light = false;
		ActivityController<content> r = reader(m, 2);
		content c = r.get();
		assertEquals(Color.BLACK, ((ColorDrawable) c.layout.getBackground()).getColor());
		assertEquals(Color.WHITE, c._lbl_header.getObject().getCurrentTextColor());
		assertEquals(Color.WHITE, c._lbl_page.getObject().getCurrentTextColor());
		for (TextView t : texts(c))
			assertEquals(Color.WHITE, t.getCurrentTextColor());
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		assertEquals(PowerManager.SCREEN_DIM_WAKE_LOCK, level(lock));
		// Stopping lets go of the lock; resuming takes one again, so the latest lock is read
		// afresh.
		r.pause().stop();
		assertFalse(lock.isHeld());
		r.restart().start().resume();
		idle();
		lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		assertEquals(PowerManager.SCREEN_DIM_WAKE_LOCK, level(lock));
	}
}

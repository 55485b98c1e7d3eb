/*
 * Walks the splash, info, sources, index, favourites, search and settings screens, each reached
 * from main or the reader as a user would, and checks their layouts, list contents, what they
 * start next and the statics they leave. button() taps a tagged main button and follows the
 * started screen; reader() goes through the index; row() and menu() tap reader menu rows by
 * sending touches straight to the row; pick() clicks a list item. Each follow() asserts the next
 * started activity, so every step must consume starts in the order the app makes them.
 */
package com.galnetec.gol;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BALayout;

/** The seven screens added to the first commit, each reached the way the app reaches it. */
public class ScreensTest extends AppCase {
	/**
	 * TITLES holds the titles of pages 1 to 5 in index order, so TITLES[p - 1] is page p's title.
	 */
	static final String APP = "پرورش گل و گیاه";
	static final String[] TITLES = {"آبیاری گل\u200cها", "نور و جای گلدان", "خاک مناسب", "کوددهی", "هرس کردن"};

	@Test
	public void splashShowsItsLayoutUnscaledAndClosesByItself() {
		// The splash started by main's first run is followed and opened.
		open(main.class, null);
		splash s = follow(splash.class);
		TextView name = s.findViewById(R.id.lbl_name);
		View logo = s.findViewById(R.id.img_logo);
		assertEquals(APP, name.getText().toString());
		// LS_splash ends with rate 0: the views keep the XML's place and size
		assertEquals(Arrays.asList(dp(20), dp(270), dp(280), dp(48)), Arrays.asList(name.getLeft(), name.getTop(), name.getWidth(), name.getHeight()));
		assertEquals(Arrays.asList(dp(100), dp(130), dp(120), dp(120)), Arrays.asList(logo.getLeft(), logo.getTop(), logo.getWidth(), logo.getHeight()));
		assertFalse(s.isFinishing());
		// Three seconds of looper time pass, after which the splash has finished itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(s.isFinishing());
	}

	@Test
	public void infoAndSourcesOpenFromMainWithTheirTextsScaledByTheirScripts() {
		main m = startMain();
		// Tag 6 opens the info screen and tag 8 the sources screen.
		info i = button(m, 6, info.class);
		assertEquals(APP, text(i, R.id.lbl_name));
		assertEquals("گروه نرم افزاری نمونه", text(i, R.id.lbl_group));
		assertTrue(text(i, R.id.lbl_about).startsWith("راهنمای کاشت، نگهداری و پرورش گل‌ها"));
		assertScaled(i.findViewById(R.id.lbl_about), 300, 200);
		reference r = button(m, 8, reference.class);
		assertEquals("منابع", text(r, R.id.lbl_title));
		// The sources text has three lines.
		assertEquals(3, text(r, R.id.lbl_sources).split("\n").length);
		assertScaled(r.findViewById(R.id.lbl_sources), 300, 300);
	}

	@Test
	public void indexListsThePagesAndOpensTheTappedOneInTheReader() {
		main m = startMain();
		fehrest f = button(m, 1, fehrest.class);
		assertEquals("فهرست", text(f, R.id.lbl_title));
		assertEquals(Arrays.asList(TITLES), rows(f));
		// Index position 2 is page 3; picking it finishes the index and starts the reader.
		pick(f, 2);
		assertTrue(f.isFinishing());
		content c = read();
		assertEquals(3, content._p_no);
		// The reader records the index as its target, so Back returns to it.
		assertEquals("fehrest", main._content_target1);
		assertPage(c, 3);
		back(c);
		lands(fehrest.class);
	}

	@Test
	public void favouritesListTheSavedPageOpenItAndGoBackToTheirOpener() {
		main m = startMain();
		favorite f = button(m, 2, favorite.class);
		// Favourites start empty; Back finishes the screen and returns to main.
		assertEquals(0, rows(f).size());
		back(f);
		m = follow(main.class);
		content c = reader(m, 2);
		views(c.layout, Button.class).get(5).performClick(); // the header's menu button, then footer: left, right, zoom in, zoom out, favourite
		assertEquals("این صفحه در لیست برگزیده ها قرار گرفت", ShadowToast.getTextOfLatestToast());
		// Page 2 was added before moving to 3, so favourites list only page 2's title.
		row(c, 11); // next page: 3
		f = menu(c, 5, favorite.class);
		assertEquals(Arrays.asList(TITLES[1]), rows(f));
		back(f);
		// Back from favourites reopens the reader on the page it left, still 3.
		assertEquals(3, content._p_no);
		c = follow(content.class);
		assertPage(c, 3);
		f = menu(c, 5, favorite.class);
		// Picking the only row opens page 2 with favourite as the reader's target.
		pick(f, 0);
		c = follow(content.class);
		assertEquals("favorite", main._content_target1);
		assertPage(c, 2);
	}

	@Test
	public void searchListsThePagesHoldingTheWordKeepsItAndOpensAHit() {
		main m = startMain();
		content c = reader(m, 1);
		row(c, 11); // next page: 2
		search s = menu(c, 4, search.class);
		// A word on no page gives an empty list and a toast.
		find(s, "واژه‌ای-که-نیست");
		assertEquals(0, rows(s).size());
		assertEquals("موردی یافت نشد", ShadowToast.getTextOfLatestToast());
		// This word is only on page 3, and it is kept in main._txt_search.
		find(s, "کوکوپیت");
		assertEquals(Arrays.asList(TITLES[2]), rows(s));
		assertEquals("کوکوپیت", main._txt_search);
		back(s);
		assertEquals(2, content._p_no);
		c = follow(content.class);
		assertPage(c, 2);
		// Reopening search refills the box and the list from the kept word.
		s = menu(c, 4, search.class);
		assertEquals("کوکوپیت", views(s.layout, EditText.class).get(0).getText().toString());
		assertEquals(Arrays.asList(TITLES[2]), rows(s));
		pick(s, 0);
		c = follow(content.class);
		assertEquals("search", main._content_target1);
		assertPage(c, 3);
	}

	@Test
	public void settingsAreSavedSurviveARestartAndShowInTheReader() throws Exception {
		main m = startMain();
		setting st = button(m, 4, setting.class);
		List<Spinner> spinners = views(st.layout, Spinner.class); // font, texture
		List<SeekBar> bars = views(st.layout, SeekBar.class); // size - 12, red, green, blue, line spacing
		List<CheckBox> boxes = views(st.layout, CheckBox.class); // bright screen, night mode
		// Index 1 in both spinners picks the second font and second texture.
		spinners.get(0).setSelection(1);
		spinners.get(1).setSelection(1);
		idle();
		// The line spacing bar holds 0.5 plus a tenth of its progress: the shipped 0.7 is progress
		// 2, and 20 saves 2.5.
		assertEquals(2, bars.get(4).getProgress()); // shipped space_line 0.7
		int[] values = {12, 200, 100, 50, 20};
		// The size bar holds size minus 12, so 12 saves size 24; the colour bars save 200, 100 and
		// 50.
		for (int i = 0; i < 5; i++)
			drag(bars.get(i), values[i]);
		// Unchecking bright screen and checking night mode store is_light 0 and is_rotate 1.
		boxes.get(0).performClick();
		boxes.get(1).performClick();
		Cursor row = main._sql.ExecQuery("SELECT n_font1, size_font1, color_r1, color_g1, color_b1, srl_texture, space_line, is_light, is_rotate FROM setting WHERE srl_setting=2");
		row.moveToFirst();
		assertEquals(Arrays.asList("یکان", 24, 200, 100, 50, 2, 2.5, 0, 1), Arrays.asList(row.getString(0), row.getInt(1), row.getInt(2),
				row.getInt(3), row.getInt(4), row.getInt(5), row.getDouble(6), row.getInt(7), row.getInt(8)));
		row.close();
		assertGlobals();
		back(st);
		// Back from settings opened from main records main as the page target and returns there.
		assertEquals("main", main._page_target);
		lands(main.class);

		// Resets the statics as a new process would; the database file stays, so the next main run
		// must read the saved values back.
		newProcess();
		m = startMain();
		assertGlobals();
		content c = reader(m, 1);
		TextView text = views(c._pager.getObject(), TextView.class).get(0);
		// 24 sp in pixels, white text on black, and a multiplier 0.5 above the stored 2.5, as the
		// shipped 0.7 gives 1.2 in the reader.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, c.getResources().getDisplayMetrics()), text.getTextSize(), 0.01);
		assertEquals(Color.WHITE, text.getCurrentTextColor());
		assertEquals(Color.BLACK, ((ColorDrawable) c.layout.getBackground()).getColor());
		assertEquals(3f, text.getLineSpacingMultiplier(), 0.01);
		row(c, 11); // next page: 2
		st = menu(c, 3, setting.class);
		// Reopened from the reader, settings show the saved spacing progress 20, and Back returns
		// to the reader on page 2.
		assertEquals(20, views(st.layout, SeekBar.class).get(4).getProgress());
		back(st);
		assertEquals(2, content._p_no);
		lands(content.class);
	}

	static void assertGlobals() {
		// The chosen font name comes with its file name byekan.ttf.
		assertEquals(Arrays.asList("یکان", "byekan.ttf", 24, 200, 100, 50, 2, 2.5, false, true),
				Arrays.asList(main._select_font1, main._s_f1, main._select_size1, main._color_r1, main._color_g1, main._color_b1,
						main._srl_texture, main._space_line, main._chb_light, main._chb_rotate));
	}

	/** The view is placed and sized by LS_ (rate 0.3): not the XML's dp, but in proportion to it. */
	static void assertScaled(View v, int w, int h) {
		// The width differs from the XML size, yet width and height are scaled by one factor: 300
		// by 200 dp drawn 330 wide must be 220 high.
		assertNotEquals(dp(w), v.getWidth());
		assertEquals(v.getWidth() / (double) dp(w), v.getHeight() / (double) dp(h), 0.01);
	}

	static void assertPage(content c, int p) {
		assertEquals(String.valueOf(p), c._lbl_page.getText());
		assertEquals(TITLES[p - 1], c._lbl_header.getText());
	}

	static int dp(int v) {
		// Rounds dp times density to whole pixels, as laid-out sizes are.
		return Math.round(v * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks main's menu button with that tag and opens the screen it starts. */
	static <T extends Activity> T button(main m, int tag, Class<T> c) {
		views(m.layout, Button.class).stream().filter(b -> Integer.valueOf(tag).equals(b.getTag())).findFirst().get().performClick();
		idle();
		return follow(c);
	}

	/** The reader on page p, opened as a user does from main: the index, then that title. */
	static content reader(main m, int p) {
		// Index position p - 1 holds page p; picking it starts the reader.
		pick(button(m, 1, fehrest.class), p - 1);
		return read();
	}

	/** Opens the reader the app started; its first start in a process also starts the splash screen. */
	static content read() {
		content c = follow(content.class);
		Intent s = started();
		// Only a process's first reader also starts splash; that start, if any, is consumed here.
		assertTrue(s == null || splash.class.getName().equals(s.getComponent().getClassName()));
		return c;
	}

	/** Opens the reader's menu (if closed) and taps its row with that tag: touch down, then up inside the row. */
	static void row(content c, int tag) {
		if (!c._pnl_menu_header.getVisible())
			c._btn_menu_header.getObject().performClick();
		View r = views(c._pnl_menu_header.getObject(), BALayout.class).stream().filter(v -> Integer.valueOf(tag).equals(v.getTag())).findFirst().get();
		// Events at (5,5) go straight to the row's own dispatch, skipping window hit testing, so
		// views drawn above the row cannot take them.
		for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
			r.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 5, 5, 0));
		idle();
	}

	static <T extends Activity> T menu(content c, int tag, Class<T> screen) {
		row(c, tag);
		// Every menu row that opens a screen finishes the reader first.
		assertTrue(c.isFinishing());
		return follow(screen);
	}

	static ListView list(Activity a) {
		// The first ListView under the decor view is the screen's list.
		return views(a.getWindow().getDecorView(), ListView.class).get(0);
	}

	static List<String> rows(Activity a) {
		return views(list(a), TextView.class).stream().map(t -> t.getText().toString()).collect(Collectors.toList());
	}

	static void pick(Activity a, int i) {
		ListView lv = list(a);
		// The child index is i less the first visible position, so row i must be on screen.
		lv.performItemClick(lv.getChildAt(i - lv.getFirstVisiblePosition()), i, lv.getItemIdAtPosition(i));
		idle();
	}

	static void find(search s, String word) {
		// The first EditText is the search box and the first Button starts the search.
		views(s.layout, EditText.class).get(0).setText(word);
		views(s.layout, Button.class).get(0).performClick();
		idle();
	}

	/** Moves the bar as a finger does: SeekBar's own user path, which tells its listener fromUser. */
	static void drag(SeekBar b, int v) throws Exception {
		// setProgressInternal with fromUser true makes the listener see a user change, as
		// setProgress would not; the last false turns off animation.
		Method m = ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
		m.setAccessible(true);
		m.invoke(b, v, true, false);
	}

	static void back(Activity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		// Back must finish the screen.
		assertTrue(a.isFinishing());
	}

	static void lands(Class<?> c) {
		// Checks only the class of the next started activity.
		assertEquals(c.getName(), started().getComponent().getClassName());
	}
}

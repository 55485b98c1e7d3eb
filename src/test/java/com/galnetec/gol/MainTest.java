/*
 * Drives the main menu activity under Robolectric and checks what its first run leaves on disk and
 * in statics, and what each menu button and the Back key start. Each test begins with startMain,
 * which takes main's splash start off the started list, so every later started() call sees only
 * what the test's own taps cause. installStore registers an activity that answers store links, so
 * intents that must resolve to another app find a component. Started intents are read in order, so
 * each tap is checked before the next one.
 */
package com.galnetec.gol;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;

public class MainTest extends AppCase {
	/**
	 * The store page link that the rate button and the Back dialog's positive answer both open.
	 */
	static final String STORE_PAGE = "bazaar://details?id=com.galnetec.gol";

	@Test
	public void firstRunCopiesTheBookReadsSettingsAndShowsTheMenu() {
		// main's first run copies the book database and two texture images into the files
		// directory and fills the settings statics; the expected values are font zar.ttf, size 18,
		// texture 1, light on and rotate off.
		main m = startMain();
		assertTrue(new File(m.getFilesDir(), "book1.db").exists());
		assertEquals("zar.ttf", main._s_f1);
		assertEquals(18, main._select_size1);
		assertEquals(1, main._srl_texture);
		assertTrue(main._chb_light);
		assertFalse(main._chb_rotate);
		assertTrue(new File(m.getFilesDir(), "texture1.png").exists());
		assertTrue(new File(m.getFilesDir(), "texture2.png").exists());
		assertEquals(9, views(m.layout, Button.class).size());
		assertEquals(1, views(m.layout, ImageView.class).size());
		assertTrue(views(m.layout, TextView.class).stream().anyMatch(t -> t.getText().toString().contains("پرورش گل و گیاه")));
		// Only checks that something was logged under these two tags during the first run.
		assertFalse(ShadowLog.getLogsForTag("Pushe").isEmpty());
		assertFalse(ShadowLog.getLogsForTag("Adad").isEmpty());
	}

	static void tap(main m, int tag) {
		// The tag is compared as an Integer; get() throws and fails the test when no button
		// carries it.
		views(m.layout, Button.class).stream().filter(b -> Integer.valueOf(tag).equals(b.getTag())).findFirst().get().performClick();
	}

	@Test
	public void continueWithoutBookmarkOnlyToasts() {
		main m = startMain();
		// With no bookmark saved, the button tagged 3 starts no activity and only shows a toast.
		tap(m, 3);
		assertNull(started());
		assertEquals("نشانه گذاری نشده است", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateOtherAppsShareAndLogoOpenTheStore() throws Exception {
		main m = startMain();
		installStore();
		// Tag 5 sends an ACTION_EDIT intent for the store page and writes true into the nazar
		// file.
		tap(m, 5);
		Intent rate = started();
		assertEquals(Intent.ACTION_EDIT, rate.getAction());
		assertEquals(STORE_PAGE, rate.getDataString());
		assertEquals("true", new String(Files.readAllBytes(new File(m.getFilesDir(), "nazar").toPath()), "UTF-8"));
		tap(m, 7);
		assertEquals("bazaar://collection?slug=by_author&aid=galnetec2", started().getDataString());
		// Tag 9 starts a chooser; the send intent it wraps sits in EXTRA_INTENT and carries the
		// app name and link.
		tap(m, 9);
		Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("پرورش گل و گیاه\nhttp://cafebazaar.ir/app/?id=com.galnetec.gol", share.getStringExtra(Intent.EXTRA_TEXT));
		// The logo's intent names a component, checked against the activity installStore
		// registered, so installStore must run before this click.
		views(m.layout, ImageView.class).get(0).performClick();
		Intent app = started();
		assertTrue(app.getDataString().startsWith("bazaar://details?id=com.galnetec."));
		assertEquals("ir.store.Main", app.getComponent().getClassName());
	}

	/** Back asks the question; the answer given is the dialog button that the test presses. */
	static void back(main m, Runnable answer) {
		// The key press shows the dialog; the answer is posted to BA.handler rather than run
		// directly, so it runs during idle() after whatever the key press queued.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		BA.handler.post(answer);
		idle();
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backAsksToRateOrExit() {
		main m = startMain();
		installStore();
		// Positive opens the store page and leaves main running.
		back(m, () -> dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		assertEquals(STORE_PAGE, started().getDataString());
		assertFalse(m.isFinishing());

		// Cancelling starts nothing, and neither finishes the activity nor kills the process.
		back(m, () -> dialog().cancel());
		assertNull(started());
		assertFalse(m.isFinishing());
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

		// Negative opens the collection link in the store, posts one notification, finishes main
		// and kills the process, so it must be the last answer tested.
		back(m, () -> dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
		Intent store = started();
		assertEquals("bazaar://collection?slug=by_author&aid=galnetec2", store.getDataString());
		assertEquals("ir.store.Main", store.getComponent().getClassName());
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		assertTrue(m.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}

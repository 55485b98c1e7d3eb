package com.galnetec.gol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each test starts as a new process would: the modules' statics outlive a test in one sandbox. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	@Before
	public void newProcess() throws Exception {
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		main.isFirst = content.isFirst = favorite.isFirst = fehrest.isFirst = search.isFirst = true;
		setting.isFirst = info.isFirst = reference.isFirst = splash.isFirst = true;
		main.previousOne = content.previousOne = null;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	/** Opens an activity as Android would and lets its first layout happen. */
	static <T extends Activity> T open(Class<T> c, Intent i) {
		T a = Robolectric.buildActivity(c, i).setup().get();
		idle();
		return a;
	}

	/** The next activity intent the app started (null when none). */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Asserts that the next started activity is c and opens it with that intent. */
	static <T extends Activity> T follow(Class<T> c) {
		Intent i = started();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return open(c, i);
	}

	/** main after its first run, with the splash start it makes taken off the started list. */
	static main startMain() {
		main m = open(main.class, null);
		assertEquals(splash.class.getName(), started().getComponent().getClassName());
		return m;
	}

	/** The store app is another program: an activity of its own answers bazaar:// links. */
	static void installStore() {
		ComponentName store = new ComponentName("ir.store", "ir.store.Main");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
		IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
		f.addDataScheme("bazaar");
		f.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, f);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Every view under v of kind c, in drawing order. */
	static <T extends View> List<T> views(View v, Class<T> c) {
		List<T> out = new ArrayList<>();
		if (c.isInstance(v))
			out.add(c.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(views(((ViewGroup) v).getChildAt(i), c));
		return out;
	}
}

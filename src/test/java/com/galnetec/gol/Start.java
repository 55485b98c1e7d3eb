/*
 * Runs the main activity through Robolectric's full startup and drains a second of queued
 * main-thread work. It then prints whether book1.db exists in internal storage and dumps the
 * content view tree.
 */
package com.galnetec.gol;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric as Android would and prints main's screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		main m = Robolectric.buildActivity(main.class).setup().get();
		// Robolectric's paused looper holds posted work, so this advances the clock one second and
		// runs everything due by then before the views are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("book1.db in internal storage: " + new java.io.File(m.getFilesDir(), "book1.db").exists());
		print(m.findViewById(android.R.id.content), "");
	}

	/**
	 * Walks the tree depth-first. Positions are window coordinates, not offsets within the parent,
	 * and each nesting level adds two spaces of indent.
	 */
	static void print(View v, String indent) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + v.getClass().getSimpleName() + " at " + at[0] + "," + at[1] + " size " + v.getWidth() + "x" + v.getHeight() + text);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}

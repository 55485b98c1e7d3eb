package com.galnetec.gol;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MainTest extends AppCase {
	@Test
	public void firstRunCopiesTheBookReadsSettingsAndShowsTheMenu() {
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
		assertFalse(ShadowLog.getLogsForTag("Pushe").isEmpty());
		assertFalse(ShadowLog.getLogsForTag("Adad").isEmpty());
	}
}

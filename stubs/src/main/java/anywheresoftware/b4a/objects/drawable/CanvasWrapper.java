package anywheresoftware.b4a.objects.drawable;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String file) throws IOException {
			try (InputStream in = File.OpenInput(dir, file).getObject()) {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null) throw new IOException("Error loading bitmap: " + file);
				setObject(b);
			}
		}
		public void Initialize2(InputStream in) throws IOException {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null) throw new IOException("Error loading bitmap.");
			setObject(b);
		}
		public int getWidth() { return getObject().getWidth(); }
		public int getHeight() { return getObject().getHeight(); }
	}
}

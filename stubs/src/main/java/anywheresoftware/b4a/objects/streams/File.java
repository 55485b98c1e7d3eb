package anywheresoftware.b4a.objects.streams;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Only part of B4A's File object is imitated; it also has ReadString, Delete and ListFiles, which
 * this stub lacks.
 */
public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() { return ASSETS; }
	public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }

	public static boolean Exists(String dir, String file) {
		if (ASSETS.equals(dir)) {
			try { BA.applicationContext.getAssets().open(file).close(); return true; }
			catch (IOException e) { return false; }
		}
		return new java.io.File(dir, file).exists();
	}

	public static InputStreamWrapper OpenInput(String dir, String file) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(file) : new FileInputStream(new java.io.File(dir, file)));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws FileNotFoundException {
		if (ASSETS.equals(dir)) throw new RuntimeException("Assets are read-only.");
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, file), append));
		return w;
	}

	public static void Copy(String dirFrom, String fileFrom, String dirTo, String fileTo) throws IOException {
		try (InputStream in = OpenInput(dirFrom, fileFrom).getObject(); OutputStream out = OpenOutput(dirTo, fileTo, false).getObject()) {
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0;) out.write(b, 0, n);
		}
	}

	public static void WriteString(String dir, String file, String text) throws IOException {
		try (OutputStream out = OpenOutput(dir, file, false).getObject()) { out.write(text.getBytes(StandardCharsets.UTF_8)); }
	}


	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] buffer, int start, int length) { setObject(new ByteArrayInputStream(buffer, start, length)); }
		public void Close() throws IOException { getObject().close(); }
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void WriteBytes(byte[] buffer, int start, int length) throws IOException { getObject().write(buffer, start, length); }
		public void Close() throws IOException { getObject().close(); }
	}
}

// Stand-in for the B4A runtime's keywords, which no registry serves.
package anywheresoftware.b4a.keywords;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static void StartService(BA ba, Object module) throws ClassNotFoundException {
		BA.applicationContext.startService(new Intent(BA.applicationContext, BA.moduleClass(BA.applicationContext, module)));
	}

	/**
	 * This stub accepts only module names; B4A also takes an Intent.
	 */
	public static void StartActivity(BA ba, Object module) throws ClassNotFoundException {
		ba.context.startActivity(new Intent(ba.context, BA.moduleClass(ba.context, module)));
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}

		public static int GetHour(long ticks) {
			java.util.Calendar c = java.util.Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c.get(java.util.Calendar.HOUR_OF_DAY);
		}
	}

	/** Files as text, one item a line; the assets folder is named by a marker that no real path has. */
	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static String getDirDefaultExternal() {
			return BA.applicationContext.getExternalFilesDir(null).toString();
		}

		public static java.io.InputStream OpenInput(String dir, String fileName) throws java.io.IOException {
			return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
					: new java.io.FileInputStream(new java.io.File(dir, fileName));
		}

		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		public static List ReadList(String dir, String fileName) throws java.io.IOException {
			List list = new List();
			list.Initialize();
			try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(OpenInput(dir, fileName), "UTF-8"))) {
				for (String line; (line = in.readLine()) != null;)
					list.Add(line);
			}
			return list;
		}

		public static void WriteList(String dir, String fileName, List list) throws java.io.IOException {
			try (java.io.Writer out = new java.io.OutputStreamWriter(new java.io.FileOutputStream(new java.io.File(dir, fileName)), "UTF-8")) {
				for (Object item : list.getObject())
					out.write(item + "\n");
			}
		}
	}
}

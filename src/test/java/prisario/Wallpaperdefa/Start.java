/*
 * Runs the app under Robolectric on a 360 by 640 dp, xhdpi screen and saves two PNG pictures in
 * target. The first is main's screen after layout; the second is the live wallpaper's canvas after
 * many animation ticks. The main method lets it run as a plain program; it prints failure traces
 * and exits with 0 on success and 1 otherwise.
 */
package prisario.Wallpaperdefa;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Runs the program under Robolectric: main's screen, then the live wallpaper; saves both as pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		View screen = Robolectric.buildActivity(main.class).setup().get().getWindow().getDecorView();
		// Idling runs posted work, such as activity_create, before the screen is drawn.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		save(picture, "main.png");
		DisplayMetrics display = screen.getResources().getDisplayMetrics();
		// The engine is attached as a non-preview engine, so it becomes the live engine read
		// below; its surface has the display's pixel size.
		Host.engine(Host.pick(), false, display.widthPixels, display.heightPixels);
		// 180 * 166 ms is 166 ticks of 180 ms, the same tick length that WallpaperTest assumes.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(180 * 166));
		save(wallpaperservice._liveengine.getCanvas().getBitmap(), "wallpaper.png");
	}

	static void save(Bitmap picture, String name) throws Exception {
		// The path is relative to the working directory; FileOutputStream throws if target does
		// not exist.
		File file = new File("target", name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file.getAbsolutePath());
	}
}

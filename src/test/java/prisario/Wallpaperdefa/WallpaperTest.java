/*
 * Tests the live wallpaper service under Robolectric. The tests cover what it draws from
 * visit.txt, day or night by hour, reloading on screen-on, how its start sub receives intents,
 * restarting after destroy, starting on boot, and that a preview engine is not kept as the live
 * engine. Host plays the system by picking the wallpaper and attaching engines. Frames are read
 * from the live engine's canvas after idling the main looper for a number of 180 ms ticks, and are
 * judged by exact pixel colours.
 */
package prisario.Wallpaperdefa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/**
	 * These are exact ARGB values; count compares by equality, so a blended or antialiased pixel
	 * does not count.
	 */
	static final int MUSHROOM = 0xFFD32F2F, COMET = 0xFFFF9800, SPARKLE = 0xFFFFEB3B;
	/**
	 * Static because record is called as a sub, by reflection with no instance.
	 */
	static IntentWrapper started;
	final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void newProcess() {
		Host.newProcess();
	}

	/**
	 * Stands in for service_start. It must be public and static and take an IntentWrapper, because
	 * subs are invoked by reflection with no target.
	 */
	public static String record(IntentWrapper startingIntent) {
		started = startingIntent;
		return "";
	}

	/**
	 * Moves the main looper on by ticks times 180 ms and returns the live engine's bitmap; 12
	 * ticks is 2160 ms.
	 */
	static Bitmap frameAfterTicks(int ticks) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(180 * ticks));
		return wallpaperservice._liveengine.getCanvas().getBitmap();
	}

	/**
	 * Counts pixels exactly equal to color, one getPixel call per pixel.
	 */
	static int count(Bitmap frame, int color) {
		int n = 0;
		for (int x = 0; x < frame.getWidth(); x++)
			for (int y = 0; y < frame.getHeight(); y++)
				n += frame.getPixel(x, y) == color ? 1 : 0;
		return n;
	}

	static boolean isDay(Bitmap frame) {
		// Samples one pixel near the bottom-left corner; a blue channel above 200 is taken as the
		// day background.
		return Color.blue(frame.getPixel(1, frame.getHeight() - 2)) > 200;
	}

	@Test
	public void liveWallpaperDrawsMushroomAndSparklesWhereVisitTxtSays() throws Exception {
		Robolectric.buildActivity(main.class).setup();
		Host.engine(Host.pick(), false, main._screenwidth, main._screenheight);
		Bitmap frame = frameAfterTicks(12);
		// The centre of the rectangle that main computed is expected to be mushroom red.
		assertEquals(MUSHROOM, frame.getPixel(main._imageleft + main._imagewidth / 2, main._imagetop + main._imageheight / 2));
		assertTrue(count(frame, SPARKLE) > 0);
	}

	@Test
	public void dayHoursShowTheDayBackgroundAndTheEndHourIsNightWithComets() throws Exception {
		// The hours come from the device clock; at 23 the end hour written below is 24.
		int hour = Common.DateTime.GetHour(Common.DateTime.getNow());
		Host.writeVisit(320, 470, hour, hour + 1, 96, 96, 374, 112);
		Host.engine(Host.pick(), false, 320, 470);
		Bitmap day = frameAfterTicks(3);
		assertTrue(isDay(day));
		assertEquals(0, count(day, COMET));
		// With start equal to end, the current hour is also the end hour, which the test expects
		// to be night with comets.
		Host.writeVisit(320, 470, hour, hour, 96, 96, 374, 112);
		// The new start command makes the service read the changed file before the next frames.
		Robolectric.buildService(wallpaperservice.class).create().startCommand(0, 1);
		Bitmap night = frameAfterTicks(3);
		assertTrue(!isDay(night));
		assertTrue(count(night, COMET) > 0);
	}

	@Test
	public void screenOnReloadsVisitTxt() throws Exception {
		Host.writeVisit(320, 470, 6, 18, 96, 96, 374, 112);
		Host.pick();
		// Every checked value differs from the first file, so the asserts show the file was read
		// again.
		Host.writeVisit(300, 400, 5, 19, 96, 96, 304, 102);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		// The receiver runs only when the main looper is idled.
		shadowOf(getMainLooper()).idle();
		assertEquals(300, main._screenwidth);
		assertEquals(5, wallpaperservice._daystart);
	}

	@Test
	public void startHandsOnTheIntentTheWrappedBroadcastOrAnEmptyWrapper() throws Exception {
		Host.writeVisit(320, 470, 6, 18, 96, 96, 374, 112);
		wallpaperservice service = Robolectric.buildService(wallpaperservice.class).create().get();
		// Puts record in place of service_start in the service's sub table, so each start reports
		// the IntentWrapper it was given.
		wallpaperservice.processBA.htSubs.put("service_start", WallpaperTest.class.getMethod("record", IntentWrapper.class));
		Intent plain = new Intent("plain");
		service.onStartCommand(plain, 0, 1);
		assertSame(plain, started.getObject());
		// The wrapped boot intent in b4a_internal_intent is unwrapped, so the sub receives the
		// inner intent.
		service.onStartCommand(new Intent().putExtra("b4a_internal_intent", new Intent(Intent.ACTION_BOOT_COMPLETED)), 0, 2);
		assertEquals(Intent.ACTION_BOOT_COMPLETED, started.getObject().getAction());
		// Cleared first: a missing call would leave started null and fail on getObject, so the
		// assert proves a call with an empty wrapper.
		started = null;
		service.onStartCommand(null, 0, 3);
		assertNull(started.getObject());
	}

	@Test
	public void destroyStartsTheServiceAgainAndNoEventArrivesMeanwhile() throws Exception {
		Host.writeVisit(320, 470, 6, 18, 96, 96, 374, 112);
		ServiceController<wallpaperservice> service = Robolectric.buildService(wallpaperservice.class).create().startCommand(0, 1);
		service.destroy();
		// After destroy, the service asks to be started again; the request is the next started
		// service.
		assertEquals(wallpaperservice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Host.writeVisit(320, 470, 5, 19, 96, 96, 374, 112);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(getMainLooper()).idle();
		// No new start has run, so the screen-on broadcast must not reach the service; _daystart
		// stays 6 although the file now says 5.
		assertEquals(6, wallpaperservice._daystart);
	}

	@Test
	public void bootStartsTheServiceWithTheBroadcastWrapped() {
		// The broadcast is limited to the app's package, so only the app's own receiver gets it.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		shadowOf(getMainLooper()).idle();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(wallpaperservice.class.getName(), start.getComponent().getClassName());
		// The boot intent travels as the b4a_internal_intent extra, the form that the start test
		// unwraps.
		assertEquals(Intent.ACTION_BOOT_COMPLETED, start.<Intent>getParcelableExtra("b4a_internal_intent").getAction());
	}

	@Test
	public void aPreviewEngineIsNotKeptAsTheLiveEngine() throws Exception {
		Host.writeVisit(320, 470, 6, 18, 96, 96, 374, 112);
		WallpaperService wallpaper = Host.pick();
		Host.engine(wallpaper, false, 320, 470);
		// The preview engine has a different size, so a live width of 320 shows that the first,
		// non-preview engine was kept.
		Host.engine(wallpaper, true, 200, 300);
		assertEquals(320, wallpaperservice._liveengine.getScreenWidth());
	}
}

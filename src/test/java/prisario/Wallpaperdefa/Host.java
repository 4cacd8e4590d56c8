package prisario.Wallpaperdefa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import anywheresoftware.b4a.objects.WallpaperInternalService;

/**
 * Plays the system's part under Robolectric, which neither creates the services that the app starts
 * nor attaches wallpaper engines.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
class Host {
	/** Robolectric keeps the app's static fields from test to test: begin as a new process, with no BA and no engine. */
	static void newProcess() {
		// Cleared so that initializeProcessGlobals runs the globals again.
		ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
		// With processBA null, the next onCreate builds a BA and loads the subs again.
		for (Class<?> module : new Class<?>[] { main.class, sar.class, san.class, prisario_2.class, wallpaperservice.class })
			ReflectionHelpers.setStaticField(module, "processBA", null);
		((List<?>) ReflectionHelpers.getStaticField(WallpaperInternalService.class, "engines")).clear();
	}

	// One value a line, as WriteList writes, in visit.txt's order: screen width, screen height,
	// start hour, end hour, image width, image height, top, left.
	static void writeVisit(int... values) throws Exception {
		String lines = "";
		for (int value : values)
			lines += value + "\n";
		Files.write(visit(), lines.getBytes());
	}

	static List<String> readVisit() throws Exception {
		return Files.readAllLines(visit());
	}

	private static Path visit() {
		// This is the folder that Common.File.getDirDefaultExternal names.
		return RuntimeEnvironment.getApplication().getExternalFilesDir(null).toPath().resolve("visit.txt");
	}

	/** The user picks the live wallpaper that the manifest declares; the service that it starts runs. */
	static WallpaperService pick() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Takes the first wallpaper service in the manifest and throws if the manifest declares
		// none.
		ResolveInfo info = app.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA).get(0);
		// Building WallpaperInfo checks the service's wallpaper meta-data; the object itself is
		// not kept.
		new WallpaperInfo(app, info);
		WallpaperService wallpaper = (WallpaperService) Robolectric.buildService((Class) Class.forName(info.serviceInfo.name)).create().get();
		// Creating the wallpaper service starts another service. Robolectric only records that
		// start, so that service is built and started here.
		Intent start = shadowOf(app).getNextStartedService();
		Robolectric.buildService((Class) Class.forName(start.getComponent().getClassName()), start).create().startCommand(0, 1);
		return wallpaper;
	}

	/** An engine attached as a preview or not, with a visible surface of the given size. */
	static void engine(WallpaperService wallpaper, boolean preview, int width, int height) throws Exception {
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		// Unsafe makes the wrapper without running its constructor. Only mIsPreview is set, which
		// is what the engine's isPreview reads.
		sun.misc.Unsafe unsafe = ReflectionHelpers.getStaticField(sun.misc.Unsafe.class, "theUnsafe");
		Object attached = unsafe.allocateInstance(
				Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
		ReflectionHelpers.setField(attached, "mIsPreview", preview);
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", attached);
		SurfaceHolder holder = engine.getSurfaceHolder();
		// Same order as the system uses: create, surface created, surface sized, then visible.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
	}
}

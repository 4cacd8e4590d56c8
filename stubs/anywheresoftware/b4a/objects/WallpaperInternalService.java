// Stand-in for the B4A runtime's live wallpaper host: the
// WallpaperService that the system binds. It starts the module wallpaperservice; each engine draws
// into a frame of its surface's size, and the module's LWManager ticks the visible engines.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class WallpaperInternalService extends WallpaperService {
	/** The manager that the module initialised; it raises the events of every engine. */
	static LWManager manager;
	static final ArrayList<LWEngine> engines = new ArrayList<LWEngine>();

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			startService(new android.content.Intent(this, BA.moduleClass(this, "wallpaperservice")));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public Engine onCreateEngine() {
		return new HostEngine();
	}

	private class HostEngine extends Engine {
		private final LWEngine lw = new LWEngine(this);

		@Override
		public void onCreate(SurfaceHolder holder) {
			super.onCreate(holder);
			engines.add(lw);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			lw.canvas = new CanvasWrapper(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
			manager.ba.raiseEvent(lw, manager.eventName + "_sizechanged", lw);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			lw.visible = visible;
		}

		@Override
		public void onDestroy() {
			engines.remove(lw);
		}
	}

	public static class LWManager {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private BA ba;
		private String eventName;
		private int interval;
		private final Runnable tick = new Runnable() {
			@Override
			public void run() {
				for (LWEngine e : new ArrayList<LWEngine>(engines))
					if (e.visible && e.canvas != null)
						ba.raiseEvent(e, eventName + "_tick", e);
				handler.postDelayed(this, interval);
			}
		};

		/** Engines raise eventName_sizechanged and eventName_tick in the module of ba. */
		public void Initialize(String eventName, boolean allowTouchEvents, BA ba) {
			// allowTouchEvents is ignored here, so this stub never raises touch events, whereas
			// the library's manager raises them when it is true.
			this.eventName = eventName.toLowerCase();
			this.ba = ba;
			manager = this;
		}

		public void StartTicking(int interval) {
			StopTicking();
			this.interval = interval;
			handler.postDelayed(tick, interval);
		}

		public void StopTicking() {
			handler.removeCallbacks(tick);
		}
	}

	public static class LWEngine {
		public CanvasWrapper.RectWrapper Rect = new CanvasWrapper.RectWrapper();
		private Engine engine;
		private CanvasWrapper canvas;
		private boolean visible;

		public LWEngine() {
		}

		LWEngine(Engine engine) {
			this.engine = engine;
		}

		/** Draws into the engine's frame. */
		public CanvasWrapper getCanvas() {
			return canvas;
		}

		public boolean getIsPreview() {
			return engine.isPreview();
		}

		public int getScreenWidth() {
			return canvas.getBitmap().getWidth();
		}

		/** Puts the frame on the engine's surface. */
		public void RefreshAll() {
			SurfaceHolder holder = engine.getSurfaceHolder();
			Canvas surface = holder.lockCanvas();
			if (surface != null) {
				surface.drawBitmap(canvas.getBitmap(), 0, 0, null);
				holder.unlockCanvasAndPost(surface);
			}
		}
	}
}

/*
 * Runs an animated live wallpaper as an Android service. On each start or screen-on it reads
 * layout and day-hour settings from visit.txt into main's fields, picks a day or night background,
 * and restarts the wallpaper manager's ticking. Each tick draws one frame: the background, a
 * swaying mushroom, two comets only at night, and five falling sparkles. Their positions live in
 * static counters that persist between ticks. The Android lifecycle callbacks forward into
 * processBA, which raises the matching _service_* subs, while the "lwm" and "PE" event prefixes
 * route to the _lwm_* and _pe_* subs.
 */
package prisario.Wallpaperdefa;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class wallpaperservice extends Service {
	/**
	 * Turns a broadcast into a start of this service, carrying the received intent under the
	 * "b4a_internal_intent" extra so handleStart can hand the original intent to service_start.
	 */
	public static class wallpaperservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, wallpaperservice.class);
			// With a null broadcast intent the service still starts, just without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach main's fields through
     * mostCurrent._main, so they need a live service instance.
     */
    static wallpaperservice mostCurrent;
	/**
	 * Static, so it is created once per process and then shared by every later instance of the
	 * service.
	 */
	public static BA processBA;
    private ServiceHelper _service;
     public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.WallpaperInternalService.LWManager _lwm = null;
public static anywheresoftware.b4a.objects.WallpaperInternalService.LWManager _lwm2 = null;
public static anywheresoftware.b4a.objects.WallpaperInternalService.LWEngine _liveengine = null;
/**
 * Replaced by _imagechanged with the day or night image each time it runs.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _background = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _cometbitmap = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sparklebitmap = null;
public static anywheresoftware.b4a.objects.collections.List _list1 = null;
public static String _kol = "";
public static int _np = 0;
/**
 * Horizontal offset of the mushroom, kept between 0 and 9 by _lwm_tick, with _swayleft as its
 * direction flag.
 */
public static int _sway = 0;
public static int _swayleft = 0;
public static int _comet = 0;
public static int _wobble = 0;
public static int _fall = 0;
public static int _wobbleleft = 0;
/**
 * Cached by _imagechanged only, so the night test in _lwm_tick sees a new hour only after a start
 * or screen-on.
 */
public static int _hour = 0;
public static int _daystart = 0;
/**
 * Holds one less than the value read from visit.txt, so the end hour from the file counts as
 * night.
 */
public static int _dayend = 0;
public static int _comet1 = 0;
public static int _fall1 = 0;
public static int _wobble1 = 0;
public static int _wobbleleft1 = 0;
/**
 * Each numbered sparkle has its own fall, wobble and direction counters; the unnumbered first set
 * is shared by two sparkles.
 */
public static int _fall2 = 0;
public static int _wobble2 = 0;
public static int _wobbleleft2 = 0;
public static int _fall3 = 0;
public static int _wobble3 = 0;
public static int _wobbleleft3 = 0;
public static int _fall4 = 0;
public static int _wobble4 = 0;
public static int _wobbleleft4 = 0;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mushroombitmap = null;
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
public static anywheresoftware.b4a.objects.collections.List _visitlist = null;
public prisario.Wallpaperdefa.main _main = null;
public prisario.Wallpaperdefa.prisario_2 _prisario = null;
public prisario.Wallpaperdefa.sar _sar = null;
public prisario.Wallpaperdefa.san _san = null;

public static Class<?> getObject() {
		return wallpaperservice.class;
	}

	@Override
	public void onCreate() {
		mostCurrent = this;
        if (processBA == null) {
			// Only the first instance in a process builds processBA; it then runs main's
			// initializeProcessGlobals by reflection and wraps any failure in a RuntimeException,
			// so the service cannot continue half set up.
			processBA = new BA(this, null, null, "prisario.Wallpaperdefa", "prisario.Wallpaperdefa.wallpaperservice");
			try {
				Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
				cls.getMethod("initializeProcessGlobals").invoke(null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills htSubs with the event subs of this class; handleStart looks up service_start
			// there.
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        processBA.setActivityPaused(false);
        Common.Log("** Service (wallpaperservice) Create **");
		// Raised after processBA.service points at this instance, so _service_create runs with
		// this service as the current one.
		processBA.raiseEvent(null, "service_create");
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }   
    @Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		handleStart(intent);
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start request arrives.
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	Common.Log("** Service (wallpaperservice) Start **");
    	// If no service_start sub exists, the start raises no event at all.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A sub that takes a parameter gets an IntentWrapper; with a null intent the wrapper
    		// is passed without an intent set.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				// Intents forwarded by wallpaperservice_BR are unwrapped, so the sub sees the
    				// broadcast rather than the service intent.
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}
	@Override
	public void onDestroy() {
        Common.Log("** Service (wallpaperservice) Destroy **");
    	// The destroy event is raised while processBA.service still refers to this instance,
    	// before the references are cleared.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
    }

/**
 * Ticking is stopped while the background and mushroom are reloaded, then restarted with an
 * interval of 180. Example: with _daystart 7 and _dayend 19, hour 20 gives the night image and
 * hour 7 the day image.
 */
public static String  _imagechanged() throws Exception{
_hour = anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_lwm.StopTicking();
// outside the day hours [_daystart, _dayend] the night background is used
if ((_hour>_dayend) || (_hour<_daystart)) { 
_background = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background_night.jpg");
 }else {
_background = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background_day.jpg");
 };
// The mushroom bitmap is reloaded on every call, not only once.
_mushroombitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mushroom.png");
_lwm.StartTicking(180);
return "";
}
/**
 * Needs at least eight entries, read by index 0 to 7; a missing file or a shorter list throws, and
 * each entry is converted with ObjectToNumber.
 */
public static String  _readvisit() throws Exception{
// visit.txt: screen width, screen height, day start hour, day end hour, image width, image height, image top, image left
_visitlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"visit.txt");
mostCurrent._main._screenwidth /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (0))));
mostCurrent._main._screenheight /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (1))));
_daystart = (int) (BA.ObjectToNumber(_visitlist.Get((int) (2))));
_dayend = (int) (BA.ObjectToNumber(_visitlist.Get((int) (3))));
mostCurrent._main._imagewidth /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (4))));
mostCurrent._main._imageheight /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (5))));
mostCurrent._main._imagetop /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (6))));
mostCurrent._main._imageleft /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (7))));
// Example: a file end hour of 20 becomes 19; with the test _hour>_dayend, hour 19 stays day and
// hour 20 is night.
_dayend = (int) (_dayend-1);
return "";
}
/**
 * Only a non-preview engine is kept, so a preview instance never replaces _liveengine.
 */
public static String  _lwm_sizechanged(anywheresoftware.b4a.objects.WallpaperInternalService.LWEngine _engine) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_engine.getIsPreview())) { 
_liveengine = _engine;};
return "";
}
/**
 * Draws one frame on the engine's canvas. The single engine.Rect is reused for every bitmap, so
 * each rect must be fully set before its draw call, and RefreshAll runs last to show the frame.
 */
public static String  _lwm_tick(anywheresoftware.b4a.objects.WallpaperInternalService.LWEngine _engine) throws Exception{
_engine.Rect.setLeft((int) (0));
_engine.Rect.setTop((int) (0));
_engine.Rect.setRight(mostCurrent._main._screenwidth /*int*/ );
_engine.Rect.setBottom(mostCurrent._main._screenheight /*int*/ );
// The full-screen background is drawn first, sized to main's _screenwidth and
// _screenheight, so every later bitmap paints over it.
_engine.getCanvas().DrawBitmap(_background.getObject(),null,_engine.Rect.getObject());
// The mushroom rect is offset by _sway, so it sways horizontally by up to 9 px.
_engine.Rect.setLeft(mostCurrent._main._imageleft /*int*/ +_sway);
_engine.Rect.setTop(mostCurrent._main._imagetop /*int*/ );
_engine.Rect.setRight((int) (mostCurrent._main._imagewidth /*int*/ +mostCurrent._main._imageleft /*int*/ +_sway));
_engine.Rect.setBottom((int) (mostCurrent._main._imageheight /*int*/ +mostCurrent._main._imagetop /*int*/ ));
// _sway swings back and forth between 0 and 9; _swayleft holds the direction
if (_swayleft==0) { 
_sway = (int) (_sway+1);
 }else {
_sway = (int) (_sway-1);
 };
// Example: _sway 8 going right becomes 9, the test 9<9 fails, and _swayleft turns to 1; it then
// counts down to 0, where _swayleft resets to 0.
if ((_sway<9) && (_swayleft==0)) { 
_swayleft = (int) (0);
 }else {
_swayleft = (int) (1);
if (_sway==0) { 
_swayleft = (int) (0);};
 };
// Angle 0 draws the mushroom upright.
_engine.getCanvas().DrawBitmapRotated(_mushroombitmap.getObject(),null,_engine.Rect.getObject(),0);
// This uses the same day/night test as _imagechanged, with the cached _hour. Comets are drawn only
// at night.
if ((_hour>_dayend) || (_hour<_daystart)) { 
// The first comet moves 65 px down and right per tick. The wrap test runs after the rect is set,
// so the frame where _comet passes 2640 is still drawn before the reset.
_comet = (int) (_comet+65);
// The first comet's rect is 211 by 20 with its bottom at _comet; at _comet 65 it spans left -46,
// top 45, right 165 and bottom 65. It wraps after 41 ticks, since 65×41 = 2665 > 2640.
_engine.Rect.setLeft((int) (_comet-111));
_engine.Rect.setTop((int) (_comet-20));
_engine.Rect.setRight((int) (_comet+100));
_engine.Rect.setBottom(_comet);
if (_comet>2640) { 
_comet = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_cometbitmap.getObject(),null,_engine.Rect.getObject(),50);
// The second comet moves 70 per tick and wraps above 3640, which happens at tick 53, so the two
// comets drift out of step.
_comet1 = (int) (_comet1+70);
_engine.Rect.setLeft((int) (_comet1+20));
_engine.Rect.setTop(_comet1);
_engine.Rect.setRight((int) (_comet1+231));
_engine.Rect.setBottom((int) (_comet1+20));
if (_comet1>3640) { 
_comet1 = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_cometbitmap.getObject(),null,_engine.Rect.getObject(),45);
 };
_fall = (int) (_fall+2);
if (_wobbleleft==0) { 
_wobble = (int) (_wobble+1);
 }else {
_wobble = (int) (_wobble-1);
 };
// _wobble starts at 20 from _service_create, so _wobbleleft goes to 1 at once and
// _wobble counts down to 0. After that it swings between 0 and 2, which serves as a small
// horizontal jitter.
if ((_wobble<2) && (_wobbleleft==0)) { 
_wobbleleft = (int) (0);
 }else {
_wobbleleft = (int) (1);
if (_wobble==0) { 
_wobbleleft = (int) (0);};
 };
// Each sparkle rect is 46 wide and 37 tall, with its bottom at the fall counter minus its offset.
_engine.Rect.setLeft((int) (100+_wobble));
_engine.Rect.setTop((int) (_fall-37));
_engine.Rect.setRight((int) (46+100+_wobble));
_engine.Rect.setBottom(_fall);
_engine.getCanvas().DrawBitmapRotated(_sparklebitmap.getObject(),null,_engine.Rect.getObject(),50);
// A sparkle wraps to the top once its bottom passes main's _screenheight.
if (_fall>mostCurrent._main._screenheight /*int*/ ) { 
_fall = (int) (0);};
_fall = (int) (_fall+4);
// The second sparkle shares _fall, _wobble and _wobbleleft with the first. Per tick
// _fall advances 6 in total and _wobble steps twice.
if (_wobbleleft==0) { 
_wobble = (int) (_wobble+1);
 }else {
_wobble = (int) (_wobble-1);
 };
if ((_wobble<2) && (_wobbleleft==0)) { 
_wobbleleft = (int) (0);
 }else {
_wobbleleft = (int) (1);
if (_wobble==0) { 
_wobbleleft = (int) (0);};
 };
_engine.Rect.setLeft((int) (200+_wobble));
// The -200 offset keeps this sparkle above the visible area until _fall exceeds 200. Falling
// sparkles therefore enter at staggered times.
_engine.Rect.setTop((int) (_fall-37-200));
_engine.Rect.setRight((int) (46+200+_wobble));
_engine.Rect.setBottom((int) (_fall-200));
// The shared _fall is checked against main's _screenheight a second time because it was advanced
// again by 4 after the first check.
if (_fall>mostCurrent._main._screenheight /*int*/ ) { 
_fall = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_sparklebitmap.getObject(),null,_engine.Rect.getObject(),50);
// The third sparkle falls 6 per tick at x 300.
_fall1 = (int) (_fall1+6);
if (_wobbleleft1==0) { 
_wobble1 = (int) (_wobble1+1);
 }else {
_wobble1 = (int) (_wobble1-1);
 };
if ((_wobble1<2) && (_wobbleleft1==0)) { 
_wobbleleft1 = (int) (0);
 }else {
_wobbleleft1 = (int) (1);
if (_wobble1==0) { 
_wobbleleft1 = (int) (0);};
 };
_engine.Rect.setLeft((int) (300+_wobble1));
// With a 400 offset, this sparkle is on screen only while _fall1 lies between 400 and main's
// _screenheight, so with a screen height of 400 or less it never shows.
_engine.Rect.setTop((int) (_fall1-37-400));
_engine.Rect.setRight((int) (46+300+_wobble1));
_engine.Rect.setBottom((int) (_fall1-400));
if (_fall1>mostCurrent._main._screenheight /*int*/ ) { 
_fall1 = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_sparklebitmap.getObject(),null,_engine.Rect.getObject(),30);
// The fourth sparkle falls 7 per tick at x 260, with a 300 offset.
_fall2 = (int) (_fall2+7);
if (_wobbleleft2==0) { 
_wobble2 = (int) (_wobble2+1);
 }else {
_wobble2 = (int) (_wobble2-1);
 };
if ((_wobble2<2) && (_wobbleleft2==0)) { 
_wobbleleft2 = (int) (0);
 }else {
_wobbleleft2 = (int) (1);
if (_wobble2==0) { 
_wobbleleft2 = (int) (0);};
 };
_engine.Rect.setLeft((int) (260+_wobble2));
_engine.Rect.setTop((int) (_fall2-37-300));
_engine.Rect.setRight((int) (46+260+_wobble2));
_engine.Rect.setBottom((int) (_fall2-300));
if (_fall2>mostCurrent._main._screenheight /*int*/ ) { 
_fall2 = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_sparklebitmap.getObject(),null,_engine.Rect.getObject(),30);
_fall3 = (int) (_fall3+7);
if (_wobbleleft3==0) { 
_wobble3 = (int) (_wobble3+1);
 }else {
_wobble3 = (int) (_wobble3-1);
 };
if ((_wobble3<2) && (_wobbleleft3==0)) { 
_wobbleleft3 = (int) (0);
 }else {
_wobbleleft3 = (int) (1);
if (_wobble3==0) { 
_wobbleleft3 = (int) (0);};
 };
// These two sparkles are placed from the engine's screen width, not main's _screenwidth, so they
// stay near the right edge.
_engine.Rect.setLeft((int) (_engine.getScreenWidth()-100+_wobble3));
_engine.Rect.setTop((int) (_fall3-37-300));
_engine.Rect.setRight((int) (_engine.getScreenWidth()-64+_wobble3));
_engine.Rect.setBottom((int) (_fall3-300));
if (_fall3>mostCurrent._main._screenheight /*int*/ ) { 
_fall3 = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_sparklebitmap.getObject(),null,_engine.Rect.getObject(),30);
// The fifth sparkle falls 5 per tick with a 400 offset, 200 px in from the engine's right edge.
_fall4 = (int) (_fall4+5);
if (_wobbleleft4==0) { 
_wobble4 = (int) (_wobble4+1);
 }else {
_wobble4 = (int) (_wobble4-1);
 };
if ((_wobble4<2) && (_wobbleleft4==0)) { 
_wobbleleft4 = (int) (0);
 }else {
_wobbleleft4 = (int) (1);
if (_wobble4==0) { 
_wobbleleft4 = (int) (0);};
 };
_engine.Rect.setLeft((int) (_engine.getScreenWidth()-200+_wobble4));
_engine.Rect.setTop((int) (_fall4-37-400));
_engine.Rect.setRight((int) (_engine.getScreenWidth()-164+_wobble4));
_engine.Rect.setBottom((int) (_fall4-400));
if (_fall4>mostCurrent._main._screenheight /*int*/ ) { 
_fall4 = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_sparklebitmap.getObject(),null,_engine.Rect.getObject(),30);
// Pushes everything drawn this tick to the screen.
_engine.RefreshAll();
return "";
}
/**
 * Turning the screen on re-reads the settings and re-chooses the background, which is how the
 * day/night switch follows the clock.
 */
public static String  _pe_screenon(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_readvisit();
_imagechanged();
return "";
}
/**
 * Resets all static state; _service_create then sets _wobble to 20 and loads the comet and sparkle
 * bitmaps.
 */
public static String  _process_globals() throws Exception{
_lwm = new anywheresoftware.b4a.objects.WallpaperInternalService.LWManager();
_lwm2 = new anywheresoftware.b4a.objects.WallpaperInternalService.LWManager();
_liveengine = new anywheresoftware.b4a.objects.WallpaperInternalService.LWEngine();
_background = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cometbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sparklebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_kol = "";
_np = (int) (0);
_sway = (int) (0);
_swayleft = (int) (0);
_comet = (int) (0);
_wobble = (int) (0);
_fall = (int) (0);
_wobbleleft = (int) (0);
_hour = (int) (0);
_daystart = (int) (0);
_dayend = (int) (0);
_comet1 = (int) (0);
_fall1 = (int) (0);
_wobble1 = (int) (0);
_wobbleleft1 = (int) (0);
_fall2 = (int) (0);
_wobble2 = (int) (0);
_wobbleleft2 = (int) (0);
_fall3 = (int) (0);
_wobble3 = (int) (0);
_wobbleleft3 = (int) (0);
_fall4 = (int) (0);
_wobble4 = (int) (0);
_wobbleleft4 = (int) (0);
_mushroombitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_visitlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _service_create() throws Exception{
// The "lwm" prefix binds _lwm_tick and _lwm_sizechanged to this manager.
_lwm.Initialize("lwm",anywheresoftware.b4a.keywords.Common.True,processBA);
// The "PE" prefix binds _pe_screenon to screen-on events.
_pe.Initialize(processBA,"PE");
// The comet and sparkle bitmaps are loaded once here, unlike the background and mushroom, which
// _imagechanged reloads.
_cometbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"comet.png");
_sparklebitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sparkle.png");
_wobble = (int) (20);
return "";
}
public static String  _service_destroy() throws Exception{
// Asks for the service named WallpaperService to start again as this one is destroyed.
anywheresoftware.b4a.keywords.Common.StartService(processBA,"WallpaperService");
return "";
}
/**
 * The starting intent is ignored. _readvisit must run before _imagechanged because the latter uses
 * _daystart and _dayend.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_readvisit();
_imagechanged();
return "";
}
}

package prisario.Wallpaperdefa;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class wallpaperservice extends Service {
	public static class wallpaperservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, wallpaperservice.class);
			// The triggering broadcast is wrapped as an extra, so handleStart can hand it, not
			// this service intent, to service_start.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static wallpaperservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
     public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.WallpaperInternalService.LWManager _lwm = null;
public static anywheresoftware.b4a.objects.WallpaperInternalService.LWManager _lwm2 = null;
public static anywheresoftware.b4a.objects.WallpaperInternalService.LWEngine _liveengine = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image2 = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image3 = null;
public static anywheresoftware.b4a.objects.collections.List _list1 = null;
public static String _kol = "";
public static int _np = 0;
public static int _m = 0;
public static int _n = 0;
public static int _mm = 0;
public static int _degrees = 0;
public static int _nn = 0;
public static int _z = 0;
public static int _hor = 0;
public static int _timr = 0;
public static int _timn = 0;
public static int _mm1 = 0;
public static int _nn1 = 0;
public static int _degrees1 = 0;
public static int _z1 = 0;
public static int _nn2 = 0;
public static int _degrees2 = 0;
public static int _z2 = 0;
public static int _nn3 = 0;
public static int _degrees3 = 0;
public static int _z3 = 0;
public static int _nn4 = 0;
public static int _degrees4 = 0;
public static int _z4 = 0;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _smileybitmap = null;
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
        // processBA is created once per process. Later service creations reuse it and skip the
        // global initialisation.
        if (processBA == null) {
			processBA = new BA(this, null, null, "prisario.Wallpaperdefa", "prisario.Wallpaperdefa.wallpaperservice");
			try {
				// main's process globals must be initialised before any event is raised, because
				// the event subs read fields through mostCurrent._main.
				Class<?> cls = BA.class.forName(BA.applicationContext.getPackageName() + ".main");
				cls.getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        processBA.setActivityPaused(false);
        Common.Log("** Service (wallpaperservice) Create **");
		processBA.raiseEvent(null, "service_create");
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }   
    @Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		handleStart(intent);
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        // Restarting relies on _service_destroy and the receiver.
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	Common.Log("** Service (wallpaperservice) Start **");
    	// service_start is raised only if that sub exists. Its parameter count decides whether the
    	// intent is passed.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			// A null intent leaves the wrapper empty but still raises the event.
    			if (intent != null) {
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
		return null;
	}
	@Override
	public void onDestroy() {
        Common.Log("** Service (wallpaperservice) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		// After destroy, mostCurrent is null, so code that reaches mostCurrent._main would fail.
		mostCurrent = null;
		processBA.setActivityPaused(true);
    }

/**
 * The hour is sampled only here, so the day/night switch happens on service start or screen on,
 * not while ticking.
 */
public static String  _imagechanged() throws Exception{
_hor = anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Ticking is stopped while the bitmaps are swapped, so no tick draws with a half-replaced
// background. It restarts at a 180 ms interval.
_lwm.StopTicking();
// outside the day hours [timr, timn] the night background is used
if ((_hor>_timn) || (_hor<_timr)) { 
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background_night.jpg");
 }else {
_image = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background_day.jpg");
 };
_smileybitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mushroom.png");
_lwm.StartTicking(180);
return "";
}
public static String  _lis() throws Exception{
// visit.txt: screen width, screen height, day start hour, day end hour, image width, image height, image top, image left
_visitlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"visit.txt");
mostCurrent._main._screenwidth /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (0))));
mostCurrent._main._screenheight /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (1))));
_timr = (int) (BA.ObjectToNumber(_visitlist.Get((int) (2))));
_timn = (int) (BA.ObjectToNumber(_visitlist.Get((int) (3))));
mostCurrent._main._imagewidth /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (4))));
mostCurrent._main._imageheight /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (5))));
mostCurrent._main._imagetop /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (6))));
mostCurrent._main._imageleft /*int*/  = (int) (BA.ObjectToNumber(_visitlist.Get((int) (7))));
// Storing the end hour minus one makes that hour count as night. With 6 and 18 in visit.txt, hours
// 6 to 17 are day and hour 18 is night.
_timn = (int) (_timn-1);
return "";
}
public static String  _lwm_sizechanged(anywheresoftware.b4a.objects.WallpaperInternalService.LWEngine _engine) throws Exception{
// Preview engines are not kept. _liveengine only ever refers to a non-preview engine.
if (anywheresoftware.b4a.keywords.Common.Not(_engine.getIsPreview())) { 
_liveengine = _engine;};
return "";
}
public static String  _lwm_tick(anywheresoftware.b4a.objects.WallpaperInternalService.LWEngine _engine) throws Exception{
_engine.Rect.setLeft((int) (0));
_engine.Rect.setTop((int) (0));
_engine.Rect.setRight(mostCurrent._main._screenwidth /*int*/ );
_engine.Rect.setBottom(mostCurrent._main._screenheight /*int*/ );
// The full-screen background is drawn first, sized to main's _screenwidth and
// _screenheight, so every later bitmap paints over it.
_engine.getCanvas().DrawBitmap(_image.getObject(),null,_engine.Rect.getObject());
// The mushroom rect is offset by _m, so it sways horizontally by up to 9 px.
_engine.Rect.setLeft(mostCurrent._main._imageleft /*int*/ +_m);
_engine.Rect.setTop(mostCurrent._main._imagetop /*int*/ );
_engine.Rect.setRight((int) (mostCurrent._main._imagewidth /*int*/ +mostCurrent._main._imageleft /*int*/ +_m));
_engine.Rect.setBottom((int) (mostCurrent._main._imageheight /*int*/ +mostCurrent._main._imagetop /*int*/ ));
// m swings back and forth between 0 and 9; n holds the direction
if (_n==0) { 
_m = (int) (_m+1);
 }else {
_m = (int) (_m-1);
 };
if ((_m<9) && (_n==0)) { 
_n = (int) (0);
 }else {
_n = (int) (1);
if (_m==0) { 
_n = (int) (0);};
 };
_engine.getCanvas().DrawBitmapRotated(_smileybitmap.getObject(),null,_engine.Rect.getObject(),0);
// This uses the same day/night test as _imagechanged, with the cached _hor. Comets are drawn only
// at night.
if ((_hor>_timn) || (_hor<_timr)) { 
// The first comet moves 65 px down and right per tick. The wrap test runs after the rect is set,
// so the frame where _mm passes 2640 is still drawn before the reset.
_mm = (int) (_mm+65);
_engine.Rect.setLeft((int) (_mm-111));
_engine.Rect.setTop((int) (_mm-20));
_engine.Rect.setRight((int) (_mm+100));
_engine.Rect.setBottom(_mm);
if (_mm>2640) { 
_mm = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_image2.getObject(),null,_engine.Rect.getObject(),50);
// The second comet steps 70 px per tick and wraps after 3640. The different rates keep the two
// comets from moving in lockstep.
_mm1 = (int) (_mm1+70);
_engine.Rect.setLeft((int) (_mm1+20));
_engine.Rect.setTop(_mm1);
_engine.Rect.setRight((int) (_mm1+231));
_engine.Rect.setBottom((int) (_mm1+20));
if (_mm1>3640) { 
_mm1 = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_image2.getObject(),null,_engine.Rect.getObject(),45);
 };
_nn = (int) (_nn+2);
if (_z==0) { 
_degrees = (int) (_degrees+1);
 }else {
_degrees = (int) (_degrees-1);
 };
// _degrees starts at 20 from _service_create, so _z goes to 1 at once and counts down to 0. After
// that it swings between 0 and 2, which serves as a small horizontal jitter.
if ((_degrees<2) && (_z==0)) { 
_z = (int) (0);
 }else {
_z = (int) (1);
if (_degrees==0) { 
_z = (int) (0);};
 };
_engine.Rect.setLeft((int) (100+_degrees));
_engine.Rect.setTop((int) (_nn-37));
_engine.Rect.setRight((int) (46+100+_degrees));
_engine.Rect.setBottom(_nn);
_engine.getCanvas().DrawBitmapRotated(_image3.getObject(),null,_engine.Rect.getObject(),50);
// A sparkle wraps to the top once its bottom passes main's _screenheight.
if (_nn>mostCurrent._main._screenheight /*int*/ ) { 
_nn = (int) (0);};
_nn = (int) (_nn+4);
// The second sparkle shares _nn, _degrees and _z with the first. Per tick _nn advances 6 in total
// and _degrees steps twice.
if (_z==0) { 
_degrees = (int) (_degrees+1);
 }else {
_degrees = (int) (_degrees-1);
 };
if ((_degrees<2) && (_z==0)) { 
_z = (int) (0);
 }else {
_z = (int) (1);
if (_degrees==0) { 
_z = (int) (0);};
 };
_engine.Rect.setLeft((int) (200+_degrees));
// The -200 offset keeps this sparkle above the visible area until _nn exceeds 200. Falling
// sparkles therefore enter at staggered times.
_engine.Rect.setTop((int) (_nn-37-200));
_engine.Rect.setRight((int) (46+200+_degrees));
_engine.Rect.setBottom((int) (_nn-200));
if (_nn>mostCurrent._main._screenheight /*int*/ ) { 
_nn = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_image3.getObject(),null,_engine.Rect.getObject(),50);
_nn1 = (int) (_nn1+6);
if (_z1==0) { 
_degrees1 = (int) (_degrees1+1);
 }else {
_degrees1 = (int) (_degrees1-1);
 };
if ((_degrees1<2) && (_z1==0)) { 
_z1 = (int) (0);
 }else {
_z1 = (int) (1);
if (_degrees1==0) { 
_z1 = (int) (0);};
 };
_engine.Rect.setLeft((int) (300+_degrees1));
// Offsets of 300 and 400 stagger the later sparkles further. Each one has its own counter, speed
// and wobble state.
_engine.Rect.setTop((int) (_nn1-37-400));
_engine.Rect.setRight((int) (46+300+_degrees1));
_engine.Rect.setBottom((int) (_nn1-400));
if (_nn1>mostCurrent._main._screenheight /*int*/ ) { 
_nn1 = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_image3.getObject(),null,_engine.Rect.getObject(),30);
_nn2 = (int) (_nn2+7);
if (_z2==0) { 
_degrees2 = (int) (_degrees2+1);
 }else {
_degrees2 = (int) (_degrees2-1);
 };
if ((_degrees2<2) && (_z2==0)) { 
_z2 = (int) (0);
 }else {
_z2 = (int) (1);
if (_degrees2==0) { 
_z2 = (int) (0);};
 };
_engine.Rect.setLeft((int) (260+_degrees2));
_engine.Rect.setTop((int) (_nn2-37-300));
_engine.Rect.setRight((int) (46+260+_degrees2));
_engine.Rect.setBottom((int) (_nn2-300));
if (_nn2>mostCurrent._main._screenheight /*int*/ ) { 
_nn2 = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_image3.getObject(),null,_engine.Rect.getObject(),30);
_nn3 = (int) (_nn3+7);
if (_z3==0) { 
_degrees3 = (int) (_degrees3+1);
 }else {
_degrees3 = (int) (_degrees3-1);
 };
if ((_degrees3<2) && (_z3==0)) { 
_z3 = (int) (0);
 }else {
_z3 = (int) (1);
if (_degrees3==0) { 
_z3 = (int) (0);};
 };
// These two sparkles are placed from the engine's screen width, not main's _screenwidth, so they
// stay near the right edge.
_engine.Rect.setLeft((int) (_engine.getScreenWidth()-100+_degrees3));
_engine.Rect.setTop((int) (_nn3-37-300));
_engine.Rect.setRight((int) (_engine.getScreenWidth()-64+_degrees3));
_engine.Rect.setBottom((int) (_nn3-300));
if (_nn3>mostCurrent._main._screenheight /*int*/ ) { 
_nn3 = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_image3.getObject(),null,_engine.Rect.getObject(),30);
_nn4 = (int) (_nn4+5);
if (_z4==0) { 
_degrees4 = (int) (_degrees4+1);
 }else {
_degrees4 = (int) (_degrees4-1);
 };
if ((_degrees4<2) && (_z4==0)) { 
_z4 = (int) (0);
 }else {
_z4 = (int) (1);
if (_degrees4==0) { 
_z4 = (int) (0);};
 };
_engine.Rect.setLeft((int) (_engine.getScreenWidth()-200+_degrees4));
_engine.Rect.setTop((int) (_nn4-37-400));
_engine.Rect.setRight((int) (_engine.getScreenWidth()-164+_degrees4));
_engine.Rect.setBottom((int) (_nn4-400));
if (_nn4>mostCurrent._main._screenheight /*int*/ ) { 
_nn4 = (int) (0);};
_engine.getCanvas().DrawBitmapRotated(_image3.getObject(),null,_engine.Rect.getObject(),30);
// All drawing for the frame is finished before the whole surface is refreshed.
_engine.RefreshAll();
return "";
}
public static String  _pe_screenon(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_lis();
_imagechanged();
return "";
}
public static String  _process_globals() throws Exception{
_lwm = new anywheresoftware.b4a.objects.WallpaperInternalService.LWManager();
_lwm2 = new anywheresoftware.b4a.objects.WallpaperInternalService.LWManager();
_liveengine = new anywheresoftware.b4a.objects.WallpaperInternalService.LWEngine();
_image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_image2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_image3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_kol = "";
_np = (int) (0);
_m = (int) (0);
_n = (int) (0);
_mm = (int) (0);
_degrees = (int) (0);
_nn = (int) (0);
_z = (int) (0);
_hor = (int) (0);
_timr = (int) (0);
_timn = (int) (0);
_mm1 = (int) (0);
_nn1 = (int) (0);
_degrees1 = (int) (0);
_z1 = (int) (0);
_nn2 = (int) (0);
_degrees2 = (int) (0);
_z2 = (int) (0);
_nn3 = (int) (0);
_degrees3 = (int) (0);
_z3 = (int) (0);
_nn4 = (int) (0);
_degrees4 = (int) (0);
_z4 = (int) (0);
_smileybitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_visitlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _service_create() throws Exception{
// The "lwm" prefix routes wallpaper events to _lwm_sizechanged and _lwm_tick.
_lwm.Initialize("lwm",anywheresoftware.b4a.keywords.Common.True,processBA);
// The "PE" prefix routes screen-on events to _pe_screenon, which reloads settings and the
// background.
_pe.Initialize(processBA,"PE");
_image2 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"comet.png");
_image3 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sparkle.png");
_degrees = (int) (20);
return "";
}
public static String  _service_destroy() throws Exception{
// The service is started again as soon as it is destroyed, even though onStartCommand returns
// START_NOT_STICKY.
anywheresoftware.b4a.keywords.Common.StartService(processBA,"WallpaperService");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_lis();
_imagechanged();
return "";
}
}

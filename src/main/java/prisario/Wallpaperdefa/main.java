/*
 * Shows the first screen and keeps visit.txt up to date. When an instance is created it builds the
 * process-wide BA once, then loads the "mai" layout over the day background. It measures the
 * screen and the mushroom picture, places the picture centred on the bottom edge, and rewrites
 * visit.txt with these sizes and the day start and end hours, keeping any hours already saved. Its
 * two panels open sar and san, which change those hours. initializeProcessGlobals runs
 * _process_globals for main and the other four modules only once per process; for main, that
 * zeroes the size fields.
 */
package prisario.Wallpaperdefa;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class main extends android.app.Activity {
	public static main mostCurrent;
	public static BA processBA;
	private static boolean processGlobalsRun = false;
	BA activityBA;
	public anywheresoftware.b4a.objects.ActivityWrapper _activity;
public static int _screenwidth = 0;
public static int _screenheight = 0;
public static int _imagewidth = 0;
public static int _imageheight = 0;
public static int _imagetop = 0;
public static int _imageleft = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static, so only the first main created in the process builds it and loads
		// its subs; later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this, null, null, "prisario.Wallpaperdefa", "prisario.Wallpaperdefa.main");
			processBA.loadHtSubs(this.getClass());
			initializeProcessGlobals();
		}
		// Each instance gets its own activityBA, passed processBA so that the two are linked.
		activityBA = new BA(this, null, processBA, "prisario.Wallpaperdefa", "prisario.Wallpaperdefa.main");
		// activity_create is raised once the screen has its size.
		_activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA);
	}

	/** Runs the process globals of every module, once per process. */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				main._process_globals();
				prisario_2._process_globals();
				sar._process_globals();
				san._process_globals();
				wallpaperservice._process_globals();
			} catch (Exception e) {
				// The module globals declare checked Exception, so a failure is rethrown unchecked
				// from here.
				throw new RuntimeException(e);
			}
		}
	}

public static String  _activity_create() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mushroom = null;
anywheresoftware.b4a.objects.collections.List _visitlist = null;
// The defaults are 6 and 18. They are held as Object so that items read back from visit.txt can
// replace them as they are.
Object _daystart = 6;
Object _dayend = 18;
mostCurrent._activity.LoadLayout("mai",mostCurrent.activityBA);
mostCurrent._imageview2.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"background_day.jpg").getObject());
// This bitmap is loaded only for its width and height and is never shown here.
_mushroom = Common.LoadBitmap(Common.File.getDirAssets(),"mushroom.png");
_screenwidth = mostCurrent._activity.getWidth();
_screenheight = mostCurrent._activity.getHeight();
_imagewidth = _mushroom.getWidth();
_imageheight = _mushroom.getHeight();
// the mushroom stands centred on the bottom edge
_imageleft = (_screenwidth-_imagewidth)/2;
_imagetop = _screenheight-_imageheight;
// the day hours already chosen stay
if (Common.File.Exists(Common.File.getDirDefaultExternal(),"visit.txt")) { 
_visitlist = Common.File.ReadList(Common.File.getDirDefaultExternal(),"visit.txt");
// Items 2 and 3 must be read before the rebuild below, because WriteList replaces the whole file.
_daystart = _visitlist.Get(2);
_dayend = _visitlist.Get(3);
 };
// visit.txt: screen width, screen height, day start hour, day end hour, image width, image height, image top, image left
_visitlist = new anywheresoftware.b4a.objects.collections.List();
_visitlist.Initialize();
_visitlist.Add(_screenwidth);
_visitlist.Add(_screenheight);
_visitlist.Add(_daystart);
_visitlist.Add(_dayend);
_visitlist.Add(_imagewidth);
_visitlist.Add(_imageheight);
_visitlist.Add(_imagetop);
_visitlist.Add(_imageleft);
Common.File.WriteList(Common.File.getDirDefaultExternal(),"visit.txt",_visitlist);
return "";
}
public static String  _panel1_click() throws Exception{
// StartActivity is given the module by name; sar is the screen that saves the day start hour.
Common.StartActivity(mostCurrent.activityBA,"sar");
return "";
}
public static String  _panel2_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,"san");
return "";
}
/**
 * This is run through initializeProcessGlobals, so the zeroing happens once per process, not on
 * each create.
 */
public static String  _process_globals() throws Exception{
_screenwidth = 0;
_screenheight = 0;
_imagewidth = 0;
_imageheight = 0;
_imagetop = 0;
_imageleft = 0;
return "";
}
}

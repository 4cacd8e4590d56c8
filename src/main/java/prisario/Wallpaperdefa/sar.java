/*
 * Lets the user pick the hour the day starts. Five radio buttons stand for the hours 4 to 8.
 * Checking one stores that hour as item 2 of visit.txt, then opens the prisario_2 list and closes
 * this screen. main's first panel opens it.
 */
package prisario.Wallpaperdefa;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class sar extends android.app.Activity {
	public static sar mostCurrent;
	public static BA processBA;
	BA activityBA;
	public anywheresoftware.b4a.objects.ActivityWrapper _activity;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "prisario.Wallpaperdefa", "prisario.Wallpaperdefa.sar");
			processBA.loadHtSubs(this.getClass());
		}
		activityBA = new BA(this, null, processBA, "prisario.Wallpaperdefa", "prisario.Wallpaperdefa.sar");
		_activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA);
	}

public static String  _activity_create() throws Exception{
mostCurrent._activity.LoadLayout("sar",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * radiobutton1 saves 4; radiobutton5 saves 8, so a file with 6 as item 2 then holds 8.
 */
public static String  _radiobutton1_checkedchange(boolean _checked) throws Exception{
// CheckedChange also fires for the button that loses its check; only the newly checked one saves.
if (_checked) { 
_savehour(4);};
return "";
}
public static String  _radiobutton2_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_savehour(5);};
return "";
}
public static String  _radiobutton3_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_savehour(6);};
return "";
}
public static String  _radiobutton4_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_savehour(7);};
return "";
}
public static String  _radiobutton5_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_savehour(8);};
return "";
}
/**
 * Reads the whole list, replaces only item 2 and writes it all back, so the end hour and the sizes
 * stay. The file must already hold at least three items.
 */
public static String  _savehour(int _hour) throws Exception{
anywheresoftware.b4a.objects.collections.List _visitlist = null;
// visit.txt's line 3 is the day start hour
_visitlist = Common.File.ReadList(Common.File.getDirDefaultExternal(),"visit.txt");
_visitlist.Set(2,_hour);
Common.File.WriteList(Common.File.getDirDefaultExternal(),"visit.txt",_visitlist);
// The list is started before Finish, which removes this chooser, so backing out of the list does
// not return here.
Common.StartActivity(mostCurrent.activityBA,"prisario_2");
mostCurrent._activity.Finish();
return "";
}
}

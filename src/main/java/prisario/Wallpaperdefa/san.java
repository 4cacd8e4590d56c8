/*
 * Lets the user pick the hour the day ends. Five radio buttons stand for the hours 16 to 20.
 * Checking one stores that hour as item 3 of visit.txt, then opens the prisario_2 list and closes
 * this screen. main's second panel opens it.
 */
package prisario.Wallpaperdefa;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class san extends android.app.Activity {
	public static san mostCurrent;
	public static BA processBA;
	BA activityBA;
	public anywheresoftware.b4a.objects.ActivityWrapper _activity;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "prisario.Wallpaperdefa", "prisario.Wallpaperdefa.san");
			processBA.loadHtSubs(this.getClass());
		}
		activityBA = new BA(this, null, processBA, "prisario.Wallpaperdefa", "prisario.Wallpaperdefa.san");
		_activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA);
	}

public static String  _activity_create() throws Exception{
mostCurrent._activity.LoadLayout("san",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * radiobutton1 saves 16; for example, a file with 18 as item 3 then holds 16.
 */
public static String  _radiobutton1_checkedchange(boolean _checked) throws Exception{
// CheckedChange also fires for the button that loses its check; only the newly checked one saves.
if (_checked) { 
_savehour(16);};
return "";
}
public static String  _radiobutton2_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_savehour(17);};
return "";
}
public static String  _radiobutton3_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_savehour(18);};
return "";
}
public static String  _radiobutton4_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_savehour(19);};
return "";
}
public static String  _radiobutton5_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_savehour(20);};
return "";
}
/**
 * Reads the whole list, replaces only item 3 and writes it all back, so the other seven items
 * written by main stay as they were. The file must already hold at least four items.
 */
public static String  _savehour(int _hour) throws Exception{
anywheresoftware.b4a.objects.collections.List _visitlist = null;
// visit.txt's line 4 is the day end hour
_visitlist = Common.File.ReadList(Common.File.getDirDefaultExternal(),"visit.txt");
_visitlist.Set(3,_hour);
Common.File.WriteList(Common.File.getDirDefaultExternal(),"visit.txt",_visitlist);
// The list is started before Finish, which removes this chooser, so backing out of the list does
// not return here.
Common.StartActivity(mostCurrent.activityBA,"prisario_2");
mostCurrent._activity.Finish();
return "";
}
}

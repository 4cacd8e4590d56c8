/*
 * Shows the saved day hours. It loads the "list" layout over the night background and fills its
 * two labels from items 2 and 3 of visit.txt, the start and end hours that sar and san save just
 * before they open this screen. The file is read without checking that it exists, so main must
 * have written it first.
 */
package prisario.Wallpaperdefa;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class prisario_2 extends android.app.Activity {
	public static prisario_2 mostCurrent;
	public static BA processBA;
	BA activityBA;
	public anywheresoftware.b4a.objects.ActivityWrapper _activity;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "prisario.Wallpaperdefa", "prisario.Wallpaperdefa.prisario_2");
			processBA.loadHtSubs(this.getClass());
		}
		activityBA = new BA(this, null, processBA, "prisario.Wallpaperdefa", "prisario.Wallpaperdefa.prisario_2");
		_activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA);
	}

public static String  _activity_create() throws Exception{
anywheresoftware.b4a.objects.collections.List _visitlist = null;
mostCurrent._activity.LoadLayout("list",mostCurrent.activityBA);
mostCurrent._imageview2.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"background_night.jpg").getObject());
_visitlist = Common.File.ReadList(Common.File.getDirDefaultExternal(),"visit.txt");
// Item 2 is the start hour and item 3 the end hour; a file holding 5 and 19 there shows "Day
// start: 5" and "Day end: 19".
mostCurrent._label1.setText("Day start: "+_visitlist.Get(2));
mostCurrent._label2.setText("Day end: "+_visitlist.Get(3));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}

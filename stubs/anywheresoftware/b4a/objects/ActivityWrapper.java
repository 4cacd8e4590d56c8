// Stand-in for the B4A runtime's ActivityWrapper: an activity's
// screen, an AbsoluteLayout that layouts load into.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.CompoundButton;

import java.lang.reflect.Field;
import java.util.HashMap;

import anywheresoftware.b4a.BA;

public class ActivityWrapper {
	private final Activity activity;
	private final AbsoluteLayout layout;

	/** Gives the activity of ba an empty screen and raises activity_create once that has its size. */
	public ActivityWrapper(final BA ba) {
		activity = (Activity) ba.context;
		layout = new AbsoluteLayout(activity);
		activity.setContentView(layout);
		layout.post(() -> ba.raiseEvent(null, "activity_create"));
	}

	public int getWidth() {
		return layout.getWidth();
	}

	public int getHeight() {
		return layout.getHeight();
	}

	public void Finish() {
		activity.finish();
	}

	/**
	 * Inflates res/layout/name.xml, sets the module's _tag field to each view, hooks its tag_click and
	 * tag_checkedchange subs, and places the views with designerscripts.LS_name.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String name, BA ba) throws Exception {
		int first = layout.getChildCount();
		// B4A loads designer .bal files; this stub inflates res/layout XML of the same name.
		activity.getLayoutInflater().inflate(activity.getResources().getIdentifier(name, "layout", activity.getPackageName()), layout, true);
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		for (int i = first; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			String tag = String.valueOf(view.getTag());
			Field field;
			try {
				field = activity.getClass().getField("_" + tag);
			} catch (NoSuchFieldException e) {
				field = null;
			}
			ViewWrapper<View> wrapper = (ViewWrapper<View>) (field == null ? ViewWrapper.class : field.getType()).getDeclaredConstructor().newInstance();
			wrapper.setObject(view);
			if (field != null)
				field.set(activity, wrapper);
			views.put(tag, wrapper);
			if (ba.htSubs.containsKey(tag + "_click"))
				view.setOnClickListener(v -> ba.raiseEvent(wrapper, tag + "_click"));
			if (ba.htSubs.containsKey(tag + "_checkedchange"))
				((CompoundButton) view).setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(wrapper, tag + "_checkedchange", checked));
		}
		Class.forName(activity.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", HashMap.class, int.class, int.class, float.class)
				.invoke(null, views, layout.getWidth(), layout.getHeight(), activity.getResources().getDisplayMetrics().density);
	}
}

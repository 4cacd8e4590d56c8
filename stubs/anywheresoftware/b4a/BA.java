// Stand-in for the B4A runtime's BA: it holds a module's subs and
// raises events by calling them by name.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	public final Context context;
	public HashMap<String, Method> htSubs = new HashMap<String, Method>();
	public android.app.Service service;
	private boolean paused;

	public BA(Context context, android.view.ViewGroup layout, BA sharedProcessBA, String packageName, String className) {
		this.context = context;
		applicationContext = context.getApplicationContext();
		if (sharedProcessBA != null)
			htSubs = sharedProcessBA.htSubs;
	}

	/** Subs are the static methods named _name; events find them by the lower-cased name. */
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	/** Calls the sub named event; nothing is delivered while paused or when no such sub exists. */
	public Object raiseEvent(Object sender, String event, Object... params) {
		Method sub = htSubs.get(event.toLowerCase());
		if (paused || sub == null)
			return null;
		try {
			return sub.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
	}

	/** The module class that a module name (any case) stands for. */
	public static Class<?> moduleClass(Context context, Object module) throws ClassNotFoundException {
		return Class.forName(context.getPackageName() + "." + String.valueOf(module).toLowerCase());
	}
}

// Stand-in for the B4A runtime's PhoneEvents: the screen turning on.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
	/** Raises <eventName>_screenon with the broadcast's intent each time the screen turns on. */
	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase() + "_screenon";
		BA.applicationContext.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				IntentWrapper iw = new IntentWrapper();
				iw.setObject(intent);
				ba.raiseEvent(PhoneEvents.this, event, iw);
			}
		}, new IntentFilter(Intent.ACTION_SCREEN_ON));
	}
}

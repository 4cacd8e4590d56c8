// Stand-in for the B4A runtime's ServiceHelper. The module's
// service needs nothing of it here but to be made.
package anywheresoftware.b4a.objects;

public class ServiceHelper {
	public ServiceHelper(android.app.Service service) {
	}

	public static void init() {
	}
}

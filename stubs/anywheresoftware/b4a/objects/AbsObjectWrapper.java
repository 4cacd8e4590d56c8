// Stand-in for the B4A runtime, which no registry serves: the wrapper that most of its types are.
package anywheresoftware.b4a.objects;

public class AbsObjectWrapper<T> {
	private T object;

	/**
	 * This stub gives null when nothing is wrapped; B4A throws instead.
	 */
	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}

// Stand-in for the B4A runtime's List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.objects.AbsObjectWrapper;

/**
 * Initialize must run first, as it creates the backing ArrayList.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new java.util.ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Set(int index, Object item) {
		getObject().set(index, item);
	}
}

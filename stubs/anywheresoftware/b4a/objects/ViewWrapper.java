// Stand-in for the B4A runtime's ViewWrapper: a view placed in an
// AbsoluteLayout by its left, top, width and height.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	private AbsoluteLayout.LayoutParams params() {
		getObject().requestLayout();
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	public void setLeft(int left) {
		params().x = left;
	}

	public void setTop(int top) {
		params().y = top;
	}

	public void setWidth(int width) {
		params().width = width;
	}

	public void setHeight(int height) {
		params().height = height;
	}
}

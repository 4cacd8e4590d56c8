// Stand-in for the B4A runtime's CanvasWrapper: draws onto a Bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.AbsObjectWrapper;

/**
 * Draws onto the Bitmap given at construction through a single Canvas, so getBitmap returns that
 * same bitmap with every draw on it. Rotated draws save and restore the canvas, so later draws are
 * not turned.
 */
public class CanvasWrapper {
	private final Bitmap bitmap;
	private final Canvas canvas;

	public CanvasWrapper(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void DrawBitmap(Bitmap b, Rect src, Rect dest) {
		canvas.drawBitmap(b, src, dest, null);
	}

	/** Draws the bitmap into dest, turned by degrees around dest's centre. */
	public void DrawBitmapRotated(Bitmap b, Rect src, Rect dest, float degrees) {
		canvas.save();
		canvas.rotate(degrees, dest.exactCenterX(), dest.exactCenterY());
		canvas.drawBitmap(b, src, dest, null);
		canvas.restore();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws java.io.IOException {
			try (java.io.InputStream in = Common.File.OpenInput(dir, fileName)) {
				setObject(android.graphics.BitmapFactory.decodeStream(in));
			}
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public RectWrapper() {
			setObject(new Rect());
		}

		public void setLeft(int value) {
			getObject().left = value;
		}

		public void setTop(int value) {
			getObject().top = value;
		}

		public void setRight(int value) {
			getObject().right = value;
		}

		public void setBottom(int value) {
			getObject().bottom = value;
		}
	}
}

/*
 * Puts a 100 by 100 bitmap into the PhotoView on Apple's detail screen and checks that the fit
 * enlarges it. It then sends hand-built touch events. A two-finger spread must scale the image
 * about the fingers' midpoint. A one-finger drag must shift the image by exactly the finger's
 * motion without changing the scale.
 */
package uk.co.senab.photoview.sample;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.fenlalin.xp.R;
import com.fenlalin.xp.ShopScreens;

import org.junit.Test;

public class PhotoViewTest extends ShopScreens {

	@Test
	public void aPinchScalesThePhotoAboutItsFocusAndADragMovesIt() {
		click(R.id.one);
		tap(R.id.grid, 0);
		PhotoView photo = view(R.id.imageshirt);
		photo.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		Matrix fitted = new Matrix(photo.getImageMatrix());
		// The fit of a 100-pixel bitmap must scale it up in this view.
		assertTrue(scale(fitted) > 1);

		// Two fingers either side of (200, 150) spread from 200 to 400 pixels apart.
		photo.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 100, 150));
		// Second finger down; the pointer index goes in the action's upper bits.
		photo.dispatchTouchEvent(touch(10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 150, 300, 150));
		for (int step = 1; step <= 10; step++)
			photo.dispatchTouchEvent(touch(10 + 10 * step, MotionEvent.ACTION_MOVE, 100 - 10 * step, 150, 300 + 10 * step, 150));
		// Lifting pointer 1 leaves pointer 0 as the followed finger.
		photo.dispatchTouchEvent(touch(200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 150, 400, 150));
		photo.dispatchTouchEvent(touch(210, MotionEvent.ACTION_UP, 0, 150));
		Matrix pinched = new Matrix(photo.getImageMatrix());
		// The threshold is a margin below the 2x spread.
		assertTrue(scale(pinched) > 1.5f * scale(fitted));
		float[] focus = { 200, 150 };
		Matrix inverse = new Matrix();
		fitted.invert(inverse);
		// Maps the screen focus back to the image point it showed before the pinch, then forward
		// through the new matrix; a scale about the focus leaves that point at (200, 150).
		inverse.mapPoints(focus);
		pinched.mapPoints(focus);
		assertArrayEquals(new float[] { 200, 150 }, focus, 0.5f);

		// A new gesture stops any fling and resets the detector's drag state.
		photo.dispatchTouchEvent(touch(1000, MotionEvent.ACTION_DOWN, 100, 100));
		// A move of (60, 40) has a length of about 72, enough to pass the touch slop in one event,
		// so the full delta is applied.
		photo.dispatchTouchEvent(touch(1100, MotionEvent.ACTION_MOVE, 160, 140));
		float[] before = new float[9], after = new float[9];
		pinched.getValues(before);
		photo.getImageMatrix().getValues(after);
		// The translation moves by exactly the drag, because postTranslate applies after the fit
		// and the scale.
		assertEquals(before[Matrix.MTRANS_X] + 60, after[Matrix.MTRANS_X], 0.01f);
		assertEquals(before[Matrix.MTRANS_Y] + 40, after[Matrix.MTRANS_Y], 0.01f);
		assertEquals(scale(pinched), scale(photo.getImageMatrix()), 0.0001f);
	}

	private static float scale(Matrix matrix) {
		float[] values = new float[9];
		matrix.getValues(values);
		// With no rotation applied, MSCALE_X alone is the scale.
		return values[Matrix.MSCALE_X];
	}

	/** A touch event with one pointer for each (x, y) pair. */
	private static MotionEvent touch(long time, int action, float... xy) {
		// Pointer ids run 0 to count - 1 in order; for example, four floats make two pointers.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// Every event shares down time 0, so they form one stream ordered by the given event time
		// in ms.
		return MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
	}
}

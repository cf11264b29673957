/*
 * Contract for consuming touch events, reporting scaling state and registering a listener.
 */
package uk.co.senab.photoview.sample;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);

}

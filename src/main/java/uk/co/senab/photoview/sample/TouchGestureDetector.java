/*
 * Passes each touch event to a ScaleGestureDetector for two-finger pinches, and itself follows one
 * pointer for drags and flings. A gesture runs from ACTION_DOWN, which obtains a VelocityTracker
 * and resets the drag state, to ACTION_UP or ACTION_CANCEL, which recycle it; MOVE and UP need
 * that tracker to exist. A drag begins once the followed finger has moved touchSlop from where it
 * last rested. A fling is reported on lift only after a drag, and only when either velocity
 * reaches the system minimum. The listener must be set before events arrive, since every callback
 * goes to it.
 */
package uk.co.senab.photoview.sample;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Turns touch events into scale (two fingers), drag and fling (one finger) callbacks.
 */
public class TouchGestureDetector implements GestureDetector {

	private final ScaleGestureDetector scaleDetector;
	/**
	 * Both values come from ViewConfiguration and are scaled to the screen density.
	 */
	private final float touchSlop, minimumVelocity;
	private OnGestureListener listener;
	private VelocityTracker velocityTracker;
	/**
	 * A pointer id rather than an index, because indices shift as fingers go down and up.
	 */
	private int activePointerId;
	/**
	 * Position of the followed pointer at its last reported drag, or where it touched down.
	 */
	private float lastX, lastY;
	private boolean dragging;

	public TouchGestureDetector(Context context) {
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				listener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
	}

	public boolean isScaling() {
		return scaleDetector.isInProgress();
	}

	public void setOnGestureListener(OnGestureListener listener) {
		this.listener = listener;
	}

	public boolean onTouchEvent(MotionEvent ev) {
		scaleDetector.onTouchEvent(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Each gesture gets a fresh tracker, which is recycled on UP or CANCEL.
			velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(ev);
			activePointerId = ev.getPointerId(0);
			lastX = ev.getX();
			lastY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			velocityTracker.addMovement(ev);
			int index = ev.findPointerIndex(activePointerId);
			float x = ev.getX(index), y = ev.getY(index);
			// While pinching, moves only update the last position, so when one finger remains the
			// drag continues from there without a jump.
			if (isScaling() || ev.getPointerCount() > 1) {
				lastX = x;
				lastY = y;
				break;
			}
			if (!dragging)
				dragging = Math.hypot(x - lastX, y - lastY) >= touchSlop;
			if (dragging) {
				// The first drag delta includes the slop distance itself, so the image does not
				// lag behind the finger.
				listener.onDrag(x - lastX, y - lastY);
				lastX = x;
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger being followed went up: follow one that stays.
			if (ev.getPointerId(ev.getActionIndex()) == activePointerId) {
				// Picks index 1 if index 0 lifted and index 0 otherwise, which is always a finger
				// that stays down.
				int other = ev.getActionIndex() == 0 ? 1 : 0;
				activePointerId = ev.getPointerId(other);
				lastX = ev.getX(other);
				lastY = ev.getY(other);
			}
			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.addMovement(ev);
			// An argument of 1000 gives pixels per second, the same units as minimumVelocity.
			velocityTracker.computeCurrentVelocity(1000);
			float vx = velocityTracker.getXVelocity(), vy = velocityTracker.getYVelocity();
			// Either axis reaching the minimum is enough; for example, vx 40 and vy -300 with a
			// minimum of 50 still fling.
			if (dragging && Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity)
				listener.onFling(lastX, lastY, vx, vy);
			// falls through
		case MotionEvent.ACTION_CANCEL:
			// UP shares this cleanup with CANCEL by falling through.
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		// Claiming every event keeps the rest of the gesture coming to this view.
		return true;
	}
}

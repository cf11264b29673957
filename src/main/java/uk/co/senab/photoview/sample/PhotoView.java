/*
 * Draws a drawable through an image matrix built from two parts: baseMatrix fits the drawable
 * centred in the view, and suppMatrix accumulates the user's pinches, drags and flings. Touches go
 * to a TouchGestureDetector, which calls back onScale, onDrag and onFling. Each of these posts its
 * change onto suppMatrix, and apply recombines the two matrices. A new drawable or a new view size
 * recomputes the fit and discards the gestures.
 */
package uk.co.senab.photoview.sample;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * An ImageView whose image is fitted to the view, then pinched, dragged and flung by the user.
 */
public class PhotoView extends ImageView implements OnGestureListener {

	private final GestureDetector detector;
	private final OverScroller scroller;
	/**
	 * baseMatrix fits the image in the view; suppMatrix holds the user's gestures on top of it.
	 */
	private final Matrix baseMatrix = new Matrix(), suppMatrix = new Matrix(), drawMatrix = new Matrix();

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The MATRIX scale type makes ImageView draw with the matrix that apply sets, instead of
		// fitting the image itself.
		setScaleType(ScaleType.MATRIX);
		scroller = new OverScroller(context);
		detector = new TouchGestureDetector(context);
		detector.setOnGestureListener(this);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A new touch stops a running fling, so the finger takes over at once.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
			scroller.forceFinished(true);
		return detector.onTouchEvent(ev);
	}

	public void onDrag(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		apply();
	}

	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		// The fling starts at the origin with unbounded limits; only the differences between
		// successive positions are used, so the start point does not matter.
		scroller.fling(0, 0, (int) velocityX, (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
				Integer.MIN_VALUE, Integer.MAX_VALUE);
		postOnAnimation(new Runnable() {
			int lastX, lastY;

			public void run() {
				// Once the scroller has finished, or a new touch has forced it to finish, the
				// runnable stops reposting itself.
				if (!scroller.computeScrollOffset())
					return;
				// Each frame drags by the distance covered since the previous frame; for example,
				// positions 30 and then 50 give drags of 30 and then 20.
				onDrag(scroller.getCurrX() - lastX, scroller.getCurrY() - lastY);
				lastX = scroller.getCurrX();
				lastY = scroller.getCurrY();
				postOnAnimation(this);
			}
		});
	}

	public void onScale(float scaleFactor, float focusX, float focusY) {
		// Scaling about the focus keeps the image point under the fingers fixed on screen.
		suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
		apply();
	}

	private void fit() {
		Drawable drawable = getDrawable();
		baseMatrix.reset();
		suppMatrix.reset();
		// Until the view has a width, or when the drawable has no intrinsic width, the base stays
		// the identity.
		if (drawable != null && getWidth() > 0 && drawable.getIntrinsicWidth() > 0)
			baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		apply();
	}

	private void apply() {
		drawMatrix.set(baseMatrix);
		// postConcat applies the base first and the gestures after it, so gestures act in view
		// coordinates.
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}
}

package cn.syrobex.android.danai.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Zoom for an ImageView: pinch, drag, fling, double tap steps 1x → 1.75x → 3x → 1x, a single tap
 * goes to the click listener and a long press to the long-click listener. The image is fitted to
 * the view (base matrix) and the user's zoom and pan live in {@link #matrix}.
 */
public class ZoomGestureHelper extends ScaleGestureDetector.SimpleOnScaleGestureListener
		implements View.OnTouchListener, GestureDetector.OnDoubleTapListener, ZoomTag {

	static final float MIN_SCALE = 1f;
	static final float MID_SCALE = 1.75f;
	static final float MAX_SCALE = 3f;

	final WeakReference<ImageView> viewRef;
	final Matrix matrix = new Matrix();
	View.OnLongClickListener longClickListener;
	View.OnClickListener clickListener;
	/** Told the shown image rectangle after every change, when set. */
	RectCallback rectCallback;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] values = new float[9];
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private final float touchSlop;
	private final float minFlingVelocity;
	private VelocityTracker velocityTracker;
	private FlingStep flingStep;
	private float lastX, lastY;
	private boolean dragging;

	public ZoomGestureHelper(ImageView imageView) {
		viewRef = new WeakReference<ImageView>(imageView);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		gestureDetector = new GestureDetector(imageView.getContext(), new LongPressListener(this));
		gestureDetector.setOnDoubleTapListener(this);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
		ViewConfiguration config = ViewConfiguration.get(imageView.getContext());
		touchSlop = config.getScaledTouchSlop();
		minFlingVelocity = config.getScaledMinimumFlingVelocity();
	}

	public ImageView getImageView() {
		return viewRef.get();
	}

	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public void setOnLongClickListener(View.OnLongClickListener listener) {
		longClickListener = listener;
	}

	public void setRectCallback(RectCallback callback) {
		rectCallback = callback;
	}

	/** Current zoom relative to the fitted image. */
	public float getScale() {
		matrix.getValues(values);
		return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
	}

	/** Fits a new image (or a new view size) to the view and resets the zoom. */
	public void update() {
		ImageView view = getImageView();
		if (view == null) {
			return;
		}
		cancelFling();
		Drawable d = view.getDrawable();
		int viewW = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
		int viewH = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
		baseMatrix.reset();
		if (d != null && viewW > 0 && viewH > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, viewW, viewH), Matrix.ScaleToFit.CENTER);
		}
		matrix.reset();
		updateMatrix();
	}

	/** Keeps the image inside the view, then shows base × user matrix. */
	void updateMatrix() {
		ImageView view = getImageView();
		if (view == null) {
			return;
		}
		RectF rect = getDisplayRect();
		if (rect != null) {
			int viewW = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
			int viewH = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
			matrix.postTranslate(correction(rect.left, rect.right, viewW), correction(rect.top, rect.bottom, viewH));
		}
		view.setImageMatrix(getDrawMatrix());
		if (rectCallback != null && (rect = getDisplayRect()) != null) {
			rectCallback.onRectChanged(rect);
		}
	}

	/** Centers a side smaller than the view, otherwise closes any gap at an edge. */
	private static float correction(float start, float end, int size) {
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		} else if (start > 0) {
			return -start;
		} else if (end < size) {
			return size - end;
		}
		return 0;
	}

	private Matrix getDrawMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(matrix);
		return drawMatrix;
	}

	private RectF getDisplayRect() {
		ImageView view = getImageView();
		Drawable d = view == null ? null : view.getDrawable();
		if (d == null) {
			return null;
		}
		displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		getDrawMatrix().mapRect(displayRect);
		return displayRect;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (((ImageView) v).getDrawable() == null) {
			return false;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			cancelFling();
			velocityTracker = VelocityTracker.obtain();
			lastX = event.getX();
			lastY = event.getY();
			dragging = false;
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		if (velocityTracker != null) {
			velocityTracker.addMovement(event);
		}
		// the pointers' average position, so a pinch does not jump when a finger lifts
		int count = event.getPointerCount();
		int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float x = 0, y = 0;
		for (int i = 0; i < count; i++) {
			if (i != skip) {
				x += event.getX(i);
				y += event.getY(i);
			}
		}
		int used = skip < 0 ? count : count - 1;
		x /= used;
		y /= used;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = x - lastX, dy = y - lastY;
			if (!dragging) {
				dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
			}
			if (dragging && !scaleDetector.isInProgress()) {
				matrix.postTranslate(dx, dy);
				updateMatrix();
			}
			if (dragging) {
				lastX = x;
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging && velocityTracker != null) {
				velocityTracker.computeCurrentVelocity(1000);
				float vx = velocityTracker.getXVelocity(), vy = velocityTracker.getYVelocity();
				if (Math.max(Math.abs(vx), Math.abs(vy)) >= minFlingVelocity) {
					flingStep = new FlingStep(v, -vx, -vy);
					AnimationCompat.post(v, flingStep);
				}
			}
			// fall through
		case MotionEvent.ACTION_CANCEL:
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			if (getScale() < MIN_SCALE) {
				RectF rect = getDisplayRect();
				AnimationCompat.post(v, new ScaleStep(this, getScale(), MIN_SCALE, rect.centerX(), rect.centerY()));
			}
			break;
		}
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float factor = detector.getScaleFactor();
		float scale = getScale();
		if (Float.isNaN(factor) || Float.isInfinite(factor)) {
			return false;
		}
		// below the fitted size it may shrink a little while pinching; it springs back on release
		if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE * 0.75f || factor > 1f)) {
			matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			updateMatrix();
		}
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		ImageView view = getImageView();
		if (clickListener != null && view != null) {
			clickListener.onClick(view);
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		ImageView view = getImageView();
		if (view == null) {
			return false;
		}
		float scale = getScale();
		float target = scale < MID_SCALE - 0.01f ? MID_SCALE : (scale < MAX_SCALE - 0.01f ? MAX_SCALE : MIN_SCALE);
		AnimationCompat.post(view, new ScaleStep(this, scale, target, e.getX(), e.getY()));
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	private void cancelFling() {
		if (flingStep != null) {
			flingStep.scroller.forceFinished(true);
			flingStep = null;
		}
	}

	/** One frame of a fling: moves the image by the scroller's step until it stops. */
	private class FlingStep implements Runnable {
		final ScrollerCompat scroller;
		private final View view;
		private int currentX, currentY;

		FlingStep(View view, float velocityX, float velocityY) {
			this.view = view;
			scroller = ScrollerCompat.create(view.getContext());
			RectF rect = getDisplayRect();
			int viewW = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
			int viewH = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
			currentX = Math.round(-rect.left);
			currentY = Math.round(-rect.top);
			int maxX = rect.width() > viewW ? Math.round(rect.width() - viewW) : currentX;
			int minX = rect.width() > viewW ? 0 : currentX;
			int maxY = rect.height() > viewH ? Math.round(rect.height() - viewH) : currentY;
			int minY = rect.height() > viewH ? 0 : currentY;
			scroller.fling(currentX, currentY, Math.round(velocityX), Math.round(velocityY), minX, maxX, minY, maxY, 0, 0);
		}

		@Override
		public void run() {
			if (flingStep != this || getImageView() == null || !scroller.computeOffset()) {
				return;
			}
			int newX = scroller.getCurrentX();
			int newY = scroller.getCurrentY();
			matrix.postTranslate(currentX - newX, currentY - newY);
			updateMatrix();
			currentX = newX;
			currentY = newY;
			AnimationCompat.post(view, this);
		}
	}
}

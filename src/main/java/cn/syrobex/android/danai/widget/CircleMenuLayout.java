/*
 * ViewGroup that lays CircleMenuItem children evenly on a ring around its centre and draws an
 * optional background bitmap behind them. onMeasure gives every child the size of the largest one.
 * onLayout places the children starting from currentAngle. rotateItems moves that angle, places
 * the items again, and updates the selection when an item comes within 2 degrees of selectAngle.
 * Touches feed a GestureDetector with a CircleMenuTapListener, and flingToItem posts a
 * CircleMenuFlingRunnable; the package-private fields and static helpers are the state those
 * classes share with this layout.
 */
package cn.syrobex.android.danai.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.syrobex.android.danai.R;

public class CircleMenuLayout extends ViewGroup
{
	CircleMenuItemClickListener itemClickListener = null;
	CircleMenuItemSelectListener itemSelectedListener = null;

	private int radius = 0;
	private int width = 0, height = 0;
	int touchedIndex = -1;
	/**
	 * Indexed directly by quadrant number 1 to 4, so slot 0 is never written by onTouchEvent.
	 */
	private boolean[] quadrantTouched;

	private int maxItemWidth = 0;
	private int maxItemHeight = 0;
	private int itemWidth = 0;
	private int itemHeight = 0;

	boolean rotatable = true;
	/**
	 * Angle in degrees of the first visible child. 0 points right, and angles grow clockwise on
	 * screen because y grows downward, so the default 90 places it straight below the centre.
	 */
	float currentAngle = 90;
	float selectAngle = 90;

	private GestureDetector gestureDetector;

	View selectedView = null;
	int selectedPosition = 0;

	boolean autoSelectEnabled = true;
	private boolean rotationEnabled = true;

	boolean selectNotified = false;
	/**
	 * rotateItems calls the select listener only when the new selection equals this value, and
	 * this class never assigns it.
	 */
	int lastSelectedPosition = -1;
	private int currentPosition = -1;

	public CircleMenuLayout(Context context)
	{
		this(context, null);
	}

	public CircleMenuLayout(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CircleMenuLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initAttributes(attrs);
	}

	private static int quadrant(double x, double y)
	{
		// Takes centre-relative coordinates with y pointing up and numbers the quadrants 1 to 4
		// counter-clockwise from the upper right. Points on an axis fall on the non-negative side,
		// so (0, 0) gives 1 and (-3, 0) gives 2.
		return (x >= 0.0) ? (y >= 0.0) ? 1 : 4 : (y >= 0.0) ? 2 : 3;
	}

	int pointToChildIndex(float x, float y)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			View item = getChildAt(i);
			// First child in child order whose bounds strictly contain the point, so edges miss;
			// returns -1 when none does.
			if (item.getLeft() < x & item.getRight() > x & item.getTop() < y & item.getBottom() > y)
			{
				return i;
			}
		}

		return -1;
	}

	// Accessors used by the gesture and fling helpers
	static int childIndexAt(CircleMenuLayout layout, float x, float y)
	{
		return layout.pointToChildIndex(x, y);
	}

	void rotateItems(float amount)
	{
		int count = getChildCount();
		// Integer division: 7 children step 51 degrees, not 51.43, leaving a 3 degree gap on the
		// ring. With no children it throws ArithmeticException.
		float degreesPerChild = (360 / count);

		currentAngle += amount;

		// One wrap is enough while the amount stays within plus or minus 360; exactly 360 is left
		// as is.
		if (currentAngle > 360)
		{
			currentAngle -= 360;
		} else if (currentAngle < 0)
		{
			currentAngle += 360;
		}

		for (int i = 0; i < count; i++)
		{
			if (currentAngle > 360)
			{
				currentAngle -= 360;
			} else if (currentAngle < 0)
			{
				currentAngle += 360;
			}

			CircleMenuItem item = (CircleMenuItem) getChildAt(i);

			// Gone children neither take a slot nor advance the angle.
			if (item.getVisibility() != GONE)
			{
				int left = Math.round((float) (width / 2 - itemWidth / 2 + (radius * Math.cos(Math
						.toRadians(currentAngle)))));
				int top = Math.round((float) (height / 2 - itemHeight / 2 + (radius * Math.sin(Math
						.toRadians(currentAngle)))));

				item.setAngle(currentAngle);

				// Selection changes only when the item is within 2 degrees of selectAngle and is
				// not already selected, so later frames near the same item do not select it again.
				if (Math.abs(currentAngle - selectAngle) < 2)
				{
					if (selectedPosition != item.getPosition())
					{
						selectedPosition = item.getPosition();
						currentPosition = selectedPosition;

						if (currentPosition == lastSelectedPosition)
						{
							if (itemSelectedListener != null)
							{
								selectNotified = true;
								itemSelectedListener.onItemSelected(item, selectedPosition, item.getId(),
										item.getName());
							}
						}

					}
				}

				item.layout(left, top, left + itemWidth, top + itemHeight);

				currentAngle += degreesPerChild;
			}
		}
	}

	void flingToItem(CircleMenuItem item, boolean finishFlag)
	{
		// Does nothing when auto-select is off, which initAttributes also forces when rotation is
		// off.
		if (autoSelectEnabled)
		{
			float speed = 1;

			float currentAngle = item.getAngle();
			// Wraps the remaining turn into 0 to 360, then takes the shorter way. An item at 60
			// turns 30 forward; an item at 100 gives -10, then 350, which folds to 10 in reverse.
			float angle = selectAngle - currentAngle;
			if (angle < 0)
			{
				angle = 360 + angle;
			}

			boolean isReverse = false;

			if (angle > 180)
			{
				isReverse = true;
				angle = 360 - angle;
			}

			// Grow the start speed until the decelerating fling covers the angle
			float a = 0;
			while (a < angle)
			{
				// Each pass adds speed / 75 of distance and raises speed by 6.66 percent; an angle
				// of 0 skips the loop and leaves speed at 1.
				a += speed / 75;
				speed *= 1.0666f;
			}

			int dir = isReverse ? -1 : 1;

			// The third argument is the inverse of finishFlag.
			post(new CircleMenuFlingRunnable(this, dir * speed, finishFlag ? false : true));

		}
	}

	static void rotateBy(CircleMenuLayout layout, float amount)
	{
		layout.rotateItems(amount);
	}

	static void flingTo(CircleMenuLayout layout, CircleMenuItem item, boolean finishFlag)
	{
		layout.flingToItem(item, finishFlag);
	}

	protected void initAttributes(AttributeSet attrs)
	{
		gestureDetector = new GestureDetector(getContext(), new CircleMenuTapListener(this));
		quadrantTouched = new boolean[] { false, false, false, false, false };
		if (attrs != null)
		{
			TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.Circle);
			// Styleable index 0 is the background drawable, 1 the start angle (copied to
			// selectAngle, so the first item starts aligned), 2 auto-select, and 3 rotation.
			currentAngle = array.getInt(1, 90);
			selectAngle = currentAngle;

			autoSelectEnabled = array.getBoolean(2, true);

			rotationEnabled = array.getBoolean(3, true);
			if (rotationEnabled == false)
			{
				autoSelectEnabled = false;
			}

			if (sourceBitmap == null)
			{
				int source = array.getResourceId(0, -1);
				if (source != -1)
				{
					this.sourceBitmap = BitmapFactory.decodeResource(getResources(), source);
				}

			}

			array.recycle();

			if (matrix == null)
			{
				matrix = new Matrix();
			} else
			{
				matrix.reset();
			}
			// Drawing is enabled only when attrs exist. Without attrs there is no source bitmap to
			// draw.
			setWillNotDraw(false);
		}
	}

	public View getSelectedItem()
	{
		return selectedPosition >= 0 ? getChildAt(selectedPosition) : null;
	}

	private Bitmap sourceBitmap;
	private Bitmap scaledBitmap;
	private Matrix matrix;

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Cached here for rotateItems and onTouchEvent, so both read 0 until the first draw.
		width = getWidth();
		height = getHeight();

		if (sourceBitmap != null)
		{
			// Built once, at the first draw with a source bitmap, as a square of side 2 × (radius
			// + itemWidth / 4); later size changes do not rebuild it. With radius 54 and 60 px
			// items the side is 138, and in a 400 px view the offsets below come to 131.
			if (scaledBitmap == null)
			{
				matrix = new Matrix();
				float scaleX = (float) (((radius + itemWidth / 4) * 2)) / sourceBitmap.getWidth();
				float scaleY = (float) (((radius + itemWidth / 4) * 2)) / sourceBitmap.getHeight();

				matrix.postScale(scaleX, scaleY);

				scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(),
						matrix, false);

			}

			if (scaledBitmap != null)
			{
				int offsetX = (width - scaledBitmap.getWidth()) / 2;
				int offsetY = (height - scaledBitmap.getHeight()) / 2;

				canvas.rotate(0, width / 2, height / 2);
				canvas.drawBitmap(scaledBitmap, offsetX, offsetY, null);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{

		int layoutWidth = r - l;
		int layoutHeight = b - t;

		int childCount = getChildCount();
		// The ring radius depends only on the widest child, not on the layout's own size.
		radius = (int) (maxItemWidth * 0.9);

		itemWidth = maxItemWidth;
		itemHeight = maxItemHeight;

		// The same truncating step as rotateItems. With zero children there is nothing to place.
		float angle = childCount == 0 ? 0 : 360 / childCount;

		for (int i = 0; i < childCount; i++)
		{
			final CircleMenuItem child = (CircleMenuItem) getChildAt(i);

			if (child.getVisibility() == GONE)
			{
				continue;
			}

			if (currentAngle > 360)
			{
				currentAngle -= 360;
			} else if (currentAngle < 0)
			{
				currentAngle += 360;
			}

			child.setAngle(currentAngle);
			// Positions count gone children, while the angle advances only for visible ones.
			child.setPosition(i);

			// In a 400 by 400 layout with 60 px items (radius 54) at angle 0, left is 200 - 30 +
			// 54 = 224 and top is 200 - 30 + 0 = 170.
			int left = Math.round((float) (layoutWidth / 2 - itemWidth / 2 + (radius * Math.cos(Math
					.toRadians(currentAngle)))));
			int top = Math.round((float) (layoutHeight / 2 - itemHeight / 2 + (radius * Math.sin(Math
					.toRadians(currentAngle)))));
			child.layout(left, top, left + itemWidth, top + itemHeight);

			currentAngle += angle;

		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		maxItemWidth = 0;
		maxItemHeight = 0;

		int maxWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
		// Both probe specs use the width's size, so each child is measured AT_MOST a square of the
		// available width.
		int maxHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);

		final int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;

			child.measure(maxWidthSpec, maxHeightSpec);

			maxItemWidth = Math.max(maxItemWidth, child.getMeasuredWidth());
			maxItemHeight = Math.max(maxItemHeight, child.getMeasuredHeight());
		}

		// The second pass forces every visible child to exactly the largest width and height, so
		// all items on the ring share one size.
		int widthSpec = MeasureSpec.makeMeasureSpec(maxItemWidth, MeasureSpec.EXACTLY);
		int heightSpec = MeasureSpec.makeMeasureSpec(maxItemHeight, MeasureSpec.EXACTLY);

		for (int i = 0; i < count; i++)
		{
			final View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;

			child.measure(widthSpec, heightSpec);
		}

		// wrap_content shrinks the layout to a single item's size, while an exact spec keeps the
		// parent's size.
		setMeasuredDimension(resolveSize(maxItemWidth, widthMeasureSpec), resolveSize(maxItemHeight, heightMeasureSpec));
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (isEnabled())
		{

			// Screen y is flipped so that up is positive before finding the quadrant. A flag, once
			// set, stays true, since nothing here clears it.
			int touchQuadrant = quadrant(event.getX() - width / 2, height - event.getY() - height / 2);
			quadrantTouched[touchQuadrant] = true;
		
			gestureDetector.onTouchEvent(event);
		} else
		{
			return false;
		}

		// While enabled, every event goes to the detector, and returning true keeps the gesture's
		// later events coming; when disabled, the event is refused.
		return true;
	}

	public void setOnItemClickListener(CircleMenuItemClickListener listener)
	{
		this.itemClickListener = listener;
	}

	public void setOnItemSelectedListener(CircleMenuItemSelectListener listener)
	{
		this.itemSelectedListener = listener;
	}

}

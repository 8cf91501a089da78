/*
 * ImageView that paints its drawable as a filled circle. onDraw turns the current drawable into a
 * bitmap, scales it to a square on the canvas's shorter side, and draws a circle with that bitmap
 * as the paint's shader. With no drawable, nothing is drawn. onMeasure keeps the base measurement
 * only as a fallback when the parent gives no size.
 */
package cn.syrobex.android.danai.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView
{
	private Bitmap mBitmap;
	private Paint mPaint;
	private int mWidth;

	public CircleImageView(Context context)
	{
		super(context);
		initPaint();
	}

	public CircleImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaint();
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initPaint();
	}

	private int measureWidth(int measureSpec)
	{
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		// An unspecified spec falls back to the width ImageView measures for the drawable.
		return (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) ? size : getMeasuredWidth();
	}

	private int measureHeight(int measureSpec)
	{
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		// Height also falls back to that width, so an unconstrained view stays square.
		return (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) ? size : getMeasuredWidth();
	}

	private void initPaint()
	{
		mPaint = new Paint();
		mPaint.setAntiAlias(true);

	}

	/**
	 * Returns a BitmapDrawable's own bitmap as is, renders any other drawable into a new ARGB_8888
	 * bitmap at its intrinsic size, and returns null for a null drawable.
	 */
	public Bitmap toBitmap(Drawable drawable)
	{
		Bitmap bitmap = null;
		if (drawable != null)
		{
			if (drawable instanceof BitmapDrawable)
			{
				bitmap = ((BitmapDrawable) drawable).getBitmap();

			} else
			{
				// Other drawables are drawn into the bitmap; one without a size of its own fills 1 px.
				bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1),
						Bitmap.Config.ARGB_8888);
				// The bounds are saved and restored around the draw, so the drawable keeps its
				// placement wherever else it is used.
				Rect bounds = drawable.copyBounds();
				drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
				drawable.draw(new Canvas(bitmap));
				drawable.setBounds(bounds);
			}

		}
		return bitmap;
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas)
	{
		// The bitmap, scaled copy and shader are rebuilt on every draw, which the DrawAllocation
		// suppression accepts.
		mBitmap = toBitmap(getDrawable());
		if (mBitmap != null)
		{

			mWidth = canvas.getWidth();
			int h = canvas.getHeight();

			// On a 200 by 120 canvas the bitmap is scaled to 120 by 120, and the circle is centred
			// at (60, 60) with radius 60, against the left edge.
			mWidth = mWidth < h ? mWidth : h;

			Bitmap newBitmap = Bitmap.createScaledBitmap(mBitmap, mWidth, mWidth, false);

			BitmapShader shader = new BitmapShader(newBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			mPaint.setShader(shader);


			int half = mWidth / 2;

			// Integer halves drop the odd pixel: a width of 121 gives centre 60 and radius 60.
			canvas.drawCircle(half, half, mWidth / 2, mPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// super.onMeasure must run first because both fallbacks read its measured width. AT_MOST
		// takes the full spec size, so wrap_content fills all the room the parent offers.
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}
}

package cn.syrobex.android.danai.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws its drawable as a circle cut from a square, scaled copy of the bitmap.
 */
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
		// An unspecified spec falls back to mWidth, which stays 0 until the first onDraw sets it.
		return (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) ? size : mWidth;
	}

	private int measureHeight(int measureSpec)
	{
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		// Height also falls back to mWidth, so an unconstrained view stays square.
		return (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) ? size : mWidth;
	}

	private void initPaint()
	{
		mPaint = new Paint();
		mPaint.setAntiAlias(true);

	}

	/**
	 * Returns null when there is no drawable.
	 */
	public Bitmap toBitmap(Drawable drawable)
	{
		Bitmap bitmap = null;
		if (drawable != null)
		{
			if (drawable instanceof BitmapDrawable)
			{
				BitmapDrawable bd = (BitmapDrawable) drawable;
				bitmap = bd.getBitmap();

			} else
			{
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
						Bitmap.Config.ARGB_8888);
			}

		}
		return bitmap;
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas)
	{
		mBitmap = toBitmap(getDrawable());
		if (mBitmap != null)
		{

			mWidth = canvas.getWidth();
			int h = canvas.getHeight();

			// The diameter is the smaller canvas side. For example, a 200x150 canvas gives a 150
			// px circle centred at (75,75), aligned to the top-left.
			mWidth = mWidth < h ? mWidth : h;

			Bitmap newBitmap = Bitmap.createScaledBitmap(mBitmap, mWidth, mWidth, false);

			// The shader maps the scaled bitmap from the origin, so the circle at (half, half)
			// shows exactly that square.
			BitmapShader shader = new BitmapShader(newBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			mPaint.setShader(shader);


			int half = mWidth / 2;

			canvas.drawCircle(half, half, mWidth / 2, mPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}
}

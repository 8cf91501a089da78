/*
 * Displays an image the user can zoom and pan, and hands all gesture work to a ZoomGestureHelper
 * built in the constructor. Each way of setting an image calls the helper's update, and so does
 * each size change, so the helper always works from the current drawable and view size.
 */
package cn.syrobex.android.danai.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.syrobex.android.danai.gesture.ZoomGestureHelper;
import cn.syrobex.android.danai.gesture.ZoomMarker;

/**
 * An ImageView that zooms and pans (see ZoomGestureHelper). The click listener hears single taps,
 * the long-click listener long presses.
 */
public class PhotoView extends ImageView implements ZoomMarker {

	private ZoomGestureHelper zoomHelper;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		zoomHelper = new ZoomGestureHelper(this);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// null while the ImageView constructor sets an XML src
		if (zoomHelper != null) {
			zoomHelper.update();
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		zoomHelper.update();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		zoomHelper.update();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		zoomHelper.update();
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		// The listener is stored in the helper instead of on the view, so super.setOnClickListener
		// is never called and the view's own click handling stays unset.
		zoomHelper.setOnClickListener(listener);
	}

	@Override
	public void setOnLongClickListener(OnLongClickListener listener) {
		// Long presses work the same way: the listener goes to the helper, not to the view.
		zoomHelper.setOnLongClickListener(listener);
	}
}

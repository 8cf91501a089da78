package cn.syrobex.android.danai.gesture;

import android.widget.ImageView;

class ScaleStep implements Runnable {
	final ZoomGestureHelper owner;
	private final float scaleFactor;

    private final float focusX;
    private final float focusY;

    private final float targetScale;

    public ScaleStep(ZoomGestureHelper owner, float currentScale, float targetScale, float focusX, float focusY) {
    	this.owner = owner;
        this.targetScale = targetScale;

        this.focusX = focusX;
        this.focusY = focusY;

        // Each frame scales by 7% toward the target. Going from 1.0 to 2.0 takes 11 frames, since
        // 1.07^10 ≈ 1.97 and 1.07^11 ≈ 2.10.
        if (currentScale < targetScale) {
            scaleFactor = 1.07f;
        } else {
            scaleFactor = 0.93f;
        }
    }

    @Override
    public void run() {
        ImageView imageView = owner.getImageView();
        // Without an image view the animation stops and is not posted again.
        if (imageView == null) {
            return;
        }
        owner.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        owner.updateMatrix();
        float currentScale = owner.getScale();
        // Keep posting this step while the target has not yet been reached or passed.
        if ((scaleFactor > 1f && currentScale < targetScale) || (scaleFactor < 1f && targetScale < currentScale)) {
            AnimationCompat.post(imageView, this);
        } else {
            // We have gone too far, so reset to target scale
            final float d = targetScale / currentScale;
            // Dividing target by current lands exactly on the target. For example, 2.0 / 2.10 ≈
            // 0.95 undoes the overshoot.
            owner.matrix.postScale(d, d, focusX, focusY);
            owner.updateMatrix();
        }
    }
}

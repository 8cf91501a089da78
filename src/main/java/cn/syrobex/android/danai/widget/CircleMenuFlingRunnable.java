/*
 * Runs a fling on a CircleMenuLayout one frame per run: it rotates the items by a velocity that
 * shrinks each frame and reposts itself, and once the fling dies out it snaps to the selected
 * item, at most once.
 */
package cn.syrobex.android.danai.widget;

class CircleMenuFlingRunnable implements Runnable
{
    final CircleMenuLayout layout;

    private float velocity;
    boolean autoFinish;    
    float anglePerItem;

    public CircleMenuFlingRunnable(CircleMenuLayout layout, float velocity, boolean snapAtEnd)
    {
        this.layout = layout;
        this.autoFinish = true;
        this.velocity = velocity;
        // Integer division before the float store: 7 children give 51, not 51.43, and zero
        // children throw ArithmeticException.
        this.anglePerItem = 360 / layout.getChildCount();
        autoFinish = snapAtEnd;
    }

    @Override
    public void run()
    {
        if ((Math.abs(velocity) > 5) && layout.rotatable && !layout.selectNotified)
        {
            if (layout.autoSelectEnabled)
            {                
                // At low speed near an item boundary the fling ends here, without reposting and
                // without the snap below.
                if ((Math.abs(velocity) < 200) && (Math.abs(layout.currentAngle - layout.selectAngle) % anglePerItem < 2))
                {
                    return;
                } else
                {
                    layout.rotateItems(velocity / 75);
                }
            } else
            {
                layout.rotateItems(velocity / 75);
            }

            // Dividing by 1.0666 each frame takes a velocity of 1000 to 5 or less after 83 frames.
            velocity /= 1.0666F;
            layout.post(this);
        } else if (autoFinish)
        {
            layout.selectNotified = false;
            autoFinish = false;
            layout.flingToItem((CircleMenuItem) layout.getChildAt(layout.selectedPosition), true);
        }
    }
}

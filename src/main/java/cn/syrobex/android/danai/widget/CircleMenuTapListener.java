/*
 * Turns a single tap on a CircleMenuLayout into item callbacks, reading and writing the layout's
 * fields directly. A tap on an item other than the one at selectedPosition goes to flingToItem and
 * reports only a click. A tap on the item already at selectedPosition reports a click and then a
 * selection.
 */
package cn.syrobex.android.danai.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CircleMenuTapListener extends GestureDetector.SimpleOnGestureListener {
    
    final CircleMenuLayout layout;
    
    CircleMenuTapListener(CircleMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        
        // A negative index from pointToChildIndex means no child was hit, and touchedIndex keeps
        // that negative value.
        if ((layout.touchedIndex = layout.pointToChildIndex(event.getX(), event.getY())) >= 0) {
            layout.selectedView = layout.getChildAt(layout.touchedIndex);
            layout.selectedView.setPressed(true);
        }
        else {
            // Consumes a tap that misses every child, so no callback fires.
            return true;
        }
    
        if (layout.selectedView != null) {
            
            CircleMenuItem item = (CircleMenuItem) layout.selectedView;
            
            // Tapping an item other than the current one sends it to flingToItem and reports only
            // a click, not a selection.
            if (layout.selectedPosition != layout.touchedIndex) {
                
                layout.flingToItem(item, false);
                // Set before the click callback, so a listener that reads the layout sees the new
                // value.
                layout.lastSelectedPosition = layout.touchedIndex;
                
                if (layout.itemClickListener != null) {
                    layout.itemClickListener.onItemClick(layout.selectedView, layout.touchedIndex, layout.selectedView.getId(), item.getName());
                }
            }
            else {
                
                if (layout.itemClickListener != null) {
                    layout.itemClickListener.onItemClick(layout.selectedView, layout.selectedPosition, layout.selectedView.getId(), item.getName());
                }
                
                if (layout.itemSelectedListener != null) {
                    layout.itemSelectedListener.onItemSelected(layout.selectedView, layout.selectedPosition, layout.selectedView.getId(), item.getName());
                }
            }
        }
        else {
            return super.onSingleTapUp(event);
        }
        
        return true;
    }
    
}

/*
 * Turns a tap on a reminder row into a DeleteItemDialog for that item. Both buttons get a
 * RemindActionListener for the same adapter and item, with true for the delete button and false
 * for the other. The second button's label depends on the remind time and the cancelled flag.
 */
package cn.syrobex.android.danai.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import cn.syrobex.android.danai.model.RemindMeItem;
import cn.syrobex.android.danai.reminder.RemindScheduler;
import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.DeleteItemDialog;

/**
 * On a tap, opens the dialog for one remind_me row: delete, and cancel or restore while the
 * remind time is still ahead.
 */
class RemindTouchListener implements View.OnTouchListener {
  final RemindAdapter adapter;
  private final RemindMeItem item;

  RemindTouchListener(RemindAdapter adapter, RemindMeItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (SwipeDetector.isTapGesture(motionEvent)) {
      DeleteItemDialog dialog = new DeleteItemDialog(adapter.context);
      dialog.setCanceledOnTouchOutside(true);
      dialog.setTitle("me".equals(item.setPerson) ? "提醒自己" : "对方的提醒");
      dialog.setMessage(item.content);
      dialog.setConfirmButton("删除提醒", new RemindActionListener(adapter, item, true));
      // Past time gives "我知道了" whatever cancelled is. A future time gives "恢复提醒" when cancelled,
      // else "取消提醒".
      String other = !RemindScheduler.isFutureTime(item.remindTime) ? "我知道了"
          : item.cancelled ? "恢复提醒" : "取消提醒";
      dialog.setCancelButton(other, new RemindActionListener(adapter, item, false));
      dialog.show();
    }
    // Returning false leaves the event unconsumed, so the row's own touch handling still runs.
    return false;
  }

}

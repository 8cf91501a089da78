/*
 * Handles touches on one remind_you row. When SwipeDetector reports a tap, it opens a
 * DeleteItemDialog showing the reminder's content. Its delete button runs RemindDeleteListener,
 * and its second button runs the empty SentRemindDismissListener.
 */
package cn.syrobex.android.danai.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.DeleteItemDialog;

class SentRemindTouchListener implements View.OnTouchListener {
  final SentRemindAdapter adapter;
  private final String content;
  private final String remindTime;
  private final int position;

  SentRemindTouchListener(SentRemindAdapter adapter, String content, String remindTime, int position) {
    this.adapter = adapter;
    this.content = content;
    this.remindTime = remindTime;
    this.position = position;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (SwipeDetector.isTapGesture(motionEvent)) {
      DeleteItemDialog dialog = new DeleteItemDialog(adapter.context);
      dialog.setCanceledOnTouchOutside(true);
      dialog.setTitle("提醒自己");
      dialog.setMessage(content);
      // The content, remind time and position captured at bind time pass to the delete action,
      // which uses them to find the database row and the list entry.
      dialog.setConfirmButton("删除提醒", new RemindDeleteListener(this, content, remindTime, position));
      dialog.setCancelButton("我知道了", new SentRemindDismissListener(this));
      dialog.show();
    }
    // Always returns false, so the touch is never consumed.
    return false;
  }

}

/*
 * Handles touches on one secret row. When SwipeDetector reports a tap, it builds a
 * DeleteItemDialog with a delete button and a second button. The dialog shows the secret, or a
 * not-yet message for a received secret whose time hasn't come. It always returns false, so the
 * touch is never consumed.
 */
package cn.syrobex.android.danai.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.DeleteItemDialog;

class SecretTouchListener implements View.OnTouchListener {
  final SecretAdapter adapter;
  private final boolean isReceived;
  private final boolean canView;
  private final String content;
  private final String openTime;
  private final int position;

  SecretTouchListener(SecretAdapter adapter, boolean isReceived, boolean canView, String content,
      String openTime, int position) {
    this.adapter = adapter;
    this.isReceived = isReceived;
    this.canView = canView;
    this.content = content;
    this.openTime = openTime;
    this.position = position;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (SwipeDetector.isTapGesture(motionEvent)) {
      DeleteItemDialog dialog = new DeleteItemDialog(adapter.context);
      dialog.setCanceledOnTouchOutside(true);
      dialog.setTitle("小秘密");
      // Only received secrets can be hidden; the sender always sees the text.
      if (isReceived) {
        if (canView) {
          dialog.setMessage(content);
        } else {
          dialog.setMessage("还未到可以查看的时间哦");
        }
      } else {
        dialog.setMessage(content);
      }
      // Delete is offered in every case, including a received secret that can't be viewed yet.
      dialog.setConfirmButton("删除小秘密", new SecretDeleteListener(this, isReceived, content, openTime,
          position));
      // The label is 加入到提醒 only for a received secret that can't be viewed yet, which is also the
      // only case where SecretRemindListener acts; every other case shows 我知道了.
      dialog.setCancelButton(isReceived ? canView ? "我知道了" : "加入到提醒" : "我知道了",
          new SecretRemindListener(this, canView, isReceived, openTime));
      dialog.show();
    }
    return false;
  }

}

/*
 * Action of the reminder dialog's 我知道了 button; onAction is empty, so pressing it changes no data.
 */
package cn.syrobex.android.danai.adapter;

import cn.syrobex.android.danai.widget.DialogActionListener;

class SentRemindDismissListener implements DialogActionListener {
  final SentRemindTouchListener parent;

  SentRemindDismissListener(SentRemindTouchListener parent) {
    this.parent = parent;
  }

  @Override
  public void onAction() {
  }

}

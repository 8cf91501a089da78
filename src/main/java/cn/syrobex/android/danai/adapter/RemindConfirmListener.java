package cn.syrobex.android.danai.adapter;

import cn.syrobex.android.danai.widget.DialogActionListener;

class RemindConfirmListener implements DialogActionListener {
  final RemindTouchListener2 parent;

  RemindConfirmListener(RemindTouchListener2 parent) {
    this.parent = parent;
  }

  /**
   * No action, so the reminder and the list stay unchanged.
   */
  @Override
  public void onAction() {
  }

}

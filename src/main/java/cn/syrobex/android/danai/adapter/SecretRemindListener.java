/*
 * Action of the secret dialog's second button. Only for a received secret that can't be viewed yet
 * does it schedule a reminder through RemindScheduler, stamped with the current time; in every
 * other case it does nothing.
 */
package cn.syrobex.android.danai.adapter;

import android.text.format.Time;

import cn.syrobex.android.danai.reminder.RemindScheduler;
import cn.syrobex.android.danai.util.NumberFormatter;
import cn.syrobex.android.danai.widget.DialogActionListener;

class SecretRemindListener implements DialogActionListener {
  final SecretTouchListener parent;
  private final boolean isReceived;
  private final String openTime;
  private final boolean canView;

  SecretRemindListener(SecretTouchListener parent, boolean canView, boolean isReceived,
      String openTime) {
    this.parent = parent;
    this.isReceived = isReceived;
    this.canView = canView;
    this.openTime = openTime;
  }

  @Override
  public void onAction() {
    if (!canView && isReceived) {
      Time time = new Time();
      time.setToNow();
      // Time.month is 0-based, so it gets +1, and only hour and minute are padded: month index 2,
      // day 5, hour 9 and minute 7 give "-3-5 09:07" after the year.
      String remindTime =
          time.year + "-" + (time.month + 1) + "-" + time.monthDay + " "
              + NumberFormatter.padTwoDigits(time.hour) + ":"
              + NumberFormatter.padTwoDigits(time.minute);
      // The arguments are the formatted current time, a fixed reminder text and the secret's open
      // time.
      RemindScheduler.addRemind(parent.adapter.context, remindTime, "小秘密：你有一条小秘密可以查看喽",
          openTime);
    }
  }

}

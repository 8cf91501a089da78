/*
 * Dialog action for one reminder row of RemindAdapter. The delete flag chooses the branch.
 * Otherwise, a reminder still in the future toggles between cancelled and rescheduled, and
 * item.cancelled follows the alarm state. Every branch except the past-time return ends by
 * notifying the adapter.
 */
package cn.syrobex.android.danai.adapter;

import android.database.sqlite.SQLiteDatabase;

import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.model.RemindMeItem;
import cn.syrobex.android.danai.reminder.RemindScheduler;
import cn.syrobex.android.danai.widget.DialogActionListener;

/**
 * Deletes one remind_me reminder (alarm and row), or cancels / restores it while its time is
 * still ahead. A past reminder is left as it is.
 */
class RemindActionListener implements DialogActionListener {
  final RemindAdapter adapter;
  private final RemindMeItem item;
  private final boolean delete;

  RemindActionListener(RemindAdapter adapter, RemindMeItem item, boolean delete) {
    this.adapter = adapter;
    this.item = item;
    this.delete = delete;
  }

  @Override
  public void onAction() {
    if (delete) {
      // The alarm is cancelled before its row is deleted, so no scheduled alarm is left pointing
      // at a missing row.
      RemindScheduler.cancelRemind(adapter.context, item.msgId);
      SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
      // msgId is bound as a string argument; every remind_me row with that msg_id is deleted.
      db.delete("remind_me", "msg_id = ?", new String[] { String.valueOf(item.msgId) });
      adapter.removeItem(item);
    } else if (!RemindScheduler.isFutureTime(item.remindTime)) {
      // Returns before notifyDataSetChanged, so the row is not redrawn.
      return;
    } else if (item.cancelled) {
      // Restoring reschedules the reminder with its stored time and content, and only then clears
      // the flag.
      RemindScheduler.updateRemind(adapter.context, item.msgId, item.remindTime, item.content);
      item.cancelled = false;
    } else {
      RemindScheduler.cancelRemind(adapter.context, item.msgId);
      item.cancelled = true;
    }
    adapter.notifyDataSetChanged();
  }

}

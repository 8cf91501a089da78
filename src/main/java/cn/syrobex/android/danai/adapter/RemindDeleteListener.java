/*
 * Confirm action of the reminder dialog. It deletes the matching rows from the remind_you table in
 * the current user's database, then removes the entry at position from SentRemindAdapter and
 * refreshes the list.
 */
package cn.syrobex.android.danai.adapter;

import android.database.sqlite.SQLiteDatabase;

import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.widget.DialogActionListener;

class RemindDeleteListener implements DialogActionListener {
  final SentRemindTouchListener parent;
  private final String content;
  private final String remindTime;
  private final int position;

  RemindDeleteListener(SentRemindTouchListener parent, String content, String remindTime, int position) {
    this.parent = parent;
    this.content = content;
    this.remindTime = remindTime;
    this.position = position;
  }

  @Override
  public void onAction() {
    SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
    // Rows are matched by content and remind time together, not by an id, so every stored row with
    // that pair is deleted.
    db.delete("remind_you", "content = ? and remind_time=?",
        new String[] { content, remindTime });
    // position is the index captured when the row was bound, and removing it shifts every later
    // entry down by one.
    parent.adapter.removeItem(position);
    parent.adapter.notifyDataSetChanged();
  }

}

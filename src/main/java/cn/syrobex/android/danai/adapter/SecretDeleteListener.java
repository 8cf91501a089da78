/*
 * Confirm action of the secret dialog. It deletes the secret from secret_receive or secret_send in
 * the current user's database, choosing by isReceived, then removes the entry at position from
 * SecretAdapter and refreshes the list.
 */
package cn.syrobex.android.danai.adapter;

import android.database.sqlite.SQLiteDatabase;

import cn.syrobex.android.danai.database.AppDatabaseHelper;
import cn.syrobex.android.danai.widget.DialogActionListener;

class SecretDeleteListener implements DialogActionListener {
  final SecretTouchListener parent;
  private final boolean isReceived;
  private final String content;
  private final String openTime;
  private final int position;

  SecretDeleteListener(SecretTouchListener parent, boolean isReceived, String content,
      String openTime, int position) {
    this.parent = parent;
    this.isReceived = isReceived;
    this.content = content;
    this.openTime = openTime;
    this.position = position;
  }

  @Override
  public void onAction() {
    SQLiteDatabase db = AppDatabaseHelper.forCurrentUser().getWritableDatabase();
    if (isReceived) {
      // Rows are matched by content and open time, not by an id, so every stored row with that
      // pair is deleted.
      db.delete("secret_receive", "content = ? and open_time=?", new String[] { content,
          openTime });
    } else {
      db.delete("secret_send", "content = ? and open_time=?", new String[] { content, openTime });
    }
    // Runs after the database delete, with the position captured at bind time.
    parent.adapter.removeItem(position);
    parent.adapter.notifyDataSetChanged();
  }

}

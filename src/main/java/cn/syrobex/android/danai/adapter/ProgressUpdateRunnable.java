/*
 * Writes one download progress value into the row's text as a percentage, so 42 becomes "42%"; it
 * runs through runOnUiThread because views may only be changed on the UI thread.
 */
package cn.syrobex.android.danai.adapter;

class ProgressUpdateRunnable implements Runnable {
  final ChatDownloadCallback callback;
  private final ChatViewHolder holder;
  private final int progress;

  ProgressUpdateRunnable(ChatDownloadCallback callback, ChatViewHolder holder, int progress) {
    this.callback = callback;
    this.holder = holder;
    this.progress = progress;
  }

  @Override
  public void run() {
    holder.textView.setText(progress + "%");
  }
}

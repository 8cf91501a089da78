/*
 * Binds each RemindYouItem to a remind_list_item row, reusing views through a SentRemindViewHolder
 * tag. A badge shows once the remind time is no longer in the future. Every bind sets a new
 * SentRemindTouchListener holding the item's content, remind time and position, and its delete
 * action calls removeItem and notifyDataSetChanged back here.
 */
package cn.syrobex.android.danai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.chat.UserPrefs;
import cn.syrobex.android.danai.model.RemindYouItem;
import cn.syrobex.android.danai.reminder.RemindScheduler;
import cn.syrobex.android.danai.widget.CircleImageView;

import java.util.List;

/**
 * Adapter over the remind_you list, the reminders sent to the partner. Each row shows the set
 * time, the content and the remind time, and a tap opens a dialog that can delete the reminder.
 */
public class SentRemindAdapter extends BaseAdapter {

  /**
   * Package-visible so SentRemindTouchListener can build its dialog with it.
   */
  Context context;
  private List<RemindYouItem> items;
  /**
   * viewHolder and item are scratch fields rewritten on every getView call; they carry nothing
   * from one row to the next.
   */
  private SentRemindViewHolder viewHolder;
  private RemindYouItem item;

  public SentRemindAdapter(Context context, List<RemindYouItem> items) {
    this.context = context;
    this.items = items;
  }

  /**
   * Removes by index only; the caller must call notifyDataSetChanged afterwards, as
   * RemindDeleteListener does.
   */
  void removeItem(int position) {
    this.items.remove(position);
  }

  private void bindTouchListener(SentRemindViewHolder viewHolder, int position, String remindTime,
      String content) {
    // A new listener on every bind replaces the one left by the row's previous item, so a recycled
    // row acts on its current item.
    viewHolder.layout.setOnTouchListener(
        new SentRemindTouchListener(this, content, remindTime, position));
  }

  public void setItems(List<RemindYouItem> items) {
    // The current list is cleared before the new one is stored, so passing the same list object
    // leaves it empty. The caller must refresh the view itself.
    this.items.clear();
    this.items = items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // position must be a valid index into items.
    item = items.get(position);

    if (view == null) {
      viewHolder = new SentRemindViewHolder(this);
      view = LayoutInflater.from(context).inflate(R.layout.remind_list_item, parent, false);
      viewHolder.layout = (RelativeLayout) view.findViewById(R.id.remind_layout);
      viewHolder.title = (TextView) view.findViewById(R.id.remind_title);
      viewHolder.content = (TextView) view.findViewById(R.id.remind_content);
      viewHolder.timeText = (TextView) view.findViewById(R.id.remind_time);
      viewHolder.avatar = (CircleImageView) view.findViewById(R.id.remind_img);
      viewHolder.badge = (ImageView) view.findViewById(R.id.remind_badge);
      view.setTag(viewHolder);
    } else {
      viewHolder = (SentRemindViewHolder) view.getTag();
    }
    // Every row shows the user's own avatar, whatever the item.
    viewHolder.avatar.setImageDrawable(UserPrefs.getMyAvatar());
    // The badge shows when isFutureTime returns false for the remind time; rows still waiting keep
    // it hidden.
    if (!RemindScheduler.isFutureTime(item.remindTime)) {
      viewHolder.badge.setVisibility(View.VISIBLE);
    } else {
      viewHolder.badge.setVisibility(View.GONE);
    }

    viewHolder.title.setText(item.setTime);
    viewHolder.content.setText(item.content);
    viewHolder.timeText.setText("提醒时间：" + item.remindTime);

    // Passes the remind time and content, which RemindDeleteListener later uses to find the
    // database row.
    bindTouchListener(viewHolder, position, item.remindTime, item.content);

    return view;
  }

}

/*
 * Backs a reminder list view: getView reuses rows through a RemindViewHolder stored as the view
 * tag, fills each row from the RemindMeItem at that position, and gives the row a new
 * RemindTouchListener for that item. The adapter keeps the caller's list itself, so removeItem and
 * setItems change what getCount and getView return, and the view only redraws once notified.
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
import cn.syrobex.android.danai.model.RemindMeItem;
import cn.syrobex.android.danai.reminder.RemindScheduler;
import cn.syrobex.android.danai.widget.CircleImageView;

import java.util.List;

/**
 * Adapter over the remind_me list. The badge marks cancelled and past
 * reminders, and a tap opens a dialog that deletes, cancels or restores the reminder.
 */
public class RemindAdapter extends BaseAdapter {

  Context context;
  /**
   * Holds the reference it was given, so removeItem also changes the caller's list.
   */
  private List<RemindMeItem> items;

  public RemindAdapter(Context context, List<RemindMeItem> items) {
    this.context = context;
    this.items = items;
  }

  /**
   * Changes only the in-memory list; callers call notifyDataSetChanged afterwards.
   */
  void removeItem(RemindMeItem item) {
    // List.remove(Object) drops the first element equal to item and leaves the list unchanged if
    // none matches.
    this.items.remove(item);
  }

  public void setItems(List<RemindMeItem> items) {
    // Swaps the reference without notifying; the view keeps its old rows until
    // notifyDataSetChanged is called.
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
    // Ids are positions, so they shift when an item is removed.
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    RemindMeItem item = items.get(position);
    RemindViewHolder viewHolder;

    if (view == null) {
      viewHolder = new RemindViewHolder();
      // attachToRoot is false because the list view adds the row itself.
      view = LayoutInflater.from(context).inflate(R.layout.remind_list_item, parent, false);
      viewHolder.layout = (RelativeLayout) view.findViewById(R.id.remind_layout);
      viewHolder.title = (TextView) view.findViewById(R.id.remind_title);
      viewHolder.content = (TextView) view.findViewById(R.id.remind_content);
      viewHolder.timeText = (TextView) view.findViewById(R.id.remind_time);
      viewHolder.avatar = (CircleImageView) view.findViewById(R.id.remind_img);
      viewHolder.badge = (ImageView) view.findViewById(R.id.remind_badge);
      view.setTag(viewHolder);
    } else {
      viewHolder = (RemindViewHolder) view.getTag();
    }
    // "me" rows were set by me, "you" rows were sent by the partner.
    viewHolder.avatar.setImageDrawable("me".equals(item.setPerson) ? UserPrefs.getMyAvatar() : UserPrefs.getYourAvatar());
    // A cancelled reminder shows remind_cancel even when its time has passed. An active past one
    // shows remind_lose. Setting GONE in the last branch clears a badge left over from the row's
    // earlier item.
    if (item.cancelled) {
      viewHolder.badge.setImageResource(R.drawable.remind_cancel);
      viewHolder.badge.setVisibility(View.VISIBLE);
    } else if (!RemindScheduler.isFutureTime(item.remindTime)) {
      viewHolder.badge.setImageResource(R.drawable.remind_lose);
      viewHolder.badge.setVisibility(View.VISIBLE);
    } else {
      viewHolder.badge.setVisibility(View.GONE);
    }

    viewHolder.title.setText(item.setTime);
    viewHolder.content.setText(item.content);
    viewHolder.timeText.setText("提醒时间：" + item.remindTime);
    // A new listener on each bind means a recycled row acts on the item it shows now.
    viewHolder.layout.setOnTouchListener(new RemindTouchListener(this, item));

    return view;
  }

}

/*
 * Binds each SecretItem to a secret_list_item row: the title from setTime, an open-time line, an
 * avatar for the partner or the user, and either the text or a dashed placeholder. Each bind works
 * out whether the open time has come and passes that flag, with the item's fields and position, to
 * a new SecretTouchListener. That listener drives the dialog and its delete and remind actions,
 * and those actions call back removeItem and notifyDataSetChanged here.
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
import cn.syrobex.android.danai.model.SecretItem;
import cn.syrobex.android.danai.reminder.SecretStore;
import cn.syrobex.android.danai.widget.CircleImageView;

import java.util.List;

/**
 * Adapter over sent and received secrets. Content, badge and dialog depend on whether the item is
 * received and on isOpenTimeAhead.
 */
public class SecretAdapter extends BaseAdapter {

  /**
   * Package-visible so the touch and dialog listeners can build dialogs and schedule reminders
   * with it.
   */
  Context context;
  private List<SecretItem> items;
  /**
   * viewHolder, item and canView are scratch fields rewritten on every getView call; they carry
   * nothing from one row to the next.
   */
  private SecretViewHolder viewHolder;
  private SecretItem item;
  private boolean canView = false;
  /**
   * Placeholder text that the hidden branch below puts in place of the content.
   */
  private String hiddenText = "------------------------------";

  public SecretAdapter(Context context, List<SecretItem> items) {
    this.context = context;
    this.items = items;
  }

  /**
   * Removes by index only; the caller must call notifyDataSetChanged afterwards, as the delete
   * listener does.
   */
  void removeItem(int position) {
    this.items.remove(position);
  }

  private void bindTouchListener(SecretViewHolder viewHolder, int position, boolean canView,
      boolean isReceived, String openTime, String content) {
    // A new listener is set on every bind and replaces the previous item's listener, so a recycled
    // row acts on its current item.
    viewHolder.layout.setOnTouchListener(
        new SecretTouchListener(this, isReceived, canView, content, openTime, position));
  }

  public void setItems(List<SecretItem> items) {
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
    // The item is read before the row view is prepared, so position must be a valid index into
    // items.
    item = items.get(position);

    if (view == null) {
      viewHolder = new SecretViewHolder(this);
      view = LayoutInflater.from(context).inflate(R.layout.secret_list_item, parent, false);
      viewHolder.layout = (RelativeLayout) view.findViewById(R.id.secret_layout);
      viewHolder.title = (TextView) view.findViewById(R.id.secret_title);
      viewHolder.content = (TextView) view.findViewById(R.id.secret_content);
      viewHolder.timeText = (TextView) view.findViewById(R.id.secret_time);
      viewHolder.avatar = (CircleImageView) view.findViewById(R.id.secret_img);
      viewHolder.badge = (ImageView) view.findViewById(R.id.secret_badge);
      view.setTag(viewHolder);
    } else {
      viewHolder = (SecretViewHolder) view.getTag();
    }
    // canView is true exactly when isOpenTimeAhead returns false, that is once the open time has
    // come, and it goes to the listener as its canView flag.
    if (!SecretStore.isOpenTimeAhead(item.openTime)) {
      canView = true;
      viewHolder.badge.setVisibility(View.GONE);
      viewHolder.content.setText(item.content);
    } else {
      canView = false;
      viewHolder.badge.setVisibility(View.VISIBLE);
      // received secrets stay hidden until they may be viewed
      if (item.received) {
        viewHolder.avatar.setImageDrawable(UserPrefs.getYourAvatar());
        viewHolder.content.setText(hiddenText);
      } else {
        viewHolder.avatar.setImageDrawable(UserPrefs.getMyAvatar());
        viewHolder.content.setText(item.content);
      }
    }
    // The avatar is set again for every row and overrides the one set in the hidden branch, so a
    // received row always shows the partner's avatar and any other row shows the user's.
    if (item.received) {
      viewHolder.avatar.setImageDrawable(UserPrefs.getYourAvatar());
    } else {
      viewHolder.avatar.setImageDrawable(UserPrefs.getMyAvatar());
    }
    viewHolder.title.setText(item.setTime);
    // The open time is shown whether or not the secret can be viewed yet.
    viewHolder.timeText.setText("查看时间：" + item.openTime);

    // Example: a received item whose open time is still ahead binds with canView false, so its tap
    // dialog hides the text and offers to add a reminder.
    bindTouchListener(viewHolder, position, canView, item.received, item.openTime, item.content);

    return view;
  }

}

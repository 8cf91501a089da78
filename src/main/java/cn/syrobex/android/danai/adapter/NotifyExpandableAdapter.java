/*
 * Expandable list adapter over lists that the caller owns. groups supplies the headers and
 * children holds one list per group, both read by index on every call, so they must line up and
 * caller changes appear after notifyDataSetChanged. Group 0 rows are bind requests whose agree and
 * refuse buttons show only while the status equals STATUS_WAIT. Those buttons are wired to
 * BindActionListener, which can change children directly. Every other group is treated as system
 * notices opened through SystemNotifyClickListener.
 */
package cn.syrobex.android.danai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.notify.BindNotifyItem;
import cn.syrobex.android.danai.notify.SystemNotifyItem;
import cn.syrobex.android.danai.notify.sync.BindNotifyManager;

import java.util.List;

/**
 * Two groups: 0 holds the bind requests (BindNotifyItem), 1 the system notices (SystemNotifyItem).
 * A bind request can be agreed or refused; tapping a system notice opens it.
 */
public class NotifyExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Package-visible because BindActionListener uses it when syncing the requester's profile.
	 */
	Context context;
	/**
	 * Only its size and items are read here; the header text in getGroupView is chosen by
	 * position, not taken from these objects.
	 */
	private List<Object> groups;
	/**
	 * Package-visible because BindActionListener removes refused requests from children.get(0)
	 * before calling notifyDataSetChanged.
	 */
	List<List<? extends Object>> children;

	public NotifyExpandableAdapter(Context context, List<Object> groups, List<List<? extends Object>> children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws IndexOutOfBoundsException if children has fewer lists than groups has entries.
		return children.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Positions serve as ids and hasStableIds is false, so an item's id shifts when an earlier
		// item is removed.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Group rows are recycled: the layout is inflated only when there is no view to reuse, and
		// the title is reset every time.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.notify_group, parent, false);
		TextView title = (TextView) convertView.findViewById(R.id.tv_notify_group);
		// The header is chosen by position and shows the current child count; for example, 2
		// pending requests give 绑定申请（2）.
		title.setText((groupPosition == 0 ? "绑定申请" : "系统消息") + "（" + getChildrenCount(groupPosition) + "）");
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// The two groups use different rows, so each child view is inflated fresh.
		if (groupPosition == 0) {
			// Group 0's list must hold BindNotifyItem objects, or this cast throws.
			BindNotifyItem item = (BindNotifyItem) getChild(groupPosition, childPosition);
			View view = LayoutInflater.from(context).inflate(R.layout.notify_child_friend_bind, parent, false);
			((TextView) view.findViewById(R.id.tv_notify_child_friend_bind_timestamp)).setText(item.time);
			((TextView) view.findViewById(R.id.tv_notify_child_friend_bind_account)).setText(item.account);
			((TextView) view.findViewById(R.id.tv_notify_child_friend_bind_reason)).setText("附加信息：" + item.reason);
			TextView status = (TextView) view.findViewById(R.id.tv_notify_child_friend_bind_status);
			TextView agree = (TextView) view.findViewById(R.id.tv_notify_child_friend_bind_agree);
			TextView refuse = (TextView) view.findViewById(R.id.tv_notify_child_friend_bind_refuse);
			// equals is called on the constant, so a null status is treated as not waiting instead
			// of throwing.
			boolean waiting = BindNotifyManager.STATUS_WAIT.equals(item.status);
			status.setText(item.status);
			// A waiting row hides the status and shows both buttons. Any other status, such as
			// STATUS_AGREED set after agreeing, shows the status text and hides both buttons.
			status.setVisibility(waiting ? View.GONE : View.VISIBLE);
			agree.setVisibility(waiting ? View.VISIBLE : View.GONE);
			refuse.setVisibility(waiting ? View.VISIBLE : View.GONE);
			// Listeners are attached even when the buttons are hidden; after a click,
			// BindActionListener's notifyDataSetChanged redraws this row with the new state.
			agree.setOnClickListener(new BindActionListener(this, item, true));
			refuse.setOnClickListener(new BindActionListener(this, item, false));
			return view;
		}
		// Any group other than 0 is assumed to hold SystemNotifyItem objects.
		SystemNotifyItem item = (SystemNotifyItem) getChild(groupPosition, childPosition);
		View view = LayoutInflater.from(context).inflate(R.layout.notify_child_system, parent, false);
		((TextView) view.findViewById(R.id.tv_notify_child_system_timestamp)).setText(item.time);
		((TextView) view.findViewById(R.id.tv_notify_child_system_content)).setText(item.content);
		// The click listener is attached to the row's inner container, not to the inflated root
		// view.
		view.findViewById(R.id.rl_notify_child_system).setOnClickListener(new SystemNotifyClickListener(this, item));
		return view;
	}
}

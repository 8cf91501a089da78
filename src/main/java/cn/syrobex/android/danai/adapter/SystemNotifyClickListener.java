/*
 * Marks one system notice read, both stored and in memory, refreshes the notice visibility, then
 * opens the notice's time and content in ShowSystemNotifyActivity using the adapter's context.
 */
package cn.syrobex.android.danai.adapter;

import android.content.Intent;
import android.view.View;

import cn.syrobex.android.danai.activity.ShowSystemNotifyActivity;
import cn.syrobex.android.danai.chat.NotifyVisibilityUpdater;
import cn.syrobex.android.danai.notify.SystemNotifyItem;
import cn.syrobex.android.danai.notify.sync.SystemNotifyManager;

/**
 * Marks one system notice read and opens it in ShowSystemNotifyActivity.
 */
class SystemNotifyClickListener implements View.OnClickListener {
	final NotifyExpandableAdapter adapter;
	private final SystemNotifyItem item;

	SystemNotifyClickListener(NotifyExpandableAdapter adapter, SystemNotifyItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// Stores the read state before updating visibility.
		SystemNotifyManager.readSystemNotify(item.id);
		// Keeps the in-memory item in step with the stored status.
		item.status = SystemNotifyManager.STATUS_READ;
		NotifyVisibilityUpdater.updateNotifyVisibility();
		Intent intent = new Intent(adapter.context, ShowSystemNotifyActivity.class);
		intent.putExtra("time", item.time);
		intent.putExtra("content", item.content);
		adapter.context.startActivity(intent);
	}
}

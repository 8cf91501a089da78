package cn.syrobex.android.danai.adapter;

import android.view.View;

import cn.syrobex.android.danai.chat.NotifyVisibilityUpdater;
import cn.syrobex.android.danai.im.core.ChatHelper;
import cn.syrobex.android.danai.notify.BindNotifyItem;
import cn.syrobex.android.danai.notify.sync.BindNotifyManager;

/**
 * Agrees to or refuses one bind request. Agreeing binds the requester as the partner; refusing
 * drops the request so the same user may ask again.
 */
class BindActionListener implements View.OnClickListener {
	final NotifyExpandableAdapter adapter;
	private final BindNotifyItem item;
	private final boolean agree;

	BindActionListener(NotifyExpandableAdapter adapter, BindNotifyItem item, boolean agree) {
		this.adapter = adapter;
		this.item = item;
		this.agree = agree;
	}

	@Override
	public void onClick(View view) {
		if (agree) {
			ChatHelper.acceptInvitation(item.account);
			BindNotifyManager.syncUserProfile(adapter.context, item.account);
			item.status = BindNotifyManager.STATUS_AGREED;
		} else {
			ChatHelper.refuseInvitation(item.account);
			BindNotifyManager.removeBindNotify(item.account);
			adapter.children.get(0).remove(item);
		}
		adapter.notifyDataSetChanged();
		NotifyVisibilityUpdater.updateNotifyVisibility();
	}
}

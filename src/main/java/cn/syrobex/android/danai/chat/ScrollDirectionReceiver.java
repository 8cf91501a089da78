package cn.syrobex.android.danai.chat;

import android.os.Message;

import cn.syrobex.android.danai.util.DimensionHolder;
import cn.syrobex.android.danai.widget.BoundsChangeListener;

class ScrollDirectionReceiver implements BoundsChangeListener {

	final ChatPanel owner;

	ScrollDirectionReceiver(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void onBoundsChanged(int left, int top, int right, int bottom) {
		int direction = 0;
		// Only react to size changes larger than twice the reference size
		if (bottom - top > DimensionHolder.getTouchDifference() * 2) {
			direction = 2;
		} else if (top - bottom > DimensionHolder.getTouchDifference() * 2) {
			direction = 1;
		} else {
			return;
		}
		// Message what 1 carries arg1 2 when bottom exceeds top, or 1 for the reverse. E.g. a
		// reference size of 50 px needs a gap above 100.
		Message message = new Message();
		message.what = 1;
		message.arg1 = direction;
		owner.keyboardHelper.sendMessage(message);
	}
}

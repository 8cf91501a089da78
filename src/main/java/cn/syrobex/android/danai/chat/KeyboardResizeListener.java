package cn.syrobex.android.danai.chat;

import android.os.Message;

import cn.syrobex.android.danai.util.DimensionHolder;
import cn.syrobex.android.danai.widget.LayoutSizeListener;

class KeyboardResizeListener implements LayoutSizeListener {

	final ChatPanel owner;

	KeyboardResizeListener(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@Override
	public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		int direction = 0;
		// Only react to size changes larger than twice the reference size
		if (oldHeight - height > DimensionHolder.getTouchDifference() * 2) {
			direction = 2;
		} else if (height - oldHeight > DimensionHolder.getTouchDifference() * 2) {
			direction = 1;
		} else {
			return;
		}
		// Message what 1 carries arg1 2 when the height shrinks, or 1 for the reverse. E.g. a
		// reference size of 50 px needs a gap above 100.
		Message message = new Message();
		message.what = 1;
		message.arg1 = direction;
		owner.keyboardHelper.sendMessage(message);
	}
}

/*
 * Records a voice message while the voice area is held. A press starts the recorder under a wake
 * lock and shows the voice panel, and sliding above the view flags a cancel. Release either
 * discards the clip or stops it and sends it. Each path that ends the gesture hides the panel,
 * unpresses the view, and releases the wake lock only if it is held. The recorder, wake lock and
 * panel views belong to the owning ChatPanel.
 */
package cn.syrobex.android.danai.chat;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.gesture.MessageSender;
import cn.syrobex.android.danai.util.ImageHelper;
import cn.syrobex.android.danai.util.ToastHelper;

class VoiceTouchListener implements View.OnTouchListener {

	final ChatPanel owner;

	VoiceTouchListener(ChatPanel chatPanel) {
		owner = chatPanel;
	}

	@SuppressLint({ "ClickableViewAccessibility", "Wakelock" })
	@Override
	public boolean onTouch(final View view, final MotionEvent motionEvent) {
		boolean result = false;
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Without a mounted SD card, only a toast shows and false is returned.
			if (!ImageHelper.isSdCardMounted()) {
				ToastHelper.showShortToast(ChatPanel.activity, "发送语音需要sdcard支持");
				break;
			} else {
				try {
					view.setPressed(true);
					owner.wakeLock.acquire();
					owner.voicePanel.setVisibility(View.VISIBLE);
					owner.voiceHint.setText("手指上滑，取消发送");
					owner.voiceHint.setBackgroundColor(Color.TRANSPARENT);
					// If any step here throws, the catch undoes the steps before it and shows a
					// failure toast.
					owner.voiceRecorder.startRecording(null, UserPrefs.loadPeerName(), ChatPanel.activity);
					result = true;
					break;
				} catch (Exception e) {
					e.printStackTrace();
					view.setPressed(false);
					if (owner.wakeLock.isHeld()) {
						owner.wakeLock.release();
					}
					if (owner.voiceRecorder != null) {
						owner.voiceRecorder.discardRecording();
					}
					owner.voicePanel.setVisibility(View.INVISIBLE);
					ToastHelper.showShortToast(ChatPanel.activity, "录音失败！");
					break;
				}
			}
		// Y is relative to the view, so a negative value is above its top edge; each move resets
		// the hint to match.
		case MotionEvent.ACTION_MOVE:
			// Moving above the button means the recording will be cancelled
			if (motionEvent.getY() < 0) {
				owner.voiceHint.setText("松开手指，取消发送");
				owner.voiceHint.setBackgroundResource(R.drawable.voice_cancel_indicator);
			} else {
				owner.voiceHint.setText("手指上滑，取消发送");
				owner.voiceHint.setBackgroundColor(Color.TRANSPARENT);
			}
			result = true;
			break;
		case MotionEvent.ACTION_UP:
			view.setPressed(false);
			owner.voicePanel.setVisibility(View.INVISIBLE);
			if (owner.wakeLock.isHeld()) {
				owner.wakeLock.release();
			}
			// Releasing above the view discards the clip. Otherwise the recorded length decides: a
			// positive length sends the file, -1011 gets its own toast, and other values get the
			// too-short toast.
			if (motionEvent.getY() < 0) {
				owner.voiceRecorder.discardRecording();
			} else {
				try {
					int voiceTime = owner.voiceRecorder.stopRecoding();
					if (voiceTime > 0) {
						MessageSender.sendVoice(owner.voiceRecorder.getVoiceFilePath(), voiceTime);
					} else if ( voiceTime == -1011 ) {
						ToastHelper.showShortToast(ChatPanel.activity, "无录音权限");
					} else {
						ToastHelper.showShortToast(ChatPanel.activity, "录音时间太短");
					}
				} catch (Exception e) {
					// A failure here only shows a toast, because the panel and the wake lock were
					// already reset above.
					e.printStackTrace();
					ToastHelper.showShortToast(ChatPanel.activity, "发送失败，请检测服务器是否连接");
				}
			}
			result = true;
			break;
		default:
			// Any other action, such as a cancel, hides the panel, releases the button and the wake
			// lock, and drops the recording.
			view.setPressed(false);
			owner.voicePanel.setVisibility(View.INVISIBLE);
			if (owner.wakeLock.isHeld()) {
				owner.wakeLock.release();
			}
			if (owner.voiceRecorder != null) {
				owner.voiceRecorder.discardRecording();
			}
			break;
		}
		// True claims the event for down after a good start, for move and for up; other actions
		// return false.
		return result;
	}
}

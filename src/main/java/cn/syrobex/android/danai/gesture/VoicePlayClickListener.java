package cn.syrobex.android.danai.gesture;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.util.ToastHelper;
import cn.syrobex.android.danai.util.VoiceModeStore;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;

import java.io.File;
import java.io.IOException;

/**
 * Plays a voice message: one at a time, a second click on the playing one stops it. Plays through
 * the loudspeaker or the earpiece as VoiceModeStore says, makes the icon pulse while playing, and
 * marks a received message as listened. ChatPanel.playMsgId holds the id of the playing message.
 */
public class VoicePlayClickListener implements View.OnClickListener {

	public static boolean isPlaying = false;

	private static VoicePlayClickListener current;
	private static MediaPlayer mediaPlayer;

	private final EMMessage message;
	private final ImageView voiceIcon;
	private final ImageView unreadIcon;
	private final BaseAdapter adapter;
	private final Activity activity;

	public VoicePlayClickListener(EMMessage message, ImageView voiceIcon, ImageView unreadIcon,
			BaseAdapter adapter, Activity activity) {
		this.message = message;
		this.voiceIcon = voiceIcon;
		this.unreadIcon = unreadIcon;
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (isPlaying) {
			boolean same = message.getMsgId().equals(ChatPanel.playMsgId);
			current.stopPlay();
			if (same) {
				return;
			}
		}
		String path = ((VoiceMessageBody) message.getBody()).getLocalUrl();
		if (path == null || !new File(path).exists()) {
			ToastHelper.showShortToast(activity, "语音文件不存在");
			return;
		}
		playVoice(path);
	}

	private void playVoice(String path) {
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		MediaPlayer player = new MediaPlayer();
		if (VoiceModeStore.isOutMode(activity)) {
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(true);
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		} else {
			audioManager.setSpeakerphoneOn(false);
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
		}
		try {
			player.setDataSource(path);
			player.prepare();
		} catch (IOException e) {
			player.release();
			audioManager.setMode(AudioManager.MODE_NORMAL);
			ToastHelper.showShortToast(activity, "语音播放失败");
			return;
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				stopPlay();
			}
		});
		mediaPlayer = player;
		current = this;
		isPlaying = true;
		ChatPanel.playMsgId = message.getMsgId();
		player.start();

		// 播放时图标闪动
		AlphaAnimation pulse = new AlphaAnimation(1.0f, 0.3f);
		pulse.setDuration(400);
		pulse.setRepeatMode(Animation.REVERSE);
		pulse.setRepeatCount(Animation.INFINITE);
		voiceIcon.startAnimation(pulse);

		// 收到的语音标记为已听
		if (message.direct == EMMessage.Direct.RECEIVE && !message.isListened()) {
			EMChatManager.getInstance().setMessageListened(message);
			if (unreadIcon != null) {
				unreadIcon.setVisibility(View.INVISIBLE);
			}
		}
	}

	void stopPlay() {
		voiceIcon.clearAnimation();
		if (message.direct == EMMessage.Direct.RECEIVE) {
			voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing);
		} else {
			voiceIcon.setImageResource(R.drawable.chatto_voice_playing);
		}
		mediaPlayer.stop();
		mediaPlayer.release();
		mediaPlayer = null;
		((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
		isPlaying = false;
		ChatPanel.playMsgId = null;
		current = null;
		adapter.notifyDataSetChanged();
	}
}

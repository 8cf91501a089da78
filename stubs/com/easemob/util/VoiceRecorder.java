// Stand-in for the Easemob chat SDK, written for this project: records a voice message with
// Android's MediaRecorder and reports the sound level (0..13) to a Handler every 100 ms.
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {
	/** Returned by stopRecoding when no file came out (for instance without the record permission). */
	private static final int INVALID_FILE = -1011;
	private final Handler handler;
	private MediaRecorder recorder;
	private volatile boolean recording;
	private long startTime;
	private File file;

	public VoiceRecorder(Handler handler) {
		this.handler = handler;
	}

	/** Starts recording into a new file named after toUser; returns its path. */
	public String startRecording(String appKey, String toUser, Context context) {
		if (recorder != null) {
			discardRecording();
		}
		file = new File(PathUtil.getInstance().getVoicePath(), toUser + System.currentTimeMillis() + ".amr");
		final MediaRecorder r = new MediaRecorder();
		try {
			file.createNewFile();
			r.setAudioSource(MediaRecorder.AudioSource.MIC);
			r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			r.setAudioChannels(1);
			r.setAudioSamplingRate(8000);
			r.setAudioEncodingBitRate(64);
			r.setOutputFile(file.getAbsolutePath());
			r.prepare();
			r.start();
		} catch (IOException e) {
			r.release();
			file.delete();
			throw new IllegalStateException("cannot record to " + file, e);
		}
		recorder = r;
		recording = true;
		startTime = System.currentTimeMillis();
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (recording) {
					try {
						Message message = new Message();
						message.what = r.getMaxAmplitude() * 13 / 0x7FFF;
						handler.sendMessage(message);
						Thread.sleep(100);
					} catch (Exception e) {
						return;
					}
				}
			}
		}).start();
		return file.getAbsolutePath();
	}

	/** Stops and deletes the recording. */
	public void discardRecording() {
		if (recorder != null) {
			release();
			file.delete();
		}
	}

	/** Stops; returns the length in seconds, 0 when under a second (file dropped), or -1011. */
	public int stopRecoding() {
		if (recorder == null) {
			return 0;
		}
		boolean stopped = release();
		if (!stopped) {
			file.delete();
		}
		if (!file.isFile()) {
			return INVALID_FILE;
		}
		int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
		if (seconds == 0) {
			file.delete();
		}
		return seconds;
	}

	public String getVoiceFilePath() {
		return file == null ? null : file.getAbsolutePath();
	}

	/** false when the recorder had no valid audio to finish the file with. */
	private boolean release() {
		recording = false;
		boolean stopped = true;
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			stopped = false;
		}
		recorder.release();
		recorder = null;
		return stopped;
	}
}

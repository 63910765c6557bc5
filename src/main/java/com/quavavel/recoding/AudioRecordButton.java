/*
 * A press starts a MediaRecorder writing AAC audio to an MPEG-4 file in the cache dir, named after
 * the current time, and lifting the finger stops it. A lift inside the button's bounds passes the
 * length in seconds and the file path to the listener. A lift outside, a cancelled gesture or a
 * failed stop deletes the file instead. The recorder field is non-null only while recording, which
 * is how stop knows there is something to end.
 */
package com.quavavel.recoding;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;

/**
 * Hold to record into a file in the app's cache dir; release to finish. Releasing outside the
 * button cancels and deletes the recording.
 */
public class AudioRecordButton extends Button {
	private static final String TEXT_NORMAL = "按住 说话";
	private static final String TEXT_RECORDING = "松开 结束";

	private AudioFinishRecorderListener listener;
	private MediaRecorder recorder;
	private File file;
	private long startTime;

	public interface AudioFinishRecorderListener {
		void onFinished(float seconds, String filePath);
	}

	public AudioRecordButton(Context context) {
		super(context);
		setText(TEXT_NORMAL);
	}

	public AudioRecordButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText(TEXT_NORMAL);
	}

	public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			start();
			break;
		case MotionEvent.ACTION_UP:
			// Event coordinates are relative to the button, so inside means x in 0..width and y in
			// 0..height.
			boolean inside = event.getX() >= 0 && event.getX() <= getWidth()
					&& event.getY() >= 0 && event.getY() <= getHeight();
			stop(inside);
			break;
		case MotionEvent.ACTION_CANCEL:
			stop(false);
			break;
		}
		// Returning true keeps the button receiving the rest of the gesture's events.
		return true;
	}

	private void start() {
		file = new File(getContext().getCacheDir(), System.currentTimeMillis() + ".m4a");
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			recorder.setOutputFile(file.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			startTime = System.currentTimeMillis();
			setText(TEXT_RECORDING);
		} catch (Exception e) {
			// No microphone or no permission: nothing is recorded.
			recorder.release();
			recorder = null;
			file.delete();
		}
	}

	private void stop(boolean finish) {
		if (recorder == null) {
			return;
		}
		// Measured from the successful start: 2350 ms gives 2.35 seconds.
		float seconds = (System.currentTimeMillis() - startTime) / 1000f;
		boolean saved = true;
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// Thrown when the recording is too short to hold any audio.
			saved = false;
		}
		recorder.release();
		// Cleared so a later up or cancel returns early.
		recorder = null;
		setText(TEXT_NORMAL);
		if (finish && saved) {
			if (listener != null) {
				listener.onFinished(seconds, file.getAbsolutePath());
			}
		} else {
			file.delete();
		}
	}
}

/*
 * Keeps one static MediaPlayer for the process. playSound creates it on first use and resets it on
 * later calls, so a new sound stops the old one. isPause records that pause stopped a playing
 * sound, so resume restarts only that. release frees the player, and the next playSound builds a
 * new one.
 */
package com.quavavel.recoding;

import android.media.MediaPlayer;

/**
 * Plays one sound file at a time with a shared MediaPlayer.
 */
public class MediaManager {
	private static MediaPlayer mediaPlayer;
	private static boolean isPause;

	public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// Resetting lets the next playSound reuse the player; returning false also
					// lets the completion listener run.
					mp.reset();
					return false;
				}
			});
		} else {
			mediaPlayer.reset();
		}
		isPause = false;
		try {
			mediaPlayer.setOnCompletionListener(onCompletionListener);
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			// A missing or unreadable file plays nothing.
			mediaPlayer.reset();
		}
	}

	public static void pause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			isPause = true;
		}
	}

	public static void resume() {
		if (mediaPlayer != null && isPause) {
			mediaPlayer.start();
			isPause = false;
		}
	}

	public static void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		isPause = false;
	}
}

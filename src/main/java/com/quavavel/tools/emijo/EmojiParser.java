package com.quavavel.tools.emijo;

import android.content.Context;

import com.fenrorio.chaoliuapp.R;

/**
 * The face table, and the parser that turns keyboard emoji into face codes before upload.
 * Face i (from 0) has the code "[f001]".."[f020]", the image FACES[i] and the keyboard emoji
 * U+1F600 + i.
 */
public class EmojiParser {
	public static final int[] FACES = { R.drawable.face_001, R.drawable.face_002,
			R.drawable.face_003, R.drawable.face_004, R.drawable.face_005,
			R.drawable.face_006, R.drawable.face_007, R.drawable.face_008,
			R.drawable.face_009, R.drawable.face_010, R.drawable.face_011,
			R.drawable.face_012, R.drawable.face_013, R.drawable.face_014,
			R.drawable.face_015, R.drawable.face_016, R.drawable.face_017,
			R.drawable.face_018, R.drawable.face_019, R.drawable.face_020 };
	private static final int FIRST_EMOJI = 0x1F600;
	private static EmojiParser instance;

	private EmojiParser() {
	}

	public static synchronized EmojiParser getInstance(Context context) {
		if (instance == null) {
			instance = new EmojiParser();
		}
		return instance;
	}

	/** The text code of face i, e.g. 0 gives "[f001]". */
	public static String getCode(int i) {
		return String.format("[f%03d]", i + 1);
	}

	/** The face index of a code such as "[f001]", or -1 when it names no face. */
	public static int indexOf(String code) {
		if (code == null || !code.matches("\\[f\\d{3}\\]")) {
			return -1;
		}
		int i = Integer.parseInt(code.substring(2, 5)) - 1;
		return i < FACES.length ? i : -1;
	}

	/** Replaces each keyboard emoji of the face table with its face code; other text is kept. */
	public String parseEmoji(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length();) {
			int cp = text.codePointAt(i);
			if (cp >= FIRST_EMOJI && cp < FIRST_EMOJI + FACES.length) {
				sb.append(getCode(cp - FIRST_EMOJI));
			} else {
				sb.appendCodePoint(cp);
			}
			i += Character.charCount(cp);
		}
		return sb.toString();
	}
}

package com.quavavel.tools.emijo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts between face codes in text ("[f001]") and the face images shown for them.
 */
public class ParseEmojiMsgUtil {
	private static final Pattern FACE_CODE = Pattern.compile("\\[f\\d{3}\\]");

	/**
	 * Shows each face code of str as its image, size pixels square. The code stays the text
	 * under the image. A null str gives null.
	 */
	public static SpannableString getExpressionString(Context context, String str, int size) {
		if (str == null) {
			return null;
		}
		SpannableString spannable = new SpannableString(str);
		Matcher matcher = FACE_CODE.matcher(str);
		while (matcher.find()) {
			int i = EmojiParser.indexOf(matcher.group());
			if (i < 0) {
				continue;
			}
			Drawable drawable = context.getResources().getDrawable(EmojiParser.FACES[i]);
			drawable.setBounds(0, 0, size, size);
			spannable.setSpan(new ImageSpan(drawable, matcher.group()), matcher.start(),
					matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	/** Turns the face images of an input back into their text codes; other text is kept. */
	public static String convertToMsg(CharSequence text, Context context) {
		if (text == null) {
			return "";
		}
		if (!(text instanceof Spanned)) {
			return text.toString();
		}
		final Spanned spanned = (Spanned) text;
		ImageSpan[] spans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
		Arrays.sort(spans, new Comparator<ImageSpan>() {
			@Override
			public int compare(ImageSpan a, ImageSpan b) {
				return spanned.getSpanStart(a) - spanned.getSpanStart(b);
			}
		});
		StringBuilder sb = new StringBuilder();
		int last = 0;
		for (ImageSpan span : spans) {
			int start = spanned.getSpanStart(span);
			int end = spanned.getSpanEnd(span);
			// Spans without a face code, or overlapping one already handled, keep their text.
			if (start < last || EmojiParser.indexOf(span.getSource()) < 0) {
				continue;
			}
			sb.append(spanned, last, start).append(span.getSource());
			last = end;
		}
		sb.append(spanned, last, spanned.length());
		return sb.toString();
	}
}

/*
 * Builds a loading dialog entirely in code: a centered spinner on a translucent black panel, with
 * no title bar.
 */
package com.fenrorio.chaoliuapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUtil {

	/**
	 * A spinner with an optional message, built in code. Not cancelable; the caller shows and
	 * dismisses it.
	 */
	public static Dialog createLoadingDialog2(Context context, String msg) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// Converts 16dp to pixels; for example, a density of 2.0 gives 32px of padding on each
		// side.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);
		// ARGB black with alpha 0xCC, about 80% opaque.
		layout.setBackgroundColor(0xCC000000);
		layout.addView(new ProgressBar(context));
		if (!StringUtil.isEmptyOrNull(msg)) {
			TextView text = new TextView(context);
			text.setText(msg);
			text.setTextColor(Color.WHITE);
			layout.addView(text);
		}
		Dialog dialog = new Dialog(context);
		// Must be called before setContentView, since Android rejects window feature requests once
		// content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		dialog.setCancelable(false);
		Window window = dialog.getWindow();
		if (window != null) {
			// Clears the default dialog frame so only the layout's black panel shows.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		return dialog;
	}
}

/*
 * Renders HTML into a TextView, passing tags to APPTagHandler, and makes the link spans in it
 * respond to taps.
 */
package com.fenrorio.chaoliuapp.utils;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.quavavel.tools.APPTagHandler;

public class TextViewUtil {

    /**
     * 超链接指定内容
     */
    public static void clickHypeLink(Context context, TextView textView, String content, String goods_name) {
        // Parses content as HTML without an image getter, so the tag handler built with context
        // and goods_name handles any tags Html does not know.
        textView.setText(Html.fromHtml(content, null, new APPTagHandler(context, goods_name)));
        textView.setClickable(true);
        // Without LinkMovementMethod, link spans in the text are drawn but do not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

/*
 * Vertical container that stacks text lines and images in the order addText and addImage are
 * called.
 */
package com.quavavel.tools;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.yalantis.ucrop.R;

public class TextViewAddImageLinearLayout extends LinearLayout {

    public TextViewAddImageLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public TextViewAddImageLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }


    public void addText(String text) {
        TextView textView = new TextView(getContext());
        // Extra line spacing comes from a dimension resource, with a 1.5 multiplier; the text is
        // black at 12sp.
        textView.setLineSpacing(getResources().getDimensionPixelSize(R.dimen.y20), 1.5f);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(12f);
        textView.setText(text);
        addView(textView);
    }

    public void addImage(String url) {
        ImageView imageView = new ImageView(getContext());
        // Lets the view's height follow the loaded image's aspect ratio instead of staying fixed.
        imageView.setAdjustViewBounds(true);
        BitmapUtil.setGlide(getContext(), url, imageView);
        addView(imageView);
    }
}

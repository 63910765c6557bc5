/*
 * Drives a search bar, with both listeners attached in the constructor so the caller only has to
 * create the object. Touching the EditText opens the keyboard and switches the bar to its editing
 * layout. Tapping the search TextView posts the trimmed text to the caller's Handler.
 */
package com.ixdevio.chaoliuapp.Listener.ldh;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.yalantis.ucrop.R;

public class SearchListener implements View.OnTouchListener,View.OnClickListener{

    private EditText editText;
    private LinearLayout layout;
    private ImageView imageView;
    private RelativeLayout relativeLayout;

    private Context mContext;
    private Handler handler;
    private TextView search;

    public SearchListener(Context mContext,EditText editText, LinearLayout layout, ImageView imageView, RelativeLayout parentLayout, TextView search, Handler handler)
    {
        this.editText = editText;
        this.layout = layout;
        this.imageView = imageView;
        this.relativeLayout = parentLayout;
        this.mContext = mContext;
        this.search = search;
        this.handler = handler;

        this.editText.setOnTouchListener(this);
        this.search.setOnClickListener(this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtil.mye("click");

        // isActive is only logged; the keyboard is forced open on every touch, whether or not it
        // was already showing.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        LogUtil.mye("isActive:"+isOpen);
        imm.showSoftInput(v,InputMethodManager.SHOW_FORCED);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();

        // The top and right margins come from the uCrop library's R and the left margin from the
        // app's R; the bottom margin is reset to 0.
        int top = mContext.getResources().getDimensionPixelSize(R.dimen.y15);
        int left = mContext.getResources().getDimensionPixelSize(com.fenrorio.chaoliuapp.R.dimen.x10);
        int right = mContext.getResources().getDimensionPixelSize(R.dimen.x100);

        params.setMargins(left,top,right,0);

        relativeLayout.setLayoutParams(params);

        search.setVisibility(View.VISIBLE);

        imageView.setVisibility(View.VISIBLE);

        layout.setVisibility(View.GONE);

        // Returning false leaves the event unconsumed, so the EditText still gets its normal touch
        // handling, such as focus and cursor placement.
        return false;
    }

    @Override
    public void onClick(View v) {
        String keywords = editText.getText().toString().trim();
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("keywords",keywords);
        // The handler must treat what == 1 as a search and read the text under the key "keywords";
        // an empty field still sends an empty string.
        msg.what = 1;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}

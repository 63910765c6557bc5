/*
 * A vertical list of numbered, clickable text rows built from ImageList items. addText rebuilds
 * the rows, and each row opens ChatOnLineQues with that item's title, description and image.
 */
package com.ixdevio.chaoliuapp.VerticalText;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.ChatOnLineQues;
import com.fenrorio.chaoliuapp.bean.ImageList;

import java.util.ArrayList;

public class MyLinearAddText extends LinearLayout {

    private Context mContext;
    /**
     * Only the XML constructor sets this from the black color resource; with the one-argument
     * constructor it stays 0 unless setColor is called first.
     */
    private int color ;

    public MyLinearAddText(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
    }

    public MyLinearAddText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
        color = mContext.getResources().getColor(R.color.black);
    }

    public void addText(ArrayList<ImageList> mData){
        // Old rows are removed first, so each call replaces the list rather than adding to it.
        removeAllViews();
        for (int i = 0; i<mData.size(); i++){
            TextView t = new TextView(mContext);
            LinearLayout.LayoutParams params=new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,3,0,0);
            t.setMaxEms(15);
            t.setLayoutParams(params);
            t.setTextColor(color);
            t.setTextSize(11);
            // Numbering starts at 1, so the third item reads as "3,Title".
            t.setText((i+1) + "," + mData.get(i).getTitle());
            addView(t);
            setClick(t, mData.get(i).getDesc(),mData.get(i).getTitle(),mData.get(i).getDesc_img());
        }
    }

    /**
     * The strings are captured per row as final values, so each listener sends its own item's
     * data.
     */
    private void setClick(TextView tv, final String content, final String title, final String img){
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),ChatOnLineQues.class);
                // 标题以及对应的表述
                intent.putExtra("title",title);
                intent.putExtra("content",content);
                intent.putExtra("img",img);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Only rows created by later addText calls use the new color; existing rows keep theirs.
     */
    public void setColor(int color){
        this.color = color;
    }

}

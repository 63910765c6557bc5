/*
 * Footer shown under the list for loading more items. initView inflates the footer layout, adds it
 * to this layout and caches its content, progress bar and hint views. setState swaps between the
 * hint text and the progress bar. The pull distance is stored as the content's bottom margin, and
 * hide/show collapse or restore the content's height.
 */
package com.fenrorio.chaoliuapp.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;

public class MyFooter extends ExternalLayout
{
    /**
     * 准备刷新的状态
     */
    public static final int	STATE_READY		= 1;
    /**
     * 正在刷新的状态
     */
    public static final int	STATE_LOADING	= 2;
    /**
     * 刷新结束的状态
     */
    public static final int	STATE_END		= 3;
    /**
     * 普通的状态
     */
    public static final int	STATE_NORMAL	= 0;

    private View		mContentView;	//布局view

    private View		mProgressBar;	//进度条

    private TextView	mHintView;  	//提示文本

    public MyFooter(Context context)
    {
        super(context);
    }

    public MyFooter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void initView()
    {
        // Inflated with a null root, so the XML root's layout params are dropped and are set
        // explicitly below; in edit mode nothing is added and the cached views stay null.
        LinearLayout moreView = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.mylistview_footer, null);
        if (!this.isInEditMode())
        {
            this.addView(moreView);
        }
        if (!this.isInEditMode())
        {
            moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (!this.isInEditMode())
        {
            mContentView = moreView.findViewById(R.id.xlistview_footer_content);
        }
        if (!this.isInEditMode())
        {
            mProgressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        }
        if (!this.isInEditMode())
        {
            mHintView = (TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview);
        }

    }

    @Override
    public void setVisiableHeight(int height)
    {
        // Negative heights are ignored rather than clamped; e.g. 40 adds 40 px of space below the
        // content.
        if (height >= 0)
        {
            LayoutParams lp = (LayoutParams)mContentView.getLayoutParams();
            lp.bottomMargin = height;
            mContentView.setLayoutParams(lp);
        }
    }

    @Override
    public int getVisiableHeight()
    {
        // Reads the bottom margin, not the measured height, so it mirrors setVisiableHeight.
        LayoutParams lp = (LayoutParams)mContentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * Uses GONE, unlike setState's INVISIBLE, so the hidden view gives up its space.
     */
    public void normal()
    {
        mHintView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    public void loading()
    {
        mHintView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hide()
    {
        LayoutParams lp = (LayoutParams)mContentView.getLayoutParams();
        // A height of 0 collapses the content; show restores WRAP_CONTENT.
        lp.height = 0;
        mContentView.setLayoutParams(lp);
    }

    public void show()
    {
        LayoutParams lp = (LayoutParams)mContentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
    }

    @Override
    public void setState(int pState)
    {
        // Both views are hidden first so each branch only reveals one; INVISIBLE keeps their space
        // so the footer does not change size.
        mHintView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        if (pState == STATE_READY) // 当处于准备好状态的时候进行文字提示
        {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText("松开载入更多");
        }
        else if (pState == STATE_LOADING) // 当正在加在的时候提示正在加载的信息
        {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        else if(pState == STATE_NORMAL)
        {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText("查看更多");
        }
        else 
        {
            // Any other value, including STATE_END (3), shows the end-of-data text.
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText("数据已加载完");
        }
    }
    
    public void setFootVisible(int pVisible)
    {
        // Only the hint changes; the progress bar keeps its current visibility. Takes a View
        // visibility constant.
        mHintView.setVisibility(pVisible);
    }

}

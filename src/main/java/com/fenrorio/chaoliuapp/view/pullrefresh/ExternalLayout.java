/*
 * Base layout for the pull-to-refresh header and footer, which also expose a state setter and
 * visible-height accessors.
 */
package com.fenrorio.chaoliuapp.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class ExternalLayout extends LinearLayout
{

    public Context	mContext;

    public ExternalLayout(Context context)
    {
        super(context);
        mContext = context;
        initView();
    }

    public ExternalLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Both constructors store mContext before calling this, so subclasses can inflate with it
     * here; it runs before subclass field initializers.
     */
    public abstract void initView();

    public abstract void setState(int state);

    public abstract void setVisiableHeight(int height);

    public abstract int getVisiableHeight();

}

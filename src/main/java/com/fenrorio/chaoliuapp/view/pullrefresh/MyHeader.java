/*
 * Header shown above the list while pulling down to refresh. initView adds the inflated container
 * with zero height and bottom gravity, so as setVisiableHeight grows the container, its bottom
 * edge is revealed first. setState shows and starts the animated arrow only while refreshing, and
 * hides the hint image only then.
 */
package com.fenrorio.chaoliuapp.view.pullrefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrorio.chaoliuapp.R;

public class MyHeader extends ExternalLayout
{

    /**
     * 普通状态
     */
    public static final int	STATE_NORMAL		= 0;
    /**
     * 准备刷新状态
     */
    public static final int	STATE_READY	= 1;
    /**
     * 正在刷新状态
     */
    public static final int	STATE_REFRESHING	= 2;

    private LinearLayout	mContainer;

    private ImageView		mArrowImageView2;

    private ImageView		mHintImage;

    private AnimationDrawable drawableProgress;

    /**
     * Its initializer runs after the superclass constructor's initView call, so initView must not
     * rely on or set it.
     */
    private int	mState			= STATE_NORMAL;
    
    private final int		ROTATE_ANIM_DURATION	= 180;

    public MyHeader(Context context)
    {
        super(context);
    }

    public MyHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void initView()
    {
        // Starts at height 0 so the header stays hidden until a pull sets a height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0);
        mContainer = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.mylistview_header, null);
        if (!this.isInEditMode())
        {
            this.addView(mContainer, lp);
        }
        this.setGravity(Gravity.BOTTOM);
        
        mHintImage = (ImageView) this.findViewById(R.id.xlistview_header_hint_image);
        
        mArrowImageView2 = (ImageView)findViewById(R.id.xlistview_header_arrow2);

        // The arrow's drawable must be an AnimationDrawable or this cast throws
        // ClassCastException.
        drawableProgress = (AnimationDrawable) mArrowImageView2.getDrawable();
    }

    @Override
    public void setVisiableHeight(int height)
    {
        // Negative pull distances are clamped to 0, e.g. -15 becomes 0.
        if (height < 0)
        {
            height = 0;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    @Override
    public int getVisiableHeight()
    {
        // Returns the laid-out height, which reflects a new setVisiableHeight value only after the
        // next layout pass.
        return mContainer.getHeight();
    }

    @Override
    public void setState(int state)
    {
        // Repeated states are ignored, so the animation is not restarted on every move event.
        if (state == mState) return ;

        if (state == STATE_REFRESHING)
        {
            mArrowImageView2.clearAnimation();
            mArrowImageView2.setVisibility(View.VISIBLE);
            drawableProgress.start();
        }
        else
        {
            mArrowImageView2.setVisibility(View.INVISIBLE);
        }

        switch(state){
        case STATE_NORMAL:
            mHintImage.setVisibility(View.VISIBLE);
        break;
        case STATE_READY:
                if (mState != STATE_READY) {
                    mHintImage.setVisibility(View.VISIBLE);
                }
            break;
        case STATE_REFRESHING:
            mHintImage.setVisibility(View.GONE);
            break;
        default:
        }

        mState = state;
        
    }

}

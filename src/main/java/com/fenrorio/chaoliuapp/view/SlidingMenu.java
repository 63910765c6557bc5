package com.fenrorio.chaoliuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that swipes left to uncover a menu. Its one child is a horizontal layout holding the
 * row content first, which is stretched to this view's width, and then the menu. Released before
 * half the menu width the row snaps closed; from half onward it snaps open.
 */
public class SlidingMenu extends HorizontalScrollView {

	public SlidingMenu(Context context) {
		super(context);
		setHorizontalScrollBarEnabled(false);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (getChildCount() > 0) {
			ViewGroup wrapper = (ViewGroup) getChildAt(0);
			if (wrapper.getChildCount() > 0) {
				wrapper.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = super.onTouchEvent(ev);
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			int menuWidth = getMenuWidth();
			if (getScrollX() >= menuWidth / 2) {
				smoothScrollTo(menuWidth, 0);
			} else {
				smoothScrollTo(0, 0);
			}
			return true;
		}
		return handled;
	}

	private int getMenuWidth() {
		if (getChildCount() == 0) {
			return 0;
		}
		ViewGroup wrapper = (ViewGroup) getChildAt(0);
		return wrapper.getWidth() - getWidth();
	}

	/**
	 * Closes the menu at once, so a reused row shows its content again.
	 */
	public void closeMenu() {
		scrollTo(0, 0);
	}
}

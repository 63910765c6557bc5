/*
 * Draws a scrolling row of text tabs, one per adapter page, with an indicator bar under the
 * current tab. setViewPager builds the tabs and registers a page listener. That listener stores
 * the pager's position and swipe offset: onDraw reads them to slide the bar between two tabs, and
 * scrollToChild uses them to keep the tab centred. updateTabStyles reapplies layout, padding, text
 * size and colour to every tab, so each style setter calls it and tabs built later get the current
 * styles.
 */
package com.fenrorio.chaoliuapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page title of a ViewPager, with a line under the current tab that follows
 * the swipe. Tapping a tab shows its page.
 */
public class NewPagerSlidingTabStrip extends HorizontalScrollView {

	private static final int COLOR_SELECTED = 0xFF222222;

	private LinearLayout mTabsContainer;

	private ViewPager mPager;

	/**
	 * One instance, so setViewPager can remove it before adding it and a repeated call does not
	 * register it twice.
	 */
	private final PageListener mPageListener = new PageListener();

	private final Paint mPaint = new Paint();

	/**
	 * Page at the left during a swipe; mCurrentOffset is the fraction (0 to 1) it has moved toward
	 * the next page. Both are set by the page listener and read by onDraw.
	 */
	private int mCurrentPosition;

	private float mCurrentOffset;

	private int mIndicatorHeight;

	/** 0 makes the line as wide as the tab. */
	private int mIndicatorWidth;

	private int mTabPadding;

	/** In sp. */
	private int mTextSize = 14;

	private int mTextColor = 0xFF666666;

	private boolean mShouldExpand;

	public NewPagerSlidingTabStrip(Context context) {
		super(context);
		init(context);
	}

	public NewPagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Makes the container at least as wide as the strip, so expanded tabs with weight 1 share
		// the full width.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default; without this the indicator is never drawn.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		float density = getResources().getDisplayMetrics().density;
		// At density 2.0 this gives a 4 px bar and 24 px side padding.
		mIndicatorHeight = (int) (2 * density);
		mTabPadding = (int) (12 * density);
		mPaint.setColor(COLOR_SELECTED);
		mTabsContainer = new LinearLayout(context);
		mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Builds the tabs from the pager's adapter. Calling it again with a new adapter rebuilds them.
	 */
	public void setViewPager(ViewPager pager) {
		mPager = pager;
		// Removing first keeps a repeated setViewPager from adding a second listener.
		pager.removeOnPageChangeListener(mPageListener);
		pager.addOnPageChangeListener(mPageListener);
		mTabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			// Copied to a final local so each click listener keeps its own index.
			final int position = i;
			tab.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mPager.setCurrentItem(position);
				}
			});
			mTabsContainer.addView(tab);
		}
		mCurrentPosition = pager.getCurrentItem();
		// Starts the bar fully under the current tab rather than part-way toward a neighbour.
		mCurrentOffset = 0;
		updateTabStyles();
	}

	private void updateTabStyles() {
		// -1 matches no tab, so with no pager every tab takes mTextColor.
		int selected = mPager == null ? -1 : mPager.getCurrentItem();
		for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) mTabsContainer.getChildAt(i);
			// Width 0 with weight 1 splits the container width evenly; otherwise each tab is as
			// wide as its text plus padding.
			tab.setLayoutParams(mShouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			tab.setPadding(mTabPadding, 0, mTabPadding, 0);
			tab.setTextSize(mTextSize);
			tab.setTextColor(i == selected ? COLOR_SELECTED : mTextColor);
		}
		invalidate();
	}

	public void setIndicatorHeight(int px) {
		mIndicatorHeight = px;
		invalidate();
	}

	public void setIndicatorWidth(int px) {
		mIndicatorWidth = px;
		invalidate();
	}

	public void setShouldExpand(boolean shouldExpand) {
		mShouldExpand = shouldExpand;
		updateTabStyles();
	}

	public void setTabPaddingLeftRight(int px) {
		mTabPadding = px;
		updateTabStyles();
	}

	public void setTextColorResource(int resId) {
		mTextColor = getResources().getColor(resId);
		updateTabStyles();
	}

	public void setTextSize(int sp) {
		mTextSize = sp;
		updateTabStyles();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Null when there are no tabs or the position is out of range, and then nothing is drawn.
		View tab = mTabsContainer.getChildAt(mCurrentPosition);
		if (tab == null) {
			return;
		}
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
		if (mCurrentOffset > 0 && next != null) {
			// Linear interpolation: tab 0 at 0..100 and tab 1 at 100..250 with offset 0.5 give a
			// bar from 50 to 175.
			left += (next.getLeft() - left) * mCurrentOffset;
			right += (next.getRight() - right) * mCurrentOffset;
		}
		// A fixed width keeps the bar centred on that span: centre 112.5 with width 40 gives
		// 92.5..132.5.
		if (mIndicatorWidth > 0) {
			float center = (left + right) / 2;
			left = center - mIndicatorWidth / 2f;
			right = center + mIndicatorWidth / 2f;
		}
		canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mPaint);
	}

	private void scrollToChild(int position, float offset) {
		View tab = mTabsContainer.getChildAt(position);
		if (tab != null) {
			// Centres the tab, shifted by offset times its width: a tab at left 300, width 100, in
			// a 400 wide strip with offset 0 scrolls to 300 - 150 = 150. HorizontalScrollView
			// clamps values past either end.
			scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			mCurrentPosition = position;
			mCurrentOffset = positionOffset;
			scrollToChild(position, positionOffset);
			invalidate();
		}

		@Override
		public void onPageSelected(int position) {
			// Only the tab colours change here; the bar's position comes from onPageScrolled.
			updateTabStyles();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// When a swipe settles, re-centres on the page that ended up current, with no
				// offset.
				scrollToChild(mPager.getCurrentItem(), 0);
			}
		}
	}
}

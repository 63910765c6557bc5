package com.fenrorio.chaoliuapp.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * ListView with a pull-down refresh header (MyHeader) and a load-more footer (MyFooter). Pulling
 * the header past its full height and letting go calls onRefresh; tapping the footer, or
 * scrolling to the last row while auto loading is on, calls onLoadMore.
 */
public class MyAutoListView extends ListView implements AbsListView.OnScrollListener {

	/** Drag resistance: the header grows by the finger's move divided by this. */
	private static final float OFFSET_RADIO = 1.8f;

	private static final int SCROLL_DURATION = 400;

	private float mLastY = -1;

	private Scroller mScroller;

	private MyListViewListener mListViewListener;

	private MyHeader mHeaderView;

	/** Header height past which a release refreshes, and at which it rests while refreshing. */
	private int mHeaderHeight;

	private boolean mPullRefreshing = false;

	private MyFooter mFooterView;

	private boolean mIsFooterReady = false;

	private boolean mEnablePullLoad = false;

	private boolean mPullLoading = false;

	/** Reaching the last row loads more by itself. */
	private boolean mIsFresh = false;

	/** The server has more pages. */
	private boolean mHaveData = false;

	public interface MyListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public MyAutoListView(Context context) {
		super(context);
		init(context);
	}

	public MyAutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mScroller = new Scroller(context);
		super.setOnScrollListener(this);
		mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
		mHeaderView = new MyHeader(context);
		addHeaderView(mHeaderView, null, false);
		mFooterView = new MyFooter(context);
		mFooterView.hide();
	}

	/**
	 * The footer is added on the first call, so it comes after any footer the caller added before.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setMyListViewListener(MyListViewListener listener) {
		mListViewListener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (enable) {
			mPullLoading = false;
			mFooterView.show();
			mFooterView.setState(MyFooter.STATE_NORMAL);
			mFooterView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		} else {
			mFooterView.hide();
			mFooterView.setOnClickListener(null);
		}
	}

	public void setIsFresh(boolean isFresh) {
		mIsFresh = isFresh;
	}

	public void setHaveData(boolean haveData) {
		mHaveData = haveData;
	}

	public void setFootVisible(int visibility) {
		mFooterView.setFootVisible(visibility);
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderView.setState(MyHeader.STATE_NORMAL);
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setState(MyFooter.STATE_NORMAL);
		}
	}

	/**
	 * Marks the end of a load. The header layout has no time text, so nothing is shown.
	 */
	public void setRefreshTime() {
	}

	private void startLoadMore() {
		if (!mEnablePullLoad || !mHaveData || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterView.setState(MyFooter.STATE_LOADING);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private void updateHeaderHeight(float delta) {
		mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
		if (!mPullRefreshing) {
			mHeaderView.setState(mHeaderView.getVisiableHeight() > mHeaderHeight
					? MyHeader.STATE_READY : MyHeader.STATE_NORMAL);
		}
		setSelection(0);
	}

	/**
	 * Slides the header back: to its full height while refreshing, else shut.
	 */
	private void resetHeaderHeight() {
		int height = mHeaderView.getVisiableHeight();
		if (height == 0 || (mPullRefreshing && height <= mHeaderHeight)) {
			return;
		}
		int finalHeight = mPullRefreshing ? mHeaderHeight : 0;
		mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0
					&& (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			}
			break;
		default:
			mLastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (!mPullRefreshing && mHeaderView.getVisiableHeight() > mHeaderHeight) {
					mPullRefreshing = true;
					mHeaderView.setState(MyHeader.STATE_REFRESHING);
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			mHeaderView.setVisiableHeight(mScroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && mIsFresh
				&& getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
}

// Stand-in for the pull-to-refresh grid with a header that the served pulltorefresh 2.1.1 lacks:
// the served library's PullToRefreshAdapterViewBase over internal.GridViewWithHeaderAndFooter.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;
import com.handmark.pulltorefresh.library.internal.GridViewWithHeaderAndFooter;

public class PullToRefreshGridViewAddHead extends PullToRefreshAdapterViewBase<GridViewWithHeaderAndFooter> {

	public PullToRefreshGridViewAddHead(Context context) {
		super(context);
	}

	public PullToRefreshGridViewAddHead(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected final GridViewWithHeaderAndFooter createRefreshableView(Context context, AttributeSet attrs) {
		GridViewWithHeaderAndFooter grid = new InternalGridView(context, attrs);
		grid.setId(R.id.gridview);
		return grid;
	}

	final class InternalGridView extends GridViewWithHeaderAndFooter implements EmptyViewMethodAccessor {

		InternalGridView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void setEmptyView(View emptyView) {
			PullToRefreshGridViewAddHead.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}

		/**
		 * This grid always takes the overscroll hook, whereas the pull-to-refresh library's own
		 * PullToRefreshGridView adds it only on API 9 and up and uses a plain grid below that.
		 */
		@Override
		protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
				int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
			boolean result = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
					maxOverScrollX, maxOverScrollY, isTouchEvent);
			OverscrollHelper.overScrollBy(PullToRefreshGridViewAddHead.this, deltaX, scrollX, deltaY, scrollY,
					isTouchEvent);
			return result;
		}
	}
}

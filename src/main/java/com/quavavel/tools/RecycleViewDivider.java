package com.quavavel.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid gap of one colour after each item of a RecyclerView: to the right of it in a horizontal
 * list, below it in a vertical one.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

	private final int mOrientation;

	private final int mDividerHeight;

	private final Paint mPaint = new Paint();

	/**
	 * @param orientation LinearLayoutManager.HORIZONTAL or VERTICAL
	 * @param dividerHeight the gap in pixels
	 * @param dividerColor the gap's colour
	 */
	public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
		mOrientation = orientation;
		mDividerHeight = dividerHeight;
		mPaint.setColor(dividerColor);
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (mOrientation == LinearLayoutManager.HORIZONTAL) {
			outRect.set(0, 0, mDividerHeight, 0);
		} else {
			outRect.set(0, 0, 0, mDividerHeight);
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			if (mOrientation == LinearLayoutManager.HORIZONTAL) {
				c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerHeight,
						child.getBottom(), mPaint);
			} else {
				c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
						child.getBottom() + mDividerHeight, mPaint);
			}
		}
	}
}

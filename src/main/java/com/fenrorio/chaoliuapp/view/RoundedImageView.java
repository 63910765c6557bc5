package com.fenrorio.chaoliuapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content is clipped to rounded corners. A radius of at least half the shorter
 * side, such as the 100 the callers pass, gives a circle on a square view.
 */
public class RoundedImageView extends ImageView {

	private float mCornerRadius;

	private final Path mPath = new Path();

	private final RectF mRect = new RectF();

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCornerRadius(float radius) {
		mCornerRadius = radius;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mCornerRadius <= 0) {
			super.onDraw(canvas);
			return;
		}
		float radius = Math.min(mCornerRadius, Math.min(getWidth(), getHeight()) / 2f);
		mRect.set(0, 0, getWidth(), getHeight());
		mPath.reset();
		mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
		int count = canvas.save();
		canvas.clipPath(mPath);
		super.onDraw(canvas);
		canvas.restoreToCount(count);
	}
}

/*
 * Builds a horizontal row of labelled tiles, each a vertical LinearLayout holding an image above a
 * white centred caption. addImage takes a Bitmap and addImage2 a drawable resource; both append a
 * tile at the end of the row and keep the caption so callers can restyle it through getList.
 */
package com.quavavel.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.ucrop.R;

import java.util.ArrayList;
import java.util.List;

public class AddFilterImageLayout extends LinearLayout {
	/**
	 * Captions in the order their tiles were added; clearLayout does not empty it, so after a
	 * clear it still holds the earlier captions.
	 */
	private List<TextView> list = new ArrayList<TextView>();

	public AddFilterImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public AddFilterImageLayout(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public void addImage(Bitmap mBitmap, String name) {
		LinearLayout layout = getLinearLayout();
		ImageView imageView = new ImageView(getContext());
		// The image is a fixed x126 by y126 dimension, whatever the bitmap size.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				getContext().getResources().getDimensionPixelSize(R.dimen.x126),
				getContext().getResources().getDimensionPixelSize(R.dimen.y126));
		imageView.setImageBitmap(mBitmap);
		imageView.setLayoutParams(params);
		layout.addView(imageView);

		TextView textView = new TextView(getContext());
		// The caption box is as wide as the image and y63 high, with text size 12 sp.
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
				getContext().getResources().getDimensionPixelSize(R.dimen.x126),
				getContext().getResources().getDimensionPixelSize(R.dimen.y63));
		textView.setText(name);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(12);
		textView.setGravity(Gravity.CENTER);
		textView.setLayoutParams(labelParams);
		list.add(textView);
		layout.addView(textView);

		addView(layout);
	}

	/**
	 * Same tile as addImage, but the image comes from a drawable resource id.
	 */
	public void addImage2(int res, String name) {
		LinearLayout layout = getLinearLayout();
		ImageView imageView = new ImageView(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				getContext().getResources().getDimensionPixelSize(R.dimen.x126),
				getContext().getResources().getDimensionPixelSize(R.dimen.y126));
		imageView.setImageResource(res);
		imageView.setLayoutParams(params);
		layout.addView(imageView);

		TextView textView = new TextView(getContext());
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
				getContext().getResources().getDimensionPixelSize(R.dimen.x126),
				getContext().getResources().getDimensionPixelSize(R.dimen.y63));
		textView.setText(name);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(12);
		textView.setGravity(Gravity.CENTER);
		textView.setLayoutParams(labelParams);
		list.add(textView);
		layout.addView(textView);

		addView(layout);
	}

	public void clearLayout() {
		removeAllViews();
	}

	public List<TextView> getList() {
		return list;
	}

	/**
	 * Each tile gets a fresh container whose width comes from the y126 dimension and whose height
	 * fills the row, with an x8 right margin spacing it from the next tile.
	 */
	private LinearLayout getLinearLayout() {
		LinearLayout layout = new LinearLayout(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				getContext().getResources().getDimensionPixelSize(R.dimen.y126),
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.x8), 0);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setLayoutParams(params);
		return layout;
	}
}

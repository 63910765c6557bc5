/*
 * Shows a horizontal strip of thumbnails for a list of bitmaps and, when isSocial is set, an add
 * tile after them. setData must be called before anything shows: it swaps in the list, clears the
 * strip and rebuilds it. Taps are reported over EventBus as BaseBeanEvent, carrying the tapped
 * index or -1 for the add tile.
 */
package com.quavavel.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yalantis.ucrop.R;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class MyAddImageLayout extends LinearLayout {

	private ArrayList<Bitmap> list;
	/**
	 * Index of the last tapped thumbnail, set before the event is posted so subscribers can read
	 * it.
	 */
	public int position = 0;
	private boolean isSocial = true;

	public MyAddImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public MyAddImageLayout(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	private void addImage() {
		for (int i = 0; i < list.size(); i++) {
			// Every source bitmap is recompressed at quality 30, and its tile remembers index i.
			Bitmap bm = compressImage(list.get(i), 30);

			createImage(bm, i);
		}
		addLast();
	}

	/**
	 * quality is the JPEG quality from 0 to 100. Decoding then samples the image down to cut
	 * memory.
	 */
	private static Bitmap compressImage(Bitmap image, int quality) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Encoding to JPEG and decoding back yields a new bitmap; the source image is only read.
		image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inSampleSize = 3;
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		return bitmap;
	}

	private void createImage(Bitmap mBitmap,final int pos) {
		ImageView imageView = new ImageView(getContext());
		LayoutParams params = new LayoutParams(
				getContext().getResources().getDimensionPixelSize(R.dimen.x84),
				getContext().getResources().getDimensionPixelSize(R.dimen.y84));
		params.setMargins(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.x10), 0);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(params);
		// The thumbnail side is a sixth of the stored screen width, e.g. 1080 gives 180; the view
		// itself is still sized by x84 and y84 with FIT_XY.
		int w=SharedUtil.getInt(getContext(), "screenwidth", 0)/6;
		
		imageView.setImageBitmap(ImageUtil.zoomImage(ImageUtil.clipImage1(mBitmap),w,w));
		addView(imageView);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				position = pos;
				EventBus.getDefault().post(new BaseBeanEvent(position));
			}
		});

	}

	/**
	 * list must be non-null, since addImage iterates it at once.
	 */
	public void setData(ArrayList<Bitmap> list,boolean social) {
		this.list = list;
		this.isSocial = social;
		removeAllViews();
		
		addImage();
	}

	private void addLast() {
		// Without isSocial no add tile appears, so this class then never posts -1.
		if (isSocial) {
			ImageView imageView = new ImageView(getContext());
			LayoutParams params = new LayoutParams(getContext().getResources()
					.getDimensionPixelSize(R.dimen.x80), getContext()
					.getResources().getDimensionPixelSize(R.dimen.y80));
			params.setMargins(0, 0, getContext().getResources()
					.getDimensionPixelSize(R.dimen.x10), 0);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(params);
			imageView.setImageResource(R.drawable.crop_icon_add);
			addView(imageView);

			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					EventBus.getDefault().post(new BaseBeanEvent(-1));
				}
			});
		}
	}

}

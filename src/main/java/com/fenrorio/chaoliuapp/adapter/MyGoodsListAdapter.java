/*
 * Renders rows that each carry a list of ImageList entries. A row with fewer than two entries
 * shows one full-width banner, and a row with two or more shows side-by-side cards for the first
 * two. Banner taps open GoodsListActivity with a type extra. Card taps open GoodsInfo2 with the
 * goods' details, unless the stock string is "0". Column width comes from a stored screen width
 * that the constructor halves.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.GoodsInfo2;
import com.fenrorio.chaoliuapp.activity.GoodsListActivity;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsListAdapter extends CommonAdapter<ArrayList<ImageList>> {
	/**
	 * w is half of the "screenwidth" value stored in SharedUtil, or 0 if the key is missing. With
	 * 1081, integer division gives 540, so the banner loads at w*2 = 1080 and each card at 540.
	 */
	private int w, drawablesize;
	public MyGoodsListAdapter(Context context, List<ArrayList<ImageList>> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		w = SharedUtil.getInt(mContext, "screenwidth", 0) / 2;
		drawablesize=context.getResources().getDimensionPixelSize(R.dimen.x39);
	}

	@Override
	public void convert(ViewHolder helper, final ArrayList<ImageList> data) {
		LinearLayout linearLayout1 = helper.getView(R.id.newspulic_click1);

		LinearLayout linearLayout2 = helper.getView(R.id.newspulic_click2);
		ImageView line = helper.getView(R.id.line);

		LinearLayout oneLayout = helper.getView(R.id.newspulic_two);// 衹有1筆資料的首頁布局
		// Empty rows also take this branch, and data.get(0) would then throw, so each row needs at
		// least one entry.
		if (data.size() <2) {
			ImageView imageView = helper.getView(R.id.newspulic_image3);
			TextView title = helper.getView(R.id.newspulic_title3);
			TextView textView=helper.getView(R.id.home_fragment_view2);

			// Rows at position 0 and 1 show only the image. Later rows add a tappable title, and a
			// "find" entry replaces the image with a text view carrying the shop_find icon.
			if(helper.getPosition()>1) {
				title.setVisibility(View.VISIBLE);
				if(data.get(0).getType().equals("find")){
					textView.setVisibility(View.VISIBLE);
					imageView.setVisibility(View.GONE);
					Drawable drawableFind =mContext.getResources().getDrawable(R.drawable.shop_find);
					drawableFind.setBounds(0, 0, drawablesize, drawablesize);
					textView.setCompoundDrawables(drawableFind, null, null, null);
				}else{
					textView.setVisibility(View.GONE);
					imageView.setVisibility(View.VISIBLE);

				}
				title.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent =new Intent();
						intent.setClass(mContext,GoodsListActivity.class);
						// The title passes getOn_type while the image passes getType, so the two
						// taps can open different lists.
						intent.putExtra("type",data.get(0).getOn_type());
						mContext.startActivity(intent);
					}
				});
			}else {
				imageView.setVisibility(View.VISIBLE);
				title.setVisibility(View.GONE);
				textView.setVisibility(View.GONE);
			}
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent =new Intent();
					intent.setClass(mContext,GoodsListActivity.class);
					intent.putExtra("type",data.get(0).getType());
					mContext.startActivity(intent);
				}
			});

			// A recycled row may still show another layout, so both branches set the visibility of
			// every section explicitly.
			oneLayout.setVisibility(View.VISIBLE);
			linearLayout1.setVisibility(View.GONE);
			linearLayout2.setVisibility(View.GONE);
			line.setVisibility(View.GONE);

			BitmapUtil.setGlide(mContext,data.get(0).getImg().get(0), imageView, w * 2,mContext.getResources().getDimensionPixelSize(R.dimen.y220));
		} else {

			line.setVisibility(View.VISIBLE);
			linearLayout1.setVisibility(View.VISIBLE);
			linearLayout2.setVisibility(View.VISIBLE);
			oneLayout.setVisibility(View.GONE);

			ImageView imageView1 = helper.getView(R.id.newspulic_image1);
			helper.setText(R.id.newspulic_title1, data.get(0).getGoods_name().replace("&nbsp;", " ").replace("&amp;", "&").replace("&quot;", ""));
			// Each card loads the first image of getFirst_img at width w.
			BitmapUtil.setGlide3(mContext,data.get(0).getFirst_img().get(0), imageView1, w,mContext.getResources().getDimensionPixelSize(R.dimen.y235));
			imageListener(linearLayout1, data.get(0).getId(), data.get(0).getSale_type(), data.get(0).getStock(), data.get(0).getGoods_name(), data.get(0).getPrice(), data.get(0).getSale_time());

			ImageView imageView2 = helper.getView(R.id.newspulic_image2);
			helper.setText(R.id.newspulic_title2, data.get(1).getGoods_name().replace("&nbsp;", " ").replace("&amp;", "&").replace("&quot;", ""));
			BitmapUtil.setGlide3(mContext,data.get(1).getFirst_img().get(0), imageView2, w,mContext.getResources().getDimensionPixelSize(R.dimen.y235));
			imageListener(linearLayout2, data.get(1).getId(), data.get(1).getSale_type(), data.get(1).getStock(), data.get(1).getGoods_name(), data.get(1).getPrice(), data.get(1).getSale_time());
		}
	}

	/**
	 * Attaches the tap on a whole card. Its values are captured as finals at bind time, so the
	 * listener keeps that row's data.
	 */
	private void imageListener(LinearLayout linearLayout, final String id, final int sale_type,
							   final String stock, final String name, final String price, final String sale_time) {
		linearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The check is a string comparison, so only the exact text "0" blocks opening;
				// "00" still opens the detail screen.
				if (!stock.equals("0")) {

					Intent intent = new Intent();
					intent.setClass(mContext, GoodsInfo2.class);

					intent.putExtra("goods_name", name);
					intent.putExtra("from", "MyGoodsListAdapter");
					intent.putExtra("price", price);
					intent.putExtra("sale_type", sale_type);
					intent.putExtra("sale_time", sale_time);
					intent.putExtra("id", id);
					mContext.startActivity(intent);

				}

			}
		});
	}

}

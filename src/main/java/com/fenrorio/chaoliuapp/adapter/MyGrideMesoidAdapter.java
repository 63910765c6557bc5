/*
 * Fills a grid cell with the item's name and its first image URL. The URL is logged and then
 * loaded through BitmapUtil.setGlide without an explicit size.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;

import java.util.List;

public class MyGrideMesoidAdapter extends CommonAdapter<ImageList> {

	public MyGrideMesoidAdapter(Context context, List<ImageList> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, final ImageList item) {
			helper.setText(R.id.goods_sort_tv, item.getName());
		ImageView iv = helper.getView(R.id.goods_sort_iv);
		LogUtil.myee("item.getImg_url().get(0):"+item.getImg_url().get(0));
		// getImg_url() must hold at least one entry, since get(0) is read both for the log and for
		// the load.
		BitmapUtil.setGlide(mContext, item.getImg_url().get(0), iv);
	}

}

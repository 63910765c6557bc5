/*
 * Binds each grid cell of a user's posts to a square thumbnail of the first image, a third of the
 * screen wide, with an image-count badge when a post has several images. While binding, it calls
 * ScrollToLastCallBack to load more once the bound position is within four of the end, firing once
 * for each list length.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import java.util.List;

public class MyhomeSocialAdapter extends CommonAdapter<ImageList> {
	private ScrollToLastCallBack mScrollToLastCallBack = null;

	public interface ScrollToLastCallBack {
		void onScrollToLast(Integer position);
	}

	private int w = 0;
	private int lastCount = -1;

	public MyhomeSocialAdapter(
			Context context,
			List<ImageList> mDatas,
			int itemLayoutId,
			ScrollToLastCallBack scrollToLastCallBack

	) {
		super(context, mDatas, itemLayoutId);
		this.mScrollToLastCallBack = scrollToLastCallBack;
		// A third of the stored screen width, or 0 when nothing is stored.
		w = SharedUtil.getInt(mContext, "screenwidth", 0) / 3;
	}

	@Override
	public void convert(final ViewHolder helper, final ImageList item) {
		ImageView iv_social = helper.getView(R.id.iv_social);
		// The first image URL is tagged on the view before loading, so each post needs at least
		// one image.
		iv_social.setTag(R.id.imageloader_uri, item.getImg().get(0));
		if (iv_social.getTag(R.id.imageloader_uri).equals(
				item.getImg().get(0))) {
			BitmapUtil.setGlide(mContext, item.getImg().get(0), iv_social, w,
					w);
			TextView imageNum = helper.getView(R.id.imageNum);
			// The badge shows the count only for two or more images.
			if (item.getImg().size() > 1) {
				imageNum.setText("" + item.getImg().size());
				imageNum.setVisibility(View.VISIBLE);
			} else {
				imageNum.setVisibility(View.GONE);
			}
		}
		// 接近列表末尾时通知加载更多, once for each length of the list
		if (getCount() - 4 <= helper.getPosition()
				&& helper.getPosition() <= getCount() && lastCount != getCount()) {
			// Worked: with 20 items, the first bind at position 16 or later records 20 and fires;
			// later binds skip until the count changes.
			lastCount = getCount();
			mScrollToLastCallBack.onScrollToLast(helper.getPosition());
		}
	}

}

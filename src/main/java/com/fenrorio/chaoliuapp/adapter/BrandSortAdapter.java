/*
 * Binds each ImageList to a grid or list cell by loading its first brand image with Glide. When a
 * row near the end is bound, it calls the caller's ScrollToLastCallBack, which the caller can use
 * to load more data.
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

public class BrandSortAdapter extends CommonAdapter<ImageList> {

	public interface ScrollToLastCallBack {

		void onScrollToLast(Integer position);
	}

	private ScrollToLastCallBack mScrollToLastCallBack = null;

	public BrandSortAdapter(Context context, List<ImageList> mDatas,
			int itemLayoutId, ScrollToLastCallBack scrollToLastCallBack) {
		super(context, mDatas, itemLayoutId);
		mScrollToLastCallBack = scrollToLastCallBack;
	}

	@Override
	public void convert(ViewHolder helper, ImageList item) {
		// Each item must have at least one brand image, because get(0) is read without a size
		// check.
		ImageView brandIv = helper.getView(R.id.brand_iv);

		LogUtil.myee("list-->item.getBrand_img().get(0):" + item.getBrand_img().get(0));

		brandIv.setTag(R.id.imageloader_uri, item.getBrand_img().get(0));
		if (brandIv.getTag(R.id.imageloader_uri).equals(item.getBrand_img().get(0))) {
			BitmapUtil.setGlide(mContext, item.getBrand_img().get(0), brandIv);
		}

		int end = helper.getPosition();
		// Example: with 20 items, binding any position from 16 to 19 fires the callback. It fires
		// again each time such a row is rebound, so the caller must tolerate repeated calls.
		if((getCount()-4) <= end  &&  end <= getCount()){
			mScrollToLastCallBack.onScrollToLast(end);
		}
		
	}
	

}

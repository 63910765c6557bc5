/*
 * Fills one list row of an order's goods from an ImageList item: it loads the first image with a
 * placeholder, then sets the title and the size, quantity and color lines. Each of those three
 * lines is the item's value after a fixed Chinese label.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;

import java.util.List;

public class MyOederDoneAdapter extends CommonAdapter<ImageList>{
	public MyOederDoneAdapter(Context context, List<ImageList> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}
	@Override
	public void convert(ViewHolder helper, ImageList item) {
		ImageView imageView = helper.getView(R.id.order_goods_img);
		// Only the first entry of getImg() is used, so the item must carry at least one image; an
		// empty list throws before any text is set.
		BitmapUtil.setIdGlide(mContext, 
				 item.getImg().get(0), imageView,R.drawable.ldh_zixun);
		helper.setText(R.id.order_goods_name, item.getTitle());
		helper.setText(R.id.order_goods_size, "尺码："+item.getAttr_name());
		helper.setText(R.id.goods_choice_num, "数量："+item.getAmount());
		helper.setText(R.id.order_goods_color, "颜色："+item.getStyle_name());
	}
}

/*
 * Binds one order row from an ImageList item: the first image with a placeholder, the title, a
 * one-line selection summary, the total price after a ¥ sign, and the status text the item already
 * carries.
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

public class MyOrderAdapter2 extends CommonAdapter<ImageList>{

	public MyOrderAdapter2(Context context, List<ImageList> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}
	@Override
	public void convert(ViewHolder helper, ImageList item) {
		ImageView img = helper.getView(R.id.myorder_img);
		// The image list must be non-empty, since entry 0 is read unconditionally.
		BitmapUtil.setIdGlide(mContext, item.getImg().get(0),img,R.drawable.ldh_zixun);
		helper.setText(R.id.titlename, item.getTitle());
		// The two name fields are joined by one space, and the amount comes after ",数量x", all on a
		// single line.
		helper.setText(R.id.goodsmsg, "已选："+item.getAneme()+" "+item.getGsname()+",数量x"+item.getAmount());
		helper.setText(R.id.goodstotal, "共计： ¥"+item.getTotal_fee());
		helper.setText(R.id.goodsstute, item.getStatus_text());
	}

}

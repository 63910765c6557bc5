/*
 * Binds each ImageList to a home-list row: the title, the time and the category text, plus one
 * preview picture. The constructor reads a single icon size from resources. convert sizes the time
 * and category icons to that size and passes the item's first image to BitmapUtil.setGlide with
 * fixed target dimensions.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;

import java.util.List;

/**
 * 首页adapter
 */
public class HomeFragmentAdapter extends CommonAdapter<ImageList> {
/**
 * Edge length in pixels, read once from dimen x26 and shared by both compound icons so they match.
 */
private int drawablesize;


    public HomeFragmentAdapter(Context context, List<ImageList> mDatas,
                               int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        drawablesize=context.getResources().getDimensionPixelSize(R.dimen.x26);

    }

    @Override
    public void convert(ViewHolder helper, final ImageList item) {
        TextView tv_title = helper.getView(R.id.titleTextView);


        TextView tv_time = helper.getView(R.id.timeTextView);
        Drawable drawableTime =mContext.getResources().getDrawable(R.drawable.icon_news_time);
        // setCompoundDrawables draws a drawable at the bounds it already has, so without setBounds
        // the icon would have empty bounds and stay invisible.
        drawableTime.setBounds(0, 0, drawablesize, drawablesize);
        tv_time.setCompoundDrawables(drawableTime, null, null, null);

        TextView tv_clothes = helper.getView(R.id.clothes_type);
        Drawable drawableClothes =mContext.getResources().getDrawable(R.drawable.icon_news_classify);
        drawableClothes.setBounds(0, 0, drawablesize, drawablesize);
        tv_clothes.setCompoundDrawables(drawableClothes, null, null, null);

        ImageView imageView = helper.getView(R.id.showImageView);

        // Decodes three entities. &quot; is dropped rather than turned into a quote. &nbsp; is
        // handled first, so "A&amp;nbsp;B" comes out as "A&nbsp;B".
        tv_title.setText(item.getTitle().replace("&nbsp;", " ").replace("&amp;", "&").replace("&quot;", ""));
        tv_time.setText(item.getTime());
        tv_clothes.setText(item.getType_name());

        // Only the first image is shown, so getImg() must hold at least one entry or get(0)
        // throws.
        BitmapUtil.setGlide(mContext, item.getImg().get(0), imageView,mContext.getResources().getDimensionPixelSize(R.dimen.x404),mContext.getResources().getDimensionPixelSize(R.dimen.y270));
    }
}

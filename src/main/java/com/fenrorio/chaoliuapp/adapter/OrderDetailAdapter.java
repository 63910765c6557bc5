/*
 * Binds each ImageList item's text and time into a row, and styles rows by position. The first row
 * is drawn in black with the big marker shown. Every later row is drawn in grey9 with the small
 * marker shown.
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

import java.util.List;

public class OrderDetailAdapter extends CommonAdapter<ImageList>    {

    public OrderDetailAdapter(Context context, List<ImageList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, ImageList item) {
        TextView textView=helper.getView(R.id.text);
        TextView time=helper.getView(R.id.time);
        ImageView big=helper.getView(R.id.big);
        ImageView small=helper.getView(R.id.small);

        textView.setText(item.getText());
        time.setText(item.getTime());

        // Only position 0 gets the highlighted look. With three items, rows 1 and 2 both take the
        // grey style. Both branches set the colors and both markers' visibility, so a reused row
        // view never keeps the look of the position it showed before.
        if (helper.getPosition()==0){
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            time.setTextColor(mContext.getResources().getColor(R.color.black));
            big.setVisibility(View.VISIBLE);
            small.setVisibility(View.GONE);
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.grey9));
            time.setTextColor(mContext.getResources().getColor(R.color.grey9));
            small.setVisibility(View.VISIBLE);
            big.setVisibility(View.GONE);
        }

    }
}

/*
 * Renders a list of options keyed by item id, with one id marked as selected and, optionally, a
 * set of ids that are allowed. setId and setListId store these two values and redraw the whole
 * list. convert then picks each row's background and text color from them on every bind.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;

import java.util.ArrayList;
import java.util.List;

public class OrderSureAdapyer extends CommonAdapter<ImageList>   {
    /**
     * Starts as "-1", so no row is highlighted unless an item's id equals that string.
     */
    private String selectedId="-1";
    private ArrayList<String> availableIds=new ArrayList<>();
    public OrderSureAdapyer(Context context, List<ImageList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @SuppressLint("NewApi")
    @Override
    public void convert(ViewHolder helper, final ImageList item) {
        final TextView itemT = helper.getView(R.id.item_tv);
        final RelativeLayout itemLayout = helper.getView(R.id.item_layout);
        if (item.getId().equals(selectedId)){
            itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.grey3));
            itemT.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.grey));
            itemT.setTextColor(mContext.getResources().getColor(R.color.grey9));
        }
        // An empty availableIds means no restriction. Once it holds ids, a row whose id is missing
        // gets the outlined background and grey13 text. This step runs after the selection colors,
        // so it overrides them. For example, with availableIds {"2"} and selectedId "3", row "3"
        // is drawn as unavailable.
        if (availableIds.size()>0&&!availableIds.contains(item.getId())){
            itemLayout.setBackgroundResource(R.drawable.circle_bg_white_stock_ddd_nocircle);
            itemT.setTextColor(mContext.getResources().getColor(R.color.grey13));
        }
        itemT.setText(item.getName());

    }

    public void setId(String id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }
    /**
     * The ids are copied into the adapter's own list, so later changes to the caller's list have
     * no effect until this is called again.
     */
    public void setListId(ArrayList<String> list){
        availableIds.clear();
        availableIds.addAll(list);
        notifyDataSetChanged();
    }
}

/*
 * Shows each ImageList item's content as a single line of text in R.id.tv_rule; the adapter has no
 * other state or behavior.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;

import java.util.List;

public class PostRuleAdapter extends CommonAdapter<ImageList> {


    public PostRuleAdapter(Context context, List<ImageList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, ImageList item) {
        helper.setText(R.id.tv_rule, item.getContent());
    }
}

/*
 * Lists winning codes between a fixed heading row and a fixed closing-note row, so the numbers of
 * the first and last entries are never shown.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;

import java.util.List;

public class GoodsCodeAdapter extends CommonAdapter<ImageList> {

    public GoodsCodeAdapter(Context context, List<ImageList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, ImageList item) {
        // With 5 entries, row 0 shows the heading, row 4 the closing note and rows 1 to 3 their
        // numbers; with one entry only the heading shows.
        if (helper.getPosition() == 0) {
            helper.setText(R.id.code, "感谢大家积极参与抽奖，此次活动中奖代码如下：");
        } else if (helper.getPosition() == mDatas.size() - 1) {
            helper.setText(R.id.code, "请中奖的用户致电Nova客服领取你们的礼品。再次感谢大家对Nova的厚爱，我们会不断努力，为您带来更多精彩的活动来回馈你们的热情！");
        } else {
            helper.setText(R.id.code, item.getNumber());
        }

    }
}

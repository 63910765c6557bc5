/*
 * Lays out goods two per row. Each data item is a list of one or two goods, shown in half-screen
 * cells. convert fills the cells and passes each good's fields to imageListener, which sets a
 * click opening GoodsInfo2 unless the stock is "0". The cell width comes from the "screenwidth"
 * value in SharedUtil, read once in the constructor.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.GoodsInfo2;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends CommonAdapter<ArrayList<ImageList>> {
    /**
     * Half the stored screen width, for example 540 for 1080, and 0 when none is stored.
     */
    private int w;
    ArrayList<String> idList = new ArrayList<>();

    public GoodsListAdapter(Context context, List<ArrayList<ImageList>> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        w = SharedUtil.getInt(mContext, "screenwidth", 0) / 2;
    }

    @Override
    public void convert(ViewHolder helper, ArrayList<ImageList> dataArrayList) {
        LinearLayout layout1 = helper.getView(R.id.newspulic_click1);
        LinearLayout layout2 = helper.getView(R.id.newspulic_click2);
        ImageView line = helper.getView(R.id.line);
        // Hidden in both branches, so this layout never shows here.
        LinearLayout oneLayout = helper.getView(R.id.newspulic_two);

        if (dataArrayList.size() == 2) {
            line.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            oneLayout.setVisibility(View.GONE);
            ImageView imageView1 = helper.getView(R.id.newspulic_image1);
            // Decodes three entities: "&nbsp;" becomes a space, "&amp;" becomes "&", and "&quot;"
            // is dropped. For example, "A&amp;B" becomes "A&B".
            helper.setText(R.id.newspulic_title1, dataArrayList.get(0).getGoods_name().replace("&nbsp;", " ").replace("&amp;", "&").replace("&quot;", ""));
            // Needs a non-empty first_img list.
            BitmapUtil.setGlide3(mContext, dataArrayList.get(0).getFirst_img().get(0), imageView1, w, mContext.getResources().getDimensionPixelSize(R.dimen.y235));
            // Each cell gets its own listener carrying that good's values, captured at bind time.
            imageListener(layout1, dataArrayList.get(0).getId(), dataArrayList.get(0).getSale_type(), dataArrayList.get(0).getStock(), dataArrayList.get(0).getGoods_name(), dataArrayList.get(0).getPrice(), dataArrayList.get(0).getSale_time());

            ImageView imageView2 = helper.getView(R.id.newspulic_image2);
            imageView2.setVisibility(View.VISIBLE);
            TextView textView = helper.getView(R.id.newspulic_title2);
            textView.setVisibility(View.VISIBLE);
            textView.setText(dataArrayList.get(1).getGoods_name().replace("&nbsp;", " ").replace("&amp;", "&").replace("&quot;", ""));
            BitmapUtil.setGlide3(mContext, dataArrayList.get(1).getFirst_img().get(0), imageView2, w, mContext.getResources().getDimensionPixelSize(R.dimen.y235));
            // Clickability is restored because a reused row view may come from the one-good
            // branch, which turns it off.
            layout2.setClickable(true);
            imageListener(layout2, dataArrayList.get(1).getId(), dataArrayList.get(1).getSale_type(), dataArrayList.get(1).getStock(), dataArrayList.get(1).getGoods_name(), dataArrayList.get(1).getPrice(), dataArrayList.get(1).getSale_time());
        } else {
            line.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            oneLayout.setVisibility(View.GONE);
            ImageView imageView1 = helper.getView(R.id.newspulic_image1);
            helper.setText(R.id.newspulic_title1, dataArrayList.get(0).getGoods_name().replace("&nbsp;", " ").replace("&amp;", "&").replace("&quot;", ""));
            BitmapUtil.setGlide3(mContext, dataArrayList.get(0).getFirst_img().get(0), imageView1, w, mContext.getResources().getDimensionPixelSize(R.dimen.y235));
            // The unused second cell is hidden, painted white and made unclickable.
            layout2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            layout2.setClickable(false);
            imageListener(layout1, dataArrayList.get(0).getId(), dataArrayList.get(0).getSale_type(), dataArrayList.get(0).getStock(), dataArrayList.get(0).getGoods_name(), dataArrayList.get(0).getPrice(), dataArrayList.get(0).getSale_time());
        }

    }

    /**
     * Opens GoodsInfo2 unless the stock is exactly "0"; sale_type goes in as an int extra and the
     * rest as strings, so the reader must use matching types.
     */
    private void imageListener(LinearLayout layout, final String id, final int sale_type, final String stock, final String name, final String price, final String sale_time) {
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!stock.equals("0")) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, GoodsInfo2.class);
                    intent.putExtra("goods_name", name);
                    intent.putExtra("from", "GoodsListAdapter");
                    intent.putExtra("price", price);
                    intent.putExtra("sale_type", sale_type);
                    intent.putExtra("sale_time", sale_time);
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}

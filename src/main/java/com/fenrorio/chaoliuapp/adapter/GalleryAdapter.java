/*
 * Shows goods as image-and-name cards in a RecyclerView, with the last position used as a "look
 * more" entry instead of a card. The constructor copies the given items into its own list, so
 * later adds or removals in the caller's list are not seen. onCreateViewHolder inflates the layout
 * and looks up the four views once per holder; onBindViewHolder then switches them by position and
 * sets listeners that open a goods page or the recommended goods list.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.GoodsInfo2;
import com.fenrorio.chaoliuapp.activity.GoodsListActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private int mLayout;
    /**
     * The adapter's own list, filled once in the constructor.
     */
    private ArrayList<ImageList> mData = new ArrayList<>();
    private Context context;
    /**
     * Card image size in pixels for BitmapUtil.setGlide2.
     */
    private int w;
    private int h;

    public GalleryAdapter(Context context, ArrayList<ImageList> data, int layout) {
        mData.clear();
        mData.addAll(data);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mLayout = layout;
        w = context.getResources().getDimensionPixelSize(R.dimen.x212);
        h = context.getResources().getDimensionPixelSize(R.dimen.y143);
    }

    /**
     * Its view fields are filled in onCreateViewHolder, not in this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private TextView mTxt;
        private LinearLayout layout;
        private TextView look_more;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        LogUtil.myee("position:" + position);
        // The last item's data is never shown, only the look-more view; with 5 items, positions 0
        // to 3 are cards and position 4 is the look-more entry.
        if (position == mData.size() - 1) {
            viewHolder.look_more.setVisibility(View.VISIBLE);
            viewHolder.mImg.setVisibility(View.GONE);
            viewHolder.mTxt.setVisibility(View.GONE);
        } else {
            viewHolder.look_more.setVisibility(View.GONE);
            viewHolder.mImg.setVisibility(View.VISIBLE);
            viewHolder.mTxt.setVisibility(View.VISIBLE);
            // Needs a non-empty image list; only its first image is loaded.
            BitmapUtil.setGlide2(context, mData.get(position).getImg().get(0), viewHolder.mImg, w, h);
            viewHolder.mTxt.setText(mData.get(position).getGoods_name());
        }
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Stock is checked before position, so even the last item needs a non-null stock;
                // the item is read from mData when tapped, not when bound.
                if (!mData.get(position).getStock().equals("0") && position < mData.size() - 1) {
                    Intent intent = new Intent();
                    intent.setClass(context, GoodsInfo2.class);
                    intent.putExtra("goods_name", mData.get(position).getGoods_name());
                    intent.putExtra("from", "GalleryAdapter");
                    intent.putExtra("price", mData.get(position).getPrice());
                    intent.putExtra("sale_type", mData.get(position).getSale_type());
                    intent.putExtra("sale_time", mData.get(position).getSale_time());
                    intent.putExtra("id", mData.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });
        // Set on every row, but the view is visible only on the last one.
        viewHolder.look_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(context, GoodsListActivity.class);
                intent.putExtra("type", "recommend");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Every row inflates the same layout whatever the view type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(mLayout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view.findViewById(R.id.recycler_img);
        viewHolder.mTxt = (TextView) view.findViewById(R.id.recycler_tv);
        viewHolder.layout = (LinearLayout) view.findViewById(R.id.recycler_layout);
        viewHolder.look_more = (TextView) view.findViewById(R.id.look_more);
        return viewHolder;
    }
}

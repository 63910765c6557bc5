/*
 * Fills a RecyclerView with post thumbnails from a list copied at construction, turning the last
 * position into a "look more" entry instead of an image. Tapping a thumbnail opens SocialDetail2
 * with that item and its focus flag in a Bundle. Tapping "look more" opens SocialListActicity with
 * a sort extra chosen from the type passed to the constructor. onCreateViewHolder inflates the
 * given layout and looks up the row's views once. onBindViewHolder then switches which of them is
 * visible for each position.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.SocialDetail2;
import com.fenrorio.chaoliuapp.activity.SocialListActicity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;

import java.util.ArrayList;

public class SocialHeadAdapter extends RecyclerView.Adapter<SocialHeadAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Filled only in the constructor from a copy of the caller's items, so a click handler's
     * captured position still points at the same item when tapped.
     */
    private ArrayList<ImageList> mData=new ArrayList<>();
    private int mLayout;
    /**
     * Thumbnail width and height in pixels, read from the x170 and y170 dimensions and passed to
     * setGlide2 for each image.
     */
    private int w,h;
    /**
     * "hot" makes "look more" sort by praise_num; any other value, including the empty default,
     * sorts by comment_num.
     */
    private String sort="";

    public SocialHeadAdapter(Context context, ArrayList<ImageList> data, int layout, String type){
        mData.clear();
        mData.addAll(data);
        sort=type;
        this.context=context;
        mInflater =  LayoutInflater.from(context);
        mLayout=layout;
        w=context.getResources().getDimensionPixelSize(R.dimen.x170);
        h=context.getResources().getDimensionPixelSize(R.dimen.y170);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The last item's data is never shown, because its slot becomes the "look more" entry.
        // With 5 items, positions 0 to 3 show images and position 4 shows "look more"; with 1
        // item, only "look more" appears.
        if (position==mData.size()-1){
            viewHolder.look_more.setVisibility(View.VISIBLE);
            viewHolder.mImg.setVisibility(View.GONE);
            viewHolder.look_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setClass(context, SocialListActicity.class);
                    if (sort.equals("hot")){
                        intent.putExtra("sort","praise_num");
                    }else{
                        intent.putExtra("sort","comment_num");
                    }

                    context.startActivity(intent);
                }
            });

        }else{
            viewHolder.look_more.setVisibility(View.GONE);
            viewHolder.mImg.setVisibility(View.VISIBLE);
            // Every item except the last must have at least one image, since only the first is
            // loaded.
            BitmapUtil.setGlide2(context, mData.get(position).getImg().get(0), viewHolder.mImg, w, h);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, SocialDetail2.class);
                    Bundle bundle = new Bundle();
                    // The focus flag is sent as a string, and the whole item travels as a
                    // Serializable under "data".
                    bundle.putString("isFocus", mData.get(position).getIs_focus()+"");
                    bundle.putSerializable("data", mData.get(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View view = mInflater.inflate(mLayout, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg=(ImageView) view.findViewById(R.id.recycler_social_iv);
        viewHolder.look_more=(TextView) view.findViewById(R.id.look_more);
        viewHolder.recycler_social_view=(ImageView) view.findViewById(R.id.recycler_social_view);
        return viewHolder;
    }



    /**
     * Keeps the views found in onCreateViewHolder so binding does not search the layout again for
     * each position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private TextView look_more;
        private ImageView recycler_social_view;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

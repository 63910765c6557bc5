/*
 * Supplies views for a horizontal strip of picked image paths followed by one extra "add picture"
 * cell. The last position shows a fixed drawable with its delete icon hidden. Each earlier
 * position loads the image at its stored path, sized to a third of the saved screen width. Tapping
 * a delete icon removes that path from the list held by reference and hands the list to the
 * hosting activity to redraw.
 */
package com.fenrorio.chaoliuapp.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.SocialSendInvitationActivity;
import com.fenrorio.chaoliuapp.utils.LocalImageLoader;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import java.util.ArrayList;

public class HorizontalScrollViewAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<String> mDatas;
    private Handler handler;

    public HorizontalScrollViewAdapter(Context context, ArrayList<String> datas, Handler handler) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.handler=handler;
    }

    public int getCount() {
        // One slot beyond the paths is the add cell, e.g. 2 paths give 3 cells, and position 2 is
        // the add cell.
        return mDatas.size()+1;
    }

    public Object getItem(int position) {

        // Valid only for positions below the list size; the trailing add cell has no item.
        return mDatas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        LogUtil.e("getCount", "count:" + mDatas.size() + "1");
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.activity_index_gallery_item,
                    parent, false);
            viewHolder.mImg = (ImageView) convertView
                    .findViewById(R.id.id_index_gallery_item_image);
            viewHolder.mImgDel = (ImageView) convertView.findViewById(R.id.id_del_pic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Position equal to the size is the add cell, so an empty list still shows exactly this
        // one cell.
        if (position == mDatas.size()) {
            viewHolder.mImg.setImageBitmap(BitmapFactory.decodeResource(
                    mContext.getResources(), R.drawable.icon_addpic_unfocused));
            viewHolder.mImgDel.setVisibility(View.GONE);
        } else if (mDatas.size() > 0 && position < mDatas.size()) {
            // Target width is a third of the stored screen width, and it falls to 0 if that value
            // was never saved.
            int width = SharedUtil.getInt(mContext, "screenwidth", 0) / 3;
            LocalImageLoader.getInstance(3, LocalImageLoader.Type.LIFO).loadImage(width, mDatas.get(position), viewHolder.mImg);
            viewHolder.mImgDel.setVisibility(View.VISIBLE);
        }
        LogUtil.e("getView", "curPosition:" + position + " size:" + mDatas.size());
        // The listener is set on every bind because recycled views keep the one from their
        // previous position. The host context must be a SocialSendInvitationActivity or the cast
        // throws.
        viewHolder.mImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDatas.size()>0) {
                    mDatas.remove(position);
                    ((SocialSendInvitationActivity)mContext).refreshDatas(mDatas);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the two image views in the row's tag so recycled rows skip findViewById.
     */
    private class ViewHolder {
        ImageView mImg;
        ImageView mImgDel;
    }

}

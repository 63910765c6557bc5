/*
 * Lays out between one and nine image URLs as a fixed collage sized from a stored screen width,
 * and reacts to taps on any cell. setData stores the list and calls addImage, which clears the
 * children and picks a hard-coded arrangement by list size. Each cell comes from getNewImage or
 * getSingleNewImage, nested inside horizontal or vertical rows from the two container helpers.
 * Each cell's click listener reads yuandata and isClick only when tapped, so both can change after
 * layout without a rebuild. For a single image, setScale must be called before setData, because
 * that cell's height is the width times scale.
 */
package com.quavavel.tools;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.ImagePagerActivity;
import com.fenrorio.chaoliuapp.bean.ToolBean;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SocialImageView extends LinearLayout {
    /**
     * URLs drawn in the cells; the list size alone chooses the arrangement.
     */
    private ArrayList<String> data = new ArrayList<>();
    /**
     * List handed to the pager on a tap; a cell's position indexes into it, so it is expected to
     * line up with data.
     */
    private ArrayList<String> yuandata = new ArrayList<>();
    private int padding = 0;
    /**
     * Height-to-width ratio used only for the single-image case; left at 0, that cell gets height
     * 0.
     */
    private double scale = 0;
    /**
     * Chooses between opening the pager and posting an event when a cell is tapped.
     */
    private boolean isClick = true;

    public SocialImageView(Context context) {
        super(context);
        setBackgroundColor(getContext().getResources().getColor(R.color.white));
    }

    public SocialImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getContext().getResources().getColor(R.color.white));
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void addImage() {
        // Clears the previous cells so a repeated setData does not stack a second collage under
        // the first.
        removeAllViews();
        padding = getResources().getDimensionPixelSize(com.yalantis.ucrop.R.dimen.x2);
        // Width comes from a stored value with default 0; if it was never saved, every cell is
        // sized 0.
        int w = SharedUtil.getInt(getContext(), "screenwidth", 0);
        // One third of the width, rounded, so 1080 gives 360.
        int h = (int) (w * 1.0 / 3 + 0.5);
        int singleHeight = (int) (w * scale + 0.5);
        // Sizes 0 and above 9 match no branch, so the view stays empty after the clear.
        if (data.size() == 1) {
            setOrientation(HORIZONTAL);
            addView(getSingleNewImage(data.get(0), w, singleHeight));
        } else if (data.size() == 2) {
            setOrientation(HORIZONTAL);
            // w / 2 is integer division, so adding 0.5 never rounds: 1080 and 1081 both give 540.
            // Height is two thirds, 720 for 1080. Only the inner edge is padded, so the gutter is
            // two paddings wide and the outer edges stay flush.
            addView(getNewImage((int) (w / 2 + 0.5), (int) (w * (2.0 / 3)), data.get(0), 0, 0, padding, 0, 0));
            addView(getNewImage((int) (w / 2 + 0.5), (int) (w * (2.0 / 3)), data.get(1), padding, 0, 0, 0, 1));
        } else if (data.size() == 3) {
            setOrientation(VERTICAL);
            // A wide banner, half as tall as it is wide, with the two half-width squares in a row
            // beneath it.
            addView(getNewImage(w, (int) (w / 2 + 0.5), data.get(0), 0, 0, 0, padding, 0));
            LinearLayout linear2 = getNewLinearLayout(w, (int) (w / 2 + 0.5));
            linear2.addView(getNewImage((int) (w / 2 + 0.5), (int) (w / 2 + 0.5), data.get(1), 0, padding, padding, 0, 1));
            linear2.addView(getNewImage((int) (w / 2 + 0.5), (int) (w / 2 + 0.5), data.get(2), padding, padding, 0, 0, 2));
            addView(linear2);
        } else if (data.size() == 4) {
            setOrientation(VERTICAL);
            LinearLayout ll1 = getNewLinearLayout(w, (int) (w / 2 + 0.5));
            LinearLayout ll2 = getNewLinearLayout(w, (int) (w / 2 + 0.5));
            // A 2x2 grid; each cell pads only the sides that face another cell.
            ll1.addView(getNewImage((int) (w / 2 + 0.5), (int) (w / 2 + 0.5), data.get(0), 0, 0, padding, padding, 0));
            ll1.addView(getNewImage((int) (w / 2 + 0.5), (int) (w / 2 + 0.5), data.get(1), padding, 0, 0, padding, 1));
            ll2.addView(getNewImage((int) (w / 2 + 0.5), (int) (w / 2 + 0.5), data.get(2), 0, padding, padding, 0, 2));
            ll2.addView(getNewImage((int) (w / 2 + 0.5), (int) (w / 2 + 0.5), data.get(3), padding, padding, 0, 0, 3));
            addView(ll1);
            addView(ll2);
        } else if (data.size() == 5) {
            setOrientation(VERTICAL);
            LinearLayout ll1 = getNewLinearLayout(w, (int) (w / 2 + 0.5));
            ll1.addView(getNewImage((int) (w / 2 + 0.5), (int) (w / 2 + 0.5), data.get(0), 0, 0, padding, padding, 0));
            ll1.addView(getNewImage((int) (w / 2 + 0.5), (int) (w / 2 + 0.5), data.get(1), padding, 0, 0, padding, 1));
            // The second row holds three third-width squares under two half-width ones.
            LinearLayout ll2 = getNewLinearLayout(w, h);
            ll2.addView(getNewImage(h, h, data.get(2), 0, padding, padding, 0, 2));
            ll2.addView(getNewImage(h, h, data.get(3), padding, padding, padding, 0, 3));
            ll2.addView(getNewImage(h, h, data.get(4), padding, padding, 0, 0, 4));
            addView(ll1);
            addView(ll2);
        } else if (data.size() == 6) {
            setOrientation(VERTICAL);
            // The top row is w - h tall (720 for 1080): one 720 square on the left and a column of
            // two 360 squares on the right, filling the same height.
            LinearLayout ll1 = getNewLinearLayout(w, w - h);
            LinearLayout ll11 = getNewLinearLayoutv(h, w - h);
            ll11.addView(getNewImage(h, h, data.get(0), padding, 0, 0, padding, 0));
            ll11.addView(getNewImage(h, h, data.get(1), padding, padding, 0, padding, 1));
            ll1.addView(getNewImage(w - h, w - h, data.get(2), 0, 0, padding, padding, 2));
            ll1.addView(ll11);
            LinearLayout ll2 = getNewLinearLayout(w, h);
            ll2.addView(getNewImage(h, h, data.get(3), 0, padding, padding, 0, 3));
            ll2.addView(getNewImage(h, h, data.get(4), padding, padding, padding, 0, 4));
            ll2.addView(getNewImage(h, h, data.get(5), padding, padding, 0, 0, 5));
            addView(ll1);
            addView(ll2);
        } else if (data.size() == 7) {
            setOrientation(VERTICAL);
            LinearLayout ll2 = getNewLinearLayout(w, h);
            LinearLayout ll3 = getNewLinearLayout(w, h);
            ll2.addView(getNewImage(h, h, data.get(0), 0, padding, padding, padding, 0));
            ll2.addView(getNewImage(h, h, data.get(1), padding, padding, padding, padding, 1));
            ll2.addView(getNewImage(h, h, data.get(2), padding, padding, 0, padding, 2));
            ll3.addView(getNewImage(h, h, data.get(3), 0, padding, padding, 0, 3));
            ll3.addView(getNewImage(h, h, data.get(4), padding, padding, padding, 0, 4));
            ll3.addView(getNewImage(h, h, data.get(5), padding, padding, 0, 0, 5));
            // The last URL is shown as the top banner, yet keeps click position 6, so the pager
            // still opens at its index in the list.
            addView(getNewImage(w, (int) (w / 2 + 0.5), data.get(6), 0, 0, 0, padding, 6));
            addView(ll2);
            addView(ll3);
        } else if (data.size() == 8) {
            setOrientation(VERTICAL);
            LinearLayout ll1 = getNewLinearLayout(w, (int) (w / 2 + 0.5));
            LinearLayout ll2 = getNewLinearLayout(w, h);
            LinearLayout ll3 = getNewLinearLayout(w, h);
            ll1.addView(getNewImage((int) (w / 2 + 0.5), (int) (w / 2 + 0.5), data.get(0), 0, 0, padding, padding, 0));
            ll1.addView(getNewImage((int) (w / 2 + 0.5), (int) (w / 2 + 0.5), data.get(1), padding, 0, 0, padding, 1));
            ll2.addView(getNewImage(h, h, data.get(2), 0, padding, padding, padding, 2));
            ll2.addView(getNewImage(h, h, data.get(3), padding, padding, padding, padding, 3));
            ll2.addView(getNewImage(h, h, data.get(4), padding, padding, 0, padding, 4));
            ll3.addView(getNewImage(h, h, data.get(5), 0, padding, padding, 0, 5));
            ll3.addView(getNewImage(h, h, data.get(6), padding, padding, padding, 0, 6));
            ll3.addView(getNewImage(h, h, data.get(7), padding, padding, 0, 0, 7));
            addView(ll1);
            addView(ll2);
            addView(ll3);
        } else if (data.size() == 9) {
            setOrientation(VERTICAL);
            LinearLayout ll1 = getNewLinearLayout(w, h);
            LinearLayout ll2 = getNewLinearLayout(w, h);
            LinearLayout ll3 = getNewLinearLayout(w, h);
            ll1.addView(getNewImage(h, h, data.get(0), 0, 0, padding, padding, 0));
            ll1.addView(getNewImage(h, h, data.get(1), padding, 0, padding, padding, 1));
            ll1.addView(getNewImage(h, h, data.get(2), padding, 0, 0, padding, 2));
            ll2.addView(getNewImage(h, h, data.get(3), 0, padding, padding, padding, 3));
            ll2.addView(getNewImage(h, h, data.get(4), padding, padding, padding, padding, 4));
            ll2.addView(getNewImage(h, h, data.get(5), padding, padding, padding, 0, 5));
            ll3.addView(getNewImage(h, h, data.get(6), 0, padding, padding, 0, 6));
            ll3.addView(getNewImage(h, h, data.get(7), padding, padding, padding, 0, 7));
            ll3.addView(getNewImage(h, h, data.get(8), padding, padding, 0, 0, 8));
            addView(ll1);
            addView(ll2);
            addView(ll3);
        }
    }

    /**
     * Builds one padded cell of fixed size. The padding shrinks the visible picture inside the
     * cell. Glide loads the URL resized to the cell's size with center crop and a cross-fade. The
     * position is the URL's index in data, passed to the click handler.
     */
    private ImageView getNewImage(int w, int h, String url, int left, int top, int right, int bottom, int position) {
        ImageView img = new ImageView(getContext());
        final LayoutParams layoutParams = new LayoutParams(w, h);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setPadding(left, top, right, bottom);
        img.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(url).override(w, h).centerCrop().crossFade().into(img);
        setImageClick(img, url, position);
        return img;
    }

    /**
     * The single-image cell has no padding, and its Glide request sets no crop; only the ImageView
     * scale type crops.
     */
    private ImageView getSingleNewImage(String url, int w, int h) {
        ImageView img = new ImageView(getContext());
        final LayoutParams layoutParams = new LayoutParams(w, h);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(url).crossFade().override(w, h).into(img);
        setImageClick(img, url, 0);
        return img;
    }

    private LinearLayout getNewLinearLayout(int w, int h) {
        LinearLayout ll = new LinearLayout(getContext());
        final LayoutParams layoutParams = new LayoutParams(w, h);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(layoutParams);
        return ll;
    }

    /**
     * Vertical counterpart of getNewLinearLayout, used only for the right-hand column of the
     * six-image layout.
     */
    private LinearLayout getNewLinearLayoutv(int w, int h) {
        LinearLayout ll = new LinearLayout(getContext());
        final LayoutParams layoutParams = new LayoutParams(w, h);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(layoutParams);
        return ll;
    }

    /**
     * Attaches the tap behaviour with the cell's position fixed at build time.
     */
    private void setImageClick(final ImageView imgView, final String url, final int p) {
        imgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so calling isClick after layout changes the behaviour of cells
                // that already exist.
                if (isClick) {
                    Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                    // The pager gets the whole yuandata list and the index of the tapped cell, not
                    // only the tapped URL.
                    intent.putExtra("image_urls", yuandata);
                    intent.putExtra("image_index", p);
                    getContext().startActivity(intent);
                } else {
                    // When taps are turned off for the pager, a ToolBean(true) event goes out on
                    // the default EventBus instead.
                    EventBus.getDefault().post(new ToolBean(true));
                }
            }
        });
    }

    /**
     * Keeps the given list itself and rebuilds right away, so scale and the stored width must
     * already be set.
     */
    public void setData(ArrayList<String> mDatas) {
        this.data = mDatas;
        addImage();
    }

    /**
     * Does not rebuild; it is read only when a cell is tapped.
     */
    public void setYuanData(ArrayList<String> mDatas) {
        this.yuandata = mDatas;
    }

    public void isClick(boolean b) {
        isClick = b;
    }
}

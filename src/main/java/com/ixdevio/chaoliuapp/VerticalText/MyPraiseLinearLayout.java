/*
 * Shows a horizontal row of round avatars for users who praised an item, with an optional count
 * bubble at the end. setList replaces the data and rebuilds the row. myAddView adds at most six
 * avatars, each of which opens that user's home page. Unless detail mode is set, it then adds the
 * count text, which opens the full praise list for logged-in users and the login screen otherwise.
 * setZXDetail must be called before setList to affect the next rebuild.
 */
package com.ixdevio.chaoliuapp.VerticalText;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.activity.MyHomeActivity3;
import com.fenrorio.chaoliuapp.activity.MyPraiseShowFragment;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.view.RoundedImageView;
import com.yalantis.ucrop.R;

import java.util.ArrayList;

public class MyPraiseLinearLayout extends LinearLayout {

    private Context context;
    /**
     * setList replaces this with the caller's own list reference, so the caller's list is used
     * directly.
     */
    private ArrayList<ImageList> mList = new ArrayList<>();
    /**
     * Text shown in the count bubble, taken as given from setList's count argument.
     */
    private String textCount = "0";
    /**
     * Avatar size in pixels, refilled from dimens on each rebuild that has at least one item.
     */
    int width = 0;
    int height = 0;
    private boolean isZXDetail = false;
    private String detailId;

    public MyPraiseLinearLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public MyPraiseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setZXDetail(boolean isZXDetail) {
        this.isZXDetail = isZXDetail;
    }


    /**
     * removeAllViews runs before building, so repeated calls don't stack views; the detail id is
     * kept for the count bubble's click.
     */
    public void setList(ArrayList<ImageList> list, String detailId, String count) {
        removeAllViews();
        mList = list;
        textCount = count;
        this.detailId = detailId;
        myAddView();
    }

    private void myAddView() {
        int count = mList.size();
        if (count > 0) {
            // Caps the avatars at six: with nine items, indices 0 to 5 are shown, and the bubble
            // still shows textCount, not the list size.
            if (count > 6) {
                count = 6;
            }

            width = context.getResources()
                    .getDimensionPixelSize(R.dimen.x50);
            height = context.getResources()
                    .getDimensionPixelSize(R.dimen.y50);

            for (int i = 0; i < count; i++) {

                ImageList item = mList.get(i);

                String headurl = item.getAvatar();

                final String mid = item.getId();
                final String username = item.getUsername();
                final int isFocus = item.getIs_focus();

                RoundedImageView imageView = new RoundedImageView(context);
                // A non-numeric or null id is caught and leaves the view id at -2, so several such
                // avatars can share that id.
                int myid = -2;
                try {
                    myid = Integer.parseInt(mid);
                } catch (Exception e) {
                }
                imageView.setId(myid);
                // A corner radius of 100 combined with CENTER_CROP crops each avatar into a
                // rounded shape that fills the width-by-height box.
                imageView.setCornerRadius(100);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                LinearLayout.LayoutParams lp = new LayoutParams(
                        width, height);
                // These margins are raw pixels, unlike the dimen-based size.
                lp.setMargins(10, 10, 0, 10);
                imageView.setLayoutParams(lp);
                BitmapUtil.setHeadGlide(getContext(),headurl, imageView, width, height);

                addView(imageView);

                setClick(imageView, mid, headurl, username, isFocus);
            }

            // An empty list adds nothing at all, not even the count bubble.
            if (count > 0 && !isZXDetail) {
                addCountText();
            }
        }
    }

    private void setClick(ImageView imageView, final String mid,
                          final String headurl, final String username, final int isFocus) {
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(context, MyHomeActivity3.class);
                    intent.putExtra("uid", mid);
                    intent.putExtra("uri", headurl);
                    intent.putExtra("username", username);
                    context.startActivity(intent);
            }
        });
    }

    private void addCountText() {
        TextView lastText = new TextView(context);
        LinearLayout.LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, getResources()
                .getDimensionPixelSize(R.dimen.y44));
        lp.setMargins(15, 10, 0, 10);
        lastText.setPadding(getResources()
                .getDimensionPixelSize(R.dimen.x15), 0,
                getResources().getDimensionPixelSize(R.dimen.x15), 0);
        lastText.setLayoutParams(lp);
        lastText
                .setBackgroundResource(com.fenrorio.chaoliuapp.R.drawable.corner_circle_background_eee);
        lastText.setText(textCount);
        lastText.setTextColor(getResources().getColor(
                com.fenrorio.chaoliuapp.R.color.grey9));
        lastText.setTextSize(12);
        lastText.setGravity(Gravity.CENTER);
        addView(lastText);
        setCountClick(lastText);
    }

    private void setCountClick(TextView tv) {
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is read at click time, so a user who logs in after the row was
                // built goes straight to the praise list.
                boolean isLogin = SharedUtil.getBoolean(context, "isLogin",
                        false);
                if (isLogin) {
                        Intent intent = new Intent();
                        intent.setClass(context, MyPraiseShowFragment.class);
                        intent.putExtra("id", detailId);
                        intent.putExtra("from", "social");
                        context.startActivity(intent);

                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    // The "from" extra carries "social" for the praise list and
                    // "informationdetail" for the login screen.
                    intent.putExtra("from", "informationdetail");
                    context.startActivity(intent);
                }

            }
        });
    }

    /**
     * Clears only the views; mList, textCount and detailId stay as they were.
     */
    public void removeAll() {
        removeAllViews();
    }


}

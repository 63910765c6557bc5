/*
 * Drives a shopping cart list where each row shows the product image, name, size, color, unit
 * price and amount, plus a check mark and plus/minus buttons. Checked rows live in mapPrice, keyed
 * by product id and holding the total fee. Each tap on a check sends a message with what 99 and
 * the signed fee change to the Handler given at construction, so the owner can keep a running
 * total. Amount changes go into map, and the caller reads both maps through the getters.
 * isShowEdit switches between a read-only amount and editable buttons.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCarAdapter extends CommonAdapter<ImageList> {

    /**
     * Holds only products whose amount was changed with the buttons, keyed by product id and
     * storing the latest amount as a string. Nothing in this class clears it.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Keyed by product id, so two rows with the same product id share one check state.
     */
    private Map<String, String> mapPrice = new HashMap<>();
    private Handler handler;
    /**
     * When true, the buttons are hidden and the amount reads like "x2". When false, the buttons
     * show and the amount is the bare number, which the button handlers parse back as the current
     * amount.
     */
    private boolean isShowEdit = true;
    private boolean isAll = false;


    public ShoppingCarAdapter(Context context, List<ImageList> mDatas, int itemLayoutId, Handler handler) {
        super(context, mDatas, itemLayoutId);
        this.handler = handler;
    }

    public void setShowEdit(boolean isShowEdit) {
        this.isShowEdit = isShowEdit;
    }

    /**
     * Returns the live map rather than a copy, so the caller sees checks made after the call.
     */
    public Map<String, String> getmapPrice() {
        return mapPrice;
    }

    public Map<String, String> getmap() {
        return map;
    }

    /**
     * Checks every row (mapPrice holds every item) or none. The rows show it on the next bind,
     * since no refresh is triggered here.
     */
    public void setAll(boolean isAll) {
        this.isAll = isAll;
        mapPrice.clear();
        if (isAll) {
            for (ImageList item : mDatas) {
                mapPrice.put(item.getProduct_id(), item.getTotal_fee());
            }
        }
    }

    @Override
    public void convert(ViewHolder helper, final ImageList item) {
        final ImageView shoppingcar_choice_iv = helper.getView(R.id.shoppingcar_choice_iv);
        ImageView shoppingcar_goods_iv = helper.getView(R.id.shoppingcar_goods_iv);
        // Only the first image is shown, so getImg() must hold at least one entry for every item.
        BitmapUtil.setGlide(mContext, item.getImg().get(0), shoppingcar_goods_iv);
        helper.setText(R.id.shoppingcar_goodsname, item.getTitle());
        helper.setText(R.id.shoppingcar_size_tv, "尺码：" + item.getAttr_name());
        helper.setText(R.id.shoppingcar_color_tv, "颜色：" + item.getStyle_name());
        helper.setText(R.id.shoppingcar_price_tv, "\u00A5" +item.getUnit_fee());
        RelativeLayout shoppingcar_redus_iv = helper.getView(R.id.shoppingcar_redus_iv);
        RelativeLayout shoppingcar_add_iv = helper.getView(R.id.shoppingcar_add_iv);
        final TextView shoppingcar_num_tv = helper.getView(R.id.shoppingcar_num_tv);
        if (isShowEdit) {
            shoppingcar_redus_iv.setVisibility(View.INVISIBLE);
            shoppingcar_add_iv.setVisibility(View.INVISIBLE);
            shoppingcar_num_tv.setText("x" + item.getAmount());
        } else {
            shoppingcar_redus_iv.setVisibility(View.VISIBLE);
            shoppingcar_add_iv.setVisibility(View.VISIBLE);
            shoppingcar_num_tv.setText("" + item.getAmount());
        }

        // A bind shows the row's check as mapPrice holds it, so a row drawn again keeps it.
        if (mapPrice.containsKey(item.getProduct_id())) {
            shoppingcar_choice_iv.setImageResource(R.drawable.choice_press);
        } else {
            shoppingcar_choice_iv.setImageResource(R.drawable.choice_nomor);
        }
        shoppingcar_choice_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If total_fee does not parse as an integer, fee stays 0: the check still toggles
                // but the handler gets no change. With total_fee "120", checking sends 120 and
                // unchecking sends -120.
                int fee = 0;
                if (mapPrice.containsKey(item.getProduct_id())) {
                    shoppingcar_choice_iv.setImageResource(R.drawable.choice_nomor);
                    mapPrice.remove(item.getProduct_id());
                    try {
                        fee = Integer.parseInt(item.getTotal_fee()) *(-1);
                    } catch (Exception e) {

                    }
                } else {
                    shoppingcar_choice_iv.setImageResource(R.drawable.choice_press);
                    mapPrice.put(item.getProduct_id(), item.getTotal_fee());
                    try {
                        fee = Integer.parseInt(item.getTotal_fee());
                    } catch (Exception e) {

                    }
                }
                Message message = handler.obtainMessage();
                message.what = 99;
                message.obj = fee;
                message.sendToTarget();
            }
        });
        // Stock comes from getNum(). If it does not parse, stock is 0 and every plus tap shows the
        // insufficient-stock toast.
        int totalNum = 0;
        try {
            totalNum = Integer.parseInt(item.getNum());
        } catch (Exception e) {
        }
        // Handlers are attached on every bind, replacing the ones a reused row had. They can only
        // be tapped while isShowEdit is false, because the buttons are otherwise invisible.
        clickAddReduce(totalNum, false, shoppingcar_redus_iv, item.getProduct_id(), shoppingcar_num_tv);
        clickAddReduce(totalNum, true, shoppingcar_add_iv, item.getProduct_id(), shoppingcar_num_tv);
    }

    private void clickAddReduce(final int stock, final Boolean isAdd, RelativeLayout imageView, final String product_id, final TextView textView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current amount is read from the row's text, not from the item, so repeated
                // taps build on the last shown value. Text that does not parse counts as 0.
                int ammout = 0;
                try {
                    ammout = Integer.parseInt(textView.getText().toString());
                } catch (Exception e) {

                }
                if (addReduce(ammout, stock, isAdd)) {
                    if (isAdd) {
                        map.put(product_id, "" + (ammout + 1));
                        textView.setText((ammout + 1) + "");
                    } else {
                        map.put(product_id, "" + (ammout - 1));
                        textView.setText((ammout - 1) + "");
                    }
                } else {
                    // Only a failed add gives feedback. A minus tap at amount 1 silently does
                    // nothing.
                    if (isAdd) MyUtils.toastMsg(mContext, "库存不足");
                }
            }
        });
    }

    /**
     * Decides whether one step is allowed. With stock 5, amount 5 cannot go to 6, amount 1 cannot
     * go to 0, and amount 3 may move either way.
     */
    private boolean addReduce(int num, int stock, boolean isAdd) {
        if ((isAdd && (num + 1) <= stock) || (!isAdd && (num - 1) >= 1)) {// 加时不超过库存，减时不少于1
            return true;
        }
        return false;
    }
}

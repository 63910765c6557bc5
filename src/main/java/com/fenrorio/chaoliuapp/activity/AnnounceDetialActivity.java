/*
 * Shows the announcement detail layout and passes its top layout to setImmerseLayout; initView,
 * initValue and initEvent are empty, so no data or listeners are bound.
 */
package com.fenrorio.chaoliuapp.activity;

import android.util.Log;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;

/**
 * Anouncee detial information
 */
public class AnnounceDetialActivity extends BaseActivity{


    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_announcee_detial);
        setImmerseLayout(findViewById(R.id.topLayout));
        Log.e("step","AnnounceDetialActivity");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initValue() {

    }

    @Override
    protected void initEvent() {

    }
}

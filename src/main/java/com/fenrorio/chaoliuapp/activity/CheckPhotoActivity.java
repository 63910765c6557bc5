/*
 * Shows one image in a viewer screen. initView reads the "imgUrl" intent extra and hands it to
 * BitmapUtil.setGlide to load into iv_photo. initEvent makes a tap on the image close the
 * activity. onCreate only adds a log line before the base class takes over.
 */
package com.fenrorio.chaoliuapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;

public class CheckPhotoActivity extends BaseActivity {

    @ViewInject(R.id.iv_photo)
    private ImageView iv_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("step", "CheckPhotoActivity");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_check_photo);
    }

    @Override
    protected void initView() {
        ViewUtils.inject(activity);
        String imgUrl = getIntent().getStringExtra("imgUrl");
        // Log.e is used for both of these lines, so they show up at error level in the log.
        Log.e("imgUrl", imgUrl);
        BitmapUtil.setGlide(activity, imgUrl, iv_photo);
    }

    @Override
    protected void initValue() {

    }

    @Override
    protected void initEvent() {
        // The whole image acts as a close button.
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

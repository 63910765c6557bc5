/*
 * A full-screen image pager that reads a start index and a list of image URLs from the launching
 * intent and shows them in a ViewPager. A "1/N"-style indicator tracks the page, and a button
 * saves the current image to external storage. In picker mode it instead shows a select toggle and
 * a confirm bar, and onDestroy posts a SelectBean on EventBus with the choice and how the screen
 * was left. initView must run before initValue, since initValue reads imageList and mPager, which
 * initView sets.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.ImagePagerAdapter;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.SelectBean;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.view.image.HackyViewPager;

import de.greenrobot.event.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 图片浏览、保存，发帖选择图片后进入图片浏览
 *
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * Bundle key under which onCreate reads back a saved pager position.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Intent extra holding the page to show first; defaults to 0 when absent.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    /**
     * Intent extra holding the ArrayList of image URLs that backs the adapter.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private HackyViewPager mPager;
    /**
     * Page shown first; both the indicator text and setCurrentItem in initValue use it.
     */
    private int pagerPosition;
    /**
     * URLs of all pages; index and pagerPosition are offsets into this list.
     */
    private ArrayList<String> imageList;

    // 添加确定功能
    private RelativeLayout bottomLayout;
    private RelativeLayout topLayout;
    private TextView bottomText;
    private TextView title, indicator;
    private TextView savaImage;
    private ImageView right;

    private ImagePagerAdapter mAdapter;

    // 从选择图片进入大图浏览器会用到参数
    private int num = 0;
    /**
     * Title text shown in the top bar in picker mode, taken verbatim from the "total" extra.
     */
    private String total = "";
    /**
     * Current selected state of the shown image; the right button flips it, and onDestroy reports
     * it.
     */
    private boolean isChoice = false;
    private boolean isFromSelect = false;// 判断是否从相册选择 进入
    private boolean isFromSelectSingle = false;// 判断是否从直接选中一张 照片
    /**
     * Picker slot passed back unchanged in the posted SelectBean; defaults to 1, not 0, when the
     * extra is missing.
     */
    private int position = 0;

    /**
     * Page currently selected, updated only by onPageSelected; savaImageToSD saves
     * imageList.get(index).
     */
    private int index = 0;

    /**
     * True only when the screen is closed through the confirm bar, so onDestroy can tell confirm
     * from back.
     */
    private boolean isClickBottom = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated activity has a bundle; a fresh launch skips this and keeps the default
        // 0.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.imagepager_activity);
    }

    @Override
    protected void initView() {
        savaImage = (TextView) findViewById(R.id.saveImage);
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottompage_layout);
        bottomText = (TextView) findViewById(R.id.bottom_tv);
        title = (TextView) findViewById(R.id.title);
        right = (ImageView) findViewById(R.id.right);
        // All launch parameters come from intent extras; a missing boolean extra means the normal
        // browsing mode.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        imageList = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        isFromSelect = getIntent()
                .getBooleanExtra("isFromSelect", false);
        isFromSelectSingle = getIntent().getBooleanExtra("isFromSelectSingle",
                false);
        mPager = (HackyViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        // Picker mode hides the save button and the page indicator and shows semi-transparent top
        // and bottom bars instead.
        if (isFromSelect) {
            savaImage.setVisibility(View.GONE);
            total = getIntent().getStringExtra("total");
            num = getIntent().getIntExtra("num", 0);
            isChoice = getIntent().getBooleanExtra("isChoice", false);
            position = getIntent().getIntExtra("position", 1);
            // The toggle icon starts in the state the picker passed in.
            if (isChoice) {
                right.setImageResource(R.drawable.btn_navi_photoselection_selected);
            } else {
                right.setImageResource(R.drawable.btn_navi_photoselection_nomal);
            }
            topLayout.setVisibility(View.VISIBLE);
            // Alpha 150 of 255 leaves the bar background about 59% opaque, so the image shows
            // through.
            topLayout.getBackground().setAlpha(150);
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.getBackground().setAlpha(150);
            title.setText(total);
            indicator.setVisibility(View.GONE);
            // The confirm label shows the count passed in, e.g. num 3 gives "确认（3张）"; the right
            // button changes it by one per tap.
            bottomText.setText("确认（" + num + "张）");
        }
        if (isFromSelectSingle) {
            savaImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initValue() {
        // The adapter gets the fragment manager, so each page is built from the URL list it is
        // handed.
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageList);
        mPager.setAdapter(mAdapter);
        // The indicator is 1-based: with pagerPosition 2 and five URLs, the string resource gets
        // the arguments 3 and 5.
        CharSequence text = getString(R.string.viewpager_indicator, pagerPosition + 1, mPager
                .getAdapter().getCount());
        indicator.setText(text);
        // Jumping to the start page only works after setAdapter, because the pager has no items
        // before it.
        mPager.setCurrentItem(pagerPosition);
    }

    /**
     * Loads the URL at index as a bitmap through Glide, skipping the disk cache, and writes it as
     * a quality-100 JPEG under external storage in "sikisave". The work is asynchronous, so
     * success and failure both show up only in the callbacks below, never in the caller.
     */
    private void savaImageToSD() {
        Glide.with(activity)
                .load(imageList.get(index))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        DateFormat formatter = new DateFormat();

                        // DateFormat expands the pattern letters and passes the appended index
                        // digits through, e.g. index 2 gives "20xx…_hhmmss" followed by "2.jpg".
                        // "hh" is a 12-hour clock, so the index is the only thing that separates
                        // same-second saves of different pages.
                        String str = formatter.format(
                                "yyyyMMdd_hhmmss" + index,
                                Calendar.getInstance(Locale.CHINA))
                                + ".jpg";
                        String sdCardDir = Environment
                                .getExternalStorageDirectory()
                                + "/sikisave";

                        File appDir = new File(sdCardDir);
                        // mkdir creates only the last directory level, which is enough here
                        // because the external storage root already exists.
                        if (!appDir.exists()) {
                            appDir.mkdir();
                        }
                        File myCaptureFile = new File(sdCardDir + "/" + str);
                        BufferedOutputStream bos = null;
                        try {
                            bos = new BufferedOutputStream(
                                    new FileOutputStream(myCaptureFile));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // A null stream means the FileOutputStream could not be opened, e.g. when
                        // storage is missing or write access is denied, so the method stops before
                        // compressing.
                        if (bos == null) {
                            MyUtils.toastMsg(activity, "图片保存失败");
                            return;
                        }
                        // 此处注意 图片保存格式一定要与后缀名相同 （bmp->.bmp jpeg->.jpg png->.png）
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                        // Flush and close are tried separately, so a failed flush still lets close
                        // run.
                        try {
                            bos.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        MyUtils.toastMsg(activity, "图片保存至" + sdCardDir + str);
                        // 更新图库
                        activity.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                .parse("file://" + sdCardDir + "/" + str)));
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // A failed download gives only a toast; no file is created, because the
                        // directory and stream work happens only in onResourceReady.
                        Toast.makeText(activity,"加载失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void initEvent() {
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                CharSequence text = getString(R.string.viewpager_indicator,
                        position + 1, mPager.getAdapter().getCount());
                // Records the page for later saves; index keeps its initial 0 until the user
                // changes page.
                index = position;
                indicator.setText(text);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        savaImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This catch covers only exceptions thrown while the Glide request is started;
                // errors during loading or writing are handled inside the callbacks.
                try {
                    savaImageToSD();
                } catch (Exception e) {
                    MyUtils.toastMsg(activity,
                            "图片保存失败");
                }
            }
        });

        mPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.e(" MOVEMOVE  mPager.setOnTouchListener---------------------");
                // Returning false leaves the event unconsumed, so the pager still handles swipes
                // after the log call.
                return false;
            }
        });

        //右边按钮根据条件来决定是否选中
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips isChoice, swaps the icon and moves num by exactly one, keeping
                // the confirm count in step with this image's state.
                if (isChoice) {
                    isChoice = false;
                    right.setImageResource(R.drawable.img_noselect);
                    num--;

                    bottomText.setText("确认（" + num + "张）");

                } else {
                    isChoice = true;
                    right.setImageResource(R.drawable.img_select);
                    num++;
                    bottomText.setText("确认（" + num + "张）");
                }
            }
        });

        //点击底部确认按钮，关闭页面
        bottomLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag must be set before finish, because onDestroy reads it to fill the last
                // SelectBean field.
                isClickBottom = true;
                finish();
                // Replaces the default exit animation with no enter animation and a zoom-out for
                // the closing screen.
                activity.overridePendingTransition(0, R.anim.zoomout);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activity.finish();
        // The back path uses the same zoom-out exit as the confirm bar.
        activity.overridePendingTransition(0, R.anim.zoomout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only picker mode reports back. The first field is "1" when the image is selected and "2"
        // when it is not. The last field repeats that code after a confirm-bar exit and is empty
        // after a back exit. The URL sent is always imageList.get(0), whatever page is showing.
        if (isFromSelect) {
            if (isChoice) {
                if (isClickBottom) {
                    EventBus.getDefault().post(
                            new SelectBean("1", imageList.get(0), position, "1"));

                } else {
                    EventBus.getDefault()
                            .post(new SelectBean("1", imageList.get(0),
                                    position, ""));
                }

            } else {
                if (isClickBottom) {
                    EventBus.getDefault().post(
                            new SelectBean("2", imageList.get(0), position, "2"));

                } else {
                    EventBus.getDefault()
                            .post(new SelectBean("2", imageList.get(0),
                                    position, ""));
                }
            }
        }

    }

}

/*
 * An auto-advancing image carousel built from a list of image URLs, with one page and one
 * indicator dot per image and an optional "n/total" counter. Callers set the parallel data lists
 * and display flags, then call initData; an AsyncTask then runs initUI on the UI thread, which
 * inflates the layout, builds the pages and dots, and wires the adapter, page listener, scroller
 * and touch listener before starting playback. A single-thread scheduled executor bumps
 * currentItemPos and posts to a Handler that moves the pager. The page listener keeps
 * currentItemPos, the selected dot and the counter in step, and pauses auto-advance while the user
 * swipes. A tap on a page opens a goods screen, a detail screen or an image viewer, fed from the
 * lists at the current image index.
 */
package com.fenrorio.chaoliuapp.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.GoodsInfo2;
import com.fenrorio.chaoliuapp.activity.ImagePagerActivity;
import com.fenrorio.chaoliuapp.activity.InformationDetailActivity2;
import com.fenrorio.chaoliuapp.activity.SelectImgActivity;
import com.fenrorio.chaoliuapp.activity.SelectMulImgActivity;
import com.fenrorio.chaoliuapp.adapter.ChildViewPager;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SlideShowView extends FrameLayout {
	
	
	/**
	 * Touch coordinates from ACTION_DOWN and ACTION_UP; the touch listener compares them to tell a
	 * tap from a swipe.
	 */
	private float downX,downY;
	private float upX,upY;
	/**
	 * Set from each release and put back to true after it, so every touch is judged on its own.
	 */
	private boolean isTap=true;

    /**
     * Read only inside initUI, so it must be set before initData's task finishes.
     */
    private boolean isHide = false;    //是否隐藏上下页

    /**
     * Like isHide, this only takes effect when initUI builds the layout.
     */
    private boolean isShowText = false;

    /**
     * Page views in image order: entry i pairs with dot i and with entry i of every data list
     * below. initData replaces this list with a new one.
     */
    private List<ImageView> imageViewsList;
    
    private List<View> dotViewsList;
    private ChildViewPager viewPager;
	/**
	 * Target size handed to the BitmapUtil loading calls for each page.
	 */
	private int w, h;
    //当前轮播页
    private int currentItem = 0;
    //当前轮播页
    private int currentItemPos = 0;

    /**
     * Shows the 1-based current page over the total, for example "3/5".
     */
    private TextView numLayout_tv;

    /**
     * Replaced by a new executor on every startPlay.
     */
    private ScheduledExecutorService scheduledExecutorService;

    private Context context;

    /**
     * True only while the pager is idle; SlideShowTask skips its step when it is false.
     */
    private boolean isOntouch = true;

    /**
     * Chooses BitmapUtil.setLunBoGlide2 when true and setLunBoGlide when false, each time a page
     * is instantiated.
     */
    private boolean isCache = false;

    public void setCache(boolean isCache){this.isCache = isCache;}

    public void setW(int w){this.w = w;}

    public void setH(int h){this.h = h;}

    /**
     * Image URLs that initUI turns into pages; setImageList and initData copy into this same list
     * object.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    private ArrayList<String> urlList = new ArrayList<>();

    private ArrayList<String> type = new ArrayList<>();

    private ArrayList<String> idList = new ArrayList<>();

    private ArrayList<String> nameList = new ArrayList<>();

    private ArrayList<String> priceList = new ArrayList<>();

    private ArrayList<String> contentList = new ArrayList<String>();

    private ArrayList<String> saleTyleList = new ArrayList<String>();

    /**
     * Passed whole to ImagePagerActivity when a tap finds urlList empty.
     */
    private ArrayList<String> img_initial = new ArrayList<String>();//初始链接

    private ArrayList<String> saleTimeList = new ArrayList<String>();

    private ArrayList<String> stockList = new ArrayList<String>();

    /**
     * One list per image, sent as the "img" extra on the non-goods detail path.
     */
    private ArrayList<ArrayList<String>> arrList = new ArrayList<ArrayList<String>>();

    /**
     * Copies the elements, so later changes to the caller's list are not seen here; the same holds
     * for the two setters below.
     */
    public void setSaleTyleList(ArrayList<String> saleTyleList){
        this.saleTyleList.clear();
        this.saleTyleList.addAll(saleTyleList);
    }
    public void setSaleTimeList(ArrayList<String> saleTimeList){
        this.saleTimeList.clear();
        this.saleTimeList.addAll(saleTimeList);
    }
    public void setStockList(ArrayList<String> stockList){
        this.stockList.clear();
        this.stockList.addAll(stockList);
    }
    /**
     * On a tap with a non-empty urlList, chooses GoodsInfo2 when true and
     * InformationDetailActivity2 when false.
     */
    private boolean isGoods = false;


    /**
     * Keeps the caller's list object itself, unlike the copying setters above.
     */
    public void setImg_initial(ArrayList<String> img_initial) {
        this.img_initial = img_initial;
    }

    /**
     * Indexed by current image on a tap, so it needs one entry per image.
     */
    public void setArrList(ArrayList<ArrayList<String>> arr)
    {
        arrList = arr;
    }
    public void setContentList(ArrayList<String> list)
    {
        this.contentList = list;
    }

    public List<ImageView> getImageViewsList() {
        return imageViewsList;
    }

    public void setImageViewsList(List<ImageView> imageViewsList) {
        this.imageViewsList = imageViewsList;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    /**
     * Only updates the stored URLs; the pages are rebuilt only by initData.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imageList.clear();
        this.imageList.addAll(imageList);
    }

    public SlideShowView(Context context) {
        this(context,null);
    }
    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Kept for inflating the layout, loading images and starting activities from taps.
     */
    public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 开始轮播图切换
     */
    public void startPlay(){
        // A new executor is created each call, after the previous one is stopped; the first switch
        // comes after 1 second, then one every 4 seconds.
        stopPlay();
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1, 4, TimeUnit.SECONDS);
    }
    /**
     * 停止轮播图切换
     */
    public void stopPlay(){
        // Before startPlay has run there is no executor to stop.
        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Play again once shown again, if the slideshow was built.
        if (viewPager != null)
            startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }
    /**
     * 使用相应的数据初始化view
     */
    public void initData(ArrayList<String> list){
        // Fresh page and dot lists; the URL list is copied, and the actual build is deferred to
        // GetListTask.
        this.imageViewsList = new ArrayList<ImageView>();
        this.dotViewsList = new ArrayList<View>();
        imageList.clear();
        imageList.addAll(list);
        new GetListTask().execute("");
    }

    /**
     * doInBackground always returns true, so onPostExecute always calls initUI on the UI thread,
     * after initData has returned.
     */
    class GetListTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if(result){
                initUI(context);
            }

        }
        @Override
        protected Boolean doInBackground(String... params) {
            return true;
        }
    }

    /**
     * 初始化view
     */
    private void initUI(Context context){
        // With no URLs nothing is built or played, and any carousel shown earlier stays as it was.
        if(imageList.size() == 0)
            return;
        // A second initData replaces the slideshow built by the first.
        removeAllViews();
        // The layout is attached to this view, so the findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);

        LinearLayout dotLayout = (LinearLayout)findViewById(R.id.dotLayout);
        // Clears any dots the inflated layout may already hold, so there is exactly one dot per
        // image.
        dotLayout.removeAllViews();

        preImageView = (ImageView)findViewById(R.id.preImageView);
        nextImageView = (ImageView)findViewById(R.id.nextImageView);
        numLayout_tv = (TextView)findViewById(R.id.numLayout_tv);
        // Hiding also removes the dot row, not just the previous and next arrows.
        if(isHide == true ){
            preImageView.setVisibility(View.GONE);
            nextImageView.setVisibility(View.GONE);
            dotLayout.setVisibility(View.GONE);
        }

        // The counter is only ever made visible here; otherwise it keeps whatever visibility the
        // layout gives it.
        if(isShowText == true)
            numLayout_tv.setVisibility(View.VISIBLE);


        // Each image gets a view tagged with its URL, which the adapter reads to load the bitmap;
        // only the first page gets the lunbotu placeholder background. Each dot takes its size
        // from the x14 and y14 dimensions plus 4 px margins on each side.
        for (int i = 0; i < imageList.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setTag(R.id.imageloader_uri,imageList.get(i));
            if(i == 0){
                imageView.setBackgroundResource(R.drawable.lunbotu);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViewsList.add(imageView);
            ImageView dotView =  new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources()
            .getDimensionPixelSize(R.dimen.x14),getResources()
            .getDimensionPixelSize(R.dimen.y14));
            params.leftMargin = 4;
            params.rightMargin = 4;
            dotLayout.addView(dotView, params);

            dotViewsList.add(dotView);

            // If the view holds a bitmap drawable, it is detached from the view before the bitmap
            // is recycled, so the view never draws a recycled bitmap.
            Drawable drawable = imageView.getDrawable();

            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    imageView.setImageDrawable(null);
                    bitmap.recycle();

                }
            }
        }

        // The counter starts at the first image, for example "1/4" for four URLs.
        numLayout_tv.setText(1 + "/" + dotViewsList.size());
        viewPager = (ChildViewPager)findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        viewPager.setFocusableInTouchMode(true);
        viewPager.setAdapter(new MyPagerAdapter());
        // Restarts the position count for the new pager, so SlideShowTask steps from 0.
        currentItemPos = 0;
        // Dots get their backgrounds only in setCurrentItem, which this listener calls when a page
        // is selected.
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        // 通过反射替换ViewPager的滚动器以固定切换时长
        try {
            Field mScroller;
            // If the "mScroller" field cannot be read or set, the exception is swallowed and the
            // pager keeps its own scroller.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(),
                    new AccelerateInterpolator());
            mScroller.set(viewPager, scroller);
            // The duration is set after installing the scroller, giving 300 ms page switches.
            scroller.setmDuration(300);
        } catch (Exception e) {
        }

        // Playback starts once the pager and adapter are in place, so SlideShowTask never finds
        // viewPager null.
        startPlay();


        // Returning false from this listener lets the ViewPager still handle swipes; it only
        // watches for taps.
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(imageViewsList.size() == 0)
                    return false;

                // Maps the pager position to an image index, for example position 12 with 5 images
                // gives image 2.
                currentItem = currentItemPos % imageViewsList.size();


                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.e("onTouch", "onTouch1");
                        downX=event.getX();    //获取x坐标
                        downY=event.getY();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtil.e("onTouch", "onTouch2");
                        break;
                    case MotionEvent.ACTION_UP:
                        upX=event.getX();    //获取x坐标
                        upY=event.getY();
                        // Example: a press at (100,50) released at (120,70) moves 20 px on each
                        // axis, under 30, so it counts as a tap.
                        if((Math.abs(upX - downX) < 30) && (Math.abs(upY - downY)<30))
                        {
                            isTap =true;
                        }
                        else
                        {
                            isTap = false;
                        }

                        if(isTap)
                        {
                            // Clears the image selection held in static fields of
                            // SelectImgActivity and SelectMulImgActivity before another screen is
                            // opened.
                            if(SelectImgActivity.strImgPath != null)
                            {
                                SelectImgActivity.strImgPath = null;
                            }
                            if(SelectMulImgActivity.mSelectedImage.size() > 0){
                                SelectMulImgActivity.mSelectedImage.clear();
                            }

                            // A null or empty urlList sends the tap to the full-screen image
                            // viewer instead of a detail screen.
                            if(urlList != null && urlList.size() > 0)
                            {

                                // Every list read here must have an entry at currentItem, or the
                                // get calls throw.
                                if(isGoods){
                                    Intent intent = new Intent(context, GoodsInfo2.class);

                                    intent.putExtra("id",urlList.get(currentItem));
                                    intent.putExtra("from","SlideShowView");
                                    intent.putExtra("url",imageViewsList.get(currentItem).getTag(R.id.imageloader_uri).toString());
                                    intent.putExtra("type",type.get(currentItem));
                                    intent.putExtra("goods_name",nameList.get(currentItem));
                                    intent.putExtra("price",priceList.get(currentItem));


                                    // Lottery items always open, with idList's entry as "cj_id";
                                    // other items open only when their stock is not "0", so a "0"
                                    // stock tap does nothing.
                                    if(type.get(currentItem).equals("lottery")){
                                        intent.putExtra("cj_id",idList.get(currentItem));
                                        context.startActivity(intent);

                                    }else if(!stockList.get(currentItem).equals("0")){
                                        intent.putExtra("saleType",saleTyleList.get(currentItem));

                                        intent.putExtra("saleTime",saleTimeList.get(currentItem));

                                        context.startActivity(intent);


                                    }

                                }
                                else{
                                    // Detail path: title, content and the per-image list come from
                                    // nameList, contentList and arrList at the same index.
                                    LogUtil.mye("currentItem:"+currentItem);

                                    Intent intent = new Intent(context, InformationDetailActivity2.class);

                                    intent.putExtra("id",urlList.get(currentItem));
                                    intent.putExtra("title",nameList.get(currentItem));
                                    intent.putExtra("url",imageViewsList.get(currentItem).getTag(R.id.imageloader_uri).toString());
                                    intent.putExtra("content",contentList.get(currentItem));
                                    intent.putExtra("isBan",true);
                                    intent.putStringArrayListExtra("img",arrList.get(currentItem));
                                    context.startActivity(intent);
                                }
                            }
                            else
                            {
                                // Opens the viewer on img_initial at the tapped image's index.
                                Intent intent = new Intent(context, ImagePagerActivity.class);
                                intent.putExtra("image_urls", img_initial);
                                intent.putExtra("image_index", currentItem);
                                context.startActivity(intent);
                            }
                        }

                        // Restores the default, so the next release is judged afresh.
                        isTap = true;
                        LogUtil.e("onTouch", "onTouch3");
                        break;
                    default:
                        break;
                }



                return false;
            }
        });
    }

    /**
     * 填充ViewPager的页面适配器
     *
     */
    private class MyPagerAdapter extends PagerAdapter{

        /**
         * With more than 3 images, a position leaving the pager removes its view. With 3 or fewer
         * the views stay attached, and the try blocks here and in instantiateItem absorb
         * exceptions from removing or re-adding them.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            if(imageViewsList.size() > 3){
                try {
                    ((ViewPager) container).removeView(imageViewsList.get(position % imageViewsList.size()));
                }catch (Exception e){
                }
            }
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Positions wrap onto images by modulo, for example position 9 with 4 images returns
            // image 1. The same view object serves every position with that remainder.
            ImageView imageView = imageViewsList.get(position % imageViewsList.size());

            String url = imageView.getTag(R.id.imageloader_uri).toString();
            // The image is requested again each time the page is instantiated, using the URL tag
            // set in initUI.
            if(isCache)
                BitmapUtil.setLunBoGlide2(context,url,imageView,w ,h);
            else
                BitmapUtil.setLunBoGlide(context,url,imageView,w ,h);

            try {
                ((ViewPager) container).addView(imageView);
            }catch (Exception e){
            }
            return imageViewsList.get(position % imageViewsList.size());
        }

        @Override
        public int getCount() {
            //设置成最大，使用户看不到边界
            if(imageViewsList.size() < 3)
                return imageViewsList.size();
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the ImageViews themselves, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, so the restoreState above has nothing to restore.
            return null;
        }
    }

    /**
     * ViewPager的监听器
     * 当ViewPager中页面的状态发生改变时调用
     *
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {


            // Auto-advance is allowed only while the pager is idle; dragging and settling both
            // pause it.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE://什么都没做
                    isOntouch = true;
                         break;
                case ViewPager.SCROLL_STATE_DRAGGING:// 开始滑动
                    isOntouch = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    isOntouch = false;
                    break;
            }
        }
        @Override
        public void onPageScrolled(int position, float percent, int pixel) {
        }

        @Override
        public void onPageSelected(int pos) {
            // Stores the raw pager position for the touch listener and SlideShowTask; the dots and
            // counter get the wrapped image index.
            currentItemPos = pos;
                 setCurrentItem(pos % imageViewsList.size());
        }

    }

    /**
     * Runs on the thread that created the view, so the pager is moved off the executor thread;
     * setCurrentItem here uses ViewPager's default smooth scroll.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(currentItemPos);
        }

    };

    /**
     * 换行切换任务
     *
     */
    private class SlideShowTask implements Runnable {



        @Override
        public void run() {
            if(isOntouch){
                // The executor thread reads the adapter count and updates currentItemPos under
                // this lock.
                synchronized (viewPager) {
                    // Without looping (fewer than 3 images) the last page turns back to the first.
                    currentItemPos = (currentItemPos + 1) % viewPager.getAdapter().getCount();
                    handler.obtainMessage().sendToTarget();
                }
            }
        }
    }

    private ImageView preImageView;
    private ImageView nextImageView;
    /**
     * 设置选中的tip的背景
     * @param selectItems
     */
    private void setCurrentItem(int selectItems){
        // Takes an image index from 0 to size-1; exactly one dot gets dot_yes and the others
        // dot_no.
        currentItem = selectItems;
        for(int i=0; i < dotViewsList.size(); i++){
            if(i == selectItems){
                dotViewsList.get(selectItems).setBackgroundResource(R.drawable.dot_yes);
            }else{
                dotViewsList.get(i).setBackgroundResource(R.drawable.dot_no);
            }
        }

        // Example: index 2 of 5 images shows "3/5".
        numLayout_tv.setText((selectItems+1) + "/" + dotViewsList.size());
    }

    /**
     * Detaches the callback of every page's bitmap drawable and requests garbage collection; the
     * bitmaps are not recycled here. Does nothing before initData has run.
     */
    public void destoryBitmaps() {
        if(imageViewsList == null)
            return;
        for (int i = 0; i<imageViewsList.size(); i++) {
            ImageView imageView = imageViewsList.get(i);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                drawable.setCallback(null);
                System.gc();
            }
        }
    }


    /**
     *
     * @param b 是否隐藏上下页
     */
    public void setHidePreOrNext(boolean b){isHide = b;}

    /**
     *
     * @param b 是否显示当前图片在第几张
     */
    public void setShowText(boolean b){isShowText = b;};

    /**
     * A non-empty list routes taps to a detail screen, and each entry is sent as "id".
     */
    public void setImgUrl(ArrayList<String> list)
    {
        urlList = list;
    }
    public void setIdList(ArrayList<String> idList){this.idList = idList;}
    /**
     * Entries are compared with "lottery" when a goods page is tapped.
     */
    public void setType(ArrayList<String> type){this.type = type;}

    public void setisGoods(boolean b){
        isGoods = b;
    }

    /**
     * Sent as "goods_name" on the goods path and as "title" on the detail path.
     */
    public void setName(ArrayList<String> list){this.nameList = list;}
    public void setPrice(ArrayList<String> list){this.priceList = list;}



}

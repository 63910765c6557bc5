/*
 * Shows a picture passed by Uri, downsampled while decoding, and offers six filter variants in a
 * horizontal strip of thumbnails. Tapping a thumbnail shows its full-size variant. Confirming
 * saves the shown bitmap to the media store and returns its Uri with the incoming position under
 * result code 1002. Cancel and back return code 1000 with no data. The thumbnail list, the
 * full-size list and the strip's labels all share indices 0 to 5, and getFilter maps each index to
 * a filter. onDestroy recycles every bitmap the screen made.
 */
package com.yalantis.ucrop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavavel.tools.AddFilterImageLayout;
import com.quavavel.tools.ImageUtil;
import com.quavavel.tools.SharedUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description:添加滤镜界面
 */
@SuppressLint("NewApi")
public class FliterActivity extends Activity {

	private ImageView left;//left叉叉 取消按钮
	private ImageView right;//right对号，添加按钮
	private ImageView filterShowimg;//显示图片
	private TextView topText;//显示标题

	/**
	 * The thumbnails are a fifth of this width on each side.
	 */
	private int screemWidth = 0; //屏幕宽度
	private AddFilterImageLayout addImageLayout;	
	private List<TextView> listText = new ArrayList<TextView>();
	private List<Bitmap> list = new ArrayList<Bitmap>();//存放省略图对象
	private List<Bitmap>listBitmap = new ArrayList<Bitmap>();//存放bitmap对象

	private Uri uri = null;//传入图片的Uri对象
	/**
	 * Sent back unchanged in the result, so the caller can tell which picture was edited.
	 */
	private int pos = 0;//当前选中图片的位置
	private Bitmap mBitmap = null;//传入的图片对象
	/**
	 * Stays null until a thumbnail is tapped, so confirming without choosing saves the original
	 * picture.
	 */
	private Bitmap filterBitmap = null;//加了滤镜效果的图片对象

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_fliter);//加载布局文件

		// 初始化数据
		initView();
		// Runs after initView because it uses uri and the views that initView sets up.
		initValues();
		initEvent();

	}

	private void initView() {

		uri = getIntent().getData();//获取当前图片Uri
		pos = getIntent().getIntExtra("position", 0);//获取在某一个位置

		screemWidth = SharedUtil.getInt(this, "screenwidth", 0);//获取屏幕宽度

		filterShowimg = (ImageView) findViewById(R.id.filterShowImage);
		left = (ImageView) findViewById(R.id.left);
		right = (ImageView) findViewById(R.id.right);
		topText = (TextView) findViewById(R.id.topText);
		topText.setText("添加滤镜");

		addImageLayout = (AddFilterImageLayout) findViewById(R.id.addFilterImageLayout);//水平滚动条布局

	}


	private void initValues() {

		mBitmap = getBitmap(uri);//通过Uri对象，获取对应的bitmap对象
		// A picture that cannot be read leaves the screen as cancelled, like the cancel button.
		if (mBitmap == null) {
			setResult(1000, new Intent());
			finish();
			return;
		}

		filterShowimg.setImageBitmap(mBitmap);//加载进图片显示控件
		list.clear();//清空存放 省略图
		addImageLayout.clearLayout();//清空布局文件
		flite();//得到6个滤镜效果图
	}

	private void initEvent() {

		left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {//取消按钮，返回
				setResult(1000, new Intent());
				finish();
			}
		});

		right.setOnClickListener(new OnClickListener() {//添加按钮
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();				 
				if(filterBitmap!=null) {
					mBitmap = filterBitmap;
				}
				//保存到图库，返回Uri对象
				String url = MediaStore.Images.Media.insertImage(
						getContentResolver(), mBitmap, null, null);
				// insertImage gives null when saving fails. The screen then stays open with no
				// result set.
				Uri uri = url != null ? Uri.parse(url) : null;
				if (uri != null) {
					intent.setData(uri);
					intent.putExtra("position", pos);
					Log.e("pos", "pos:"+pos);
					setResult(1002, intent);
					finish();				
				}
			}
		});
	}

	//通过Uri对象，获取bitmap对象
	private Bitmap getBitmap(Uri uri) {
		Bitmap mBitmap = null;
		try {
			// The Uri is opened twice. The first pass reads only the size to pick a sample rate,
			// and the second pass decodes the pixels at that rate.
			int size = calculateBitmapSampleSize(uri);
			InputStream is = getContentResolver().openInputStream(uri);
			Options option = new Options();
			option.inSampleSize = size;
			// Any failure falls through to return null, and the caller then closes the screen.
			mBitmap = BitmapFactory.decodeStream(is, null, option);
		} catch (Exception e) {

		}
		return mBitmap;
	}
	/**
	 * 得到6个不同效果的滤镜
	 */
	private void flite() {
		//缩略图
		Bitmap myBitmap = ImageUtil.zoomBitmap(mBitmap, screemWidth / 5,screemWidth / 5);

		for (int i = 0; i < 6; i++) {//获取对应滤镜
			Bitmap bitmap = getFilter(i, myBitmap);
			list.add(bitmap);//添加到集合中
		}

		//根据原始图片，生成加了滤镜的图片
		for (int i = 0; i < 6; i++) {
			// Full-size variants, one per filter. MyClick takes the one at its own position from
			// this list.
			listBitmap.add(getFilter(i,mBitmap));
		}
		initScrollView();//初始化水平滚动条
	}
	/**
	 * 每个滤镜按钮的点击事件
	 */
	class MyClick implements OnClickListener{
		private TextView textView;
		private int position;
		public MyClick(TextView tv,int position){
			this.textView = tv;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Each MyClick is tied to one strip entry, and this shows the full-size variant stored
			// at that entry's index.
			filterBitmap = listBitmap.get(position);
			filterShowimg.setImageBitmap(filterBitmap);
			// The tapped label gets a white background with grey text, and every other label gets
			// the reverse. equals on views compares identity, so exactly one label matches.
			for (int i = 0; i < listText.size(); i++) {

				if (listText.get(i).equals(textView)) {
					textView.setBackgroundColor(Color.WHITE);
					textView.setTextColor(getResources().getColor(
							R.color.crop__grey3));
				} else {
					listText.get(i).setBackgroundColor(
							getResources().getColor(R.color.crop__grey3));
					listText.get(i).setTextColor(Color.WHITE);
				}
			}
		}
	}

	//初始化水平布局滚动条
	private void initScrollView() {

		addImageLayout.addImage(ImageUtil.clipImage1(list.get(0)), "原图");
		addImageLayout.addImage(ImageUtil.clipImage1(list.get(1)), "黑白");
		addImageLayout.addImage(ImageUtil.clipImage1(list.get(2)), "色调");
		addImageLayout.addImage(ImageUtil.clipImage1(list.get(3)), "怀旧");
		addImageLayout.addImage(ImageUtil.clipImage1(list.get(4)), "淡雅");
		addImageLayout.addImage(ImageUtil.clipImage1(list.get(5)), "梦幻");

		// The labels are taken back from the layout, on the assumption that its i-th label and
		// i-th child match the i-th addImage call above.
		listText = addImageLayout.getList();

		addImageLayout.getChildAt(0).setOnClickListener(new MyClick(listText.get(0), 0));
		addImageLayout.getChildAt(1).setOnClickListener(new MyClick(listText.get(1), 1));
		addImageLayout.getChildAt(2).setOnClickListener(new MyClick(listText.get(2), 2));
		addImageLayout.getChildAt(3).setOnClickListener(new MyClick(listText.get(3), 3));
		addImageLayout.getChildAt(4).setOnClickListener(new MyClick(listText.get(4), 4));
		addImageLayout.getChildAt(5).setOnClickListener(new MyClick(listText.get(5), 5));
	}


	private Bitmap getFilter(int i, Bitmap bitmap) {

		Bitmap rebitmap = null;
		if (i == 0) {//原图
			// Index 0 returns mBitmap whatever bitmap is passed, so slot 0 of both lists holds the
			// decoded original and not a thumbnail.
			rebitmap = mBitmap;
		} else if (i == 1) {//黑白
			rebitmap = ImageUtil.convertToBlackWhite(bitmap);
		} else if (i == 2) {//色调
			rebitmap = ImageUtil.grey(bitmap);
		} else if (i == 3) {//怀旧
			rebitmap = ImageUtil.oldRemeber(bitmap);
		} else if (i == 4) {//淡雅
			rebitmap = ImageUtil.danya(bitmap);
		} else if (i == 5) {//梦幻
			rebitmap = ImageUtil.menghuan(bitmap);
		}
		// Any index outside 0 to 5 gives null.
		return rebitmap;
	}

	private int calculateBitmapSampleSize(Uri bitmapUri) throws IOException {
		InputStream is = null;
		Options options = new Options();
		options.inJustDecodeBounds = true;
		try {
			is = getContentResolver().openInputStream(bitmapUri);
			// With inJustDecodeBounds set, only outWidth and outHeight are filled in, and no
			// pixels are allocated.
			BitmapFactory.decodeStream(is, null, options); // 只读取图片尺寸
		} finally {
			if (is != null) {
				is.close();
			}
		}

		return calculateInSampleSize(options, 480, 800);
	}

	private static int calculateInSampleSize(Options options, int reqWidth,
			int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Example: a 1920 by 2560 picture against 480 by 800 gives widthRatio round(4.0)=4 and
		// heightRatio round(3.2)=3. The smaller value, 3, is used, so neither side drops much
		// below its target.
		if (height > reqHeight || width > reqWidth) {

			final int heightRatio = Math.round((float) height / reqHeight);
			final int widthRatio = Math.round((float) width / reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}


	@Override
	protected void onDestroy() {// 释放资源
		super.onDestroy();		
		// Both lists hold mBitmap at slot 0, and filterBitmap may point into listBitmap. The
		// isRecycled checks skip a bitmap that an earlier loop has already recycled.
		for(int i=0;i<list.size();i++){
			if(list.get(i)!=null&&!list.get(i).isRecycled())
				list.get(i).recycle();
		}	
		for (int i = 0; i < listBitmap.size(); i++) {
			if(listBitmap.get(i)!=null&&!listBitmap.get(i).isRecycled())
				listBitmap.get(i).recycle();
		}
		if (mBitmap != null) {		
			mBitmap.recycle();
			mBitmap = null;
		}
		if (filterBitmap != null) {
			filterBitmap.recycle();
			filterBitmap = null;
		}	
		list.clear();
		System.gc();
	}

	@Override
	public void onBackPressed() {
		// Uses the same 1000 code as the cancel button, so the caller handles back and cancel
		// alike.
		setResult(1000, new Intent());
		finish();
		super.onBackPressed();
	}
}

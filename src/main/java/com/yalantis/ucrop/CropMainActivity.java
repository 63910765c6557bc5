/*
 * Crops each picture named in the "cropList" extra to its centred square, writes it as a JPEG into
 * the "path" directory (or the cache directory), and appends the written paths to the incoming
 * "addressList". Every address, old or new, is then decoded into bitmaps, which feed both the
 * thumbnail strip and the large preview. EventBus events from the strip either change the preview
 * or end the screen. Both the done button and the strip's add event return the whole list with
 * RESULT_OK through back, differing only in isAdd; the registration made in onCreate is undone in
 * onDestroy.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.quavavel.tools.BaseBeanEvent;
import com.quavavel.tools.MyAddImageLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 裁剪界面：由CropSocial启动（cropList, path, addressList, uid, isSocial），把cropList中的每张图
 * 从中间裁成正方形，保存到path目录（为空时用缓存目录）。
 * 完成时返回RESULT_OK，"addressList" = 传入的addressList + 新裁剪的图片路径；
 * 点击添加按钮时同样返回，并带上 isAdd=true。
 */
public class CropMainActivity extends Activity {

	private ImageView showImage;
	private MyAddImageLayout topAddImage;
	private ArrayList<String> addressList = new ArrayList<String>();
	private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cropmain);
		// Registered before the strip is filled, so its events reach onEventMainThread;
		// unregistered in onDestroy.
		EventBus.getDefault().register(this);

		showImage = (ImageView) findViewById(R.id.showImage);
		topAddImage = (MyAddImageLayout) findViewById(R.id.topAddImage);

		Intent intent = getIntent();
		String path = intent.getStringExtra("path");
		// A null or empty extra falls back to the app's cache directory; mkdirs creates any
		// missing parent directories.
		File dir = path == null || path.length() == 0 ? getCacheDir() : new File(path);
		dir.mkdirs();
		String uid = intent.getStringExtra("uid");
		ArrayList<String> olds = intent.getStringArrayListExtra("addressList");
		if (olds != null) {
			addressList.addAll(olds);
		}
		ArrayList<String> cropList = intent.getStringArrayListExtra("cropList");
		if (cropList != null) {
			for (int i = 0; i < cropList.size(); i++) {
				// The index i keeps names apart when several crops fall in the same millisecond; a
				// missing uid puts the text "null" in the name.
				File file = new File(dir, "crop_" + uid + "_" + System.currentTimeMillis() + "_" + i + ".jpg");
				// Only crops that were written are added, so an unreadable source is left out of
				// the result.
				if (crop(cropList.get(i), file)) {
					addressList.add(file.getPath());
				}
			}
		}
		// bitmaps stays index-aligned with addressList, so a strip position picks both the bitmap
		// and its path; decodeFile gives null for a file it cannot read.
		for (String address : addressList) {
			bitmaps.add(decode(address));
		}
		// With no "isSocial" extra the strip is set up as social (true).
		topAddImage.setData(bitmaps, intent.getBooleanExtra("isSocial", true));
		if (bitmaps.size() > 0) {
			showImage.setImageBitmap(bitmaps.get(0));
		}

		findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back(false);
			}
		});
	}

	// 点击缩略图显示大图，点击添加按钮(-1)返回继续选图
	public void onEventMainThread(BaseBeanEvent e) {
		// -1 is the strip's add button; any other position below bitmaps.size() changes the
		// preview, and larger ones are ignored.
		if (e.getPos() == -1) {
			back(true);
		} else if (e.getPos() < bitmaps.size()) {
			showImage.setImageBitmap(bitmaps.get(e.getPos()));
		}
	}

	private void back(boolean isAdd) {
		Intent data = new Intent();
		// Carries the old paths and the new crops alike.
		data.putStringArrayListExtra("addressList", addressList);
		data.putExtra("isAdd", isAdd);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * 取图片中间最大的正方形，写成jpg
	 */
	private boolean crop(String src, File out) {
		Bitmap bitmap = decode(src);
		if (bitmap == null) {
			return false;
		}
		// Example: 4000x3000 gives size 3000, x offset (4000-3000)/2 = 500 and y offset 0, so the
		// middle 3000x3000 is kept.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
				(bitmap.getHeight() - size) / 2, size, size);
		try {
			FileOutputStream fos = new FileOutputStream(out);
			// JPEG at quality 90; any exception here makes crop return false and the file is not
			// listed.
			square.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// 按不超过1280像素的边长解码
	private static Bitmap decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions into outWidth and outHeight without allocating
		// pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample until the longer side divided by it is at most 1280; for 4000 px:
		// 4000, then 2000, then 1000, so sample is 4. An unreadable file leaves outWidth at -1 and
		// sample at 1.
		while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs the registration in onCreate, so events stop reaching a destroyed screen.
		EventBus.getDefault().unregister(this);
	}
}

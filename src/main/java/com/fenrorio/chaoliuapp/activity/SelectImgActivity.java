/*
 * Lists the device's pictures as square thumbnails a quarter of the screen wide and hands back the
 * tapped one's path through the static strImgPath. initValue asks for the read permission that
 * matches the platform level, or loads at once if it is already held. The permission callback
 * loads the list after any answer. Back leaves strImgPath null because initView clears it on every
 * start.
 */
package com.fenrorio.chaoliuapp.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.LocalImageLoader;

import java.util.ArrayList;

/**
 * 选择图片: a grid of the device's pictures, newest first. A tap puts the picture's path in
 * strImgPath and returns RESULT_OK; back leaves strImgPath null.
 */
public class SelectImgActivity extends BaseActivity {

	/** The picked file's path, read by the caller in onActivityResult. */
	public static String strImgPath;

	private static final int REQUEST_READ_IMAGES = 1;

	@ViewInject(R.id.selecticon_grid)
	private GridView selecticon_grid;
	@ViewInject(R.id.selecticon_empty)
	private TextView selecticon_empty;

	private ArrayList<String> paths = new ArrayList<String>();
	private ImgAdapter adapter;

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_selecticon);
	}

	@Override
	protected void initView() {
		ViewUtils.inject(activity);
		initTitleView("选择图片");
		setLeftBtn(1);
		// A picture from an earlier visit must not be taken for this one's.
		strImgPath = null;
		adapter = new ImgAdapter();
		selecticon_grid.setAdapter(adapter);
	}

	@Override
	protected void initValue() {
		// Platform level 33 and up reads images through READ_MEDIA_IMAGES; older levels need
		// READ_EXTERNAL_STORAGE.
		String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
				: Manifest.permission.READ_EXTERNAL_STORAGE;
		// Runtime checks exist only from level 23; below that the permission is granted at install
		// and the pictures load at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { permission }, REQUEST_READ_IMAGES);
		} else {
			loadImages();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// grantResults is not consulted, so the load runs after a refusal too, and loadImages
		// shows the empty text if no path comes back.
		if (requestCode == REQUEST_READ_IMAGES) {
			loadImages();
		}
	}

	private void loadImages() {
		// Cleared first so that a second load, for example after the permission answer, does not
		// double the list.
		paths.clear();
		try {
			paths.addAll(LocalImageLoader.devicePictures(activity));
		} catch (Exception e) {
			// No access to the pictures: the grid stays empty.
		}
		selecticon_empty.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void initEvent() {
		selecticon_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The path comes from the same list the adapter draws, so position maps straight
				// to the tapped picture.
				strImgPath = paths.get(position);
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	private class ImgAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(activity);
				// Each new cell is a square a quarter of the screen wide; for example, a 1080 px
				// wide screen gives 270 px cells. Recycled cells keep their size.
				int size = getResources().getDisplayMetrics().widthPixels / 4;
				imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			// Set on every call, since a recycled view still shows the picture of its old
			// position.
			BitmapUtil.setGlide(activity, paths.get(position), imageView);
			return imageView;
		}
	}
}

/*
 * Shows the device's pictures with a tick on each and keeps the choice in the static
 * mSelectedImage, which other screens read after a RESULT_OK. Ticks and the preview screen both go
 * through choose(), which enforces the PublicWay.num cap and refreshes the grid and the count
 * label. The selection as it was on entry is copied to before. Back, by the key or the title
 * button, puts that copy back and returns RESULT_CANCELED. The preview reports its outcome as a
 * SelectBean on EventBus, which is registered in initEvent.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.SelectBean;
import com.fenrorio.chaoliuapp.utils.LocalImageLoader;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.view.mulselectpic.PublicWay;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 多图选择：列出手机里的图片，最多选PublicWay.num张，选中的路径放在mSelectedImage，确定返回RESULT_OK
 */
public class SelectMulImgActivity extends BaseActivity {

	/** 已选图片路径，跨界面共用 */
	public static ArrayList<String> mSelectedImage = new ArrayList<String>();

	private GridView gridView;
	private TextView doneTv;
	private ArrayList<String> images = new ArrayList<String>();
	/**
	 * Copy of the selection at entry, used by onBackPressed to undo the changes made during this
	 * visit.
	 */
	private ArrayList<String> before = new ArrayList<String>();
	private CommonAdapter<String> adapter;

	@Override
	protected void setContentView() {
		setContentView(R.layout.selectmulimg_activity);
	}

	@Override
	protected void initView() {
		initTitleView("选择图片");
		gridView = (GridView) findViewById(R.id.selectmulimg_grid);
		doneTv = (TextView) findViewById(R.id.selectmulimg_done);
	}

	@Override
	protected void initValue() {
		before.addAll(mSelectedImage);
		images.addAll(LocalImageLoader.devicePictures(activity));
		// Thumbnail size is the stored screen width divided by three; for example, 1080 gives 360,
		// and with no stored width it is 0.
		final int width = SharedUtil.getInt(activity, "screenwidth", 0) / 3;
		adapter = new CommonAdapter<String>(activity, images, R.layout.grid_item) {
			@Override
			public void convert(ViewHolder helper, final String item) {
				ImageView imageView = helper.getView(R.id.id_item_image);
				ImageView select = helper.getView(R.id.id_item_select);
				LocalImageLoader.getInstance(3, LocalImageLoader.Type.LIFO).loadImage(width, item, imageView);
				// Tick state comes from the shared list on each bind, so notifyDataSetChanged is
				// enough to redraw it.
				select.setImageResource(mSelectedImage.contains(item) ? R.drawable.img_select
						: R.drawable.img_noselect);
				select.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						choose(item, !mSelectedImage.contains(item));
					}
				});
			}
		};
		gridView.setAdapter(adapter);
		showCount();
	}

	@Override
	protected void initEvent() {
		EventBus.getDefault().register(this);
		// The title back button goes through onBackPressed, so it restores the earlier selection
		// too.
		returnIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		doneTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
		// 点击图片预览，预览界面可选中/取消，关闭时发回SelectBean
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ArrayList<String> urls = new ArrayList<String>();
				urls.add(images.get(position));
				Intent intent = new Intent(activity, ImagePagerActivity.class);
				intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, urls);
				intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, 0);
				intent.putExtra("isFromSelect", true);
				// The label counts from 1; for example, the fifth of 20 pictures gives "5/20".
				intent.putExtra("total", (position + 1) + "/" + images.size());
				intent.putExtra("num", mSelectedImage.size());
				intent.putExtra("isChoice", mSelectedImage.contains(images.get(position)));
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
	}

	/**
	 * 选中或取消一张图，超过上限时提示
	 */
	public void choose(String path, boolean isChoice) {
		// Removing an absent path changes nothing, and selecting a path already chosen adds
		// nothing, so the list never holds duplicates.
		if (!isChoice) {
			mSelectedImage.remove(path);
		} else if (!mSelectedImage.contains(path)) {
			// At the cap the tap is refused without a redraw; for example, with a cap of 9 and 9
			// chosen, a tenth tap only shows the toast.
			if (mSelectedImage.size() >= PublicWay.num) {
				MyUtils.toastMsg(activity, "最多选择" + PublicWay.num + "张图片");
				return;
			}
			mSelectedImage.add(path);
		}
		adapter.notifyDataSetChanged();
		showCount();
	}

	private void showCount() {
		doneTv.setText("完成(" + mSelectedImage.size() + "/" + PublicWay.num + ")");
	}

	// 预览界面关闭：类型"1"选中，"2"未选；点了底部确认则直接完成
	public void onEventMainThread(SelectBean e) {
		choose(e.getUrl(), "1".equals(e.getType()));
		// The choice above is applied first, so the picture confirmed in the preview is included
		// when the caller reads mSelectedImage.
		if (!StringUtil.isEmptyOrNull(e.getIsSure())) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// clear followed by addAll keeps the same list object, which SocialSendInvitationActivity
		// holds as a reference.
		mSelectedImage.clear();
		mSelectedImage.addAll(before);
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}

/*
 * Builds a post from text, photos up to the picker's cap and one optional share target, and posts
 * it as an AnnounceEvent. The photo list is the picker's static list itself, so the strip, the
 * picker and the cropper all work on one list. Each trip to the picker first saves a snapshot in
 * before, so a cancelled or failed step can put the list back. onActivityResult handles three
 * returns (the pick, the crop and the filter's single-photo replacement), and each path ends by
 * rebuilding the strip.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.AnnounceEvent;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.view.HorizontalScrollViewAdapter;
import com.yalantis.ucrop.CropSocial;
import com.yalantis.ucrop.FliterActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 发布动态：选图（最多9张）、裁剪、滤镜、写内容、选择同步分享，发布时发出AnnounceEvent
 * The photos of the post are SelectMulImgActivity.mSelectedImage itself, so the picker's cap
 * counts the photos already here.
 */
public class SocialSendInvitationActivity extends BaseActivity {

	public static final int REQUEST_FILTER = 1001;

	private EditText contentEt;
	private TextView sendTv;
	private LinearLayout picsLayout;
	private TextView[] shareTvs = new TextView[3];
	private int shareChoice = 0;// 0不分享 1朋友圈 2QQ空间 3微博

	private ArrayList<String> photos = SelectMulImgActivity.mSelectedImage;
	private ArrayList<String> before = new ArrayList<String>();// 选图前已裁剪的图片
	private HorizontalScrollViewAdapter adapter;

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_social_sendinvitation);
	}

	@Override
	protected void initView() {
		initTitleView("发布动态");
		setLeftBtn(1);
		contentEt = (EditText) findViewById(R.id.social_send_content);
		sendTv = (TextView) findViewById(R.id.social_send_done);
		picsLayout = (LinearLayout) findViewById(R.id.social_send_pics);
		shareTvs[0] = (TextView) findViewById(R.id.social_share_weixincircle);
		shareTvs[1] = (TextView) findViewById(R.id.social_share_qqzone);
		shareTvs[2] = (TextView) findViewById(R.id.social_share_weibo);
	}

	@Override
	protected void initValue() {
		// Cleared on entry because the shared list may still hold picks from an earlier screen.
		photos.clear();
		String path = getIntent().getStringExtra("path");
		// BusiMainFragment may hand over a picture; only a local file can be posted
		if ("picture".equals(getIntent().getStringExtra("imageType"))
				&& !StringUtil.isEmptyOrNull(path) && new File(path).exists()) {
			photos.add(path);
		}
		adapter = new HorizontalScrollViewAdapter(activity, photos, new Handler());
		refreshDatas(photos);
		setShareChoice(0);
	}

	@Override
	protected void initEvent() {
		for (int i = 0; i < shareTvs.length; i++) {
			// Choices run from 1 to 3 for the three views; tapping the selected one again sets 0.
			final int choice = i + 1;
			shareTvs[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setShareChoice(shareChoice == choice ? 0 : choice);
				}
			});
		}
		sendTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	/**
	 * 刷新图片条：每张图点击进入滤镜，最后一格点击选图
	 */
	public void refreshDatas(ArrayList<String> list) {
		picsLayout.removeAllViews();
		// A cell whose index equals list.size(), one past the last photo, opens the picker; lower
		// indices open the filter for their photo. For example, with 2 photos, cell 2 is the
		// picker.
		for (int i = 0; i < adapter.getCount(); i++) {
			View view = adapter.getView(i, null, picsLayout);
			final int pos = i;
			final boolean isAdd = i == list.size();
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isAdd) {
						selectImage();
					} else {
						Intent intent = new Intent(activity, FliterActivity.class);
						// The photo is looked up by index at click time, so a later replacement at
						// that index is the one that gets filtered.
						intent.setData(Uri.fromFile(new File(photos.get(pos))));
						intent.putExtra("position", pos);
						startActivityForResult(intent, REQUEST_FILTER);
					}
				}
			});
			picsLayout.addView(view);
		}
	}

	private void selectImage() {
		// Snapshot taken before the picker changes the shared list, so the result can tell new
		// picks from old ones.
		before.clear();
		before.addAll(photos);
		startActivityForResult(new Intent(activity, SelectMulImgActivity.class),
				CropSocial.REQUEST_PICK);
	}

	private void setShareChoice(int choice) {
		shareChoice = choice;
		for (int i = 0; i < shareTvs.length; i++) {
			boolean selected = choice == i + 1;
			shareTvs[i].setBackgroundColor(getResources().getColor(
					selected ? R.color.grey3 : R.color.white));
			shareTvs[i].setTextColor(getResources().getColor(
					selected ? R.color.white : R.color.grey3));
		}
	}

	private void send() {
		String content = contentEt.getText().toString().trim();
		if (StringUtil.isEmptyOrNull(content)) {
			MyUtils.toastMsg(activity, "请输入内容");
			return;
		}
		if (photos.size() == 0) {
			MyUtils.toastMsg(activity, "请至少选择一张图片");
			return;
		}
		// 上传时按顺序命名 file, file1, file2...
		Map<String, File> map = new LinkedHashMap<String, File>();
		// The insertion-ordered map keeps the strip's order all the way to whatever consumes the
		// event.
		for (int i = 0; i < photos.size(); i++) {
			map.put(i == 0 ? "file" : "file" + i, new File(photos.get(i)));
		}
		EventBus.getDefault().post(new AnnounceEvent(map, content, "2", shareChoice));
		// Emptied after posting so the next picker opens with nothing selected.
		photos.clear();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CropSocial.REQUEST_PICK) {
			// New picks are the paths now in the list but not in the snapshot; for example, before
			// [a] and now [a, b, c] gives [b, c].
			ArrayList<String> added = new ArrayList<String>();
			for (String path : photos) {
				if (!before.contains(path)) {
					added.add(path);
				}
			}
			if (resultCode == RESULT_OK && added.size() > 0) {
				// Only the new picks go to cropping, with the snapshot as the list they are added
				// to. The cropper's reply is handled below under REQUEST_CROP.
				CropSocial cropSocial = new CropSocial(getCacheDir().getPath());
				cropSocial.setUriList(added);
				cropSocial.setAddressList(before);
				cropSocial.setUid(SharedUtil.getString(activity, "id", ""));
				cropSocial.setIsSocia(true);
				cropSocial.start(activity);
				return;
			}
			// A cancel, or a pick with no new picture, restores the list as it was before the
			// picker.
			resetPhotos(before);
		} else if (requestCode == CropSocial.REQUEST_CROP) {
			if (resultCode == RESULT_OK && data != null) {
				// The cropper's addressList replaces the whole list, and isAdd sends the user
				// straight back to the picker.
				resetPhotos(data.getStringArrayListExtra("addressList"));
				if (data.getBooleanExtra("isAdd", false)) {
					selectImage();
				}
			} else {
				resetPhotos(before);
			}
		} else if (requestCode == REQUEST_FILTER && resultCode == 1002 && data != null) {
			int pos = data.getIntExtra("position", 0);
			// The filtered image is copied into the cache under a time-stamped name, so each save
			// gets a new file.
			File file = new File(getCacheDir(), "filter_" + System.currentTimeMillis() + ".jpg");
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) > 0) {
					out.write(buffer, 0, len);
				}
				in.close();
				out.close();
				// The path is replaced only after the copy has finished; on an exception the old
				// path stays.
				photos.set(pos, file.getPath());
			} catch (Exception e) {
				e.printStackTrace();
				MyUtils.toastMsg(activity, "滤镜图片保存失败");
			}
			refreshDatas(photos);
		}
	}

	private void resetPhotos(ArrayList<String> list) {
		// Copied first because list may be photos itself, which clear() would otherwise empty
		// before addAll runs.
		ArrayList<String> copy = new ArrayList<String>(list);
		photos.clear();
		photos.addAll(copy);
		refreshDatas(photos);
	}
}

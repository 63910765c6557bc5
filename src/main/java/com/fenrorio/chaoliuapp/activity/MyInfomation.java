/*
 * Displays the stored profile (avatar, nickname, bio, id) from shared preferences and sends each
 * row tap to the screen that edits it. Changing the avatar takes two requests: onActivityResult
 * uploads the file picked in SelectImgActivity, then onResultSuccess takes the first returned URL
 * and saves it to the profile. connType tells the shared callback which of the two replies it is
 * handling. After the second success the new URL is stored locally, shown, and posted as a
 * ChangeAvatar event. Nickname and bio edits come back as ModifyEvent on EventBus, which is
 * registered in initView and unregistered in onDestroy.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ChangeAvatar;
import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.view.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人资料: my avatar, nickname and bio, and the way to change them, my shipping info and my
 * points. A new avatar is picked in SelectImgActivity, uploaded, then saved to my profile.
 */
public class MyInfomation extends BaseActivity implements View.OnClickListener, ResultInterface {

	@ViewInject(R.id.info_head_layout)
	private View info_head_layout;
	@ViewInject(R.id.info_head_iv)
	private RoundedImageView info_head_iv;
	@ViewInject(R.id.info_name_layout)
	private View info_name_layout;
	@ViewInject(R.id.info_name_tv)
	private TextView info_name_tv;
	@ViewInject(R.id.info_msg_layout)
	private View info_msg_layout;
	@ViewInject(R.id.info_msg_tv)
	private TextView info_msg_tv;
	@ViewInject(R.id.info_id_tv)
	private TextView info_id_tv;
	@ViewInject(R.id.info_address_layout)
	private View info_address_layout;
	@ViewInject(R.id.info_intergral_layout)
	private View info_intergral_layout;

	/**
	 * Request code for the picker; onActivityResult ignores results that carry any other code.
	 */
	private final int SELECT_AVATAR = 1965;

	/** 1: the picture is being uploaded, 2: its url is being saved as my avatar. */
	private int connType = 0;
	private String avatarUrl = "";
	private int headWidth;
	private int headHeight;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_myinfomation);
	}

	@Override
	protected void initView() {
		ViewUtils.inject(activity);
		initTitleView("个人资料");
		setLeftBtn(1);
		// Avatar size in pixels, taken from dimension resources and reused for both the first load
		// and the reload after a change.
		headWidth = getResources().getDimensionPixelSize(R.dimen.x118);
		headHeight = getResources().getDimensionPixelSize(R.dimen.y118);
		netInterface = new NetInterface(activity);
		netInterface.setResultInterface(this);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initValue() {
		// All values here are read from shared preferences rather than the network, so the screen
		// shows what was last stored on the device.
		BitmapUtil.setHeadGlide(activity, SharedUtil.getString(activity, "avatar", ""), info_head_iv, headWidth, headHeight);
		showName();
		showMsg();
		info_id_tv.setText(SharedUtil.getString(activity, "id", ""));
	}

	private void showName() {
		// Emoji codes in the stored name are turned into images sized to the y35 dimension; "未命名"
		// is the default when no name is stored.
		info_name_tv.setText(ParseEmojiMsgUtil.getExpressionString(activity,
				SharedUtil.getString(activity, "username", "未命名"), getResources().getDimensionPixelSize(R.dimen.y35)));
	}

	private void showMsg() {
		info_msg_tv.setText(ParseEmojiMsgUtil.getExpressionString(activity,
				SharedUtil.getString(activity, "user_info", "还没有简介"), getResources().getDimensionPixelSize(R.dimen.y35)));
	}

	@Override
	protected void initEvent() {
		info_head_layout.setOnClickListener(this);
		info_name_layout.setOnClickListener(this);
		info_msg_layout.setOnClickListener(this);
		info_address_layout.setOnClickListener(this);
		info_intergral_layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// Returns instead of breaking: the picker is started for a result, so the plain
		// startActivity at the end must not also run.
		case R.id.info_head_layout:
			intent.setClass(activity, SelectImgActivity.class);
			intent.putExtra("from", "myinfomation");
			startActivityForResult(intent, SELECT_AVATAR);
			return;
		case R.id.info_name_layout:
			intent.setClass(activity, ModifyName.class);
			intent.putExtra("from", "modify_name");
			break;
		case R.id.info_msg_layout:
			intent.setClass(activity, ModifyName.class);
			intent.putExtra("from", "modify_msg");
			break;
		case R.id.info_address_layout:
			// Any "from" but "info" makes AddressActivity save the address on the server.
			intent.setClass(activity, AddressActivity.class);
			intent.putExtra("from", "myinfomation");
			break;
		case R.id.info_intergral_layout:
			intent.setClass(activity, MyIntergralActivity.class);
			break;
		// An unknown view id starts nothing.
		default:
			return;
		}
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// All three conditions must hold, so a cancelled picker or a cleared path means no upload.
		if (requestCode == SELECT_AVATAR && resultCode == RESULT_OK
				&& !StringUtil.isEmptyOrNull(SelectImgActivity.strImgPath)) {
			Map<String, File> map = new HashMap<String, File>();
			map.put("file", new File(SelectImgActivity.strImgPath));
			// Set before the request so that onResultSuccess reads this reply as the upload's.
			connType = 1;
			// Sends no text fields and one file under the key "file".
			netInterface.requestParams(HttpRequest.HttpMethod.POST, "?g=Mobile&m=Common&a=uploadFile", null, map);
		}
	}

	@Override
	public void onResultSuccess(String result) {
		try {
			ReturnData returnData = new Gson().fromJson(result, ReturnData.class);
			// Any nonzero retcode shows the server message and ends the chain, whichever step it
			// was.
			if (returnData.getRetcode() != 0) {
				MyUtils.toastMsg(activity, returnData.getRetmsg());
			} else if (connType == 1) {
				// The path is cleared once the upload succeeds, so a later return from the picker
				// cannot send the same file again.
				SelectImgActivity.strImgPath = null;
				// Only the first URL is used. An empty or missing list stops the chain with no
				// message, and connType stays 1.
				if (returnData.getData().getUrl() != null && returnData.getData().getUrl().size() > 0) {
					avatarUrl = returnData.getData().getUrl().get(0);
					connType = 2;
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("uid", SharedUtil.getString(activity, "id", ""));
					map.put("token", SharedUtil.getString(activity, "token", ""));
					map.put("avatar", avatarUrl);
					netInterface.requestParams(HttpRequest.HttpMethod.POST, "?g=Mobile&m=Common&a=save_user_info", map);
				}
			} else if (connType == 2) {
				// Stored locally only after the server accepted it, so other screens that read
				// "avatar" get the new picture.
				SharedUtil.putString(activity, "avatar", avatarUrl);
				BitmapUtil.setHeadGlide(activity, avatarUrl, info_head_iv, headWidth, headHeight);
				// connType stays 2 afterwards; the next upload sets it back to 1.
				EventBus.getDefault().post(new ChangeAvatar(1));
				MyUtils.toastMsg(activity, "修改头像成功");
			}
		} catch (Exception e) {
			// Also reached when getData() is null, because the getUrl() call on it then throws.
			MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
		}
	}

	@Override
	public void onResultFail(String s) {
	}

	@Override
	public void onResultCancelled() {
	}

	/** ModifyName's answer: type 1 a new nickname, type 0 a new bio. */
	public void onEventMainThread(ModifyEvent event) {
		if (event.getType() == 1) {
			showName();
		} else if (event.getType() == 0) {
			showMsg();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initView; without it the bus would keep delivering
		// events to a finished activity.
		EventBus.getDefault().unregister(this);
	}
}

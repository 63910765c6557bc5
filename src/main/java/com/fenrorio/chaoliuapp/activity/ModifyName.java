/*
 * Edits either the user's nickname or profile intro, chosen by the "from" extra ("modify_name" or
 * "modify_msg"). initView sets the title and shows the stored value as the field's hint. The done
 * button converts emoji in the typed text, posts it with uid and token to save_user_info, and
 * records the kind of edit in requestType. onResultSuccess reads that flag to store the new value
 * under "username" or "user_info", post a ModifyEvent and close the screen.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavavel.tools.emijo.EmojiParser;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class ModifyName extends BaseActivity implements ResultInterface {

	@ViewInject(R.id.modify_name)
	private EditText modify_name;
	@ViewInject(R.id.modify_clear)
	private ImageView modify_clear;
	@ViewInject(R.id.rightTv_done)
	private TextView rightTv_done;
	/**
	 * Set to 1 for a nickname save and 2 for an intro save on each done tap, so the single
	 * onResultSuccess knows which SharedUtil key and ModifyEvent code to use.
	 */
	private int requestType = 1;
	private String from = "";
	/**
	 * Holds the converted text that was sent. onResultSuccess stores this same value, so it must
	 * stay unchanged between the request and its reply.
	 */
	private String name = "";

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_modifyname);

	}

	@Override
	protected void initView() {
		ViewUtils.inject(activity);

		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		rightTv_done.setVisibility(View.VISIBLE);
		rightTv_done.setText("完成");

		netInterface = new NetInterface(this);
		netInterface.setResultInterface(this);

		if (from.equals("modify_name")) {

			initTitleView("修改昵称");
			// The current value goes in as a hint, not as text, so the field starts empty. The y40
			// dimension sizes the emoji images in the hint, and "未命名" is shown when no username is
			// stored.
			SpannableString spannableString = ParseEmojiMsgUtil.getExpressionString(activity, SharedUtil.getString(activity, "username", "未命名"), getResources().getDimensionPixelSize(R.dimen.y40));
			modify_name.setHint(spannableString);
		} else if (from.equals("modify_msg")) {
			initTitleView("更改简介");
			SpannableString spannableString = ParseEmojiMsgUtil.getExpressionString(activity, SharedUtil.getString(activity, "user_info", "还没有简介"), getResources().getDimensionPixelSize(R.dimen.y40));
			modify_name.setHint(spannableString);
		}
	}

	@Override
	protected void initValue() {

	}

	@Override
	protected void initEvent() {
		modify_name.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					modify_clear.setVisibility(View.VISIBLE);
				} else {
					modify_clear.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// returnIv is not injected here, so it must already be set up before initEvent runs.
		returnIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		modify_clear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				modify_name.setText("");

			}
		});
		rightTv_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				name = modify_name.getText() + "";
				if (from.equals("modify_name")) {
					// An empty nickname is refused on the device and no request is sent.
					if (StringUtil.isEmptyOrNull(name)) {
						MyUtils.toastMsg(activity, "用户名不可空");
					} else {

						requestType = 1;
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("uid", SharedUtil.getString(activity, "id", ""));
						// Emoji spans in the editor become message text and then pass through
						// EmojiParser. The value sent and later stored is this converted form, not
						// the raw field text.
						String msgStr = ParseEmojiMsgUtil.convertToMsg(modify_name.getText(), activity);
						String contents = EmojiParser.getInstance(activity).parseEmoji(msgStr);
						name = contents;

						map.put("username", name);
						map.put("token", SharedUtil.getString(activity, "token", ""));
						netInterface.requestParams(HttpRequest.HttpMethod.POST, "?g=Mobile&m=Common&a=save_user_info", map);
					}

				} else if (from.equals("modify_msg")) {
					// An intro may be empty: an empty string is sent as it is and skips
					// conversion.
					requestType = 2;
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("uid", SharedUtil.getString(activity, "id", ""));
					if (!StringUtil.isEmptyOrNull(name)) {
						String msgStr = ParseEmojiMsgUtil.convertToMsg(modify_name.getText(), activity);
						String contents = EmojiParser.getInstance(activity).parseEmoji(msgStr);
						name = contents;
					}
					map.put("user_info", name);
					map.put("token", SharedUtil.getString(activity, "token", ""));
					netInterface.requestParams(HttpRequest.HttpMethod.POST, "?g=Mobile&m=Common&a=save_user_info", map);
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResultSuccess(String result) {
		Gson gson = new Gson();
		try {
			ReturnData returnData = gson.fromJson(result, ReturnData.class);
			// An unparsable reply ends in the catch. The screen then stays open and says so.
			if (requestType == 1) {//修改昵称

				// On retcode 0 the name is stored, announced and the screen closes; any other code
				// shows the server's message and keeps the screen open.
				if (returnData.getRetcode() == 0) {
					SharedUtil.putString(activity, "username", name);
					EventBus.getDefault().post(new ModifyEvent(name, 1));
					MyUtils.toastMsg(activity, "修改名字成功");
					activity.finish();
				} else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			} else if (requestType == 2) {//修改简介

				if (returnData.getRetcode() == 0) {
					SharedUtil.putString(activity, "user_info", name);
					// ModifyEvent code 0 marks an intro change, while 1 marks a nickname change.
					EventBus.getDefault().post(new ModifyEvent(name, 0));
					MyUtils.toastMsg(activity, "修改简介成功");
					activity.finish();
				} else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			}
		} catch (Exception e) {
			MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
		}
	}

	/**
	 * Failures and cancellations are ignored here, so the screen stays open with no message.
	 */
	@Override
	public void onResultFail(String message) {

	}

	@Override
	public void onResultCancelled() {

	}

}

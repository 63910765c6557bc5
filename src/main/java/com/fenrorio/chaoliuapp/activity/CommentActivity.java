/*
 * Lets the user write a comment or a reply and posts it to the server. The caller passes from,
 * username, id, pid and isReply as intent extras. initValue reads them after initView has bound
 * the views, and schedules the soft keyboard to open. A text watcher turns the send label grey or
 * black as text appears, and tapping it posts an addComment request through netRequestUtil, whose
 * reply arrives in onResultSuccess. A zero retcode returns result code 999 to the caller; any
 * other answer shows the message, posts an IsDeleteComment event of type 3, and both paths close
 * the activity.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.IsDeleteComment;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

//发表评论界面
public class CommentActivity extends BaseActivity implements ResultInterface {
	/**
	 * Bound by ViewUtils.inject in initView; the other view fields are looked up by id there.
	 */
	@ViewInject(R.id.commentEditText)
	private EditText commentEditText;
	private ImageView returnIv_other;
	private TextView rightTv_other;
	private ImageView rightimg;
	private TextView toptitleTv_other;
	private String username;
	/**
	 * The text watcher sets this, but each send tap recomputes it from the trimmed text, so input
	 * made only of spaces is never sent.
	 */
	private boolean isCanSend = false;
	private int length = 0;// 存留已经输入内容的长度
	private String fromWhere = "";
	private String id = "";
	/**
	 * Sent as the pid parameter; initValue overwrites it with the pid extra, which becomes null
	 * when the caller leaves that extra out.
	 */
	private String pid = "0";
	private InputMethodManager imm;
	private String isReply = "no";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		getWindow().setWindowAnimations(R.style.activityAnimation);
		setContentView(R.layout.comment_activity);
		setImmerseLayout(findViewById(R.id.detailTopLayout));
	}

	@Override
	protected void initView() {
		ViewUtils.inject(activity);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		toptitleTv_other = (TextView) findViewById(R.id.toptitleTv_other);

		rightTv_other = (TextView) findViewById(R.id.rightTv_other);
		rightTv_other.setVisibility(View.VISIBLE);

		rightimg = (ImageView) findViewById(R.id.btn_image_ldh);
		rightimg.setVisibility(View.GONE);

		returnIv_other = (ImageView) findViewById(R.id.returnIv_other);
		returnIv_other.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		toptitleTv_other.setText(getString(R.string.text_comment));

		rightTv_other.setText(getResources().getString(R.string.send));
		rightTv_other.setTextColor(getResources().getColor(R.color.gray));

	}

	@Override
	protected void initValue() {
		netRequestUtil.setResultInterface(this);
		// getExtras() must be non-null here, so the activity has to be started with at least one
		// extra.
		fromWhere = getIntent().getExtras().getString("from");
		username = getIntent().getExtras().getString("username");
		id = getIntent().getExtras().getString("id");
		pid = getIntent().getExtras().getString("pid");
		isReply = getIntent().getExtras().getString("isReply");

		// The null check lets callers omit isReply; only the exact string yes switches on the
		// reply hint.
		if (isReply != null && isReply.equals("yes")) {
			commentEditText.setHint("回复" + username + ":");
		}

		// The timer task fires once, 998 ms after initValue, so the keyboard is requested after
		// setup has finished rather than during it.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) commentEditText
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(commentEditText, 0);
				// The one task has run: the timer's thread ends.
				timer.cancel();

			}
		}, 998);// 延时弹出软键盘

	}

	@Override
	protected void initEvent() {

		commentEditText.addTextChangedListener(new TextWatcher() {

			// 输入框里有内容的时候，激活发送按钮
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The label colour tracks only empty versus non-empty; spaces count as text here,
				// unlike in the send check.
				length = s.length();
				if (length == 0) {
					isCanSend = false;
					rightTv_other.setTextColor(getResources().getColor(
							R.color.gray));
				} else {
					isCanSend = true;
					rightTv_other.setTextColor(getResources().getColor(
							R.color.black));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		rightTv_other.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The keyboard is hidden on every tap, even when nothing is sent.
				imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
				isCanSend = !commentEditText.getText().toString().trim()
						.equals("");

				if (isCanSend) {

					HashMap<String, String> map = new HashMap<String, String>();
					map.put("pid", pid);
					// uid and token come from shared preferences; an empty string is sent when
					// either is absent.
					map.put("uid",
							SharedUtil.getString(activity, "id", ""));
					map.put("cid", id);
					map.put("content", commentEditText.getText().toString());
					map.put("type", fromWhere);
					map.put("token", SharedUtil.getString(activity,
							"token", ""));
					LogUtil.myee("map---->" + map);
					// The path is relative, so netRequestUtil must supply the base address; the
					// reply is handled in onResultSuccess.
					netRequestUtil.requestParams(HttpRequest.HttpMethod.POST,
							"?g=Mobile&m=Common&a=addComment", map);

				}

			}
		});
	}

	@Override
	public void onResultSuccess(String result) {
		LogUtil.mye("====评论:" + result);
		ReturnData retData = MyUtils.getReturnData(activity, result);
		try {
			// A retcode of 0 counts as success; a null retData from an unparsable reply falls to
			// the else branch, which shows a fallback message.
			if (retData != null && retData.getRetcode() == 0) {
				MyUtils.toastMsg(activity, retData.getRetmsg());
				if (retData.getRetcode() == 0) {
					Intent data = new Intent();
					// Result code 999 makes CommentListActivity.onActivityResult clear and reload
					// its list.
					setResult(999, data);
					finish();
				}
			} else {
				// CommentListActivity only acts on IsDeleteComment events tagged for itself with
				// type 0, so this type 3 event from CommentActivity is ignored there.
				MyUtils.toastMsg(activity, retData != null ? retData.getRetmsg() : "返回数据异常，请稍后再试");
		        //发送评论删除消息
				EventBus.getDefault().post(new IsDeleteComment(fromWhere,3,"","","CommentActivity"));

				finish();
			}
		} catch (JsonSyntaxException e) {
			MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
		}
	}

	@Override
	public void onResultFail(String result) {

	}

	@Override
	public void onResultCancelled() {

	}

	/*
	 * 从按键上监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the activity without setting a result, so the caller gets no 999.
		switch (keyCode) {
		// 监听返回键
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);

	}
}

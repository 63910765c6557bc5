/*
 * Shows one notice's content, time and optional image. The "from" extra selects one of two paths.
 * With "receiver", every field comes in the intent and is shown at once. With any other value, the
 * "id" extra is sent to the notice-detail endpoint through NetInterface, and onResultSuccess fills
 * the views. Leaving works differently on each path: the back arrow and the back key both either
 * open MainActivity with from "one" (receiver) or return result code 41 to the caller.
 */
package com.fenrorio.chaoliuapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.Info;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;

import java.util.HashMap;

/**
 * 公告详情 Activity
 *
 */
public class NotifyDetailActivity extends BaseActivity implements ResultInterface {

	@ViewInject(R.id.notifyContentTv)
	private TextView notifyContentTv;
	@ViewInject(R.id.notifyTimeTv)
	private TextView notifyTimeTv;
	@ViewInject(R.id.notifyDetailIv)
	private ImageView notifyDetailIv;
	private ProgressDialog pdDialog;

	/**
	 * Read only on the network path.
	 */
	private String id = "";
	private String from = "";

	/**
	 * These four fields are filled only on the receiver path.
	 */
	private String content = "";
	private String time = "";
	private String img = "";
	private String title = "";

	@ViewInject(R.id.sv_detail)
	private ScrollView sv_detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_notifydetail);
		setImmerseLayout(this.findViewById(R.id.topLayout));
	}

	@Override
	protected void initView() {
		ViewUtils.inject(this.activity);
		initTitleView("公告详情");

		from = getIntent().getStringExtra("from");
		// Calling equals on the literal avoids a null check, so a missing "from" extra takes the
		// network path.
		if ("receiver".equals(from)) {
			content = getIntent().getStringExtra("content");
			time = getIntent().getStringExtra("time");
			img = getIntent().getStringExtra("img");
			title = getIntent().getStringExtra("title");

			toptitleTv.setText("#" + title);
			notifyContentTv.setText(content);
			notifyTimeTv.setText(time);
			// A null or empty img hides the image view.
			if (!TextUtils.isEmpty(img)) {
				BitmapUtil.setNoCacheGlide(activity, img, notifyDetailIv);
			} else {
				notifyDetailIv.setVisibility(View.GONE);
			}
		} else {
			// getExtras() returns null when the intent has no extras, and then this line throws.
			id = getIntent().getExtras().getString("id");

			netInterface = new NetInterface(activity);
			// The response comes back to onResultSuccess, and cancellation to onResultCancelled.
			netInterface.setResultInterface(this);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("id", id);
			netInterface.postParams(HttpRequest.HttpMethod.GET,
					"http://app.example/index.php?g=Mobile&m=Ucenter&a=getDetailNotice", params);
		}
	}

	@Override
	protected void initValue() {

	}

	@Override
	protected void initEvent() {
		// Clicking the back arrow behaves the same way as the back key in onKeyDown.
		returnIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("receiver".equals(from)) {
					Intent newIntent = new Intent(activity, MainActivity.class);
					newIntent.putExtra("from", "one");
					startActivity(newIntent);
					finish();
				} else {
					Intent intent = new Intent();
					// Result code 41 with an empty intent tells the calling screen that the detail
					// was closed.
					setResult(41, intent);
					finish();
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Requiring a repeat count of 0 keeps a held key from running this branch more than once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if ("receiver".equals(from)) {
				Intent newIntent = new Intent(activity, MainActivity.class);
				newIntent.putExtra("from", "one");
				startActivity(newIntent);
				finish();
			} else {
				Intent intent = new Intent();
				setResult(41, intent);
				finish();
			}
		}

		// The base handling still runs after finish() has been called above.
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void onResultSuccess(String string) {
		LogUtil.e("onResultSuccess", "公告详情:" + string);
		Gson gson = new Gson();
		try {
			ReturnData returnData = gson.fromJson(string, ReturnData.class);
			// A response is treated as valid only if it parses and has a retmsg; a retcode of 0
			// means success, and any other code shows the server's message.
			if (returnData != null && returnData.getRetmsg() != null) {
				if (returnData.getRetcode() == 0) {
					// The scroll view is made visible only after a successful response.
					sv_detail.setVisibility(View.VISIBLE);

					Info info = returnData.getData().getInfo();
					notifyContentTv.setText(info.getContent());
					notifyTimeTv.setText(info.getTime());
					// Only the first image in the list is shown; a null or empty list hides the
					// view.
					if (info.getImg() != null && info.getImg().size() > 0) {
						BitmapUtil.setSocialGlide(activity, info.getImg().get(0), notifyDetailIv);
					} else {
						notifyDetailIv.setVisibility(View.GONE);
					}
				} else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			} else {
				MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
		}

	}

	@Override
	public void onResultFail(String string) {

	}

	@Override
	public void onResultCancelled() {
		// Cancels the pending request through the handler of netInterface.
		netInterface.handler.cancel();
	}

}

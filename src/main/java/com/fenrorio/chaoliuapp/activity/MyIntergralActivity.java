/*
 * Shows the user's points: on start it sends a GET for the score summary and fills three text
 * views with the total, the points gained and the points spent. A progress dialog shows until a
 * reply, failure or cancel arrives, and a cancel also cancels the request.
 */
package com.fenrorio.chaoliuapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.Info;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;

public class MyIntergralActivity extends BaseActivity implements ResultInterface {

	@ViewInject(R.id.intergralTv)
	private TextView intergralTv;
	@ViewInject(R.id.payIntergralTv)
	private TextView payIntergralTv;
	@ViewInject(R.id.getIntergralTv)
	private TextView getIntergralTv;
	private ProgressDialog pdDialog;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_myintegral);
		setImmerseLayout(findViewById(R.id.topLayout));
	}

	@Override
	protected void initView() {
		ViewUtils.inject(activity);
		initTitleView("我的积分");
		setLeftBtn(1);
		// The request starts from initView, so it goes out as soon as the views are injected.
		netInterface=new NetInterface(activity);
		netInterface.setResultInterface(this);
		// Set to null after every dismiss, so each callback can check it and dismiss at most once.
		if (pdDialog == null) {
			pdDialog = ProgressDialog.show(activity, "正在加载", "加载数据中...",
					false, true);
		}
		netInterface.postNoParams(HttpRequest.HttpMethod.GET, "http://app.example/index.php?g=Mobile&m=Ucenter&a=myScore");
	}

	@Override
	protected void initValue() {
	}

	@Override
	protected void initEvent() {
	}

	@Override
	public void onResultSuccess(String result) {
		if (pdDialog != null) {
			pdDialog.dismiss();
			pdDialog = null;
		}
		Gson gson=new Gson();
		try {
			ReturnData returnData=gson.fromJson(result, ReturnData.class);
			// A reply without retmsg counts as malformed. A nonzero retcode with a message shows
			// nothing.
			if (returnData!=null && returnData.getRetmsg()!=null) {
				if (returnData.getRetcode()==0) {
					Info info=returnData.getData().getInfo();
					intergralTv.setText(info.getScore());
					getIntergralTv.setText(info.getScoreadd());
					payIntergralTv.setText(info.getScoredec());
				}
			}else {
				MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
		}
	}

	@Override
	public void onResultFail(String result) {
		if (pdDialog != null) {
			pdDialog.dismiss();
			pdDialog = null;
		}
	}

	@Override
	public void onResultCancelled() {
		if (pdDialog != null) {
			pdDialog.dismiss();
			pdDialog = null;
		}
		// Also cancels the pending request through the interface's handler.
		netInterface.handler.cancel();
	}

}

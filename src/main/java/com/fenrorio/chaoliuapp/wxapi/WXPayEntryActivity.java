package com.fenrorio.chaoliuapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付回调: WeChat opens this screen with the answer to the pay request that
 * WxPayUtils sent. A paid answer posts ModifyEvent type 3, which OrderDone turns into
 * SubmitSuccess.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same app id as WxPayUtils, which sent the request.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// errCode 0 is paid; -1 is an error and -2 a cancel.
			if (resp.errCode == 0) {
				EventBus.getDefault().post(new ModifyEvent("", 3));
			} else {
				MyUtils.toastMsg(this, "支付失败");
			}
		}
		finish();
	}
}

/*
 * Turns a JSON payment description from the caller into a WeChat PayReq and hands it to the WeChat
 * client through one IWXAPI, which the constructor creates and registers with an app id. pay()
 * first checks the installed client's supported API level against a fixed minimum. It then parses
 * the JSON into WxPayBean with Gson, and sendPayReq copies the bean's fields into the request and
 * sends it.
 */
package com.fenrorio.chaoliuapp.wxapi;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fenrorio.chaoliuapp.bean.WxPayBean;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WxPayUtils {

	String TAG = "WxPayUtils";
	Activity activity;
	private IWXAPI api;

	public WxPayUtils(Activity activity) {
		super();
		this.activity = activity;
		api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
		// 将应用的appId注册到微信
		api.registerApp("YOUR_WX_APP_ID");
	}

	public void pay(String wxPayInfo) {
		// 微信客户端支持支付的最低 SDK 版本
		boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
		// When the client reports a lower level, nothing is parsed or sent, and the toast only
		// shows the boolean's text.
		if (isPaySupported) {
			Gson gson=new Gson();
			WxPayBean wxpaybean = gson.fromJson(wxPayInfo, WxPayBean.class);
			sendPayReq(wxpaybean);
		} else {
			Toast.makeText(activity, isPaySupported+"", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 调用微信客户端的微信支付
	 */
	private void sendPayReq(WxPayBean wxPayBean) {
		LogUtil.mye(wxPayBean.toString());
		PayReq req = new PayReq();
		req.appId = wxPayBean.getAppid();
		req.partnerId = wxPayBean.getPartnerid();
		req.prepayId = wxPayBean.getPrepayid();
		req.nonceStr = wxPayBean.getNoncestr();
		req.timeStamp = wxPayBean.getTimestamp();
		req.packageValue = wxPayBean.getPackageValue();
		req.sign = wxPayBean.getSign();
		
		api.sendReq(req);
	}

}

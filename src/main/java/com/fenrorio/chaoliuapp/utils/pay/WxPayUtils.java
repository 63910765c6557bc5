/*
 * Starts a WeChat in-app payment for one activity. The constructor creates an IWXAPI and registers
 * the app id once, and later pay() calls reuse it. pay() checks the installed WeChat's API level,
 * parses the JSON order into a WxPayBean, and sends a PayReq built from it. When the level is too
 * low, it only logs and returns.
 */
package com.fenrorio.chaoliuapp.utils.pay;

import android.app.Activity;

import com.google.gson.Gson;
import com.fenrorio.chaoliuapp.bean.WxPayBean;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxPayUtils {

    String TAG = "WxPayUtils";
    static final String appPayIdString = "YOUR_WX_PAY_APP_ID";
    private IWXAPI api;
    Activity activity;

    public WxPayUtils(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    public void pay(String infoString) {
        LogUtil.mye("微信支付：1111111111111");

        // 微信支付所需的最低SDK版本
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
        if (isPaySupported) {
            LogUtil.mye("微信去支付：2222222222222");
            Gson gson = new Gson();
            // A malformed infoString makes fromJson throw, and the exception leaves pay uncaught.
            WxPayBean bean = gson.fromJson(infoString, WxPayBean.class);

            sendPayReq(bean);
        } else {
            LogUtil.mye("不支持微信去支付：33333333333333");
        }
    }

    private void sendPayReq(WxPayBean bean) {
        LogUtil.mye("微信去支付：4444444444444");
        LogUtil.mye("bean.getAppid()" + bean.getAppid());
        LogUtil.mye("bean.getPartnerid()" + bean.getPartnerid());
        LogUtil.mye("bean.getNoncestr()" + bean.getNoncestr());
        LogUtil.mye("bean.getTimestamp()" + bean.getTimestamp());
        LogUtil.mye("bean.getTimestamp()" + bean.getTimestamp());
        LogUtil.mye("bean.getPackageValue()" + bean.getPackageValue());
        LogUtil.mye("bean.getSign()" + bean.getSign());
        // Every PayReq field is copied unchanged from the bean. The signature is not computed
        // here, so all fields must arrive already signed together.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid(); // WeChat merchant id
        req.prepayId = bean.getPrepayid(); // Prepay id
        req.nonceStr = bean.getNoncestr(); // Random string
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageValue();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}

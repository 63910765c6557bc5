package com.fenrorio.chaoliuapp.wxapi;

/**
 * The WeChat prepay request as this package names it; the same as bean.WxPayBean.
 */
public class WxPayBean extends com.fenrorio.chaoliuapp.bean.WxPayBean {
}

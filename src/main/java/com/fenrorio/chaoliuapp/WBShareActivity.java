package com.fenrorio.chaoliuapp;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * @功能:新浪分享返回处理类
 */
public class WBShareActivity extends WBShareCallBackActivity{

}

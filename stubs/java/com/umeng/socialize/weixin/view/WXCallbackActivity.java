// Stand-in for Umeng share's WXCallbackActivity (WeChat's return screen): a plain Activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}

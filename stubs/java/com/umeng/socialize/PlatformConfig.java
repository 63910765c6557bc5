// Stand-in for Umeng share's PlatformConfig: the platform app keys are only needed by the real
// platform clients, which the stand-in UMShareAPI and ShareAction do not call.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }
}

/*
 * Wraps the Umeng social SDK for one activity. Three methods register platform credentials with
 * PlatformConfig, each shareTo method posts text, an image and a link to one platform, and logout
 * removes a platform's authorization. Each share uses a network image when imgUrl is non-empty and
 * otherwise the bundled app logo. All shares report through one shared listener that shows a toast
 * on success or failure and ignores cancellation.
 */
package com.fenrorio.chaoliuapp.utils.umengshare;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.fenrorio.chaoliuapp.R;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

public class UmengSocialUtil {
    /**
     * Serves as the context for toasts, images, ShareAction and the UMShareAPI lookup.
     */
    private Activity activity;

    public UmengSocialUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stays null until logout assigns it; the share methods never use it.
     */
    private UMShareAPI mShareAPI = null;
    /**
     * Shared by all five share methods, so the toast text is the same whichever platform was used.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity,  " 分享失败", Toast.LENGTH_SHORT).show();

        }

        // Cancelling a share shows no toast.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * PlatformConfig is called statically, so these credentials apply to every later WeChat share
     * in the process, not only to this instance.
     */
    public void addWeiXinPlatform() {
        String appId = "YOUR_WX_APP_ID";
        String appSecret = "YOUR_WX_APP_SECRET";
        PlatformConfig.setWeixin(appId, appSecret);
    }

    public void addQQZonePlatform() {
        String appId = "YOUR_QQ_APP_ID";
        String appKey = "YOUR_QQ_APP_KEY";
        PlatformConfig.setQQZone(appId, appKey);
    }

    public void addWeiBoPlatform() {
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_ID", "YOUR_WEIBO_APP_KEY");
    }

    /**
     * 微信分享
     *
     * @param content   文本
     * @param imgUrl    图片
     * @param targerUrl 链接
     */
    public void shareToWeixin(String content, String imgUrl, String targerUrl) {
        UMImage image = null;
        // A null or empty imgUrl falls back to the applogo drawable, decoded to a Bitmap.
        if (imgUrl != null && !imgUrl.equals("")) {
            image = new UMImage(activity, imgUrl);//网络图片
        } else {
            image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.applogo));
        }
        // The content is used as both title and text; targerUrl becomes the share's link.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                .withTitle(content).withText(content).withTargetUrl(targerUrl).withMedia(image)
                .share();
    }

    /**
     * 微信朋友圈
     *
     * @param content   文本
     * @param imgUrl    图片
     * @param targerUrl 链接
     */
    public void shareToWeixinCircle(String content, String imgUrl, String targerUrl) {

        UMImage image = null;
        if (imgUrl != null && !imgUrl.equals("")) {
            image = new UMImage(activity, imgUrl);//网络图片
        } else {
            image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.applogo));
        }

        // Same steps as shareToWeixin, with WEIXIN_CIRCLE as the target.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                .withTitle(content).withText(content).withTargetUrl(targerUrl).withMedia(image)
                .share();
    }

    /**
     * 分享给QQ空间
     *
     * @param content   文本
     * @param imgUrl    图片
     * @param targerUrl 链接
     */
    public void shareToQQZone(String content, String imgUrl, String targerUrl) {
        UMImage image = null;
        if (imgUrl != null && !imgUrl.equals("")) {
            image = new UMImage(activity, imgUrl);//网络图片
        } else {
            image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.applogo));
        }
        // QQ Zone and QQ shares set only text, not a title.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                .withText(content).withTargetUrl(targerUrl).withMedia(image).share();

    }

    /**
     * 分享给QQ
     *
     * @param content   文本
     * @param imgUrl    图片
     * @param targerUrl 链接
     */
    public void shareToQQ(String content, String imgUrl, String targerUrl) {
        UMImage image = null;
        if (imgUrl != null && !imgUrl.equals("")) {
            image = new UMImage(activity, imgUrl);//网络图片
        } else {
            image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.applogo));
        }
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                .withText(content).withTargetUrl(targerUrl).withMedia(image).share();
    }

    /**
     * Like the other shares it sets text, image and link, but sets no title.
     */
    public void shareToSinaWeibo(String content, String imgUrl, String targerUrl) {
        UMImage image = null;
        if (imgUrl != null && !imgUrl.equals("")) {
            image = new UMImage(activity, imgUrl);//网络图片
        } else {
            // Here the fallback image is built from the drawable resource id instead of a decoded
            // Bitmap.
            image = new UMImage(activity, R.drawable.applogo);
        }
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                .withText(content).withMedia(image).withTargetUrl(targerUrl).share();
    }

    /**
     * 友盟登出
     */
    public void logout(SHARE_MEDIA platform) {
        // Fetches the UMShareAPI for this activity and keeps it in mShareAPI.
        mShareAPI = UMShareAPI.get(activity);
        // All three callbacks are empty, so the caller gets no signal whether removing the
        // authorization succeeded, failed or was cancelled.
        mShareAPI.deleteOauth(activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }
}

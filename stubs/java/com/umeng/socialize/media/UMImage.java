// Stand-in for Umeng share's UMImage: the image of a share (a URL, a bitmap or a resource id),
// which the stand-in ShareAction does not send anywhere.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resId) {
    }
}

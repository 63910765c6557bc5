/*
 * Downloads one image at full size through Glide and reports the file or a failure to the
 * callback, on whichever thread runs this Runnable.
 */
package com.quavavel.tools;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class DownLoadImageService implements Runnable {
    private String url;
    private ImageDownLoadCallBack callBack;
    private Context context;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        boolean downloaded = false;
        File file = null;
        try {
            // get() blocks until Glide finishes, so run() belongs on a worker thread; any
            // exception leaves downloaded false and ends in onDownLoadFailed.
            file = Glide.with(context).load(url).downloadOnly(
                    Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get();
            downloaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (downloaded) {
                if (file != null) {
                    callBack.onDownLoadSuccess(file);
                } else {
                    callBack.onDownLoadFailed();
                }
            } else {
                callBack.onDownLoadFailed();
            }
        }
    }
}

/*
 * Receives DownLoadImageService's result: the downloaded file, or a failure notice.
 */
package com.quavavel.tools;

import java.io.File;

public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(File file);

    void onDownLoadFailed();
}

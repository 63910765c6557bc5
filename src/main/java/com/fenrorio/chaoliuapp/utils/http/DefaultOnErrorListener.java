/*
 * Error callback for GsonHttpUtil requests that closes the optional progress dialog if it is still
 * on screen, then logs the error text.
 */
package com.fenrorio.chaoliuapp.utils.http;

import android.app.ProgressDialog;

import com.fenrorio.chaoliuapp.utils.LogUtil;

/**
 * 默认的OnErrorListener实现，关闭progressDialog
 */
public class DefaultOnErrorListener implements GsonHttpUtil.OnErrorListener {

    private ProgressDialog pDialog;

    public DefaultOnErrorListener() {
        this(null);
    }

    public DefaultOnErrorListener(ProgressDialog pDialog) {
        this.pDialog = pDialog;
    }

    @Override
    public void onError(String result) {
        // pDialog is null after the no-arg constructor, so then only logging happens.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        LogUtil.e(result);
    }
}

/*
 * Runs a runnable on the next animation frame; postOnAnimation needs API 16 at runtime.
 */
package com.fenrorio.chaoliuapp.view.mulselectpic.zoom;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}

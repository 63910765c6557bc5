/*
 * Detects gestures from fed motion events and reports them to an OnGestureListener.
 */
package com.fenrorio.chaoliuapp.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    public boolean isScaling();

    public boolean onTouchEvent(MotionEvent ev);

    public void setOnGestureListener(OnGestureListener listener);
}

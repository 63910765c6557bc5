package com.quavavel.city.wheel.widget;

/**
 * Started is reported when a wheel begins to scroll, and finished when that scrolling stops.
 */
public interface OnWheelScrollListener {

    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel
     *            the wheel view whose state has changed.
     *            开始滚动
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel
     *            the wheel view whose state has changed.
     *
     * 滚动结束
     */
    void onScrollingFinished(WheelView wheel);
}

package com.quavavel.city.wheel.widget;

/**
 * Text source for a wheel; getItem may return null, and getMaximumLength gives the longest item
 * string.
 */
public interface WheelAdapter {

    /**
     *获取项目数
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Returns the item by index
     *
     * @param index
     *            the item index
     * @return the wheel item text or null
     * 要返回的文字
     */
    public String getItem(int index);

    /**
     * 返回字符串的长度
     * @return maximum length of string in items
     */
    public int getMaximumLength();
}

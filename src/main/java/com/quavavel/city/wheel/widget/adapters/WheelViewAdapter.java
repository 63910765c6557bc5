package com.quavavel.city.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies item views to a wheel and reuses convertView where it can. getEmptyItem fills positions
 * before the first item and after the last, and may return null. Registered observers are told
 * when the data set changes.
 */
public interface WheelViewAdapter {

    /**
     * 返回指定索引处的视图，用作项目视图
     *
     * @param index
     *            the item index
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the item view
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 返回可见项目数
     * @return the items count
     */
    public int getItemsCount();

    /**
     * Returns view to prepend/append WheelView
     *
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the empty item view or null
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个DataSetObserver来监听对数据集中的数据的改变
     * @param observer the observer to register
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册通过{@link WheelViewAdapter#registerDataSetObserver}注册的数据集观察者
     * 
     * @param observer the observer to unregister
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}

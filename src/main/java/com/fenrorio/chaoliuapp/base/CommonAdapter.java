package com.fenrorio.chaoliuapp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list of items, each shown in a row of one layout; subclasses fill the row in
 * convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected List<T> mDatas;
	protected LayoutInflater mInflater;
	protected int mItemLayoutId;

	public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
		this.mContext = context;
		this.mDatas = mDatas;
		this.mInflater = LayoutInflater.from(context);
		this.mItemLayoutId = itemLayoutId;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
		convert(viewHolder, getItem(position));
		return viewHolder.getConvertView();
	}

	public abstract void convert(ViewHolder helper, T item);

	/** Shows the given list, which the adapter keeps rather than copies. */
	public void updateAdapter(List<T> datas) {
		this.mDatas = datas;
		notifyDataSetChanged();
	}

	public void clearmDatas() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	public List<T> getDatas() {
		return mDatas;
	}
}

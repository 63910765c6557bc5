// Stand-in for the grid with header rows that the served pulltorefresh 2.1.1 lacks: each header
// takes a whole row (its first cell spans the grid's width, the other cells of the row stay
// empty), and item clicks report positions in the caller's own adapter.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Unlike the library's GridViewWithHeaderAndFooter, this stub has headers only: there is no
 * addFooterView and no way to remove a header.
 */
public class GridViewWithHeaderAndFooter extends GridView {

	private final ArrayList<FrameLayout> headers = new ArrayList<FrameLayout>();
	private ListAdapter items;

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View view) {
		FrameLayout row = new HeaderRow(getContext());
		row.addView(view);
		headers.add(row);
		if (items != null) {
			setAdapter(items);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		items = adapter;
		super.setAdapter(adapter == null ? null : new HeaderAdapter());
	}

	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position >= headerCells()) {
					listener.onItemClick(parent, view, position - headerCells(), id);
				}
			}
		});
	}

	private int columns() {
		return Math.max(1, getNumColumns());
	}

	private int headerCells() {
		return headers.size() * columns();
	}

	/** A header's row: as wide as the grid, whatever width its cell is given. */
	private class HeaderRow extends FrameLayout {
		HeaderRow(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	/** An empty cell beside a header, as tall as the header. */
	private static class Filler extends View {
		private final View header;

		Filler(Context context, View header) {
			super(context);
			this.header = header;
			setVisibility(INVISIBLE);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
		}
	}

	private class HeaderAdapter extends BaseAdapter {

		HeaderAdapter() {
			items.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		@Override
		public int getCount() {
			return headerCells() + items.getCount();
		}

		@Override
		public Object getItem(int position) {
			return position < headerCells() ? null : items.getItem(position - headerCells());
		}

		@Override
		public long getItemId(int position) {
			return position < headerCells() ? -1 : items.getItemId(position - headerCells());
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return position >= headerCells() && items.isEnabled(position - headerCells());
		}

		@Override
		public int getViewTypeCount() {
			return items.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			return position < headerCells() ? AdapterView.ITEM_VIEW_TYPE_IGNORE
					: items.getItemViewType(position - headerCells());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= headerCells()) {
				return items.getView(position - headerCells(), convertView, parent);
			}
			FrameLayout row = headers.get(position / columns());
			return position % columns() == 0 ? row : new Filler(getContext(), row);
		}
	}
}

package com.fenrorio.chaoliuapp.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom bar of the main page with four tabs: news, community, shop and me. The tabs are built
 * here; the selected one shows in dark bold text, the others in grey.
 */
public class MyTabWidget extends LinearLayout {

	private static final String[] TAB_NAMES = { "资讯", "社区", "商城", "我" };

	private static final int COLOR_NORMAL = 0xFF999999;

	private static final int COLOR_SELECTED = 0xFF222222;

	private OnMyTabSelectionChanged mListener;

	public interface OnMyTabSelectionChanged {
		/**
		 * @param tabIndex the selected tab, 0 to 3
		 * @param clicked true when the user tapped the tab, false when it was set by code
		 */
		void onTabSelectionChanged(int tabIndex, boolean clicked);
	}

	public MyTabWidget(Context context) {
		super(context);
		init(context);
	}

	public MyTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < TAB_NAMES.length; i++) {
			TextView tab = new TextView(context);
			tab.setText(TAB_NAMES[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(14);
			tab.setTextColor(COLOR_NORMAL);
			tab.setPadding(0, padding, 0, padding);
			final int index = i;
			tab.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectTab(index, true);
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
	}

	public void setSelectionChangedListener(OnMyTabSelectionChanged listener) {
		mListener = listener;
	}

	/**
	 * Selects a tab from code. The listener hears of it with clicked false.
	 */
	public void setCurrentTab(int index) {
		selectTab(index, false);
	}

	/**
	 * Every selection is reported, a repeated one too.
	 */
	private void selectTab(int index, boolean clicked) {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
			tab.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
		}
		if (mListener != null) {
			mListener.onTabSelectionChanged(index, clicked);
		}
	}
}

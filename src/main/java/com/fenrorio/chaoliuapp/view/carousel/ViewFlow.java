package com.fenrorio.chaoliuapp.view.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The carousel view that a FlowIndicator is set on. Only FlowIndicator names it, for its
 * ViewSwitchListener type; no screen creates one.
 */
public class ViewFlow extends View {

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface ViewSwitchListener {
		/**
		 * Called when the flow has switched to another view.
		 * 
		 * @param view the view now shown
		 * @param position its position in the adapter
		 */
		void onSwitched(View view, int position);
	}
}

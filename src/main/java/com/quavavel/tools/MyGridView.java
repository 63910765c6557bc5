package com.quavavel.tools;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same full-height GridView as com.fenrorio.chaoliuapp.view.MyGridView, under the name the
 * layouts of this package use.
 */
public class MyGridView extends com.fenrorio.chaoliuapp.view.MyGridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

package com.fenrorio.chaoliuapp.view.selectdate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel picker that the wheel listeners report on. Only those listener interfaces name it;
 * no screen creates one.
 */
public class WheelView extends View {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

/*
 * Finishes the activity it is delivered to when the action is BROADCAST_EXIT. Since each
 * BaseActivity registers one of these receivers, a single broadcast closes every open screen;
 * contexts that are not activities are ignored.
 */
package com.fenrorio.chaoliuapp.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 退出APP的广播 直接将目的地上下文对象转化成Activity在执行finish操作
 */

public class ExitBroadcast extends BroadcastReceiver {
	public static final String BROADCAST_EXIT = "broadcast_exit";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(BROADCAST_EXIT)
				&& context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}

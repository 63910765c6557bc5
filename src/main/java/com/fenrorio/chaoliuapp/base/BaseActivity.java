/*
 * Base for screens that fixes the order of setup steps. onCreate removes the title bar, gets the
 * shared request helper, builds a per-screen request helper and registers the screen with the
 * application's activity manager. It then calls the subclass hooks: setContentView, then initView,
 * initValue and initEvent, with the exit receiver registered in between. onResume and onPause
 * forward to the push and analytics SDKs. onDestroy reverses the manager registration and the
 * receiver registration.
 */
package com.fenrorio.chaoliuapp.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.main.Assistant;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.NewNetRequestRequestUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity {
	public NetInterface netInterface;
	private BroadcastReceiver exitReceiver;// 系统退出接受广播者
	protected abstract void setContentView();

	protected abstract void initView();

	protected abstract void initValue();

	protected abstract void initEvent();
	public Activity activity;
	public ImageView rightTv;
	public NetRequestUtil netRequestUtil;
	public  Assistant application;
	
	public ImageView returnIv;
	public TextView toptitleTv;
	public NewNetRequestRequestUtil requestUtil ;
	protected void setImmerseLayout(View view) {

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 // A window feature has to be requested before any content is added, so this runs ahead of
		 // super.onCreate and the setContentView hook.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		activity = this;
		requestUtil=NewNetRequestRequestUtil.getInstance();
		netRequestUtil = new NetRequestUtil(activity);
		application=(Assistant) getApplication();
		// This is balanced by popActivity in onDestroy, so the manager holds each subclass screen
		// while it is alive.
		application.getActivityManager().pushActivity(this);
		// The no-argument abstract hook runs before initView, so findViewById calls in initView
		// can find the inflated views.
		setContentView();
		
		exitReceiver = new ExitBroadcast();
		registerReceiver(exitReceiver, new IntentFilter(
				ExitBroadcast.BROADCAST_EXIT));

		// The hooks run in a fixed order, so initValue can rely on views from initView, and
		// initEvent can rely on both.
		initView();
		initValue();
		initEvent();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	public void initTitleView(String title){
		// Call this only after the layout holding these ids is set; otherwise toptitleTv is null
		// and setText throws.
		returnIv = (ImageView) findViewById(R.id.returnIv);
		toptitleTv = (TextView) findViewById(R.id.toptitleTv);
		rightTv=(ImageView) findViewById(R.id.rightTv);
		toptitleTv.setText(title);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		application.getActivityManager().popActivity(this);
		// This matches the registerReceiver call in onCreate, so the receiver does not outlive the
		// screen.
		unregisterReceiver(exitReceiver);
	}

	// type为1时点击返回按钮关闭当前界面
	public void setLeftBtn(final int type){
		// initTitleView must run first so returnIv is set. Any type other than 1 installs a
		// listener that ignores clicks.
		returnIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(type==1){
					activity.finish();
				}
			}
		});
	}
	protected void setRightBtn(){
		
	}
}

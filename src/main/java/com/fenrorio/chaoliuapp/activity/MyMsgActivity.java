/*
 * Builds a three-page ViewPager of MymsgFragment, each given its typeID 1 to 3 in its arguments,
 * and keeps the three tab labels' colours in step with the current page. Tab taps move the pager,
 * and pager moves recolour the tabs through selectTab. On opening it starts on page 2 when
 * launched with from="receiver", otherwise on page 0.
 */
package com.fenrorio.chaoliuapp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.MyFragmentPageAdapter;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.MesoidDelEvent;
import com.fenrorio.chaoliuapp.fragment.MymsgFragment;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: three pages of MymsgFragment (typeID 1 comments, 2 likes, 3 notices) under three tabs.
 * Opening it clears the unread mark. Opened by a notification (from="receiver") it shows the
 * notices.
 */
public class MyMsgActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.tv_msg_comm)
	private TextView tv_msg_comm;
	@ViewInject(R.id.tv_msg_zan)
	private TextView tv_msg_zan;
	@ViewInject(R.id.tv_msg_sys)
	private TextView tv_msg_sys;
	@ViewInject(R.id.viewpage)
	private ViewPager viewpage;

	private TextView[] tabs;

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_mymsg_by_ldh);
	}

	@Override
	protected void initView() {
		ViewUtils.inject(activity);
		initTitleView("我的消息");
		setLeftBtn(1);
		// Array order must match page order: tabs[i] is page i, which both onClick and selectTab
		// rely on.
		tabs = new TextView[] { tv_msg_comm, tv_msg_zan, tv_msg_sys };

		List<Fragment> list = new ArrayList<Fragment>();
		for (int typeID = 1; typeID <= 3; typeID++) {
			MymsgFragment fragment = new MymsgFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("typeID", typeID);
			fragment.setArguments(bundle);
			list.add(fragment);
		}
		// A limit of 2 keeps all three pages alive, so switching tabs does not rebuild a fragment.
		viewpage.setOffscreenPageLimit(2);
		viewpage.setAdapter(new MyFragmentPageAdapter(getSupportFragmentManager(), list));
	}

	@Override
	protected void initValue() {
		// The messages are read now: the red dots on my page and on the main tab go.
		SharedUtil.putString(activity, "has_msg", "0");
		EventBus.getDefault().post(new MesoidDelEvent("", -1));

		int page = "receiver".equals(getIntent().getStringExtra("from")) ? 2 : 0;
		viewpage.setCurrentItem(page);
		// Called directly because the page-change listener is only attached later in initEvent,
		// and selecting the page already shown would not fire it anyway.
		selectTab(page);
	}

	@Override
	protected void initEvent() {
		tv_msg_comm.setOnClickListener(this);
		tv_msg_zan.setOnClickListener(this);
		tv_msg_sys.setOnClickListener(this);
		viewpage.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			// Views are compared by identity, so only these three views move the pager.
			if (tabs[i] == v) {
				viewpage.setCurrentItem(i);
			}
		}
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabs.length; i++) {
			// The selected tab gets grey3 and the others grey9; for example, position 1 darkens
			// only the middle tab.
			tabs[i].setTextColor(getResources().getColor(i == position ? R.color.grey3 : R.color.grey9));
		}
	}
}

/*
 * Hosts four tab pages in one work area and switches between them by showing the selected page and
 * hiding the rest, driven by a MyTabWidget. initValue builds the four page fragments and adds them
 * in a single transaction, and initEvent attaches the tab listener and selects the start tab
 * stored by newInstance. A dot on the tab bar follows two stored flags at start, then ChatBean and
 * MesoidDelEvent events from EventBus, registered in initView and removed in onDestroyView. A
 * result callback takes the first returned URL and opens the invitation sender with it.
 */
package com.fenrorio.chaoliuapp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.SocialSendInvitationActivity;
import com.fenrorio.chaoliuapp.bean.ChatBean;
import com.fenrorio.chaoliuapp.bean.MesoidDelEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.fragment.busi.MesoidFragment3;
import com.fenrorio.chaoliuapp.fragment.busi.NewsInfoFragment;
import com.fenrorio.chaoliuapp.fragment.busi.PersonalFragment3;
import com.fenrorio.chaoliuapp.fragment.busi.PlatformFragment2;
import com.fenrorio.chaoliuapp.main.BusiFragment;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.view.MyTabWidget;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要功能：首页 主界面入口，管理四个tab页面的切换
 * 
 */
@SuppressLint("NewApi")
public class BusiMainFragment extends BusiFragment implements
		MyTabWidget.OnMyTabSelectionChanged, View.OnClickListener, ResultInterface {

	// 首页四个按钮
	private MyTabWidget mTabs;
	private FragmentManager frgMgr;
	private List<Fragment> mCntFrgs = new ArrayList<Fragment>();
	int lastTabIndex = 0;
	private boolean isFirst = true;

	/**
	 * Static, so it is shared by every instance: the last newInstance call decides the start tab
	 * for any instance that later reaches initEvent.
	 */
	private static int nowPos = 0;

	public ArrayList<String> mSelectedImage = new ArrayList<String>();

	private TextView tv_main_dot;
	int count = 0;

	public static BusiMainFragment newInstance(int pos) {
		nowPos = pos;

		return new BusiMainFragment();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout id is assigned before delegating so the base class builds this screen's
		// layout.
		mLayoutId = R.layout.busi_main;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initView() {
		mTabs = (MyTabWidget) mVRoot.findViewById(R.id.tabs);
		tv_main_dot = (TextView) mVRoot.findViewById(R.id.tv_main_dot3);

		// Paired with the unregister in onDestroyView, so events are received only while the view
		// exists.
		EventBus.getDefault().register(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(getActivity());
	}

	public void onStart() {
		super.onStart();
	}

	public void setTabsVisibility(int visibility) {
		mTabs.setVisibility(visibility);
	}

	@Override
	protected void initValue() {
		// onTabSelectionChanged indexes mCntFrgs by tab number, so the pages must exist before any
		// tab is selected.
		newFragment();

		// The dot shows if either stored flag equals "1"; a missing flag reads as "0".
		if (SharedUtil.getString(getActivity(), "has_msg_message", "0")
				.equals("1")
				|| SharedUtil.getString(getActivity(), "has_msg", "0").equals(
						"1")) {

			tv_main_dot.setVisibility(View.VISIBLE);
		} else {
			tv_main_dot.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initEvent() {
		mTabs.setSelectionChangedListener(this);
		mTabs.setCurrentTab(nowPos);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		}
	}

	public void newFragment() {
		// Uses the activity's fragment manager, so the pages are added to the activity rather than
		// as children of this fragment.
		frgMgr = getActivity().getSupportFragmentManager();
		Fragment currFrg = null;

		FragmentTransaction ft = frgMgr.beginTransaction();

		Fragment indexFragment = new NewsInfoFragment();// 首页
		Fragment platformFragment = new PlatformFragment2();
		Fragment mesoidFragment = new MesoidFragment3();
		Fragment myFragment = new PersonalFragment3();// 我
		Bundle bundle = new Bundle();
		bundle.putBoolean("isMy", true);
		myFragment.setArguments(bundle);

		mCntFrgs.add(indexFragment);
		mCntFrgs.add(platformFragment);
		mCntFrgs.add(mesoidFragment);
		mCntFrgs.add(myFragment);

		// List order is tab order: 0 news, 1 platform, 2 mesoid, 3 personal. Only page 0 starts
		// visible and the rest are added hidden.
		for (int i = 0; i < mCntFrgs.size(); i++) {
			currFrg = mCntFrgs.get(i);
			ft.add(R.id.main_workarea, currFrg);
			if (i == 0) {
				ft.show(mCntFrgs.get(0));
			} else {
				ft.hide(mCntFrgs.get(i));
			}
		}
		ft.commit();

	}

	@Override
	public void onTabSelectionChanged(int tabIndex, boolean clicked) {

		if (isFirst) {
			isFirst = false;
		}
		// Tab 3 is the personal page; selecting it first sends a "refreshInfo" broadcast to the
		// app.
		if (tabIndex == 3) {
			// 界面发生变化的广播
			Intent broadIntent = new Intent();
			broadIntent.setAction("refreshInfo");
			getActivity().sendBroadcast(broadIntent);
		}

		// 切换tab按钮
		FragmentTransaction ft = frgMgr.beginTransaction();
		// For tabIndex 2, only mesoidFragment is shown and pages 0, 1 and 3 are hidden; an index
		// outside 0..3 hides every page.
		for (int i = 0; i < mCntFrgs.size(); i++) {
			if (i == tabIndex) {
				ft.show(mCntFrgs.get(tabIndex));
			} else {
				ft.hide(mCntFrgs.get(i));
			}
		}
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		// Any view that routes clicks here opens the invitation sender with no extras.
		startActivity(new Intent(getActivity(), SocialSendInvitationActivity.class));
	}

	@Override
	public void onResultSuccess(String string) {
		// Stays empty unless the reply succeeds with at least one URL, yet the invitation sender
		// is opened in every case.
		String newPath = "";
		Gson gson = new Gson();
		try {
			ReturnData returnData = gson.fromJson(string, ReturnData.class);
			// A missing retmsg is treated as a malformed reply, whatever the retcode.
			if (returnData != null && returnData.getRetmsg() != null) {
				if (returnData.getRetcode() == 0) {
					if (returnData.getData().getUrl() != null
							&& returnData.getData().getUrl().size() > 0) {
						newPath = returnData.getData().getUrl().get(0);
					}
				}

			} else {
				MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
		}
		Intent intent = new Intent();
		intent.putExtra("imageType", "picture");
		intent.putExtra("path", newPath);
		intent.setClass(getActivity(), SocialSendInvitationActivity.class);
		startActivity(intent);
	}

	@Override
	public void onResultFail(String string) {
	}

	@Override
	public void onResultCancelled() {

	}

	public void onEventMainThread(ChatBean event) {
		// Only type 1 events affect the dot: has_msg "1" shows it, and any other value hides it.
		if (event.getType() == 1) {
			if (event.getHas_msg().equals("1")) {
				tv_main_dot.setVisibility(View.VISIBLE);
			} else {
				tv_main_dot.setVisibility(View.GONE);
			}
		}

	}

	public void onEventMainThread(MesoidDelEvent event) {
		// Ignored while the stored login flag is false. Type -1 hides the dot, -2 shows it, and
		// other types change nothing.
		if (SharedUtil.getBoolean(getActivity(), "isLogin", false)) {
			if (event.getType() == -1) {
				tv_main_dot.setVisibility(View.GONE);
			} else if (event.getType() == -2) {
				tv_main_dot.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(getActivity());
	}

}

/*
 * Builds the community tab out of two feed pages, "find" and "focus", placed in a ViewPager under
 * a tab strip. Each page is a SociolListFragment told its feed type through its arguments.
 * initValue sets the shared "social" flag before the pages are attached, and the send button
 * passes clicks to the fragment held in main_layout.
 */
package com.fenrorio.chaoliuapp.fragment.busi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.fragment.SociolListFragment;
import com.fenrorio.chaoliuapp.main.BusiFragment;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.view.NewPagerSlidingTabStrip;

/**
 * The community tab: the "find" and "focus" feeds, each a SociolListFragment, under a tab strip.
 */
public class PlatformFragment2 extends BusiFragment {

	/**
	 * TYPES and TITLES are parallel arrays, so they must stay the same length. Index 0 gives the
	 * "find" feed and its title, index 1 gives "focus", and getCount takes TYPES.length.
	 */
	private static final String[] TYPES = { "find", "focus" };
	private static final String[] TITLES = { "发现", "关注" };

	private NewPagerSlidingTabStrip tabs;
	private ViewPager viewPager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mLayoutId = R.layout.layout_fragment_socialcontact2;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initView() {
		tabs = (NewPagerSlidingTabStrip) mVRoot.findViewById(R.id.socil_tabs);
		viewPager = (ViewPager) mVRoot.findViewById(R.id.socil_viewpager);
	}

	@Override
	protected void initValue() {
		// The feeds open their comment input and their popups only while "social" is set.
		SharedUtil.putBoolean(getActivity(), "social", true);
		// Uses the child manager because the pages live inside this fragment. FragmentPagerAdapter
		// keeps the pages it has created and calls getItem only for a position it has not made
		// yet.
		viewPager.setAdapter(new FeedPagerAdapter(getChildFragmentManager()));
		tabs.setViewPager(viewPager);
		tabs.setShouldExpand(true);
	}

	@Override
	protected void initEvent() {
		// BusiMainFragment (the tabs' host) opens the send screen
		mVRoot.findViewById(R.id.sendSoical).setOnClickListener((View.OnClickListener) getActivity()
				.getSupportFragmentManager().findFragmentById(R.id.main_layout));
	}

	private class FeedPagerAdapter extends FragmentPagerAdapter {

		public FeedPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// A position is always below getCount, so it stays within TITLES while both arrays
			// have the same length.
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TYPES.length;
		}

		@Override
		public Fragment getItem(int position) {
			SociolListFragment fragment = new SociolListFragment();
			Bundle bundle = new Bundle();
			// The feed name travels as the "type" argument. Arguments are restored along with the
			// fragment, unlike values given to a constructor.
			bundle.putString("type", TYPES[position]);
			fragment.setArguments(bundle);
			return fragment;
		}
	}
}

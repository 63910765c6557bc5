/*
 * Backs a ViewPager with a fixed list of fragments. getItem returns the fragment at the given
 * position and getCount returns the list size, and both values are logged.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrorio.chaoliuapp.utils.LogUtil;

import java.util.List;

public class MyFragmentPageAdapter extends FragmentPagerAdapter {
	private List<Fragment> mlist;
	
	/**
	 * Leaves mlist unset, and getItem and getCount both read it.
	 */
	public MyFragmentPageAdapter(FragmentManager fm) {
		super(fm);
	}

	public MyFragmentPageAdapter(FragmentManager fm,List<Fragment> list) {
		super(fm);
		mlist = list;
		LogUtil.mye("mlist.size"+mlist.size());
	}

	@Override
	public Fragment getItem(int position) {
		LogUtil.mye("position:"+position);
		return mlist.get(position);
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

}

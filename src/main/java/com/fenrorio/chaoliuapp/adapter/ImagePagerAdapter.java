/*
 * Feeds a ViewPager one fragment per entry of a URL list, each a full-size ImageView loaded by
 * Glide. The list is kept by reference, so getCount follows later changes to it. The state-saving
 * adapter lets pages far from the current one be destroyed and rebuilt.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One full-screen image page per URL, for the image viewer.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList<String> fileList;

	public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
		super(fm);
		this.fileList = fileList;
	}

	@Override
	public int getCount() {
		return fileList.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Creates a new fragment on each call; the URL travels in its arguments.
		return ImageDetailFragment.newInstance(fileList.get(position));
	}

	/**
	 * A page: the image at its URL, fitted to the screen.
	 */
	public static class ImageDetailFragment extends Fragment {

		private static final String ARG_URL = "url";

		public static ImageDetailFragment newInstance(String url) {
			ImageDetailFragment fragment = new ImageDetailFragment();
			// The URL goes in the arguments rather than a field so that it survives when the
			// fragment manager recreates the fragment.
			Bundle args = new Bundle();
			args.putString(ARG_URL, url);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Glide.with(this) ties the load to this fragment's lifecycle, so the load stops when
			// the page goes away.
			Glide.with(this).load(getArguments().getString(ARG_URL)).into(imageView);
			return imageView;
		}
	}
}

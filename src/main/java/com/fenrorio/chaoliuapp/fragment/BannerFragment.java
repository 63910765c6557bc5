/*
 * Shows one banner image, loaded through BitmapUtil.setGlide, and shows a toast with its position
 * when tapped. The caller must set the image source and position before the view is created,
 * because onCreateView reads them once.
 */
package com.fenrorio.chaoliuapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;

public class BannerFragment extends Fragment{
	private String res;
	private int curPos;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.layout_fragment_news_banner, null);
		ImageView mImg=(ImageView)view.findViewById(R.id.img_banner);
		
		BitmapUtil.setGlide(getActivity(), res, mImg);
		
		mImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The cast requires the host activity to be a MainActivity; any other host throws
				// on the first tap.
				MainActivity mActivity=(MainActivity)getActivity();
				Toast.makeText(mActivity, "curPos:"+curPos, Toast.LENGTH_SHORT).show();
			}
		});
		return view;
	}
	public void setImageRes(String res){
		this.res=res;
	}
	
	public void setPosition(int position){
		curPos=position;
	}
	
	
}

/*
 * Shows one image whose URL comes from the "img" intent extra, under a fixed title. Glide loads it
 * with memory and disk caching turned off, so every open fetches the image again.
 */
package com.fenrorio.chaoliuapp.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;

/**
 * 常见问题页面
 * 
 */

public class ChatOnLineQues extends BaseActivity
{

	@ViewInject(R.id.ques_content_img)
	private ImageView ques_content_img;

	private String img = "";

	@Override
	protected void setContentView()
	{
		getWindow().setWindowAnimations(R.style.activityAnimation);
		setContentView(R.layout.activity_chatonlineques);
	}

	@Override
	protected void initView()
	{
		ViewUtils.inject(activity);
		// Null when the extra is absent. Glide is then given a null source.
		img = this.getIntent().getStringExtra("img");
		initTitleView("常见问题");
		setLeftBtn(1);
	}

	@Override
	protected void initValue()
	{
		Glide.with(activity)
				.load(img)
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.into(ques_content_img);
	}

	@Override
	protected void initEvent()
	{
	}
}

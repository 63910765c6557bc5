/*
 * Shows the guide layout; tapping its toMain view opens MainActivity with extra "from" set to
 * "one" and closes the guide.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Intent;
import android.view.View;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.main.MainActivity;

/**
 * The guide shown on the first start: its button leads on to the main screen.
 */
public class GuideActivity extends BaseActivity {

	@Override
	protected void setContentView() {
		setContentView(R.layout.guide);
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initValue() {

	}

	@Override
	protected void initEvent() {
		findViewById(R.id.toMain).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GuideActivity.this, MainActivity.class);
				intent.putExtra("from", "one");
				startActivity(intent);
				// Finishing keeps the guide off the back stack, so back from the main screen does
				// not return here.
				finish();
			}
		});
	}
}

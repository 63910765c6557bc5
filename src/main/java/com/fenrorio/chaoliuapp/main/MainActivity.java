package com.fenrorio.chaoliuapp.main;

import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.fragment.BusiMainFragment;

/**
 * The main screen: hosts BusiMainFragment, which holds the four tabs.
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void initView() {
		// Restored fragments come back by themselves; only a new screen adds the tabs.
		if (getSupportFragmentManager().findFragmentById(R.id.main_layout) == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.main_layout, BusiMainFragment.newInstance(0)).commit();
		}
	}

	@Override
	protected void initValue() {

	}

	@Override
	protected void initEvent() {

	}
}

package com.fenrorio.chaoliuapp.main;

import com.fenrorio.chaoliuapp.base.BaseFragment;

/**
 * Base of the business fragments (the tabs and their lists): BaseFragment with no extra base
 * values to set.
 */
public abstract class BusiFragment extends BaseFragment {

	@Override
	protected void initBaseValue() {

	}
}

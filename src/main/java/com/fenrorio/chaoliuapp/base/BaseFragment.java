/*
 * Base for fragments that inflate mLayoutId and run the hooks initView, initValue, initBaseValue
 * and initEvent in that order. Navigation helpers replace the container set by setRid and push
 * each change onto the back stack, while mCurrentStep counts how deep the steps go. goRoot and
 * busiFrameClear pop every back-stack entry. When the view is destroyed, the whole view tree is
 * unhooked from its background drawables and emptied.
 */
package com.fenrorio.chaoliuapp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baidu.mobstat.StatService;

public abstract class BaseFragment extends Fragment {

	/**
	 * A subclass must set this before onCreateView, because it is inflated directly.
	 */
	public int mLayoutId; // 布局
	public View mVRoot; // 根视图
	private int mCurrentStep; // 当前步骤
	private int mRid; // 填充视图fragment的id

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mVRoot = inflater.inflate(mLayoutId, container, false);
		// A clickable root consumes touches, so they do not pass through to views beneath this
		// fragment.
		mVRoot.setClickable(true);

		initView();
		initValue();
		initBaseValue();
		initEvent();
		return mVRoot;
	}

	protected abstract void initView();

	protected abstract void initValue();
	protected abstract void initBaseValue();

	protected abstract void initEvent();
	protected void setImmerseLayout(View view) {

	}

	// 设置填充视图fragment的id
	public void setRid(int id_val) {
		// This must be set before setFirstStep or nextStep, since both replace the fragment in the
		// mRid container.
		mRid = id_val;
	}

	// 重置到第一级Fragment
	public void goRoot() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		// The count is read once, and one pop is issued per entry; for example, 3 entries give 3
		// pops, which empties the stack.
		int number = fm.getBackStackEntryCount();
		for (int i = 0; i < number; i++) {
			fm.popBackStack();
		}
	}

	// 返回上一级Fragment
	public void goBack() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		fm.popBackStack();
	}

	// fragment处理返回
	// 设置第一步
	public void setFirstStep(Fragment fragment) {
		// This resets the step counter, then replaces the container and adds the change to the
		// back stack.
		mCurrentStep = 1;
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(mRid, fragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	// 下一步
	public void nextStep(Fragment fragment) {
		// The counter goes up once per pushed step, for example from 1 to 2.
		mCurrentStep++;
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.replace(mRid, fragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	// 上一步
	public void lastStep(Fragment fragment) {
		// This pops mCurrentStep-1 entries, then pushes the given fragment as a fresh first step.
		// For example, at step 3 it makes 2 pops, then the counter is reset to 1.
		for (int i = 0; i < mCurrentStep - 1; i++) {
			getFragmentManager().popBackStack();
		}
		setFirstStep(fragment);
	}

	/**
	 * 清空业务层所有fragment栈
	 */
	public void busiFrameClear() {
		// This does the same as goRoot but uses this fragment's own manager.
		FragmentManager fm = getFragmentManager();
		int number = fm.getBackStackEntryCount();
		for (int i = 0; i < number; i++) {
			fm.popBackStack();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(getActivity());
	}

	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			// Clearing the callback stops the drawable from holding a reference to the view.
			view.getBackground().setCallback(null);
		}
		// AdapterView does not support removeAllViews, so adapter views are neither recursed into
		// nor emptied.
		if (view instanceof ViewGroup && !(view instanceof AdapterView<?>)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// mVRoot is the root built in onCreateView, so the whole tree is released here.
		unbindDrawables(mVRoot);
	}
}

/*
 * Confirmation screen shown after a submission, built through BaseActivity's setContentView,
 * initView, initValue and initEvent hooks. The title bar's back arrow is hidden, so the returnPage
 * button is the intended way out.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.main.MainActivity;

public class SubmitSuccess extends BaseActivity {

	@ViewInject(R.id.returnPage)
	private TextView returnPage;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_submitsuccess);
	}

	@Override
	protected void initView() {
		ViewUtils.inject(activity);
		initTitleView("提交成功");
		returnIv.setVisibility(View.GONE);

	}

	@Override
	protected void initValue() {
		returnPage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, MainActivity.class);
				// If MainActivity is already in the task, CLEAR_TOP closes the activities above
				// it, so back does not reopen the submission flow.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();

			}
		});

	}

	@Override
	protected void initEvent() {

	}

}

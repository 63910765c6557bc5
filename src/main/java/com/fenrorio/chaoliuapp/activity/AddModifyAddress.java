/*
 * Collects a recipient's name, phone and street address and posts them to the server's
 * address-save endpoint. initView fills the form from the intent when "type" is "2" and routes the
 * NetInterface callbacks to this activity. The save button runs save(), which checks the three
 * fields before sending. On retcode 0, onResultSuccess broadcasts the saved values on EventBus and
 * closes the screen; the name, tel and address fields carry the values from save() to that
 * callback.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ModifyAddressEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 添加/修改收货地址 for an order. Extra "type": "1" adds, "2" edits the address passed in
 * "name", "tel" and "address". A saved address goes back to OrderDone as ModifyAddressEvent type 1.
 */
public class AddModifyAddress extends BaseActivity implements ResultInterface {

	@ViewInject(R.id.add_name)
	private EditText add_name;
	@ViewInject(R.id.add_telephone)
	private EditText add_telephone;
	@ViewInject(R.id.add_detail_address)
	private EditText add_detail_address;
	@ViewInject(R.id.add_save_btn)
	private Button add_save_btn;

	private String name = "";
	private String tel = "";
	private String address = "";

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_addmodifyaddress);
	}

	@Override
	protected void initView() {
		// Injection has to come first: every @ViewInject field is null until it runs, and the
		// setText calls below use them.
		ViewUtils.inject(activity);
		Intent intent = getIntent();
		// Any other value, or no extra at all, leaves the form empty under the add title.
		if ("2".equals(intent.getStringExtra("type"))) {
			initTitleView("修改地址");
			add_name.setText(intent.getStringExtra("name"));
			add_telephone.setText(intent.getStringExtra("tel"));
			add_detail_address.setText(intent.getStringExtra("address"));
		} else {
			initTitleView("添加地址");
		}
		setLeftBtn(1);
		netInterface = new NetInterface(activity);
		netInterface.setResultInterface(this);
	}

	@Override
	protected void initValue() {
	}

	@Override
	protected void initEvent() {
		add_save_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	private void save() {
		// Each value is trimmed, so input of only spaces counts as empty. The checks run in the
		// order name, phone, address, and only the first gap is reported.
		name = add_name.getText().toString().trim();
		tel = add_telephone.getText().toString().trim();
		address = add_detail_address.getText().toString().trim();
		if (StringUtil.isEmptyOrNull(name)) {
			MyUtils.toastMsg(activity, "请填写姓名");
		} else if (StringUtil.isEmptyOrNull(tel)) {
			MyUtils.toastMsg(activity, "请填写电话");
		} else if (StringUtil.isEmptyOrNull(address)) {
			MyUtils.toastMsg(activity, "请填写收货地址");
		} else {
			HashMap<String, String> map = new HashMap<String, String>();
			// The user's id and token come from shared preferences, and are "" when not stored.
			map.put("uid", SharedUtil.getString(activity, "id", ""));
			map.put("token", SharedUtil.getString(activity, "token", ""));
			map.put("name", name);
			map.put("tel", tel);
			map.put("address", address);
			netInterface.requestParams(HttpRequest.HttpMethod.POST, "?g=Mobile&m=Address&a=save", map);
		}
	}

	@Override
	public void onResultSuccess(String result) {
		try {
			// A reply that is not valid JSON, or that parses to null, throws and lands in the
			// catch below.
			ReturnData returnData = new Gson().fromJson(result, ReturnData.class);
			if (returnData.getRetcode() == 0) {
				// The values sent are the ones save() kept, not a new read of the form, so the
				// event matches what was posted.
				EventBus.getDefault().post(new ModifyAddressEvent(name, tel, address, 1));
				finish();
			} else {
				MyUtils.toastMsg(activity, returnData.getRetmsg());
			}
		} catch (Exception e) {
			MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
		}
	}

	@Override
	public void onResultFail(String s) {
	}

	@Override
	public void onResultCancelled() {
	}
}

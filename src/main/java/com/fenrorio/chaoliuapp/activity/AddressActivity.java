/*
 * Collects a delivery address (receiver name, mobile number, province, city, county and detail
 * line) and hands it back to the calling screen as an activity result. The three region pickers
 * are chained through the shared index fields provinceId and cityId. Choosing a province fills the
 * city and county with their first entries, and choosing a city refreshes the county list. On
 * save, the input is checked in a fixed order. When launched with from "info", the values return
 * at once; otherwise they go to the server through NetInterface and return only after a success
 * reply, which also updates the cached "info" object.
 */
package com.fenrorio.chaoliuapp.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.Info;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.SpinnerUtil;

import java.util.HashMap;

/**
 * @功能:地址修改
 */
public class AddressActivity extends BaseActivity implements
		View.OnClickListener, ResultInterface {

	/**
	 * The views below are bound by ViewUtils.inject in initView, so they are null until that call
	 * has run.
	 */
	@ViewInject(R.id.receiveNameEt)
	private EditText receiveNameEt;
	@ViewInject(R.id.phoneEt)
	private EditText phoneEt;
	@ViewInject(R.id.addressDetailEt)
	private EditText addressDetailEt;
	@ViewInject(R.id.provinceEt)
	private EditText provinceEt;
	@ViewInject(R.id.cityEt)
	private EditText cityEt;
	@ViewInject(R.id.areaEt)
	private EditText areaEt;

	private int areaId;
	private String mStrReceiver;
	private String mStrPhone;
	private String mStrAddrDetail;
	/**
	 * Selected region names, where an empty string means nothing is chosen yet; loadCity and
	 * loadArea test these before opening their dialogs.
	 */
	private String mStrProvice = "";
	private String mStrCity = "";
	private String mStrArea = "";

	/**
	 * Arrays currently shown by the picker dialogs; each click handler reads the chosen name back
	 * from its array using the clicked index.
	 */
	private String[] mProvice;
	private String[] mCity;
	private String[] mArea;
	/**
	 * Indexes into the SpinnerUtil tables, shared by all three pickers and by loadString.
	 */
	private int provinceId;
	private int cityId;

	/**
	 * Non-null only while a save request is running; each result callback dismisses it and sets it
	 * back to null.
	 */
	private ProgressDialog pdDialog;
	/**
	 * Profile object read from shared storage; after a successful server save it is updated and
	 * written back under the same key.
	 */
	private Info info;
	private boolean mIsModify;
	/**
	 * Result code (16) passed to setResult on both return paths.
	 */
	private final int CHANGE_ADDRESS = 0x10;
	/**
	 * Holds the "from" extra of the launching intent; the value "info" skips the server call.
	 */
	private String fromWhere = "";

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_address);
		setImmerseLayout(findViewById(R.id.topLayout));
		Log.e("step", "AddressActivity");
	}

	@Override
	protected void initView() {
		ViewUtils.inject(activity);
		initTitleView("地址");
		setLeftBtn(1);
		rightTv.setVisibility(View.VISIBLE);

		// The launching intent is expected to carry an extras bundle with a "from" string, since
		// this value selects between returning locally and saving on the server.
		fromWhere = getIntent().getExtras().getString("from");
		info = (Info) SharedUtil.getObjectFromShare(activity, "info");

		//设置网络监听
		netInterface = new NetInterface(activity);
		// Request outcomes come back to onResultSuccess, onResultFail and onResultCancelled below.
		netInterface.setResultInterface(AddressActivity.this);
	}

	@Override
	protected void initValue() {

	}

	@Override
	protected void initEvent() {
		provinceEt.setOnClickListener(this);
		cityEt.setOnClickListener(this);
		areaEt.setOnClickListener(this);
		// The right-hand title text acts as the save button.
		rightTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.provinceEt:
			loadProvice();
			break;
		case R.id.cityEt:
			loadCity();
			break;
		case R.id.areaEt:
			loadArea();
			break;
		case R.id.rightTv:
			requestAddressMess();
			break;
		}
	}

	public void loadProvice() {
		// 用alertDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择省份");
		mProvice = getResources().getStringArray(R.array.province_item);
		// Picking a province resets the city to the first city and the county to that city's first
		// county, so the three fields always belong together; for example, which = 2 loads
		// SpinnerUtil.city[2] and the county list of province 2, city 0.
		builder.setItems(mProvice, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				provinceId = which;
				mStrProvice = mProvice[provinceId];
				provinceEt.setText(mStrProvice);

				mCity = getResources().getStringArray(
						SpinnerUtil.city[provinceId]);
				cityEt.setText(mCity[0]);
				mStrCity = mCity[0];
				cityId = 0;

				mArea = loadString(provinceId, 0);
				areaEt.setText(mArea[0]);
				mStrArea = mArea[0];

			}
		});
		builder.create().show();
	}

	public void loadCity() {
		// The city list is looked up by provinceId, so a province must be chosen first.
		if (mStrProvice.equals("")) {
			MyUtils.toastMsg(activity, "请选择省份！");
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("请选择城市");
			mCity = getResources()
					.getStringArray(SpinnerUtil.city[provinceId]);
			builder.setItems(mCity, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					cityId = which;
					mStrCity = mCity[cityId];
					cityEt.setText(mStrCity);

					// Changing the city reloads the county list and defaults to its first entry.
					mArea = loadString(provinceId, cityId);
					areaEt.setText(mArea[0]);
					mStrArea = mArea[0];

				}
			});
			builder.create().show();
		}
	}

	public void loadArea() {
		// The county list needs both indexes, so the province and city are checked in that order.
		if (mStrProvice.equals("")) {
			MyUtils.toastMsg(activity, "请选择省份！");
		} else if (mStrCity.equals("")) {
			MyUtils.toastMsg(activity, "请选择城市！");
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("请选择县区");
			mArea = loadString(provinceId, cityId);
			builder.setItems(mArea, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					areaId = which;
					mStrArea = mArea[areaId];
					areaEt.setText(mStrArea);
				}
			});
			builder.create().show();
		}
	}


	/**
	 * 请求地址
	 */
	public void requestAddressMess() {
		// Re-reads all six fields from the views, so the values sent or returned are exactly what
		// the screen shows.
		mStrReceiver = receiveNameEt.getText().toString();
		mStrPhone = phoneEt.getText().toString();
		mStrAddrDetail = addressDetailEt.getText().toString();
		mStrProvice = provinceEt.getText().toString();
		mStrCity = cityEt.getText().toString();
		mStrArea = areaEt.getText().toString();
		// Checks run in order and stop at the first failure with a toast; the phone must pass
		// MyUtils.isMobile and also be exactly 11 characters long.
		if (mStrReceiver.equals("")) {
			MyUtils.toastMsg(activity, "请输入接收人姓名！");
		} else if (mStrPhone.equals("")) {
			MyUtils.toastMsg(activity, "请输入接收人手机号码！");
		} else if (!MyUtils.isMobile(mStrPhone) || mStrPhone.length() != 11) {
			MyUtils.toastMsg(AddressActivity.this, "手机号格式不正确，请重新输入");
		} else if (mStrProvice.equals("")) {
			MyUtils.toastMsg(activity, "请选择省份！");
		} else if (mStrCity.equals("")) {
			MyUtils.toastMsg(activity, "请选择城市！");
		} else if (mStrArea.equals("")) {
			MyUtils.toastMsg(activity, "请选择县区！");
		} else if (mStrAddrDetail.equals("")) {
			MyUtils.toastMsg(activity, "请填写详细地址！");
		} else if (fromWhere.equals("info")){
				Intent intent = new Intent();
				intent.putExtra("receiveName", mStrReceiver);
				intent.putExtra("receivePhone", mStrPhone);
				intent.putExtra("address", mStrAddrDetail);
				// The region parts are joined with no separator; for example, province "X", city
				// "Y" and county "Z" become "XYZ".
				intent.putExtra("area", mStrProvice + mStrCity + mStrArea);
				setResult(CHANGE_ADDRESS, intent);
				finish();
		} else {
			// Reuses an existing dialog instead of stacking a second one; the last argument lets
			// the user cancel it.
			if (pdDialog == null) {
				pdDialog = ProgressDialog.show(activity, "正在加载", "加载数据中...",
						false, true);
			}
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("order_receiver", mStrReceiver);
			map.put("order_mobile", mStrPhone);
			map.put("order_address", mStrProvice + mStrCity + mStrArea);
			map.put("order_detailaddress", mStrAddrDetail);
			// The stored token is sent with the address, or an empty string if none is saved.
			map.put("token", SharedUtil.getString(activity, "token", ""));

			// Sent as a GET to the submitInfo action; no result is set until the reply arrives in
			// one of the callbacks.
			netInterface.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Ucenter&a=submitInfo", map);
		}


	}

	/**
	 * Returns the county names for city cityId of the province in the provinceId field. The switch
	 * covers provinces 0 through 30, and any other value returns null. cityId must be a valid
	 * index into that province's table.
	 */
	public String[] loadString(int proviceId, int cityId) {
		String[] area = null;
		switch (provinceId) {
		case 0:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfBeiJing[cityId]);
			break;
		case 1:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfTianJing[cityId]);
			break;
		case 2:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfHeBei[cityId]);
			break;
		case 3:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfShanXi1[cityId]);
			break;
		case 4:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfNeiMengGu[cityId]);
			break;
		case 5:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfLiaoNing[cityId]);
			break;
		case 6:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfJiLin[cityId]);
			break;
		case 7:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfHeiLongJiang[cityId]);
			break;
		case 8:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfShangHai[cityId]);
			break;
		case 9:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfJiangSu[cityId]);
			break;
		case 10:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfZheJiang[cityId]);
			break;
		case 11:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfAnHui[cityId]);
			break;
		case 12:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfFuJian[cityId]);
			break;
		case 13:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfJiangXi[cityId]);
			break;
		case 14:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfShanDong[cityId]);
			break;
		case 15:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfHeNan[cityId]);
			break;
		case 16:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfHuBei[cityId]);
			break;
		case 17:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfHuNan[cityId]);
			break;
		case 18:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfGuangDong[cityId]);
			break;
		case 19:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfGuangXi[cityId]);
			break;
		case 20:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfHaiNan[cityId]);
			break;
		case 21:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfChongQing[cityId]);
			break;
		case 22:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfSiChuan[cityId]);
			break;
		case 23:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfGuiZhou[cityId]);
			break;
		case 24:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfYunNan[cityId]);
			break;
		case 25:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfXiZang[cityId]);
			break;
		case 26:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfShanXi2[cityId]);
			break;
		case 27:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfGanSu[cityId]);
			break;
		case 28:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfQingHai[cityId]);
			break;
		case 29:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfNingXia[cityId]);
			break;
		case 30:
			area = getResources().getStringArray(
					SpinnerUtil.countyOfXinJiang[cityId]);
			break;
		}
		return area;

	}

	/**
	 * Runs after the server replies to the save request started in requestAddressMess.
	 */
	@Override
	public void onResultSuccess(String result) {
		LogUtil.v("修改地址",result);
		//销毁加载对话框
		if (pdDialog != null) {
			pdDialog.dismiss();
			pdDialog = null;
		}
		// Parses the reply as ReturnData; a null object, a null message or a parse exception all
		// show the same generic error toast and keep the screen open.
		Gson gson = new Gson();
		try {
			ReturnData returnData = gson.fromJson(result, ReturnData.class);
			if (returnData != null && returnData.getRetmsg() != null) {
				//服务器返回信息
				MyUtils.toastMsg(activity, returnData.getRetmsg());

				//服务器返回0表示成功
				if (returnData.getRetcode() == 0) {
					// This is reached only on retcode 0, since any other code just shows the
					// server's message. The cached info is rewritten only when the screen was not
					// opened from "info". Both cases then return the same extras as the local
					// path.
					if (!fromWhere.equals("info")){
						info.setOrder_receiver(mStrReceiver);
						info.setOrder_mobile(mStrPhone);
						info.setOrder_address(mStrProvice + mStrCity + mStrArea);
						info.setOrder_detailaddress(mStrAddrDetail);
						SharedUtil.saveObjectToShare(activity, "info", info);
					}
					Intent intent = new Intent();
					intent.putExtra("receiveName", mStrReceiver);
					intent.putExtra("receivePhone", mStrPhone);
					intent.putExtra("address", mStrAddrDetail);
					intent.putExtra("area", mStrProvice + mStrCity + mStrArea);
					setResult(CHANGE_ADDRESS, intent);
					finish();
				}
			} else {
				MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
		}


	}

	/**
	 * On failure only the dialog closes, and the form stays filled so the user can try again.
	 */
	@Override
	public void onResultFail(String msg) {
		//销毁加载对话框
		if (pdDialog != null) {
			pdDialog.dismiss();
			pdDialog = null;
		}
	}

	/**
	 * Besides closing the dialog, this cancels the pending request through the NetInterface
	 * handler.
	 */
	@Override
	public void onResultCancelled() {
		//销毁加载对话框
		if (pdDialog != null) {
			pdDialog.dismiss();
			pdDialog = null;
		}
		//取消网络请求
		netInterface.handler.cancel();
	}
}

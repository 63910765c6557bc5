/*
 * Shows the user's shopping cart and lets them buy or delete selected items and change quantities.
 * Each server call goes through netRequest with connType set to the kind of request, and
 * onResultSuccess reads that value to decide how to handle the reply. A delete or quantity update
 * that succeeds triggers a fresh cart load. handler queues work on the UI thread and is shared
 * with ShoppingCarAdapter. The adapter's maps getmap (quantities) and getmapPrice (selected items
 * with prices) feed the requests, the totals and checkout. isShowEdit switches between buy mode
 * and edit mode; in edit mode the bottom button deletes, and leaving edit mode saves quantities.
 */
package com.fenrorio.chaoliuapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.ShoppingCarAdapter;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.DialogUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView;
import com.fenrorio.chaoliuapp.view.pullrefresh.PullUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *@desc The shopping car
 *@FileName ShoppingCar.java
 * 
 */
public class ShoppingCar extends BaseActivity implements ResultInterface,
		MyAutoListView.MyListViewListener {
	/**
	 * Message codes for handler. This class never sends ADD_REDUCE itself; the handler is passed
	 * to the adapter, which can post it with an Integer change to the total in obj.
	 */
	private final static int ADD_REDUCE = 99, MODIFY = 98,
			CHANGE_LIST = 100, REQUST_LIST = 101,REQUST_DELETE_LIST=102;
	@ViewInject(R.id.line)
	private ImageView line;
	@ViewInject(R.id.pullListView)
	public MyAutoListView pullListView;
	private PullUtil pullUtil;
	private NetRequestUtil netRequest;
	private ShoppingCarAdapter adapter;
	/**
	 * Cart rows shown by the adapter. Each successful list reply replaces its contents, and the
	 * item-click and checkout code index into it.
	 */
	private ArrayList<ImageList> list = new ArrayList<ImageList>();
	private Dialog dialog;
	@ViewInject(R.id.rightTv_done)
	private TextView rightTv_done;
	@ViewInject(R.id.choiceAll)
	private ImageView choiceAll;
	@ViewInject(R.id.shoppingcar_done)
	private TextView shoppingcar_done;
	@ViewInject(R.id.shoppingcar_total)
	private TextView shoppingcar_total;
	@ViewInject(R.id.choiceall)
	private LinearLayout choiceall;
	@ViewInject(R.id.shoppingcar_bottom)
	private LinearLayout shoppingcar_bottom;

	/**
	 * True is buy mode, where the bottom button buys and the total is visible; false is edit mode,
	 * where the bottom button deletes.
	 */
	private boolean isShowEdit = true;
	/**
	 * Running sum shown in shoppingcar_total. getTotalFee resets it, ADD_REDUCE adds to it, and
	 * checkout sends it as "price".
	 */
	private int totals = 0;
	/**
	 * Items chosen for checkout; clickBuy rebuilds it on each call.
	 */
	private ArrayList<ImageList> dataList = new ArrayList<ImageList>();
	private boolean isAll = false;
	private int connType = 0, pageall = 0, page = 0;// 0列表1删除2修改数量
	
	@ViewInject(R.id.no_data_layout)
	private RelativeLayout no_data_layout;

	/**
	 * Queues an empty message with the given code, so the work it names runs later on the UI
	 * thread rather than inside the current call.
	 */
	private void sendMessage(int MsgWhat) {
		Message msg = handler.obtainMessage();
		msg.what = MsgWhat;
		msg.sendToTarget();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case ADD_REDUCE:
				// obj must be an Integer; a negative value lowers the total.
				totals += (Integer) msg.obj;
				shoppingcar_total.setText("总共：" + totals);
				break;
			case MODIFY:
				// Sends the adapter's quantity map to the server when edit mode is left.
				requestModifyListData(adapter.getmap());
				break;
			case REQUST_LIST:
				requestListData();
				break;
			case REQUST_DELETE_LIST:
				// Deletes every product in the adapter's selected-price map.
				requestDeleteListData(	adapter.getmapPrice());
				break;
			case CHANGE_LIST:
				adapter.notifyDataSetChanged();
				break;
			}
		}
	};

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_shoppingcar);
		initTitleView("购物车");
		setLeftBtn(1);
	}

	@Override
	protected void initView() {
		// Must run first: pullListView, rightTv_done and the other @ViewInject fields stay null
		// until it fills them, and the lines below use them.
		ViewUtils.inject(activity);
		rightTv_done.setVisibility(View.VISIBLE);
		rightTv_done.setText("编辑");
		pullUtil = new PullUtil(pullListView, activity);
		netRequest = new NetRequestUtil(activity);
		// Replies to all three request kinds come back to this activity's onResultSuccess,
		// onResultFail or onResultCancelled.
		netRequest.setResultInterface(this);
		adapter = new ShoppingCarAdapter(activity, list,
				R.layout.shoppingcar_item, handler);
		pullUtil.init(adapter);
		// Load-more starts disabled, so only pull-to-refresh reloads the cart.
		pullUtil.setLoadEnable(false);
		pullListView.setMyListViewListener(this);

	}

	@Override
	protected void initValue() {
		// The loading dialog is created once and reused. Every reply, failure or cancel dismisses it.
		if (dialog == null)
			dialog = DialogUtil.createLoadingDialog2(activity, "");
		dialog.show();
		// Loading is posted through handler, so requestListData runs after this method returns.
		sendMessage(REQUST_LIST);
	}

	@Override
	protected void initEvent() {
		rightTv_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Entering edit mode hides the total and turns the bottom button into delete.
				// Leaving it posts MODIFY, so quantity edits are sent before the reload that
				// follows a successful update.
				if (isShowEdit) {
					isShowEdit = false;
					rightTv_done.setText("完成");
					shoppingcar_done.setText("删除");
					shoppingcar_total.setVisibility(View.GONE);
					adapter.setShowEdit(isShowEdit);
					sendMessage(CHANGE_LIST);
				} else {
					isShowEdit = true;
					rightTv_done.setText("编辑");
					shoppingcar_done.setText("立即购买");
					shoppingcar_total.setVisibility(View.VISIBLE);
					adapter.setShowEdit(isShowEdit);
					sendMessage(MODIFY);
				}
				// In both directions select-all is cleared and getTotalFee(2) sets the total to 0,
				// so no selection carries across a mode change.
				isAll = false;
				choiceAll.setImageResource(R.drawable.choice_nomor);
				getTotalFee(2);
				adapter.setAll(isAll);
				sendMessage(CHANGE_LIST);
			}
		});
		choiceall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turning select-all on sums total_fee over the whole cart through getTotalFee(1);
				// turning it off resets the total to 0.
				if (isAll) {
					isAll = false;
					choiceAll.setImageResource(R.drawable.choice_nomor);
					getTotalFee(2);
				} else {
					isAll = true;
					choiceAll.setImageResource(R.drawable.choice_press);
					getTotalFee(1);
				}
				adapter.setAll(isAll);
				sendMessage(CHANGE_LIST);
			}
		});
		shoppingcar_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same button buys in buy mode and deletes the selection in edit mode.
				if (isShowEdit)
					clickBuy();
				else {
					sendMessage(REQUST_DELETE_LIST);
				}
			}
		});
		pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A tap opens the goods page only in buy mode; in edit mode this handler ignores
				// it.
				if (isShowEdit){
					// Row 0 of the pull list is not a cart item, so the index is shifted down by
					// one: tapping row 1 opens list.get(0).
					position = position-1;
					LogUtil.myee("position:"+position);
					Intent intent = new Intent();
					intent.setClass(ShoppingCar.this, GoodsInfo2.class);
					intent.putExtra("goods_name", list.get(position)
							.getTitle());
					intent.putExtra("from", "ShoppingCar");
					intent.putExtra("price", list.get(position)
							.getUnit_fee());
					intent.putExtra("id", list.get(position).getGoods_id());
					LogUtil.myee("Unit_fee():"+list.get(position)
							.getUnit_fee());
					// Request code 1001 makes onActivityResult reload the cart when the goods page
					// returns.
					startActivityForResult(intent, 1001);
				}
			}
		});
	}

	/**
	 * Builds the checkout from the adapter's selected-price map. Its keys, joined with commas,
	 * become product_id, and each key is matched to the first cart item with that product_id. For
	 * example, selected keys "12" and "15" give "12,15" in the map's iteration order, and dataList
	 * then holds those two items. A key with no matching item still goes into product_id but adds
	 * nothing to dataList.
	 */
	private void clickBuy() {
		dataList.clear();
		String producet_ids = "";
		for (Map.Entry<String, String> entry : adapter.getmapPrice().entrySet()) {
			if(adapter.getmapPrice().size()==1){
				producet_ids = entry.getKey();
			}else if(StringUtil.isEmptyOrNull(producet_ids)){
				producet_ids = entry.getKey();
			}else{
				producet_ids = producet_ids + ","
						+ entry.getKey();
			}
					
			for (int i = 0; i < list.size(); i++) {
				if (entry.getKey().equals(list.get(i).getProduct_id())) {
					dataList.add(list.get(i));
					break;
				}
			}

		}

		// An empty selection only shows a toast and stays on this screen.
		if (dataList.size() == 0){
			MyUtils.toastMsg(activity, "未选择付款商品");}
		else {
			Intent intent = new Intent();
			intent.setClass(this, OrderDone.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("mData", dataList);
			// The quantity is sent only for a single item. It must be a whole-number string, since
			// parseInt throws on anything else.
			if(dataList.size()==1){
				int num = Integer.parseInt(dataList.get(0).getAmount());
				bundle.putInt("num", num);
			}
			// The int total is sent as a double under "price".
			bundle.putDouble("price", totals);
			bundle.putString("product_id", producet_ids);
			intent.putExtras(bundle);
			LogUtil.myee("dataList.size:"+dataList.size());
			LogUtil.myee("totals:"+totals);
			LogUtil.myee("product_id:"+producet_ids);
			startActivity(intent);
		}
	}

	/**
	 * Choice 1 sums total_fee over every item, and choice 3 sums the selected prices in
	 * getmapPrice. Any other value leaves the total at 0. For example, total_fee values "120" and
	 * "80" give 200; a fee that is not a whole number counts 0, as the adapter's check toggle does.
	 */
	private void getTotalFee(int choice) {
		totals = 0;
		int nowPrice = 0;
		if (choice == 3) {
			for (Map.Entry<String, String> entry : adapter.getmapPrice()
					.entrySet()) {
				try {
					nowPrice = Integer.parseInt(entry.getValue());
				} catch (Exception e) {
					nowPrice = 0;
				}
				totals += nowPrice;
			}
		} else if (choice == 1) {
			for (int i = 0; i < list.size(); i++) {
				try {
					nowPrice = Integer.parseInt(list.get(i).getTotal_fee());
				} catch (Exception e) {
					nowPrice = 0;
				}
				totals += nowPrice;
			}
		}
		shoppingcar_total.setText("总共：" + totals);
	}

	/**
	 * Sets connType to 0 before sending, so the reply is read as a cart list.
	 */
	private void requestListData() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", SharedUtil.getString(activity, "id", ""));
		connType = 0;
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Trade&a=car_list",
				map);
	}

	/**
	 * Joins the map's keys with commas: keys "7" and "9" become product_id "7,9", a single key is
	 * sent alone, and an empty map sends an empty string. connType 1 marks the reply as a delete.
	 */
	private void requestDeleteListData(Map<String, String> product_ids) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", SharedUtil.getString(activity, "id", ""));
		String myproduct_id = "";
		for (String product_id : product_ids.keySet()) {
			if (product_ids.size() > 1) {
				if (StringUtil.isEmptyOrNull(myproduct_id)) {
					myproduct_id = product_id;
				} else {
					myproduct_id = myproduct_id + "," + product_id;
				}
			} else {		
				myproduct_id = product_id;			
			}
		}
		map.put("product_id", myproduct_id);
		LogUtil.myee("myproduct_ids"+myproduct_id);
		LogUtil.myee("map"+map);
		connType = 1;
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Trade&a=car_del",
				map);
	}

	/**
	 * Builds two comma lists in one pass, so the n-th num belongs to the n-th product_id:
	 * {"7":"2","9":"1"} gives product_id "7,9" and num "2,1". connType 2 marks the reply as a
	 * quantity update.
	 */
	private void requestModifyListData(Map<String, String> maps) {
		HashMap<String, String> map = new HashMap<String, String>();
		String myproduct_id = "";
		String mynum = "";
		for (Map.Entry<String, String> entry : maps.entrySet()) {
			if (maps.size() > 1) {
				if (StringUtil.isEmptyOrNull(myproduct_id)) {
					myproduct_id = entry.getKey();
					mynum= entry.getValue();
				} else {
					myproduct_id = myproduct_id + "," + entry.getKey();
					mynum = mynum + "," + entry.getValue();
				}
			} else {		
				myproduct_id = entry.getKey();
				mynum = entry.getValue();
			}
		}
		map.put("uid", SharedUtil.getString(activity, "id", ""));
		map.put("product_id", myproduct_id);
		map.put("num", mynum);
		connType = 2;
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Trade&a=car_add",
				map);
	}

	@Override
	public void onResultSuccess(String result) {
		LogUtil.myee(result);
		// Called before parsing, so the pull state ends whatever the reply contains.
		pullUtil.onLoad();
		try {
			Gson gson = new Gson();
			ReturnData returnData = gson.fromJson(result, ReturnData.class);
			// connType holds the kind of the latest request sent, and that decides how this reply
			// is read.
			if (connType == 0) {
				if (returnData.getRetcode() == 0) {
					list.clear();
					list.addAll(returnData.getData().getList());
					//订单有后就显示数据没有就显示空视图
					if(list.size()>0){
						no_data_layout.setVisibility(View.GONE);
						shoppingcar_bottom.setVisibility(View.VISIBLE);
						line.setVisibility(View.VISIBLE);
						pullListView.setVisibility(View.VISIBLE);
					}else{
						no_data_layout.setVisibility(View.VISIBLE);
						shoppingcar_bottom.setVisibility(View.GONE);
						line.setVisibility(View.GONE);
						pullListView.setVisibility(View.GONE);
					}
					// Load-more is on only while page is below pageall. Neither is assigned in
					// this class, so both stay 0 and load-more stays off.
					if (page >= pageall)
						pullUtil.setLoadEnable(false);
					else
						pullUtil.setLoadEnable(true);
					sendMessage(CHANGE_LIST);
				} else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			} else  if (connType == 1) {
				if (returnData.getRetcode() == 0) {
					// After a successful delete or quantity update the cart is reloaded, so list
					// matches the server.
					sendMessage(REQUST_LIST);
				} else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			}else  if (connType == 2) {
				if (returnData.getRetcode() == 0) {
					sendMessage(REQUST_LIST);
				}else{
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			}

		} catch (Exception e) {
		}
		// The catch above swallows any parse error, so the loading dialog is still dismissed here.
		dialog.dismiss();
	}

	@Override
	public void onResultFail(String result) {
		dialog.dismiss();
		// The failure text is shown to the user unchanged.
		MyUtils.toastMsg(activity, result);
	}

	@Override
	public void onResultCancelled() {
		dialog.dismiss();
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads the whole cart.
		sendMessage(REQUST_LIST);
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A return from the 1001 goods page reloads the cart whatever its result code.
		if (requestCode == 1001) {
			sendMessage(REQUST_LIST);
		}
	}
}

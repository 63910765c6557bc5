/*
 * Shows a paged product list whose query depends on the "type" intent extra, and lets the user run
 * a name search from the top bar. Requests are queued through a Handler as REQUST_LIST and sent by
 * requestListData to NetRequestUtil. Replies come back to onResultSuccess, which stores the
 * server's page number, toggles load-more, merges items into dataList and queues CHANGE_LIST to
 * refresh GoodsListAdapter. The search box, pull-to-refresh and load-more all change page, type or
 * goodsname before asking for data. A search with no hits switches type to "recommend" and fetches
 * recommendations under a not-found header.
 */
package com.fenrorio.chaoliuapp.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.GoodsListAdapter;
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

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity implements
		ResultInterface, MyAutoListView.MyListViewListener {

	@ViewInject(R.id.toptitleTv)
	private TextView toptitleTv;
	@ViewInject(R.id.returnIv)
	private ImageView back;

	@ViewInject(R.id.top_search_layout)
	private RelativeLayout top_search_layout;//顶部搜索布局
	@ViewInject(R.id.top_search_et)
	private EditText top_search_et;//搜索内容
	@ViewInject(R.id.top_clear_iv)
	private ImageView top_clear_iv;//清空按钮数据

	@ViewInject(R.id.pullListView)
	private MyAutoListView pullListView;
	PullUtil pullUtil;
	private GoodsListAdapter adapter;
	/**
	 * Each element is itself a list of ImageList, as returned by get_list in a reply. This list is
	 * passed to the adapter and changed in place, and CHANGE_LIST then asks the adapter to redraw.
	 */
	private ArrayList<ArrayList<ImageList>> dataList = new ArrayList<ArrayList<ImageList>>();
	private int page = 1;
	private String unset_id="";

	private NetRequestUtil netRequest;
	private static final int CHANGE_LIST = 100;
	private static final int REQUST_LIST = 101;

	private String type = "";
	private String brand_id="";
	private InputMethodManager imm;//搜索键盘管理
	private String titleName = "";
	private String goodsname = "";
	private Dialog dialog;
	private View v;//提供给热门推荐的数据
	private TextView textView;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_goodslist);
	}

	@Override
	protected void initView() {
		ViewUtils.inject(activity);

		imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// This header view is inflated once and reused; its text view carries the not-found
		// message shown when a search returns nothing.
		v= LayoutInflater.from(activity).inflate(R.layout.searchmesoid_top,null);
		textView= (TextView) v.findViewById(R.id.no_search_tv);

		// type picks both the title and the request parameters. Brand listings also read brand_id,
		// and a value not matched below leaves the title as the layout set it.
		type = getIntent().getStringExtra("type");
		goodsname = getIntent().getStringExtra("goodsname");
		try {
			titleName = getIntent().getStringExtra("name");
		} catch (Exception e) {

		}

		if(type.equals("good")){
			toptitleTv.setText(titleName);
		}else if(type.equals("hot")){
			toptitleTv.setText(titleName);
		}else if(type.equals("new")){
			toptitleTv.setText(titleName);
		}else if(type.equals("search")){
			toptitleTv.setText("搜索结果");
		}else if(type.equals("1")){
			toptitleTv.setText("衣着");
		}else if(type.equals("2")){
			toptitleTv.setText("下装");
		}else if(type.equals("3")){
			toptitleTv.setText("球鞋");
		}else if(type.equals("4")){
			toptitleTv.setText("周边");
		}else if(type.equals("limit_time")){//限时购
			toptitleTv.setText(titleName);
		}else if(type.equals("value_goods")){//大牌
			toptitleTv.setText(titleName);
		}else if(type.equals("brand")){//品牌
			toptitleTv.setText(getIntent().getStringExtra("brand_name"));
			brand_id=getIntent().getStringExtra("brand_id");
            LogUtil.myee("brand_id:"+brand_id);
		}



		pullUtil = new PullUtil(pullListView, activity);
		adapter = new GoodsListAdapter(activity, dataList,
				R.layout.home_fragment_item_v2);
		pullUtil.init(adapter);
		pullListView.setMyListViewListener(this);
		// Load-more starts disabled; onResultSuccess turns it on once the server reports further
		// pages.
		pullUtil.setLoadEnable(false);
	}



	/**
	 * Queuing through the handler runs the request or adapter refresh later, from the message
	 * queue of the thread that created the handler, rather than inside the caller.
	 */
	private void sendMessage(int flag) {
		Message message = handler.obtainMessage();
		message.what = flag;
		message.sendToTarget();
	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case CHANGE_LIST:
				adapter.notifyDataSetChanged();
				break;
			case REQUST_LIST:
				requestListData();
				break;
			}
		};
	};

	@Override
	protected void initValue() {
		// The loading dialog is created once here and dismissed by each result callback.
		if (dialog == null) {
			dialog = DialogUtil.createLoadingDialog2(activity, "");
		}
		dialog.show();
			sendMessage(REQUST_LIST);

	}

	@Override
	protected void initEvent() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		top_search_et.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter starts a fresh search: type becomes "search", goodsname takes the box
				// text, and page goes back to 1 so the reply replaces the list.
				if (keyCode == KeyEvent.KEYCODE_ENTER) { // 回车键
					imm.hideSoftInputFromWindow(top_search_et.getWindowToken(), 0);
					type="search";//搜索类型
					unset_id="";//商品的唯一ID
					goodsname = top_search_et.getText().toString();//搜索内容
					page = 1;
					requestListData();
				}
				return false;//这里特别注意下返回值，改为true的话就不能换行
			}

		});

		top_search_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length()>0){
					top_clear_iv.setVisibility(View.VISIBLE);
				}else{
					top_clear_iv.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		top_clear_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				top_search_et.setText("");

			}
		});

	}

	private void requestListData() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Searches send only goods_name, brand listings send type and brand_id, and every other
		// type sends type alone. page and a limit of 30 are added for all of them.
		if(type.equals("search")){
				params.put("goods_name", goodsname);
		}else if(type.equals("brand")){
			params.put("type", type);
			params.put("brand_id", brand_id);

		}else{
			params.put("type", type);

		}
		params.put("page", page + "");
		params.put("limit", "30");
		// imgwh is computed by MyUtils.getWidthType from half the screen width saved under
		// "screenwidth"; with nothing saved, that is 0/2 = 0.
		params.put("imgwh", MyUtils.getWidthType(activity,
				(SharedUtil.getInt(activity, "screenwidth", 0)) / 2));
		LogUtil.myee("goodList:"+params);
		// A new NetRequestUtil is built for each request, with this activity as its result
		// interface.
		netRequest = new NetRequestUtil(activity);
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=goods&a=get_type_goods_list", params);
	}


	@Override
	public void onRefresh() {
		// Refresh restarts at page 1 so the reply clears and rebuilds the list.
		page = 1;
		unset_id="";//设置商品初始ID
		sendMessage(REQUST_LIST);
	}

	@Override
	public void onLoadMore() {
		// The page number is raised before the queued request is built, so the request asks for
		// the next page. The reply then overwrites page with the page the server actually
		// returned.
		page++;
		sendMessage(REQUST_LIST);
		pullUtil.onLoad();
	}

	@Override
	public void onResultSuccess(String result) {
		pullUtil.onLoad();
		try {
			Gson gson = new Gson();
			ReturnData retData = gson.fromJson(result, ReturnData.class);
			if (retData.getRetcode() == 0) {
				// Example: page 2 with pageall 5 keeps load-more on; pageall 0 turns it off
				// whatever the page.
				page = retData.getData().getPageinfo().getPage();
				int pageTotal = retData.getData().getPageinfo().getPageall();
				if ((page > pageTotal) || pageTotal==0) {
					pullUtil.setLoadEnable(false);
				} else {
					pullUtil.setLoadEnable(true);
				}
				// An empty unset_id in the reply keeps the previous value.
				if(!StringUtil.isEmptyOrNull(retData.getData().getPageinfo().getUnset_id())){
					unset_id=retData.getData().getPageinfo().getUnset_id();
				}

				// Only page 1 clears the list; later pages append to it.
				if (page == 1) {
					dataList.clear();
				}
				dataList.addAll(retData.getData().get_list());

//				设置搜索结果界面

//				如果搜索获得的结果为零，请求推荐商品
				   if (type.equals("search") && dataList.size()==0){
					   // With no hits, the header is removed before being added so only one copy
					   // is ever attached. The search box is then refilled and shown, and type
					   // becomes "recommend". The follow-up request reuses the current page, and
					   // because type is no longer "search", the header stays above the
					   // recommendation list.
					   pullListView.removeHeaderView(v);
					   pullListView.addHeaderView(v);//显示没有找到的提示
					   top_search_et.setText(goodsname);
					   textView.setText("没有找到“"+goodsname+"”");
					   toptitleTv.setVisibility(View.GONE);
					   top_search_layout.setVisibility(View.VISIBLE);
					   type= "recommend";//推荐商品
					   requestListData();
				}else if((type.equals("search") && dataList.size()>0)){//如果是搜索成功得话，须要隐藏没有搜到得布局
					   // A search with results removes any not-found header left by an earlier
					   // empty search.
					   pullListView.removeHeaderView(v);//删除布局
				   }


				sendMessage(CHANGE_LIST);
			} else {//状态码不为0时提示错误
				// For a non-zero return code, only the server's message is shown and the list is
				// left unchanged.
				MyUtils.toastMsg(activity, retData.getRetmsg());
			}
		} catch (Exception e) {

		}
		// Dismissed after both parsed and unparsable replies, as the fail and cancel callbacks do.
		dialog.dismiss();
	}

	@Override
	public void onResultFail(String fail) {
		// The failure text passed in is shown to the user as-is.
		dialog.dismiss();
		MyUtils.toastMsg(activity, fail);
	}

	@Override
	public void onResultCancelled() {
		dialog.dismiss();
	}

}

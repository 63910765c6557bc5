/*
 * Shows a paged grid of brands under a header grid of hot brands, with a search popup that filters
 * the list by brand name. Every network request and adapter refresh goes through handler messages,
 * so requestData and notifyDataSetChanged run on the main thread in the order they were posted.
 * requestData sends the current page and the search text. onResultSuccess rebuilds both lists when
 * page is 1 and appends otherwise, then takes page and pageAll from the server's page info. Later
 * pages load when the list adapter reports a scroll to its last item, while a search, a pull-up or
 * the first load restarts from page 1.
 */
package com.fenrorio.chaoliuapp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewAddHead;
import com.handmark.pulltorefresh.library.internal.GridViewWithHeaderAndFooter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.BrandSortAdapter;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.DialogUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.ScreenUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ClassName: BrandSort <br/>
 * 品牌分类
 */
public class BrandSort extends BaseActivity implements ResultInterface,
		PullToRefreshBase.OnRefreshListener2<GridViewWithHeaderAndFooter> {

	@ViewInject(R.id.brand_return)
	private ImageView brand_return;
	@ViewInject(R.id.brand_search_centershowLayout)
	private LinearLayout brand_search_centershowLayout;
	@ViewInject(R.id.brand_gridview)
	private PullToRefreshGridViewAddHead gridview;
	/**
	 * Inner grid of the pull-to-refresh view; it carries the header view and the brand list
	 * adapter.
	 */
	private GridViewWithHeaderAndFooter gridviewadd;
	/**
	 * Header layout inflated in initView; it holds myGridView for the hot brands and is added to
	 * the grid as its header.
	 */
	private View view;
	@ViewInject(R.id.no_search_brand)
	private TextView no_search_brand;
	
	private MyGridView myGridView;
	
	/**
	 * Both start at 1, so the first load asks for page 1, and a scroll to the end before any
	 * response raises page to 2, which fails the page <= pageAll check and sends nothing.
	 */
	private int page = 1;
	private int pageAll = 1;

	/**
	 * Top margin for the search bar inside the popup; initView sets it before initPopuWindow reads
	 * it.
	 */
	int statusBarHeight = 0;

	private NetRequestUtil netRequest;
	/**
	 * Marks which request a response belongs to: requestData sets 0, and onResultSuccess parses a
	 * response only when it is 0.
	 */
	private int connType = 0;

	/**
	 * Message codes for handler: refresh the list adapter, send a list request, refresh the header
	 * adapter.
	 */
	private static final int CHANGE_LIST = 100;
	private static final int REQUST_LIST = 101;
	private static final int CHANGE_LIST_2 = 102;
	private BrandSortAdapter adapter;
	private MyHeadAdapter myHeadAdapter;
	private ArrayList<ImageList> list = new ArrayList<ImageList>();//列表的品牌 list
	private ArrayList<ImageList> listHead = new ArrayList<ImageList>();//头部热门品牌 list

	private InputMethodManager imm;
	private PopupWindow popupWindow;
	private View popView;
	private EditText search_et;
	private RelativeLayout popu_mesoid_search_layout;
	private TextView popu_mesoid_search_cancel_tv;
	
	private Dialog dialog;
	
	private BrandSortAdapter.ScrollToLastCallBack scrollToLastCallBack = new BrandSortAdapter.ScrollToLastCallBack() {
		@Override
		public void onScrollToLast(Integer pos) {
			// Example: after page 3 of 3 has loaded, reaching the end raises page to 4, which is
			// above pageAll, so no request is sent.
			page = page + 1;
			// Loads more only while the advanced page is within the server's page count.
			// onResultSuccess later overwrites page with the server's value.
			if (page <= pageAll) {
				sendMessage(REQUST_LIST);
				// From the first extra page on, pull gestures are enabled in both directions.
				gridview.setMode(PullToRefreshBase.Mode.BOTH);
			}
		}
	};
	/**
	 * The message is handled later by handler's handleMessage, not inline, so the request or
	 * refresh runs after the current callback returns.
	 */
	private void sendMessage(int what) {
		Message message = handler.obtainMessage();
		message.what = what;
		message.sendToTarget();
	}

	/**
	 * Created without a Looper while the activity is being constructed, so it handles messages on
	 * the thread that built the activity.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case CHANGE_LIST: {
				adapter.notifyDataSetChanged();
				break;
			}
			case REQUST_LIST:{
				requestData();
				break;
			}
			case CHANGE_LIST_2: {
				myHeadAdapter.notifyDataSetChanged();
				break;
			}

			default:
				break;
			}
		}
	};


	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_brandsort);
	}

	@Override
	protected void initView() {
		// Fills the @ViewInject fields; everything below uses them.
		ViewUtils.inject(activity);
		
		view = LayoutInflater.from(activity).inflate(R.layout.brandsort_headview, null);
		
		// Must run before initPopuWindow, which uses it as the search bar's top margin.
		statusBarHeight = ScreenUtil.getStatusBarHeight(activity
				.getBaseContext());

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		
		// initHeadView must run first: initHeadAdapter sets the adapter on the myGridView it looks
		// up.
		initHeadView();
		initHeadAdapter();
		initPopuWindow();
		
		adapter = new BrandSortAdapter(activity, list, R.layout.brandsort_item,scrollToLastCallBack);
		gridviewadd = gridview.getRefreshableView();
		gridviewadd.addHeaderView(view);
		
		gridviewadd.setAdapter(adapter);
		gridview.setOnRefreshListener(this);

		// Responses come back through onResultSuccess, onResultFail or onResultCancelled of this
		// activity.
		netRequest = new NetRequestUtil(activity);
		netRequest.setResultInterface(this);

		
	}
	
	private void initHeadView() {
		myGridView = (MyGridView) view.findViewById(R.id.brandsort_head_gridview);
	}

	private void initHeadAdapter() {
		myHeadAdapter = new MyHeadAdapter(activity, listHead, R.layout.brandsort_head_item);
		myGridView.setAdapter(myHeadAdapter);
	}

	@Override
	protected void initValue() {
		// Created once and reused; every result callback dismisses it.
		if (dialog == null) {
			dialog = DialogUtil.createLoadingDialog2(activity, "");
		}
		dialog.show();
		// The first load goes through the handler like every later one.
		sendMessage(REQUST_LIST);
	}

	@Override
	protected void initEvent() {
		brand_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		brand_search_centershowLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The popup is anchored to the top of the root layout and the window is dimmed
				// while it shows.
				popupWindow.showAtLocation(
						(View) findViewById(R.id.brandsort),
						Gravity.TOP, 0, 0);
				showPopuDoing();

				search_et.setFocusable(true);
				search_et.setFocusableInTouchMode(true);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 
			}

		});

		popu_mesoid_search_cancel_tv
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Clearing the text drops the filter for the next request; no request is
						// sent here.
						search_et.setText("");
						popupWindow.dismiss();
						closePopupWindow();

					}
				});
		
		search_et.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Enter closes the popup and reloads from page 1, with the typed text as the
				// brand_name filter; returning false leaves the key to the EditText as well.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					popupWindow.dismiss();
					closePopupWindow();
					page = 1;
					sendMessage(REQUST_LIST);
				}
				return false;
			}

		});
		
		// The tapped position indexes listHead directly to open that brand's goods.
		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//品牌数据
				Intent intent = new Intent();
				intent.setClass(activity, GoodsListActivity.class);
				intent.putExtra("type", "brand");
				intent.putExtra("brand_name", listHead.get(position).getBrand_name());
				intent.putExtra("brand_id", listHead.get(position).getId());
				activity.startActivity(intent);
			}
		});
		
		// The tapped position is used as an index into list for the brand's name and id.
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				intent.setClass(activity, GoodsListActivity.class);
				intent.putExtra("type", "brand");
				//品牌数据
				intent.putExtra("brand_name", list.get(position).getBrand_name());
				intent.putExtra("brand_id", list.get(position).getId());
				activity.startActivity(intent);
			}
		});
		
	}

	/**
	 * 实例化popuwindow
	 */
	private void initPopuWindow() {
		popView = LayoutInflater.from(activity).inflate(
				R.layout.mesoid_search_pop_layout, null);
		// The WRAP_CONTENT height given here is replaced by MATCH_PARENT below, so the popup
		// covers the whole window.
		popupWindow = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

		ColorDrawable color = new ColorDrawable(getResources().getColor(
				R.color.transparent));

		// Focus lets the search EditText in the popup receive key input.
		popupWindow.setFocusable(true);

		popupWindow.setOutsideTouchable(true);

		popupWindow.setBackgroundDrawable(color);
		popupWindow.setContentView(popView);
		// The back key dismisses the popup without the listeners below: the alpha is restored here too.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				closePopupWindow();
			}
		});
		search_et = (EditText) popView.findViewById(R.id.search_et);
		popu_mesoid_search_layout = (RelativeLayout) popView
				.findViewById(R.id.popu_mesoid_search_layout);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) popu_mesoid_search_layout
				.getLayoutParams();

		// Pushes the search bar down by the status bar height, since the popup starts at the top
		// of the window.
		params.setMargins(0, statusBarHeight, 0, 0);
		popu_mesoid_search_layout.setLayoutParams(params);

		popu_mesoid_search_cancel_tv = (TextView) popView
				.findViewById(R.id.popu_mesoid_search_cancel_tv);
		// A touch outside the search bar's bounds dismisses the popup and restores the window
		// alpha; returning false lets the touch be handled as usual.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getX() < popu_mesoid_search_layout.getLeft()
						|| event.getX() > popu_mesoid_search_layout.getRight()
						|| event.getY() < popu_mesoid_search_layout.getTop()
						|| event.getY() > popu_mesoid_search_layout.getBottom()) {

					// 如果点击了popupwindow的外部，popupwindow也会消失
					popupWindow.dismiss();

					closePopupWindow();
				}

				return false;
			}
		});

	}
	
	// 请求品牌列表数据
	private void requestData() {
		// Query: the page number as text, a fixed page size of 32, and the current search text as
		// brand_name, which is empty when there is no search.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("page",page + "");
		map.put("limit", "32");
		map.put("brand_name", search_et.getText().toString());
		this.connType = 0;
		netRequest.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Goods&a=get_brand_list", map);
	}

	/**
	 * Pull-down is left empty, so it reloads nothing.
	 */
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
		// Pull-up restarts from page 1 with the current search text.
		page =1;
		sendMessage(REQUST_LIST);
	}

	@Override
	public void onResultSuccess(String string) {
		LogUtil.myee(string);
		// Stops the refresh indicator before parsing, so it stops even if parsing throws.
		gridview.onRefreshComplete();
		try {
			Gson gson = new Gson();
			if (connType == 0) {

				ReturnData returnData = gson.fromJson(string, ReturnData.class);
				// Any other retcode leaves both lists and the page counters unchanged.
				if (returnData.getRetcode() == 0) {
					// The first page replaces both lists; the hot brands header is filled only
					// from a first-page response.
					if (page == 1) {
						list.clear();
						listHead.clear();
						
						listHead.addAll(returnData.getData().getHot_list());
						sendMessage(CHANGE_LIST_2);
					}
					list.addAll(returnData.getData().getList());
					sendMessage(CHANGE_LIST);
					// The no-result text replaces the grid only when a search is active; an empty
					// list without a search keeps the grid shown.
					if(list.size() == 0 && (!StringUtil.isEmptyOrNull(search_et.getText().toString()))){
						gridview.setVisibility(View.GONE);
						no_search_brand.setVisibility(View.VISIBLE);
					}else{
						gridview.setVisibility(View.VISIBLE);
						no_search_brand.setVisibility(View.GONE);
					}
					// Without page info, page keeps the requested value and pageAll keeps its old
					// one.
					if(returnData.getData().getPageinfo() != null){
						page = returnData.getData().getPageinfo().getPage();
						pageAll = returnData.getData().getPageinfo().getPageall();
						
					}
				}

				
			}
		} catch (Exception e) {
		}
		
		// Runs after the try however it ended, so the loading dialog closes even when parsing
		// fails.
		dialog.dismiss();
	}

	@Override
	public void onResultFail(String string) {
		dialog.dismiss();
		MyUtils.toastMsg(activity, string);
	}

	@Override
	public void onResultCancelled() {
		dialog.dismiss();
	}
	
	/**
	 * Dims the activity window to alpha 0.7 behind the popup; closePopupWindow sets it back to 1.
	 */
	private void showPopuDoing() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.7f;
		getWindow().setAttributes(params);
	}

	private void closePopupWindow() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 1f;
		getWindow().setAttributes(params);
	}
	
	
	/**
	 * Binds each hot brand's first image into the header grid.
	 */
	private class MyHeadAdapter extends CommonAdapter<ImageList>{

		public MyHeadAdapter(Context context, List<ImageList> mDatas,
				int itemLayoutId) {
			super(context, mDatas, itemLayoutId);
		}

		@Override
		public void convert(ViewHolder helper, ImageList item) {
			LogUtil.myee("size:"+listHead.size());
			LogUtil.myee("list-->size:"+list.size());
			
			ImageView imageView = helper.getView(R.id.brand_head_iv);
			// Each hot brand needs at least one image: get(0) throws on an empty image list.
			LogUtil.myee("headlist-->item.getBrand_img().get(0):"+item.getBrand_img().get(0));
			BitmapUtil.setGlide(mContext, item.getBrand_img().get(0), imageView);
		}
	}


}

/*
 * Shows a goods-browsing screen: a header with a search bar, a cart button, a horizontal
 * recommendation strip, a category grid and a banner carousel, above a pull-to-refresh goods list.
 * Control runs through the Handler. initValue posts REQUEST_BANNER when online, and a successful
 * banner response fills the header and posts REQUST_LIST. Each list response fills dataList and
 * posts CHANGE_LIST. The shared field connType tells onResultSuccess which response shape to
 * parse, and page plus unset_id carry paging state from one request to the next. The search popup
 * dims the activity window while it is open, and closePopupWindow restores it.
 */
package com.fenrorio.chaoliuapp.fragment.busi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.quavavel.tools.RecycleViewDivider;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.BrandSort;
import com.fenrorio.chaoliuapp.activity.GoodsListActivity;
import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.activity.ShoppingCar;
import com.fenrorio.chaoliuapp.adapter.GalleryAdapter;
import com.fenrorio.chaoliuapp.adapter.MyGoodsListAdapter;
import com.fenrorio.chaoliuapp.adapter.MyGrideMesoidAdapter;
import com.fenrorio.chaoliuapp.bean.CarouselReturnData;
import com.fenrorio.chaoliuapp.bean.ChatBean;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.main.BusiFragment;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.ScreenUtil;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.utils.Tool;
import com.fenrorio.chaoliuapp.view.MyGridView;
import com.fenrorio.chaoliuapp.view.SlideShowView;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView;
import com.fenrorio.chaoliuapp.view.pullrefresh.PullUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives network results through ResultInterface and pull gestures through MyListViewListener;
 * both feed the same paging fields.
 */
public class MesoidFragment3 extends BusiFragment implements
		ResultInterface, MyAutoListView.MyListViewListener {
	/**
	 * Message codes for the handler below. Posting them queues each request or adapter update on
	 * the handler's thread instead of running it inside the current callback.
	 */
	private static final int CHANGE_LIST = 100;
	private static final int REQUST_LIST = 101;
	private static final int REQUEST_BANNER=102;
	private static final int REQUEST_MORE_LIST=103;
	private static final int RECOMMEND_INSERTED=104;
	private NetRequestUtil netRequest;
	private View view;
	// refresh界面
	@ViewInject(R.id.pullListView)
	private MyAutoListView pullListView;
	private MyGoodsListAdapter adapter;
	/**
	 * Holds 0 before any request, 1 after a banner request and 2 after either list request;
	 * onResultSuccess reads it to choose between CarouselReturnData and ReturnData parsing.
	 */
	private int connType = 0;
	/**
	 * Row data shared with the list adapter. It is cleared or appended here and then announced
	 * through CHANGE_LIST or notifyDataSetChanged.
	 */
	private ArrayList<ArrayList<ImageList>> dataList = new ArrayList<ArrayList<ImageList>>();
	// 页码
	private int page = 1;
	// pull
	PullUtil pullUtil;
	// 设值为空
	private String unset_id = "";
	private View hitView;
	private TextView btn_refresh;
	SlideShowView slideShowView;
	// 推荐数据
	private ArrayList<ImageList> tuijianList = new ArrayList<ImageList>();
	private InputMethodManager imm;
	private EditText search_et;
	private RecyclerView recyclerview;
	private TextView popu_mesoid_search_cancel_tv;
	private TextView search_tv;
	private MyGridView myGridView;
	private ArrayList<ImageList> sortList = new ArrayList<ImageList>();
	private MyGrideMesoidAdapter grideMesoidAdapter;
	private RelativeLayout search_Layout;
	/**
	 * Banner image values passed to slideShowView; rebuilt on each banner response.
	 */
	private ArrayList<String> listLun = new ArrayList<String>();
	private ImageView mesoid_search_car;
	private PopupWindow popupWindow;
	private RelativeLayout popu_mesoid_search_layout;
	private View popView;
	/**
	 * Sent as the "type" parameter of load-more requests; nothing in this class changes it.
	 */
	private String type = "find";
	private GalleryAdapter mAdapter;
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case CHANGE_LIST:// 更新列表数据
				adapter.notifyDataSetChanged();
				break;
			case REQUST_LIST:
				 requestListData();
				break;
			case REQUEST_BANNER:// 顶部
				requestBannerData();
				break;
			case REQUEST_MORE_LIST:
				requestMoreListData();
				break;
			case RECOMMEND_INSERTED:
				// Notifies an insert at index getItemCount(), so mAdapter must already exist,
				// which happens only after a successful banner response.
				mAdapter.notifyItemInserted(mAdapter.getItemCount());
				break;
			}
		}
	};
	/**
	 * Measured in initView before initPopuWindow, because the popup uses it as its top margin.
	 */
	int statusBarHeight = 0;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mLayoutId = R.layout.fragment_clothesmsg;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initView() {
		// Injection must come first: pullListView is filled by the @ViewInject annotation and is
		// null before this call.
		ViewUtils.inject(this, mVRoot);
		statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity()
				.getBaseContext());
		initPopuWindow();
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		pullListView.setVisibility(View.VISIBLE);
		pullUtil = new PullUtil(pullListView, getActivity());
		adapter = new MyGoodsListAdapter(getActivity(), dataList,
				R.layout.home_fragment_item_v2);
		// Load-more stays off until a list response reports that more pages exist.
		pullUtil.init(adapter);
		pullListView.setMyListViewListener(this);
		pullUtil.setLoadEnable(false);
		// 顶部view
		view = LayoutInflater.from(getActivity()).inflate(
				R.layout.head_news_banner2, null);
		search_Layout = (RelativeLayout) view.findViewById(R.id.search_Layout);
		search_tv = (TextView) view.findViewById(R.id.search_tv);
		// setCompoundDrawables draws with the bounds already set on the drawable, so the icon is
		// sized to the x25 dimension first.
		int size = getActivity().getResources().getDimensionPixelSize(R.dimen.x25);
		Drawable drawablesearch = getActivity().getResources().getDrawable(R.drawable.search_vthree);
		drawablesearch.setBounds(0, 0, size, size);
		search_tv.setCompoundDrawables(drawablesearch, null, null, null);
		mesoid_search_car = (ImageView) view
				.findViewById(R.id.mesoid_search_car);
		recyclerview = (RecyclerView) view
				.findViewById(R.id.id_recyclerview_horizontal);
		recyclerview.setHasFixedSize(true);
		myGridView = (MyGridView) view.findViewById(R.id.myGridView);
		slideShowView = (SlideShowView) view.findViewById(R.id.slideShowView);
		// Width stored in shared preferences, defaulting to 0. For example, 1080 gives a banner
		// height of (int)(1080 * 0.5116) = 552; with no stored value the banner is sized 0 by 0.
		int screenwidth = SharedUtil.getInt(getActivity(),
				"screenwidth", 0);
		int height = (int) (screenwidth * 0.5116);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) slideShowView
				.getLayoutParams();
		params.width = screenwidth;
		params.height = height;
		slideShowView.setLayoutParams(params);
		// The header scrolls as the list's first row; onResultSuccess removes and re-adds it while
		// it reconfigures the slideshow.
		pullListView.addHeaderView(view);
		slideShowView.setW(screenwidth);
		slideShowView.setH(height);
		initRecyclerview();
		// Registration here is undone in onDestroyView; onEventMainThread receives the events.
		EventBus.getDefault().register(this);
	}

	private void initPopuWindow() {
		popView = LayoutInflater.from(getActivity()).inflate(
				R.layout.mesoid_search_pop_layout, null);
		popupWindow = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		// The constructor's WRAP_CONTENT height is replaced here, so the popup covers the full
		// screen.
		popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		ColorDrawable color = new ColorDrawable(getResources().getColor(
				R.color.transparent));
		// Focusable lets the EditText receive typed input. Together with a background drawable and
		// outside-touchable, it also lets touches outside the popup and the back key dismiss it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(color);
		popupWindow.setContentView(popView);
		// A dismissal by the back key too restores the window that showPopuDoing dimmed.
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
		// The popup starts at the very top of the screen, so a top margin equal to the status bar
		// height keeps the search bar below the status bar.
		params.setMargins(0, statusBarHeight, 0, 0);
		popu_mesoid_search_layout.setLayoutParams(params);
		popu_mesoid_search_cancel_tv = (TextView) popView
				.findViewById(R.id.popu_mesoid_search_cancel_tv);

		// 点击PopupWindow以外的地方可以关闭PopupWindow
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Compares touch coordinates with the bounds of the search layout; any touch
				// outside them dismisses the popup. closePopupWindow runs here and again from the
				// dismiss listener, and setting alpha to 1 twice has no further effect.
				if (event.getX() < popu_mesoid_search_layout.getLeft()
						|| event.getX() > popu_mesoid_search_layout.getRight()
						|| event.getY() < popu_mesoid_search_layout.getTop()
						|| event.getY() > popu_mesoid_search_layout
								.getBottom()) {
					popupWindow.dismiss();
					closePopupWindow();
				}
				// Returning false lets touches inside the search bar still reach its views.
				return false;
			}

		});
	}

	//recycleviewh横向布局
	private void initRecyclerview() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				getActivity());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerview.setLayoutManager(linearLayoutManager);
		// Adds an x12-wide white divider between the horizontal items.
		recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(),LinearLayoutManager.HORIZONTAL,
				getResources().getDimensionPixelSize(R.dimen.x12), getResources().getColor(R.color.white)));
	}

	// send message
	private void sendMessage(int what) {
		// obtainMessage takes a pooled Message already targeted at this handler; sendToTarget
		// queues it for a later turn of the message loop.
		Message message = handler.obtainMessage();
		message.what = what;
		message.sendToTarget();
	}

	@Override
	protected void initValue() {
		// Without a connected network the no-network view is shown. A ViewStub can be inflated only once, so
		// hitView is reused once it exists.
		if (!Tool.isWifi(getActivity())) {
			MyUtils.toastMsg(getActivity(), "网络不可用！");
			if (hitView == null) {
				ViewStub viewStub = (ViewStub) mVRoot
						.findViewById(R.id.viewstub_no_internet);
				hitView = viewStub.inflate();
			}
			hitView.setVisibility(View.VISIBLE);
			pullListView.setVisibility(View.GONE);
			// 设置刷新
			btn_refresh = (TextView) hitView.findViewById(R.id.btn_refresh);
			// The retry button checks the network again. When it is back, the button hides the
			// no-network view and starts the same banner-then-list chain as the online path.
			btn_refresh.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 点击刷新时判断网络
					if (!Tool.isWifi(getActivity())) {
						MyUtils.toastMsg(getActivity(), "网络不可用！");
						if (hitView == null) {
							ViewStub viewStub = (ViewStub) mVRoot
									.findViewById(R.id.viewstub_no_internet);
							hitView = viewStub.inflate();
						}
						hitView.setVisibility(View.VISIBLE);
						pullListView.setVisibility(View.GONE);
					} else {
						if (hitView != null) {
							hitView.setVisibility(View.GONE);
						}
						pullListView.setVisibility(View.VISIBLE);
						connType = 1;
						sendMessage(REQUEST_BANNER);
					}
				}
			});
		} else {
			if (hitView != null) {
				hitView.setVisibility(View.GONE);
			}
			pullListView.setVisibility(View.VISIBLE);
			// Online path: the banner request comes first, and its success triggers the first list
			// request.
			sendMessage(REQUEST_BANNER);
		}
	}

	private void requestBannerData() {
		// Set before the request is sent so the response is parsed as banner data.
		connType = 1;
		HashMap<String, String> map = new HashMap<String, String>();
		// Image width class for the banner comes from the full stored screen width; the list
		// requests below use half of it.
		map.put("imgwh",MyUtils.getWidthType(getActivity(),
				SharedUtil.getInt(getActivity(), "screenwidth", 0)));
		netRequest = new NetRequestUtil(getActivity());
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=goods&a=get_goodsbannner", map);
	}

	
	// 请求服务器数据
	private void requestListData() {
		// First-page style request: endpoint get_new_goods_list with 20 items per page.
		connType = 2;
		HashMap<String, String> map = new HashMap<String, String>();
		// 页码
		map.put("page", page + "");
		// 取得数据条数
		map.put("limit", "20");
		// 商品图片尺寸(宽)
		map.put("imgwh",
				MyUtils.getWidthType(getActivity(),
						SharedUtil.getInt(getActivity(), "screenwidth",
								0) / 2));

		netRequest = new NetRequestUtil(getActivity());
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=goods&a=get_new_goods_list", map);
	}
	/**
	 * Load-more request: a different endpoint, 30 items per page, and it also sends type and
	 * unset_id from earlier responses.
	 */
	private void requestMoreListData() {
		connType = 2;
		HashMap<String, String> map = new HashMap<String, String>();
		//type
		map.put("type", type);
		map.put("unset_id", unset_id);
		map.put("page", page+"");
		// 取得数据条数
		map.put("limit", "30");
		// 商品图片尺寸(宽)
		map.put("imgwh",
				MyUtils.getWidthType(getActivity(),
						SharedUtil.getInt(getActivity(), "screenwidth",
								0) / 2));
		netRequest = new NetRequestUtil(getActivity());
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=goods&a=get_type_goods_list", map);
	}
	@Override
	protected void initEvent() {
		mesoid_search_car.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Goes to the cart when the stored login flag is true; otherwise opens the login
				// screen.
				if (SharedUtil.getBoolean(getActivity(),
						"isLogin", false)) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), ShoppingCar.class);
					getActivity().startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		popu_mesoid_search_cancel_tv
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						search_et.setText("");
						popupWindow.dismiss();
						closePopupWindow();
					}
				});
		search_et.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter dismisses the popup, restores the window alpha and opens the search
				// results. Returning false leaves the key to the EditText as well.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					popupWindow.dismiss();
					closePopupWindow();
					searchSet();
				}
				return false;
			}
		});
		search_Layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every dismissal of the popup, the back key's too, calls closePopupWindow, so the
				// dimmed window alpha is always restored.
				popupWindow.showAtLocation(mVRoot, Gravity.TOP, 0, 0);
				showPopuDoing();
				search_et.setFocusable(true);
				search_et.setFocusableInTouchMode(true);
				// Forces the soft keyboard up for the search field.
				imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
			}
		});
		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				LogUtil.myee("position:" + position);
				// Category type taken from sortList at the clicked position. "brand" opens
				// BrandSort without extras; every other type opens GoodsListActivity with that
				// type and the category name.
				String myType = sortList.get(position).getType();
				if (!myType.equals("brand")) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), GoodsListActivity.class);
					intent.putExtra("type", myType);
					intent.putExtra("name", sortList.get(position).getName());
					getActivity().startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(getActivity(), BrandSort.class);
					getActivity().startActivity(intent);
				}
			}
		});
	}

	// 搜索
	private void searchSet() {
		// Text is passed unchanged, including an empty string, as goodsname with type "search".
		String searchString = search_et.getText().toString();
		Intent intent = new Intent();
		intent.setClass(getActivity(), GoodsListActivity.class);
		intent.putExtra("type", "search");
		intent.putExtra("goodsname", searchString);
		getActivity().startActivity(intent);
	}

	/**
	 * EventBus calls this on the main thread because of the method name. Type 5 empties the list
	 * at once, resets paging and asks for page 1 again; other types are ignored.
	 */
	public void onEventMainThread(ChatBean event) {
		if(event.getType()==5){
			 dataList.clear();
			 adapter.notifyDataSetChanged();
			 unset_id="";
			page = 1;
			sendMessage(REQUST_LIST);
		}
	}
	@Override
	public void onRefresh() {
		// Unlike the EventBus reset, dataList is not cleared here; the old rows are replaced when
		// the page-1 response arrives.
		page = 1;
		unset_id="";
		sendMessage(REQUST_LIST);
	}

	@Override
	public void onLoadMore() {
		// The page is incremented before the request is built, so load-more asks for the next
		// page. pullUtil.onLoad also runs again when the response arrives.
		page++;
		sendMessage(REQUEST_MORE_LIST);
		pullUtil.onLoad();
	}

	// 成功
	@Override
	public void onResultSuccess(String string) {
		// Called first for every success, whichever request it answers.
		pullUtil.onLoad();
		if (connType == 1) { // 请求banner数据
			try {
				Gson gson = new Gson();
				CarouselReturnData  returnData = gson.fromJson(string, CarouselReturnData.class);
				// Requires a non-null retmsg even when retcode is 0; otherwise a generic error is
				// shown and no list request follows.
				if (returnData != null && returnData.getRetmsg() != null) {
					if (returnData.getRetcode() == 0) {
						tuijianList.clear();
						tuijianList.addAll(returnData.getData().get_list());
						tuijianList.add(null);
						// A new adapter is built on each banner response rather than notifying the
						// old one.
						mAdapter = new GalleryAdapter(getActivity(),
			     				tuijianList,R.layout.recyclerview_item);
			    		recyclerview.setAdapter(mAdapter);
						sortList.clear();
						sortList.addAll(returnData.getData().getList_list());
						grideMesoidAdapter = new MyGrideMesoidAdapter(
								getActivity(), sortList,
								R.layout.mesoid_mygride_item);
						myGridView.setAdapter(grideMesoidAdapter);
						ArrayList<String> listLunurl = new ArrayList<String>();
						ArrayList<String> type = new ArrayList<String>();
						ArrayList<String> idList = new ArrayList<String>();
						ArrayList<String> nameList = new ArrayList<String>();
						ArrayList<String> priceList = new ArrayList<String>();
						ArrayList<String> stockList = new ArrayList<String>();
						ArrayList<String> saleTypeList = new ArrayList<String>();
						ArrayList<String> saleTimeList = new ArrayList<String>();
						listLun.clear();
						// Builds parallel lists index by index, so index i in every list describes
						// the same banner item; three banner entries give three elements in each
						// list.
						for (int i = 0; i < returnData.getData().getList().size(); i++) {
							listLun.add(returnData.getData().getList().get(i)
									.getImg());
							listLunurl.add(returnData.getData().getList().get(i)
									.getGoods_id());
							type.add(returnData.getData().getList().get(i)
									.getType());
							idList.add(returnData.getData().getList().get(i)
									.getId());
							nameList.add(returnData.getData().getList().get(i)
									.getGoods_name());
							priceList.add(returnData.getData().getList().get(i)
									.getPrice());
							stockList.add(returnData.getData().getList().get(i)
									.getStock());
							saleTypeList.add(returnData.getData().getList()
									.get(i).getSale_type());
							saleTimeList.add(returnData.getData().getList()
									.get(i).getSale_time());
						}
						// The header is detached while the slideshow is reconfigured and attached
						// again afterwards.
						pullListView.removeHeaderView(view);
						slideShowView.setCache(true);
						slideShowView.initData(listLun);
						slideShowView.setImageList(listLun);
						slideShowView.setIdList(idList);
						slideShowView.setName(nameList);
						slideShowView.setPrice(priceList);
						slideShowView.setSaleTimeList(saleTimeList);
						slideShowView.setSaleTyleList(saleTypeList);
						slideShowView.setStockList(stockList);
						slideShowView.setImgUrl(listLunurl);
						slideShowView.setType(type);
						slideShowView.setisGoods(true);
						pullListView.addHeaderView(view);
						// The list is requested only after a successful banner response; an error
						// code or an exception ends the chain.
						sendMessage(REQUST_LIST);
					} else {
						MyUtils.toastMsg(getActivity(), returnData.getRetmsg());
					}
				} else {
					MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
				}
			} catch (Exception e) {
				e.printStackTrace();
				MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
			}
		} else if (connType == 2) { // 更新数据
			try {

				Gson gson = new Gson();
				ReturnData returnData = gson
						.fromJson(string, ReturnData.class);
				if (returnData.getRetcode() == 0) {
					// Paging follows the server: with page 2 of 5, load-more is enabled; with page
					// 5 of 5, or when pageall is 0, it is disabled.
					page = returnData.getData().getPageinfo().getPage();
					if (page >= returnData.getData().getPageinfo().getPageall()
							|| returnData.getData().getPageinfo().getPageall() == 0) {
						pullUtil.setLoadEnable(false);
					} else {
						pullUtil.setLoadEnable(true);
					}
					// An empty or null unset_id in the response keeps the previous value.
					if (!StringUtil.isEmptyOrNull(returnData.getData()
							.getPageinfo().getUnset_id())) {
						unset_id = returnData.getData().getPageinfo()
								.getUnset_id();
					}
					// 如果是首次请求,则清空数据列表
					if (page == 1) {
						dataList.clear();
					}
					dataList.addAll(returnData.getData().get_list());
					// Queued instead of called directly, so the adapter is notified after this
					// callback returns.
					sendMessage(CHANGE_LIST);

				} else {
					MyUtils.toastMsg(getActivity(), returnData.getRetmsg());
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
			}
		}
	}

	// 失败
	@Override
	public void onResultFail(String string) {

	}

	// cancelled
	@Override
	public void onResultCancelled() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Matches the registration in initView, so events stop reaching this fragment once its
		// view is destroyed.
		EventBus.getDefault().unregister(this);
	}

	/** 显示PopupWindow时，让背景半透明 */
	private void showPopuDoing() {
		WindowManager.LayoutParams params 	= getActivity().getWindow().getAttributes();
		// 0.7 dims the whole activity window behind the popup until closePopupWindow sets it back.
		params.alpha 			= 0.7f;
		getActivity().getWindow().setAttributes(params);
	}

	/** 让背景恢复不透明 */
	private void closePopupWindow() {
		WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
		// Called on every dismissal path, including the back key through the dismiss listener.
		params.alpha = 1f;
		getActivity().getWindow().setAttributes(params);
	}

}

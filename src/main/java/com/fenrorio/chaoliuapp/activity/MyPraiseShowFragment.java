/*
 * Shows a paged list of users loaded from one of three server endpoints, chosen by the "from"
 * intent extra: people who praised a post (the default), the users a person follows
 * ("person_focus"), or that person's fans ("person_fens"). initView reads the extras and fixes the
 * mode in FromTyle, and initValue sends the first request. onRefresh, onLoadMore and ChatBean
 * events from EventBus send further requests. Each request method sets connType before sending,
 * and onResultSuccess branches on it to choose the paging rule and the empty-state image. Praise
 * pages count from 0, while focus and fans pages count from 1.
 */
package com.fenrorio.chaoliuapp.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.MyPraiseShowAdapter;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ChatBean;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView;
import com.fenrorio.chaoliuapp.view.pullrefresh.PullUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class MyPraiseShowFragment extends BaseActivity implements
		ResultInterface, MyAutoListView.MyListViewListener {

	@ViewInject(R.id.pullListView)
	private MyAutoListView pullListView;
	private MyPraiseShowAdapter praiseAdapter;
	/**
	 * The same list object is handed to the adapter, so responses change it in place and then call
	 * notifyDataSetChanged.
	 */
	private ArrayList<ImageList> list = new ArrayList<ImageList>();// 点赞人
	/**
	 * True when the viewed id equals the logged-in id in SharedUtil; it only selects the "my" or
	 * "Ta" title.
	 */
	private boolean isMy = false;
	private String detailId;

	/** 网络请求 */
	private int connType = 0;// 0 点赞列表    1 关注列表    2 粉丝列表
	/**
	 * Index of the last requested page: 0-based in praise mode and 1-based in focus and fans
	 * modes.
	 */
	private int page = 0;
	/**
	 * Taken from the latest response's pageinfo and compared with page to decide whether more
	 * pages can be loaded.
	 */
	private int pageall = 0;// 总页数
	private String from = "";

	/**
	 * "0" is praise, "1" is focus and "2" is fans, the same numbering as connType; it picks the
	 * request method and is also passed to the adapter.
	 */
	private String FromTyle = "0";

	private NetRequestUtil netRequest;

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_praise);
	}

	private PullUtil pullUtil;

	@ViewInject(R.id.no_data_img)
	private ImageView no_data_img;

	@Override
	protected void initView() {
		// Fills the @ViewInject fields; pullListView and no_data_img are used right below, so this
		// has to run first.
		ViewUtils.inject(this.activity);

		View view = LayoutInflater.from(this.activity).inflate(
				R.layout.msg_top_view, null);
		pullListView.addHeaderView(view);
		pullUtil = new PullUtil(pullListView, activity);

		// getStringExtra returns null when "id" is absent, and the equals call below then throws,
		// so callers must always pass it; the same holds for "from".
		detailId = getIntent().getStringExtra("id");

		if (detailId.equals(SharedUtil.getString(activity, "id", "")))
			isMy = true;
		else
			isMy = false;

		from = getIntent().getStringExtra("from");
		if (from.equals("person_focus")) {
			page = 1;
			FromTyle = "1";
			if (isMy) {
				initTitleView("我的关注");
			} else {
				initTitleView("Ta的关注");
			}
		} else if (from.equals("person_fens")) {
			page = 1;
			FromTyle = "2";
			if (isMy) {
				initTitleView("我的粉丝");
			} else {
				initTitleView("Ta的粉丝");
			}
		} else {
			// Any other "from" value falls back to the praise list, which starts at page 0.
			page = 0;
			FromTyle = "0";
			initTitleView(this.getResources().getString(R.string.praise_person));
		}

		setLeftBtn(1);

		LogUtil.mye("帖子id" + detailId);

		praiseAdapter = new MyPraiseShowAdapter(activity, list,
				R.layout.layout_praiseitem_byldh, FromTyle);
		pullUtil.init(praiseAdapter);

		pullListView.setMyListViewListener(this);
		// Load-more stays off until a response reports that further pages exist.
		pullUtil.setLoadEnable(false);
		// Registers onEventMainThread for ChatBean events; onDestroy unregisters it.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initValue() {
		if (FromTyle.equals("1")) {
			getFocusData(page);
		} else if (FromTyle.equals("2")) {
			getFensData(page);
		} else {
			requestHttp(page);
		}
	}

	@Override
	protected void initEvent() {

	}

	/** 获取点赞列表（网络请求） */
	private void requestHttp(int mypage) {
		// connType is a single shared field, so when requests overlap, the one sent last decides
		// how every response is parsed.
		connType = 0;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", detailId);
		map.put("page", mypage + "");
		// An id that is not stored is sent as "-1" here, but as "" in the focus and fans requests.
		map.put("uid", SharedUtil.getString(activity, "id", "-1"));
		LogUtil.mye("点赞列表参数" + map);
		netRequest = new NetRequestUtil(this);
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Common&a=get_praise_info", map);
	}

	private void getFocusData(int mypage) {
		// g=Mobile&m=focus&a=index
		connType = 1;
		HashMap<String, String> map = new HashMap<String, String>();
		// In focus and fans requests the viewed user goes in "uid" and the viewer in "mid"; in the
		// praise request detailId goes in "id" instead.
		map.put("uid", detailId);
		map.put("page", mypage + "");
		map.put("mid", SharedUtil.getString(activity, "id", ""));
		netRequest = new NetRequestUtil(this);
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=focus&a=index", map);
	}

	private void getFensData(int mypage) {
		// g=Mobile&m=focus&a=fans
		connType = 2;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", detailId);
		map.put("page", mypage + "");
		map.put("mid", SharedUtil.getString(activity, "id", ""));
		netRequest = new NetRequestUtil(this);
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=focus&a=fans", map);
	}

	@Override
	public void onResultSuccess(String string) {
		LogUtil.mye(string);
		// Runs before parsing, so it is still called when parsing throws.
		pullUtil.onLoad();
		Gson gson = new Gson();
		if (connType == 0) {
			try {
				ReturnData returnData = gson.fromJson(string, ReturnData.class);
				if (returnData.getData() != null
						&& returnData.getData().getList() != null) {
					// A missing pageinfo throws here, and the catch below turns that into a toast.
					pageall = returnData.getData().getPageinfo().getPageall();
					// Requesting the first page replaces the list; any later page is appended.
					if (page == 0) {
						list.clear();
					}
					// Pages count from 0, so with pageall 3 the pages are 0, 1 and 2, and at page
					// 2 the check 2 >= 2 turns load-more off.
					if (page >= pageall - 1 || pageall == 0) {
						pullUtil.setLoadEnable(false);
					} else {
						pullUtil.setLoadEnable(true);
					}
					list.addAll(returnData.getData().getList());
					praiseAdapter.notifyDataSetChanged();

					if (list.size() > 0) {
						pullListView.setVisibility(View.VISIBLE);
						no_data_img.setVisibility(View.GONE);
					} else {
						pullListView.setVisibility(View.GONE);
						no_data_img.setVisibility(View.VISIBLE);
						no_data_img.setImageResource(R.drawable.no_praise_person);
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.toastMsg(this, "返回数据异常，请稍后再试");
			}

		} else if (connType == 1) {
			try {
				ReturnData returnData = gson.fromJson(string, ReturnData.class);
				if (returnData.getData() != null
						&& returnData.getData().getList() != null) {
					pageall = returnData.getData().getPageinfo().getPageall();
					// Pages count from 1 in this branch.
					if (page == 1) {
						list.clear();
					}
					// With pageall 3, page 3 gives 3 >= 3 and turns load-more off, while page 2
					// leaves it on.
					if (page >= pageall || pageall == 0) {
						pullUtil.setLoadEnable(false);
					} else {
						pullUtil.setLoadEnable(true);
					}
					list.addAll(returnData.getData().getList());
					praiseAdapter.notifyDataSetChanged();

					if (list.size() > 0) {
						pullListView.setVisibility(View.VISIBLE);
						no_data_img.setVisibility(View.GONE);
					} else {
						pullListView.setVisibility(View.GONE);
						no_data_img.setVisibility(View.VISIBLE);
						no_data_img.setImageResource(R.drawable.no_focus_fens);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.toastMsg(this, "返回数据异常，请稍后再试");
			}

		} else if(connType == 2) {
			try {
				ReturnData returnData = gson.fromJson(string, ReturnData.class);
				if (returnData.getData() != null
						&& returnData.getData().getList() != null) {
					pageall = returnData.getData().getPageinfo().getPageall();
					// Parses fans the same way as focus: the same 1-based paging and the same
					// empty image.
					if (page == 1) {
						list.clear();
					}
					if (page >= pageall || pageall == 0) {
						pullUtil.setLoadEnable(false);
					} else {
						pullUtil.setLoadEnable(true);
					}
					list.addAll(returnData.getData().getList());
					praiseAdapter.notifyDataSetChanged();

					if (list.size() > 0) {
						pullListView.setVisibility(View.VISIBLE);
						no_data_img.setVisibility(View.GONE);
					} else {
						pullListView.setVisibility(View.GONE);
						no_data_img.setVisibility(View.VISIBLE);
						no_data_img.setImageResource(R.drawable.no_focus_fens);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.toastMsg(this, "返回数据异常，请稍后再试");
			}

		}
	}

	@Override
	public void onResultFail(String string) {

	}

	@Override
	public void onResultCancelled() {

	}

	@Override
	public void onRefresh() {
		// A refresh restarts at the first page of the current mode.
		if (FromTyle.equals("1")) {
			page = 1;
			getFocusData(page);
		} else if (FromTyle.equals("2")) {
			page = 1;
			getFensData(page);
		} else {
			page = 0;
			requestHttp(page);
		}
	}

	@Override
	public void onLoadMore() {
		// page is raised before the request, so the response handler compares the page that was
		// just asked for.
		page++;
		if (FromTyle.equals("1")) {
			getFocusData(page);
		} else if (FromTyle.equals("2")) {
			getFensData(page);
		} else {
			requestHttp(page);
		}
		// Called right after sending the request, and called again when the response arrives.
		pullUtil.onLoad();
	}

	/**
	 * Type 2 reloads the praise list; types 3 and 4 both reload the focus list, each only while
	 * this screen shows that list. Each reset uses that list's first page.
	 */
	public void onEventMainThread(ChatBean event) {
		if (event.getType() == 2 && FromTyle.equals("0")) {
			// 点赞列表
			page = 0;
			requestHttp(page);
		} else if (event.getType() == 3 && FromTyle.equals("1")) {
			page = 1;
			getFocusData(page);
		} else if (event.getType() == 4 && FromTyle.equals("1")) {/** 点关注 */
			page = 1;
			getFocusData(page);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}

/*
 * Shows one news category's articles in a pull list, asking the server page by page and merging
 * each reply into dataList. initView reads the category id and wires up the list, the adapter and
 * NetInterface, and initValue asks for the first page. onRefresh and onLoadMore set the page
 * number before each request. Every reply comes back through onResultSuccess, where the server's
 * page number decides whether the list is replaced or extended. Tapping a row opens
 * InformationDetailActivity2 for that article.
 */
package com.fenrorio.chaoliuapp.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lidroid.xutils.http.client.HttpRequest;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.InformationDetailActivity2;
import com.fenrorio.chaoliuapp.adapter.HomeFragmentAdapter;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.main.BusiFragment;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView;
import com.fenrorio.chaoliuapp.view.pullrefresh.PullUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One news category (arguments typeId, typeName): its articles, paged from page 1, with pull to
 * refresh; a row opens the article.
 */
public class NewsPublicFragment extends BusiFragment implements ResultInterface,
		MyAutoListView.MyListViewListener {

	private MyAutoListView pullListView;
	private PullUtil pullUtil;
	private HomeFragmentAdapter adapter;
	private ArrayList<ImageList> dataList = new ArrayList<ImageList>();
	private NetInterface netInterface;
	private String typeId;
	/**
	 * The page of the last request, starting at 1. onResultSuccess overwrites it with the page the
	 * server reports.
	 */
	private int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mLayoutId = R.layout.layout_fragment_newsinfo;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initView() {
		// The fragment must be created with arguments; without them, getArguments returns null and
		// this line throws.
		typeId = getArguments().getString("typeId");
		pullListView = (MyAutoListView) mVRoot.findViewById(R.id.pullListView);
		pullUtil = new PullUtil(pullListView, getActivity());
		// dataList is shared with the adapter: onResultSuccess edits it and then only notifies the
		// adapter.
		adapter = new HomeFragmentAdapter(getActivity(), dataList, R.layout.home_fragment_item_v3);
		pullUtil.init(adapter);
		pullListView.setMyListViewListener(this);
		netInterface = new NetInterface(getActivity());
		// The replies to every request made here arrive in this fragment's onResult callbacks.
		netInterface.setResultInterface(this);
	}

	@Override
	protected void initValue() {
		requestList();
	}

	@Override
	protected void initEvent() {
		pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Header rows shift the position; the adapter item is looked up through the parent.
				Object item = parent.getItemAtPosition(position);
				if (!(item instanceof ImageList)) {
					return;
				}
				ImageList news = (ImageList) item;
				Intent intent = new Intent(getActivity(), InformationDetailActivity2.class);
				intent.putExtra("id", news.getId());
				intent.putExtra("title", news.getTitle());
				intent.putExtra("content", news.getContent());
				intent.putExtra("goods_name", news.getGoods_name());
				// As the message list opens an article: the first image as url, shown as a banner.
				intent.putExtra("isBan", true);
				intent.putExtra("url", news.getImg().get(0));
				intent.putStringArrayListExtra("img", news.getImg());
				startActivity(intent);
			}
		});
	}

	private void requestList() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("typeId", typeId);
		// Sent as text in the query, so page 3 goes out as "3".
		map.put("page", page + "");
		netInterface.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Information&a=getNoticeList", map);
	}

	@Override
	public void onRefresh() {
		page = 1;
		requestList();
	}

	@Override
	public void onLoadMore() {
		// Raised before the request. A failed request leaves it raised until a success resets it
		// from the reply or a refresh sets it back to 1.
		page++;
		requestList();
	}

	@Override
	public void onResultSuccess(String result) {
		// Comes first so the pull state ends even when parsing below throws.
		pullUtil.onLoad();
		try {
			ReturnData returnData = new Gson().fromJson(result, ReturnData.class);
			if (returnData.getRetcode() == 0) {
				// The server's page number replaces the local one, so the next load-more request
				// continues from it.
				page = returnData.getData().getPageinfo().getPage();
				// Loading more stays on while pages remain: page 2 of 5 keeps it on, and page 5 of
				// 5 turns it off.
				pullUtil.setLoadEnable(page < returnData.getData().getPageinfo().getPageall());
				// A first page, which is what a refresh asks for, replaces the rows; any later
				// page is added after them.
				if (page == 1) {
					dataList.clear();
				}
				dataList.addAll(returnData.getData().getList());
				adapter.notifyDataSetChanged();
			} else {
				MyUtils.toastMsg(getActivity(), returnData.getRetmsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
		}
	}

	@Override
	public void onResultFail(String s) {
		// Only ends the pull state; the list keeps the rows it already shows.
		pullUtil.onLoad();
	}

	@Override
	public void onResultCancelled() {

	}
}

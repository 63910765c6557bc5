/*
 * Shows one paged list of the user's messages: comments, praise or system notices, chosen by the
 * typeID argument (1, 2 or 3). initView builds the adapter for that type and binds it through
 * PullUtil to a pull-to-refresh list. initValue, onRefresh, onLoadMore and ChatBean events each
 * send a GET request for the current page. onResultSuccess parses the reply, updates page and
 * pageall, and passes the items to myChange, which appends them to the shared list and turns
 * load-more on or off. When the first reply is empty, a placeholder image for that type replaces
 * the list.
 */
package com.fenrorio.chaoliuapp.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.MyMsgCommOrZAdapter;
import com.fenrorio.chaoliuapp.adapter.MyMsgSysAdapter;
import com.fenrorio.chaoliuapp.bean.ChatBean;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.main.BusiFragment;
import com.fenrorio.chaoliuapp.utils.DialogUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView;
import com.fenrorio.chaoliuapp.view.pullrefresh.PullUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主要功能：我的消息--包括评论和赞的消息，系统消息(页面由typeID进行标识) 与adapter进行绑定
 * 
 * 
 */
public class MymsgFragment extends BusiFragment implements ResultInterface,
		MyAutoListView.MyListViewListener {

	@ViewInject(R.id.lv_msg)
	public MyAutoListView lv_msg;

	@ViewInject(R.id.ll_not_msg)
	public LinearLayout ll_not_msg;
	/**
	 * 评论消息
	 */
	public final static int COMMENT_MSG_TYPE = 1;
	/**
	 * 点赞消息
	 */
	public final static int ZAN_MSG_TYPE = 2;

	private NetRequestUtil netRequest;
	private MyMsgCommOrZAdapter commAdapter;
	private MyMsgSysAdapter sysAdapter;
	private PullUtil pullUtil;
	private Dialog dialog;

	@ViewInject(R.id.ll_no_msg_iv)
	private ImageView ll_no_msg_iv;

	/**
	 * page is sent with every request and, after a reply, takes the page number the server
	 * reports; pageall is the server's page count.
	 */
	private int pageall = 0;
	private int page = 0;
	/**
	 * The only data list: whichever adapter was built holds this list, so clearing or appending to
	 * it is what the screen shows after notifyDataSetChanged.
	 */
	private ArrayList<ImageList> list = new ArrayList<ImageList>();

	private int typeID = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mLayoutId = R.layout.fragment_mymsg;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initView() {
		ViewUtils.inject(this, mVRoot);
		View topView = LayoutInflater.from(getActivity()).inflate(
				R.layout.msg_top_view, null);
		lv_msg.addHeaderView(topView);
		// A missing key reads as 0, which matches none of the three types, so no adapter is
		// created and no request is sent.
		typeID = getArguments().getInt("typeID");
		pullUtil = new PullUtil(lv_msg, getActivity());
		if (typeID == COMMENT_MSG_TYPE) {
			commAdapter = new MyMsgCommOrZAdapter(getActivity(), list,
					R.layout.my_msg_comm_or_zan_item, COMMENT_MSG_TYPE);
			pullUtil.init(commAdapter);
		} else if (typeID == ZAN_MSG_TYPE) {
			commAdapter = new MyMsgCommOrZAdapter(getActivity(), list,
					R.layout.my_msg_comm_or_zan_item, ZAN_MSG_TYPE);
			pullUtil.init(commAdapter);
		} else if (typeID == 3) {
			sysAdapter = new MyMsgSysAdapter(getActivity(), list,
					R.layout.my_msg_sys_item_by_ldh);
			pullUtil.init(sysAdapter);
		}
		lv_msg.setMyListViewListener(this);

		EventBus.getDefault().register(this);
	}

	@Override
	protected void initValue() {
		// One dialog is reused across reloads; every reply, failure or cancel dismisses it.
		if (dialog == null) {
			dialog = DialogUtil.createLoadingDialog2(getActivity(), "");
		}
		dialog.show();

		// Load-more stays off until myChange compares page with pageall.
		pullUtil.setLoadEnable(false);
		list.clear();
		page = 0;
		if (typeID == COMMENT_MSG_TYPE) {
			requestCommMsg();
		} else if (typeID == ZAN_MSG_TYPE) {
			requestZanMsg();
		} else if (typeID == 3) {
			requestSysMsg();
		}
	}

	private void requestCommMsg() {
		LogUtil.myee("评论");
		ll_not_msg.setVisibility(View.GONE);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", SharedUtil.getString(getActivity(), "id", ""));
		map.put("page", "" + page);
		map.put("imgnoh", "1");
		// The stored screen width is divided by 5 before conversion; a width of 1080 passes 216,
		// and an unset width passes 0.
		map.put("imgwh", MyUtils.getWidthType(getActivity(),
				SharedUtil.getInt(getActivity(), "screenwidth", 0) / 5));

		netRequest = new NetRequestUtil(getActivity());
		netRequest.setResultInterface(this);
		// Each request creates a new NetRequestUtil whose reply arrives in onResultSuccess,
		// onResultFail or onResultCancelled.
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Ucenter&a=getAllComment_new", map);
	}

	private void requestZanMsg() {
		ll_not_msg.setVisibility(View.GONE);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", SharedUtil.getString(getActivity(), "id", ""));
		map.put("page", "" + page);
		map.put("imgnoh", "1");
		map.put("imgwh", MyUtils.getWidthType(getActivity(),
				SharedUtil.getInt(getActivity(), "screenwidth", 0) / 5));
		LogUtil.mye(map + "");
		netRequest = new NetRequestUtil(getActivity());
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Ucenter&a=getAllPraise_new", map);
	}

	private void requestSysMsg() {
		ll_not_msg.setVisibility(View.GONE);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", SharedUtil.getString(getActivity(), "id", ""));
		map.put("page", "" + page);
		// System notices send the stored token instead of the image-size parameters.
		map.put("token", SharedUtil.getString(getActivity(), "token", ""));

		netRequest = new NetRequestUtil(getActivity());
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Ucenter&a=getAllNotice", map);
	}

	@Override
	protected void initEvent() {
	}

	@Override
	public void onRefresh() {
		// The list is not cleared here; onResultSuccess clears it on page 0 only when new items
		// arrive, so old items stay visible during a refresh.
		page = 0;
		if (typeID == COMMENT_MSG_TYPE) {
			requestCommMsg();
		} else if (typeID == ZAN_MSG_TYPE) {
			requestZanMsg();
		} else if (typeID == 3) {
			requestSysMsg();
		}
	}

	@Override
	public void onLoadMore() {
		// page is not advanced here; the request sends the page number taken from the last reply.
		if (typeID == COMMENT_MSG_TYPE) {
			requestCommMsg();
		} else if (typeID == ZAN_MSG_TYPE) {
			requestZanMsg();
		} else if (typeID == 3) {
			requestSysMsg();
		}
	}

	/**
	 * The three branches differ only in the adapter they notify. Load-more turns off when page
	 * equals pageall: page 2 of 3 keeps it on, and page 3 of 3 turns it off.
	 */
	private synchronized void myChange(List<ImageList> lists, int index) {
		if (index == COMMENT_MSG_TYPE) {
			list.addAll(lists);
			if (page == pageall) {
				pullUtil.setLoadEnable(false);
			} else {
				pullUtil.setLoadEnable(true);
			}
			commAdapter.notifyDataSetChanged();
		} else if (index == ZAN_MSG_TYPE) {
			LogUtil.mye("进入点赞");
			list.addAll(lists);
			if (page == pageall) {
				pullUtil.setLoadEnable(false);
			} else {
				pullUtil.setLoadEnable(true);
			}
			commAdapter.notifyDataSetChanged();
		} else if (index == 3) {
			list.addAll(lists);
			if (page == pageall) {
				pullUtil.setLoadEnable(false);
			} else {
				pullUtil.setLoadEnable(true);
			}
			sysAdapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(ChatBean event) {
		// Type 7 reloads comments, 8 system notices and 9 praise; only the instance showing that
		// type reacts, and it clears its list at once so stale items vanish before the reply.
		if (event.getType() == 7) {// 有消息
			if (typeID == COMMENT_MSG_TYPE) {

				page = 0;
				if (list.size() > 0) {
					list.clear();
					commAdapter.notifyDataSetChanged();
				}
				requestCommMsg();
			}
		} else if (event.getType() == 8) {// 有消息
			if (typeID == 3) {
				page = 0;
				if (list.size() > 0) {
					list.clear();
					sysAdapter.notifyDataSetChanged();
				}
				requestSysMsg();
			}
		} else if (event.getType() == 9) {// 有消息
			if (typeID == ZAN_MSG_TYPE) {

				page = 0;
				if (list.size() > 0) {
					list.clear();
					commAdapter.notifyDataSetChanged();
				}
				requestZanMsg();
			}
		}
	}

	@Override
	public void onResultSuccess(String string) {
		LogUtil.myee("page" + page);
		LogUtil.myee(typeID + string);
		// Called on every outcome, as in onResultFail and onResultCancelled.
		pullUtil.onLoad();
		Gson gson = new Gson();
		try {
			ReturnData returnData = gson.fromJson(string, ReturnData.class);
			if (returnData != null && returnData.getRetmsg() != null) {
				if (returnData.getRetcode() == 0) {
					if (returnData.getData().getList() != null
							&& returnData.getData().getList().size() > 0) {
						if (page == 0) {
							list.clear();
						}
						// Without pageinfo, page and pageall keep their earlier values, and
						// myChange compares those.
						if (returnData.getData().getPageinfo() != null) {
							page = returnData.getData().getPageinfo().getPage();
							pageall = returnData.getData().getPageinfo()
									.getPageall();
						}
						lv_msg.setVisibility(View.VISIBLE);
						if (typeID == COMMENT_MSG_TYPE) {
							LogUtil.mye("onResultSuccess评论消息：" + string);
							myChange(returnData.getData().getList(), COMMENT_MSG_TYPE);
						}
						if (typeID == ZAN_MSG_TYPE) {
							LogUtil.mye("onResultSuccess点赞消息：" + string);
							myChange(returnData.getData().getList(), ZAN_MSG_TYPE);
						}
						if (typeID == 3) {
							LogUtil.mye("onResultSuccess系统消息：" + string);
							myChange(returnData.getData().getList(), 3);

						}

						lv_msg.setVisibility(View.VISIBLE);
						ll_not_msg.setVisibility(View.GONE);
					} else {
						// An empty reply on a later page leaves the shown items in place; the
						// placeholder appears only when nothing is listed.
						if (list.size() == 0) {
							ll_not_msg.setVisibility(View.VISIBLE);
							if (typeID == COMMENT_MSG_TYPE) {
								ll_no_msg_iv.setImageResource(R.drawable.no_comm);
							} else if (typeID == ZAN_MSG_TYPE) {
								ll_no_msg_iv
										.setImageResource(R.drawable.no_praise_person);
							} else if (typeID == 3) {
								ll_no_msg_iv.setImageResource(R.drawable.no_msg);
							}

							lv_msg.setVisibility(View.GONE);
							pullUtil.setLoadEnable(false);
						}
					}
				} else {
					// A nonzero retcode shows the server's own message.
					MyUtils.toastMsg(getActivity(), returnData.getRetmsg());
				}
			} else {
				MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
		}
		// Reached after every branch, including a parse exception, so the loading dialog always
		// closes after a reply.
		dialog.dismiss();
	}

	@Override
	public void onResultFail(String string) {
		pullUtil.onLoad();
		dialog.dismiss();
		// The failure text comes from the network layer and is shown as is.
		MyUtils.toastMsg(getActivity(), string);
	}

	@Override
	public void onResultCancelled() {
		pullUtil.onLoad();
		dialog.dismiss();
	}

	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}
}

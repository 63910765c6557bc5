/*
 * Shows a user's profile: a header with avatar, name, counts and a follow button above a grid of
 * that user's posts, loaded twenty at a time. handleIntent reads the user from the intent, clears
 * the list and page and queues a request through the Handler. getData sends the list request, and
 * onResultSuccess fills the header and appends the posts. The follow button opens the user's own
 * info screen or sends a follow toggle through focus(), whose reply goes through the same
 * onResultSuccess with connType 3. Pull-down, some EventBus events and a new intent reload from
 * page 0, while pull-up and reaching the last item fetch the next page.
 */
package com.fenrorio.chaoliuapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewAddHead;
import com.handmark.pulltorefresh.library.internal.GridViewWithHeaderAndFooter;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.MyhomeSocialAdapter;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.MesoidDelEvent;
import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.bean.ParseCommEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.DialogUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.view.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as its own result callback for list requests and as the grid's pull listener in both
 * directions.
 */
public class MyHomeActivity3 extends BaseActivity implements ResultInterface,
		PullToRefreshBase.OnRefreshListener2<GridViewWithHeaderAndFooter> {

	@ViewInject(R.id.top2)
	private RelativeLayout topLayout;
	@ViewInject(R.id.toptitleTv2)
	private TextView toptitle;
	@ViewInject(R.id.person_right2)
	private RelativeLayout person_right;
	/**
	 * True when the shown uid equals the stored login id. It decides whether the follow button
	 * opens the user's own info or toggles following, and which empty picture is shown.
	 */
	private boolean isMy = true;
	private MyhomeSocialAdapter adapter;
	private RoundedImageView headImg;
	private Dialog dialog;
	private TextView person_name, person_fouce, person_fens, person_detail_msg;
	/**
	 * Posts backing the adapter, kept in page order. Each list reply appends to it and every
	 * reload clears it first.
	 */
	private ArrayList<ImageList> list = new ArrayList<>();
	@ViewInject(R.id.person_gridview)
	private PullToRefreshGridViewAddHead gridview;
	@ViewInject(R.id.left)
	private ImageView left;
	/**
	 * Handler message codes: refresh the grid, send the list request, send the follow toggle.
	 */
	private static final int CHANGE_LIST = 100;
	private static final int REQUST_LIST = 101;
	private static final int REQUEST_FOCUS = 102;
	/**
	 * A new instance is made for each request, so this holds only the latest one.
	 */
	private NetRequestUtil netRequest;
	/**
	 * Tells onResultSuccess how to parse the reply: 0 for the post list, 3 for a follow toggle.
	 * The follow's reply sets 3 itself while it is read, so a list reply still on its way is read
	 * as a list.
	 */
	private int connType = 0;
	/**
	 * uid is the profile's user from the "uid" extra, uri is its avatar address, and name is used
	 * for the title and the name text.
	 */
	private String uid = "", uri = "", name = "";
	/**
	 * "1" when following and "0" when not, empty until known. It is passed on to the post detail
	 * screen.
	 */
	private String isFocus = "";
	private TextView announce_tv, fousestatue_tv;
	private ImageView fousestatue_iv;
	private View view;
	private LinearLayout fousestatue_layout, person_fens_layout,
			person_fouce_layout;
	private GridViewWithHeaderAndFooter gridviewadd;
	@ViewInject(R.id.no_data)
	private ImageView no_data;
	/**
	 * Taken from the "id" extra. When not empty, a follow change posts a ParseCommEvent carrying
	 * it.
	 */
	private String Tid = "";
	/**
	 * page is the zero-based page to request next, and pageAll is the page count from the last
	 * reply's pageinfo. For example, pageAll 3 means pages 0, 1 and 2.
	 */
	private int page = 0, pageAll = 0;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so
	 * queued requests and grid refreshes run on the main thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case CHANGE_LIST:
				adapter.notifyDataSetChanged();
				break;
			case REQUST_LIST:
				getData();
				break;
			case REQUEST_FOCUS:
				focus();
				break;
			}
		}
	};

	/**
	 * Queues the code instead of acting at once, so callers such as the adapter callback and event
	 * handlers return before the request or refresh runs.
	 */
	private void sendMessage(int type) {
		Message msg = handler.obtainMessage();
		msg.what = type;
		msg.sendToTarget();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_fragment_personal2);
	}

	@Override
	protected void initView() {
		// Fills the @ViewInject fields. It must run before gridview, left, toptitle or no_data are
		// used.
		ViewUtils.inject(activity);
		// The header is inflated with no parent and is not part of the content layout, so its
		// views are looked up on this view.
		view = LayoutInflater.from(activity).inflate(R.layout.tophead_v3, null);
		fousestatue_layout = (LinearLayout) view
				.findViewById(R.id.person_fouce_layout);
		fousestatue_iv = (ImageView) view.findViewById(R.id.person_fouce_iv);
		fousestatue_tv = (TextView) view.findViewById(R.id.person_fouce_tv2);
		announce_tv = (TextView) view.findViewById(R.id.person_announce);
		headImg = (RoundedImageView) view.findViewById(R.id.person_head);
		person_name = (TextView) view.findViewById(R.id.person_name);
		person_fens = (TextView) view.findViewById(R.id.person_fens);
		person_fouce = (TextView) view.findViewById(R.id.person_fouce);
		person_fens_layout = (LinearLayout) view
				.findViewById(R.id.person_fens_layout);
		person_fouce_layout = (LinearLayout) view
				.findViewById(R.id.person_focus_layout);
		person_detail_msg = (TextView) view
				.findViewById(R.id.person_detail_msg);
		// Loads the next page when the adapter reaches its last item
		MyhomeSocialAdapter.ScrollToLastCallBack scrollToLastCallBack = new MyhomeSocialAdapter.ScrollToLastCallBack() {
			@Override
			public void onScrollToLast(Integer pos) {
				// Example: with pageAll 3 and page at 1, reaching the last item makes page 2 and
				// loads it. The next time, page becomes 3, which is not below pageAll, so only
				// pull-down stays enabled.
				page++;
				if (page < pageAll) {
					gridview.setMode(PullToRefreshBase.Mode.BOTH);
					sendMessage(REQUST_LIST);
				} else {
					gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
			}
		};
		adapter = new MyhomeSocialAdapter(activity, list,
				R.layout.layout_myhome_social_item, scrollToLastCallBack);
		gridviewadd = gridview.getRefreshableView();
		// The header goes into the inner grid so that it scrolls with the posts.
		gridviewadd.addHeaderView(view);
		gridviewadd.setAdapter(adapter);
		gridview.setOnRefreshListener(this);
		// Runs after every header view is found because it sets their text, and it queues the
		// first list request.
		handleIntent(getIntent());

		left.setVisibility(View.VISIBLE);
		left.setImageResource(R.drawable.btn_navi_back);
		// Registers the onEventMainThread methods; onDestroy unregisters them.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initValue() {
		// The dialog is built once and shown here. Each result callback dismisses it.
		if (dialog == null) {
			dialog = DialogUtil.createLoadingDialog2(activity, "");
		}

		dialog.show();
	}

	@Override
	protected void initEvent() {

		person_fouce_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, MyPraiseShowFragment.class);
				intent.putExtra("id", uid);
				intent.putExtra("from", "person_focus");
				activity.startActivity(intent);
			}
		});
		person_fens_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, MyPraiseShowFragment.class);
				intent.putExtra("id", uid);
				intent.putExtra("from", "person_fens");
				startActivity(intent);
			}
		});
		fousestatue_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isMy) {
					Intent intent = new Intent();
					intent.setClass(activity, MyInfomation.class);
					startActivity(intent);
				} else {
					// Following needs a login; without one, the login screen opens with "MYAC" as
					// its origin.
					if (SharedUtil.getBoolean(activity, "isLogin", false)) {
						sendMessage(REQUEST_FOCUS);
					} else {
						Intent loginIntent = new Intent(activity, LoginActivity.class);
						loginIntent.putExtra("from", "MYAC");
						startActivity(loginIntent);
					}

				}
			}
		});
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(activity, SocialDetail2.class);
				Bundle b = new Bundle();
				b.putString("isFocus", isFocus);
				b.putSerializable("data", list.get(position));
				intent.putExtras(b);
				startActivity(intent);
			}
		});
		left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		gridview.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// Fade the title in as the header scrolls out of view
				if (firstVisibleItem == 0) {
					View firstChild = gridviewadd.getChildAt(0);
					int top = -firstChild.getTop();
					int height = firstChild.getHeight();
					LogUtil.myee("top:" + top);
					if (top >= 0 && top < height) {
						double value = top * 1.0 / height * 255;
						toptitle.setTextColor(Color.argb((int) value, 51, 51, 51));
					}
				}
			}
		});
	}

	/**
	 * Sends the follow toggle for the shown user, using the stored login id and token.
	 * onResultSuccess reads retcode 0 as followed and 1 as unfollowed.
	 */
	private void focus() {
		HashMap<String, String> map = new HashMap<>();
		map.put("uid", SharedUtil.getString(activity, "id", ""));
		map.put("bid", uid);
		map.put("token", SharedUtil.getString(activity, "token", ""));
		LogUtil.myee("关注map" + map);
		netRequest = new NetRequestUtil(activity);
		// Wraps the reply so that it is parsed with connType 3. connType then returns to 0 for
		// later list replies.
		netRequest.setResultInterface(new ResultInterface() {
			@Override
			public void onResultSuccess(String result) {
				connType = 3;
				MyHomeActivity3.this.onResultSuccess(result);
				connType = 0;
			}

			@Override
			public void onResultFail(String result) {
				MyHomeActivity3.this.onResultFail(result);
			}

			@Override
			public void onResultCancelled() {
				MyHomeActivity3.this.onResultCancelled();
			}
		});
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=focus&a=focus_on", map);
	}

	/**
	 * Requests the page numbered by page for uid, with 20 posts per page. current_uid defaults to
	 * "-1" when no id is stored, and imgwh is derived from a third of the stored screen width.
	 */
	private void getData() {
		connType = 0;
		HashMap<String, String> map = new HashMap<>();
		map.put("uid", uid);
		map.put("limit", 20 + "");
		map.put("page", page + "");
		map.put("current_uid",
				SharedUtil.getString(activity, "id", "-1"));
		map.put("imgwh", MyUtils.getWidthType(activity, SharedUtil.getInt(
				activity, "screenwidth", 0) / 3));
		map.put("imgnoh", 1 + "");
		LogUtil.mye("自动加载" + map);
		netRequest = new NetRequestUtil(activity);
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Forum&a=getSingleList", map);
	}

	@Override
	public void onResultSuccess(String result) {
		dialog.dismiss();
		LogUtil.myee("String" + connType + result);
		// Ends the pull animation for every reply, whatever its type.
		gridview.onRefreshComplete();
		if (connType == 0) {
			try {
				Gson gson = new Gson();
				ReturnData returnData = gson.fromJson(result, ReturnData.class);
				if (returnData.getRetcode() == 0) {
					// Only a reply with pageinfo updates pageAll and the header counts. Otherwise
					// the last values stay.
					if (returnData.getData().getPageinfo() != null) {
						pageAll = returnData.getData().getPageinfo()
								.getPageall();
						person_fens.setText(returnData.getData().getPageinfo()
								.getFans_number());
						person_fouce.setText(returnData.getData().getPageinfo()
								.getFocus_number());
						announce_tv.setText(""
								+ returnData.getData().getPageinfo()
										.getList_count());

						if (!StringUtil.isEmptyOrNull(returnData.getData()
								.getPageinfo().getUser_info())) {
							SpannableString spannableString = ParseEmojiMsgUtil
									.getExpressionString(
											activity,
											returnData.getData().getPageinfo()
													.getUser_info(),
											getResources()
													.getDimensionPixelSize(
															R.dimen.y35));
							person_detail_msg.setText(spannableString);
						} else {
							person_detail_msg.setText("还没有简介");
						}
						// The follow state is drawn only on other users' pages. The own page keeps
						// the label set in handleIntent.
						if (!isMy) {
							if (returnData.getData().getPageinfo()
									.getIf_focus()) {
								isFocus = "1";
								fousestatue_tv.setText("已关注");
								fousestatue_tv
										.setTextColor(getResources()
												.getColor(R.color.grey3));
								fousestatue_iv
										.setImageResource(R.drawable.btn_navi_ok);
								fousestatue_layout
										.setBackgroundResource(R.drawable.circle_bg_fafa_stock_grey3_nocircle);
							} else {
								isFocus = "0";
								fousestatue_tv.setText("加关注");
								fousestatue_tv
										.setTextColor(getResources()
												.getColor(R.color.white));
								fousestatue_iv
										.setImageResource(R.drawable.navi_ok);
								fousestatue_layout
										.setBackgroundResource(R.drawable.circle_bg_grey3_nocircle);
							}
						}
					}
					// A non-empty page is appended after the posts already loaded.
					if (returnData.getData().getList() != null
							&& returnData.getData().getList().size() > 0) {
						list.addAll(returnData.getData().getList());
						no_data.setVisibility(View.GONE);
						sendMessage(CHANGE_LIST);
					} else {
						// The empty picture shows only when no post has been loaded at all, and in
						// that case pull-up is turned off too.
						if (list.size() == 0) {
							if (isMy) {
								no_data.setImageResource(R.drawable.my_no_pic);
							} else {
								no_data.setImageResource(R.drawable.no_pic);
							}
							no_data.setVisibility(View.VISIBLE);
						} else {
							no_data.setVisibility(View.GONE);
						}
						if (list.size() == 0) {
							gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}
						// A reload cleared the list before this reply, so the grid is told too.
						sendMessage(CHANGE_LIST);
					}

				} else {
					// A nonzero retcode shows the server's message, and the list stays as it was.
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}

			} catch (Exception e) {
			}
		} else if (connType == 3) {
			Gson gson = new Gson();
			ReturnData returnData = gson.fromJson(result, ReturnData.class);
			if (returnData != null) {
				// Follow reply: -1 shows the server's message, 0 marks followed and 1 unfollowed.
				// When Tid is set, a ParseCommEvent with 7 and 1 or 0 is posted.
				if (returnData.getRetcode() == -1) {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				} else if (returnData.getRetcode() == 0) {
					isFocus = "1";
					fousestatue_tv.setText("已关注");
					fousestatue_tv.setTextColor(getResources().getColor(
							R.color.grey3));
					fousestatue_iv.setImageResource(R.drawable.btn_navi_ok);
					fousestatue_layout
							.setBackgroundResource(R.drawable.circle_bg_fafa_stock_grey3_nocircle);
					if (!StringUtil.isEmptyOrNull(Tid)) {
						EventBus.getDefault().post(new ParseCommEvent(7, 1, Tid));
					}
				} else if (returnData.getRetcode() == 1) {
					isFocus = "0";
					fousestatue_tv.setText("加关注");
					fousestatue_iv.setImageResource(R.drawable.navi_ok);
					fousestatue_tv.setTextColor(getResources().getColor(
							R.color.white));
					fousestatue_layout
							.setBackgroundResource(R.drawable.circle_bg_grey3_nocircle);
					if (!StringUtil.isEmptyOrNull(Tid)) {
						EventBus.getDefault().post(new ParseCommEvent(7, 0, Tid));
					}
				}
			}
		}
	}

	@Override
	public void onResultFail(String result) {
		// Ends loading the same way as a success and shows the failure text.
		dialog.dismiss();
		gridview.onRefreshComplete();
		MyUtils.toastMsg(activity, result);
	}

	@Override
	public void onResultCancelled() {
		dialog.dismiss();
		gridview.onRefreshComplete();
	}

	/**
	 * A reused instance can be opened for another user, so the whole page is set up again from the
	 * new intent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		// Clears the old posts and the page before a new user is read, so posts from two users
		// never mix.
		list.clear();
		page = 0;
		if (intent != null) {
			try {
				Tid = intent.getStringExtra("id");
			} catch (Exception e) {
			}

			uri = intent.getStringExtra("uri");
			uid = intent.getStringExtra("uid");
			name = intent.getStringExtra("username");
			// Compares with an empty default, so without a stored login id the page is treated as
			// another user's.
			if (uid.equals(SharedUtil.getString(activity, "id", ""))) {
				isMy = true;
			} else {
				isMy = false;
			}
			if (isMy) {
				toptitle.setText("我的主页");
				person_fens_layout.setVisibility(View.VISIBLE);
				person_fouce_layout.setVisibility(View.VISIBLE);
				fousestatue_tv.setText("更多资料");
				fousestatue_tv.setTextColor(getResources().getColor(
						R.color.grey3));
				fousestatue_layout
						.setBackgroundResource(R.drawable.circle_bg_white_stock_grey3_nocircle);

			} else {
				toptitle.setText(name);
				person_fens_layout.setVisibility(View.VISIBLE);
				person_fouce_layout.setVisibility(View.VISIBLE);

				// isFocus keeps its previous value here. The next list reply redraws the button
				// from the server's if_focus.
				if (isFocus.equals("1")) {
					fousestatue_tv.setText("已关注");
					fousestatue_tv.setTextColor(getResources().getColor(
							R.color.grey3));
					fousestatue_iv.setImageResource(R.drawable.btn_navi_ok);
					fousestatue_layout
							.setBackgroundResource(R.drawable.circle_bg_white_stock_grey3_nocircle);
				} else {
					fousestatue_tv.setText("加关注");
					fousestatue_tv.setTextColor(getResources().getColor(
							R.color.white));
					fousestatue_iv.setImageResource(R.drawable.navi_ok);
					fousestatue_layout
							.setBackgroundResource(R.drawable.circle_bg_grey3_nocircle);
				}
			}
			// The title starts fully transparent, and onScroll fades it in.
			toptitle.setTextColor(Color.argb(0, 51, 51,51));
			headImg.setCornerRadius(100);

			BitmapUtil.setHeadGlide(activity, uri, headImg,
					getResources().getDimensionPixelSize(R.dimen.x118),
					getResources().getDimensionPixelSize(R.dimen.y118));

			SpannableString spannableString = ParseEmojiMsgUtil
					.getExpressionString(activity, name,
							getResources().getDimensionPixelSize(R.dimen.y40));
			person_name.setText(spannableString);
			// Queues the first page for this user.
			sendMessage(REQUST_LIST);
		}
	}

	/**
	 * Type 8 (a login) reloads from the first page.
	 */
	public void onEventMainThread(MesoidDelEvent event) {
		// Reloads from page 0, so the list matches the new login state.
		if (event.getType() == 8) {
			page = 0;
			list.clear();
			sendMessage(REQUST_LIST);
		}
	}

	/**
	 * Type 8 with name "1" marks the user as followed without a request. Types 9 and 10 reload
	 * from page 0.
	 */
	public void onEventMainThread(ModifyEvent event) {
		if (event.getType() == 8) {
			if (!StringUtil.isEmptyOrNull(event.getName())) {
				if (event.getName().equals("1")) {
					isFocus = "1";
					fousestatue_tv.setText("已关注");
					fousestatue_tv
							.setTextColor(getResources()
									.getColor(R.color.grey3));
					fousestatue_iv.setImageResource(R.drawable.btn_navi_ok);
					fousestatue_layout
							.setBackgroundResource(R.drawable.circle_bg_fafa_stock_grey3_nocircle);
				}
			}
		}

		if (event.getType() == 9 || event.getType() == 10) {
			page = 0;
			list.clear();
			sendMessage(REQUST_LIST);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Pull-down clears the posts and reloads from the first page.
	 */
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
		list.clear();
		page = 0;
		sendMessage(REQUST_LIST);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
		// Pull-up asks for the next page. The reply appends it to the list.
		page++;
		sendMessage(REQUST_LIST);
	}
}

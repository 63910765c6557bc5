/*
 * Shows a pull-to-refresh, paged list of community posts and lets the user share or delete a post,
 * delete a comment and write a comment from bottom popups. Pages are loaded by `requestList`
 * through `GsonHttpUtil`, and its callback appends them to `dataList`, which the adapter shares.
 * For any type other than "focus", the callback also fills a header of two horizontal strips.
 * EventBus events from other screens change items in place or reset paging and reload, always
 * going through the `handler` message queue. Post, comment and upload calls go through
 * `NetInterface`, and `connType` must be set to the matching code for each call, because
 * `onResultSuccess` branches on it. Two calls are chained this way: an image upload is followed by
 * the post submit, and a new comment is followed by a reload of that post's comments.
 */
package com.fenrorio.chaoliuapp.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavavel.tools.emijo.EmojiParser;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.quavavel.tools.emijo.SelectFaceHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.adapter.MySocialAdapter;
import com.fenrorio.chaoliuapp.adapter.SocialHeadAdapter;
import com.fenrorio.chaoliuapp.bean.AnnounceEvent;
import com.fenrorio.chaoliuapp.bean.ChangeAvatar;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.IsDeleteComment;
import com.fenrorio.chaoliuapp.bean.KetBoardEvent;
import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.bean.ModifySocialListBean;
import com.fenrorio.chaoliuapp.bean.ParseCommEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.main.BusiFragment;
import com.fenrorio.chaoliuapp.utils.DialogUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.utils.http.GsonHttpUtil;
import com.fenrorio.chaoliuapp.utils.http.OnSuccessListener;
import com.fenrorio.chaoliuapp.utils.umengshare.UmengSocialUtil;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView.MyListViewListener;
import com.fenrorio.chaoliuapp.view.pullrefresh.PullUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is an EventBus subscriber from `initView` until `onDestroyView`, and it is the
 * result receiver of its own `NetInterface`.
 */
public class SociolListFragment extends BusiFragment implements
		OnClickListener, MyListViewListener, ResultInterface {

	@ViewInject(R.id.pullListView)
	private MyAutoListView pullListView;
	/**
	 * Wraps `pullListView`; `onLoad` ends the refresh or load-more indicator and `setLoadEnable`
	 * turns paging at the bottom on or off.
	 */
	private PullUtil pullUtil;
	@ViewInject(R.id.ll_not_data)
	private ImageView ll_not_data;
	private MySocialAdapter adapter;
	/**
	 * The same list object is handed to `MySocialAdapter`, so the adapter sees every append,
	 * removal and clear made here; pages accumulate in it until a refresh clears it.
	 */
	private ArrayList<ImageList> dataList = new ArrayList<ImageList>();

	// 分页
	private String sort = "comment_num";
	/**
	 * Counts pages loaded so far and is also the page index sent in the next request; it only
	 * grows when a successful response carries pageinfo.
	 */
	private int page = 0;
	/**
	 * Total page count reported by the server; 0 means unknown, and paging stays enabled in that
	 * case.
	 */
	private int allPage = 0;
	/**
	 * Page numbers already requested; `requestList` skips any page in this list, so a page is
	 * fetched once until a reset clears the list or an error removes the entry.
	 */
	private ArrayList<Integer> pagelist = new ArrayList<Integer>();
	// 选择点赞和评论
	private PopupWindow popupWindow;
	private View popView;
	private LinearLayout shareLayout;
	private LinearLayout popuLayout;
	private View input_view2;
	private TextView deletecom;
	private TextView cancelcom;
	private TextView share_delete;
	private TextView share_cancel;
	private LinearLayout share_weixin;
	private LinearLayout share_weixincircle;
	private LinearLayout share_weibo;
	private LinearLayout share_qq;
	private LinearLayout share_qqzone;
	private LinearLayout share_copy;
	/**
	 * Compared with `IsDeleteComment.getFrom2()` to pick out delete-comment events meant for this
	 * fragment.
	 */
	private String commFrom = "SociolListFragment";
	/**
	 * Read from the "type" argument. The value "focus" selects the type query and no header, any
	 * other value selects the sort query and the strip header. It must equal a `KetBoardEvent`
	 * type for the comment input to open, and `ParseCommEvent` case 5 can replace it.
	 */
	private String type = "0";
	/**
	 * Id of the post the comment input is for, taken from the last matching `KetBoardEvent`; it is
	 * sent as cid and used again to reload that post's comments.
	 */
	private String commentId;
	/**
	 * Index into `dataList` whose comment list and count are overwritten when the connType 7
	 * response arrives.
	 */
	private int commentPos;
	/**
	 * 网络连接的情况：0表示普通请求，1表示上传图片，2表示发表帖子，3表示删除帖子，5表示删除评论，6表示发表评论，7表示刷新评论列表
	 */
	private int connType = 0;
	// 网络
	private NetInterface netInterface;
	/**
	 * Post text, post type and files staged by `AnnounceEvent`, so they can be sent as the post
	 * after the upload response arrives.
	 */
	private String content = "";
	private String mytype = "2";
	/**
	 * Upload files keyed "file", "file1", "file2", and so on; this key scheme is what the
	 * post-upload deletion loop relies on.
	 */
	private Map<String, File> map = null;
	/**
	 * Share text, post id and image, filled from the fields of the `IsDeleteComment` event that
	 * opened the share popup.
	 */
	private String shareContent = "";
	private String shareId = "";
	private String shareImg = "";
	/**
	 * `deleteid` is the comment id sent to the server and `deletecid` is the id of the post that
	 * holds it; the connType 5 branch matches them in that order.
	 */
	private String deleteid = "";
	private String deletecid = "";
	/**
	 * Uploaded image URLs, each followed by "|"; for example, URLs a and b give "a|b|".
	 */
	private String filepath = "";
	// 是否选择分享
	private int shareChoice = 0;
	/**
	 * Data for the two header strips; each strip is rebuilt on page 1 and ends with a null entry.
	 */
	private ArrayList<ImageList> listHot = new ArrayList<ImageList>();
	private ArrayList<ImageList> listNew = new ArrayList<ImageList>();

	// 评论窗口
	private PopupWindow inputWindow;
	private View inputView;
	private InputMethodManager imm;
	// 添加表情Gridview，相关View以及成员变量
	private View addFaceToolView;
	private ImageView send_face_iv;
	// 表情帮助类
	private SelectFaceHelper mFaceHelper;
	private EditText input;
	private TextView cancel;
	private TextView done;

	// 公告View
	private View view;

	// 分享
	private UmengSocialUtil socialUtil;
	private Dialog dialog;
	/**
	 * Top of `input_view2` inside the comment window, as last measured and saved under
	 * "visiableHeight"; the list is scrolled so the tapped item lines up with it.
	 */
	private int visiableViewHeight = 0;
	/**
	 * A quarter of the saved screen height, for example 1920 / 4 = 480. Measured input tops are
	 * accepted only between this value and three times it (480 to 1440).
	 */
	private int keyHeight = 0;
	private RecyclerView recyclerViewHot;
	private RecyclerView recyclerViewNew;
	private SocialHeadAdapter recyAdapterHot;
	private SocialHeadAdapter recyAdapterNew;

	/**
	 * 16 for non-focus lists and 15 for "focus". An `IsDeleteComment` event whose type equals this
	 * value opens the share popup, and `AnnounceEvent` is acted on only when it is 15.
	 */
	private int typeId = 0;

	/**
	 * Message codes for `handler`; `CHANGE_LIST` and `CHANGE_LIST_2` both just redraw the adapter
	 * from `dataList`.
	 */
	private static final int CHANGE_LIST = 100;
	private static final int REQUST_LIST = 101;
	private static final int CHANGE_LIST_2 = 102;

	/**
	 * Created without a Looper argument, so it runs on the thread that built the fragment. List
	 * redraws and requests are queued through it, so they run after the event or callback that
	 * asked for them has returned.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case CHANGE_LIST:
				adapter.updateAdapter(dataList);
				break;
			case REQUST_LIST:
				requestList();
				break;
			case CHANGE_LIST_2:
				adapter.updateAdapter(dataList);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Takes a pooled Message and queues it for `handler`; the only payload is the `what` code.
	 */
	private void sendMessage(int what) {
		Message message = handler.obtainMessage();
		message.what = what;
		message.sendToTarget();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mLayoutId = R.layout.layout_fragment_socialcontact3;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initView() {
		// 注入View
		ViewUtils.inject(this, mVRoot);
		// 初始化pullList
		pullUtil = new PullUtil(pullListView, getActivity());
		socialUtil = new UmengSocialUtil(getActivity());
		// The "type" argument must be present, since it is compared with `equals` right away and
		// all through the class.
		type = getArguments().getString("type");
		keyHeight = SharedUtil.getInt(getActivity(), "screenheight", 0) / 4;
		visiableViewHeight = SharedUtil
				.getInt(getActivity(), "visiableHeight", 0);

		// Inflated once and never filled here; `AnnounceEvent` adds it as a list header while an
		// upload runs and removes it afterwards.
		view = LayoutInflater.from(getActivity()).inflate(R.layout.announce_view, null);
		// Only non-focus lists get the header with the hottest and newest strips.
		if (!type.equals("focus")) {
			typeId = 16;
			View head = LayoutInflater.from(getActivity()).inflate(R.layout.social_head_view, null);
			TextView new_tv = (TextView) head.findViewById(R.id.new_tv);
			// The icon is sized to the x29 dimension on both sides and then set as the left
			// compound drawable of `new_tv`; `setCompoundDrawables` needs those bounds set first.
			int drawsize = getActivity().getResources().getDimensionPixelSize(
					R.dimen.x29);
			Drawable hot = getActivity().getResources().getDrawable(
					R.drawable.recommended);
			hot.setBounds(0, 0, drawsize, drawsize);
			new_tv.setCompoundDrawables(hot, null, null, null);

			recyclerViewHot = (RecyclerView) head
					.findViewById(R.id.recyclerview_hottest);
			recyclerViewNew = (RecyclerView) head
					.findViewById(R.id.recyclerview_newest);
			initRecyclerview();
			pullListView.addHeaderView(head);
		} else {
			typeId = 15;
		}

		// 设置键盘高度
		if (SharedUtil.getInt(getActivity(), "keyboardHeight", 0) < 200) {
			// A stored keyboard height below 200 is replaced by 40% of the screen height, for
			// example 0.4 × 1920 = 768.
			SharedUtil
					.putInt(getActivity(), "keyboardHeight",
							(int) (SharedUtil.getInt(getActivity(),
									"screenheight", 0) * 0.4));
		}

		// 初始化输入法
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// 初始化广播
		EventBus.getDefault().register(this);
		// All `NetInterface` responses come back to `onResultSuccess` and `onResultFail` on this
		// fragment.
		netInterface = new NetInterface(getActivity());
		netInterface.setResultInterface(this);

		// Created after the EventBus registration and before the first request, so the page-load
		// callback always has an adapter to update.
		adapter = new MySocialAdapter(getActivity(), dataList,
				R.layout.layout_fragment_newsocialcontact_item_by_ldh_v2, type,
				commFrom);
		pullUtil.init(adapter);
		pullListView.setMyListViewListener(this);

		// The first page is requested through the handler. `initEvent` later attaches listeners to
		// the popup and input views built by the two calls that follow, so it depends on
		// `initView` running first.
		sendMessage(REQUST_LIST);

		initPopuwind();
		initInputWindow();
	}

	/**
	 * 初始化横向列表
	 */
	private void initRecyclerview() {
		// Each RecyclerView gets its own horizontal LayoutManager, because one manager instance
		// cannot serve two RecyclerViews.
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerViewHot.setLayoutManager(layoutManager);
		LinearLayoutManager layoutManagerNew = new LinearLayoutManager(
				getActivity());
		layoutManagerNew.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerViewNew.setLayoutManager(layoutManagerNew);
	}

	/**
	 * 显示社区动态
	 * 
	 * @param list
	 */
	private synchronized void myChange(List<ImageList> list) {
		// Appends the page, then sets paging: once `page` reaches a known `allPage`, load-more is
		// disabled; for example page 3 of 3 disables it, while page 3 with `allPage` 0 keeps it
		// on. The empty-state image is shown when nothing is held at all.
		dataList.addAll(list);
		if (page >= allPage && allPage != 0) {
			pullUtil.setLoadEnable(false);
		} else {
			pullUtil.setLoadEnable(true);
		}
		if (dataList.size() == 0) {
			ll_not_data.setVisibility(View.VISIBLE);
		} else {
			ll_not_data.setVisibility(View.GONE);
		}
		adapter.updateAdapter(dataList);
	}

	private void requestList() {
		// Sends the current user id (empty if none is saved) together with either the sort order
		// or the "focus" type.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("current_uid",
				SharedUtil.getString(getActivity(), "id", ""));
		if (!type.equals("focus")) {
			if (page == 0) {
				sort = "comment_num";
			} else {
				sort = "time";
			}
			map.put("sort", sort);
		} else {
			map.put("type", type);
		}
		// 当前页码
		map.put("page", page + "");
		// imgnoh is always "1"; `MyUtils.getWidthType` turns the saved screen width into the imgwh
		// value.
		map.put("imgnoh", "1");
		map.put("imgwh", MyUtils.getWidthType(getActivity(), SharedUtil
				.getInt(getActivity(), "screenwidth", 0)));
		// The page is recorded before the request is sent, so a second refresh or load-more for
		// the same page, made while the first is still pending, sends nothing.
		if (!pagelist.contains(page)) {
			pagelist.add(page);
			GsonHttpUtil
					.addGet("http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleList",
							map,
							new OnSuccessListener<ReturnData>() {
								@Override
								public void onSuccess(ReturnData returnData) {
									// `dialog` is created in `initValue`; both callbacks dismiss
									// it and stop the pull indicator.
									dialog.dismiss();
									pullUtil.onLoad();
									pullListView.setVisibility(View.VISIBLE);
									try {
										if (returnData != null
												&& returnData.getRetmsg() != null) {
											if (returnData.getRetcode() == 0) {
												if (returnData.getData()
														.getPageinfo() != null) {
													// `page` becomes the number of loaded pages, so
													// `page == 1` below means the first page has just
													// arrived.
													page++;
													allPage = returnData
															.getData()
															.getPageinfo()
															.getPageall();
												}
												if (!type.equals("focus")) {
													// For non-focus lists the first page shows the
													// `list_new` array, and later pages show `list`.
													if (page == 1) {
														if (returnData
																.getData()
																.getList() != null) {
															if (returnData
																	.getData()
																	.getList_new()
																	.size() > 0) {
																// Old rows are dropped here because some resets
																// (`ParseCommEvent` cases 3 to 5) zero `page`
																// without clearing `dataList`.
																if (dataList
																		.size() > 0) {
																	dataList.clear();
																	adapter.clearmDatas();
																}
																pullListView.setVisibility(View.VISIBLE);
																myChange(returnData
																		.getData()
																		.getList_new());
															}
														}
													} else {
														if (returnData
																.getData()
																.getList() != null
																&& returnData
																		.getData()
																		.getList()
																		.size() > 0) {
															pullListView.setVisibility(View.VISIBLE);
															myChange(returnData
																	.getData()
																	.getList());
														}
													}
												} else {
													// For "focus" lists, existing rows are cleared only
													// when the first page arrives, and `myChange` runs
													// for every response, so an empty page still updates
													// the empty-state image.
													if (returnData.getData()
															.getList() != null
															&& returnData
																	.getData()
																	.getList()
																	.size() > 0) {
														if (dataList.size() > 0) {
															if (page == 1) {
																dataList.clear();
																adapter.clearmDatas();
															}
														}
														pullListView
																.setVisibility(View.VISIBLE);
													}
													myChange(returnData
															.getData().getList());
												}
												// The strips are rebuilt only from a first page:
												// "hot" from `list_hot` and "new" from `list`, each
												// with a trailing null entry that
												// `SocialHeadAdapter` receives as its last item.
												if (page == 1
														&& !type.equals("focus")) {
													listHot.clear();
													listNew.clear();
													listHot.addAll(returnData
															.getData()
															.getList_hot());
													listNew.addAll(returnData
															.getData()
															.getList());
													listHot.add(null);
													listNew.add(null);
													recyAdapterHot = new SocialHeadAdapter(
															getActivity(),
															listHot,
															R.layout.recycler_item_social,
															"hot");
													recyAdapterNew = new SocialHeadAdapter(
															getActivity(),
															listNew,
															R.layout.recycler_item_social,
															"new");
													recyclerViewHot
															.setAdapter(recyAdapterHot);
													recyclerViewNew
															.setAdapter(recyAdapterNew);
												}
											} else {
												// 显示无数据
												ll_not_data
														.setVisibility(View.VISIBLE);
												if (ll_not_data
														.getVisibility() == View.GONE) {
													ll_not_data
															.setVisibility(View.VISIBLE);
												}
											}
										} else {
											MyUtils.toastMsg(getActivity(),
													"返回数据异常，请稍后再试");
										}
									} catch (Exception e) {
										// Any exception while reading the response, such as a
										// missing data block, ends in the same toast.
										e.printStackTrace();
										MyUtils.toastMsg(getActivity(),
												"返回数据异常，请稍后再试");
									}
								}
							}, new GsonHttpUtil.OnErrorListener() {
								@Override
								public void onError(String msg) {
									Toast.makeText(getActivity(), "网络连接错误！",
											Toast.LENGTH_SHORT).show();
									dialog.dismiss();
									pullUtil.onLoad();
									// Removing the page number lets the same page be requested
									// again by the next refresh or load-more.
									pagelist.remove(Integer.valueOf(page));
									if (dataList.size() != 0) {
										ll_not_data.setVisibility(View.GONE);
									}
								}
							});
		}
	}

	// 显示加载框
	@Override
	protected void initValue() {
		// The loading dialog is built once and reused; it stays up until the first list response
		// or error dismisses it.
		if (dialog == null) {
			dialog = DialogUtil.createLoadingDialog2(getActivity(), "");
		}
		dialog.show();
	}

	@SuppressLint("NewApi")
	@Override
	protected void initEvent() {
		// 初始化表情
		send_face_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The face helper is built lazily on the first tap, sized with the saved visible
				// height, and reused afterwards.
				if (mFaceHelper == null) {
					mFaceHelper = new SelectFaceHelper(getActivity(),
							addFaceToolView, visiableViewHeight);
					mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
				}
				addFaceToolView.setVisibility(View.VISIBLE);
				// The soft keyboard is hidden so the face panel takes its place.
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

			}
		});
		cancelcom.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				closePopupWindow();
			}
		});
		// Setting "social" back to true before the request lets the next popup or comment window
		// open again. Events that open either window need that flag set and clear it when they
		// show.
		deletecom.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 删除本身所在留言
				popupWindow.dismiss();
				closePopupWindow();
				SharedUtil.putBoolean(getActivity(),
						"social", true);
				deleteItem(deleteid, deletecid, "2");
			}
		});
		// 处理分享事件
		// 点击分享到微信
		share_weixin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(getActivity(), "isLogin",
						false)) {
					socialUtil.addWeiXinPlatform();
					if (StringUtil.isEmptyOrNull(shareContent)) {
						shareContent = "示例社区";
					}
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil.shareToWeixin(shareContent, shareImg,
							"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
									+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(getActivity(), getActivity()
							.getResources().getString(
									R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
				}
			}
		});
		// 点击分享到朋友圈
		share_weixincircle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(getActivity(), "isLogin",
						false)) {
					socialUtil.addWeiXinPlatform();
					if (StringUtil.isEmptyOrNull(shareContent)) {
						shareContent = "示例社区";
					}
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil
							.shareToWeixinCircle(
									shareContent,
									shareImg,
									"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(getActivity(), getActivity()
							.getResources().getString(
									R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
				}
			}
		});
		// 点击分享到qq
		share_qq.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(getActivity(), "isLogin",
						false)) {
					socialUtil.addQQZonePlatform();
					if (StringUtil.isEmptyOrNull(shareContent)) {
						shareContent = "示例社区";
					}
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil.shareToQQ(shareContent, shareImg,
							"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
									+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(getActivity(), getActivity()
							.getResources().getString(
									R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
				}
			}
		});
		// 点击分享到QQ空间
		share_qqzone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(getActivity(), "isLogin",
						false)) {
					socialUtil.addQQZonePlatform();
					if (StringUtil.isEmptyOrNull(shareContent)) {
						shareContent = "示例社区";
					}
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil.shareToQQZone(shareContent, shareImg,
							"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
									+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(getActivity(), getActivity()
							.getResources().getString(
									R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
				}
			}
		});
		// 点击分享到微博
		share_weibo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(getActivity(), "isLogin",
						false)) {
					socialUtil.addWeiBoPlatform();
					if (StringUtil.isEmptyOrNull(shareContent)) {
						shareContent = "示例社区";
					}
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil.shareToSinaWeibo(shareContent, shareImg,
							"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
									+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(getActivity(), getActivity()
							.getResources().getString(
									R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
				}
			}
		});
		// 取消分享
		share_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				closePopupWindow();
			}
		});
		// 删除
		share_delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				closePopupWindow();
				HashMap<String, String> listMap = new HashMap<String, String>();
				listMap.put("id", shareId);
				listMap.put("uid",
						SharedUtil.getString(getActivity(), "id", ""));
				listMap.put("classid", "2");
				listMap.put("token", SharedUtil.getString(getActivity(),
						"token", ""));
				netInterface.requestParams(HttpRequest.HttpMethod.POST,
						"?g=Mobile&m=Ucenter&a=delPost", listMap);
				connType = 3;
			}
		});
		// 复制
		share_copy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies the same detail link the share targets use onto the clipboard.
				ClipboardManager cm = (ClipboardManager) getActivity()
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// 将文本内容放到系统剪贴板里。
				cm.setText("http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
						+ shareId + "&is_share=1");
				MyUtils.toastMsg(getActivity(), "复制成功");
				popupWindow.dismiss();
				closePopupWindow();
			}
		});

		// 输入窗口事件
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				input.setText("");
				inputWindow.dismiss();
				SharedUtil.putBoolean(getActivity(),
						"social", true);
			}
		});
		input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The cancel button is visible only while the input holds text.
				if (s.length() > 0) {
					cancel.setVisibility(View.VISIBLE);
				} else {
					cancel.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 点击输入框关闭表情面板
		input.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				addFaceToolView.setVisibility(View.GONE);
			}
		});
		// The window closes first in every case, and the text is cleared after any send attempt,
		// whether it succeeded or was rejected as empty.
		done.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inputWindow.dismiss();
				SharedUtil.putBoolean(getActivity(),
						"social", true);
				if (SharedUtil.getBoolean(getActivity(), "isLogin",
						false)) {
					// This local variable hides the `content` field that holds staged post text.
					String content = input.getText().toString();
					if (!StringUtil.isEmptyOrNull(content)) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("uid", SharedUtil.getString(getActivity(),
								"id", ""));
						map.put("cid", commentId);
						// connType 6 routes the reply to `commentAfter`, which then reloads this
						// post's comments as connType 7.
						connType = 6;
						// Emoji spans in the editable text are converted to message text first,
						// and that result is passed through `EmojiParser` before it is sent.
						String msgStr = ParseEmojiMsgUtil.convertToMsg(
								input.getText(), getActivity());
						String contents = EmojiParser.getInstance(
								getActivity()).parseEmoji(msgStr);
						map.put("content", contents);
						map.put("type", "2");
						map.put("token", SharedUtil.getString(getActivity(),
								"token", ""));
						netInterface
								.requestParams(HttpRequest.HttpMethod.POST,
										"?g=Mobile&m=Common&a=addComment", map);
					} else {
						LogUtil.toastMsg(getActivity(), getActivity()
								.getResources().getString(
										R.string.comment_not_null));
					}
					input.setText("");
				} else {
					// 未登录，提示登录
					MyUtils.toastMsg(getActivity(), getActivity()
							.getResources().getString(
									R.string.toast_notlogin_tip));
					Intent intent = new Intent();
					// Marks the login screen as opened from here; the login activity reads the
					// "from" extra.
					intent.putExtra("from", "informationdetail");
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
				}

			}
		});
	}
	
	@Override
	public void onClick(View v) {
		
	}

	public void showLine(ImageView tab) {

	}

	/**
	 * Opens the comment window only when the event is named "keyboard", "social" is true and the
	 * event type equals this fragment's `type`.
	 */
	@SuppressLint("NewApi")
	public void onEventMainThread(KetBoardEvent e) {
		if (e.getName().equals("keyboard")
				&& SharedUtil
						.getBoolean(getActivity(),
								"social", false)
				&& e.getType() != null) {
			if (type.equals(e.getType())) {
				addFaceToolView.setVisibility(View.GONE);
				int clickheight = e.getHeight();
				commentId = e.getId();
				commentPos = e.getPosition();
				// 设置 输入窗口的位置
				if ((visiableViewHeight <= keyHeight
						|| visiableViewHeight >= keyHeight * 3)
						&& input_view2.getTop() < keyHeight * 3
						&& input_view2.getTop() > keyHeight) {
					visiableViewHeight = input_view2.getTop();
					SharedUtil.putInt(getActivity(), "visiableHeight",
							visiableViewHeight);
				}
				if (visiableViewHeight > 0) {
					// Scrolls by the tapped item's height minus the input top, for example 1300 −
					// 900 = 400 pixels, so the item ends up just above the input bar.
					pullListView.smoothScrollBy(clickheight - visiableViewHeight, 10);
				}
				inputWindow.showAtLocation(mVRoot, Gravity.BOTTOM, 0, 0);
				// "social" is cleared while the window is open, which blocks further popups until
				// a cancel, send or delete path sets it back.
				SharedUtil.putBoolean(getActivity(),
						"social", false);
				input.setFocusable(true);
				input.setFocusableInTouchMode(true);
				// Toggles the soft keyboard so it shows for the input that just became focusable.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	@Override
	public void onRefresh() {
		// A full reset of paging, the request guard and the rows, queued as a fresh request for
		// page 0.
		page = 0;
		pagelist.clear();
		dataList.clear();
		sendMessage(REQUST_LIST);
	}

	@Override
	public void onLoadMore() {
		// Asks for the next page; `pagelist` keeps repeated pulls from fetching the same page
		// twice.
		sendMessage(REQUST_LIST);
		pullUtil.onLoad();
	}

	// 修改点赞评论等数据
	public void onEventMainThread(ParseCommEvent e) {
		// The event type picks the action. Case 1 adjusts likes, case 2 removes a comment, and
		// case 7 sets follow state; these three edit items in place. Cases 3 to 6 reset paging and
		// reload: case 4 does so only when count is 100, case 5 also switches the list type, and
		// case 6 also clears the rows.
		switch (e.getType()) {
		// 修改点赞成功
		case 1:
			for (ImageList imageList : adapter.getDatas()) {
				if (imageList.getId().equals(e.getId())) {
					// The like count is stored as text; the event count is added to it (for
					// example, "12" with count −1 gives "11"), and the liked flag is flipped.
					imageList.setPraise_num(((Integer.parseInt(imageList.getPraise_num()) + e
							.getCount()) + ""));
					imageList.setIs_parsed(!imageList.isIs_parsed());
					break;
				}
			}
			sendMessage(CHANGE_LIST);
			break;
		// 删除成功
		case 2:
			for (ImageList imageList : dataList) {
				if (imageList.getId().equals(e.getId())) {
					for (int i = 0; i < imageList.getComment_list().size(); i++) {
						// For delete events, the comment id travels in the count field and is
						// compared as text.
						if (imageList.getComment_list().get(i).getId()
								.equals(e.getCount() + "")) {
							imageList.getComment_list().remove(i);
						}
					}
				}
			}
			sendMessage(CHANGE_LIST);
			break;
		// 分享成功
		case 3:
			// Rows are not cleared here; the first-page branch of the response clears them before
			// showing the new page.
			page = 0;
			pagelist.clear();
			sendMessage(REQUST_LIST);
			break;
		case 4:
			// Count 100 is the value the post-deletion branch of `onResultSuccess` sends; any
			// other count only redraws the rows.
			if (e.getCount() == 100) {
				page = 0;
				pagelist.clear();
				sendMessage(REQUST_LIST);
			} else {
				sendMessage(CHANGE_LIST_2);
			}
			break;
		case 5:
			type = e.getId();
			page = 0;
			pagelist.clear();
			sendMessage(REQUST_LIST);
			break;
		case 6:
			page = 0;
			pagelist.clear();
			dataList.clear();
			sendMessage(REQUST_LIST);
			break;
		// 变换关注状态
		case 7:
			// Count 1 marks the matching post as followed and any other value marks it unfollowed;
			// only the first match is changed.
			for (ImageList imageList : adapter.getDatas()) {
				if (imageList.getId().equals(e.getId())) {
					if (e.getCount() == 1) {
						imageList.setIs_focus(1);
					} else {
						imageList.setIs_focus(0);
					}
					sendMessage(CHANGE_LIST);
					break;
				}
			}
			break;
		}
	}

	// 头像修改后刷新列表
	public void onEventMainThread(ChangeAvatar e) {
		// Status 1 is the only value that reloads the list from scratch.
		if (e.getStatue() == 1) {
			page = 0;
			pagelist.clear();
			dataList.clear();
			sendMessage(REQUST_LIST);
		}
	}

	// 发表公告,设置图片View
	public void onEventMainThread(AnnounceEvent e) {
		// Only the "focus" list, and only when files are attached, shows the announce header and
		// uploads the files as connType 1. After the upload, the fragment posts an empty event of
		// its own, which takes the other branch and removes the header.
		if (e.getMap().size() > 0 && typeId == 15) {
			this.map = e.getMap();
			this.content = e.getContent();
			this.mytype = e.getType();
			this.shareChoice = e.getShareChoice();
			pullListView.addHeaderView(view);
			// 上传图片
			connType = 1;
			netInterface.requestParams(HttpRequest.HttpMethod.POST,
					"?g=Mobile&m=Common&a=uploadFile", null, this.map);
		} else {
			try {
				// Removal is wrapped so that an event arriving when the header was never added is
				// ignored.
				pullListView.removeHeaderView(view);
			} catch (Exception e2) {

			}
		}
	}

	// 根据修改事件刷新列表
	public void onEventMainThread(ModifyEvent e) {
		// Type 2, and type 8 with a non-empty name other than "addFocus", both reset and reload;
		// type 11, which the fragment posts after a new post, matches neither.
		if (e.getType() == 2) {
			page = 0;
			pagelist.clear();
			dataList.clear();
			sendMessage(REQUST_LIST);
		} else if (e.getType() == 8) {
			if (!StringUtil.isEmptyOrNull(e.getName())) {
				if (!e.getName().equals("addFocus")) {
					page = 0;
					pagelist.clear();
					dataList.clear();
					sendMessage(REQUST_LIST);
				}
			}
		}
	}

	// 显示底部删除框
	public void onEventMainThread(IsDeleteComment e) {
		// A type-0 event addressed to `commFrom` opens the delete-comment layout. An event whose
		// type equals `typeId` opens the share layout, and in that case from2 carries the poster's
		// user id.
		if (e.getFrom2().equals(commFrom) && e.getType() == 0) {
			shareLayout.setVisibility(View.GONE);
			popuLayout.setVisibility(View.VISIBLE);
			deletecid = e.getCid();
			deleteid = e.getId();
			popuLayout.setVisibility(View.VISIBLE);
			shareLayout.setVisibility(View.GONE);
			// The interceptor is replaced each time so that taps outside the layout now visible
			// close the popup; it returns false, so touches inside still reach the buttons.
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getX() < popuLayout.getLeft()
							|| event.getX() > popuLayout.getRight()
							|| event.getY() < popuLayout.getTop()
							|| event.getY() > popuLayout.getBottom()) {
						popupWindow.dismiss();
						closePopupWindow();
					}
					return false;
				}
			});
			// The popup dims the window and opens only while "social" is true, and it clears the
			// flag when it shows.
			if (SharedUtil.getBoolean(getActivity(),
					"social", false)) {
				showPopuDoing();
				SharedUtil.putBoolean(getActivity(),
						"social", false);
				popupWindow.showAtLocation(mVRoot, Gravity.BOTTOM, 0, 0);
			}
		} else if (e.getType() == typeId) {
			shareLayout.setVisibility(View.VISIBLE);
			popuLayout.setVisibility(View.GONE);
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getX() < shareLayout.getLeft()
							|| event.getX() > shareLayout.getRight()
							|| event.getY() < shareLayout.getTop()
							|| event.getY() > shareLayout.getBottom()) {
						popupWindow.dismiss();
						closePopupWindow();
					}
					return false;
				}
			});
			if (SharedUtil.getBoolean(getActivity(),
					"social", false)) {
				// The share event reuses its fields: id is the post, cid is the image and from is
				// the text.
				shareId = e.getId();
				shareImg = e.getCid();
				shareContent = e.getFrom();
				// 只有发帖人本人可以删除
				if (SharedUtil.getString(getActivity(), "id", "-1")
						.equals(e.getFrom2())) {
					share_delete.setVisibility(View.VISIBLE);
				} else {
					share_delete.setVisibility(View.GONE);
				}
				showPopuDoing();
				SharedUtil.putBoolean(getActivity(),
						"social", false);
				popupWindow.showAtLocation(mVRoot, Gravity.BOTTOM, 0, 0);
			}
		}
	}

	/**
	 * 初始化输入窗口
	 */
	private void initInputWindow() {
		// Builds the comment input window once; its views are then looked up and kept in fields
		// for `initEvent` and the event handlers.
		inputView = getActivity().getLayoutInflater().inflate(
				R.layout.input_view, null);
		// The window is created at full width with wrapped height, then both sizes are set to fill
		// the parent.
		inputWindow = new PopupWindow(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		inputWindow.setWidth(LayoutParams.FILL_PARENT);
		inputWindow.setHeight(LayoutParams.FILL_PARENT);
		ColorDrawable dw = new ColorDrawable(
				getResources().getColor(R.color.transparent));
		inputWindow.setFocusable(true);
		inputWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		// This second call replaces the mode set just above, so the window uses adjust-resize.
		inputWindow
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		inputWindow.setOutsideTouchable(true);
		inputWindow.setContentView(inputView);
		inputWindow.setBackgroundDrawable(dw);
		inputWindow.setAnimationStyle(R.style.popwin_anim_style);
		// 添加表情
		addFaceToolView = inputView.findViewById(R.id.add_tool);
		send_face_iv = (ImageView) inputView.findViewById(R.id.send_face_iv);
		input = (EditText) inputView.findViewById(R.id.send_content);
		cancel = (TextView) inputView.findViewById(R.id.send_cancel);
		done = (TextView) inputView.findViewById(R.id.send_done);
		// The send button label and grey color are set in code, over whatever the layout defines.
		done.setText("评论");
		done.setTextColor(getActivity().getResources().getColor(R.color.grey6));
		input_view2 = inputView.findViewById(R.id.input_view2);

		// 点击窗口隐藏
		inputWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each touch re-measures the input top and saves it only when it lies between one
				// and three quarters of the screen. A touch above or below the input bar dismisses
				// the window, and returning false lets the touch continue to the views.
				visiableViewHeight = input_view2.getTop();
				if (visiableViewHeight < keyHeight * 3
						&& visiableViewHeight > keyHeight) {
					visiableViewHeight = input_view2.getTop();
					SharedUtil.putInt(getActivity(), "visiableHeight",
							visiableViewHeight);
				}
				// 判断点击区域是否是发送或者取消区域
				if (event.getY() < input_view2.getTop()
						|| event.getY() > input_view2.getBottom()) {
					inputWindow.dismiss();
				}
				return false;
			}
		});
	}

	/**
	 * Builds the shared bottom popup once. It holds both the delete-comment layout and the share
	 * layout, and `IsDeleteComment` switches between them before showing it.
	 */
	private void initPopuwind() {
		popView = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_cotent_share, null);
		popupWindow = new PopupWindow(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(LayoutParams.FILL_PARENT);
		popupWindow.setHeight(LayoutParams.FILL_PARENT);
		ColorDrawable dw = new ColorDrawable(
				getResources().getColor(R.color.transparent));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popView);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		// A dismissal by the back key too restores the window that showPopuDoing dimmed.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				closePopupWindow();
			}
		});
		shareLayout = (LinearLayout) popView.findViewById(R.id.share_layout);
		popuLayout = (LinearLayout) popView.findViewById(R.id.popLayout);
		// The popup starts in delete-comment mode, with the share layout hidden below, and this
		// first interceptor measures against `popuLayout`.
		popuLayout.setVisibility(View.VISIBLE);
		deletecom = (TextView) popView.findViewById(R.id.deleteTextView);
		cancelcom = (TextView) popView.findViewById(R.id.cancelTextView);
		share_delete = (TextView) popView.findViewById(R.id.share_delete);
		share_cancel = (TextView) popView.findViewById(R.id.share_cancel);
		share_weixin = (LinearLayout) popView.findViewById(R.id.share_weixin);
		share_weixincircle = (LinearLayout) popView
				.findViewById(R.id.share_weixincircle);
		share_qq = (LinearLayout) popView.findViewById(R.id.share_qq);
		share_qqzone = (LinearLayout) popView.findViewById(R.id.share_qqzone);
		share_weibo = (LinearLayout) popView.findViewById(R.id.share_weibo);
		share_copy = (LinearLayout) popView.findViewById(R.id.share_copy);
		shareLayout.setVisibility(View.GONE);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getX() < popuLayout.getLeft()
						|| event.getX() > popuLayout.getRight()
						|| event.getY() < popuLayout.getTop()
						|| event.getY() > popuLayout.getBottom()) {
					popupWindow.dismiss();
					closePopupWindow();
				}
				return false;
			}
		});
	}

	// 表情方法回调
	SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {
		@Override
		public void onFaceSelected(SpannableString spanEmojiStr) {
			// The selected emoji is appended at the end of the text, not at the cursor.
			if (spanEmojiStr != null) {
				input.append(spanEmojiStr);
			}
		}

		@Override
		public void onFaceDeleted() {
			int selection = input.getSelectionStart();
			String text = input.getText().toString();
			if (selection > 0) {
				// A "]" just before the cursor ends a bracketed emoji, which is removed back to the
				// last "[" before it. For example, "hi[smile]" with the cursor at 9 becomes "hi".
				// Otherwise, or with no "[" before it, only the single character before the cursor
				// is removed.
				String lastChar = text.substring(selection - 1, selection);
				if ("]".equals(lastChar)) {
					int start = text.lastIndexOf("[", selection - 1);
					int end = selection;
					if (start < 0) {
						start = selection - 1;
					}
					input.getText().delete(start, end);
				} else {
					input.getText().delete(selection - 1, selection);
				}
			}

		}
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in `initView`, so events stop reaching a fragment whose
		// views are gone.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResultSuccess(String result) {
		// The log line starts with the current connType, to show which branch handles the reply.
		LogUtil.mye(connType + result);
		pullUtil.onLoad();
		ReturnData returnData;
		Gson gson = new Gson();
		try {
			// A JSON syntax error in any branch falls to the outer catch, which only prints the
			// stack trace.
			returnData = gson.fromJson(result, ReturnData.class);
			if (connType == 0) {
				// Plain requests only report a server message on failure.
				if (returnData.getRetcode() == 0) {

				} else {
					MyUtils.toastMsg(getActivity(), returnData.getRetmsg());
				}
			} else if (connType == 1) {
				// Switched to 2 before the submit request is sent, so that request's reply reaches
				// the post branch.
				connType = 2;
				if (returnData != null && returnData.getRetmsg() != null) {
					if (returnData.getRetcode() == 0) {

						// The local upload files are deleted once the upload succeeds. Index 0
						// reads key "file" and index i reads "file" + i; a map of size 3 covers
						// file, file1 and file2. A missing key's null fails inside the try and is
						// skipped.
						for (int i = 0; i < this.map.size(); i++) {
							File file = null;
							if (i == 0) {
								file = this.map.get("file");
							} else {
								file = this.map.get("file" + i);
							}
							try {
								if (file.isFile() && file.exists()) {
									file.delete();
								}
							} catch (Exception e) {
							}
						}
						if (returnData.getData().getUrl() != null
								&& returnData.getData().getUrl().size() > 0) {
							filepath = "";
							// Joins every returned URL into `filepath`, adding a "|" after each
							// one.
							for (int i = 0; i < returnData.getData().getUrl().size(); i++) {
								filepath += returnData.getData().getUrl()
										.get(i) + "|";
							}
							LogUtil.mye("filepath:" + filepath);
							LogUtil.e("上传图片成功....!");
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("content", content);
							map.put("type", mytype);
							map.put("img", filepath);
							map.put("uid", SharedUtil.getString(getActivity(),
									"id", ""));
							map.put("token", SharedUtil.getString(getActivity(),
									"token", ""));
							// 不记录token
							LogUtil.mye("map:" + map.keySet());
							netInterface.requestParams(
									HttpRequest.HttpMethod.POST,
									"?g=Mobile&m=Forum&a=submitSingle", map);
							map.clear();
						}
					}
				} else {
					MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
				}
				// `this.map` is cleared and then posted in the event, so the event map is empty
				// and the announce header comes off.
				this.map.clear();
				EventBus.getDefault().post(
						new AnnounceEvent(this.map, "", "", 0));

			} else if (connType == 2) {
				if (returnData.getRetcode() == 0) {
					// 1, 2 and 3 pick the share target for the new post, using its returned image
					// and id; any other value shares nothing.
					if(shareChoice==1){
						socialUtil.addWeiXinPlatform();
						socialUtil
							.shareToWeixinCircle(
									"示例社区",
									returnData.getData().getImg(),
									"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ returnData.getData().getInfo().getId()
											+ "&is_share=1");
					}else if(shareChoice==2){
						socialUtil.addQQZonePlatform();
						socialUtil
							.shareToQQZone(
									"示例社区",
									returnData.getData().getImg(),
									"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ returnData.getData().getInfo().getId()
											+ "&is_share=1");
					}else if(shareChoice==3){
						socialUtil.addWeiBoPlatform();
						socialUtil
							.shareToSinaWeibo(
									"示例社区",
									returnData.getData().getImg(),
									"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ returnData.getData().getInfo().getId()
											+ "&is_share=1");
					}
					// `ParseCommEvent` type 3 makes this fragment reload from page 0; the
					// `ModifyEvent` of type 11 is ignored by this class's own handler.
					EventBus.getDefault().post(new ParseCommEvent(3, 1, returnData.getData().getInfo().getId()));
					EventBus.getDefault().post(new ModifyEvent("",11));
				}
			}

			// 删除帖子
			else if (connType == 3) {
				try {
					// The reply is parsed again inside its own try, so any failure here shows a
					// toast instead of only printing a trace.
					returnData = gson.fromJson(result, ReturnData.class);
					if (returnData.getRetcode() == 0) {
						EventBus.getDefault().post(
								new ParseCommEvent(4, 100, shareId));
					} else {
						MyUtils.toastMsg(getActivity(), returnData.getRetmsg());
					}
				} catch (Exception e) {
					MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
				}
			} else if (connType == 5) {
				// Finds the post whose id is `deletecid` and removes its comment whose id is
				// `deleteid`, then redraws.
				returnData = gson.fromJson(result, ReturnData.class);
				if (returnData != null && returnData.getRetmsg() != null) {
					if (returnData.getRetcode() == 0) {
						MyUtils.toastMsg(getActivity(), returnData.getRetmsg());
						for (int i = 0; i < dataList.size(); i++) {
							if (dataList.get(i).getId().equals(deletecid)) {
								for (int j = 0; j < dataList.get(i)
										.getComment_list().size(); j++) {
									if (dataList.get(i).getComment_list().get(j)
											.getId().equals(deleteid)) {
										dataList.get(i).getComment_list()
												.remove(j);
										dataList.get(i).setComment_list(
												dataList.get(i)
														.getComment_list());
										sendMessage(CHANGE_LIST);
									}
								}
							}
						}
					}
				} else {
					MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
				}
			} else if (connType == 6) {
				try {
					returnData = gson.fromJson(result, ReturnData.class);
					// A successful comment triggers a reload of that post's comment list as
					// connType 7.
					if (returnData.getRetcode() == 0) {
						commentAfter();
					} else {
						MyUtils.toastMsg(getActivity(), returnData.getRetmsg());
					}
				} catch (Exception e) {
					MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
				}
			} else if (connType == 7) {
				try {
					returnData = gson.fromJson(result, ReturnData.class);
					// The comment count is taken from the size of the returned list, for example 4
					// comments gives "4". connType returns to 0 afterwards.
					dataList.get(commentPos).setComment_num(
							returnData.getData().getList().size() + "");
					dataList.get(commentPos).setComment_list(
							returnData.getData().getList());
					sendMessage(CHANGE_LIST);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}
				connType = 0;
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	private void commentAfter() {
		// Set before the request, so the reply is handled by the comment-list branch.
		connType = 7;
		HashMap<String, String> listMapComm = new HashMap<String, String>();
		listMapComm.put("id", commentId);
		listMapComm.put("type", "2");
		netInterface.setResultInterface(this);
		netInterface.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Common&a=getCommentList", listMapComm);
	}

	// 删除评论
	private void deleteItem(String id, String cid, String typeId) {
		// The `typeId` parameter hides the field of the same name; the only caller passes "2".
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		map.put("uid", SharedUtil.getString(getActivity(), "id", ""));
		map.put("type", typeId);
		connType = 5;
		map.put("token",
				SharedUtil.getString(getActivity(), "token", ""));
		netInterface.setResultInterface(this);
		netInterface.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Common&a=delComment", map);
	}

	public void onEventMainThread(ModifySocialListBean e) {
		// Copies the like state, likers, like count, follow state and comments from the event into
		// the first post with the same id, then redraws.
		for (int i = 0; i < dataList.size(); i++) {
			if (e.getId().equals(dataList.get(i).getId())) {
				String praiseNum = e.getPraiseNum();
				int is_focus = e.getIs_focus();
				boolean is_praise = e.getIs_praise();
				ArrayList<ImageList> praiseList = e.getPraiseList();
				ArrayList<ImageList> commentList = e.getCommentList();
				dataList.get(i).setIs_parsed(is_praise);
				dataList.get(i).setParsed_list(praiseList);
				dataList.get(i).setPraise_num(praiseNum);
				dataList.get(i).setIs_focus(is_focus);
				dataList.get(i).setComment_list(commentList);
				sendMessage(CHANGE_LIST);
				break;
			}
		}
	}

	@Override
	public void onResultFail(String result) {
		// Any failed `NetInterface` call shows the empty-state image, whatever connType was in
		// progress.
		ll_not_data.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResultCancelled() {
	}
	
	@Override
	public void onPause() {
		// Page statistics are tied to the fragment's pause/resume.
		StatService.onPause(getActivity());
		super.onPause();
	}
	@Override
	public void onResume() {
		// Paired with the `onPause` call, so the statistics service sees page resume and pause.
		StatService.onResume(getActivity());
		super.onResume();
	}

	/**
	 * 点击选择item弹出popuwindow后添加蒙板效果
	 */
	private void showPopuDoing() {
		// Dims the whole activity window to 70% alpha while a popup is shown; `closePopupWindow`
		// sets it back to 1.
		WindowManager.LayoutParams params = getActivity().getWindow()
				.getAttributes();
		params.alpha = 0.7f;
		getActivity().getWindow().setAttributes(params);

	}

	/**
	 * 关闭popuwindow后去除蒙板效果
	 */
	private void closePopupWindow() {
		// Restores full opacity; it runs on every close path, including the popup's dismiss
		// listener.
		WindowManager.LayoutParams params = getActivity().getWindow()
				.getAttributes();
		params.alpha = 1f;
		getActivity().getWindow().setAttributes(params);

	}
}

/*
 * Shows a paged list of social posts, ordered by the "sort" intent extra ("comment_num" or
 * "praise_num"), and the popups for commenting on, deleting and sharing those posts. Pages are
 * fetched by requestList, with page, allPage and pagelist tracking progress and blocking duplicate
 * page requests; work is queued through handler so it runs after the current callback. EventBus
 * events from the list rows open the comment input or the action popup. These events only act
 * while the stored "social" flag is true; opening a popup clears the flag, and closing actions set
 * it again. Delete, comment and comment-reload calls go through netInterface, and connType records
 * which reply onResultSuccess is waiting for.
 */
package com.fenrorio.chaoliuapp.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavavel.tools.emijo.EmojiParser;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.quavavel.tools.emijo.SelectFaceHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.MySocialAdapter;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ChangeAvatar;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.IsDeleteComment;
import com.fenrorio.chaoliuapp.bean.KetBoardEvent;
import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.bean.ParseCommEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.DialogUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.utils.http.GsonHttpUtil;
import com.fenrorio.chaoliuapp.utils.http.GsonHttpUtil.OnErrorListener;
import com.fenrorio.chaoliuapp.utils.http.OnSuccessListener;
import com.fenrorio.chaoliuapp.utils.umengshare.UmengSocialUtil;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView.MyListViewListener;
import com.fenrorio.chaoliuapp.view.pullrefresh.PullUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description:社交推荐列表activity
 */

public class SocialListActicity extends BaseActivity implements
		ResultInterface, MyListViewListener {

	/**
	 * Filled by ViewUtils.inject in initView and null before that call.
	 */
	@ViewInject(R.id.pullListView)
	private MyAutoListView pullListView; // 上下拉刷新ListView
	private MySocialAdapter adapter; // 适配器

	/**
	 * Every row shown in the list. This same object goes to the adapter's constructor and to each
	 * updateAdapter call; myChange appends to it, refreshes clear it, and the event handlers edit
	 * rows in place.
	 */
	private ArrayList<ImageList> dataList = new ArrayList<ImageList>();
	/**
	 * Zero-based index of the next page to request. It advances only when a response carries
	 * pageinfo, and refreshes reset it to 0.
	 */
	private int page = 0;
	/**
	 * Total page count from the last pageinfo. While it is 0, before any response, myChange keeps
	 * load-more disabled.
	 */
	private int allPage = 0;

	/**
	 * Handler message codes. CHANGE_LIST and CHANGE_LIST_2 both only push dataList back into the
	 * adapter, and REQUST_LIST runs requestList.
	 */
	private static final int CHANGE_LIST_2 = 102;
	private static final int CHANGE_LIST = 100;
	private static final int REQUST_LIST = 101;
	private NetInterface netInterface;
	/**
	 * Pages already requested or still in flight. If two load-more gestures both ask for page 1
	 * before it answers, the second is skipped. The error callback removes the page so it can be
	 * retried.
	 */
	private final ArrayList<Integer> pagelist = new ArrayList<Integer>();
	private PullUtil pullUtil; // 上下拉刷新工具类

	/**
	 * Passed to the adapter and compared with IsDeleteComment.getFrom2(), so the comment-delete
	 * popup opens only for events carrying this value.
	 */
	private String commFrom = "SocialListActicity";
	/**
	 * Tags the pending netInterface request: 3 is delete post, 5 is delete comment, 6 is add
	 * comment and 7 is reload comments. onResultSuccess branches on the value it holds when the
	 * reply arrives, and only branch 7 resets it to 0.
	 */
	private int connType = 0;

	private TextView cancel, done;

	private PopupWindow inputWindow;
	private View inputView;
	private ImageView send_face_iv; // 表情按钮
	private SelectFaceHelper mFaceHelper;
	private View addFaceToolView;
	/**
	 * Last height difference measured by the global layout listener in initEvent.
	 */
	private int keyboardHeight = 0;

	private TextView deletecom;
	private TextView cancelcom;
	private LinearLayout popuLayout;
	private PopupWindow popupWindow;

	/**
	 * Comment id (deleteid) and the id of the post that holds it (deletecid), both taken from a
	 * type-0 IsDeleteComment event and used by the delete request and by the connType 5 branch.
	 */
	private String deleteid = "";
	private String deletecid = "";
	/**
	 * Read from the intent. It picks the title, the typeId and whether unset_id paging is used.
	 */
	private String sort = "";
	private View popView;
	private TextView share_delete;
	private TextView share_cancel;
	private LinearLayout share_weixin;
	private LinearLayout share_weixincircle;
	private LinearLayout share_qq;
	private LinearLayout share_qqzone;
	private LinearLayout share_weibo;
	private LinearLayout share_copy;
	private UmengSocialUtil socialUtil;
	/**
	 * Top y of the input bar inside the input popup, persisted as "visiableHeight". The list
	 * scrolls so the tapped row lines up with this value.
	 */
	private int visiableViewHeight = 0;
	/**
	 * A quarter of the stored screen height. An input bar top is only trusted inside the band
	 * (keyHeight, 3 * keyHeight); for a 1920 px screen that band is 480 to 1440.
	 */
	private int keyHeight = 0;
	private View input_view;
	private Dialog dialog;
	/**
	 * Data for the share panel, filled from a share-type IsDeleteComment event: the id from getId,
	 * the image from getCid and the text from getFrom.
	 */
	private String shareContent = "";
	private String shareId = "";
	private String shareImg = "";
	private LinearLayout shareLayout;
	private LinearLayout dialog_share_layout;
	/**
	 * 18 for "comment_num", 17 for "praise_num", and 0 for any other sort. An IsDeleteComment
	 * event with this type opens the share panel.
	 */
	private int typeId = 0;
	private EditText input;
	private InputMethodManager imm;
	/**
	 * Sent with each page request in "comment_num" mode and replaced by the value in each reply's
	 * pageinfo. It is cleared whenever page 0 is requested.
	 */
	private String unset_id = "";

	// 发送消息
	private void sendMessage(int cmdId) {
		// The code is queued on handler, so the work runs after the current callback returns, on
		// the thread that created the handler.
		Message msgMessage = handler.obtainMessage();
		msgMessage.what = cmdId;
		msgMessage.sendToTarget();
	}

	// 消息管理实例
	private Handler handler = new Handler() {
		// REQUST_LIST starts a page fetch; both CHANGE codes redraw the rows from dataList.
		public void handleMessage(Message msg) {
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
			}
		}
	};

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_sociallist);
	}

	@Override
	protected void initView() {
		// The injection has to come first, because PullUtil and the listener setup below use
		// pullListView.
		ViewUtils.inject(activity);
		pullUtil = new PullUtil(pullListView, activity); // 下拉、上提加载公共类
		// Load-more stays off until myChange learns that more pages remain.
		pullUtil.setLoadEnable(false);
		visiableViewHeight = SharedUtil.getInt(activity, "visiableHeight", 0);
		keyHeight = SharedUtil.getInt(activity, "screenheight", 0) / 4;
		socialUtil = new UmengSocialUtil(activity);
		// A stored keyboard height below 260 px, including the default 0, is replaced by 40% of
		// the screen height; a 1920 px screen gives 768.
		if (SharedUtil.getInt(activity, "keyboardHeight", 0) < 260) {
			SharedUtil.putInt(activity, "keyboardHeight",
					(int) (SharedUtil.getInt(activity, "screenheight", 0) * 0.4));
		}
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		sort = getIntent().getStringExtra("sort");
		// For any other sort value, no title is set and typeId stays 0.
		if (sort.equals("comment_num")) {
			initTitleView("推荐");
			typeId = 18;
		} else if (sort.equals("praise_num")) {
			initTitleView("最热");
			typeId = 17;
		}
		setLeftBtn(1);
		// Turns on the onEventMainThread handlers below. onDestroy unregisters them.
		EventBus.getDefault().register(this);
		netInterface = new NetInterface(activity);
		netInterface.setResultInterface(this);
		adapter = new MySocialAdapter(activity, dataList,
				R.layout.layout_fragment_newsocialcontact_item_by_ldh_v2, sort,
				commFrom);
		pullUtil.init(adapter);
		pullListView.setMyListViewListener(this);
		// Queued rather than called directly, so the first fetch starts only after initView
		// returns.
		sendMessage(REQUST_LIST);
		// initEvent attaches listeners to the views these two methods create, so the views must
		// exist before it runs.
		initPopuwind();
		initInputWindow();
	}

	/**
	 * 向Adapter中添加数据
	 * 
	 */
	private synchronized void myChange(List<ImageList> newItems) {
		// Example: after the first reply page is 1 and allPage is 3, so load-more is enabled;
		// after the third reply page is 3 and it is disabled.
		dataList.addAll(newItems);
		if (page < allPage && allPage != 0) {
			pullUtil.setLoadEnable(true);
		} else {
			pullUtil.setLoadEnable(false);
		}
		adapter.updateAdapter(dataList);
	}

	/**
	 * 请求数据
	 * 
	 */
	private void requestList() {
		// Builds the query for the page held in page. unset_id is added only in "comment_num"
		// mode.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("current_uid", SharedUtil.getString(activity, "id", ""));
		map.put("sort", sort);
		map.put("page", page + "");
		if (sort.equals("comment_num")) {
			// Requesting page 0 starts a new sequence, so the last unset_id is dropped.
			if (page == 0) {
				unset_id = "";
			}
			map.put("unset_id", unset_id);
		}

		map.put("imgnoh", "1");
		map.put("imgwh",
				MyUtils.getWidthType(activity,
						SharedUtil.getInt(activity, "screenwidth", 0)));
		LogUtil.myee("" + map);
		// A page that is already listed is not requested again. It is added before the call, so
		// another trigger arriving during the request is skipped.
		if (!pagelist.contains(page)) {
			pagelist.add(page);

			GsonHttpUtil.addGet("http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleList", map,
					new OnSuccessListener<ReturnData>() {
						@Override
						public void onSuccess(ReturnData data) {
							dialog.dismiss();
							pullUtil.onLoad();
							pullListView.setVisibility(View.VISIBLE);
							try {
								if (data != null && data.getRetmsg() != null) {
									if (data.getRetcode() == 0) {
										if (data.getData().getList() != null
												&& data.getData().getList()
														.size() > 0) {
											// Old rows are dropped only when page 0 comes back
											// with items. A reload triggered by an event, which
											// does not clear dataList, therefore keeps showing the
											// old rows until that reply arrives.
											if (dataList.size() > 0
													&& page == 0) {
												dataList.clear();
												adapter.clearmDatas();
											}
											pullListView
													.setVisibility(View.VISIBLE);
										}
										// page moves on only when pageinfo is present. allPage,
										// and unset_id in "comment_num" mode, are taken from the
										// same block.
										if (data.getData().getPageinfo() != null) {
											page++;
											allPage = data.getData()
													.getPageinfo().getPageall();
											if (sort.equals("comment_num")) {
												unset_id = data
														.getData()
														.getPageinfo()
														.getUnset_id();
											}
										}
										// Every retcode-0 reply is appended and updates the
										// load-more state, even when its list is empty.
										myChange(data.getData().getList());
									}
								} else {
									MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
								}
							} catch (Exception e) {
								e.printStackTrace();
								MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
							}
						}
					}, new OnErrorListener() {

						@Override
						public void onError(String msg) {
							dialog.dismiss();
							pullUtil.onLoad();
							// Integer.valueOf makes this remove(Object), which drops the page
							// number; remove(int) would drop an index instead. Afterwards a
							// refresh or load-more can request the page again.
							pagelist.remove(Integer.valueOf(page));
							Toast.makeText(activity, "网络连接错误！",
									Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	@Override
	protected void initValue() {
		// 显示加载框
		if (dialog == null) {
			dialog = DialogUtil.createLoadingDialog2(activity, "");
		}
		dialog.show();
	}

	@Override
	protected void initEvent() {
		cancelcom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				closePopupWindow();
			}
		});
		deletecom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				closePopupWindow();
				// Setting "social" back to true lets the next row event open a popup again.
				SharedUtil.putBoolean(activity, "social", true);
				deleteItem(deleteid, deletecid, "2");
			}
		});
		send_face_iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The face helper is created on the first tap and keeps the visiableViewHeight
				// value it had at that moment.
				if (mFaceHelper == null) {
					mFaceHelper = new SelectFaceHelper(activity,
							addFaceToolView, visiableViewHeight);
					mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
				}
				addFaceToolView.setVisibility(View.VISIBLE);
				// The keyboard is hidden so the face panel takes its place.
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
			}
		});
		share_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				closePopupWindow();
			}
		});
		share_delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				closePopupWindow();
				// Deletes post shareId. The reply lands in the connType 3 branch, which posts
				// ParseCommEvent(4, 100, id); this activity receives that event and reloads from
				// page 0.
				HashMap<String, String> listMap = new HashMap<String, String>();
				listMap.put("id", shareId);
				listMap.put("uid", SharedUtil.getString(activity, "id", ""));
				listMap.put("classid", "2");
				listMap.put("token",
						SharedUtil.getString(activity, "token", ""));
				netInterface.requestParams(HttpMethod.POST,
						"?g=Mobile&m=Ucenter&a=delPost", listMap);
				connType = 3;
			}
		});

		dialog_share_layout.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						popupWindow.dismiss();
						closePopupWindow();
					}
				}
				// Returns false, so the key event still goes on to normal handling after the popup
				// closes.
				return false;
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				input.setText("");
				inputWindow.dismiss();
				SharedUtil.putBoolean(activity, "social", true);
			}
		});
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The cancel button is shown only while the field has text.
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
		done.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inputWindow.dismiss();
				SharedUtil.putBoolean(activity, "social", true);
				// A logged-out user is sent to LoginActivity and nothing is posted.
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					String content = input.getText().toString();
					if (!StringUtil.isEmptyOrNull(content)) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("uid",
								SharedUtil.getString(activity, "id", ""));
						// commentId comes from the last KetBoardEvent that opened this input.
						map.put("cid", commentId);
						connType = 6;
						// Emoji spans in the field are first turned into message text and then
						// passed through EmojiParser before sending.
						String msgStr = ParseEmojiMsgUtil.convertToMsg(
								input.getText(), activity);
						String contents = EmojiParser.getInstance(activity)
								.parseEmoji(msgStr);
						map.put("content", contents);
						map.put("type", "2");
						map.put("token",
								SharedUtil.getString(activity, "token", ""));
						LogUtil.myee("map:" + map);
						netInterface.requestParams(HttpMethod.POST,
								"?g=Mobile&m=Common&a=addComment", map);
					} else {
						LogUtil.toastMsg(
								activity,
								activity.getResources().getString(
										R.string.comment_not_null));
					}
					// The field is cleared whether or not a comment was sent.
					input.setText("");
				} else {
					MyUtils.toastMsg(activity, activity.getResources()
							.getString(R.string.toast_notlogin_tip));
					Intent intent = new Intent();
					intent.putExtra("from", "informationdetail");
					intent.setClass(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
		});
		activity.getWindow().getDecorView().getViewTreeObserver()
				.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						activity.getWindow().getDecorView()
								.getWindowVisibleDisplayFrame(r);
						// Keyboard height is the decor height minus the visible frame's height.
						// Example: decor 1920, frame top 0 and bottom 1152 gives 768.
						int visibleBottom = r.bottom - r.top;
						int heightDifference = activity.getWindow()
								.getDecorView().getHeight() - visibleBottom;
						keyboardHeight = heightDifference;
						// Differences of 260 px or less, as seen when no keyboard is up, are not
						// stored, so the last real keyboard height is kept.
						if (keyboardHeight > 260) {
							SharedUtil.putInt(activity, "keyboardHeight",
									keyboardHeight);
						}
					}
				});
		share_weixin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each share button requires login, falls back to a default text when shareContent
				// is empty, closes the popup, and then shares the post link built from shareId
				// with is_share=1.
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					socialUtil.addWeiXinPlatform();
					if (StringUtil.isEmptyOrNull(shareContent)) {
						shareContent = "示例社区";
					}
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil
							.shareToWeixin(
									shareContent,
									shareImg,
									"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(activity, activity.getResources()
							.getString(R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
		});
		share_weixincircle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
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
					LogUtil.toastMsg(activity, activity.getResources()
							.getString(R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
		});
		share_qq.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					// Both QQ buttons register their platform through addQQZonePlatform.
					socialUtil.addQQZonePlatform();
					if (StringUtil.isEmptyOrNull(shareContent)) {
						shareContent = "示例社区";
					}
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil
							.shareToQQ(
									shareContent,
									shareImg,
									"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(activity, activity.getResources()
							.getString(R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
		});
		share_qqzone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					socialUtil.addQQZonePlatform();
					if (StringUtil.isEmptyOrNull(shareContent)) {
						shareContent = "示例社区";
					}
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil
							.shareToQQZone(
									shareContent,
									shareImg,
									"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(activity, activity.getResources()
							.getString(R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
		});
		share_weibo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					socialUtil.addWeiBoPlatform();
					if (StringUtil.isEmptyOrNull(shareContent)) {
						shareContent = "示例社区";
					}
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil
							.shareToSinaWeibo(
									shareContent,
									shareImg,
									"http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(activity, activity.getResources()
							.getString(R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
		});
		share_copy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copying the link needs no login.
				ClipboardManager cm = (ClipboardManager) activity
						.getSystemService(Context.CLIPBOARD_SERVICE);
				cm.setText("http://forum.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
						+ shareId + "&is_share=1");
				MyUtils.toastMsg(activity, "复制成功");
				popupWindow.dismiss();
				closePopupWindow();
			}
		});
	}

	/**
	 * Stored from the last KetBoardEvent. commentPos is an index into dataList used by the
	 * connType 7 branch.
	 */
	private String commentId;
	private int commentPos;

	@SuppressLint("NewApi")
	public void onEventMainThread(KetBoardEvent event) {
		// The event is only handled while "social" is true, and the flag is cleared below, so
		// repeated taps open one input until a close action re-arms it.
		if (event.getName().equals("keyboard")
				&& SharedUtil.getBoolean(activity, "social", false)) {
			int clickheight = event.getHeight();
			addFaceToolView.setVisibility(View.GONE);
			LogUtil.myee("event.getId():" + event.getId());
			commentId = event.getId();
			commentPos = event.getPosition();
			LogUtil.myee("clickheight:" + clickheight);
			// The stored bar top is replaced only when it lies outside the (keyHeight, 3 *
			// keyHeight) band and input_view's current top lies inside it. getTop reflects the
			// last layout of the popup.
			if ((visiableViewHeight <= keyHeight
					|| visiableViewHeight >= keyHeight * 3)
					&& input_view.getTop() < keyHeight * 3
					&& input_view.getTop() > keyHeight) {
				visiableViewHeight = input_view.getTop();
				SharedUtil.putInt(activity, "visiableHeight",
						visiableViewHeight);
			}
			LogUtil.myee("visiableViewHeight:" + visiableViewHeight);
			LogUtil.myee("clickheight:" + clickheight);
			// Scrolls the tapped row up to the input bar. With clickheight 1500 and
			// visiableViewHeight 1000, the list moves 500 px over 10 ms.
			pullListView.smoothScrollBy(clickheight - visiableViewHeight, 10);
			inputWindow.showAtLocation((View) findViewById(R.id.social_list_layout),
					Gravity.BOTTOM, 0, 0);
			SharedUtil.putBoolean(activity, "social", false);
			input.setFocusable(true);
			input.setFocusableInTouchMode(true);
			// Toggles the keyboard open for the newly shown input.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onResultSuccess(String string) {
		// Handles every netInterface reply. The branch is chosen by connType, and unknown tags are
		// ignored.
		LogUtil.mye(connType + string);
		pullUtil.onLoad();
		Gson gson = new Gson();
		try {
			ReturnData data = gson.fromJson(string, ReturnData.class);
			if (connType == 0) {
				// For connType 0, only a server error message is shown.
				if (data.getRetcode() != 0) {
					MyUtils.toastMsg(activity, data.getRetmsg());
				}
			} else if (connType == 3) {
				try {
					if (data.getRetcode() == 0) {
						EventBus.getDefault().post(
								new ParseCommEvent(4, 100, shareId));
					} else {
						MyUtils.toastMsg(activity, data.getRetmsg());
					}
				} catch (Exception e) {
					MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
				}
			} else if (connType == 5) {
				if (data != null && data.getRetmsg() != null) {
					if (data.getRetcode() == 0) {
						MyUtils.toastMsg(activity, data.getRetmsg());
						// Removes comment deleteid from post deletecid, then redraws.
						for (int i = 0; i < dataList.size(); i++) {
							if (dataList.get(i).getId().equals(deletecid)) {
								for (int j = 0; j < dataList.get(i)
										.getComment_list().size(); j++) {
									if (dataList.get(i).getComment_list()
											.get(j).getId().equals(deleteid)) {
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
					MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
				}
			} else if (connType == 6) {
				try {
					if (data.getRetcode() == 0) {
						// After a comment is posted, the fresh comment list is fetched (connType
						// 7).
						commentAfter();
					} else {
						MyUtils.toastMsg(activity, data.getRetmsg());
					}
				} catch (Exception e) {
					MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
				}
			} else if (connType == 7) {
				try {
					LogUtil.myee("returnData.getData().getList().size()"
							+ data.getData().getList().size());
					// Replaces the comment list of row commentPos, and sets its count to the size
					// of the returned list.
					dataList.get(commentPos).setComment_num(
							"" + data.getData().getList().size());
					dataList.get(commentPos).setComment_list(
							data.getData().getList());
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
		// The tag is set before the request so the reply goes to the connType 7 branch.
		connType = 7;
		HashMap<String, String> listMapComm = new HashMap<String, String>();
		listMapComm.put("id", commentId);
		listMapComm.put("type", "2");
		netInterface.setResultInterface(this);
		netInterface.requestParams(HttpMethod.GET,
				"?g=Mobile&m=Common&a=getCommentList", listMapComm);
	}

	/**
	 * Failures and cancels do nothing, and connType keeps its value.
	 */
	@Override
	public void onResultFail(String string) {
	}

	@Override
	public void onResultCancelled() {
	}

	/**
	 * 下拉刷新
	 * 
	 */
	@Override
	public void onRefresh() {
		// pagelist has to be cleared as well, or requestList would treat page 0 as already fetched
		// and send nothing.
		page = 0;
		pagelist.clear();
		dataList.clear();
		sendMessage(REQUST_LIST);
	}

	/**
	 * 上拉加载
	 * 
	 */
	@Override
	public void onLoadMore() {
		// Asks for the page held in page, which the last reply set to the next unfetched page.
		sendMessage(REQUST_LIST);
		pullUtil.onLoad();
	}

	/**
	 * 处理点赞、删除评论、刷新列表、关注等事件
	 * 
	 * @param event
	 *            事件类型及数据
	 */
	public void onEventMainThread(ParseCommEvent event) {
		// 1 adjusts the praise count and flips is_parsed; 2 removes a comment; 3 to 6 reload; 7
		// sets follow state. Example for 1: praise "12" with count 1 gives "13".
		int typenum = event.getType();
		LogUtil.e("typenum-->" + typenum);
		switch (typenum) {
		case 1:
			for (ImageList imageList : adapter.getDatas()) {
				if (imageList.getId().equals(event.getId())) {
					imageList.setPraise_num(Integer.parseInt(imageList
							.getPraise_num()) + event.getCount() + "");
					imageList.setIs_parsed(imageList.isIs_parsed() ? false
							: true);
					break;
				}
			}
			sendMessage(CHANGE_LIST);
			break;
		case 2:
			for (ImageList imageList : dataList) {
				if (imageList.getId().equals(event.getId())) {
					for (int i = 0; i < imageList.getComment_list().size(); i++) {
						if (imageList.getComment_list().get(i).getId()
								.equals(event.getCount() + "")) {
							imageList.getComment_list().remove(i);
						}
					}
				}
			}
			sendMessage(CHANGE_LIST);
			break;
		case 3:
			// Reloads page 0 without clearing dataList, so old rows stay until the reply replaces
			// them.
			page = 0;
			pagelist.clear();
			sendMessage(REQUST_LIST);
			LogUtil.e("EventBus发布了新的帖子");
			break;
		case 4:
			// Count 100 comes from this activity's own delete-post reply and triggers a full
			// reload.
			if (event.getCount() == 100) {
				page = 0;
				pagelist.clear();
				sendMessage(REQUST_LIST);
			} else {
				sendMessage(CHANGE_LIST_2);
			}
			break;
		case 5:
			// pagelist is kept here, so requestList sends nothing while 0 is still listed there.
			page = 0;
			sendMessage(REQUST_LIST);
			break;
		case 6:
			page = 0;
			pagelist.clear();
			dataList.clear();
			sendMessage(REQUST_LIST);
			break;
		case 7:
			for (ImageList imageList : adapter.getDatas()) {
				if (imageList.getId().equals(event.getId())) {
					// Count 1 sets follow to 1, and any other count sets it to 0. Only the first
					// matching post is changed.
					if (event.getCount() == 1) {
						imageList.setIs_focus(1);
					} else {
						imageList.setIs_focus(0);
					}
					sendMessage(CHANGE_LIST);
					break;
				}
			}
			break;

		default:
			break;
		}
	}

	public void onEventMainThread(ChangeAvatar event) {
		// Status 1 clears the list and fetches page 0.
		if (event.getStatue() == 1) {
			page = 0;
			pagelist.clear();
			dataList.clear();
			sendMessage(REQUST_LIST);
		}
	}

	public void onEventMainThread(ModifyEvent modifyEvent) {
		if (modifyEvent.getType() == 2) {
			page = 0;
			pagelist.clear();
			dataList.clear();
			sendMessage(REQUST_LIST);
		}
		// Type 8 reloads for every non-empty name except "addFocus".
		if (modifyEvent.getType() == 8
				&& !StringUtil.isEmptyOrNull(modifyEvent.getName())) {
			if (!modifyEvent.getName().equals("addFocus")) {
				page = 0;
				pagelist.clear();
				dataList.clear();
				sendMessage(REQUST_LIST);
			}
		}
	}

	/** 初始化输入框 */
	private void initInputWindow() {
		// Builds the full-screen comment input popup and looks up the views that initEvent and the
		// event handlers use.
		inputView = getLayoutInflater().inflate(R.layout.input_view, null);
		inputWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		inputWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		inputWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		ColorDrawable dw = new ColorDrawable(getResources().getColor(
				R.color.transparent));
		inputWindow.setFocusable(true);
		inputWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		inputWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		inputWindow.setOutsideTouchable(true);
		inputWindow.setContentView(inputView);
		inputWindow.setBackgroundDrawable(dw);
		inputWindow.setAnimationStyle(R.style.popwin_anim_style);
		input = (EditText) inputView.findViewById(R.id.send_content);
		cancel = (TextView) inputView.findViewById(R.id.send_cancel);
		done = (TextView) inputView.findViewById(R.id.send_done);
		done.setText("评论");
		done.setTextColor(getResources().getColor(R.color.grey6));
		input_view = inputView.findViewById(R.id.input_view2);
		addFaceToolView = inputView.findViewById(R.id.add_tool);
		send_face_iv = (ImageView) inputView.findViewById(R.id.send_face_iv);
		// Records the input bar top and persists it when it is in the trusted band, then closes
		// the popup on touches outside the bar. Returning false lets the touch continue.
		inputWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				visiableViewHeight = input_view.getTop();
				if (visiableViewHeight < keyHeight * 3
						&& visiableViewHeight > keyHeight) {
					visiableViewHeight = input_view.getTop();
					SharedUtil.putInt(activity, "visiableHeight",
							visiableViewHeight);
				}
				if (event.getX() < input_view.getLeft()
						|| event.getX() > input_view.getRight()
						|| event.getY() < input_view.getTop()
						|| event.getY() > input_view.getBottom()) {
					inputWindow.dismiss();
				}
				return false;
			}
		});
	}

	// 删除、举报、复制、分享
	private void initPopuwind() {
		// One popup holds two panels: popuLayout for comment delete/cancel and shareLayout for
		// sharing. It starts with the comment panel visible.
		popView = activity.getLayoutInflater().inflate(
				R.layout.dialog_cotent_share, null);

		popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		ColorDrawable dw = new ColorDrawable(getResources().getColor(
				R.color.transparent));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popView);
		popupWindow.setBackgroundDrawable(dw);
		// The back key dismisses the popup before dialog_share_layout's key listener sees it: the
		// alpha that showPopuDoing lowered is restored here.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				closePopupWindow();
			}
		});
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		shareLayout = (LinearLayout) popView.findViewById(R.id.share_layout);
		popuLayout = (LinearLayout) popView.findViewById(R.id.popLayout);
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
		dialog_share_layout = (LinearLayout) popView
				.findViewById(R.id.dialog_share_layout);

		shareLayout.setVisibility(View.GONE);
		// Default outside-touch rule for the comment panel. onEventMainThread(IsDeleteComment)
		// replaces it whenever it switches panels.
		popupWindow.setTouchInterceptor(new OnTouchListener() {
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

	public void onEventMainThread(IsDeleteComment isDeleteComment) {
		// Type 0 from this screen opens the comment panel; a type equal to typeId opens the share
		// panel. Either way the popup is shown only while "social" is true, and the window is
		// dimmed first.
		if (isDeleteComment.getFrom2().equals(commFrom)
				&& isDeleteComment.getType() == 0) {
			shareLayout.setVisibility(View.GONE);
			popuLayout.setVisibility(View.VISIBLE);
			deletecid = isDeleteComment.getCid();
			deleteid = isDeleteComment.getId();
			popuLayout.setVisibility(View.VISIBLE);
			shareLayout.setVisibility(View.GONE);
			popupWindow.setTouchInterceptor(new OnTouchListener() {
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
			if (SharedUtil.getBoolean(activity, "social", false)) {
				showPopuDoing();
				SharedUtil.putBoolean(activity, "social", false);
				popupWindow.showAtLocation(
						(View) findViewById(R.id.social_list_layout), Gravity.BOTTOM,
						0, 0);
			}
		} else if (isDeleteComment.getType() == typeId) {
			shareLayout.setVisibility(View.VISIBLE);
			popuLayout.setVisibility(View.GONE);
			popupWindow.setTouchInterceptor(new OnTouchListener() {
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
			if (SharedUtil.getBoolean(activity, "social", false)) {
				shareId = isDeleteComment.getId();
				shareImg = isDeleteComment.getCid();
				shareContent = isDeleteComment.getFrom();
				// The delete button is shown only when the stored user id, defaulting to "-1",
				// equals getFrom2 of the event.
				if (SharedUtil.getString(activity, "id", "-1").equals(
						isDeleteComment.getFrom2())) {
					share_delete.setVisibility(View.VISIBLE);
				} else {
					share_delete.setVisibility(View.GONE);
				}
				showPopuDoing();
				SharedUtil.putBoolean(activity, "social", false);
				popupWindow.showAtLocation(
						(View) findViewById(R.id.social_list_layout), Gravity.BOTTOM,
						0, 0);
			}
		}
	}

	private void deleteItem(String id, String cid, String type) {
		// Sends a comment delete for id. The cid is not part of the request; the local removal in
		// the connType 5 branch uses deletecid.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		map.put("uid", SharedUtil.getString(activity, "id", ""));
		map.put("type", type);
		connType = 5;
		map.put("token", SharedUtil.getString(activity, "token", ""));
		LogUtil.myee("map" + map);
		netInterface.setResultInterface(this);
		netInterface.requestParams(HttpMethod.GET,
				"?g=Mobile&m=Common&a=delComment", map);
	}

	/** 表情代码块 */
	SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {
		@Override
		public void onFaceSelected(SpannableString spanEmojiStr) {
			// A selected face is appended at the end of the text, not at the cursor.
			if (spanEmojiStr != null) {
				input.append(spanEmojiStr);
			}
		}

		@Override
		public void onFaceDeleted() {
			// Deletes a whole "[...]" token that ends at the cursor, otherwise one character.
			// Example: "hi[smile]" with cursor 9 finds "[" at 2 and deletes 2..9, leaving "hi".
			int selection = input.getSelectionStart();
			String text = input.getText().toString();
			if (selection > 0) {
				String lastChar = text.substring(selection - 1, selection);
				if ("]".equals(lastChar)) {
					int start = text.lastIndexOf("[", selection - 1);
					int end = selection;
					// 没有对应的"["时只删除一个字符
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
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register call in initView, so this activity stops receiving events once
		// destroyed.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Dims the activity window to 0.7 alpha while a popup is up. closePopupWindow sets it back to
	 * 1.
	 */
	private void showPopuDoing() {
		WindowManager.LayoutParams params = activity.getWindow()
				.getAttributes();
		params.alpha = 0.7f;
		activity.getWindow().setAttributes(params);
	}

	private void closePopupWindow() {
		WindowManager.LayoutParams params = activity.getWindow()
				.getAttributes();
		params.alpha = 1f;
		activity.getWindow().setAttributes(params);
	}
}

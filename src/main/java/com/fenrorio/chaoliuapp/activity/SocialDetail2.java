/*
 * Shows one community post in detail: its author, images, text, likes, a pageable comment list, a
 * compose box with an emoji panel, and a popup that shares the post or confirms a delete. initView
 * reads the post passed in the intent and builds the list header and the popup. initValue fills
 * them and asks the server for the post's detail, and the reply to that starts loading comment
 * pages. Most server calls go through one shared NetInterface whose replies arrive in
 * onResultSuccess, where the int connType picks how each reply is read. When the post changed, a
 * summary built from the event* fields is posted over EventBus in onDestroy.
 */
package com.fenrorio.chaoliuapp.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavavel.tools.SocialImageView;
import com.quavavel.tools.emijo.EmojiParser;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.quavavel.tools.emijo.SelectFaceHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.CommNewsAdapterV3;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.IsDeleteComment;
import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.bean.ModifySocialListBean;
import com.fenrorio.chaoliuapp.bean.ParseCommEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.bean.ToolBean;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.utils.umengshare.UmengSocialUtil;
import com.fenrorio.chaoliuapp.view.RoundedImageView;
import com.ixdevio.chaoliuapp.VerticalText.MyPraiseLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives server replies through ResultInterface. Gets a callback from the adapter when the
 * comment list reaches its end, and uses that to fetch the next page. Watches the root layout's
 * height to tell when the soft keyboard opens or closes.
 */
@SuppressWarnings("static-access")
@SuppressLint("NewApi")
public class SocialDetail2 extends BaseActivity implements ResultInterface, CommNewsAdapterV3.ScrollToLastCallBack, View.OnLayoutChangeListener {
	private TextView username, postTimeTv, postTimeTv2;
	private TextView cancel, done, social_content;
	private EditText input;
	@ViewInject(value = R.id.social_detail_layout)
	private RelativeLayout social_detail_layout;
	private ImageView praiseCountIv, share, comment_iv;
	private PopupWindow popupWindow;
	private View popView;
	private LinearLayout popLayout, shareLayout;
	private RoundedImageView userImg;
	private SocialImageView socialImage;
	private NetInterface netInterface;
	private ImageList data;
	/**
	 * Read from the intent in initView, where equals is called on it, so the "isFocus" extra must
	 * be present.
	 */
	private String isFocus = "0";// 0是未关注 1是已经关注
	private TextView fousestatue_tv, deleteTv, cancelTv, deleteTextView,
			cancelTextView;
	@ViewInject(value = R.id.show_bottom_layout)
	private RelativeLayout show_bottom_layout;
	private ImageView fousestatue_iv , send_face_iv;
	private View addFaceToolView;
	/**
	 * A third of the stored screen height. A change in root height bigger than this counts as the
	 * keyboard opening or closing; with a stored height of 1920, that threshold is 640.
	 */
	private int keyHeight = 0;
	/**
	 * Read from shared preferences with 0 as the default. The header image's width and height are
	 * computed from it.
	 */
	private int screenWidth = 0;
	private LinearLayout praiseLayout;
	private MyPraiseLinearLayout horizontalLayout;
	private View viewHead;
	private String commFrom = "SocialDetail";
	/**
	 * The comments the adapter currently shows; every updateAdapter call passes this same list.
	 */
	private ArrayList<ImageList> list = new ArrayList<ImageList>();
	/**
	 * While the compose box is open, this holds the full comment list and list is cut to four. It
	 * is empty at all other times, and noLayoutSet tests for that.
	 */
	private ArrayList<ImageList> fullList = new ArrayList<ImageList>();
	@ViewInject(value = R.id.mylinearlayout)
	private ListView mylinearlayout;
	private CommNewsAdapterV3 mCommNewsAdapter;
	/**
	 * The list view's own layout params. Its bottom margin is 0 while composing and y100
	 * otherwise.
	 */
	RelativeLayout.LayoutParams listviewparams;
	private RelativeLayout click_send_msg_layout;
	private ArrayList<ImageList> praiseList = new ArrayList<ImageList>();
	/**
	 * Page numbers already fetched. onScrollToLast checks it, so reaching the end of the list
	 * twice does not ask for the same page twice.
	 */
	private ArrayList<Integer> requestedPages = new ArrayList<Integer>();
	private int connType = 0;// 0详情 1点赞 2评论 3评论列表 4删帖 5关注 6删评论
	/**
	 * Both set from an IsDeleteComment event before the confirm popup opens. deleteid is sent to
	 * delComment and later matched against comment ids.
	 */
	private String deletecid = "";
	private String deleteid = "";
	/**
	 * The first image, the post text (or fallback text when that is empty) and the post id, all
	 * used to build each share.
	 */
	private String shareImage = "";
	private String shareContent = "";
	private String shareId = "";
	/**
	 * The page value sent in the next getCommentList request. After each page arrives it is
	 * replaced by the server's pageinfo page.
	 */
	private int page = 0;
	/**
	 * Total page count from the server. It starts at 1, so the first end-of-list callback can
	 * fetch while page is still 0.
	 */
	private int pageall = 1;
	private LinearLayout timeLayout, timeLayout2, fousestatue_layout,
			share_weixin, share_weixincircle, share_qq, share_qqzone,
			share_weibo, share_copy, commentsend_layout;
	/**
	 * Set to the size of the last fetched page, or to the remaining list size after a comment is
	 * deleted. The delete-confirm handler uses it to choose the empty-state prompt.
	 */
	private int commentNum = 0;
	/**
	 * True while the emoji panel is shown. When it is true, a keyboard close does not collapse the
	 * compose box.
	 */
	private boolean isVisbilityFace = false;
	private InputMethodManager imm;
	private SelectFaceHelper mFaceHelper;
	/**
	 * The height passed to SelectFaceHelper. It comes from preferences, from the compose row's top
	 * measured on the first emoji tap, or from the keyboard height seen in onLayoutChange.
	 */
	private int visiableViewHeight = 0;
	/**
	 * True while onLayoutChange has seen the keyboard open and not yet seen it close.
	 */
	private boolean isShow = false;
	private UmengSocialUtil socialUtil;
	/**
	 * Set by every like, comment, follow and delete action. onDestroy posts the summary only when
	 * it is true.
	 */
	private boolean isChange = false;
	/**
	 * Copies kept only for the onDestroy summary. They are refilled from praiseList and list after
	 * each matching reply.
	 */
	private ArrayList<ImageList> eventcommentList = new ArrayList<ImageList>();
	private ArrayList<ImageList> eventpraiseList = new ArrayList<ImageList>();
	private String eventpraiseNum = "0";
	/**
	 * Int mirror of isFocus (0 or 1) for the summary.
	 */
	private int is_focus = 0;
	private boolean is_praise = false;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_detail_v2);

	}

	@Override
	protected void initView() {
		// Fills the @ViewInject fields, so it must run before mylinearlayout is used a few lines
		// below.
		ViewUtils.inject(activity);
		// The intent must carry an ImageList under "data". A missing extras bundle would throw
		// here.
		data = (ImageList) getIntent().getExtras().get("data");
		isFocus = getIntent().getExtras().getString("isFocus");
		initTitleView("浏览照片");
		socialUtil = new UmengSocialUtil(activity);
		screenWidth = SharedUtil.getInt(activity, "screenwidth", 0);
		listviewparams = (RelativeLayout.LayoutParams) mylinearlayout
				.getLayoutParams();
		setLeftBtn(1);
		// Example: a stored height of 1920 gives keyHeight 640.
		keyHeight = SharedUtil.getInt(activity, "screenheight", 0) / 3;
		visiableViewHeight = SharedUtil.getInt(activity, "visiableHeight", 0);
		// The header is inflated and added before setAdapter below, which older Android releases
		// require for ListView headers.
		viewHead = LayoutInflater.from(activity).inflate(
				R.layout.socialdetail_head, null);
		initHeadView();
		mylinearlayout.addHeaderView(viewHead);
		share.setBackgroundResource(R.drawable.share_gray_vthree);
		// The stored user id defaults to "-1" here, so a logged-out user does not match an
		// ordinary poster id. The own-post case hides the follow button and shows the second time
		// row.
		if (data.getUid().equals(SharedUtil.getString(activity, "id", "-1"))) {
			// 自己的主题，关注按钮消失
			fousestatue_layout.setVisibility(View.GONE);
			timeLayout2.setVisibility(View.VISIBLE);
			timeLayout.setVisibility(View.GONE);
		} else {
			// Not followed yet: show the follow button next to the first time row. Already
			// followed: the layout is the same as for one's own post.
			if (isFocus.equals("0")) {
				fousestatue_layout.setVisibility(View.VISIBLE);
				timeLayout2.setVisibility(View.GONE);
				timeLayout.setVisibility(View.VISIBLE);
				fousestatue_iv.setImageResource(R.drawable.icon_focus);
				fousestatue_tv.setText("加关注");
				is_focus = 0;
			} else {
				fousestatue_layout.setVisibility(View.GONE);
				timeLayout2.setVisibility(View.VISIBLE);
				timeLayout.setVisibility(View.GONE);
				is_focus = 1;
			}
		}

		// Requires the post to have at least one image; with an empty image list, get(0) throws.
		shareImage = data.getImg().get(0);
		shareContent = data.getContent();
		if (StringUtil.isEmptyOrNull(shareContent)) {
			shareContent = "示例社区";
		}
		shareId = data.getId();
		// Must run after data is read, because the popup's delete-post option depends on the
		// poster id.
		initPopuwind();
		done.setText("评论");
		done.setTextColor(getResources().getColor(R.color.grey6));
		mCommNewsAdapter = new CommNewsAdapterV3(this, list,
				R.layout.layout_commentitem_v3, 1, "2", commFrom, this);
		mylinearlayout.setAdapter(mCommNewsAdapter);
		// The first like strip comes from the post itself. It is copied into eventpraiseList so
		// the summary is correct even if no like reply ever arrives.
		praiseList.addAll(data.getParsed_list());
		eventpraiseList.clear();
		eventpraiseList.addAll(praiseList);

		eventpraiseNum = data.getPraise_num();
		horizontalLayout.setList(praiseList, data.getId(), eventpraiseNum);
		netInterface = new NetInterface(this);
		netInterface.setResultInterface(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		userImg.setFocusable(true);
		userImg.setFocusableInTouchMode(true);
		// Registered here and unregistered at the end of onDestroy. The two onEventMainThread
		// methods receive IsDeleteComment and ToolBean events.
		EventBus.getDefault().register(this);
	}

	/**
	 * Every lookup goes through viewHead, not the activity layout, because these views live in the
	 * list header. Must run after viewHead is inflated and before any of these fields are used.
	 */
	private void initHeadView() {
		userImg = (RoundedImageView) viewHead.findViewById(R.id.userImg);
		username = (TextView) viewHead.findViewById(R.id.postUsernameTv);
		postTimeTv = (TextView) viewHead.findViewById(R.id.postTimeTv);
		postTimeTv2 = (TextView) viewHead.findViewById(R.id.postTimeTv2);
		social_content = (TextView) viewHead.findViewById(R.id.social_content);
		horizontalLayout = (MyPraiseLinearLayout) viewHead
				.findViewById(R.id.horizontalLayout);
		timeLayout = (LinearLayout) viewHead.findViewById(R.id.timeLayout);
		share = (ImageView) viewHead.findViewById(R.id.infomation_share);
		praiseLayout = (LinearLayout) viewHead.findViewById(R.id.praiseLayout);
		click_send_msg_layout = (RelativeLayout) viewHead
				.findViewById(R.id.click_send_msg_layout);
		fousestatue_layout = (LinearLayout) viewHead
				.findViewById(R.id.fousestatue_layout);
		fousestatue_iv = (ImageView) viewHead.findViewById(R.id.fousestatue_iv);
		fousestatue_tv = (TextView) viewHead.findViewById(R.id.fousestatue_tv);
		timeLayout2 = (LinearLayout) viewHead.findViewById(R.id.timeLayout2);
		socialImage = (SocialImageView) viewHead
				.findViewById(R.id.socialDetailImage);
		praiseCountIv = (ImageView) viewHead.findViewById(R.id.praiseCountIv);
		comment_iv = (ImageView) viewHead.findViewById(R.id.comment_iv);
		send_face_iv = (ImageView) viewHead.findViewById(R.id.send_face_iv);
		addFaceToolView = viewHead.findViewById(R.id.add_tool);
		commentsend_layout = (LinearLayout) viewHead
				.findViewById(R.id.commentsend_layout);
		input = (EditText)viewHead.findViewById(R.id.send_content);
		cancel = (TextView)viewHead.findViewById(R.id.send_cancel);
		done = (TextView)viewHead.findViewById(R.id.send_done);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initValue() {
		// The root layout's size changes are how onLayoutChange detects the soft keyboard.
		social_detail_layout.addOnLayoutChangeListener(this);
		userImg.setCornerRadius(100);
		BitmapUtil.setHeadGlide(
				activity,
				data.getAvatar(),
				userImg,
				getResources()
						.getDimensionPixelSize(R.dimen.x66),
				getResources()
						.getDimensionPixelSize(R.dimen.y66));
		SpannableString spannableString = ParseEmojiMsgUtil			
		.getExpressionString(
				activity,
				data.getUsername(),
				getResources().getDimensionPixelSize(R.dimen.y40));
		username.setText(spannableString);
		// The 1.0 factor forces floating-point division of the image's height by its width.
		if (data.getImg().size() == 1) {
			socialImage.setScale(data.getBl_height() * 1.0
					/ data.getBl_width());
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) socialImage
				.getLayoutParams();
		// The height follows the image count. One image keeps its own ratio: height 800 and width
		// 600 on a 1080 screen give height 1440. Two images give 2/3 of the width (720), five give
		// 5/6 (900), seven or eight give 7/6 (1260), and three, four, six or nine give a square.
		// Any other count leaves the layout params as they are.
		if (data.getImg().size() == 1) {
			double scale = data.getBl_height() * 1.0 / data.getBl_width();
			params.width = screenWidth;
			params.height = (int) (screenWidth * scale);
			socialImage.setLayoutParams(params);
			socialImage.setScale(scale);
		} else if (data.getImg().size() == 2) {
			double scale = 2.0 / 3;
			params.width = screenWidth;
			params.height = (int) (screenWidth * scale);
			socialImage.setLayoutParams(params);
		} else if (data.getImg().size() == 5) {
			double scale = 5.0 / 6;
			params.width = screenWidth;
			params.height = (int) (screenWidth * scale);
			socialImage.setLayoutParams(params);
		} else if (data.getImg().size() == 7 || data.getImg().size() == 8) {
			double scale = 7.0 / 6;
			params.width = screenWidth;
			params.height = (int) (screenWidth * scale);
			socialImage.setLayoutParams(params);
		} else if (data.getImg().size() == 9 || data.getImg().size() == 6
				|| data.getImg().size() == 4 || data.getImg().size() == 3) {
			params.width = screenWidth;
			params.height = screenWidth;
			socialImage.setLayoutParams(params);
		}
		// Sets the like icon and is_praise from the post's liked flag, before any like reply
		// arrives.
		if (data.isIs_parsed()) {
			is_praise = true;
			praiseCountIv
					.setImageResource(R.drawable.btn_comment_like_selected);
		} else {
			praiseCountIv.setImageResource(R.drawable.btn_comment_like_nomal);
			is_praise = false;
		}

		postTimeTv.setText(data.getPosttime());
		postTimeTv2.setText(data.getPosttime());
		if (!StringUtil.isEmptyOrNull(data.getContent())) {
			social_content.setVisibility(View.VISIBLE);
			social_content.setText(data.getContent());
		} else {
			social_content.setVisibility(View.GONE);
		}
		// Runs last, once the views are filled. It sets connType to 0, so the detail reply loads
		// the images and then starts the comment pages.
		requestData();
	}

	private void initPopuwind() {
		popView = activity.getLayoutInflater().inflate(
				R.layout.dialog_cotent_share, null);
		// Both dimensions are set to MATCH_PARENT on the next two lines, which overrides the
		// WRAP_CONTENT height given here.
		popupWindow = new PopupWindow(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		ColorDrawable dw = new ColorDrawable(
				getResources().getColor(
						R.color.transparent));
		// Focusable, outside-touchable and a background drawable together let outside taps and the
		// back key close the popup.
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popView);
		popupWindow.setBackgroundDrawable(dw);
		// However it closes (the back key too), the window is lit again.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				closePopupWindow();
			}
		});
		share_weixin = (LinearLayout) popView.findViewById(R.id.share_weixin);
		share_weixincircle = (LinearLayout) popView
				.findViewById(R.id.share_weixincircle);
		share_qq = (LinearLayout) popView.findViewById(R.id.share_qq);
		share_qqzone = (LinearLayout) popView.findViewById(R.id.share_qqzone);
		share_weibo = (LinearLayout) popView.findViewById(R.id.share_weibo);
		share_copy = (LinearLayout) popView.findViewById(R.id.share_copy);
		popLayout = (LinearLayout) popView.findViewById(R.id.popLayout);
		// The popup opens on the share section. popLayout is the delete-comment confirm, which is
		// shown only from the IsDeleteComment handler.
		popLayout.setVisibility(View.GONE);
		deleteTv = (TextView) popView.findViewById(R.id.deleteTextView);
		cancelTv = (TextView) popView.findViewById(R.id.cancelTextView);
		shareLayout = (LinearLayout) popView.findViewById(R.id.share_layout);
		shareLayout.setVisibility(View.VISIBLE);
		deleteTextView = (TextView) popView.findViewById(R.id.share_delete);
		// Only the poster sees the delete-post option. Here the stored id defaults to "" rather
		// than "-1".
		if (data.getUid().equals(
				SharedUtil.getString(activity, "id", ""))) {
			deleteTextView.setVisibility(View.VISIBLE);
		} else {
			deleteTextView.setVisibility(View.GONE);
		}
		cancelTextView = (TextView) popView.findViewById(R.id.share_cancel);

	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void initEvent() {
		mylinearlayout.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// A touch scroll or fling closes whichever input is open, the keyboard or the
				// emoji panel, and restores the normal layout. When the scroll stops, nothing
				// happens.
				switch (scrollState) {
				// 当不滚动时
				case OnScrollListener.SCROLL_STATE_IDLE:// 滚动停止滚动
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 正在滚动
					if (isShow) {
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0); // 强制隐藏键盘
						noLayoutSet();
					} else {
						if (isVisbilityFace) {
							isVisbilityFace = false;
							addFaceToolView.setVisibility(View.GONE);
							noLayoutSet();
						}
					}
					break;
				case OnScrollListener.SCROLL_STATE_FLING: // 滚动离开手滚动
					if (isShow) {
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0); // 强制隐藏键盘
						noLayoutSet();
					} else {
						if (isVisbilityFace) {
							isVisbilityFace = false;
							addFaceToolView.setVisibility(View.GONE);
							noLayoutSet();
						}
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		// A finger down anywhere on the header closes the keyboard or emoji panel. The listener
		// returns false, so the touch still reaches the header's own views.
		viewHead.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View touchedView, MotionEvent motionEvent) {
				int action = motionEvent.getAction();

				if (action == MotionEvent.ACTION_DOWN) {
					if (isShow) {
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0); // 强制隐藏键盘
						noLayoutSet();
					} else {
						if (isVisbilityFace) {
							isVisbilityFace = false;
							addFaceToolView.setVisibility(View.GONE);
							noLayoutSet();
						}
					}
				}
				return false;
			}
		});

		send_face_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// On the first emoji tap with no stored height, the compose row's top is accepted
				// only between keyHeight and three times keyHeight, then saved. With keyHeight
				// 640, a top of 1000 is kept and a top of 300 is ignored.
				if (visiableViewHeight == 0) {
					if (commentsend_layout.getTop() >= keyHeight
							&& commentsend_layout.getTop() <= keyHeight * 3) {
						visiableViewHeight = commentsend_layout.getTop();
						SharedUtil.putInt(activity, "visiableHeight",
								visiableViewHeight);
					}
				}

				// The panel opens only once a height is known. The helper is created once and
				// reused.
				if (visiableViewHeight > 0) {
					if (mFaceHelper == null) {
						mFaceHelper = new SelectFaceHelper(SocialDetail2.this,
								addFaceToolView, visiableViewHeight);
						mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
					}
					// The flag is set before the keyboard is hidden, so the keyboard-close branch
					// of onLayoutChange leaves the compose box open.
					isVisbilityFace = true;
					addFaceToolView.setVisibility(View.VISIBLE);
					imm.hideSoftInputFromWindow(input.getWindowToken(), 0); // 强制隐藏键盘
				}
			}
		});

		// Logged in: opens the compose box in place of the bottom bar, so the list's bottom margin
		// drops to 0. Logged out: goes to the login screen.
		comment_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					commentsend_layout.setVisibility(View.VISIBLE);
					listviewparams.setMargins(0, 0, 0, 0);
					mylinearlayout.setLayoutParams(listviewparams);
					show_bottom_layout.setVisibility(View.GONE);
					// With more than three comments, the list is cut to the first four while
					// composing. The full list stays in fullList until noLayoutSet restores it.
					// The size check guarantees that indexes 0 to 3 exist.
					if (list.size() > 3) {
						fullList.clear();
						fullList.addAll(list);
						list.clear();
						for (int i = 0; i < 4; i++) {
							list.add(fullList.get(i));
						}
						mCommNewsAdapter.updateAdapter(list);
					}
					isVisbilityFace = false;
					addFaceToolView.setVisibility(View.GONE);
					input.setFocusable(true);
					input.setFocusableInTouchMode(true);
					input.requestFocus();
					// With focus now on the input, this toggle brings the keyboard up.
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					Intent intent = new Intent(activity, LoginActivity.class);
					intent.putExtra("from", "ABC");
					activity.startActivity(intent);

				}
			}
		});
		// The avatar and the username each open the poster's profile with the same extras.
		userImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, MyHomeActivity3.class);
				intent.putExtra("from", "detail");
				intent.putExtra("uid", data.getUid());
				intent.putExtra("uri", data.getAvatar());
				intent.putExtra("username", data.getUsername());
				activity.startActivity(intent);
			}
		});
		username.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, MyHomeActivity3.class);
				intent.putExtra("from", "detail");
				intent.putExtra("uid", data.getUid());
				intent.putExtra("uri", data.getAvatar());
				intent.putExtra("username", data.getUsername());
				activity.startActivity(intent);
			}
		});

		// Does the same as the comment icon, with a different "from" extra for the login screen.
		show_bottom_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					commentsend_layout.setVisibility(View.VISIBLE);
					show_bottom_layout.setVisibility(View.GONE);
					if (list.size() > 3) {
						fullList.clear();
						fullList.addAll(list);
						list.clear();
						for (int i = 0; i < 4; i++) {
							list.add(fullList.get(i));
						}
						mCommNewsAdapter.updateAdapter(list);
					}
					isVisbilityFace = false;
					addFaceToolView.setVisibility(View.GONE);
					listviewparams.setMargins(0, 0, 0, 0);
					mylinearlayout.setLayoutParams(listviewparams);
					input.setFocusable(true);
					input.setFocusableInTouchMode(true);
					input.requestFocus();
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					Intent intent = new Intent(activity, LoginActivity.class);
					intent.putExtra("from", "MYAC");
					activity.startActivity(intent);

				}
			}
		});
		// Tapping the text box hides the emoji panel so the keyboard can take its place.
		input.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				isVisbilityFace = false;
				addFaceToolView.setVisibility(View.GONE);

			}
		});
		// isChange is set before the request is sent, so a successful delete, which finishes the
		// activity, still posts the summary in onDestroy.
		deleteTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View clickedView) {
				isChange = true;
				popupWindow.dismiss();
				closePopupWindow();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("id", data.getId());
				map.put("uid", SharedUtil.getString(activity, "id", ""));
				map.put("classid", "2");
				map.put("token",
						SharedUtil.getString(activity,
								"token", ""));
				// The reply is read as a post delete because connType is 4.
				netInterface.requestParams(HttpMethod.POST,
						"?g=Mobile&m=Ucenter&a=delPost", map);
				connType = 4;
			}
		});
		// Shows the share section dimmed over the activity. Touches outside shareLayout's bounds
		// close the popup.
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopuDoing();
				shareLayout.setVisibility(View.VISIBLE);
				popLayout.setVisibility(View.GONE);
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
				popupWindow.showAtLocation(
						LayoutInflater.from(activity).inflate(
								R.layout.activity_detail_v2, null),
						Gravity.BOTTOM, 0, 0);
			}
		});
		// Logged in: sends a like toggle through its own NetInterface. Logged out: goes to the
		// login screen.
		praiseLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					isChange = true;
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("id", data.getId());
					map.put("uid", SharedUtil.getString(activity, "id", ""));
					// Type "2" is the same value the comment requests send for this kind of post.
					map.put("type", "2");
					map.put("token",
							SharedUtil.getString(activity,
									"token", ""));
					// The like has its own request, whose reply is read as a like (connType 1)
					// whatever request is still pending, and that request's type is kept.
					NetInterface praiseInterface = new NetInterface(activity);
					praiseInterface.setResultInterface(new ResultInterface() {
						@Override
						public void onResultSuccess(String result) {
							int pending = connType;
							connType = 1;
							SocialDetail2.this.onResultSuccess(result);
							connType = pending;
						}

						@Override
						public void onResultFail(String result) {
						}

						@Override
						public void onResultCancelled() {
						}
					});
					praiseInterface
							.postParams(
									HttpMethod.GET,
									"https://app.example/index.php?g=Mobile&m=Common&a=opt_praise_comment",
									map);
				} else {
					Intent intent = new Intent(activity, LoginActivity.class);
					intent.putExtra("from", "MYAC");
					activity.startActivity(intent);

				}
			}
		});
		// Throws away the draft and leaves compose mode.
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0); // 强制隐藏键盘
				input.setText("");
				isVisbilityFace = false;
				addFaceToolView.setVisibility(View.GONE);
				noLayoutSet();
			}
		});
		// Sets connType to 5 before sending, so the reply is read as a follow.
		fousestatue_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					isChange = true;
					connType = 5;
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("uid", SharedUtil.getString(activity, "id", ""));
					map.put("bid", data.getUid());
					map.put("token",
							SharedUtil.getString(activity,
									"token", ""));
					netInterface
							.requestParams(HttpMethod.GET,
									"?g=Mobile&m=focus&a=focus_on", map);
				} else {
					Intent intent = new Intent(activity, LoginActivity.class);
					intent.putExtra("from", "MYAC");
					activity.startActivity(intent);
				}
			}
		});
		input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The cancel button shows only while the box holds text.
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
				// The text is read before the box is cleared at the end of this handler.
				String content = input.getText().toString();
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0); // 强制隐藏键盘
				isVisbilityFace = false;
				addFaceToolView.setVisibility(View.GONE);
				// noLayoutSet runs before the request and empties fullList, so the reload after
				// the reply starts from a full list.
				noLayoutSet();
				if (!StringUtil.isEmptyOrNull(content)) {
					isChange = true;
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("uid", SharedUtil.getString(activity, "id", ""));
					map.put("cid", data.getId());
					connType = 2;
					// Before sending, the spans in the editable text are turned into message text
					// by the two emoji helpers, one after the other.
					String msgStr = ParseEmojiMsgUtil.convertToMsg(input.getText(), activity);
					String contents = EmojiParser.getInstance(activity).parseEmoji(msgStr);
					map.put("content", contents);
					map.put("type", "2");
					map.put("token", SharedUtil.getString(activity, "token", ""));
					netInterface.requestParams(HttpMethod.POST,"?g=Mobile&m=Common&a=addComment",map);
				} else {
					LogUtil.toastMsg(activity,
							getResources().getString(R.string.comment_not_null));
				}
				// The box is cleared whether or not anything was sent.
				input.setText("");
			}
		});

		cancelTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View clickedView) {
				popupWindow.dismiss();
				closePopupWindow();

			}
		});

		// Sends a delete for the comment chosen in the IsDeleteComment handler.
		deleteTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View clickedView) {
				isChange = true;
				deleteItem(deleteid, deletecid, "2");

				// Example: commentNum 1 gives 0, so the empty-comments prompt is shown again; 3
				// gives 2, so the prompt stays hidden.
				if (commentNum - 1 > 0) {
					click_send_msg_layout.setVisibility(View.GONE);
				} else {
					click_send_msg_layout.setVisibility(View.VISIBLE);
				}
				popupWindow.dismiss();
				closePopupWindow();
			}
		});
		cancelTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View clickedView) {
				popupWindow.dismiss();
				closePopupWindow();

			}
		});
		// Each share target follows the same steps: require login, add the platform, fall back to
		// default text, close the popup, then share the text, the first image and a link built
		// from shareId. When logged out, the popup closes and the login screen opens.
		share_weixin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View clickedView) {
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
									shareImage,
									"http://app.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(
							activity,
							activity.getResources().getString(
									R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
		});
		share_weixincircle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View clickedView) {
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
									shareImage,
									"http://app.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(
							activity,
							activity.getResources().getString(
									R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
		});
		share_qq.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View clickedView) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					socialUtil.addQQZonePlatform();
					if (StringUtil.isEmptyOrNull(shareContent)) {
						shareContent = "示例社区";
					}
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil
							.shareToQQ(
									shareContent,
									shareImage,
									"http://app.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(
							activity,
							activity.getResources().getString(
									R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				}

			}
		});
		share_qqzone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View clickedView) {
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
									shareImage,
									"http://app.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(
							activity,
							activity.getResources().getString(
									R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
		});

		share_weibo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View clickedView) {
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
									shareImage,
									"http://app.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
											+ shareId + "&is_share=1");
				} else {
					LogUtil.toastMsg(
							activity,
							activity.getResources().getString(
									R.string.text_login_please));
					popupWindow.dismiss();
					closePopupWindow();
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
		});

		// Copies the same post link that the share targets send. No login is needed for this.
		share_copy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View clickedView) {
				ClipboardManager cm = (ClipboardManager) activity
						.getSystemService(Context.CLIPBOARD_SERVICE);
				cm.setText("http://app.example/index.php?g=Mobile&m=Forum&a=getSingleDetail&id="
						+ shareId + "&is_share=1");
				MyUtils.toastMsg(activity, "复制成功");
				popupWindow.dismiss();
				closePopupWindow();
			}
		});

	}

	/**
	 * Connects the emoji panel to the input box. onFaceSelected adds the chosen span to the end of
	 * the text, wherever the cursor is.
	 */
	SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {

		@Override
		public void onFaceSelected(SpannableString spanEmojiStr) {
			if (spanEmojiStr != null) {
				input.append(spanEmojiStr);
			}
		}

		@Override
		public void onFaceDeleted() {
			// Deletes one character before the cursor, or a whole bracketed code when that
			// character is "]". The code is then cut from the last "[" before it up to the cursor;
			// with no such "[", only the "]" goes.
			int selection = input.getSelectionStart();
			String text = input.getText().toString();
			if (selection > 0) {
				String lastChar = text.substring(selection - 1, selection);
				if ("]".equals(lastChar)) {
					// Example: in "hi[ab]" with the cursor at 6, the last "[" is at 2, so
					// delete(2, 6) leaves "hi".
					int start = text.lastIndexOf("[", selection - 1);
					int end = selection;
					if (start < 0) {
						start = selection - 1;
					}
					input.getText().delete(start, end);
					return;
				}
				input.getText().delete(selection - 1, selection);
			}
		}
	};

	/**
	 * Every request reports here, and the branch is picked by the current connType. A result is
	 * therefore read as belonging to whichever request set connType last; the like's reply sets
	 * it to 1 itself.
	 */
	@Override
	public void onResultSuccess(String result) {
		LogUtil.mye("onResultSuccess" + connType + result);
		ReturnData returnData;
		Gson gson = new Gson();
		// Detail reply: gives the image view its two image lists, then requests the first comment
		// page. A reply with no retmsg counts as malformed.
		if (connType == 0) {
			try {
				returnData = gson.fromJson(result, ReturnData.class);
				if (returnData != null && returnData.getRetmsg() != null) {
					if (returnData.getRetcode() == 0) {
						socialImage.setData(returnData.getData().getInfo()
								.getImg());
						socialImage.setYuanData(returnData.getData()
								.getInfo().getImg_initial());
						commentAfter();
					} else {
						MyUtils.toastMsg(activity, returnData.getRetmsg());
					}
				} else {
					MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (connType == 1) {
			try {
				returnData = gson.fromJson(result, ReturnData.class);
				if (returnData != null && returnData.getRetmsg() != null) {
					if (returnData.getRetcode() == 0) {
						// Tells other EventBus subscribers that the like changed, then updates the
						// icon and the like strip from the reply.
						EventBus.getDefault().post(
								new ModifyEvent("-1", 9));
						if (returnData.getData().getInfo().getIs_praise()) {
							is_praise = true;
							praiseCountIv
									.setImageResource(R.drawable.btn_comment_like_selected);
						} else {
							is_praise = false;
							praiseCountIv
									.setImageResource(R.drawable.btn_comment_like_nomal);
						}
						// praiseList feeds the praise strip. eventpraiseList is a separate copy kept
						// for the summary posted from onDestroy.
						praiseList.clear();
						praiseList.addAll(returnData.getData().getPraise_list());
						eventpraiseList.clear();
						eventpraiseList.addAll(praiseList);

						// The like count shown next to the strip comes from the reply's info num.
						eventpraiseNum = returnData.getData().getInfo()
								.getNum();
						horizontalLayout.setList(praiseList, data.getId(),
								eventpraiseNum);
					} else {
						MyUtils.toastMsg(activity, returnData.getRetmsg());
					}
				} else {
					MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (connType == 2) {
			// A new comment resets paging. requestedPages is cleared so that page 0 can be
			// requested again, and the list is reloaded from the start.
			EventBus.getDefault().post(new ModifyEvent("-1", 10));
			page = 0;
			requestedPages.clear();
			list.clear();
			commentAfter();
		} else if (connType == 3) {
			LogUtil.myee("onResultSuccess评论：" + result);
			try {
				returnData = gson.fromJson(result, ReturnData.class);
				if (returnData.getRetcode() == 0) {
					// While the compose box cuts the list to four, fullList holds the full list, so
					// the page joins that.
					if (fullList.size() > 0) {
						fullList.addAll(returnData.getData().getList());
					} else {
						list.addAll(returnData.getData().getList());
					}
					eventcommentList.clear();

					// The summary keeps at most the first five comments: a list of 12 gives
					// entries 0 to 4.
					if (list.size() > 5) {
						for (int i = 0; i < 5; i++) {
							eventcommentList.add(list.get(i));
						}
					} else {
						eventcommentList.addAll(list);
					}

					// Counts this page only, not the running total.
					commentNum = returnData.getData().getList().size();
					// The empty-state prompt follows the shown list, which is still cut to four
					// while composing.
					if (list.size() == 0) {
						click_send_msg_layout.setVisibility(View.VISIBLE);
					} else {
						click_send_msg_layout.setVisibility(View.GONE);
					}

					mCommNewsAdapter.updateAdapter(list);
					// Records the page that was just requested. page then takes the pageinfo value
					// for the next request. Without pageinfo, page stays on a recorded value, so
					// onScrollToLast stops asking for more.
					requestedPages.add(page);
					if (returnData.getData().getPageinfo() != null) {
						page = returnData.getData().getPageinfo().getPage();
						pageall = returnData.getData().getPageinfo()
								.getPageall();
					}

				} else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}

			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		} else if (connType == 4) {
			try {
				returnData = gson.fromJson(result, ReturnData.class);
				// A deleted post is announced with ParseCommEvent, and then the screen closes.
				if (returnData.getRetcode() == 0) {
					EventBus.getDefault().post(
							new ParseCommEvent(4, 100, data.getId()));
					SocialDetail2.this.finish();
				} else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			} catch (Exception e) {
				MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
			}
		} else if (connType == 5) {
			returnData = gson.fromJson(result, ReturnData.class);
			if (returnData != null) {
				// Retcode -1 only shows the server message. A 0 switches to the followed layout.
				// Any code other than -1 posts a ModifyEvent carrying the current isFocus.
				if (returnData.getRetcode() == -1) {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				} else {
					if (returnData.getRetcode() == 0) {
						// 关注成功
						fousestatue_layout.setVisibility(View.GONE);
						timeLayout2.setVisibility(View.VISIBLE);
						postTimeTv.setVisibility(View.GONE);
						isFocus = "1";
						is_focus = 1;
					}
					EventBus.getDefault().post(
							new ModifyEvent(isFocus, 8));

				}

			}
		} else if (connType == 6) {
			returnData = gson.fromJson(result, ReturnData.class);
			if (returnData != null && returnData.getRetmsg() != null) {
				if (returnData.getRetcode() == 0) {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
					// Removes only the first comment in list whose id matches. Here the summary
					// copy takes the whole remaining list, with no cap of five.
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i).getId().equals(deleteid)) {
							list.remove(i);
							mCommNewsAdapter.updateAdapter(list);
							commentNum = list.size();
							eventcommentList.clear();
							eventcommentList.addAll(list);
							break;
						}
					}
				}
			} else {
				MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
			}
		}
	}

	@Override
	public void onResultFail(String result) {

	}

	@Override
	public void onResultCancelled() {
	}

	/**
	 * Every comment page request goes through here and sets connType to 3 first. It sends the
	 * current page value.
	 */
	private void commentAfter() {
		connType = 3;
		HashMap<String, String> listMapComm = new HashMap<String, String>();
		listMapComm.put("id", data.getId());
		listMapComm.put("type", "2");
		listMapComm.put("page", page + "");
		LogUtil.myee(listMapComm + "");
		netInterface
				.requestParams(HttpMethod.GET,
						"?g=Mobile&m=Common&a=getCommentList", listMapComm);
	}

	private void requestData() {

		// The detail request asks for images sized by the width type derived from the stored
		// screen width.
		connType = 0;
		HashMap<String, String> listMapComm = new HashMap<String, String>();
		listMapComm.put("id", data.getId());
		listMapComm.put("type", "2");
		listMapComm.put("imgnoh", "1");
		listMapComm.put("imgwh", MyUtils.getWidthType(activity, SharedUtil
				.getInt(activity, "screenwidth", 0)));
		LogUtil.myee(listMapComm + "");
		netInterface.requestParams(HttpMethod.GET,
				"?g=Mobile&m=Forum&a=getSingleDetail", listMapComm);

	}

	public void onEventMainThread(IsDeleteComment event) {
		// Handles only events whose from2 matches commFrom. Type 0 keeps the comment's ids and
		// opens the delete confirm, with touches outside popLayout closing it. Type 2 requests the
		// comment page at the current page value.
		if (event.getType() == 0) {
			if (event.getFrom2().equals(commFrom)) {
				deletecid = event.getCid();
				deleteid = event.getId();
				shareLayout.setVisibility(View.GONE);
				popLayout.setVisibility(View.VISIBLE);
				popupWindow.setTouchInterceptor(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getX() < popLayout.getLeft()
								|| event.getX() > popLayout.getRight()
								|| event.getY() < popLayout.getTop()
								|| event.getY() > popLayout.getBottom()) {
							popupWindow.dismiss();
							closePopupWindow();
						}
						return false;
					}
				});
				showPopuDoing();
				popupWindow.showAtLocation(
						LayoutInflater.from(activity).inflate(
								R.layout.activity_detail_v2, null),
						Gravity.BOTTOM, 0, 0);
			}
		} else if (event.getType() == 2) {
			if (event.getFrom2().equals(commFrom)) {
				commentAfter();
			}
		}

	}

	/**
	 * Another component can ask this screen to close the keyboard or the emoji panel by posting a
	 * ToolBean with isHideKeyBord set.
	 */
	public void onEventMainThread(ToolBean event) {
		if (event.isHideKeyBord()) {
			if (isShow) {
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0); // 强制隐藏键盘
				noLayoutSet();
			} else {
				if (isVisbilityFace) {
					isVisbilityFace = false;
					addFaceToolView.setVisibility(View.GONE);
					noLayoutSet();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Posts one summary of likes, comments, like state and follow state for the post id, but
		// only if something changed on this screen.
		if (isChange) {
			ModifySocialListBean modifySocialListBean = new ModifySocialListBean(
					shareId);
			modifySocialListBean.setPraiseList(eventpraiseList);
			modifySocialListBean.setPraiseNum(eventpraiseNum);
			modifySocialListBean.setCommentList(eventcommentList);
			modifySocialListBean.setCommentNum(commentNum + "");
			modifySocialListBean.setIs_praise(is_praise);
			modifySocialListBean.setIs_focus(is_focus);
			EventBus.getDefault().post(modifySocialListBean);
		}
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Dims the activity behind a popup. Its dismissal calls closePopupWindow to set alpha back to
	 * 1.0.
	 */
	private void showPopuDoing() {
		final WindowManager.LayoutParams attributes = getWindow()
				.getAttributes();
		attributes.alpha = 0.7f;
		getWindow().setAttributes(attributes);
	}

	/**
	 * Called both from the popup's dismiss listener and directly after dismiss(). Setting alpha
	 * back to 1.0 twice has the same result as once.
	 */
	private void closePopupWindow() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 1.0f;
		getWindow().setAttributes(params);
	}

	@Override
	public void onScrollToLast(Integer pos) {
		// Example: with page 2 and pageall 2, no request is made. With page 1 and pageall 3, page
		// 1 is requested unless it is already in requestedPages.
		if (page < pageall) {
			if (!(requestedPages.contains(page))) {
				commentAfter();
			}
		}
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Both bottoms must be nonzero, which skips the first layout pass. With keyHeight 640, a
		// drop from 1920 to 1100 is 820 and counts as the keyboard opening, and 820 becomes
		// visiableViewHeight.
		if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
			// 软键盘弹出
			visiableViewHeight = oldBottom - bottom;
			LogUtil.myee("visiableViewHeight22-->" + visiableViewHeight);
			isShow = true;
			// Image clicks are turned off while the keyboard is up; noLayoutSet turns them back
			// on.
			socialImage.isClick(false);
		} else if (oldBottom != 0 && bottom != 0
				&& (bottom - oldBottom > keyHeight)) {
			// 软键盘收起
			isShow = false;
			// When the keyboard closes because the emoji panel replaced it, the compose box stays
			// open.
			if (!isVisbilityFace) {
				noLayoutSet();
			}
		}
	}

	/**
	 * Leaves the compose state. It restores the full comment list saved in fullList and clears
	 * that backup, so a second call changes nothing. It also restores the bottom margin that keeps
	 * the list clear of show_bottom_layout, and swaps the input box back for the bottom bar.
	 */
	private void noLayoutSet() {
		if (fullList.size() > 0) {
			list.clear();
			list.addAll(fullList);
			fullList.clear();
			mCommNewsAdapter.updateAdapter(list);
		}
		socialImage.isClick(true);
		// The y100 bottom margin keeps the last comments clear of the bottom bar, which is shown
		// again below.
		listviewparams
				.setMargins(0, 0, 0, getResources().getDimensionPixelSize(
						R.dimen.y100));
		mylinearlayout.setLayoutParams(listviewparams);
		isVisbilityFace = false;
		commentsend_layout.setVisibility(View.GONE);
		show_bottom_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * The typeId argument is sent as "type". connType is set to 6, so the reply removes the
	 * comment locally.
	 */
	private void deleteItem(String id, String cid, String typeId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		map.put("uid", SharedUtil.getString(activity, "id", ""));
		map.put("type", typeId);
		connType = 6;
		map.put("token", SharedUtil.getString(activity, "token", ""));
		// 日志中不输出token
		HashMap<String, String> logMap = new HashMap<String, String>(map);
		logMap.remove("token");
		LogUtil.myee("map" + logMap);
		// Points the shared NetInterface back at this activity before sending.
		netInterface.setResultInterface(this);
		netInterface.requestParams(HttpMethod.GET,
				"?g=Mobile&m=Common&a=delComment", map);
	}
	@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Result code 999 reloads the comments from page 0 and clears the paging record and
			// fullList first. The keyboard is hidden on every return.
			if (resultCode==999) {
				page = 0;
				requestedPages.clear();
				fullList.clear();
				list.clear();
				commentAfter();
			}
			imm.hideSoftInputFromWindow(input.getWindowToken(), 0); // 强制隐藏键盘
	
		}
	}

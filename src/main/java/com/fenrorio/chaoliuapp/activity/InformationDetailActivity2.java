/*
 * Shows one news item with an image slideshow, title, body, praise avatars and a paged comment
 * list, and lets a signed-in user praise it, comment with emoji, delete a comment and share its
 * link. initView inflates the list header and builds the one popup used for sharing and delete
 * confirmation. initValue fills the title and body from the intent and sends the detail and first
 * comment page as one batched request, and initEvent attaches the listeners. Single-request
 * replies all arrive in onResultSuccess(String), which picks a branch by connType, so each request
 * sets connType; a detail reply asks for the comment list and a comment reply asks for the praise
 * avatars. The adapter shows list; while the comment box is open, list may hold only four
 * comments, and fullList keeps the rest until noLayoutSet puts them back.
 */
package com.fenrorio.chaoliuapp.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavavel.tools.emijo.EmojiParser;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.quavavel.tools.emijo.SelectFaceHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.CommNewsAdapter;
import com.fenrorio.chaoliuapp.adapter.CommNewsAdapterV3;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.Info;
import com.fenrorio.chaoliuapp.bean.IsDeleteComment;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.NetRequestReturnInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.utils.TextViewUtil;
import com.fenrorio.chaoliuapp.utils.umengshare.UmengSocialUtil;
import com.fenrorio.chaoliuapp.view.SlideShowView;
import com.ixdevio.chaoliuapp.VerticalText.MyPraiseLinearLayout;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Besides the base screen lifecycle, it takes single replies through ResultInterface and the
 * batched opening replies through NetRequestReturnInterface. It watches list layout changes to
 * detect the soft keyboard and uses the adapter's end-of-list callback to load more comments.
 */
@SuppressLint({ "NewApi", "ResourceAsColor" })
public class InformationDetailActivity2 extends BaseActivity implements ResultInterface, NetRequestReturnInterface, View.OnLayoutChangeListener,
		CommNewsAdapterV3.ScrollToLastCallBack{
	@ViewInject(R.id.returnIv_v3)
	private ImageView returnIv_v3;
	@ViewInject(R.id.infoLayout)
	private RelativeLayout infoLayout;
	// Tells onResultSuccess(String) which request the next reply belongs to: 0 detail, 1 comment
	// page, 3 praise toggle, 4 new comment, 5 praise avatars, 6 delete. Only one value is held, so
	// it names whichever request set it most recently.
	private int connType;
	SlideShowView slideShowView;
	private TextView detailTitleTv, detailTimeTv, detailWeatherTv,
			detailContentTv;
	private ImageView praiseCountIv, iv_share;
	@ViewInject(R.id.mylinearlayout)
	private ListView mylinearlayout;
	private View viewHead;
	private Info info;
	private MyPraiseLinearLayout horizontalLayout;
	private CommNewsAdapterV3 mCommNewsAdapter;
	private String detailId;
	public NetInterface netInterfaceComm;
	private String goods_name = "";
	// Page numbers already asked for by getCommentList, so that onScrollToLast does not request
	// the same page twice; commentAfter resets it to hold only 0.
	private ArrayList<Integer> requestedPages = new ArrayList<Integer>();
	// Comments shown by the adapter, which is built on this list and is handed it again after each
	// change.
	private ArrayList<ImageList> list = new ArrayList<ImageList>();
	// Empty except while the comment box is open on a list of more than three comments; it then
	// holds the whole list that list was cut from.
	private ArrayList<ImageList> fullList = new ArrayList<ImageList>();
	// Comment count from the server, lowered by one for each delete; the delete button uses it to
	// decide whether the no-comment prompt should show.
	private int commNum = 0;
	private TextView sendCancel;
	private EditText myCommentContent;
	private TextView mySend;
	@ViewInject(R.id.comment_iv)
	private ImageView comment_iv;
	private RelativeLayout click_send_msg_layout;
	// Current page and page total as last reported in the server's pageinfo; onScrollToLast asks
	// for more only while page is below pageall.
	private int page = 0;
	private int pageall = 0;
	// Whether the current user has praised the item; it is taken from the detail reply and flipped
	// before each praise request, so the reply can set the icon.
	private boolean isPraise = false;
	private String typeId;
	// Two relative endpoints sent together in initValue; the position of each is the i that
	// onResultSuccess(String, int) gets back, 0 for the detail and 1 for the comment list.
	private String[] bodyUrl = { "?g=Mobile&m=Information&a=getNoticeDetailById", "?g=Mobile&m=Common&a=getCommentList" };
	// Request parameters, matched to bodyUrl by position.
	private ArrayList<HashMap<String, String>> listMaps = new ArrayList<HashMap<String, String>>();
	// Title and first image of the item, used as the share text and thumbnail; both stay empty
	// until a detail reply arrives.
	private String goodsName = "";
	private String firstImg = "";
	// Set once a new comment is saved, so that the next comment-list reply clears the input and
	// shows the success toast, and reset after that reply.
	private boolean isThisPage = false;
	// Comment id and its related id, taken from the delete event and kept until the delete button
	// uses them.
	private String id = "";
	private String cid = "";
	// Tag given to the adapter; delete events must carry it to open the delete popup on this
	// screen.
	private String commFrom = "InformationDetailActivity";
	private TextView cancelTextView, deleteTextView;
	// One popup serves both the share panel and the delete confirmation; each caller shows one of
	// popLayout or share_layout and hides the other before showing it.
	private PopupWindow popupWindow;
	private View popView;
	private UmengSocialUtil socialUtil;
	private LinearLayout popLayout;
	private TextView isdelete;
	private LinearLayout dialog_share_layout,share_layout;
	private LinearLayout ly_share_weichat_circle,ly_share_weichat,ly_share_sina_weibo,share_copy,ly_share_qq,ly_share_qqzone;
	private TextView share_cancel;
	private String mytitle = "";
	private String mycontent = "";
	private InputMethodManager imm;
	// 判断软键盘弹出的高度阈值
	private int keyHeight = 0;
	// 当前可视的高度
	private int visiableViewHeight = 0;
	// 当前预览是否弹出软键盘
	private boolean isShow = false;
	// 详情数据是否已加载
	private boolean isOk = false;
	private ImageView send_face_iv;
	private View addFaceToolView;
	// True while the emoji panel is shown; the keyboard-closed handling checks it, so closing the
	// keyboard to open the panel leaves the comment box open.
	private boolean isVisbilityFace;
	// Created on the first emoji button press that has a known panel height, then reused.
	private SelectFaceHelper mFaceHelper;
	private LinearLayout show_comment_layout;
	// 前往登录
	public static final int GO_LOGIN = 100;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.informationdetail_activity_v3);
	}
	
	private void initHeadView(){
		detailTitleTv = (TextView) viewHead.findViewById(R.id.detailTitleTv);
		detailTimeTv = (TextView) viewHead.findViewById(R.id.detailTimeTv);
		detailWeatherTv = (TextView) viewHead.findViewById(R.id.detailWeatherTv);
		detailContentTv = (TextView) viewHead.findViewById(R.id.detailContentTv);
		praiseCountIv = (ImageView) viewHead.findViewById(R.id.praiseCountIv);
		comment_iv = (ImageView) viewHead.findViewById(R.id.comment_iv);
		iv_share= (ImageView) viewHead.findViewById(R.id.infomation_share);
		iv_share.setBackgroundResource(R.drawable.btn_share_grey);
		horizontalLayout = (MyPraiseLinearLayout) viewHead.findViewById(R.id.horizontalLayout);
		horizontalLayout.setZXDetail(true);
		//回复部分相关控件
		sendCancel =  (TextView) viewHead.findViewById(R.id.send_cancel);
		myCommentContent = (EditText) viewHead.findViewById(R.id.send_content);
		mySend = (TextView) viewHead.findViewById(R.id.send_done);
		click_send_msg_layout = (RelativeLayout) viewHead.findViewById(R.id.click_send_msg_layout);
		send_face_iv = (ImageView) viewHead.findViewById(R.id.send_face_iv);
		addFaceToolView = viewHead.findViewById(R.id.add_tool);
		show_comment_layout = (LinearLayout) viewHead.findViewById(R.id.show_comment_layout);
		slideShowView = (SlideShowView) viewHead.findViewById(R.id.slideShowView);
		
	}

	@Override
	protected void initView() {
		ViewUtils.inject(activity);
		// Panel height saved by an earlier visit, or 0 when none was stored; the emoji button
		// tries to learn it when it is 0.
		visiableViewHeight = SharedUtil.getInt(activity, "visiableHeight", 0);
		// The header holds the item itself and the comment box, so they scroll with the comments;
		// it is added here, before initValue sets the adapter.
		viewHead = LayoutInflater.from(activity).inflate(R.layout.informationdetail_headview, null);
		mylinearlayout.addHeaderView(viewHead);
		initHeadView();
		
		
		
		// A list layout change larger than one third of the stored screen height counts as the
		// keyboard opening or closing; for a 1920 pixel screen the threshold is 640. With no
		// stored height it is 0, so any nonzero change counts.
		keyHeight = SharedUtil.getInt(activity, "screenheight", 0) / 3;
		// Title, body and keyword come from the starting intent; initValue shows the first two.
		mytitle = getIntent().getStringExtra("title");
		mycontent = getIntent().getStringExtra("content");
		goods_name = getIntent().getStringExtra("goods_name");
		LogUtil.myee("goods_name:" + goods_name);
		imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		
		int screenwidth = SharedUtil.getInt(activity, "screenwidth", 0);
		// The slideshow is two thirds as tall as it is wide: a width of 1080 gives a height of
		// 720.
		int height = (int) (screenwidth * (2.0 / 3)) ;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) slideShowView.getLayoutParams();
		params.width = screenwidth;
		params.height = height;
		slideShowView.setLayoutParams(params);
		slideShowView.setW(screenwidth);
		slideShowView.setH(height);
		
		//分享使用的popupwindow
		socialUtil = new UmengSocialUtil(activity);
		popView = getLayoutInflater().inflate(R.layout.dialog_cotent_share, null);
		popupWindow = new PopupWindow(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT );
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		// Created as wrap-content and then set to fill the window, so the touch interceptors set
		// later see taps outside the visible panel and can dismiss it.
		popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		ColorDrawable color=new ColorDrawable(getResources().getColor(R.color.transparent));	
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popView);
		// A background drawable together with outside-touchable and focusable settings lets the
		// popup close on an outside touch or the back key.
		popupWindow.setBackgroundDrawable(color);
		// The back key dismisses the popup before dialog_share_layout's key listener sees it: the
		// alpha that showPopuDoing lowered is restored here.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				closePopupWindow();
			}
		});
		popLayout = (LinearLayout) popView.findViewById(R.id.popLayout);
		share_layout = (LinearLayout) popView.findViewById(R.id.share_layout);
		dialog_share_layout = (LinearLayout) popView.findViewById(R.id.dialog_share_layout);
		isdelete = (TextView) popView.findViewById(R.id.sure_delete);
		deleteTextView = (TextView) popView.findViewById(R.id.deleteTextView);
		cancelTextView = (TextView) popView.findViewById(R.id.cancelTextView);
		ly_share_weichat_circle = (LinearLayout)popView.findViewById(R.id.share_weixincircle);
		ly_share_weichat = (LinearLayout)popView.findViewById(R.id.share_weixin);
		ly_share_sina_weibo = (LinearLayout)popView.findViewById(R.id.share_weibo);
		ly_share_qq = (LinearLayout) popView.findViewById(R.id.share_qq);
		ly_share_qqzone = (LinearLayout)popView.findViewById(R.id.share_qqzone);
		share_copy = (LinearLayout)popView.findViewById(R.id.share_copy);
		share_cancel = (TextView) popView.findViewById(R.id.share_cancel);
		
	}

	@Override
	protected void initValue() {
		// Layout changes of the list drive onLayoutChange, which works out whether the keyboard is
		// open.
		mylinearlayout.addOnLayoutChangeListener(this);
		// Unescapes the title: "A&amp;B&nbsp;&quot;C&quot;" becomes "A&B C". The "title" extra
		// must be present.
		detailTitleTv.setText(mytitle.replace("&nbsp;", " ").replace("&amp;", "&").replace("&quot;", ""));
		TextViewUtil.clickHypeLink(activity, detailContentTv, mycontent, goods_name);
		// The item id goes into the detail, comment-list, praise and avatar requests and into the
		// share link.
		detailId = getIntent().getExtras().getString("id");
		// Type 0 goes with comment-list requests; the praise, new-comment and delete requests pass
		// "0" themselves.
		typeId = "0";
		// netInterface is kept for delete requests; netRequestUtil carries the batched opening
		// request and the praise, new-comment and login-refresh requests. Both report to this
		// activity.
		netInterface = new NetInterface(this);
		netInterface.setResultInterface(this);
		netRequestUtil.setResultInterface(this);
		netRequestUtil.setNetRequestReturnInterface(this);
		// The adapter holds list and calls onScrollToLast through its last argument.
		mCommNewsAdapter = new CommNewsAdapterV3(this, list, R.layout.layout_commentitem_v3, 1, "0", commFrom,this);
		mylinearlayout.setAdapter(mCommNewsAdapter);
	
		// Detail parameters carry the image width class for this screen width and the user id,
		// which is empty when signed out.
		HashMap<String, String> listMap = new HashMap<String, String>();
		listMap.put("id", detailId);
		listMap.put("imgwh", MyUtils.getWidthType(activity, SharedUtil.getInt(activity, "screenwidth", 0)));
		listMap.put("uid", SharedUtil.getString(this, "id", ""));
		listMaps.add(listMap);
		// Comment parameters carry no page number.
		HashMap<String, String> commentMap = new HashMap<String, String>();
		commentMap.put("id", detailId);
		commentMap.put("type", typeId);
		listMaps.add(commentMap);
		// Both requests go out together, and their replies reach onResultSuccess(String, int) by
		// index instead of through connType.
		netRequestUtil.requestMultParams(HttpRequest.HttpMethod.GET, bodyUrl, listMaps);

		//注册EventBus
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initEvent() {
		// 滚动时收起软键盘和表情面板
		mylinearlayout.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// A touch scroll and a fling are handled the same way: they close the keyboard, or
				// the emoji panel when that is open instead, and noLayoutSet hides the comment box
				// and restores any comments cut off while writing.
				switch (scrollState) {
                	case AbsListView.OnScrollListener.SCROLL_STATE_FLING://用户在前一次滚动中手指抬起不在屏幕上
                		if(isShow){
        					imm.hideSoftInputFromWindow(myCommentContent.getWindowToken(), 0);
        					noLayoutSet();
        				}else {
        					if(isVisbilityFace) {
        						isVisbilityFace = false;
        						addFaceToolView.setVisibility(View.GONE);
        						noLayoutSet();
        					}
        				}
					break;
                	case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://用户首次手指接触到屏幕开始触屏滚动
                		if(isShow){
        					imm.hideSoftInputFromWindow(myCommentContent.getWindowToken(), 0);
        					noLayoutSet();
        				}else {
        					if(isVisbilityFace) {
        						isVisbilityFace = false;
        						addFaceToolView.setVisibility(View.GONE);
        						noLayoutSet();
        					}
        				}
					break;
					case SCROLL_STATE_IDLE :
					break;
				}
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
			}
		});
		
		//注册头部被点击的监听
		viewHead.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On touch down anywhere in the header the comment box closes, as in the scroll
				// case. Returning false lets the header's own views still receive the touch.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					if(isShow){
    					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    					noLayoutSet();
    				}else {
    					if(isVisbilityFace) {
    						isVisbilityFace = false;
    						addFaceToolView.setVisibility(View.GONE);
    						noLayoutSet();
    					}
    				}
				}
				return false;
			}
		});
		//评论部分的表情符
		send_face_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When no panel height is known, the top of the comment box is taken, but only if
				// it lies between one and three thresholds. With a threshold of 640, a top of 900
				// is saved to preferences and a top of 300 is ignored.
				if (visiableViewHeight == 0) {
					if (show_comment_layout.getTop() >= keyHeight && show_comment_layout.getTop() <= keyHeight * 3) {
						visiableViewHeight = show_comment_layout.getTop();
						SharedUtil.putInt(activity, "visiableHeight", visiableViewHeight);
					}
				}
				// Without a usable height the button does nothing.
				if (visiableViewHeight > 0) {
					if (mFaceHelper == null) {
						// The helper fills addFaceToolView and reports picks and deletes to
						// mOnFaceOprateListener.
						mFaceHelper = new SelectFaceHelper(InformationDetailActivity2.this, addFaceToolView, visiableViewHeight);
						mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
					}
					isVisbilityFace = true;
					addFaceToolView.setVisibility(View.VISIBLE);
					// 收起软键盘
					imm.hideSoftInputFromWindow(myCommentContent.getWindowToken(), 0);
				}
			}
		});
		
		detailContentTv.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touches on the body close an open keyboard but, unlike the header, leave the
				// comment box to onLayoutChange, which calls noLayoutSet when the list grows back.
				// Returning false lets the body still handle the touch.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					if(isShow){
    					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    				}
				}
				return false;
			}
		});
		
		cancelTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dismiss listener already calls closePopupWindow, so this second call sets
				// the same full opacity again.
				popupWindow.dismiss();
				closePopupWindow();
			}
		});
		dialog_share_layout.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                	popupWindow.dismiss();
                	closePopupWindow();
                }
				return false;
			}
		});
		deleteTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					// commNum - 1 is the count after this delete: with 3 comments the no-comment
					// prompt stays hidden, and with 1 it shows. The prompt changes before the
					// server answers.
					if (commNum - 1 > 0) {
						click_send_msg_layout.setVisibility(View.GONE);
					}else{
						click_send_msg_layout.setVisibility(View.VISIBLE);
					}
					popupWindow.dismiss();
					closePopupWindow();
					// Deletes the comment chosen in onEventMainThread; the reply lands in the
					// connType 6 branch.
					deleteItem(id, cid,"0");

				} else {
					// A signed-out user is sent to login for a result, so onActivityResult can
					// reload the detail after login.
					MyUtils.toastMsg(activity, getResources().getString(R.string.toast_notlogin_tip));
					Intent intent = new Intent();
					intent.putExtra("from", "informationdetail");
					intent.setClass(activity, LoginActivity.class);
					startActivityForResult(intent, GO_LOGIN);
				}
				
			}
		});
		
		returnIv_v3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		
		myCommentContent.addTextChangedListener(new  TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The cancel control shows only while the input has text.
				if (s.length() > 0) {
					sendCancel.setVisibility(View.VISIBLE);
				}else {
					sendCancel.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		//点赞按钮
		praiseCountIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					// connType 3 sends the reply to the praise branch; isPraise is flipped first
					// so that this branch draws the new icon.
					connType = 3;
					isPraise = !isPraise;
					HashMap<String, String> listMap = new HashMap<String, String>();
					listMap.put("id", detailId);
					listMap.put("uid", SharedUtil.getString(InformationDetailActivity2.this, "id", ""));
					listMap.put("type", "0");
					listMap.put("token", SharedUtil.getString(activity, "token", ""));
					netRequestUtil.requestParams(HttpRequest.HttpMethod.POST, "?g=Mobile&m=Common&a=opt_praise_comment", listMap);
				} else {
					MyUtils.toastMsg(activity, getResources().getString(R.string.toast_notlogin_tip));
					Intent intent = new Intent();
					intent.putExtra("from", "informationdetail");
					intent.setClass(activity, LoginActivity.class);
					startActivityForResult(intent, GO_LOGIN);
				}

			}
		});
		
		myCommentContent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the input hides the emoji panel, so the keyboard can take the bottom
				// area.
				isVisbilityFace = false;
				addFaceToolView.setVisibility(View.GONE);
			}
		});
		//添加评论按钮
		comment_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					// With more than three comments, only the first four stay visible while
					// writing. The full list is kept in fullList for noLayoutSet. The size check
					// guarantees indexes 0 to 3 exist.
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
					// The comment box in the header is shown and focused before the keyboard is
					// toggled open; onLayoutChange then sees the list shrink and sets isShow.
					show_comment_layout.setVisibility(View.VISIBLE);
					myCommentContent.setFocusable(true);
					myCommentContent.setFocusableInTouchMode(true);  
					myCommentContent.requestFocus();
					imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
				}else{
					
					// Unlike the other login prompts, this starts login without asking for a
					// result, so the GO_LOGIN reload in onActivityResult does not follow it.
					Intent intent = new Intent();
					intent.putExtra("from", "informationdetail");
					intent.setClass(activity, LoginActivity.class);
					activity.startActivity(intent);
				}
			}
		});
		
		//分享按钮
		iv_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Share mode: the delete panel is hidden, and outside touches, measured against
				// the bounds of share_layout, close the popup.
				popLayout.setVisibility(View.GONE);
				share_layout.setVisibility(View.VISIBLE);
				popupWindow.setTouchInterceptor(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(event.getX()<share_layout.getLeft()||event.getX()>share_layout.getRight()
								||event.getY()<share_layout.getTop()||event.getY()>share_layout.getBottom()){
							popupWindow.dismiss();
							closePopupWindow();
				        }
						return false;
					}
				});
				// The window is dimmed before the popup shows; dismissal restores it.
				showPopuDoing();
				popupWindow.showAtLocation(infoLayout, Gravity.BOTTOM, 0, 0);
			}
		});
		//分享到朋友圈
		ly_share_weichat_circle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(InformationDetailActivity2.this, "isLogin", false)) {
					// The helper's platform is added before the share call. Like the other share
					// targets, this one sends goodsName, firstImg and the item link built from
					// detailId, so before a detail reply both texts are empty.
					socialUtil.addWeiXinPlatform();
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil.shareToWeixinCircle(goodsName, firstImg, "http://content.example/index.php?g=Mobile&m=Information&a=getNoticeDetailById&id="+detailId+"&is_share=1");
				}else{
					LogUtil.toastMsg(InformationDetailActivity2.this, getResources().getString(R.string.text_login_please));
					Intent intent = new Intent(InformationDetailActivity2.this, LoginActivity.class);
					intent.putExtra("from", "MYAC");
					startActivityForResult(intent, GO_LOGIN);
				}
			}
		});
		
		//分享给微信好友
		ly_share_weichat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(InformationDetailActivity2.this, "isLogin", false)) {
					socialUtil.addWeiXinPlatform();
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil.shareToWeixin(goodsName, firstImg, "http://content.example/index.php?g=Mobile&m=Information&a=getNoticeDetailById&id="+detailId+"&is_share=1");
				}else{
					LogUtil.toastMsg(InformationDetailActivity2.this, getResources().getString(R.string.text_login_please));
					Intent intent = new Intent(InformationDetailActivity2.this, LoginActivity.class);
					intent.putExtra("from", "MYAC");
					startActivityForResult(intent, GO_LOGIN);
				}
			}
		});

		//分享到微博
		ly_share_sina_weibo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(InformationDetailActivity2.this, "isLogin", false)) {
					socialUtil.addWeiBoPlatform();
					popupWindow.dismiss();
					closePopupWindow();
					socialUtil.shareToSinaWeibo(goodsName, firstImg, "http://content.example/index.php?g=Mobile&m=Information&a=getNoticeDetailById&id="+detailId+"&is_share=1");
				}else{
					LogUtil.toastMsg(InformationDetailActivity2.this, getResources().getString(R.string.text_login_please));
					Intent intent = new Intent(InformationDetailActivity2.this, LoginActivity.class);
					intent.putExtra("from", "MYAC");
					startActivityForResult(intent, GO_LOGIN);
				}
			}
		});
			//分享到QQ
			ly_share_qq.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (SharedUtil.getBoolean(InformationDetailActivity2.this, "isLogin", false)) {
						socialUtil.addQQZonePlatform();
						popupWindow.dismiss();
						closePopupWindow();
						socialUtil.shareToQQ(goodsName, firstImg, "http://content.example/index.php?g=Mobile&m=Information&a=getNoticeDetailById&id="+detailId+"&is_share=1");
					}else{
						LogUtil.toastMsg(InformationDetailActivity2.this, getResources().getString(R.string.text_login_please));
						Intent intent = new Intent(InformationDetailActivity2.this, LoginActivity.class);
						intent.putExtra("from", "MYAC");
						startActivityForResult(intent, GO_LOGIN);
					}
				}
			});
			//分享到QQ空间
			ly_share_qqzone.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (SharedUtil.getBoolean(InformationDetailActivity2.this, "isLogin", false)) {
						socialUtil.addQQZonePlatform();
						popupWindow.dismiss();
						closePopupWindow();
						socialUtil.shareToQQZone(goodsName, firstImg, "http://content.example/index.php?g=Mobile&m=Information&a=getNoticeDetailById&id="+detailId+"&is_share=1");
					}else{
						LogUtil.toastMsg(InformationDetailActivity2.this, getResources().getString(R.string.text_login_please));
						Intent intent = new Intent(InformationDetailActivity2.this, LoginActivity.class);
						intent.putExtra("from", "MYAC");
						startActivityForResult(intent, GO_LOGIN);
					}
				}
			});
		//复制链接
		share_copy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 得到剪贴板管理器
				ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Copying the link needs no sign-in, unlike the share targets.
				cm.setText("http://content.example/index.php?g=Mobile&m=Information&a=getNoticeDetailById&id="+detailId+"&is_share=1");
				MyUtils.toastMsg(activity, "复制成功");
				popupWindow.dismiss();
				closePopupWindow();
			}
		});
		//取消分享
		share_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				closePopupWindow();
			}
		});

		//取消评论
		sendCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel empties the input, closes the keyboard and emoji panel, and restores the
				// full list.
				myCommentContent.setText("");
				imm.hideSoftInputFromWindow(myCommentContent.getWindowToken(), 0);
				isVisbilityFace = false;
				addFaceToolView.setVisibility(View.GONE);
				noLayoutSet();
			}
		});
		//确定评论
		mySend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The box closes and the list is restored before the login and empty checks, so it
				// closes even when nothing is sent.
				imm.hideSoftInputFromWindow(myCommentContent.getWindowToken(), 0);
				isVisbilityFace = false;
				addFaceToolView.setVisibility(View.GONE);
				noLayoutSet();
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					String content = myCommentContent.getText().toString();
					LogUtil.mye("content" + content);
					//判断输入内容是否为空
					if (!StringUtil.isEmptyOrNull(content)) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("uid", SharedUtil.getString(activity, "id", ""));
						map.put("cid", detailId);
						// connType 4 makes the reply call commentAfter, which reloads the comment
						// list from page 0.
						connType = 4;

						// Emoji spans in the input are turned back into message text, then run
						// through EmojiParser; the result is sent as the content.
						String msgStr = ParseEmojiMsgUtil.convertToMsg(myCommentContent.getText(), activity);

						String contents =EmojiParser.getInstance(activity).parseEmoji(msgStr);
						map.put("content", contents);
						map.put("type", "0");
						map.put("token", SharedUtil.getString(activity, "token", ""));
						netRequestUtil.requestParams(HttpRequest.HttpMethod.POST, "?g=Mobile&m=Common&a=addComment", map);
					}else {
						LogUtil.toastMsg(activity, getResources().getString(R.string.comment_not_null));
					}
				}else {
					LogUtil.toastMsg(InformationDetailActivity2.this, getResources().getString(R.string.text_login_please));
					Intent intent = new Intent(InformationDetailActivity2.this, LoginActivity.class);
					intent.putExtra("from", "MYAC");
					startActivityForResult(intent, GO_LOGIN);
				}
			}
		});
	}

	@Override
	public void onResultSuccess(String string) {
		LogUtil.myee("onResultSuccess:connType:"+connType+"  :"+string);
		Gson gson = new Gson();
		ReturnData returnData;
		// Reached after a login reload. Unlike the batched detail reply, it sets neither firstImg
		// nor commNum, and it ends by requesting the comment list, which is appended to list.
		if (connType == 0) {// 获取资讯详情
			try {
				returnData = gson.fromJson(string, ReturnData.class);
					if (returnData.getRetcode() == 0) {
						if (null != returnData.getData()) {
							if (null != returnData.getData().getInfo()) {
								// getImg() is read without a null check; a size of 0 leaves the
								// slideshow untouched.
								if (returnData.getData().getInfo().getImg().size() > 0) {
									slideShowView.initData(
											returnData.getData().getInfo().getImg());
									slideShowView.setImg_initial(returnData.getData().getInfo().getImg_initial());
									slideShowView.setHidePreOrNext(true);
									slideShowView.setShowText(true);
								}
								info = returnData.getData().getInfo();
								goodsName = info.getTitle();
								detailTimeTv.setText(info.getTime());
								detailWeatherTv.setText(info.getUsername());
								isPraise = info.getIs_praise();
								if(isPraise){
									praiseCountIv.setImageResource(R.drawable.btn_comment_like_selected);
								}else{
									praiseCountIv.setImageResource(R.drawable.btn_comment_like_nomal);
								}
								isOk = true;
							}
						}
						// Called for any reply with retcode 0, even one without info, which then
						// moves connType to 1.
						getCommentList();
					}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		} else if (connType == 1) {// 获取咨讯评论列表
			LogUtil.mye("资讯详情评论:"+string);
			try {
				returnData = gson.fromJson(string, ReturnData.class);
				// While the list is cut to four for typing, fullList holds the full list, so the
				// page joins that.
				if (fullList.size() > 0) {
					fullList.addAll(returnData.getData().getList());
				} else {
					list.addAll(returnData.getData().getList());
				}
				// The comment count is read from the info of this reply.
				commNum = Integer.parseInt(returnData.getData().getInfo().getComment_num());
					// The no-comment prompt shows only when the shown list is empty.
					if (list.size() == 0) {
						click_send_msg_layout.setVisibility(View.VISIBLE);
					}else {
						click_send_msg_layout.setVisibility(View.GONE);
					}
					// isThisPage is true only for the reload after a new comment, so the input is
					// cleared and the success toast shown once.
					if (isThisPage) {
						myCommentContent.setText("");
						LogUtil.toastMsg(activity,getResources().getString(R.string.comment_success));
					}

					if (null != returnData.getData().getPageinfo()) {
						page = returnData.getData().getPageinfo().getPage();
						pageall = returnData.getData().getPageinfo()
								.getPageall();
					}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			// Runs even when parsing failed: the adapter gets list again, the flag is reset, and
			// getPraiseData switches connType to 5 for the avatar request.
			connType = 1;
			mCommNewsAdapter.updateAdapter(list);
			isThisPage = false;
			getPraiseData();
		}else if (connType == 3) {//点赞
			LogUtil.mye("===="+string);
			try {
				returnData= gson.fromJson(string, ReturnData.class);
				if (returnData.getRetcode() == 0) {
				int newNum = Integer.parseInt(returnData.getData().getInfo().getNum());
				// The avatar strip shows at most six praisers, so a longer list is cut to its
				// first six. With ten praisers, six avatars show and the count text is the
				// server's num.
				if( returnData.getData().getPraise_list().size()>=6){
					ArrayList<ImageList> firstSix = new ArrayList<ImageList>();
					for (int i = 0; i < 6; i++) {
						firstSix.add(returnData.getData().getPraise_list().get(i));
					}
					horizontalLayout.setList(firstSix, detailId,""+newNum);
				}else{
					horizontalLayout.setList(returnData.getData().getPraise_list(), detailId,""+newNum);
				}
				// The icon follows isPraise, which was flipped before the request.
				if(isPraise){
					praiseCountIv.setImageResource(R.drawable.btn_comment_like_selected);
				}else{
					praiseCountIv.setImageResource(R.drawable.btn_comment_like_nomal);
				}
				}else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			} catch (Exception e) {
				MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
			}

		}else if (connType == 4) {// 保存点评
			// A saved comment sets isThisPage and reloads the comments through commentAfter; the
			// reply body is not read.
			isThisPage = true;
			commentAfter();
		}else if (connType == 5) {// 获取点赞的记录
			LogUtil.mye("资讯点赞："+string);
			try {
				returnData = gson.fromJson(string, ReturnData.class);
				if (returnData.getRetcode() == 0) {
					// Same six-avatar cut, but the count shown is the length of the returned list,
					// not a server total: nine entries give six avatars and "9".
					if( returnData.getData().getList().size()>=6){
						ArrayList<ImageList> firstSix = new ArrayList<ImageList>();
						for (int i = 0; i < 6; i++) {
							firstSix.add(returnData.getData().getList().get(i));
						}
						horizontalLayout.setList(firstSix, detailId,"" +returnData.getData().getList().size());
						}else{
							horizontalLayout.setList(returnData.getData().getList(), detailId,
									"" + returnData.getData().getList().size());
					}
				}
			} catch (Exception e) {
			}
		}else if (connType == 6) {//删除自己的评论
			// Only a reply that has a retmsg is examined; without one, a generic error shows.
			returnData = gson.fromJson(string, ReturnData.class);
				if (returnData != null && returnData.getRetmsg() != null) {
					if (returnData.getRetcode() == 0) {
						MyUtils.toastMsg(activity, returnData.getRetmsg());
						// The entry whose id matches the chosen comment is removed from list,
						// commNum drops, and the adapter refreshes.
						for (int k = 0; k < list.size(); k++) {
							if(list.get(k).getId().equals(id)){
								list.remove(k);
								commNum = commNum - 1;
								mCommNewsAdapter.updateAdapter(list);
							}
						}
					}

				} else {
					MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
				}
		}
	}
	
	private void getCommentList(){
		// The page is marked as requested before sending, so onScrollToLast ignores a second
		// scroll to the end while this request is open.
		requestedPages.add(page);
		// A new NetInterface is made for each call and reports to this activity.
		netInterfaceComm = new NetInterface(this);
		netInterfaceComm.setResultInterface(this);
		HashMap<String, String> listMapComm = new HashMap<String, String>();
		listMapComm.put("id", detailId);
		listMapComm.put("page", page+"");
		listMapComm.put("type", typeId);
		netInterfaceComm.postParams(HttpRequest.HttpMethod.GET,
				"http://content.example/index.php?g=Mobile&m=Common&a=getCommentList", listMapComm);
		// connType 1 sends the reply to the comment-list branch of onResultSuccess(String).
		connType = 1;
	}

	@Override
	public void onResultFail(String string) {

	}

	@Override
	public void onResultCancelled() {

	}

	// Handles the two batched opening replies, chosen by their index in bodyUrl. Unlike the
	// connType 0 branch, it also sets the share thumbnail and the comment count.
	@Override
	public void onResultSuccess(String string, int i) {
		LogUtil.myee("i"+i +"  string:" + string);
		Gson gson = new Gson();
		try {
			ReturnData returnData = gson.fromJson(string, ReturnData.class);
			if (i == 0) {// 获取资讯详情
				if (returnData.getRetcode() == 0) {
					if (null != returnData.getData()) {
						if (null != returnData.getData().getInfo()) {
							if (returnData.getData().getInfo().getImg().size() > 0) {
								LogUtil.myee("Infomation:"+returnData.getData().getInfo().getImg());
								slideShowView.initData(
										returnData.getData().getInfo().getImg());
								slideShowView.setImg_initial(returnData.getData().getInfo().getImg_initial());
								slideShowView.setHidePreOrNext(true);
								slideShowView.setShowText(true);
							}
							info = returnData.getData().getInfo();
							goodsName = info.getTitle();
							// The share thumbnail is the first image, when there is one.
							if (info.getImg().size() > 0) {
								firstImg = info.getImg().get(0);
							}
							
							try {
								// A missing or non-numeric count becomes 0.
								commNum = Integer.parseInt(info.getComment_num());
							} catch (Exception e) {
								commNum = 0; 
							}
							detailTimeTv.setText(info.getTime());
							detailWeatherTv.setText(info.getUsername());
							isPraise = info.getIs_praise();
							if(isPraise){
								praiseCountIv.setImageResource(R.drawable.btn_comment_like_selected);
							}else{
								praiseCountIv.setImageResource(R.drawable.btn_comment_like_nomal);
							}
							// isOk lets onDestroy free the slideshow bitmaps, and it is set only
							// once detail info has arrived.
							isOk = true;
						}
					}
				}
			} else if (i == 1) {// 获取资讯评论列表
				// The batched first page is appended here.
				list.addAll(returnData.getData().getList());
				if (list.size() == 0) {
					click_send_msg_layout.setVisibility(View.VISIBLE);
				}else {
					click_send_msg_layout.setVisibility(View.GONE);
				}
					if (null != returnData.getData().getPageinfo()) {
						page = returnData.getData().getPageinfo().getPage();
						pageall = returnData.getData().getPageinfo()
								.getPageall();
					}
					// getPraiseData sets connType 5 before the adapter refresh, so later single
					// replies go to the avatar branch until another request changes it.
					getPraiseData();
					mCommNewsAdapter.updateAdapter(list);
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onResultFail(String string, int i) {

	}

	@Override
	public void onNetResultCancelled() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share library receives every activity result, before this screen's own handling.
		UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
		LogUtil.mye("requestCode:"+requestCode+"         requestCode:"+resultCode);
		// Result code 999 from a started screen reloads the comments from page 0, whatever the
		// request code.
		switch (resultCode) {
		case 999:
			commentAfter();
			break;
		default:
			break;
		}
		// 登录返回
		if (requestCode == GO_LOGIN) {
			// After a normal or third-party login, the detail is requested again with the new user
			// id, so is_praise and the praise icon match that user; its reply takes the connType 0
			// branch.
			if (SharedUtil.getBoolean(activity, "isLogin", false) || SharedUtil.getBoolean(activity, "isThirdLogin", false)) {
				connType = 0;
				HashMap<String, String> map = new HashMap<String, String>();
				// 获取网络请求时，不为空的参数
				map.put("id", detailId);
				map.put("uid", SharedUtil.getString(this, "id", ""));
				// 重新请求资讯详情，三个参数分别为请求方式，请求URL，请求参数
				netRequestUtil.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Information&a=getNoticeDetailById", map);
			}
		}
	}
	
	// Asks for the praise avatars of the item; connType 5 is set before the call so the avatar
	// branch handles the reply.
	private void getPraiseData() {
		connType = 5;
		netInterfaceComm = new NetInterface(this);
		netInterfaceComm.setResultInterface(this);
		HashMap<String, String> listMapComm = new HashMap<String, String>();
		listMapComm.put("id", detailId);
		listMapComm.put("type", "0");
		netInterfaceComm.postParams(HttpRequest.HttpMethod.GET, "http://content.example/index.php?g=Mobile&m=Public&a=get_praise_avatar", listMapComm);
		LogUtil.mye("listMapComm:"+listMapComm);

	}
	// Starts the comment list over: it clears page tracking, fullList, list and the adapter's own
	// data, then requests with no page number and marks page 0 as requested. The reply goes to the
	// connType 1 branch, where isThisPage decides whether to report a new comment.
	private void commentAfter() {
		if (list != null) {
			requestedPages.clear();
			fullList.clear();
			list.clear();
			mCommNewsAdapter.clearmDatas();

		}
		page = 0;
		requestedPages.add(page);
		connType = 1;
		netInterfaceComm = new NetInterface(this);
		netInterfaceComm.setResultInterface(this);
		HashMap<String, String> listMapComm = new HashMap<String, String>();
		listMapComm.put("id", detailId);
		listMapComm.put("type", typeId);
		netInterfaceComm.postParams(HttpRequest.HttpMethod.GET,"http://content.example/index.php?g=Mobile&m=Common&a=getCommentList", listMapComm);
	}

	private void destoryBitmaps() {
		// Bitmaps are freed only when isOk is set, that is, once detail info has arrived.
		if (isOk) {
			slideShowView.destoryBitmaps();
		}
	}
	@Override
	protected void onDestroy() {
		destoryBitmaps();
		super.onDestroy();
		// Unregistering stops delete events reaching this screen once it is destroyed.
		EventBus.getDefault().unregister(this);
		EventBus.getDefault().unregister(CommNewsAdapter.class);
	}

	// EventBus calls this on the main thread for each IsDeleteComment posted. From "0" with type 0
	// and this screen's tag, it opens the delete confirmation; type 2 only lowers commNum; type 3
	// clears both lists and reloads from page 0.
	public void onEventMainThread(IsDeleteComment event) {
		if(event.getFrom().equals("0")&&event.getType() == 0&&event.getFrom2().equals(commFrom)){
			id = event.getId();
			cid = event.getCid();
			isdelete.setText(getString(R.string.sure_delete_comment));
			popLayout.setVisibility(View.VISIBLE);
			share_layout.setVisibility(View.GONE);
			// Delete mode: outside touches are measured against popLayout instead of share_layout.
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getX()<popLayout.getLeft()||event.getX()>popLayout.getRight()
							||event.getY()<popLayout.getTop()||event.getY()>popLayout.getBottom()){
						popupWindow.dismiss();
						closePopupWindow();
			        }
					return false;
				}
			});
			showPopuDoing();
			popupWindow.showAtLocation(infoLayout, Gravity.BOTTOM, 0, 0);
		}else if(event.getFrom().equals("0")&&event.getType() == 2){
			commNum = commNum - 1;
		}else if(event.getFrom().equals("0")&&event.getType() == 3){
			fullList.clear();
			list.clear();
			page = 0;
			getCommentList();
	}
	}
	// Dims the activity window to 70% opacity behind the popup; closePopupWindow sets it back to
	// full.
	private void showPopuDoing(){
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha=0.7f;
		getWindow().setAttributes(params); 
	}
	private void closePopupWindow(){
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha=1.0f;
		getWindow().setAttributes(params);
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
							   int bottom, int oldLeft, int oldTop, int oldRight,
							   int oldBottom) {

		// Detects the keyboard from the list's bottom edge. With a threshold of 640, a bottom
		// falling from 1800 to 1000 (800 less) means the keyboard opened, and 800 becomes the
		// emoji panel height; a rise of more than 640 means it closed. Zero edges, as on a first
		// layout, are ignored.
		if(oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > keyHeight)){
			LogUtil.myee("oldBottom - bottom:"+(oldBottom - bottom));
			visiableViewHeight = oldBottom - bottom;
			isShow = true;
		}else if(oldBottom != 0 && bottom != 0 &&(bottom - oldBottom > keyHeight)){
			isShow = false;
			// When the keyboard closed because the emoji panel took its place, the comment box
			// stays open.
			if(!isVisbilityFace) {
				noLayoutSet();
			}
		}
	}

	// Closes the comment box. If the list was cut for writing, list gets fullList back and
	// fullList is emptied, so a second call leaves the list as it is.
	private void noLayoutSet(){
		if (fullList.size()>0) {
			list.clear();
			list.addAll(fullList);
			fullList.clear();
			mCommNewsAdapter.updateAdapter(list);
		}
		isVisbilityFace = false;
		show_comment_layout.setVisibility(View.GONE);
	}
	// 表情的监听事件
	SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {
		@Override
		public void onFaceSelected(SpannableString spanEmojiStr) {
			if (null != spanEmojiStr) {
				// Picked emoji are appended at the end of the input, not at the cursor.
				myCommentContent.append(spanEmojiStr);
			}

		}

		// 表情面板的删除按钮
		@Override
		public void onFaceDeleted() {
			int selection = myCommentContent.getSelectionStart();
			String text = myCommentContent.getText().toString();
			// At the start of the input there is nothing to delete.
			if (selection > 0) {
				// The character just before the cursor.
				String lastChar = text.substring(selection - 1, selection);
				if ("]".equals(lastChar)) {
					// Searches the text before the cursor for the last "[", so the deletion
					// covers everything from that bracket to the cursor.
					int start = text.lastIndexOf("[", selection - 1);
					int end = selection;
					// 没有对应的"["时只删除一个字符
					if (start < 0) {
						start = selection - 1;
					}
					// For "hi[ab]" with the cursor at 6, start is 2, and "hi" remains.
					myCommentContent.getText().delete(start, end);
				} else {
					myCommentContent.getText().delete(selection - 1,
							selection);
				}
			}
		}
	};

	//分页监听
	@Override
	public void onScrollToLast(Integer pos) {
		// Loads the next page only while the server reports more pages and this page number was
		// not requested before; with page 1 of 3, page 1 is requested at most once.
		if (page<pageall&&!requestedPages.contains(page)) {
			getCommentList();
		}
		
	}
	// Sends the delete with the user id and token through netInterface, set up in initValue;
	// connType 6 makes onResultSuccess(String) remove the entry when retcode is 0.
	private void deleteItem(String id, String cid, String typeId) {
		HashMap<String, String> map = new HashMap<>();
		map.put("id", id);
		map.put("uid", SharedUtil.getString(activity, "id", ""));
		map.put("type", typeId);
		connType = 6;
		map.put("token", SharedUtil.getString(activity, "token", ""));
		LogUtil.myee("map"+map);
		netInterface.setResultInterface(this);
		netInterface.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Common&a=delComment", map);

	}
}

/*
 * Shows the paged comment list for one item, lets a logged-in user post a new comment, and offers
 * a bottom menu for deleting a comment. initView builds the list, footer and popup; initValue
 * reads the id and type extras and loads the first page through getData. Pull-to-refresh and
 * load-more send the same getCommentList request. connType records which request is outstanding,
 * so onResultSuccess either parses a page or, after a post, clears the list and reloads. Delete
 * requests arrive as IsDeleteComment events of type 0 addressed to this class and leave as type 1
 * events, and flag makes the activity return 999 after a reload.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.CommNewsAdapterV1;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.IsDeleteComment;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView;
import com.fenrorio.chaoliuapp.view.pullrefresh.PullUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

//查看评论  CommentListActivity
public class CommentListActivity extends BaseActivity implements
		ResultInterface, MyAutoListView.MyListViewListener, AdapterView.OnItemClickListener {


	private MyAutoListView mypullListView;

	// 图片数据
	private ArrayList<ImageList> list = new ArrayList<ImageList>();

	/**
	 * Built in initValue over the same list object, so changes to list appear after
	 * notifyDataSetChanged.
	 */
	private CommNewsAdapterV1 mCommNewsAdapter;

	private TextView tv_nomore;
	private String detailId = "";
	private String typeId = "";

	/**
	 * Set once each request is sent. A reply while it is 2 (post) triggers a reload, a reply while
	 * it is 1 is parsed as a page, and 0 means the last page reply was handled, so later replies
	 * only stop the loading indicator.
	 */
	private int connType = 1; // 1 获取评论列表 2 发表评论
	/**
	 * Page number from the last list reply, sent back unchanged as the page parameter on load
	 * more; reset to 0 on refresh and after a post.
	 */
	private int page = 0;
	/**
	 * Total page count from the server; while page is below it and it is non-zero, load more stays
	 * enabled.
	 */
	private int pageall = 0;
	/**
	 * Set to 1 once onActivityResult has reloaded the list; after that, back and the return icon
	 * report 999 to the caller.
	 */
	private int flag = 0;

	PullUtil pullUtil;
	private PopupWindow popupWindow;
	private InputMethodManager  imm;
	
	@ViewInject(R.id.comment_list_layout)
	private LinearLayout comment_list_layout;
	
	@ViewInject(R.id.send_content)
	private EditText send_content;
	@ViewInject(R.id.send_cancel)
	private TextView send_cancel;
	@ViewInject(R.id.send_done)
	private TextView send_done;
	
	View view = null;
	/**
	 * getData, the send button and onActivityResult each replace this with a fresh NetInterface;
	 * onRefresh and onLoadMore reuse the latest one, so getData must have run first.
	 */
	public NetInterface netInterfaceComm;
	
	/**
	 * Matched against IsDeleteComment.getFrom2 so that only events meant for this list open the
	 * menu, and sent as the last field of delete events.
	 */
	private String commFrom = "CommentListActivity";
	
	@Override
	protected void setContentView() {
		// 设置进入退出动画效果
		getWindow().setWindowAnimations(R.style.activityAnimation);
		setContentView(R.layout.layout_comment_list);
		setImmerseLayout(findViewById(R.id.topLayout));
	}
	@Override
	protected void initView() {
		ViewUtils.inject(activity);
		// Footer holding the no-more text; myChange shows it exactly when load more is disabled.
		view = LayoutInflater.from(activity)
				.inflate(R.layout.no_more_foot, null);
		tv_nomore = (TextView) view.findViewById(R.id.tv_nomore);

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// 返回
		returnIv = (ImageView) findViewById(R.id.returnIv);
		toptitleTv = (TextView) findViewById(R.id.toptitleTv);
		toptitleTv.setText(R.string.text_comment);
		// infoList
		mypullListView = (MyAutoListView) findViewById(R.id.mypullListView);
		pullUtil = new PullUtil(mypullListView, this);
		mypullListView.addFooterView(view);

		initPopuwind();
		
		// Registered here and unregistered in onDestroy; matching events are delivered to
		// onEventMainThread.
		EventBus.getDefault().register(this);
	}
	
	private View popView;
	
	private TextView deletecom;			//删除
	private TextView cancelcom;			//取消
	private LinearLayout shareLayout;
	private LinearLayout popuLayout;
	/**
	 * @category 初始化底部弹出菜单
	 */
	private void initPopuwind(){
		popView = getLayoutInflater().inflate(R.layout.dialog_cotent_share, null);
		// The popup fills the screen, so its touch interceptor also sees taps on the dimmed area
		// around popLayout.
		popupWindow = new PopupWindow(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);  //动画效果
		popupWindow.setWidth(WindowManager.LayoutParams.FILL_PARENT);
		popupWindow.setHeight(WindowManager.LayoutParams.FILL_PARENT);
		// A background drawable is set so that outside touches and the back key can dismiss the
		// popup.
		ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true); // 设置窗口外是否可点击dismiss对话框
		popupWindow.setContentView(popView);
		popupWindow.setBackgroundDrawable(dw);
		// However it closes (the back key too), the window is lit again.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				closePopupWindow();
			}
		});
		
		shareLayout = (LinearLayout) popView.findViewById(R.id.share_layout);
		popuLayout = (LinearLayout) popView.findViewById(R.id.popLayout);
		popuLayout.setVisibility(View.VISIBLE);
		deletecom = (TextView) popView.findViewById(R.id.deleteTextView);
		cancelcom = (TextView) popView.findViewById(R.id.cancelTextView);
		
		// The shared layout also holds share options; only the delete and cancel panel is shown
		// here.
		shareLayout.setVisibility(View.GONE);
		
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch outside popLayout's bounds closes the menu; returning false still lets
                // the touch reach the popup's views.
                if(event.getX() < popuLayout.getLeft() 
                        || event.getX() > popuLayout.getRight() 
                        || event.getY() < popuLayout.getTop() 
                        || event.getY() > popuLayout.getBottom()){
                    popupWindow.dismiss(); 
                    closePopupWindow();
                }
                return false;
            }
        });
	}

	@Override
	protected void initValue() {
		// A missing extra gives null, which is placed into the request maps as it is.
		detailId = getIntent().getStringExtra("id");   //ID
		typeId = getIntent().getStringExtra("type");   //类型
		mCommNewsAdapter = new CommNewsAdapterV1(this, list, R.layout.layout_commentitem,1,typeId,commFrom);
		mypullListView.setAdapter(mCommNewsAdapter);

		getData();

	}

	/**
	 * Makes a new NetInterface that reports back to this activity, sends id, type and the current
	 * page, then marks the outstanding request as a list load.
	 */
	private void getData() {
		netInterfaceComm = new NetInterface(this);
		netInterfaceComm.setResultInterface(this);
		//加载网络请求数据
		HashMap<String, String> listMapComm = new HashMap<String, String>();
		listMapComm.put("id", detailId);
		listMapComm.put("type", typeId);
		listMapComm.put("page", page + "");
		System.err.println(listMapComm);
		netInterfaceComm.postParams(HttpRequest.HttpMethod.GET,
				 "http://api.example/index.php?g=Mobile&m=Common&a=getCommentList", listMapComm);

		connType = 1;

	}

	@Override
	protected void initEvent() {
		
		mypullListView.setMyListViewListener(this);
		// 返回
		returnIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent data = new Intent();
				// The caller gets 999 only after a reload in onActivityResult; otherwise no result
				// is set.
				if(flag == 1){
					setResult(999, data);
				}
				finish();

			}
		});
		
		
		//监听键盘输入框是否有字符
		send_content.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length() > 0){
					send_cancel.setVisibility(View.VISIBLE);
				}else{
					send_cancel.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		//完成监听事件
		send_done.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When the user is not logged in, the text is kept and the login screen opens with
				// from=informationdetail.
				if(SharedUtil.getBoolean(activity, "isLogin", false)){
					
					String content = send_content.getText().toString();
					// Empty content shows a toast; for a logged-in user the field is cleared in
					// either case.
					if(!StringUtil.isEmptyOrNull(content)){
						//数据提交至服务器
						HashMap<String, String> listMapComm = new HashMap<String, String>();
						listMapComm.put("uid", SharedUtil.getString(activity, "id", ""));
						listMapComm.put("cid", detailId);
						// Marks the request as a post, so its reply starts a fresh list load
						// instead of being parsed as a page.
						connType = 2;
						listMapComm.put("content", content);
						listMapComm.put("type", typeId);
						listMapComm.put("token", SharedUtil.getString(activity, "token", ""));
						netInterfaceComm = new NetInterface(CommentListActivity.this);
						netInterfaceComm.setResultInterface(CommentListActivity.this);
						netInterfaceComm.requestParams(HttpRequest.HttpMethod.POST,
								"?g=Mobile&m=Common&a=addComment", listMapComm);
					}else {
						LogUtil.toastMsg(activity, getResources().getString(R.string.comment_not_null));
					}
					send_content.setText("");
				}else {
					MyUtils.toastMsg(activity, getResources().getString(R.string.toast_notlogin_tip));
					Intent intent = new Intent();
					intent.putExtra("from", "informationdetail");
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				}
				
				imm.hideSoftInputFromWindow(send_content.getWindowToken(), 0);
			}
		});
		
		//取消监听事件
		send_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(send_content.getWindowToken(), 0);
				send_content.setText("");
			}
		});
		
		cancelcom.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss(); 
                closePopupWindow();
			}
		});
		
		deletecom.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends type 1 with the ids saved by onEventMainThread; this class's own handler
				// takes only type 0, so it does not act on this event itself.
				EventBus.getDefault().post(new IsDeleteComment(deleteFrom,1,deleteid,deletecid,commFrom));
				popupWindow.dismiss();
				closePopupWindow();
			}
		});
	}
	private String deletecid;
	private String deleteid;
	private String deleteFrom;
	
	/**
	 * Appends a page to list, rebinds pullUtil, and shows the list only when it has items.
	 * Example: page 1 with pageall 3 enables load more; page 3 of 3, or pageall 0, disables it and
	 * shows the no-more footer.
	 */
	private synchronized void myChange(ArrayList<ImageList> infoList) {

		list.addAll(infoList);
		pullUtil.init(mCommNewsAdapter);

		if (null != list && list.size() > 0) {
			mypullListView.setVisibility(View.VISIBLE);
		} else {
			mypullListView.setVisibility(View.GONE);
		}
		// 刷新数据
		mCommNewsAdapter.notifyDataSetChanged();

		// 设置是否能够继续加载
		if ((page < pageall) && (pageall != 0)) {
			pullUtil.setLoadEnable(true);
			mypullListView.setPullLoadEnable(true);
			mypullListView.setFootVisible(View.VISIBLE);
			mypullListView.setHaveData(true);
			tv_nomore.setVisibility(View.GONE);
		} else {
			pullUtil.setLoadEnable(false);
			mypullListView.setPullLoadEnable(false);
			mypullListView.setFootVisible(View.GONE);
			mypullListView.setHaveData(false);
			tv_nomore.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResultSuccess(String result) {
		// Stops the refresh or load indicator first, whichever request this reply answers.
		pullUtil.onLoad();
		Gson gson = new Gson();
		LogUtil.e("onResultSuccess", "评论列表:" + result);
		
		System.err.println("----string----->"+result);
		
		if (connType == 1) {
			try {
				ReturnData retData = gson.fromJson(result,
						ReturnData.class);
				// Without pageinfo, page and pageall keep their previous values.
				if (null != retData.getData().getPageinfo()) {
					page = retData.getData().getPageinfo().getPage();
					pageall = retData.getData().getPageinfo().getPageall();
				}
				
				myChange(retData.getData().getList());
           
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			connType = 0;
		} else if (connType == 2) {
			
			// Any successful reply to a post starts the list again from page 0 through getData.
			page = 0;
			list.clear();
			getData();
		}
		
	}

	@Override
	public void onResultFail(String result) {
		// On failure the current items stay in place; only the indicator stops and a toast
		// appears.
		pullUtil.onLoad();
		mCommNewsAdapter.notifyDataSetChanged();
		MyUtils.toastMsg(activity, "网络连接错误！");
	}

	@Override
	public void onResultCancelled() {

	}

	/*
	 * 点击返回键
	 */
	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		if(flag == 1){
			setResult(999, data);
		}
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 888 and 999 clear the list and the adapter, then request the list with id and type
        // only, with no page parameter.
        switch (resultCode) {
		case 888:
		case 999:
			if (list != null) {
				list.clear();
				mCommNewsAdapter.clearmDatas();
			}

			connType = 1;
			netInterfaceComm = new NetInterface(this);
			netInterfaceComm.setResultInterface(this);
			//加载网络请求数据
			HashMap<String, String> listMapComm = new HashMap<String, String>();
			listMapComm.put("id", detailId);
			listMapComm.put("type", typeId);
			netInterfaceComm.postParams(HttpRequest.HttpMethod.GET,
					"http://api.example/index.php?g=Mobile&m=Common&a=getCommentList", listMapComm);
			flag = 1;
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

	@Override
	public void onRefresh() {

		// Refresh empties list before sending; the new page is appended when its reply reaches
		// myChange.
		list.clear();
		page = 0;
		//加载网络请求数据
		HashMap<String, String> listMapComm = new HashMap<String, String>();
		listMapComm.put("id", detailId);
		listMapComm.put("type", typeId);
		listMapComm.put("page", page + "");
		netInterfaceComm.postParams(HttpRequest.HttpMethod.GET,
				"http://api.example/index.php?g=Mobile&m=Common&a=getCommentList", listMapComm);
		connType = 1;
	}

	@Override
	public void onLoadMore() {
		//加载网络请求数据
		HashMap<String, String> listMapComm = new HashMap<String, String>();
		listMapComm.put("id", detailId);
		listMapComm.put("type", typeId);
		listMapComm.put("page", page + "");
		netInterfaceComm.postParams(HttpRequest.HttpMethod.GET,
				"http://api.example/index.php?g=Mobile&m=Common&a=getCommentList", listMapComm);
		// The indicator is stopped here right away, and again when the reply arrives.
		pullUtil.onLoad();
		connType = 1;
	}

	/**
	 * @Category 销毁结束对象类
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	public void onEventMainThread(IsDeleteComment event) {
		// Only events tagged for this class with type 0 open the menu; the ids are stored for the
		// delete button to send back.
		if (event.getFrom2().equals(commFrom) && event.getType() == 0) {
			deletecid = event.getCid();
			deleteid = event.getId();
			deleteFrom = event.getFrom();
			showPopuDoing();		//透明度
			popupWindow.showAtLocation(comment_list_layout, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
		}
	}
	private void showPopuDoing() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Dims the whole activity to 70% opacity while the menu is open; closePopupWindow restores
		// full opacity.
		params.alpha = 0.7f;
		getWindow().setAttributes(params);

		
	}
	
	/**
	 * Runs from the dismiss listener as well as directly after dismiss, so it can run twice per
	 * close; setting alpha to 1 again changes nothing.
	 */
	private void closePopupWindow() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 1f;
		getWindow().setAttributes(params);
	}
}

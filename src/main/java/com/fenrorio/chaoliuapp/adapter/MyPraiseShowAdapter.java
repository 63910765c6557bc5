/*
 * Binds rows of users, each with a round avatar, an emoji-rendered name and a follow control. The
 * mode string from ("0", "1" or "2") sets the control's look and click behaviour, and each mode
 * reads its own follow flag from ImageList. A click on the control stores the target user, row
 * position and flag in shared fields. It then either calls focus() directly or opens a
 * confirmation popup whose confirm button calls focus(). focus() sends one GET request through
 * NetInterface; onResultSuccess reads the return code, updates the stored row, refreshes the list
 * and posts two EventBus events. Tapping the avatar opens MyHomeActivity3 for that user.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.lidroid.xutils.http.client.HttpRequest;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.activity.MyHomeActivity3;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.bean.ParseCommEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.view.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class MyPraiseShowAdapter extends CommonAdapter<ImageList> implements ResultInterface {
	/**
	 * Only the four-argument constructor creates this, and it registers this adapter as its result
	 * callback.
	 */
	private NetInterface netInterface;
	private String from = "";

	/**
	 * This constructor leaves from empty, so convert attaches no follow-control click; w, h and
	 * size stay 0, and the popup and netInterface are never created.
	 */
	public MyPraiseShowAdapter(Context context, List<ImageList> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	public MyPraiseShowAdapter(Context context, List<ImageList> mDatas, int itemLayoutId, String from) {
		super(context, mDatas, itemLayoutId);
		this.from = from;
		// Avatar width and height and emoji size, in pixels, are read once here from dimension
		// resources for use in every convert call.
		w = context.getResources().getDimensionPixelSize(R.dimen.x72);
		h = context.getResources().getDimensionPixelSize(R.dimen.y72);
		size = context.getResources().getDimensionPixelSize(R.dimen.x45);
		netInterface = new NetInterface(context);
		netInterface.setResultInterface(this);
		// The popup is built once here and reused for every row's unfollow confirmation.
		initPopuwind();
	}

	private View popView;
	/**
	 * focus, pos and id describe the row picked by the latest click; focus() and onResultSuccess
	 * read them later, so only one pending row is tracked at a time.
	 */
	private int focus = 1;
	private int pos = 0;
	private PopupWindow popupWindow;
	private TextView sure, cancel, title;
	private LinearLayout popLayout;

	private int w, h, size;

	/**
	 * Builds the full-screen confirmation popup with a transparent background, focusable and
	 * outside-touchable so it receives touches while shown.
	 */
	private void initPopuwind() {
		popView = ((BaseActivity) mContext).getLayoutInflater().inflate(R.layout.cancel_focus_popuview, null);
		popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable transparentBackground = new ColorDrawable(mContext.getResources().getColor(R.color.transparent));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popView);
		popupWindow.setBackgroundDrawable(transparentBackground);
		sure = (TextView) popView.findViewById(R.id.sure);
		cancel = (TextView) popView.findViewById(R.id.cancel);
		title = (TextView) popView.findViewById(R.id.title);
		popLayout = (LinearLayout) popView.findViewById(R.id.popLayout);

		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch outside popLayout's bounds dismisses the popup; returning false lets the
				// touch continue to the popup's normal handling.
				if (event.getX() < popLayout.getLeft() || event.getX() > popLayout.getRight()
						|| event.getY() < popLayout.getTop() || event.getY() > popLayout.getBottom()) {
					popupWindow.dismiss();
				}
				return false;
			}
		});

		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirming sends the request for the id and pos saved by the click that opened
				// the popup.
				popupWindow.dismiss();
				focus();
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	@Override
	public void convert(final ViewHolder helper, final ImageList item) {
		RoundedImageView head = helper.getView(R.id.praiseHead);
		head.setCornerRadius(100);
		BitmapUtil.setHeadGlide(mContext, item.getAvatar(), head,w, h);
		TextView userTextView = helper.getView(R.id.praiseUsername);
		SpannableString spannableString = ParseEmojiMsgUtil.getExpressionString(mContext, item.getUsername(), size);
		userTextView.setText(spannableString);
		// 标记位，表示 当前item 是否 登录用户自己
		TextView focus_statue_tv = helper.getView(R.id.fousestatue_tv);
		ImageView focus_statue_iv = helper.getView(R.id.fousestatue_iv);
		LinearLayout layout = helper.getView(R.id.fousestatue_layout);
		// Hides the follow control on the logged-in user's own row, and shows it on the others'
		// (rows are recycled).
		if (!StringUtil.isEmptyOrNull(item.getId()) && item.getId().equals(SharedUtil.getString(mContext, "id", "-1"))) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
		}
		// Mode "0" takes its state from is_focus and mutual_focus and targets getUid(); a mutual
		// row shows 互相关注 only when is_focus is also 1.
		if (from.equals("0")) {
			if (item.getMutual_focus() == 1) {
				// 表示 互相关注
				if (item.getIs_focus() == 1) {
					focus_statue_tv.setText("互相关注");
					focus_statue_iv.setImageResource(R.drawable.icon_mutualfollowed);
					focus_statue_tv.setTextColor(Color.BLACK);
				} else {
					focus_statue_tv.setText("加关注");
					focus_statue_iv.setImageResource(R.drawable.icon_focus);
				}
			} else if (item.getIs_focus() == 1) {
				focus_statue_tv.setText("已关注");
				focus_statue_iv.setImageResource(R.drawable.icon_alreadyfollowed);
				focus_statue_tv.setTextColor(Color.BLACK);
			} else {
				focus_statue_tv.setText("加关注");
				focus_statue_iv.setImageResource(R.drawable.icon_focus);
			}
			// A followed row (is_focus 1) asks for confirmation first; an unfollowed row sends the
			// follow request at once.
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					id = item.getUid();
					pos = helper.getPosition();
					focus = item.getIs_focus();
					if (focus == 1) {
						title.setText("确认不再关注Ta吗？");
						popupWindow.showAtLocation(mInflater.inflate(mItemLayoutId, null), Gravity.CENTER, 0, 0);
					} else {
						focus();
					}
				}
			});
		} else if (from.equals("1")) {
			// Mode "1" shows every row as followed, mutual or not, so a click always leads to the
			// unfollow confirmation, and only for a logged-in user; otherwise LoginActivity opens
			// with extra from set to "ABC".
			focus_statue_tv.setVisibility(View.VISIBLE);
			focus_statue_iv.setVisibility(View.VISIBLE);
			if (item.getMutual_focus() == 1) {
				focus_statue_iv.setImageResource(R.drawable.icon_mutualfollowed);
				focus_statue_tv.setText("互相关注");
			} else {
				focus_statue_iv.setImageResource(R.drawable.icon_alreadyfollowed);
				focus_statue_tv.setText("已关注");
			}
			focus = item.getMutual_focus();
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (SharedUtil.getBoolean(mContext, "isLogin", false)) {
						id = item.getId();
						pos = helper.getPosition();
						title.setText("确认不再关注Ta吗？");
						popupWindow.showAtLocation(mInflater.inflate(mItemLayoutId, null), Gravity.CENTER, 0, 0);
					} else {
						Intent intent = new Intent();
						intent.setClass(mContext, LoginActivity.class);
						intent.putExtra("from", "ABC");
						mContext.startActivity(intent);
					}
				}
			});

		} else if (from.equals("2")) {
			// Mode "2" chooses between 互相关注 and 加关注 from if_focus alone and targets getId().
			focus_statue_tv.setVisibility(View.VISIBLE);
			focus_statue_iv.setVisibility(View.VISIBLE);
			if (item.getIf_focus() == 1) {
				focus_statue_iv.setImageResource(R.drawable.icon_mutualfollowed);
				focus_statue_tv.setText("互相关注");
			} else {
				focus_statue_iv.setImageResource(R.drawable.icon_focus);
				focus_statue_tv.setText("加关注");
			}
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					id = item.getId();
					pos = helper.getPosition();
					focus = item.getIf_focus();
					if (focus == 1) {
						title.setText("确认不再关注Ta吗？");
						popupWindow.showAtLocation(mInflater.inflate(mItemLayoutId, null), Gravity.CENTER, 0, 0);
					} else {
						focus();
					}
				}
			});
		}

		head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With an unrecognised from, MyHomeActivity3 receives an empty uid and isFocus
				// "0"; mode "1" always passes "1" because all its rows are shown as followed.
				String uid = "";
				String isFocus = "0";
				if (from.equals("1")) {
					isFocus = 1 + "";
					uid = item.getId();
				} else if (from.equals("2")) {
					isFocus = item.getIf_focus() + "";
					uid = item.getId();
				} else if (from.equals("0")) {
					isFocus = item.getIs_focus() + "";
					uid = item.getUid();
				}
				Intent intent = new Intent(mContext, MyHomeActivity3.class);
				intent.putExtra("uid", uid);
				intent.putExtra("username", item.getUsername());
				intent.putExtra("uri", item.getAvatar());
				intent.putExtra("isFocus", isFocus);
				mContext.startActivity(intent);
			}
		});
	}

	private String id = "";

	/**
	 * Sends the same request for following and unfollowing; the server's reply decides the new
	 * state. uid is the logged-in user and bid the target id saved by the click.
	 */
	private void focus() {
		HashMap<String, String> map = new HashMap<>();
		map.put("uid", SharedUtil.getString(mContext, "id", ""));
		map.put("bid", id);
		map.put("token", SharedUtil.getString(mContext, "token", ""));
		LogUtil.mye("-=-=-" + map);
		netInterface.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=focus&a=focus_on", map);
		// Tags the pending request as a follow call, so onResultSuccess handles its reply.
		connType = 2;
	}

	private int connType = 0;

	/**
	 * Acts only when connType is 2. Retcode -1 shows the server message and changes nothing.
	 * Retcode 0 marks the saved row followed. Any other code marks it unfollowed, or in mode "1"
	 * removes the row. For example, a mode "0" row with is_focus 1 that is confirmed and answered
	 * with retcode 1 gets is_focus 0 and redraws as 加关注. Any exception, such as unparsable JSON or
	 * a pos outside mDatas, is caught with no message.
	 */
	@Override
	public void onResultSuccess(String result) {
		LogUtil.mye(result);
		Gson gson = new Gson();
		try {
			if (connType == 2) {
				ReturnData returnData = gson.fromJson(result, ReturnData.class);
				if (returnData != null) {
					if (returnData.getRetcode() == -1) {
						MyUtils.toastMsg(mContext, returnData.getRetmsg());
					} else {
						if (returnData.getRetcode() == 0) {
							if (from.equals("0")) {
								mDatas.get(pos).setIs_focus(1);
							} else if (from.equals("1")) {
								mDatas.get(pos).setMutual_focus(1);
							} else if (from.equals("2")) {
								mDatas.get(pos).setIf_focus(1);
							}
						} else {
							if (from.equals("0")) {
								mDatas.get(pos).setIs_focus(0);
							} else if (from.equals("1")) {
								mDatas.remove(pos);
							} else if (from.equals("2")) {
								mDatas.get(pos).setIf_focus(0);
							}
						}
						// After every state change the rows are redrawn, and a ParseCommEvent and
						// a ModifyEvent are posted on the default EventBus.
						notifyDataSetChanged();
						EventBus.getDefault().post(new ParseCommEvent(3, 1, ""));
						EventBus.getDefault().post(new ModifyEvent("", 8));
					}
				}
			}
		} catch (Exception e) {

		}

	}

	@Override
	public void onResultFail(String string) {
	}

	public void setId() {

	}

	@Override
	public void onResultCancelled() {

	}
}

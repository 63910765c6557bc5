/*
 * Builds each row of a social feed list: author avatar and name, post time, a follow button, text,
 * a screen-wide image grid, the strip of praising users and the post's comments through a nested
 * CommNewsAdapter. The praise and follow clicks store the row holder, position and post id in
 * shared fields and send a request through NetInterface, and every reply comes back to
 * onResultSuccess. That method picks its branch from connType, so only the latest click's context
 * is kept and a second click before the reply overwrites it. The other clicks open profile or
 * detail screens, or post EventBus events for sharing and for opening the comment keyboard.
 * Whole-list redraws go through a Handler message that calls notifyDataSetChanged.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavavel.tools.SocialImageView;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.lidroid.xutils.http.client.HttpRequest;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.activity.MyHomeActivity3;
import com.fenrorio.chaoliuapp.activity.SocialDetail2;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.Info;
import com.fenrorio.chaoliuapp.bean.IsDeleteComment;
import com.fenrorio.chaoliuapp.bean.KetBoardEvent;
import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.bean.ParseCommEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.IntentUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.view.LinearLayoutForListView;
import com.fenrorio.chaoliuapp.view.RoundedImageView;
import com.ixdevio.chaoliuapp.VerticalText.MyPraiseLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class MySocialAdapter extends CommonAdapter<ImageList> implements ResultInterface {
	public Context context;

	/**
	 * Adapter position of the row whose praise or follow request is pending; the reply branches
	 * update mDatas at this index.
	 */
	private int pos = 0;

	/**
	 * Chooses the onResultSuccess branch; value 4 is also handled there, and that branch sets it
	 * back to 0.
	 */
	private int connType = 0;// 0点赞 1点赞头像刷新 2关注
	/**
	 * Post id of the last clicked row, sent in the praise requests and carried in the keyboard and
	 * comment events.
	 */
	private String detailId = "";
	/**
	 * Screen kind passed as fromType; "focus" hides the follow button, and the value also picks
	 * typeId in the constructor.
	 */
	private String type = "0";
	private int typeId = 0;
	/**
	 * Rebuilt on every convert call from the item's comment_list and handed to that row's comment
	 * adapter.
	 */
	private ArrayList<ImageList> list;
	/**
	 * Second client, created for the follow-up praise request in the connType 0 branch; its
	 * replies also come back to this adapter.
	 */
	private NetInterface netInterfacePraise;
	/**
	 * Holder of the last row whose praise or follow was clicked; its views are updated in place
	 * when the reply arrives.
	 */
	private ViewHolder mHelper;

	/**
	 * Built with the no-argument constructor, so it runs on the thread that created the adapter;
	 * message 1 redraws the whole list.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Avatar width and height, emoji size in the user name, and the square bounds of the time and
	 * follow icons, all read once from dimension resources.
	 */
	int w;
	int h;
	int size;
	int drawableSize;
	int drawableFocus;
	/**
	 * Read from stored preferences; when nothing is stored it stays 0, and every image height
	 * computed from it is then 0 as well.
	 */
	private int screenWidth = 0;// 屏幕的宽度

	public MySocialAdapter(Activity context, List<ImageList> mDatas,
			int itemLayoutId, String fromType, String fromTag) {
		super(context, mDatas, itemLayoutId);
		this.context = context;
		w = context.getResources().getDimensionPixelSize(R.dimen.x66);
		h = context.getResources().getDimensionPixelSize(R.dimen.y66);
		size = context.getResources().getDimensionPixelSize(R.dimen.y40);
		drawableSize = context.getResources().getDimensionPixelSize(R.dimen.y24);
		drawableFocus = context.getResources().getDimensionPixelSize(R.dimen.y37);
		screenWidth = SharedUtil.getInt(mContext, "screenwidth", 0);
		netInterface = new NetInterface(context);
		netInterface.setResultInterface(this);
		netRequestUtil = new NetRequestUtil(context);
		netRequestUtil.setResultInterface(this);
		this.fromTag = fromTag;
		type = fromType;
		// Maps the screen kind to the typeId sent with share events: focus 15, find 16, praise_num
		// 17, comment_num 18; any other value keeps 0.
		if (type.equals("focus")) {
			typeId = 15;
		} else if (type.equals("find")) {
			typeId = 16;
		} else if (type.equals("praise_num")) {
			typeId = 17;
		} else if (type.equals("comment_num")) {
			typeId = 18;
		}
	}

	@Override
	public void convert(final ViewHolder helper, final ImageList item) {
		final String id = item.getId();
		final MyPraiseLinearLayout showpraiselayout = helper
				.getView(R.id.horizontalLayout);
		final TextView focusTv = helper.getView(R.id.fousestatue_tv);// 关注状态
		Drawable drawable = mContext.getResources().getDrawable(
				R.drawable.icon_news_time);
		// Compound drawables only draw once they have bounds, so the clock icon is given a
		// drawableSize square here.
		drawable.setBounds(0, 0, drawableSize, drawableSize);
		TextView postTime2 = helper.getView(R.id.postTimeTv2);
		TextView postTime = helper.getView(R.id.postTimeTv);

		// The follow button and the right-hand time label show only off the focus screen and on
		// posts whose uid differs from the stored user id (default "-1"); otherwise the second
		// time label is used.
		if (!type.equals("focus")
				&& !item.getUid().equals(
						SharedUtil.getString(mContext, "id", "-1"))) {
			focusTv.setVisibility(View.VISIBLE);
			postTime.setVisibility(View.VISIBLE);
			postTime2.setVisibility(View.GONE);
			postTime.setCompoundDrawables(drawable, null, null, null);
			postTime.setText(item.getPosttime());
			if (item.getIs_focus() == 1) {
				focusTv.setText("已关注");
				Drawable drawablefocus = mContext.getResources().getDrawable(
						R.drawable.icon_alreadyfollowed);
				drawablefocus.setBounds(0, 0, drawableFocus, drawableFocus);
				focusTv.setCompoundDrawables(null, drawablefocus, null, null);
			} else {
				Drawable drawablefocus = mContext.getResources().getDrawable(
						R.drawable.icon_focus);
				drawablefocus.setBounds(0, 0, drawableFocus, drawableFocus);
				focusTv.setCompoundDrawables(null, drawablefocus, null, null);
				focusTv.setText("加关注");
			}
		} else {
			focusTv.setVisibility(View.GONE);
			postTime2.setVisibility(View.VISIBLE);
			postTime.setVisibility(View.GONE);
			postTime2.setCompoundDrawables(drawable, null, null, null);
			postTime2.setText(item.getPosttime());
		}

		final ImageView praiseCountIv = helper
				.getView(R.id.praiseCountIv);
		if (item.isIs_parsed()) {
			praiseCountIv.setImageResource(R.drawable.btn_comment_like_selected);
		} else {
			praiseCountIv.setImageResource(R.drawable.btn_comment_like_nomal);
		}
		LinearLayoutForListView mylinearlayout = helper
				.getView(R.id.mylinearlayout);
		TextView allCommentsTv = helper.getView(R.id.commentNum);
		// comment_num arrives as a string, and a non-numeric value makes parseInt throw
		// NumberFormatException out of convert.
		int commentCount = Integer.parseInt(item.getComment_num());
		list = new ArrayList<ImageList>();
		// Worked: 12 comments shows the list plus the "show all 12" link; 3 shows the list alone;
		// 0 hides both.
		if (commentCount > 5) {
			mylinearlayout.setVisibility(View.VISIBLE);
			allCommentsTv.setVisibility(View.VISIBLE);
			allCommentsTv.setText("显示所有" + item.getComment_num() + "条评论");
		} else if (commentCount == 0) {
			allCommentsTv.setVisibility(View.GONE);
			mylinearlayout.setVisibility(View.GONE);
		} else {
			mylinearlayout.setVisibility(View.VISIBLE);
			allCommentsTv.setVisibility(View.GONE);
		}
		RoundedImageView userImg = helper
				.getView(R.id.userImg);
		userImg.setCornerRadius(100);
		// The avatar URL is trimmed before loading at w by h, so getAvatar must not be null.
		BitmapUtil.setHeadGlide(context, item.getAvatar().trim(), userImg,w,h);
		final TextView usernameTv = helper
				.getView(R.id.postUsernameTv);
		// Emoji codes in the user name are turned into images of the given size.
		SpannableString spannableString = ParseEmojiMsgUtil
				.getExpressionString(mContext, item.getUsername(), size);
		usernameTv.setText(spannableString);
		final ImageView comment_iv = helper
				.getView(R.id.comment_iv);

        final TextView conText=helper.getView(R.id.social_content);
		if(!StringUtil.isEmptyOrNull(item.getContent())){
            conText.setVisibility(View.VISIBLE);
            conText.setText(item.getContent());
        }else{
            conText.setVisibility(View.GONE);
        }

		final ImageView share = helper
				.getView(R.id.infomation_share);
		// View.setBackground needs API 16, which is what the class-level NewApi suppression
		// covers.
		share.setBackground(mContext.getResources().getDrawable(
				R.drawable.share_gray_vthree));
		praiseCountIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A user who is not logged in gets LoginActivity with from=MYAC and no request is
				// sent.
				if (SharedUtil.getBoolean(context, "isLogin", false)) {
					// Stores row, position and id for the reply; connType 1 routes it to the
					// branch that flips is_parsed and redraws the praise avatars.
					mHelper = helper;
					detailId = id;
					pos = mHelper.getPosition();
					connType = 1;

					HashMap<String, String> listMap = new HashMap<String, String>();
					listMap.put("id", detailId);
					listMap.put("uid", SharedUtil.getString(context, "id", ""));
					listMap.put("type", "2");
					listMap.put("token",
							SharedUtil.getString(mContext, "token", ""));
					netInterface.postParams(HttpRequest.HttpMethod.GET,
							"https://api.example/index.php?g=Mobile&m=Common&a=opt_praise_comment",
							listMap);
				} else {
					Intent intent = new Intent(context, LoginActivity.class);
					intent.putExtra("from", "MYAC");
					context.startActivity(intent);
				}
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The social flag is stored before the share event, which carries content, typeId,
				// post id, first image and author id, so the post must have at least one image.
				SharedUtil.putBoolean(mContext, "social", true);
				EventBus.getDefault().post(
						new IsDeleteComment(item.getContent(), typeId, id,
								item.getImg().get(0), item.getUid()));
			}
		});
		focusTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(mContext, "isLogin", false)) {
					// Uses the same shared fields as praise; connType 2 makes the reply switch the
					// follow label and icon, and bid is the author being followed.
					mHelper = helper;
					pos = mHelper.getPosition();
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("uid", SharedUtil.getString(mContext, "id", ""));
					map.put("bid", item.getUid());
					map.put("token",
							SharedUtil.getString(mContext, "token", ""));
					netInterface.requestParams(HttpRequest.HttpMethod.GET,
							"?g=Mobile&m=focus&a=focus_on", map);
					connType = 2;
				} else {
					Intent intent = new Intent(context, LoginActivity.class);
					intent.putExtra("from", "MYAC");
					context.startActivity(intent);
				}

			}
		});
		userImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MyHomeActivity3.class);
				intent.putExtra("uid", item.getUid());
				intent.putExtra("id", item.getId());
				intent.putExtra("username", item.getUsername());
				intent.putExtra("uri", item.getAvatar());
				// isFocus travels as the string form of the int flag.
				intent.putExtra("isFocus", "" + item.getIs_focus());
				context.startActivity(intent);
			}
		});
		
		usernameTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the same profile screen as the avatar, without the post id extra.
				Intent intent = new Intent(context, MyHomeActivity3.class);
				intent.putExtra("uid", item.getUid());
				intent.putExtra("username", item.getUsername());
				intent.putExtra("uri", item.getAvatar());
				intent.putExtra("isFocus", "" + item.getIs_focus());
				context.startActivity(intent);
			}
		});
		comment_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only records the id and the social flag; the keyboard event itself comes from
				// the touch listener below.
				detailId = id;
				SharedUtil.putBoolean(mContext, "social", true);
			}
		});
		comment_iv.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning false leaves the touch unconsumed so the click listener still runs; on
				// finger lift the event carries raw screen Y, row position, post id and screen
				// kind so the host can place the comment input.
				detailId = id;
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					EventBus.getDefault().post(
							new KetBoardEvent("keyboard", (int) event.getRawY(), helper
									.getPosition(), detailId, type));
					break;
				default:
					break;
				}
				return false;
			}
		});
		allCommentsTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SocialDetail2.class);
				Bundle bundle = new Bundle();
				bundle.putString("isFocus", "" + item.getIs_focus());
				// Takes the post from mDatas at the holder's current position, not the captured
				// item, and passes it as Serializable.
				bundle.putSerializable("data",
						mDatas.get(helper.getPosition()));
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		helper.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SocialDetail2.class);
				Bundle bundle = new Bundle();
				bundle.putString("isFocus", "" + item.getIs_focus());
				bundle.putSerializable("data",
						mDatas.get(helper.getPosition()));
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		// The comment adapter is kept on the layout's tag, so a recycled row reuses it and only
		// swaps in the new list.
		list.addAll(item.getComment_list());
		// A row keeps its comment adapter, which stays on the event bus until the screen closes.
		CommNewsAdapter mCommNewsAdapter = (CommNewsAdapter) mylinearlayout.getTag();
		if (mCommNewsAdapter == null) {
			mCommNewsAdapter = new CommNewsAdapter(mContext, list,
					R.layout.layout_commentitem_v2, 0, "2", fromTag);
			mylinearlayout.setTag(mCommNewsAdapter);
			mylinearlayout.setAdapter(mCommNewsAdapter);
		} else {
			mCommNewsAdapter.updateAdapter(list);
		}

		SocialImageView socialImageView = helper
				.getView(R.id.socialImage);
		// 点赞列表
		showpraiselayout.setList(item.getParsed_list(), id, item.getPraise_num());

		// 图片大小调整
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) socialImageView
				.getLayoutParams();
		if (item.getImg().size() == 1) {

			// Worked: bl_height 600 and bl_width 400 give scale 1.5, so a 1080-wide screen yields
			// a 1620-high image area.
			double scale = item.getBl_height() * 1.0 / item.getBl_width();
			params.width = screenWidth;
			params.height = (int) (screenWidth * scale);
			socialImageView.setLayoutParams(params);
			socialImageView.setScale(scale);
		} else if (item.getImg().size() == 2) {
			// Two images: height is two thirds of width, 1080 giving 720.
			double scale = 2 * 1.0 / 3;
			params.width = screenWidth;
			params.height = (int) (screenWidth * scale);
			socialImageView.setLayoutParams(params);
		} else if (item.getImg().size() == 5) {
			// Five images: five sixths, 1080 giving 900.
			double scale = 5 * 1.0 / 6;
			params.width = screenWidth;
			params.height = (int) (screenWidth * scale);
			socialImageView.setLayoutParams(params);
		} else if (item.getImg().size() == 7 || item.getImg().size() == 8) {
			// Seven or eight images: seven sixths, 1080 giving 1260.
			double scale = 7 * 1.0 / 6;
			params.width = screenWidth;
			params.height = (int) (screenWidth * scale);
			socialImageView.setLayoutParams(params);
		} else if (item.getImg().size() == 9 || item.getImg().size() == 6
				|| item.getImg().size() == 4 || item.getImg().size() == 3) {
			// Three, four, six or nine images get a square; any other count keeps whatever params
			// the recycled view already had.
			params.width = screenWidth;
			params.height = screenWidth;
			socialImageView.setLayoutParams(params);
		}
		// The display image list and the img_initial list are both handed to the grid view.
		socialImageView.setData(item.getImg());
		socialImageView.setYuanData(item.getImg_initial());
	}

	private NetRequestUtil netRequestUtil;
	private NetInterface netInterface;
	private String fromTag;

	/**
	 * The meaning of a reply comes only from connType, so it is matched to whichever click last
	 * set the shared fields.
	 */
	@Override
	public void onResultSuccess(String result) {
		Gson gson = new Gson();
		ReturnData returnData;
		// Runs while connType is 0, its initial value and the value the connType 4 branch leaves:
		// stores the new count, flips is_parsed, redraws, then POSTs the praise request again with
		// connType 1 so that reply takes the next branch.
		if (connType == 0) {
			// 点赞
			try {
				returnData = gson.fromJson(result, ReturnData.class);
				if (returnData != null && returnData.getRetmsg() != null) {
					if (returnData.getRetcode() == 0
							&& returnData.getData().getInfo() != null) {
						Info info = returnData.getData().getInfo();
						mDatas.get(pos).setPraise_num(info.getNum());

						if (!mDatas.get(pos).isIs_parsed()) {
							// 已经点赞
							mDatas.get(pos).setIs_parsed(true);
						} else {
							mDatas.get(pos).setIs_parsed(false);
						}
						 // Message 1 makes the handler call notifyDataSetChanged.
						 sendMessage(1);
						connType = 1;
						netInterfacePraise = new NetInterface(context);
						netInterfacePraise.setResultInterface(this);
						HashMap<String, String> listMap = new HashMap<String, String>();
						listMap.put("id", detailId);
						listMap.put("type", "2");
						listMap.put("token", SharedUtil.getString(mContext, "token", ""));
						netInterfacePraise.postParams(HttpRequest.HttpMethod.POST,
								"https://api.example/index.php?g=Mobile&m=Common&a=opt_praise_comment",
								listMap);

					}
				} else {
					MyUtils.toastMsg(context, "返回数据异常，请稍后再试");
				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}

		} else {
			// Praise reply: retcode 0 flips is_parsed and the icon in the stored row, stores the
			// new count and praiser list and redraws the avatar strip; retcode 2 opens login; any
			// exception is only logged.
			if (connType == 1) {
				// 点赞头像刷新
				try {
					returnData = gson.fromJson(result, ReturnData.class);
					if (returnData != null && returnData.getRetmsg() != null) {
						if (returnData.getRetcode() == 0) {
							ImageView praiseCountIv = mHelper
									.getView(R.id.praiseCountIv);
							if (!mDatas.get(pos).isIs_parsed()) {
								// 已经点赞
								mDatas.get(pos).setIs_parsed(true);
								praiseCountIv
								.setImageResource(R.drawable.btn_comment_like_selected);
							} else {
								mDatas.get(pos).setIs_parsed(false);
								praiseCountIv
								.setImageResource(R.drawable.btn_comment_like_nomal);
							}
							
							mDatas.get(pos).setPraise_num(returnData.getData().getInfo().getNum());
							mDatas.get(pos).setParsed_list(returnData.getData().getPraise_list());
							MyPraiseLinearLayout showpraiselayout = mHelper
									.getView(R.id.horizontalLayout);
							showpraiselayout.setList(
									returnData.getData().getPraise_list(),
									detailId,
									returnData.getData().getInfo().getNum());
						} else if(returnData.getRetcode()==2) {
							IntentUtil.intentNoparams(context,
									LoginActivity.class);
						}

					} else {
						MyUtils.toastMsg(context, "返回数据异常，请稍后再试");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				// Follow reply: unparsable JSON shows an error toast and stops; retcode -1 shows
				// the server message; 0 marks followed; any other code marks unfollowed, and both
				// of these last two post ModifyEvent addFocus 8.
				if (connType == 2) {
					// 关注
					try {
						returnData = gson.fromJson(result, ReturnData.class);
					} catch (JsonSyntaxException e) {
						MyUtils.toastMsg(context, "返回数据异常，请稍后再试");
						return;
					}
					if (returnData != null) {
						if (returnData.getRetcode() == -1) {
							MyUtils.toastMsg(mContext, returnData.getRetmsg());
						} else {
							TextView focusTv = mHelper
									.getView(R.id.fousestatue_tv);// 关注状态
							if (returnData.getRetcode() == 0) {
								mDatas.get(pos).setIs_focus(1);
								focusTv.setText("已关注");
								Drawable drawablefocus = mContext
										.getResources()
										.getDrawable(
												R.drawable.icon_alreadyfollowed);
								drawablefocus.setBounds(0, 0, drawableFocus,
										drawableFocus);
								focusTv.setCompoundDrawables(null,
										drawablefocus, null, null);
							} else {
								mDatas.get(pos).setIs_focus(0);
								Drawable drawablefocus = mContext
										.getResources().getDrawable(
												R.drawable.icon_focus);
								drawablefocus.setBounds(0, 0, drawableFocus,
										drawableFocus);
								focusTv.setCompoundDrawables(null,
										drawablefocus, null, null);
								focusTv.setText("加关注");
							}
							EventBus.getDefault().post(
									new ModifyEvent("addFocus", 8));
						}
					}
				} else if (connType == 4) {
					// Comment reply: retcode 0 posts ParseCommEvent(4, 100, detailId), otherwise
					// the server message is shown; any exception shows a generic toast, and
					// connType returns to 0 either way.
					try {

						returnData = gson.fromJson(result, ReturnData.class);
						if (returnData.getRetcode() == 0) {
							EventBus.getDefault().post(
									new ParseCommEvent(4, 100, detailId));
						} else {
							MyUtils.toastMsg(context, returnData.getRetmsg());
						}
					} catch (Exception e) {
						MyUtils.toastMsg(context, "返回数据异常，请稍后再试");
					}
					connType = 0;
				}
			}
		}
	}

	@Override
	public void onResultFail(String result) {

	}

	/**
	 * Routes the refresh through the handler so notifyDataSetChanged runs on the handler's thread.
	 */
	private void sendMessage(int what) {
		Message message = handler.obtainMessage();
		message.what = what;
		message.sendToTarget();
	}

	@Override
	public void onResultCancelled() {
		// Cancels only the main netInterface's handler; netInterfacePraise is left as is.
		netInterface.handler.cancel();
	}
}

/*
 * Binds comment rows, each with an avatar, user name, post time and text with emoji images, and
 * runs comment deletion through EventBus. A long press on the signed-in user's own comment posts
 * an IsDeleteComment of type 0. An event of type 1 arriving at onEventMainThread calls deleteItem,
 * which sends the delete request, drops the row at once and, for "2", posts a ParseCommEvent. The
 * server reply reaches onResultSuccess, which on retcode 0 shows the server message and posts a
 * type 2 event. The constructor fixes typeId and from, and they tag every IsDeleteComment this
 * adapter posts; the host context must be both a LifecycleOwner and a BaseActivity.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.lidroid.xutils.http.client.HttpRequest;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.CommentActivity;
import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.activity.MyHomeActivity3;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.IsDeleteComment;
import com.fenrorio.chaoliuapp.bean.ParseCommEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.view.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class CommNewsAdapterV3 extends CommonAdapter<ImageList> implements ResultInterface{

    /**
     * Row style switch: only the value 1 makes the bottom divider visible.
     */
    private int type;
    private NetRequestUtil netRequest;
    /**
     * Content kind as a string. "2" makes a reply target the row's cid instead of the host
     * activity's "id" extra, and "0", "2" and "3" are the only values for which a successful
     * delete posts a type 2 event; it is also sent as the "from" extra to CommentActivity.
     */
    private String typeId;
    /**
     * Avatar width and height in pixels, passed to BitmapUtil.setHeadGlide for every row.
     */
    private int w;
    private int h;
    /**
     * Must be non-null whenever the list holds more than three rows, since convert calls it with
     * no check.
     */
    private ScrollToLastCallBack mScrollToLastCallBack = null;
    /**
     * Names the host screen. "SociolListFragment" turns on the shared "social" flag handshake
     * between the long press and onEventMainThread, and the value must be non-null because equals
     * is called on it.
     */
    private String from = "";
    /**
     * Emoji image size in pixels, used for both the user name and the comment text.
     */
    private int size;

    /**
     * Reads the three pixel sizes once so convert does not look them up per row; the context is
     * cast to LifecycleOwner, so any other context fails here.
     */
    public CommNewsAdapterV3(Context context, List<ImageList> mDatas, int itemLayoutId, int type, String typeId, String from, ScrollToLastCallBack scrollToLastCallBack) {
        super(context, mDatas, itemLayoutId);
        this.type = type;
        this.typeId = typeId;
        this.from = from;
        this.mScrollToLastCallBack = scrollToLastCallBack;
        w = context.getResources().getDimensionPixelSize(R.dimen.x62);
        h = context.getResources().getDimensionPixelSize(R.dimen.y62);
        size = context.getResources().getDimensionPixelSize(R.dimen.y40);
        // Each adapter instance registers once, so every live instance receives every
        // IsDeleteComment event posted by any of them. It unregisters when its screen is
        // destroyed.
        EventBus.getDefault().register(this);
        ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            void unregister() {
                EventBus.getDefault().unregister(CommNewsAdapterV3.this);
            }
        });
    }

    /**
     * Handles the delete reply. A null body or a missing retmsg shows the generic error toast, a
     * non-zero retcode shows nothing, and retcode 0 shows the server message and posts a type 2
     * event with empty id and cid. A body Gson cannot parse is caught and shows the same error
     * toast.
     */
    @Override
    public void onResultSuccess(String result) {
        LogUtil.mye("onResultSuccess删除评论：" + result);
        Gson gson = new Gson();
        try {
            ReturnData returnData = gson.fromJson(result, ReturnData.class);
            if (returnData != null && returnData.getRetmsg() != null) {
                if (returnData.getRetcode() == 0) {
                    MyUtils.toastMsg(mContext, returnData.getRetmsg());
                    if ("2".equals(typeId)) {
                        EventBus.getDefault().post(new IsDeleteComment(typeId, 2, "", "", from));
                    } else if ("0".equals(typeId)) {
                        EventBus.getDefault().post(new IsDeleteComment(typeId, 2, "", "", from));
                    } else if ("3".equals(typeId)) {
                        EventBus.getDefault().post(new IsDeleteComment(typeId, 2, "", "", from));
                    }
                }
            } else {
                MyUtils.toastMsg(mContext, "返回数据异常，请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtils.toastMsg(mContext, "返回数据异常，请稍后再试");
        }
    }

    /**
     * Failure and cancel leave the list alone; deleteItem has already removed the row before the
     * reply arrives.
     */
    @Override
    public void onResultFail(String result) {

    }

    @Override
    public void onResultCancelled() {

    }

    /**
     * Binds one row; listeners are set again on every bind so they capture the item now shown in a
     * reused view.
     */
    @Override
    public void convert(ViewHolder helper, final ImageList item) {
        int end = helper.getPosition();
        // Fires when a row in the last three positions of a list longer than three is bound; with
        // 10 rows, positions 7, 8 and 9 call back, each time they are bound.
        if (getCount() > 3 && (getCount() - 3 <= end) && end <= getCount()) {
            mScrollToLastCallBack.onScrollToLast(end);
        }

        View buttom_line = helper.getView(R.id.buttom_line);

        if (type == 1) {
            buttom_line.setVisibility(View.VISIBLE);
        }

        // Any exception while building the name or its listener is caught, so the rest of the row
        // still binds.
        try {
            TextView userTextView = helper.getView(R.id.userNameTv);
            SpannableString spannableString = ParseEmojiMsgUtil.getExpressionString(mContext, item.getUsername(), size);
            userTextView.setText(spannableString);
            userTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyHomeActivity3.class);
                    intent.putExtra("uid", item.getUid());
                    intent.putExtra("uri", item.getAvatar());
                    intent.putExtra("username", item.getUsername());
                    mContext.startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
        helper.setText(R.id.postTimeTv, item.getPosttime());

        // A pid of "0" marks a top-level comment shown as its own text; any other pid is a reply,
        // shown as recontent, a colon, then the content.
        if ("0".equals(item.getPid())) {
            TextView textView = helper.getView(R.id.commContentTv);
            SpannableString spannableString = ParseEmojiMsgUtil.getExpressionString(mContext, item.getContent(), size);
            textView.setText(spannableString);
        } else {
            TextView commContentTv = helper.getView(R.id.commContentTv);
            SpannableString spannableString = ParseEmojiMsgUtil.getExpressionString(mContext, item.getContent(), size);
            SpannableString recontentString = ParseEmojiMsgUtil.getExpressionString(mContext, item.getRecontent(), size);
            // TextUtils.concat keeps the emoji spans of both parts.
            CharSequence totalStr = TextUtils.concat(recontentString, ":", spannableString);
            // The span end is the recontent length when it is non-empty, and 4 when it is null or
            // empty. For example, a recontent of length 8 gives end 8. With the fixed start of 2,
            // characters 2 to 7 are coloured black. The span is cut to the text, so a shorter
            // recontent or text colours less or nothing.
            int spanEnd = Math.min(2 + ((item.getRecontent() != null && item.getRecontent().length() > 0) ? (item.getRecontent().length() - 2) : 2), totalStr.length());
            SpannableStringBuilder style = new SpannableStringBuilder(totalStr);
            // setSpan needs start not above end, so the start is clamped to spanEnd;
            // EXCLUSIVE_INCLUSIVE makes text inserted at the span end black as well.
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), Math.min(2, spanEnd), spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            commContentTv.setText(style);
        }
        RoundedImageView imageView = helper.getView(R.id.headIv);
        imageView.setCornerRadius(100f);
        BitmapUtil.setHeadGlide(mContext, item.getAvatar(), imageView, w, h);
        // Opens the same profile as a tap on the name, adding only the extra "from" = "detail".
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyHomeActivity3.class);
                intent.putExtra("from", "detail");
                intent.putExtra("uid", item.getUid());
                intent.putExtra("uri", item.getAvatar());
                intent.putExtra("username", item.getUsername());
                mContext.startActivity(intent);
            }
        });

        // A signed-in user tapping someone else's comment opens the reply screen; tapping one's
        // own does nothing; a signed-out user sees a toast and goes to login.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {//item点击

            @Override
            public void onClick(View v) {
                boolean isLogin = SharedUtil.getBoolean(mContext, "isLogin", false);
                if (isLogin) {//已经登录，回复评论
                    if (!SharedUtil.getString(mContext, "id", "").equals(item.getUid())) {
                        Intent intent = new Intent();
                        String id = "";
                        // For any typeId other than "2", the host activity must have been started
                        // with an "id" extra, or getExtras may return null.
                        if (typeId.equals("2")) {
                            id = item.getCid();
                        } else {
                            id = ((BaseActivity) mContext).getIntent().getExtras().getString("id");
                        }
                        // The reply screen is started for result on the host activity with request
                        // code 999, so the result goes to that activity, not to this adapter.
                        intent.putExtra("id", id);
                        intent.putExtra("pid", item.getId());
                        intent.putExtra("isReply", "yes");
                        intent.setClass(mContext, CommentActivity.class);
                        intent.putExtra("from", typeId);
                        intent.putExtra("username", item.getUsername());
                        ((BaseActivity) mContext).startActivityForResult(intent, 999);
                    }
                } else {//没登录,调到登录页面
                    MyUtils.toastMsg(mContext, mContext.getResources().getString(R.string.toast_notlogin_tip));
                    Intent intent = new Intent();
                    intent.putExtra("from", "detail");
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        // Only the user's own comment reacts, by posting a type 0 event with the row's id and cid;
        // in "SociolListFragment" the "social" flag is set first so the later type 1 event is
        // acted on.
        helper.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {//长按

            @Override
            public boolean onLongClick(View v) {
                if (SharedUtil.getString(mContext, "id", "").equals(item.getUid())) {
                    if (from.equals("SociolListFragment")) {
                        SharedUtil.putBoolean(mContext, "social", true);
                        EventBus.getDefault().post(new IsDeleteComment(typeId, 0, item.getId(), item.getCid(), from));
                    } else {
                        EventBus.getDefault().post(new IsDeleteComment(typeId, 0, item.getId(), item.getCid(), from));
                    }
                }
                // Returning false leaves the long press unconsumed, so the click listener may
                // still run on release; for one's own comment it does nothing.
                return false;
            }
        });
    }

    /**
     * Sends a GET delete with id, the stored uid and token, and typeId as "type", with this
     * adapter as the result listener. Matching rows are removed and the list refreshed before any
     * reply arrives. Every row's id must be non-null for the comparison.
     */
    private void deleteItem(String id, String cid, String typeId) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("uid", SharedUtil.getString(mContext, "id", ""));
        maps.put("type", typeId);
        maps.put("token", SharedUtil.getString(mContext, "token", ""));
        // A new request helper per call; the field keeps only the latest one.
        netRequest = new NetRequestUtil(mContext);
        netRequest.setResultInterface(this);
        netRequest.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Common&a=delComment", maps);
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getId().equals(id)) {
                mDatas.remove(i);
                notifyDataSetChanged();
            }
        }
        if ("2".equals(typeId)) {
            // The id must be a decimal integer here, or parseInt throws NumberFormatException.
            EventBus.getDefault().post(new ParseCommEvent(2, Integer.parseInt(id), cid));
        }
    }

    /**
     * Receives the position of a bound row when it lies in the last three rows.
     */
    public interface ScrollToLastCallBack {
        public void onScrollToLast(Integer lastPostion);
    }

    /**
     * EventBus delivers to this method on the main thread. Only type 1 events act; the event's
     * getFrom value becomes deleteItem's typeId. For "SociolListFragment" the "social" flag is
     * cleared before deleting, so of all registered adapters getting the same event, only the
     * first to run deletes.
     */
    public void onEventMainThread(IsDeleteComment event) {
        if (event.getType() == 1) {
            if (event.getFrom2().equals("SociolListFragment")) {//社交
                if (SharedUtil.getBoolean(mContext, "social", false)) {
                    SharedUtil.putBoolean(mContext, "social", false);
                    deleteItem(event.getId(), event.getCid(), event.getFrom());
                }
            } else {
                deleteItem(event.getId(), event.getCid(), event.getFrom());
            }
        }
    }
}

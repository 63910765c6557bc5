/*
 * Binds each ImageList comment row: the poster's name with emoji spans, the comment text, a name
 * tap that opens a profile, a row tap that starts a reply or a login, and a long press that asks
 * to delete. Deletion runs over EventBus: a long press on the user's own comment posts
 * IsDeleteComment type 0, and an incoming type 1 event makes onEventMainThread call deleteItem.
 * deleteItem sends the delete request and drops the row at once; the server reply reaches
 * onResultSuccess, which posts type 2 on success. The shared "social" flag couples the long press
 * and the handler for the "SociolListFragment" source.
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
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class CommNewsAdapter extends CommonAdapter<ImageList> implements ResultInterface {
    private Context context;
    private NetRequestUtil netRequest;
    /**
     * Emoji size in pixels for getExpressionString, read from R.dimen.y30; it stays 0 with the
     * three-argument constructor.
     */
    private int size;

    public CommNewsAdapter(Context context, List<ImageList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    /**
     * Name of the hosting screen; it selects the "social" flag handling and is copied into every
     * IsDeleteComment this adapter posts.
     */
    private String from = "";
    /**
     * Comment type code: "2" takes the reply target from the item's cid and makes deleteItem post
     * a ParseCommEvent; it is also sent to CommentActivity as "from".
     */
    private String typeId;

    /**
     * Only this constructor registers with EventBus, so only adapters built through it react to
     * delete events.
     */
    public CommNewsAdapter(Context context, List<ImageList> mDatas, int itemLayoutId, int type, String typeId, String from) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.typeId = typeId;
        this.from = from;
        size = context.getResources().getDimensionPixelSize(R.dimen.y30);
        // The cast below throws ClassCastException unless context is a LifecycleOwner, and it runs
        // after registration has already happened.
        EventBus.getDefault().register(this);
        // Unregistered when the screen is destroyed.
        ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            void unregister() {
                EventBus.getDefault().unregister(CommNewsAdapter.this);
            }
        });
    }

    @Override
    public void convert(ViewHolder helper, final ImageList item) {
        TextView userTextView = helper.getView(R.id.userNameTv);
        // A full-width colon is appended to the name before emoji parsing.
        SpannableString userNameString = ParseEmojiMsgUtil
                .getExpressionString(mContext,item.getUsername()+"：",size);
        userTextView.setText(userNameString);

        userTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyHomeActivity3.class);
                intent.putExtra("uid", item.getUid());
                intent.putExtra("uri", item.getAvatar());
                intent.putExtra("username", item.getUsername());
                context.startActivity(intent);
            }
        });
        //不显示回复人
        if ("0".equals(item.getPid())) {
           SpannableString spannableString = ParseEmojiMsgUtil
                    .getExpressionString(mContext,item.getContent(),size);
            TextView textView = helper.getView(R.id.commContentTv);
            textView.setText(spannableString);
        } else {
            TextView commContentTv = helper.getView(R.id.commContentTv);
            SpannableString spannableString = ParseEmojiMsgUtil
                    .getExpressionString(mContext,item.getContent(),size);
            SpannableString recontentString = ParseEmojiMsgUtil
                    .getExpressionString(mContext,item.getRecontent(),size);
            // TextUtils.concat keeps the emoji spans of both parts.
            CharSequence strs = TextUtils.concat(recontentString, ":", spannableString);
            // Colours [2, 2+nameLen) of the joined text. A six-character recontent gives nameLen
            // 4, colouring indices 2 to 5 and stopping before the ":" at index 6. An empty
            // recontent colours indices 2 and 3. The span is cut to the text, so a shorter
            // recontent or text colours less or nothing.
            int nameLen = 2;
            if(item.getRecontent()!=null&&item.getRecontent().length()>0){
                nameLen =  item.getRecontent().length()-2;
            }
            int end = Math.min(2+nameLen, strs.length());
            SpannableStringBuilder style = new SpannableStringBuilder(strs);
            // Math.min(2, end) keeps the start no greater than the end; for a joined text of
            // length 1 (just ":"), end is 1 and the span [1, 1) is empty. SPAN_EXCLUSIVE_INCLUSIVE
            // extends the colour to text later inserted at its end.
            style.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(
                            R.color.black)),
                    Math.min(2, end),end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            commContentTv.setText(style);
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user tapping a row starts a reply, except on their own comment,
                // where the tap does nothing; a logged-out user gets a toast and LoginActivity
                // with "from" set to "detail".
                if(SharedUtil.getBoolean(context,"isLogin",false)){
                    if(!SharedUtil.getString(context, "id", "").equals(item.getUid())){
                        Intent intent = new Intent();
                        String id="";
                        // For typeId "2" the reply targets the item's cid; otherwise the "id"
                        // extra of the hosting activity's intent is used, so context must be a
                        // BaseActivity started with extras. The reply screen is started for result
                        // with request code 999.
                        if (typeId.equals("2"))
                            id=item.getCid();
                        else
                            id=((BaseActivity) context).getIntent().getExtras().getString("id");
                        intent.putExtra("id",id);
                        intent.putExtra("pid", item.getId());
                        intent.putExtra("isReply", "yes");
                        intent.setClass(context, CommentActivity.class);
                        intent.putExtra("from",typeId);
                        intent.putExtra("username", item.getUsername());
                        ((BaseActivity) context).startActivityForResult(intent, 999);

                    }
                }else {
                    MyUtils.toastMsg(context, context.getResources().getString(R.string.toast_notlogin_tip));
                    Intent intent = new Intent();
                    intent.putExtra("from","detail");
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        helper.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Only the user's own comments can be deleted. For the two social sources the
                // "social" flag is set first, so onEventMainThread later accepts the matching type
                // 1 event; both branches post the same type 0 event.
                if (SharedUtil.getString(context, "id", "").equals(item.getUid()))
                {
                    if(from.equals("SociolListFragment")||from.equals("SocialListActicity")){
                        SharedUtil.putBoolean(mContext,"social",true);
                        EventBus.getDefault().post(new IsDeleteComment(typeId,0,item.getId(),item.getCid(),from));
                    }else
                        EventBus.getDefault().post(new IsDeleteComment(typeId,0,item.getId(),item.getCid(),from));
                }

                // Returning false leaves the long press unconsumed, so the view may still deliver
                // a click on release.
                return false;
            }
        });
    }

    //删除评论
    private void deleteItem(String id, final String cid, final String typeId) {
        // The request carries the comment id, the stored user id and token, and typeId as "type";
        // the server reply comes back to onResultSuccess through setResultInterface(this).
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", SharedUtil.getString(context, "id", ""));
        map.put("type", typeId);
        map.put("token", SharedUtil.getString(context, "token", ""));
        // A new NetRequestUtil is made for each delete and replaces the previous one in the field.
        netRequest = new NetRequestUtil(context);
        netRequest.setResultInterface(this);
        netRequest.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Common&a=delComment", map);
        // The row is removed before any server reply, matched by id, so it is gone even if the
        // request fails.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getId().equals(id)) {
                mDatas.remove(i);
                notifyDataSetChanged();
            }
        }
        if ("2".equals(typeId)) {
            // Here id must be a decimal integer, or Integer.parseInt throws NumberFormatException
            // after the row is already removed.
            EventBus.getDefault().post(new ParseCommEvent(2, Integer.parseInt(id),cid));
        }
    }

    @Override
    public void onResultSuccess(String string) {
        LogUtil.mye("onResultSuccess删除评论：" + string);
        Gson gson = new Gson();
        try {
            ReturnData returnData = gson.fromJson(string, ReturnData.class);
            // A reply that parses to null or lacks retmsg shows the generic error toast; a
            // non-zero retcode shows nothing.
            if (returnData == null || returnData.getRetmsg() == null) {
                MyUtils.toastMsg(context, "返回数据异常，请稍后再试");
                return;
            }
            if (returnData.getRetcode() == 0) {
                MyUtils.toastMsg(context, returnData.getRetmsg());
                // The typeId field is checked here, not the typeId passed to deleteItem; type 2 is
                // posted only for "2", "0" or "3".
                if ("2".equals(typeId)) {
                    EventBus.getDefault().post(new IsDeleteComment(typeId,2,"","",from));
                } else if ("0".equals(typeId)) {
                    EventBus.getDefault().post(new IsDeleteComment(typeId,2,"","",from));
                } else if ("3".equals(typeId)) {
                    EventBus.getDefault().post(new IsDeleteComment(typeId,2,"","",from));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtils.toastMsg(context, "返回数据异常，请稍后再试");
        }
    }

    /**
     * Failures and cancellations are ignored, so a row removed by deleteItem stays removed.
     */
    @Override
    public void onResultFail(String string) {

    }

    @Override
    public void onResultCancelled() {

    }


    /**
     * Sets is_longclick on only the given position and clears it on all others; an out-of-range
     * position clears every row.
     */
    public void showOrHintCommSel(int position) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == position) {
                mDatas.get(i).setIs_longclick(true);
            } else {
                mDatas.get(i).setIs_longclick(false);
            }
        }
        notifyDataSetChanged();
    }

    // Event type 1 deletes the comment named by the event
    public void onEventMainThread(IsDeleteComment event) {
        if (event.getType() == 1) {
            LogUtil.mye("22222222");

            // For the "SociolListFragment" source, a delete happens only while the "social" flag
            // is set, and the flag is cleared first, so a repeated event does nothing.
            // event.getFrom() is passed as deleteItem's typeId.
            if(event.getFrom2().equals("SociolListFragment")){
                if(SharedUtil.getBoolean(mContext,"social",false)){
                    SharedUtil.putBoolean(mContext,"social",false);
                    deleteItem(event.getId(), event.getCid(), event.getFrom());
                }
            }else
            deleteItem(event.getId(), event.getCid(), event.getFrom());
        }
    }
}

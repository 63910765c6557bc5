/*
 * Binds each ImageList comment row with the poster's name, post time, plain comment text, a round
 * avatar and an optional divider, plus taps that open a profile and a row tap that starts a reply
 * or a login. A long press on the user's own comment posts IsDeleteComment type 0; an incoming
 * type 1 event makes onEventMainThread call deleteItem, which sends the delete request and drops
 * the row at once. onResultSuccess posts type 2 when the server reports success for typeId "2",
 * "0" or "3". The full constructor registers on EventBus and relies on the context being a
 * LifecycleOwner.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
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

public class CommNewsAdapterV1 extends CommonAdapter<ImageList> implements ResultInterface {
    private Context context;
    private NetRequestUtil netRequest;
    /**
     * A value of 1 makes convert show the bottom divider.
     */
    private int type;
    /**
     * Comment type code, sent as "type" in delete requests via events and as "from" to
     * CommentActivity; "2" also makes deleteItem post a ParseCommEvent.
     */
    private String typeId;
    private String from="";

    public CommNewsAdapterV1(Context context, List<ImageList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    /**
     * Only this constructor registers with EventBus and sets the avatar size; the three-argument
     * one leaves w and h at 0 and typeId null.
     */
    public CommNewsAdapterV1(Context context, List<ImageList> mDatas, int itemLayoutId,int type,String typeId,String from) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.type=type;
        this.typeId=typeId;
        this.from=from;
       // Avatar target size in pixels from R.dimen.x62 and y62, passed to BitmapUtil.setHeadGlide.
       w= context.getResources().getDimensionPixelSize(R.dimen.x62);
        h =
         context.getResources().getDimensionPixelSize(R.dimen.y62);
        EventBus.getDefault().register(this);
        // Unregistered when the screen is destroyed.
        ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            void unregister() {
                EventBus.getDefault().unregister(CommNewsAdapterV1.this);
            }
        });
    }
  int w;
    int h;
    @Override
    public void convert(ViewHolder helper, final ImageList item) {
        // Any exception while binding the name is swallowed, so the rest of the row still binds.
        try {
            helper.setText(R.id.userNameTv, item.getUsername());
            helper.getView(R.id.userNameTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyHomeActivity3.class);
                    intent.putExtra("uid", item.getUid());
                    intent.putExtra("uri", item.getAvatar());
                    intent.putExtra("username", item.getUsername());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
        }

       helper.setText(R.id.postTimeTv, item.getPosttime());
        // 不显示回复人
        if ("0".equals(item.getPid())) {

            helper.setText(R.id.commContentTv, item.getContent());
        } else {
            TextView commContentTv = helper.getView(R.id.commContentTv);
            // Java string concatenation writes a null recontent as "null", so "null:" leads the
            // text in that case.
            String strs = item.getRecontent() + ":" + item.getContent();
            // Colours [2, 2+nameLen) of strs. A recontent of length 6 gives nameLen 4, colouring
            // indices 2 to 5 just before the ":". A null or empty recontent colours indices 2 and
            // 3. The span is cut to the text, so a shorter recontent or text colours less or
            // nothing.
            int nameLen = 2;
            if(item.getRecontent()!=null&&item.getRecontent().length()>0){
                nameLen =  item.getRecontent().length()-2;
            }
            int end = Math.min(2+nameLen, strs.length());
            SpannableStringBuilder style = new SpannableStringBuilder(strs);
            style.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(
                            R.color.black)),
                    Math.min(2, end),end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            commContentTv.setText(style);
        }
        RoundedImageView protrait =
         helper.getView(R.id.headIv);
        // Corner radius 100 on the 62-dimension avatar gives a circle.
        protrait.setCornerRadius(100);
        BitmapUtil.setHeadGlide(mContext, item.getAvatar(), protrait, w, h);
        protrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyHomeActivity3.class);
                intent.putExtra("from", "detail");
                intent.putExtra("uid", item.getUid());
                intent.putExtra("uri", item.getAvatar());
                intent.putExtra("username", item.getUsername());
                context.startActivity(intent);
            }
        });

        // Only type 1 sets the divider visible; other types leave it unchanged.
        if(type==1){
            helper.getView(R.id.buttom_line).setVisibility(View.VISIBLE);

        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user tapping another user's comment starts a reply; their own
                // comment ignores the tap. A logged-out user gets a toast and LoginActivity.
                if(SharedUtil.getBoolean(context,"isLogin",false)){
                    if(!SharedUtil.getString(context, "id", "").equals(item.getUid())){
                        Intent intent = new Intent();
                        // The reply target is always the "id" extra of the hosting BaseActivity's
                        // intent, which must carry extras; the result comes back with request code
                        // 999.
                        String id=((BaseActivity) context).getIntent().getExtras().getString("id");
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

                // No "social" flag is set here, and the long press is left unconsumed by returning
                // false.
                if (SharedUtil.getString(context, "id", "").equals(item.getUid())){
                        EventBus.getDefault().post(new IsDeleteComment(typeId,0,item.getId(),item.getCid(),from));
                }

                return false;
            }
        });
    }

    //删除评论
    private void deleteItem(String id, final String cid, final String typeId) {
        // The request holds the comment id, stored user id and token, and typeId as "type"; the
        // reply reaches onResultSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", SharedUtil.getString(context, "id", ""));
        map.put("type", typeId);
        map.put("token", SharedUtil.getString(context, "token", ""));
        netRequest = new NetRequestUtil(context);
        netRequest.setResultInterface(this);
        netRequest.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Common&a=delComment", map);
        // The row is removed by id before any server reply arrives.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getId().equals(id)) {
                mDatas.remove(i);
                notifyDataSetChanged();
            }
        }
        if ("2".equals(typeId)) {
            // The event carries -1 in place of a numeric comment id, with only the cid identifying
            // the comment.
            EventBus.getDefault().post(new ParseCommEvent(2, -1,cid));
        }
    }

    @Override
    public void onResultSuccess(String string) {
        LogUtil.mye("onResultSuccess删除评论：" + string);
        Gson gson = new Gson();
        try {
            ReturnData returnData = gson.fromJson(string, ReturnData.class);
            // A reply that parses to null or lacks retmsg gets the generic error toast; a non-zero
            // retcode shows nothing.
            if (returnData == null || returnData.getRetmsg() == null) {
                MyUtils.toastMsg(context, "返回数据异常，请稍后再试");
                return;
            }
            if (returnData.getRetcode() == 0) {
                MyUtils.toastMsg(context, returnData.getRetmsg());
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

    // Event type 1 deletes the comment named by the event
    public void onEventMainThread(IsDeleteComment event) {
        // Every type 1 event triggers a delete, whatever its source, and event.getFrom() becomes
        // deleteItem's typeId.
        if (event.getType() == 1) {
            deleteItem(event.getId(), event.getCid(), event.getFrom());
        }
    }
}

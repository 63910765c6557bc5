/*
 * Shows the user's home page. A header with avatar, name, bio, fan and follow counts and a post
 * count sits above a pull-to-refresh grid of posts, loaded from the server one page at a time.
 * initView builds the header and adapter and registers on EventBus, and initValue fills the
 * profile fields from SharedUtil and queues the first request. Each request goes through the
 * Handler message REQUST_LIST to getData; onResultSuccess appends the reply to the shared list and
 * queues CHANGE_LIST to redraw the adapter. page and pageAll are shared by the scroll-to-last
 * callback, the pull handlers and the event handlers; the event handlers reset page to 0 and clear
 * the list before reloading. The stored login flag picks the header layout and decides whether any
 * request is sent.
 */
package com.fenrorio.chaoliuapp.fragment.busi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewAddHead;
import com.handmark.pulltorefresh.library.internal.GridViewWithHeaderAndFooter;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.activity.MyInfomation;
import com.fenrorio.chaoliuapp.activity.MyMsgActivity;
import com.fenrorio.chaoliuapp.activity.MyPraiseShowFragment;
import com.fenrorio.chaoliuapp.activity.SetingActivity;
import com.fenrorio.chaoliuapp.activity.SocialDetail2;
import com.fenrorio.chaoliuapp.adapter.MyhomeSocialAdapter;
import com.fenrorio.chaoliuapp.bean.ChangeAvatar;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.MesoidDelEvent;
import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.bean.ParseCommEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.main.BusiFragment;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.IntentUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.view.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonalFragment3 extends BusiFragment implements ResultInterface,
        PullToRefreshBase.OnRefreshListener2<GridViewWithHeaderAndFooter> {

    @ViewInject(R.id.person_gridview)
    private PullToRefreshGridViewAddHead gridview;
    /**
     * The inner grid of the pull-to-refresh wrapper; the header view and the adapter are attached
     * to this one, not to the wrapper.
     */
    private GridViewWithHeaderAndFooter gridviewadd;
    @ViewInject(R.id.no_data)
    private ImageView no_data;
    @ViewInject(R.id.top2)
    private RelativeLayout topLayout;
    @ViewInject(R.id.toptitleTv2)
    private TextView toptitle;
    @ViewInject(R.id.left)
    private ImageView left;
    @ViewInject(R.id.tv_main_dot2)
    private TextView tv_main_dot;
    @ViewInject(R.id.person_right2)
    private RelativeLayout person_right;
    //头布局
    private View view;
    private LinearLayout no_login_layout, login_layout;// 登录状态布局和非登录状态布局
    private LinearLayout fousestatue_layout;
    private TextView tologin, fousestatue_tv, announce_tv;// 去登录，关注状态文本和发布数量文本
    private RoundedImageView headImg;
    private TextView person_name, person_fens, person_fouce, person_detail_msg;// 名称，粉丝数，关注数,个人简介
    private LinearLayout person_fens_layout, person_fouce_layout;//粉丝和关注布局

    private MyhomeSocialAdapter adapter;
    /**
     * Read from the fragment arguments in initView; only when true does initView set the "my page"
     * title, the "more info" button style and show the fan and follow layouts.
     */
    private boolean isMy = true;
    /**
     * Pixel sizes of the x118/y118 dimensions, passed to every avatar load so the head image is
     * always requested at the same size.
     */
    private int width, height;
    private static final int CHANGE_LIST = 100;
    private static final int REQUST_LIST = 101;
    /**
     * Backing list shared with the adapter; it is filled in place (addAll/clear), so the adapter
     * keeps seeing the same instance.
     */
    private ArrayList<ImageList> list = new ArrayList<ImageList>();
    /**
     * Set to 0 by getData before each request; onResultSuccess only parses the reply when it reads
     * 0 here.
     */
    private volatile int connType = 0;
    private NetRequestUtil netRequest;
    private String uid = "";
    private boolean isLogin = false;
    /**
     * Zero-based page index sent with each request; pageAll is the page total last reported by the
     * server.
     */
    private int page = 0;
    private int pageAll = 0;

    /**
     * Both message codes are handled here: CHANGE_LIST redraws the grid and REQUST_LIST starts a
     * request, so list refreshes and loads run from this handler's queue instead of inside the
     * caller.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHANGE_LIST:
                    adapter.notifyDataSetChanged();
                    break;
                case REQUST_LIST:
                    getData();
                    break;
            }

        }
    };

    /**
     * Takes a pooled Message from the handler and queues it; only the what code is set, so any
     * caller can trigger a reload with one call.
     */
    private void sendMessage(int what) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.sendToTarget();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout id is assigned before delegating to the base class's onCreateView.
        mLayoutId = R.layout.layout_fragment_personal2;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        ViewUtils.inject(this, mVRoot);
        width = getActivity().getResources().getDimensionPixelSize(
                R.dimen.x118);
        height = getActivity().getResources().getDimensionPixelSize(
                R.dimen.y118);
        // Cached login flag; the click handlers, getData and setView read this field, and only a
        // type 8 MesoidDelEvent re-reads it.
        isLogin = SharedUtil
                .getBoolean(getActivity(), "isLogin", false);
        // 设置message
        tv_main_dot.setVisibility(View.VISIBLE);
        left.setBackgroundResource(R.drawable.btn_personalpage_navi_setting);
        person_right.setVisibility(View.VISIBLE);
        isMy = getArguments().getBoolean("isMy");
        view = LayoutInflater.from(getActivity()).inflate(
                R.layout.tophead_v3, null);
        login_layout = (LinearLayout) view.findViewById(R.id.login_layout);
        no_login_layout = (LinearLayout) view.findViewById(R.id.no_login_layout);
        tologin = (TextView) view.findViewById(R.id.click_login_tv);
        fousestatue_layout = (LinearLayout) view
                .findViewById(R.id.person_fouce_layout);
        fousestatue_tv = (TextView) view.findViewById(R.id.person_fouce_tv2);
        announce_tv = (TextView) view.findViewById(R.id.person_announce);
        headImg = (RoundedImageView) view.findViewById(R.id.person_head);
        person_name = (TextView) view.findViewById(R.id.person_name);
        person_fens = (TextView) view.findViewById(R.id.person_fens);
        person_fouce = (TextView) view.findViewById(R.id.person_fouce);
        person_fens_layout = (LinearLayout) view.findViewById(R.id.person_fens_layout);
        person_fouce_layout = (LinearLayout) view.findViewById(R.id.person_focus_layout);
        person_detail_msg = (TextView) view.findViewById(R.id.person_detail_msg);
        // The bio is parsed for emoji codes at the y35 text size, with a fallback text when no bio
        // is stored.
        SpannableString s = ParseEmojiMsgUtil.getExpressionString(
                getActivity(),
                SharedUtil.getString(getActivity(), "user_info", "还没有简介"),
                getResources().getDimensionPixelSize(R.dimen.y35));
        person_detail_msg.setText(s);
        // Called by the adapter when the last item is reached. Example with pageAll = 3: from page
        // 0 the index becomes 1, 1 < 3, so another page is requested; from page 2 it becomes 3, 3
        // is not < 3, so only pull-from-start stays enabled.
        MyhomeSocialAdapter.ScrollToLastCallBack call = new MyhomeSocialAdapter.ScrollToLastCallBack() {
            @Override
            public void onScrollToLast(Integer position) {
                page = page + 1;
                if (page < pageAll) {
                    gridview.setMode(PullToRefreshBase.Mode.BOTH);
                    sendMessage(REQUST_LIST);
                } else {
                    gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        };
        adapter = new MyhomeSocialAdapter(getActivity(), list,
                R.layout.layout_myhome_social_item, call);
        gridview.setMode(PullToRefreshBase.Mode.BOTH);
        gridviewadd = gridview.getRefreshableView();
        // The header must be added before setAdapter so the grid wraps the adapter together with
        // the header.
        gridviewadd.addHeaderView(view);
        gridviewadd.setAdapter(adapter);
        gridview.setOnRefreshListener(this);

        if (isMy) {
            uid = SharedUtil.getString(getActivity(), "id", "");
            toptitle.setText("我的主页");
            fousestatue_tv.setText("更多资料");
            fousestatue_tv.setTextColor(getResources().getColor(R.color.grey3));
            fousestatue_layout
                    .setBackgroundResource(R.drawable.circle_bg_white_stock_grey3_nocircle);
            person_fens_layout.setVisibility(View.VISIBLE);
            person_fouce_layout.setVisibility(View.VISIBLE);

        }
        // The title starts fully transparent (alpha 0); the scroll listener in initEvent fades it
        // in as the header scrolls up.
        toptitle.setTextColor(Color.argb(0, 51, 51, 51));
        // setView runs after isLogin is read so the header and pull mode match the stored login
        // state.
        setView();
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // the views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initValue() {
        // Radius 100 with the fixed x118/y118 load size rounds the avatar.
        headImg.setCornerRadius(100);
        BitmapUtil.setHeadGlide(getActivity(), SharedUtil.getString(getActivity(),
                "avatar", ""), headImg, width, height);
        SpannableString sp = ParseEmojiMsgUtil.getExpressionString(getActivity(), SharedUtil.getString(getActivity(), "username", "未命名"), getResources().getDimensionPixelSize(R.dimen.y40));
        person_name.setText(sp);
        // The message dot shows only when the stored has_msg flag is exactly "1"; any other value,
        // including the "0" default, hides it.
        if (SharedUtil.getString(getActivity(), "has_msg", "0").equals("1")) {
            tv_main_dot.setVisibility(View.VISIBLE);
        } else {
            tv_main_dot.setVisibility(View.GONE);
        }
        // First page load. It is queued rather than called directly; getData still sends nothing
        // when the user is logged out.
        sendMessage(REQUST_LIST);
    }

    @Override
    protected void initEvent() {
        // 查看更多资料
        fousestatue_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opening the profile details, messages and settings is gated on the cached login
                // flag; the follow and fan layouts below are not.
                if (isLogin) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MyInfomation.class);
                    startActivity(intent);

                }
            }
        });

        // 消息
        person_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isLogin) {
                    IntentUtil.intentNoparams(getActivity(),
                            MyMsgActivity.class);
                }
            }
        });


        // 设置
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isLogin) {
                    IntentUtil.intentNoparams(getActivity(),
                            SetingActivity.class);
                }
            }
        });

        // 我的关注
        person_fouce_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The follow and fan screens are the same activity, told apart by the "from" extra
                // and given the current uid.
                Intent mIntent = new Intent();
                mIntent.setClass(getActivity(), MyPraiseShowFragment.class);
                mIntent.putExtra("id", uid);
                mIntent.putExtra("from", "person_focus");
                getActivity().startActivity(mIntent);

            }
        });

        // 我的粉丝
        person_fens_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                {
                    Intent mIntent = new Intent();
                    mIntent.setClass(getActivity(), MyPraiseShowFragment.class);
                    mIntent.putExtra("id", uid);
                    mIntent.putExtra("from", "person_fens");
                    getActivity().startActivity(mIntent);

                }
            }
        });

        // 所有发布点击跳转
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SocialDetail2.class);
                Bundle b = new Bundle();
                // Passes the post at the clicked position to the detail screen as a Serializable
                // extra under "data".
                b.putSerializable("data", list.get(position));
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        // 去登录
        tologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                // Marks the login screen as opened from this page through the "from" extra.
                intent1.putExtra("from", "abc");
                startActivity(intent1);

            }
        });
        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Only while the header is the first visible item is the fade applied. Its offset
                // is turned into an alpha from 0 to 255: top = 60 and height = 240 give 60 / 240 *
                // 255 = 63.75, cast to 63.
                if (firstVisibleItem == 0) {
                    View topChild = gridviewadd.getChildAt(0);
                    int top = -topChild.getTop();//得到第一个可见条目的滑动距离
                    int temHeight = topChild.getHeight();//得到控件高度
                    LogUtil.myee("top:" + top);
                    // The range check keeps alpha in 0..254; once the header has scrolled fully
                    // out, the last value set stays.
                    if (top >= 0 && top < temHeight) {
                        double alpha = top * 1.0 / temHeight * 255;
                        toptitle.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                    }
                }
            }
        });

    }

    /************************************************************
     * 自定义函数区
     ************************************************************/

    private void getData() {
        LogUtil.mye("getData");
        // Nothing is requested when logged out, so the pull indicator is only reset by a reply.
        if (isLogin) {
            connType = 0;
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("uid", uid);
            // Asks for 40 posts per page at the current page index, with the same uid as owner and
            // viewer.
            map.put("limit", "40");
            map.put("page", page + "");
            map.put("current_uid", uid);
            // Thumbnail size type is based on a third of the stored screen width (three columns):
            // 1080 gives 360; a missing width gives 0.
            map.put("imgwh", MyUtils.getWidthType(getActivity(),
                    SharedUtil.getInt(getActivity(), "screenwidth",
                            0) / 3));
            map.put("imgnoh", "1");
            // A new request helper is made per call, with this fragment as its result callback.
            netRequest = new NetRequestUtil(getActivity());
            netRequest.setResultInterface(this);
            netRequest.requestParams(HttpRequest.HttpMethod.GET,
                    "?g=Mobile&m=Forum&a=getSingleList", map);
        }
    }

    /**
     * Switches the header between the logged-in and logged-out layouts; logged out also disables
     * pulling and hides the empty-state image, since no data will load.
     */
    private void setView() {
        if (isLogin) {
            // Refreshes uid from storage so requests after a login use the new account id.
            uid = SharedUtil.getString(getActivity(), "id", "");
            person_name.setVisibility(View.VISIBLE);
            headImg.setVisibility(View.VISIBLE);
            gridview.setMode(PullToRefreshBase.Mode.BOTH);
            login_layout.setVisibility(View.VISIBLE);
            no_login_layout.setVisibility(View.GONE);
            topLayout.setBackgroundColor(getResources().getColor(R.color.white));

        } else {
            no_data.setVisibility(View.GONE);
            person_name.setVisibility(View.GONE);
            headImg.setVisibility(View.GONE);
            gridview.setMode(PullToRefreshBase.Mode.DISABLED);
            login_layout.setVisibility(View.GONE);
            no_login_layout.setVisibility(View.VISIBLE);
            topLayout.setBackgroundColor(getResources().getColor(R.color.grey12));
        }

    }

    @Override
    public void onResultSuccess(String string) {
        LogUtil.myee("我的主页发布的社交：" + connType + string);
        // The refresh indicator is completed before parsing, so it stops whatever the reply
        // contains.
        gridview.onRefreshComplete();
        // Copies the volatile field once so the check below sees one value.
        int myType = connType;
        try {
            if (myType == 0) {
                Gson gson = new Gson();
                ReturnData data = gson.fromJson(string, ReturnData.class);
                if (data.getRetcode() == 0) {// 获取我的发布
                    // Counts and the page total come from pageinfo; when it is absent, pageAll and
                    // the header counts keep their old values.
                    if (data.getData().getPageinfo() != null) {
                        pageAll = data.getData().getPageinfo().getPageall();
                        person_fens.setText(data.getData().getPageinfo().getFans_number());
                        person_fouce.setText(data.getData().getPageinfo().getFocus_number());
                        announce_tv.setText(data.getData().getPageinfo().getList_count() + "");
                    }
                    if (data.getData().getList() != null
                            && data.getData().getList().size() > 0) {
                        // New items are appended, never replaced: callers that want a fresh list
                        // clear it and reset page first.
                        list.addAll(data.getData().getList());
                        no_data.setVisibility(View.GONE);
                        sendMessage(CHANGE_LIST);
                    } else {
                        // The empty-state image shows only when nothing at all is loaded and the
                        // user is logged in; an empty later page leaves the loaded items on
                        // screen.
                        if (list.size() == 0) {
                            if (isLogin) {
                                no_data.setImageResource(R.drawable.my_no_pic);
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.GONE);
                            }
                        } else {
                            no_data.setVisibility(View.GONE);
                        }
                    }
                    // With no posts, pull-up is disabled and only pull-to-refresh stays.
                    if (list.size() == 0) {
                        gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                } else {
                    // A non-zero retcode shows the server message as a toast and leaves the list
                    // untouched.
                    MyUtils.toastMsg(getActivity(),
                            data.getRetmsg());
                }

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResultFail(String msg) {
        // Only the pull indicator is reset on failure; page keeps the value it was advanced to.
        gridview.onRefreshComplete();
    }

    @Override
    public void onResultCancelled() {

    }

    /**
     * 更改头像事件
     */
    public void onEventMainThread(ChangeAvatar event) {
        // Only status 1 reloads the avatar, from the stored avatar URL at the fixed size.
        if (event.getStatue() == 1) {
            BitmapUtil.setHeadGlide(getActivity(), SharedUtil.getString(getActivity(),
                    "avatar", ""), headImg, width, height);
        }
    }

    /**
     * 类型为4时重新获取列表
     */
    public void onEventMainThread(ParseCommEvent event) {
        // Type 4 discards the loaded posts and requests the list again from page 0.
        if (event.getType() == 4) {
            page = 0;
            list.clear();
            sendMessage(REQUST_LIST);
        }

    }

    /**
     * 更新消息提示点；类型为8时按登录状态刷新页面
     *
     * @param event
     */
    public void onEventMainThread(MesoidDelEvent event) {
        // The dot changes only when the stored login flag is set: -1 hides it and -2 shows it.
        if (SharedUtil.getBoolean(getActivity(), "isLogin", false)) {
            if (event.getType() == -1) {
                tv_main_dot.setVisibility(View.GONE);
            } else if (event.getType() == -2) {
                tv_main_dot.setVisibility(View.VISIBLE);
            }
        }
        // Type 8 re-reads the login state first, so setView and getData see the new value. Then
        // the list is cleared and reloaded from page 0.
        if (event.getType() == 8) {
            isLogin = SharedUtil
                    .getBoolean(getActivity(), "isLogin", false);
            BitmapUtil.setHeadGlide(getActivity(), SharedUtil.getString(getActivity(),
                    "avatar", ""), headImg, width, height);
            SpannableString sp = ParseEmojiMsgUtil.getExpressionString(getActivity(), SharedUtil.getString(getActivity(), "username", "未命名"), getResources().getDimensionPixelSize(R.dimen.y40));
            person_name.setText(sp);
            setView();
            page = 0;
            list.clear();
            sendMessage(REQUST_LIST);
        }
    }


    /**
     * 修改名字、简介时更新显示，类型为9、10、11时重新获取数据
     *
     * @param event
     */
    public void onEventMainThread(ModifyEvent event) {
        // Type 1 re-renders the stored name and type 0 the stored bio, each with its own emoji
        // text size.
        if (event.getType() == 1) {
            SpannableString sp = ParseEmojiMsgUtil.getExpressionString(getActivity(), SharedUtil.getString(getActivity(), "username", "未命名"), getResources().getDimensionPixelSize(R.dimen.y40));
            person_name.setText(sp);
        }
        if (event.getType() == 0) {
            SpannableString s = ParseEmojiMsgUtil.getExpressionString(
                    getActivity(),
                    SharedUtil.getString(getActivity(), "user_info", "还没有简介"),
                    getResources().getDimensionPixelSize(R.dimen.y35));
            person_detail_msg.setText(s);
        }
        // Types 9, 10 and 11 reload the posts from page 0 with an empty list.
        if (event.getType() == 9 || event.getType() == 10 || event.getType() == 11) {
            page = 0;
            list.clear();
            sendMessage(REQUST_LIST);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the base teardown; it pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> pullToRefreshBase) {
        // Clearing before the request means the reply replaces the grid contents instead of adding
        // to them.
        list.clear();
        page = 0;
        sendMessage(REQUST_LIST);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> pullToRefreshBase) {
        // Advances to the next page; the reply is appended to the current list.
        page = page + 1;
        sendMessage(REQUST_LIST);
    }
}

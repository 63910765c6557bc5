/*
 * Runs the settings screen: it shows the cache size, app version and an unread-message dot, opens
 * the chat, feedback and password-change screens, clears the cache and logs the user out. Cache
 * clearing runs on a worker thread and passes the new size back through handler, so cacheSize_tv
 * is only changed on the UI thread. initValue sets the unread dot once from stored preferences,
 * and ChatBean events then keep it current; those events arrive because initView registers with
 * EventBus and onDestroy unregisters. Logout clears cookies, login flags and user data, posts an
 * event, then replaces this screen with the login screen.
 */
package com.fenrorio.chaoliuapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ChatBean;
import com.fenrorio.chaoliuapp.bean.ParseCommEvent;
import com.fenrorio.chaoliuapp.main.Assistant;
import com.fenrorio.chaoliuapp.utils.DataCleanManager;
import com.fenrorio.chaoliuapp.utils.IntentUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.http.PersistentCookieStore;
import com.fenrorio.chaoliuapp.utils.umengshare.UmengSocialUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

public class SetingActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout feedbackLayout;
    private RelativeLayout aboutLayout, changePwdLayout;
    @ViewInject(R.id.cacheSize_tv)
    private TextView cacheSize_tv;
    @ViewInject(R.id.exitBtn)
    private Button exitBtn;
	@ViewInject(R.id.tv_message_dot_setting)
	private TextView tv_message_dot_setting;

    private RelativeLayout clearCacheDataLayout,chaLayout;
    /**
     * Starts at "0" so the label still has a value when reading the size throws in initView.
     */
    private String cacheSize = "0";
    /**
     * Message code for showing a new cache size; handleMessage ignores every other code.
     */
    private static final int SET_CACHE = 100;
    private TextView version;
	private RelativeLayout re_notice_set;

    /**
     * Takes a pooled Message from handler and queues it back to that handler, so obj reaches
     * handleMessage on the main thread even when this is called from a worker thread.
     */
    private void sendMessage(int MsgWhat, String obj) {
        Message msg = handler.obtainMessage();
        msg.what = MsgWhat;
        msg.obj = obj;
        msg.sendToTarget();
    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's looper. That is why the cache-clearing thread sends its result
     * here instead of setting the view itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(
                Message msg) {

            if (msg.what == SET_CACHE) {
                LogUtil.myee("=================");
                cacheSize_tv.setText((String) msg.obj);
            }
        }

    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_seting);
    }

    @Override
    protected void initView() {
        // Must run before any use of the @ViewInject fields; cacheSize_tv, exitBtn and
        // tv_message_dot_setting stay null until it fills them.
        ViewUtils.inject(activity);
        chaLayout=(RelativeLayout) findViewById(R.id.chatLayout);
        version = (TextView) findViewById(R.id.version);
		re_notice_set = (RelativeLayout) findViewById(R.id.re_notice_set);
        changePwdLayout = (RelativeLayout) findViewById(R.id.changePwdLayout);
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
        aboutLayout = (RelativeLayout) findViewById(R.id.aboutLayout);
        clearCacheDataLayout = (RelativeLayout) findViewById(R.id.clearCacheDataLayout);

        initTitleView("设置");
        setLeftBtn(1);
        // A failure here is only printed; cacheSize keeps its earlier value, which is "0" on first
        // show.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cacheSize_tv.setText(cacheSize);
        version.setText("v" + MyUtils.getVersionName(activity));
		// Needed for onEventMainThread to receive ChatBean events; onDestroy undoes it.
		EventBus.getDefault().register(this);

    }

    @Override
    protected void initValue() {
		// The dot shows only when the stored value is exactly "1"; a missing key reads as "0" and
		// hides it.
		if(SharedUtil.getString(activity, "has_msg_message", "0").equals("1")){
			tv_message_dot_setting.setVisibility(View.VISIBLE);
		}else{
			tv_message_dot_setting.setVisibility(View.GONE);
		}
    }

    @Override
    protected void initEvent() {
        chaLayout.setOnClickListener(this);
		re_notice_set.setOnClickListener(this);
        changePwdLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
        clearCacheDataLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chatLayout:
                IntentUtil.intentNoparams(activity, ChatOnLine.class);
                break;
            case R.id.feedbackLayout:
                IntentUtil.intentNoparams(activity, FeedbackActivity.class);
                break;
            // Password change reuses the Register1 screen, and the "from" extra of "modify" tells
            // it which mode to use.
            case R.id.changePwdLayout:
                Intent modify = new Intent(activity, Register1.class);
                modify.putExtra("from", "modify");
                startActivity(modify);
                break;

            case R.id.clearCacheDataLayout:
                // Clearing and re-measuring run off the UI thread, and the result goes through
                // sendMessage because views may only be changed on the main thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.myee("-----------------------");
                        DataCleanManager.clearAllCache(activity);
                        try {
                            // If re-measuring fails, cacheSize keeps the size from before the
                            // clear, and that is the value displayed.
                            cacheSize = DataCleanManager.getTotalCacheSize(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendMessage(SET_CACHE, cacheSize);
                    }
                });
                thread.start();

                break;
            case R.id.exitBtn:
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setMessage(getResources().getString(
                        R.string.exit_tip));
                builder.setPositiveButton(
                        getResources().getString(R.string.exit),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                // Logout runs in this order: stored cookies are wiped, isLogin is
                                // set false and isQuit true, any third-party session is ended,
                                // then user data is cleared.
                                PersistentCookieStore cookieStore = new PersistentCookieStore(
                                        Assistant.getInstance()
                                                .getApplicationContext());
                                cookieStore.clear();
                                SharedUtil.putBoolean(activity,
                                        "isLogin", false);
                                SharedUtil.putBoolean(activity, "isQuit",
                                        true);
                                // Third-party logout runs only for the "qq", "weixin" and
                                // "weibo" login types (the auth names LoginActivity stores on success). Any other value, including the default
                                // "normal", goes straight to clearing user data and leaves
                                // isThirdLogin unchanged.
                                if (SharedUtil.getString(activity, "loginType", "normal").equals("qq")) {
                                    UmengSocialUtil
                                            umengSocialUtil = new UmengSocialUtil(
                                            activity);
                                    umengSocialUtil.logout(SHARE_MEDIA.QQ);
                                    SharedUtil.putBoolean(activity, "isThirdLogin", false);
                                } else if (SharedUtil.getString(activity, "loginType", "normal").equals("weixin")) {
                                    UmengSocialUtil
                                            umengSocialUtil = new UmengSocialUtil(
                                            activity);
                                    umengSocialUtil
                                            .logout(SHARE_MEDIA.WEIXIN);
                                    SharedUtil.putBoolean(activity, "isThirdLogin", false);
                                } else if (SharedUtil.getString(activity, "loginType", "normal").equals("weibo")) {
                                    UmengSocialUtil
                                            umengSocialUtil = new UmengSocialUtil(
                                            activity);
                                    umengSocialUtil
                                            .logout(SHARE_MEDIA.SINA);
                                    SharedUtil.putBoolean(activity, "isThirdLogin", false);
                                }
                                // visiableHeight is read before clearUserData runs and is passed
                                // into it, so the clear gets the value stored before the wipe.
                                SharedUtil.clearUserData(activity,
                                        SharedUtil.getInt(activity, "visiableHeight", 0));
                                // Announces the logout to other EventBus subscribers with code 6;
                                // this class does not handle ParseCommEvent itself.
                                EventBus.getDefault().post(new ParseCommEvent(6, 0, ""));

                                // Calling finish after starting LoginActivity removes the settings
                                // screen from the back stack, so Back from the login screen does
                                // not return here.
                                Intent intent = new Intent(activity, LoginActivity.class);
                                intent.putExtra("from", "send");
                                startActivity(intent);
                                finish();


                            }
                        });
                builder.setNegativeButton(
                        getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                // Cancel only closes the dialog and changes no login state.
                                dialog.dismiss();
                            }
                        });
                builder.create();
                builder.show();
                break;
        }
    }

	/**
	 * EventBus calls this on the main thread because of the onEventMainThread name, so the view
	 * can be changed directly. Only type 1 events are handled: has_msg "1" shows the dot, any
	 * other value hides it, and events of other types leave it unchanged.
	 */
	public void onEventMainThread(ChatBean event) {
		if(event.getType()==1){
			if(event.getHas_msg().equals("1")){
				tv_message_dot_setting.setVisibility(View.VISIBLE);
			}else{
				tv_message_dot_setting.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register call in initView, so a destroyed activity receives no further
		// events.
		EventBus.getDefault().unregister(this);
	}
}

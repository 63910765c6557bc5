/*
 * Logs a user in either with the account and password typed into the form or through a QQ, WeChat
 * or Sina Weibo authorization, and then records the session locally. The form path checks both
 * fields, shows a progress dialog and posts the credentials through netInterface. On retcode 0,
 * onResultSuccess saves the user info and login flags to SharedUtil, sets a JPush alias, posts two
 * EventBus events and closes the screen. The third-party path runs loginIn to get an openid, then
 * getUserInfo to collect a name and avatar, and sends them to authLogin through the same
 * netInterface, whose result callbacks are this activity. The fromWhere value read at start
 * decides whether cancel, back or a successful login goes to MainActivity.
 */
package com.fenrorio.chaoliuapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.Info;
import com.fenrorio.chaoliuapp.bean.MesoidDelEvent;
import com.fenrorio.chaoliuapp.bean.ParseCommEvent;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.utils.umengshare.UmengSocialUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @descrpition 登陆界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ResultInterface {

	private EditText etAccount, etPW;
	private TextView tvForgetPw;
	private LinearLayout tvRegist;
	private Button btnLogin;
	@ViewInject(R.id.weixinLoginTv)
	private ImageView weixinLoginTv;
	@ViewInject(R.id.qqLoginTv)
	private ImageView qqLoginTv;
	@ViewInject(R.id.sinaTv)
	private ImageView sinaTv;
	@ViewInject(R.id.login_phone)
	private ImageView login_phone;
	@ViewInject(R.id.pw_icon)
	private ImageView pw_icon;
	@ViewInject(R.id.iv_cancel)
	private ImageView iv_cancel;
	private UmengSocialUtil socialUtil;

	/**
	 * Created lazily by LoginMain and dismissed and nulled by each result callback, so a repeated
	 * tap while a request is pending reuses the shown dialog instead of stacking another.
	 */
	private ProgressDialog pd;
	/**
	 * Set in loginIn's onComplete and read later by getUserInfo when it builds the authLogin
	 * request, so the authorization callback must run before the profile callback.
	 */
	private String openid = "";
	/**
	 * Either "normal" for the form login, or "qq", "weixin" or "weibo" for third-party login;
	 * onResultSuccess stores it as loginType and getUserInfo sends it as the auth parameter.
	 */
	private String thirdType = "";

	/**
	 * Origin tag from the "from" extra. "send" makes cancel and back return to MainActivity when
	 * no session exists, and "main" makes a successful login open MainActivity before finishing.
	 */
	private String fromWhere = " ";

	private UMShareAPI mShareAPI = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_login);
	}

	@Override
	protected void initView() {
		// Must run before any @ViewInject field, such as iv_cancel or weixinLoginTv, is used,
		// because those fields stay null until injection.
		ViewUtils.inject(activity);
		etAccount = (EditText) findViewById(R.id.etaccount);
		etPW = (EditText) findViewById(R.id.edpw);
		tvForgetPw = (TextView) findViewById(R.id.tvforgetpw);
		tvRegist = (LinearLayout) findViewById(R.id.tvregist);
		btnLogin = (Button) findViewById(R.id.btnlogin);
		mShareAPI = UMShareAPI.get(activity);
		socialUtil = new UmengSocialUtil(activity);
		tvForgetPw.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initValue() {
		iv_cancel.setOnClickListener(this);
		try {
			// When the activity starts without extras, getExtras returns null and getString
			// throws. The catch then sets fromWhere to an empty string, which later matches
			// neither "send" nor "main".
			Bundle extras = getIntent().getExtras();
			fromWhere = extras.getString("from");
		}catch (Exception e){
			fromWhere = "";
		}

		// Registering this activity as the result interface routes the replies of both LoginMain
		// and getUserInfo to the onResult callbacks below.
		netInterface = new NetInterface(this);
		netInterface.setResultInterface(this);
	}

	@Override
	protected void initEvent() {
		btnLogin.setOnClickListener(this);
		tvForgetPw.setOnClickListener(this);
		tvRegist.setOnClickListener(this);
		weixinLoginTv.setOnClickListener(this);
		qqLoginTv.setOnClickListener(this);
		sinaTv.setOnClickListener(this);

		// Only changes the look of the icon and button while the password has text; LoginMain
		// still checks for empty fields on its own.
		etPW.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()>0){
					pw_icon.setImageResource(R.drawable.icon_login_password_selected);
					btnLogin.setBackgroundResource(R.drawable.corner_login_black);
				}else{
					pw_icon.setImageResource(R.drawable.icon_login_password_normal);
					btnLogin.setBackgroundResource(R.drawable.corner_login_grey);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		etAccount.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()>0){
					login_phone.setImageResource(R.drawable.icon_login_number_selected);
				}else{
					login_phone.setImageResource(R.drawable.icon_login_number_normal);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_cancel:
				// When opened from "send" with no stored login, cancelling jumps back to
				// MainActivity, clearing the activities above it, and posts the same two events a
				// successful login posts. In every other case it just closes.
				if (fromWhere.equals("send")) {
					if (!SharedUtil.getBoolean(activity, "isLogin", false)) {
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("from","one");
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						EventBus.getDefault().post(new ParseCommEvent(6, 0, ""));
						EventBus.getDefault().post(new MesoidDelEvent("", 8));
					} else {
						finish();
					}
				} else {
					finish();
				}
				break;
			case R.id.btnlogin://登陆
				// Must be set before the request so that onResultSuccess stores "normal" as
				// loginType.
				thirdType = "normal";
				LoginMain();
				break;
			case R.id.tvforgetpw://忘记密码
				Intent intentforget = new Intent(this, Register1.class);
				intentforget.putExtra("from", "login_forget");
				startActivity(intentforget);
				break;
			case R.id.tvregist://立即注册
				Intent intentregist = new Intent(this, Register1.class);
				intentregist.putExtra("from", "login_regist");
				startActivity(intentregist);
				break;
			case R.id.weixinLoginTv:
				socialUtil.addQQZonePlatform();
				loginIn(SHARE_MEDIA.QQ);

				break;
			case R.id.qqLoginTv:
				socialUtil.addWeiXinPlatform();
				loginIn(SHARE_MEDIA.WEIXIN);

				break;
			case R.id.sinaTv:

				socialUtil.addWeiBoPlatform();
				loginIn(SHARE_MEDIA.SINA);

				break;
		}

	}

	protected void LoginMain() {
		// Appending "" turns the Editable into a String. An empty account or password only shows a
		// toast and sends nothing.
		if (TextUtils.isEmpty(etAccount.getText() + "")) {
			MyUtils.toastMsg(activity, "请输入用户名");
		} else if (TextUtils.isEmpty(etPW.getText() + "")) {
			MyUtils.toastMsg(activity, "请输入密码");
		} else {
			if (pd == null) {
				pd = ProgressDialog.show(this, "正在加载", "加载数据中...", false, true);
			}
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("mobile", etAccount.getText().toString().trim());
			map.put("password", etPW.getText().toString().trim());
			map.put("type", "1");
			map.put("app_version", MyUtils.getVersionName(activity));
			netInterface.postParams(HttpRequest.HttpMethod.POST, "https://app.example/index.php?g=Mobile&m=Public&a=login", map);
		}

	}

	@Override
	public void onResultSuccess(String result) {
		LogUtil.e("登陆返回数据", result);
		LogUtil.mye("登陆返回数据:" + result);
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
		Gson gson = new Gson();
		try {
			// Malformed JSON throws into the catch below and shows the same generic toast as a
			// missing retmsg.
			ReturnData returnData = gson.fromJson(result, ReturnData.class);
			// 数据解析
			if (returnData != null && returnData.getRetmsg() != null) {
				MyUtils.toastMsg(this, returnData.getRetmsg());
				// The server's message is shown whatever the code is, but only retcode 0 stores a
				// session. Any other code leaves the screen open.
				if (returnData.getRetcode() == 0) {// 登陆成功
					initJG();
					// If getData() returns null, the exception thrown here lands in the catch and
					// shows the generic error toast.
					Info info = returnData.getData().getInfo();
					// 1.将用户信息对象存到本地
					SharedUtil.saveObjectToShare(activity, "info", info);
					// 1.将登陆状态持久化
					SharedUtil.putBoolean(activity, "isLogin", true);
					SharedUtil.putString(activity, "loginType", thirdType);
					SharedUtil.putString(activity, "id", info.getId());
					SharedUtil.putString(activity, "identification", info.getStatus());
					SharedUtil.putString(activity, "has_msg", info.getHas_msg());
					LogUtil.e("Login1","has_msg:"+info.getHas_msg());
					// 2.将用户信息持久化
					SharedUtil.putString(activity, "username", info.getUsername());
					SharedUtil.putString(activity, "token", info.getToken());
					SharedUtil.putString(activity, "avatar", info.getAvatar());
					SharedUtil.putString(activity, "user_info", info.getUser_info());

					// Binds this device's push alias to the user id. The callback only prints the
					// outcome, with arg0 equal to 0 meaning success.
					JPushInterface.setAlias(activity, info.getId(), new TagAliasCallback() {

						@Override
						public void gotResult(int arg0, String arg1, Set<String> arg2) {
							System.out.println("arg0:" + arg0 + "," + arg1 + "," + info.getId());
							if (arg0 == 0) {
								System.out.println("设置成功");
							}
						}
					});
					SharedUtil.putString(activity, "status", info.getStatus());
					EventBus.getDefault().post(new ParseCommEvent(6, 0, ""));
					EventBus.getDefault().post(new MesoidDelEvent("", 8));
						// Coming from "main" opens MainActivity with from=one before finishing.
						// Any other origin just finishes, which returns to the screen that
						// launched login.
						if (fromWhere.equals("main")) {
							Intent intent = new Intent(activity, MainActivity.class);
							intent.putExtra("from","one");
							startActivity(intent);
							activity.finish();
						} else {
							activity.finish();
						}
				}

			} else {
				// 数据返回失败
				MyUtils.toastMsg(this, "返回数据异常，请稍后再试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 数据返回失败
			MyUtils.toastMsg(this, "返回数据异常，请稍后再试");
		}

	}

	@Override
	public void onResultFail(String message) {
		// Each of the three result callbacks clears the dialog, so the next LoginMain call creates
		// a fresh one.
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
		MyUtils.toastMsg(this, message);
	}

	@Override
	public void onResultCancelled() {
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
		// Stops the pending request through the handler that NetInterface exposes.
		netInterface.handler.cancel();
		MyUtils.toastMsg(this, "取消操作");
	}

	@Override
	public void onBackPressed() {
		// Mirrors the cancel button: a "send" origin with no session routes to MainActivity first,
		// and the screen closes in every case.
		if (fromWhere.equals("send")) {
			if (!SharedUtil.getBoolean(activity, "isLogin", false)) {
				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("from","one");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				EventBus.getDefault().post(new ParseCommEvent(6, 0, ""));
				EventBus.getDefault().post(new MesoidDelEvent("", 8));
			}
		}
		activity.finish();
		super.onBackPressed();
	}
	/**
	 * First step of third-party login: asks Umeng to authorize on the given platform. Sina returns
	 * the user key under "uid" and the other platforms under "openid". A non-empty key continues
	 * to getUserInfo, and an empty one shows a failure toast. Errors and cancels do nothing,
	 * leaving the screen as it was.
	 */
	public void loginIn(final SHARE_MEDIA platform) {
		mShareAPI.doOauthVerify(activity, platform, new UMAuthListener() {

			@Override
			public void onError(SHARE_MEDIA media, int action, Throwable t) {
			}

			@Override
			public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
				if (platform != null && platform.equals(SHARE_MEDIA.SINA)) {
					openid = data.get("uid").toString();
				} else {
					openid = data.get("openid").toString();
				}

				if (!StringUtil.isEmptyOrNull(openid)) {
					Toast.makeText(activity, "授权成功.", Toast.LENGTH_SHORT).show();
					getUserInfo(platform);

				} else {
					Toast.makeText(activity, "授权失败...", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onCancel(SHARE_MEDIA media, int action) {
			}
		});
	}

	/***
	 * 初始化极光推送
	 */
	private void initJG() {
		// Called from both the form-login success path and the third-party profile callback.
		JPushInterface.init(this);
	}

	/**
	 * Second step of third-party login: fetches the profile for the platform authorized in loginIn
	 * and saves a display name and avatar, reading them from field names that differ per platform.
	 * It then sends openid, thirdType, name and avatar as a GET to authLogin.
	 */
	private void getUserInfo(final SHARE_MEDIA platform) {
		mShareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {

			@Override
			public void onError(SHARE_MEDIA media, int action, Throwable t) {
			}

			@Override
			public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
				LogUtil.mye("--" + data.toString());
				if (data != null) { // 授权返回的用户信息
					initJG();
					 // Set as soon as profile data arrives, before the server has answered the
					 // authLogin request.
					 SharedUtil.putBoolean(activity, "isThirdLogin", true);
					if (platform.equals(SHARE_MEDIA.QQ)) {

						thirdType = "qq";
						SharedUtil.putString(activity, "loginType", "qq");

						SharedUtil.putString(activity, "thirdusername", data.get("screen_name").toString());
						SharedUtil.putString(activity, "avatar", data.get("profile_image_url").toString());

					} else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
						thirdType = "weixin";
						SharedUtil.putString(activity, "loginType", "weixin");

						SharedUtil.putString(activity, "thirdusername", data.get("nickname").toString());
						SharedUtil.putString(activity, "avatar", data.get("headimgurl").toString());
					} else if (platform.equals(SHARE_MEDIA.SINA)) {
						// Sina packs the profile as a JSON string under "result". If that string
						// fails to parse, the method returns without sending any request, and a
						// missing field leaves an empty string.
						JSONObject jsonObject = null;
						try {
							jsonObject = new JSONObject(data.get("result").toString());
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						if (jsonObject == null) {
							return;
						}

						String thirdusername = "";
						String avatar = "";
						try {
							thirdusername = jsonObject.getString("screen_name");
							avatar = jsonObject.getString("profile_image_url");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						thirdType = "weibo";
						SharedUtil.putString(activity, "thirdusername", thirdusername);
						SharedUtil.putString(activity, "loginType", "sinaWeibo");
						SharedUtil.putString(activity, "avatar", avatar);
					}
					// 第三方登录
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("openid", openid);
					params.put("auth", thirdType);
					params.put("type", "1");
					params.put("app_version", MyUtils.getVersionName(activity));
					// Name and avatar are read back from SharedUtil, where the platform branch
					// above has just written them.
					params.put("username", SharedUtil.getString(activity, "thirdusername", ""));
					params.put("avatar", SharedUtil.getString(activity, "avatar", ""));
					netInterface.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Public&a=authLogin", params);
				}
			}

			@Override
			public void onCancel(SHARE_MEDIA media, int action) {
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Umeng needs the activity result forwarded so the platform's authorization screen can
		// deliver its outcome to the listeners in loginIn and getUserInfo.
		mShareAPI.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Each time this screen is destroyed, the current display size is saved as screenwidth and
		// screenheight.
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		SharedUtil.putInt(this, "screenwidth", width);
		SharedUtil.putInt(this, "screenheight", height);
	}

}

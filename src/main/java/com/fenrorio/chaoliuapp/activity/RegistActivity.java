/*
 * Second step of phone sign-up or password reset. It takes the phone number, flow type, image code
 * and random key from the intent, requests an SMS code, then submits that code with a new
 * password. initView maps the flow type to a mode string, which both selects the request the
 * submit button posts and is sent to the SMS endpoint. All requests report to the same
 * ResultInterface callbacks, so connType is set before each post and read back in onResultSuccess
 * to pick how the reply is handled. A 60-second countdown locks the resend control after a
 * successful send.
 */
package com.fenrorio.chaoliuapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.IntentUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;

import java.util.HashMap;

public class RegistActivity extends BaseActivity implements ResultInterface{
    /**
     * Which reply is expected next: 0 SMS send, 1 registration, 2 password reset. Each request
     * overwrites it just before posting, so only the latest request type is remembered.
     */
    private int connType=0;
    private String num="";
    private String from="";
    /**
     * "1" for the forget and modify flows, "2" for registration; stays empty for any other type
     * value, so the submit button then posts nothing.
     */
    private String mode="";
    /**
     * Image code and random key checked on the previous screen; both are resent with the SMS
     * request.
     */
    private String code="";
    private String random="";
    @ViewInject(R.id.getCodeTv)
    private TextView getCodeTv;
    /**
     * Created anew on each SMS click and reporting to this activity like netInterface, so replies
     * from the two are told apart only by connType.
     */
    private NetInterface netInterfaceCode;
    private TimeCount time;
    /**
     * Null whenever no request is pending: clicks create it only if null, and every result
     * callback dismisses and nulls it so the next request gets a fresh dialog.
     */
    private ProgressDialog pd;
    @ViewInject(R.id.registerBtn)
    private Button registerBtn;
    @ViewInject(R.id.codeEt)
    private EditText codeEt;
    @ViewInject(R.id.passwordEt)
    private EditText passwordEt;
    @ViewInject(R.id.icon_pass)
    private ImageView icon_pass;
    @ViewInject(R.id.icon_code)
    private ImageView icon_code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_regist);
    }

    @Override
    protected void initView() {
        ViewUtils.inject(this);
        num = getIntent().getStringExtra("num");
        from = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        random = getIntent().getStringExtra("random");
        LogUtil.mye("from:"+from);
        // The "type" extra decides title and mode; forget and modify share mode 1 and therefore
        // both use the reset-password request.
        if (from.equals("login_forget")){
            initTitleView("找回密码");
            mode="1";
        }else if (from.equals("login_regist")){
            initTitleView("极速注册");
            mode="2";
        }else if (from.equals("modify")){
            initTitleView("修改密码");
            mode="1";
        }
        setLeftBtn(1);
    }

    @Override
    protected void initValue() {
        // Client for the register and reset posts; the SMS post uses netInterfaceCode instead.
        netInterface = new NetInterface(this);
        netInterface.setResultInterface(this);
        // 60000 ms total with 1000 ms ticks; started only after a successful SMS send.
        time = new TimeCount(60000, 1000);
    }

    private void registerData() {
        connType=1;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile",num);
        map.put("verify", codeEt.getText().toString().trim());
        // The phone number doubles as the username, and the single password field is sent trimmed
        // as both password and repassword.
        map.put("username", num);
        map.put("password", passwordEt.getText().toString().trim());
        map.put("repassword", passwordEt.getText().toString().trim());
        netInterface.postParams(HttpRequest.HttpMethod.POST,
                "https://api.service.example/index.php?g=Mobile&m=Public&a=doRegister", map);
    }

    private void forgetData(){
        connType=2;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile",num);
        map.put("verify", codeEt.getText().toString().trim());
        map.put("password", passwordEt.getText().toString().trim());
        map.put("repassword", passwordEt.getText().toString().trim());

        netInterface.postParams(HttpRequest.HttpMethod.POST,
                "https://api.service.example/index.php?g=Mobile&m=Public&a=resetPwd", map);
    }

    @Override
    protected void initEvent() {
        registerBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Checks run in order, SMS code then password; the first empty one stops the click
                // with a toast and no dialog.
                if (TextUtils.isEmpty(codeEt.getText().toString().trim())) {
                    MyUtils.toastMsg(RegistActivity.this, "验证码不能为空，请重新输入");
                } else if (TextUtils.isEmpty(passwordEt.getText().toString().trim())) {
                    MyUtils.toastMsg(RegistActivity.this, "密码不能为空，请重新输入");
                } else {
                    // 显示进度条
                    if (pd == null) {
                        pd = ProgressDialog.show(RegistActivity.this, "正在加载", "加载数据中...", false, true);
                    }
                    // Mode "3" has an empty branch, so that mode sends nothing.
                    if (mode.equals("1")){
                        forgetData();
                    }else if (mode.equals("2")){
                        registerData();
                    }else if (mode.equals("3")){

                    }
                }
            }
        });
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0){
                    icon_code.setImageResource(R.drawable.icon_login_code_selected);
                }else{
                    icon_code.setImageResource(R.drawable.icon_login_code_normal);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pd == null) {
                    pd = ProgressDialog.show(activity, "正在加载", "加载数据中...", false, true);
                }
                // Routes the reply to the connType 0 branch, which starts the countdown on
                // success.
                connType = 0;
                netInterfaceCode = new NetInterface(RegistActivity.this);
                netInterfaceCode.setResultInterface(RegistActivity.this);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("mobile",num);
                map.put("mode",mode);
                // Sends the image code and random key passed in from Register1 alongside the phone
                // number and mode.
                map.put("code",code);
                map.put("rand_code",random);
                netInterfaceCode.postParams(HttpRequest.HttpMethod.POST,
                        "https://api.service.example/index.php?g=Api&m=Sms&a=send", map);
            }
        });

        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only changes the button and icon look; the click handler still does its own
                // empty check.
                if (s.length() > 0) {
                    registerBtn.setBackgroundResource(R.drawable.corner_login_black);
                    icon_pass.setImageResource(R.drawable.icon_login_password_selected);
                } else {
                    registerBtn.setBackgroundResource(R.drawable.corner_login_grey);
                    icon_pass.setImageResource(R.drawable.icon_login_password_normal);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onResultSuccess(String result) {
        System.out.println("注册返回数据："+result);
        // Dismissed before parsing so every reply, valid or not, ends the loading state.
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        Gson gson = new Gson();
        if (connType==1){
            try {
                ReturnData returnData = gson.fromJson(result, ReturnData.class);
                // A reply without retmsg counts as malformed whatever its retcode.
                if (returnData != null && returnData.getRetmsg()!=null) {
                    //显示返回数据
                    MyUtils.toastMsg(this, returnData.getRetmsg());
                    // retcode 0 opens login, records a statistics event and closes this screen;
                    // otherwise retmsg is toasted a second time after the toast above.
                    if (returnData.getRetcode()==0){
                        //注册成功
                        IntentUtil.intentNoparams(this, LoginActivity.class);
                        StatService.onEvent(activity, "newRegisterUser", "注册用户");
                        finish();
                    }else{
                        MyUtils.toastMsg(this, returnData.getRetmsg());
                    }

                } else {
                    MyUtils.toastMsg(this, "返回数据异常，请稍后再试");
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                MyUtils.toastMsg(this, "返回数据异常，请稍后再试");
            }
        }else if(connType==0){
            try {
                ReturnData returnData = gson.fromJson(result, ReturnData.class);
                if (returnData != null && returnData.getRetmsg()!=null) {
                    //短信验证码
                    MyUtils.toastMsg(activity, returnData.getRetmsg());
                    // Countdown starts only on retcode 0, so a failed send leaves the control
                    // clickable.
                    if (returnData.getRetcode()==0){
                        MyUtils.toastMsg(activity, "发送请求成功，请注意查收");
                        //开始设置倒计时
                        time.start();
                    }
                } else {
                    MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
            }
        }else if(connType == 2){
            try {
                ReturnData returnData = gson.fromJson(result, ReturnData.class);
                if (returnData != null && returnData.getRetmsg()!=null) {
                    MyUtils.toastMsg(activity, returnData.getRetmsg());
                    // On success finish returns to the screen that started this one; on failure
                    // the user stays here with the server message.
                    if (returnData.getRetcode()==0){
                        finish();
                    }
                } else {
                    MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
            }
        }
    }

    @Override
    public void onResultFail(String result) {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        // Shows the failure text supplied by NetInterface.
        MyUtils.toastMsg(this, result);
    }

    @Override
    public void onResultCancelled() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        MyUtils.toastMsg(this, "取消操作");
    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the control so another code can be requested.
            getCodeTv.setText("重新获取");//重新设置文字
            getCodeTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabled again on each tick; the label uses integer division, e.g. 59800 ms left /
            // 1000 = 59 gives "59秒".
            getCodeTv.setClickable(false);//此处设置按钮为禁止点击状态
            getCodeTv.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}

/*
 * First step of sign-up or password reset: collects a phone number and an image code, checks the
 * code with the server, then opens RegistActivity. A six-digit random key is made once per screen.
 * It appears both in the image URL and as the key sent with the check, so the shown image and the
 * checked code belong together. On a successful check, the phone number, flow type, typed code and
 * key go on as extras for the SMS and final submit step.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.DataCleanManager;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.StringUtil;

import java.util.HashMap;
import java.util.Random;

public class Register1 extends BaseActivity implements ResultInterface{
    @ViewInject(R.id.btn_regist)
    private TextView btn_regist;
    @ViewInject(R.id.accountEt)
    private EditText accountEt;
    @ViewInject(R.id.register_phone)
    private ImageView register_phone;
    @ViewInject(R.id.register_code)
    private ImageView register_code;
    @ViewInject(R.id.code)
    private EditText code;
    @ViewInject(R.id.pic_code)
    private ImageView pic_code;
    @ViewInject(R.id.to_login)
    private TextView to_login;
    /**
     * Flow type from the launching intent, forwarded unchanged as RegistActivity's "type" extra.
     */
    private String from = "";
    /**
     * Filled on each submit click and read later in onResultSuccess to build the next screen's
     * extras.
     */
    private String account = "",mycode = "";
    /**
     * Random key held as a string; it goes in the "mobile" URL parameter and the check request's
     * "mobile" field instead of the real phone number.
     */
    private String random = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_register1);
    }

    @Override
    protected void initView() {
        ViewUtils.inject(activity);
        Random randoms = new Random();
        //生成6位随机数
        random = 100000 + randoms.nextInt(899999)+random;
        LogUtil.myee("11random:"+random);
        from = getIntent().getStringExtra("from");
        // Only the registration flow shows the link back to login.
        if (from.equals("login_forget")){
            initTitleView("找回密码");
            btn_regist.setText("提交");
        }else if (from.equals("login_regist")){
            initTitleView("极速注册");
            btn_regist.setText("注册");
            to_login.setVisibility(View.VISIBLE);
        }else if (from.equals("modify")){
            initTitleView("修改密码");
            btn_regist.setText("提交");
        }
        setLeftBtn(1);
    }

    @Override
    protected void initValue() {
        netInterface = new NetInterface(this);
        netInterface.setResultInterface(this);
        // Loads the image for this key; the same URL is reused on every refresh.
        BitmapUtil.setNoCacheGlide(activity, "http://api.service.example/index.php?g=Mobile&m=Public&a=code&mobile=" + random, pic_code);
    }

    @Override
    protected void initEvent() {
        pic_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the app caches, then reloads the same URL; the key itself never changes
                // on refresh.
                DataCleanManager.clearAllCache(activity);
                BitmapUtil.setNoCacheGlide(activity, "http://api.service.example/index.php?g=Mobile&m=Public&a=code&mobile=" + random, pic_code);
            }
        });
        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s,int start, int before, int count) {
                // Submit looks active only when both the phone and code fields have text, and grey
                // if either is empty; the code watcher below mirrors this.
                if(s.length()>0){
                    register_phone.setImageResource(R.drawable.icon_login_number_selected);
                    if (code.getText().toString().length()>0){
                        btn_regist.setBackgroundResource(R.drawable.corner_login_black);
                    }else{
                        btn_regist.setBackgroundResource(R.drawable.corner_login_grey);
                    }
                }else{
                    btn_regist.setBackgroundResource(R.drawable.corner_login_grey);
                    register_phone.setImageResource(R.drawable.icon_login_number_normal);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s,int start, int before, int count) {
                if(s.length()>0){
                    register_code.setImageResource(R.drawable.icon_login_number_selected);
                    if (accountEt.getText().toString().length()>0){
                        btn_regist.setBackgroundResource(R.drawable.corner_login_black);
                    }else{
                        btn_regist.setBackgroundResource(R.drawable.corner_login_grey);
                    }
                }else{
                    btn_regist.setBackgroundResource(R.drawable.corner_login_grey);
                    register_code.setImageResource(R.drawable.icon_login_number_normal);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored untrimmed; the format check trims, but this raw text is what is later
                // passed on as num.
                account = accountEt.getText().toString();
                mycode = code.getText().toString();
                if (StringUtil.isEmptyOrNull(mycode)){
                    MyUtils.toastMsg(activity,"验证码为空");
                }else{
                    if (StringUtil.isEmptyOrNull(account)){
                        MyUtils.toastMsg(activity,"电话不可为空");
                    }else{
                        // Requires both MyUtils.isMobile and exactly 11 characters after trimming.
                        if (!MyUtils.isMobile(accountEt.getText().toString().trim())
                                || accountEt.getText().toString().trim().length()!=11) {
                            MyUtils.toastMsg(activity, "手机号格式不正确，请重新输入");
                        } else {
                            LogUtil.myee("22random:"+random);
                            // Sends the random key, not the phone number, as the mobile field.
                            checkCode(""+random,mycode);
                        }
                    }
                }
            }
        });
        to_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void checkCode(String mobile,String code) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        map.put("code", code);
        LogUtil.myee("33random:"+map);
        netInterface.postParams(HttpRequest.HttpMethod.POST,
                "https://api.service.example/index.php?g=Mobile&m=Public&a=check_code", map);
    }

    @Override
    public void onResultSuccess(String result) {
        LogUtil.myee(result);
        Gson gson = new Gson();
        try {
            ReturnData returnData = gson.fromJson(result, ReturnData.class);
            if (returnData != null && returnData.getRetmsg()!=null) {
                // retcode 0 passes the check and opens the next screen; a non-zero code shows the
                // server message and stays here.
                if (returnData.getRetcode()==0){
                    Intent intent = new Intent(this,RegistActivity.class);
                    intent.putExtra("num",account);
                    intent.putExtra("type",from);
                    intent.putExtra("code",mycode);
                    // Key passed so RegistActivity can send it as rand_code with the SMS request.
                    intent.putExtra("random",""+random);
                    startActivity(intent);
                }else{
                    MyUtils.toastMsg(activity, returnData.getRetmsg());
                }
            } else {
                MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
        }
    }

    /**
     * Failures and cancellations are ignored here, so the user sees no message.
     */
    @Override
    public void onResultFail(String result) {

    }

    @Override
    public void onResultCancelled() {

    }
}

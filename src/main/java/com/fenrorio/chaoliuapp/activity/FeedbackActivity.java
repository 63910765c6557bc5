/*
 * Collects free-text feedback, caps it at 500 characters with a live remaining-count label, and
 * posts it with the stored user id through NetInterface, which reports back to this activity's
 * ResultInterface callbacks. initView sets up netInterface and its callback, which the submit
 * click listener added in initEvent then uses. On a parsed reply, the server's message is shown,
 * and a return code of 0 clears the text box.
 */
package com.fenrorio.chaoliuapp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import java.util.HashMap;

/**
 * 反馈
 */
public class FeedbackActivity extends BaseActivity implements ResultInterface{

    @ViewInject(R.id.feedbackcontentEt)
    private EditText feedbackcontentEt;

    @ViewInject(R.id.commitBtn)
    private Button commitBtn;
    @ViewInject(R.id.tv_num)
    private TextView tv_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_feedback);
        setImmerseLayout(findViewById(R.id.topLayout));
        Log.e("step","FeedbackActivity");
    }

    @Override
    protected void initView() {
        ViewUtils.inject(activity);
        initTitleView("建议反馈");
        setLeftBtn(1);
        // Registering this activity as the result interface routes the POST reply to
        // onResultSuccess, onResultFail or onResultCancelled.
        netInterface = new NetInterface(activity);
        netInterface.setResultInterface(this);
    }

    @Override
    protected void initValue() {

    }

    @Override
    protected void initEvent() {

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whitespace-only input counts as empty, so it is rejected with a toast and
                // nothing is sent.
                if(TextUtils.isEmpty(feedbackcontentEt.getText().toString().trim())){
                    MyUtils.toastMsg(activity, "请输入你的建议内容");
                    return;
                }

                HashMap<String,String> params=new HashMap<>();
                // The user id comes from shared preferences under "id"; when absent, it is sent as
                // an empty string.
                params.put("uid",SharedUtil.getString(FeedbackActivity.this,"id",""));
                params.put("content",feedbackcontentEt.getText().toString().trim());
                netInterface.postParams(HttpRequest.HttpMethod.POST , "http://app-server.example/index.php?g=Mobile&m=Ucenter&a=feedback",params);
            }
        });

        feedbackcontentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length()>500){
                    tv_num.setText("0字");
                    // Setting the cut text fires this watcher again with length 500, which takes
                    // the else branch and shows 500-500 = "0字". Pasting 520 characters therefore
                    // keeps the first 500, and setSelection(500) moves the cursor to the end.
                    feedbackcontentEt.setText(s.toString().substring(0, 500));//500个字符的上限
                    MyUtils.toastMsg(FeedbackActivity.this, "字数达到上限");
                    feedbackcontentEt.setSelection(500);
                }else{

                    // Example: after 120 characters, 500-120 = 380, shown as "380字".
                    int result=500-s.length();//计算还可以输入的字数
                    tv_num.setText(result+"字");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.e("afterTextChanged","s:"+s);
            }
        });

    }


    @Override
    public void onResultSuccess(String string) {

        Gson gson = new Gson();
        try{
            ReturnData rData = gson.fromJson(string, ReturnData.class);
            // A reply without a message, or one Gson maps to null, gets the generic error toast. A
            // parse exception ends in the same toast through the catch.
            if(rData!=null && rData.getRetmsg()!=null){
                MyUtils.toastMsg(activity, rData.getRetmsg());
                if(rData.getRetcode()==0){
                    // Clearing the text fires the watcher with length 0, so the counter goes back
                    // to "500字".
                    feedbackcontentEt.setText("");//反馈成功，清空内容
                }
            }else{
                MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
            }
        }catch (Exception e){
            e.printStackTrace();
            MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
        }
    }

    /**
     * Failed and cancelled requests show nothing to the user.
     */
    @Override
    public void onResultFail(String string) {

    }

    @Override
    public void onResultCancelled() {

    }


}

/*
 * Confirms an order and pays for it. The intent bundle brings the chosen items, total price,
 * quantity and product id; the screen then loads the user's saved address. On submit it posts the
 * order and starts Alipay or WeChat payment, following the pay method the server returns. Both
 * network replies arrive in one callback, so connType must be set before each request to choose
 * how that reply is parsed. Address edits and other outcomes arrive as EventBus events, registered
 * in initView and unregistered in onDestroy. A successful payment opens SubmitSuccess and closes
 * this screen.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.quavavel.tools.MyListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.MyOederDoneAdapter;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ModifyAddressEvent;
import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.bean.OrderPayReturnData;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.utils.pay.PayResult;
import com.fenrorio.chaoliuapp.wxapi.WxPayUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单页
 *
 */
public class OrderDone extends BaseActivity implements ResultInterface,View.OnClickListener {


    /**
     * Items passed in the bundle. One item makes a single-product order and more than one a cart
     * order, which changes both the quantity field and the endpoint in submitOrder.
     */
    private ArrayList<ImageList> mData = new ArrayList<>();
    @ViewInject(R.id.orderdoneList)
    private MyListView orderdoneList;
    private MyOederDoneAdapter adapter;
    @ViewInject(R.id.post_address)
    private TextView post_address;
    @ViewInject(R.id.post_tel)
    private TextView post_tel;
    @ViewInject(R.id.post_name)
    private TextView post_name;
    @ViewInject(R.id.address_layout)
    private RelativeLayout address_layout;
    @ViewInject(R.id.show_address_layout)
    private RelativeLayout show_address_layout;
    @ViewInject(R.id.add_address_layout)
    private LinearLayout add_address_layout;
    @ViewInject(R.id.choice_weixin_pay)
    private ImageView choice_weixin_pay;
    @ViewInject(R.id.choice_zfb_pay)
    private ImageView choice_zfb_pay;
    @ViewInject(R.id.otherText)
    private EditText otherText;
    @ViewInject(R.id.goods_total)
    private TextView goods_total;
    @ViewInject(R.id.order_num)
    private TextView order_num;
    @ViewInject(R.id.weixinalipay)
    private RelativeLayout weixinalipay;
    @ViewInject(R.id.zhifubaoalipay)
    private RelativeLayout zhifubaoalipay;
    @ViewInject(R.id.scroll)
    private ScrollView scroll;
    @ViewInject(R.id.submit_order_tv)
    private TextView submit_order;


    private String orderInfo = "";
    /**
     * The default "2" matches the WeChat icon selected in initView. Only the two payment rows in
     * onClick change it.
     */
    private String payType = "2";//支付方式 1支付宝 2微信
    /**
     * "1" routes a reply to address parsing and "2" routes it to order and payment parsing.
     */
    private String connType = "1";//接口标记
    private String product_id = "";
    private NetRequestUtil netRequest;//网络请求类

    private double price = 0.00;
    /**
     * Quantity from the bundle, read only for single-item orders. It stays 0 otherwise and is sent
     * only on the single-item path.
     */
    private int choiceNum = 0;

    private InputMethodManager imm;

    /**
     * Passed to the address screen as the "type" extra. With "2", the stored name, phone and
     * address are sent along with it.
     */
    private String intent_type = "1";

    /**
     * Last known receiver values, used only to prefill the address screen. submitOrder reads the
     * visible labels instead.
     */
    private String postname = "";
    private String postTel = "";
    private String postAddress = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_done2);
    }

    @Override
    protected void initView() {
        ViewUtils.inject(activity);
        Bundle bundle = getIntent().getExtras();
        // Precondition: the bundle must hold "mData" as a list of ImageList. The cast is
        // unchecked.
        mData = (ArrayList) bundle.getSerializable("mData");
        price = bundle.getDouble("price");
        // num is read only for one item, because cart orders send each item's own amount instead.
        if (mData.size() == 1) {
            choiceNum = bundle.getInt("num");
        }
        product_id = bundle.getString("product_id");

        adapter = new MyOederDoneAdapter(activity, mData, R.layout.orderdone_item);
        orderdoneList.setAdapter(adapter);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        initTitleView("提交订单");
        setLeftBtn(1);

        choice_weixin_pay.setImageResource(R.drawable.btn_vogue_payment_selected);
        choice_zfb_pay.setImageResource(R.drawable.btn_vogue_payment_normal);

        // Registered here and released in onDestroy, so both onEventMainThread handlers receive
        // events while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initValue() {
        weixinalipay.setOnClickListener(this);
        zhifubaoalipay.setOnClickListener(this);
        submit_order.setOnClickListener(this);

        // Concatenates a double, so a price of 99.0 shows "总计：¥99.0".
        goods_total.setText("总计：¥" + price);

        // Set before the address request so that its reply is parsed as address info.
        connType = "1";
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", SharedUtil.getString(activity, "id", ""));
        map.put("token", SharedUtil.getString(activity, "token", ""));
        netRequest = new NetRequestUtil(activity);
        netRequest.setResultInterface(this);
        netRequest.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Address&a=info", map);
    }


    @Override
    protected void initEvent() {
        address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, AddModifyAddress.class);
                intent.putExtra("type", intent_type);
                // Only a loaded or edited address ("2") is sent for prefilling. With "1" the
                // screen opens without receiver data.
                if (intent_type.equals("2")) {
                    intent.putExtra("name",postname);
                    intent.putExtra("tel",postTel);
                    intent.putExtra("address", postAddress);
                }
                startActivity(intent);
            }
        });
        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag on the scroll view hides the keyboard of the remark field. Returning
                // false lets the ScrollView still scroll.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    imm.hideSoftInputFromWindow(otherText.getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    /**
     * Deselects the other payment icon and selects the given one. Any other view only gets the
     * selected image.
     */
    private void clickPayType(ImageView choice) {
        if (choice.equals(choice_weixin_pay)) {
            choice_zfb_pay.setImageResource(R.drawable.btn_vogue_payment_normal);
        } else if (choice.equals(choice_zfb_pay)) {
            choice_weixin_pay.setImageResource(R.drawable.btn_vogue_payment_normal);
        }
        choice.setImageResource(R.drawable.btn_vogue_payment_selected);
    }


    @Override
    public void onResultSuccess(String string) {
        LogUtil.myee(string);
        if (connType.equals("1")) {
            Gson gson = new Gson();
            try {
                ReturnData rerurnData = gson.fromJson(string, ReturnData.class);
                // Retcode 0 means a saved address exists, so the address card is shown and
                // intent_type becomes "2". Retcode 1 shows the add-address prompt. Other codes
                // change nothing.
                if (rerurnData.getRetcode() == 0) {
                    show_address_layout.setVisibility(View.VISIBLE);
                    add_address_layout.setVisibility(View.GONE);
                    postname = rerurnData.getData().getAddrinfo().getReciever();
                    postTel = rerurnData.getData().getAddrinfo().getTelphone();
                    // postAddress keeps the get__details value for prefilling the address screen.
                    // The visible label, which submitOrder sends, gets getDetails.
                    postAddress = rerurnData.getData().getAddrinfo().get__details();
                    post_name.setText(postname);
                    post_tel.setText(postTel);
                    post_address.setText(rerurnData.getData().getAddrinfo().getDetails());
                    intent_type = "2";
                } else if (rerurnData.getRetcode() == 1) {
                    add_address_layout.setVisibility(View.VISIBLE);
                    show_address_layout.setVisibility(View.GONE);
                    intent_type = "1";
                }

            } catch (Exception e) {
            }

        } else if (connType.equals("2")) {
            Gson gson = new Gson();
            LogUtil.myee(string);
            OrderPayReturnData rerurnData = gson.fromJson(string, OrderPayReturnData.class);
            if (rerurnData.getRetcode() == 0) {
                // Kept in a field because pay() reads it from its background thread.
                orderInfo = rerurnData.getData().getInfo();

                // The server's paymethod picks the SDK, not payType directly. Any value other than
                // 1 or 2 starts no payment.
                int payMethod = rerurnData.getData().getPaymethod();//支付方式：1支付宝，2 微信支付

                if (payMethod == 1){
                    pay();//支付宝支付
                }else if(payMethod == 2){
                    wxPay(orderInfo);//微信支付
                }
            } else {
                MyUtils.toastMsg(activity, rerurnData.getRetmsg());
            }

        }
    }

    /**
     * 调用支付宝支付功能
     */
    protected void pay() {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and hands its
        // result string back through handler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo);

                Message msg = new Message();
                // This tag lets handleMessage tell the Alipay result apart from any other message.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    //=============微信支付================
    private void wxPay(String orderInfo) {
        MyUtils.toastMsg(activity, "发送微信支付请求...");
        LogUtil.i("orderInfo: " + orderInfo);
        WxPayUtils wp=new WxPayUtils(activity);
        wp.pay(orderInfo);
    }


    private static final int SDK_PAY_FLAG = 91;
    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and may
     * update views and start activities.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Parses the raw Alipay result string, and only resultStatus is used below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyUtils.toastMsg(activity, "支付成功");
                        next();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            MyUtils.toastMsg(activity, "支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            MyUtils.toastMsg(activity, "支付失败");

                        }
                    }
                    break;
                }

                default:

                    break;
            }
        }
    };

    /**
     * A network failure or cancel here shows nothing, and the screen stays as it is.
     */
    @Override
    public void onResultFail(String string) {

    }

    @Override
    public void onResultCancelled() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixinalipay:
                payType = "2";
                // Choosing either payment row also closes the remark keyboard before updating the
                // icons.
                imm.hideSoftInputFromWindow(otherText.getWindowToken(), 0);
                clickPayType(choice_weixin_pay);
                break;
            case R.id.zhifubaoalipay:
                payType = "1";
                imm.hideSoftInputFromWindow(otherText.getWindowToken(), 0);
                clickPayType(choice_zfb_pay);
                break;
            case R.id.submit_order_tv:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // Validation reads the visible labels, so a receiver loaded from the server or set by an
        // address event passes. If one is empty, that field's toast is shown and nothing is sent.
        String name = post_name.getText().toString();
        String tel = post_tel.getText().toString();
        String address = post_address.getText().toString();
        if (StringUtil.isEmptyOrNull(name)) {
            MyUtils.toastMsg(activity, "请填写姓名");
        } else if (StringUtil.isEmptyOrNull(tel)) {
            MyUtils.toastMsg(activity, "请填写电话");
        } else if (StringUtil.isEmptyOrNull(address)) {
            MyUtils.toastMsg(activity, "请填写收货地址");
        } else {
            String otherT = otherText.getText().toString();


            // Set before sending so that the reply is parsed as a payment order.
            connType = "2";
            Map<String, String> map = new HashMap<String, String>();
            map.put("uid", SharedUtil.getString(activity, "id", ""));
            map.put("details", address);
            map.put("reciever", name);
            map.put("telphone", tel);
            map.put("product_id", product_id);
            map.put("remark", otherT);
            map.put("pay_type", payType);

            netRequest = new NetRequestUtil(this);
            netRequest.setResultInterface(this);
            // Cart orders join each item's amount in list order and post to carDone. For example,
            // amounts "2" and "1" give num "2,1". A single item sends the bundle quantity as
            // amount to orderDone.
            if(mData.size()!=1) {

                String myNum = "";
                LogUtil.myee("mData.size:"+mData.size());
                for (int i = 0; i < mData.size(); i++) {
                    // The first non-empty amount starts the string, and each later one is appended
                    // after a comma.
                    if(StringUtil.isEmptyOrNull(myNum)){
                        myNum = mData.get(i).getAmount();
                    }else{
                        myNum = myNum+","+mData.get(i).getAmount();
                    }
                }
                map.put("num", myNum);
                netRequest.requestParams(HttpRequest.HttpMethod.POST, "?g=Mobile&m=Trade&a=carDone", map);
            }else{
                map.put("amount", "" + choiceNum);
                netRequest.requestParams(HttpRequest.HttpMethod.POST, "?g=Mobile&m=Trade&a=orderDone", map);

            }
            LogUtil.myee("orderDone-->map:" + map);
        }
    }

    public void onEventMainThread(ModifyEvent event) {
        // Type 3 opens the success screen directly, and other types are ignored here.
        if (event.getType() == 3) {
            next();
        }
    }

    /**
     * Only type 1 updates the display, and the values the address screen opens with next.
     */
    public void onEventMainThread(ModifyAddressEvent event) {
        // Besides updating the labels, this switches intent_type to "2" so the next visit to the
        // address screen is prefilled.
        if (event.getType() == 1) {
            postname = event.getName();
            postTel = event.getTelephone();
            postAddress = event.getAddress();
            intent_type = "2";
            show_address_layout.setVisibility(View.VISIBLE);
            add_address_layout.setVisibility(View.GONE);
            post_name.setText(event.getName());
            post_tel.setText(event.getTelephone());
            post_address.setText(event.getAddress());
        }
    }

    private void next() {
        Intent intent = new Intent(activity, SubmitSuccess.class);
        startActivity(intent);
        // finish() removes this screen, so going back from SubmitSuccess does not return to the
        // paid order.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

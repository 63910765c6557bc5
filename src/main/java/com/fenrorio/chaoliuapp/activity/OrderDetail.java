/*
 * Shows one order's details. It reads the order id from the launching intent, plus a preview
 * image, options text and title unless a "sys" extra is present. It then shows a loading dialog
 * and sends one GET request for the order. The reply comes back through this activity's
 * ResultInterface callbacks, and each of them dismisses the dialog. On success the JSON is parsed
 * into ReturnData and copied into the header, status, timeline, receiver and delivery-list views.
 * connType tags the request a reply belongs to, and 0 is the only value ever set.
 */
package com.fenrorio.chaoliuapp.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavavel.tools.MyListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.OrderDetailAdapter;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.DialogUtil;
import com.fenrorio.chaoliuapp.utils.IntentUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单详情页
 *
 */
public class OrderDetail extends BaseActivity implements ResultInterface {

    @ViewInject(R.id.orderdetail_title)
    private TextView title;
    @ViewInject(R.id.orderdetail_img)
    private ImageView orderdetail_img;
    @ViewInject(R.id.orderdetail_msg)
    private TextView orderdetail_msg;
    @ViewInject(R.id.orderdetail_stute)
    private TextView orderdetail_stute;

    @ViewInject(R.id.order_paytime)
    private TextView order_paytime;
    @ViewInject(R.id.order_time)
    private TextView order_time;
    @ViewInject(R.id.order_sendtime)
    private TextView order_sendtime;
    @ViewInject(R.id.order_sendtime_layout)
    private LinearLayout order_sendtime_layout;
    @ViewInject(R.id.order_kdnumber)
    private TextView order_kdnumber;
    @ViewInject(R.id.order_kdnumber_layout)
    private LinearLayout order_kdnumber_layout;
    @ViewInject(R.id.cancel_order_layout)
    private LinearLayout cancel_order_layout;
    @ViewInject(R.id.order_detail_layout)
    private LinearLayout order_detail_layout;


    @ViewInject(R.id.order_receive_person)
    private TextView order_receive_person;
    @ViewInject(R.id.order_receive_address)
    private TextView order_receive_address;
    @ViewInject(R.id.order_detail_view)
    private ImageView order_detail_view;

    @ViewInject(R.id.order_total)
    private TextView order_total;
    @ViewInject(R.id.order_number)
    private TextView order_number;
    @ViewInject(R.id.no_order_msg_layout)
    private RelativeLayout no_order_msg_layout;

    /**
     * Backing list handed to the adapter in initView. The reply adds delivery entries here and
     * then notifies the adapter, so this same instance must stay in place.
     */
    private ArrayList<ImageList> dataList = new ArrayList<>();
    @ViewInject(R.id.list)
    private MyListView listview;
    private OrderDetailAdapter adapter;
    /**
     * Set to 0 before the order request, and onResultSuccess parses replies only while it is 0.
     */
    private int connType = 0;//接口标记
    public NetInterface netInterface;
    private String order_id = "";
    /**
     * These are filled from the intent only when no "sys" extra is given. On the "sys" path they
     * keep their empty-string values.
     */
    private String url = "",msg="",from="",titleString="";
    private Dialog dialog;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_orderdetail);
    }

    @Override
    protected void initView() {
        // Fills every @ViewInject field from the layout set in setContentView, and those fields
        // are null until this runs.
        ViewUtils.inject(activity);
        initTitleView("订单详情");
        setLeftBtn(1);
        // The right title button opens the online chat screen, and its click is wired in
        // initEvent.
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setImageResource(R.drawable.btn_vogue_more_service_normal);
        // An exception while reading the extra is ignored, leaving from at its initial empty
        // string.
        try {
            from = getIntent().getStringExtra("sys");
        }catch (Exception e){}
        // Without "sys", the caller also supplies the image URL, options text and title so they
        // can show before the reply. With it, only the order id is read.
        if(StringUtil.isEmptyOrNull(from)) {
            order_id = getIntent().getStringExtra("order_id");
            url = getIntent().getStringExtra("img");
            msg = getIntent().getStringExtra("msg");
            titleString = getIntent().getStringExtra("title");
        }else {
            order_id = getIntent().getStringExtra("order_id");
        }

        adapter = new OrderDetailAdapter(activity,dataList,R.layout.orderdetail_item);
        listview.setAdapter(adapter);
    }

    @Override
    protected void initValue() {

        // Created once and reused if initValue runs again; it stays shown until the reply, a
        // failure or a cancel dismisses it.
        if(dialog==null){
            dialog= DialogUtil.createLoadingDialog2(activity, "");
        }
        dialog.show();
        netInterface=new NetInterface(this);
        netInterface.setResultInterface(this);

        // Preview built from intent data while the request is pending. The reply later replaces
        // the text and, if it carries images, the picture.
        if(StringUtil.isEmptyOrNull(from)) {
            BitmapUtil.setIdGlide(activity, url, orderdetail_img, R.drawable.ldh_zixun);
            orderdetail_msg.setText("已选：" + msg);
        }
        // On the "sys" path titleString is still empty, so the header stays blank until the reply
        // arrives.
        title.setText(titleString);
        getOrderTranspate();
    }

    @Override
    protected void initEvent() {
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.intentNoparams(activity,ChatOnLine.class);
            }
        });
    }


    /**
     * 获取订单信息
     */
    private void getOrderTranspate() {
        // Set before sending so that onResultSuccess parses the reply as order detail.
        connType = 0;
        HashMap<String,String> map=new HashMap<>();
        // Prefixing with "" turns a null order_id into the text "null" rather than a null map
        // value.
        map.put("id", "" + order_id);
        // Sends the token stored under "token", or an empty string when none is stored.
        map.put("token", SharedUtil.getString(activity, "token", ""));
        netInterface.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Ucenter&a=myOrderDetail", map);

    }


    @Override
    public void onResultSuccess(String string) {
        // Dismissed first so the dialog closes even when the parsing below throws.
        dialog.dismiss();
        LogUtil.mye(string);
        Gson gson = new Gson();
        // Any exception from parsing or from a missing nested field is caught and dropped. The
        // views keep whatever was set before the step that threw.
        try{
            ReturnData rerurnData = gson.fromJson(string, ReturnData.class);
            if(connType == 0){
                // A reply is handled only when it parses and carries a retmsg. Otherwise a generic
                // error toast is shown.
                if(rerurnData != null && rerurnData.getRetmsg() != null){
                    // Retcode 0 fills the screen, and any other code shows the server's retmsg as
                    // a toast.
                    if(rerurnData.getRetcode() == 0){

                        order_total.setText("共计：¥"+rerurnData.getData().getInfo().getTotal_fee());
                        order_number.setText(rerurnData.getData().getInfo().getSn());
                        // Header text from the server replaces what initValue showed from the
                        // intent, and is the only header on the path with "sys".
                        // Only the first image is used; an empty list keeps the image loaded
                        // from the intent or the placeholder.
                        if (rerurnData.getData().getInfo().getImg().size() > 0) {
                            BitmapUtil.setIdGlide(activity, rerurnData.getData().getInfo().getImg().get(0), orderdetail_img, R.drawable.ldh_zixun);
                        }
                        title.setText(rerurnData.getData().getInfo().getTitle());
                        // Joins three fields with full-width commas after the "已选：" prefix. For
                        // example, the values A, B and 2 give "已选：A，B，2".
                        orderdetail_msg.setText("已选：" + rerurnData.getData().getInfo().getAneme()
                                + "，" + rerurnData.getData().getInfo().getGsname()
                                + "，" + rerurnData.getData().getInfo().getAmount());

                        // Status "5" shows cancel_order_layout, hides the detail block and leaves
                        // the status text unset. Any other status shows the server's status text.
                        if(!rerurnData.getData().getInfo().getStatus().equals("5")) {
                            cancel_order_layout.setVisibility(View.GONE);
                            order_detail_layout.setVisibility(View.VISIBLE);
                            orderdetail_stute.setText(rerurnData.getData().getInfo().getStatus_text());
                        }else{
                            cancel_order_layout.setVisibility(View.VISIBLE);
                            order_detail_layout.setVisibility(View.GONE);
                        }

                        order_time.setText(rerurnData.getData().getInfo().getTime());
                        order_paytime.setText(rerurnData.getData().getInfo().getPay_time());

                        // The send-time and tracking-number rows are shown or hidden together,
                        // depending only on whether a delivery time is present.
                        if(!StringUtil.isEmptyOrNull(rerurnData.getData().getInfo().getDelivery_time())) {
                            order_sendtime_layout.setVisibility(View.VISIBLE);
                            order_kdnumber_layout.setVisibility(View.VISIBLE);
                            order_sendtime.setText(rerurnData.getData().getInfo().getDelivery_time());
                            order_kdnumber.setText(rerurnData.getData().getInfo().getLogistic_sn());
                        }else{
                            order_sendtime_layout.setVisibility(View.GONE);
                            order_kdnumber_layout.setVisibility(View.GONE);
                        }

                        order_receive_person.setText(rerurnData.getData().getInfo().getReceiver()+" "+rerurnData.getData().getInfo().getTelphone());
                        order_receive_address.setText(rerurnData.getData().getInfo().getDetails());

                        // A non-empty delivery list is added to dataList and the adapter redraws.
                        // An empty one hides the list and its header image and shows
                        // no_order_msg_layout instead.
                        if(rerurnData.getData().getInfo().getDelivery_list().size()>0){
                            listview.setVisibility(View.VISIBLE);
                            order_detail_view.setVisibility(View.VISIBLE);
                            no_order_msg_layout.setVisibility(View.GONE);
                            dataList.addAll(rerurnData.getData().getInfo().getDelivery_list());
                            adapter.notifyDataSetChanged();
                        }else{
                            order_detail_view.setVisibility(View.GONE);
                            no_order_msg_layout.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        }


                    }else{
                        MyUtils.toastMsg(activity, rerurnData.getRetmsg());
                    }
                }
                else {
                    MyUtils.toastMsg(activity, "返回数据异常，请稍后再试");
                }
            }

        }catch(Exception e){

        }
    }

    @Override
    public void onResultFail(String string) {
        // Shows the failure text from the network layer as it is.
        dialog.dismiss();
        MyUtils.toastMsg(activity, string);
    }

    @Override
    public void onResultCancelled() {
        // A cancel only closes the dialog, and the screen keeps whatever the intent supplied.
        dialog.dismiss();
    }
}

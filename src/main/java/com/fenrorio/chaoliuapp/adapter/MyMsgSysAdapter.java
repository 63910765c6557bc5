/*
 * Lists system notifications. Each row shows the time, some text and the app logo. The delete
 * button records the row position and sends delMessage with classid "1". onResultSuccess removes
 * that position when the reply's retcode is 0. A row tap routes by the type string: "3" opens an
 * order detail, "2" opens the online chat, and any other type opens the notification detail.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lidroid.xutils.http.client.HttpRequest;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.ChatOnLine;
import com.fenrorio.chaoliuapp.activity.NotifyDetailActivity;
import com.fenrorio.chaoliuapp.activity.OrderDetail;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.IntentUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.view.RoundedImageView;
import com.fenrorio.chaoliuapp.view.SlidingMenu;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * 
 * 我的--》消息  （系統通知）
 * 
 *
 */
public class MyMsgSysAdapter extends CommonAdapter<ImageList> implements ResultInterface{
	private Context context;
	private NetRequestUtil netRequest;
	private int curPos;
	
	public MyMsgSysAdapter(Context context, List<ImageList> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.context = context;
	}

	@Override
	public void convert(final ViewHolder helper, final ImageList item) {
		 
		SlidingMenu menu = helper.getView(R.id.sliding_menu);
		// Closing the menu on every bind keeps a recycled row from showing the previous item's
		// delete action.
		menu.closeMenu();
		helper.setText(R.id.tv_msg_syspostime, item.getTime());
		
		// Type "2" rows show a fixed online-service notice instead of a title.
		if(item.getType().equals("2")){
			helper.setText(R.id.tv_msg_syscont, "您有一条在线客服消息");
		}else{
			// The same entity replacement as the goods titles: &nbsp; is turned into a space
			// first, then &amp; into &, and &quot; is removed.
			helper.setText(R.id.tv_msg_syscont, item.getTitle().replace("&nbsp;", " ").replace("&amp;", "&").replace("&quot;", ""));
		}
		
		RoundedImageView  ivImg = helper.getView(R.id.iv_msg);
		ivImg.setCornerRadius(100);
		ivImg.setImageResource(R.drawable.applogo);
		helper.getView(R.id.iv_del_msg).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stored for onResultSuccess, which removes this index; a later tap before the
				// reply replaces it.
				curPos = helper.getPosition();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("id", item.getId());
				map.put("classid", "1");
				map.put("uid", SharedUtil.getString(context, "id", ""));

				netRequest = new NetRequestUtil(context);
				netRequest.setResultInterface(MyMsgSysAdapter.this);
				netRequest.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Ucenter&a=delMessage", map);
			}
		});
		
		helper.getView(R.id.ll_msg_item).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				if(item.getType().equals("3")){
					Intent intent = new Intent();
					intent.setClass(context, OrderDetail.class);
					// For order messages the content field carries the order id.
					intent.putExtra("order_id", item.getContent());
					context.startActivity(intent);

				}
				else  if (item.getType().equals("2")){
					IntentUtil.intentNoparams(context, ChatOnLine.class);
				}else{
					
					Intent intent = new Intent(context, NotifyDetailActivity.class);
					// Other types pass the message's own id to the notification detail screen.
					intent.putExtra("id", item.getId());
					context.startActivity(intent);
				}
			}
		});
	}
	/**
	 * Same reply handling as the comment adapter: retcode 0 with a non-null retmsg removes
	 * mDatas[curPos] and refreshes the list. Every other outcome only shows a toast.
	 */
	@Override
	public void onResultSuccess(String result) {

		LogUtil.e("onResultSuccess","删除消息：" + result);
		
		Gson gson = new Gson();
		try{
			ReturnData returnData = gson.fromJson(result, ReturnData.class);
			if(returnData != null){
				if(returnData.getRetmsg()!=null){
					
					if(returnData.getRetcode()==0){
						MyUtils.toastMsg(context, context.getString(R.string.toast_msg_del_success));
						mDatas.remove(curPos);
						updateAdapter(mDatas);
					}else
						MyUtils.toastMsg(context, returnData.getRetmsg());
				} else
					MyUtils.toastMsg(context, "返回数据异常，请稍后再试");
			} else
				MyUtils.toastMsg(context, "返回数据异常，请稍后再试");
			
			
		}catch (Exception e) {
			e.printStackTrace();
			MyUtils.toastMsg(context, "返回数据异常，请稍后再试");
		}
		
	}


	/**
	 * Failure and cancellation are ignored, so the row stays in the list.
	 */
	@Override
	public void onResultFail(String result) {
		
		
	}

	@Override
	public void onResultCancelled() {
		
		
	}
}

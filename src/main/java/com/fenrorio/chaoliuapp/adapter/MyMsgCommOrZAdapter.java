/*
 * Lists the user's comment messages (type 1) or like messages (any other type). Each row shows an
 * avatar, a name, an optional picture and a time, plus the text for comments. The delete button
 * stores the row position in curPos and sends a delMessage GET through NetRequestUtil, with this
 * adapter as the ResultInterface. onResultSuccess then removes that index from mDatas when retcode
 * is 0. A row tap opens an info or a social detail screen, chosen by the item's type string.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.http.client.HttpRequest;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.InformationDetailActivity2;
import com.fenrorio.chaoliuapp.activity.SocialDetail2;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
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
 * 我的--》消息  （消息）
 * 
 *
 */
public class MyMsgCommOrZAdapter extends CommonAdapter<ImageList> implements ResultInterface{
	private Context context;
	/**
	 * Also chooses the delete request's classid: mode 1 sends "2" with the item's type, and any
	 * other mode sends "3".
	 */
	private int type;//1：評論  其他：點讚
	private int w, h;
	private NetRequestUtil netRequest;
	/**
	 * Shared by the delete tap and the reply callback. A second tap before a reply arrives
	 * overwrites it, so the removal uses the most recent tap's position.
	 */
	private int curPos;
	
	public MyMsgCommOrZAdapter(Context context, List<ImageList> mDatas, int itemLayoutId, int type) {
		super(context, mDatas, itemLayoutId);
		this.context = context;
		this.type = type;
		w = context.getResources().getDimensionPixelSize(R.dimen.x80);
		h = context.getResources().getDimensionPixelSize(R.dimen.y80);
	}

	@Override
	public void convert(final ViewHolder helper, final ImageList item) {
		// 头像
		RoundedImageView iv_msg = helper.getView(R.id.iv_msg);
		iv_msg.setCornerRadius(100);
		//评论的图片
		ImageView iv_pic = helper.getView(R.id.img_image);
	
		if("0".equals(item.getPid())){
			helper.setText(R.id.tv_msg_name, item.getUsername());
		} else{
			helper.setText(R.id.tv_msg_name, item.getUsername());
		}
		// With no image, the reused row's load is cleared, which leaves the default picture.
		if (item.getImg().size() > 0) {

			BitmapUtil.setNoCache2Glide(mContext,item.getImg().get(0), iv_pic, R.drawable.newdefaultpicture);
		} else {
			Glide.clear(iv_pic);
		}

		//评论时间
		TextView postTime = helper.getView(R.id.com_time);
		postTime.setText(item.getPosttime());
		
		LogUtil.mye("type:" + type);
		if (type == 1) {
			//评论内容
			TextView content = helper.getView(R.id.tv_msg_cont);
			content.setText(item.getContent());
			// 头像
			BitmapUtil.setHeadGlide(mContext, item.getAvatar(), iv_msg, w, h);
		}else{
			// Like rows hide the message text and show the praise icon instead.
			helper.getView(R.id.tv_msg_cont).setVisibility(View.GONE);
			helper.getView(R.id.praise_icon).setVisibility(View.VISIBLE);
			// 头像
			BitmapUtil.setHeadGlide(mContext, item.getAvatar(), iv_msg, w, h);
		}
		
		
		
		
		
		helper.getView(R.id.iv_del_msg).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				curPos = helper.getPosition();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("id", item.getId());
				map.put("uid", SharedUtil.getString(context, "id", ""));
				if(type == 1){
					map.put("classid", "2");
					map.put("type", item.getType());
					
				}else{
					map.put("classid", "3");
				}
				
				// Each tap creates a new NetRequestUtil and replaces the field, so the callback
				// comes back to this adapter.
				netRequest = new NetRequestUtil(context);
				netRequest.setResultInterface(MyMsgCommOrZAdapter.this);
				netRequest.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Ucenter&a=delMessage", map);
			}
		});
		SlidingMenu menu = helper.getView(R.id.sliding_menu);
		// Every bind closes the sliding menu, so a recycled row does not appear with the previous
		// item's delete button open.
		menu.closeMenu();
		
		
		
		helper.getView(R.id.ll_msg_item).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = null;
				// Type "0" opens InformationDetailActivity2 with the title, the content, the first
				// image URL and the full image list. Type "2" opens SocialDetail2 with the
				// serialized info. Any other type leaves intent null, and nothing starts.
				if(type == 1){
					//評論
					if ("0".equals(item.getType())) {
						intent = new Intent(context, InformationDetailActivity2.class);
						
						intent.putExtra("title", item.get_info().getTitle());
						intent.putExtra("content", item.get_info().getContent());
						intent.putExtra("isBan", true);
						intent.putExtra("url", item.get_info().getImg().get(0));
						intent.putStringArrayListExtra("img",item.get_info().getImg());
					}
					if ("2".equals(item.getType())) {
						intent = new Intent(context, SocialDetail2.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", item.get_info());
						
						int isFocus;
						// A mutual focus value of 1 overrides is_focus and becomes 2. Otherwise
						// is_focus passes through, so nutual 0 with is_focus 1 sends the string
						// "1".
						if(item.get_info().getNutual_focus()==1){
							isFocus = 2;
						}else{
							isFocus = item.get_info().getIs_focus();
						}
						bundle.putString("isFocus", isFocus + "");
						intent.putExtras(bundle);
					}
					if(!"3".equals(item.getType())&&intent!=null)
					{
						intent.putExtra("id" , item.getCid());
						context.startActivity(intent);
					}
				}
				
				else{
					//點讚
					if ("0".equals(item.getType())) {
						intent = new Intent(context, InformationDetailActivity2.class);
						intent.putExtra("title", item.get_info().getTitle());
						intent.putExtra("content", item.get_info().getContent());
						intent.putExtra("isBan", true);
						intent.putExtra("url", item.get_info().getImg().get(0));
						intent.putStringArrayListExtra("img",item.get_info().getImg());
					}
					if ("2".equals(item.getType())) {
						intent = new Intent(context, SocialDetail2.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", item.get_info());
						int isFocus;
						if(item.get_info().getNutual_focus()==1){
							isFocus = 2;
						}else{
							isFocus = item.get_info().getIs_focus();
						}
						bundle.putString("isFocus", isFocus + "");
						intent.putExtras(bundle);
					}
					if(!"3".equals(item.getType())&&intent!=null)
					{
						intent.putExtra("id" , item.getCid());
						// Like rows also pass the message's mid as "parise_id".
						intent.putExtra("parise_id", item.getMid());
						context.startActivity(intent);
					}
				}
				
				
			}
		});
		
	}


	/**
	 * Parses the delete reply as ReturnData. A non-null retmsg with retcode 0 shows the success
	 * toast, removes mDatas[curPos] and refreshes the list. A non-zero retcode shows the server's
	 * message. A null result, a null retmsg or a parse exception each show the generic error toast
	 * and leave the list unchanged.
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
	 * A failed or cancelled request gives no feedback and leaves the list as it was.
	 */
	@Override
	public void onResultFail(String result) {
		
		
	}

	@Override
	public void onResultCancelled() {
		
		
	}
}

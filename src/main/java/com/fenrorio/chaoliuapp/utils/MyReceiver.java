package com.fenrorio.chaoliuapp.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.fenrorio.chaoliuapp.activity.MyMsgActivity;
import com.fenrorio.chaoliuapp.activity.NotifyDetailActivity;
import com.fenrorio.chaoliuapp.bean.ChatBean;
import com.fenrorio.chaoliuapp.bean.MesoidDelEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";

	Notification notification;
	Intent notiIntent;
	PendingIntent pendingIntent;
	NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.e("1111111", "....................");
		Bundle bundle = intent.getExtras();
		LogUtil.e("notification", "notification2:" + notification);
		System.out.println("------------:"+JPushInterface.ACTION_REGISTRATION_ID);
		System.out.println("从JPUSH中获取的regid:"+JPushInterface.getRegistrationID(context));
		 if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
		} else if (JPushInterface.ACTION_UNREGISTER.equals(intent.getAction())) {
			bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			System.out.println("接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			LogUtil.e("接收到推送下来的自定义消息", bundle.getString(JPushInterface.EXTRA_MESSAGE));
			LogUtil.mye("接收到推送下来的自定义消息"+bundle.getString(JPushInterface.EXTRA_MESSAGE));
			String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			if (msg.equals("聊天推送")) {
				if (SharedUtil.getBoolean(context, "isLogin", false)) {
					EventBus.getDefault().post(new MesoidDelEvent("-2",-2));
					SharedUtil.putString(context, "has_msg", "1");
					EventBus.getDefault().post(new ChatBean(1,"1"));
					SharedUtil.putString(context, "has_msg_message", "1");
				}
			}else if(msg.equals("预售推送")){
				EventBus.getDefault().post(new ChatBean(5,""));
			}else{
				if (SharedUtil.getBoolean(context, "isLogin", false)) {
					EventBus.getDefault().post(new MesoidDelEvent("-2",-2));
					SharedUtil.putString(context, "has_msg", "1");
				}
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			if (SharedUtil.getBoolean(context, "isLogin", false)) {
				EventBus.getDefault().post(new MesoidDelEvent("-2",-2));
				SharedUtil.putString(context, "has_msg", "1");
			}
			
			receivingNotification(context, bundle);

			bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			LogUtil.e("notification", "notification:" + extras);
			String id = "";
			String content = "";
			String time = "";
			String img = "";
			String title = "";
			try {
				JSONObject jsonObject = new JSONObject(extras);
				JSONObject dataObject = jsonObject.getJSONObject("Data");
				id = dataObject.getString("id");
				content = dataObject.getString("content");
				time = dataObject.getString("time");
				img = dataObject.getString("img");
				title = dataObject.getString("title");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			LogUtil.e("notification", "id:" + id);
			Intent mIntent = new Intent();
			mIntent.putExtra("from", "receiver");
			mIntent.putExtra("id", id);
			mIntent.putExtra("content", content);
			mIntent.putExtra("time", time);
			mIntent.putExtra("img", img);
			mIntent.putExtra("title", title);
			boolean isLogin = SharedUtil.getBoolean(context, "isLogin", false);
			if (isLogin) {
				mIntent.setClass(context, MyMsgActivity.class);
			} else {
				mIntent.setClass(context, NotifyDetailActivity.class);
			}
			mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mIntent);
		}
	}

	private void setPendingIntent(Context context, String id, String content) {
		pendingIntent = PendingIntent.getActivity(context, 0, notiIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		LogUtil.e("setPendingIntent", "bbbb");
	}

	private void receivingNotification(Context context, Bundle bundle) {
		bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		bundle.getString(JPushInterface.EXTRA_ALERT);
		bundle.getString(JPushInterface.EXTRA_EXTRA);
	}
}

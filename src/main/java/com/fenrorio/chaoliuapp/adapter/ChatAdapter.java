/*
 * Renders chat rows. Row 0 is a fixed greeting that shows the question list supplied by
 * setFirstMsg(). Every other row is drawn either as a right-hand bubble for the user or a
 * left-hand bubble for the service side, based on to_chat_id. A row shows emoji-parsed text, or
 * else its first image. getBitmap loads images with Glide and getRoundCornerImage masks them into
 * the shape of a nine-patch bubble. A view tag holding the expected URL stops a late load from
 * painting over a recycled row. Tapping an image opens ImagePagerActivity.
 */
package com.fenrorio.chaoliuapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quavavel.tools.emijo.ParseEmojiMsgUtil;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.activity.ImagePagerActivity;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.base.ViewHolder;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.view.RoundedImageView;
import com.ixdevio.chaoliuapp.VerticalText.MyLinearAddText;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends CommonAdapter<ImageList> {
	public ChatAdapter(Activity context, List<ImageList> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		// w and h are the avatar decode size passed to setHeadGlide, and size is the pixel height
		// used for emoji spans.
		w = mContext.getResources().getDimensionPixelSize(R.dimen.x62);
		h = mContext.getResources().getDimensionPixelSize(R.dimen.y62);
		size = context.getResources().getDimensionPixelSize(R.dimen.y40);
	}
	private int w;
	private int h;
	private int size;// 表情尺寸
	
	private ArrayList<ImageList> questionList;

	public boolean isClickToConnect = false;
	@Override
	public void convert(ViewHolder helper, final ImageList item) {
		String to_chat_id = "";
		// If the getter throws, the empty default is kept and the row falls to the left-hand
		// branch.
		try {
			to_chat_id = item.getTo_chat_id();
		} catch (Exception e) {

		}

		RelativeLayout chat_left = helper
				.getView(R.id.chat_layout_first);// 左侧item布局

		RelativeLayout chat_right = helper
				.getView(R.id.chat_layout_sec);// 右侧item布局
		RoundedImageView my_Img = helper
				.getView(R.id.my_avatar_ivs);// 右侧头像
		my_Img.setCornerRadius(100);
		RoundedImageView kf_Img = helper
				.getView(R.id.kf_Img);// 客服头像
		//自动回复的文需要全部显示出来
		MyLinearAddText addText = helper.getView(R.id.kf_addques);
		kf_Img.setCornerRadius(100);
		TextView heSendText = helper.getView(R.id.hesend_msg);// 客服发送的文本信息
		TextView mySendText = helper.getView(R.id.mysend_msg);// 自己发送的文本信息
		LinearLayout left_text_layout = helper
				.getView(R.id.left_text_layout);// 客服消息文本布局
		ImageView he_send = helper.getView(R.id.hesend_msg_iv);// 客服发送的图片
		ImageView my_send = helper.getView(R.id.mysend_msg_iv);// 自己发送的图片
		// Row 0 is always the greeting with the quick-question list, whatever the item holds, so
		// setFirstMsg() must supply questionList before the list is shown.
		if (helper.getPosition() == 0) {
			left_text_layout.setVisibility(View.VISIBLE);
			kf_Img.setImageResource(R.drawable.applogo);
			BitmapUtil.setHeadGlide(mContext,SharedUtil.getString(mContext, "avatar", ""), my_Img, w, h);
				
			
			chat_left.setVisibility(View.VISIBLE);
			chat_right.setVisibility(View.GONE);
			heSendText.setText("hello,您是遇到下面这些问题了么？");
			he_send.setVisibility(View.GONE);
			heSendText.setTextColor(mContext.getResources().getColor(
					R.color.grey6));
			addText.setVisibility(View.VISIBLE);
			addText.addText(questionList);
		} else {

			// 右侧
			LogUtil.mye("to_chat_id:" + to_chat_id);
			// "1" marks the user's own message, drawn on the right; any other value, including an
			// unset one, is drawn as the service side on the left.
			if ("1".equals(to_chat_id)) {
				chat_left.setVisibility(View.GONE);
				chat_right.setVisibility(View.VISIBLE);
				BitmapUtil.setHeadGlide(mContext,SharedUtil.getString(mContext, "avatar", ""), my_Img, w, h);
				//自己发送的情况
				if (!StringUtil.isEmptyOrNull(item.getText())) {
					SpannableString spannableString = ParseEmojiMsgUtil
							.getExpressionString(mContext, item.getText(), size);
					mySendText.setText(spannableString);
					mySendText.setVisibility(View.VISIBLE);
					my_send.setVisibility(View.GONE);
				} else if (item.getImg_url().size() > 0) {
					mySendText.setVisibility(View.GONE);
					my_send.setVisibility(View.VISIBLE); 
					// 处理自己发送的图片，使用右侧气泡
					Bitmap bitmap_bg = BitmapFactory.decodeResource(
							mContext.getResources(), R.drawable.chat_right);
					// Records which URL this recycled view now expects, so that getBitmap's
					// callback can drop results for an earlier row.
					my_send.setTag(R.id.imageloader_uri, item.getImg_url()
							.get(0));
					getBitmap(item.getImg_url().get(0), my_send,
							bitmap_bg);
					
					my_send.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext,ImagePagerActivity.class);
							intent.putExtra("image_urls",item.getImg_url());
							// The full URL list is passed, but the pager always opens at the first
							// image.
							intent.putExtra("image_index", 0);
							mContext.startActivity(intent);
						}
					});
				}
			} else {
				chat_left.setVisibility(View.VISIBLE);
				chat_right.setVisibility(View.GONE);
				kf_Img.setImageResource(R.drawable.applogo);
				// Views are recycled, so the question list that row 0 turned on must be hidden
				// again here.
				addText.setVisibility(View.GONE);
				if(!StringUtil.isEmptyOrNull(item.getText())){
					LogUtil.myee("item.getText():"+item.getText());
					
					SpannableString spannableString = ParseEmojiMsgUtil
							.getExpressionString(mContext, item.getText(), size);
					left_text_layout.setVisibility(View.VISIBLE);
					heSendText.setText(spannableString);
					he_send.setVisibility(View.GONE);
					heSendText.setTextColor(mContext.getResources().getColor(
							R.color.black));
				}else if(item.getImg_url().size() > 0){
					LogUtil.myee("item.getImg_url().get(0):"+item.getImg_url().get(0));
					left_text_layout.setVisibility(View.GONE);
					he_send.setVisibility(View.VISIBLE);
					// 处理客服发送的图片，使用左侧气泡
					Bitmap bitmap_bg = BitmapFactory.decodeResource(
							mContext.getResources(), R.drawable.chat_left);
					he_send.setTag(R.id.imageloader_uri, item.getImg_url()
							.get(0));
					getBitmap(item.getImg_url().get(0), he_send,
							bitmap_bg);
					he_send.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext,ImagePagerActivity.class);
							intent.putExtra("image_urls",item.getImg_url());
							intent.putExtra("image_index", 0);
							mContext.startActivity(intent);
						}
					});
				}
			}
		}
	}
	/**
	 * Stores the list reference used by row 0. It must be set before row 0 is first bound.
	 */
	public void setFirstMsg(ArrayList<ImageList> data){
		questionList = data;
	}
	/**
	 * Stretches the nine-patch bubble over a fixed 500x500 canvas. It then draws the photo with
	 * SRC_IN, so photo pixels survive only where the bubble is opaque. The whole source is scaled
	 * to 500x500 without keeping its aspect ratio: an 800x400 image is squeezed to 0.625
	 * horizontally and stretched to 1.25 vertically. bitmap_bg must carry nine-patch chunk data,
	 * as a bitmap decoded from a .9 resource does.
	 */
	private static Bitmap getRoundCornerImage(Bitmap bitmap_bg, Bitmap bitmap_in) {
		int width = 500;
		int height = 500;
		Bitmap roundConcerImage = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundConcerImage);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, width, height);
		Rect srcRect = new Rect(0, 0, bitmap_in.getWidth(), bitmap_in.getHeight());
		paint.setAntiAlias(true);// 设置画笔无锯齿
		NinePatch patch = new NinePatch(bitmap_bg,
				bitmap_bg.getNinePatchChunk(), null);
		patch.draw(canvas, rect);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap_in, srcRect, rect, paint);
		return roundConcerImage;
	}

	private void getBitmap(final String url, final ImageView imageView,
			final Bitmap bitmap_bg) {
		// A grey placeholder is shown until Glide delivers the bitmap. The bitmap is then passed
		// through BitmapUtil.clipImage1 before masking.
		Glide.with(mContext).load(url).asBitmap().placeholder(R.color.grey).into(new SimpleTarget<Bitmap>() {			
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {

				// Compares the delivered URL with the view's current tag, so a row reused for
				// another message keeps its newer image.
				if (url.equals(imageView.getTag(R.id.imageloader_uri)
						.toString())) {
					Bitmap newP = BitmapUtil.clipImage1(resource);
					Bitmap bp = ChatAdapter
							.getRoundCornerImage(bitmap_bg, newP);
					imageView.setImageBitmap(bp);
				}
			}
		});

	}
}

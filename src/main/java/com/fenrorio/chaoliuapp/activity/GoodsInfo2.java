/*
 * Shows one product, or one lottery prize, with an image banner, a color/size/quantity picker and
 * a share sheet. initView reads the intent extras to choose goods or lottery mode and to size the
 * banner. initValue sends the matching detail request and builds both popups. initEvent then wires
 * the buttons, so it depends on views those popups create. Every network reply comes back to
 * onResultSuccess, which uses the shared connType field to tell which request answered. A
 * successful goods reply chains the stock request, whose color-size rows drive clickColor,
 * clickSize and the buy and cart handlers through shared choice fields.
 */
package com.fenrorio.chaoliuapp.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quavavel.tools.MyGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.adapter.OrderSureAdapyer;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.utils.BitmapUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.fenrorio.chaoliuapp.utils.umengshare.UmengSocialUtil;
import com.fenrorio.chaoliuapp.view.SlideShowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements ResultInterface so that each NetRequestUtil created here reports back to this
 * activity; onResultSuccess is the only callback that does any work.
 */
@SuppressLint("NewApi")
public class GoodsInfo2 extends BaseActivity implements ResultInterface {
	@ViewInject(R.id.returnIv)
	private ImageView returnIv;
	@ViewInject(R.id.chat_into_kf2)
	private RelativeLayout chat_into_kf2;
	@ViewInject(R.id.goodsinfo_price)
	private TextView price;
	@ViewInject(R.id.goodsinfo_price_layout)
	private LinearLayout goodsinfo_price_layout;
	@ViewInject(R.id.goodsinfo_name)
	private TextView name;
	@ViewInject(R.id.lunbo)
	private RelativeLayout lunboLayout;
	private View view;// 头部广告栏中的布局
	SlideShowView slideShowView;
	@ViewInject(R.id.img_goods_rule)
	private ImageView img_goods_rule;

	private UmengSocialUtil socialUtil;

	@ViewInject(R.id.goodsinfo_car)
	private RelativeLayout goodsinfo_car;// 加入购物车
	@ViewInject(R.id.goodsinfo_done)
	private TextView goodsinfo_done;

	@ViewInject(R.id.goodsinfo_layout)
	private RelativeLayout goodsinfo_layout;
	/**
	 * Cleared and refilled with a single entry each time an order is placed, then passed to
	 * OrderDone as "mData".
	 */
	private ArrayList<ImageList> dataList = new ArrayList<ImageList>();
	private String id = "";// 商品id
	/**
	 * Product id of the chosen color-size pair, taken from the matching stock row by clickColor or
	 * clickSize and sent to OrderDone or car_add.
	 */
	private String producet_id = "";// 商品id
	private String cj_id = "";// 抽奖商品id
	/**
	 * A value of 2 makes goodsinfo_done only show a "not on sale" toast instead of opening the
	 * picker.
	 */
	private int sale_type = 1;// 1现售2预售
	private String sale_time = "";// 开售时间
	/**
	 * First image of the goods or prize from the detail reply, passed as the second argument of
	 * every share call.
	 */
	private String url = "";
	private String title = "";
	private String goodsprice = "";
	/**
	 * Routes the next reply in onResultSuccess: 0 goods detail, 1 lottery detail, 2 lottery join,
	 * 3 stock list, 4 cart add. Each request method sets it right before sending, so the most
	 * recent request decides how a reply is read.
	 */
	private int connType = 0;
	private String from = "";// 跳转来源
	private boolean isID = true;
	private boolean isFromInformation = false;// 是否来自information界面
	/**
	 * true when the picker's confirm button opens OrderDone, false when it adds to the cart;
	 * whichever button opens the picker sets it.
	 */
	private boolean isShowbuy = true;

	private ArrayList<ImageList> colorData = new ArrayList<ImageList>();// 颜色的数据
	private ArrayList<ImageList> sizeData = new ArrayList<ImageList>();// 尺寸的数据
	/**
	 * Stock rows from the stock reply, one per color-size pair, each with style_id, attr_id, num,
	 * price, id and images; clickColor and clickSize search it linearly.
	 */
	private ArrayList<ImageList> list = new ArrayList<ImageList>();
	/**
	 * Scratch list shared by clickColor and clickSize; it holds the ids of the other dimension
	 * that still have stock and is cleared at the start of each call.
	 */
	private ArrayList<String> addIdList = new ArrayList<String>();
	/**
	 * Stock of the chosen pair as a string. It stays "1" until a full pair is chosen, so the +
	 * button cannot go above 1 before that.
	 */
	private String totalNum = "1";
	private String choiceColorId = "";
	private String choiceColor = "";
	private String choiceSizeId = "";
	private String choiceSize = "";

	private NetRequestUtil netRequest;
	@ViewInject(R.id.goodsinfo_share)
	private ImageView goodsinfo_share;
	private PopupWindow popupWindow;
	private PopupWindow popupWindow2;
	private View popView;
	private View popView2;
	private View click_dismiss;
	private ImageView choice_delete;
	private MyGridView order_color_gridview;
	private MyGridView order_size_gridview;
	private RelativeLayout order_minus_layout;
	private TextView order_num;
	private RelativeLayout order_add_layout;
	private TextView spend_total;
	private int choiceNum = 1;// 数量
	/**
	 * choiceNum times the whole-number unit price; sent to OrderDone as "price".
	 */
	private double totalSpend = 0;// 总价格
	private ImageView goodsinfo_choice_img;
	private OrderSureAdapyer colorAdapter;
	private OrderSureAdapyer sizeAdapter;
	/**
	 * Cleared only when the tapped option pairs with the already chosen option at zero stock; the
	 * click handler then returns and the earlier choice is kept.
	 */
	private boolean clickable = true;
	private TextView popu_done;
	private RelativeLayout choice_layout_v3;
	private LinearLayout popLayout2;
	@ViewInject(R.id.state_one_tv)
	private TextView state_one_tv;
	@ViewInject(R.id.state_two_tv)
	private TextView state_two_tv;
	@ViewInject(R.id.state_three_tv)
	private TextView state_three_tv;
	@ViewInject(R.id.choice_color_layout)
	private RelativeLayout choice_color_layout;

	private String type = "";
	// 分享弹窗
	private LinearLayout ly_share_qq;
	private LinearLayout ly_share_qqzone;
	private LinearLayout ly_share_sina_weibo;
	private LinearLayout ly_share_weichat;
	private LinearLayout ly_share_weichat_circle;
	private LinearLayout share_layout2;
	private TextView share_cancel;
	private LinearLayout share_copy;

	@ViewInject(R.id.goodsinfo2_cjhide_layout1)
	private RelativeLayout goodsinfo2_cjhide_layout1;// 抽奖需要隐藏的
	@ViewInject(R.id.goodsinfo2_cjhide_layout2)
	private LinearLayout goodsinfo2_cjhide_layout2;// 抽奖需要隐藏的

	private String l_desc = "";// 规则
	private String mycode = "";// 我的号码

	private boolean isGoodsInfo = true;// 是否是商品详情，还是抽奖详情
	private boolean choujiang = false;// 是否开奖true已开奖false还没开奖
	private String againCode = "";// 再次开抽奖返回重复购买返回的code
	/**
	 * Numbers from member_list of a lottery that has not ended, forwarded to CJSubmitSuccess as
	 * "codelist"; entries are appended, never cleared.
	 */
	private ArrayList<String> codeList = new ArrayList<String>();
	private String mygoods_name = "";
	private String myprice = "";

	/**
	 * Set after a goods detail reply has filled the slideshow; onDestroy frees the slideshow
	 * bitmaps only in that case.
	 */
	private boolean isOk = false;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_goodsinfo2);
	}

	@Override
	protected void initView() {
		// Fills every @ViewInject field, so it must run before any of them is touched.
		ViewUtils.inject(activity);
		socialUtil = new UmengSocialUtil(activity);
		// Expects a non-null "from" extra. "information" means only a goods name arrives, and name
		// and price are filled in later from the detail reply.
		from = getIntent().getStringExtra("from");
		if (!from.equals("information")) {
			isFromInformation = false;
			id = getIntent().getStringExtra("id");
			LogUtil.myee("id" + id);
			mygoods_name = getIntent().getStringExtra("goods_name");
			myprice = getIntent().getStringExtra("price");
			// Turns the HTML entities in the name into text, e.g. "A&amp;B&nbsp;C" becomes "A&B
			// C"; "&quot;" is dropped, not replaced.
			title = mygoods_name.replace("&nbsp;", " ").replace("&amp;", "&")
					.replace("&quot;", "");
			price.setText(myprice);
			goodsprice = myprice;
			// An empty "type" selects plain goods. "banner" selects goods opened from a banner,
			// with string extras saleType and saleTime. Any other value selects lottery mode.
			try {
				type = getIntent().getStringExtra("type");
			} catch (Exception e) {
			}
			if (StringUtil.isEmptyOrNull(type)) {
				sale_type = getIntent().getIntExtra("sale_type", 1);
				sale_time = getIntent().getStringExtra("sale_time");
				isGoodsInfo = true;
				name.setText(title);
				if (sale_type == 2) {// 如果是预售
					goodsinfo_done.setText(sale_time);// 开售时间
				}
			} else {
				if (type.equals("banner")) {

					isGoodsInfo = true;
					name.setText(title);
					// Here saleType is a string extra, unlike the int sale_type of the plain path;
					// any value other than "1" is treated as presale.
					if (getIntent().getStringExtra("saleType").equals("1")) {
						sale_type = 1;
					} else {
						sale_type = 2;
						sale_time = getIntent().getStringExtra("saleTime");
						goodsinfo_done.setText(sale_time);
					}
				} else {
					// Lottery mode hides chat, cart, price and the picker entry. goodsinfo_done
					// becomes the draw button, and cj_id rather than id is sent with the lottery
					// requests.
					chat_into_kf2.setVisibility(View.GONE);
					goodsinfo_car.setVisibility(View.GONE);
					goodsinfo_price_layout.setVisibility(View.GONE);

					cj_id = getIntent().getStringExtra("cj_id");
					goodsinfo_done.setText("立即抽奖");
					isGoodsInfo = false;
					name.setText(title);
					choice_color_layout.setVisibility(View.GONE);
					goodsinfo2_cjhide_layout1.setVisibility(View.GONE);
					goodsinfo2_cjhide_layout2.setVisibility(View.GONE);
				}
			}
		} else {
			isFromInformation = true;
			// On this path the "goods_name" extra is used as the id for get_goods_info, for chat
			// and for the shared links.
			id = getIntent().getStringExtra("goods_name");
			isID = getIntent().getBooleanExtra("isID", false);
		}
		// The banner header is inflated without a parent and then added to lunboLayout; its
		// divider line is hidden.
		view = LayoutInflater.from(activity)
				.inflate(R.layout.head_news_banner, null);
		View line=view.findViewById(R.id.head_view1);	
		line.setVisibility(View.GONE);
		slideShowView = (SlideShowView) view.findViewById(R.id.slideShowView);
		// 设置广告栏宽高
		int screenwidth = SharedUtil.getInt(activity, "screenwidth", 0);
		int height = (int) (screenwidth * (2.0 / 3));
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) slideShowView
				.getLayoutParams();
		params.width = screenwidth;
		params.height = height;
		slideShowView.setLayoutParams(params);
		slideShowView.setW(screenwidth);
		slideShowView.setH(height);
		lunboLayout.addView(view);
	}

	@Override
	protected void initValue() {
		// Only one detail request is sent here; the stock request follows only from a successful
		// goods detail reply.
		if (isGoodsInfo) {
			getData();
		} else {
			getCJData();
		}
		// initEvent sets listeners on click_dismiss, share_cancel and the share layouts, so both
		// popups must be built before it runs.
		initPopuView2();
		initPopuView();
	}

	private void initPopuView() {
		// Full-screen, focusable popup holding the color and size grids, the quantity stepper and
		// the confirm button; it is shown at the bottom of goodsinfo_layout.
		popView = LayoutInflater.from(activity).inflate(
				R.layout.goodsinfo_choice_color_windows, null);
		popupWindow = new PopupWindow(android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow
				.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow
				.setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable color = new ColorDrawable(getResources().getColor(
				R.color.transparent));
		popupWindow.setBackgroundDrawable(color);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(popView);
		// The back key dismisses the popup without the listeners below: the alpha is restored here too.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				closePopupWindow();
			}
		});

		choice_layout_v3 = (RelativeLayout) popView
				.findViewById(R.id.choice_layout_v3);
		choice_delete = (ImageView) popView.findViewById(R.id.choice_delete);
		order_color_gridview = (MyGridView) popView
				.findViewById(R.id.order_color_gridview);
		order_size_gridview = (MyGridView) popView
				.findViewById(R.id.order_size_gridview);
		order_minus_layout = (RelativeLayout) popView
				.findViewById(R.id.order_minus_layout);
		order_num = (TextView) popView.findViewById(R.id.order_num);
		order_add_layout = (RelativeLayout) popView
				.findViewById(R.id.order_add_layout);
		spend_total = (TextView) popView.findViewById(R.id.spend_total);
		// Starts at the list price passed in the intent; it is replaced once a full color-size
		// pair is chosen.
		spend_total.setText("¥ " + goodsprice);
		goodsinfo_choice_img = (ImageView) popView
				.findViewById(R.id.goodsinfo_choice_img);
		popu_done = (TextView) popView.findViewById(R.id.popu_done);
		// The adapters get the colorData and sizeData lists, which the stock reply fills later
		// before calling notifyDataSetChanged on both.
		colorAdapter = new OrderSureAdapyer(activity, colorData,
				R.layout.sureorder_gridview_item);
		sizeAdapter = new OrderSureAdapyer(activity, sizeData,
				R.layout.sureorder_gridview_item);
		order_color_gridview.setAdapter(colorAdapter);
		order_size_gridview.setAdapter(sizeAdapter);
		click_dismiss = popView.findViewById(R.id.click_dismiss);
		order_color_gridview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						clickColor(position);
					}
				});
		order_size_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				clickSize(position);
			}
		});
		order_add_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the count shown on screen rather than choiceNum. If totalNum fails to
				// parse, totalnum stays 0 and the press only shows the out-of-stock toast.
				int num = 1;
				int totalnum = 0;
				try {
					num = Integer.parseInt(order_num.getText().toString());
					totalnum = Integer.parseInt(totalNum);
				} catch (Exception e) {

				}
				if (num < totalnum) {
					order_num.setText("" + (num + 1));
					choiceNum = num + 1;
					// Both branches give the same total when the count is 1. For example, count 3
					// with price "120" gives totalSpend 360.0, shown as "¥ 360.0".
					if (choiceNum > 1) {
						int spend = 0;
						try {
							spend = Integer.parseInt(goodsprice);
						} catch (Exception e) {
						}
						totalSpend = choiceNum * spend;
						spend_total.setText("¥ " + totalSpend);
					} else {
						int spend = 0;
						try {
							spend = Integer.parseInt(goodsprice);
						} catch (Exception e) {
						}
						totalSpend = spend;
						spend_total.setText("¥ " + totalSpend);
					}
				} else {
					MyUtils.toastMsg(activity, "库存不足");
				}
			}
		});
		// The count never drops below 1: at 1 the press does nothing.
		order_minus_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int num = 1;
				try {
					num = Integer.parseInt(order_num.getText().toString());
				} catch (Exception e) {
				}
				if (num - 1 > 0) {
					order_num.setText("" + (num - 1));
					choiceNum = num - 1;
					if (choiceNum > 1) {
						int spend = 0;
						try {
							spend = Integer.parseInt(goodsprice);
						} catch (Exception e) {
						}
						totalSpend = choiceNum * spend;
						spend_total.setText("¥ " + totalSpend);
					} else {
						int spend = 0;
						try {
							spend = Integer.parseInt(goodsprice);
						} catch (Exception e) {
						}
						totalSpend = spend;
						spend_total.setText("¥ " + totalSpend);
					}
				}
			}
		});
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch outside choice_layout_v3's bounds dismisses the popup. Returning false
				// still passes every touch on to the popup's own views.
				if (event.getX() < choice_layout_v3.getLeft()
						|| event.getX() > choice_layout_v3.getRight()
						|| event.getY() < choice_layout_v3.getTop()
						|| event.getY() > choice_layout_v3.getBottom()) {
					popupWindow.dismiss();
					closePopupWindow();
				}
				return false;
			}
		});
		choice_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				closePopupWindow();
			}
		});
		popu_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A color is checked first, then a size, so only one missing choice is reported
				// per press.
				if (StringUtil.isEmptyOrNull(choiceColor)) {
					MyUtils.toastMsg(activity, "请选择颜色");
				} else if (StringUtil.isEmptyOrNull(choiceSize)) {
					MyUtils.toastMsg(activity, "请选择尺码");
				} else {
					if (isShowbuy) {
						Intent intent = new Intent();
						intent.setClass(activity, OrderDone.class);
						dataList.clear();
						ImageList imageList = new ImageList();
						ArrayList<String> myList = new ArrayList<String>();
						// The image URL is read from the tag the stock reply set on
						// goodsinfo_choice_img; that reply must have arrived before an order can
						// be built.
						myList.add(goodsinfo_choice_img.getTag(
								R.id.imageloader_uri).toString());
						imageList.setImg(myList);
						imageList.setTitle(title);
						imageList.setAmount(choiceNum + "");
						imageList.setAttr_name(choiceSize);
						imageList.setStyle_name(choiceColor);
						dataList.add(imageList);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mData", dataList);
						bundle.putDouble("price", totalSpend);
						bundle.putInt("num", choiceNum);
						bundle.putString("product_id", producet_id);
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						// Cart mode sends car_add; its reply is handled under connType 4.
						AddGoodsIntoCar();
					}
					popupWindow.dismiss();
					closePopupWindow();
				}
			}
		});

	}

	@SuppressLint("InflateParams")
	private void initPopuView2() {
		// Share sheet built from a shared dialog layout: popLayout is hidden and only share_layout
		// is shown.
		popView2 = LayoutInflater.from(activity).inflate(
				R.layout.dialog_cotent_share, null, false);
		popupWindow2 = new PopupWindow(android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow2.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow2
				.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow2
				.setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable color = new ColorDrawable(getResources().getColor(
				R.color.transparent));
		popupWindow2.setFocusable(true);
		popupWindow2.setOutsideTouchable(true);
		popupWindow2.setBackgroundDrawable(color);
		popupWindow2.setContentView(popView2);
		// The back key dismisses the popup without the listeners below: the alpha is restored here too.
		popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				closePopupWindow();
			}
		});

		popLayout2 = (LinearLayout) popView2.findViewById(R.id.popLayout);
		share_layout2 = (LinearLayout) popView2.findViewById(R.id.share_layout);

		popLayout2.setVisibility(View.GONE);
		share_layout2.setVisibility(View.VISIBLE);
		ly_share_weichat_circle = (LinearLayout) popView2
				.findViewById(R.id.share_weixincircle);
		ly_share_weichat = (LinearLayout) popView2
				.findViewById(R.id.share_weixin);
		ly_share_sina_weibo = (LinearLayout) popView2
				.findViewById(R.id.share_weibo);
		ly_share_qq = (LinearLayout) popView2.findViewById(R.id.share_qq);
		ly_share_qqzone = (LinearLayout) popView2
				.findViewById(R.id.share_qqzone);

		share_copy = (LinearLayout) popView2.findViewById(R.id.share_copy);

		share_cancel = (TextView) popView2.findViewById(R.id.share_cancel);
		popupWindow2.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same outside-touch rule as the picker, measured against share_layout2's bounds.
				if (event.getX() < share_layout2.getLeft()
						|| event.getX() > share_layout2.getRight()
						|| event.getY() < share_layout2.getTop()
						|| event.getY() > share_layout2.getBottom()) {
					popupWindow2.dismiss();
					closePopupWindow();
				}
				return false;
			}
		});
	}

	/**
	 * Collects the sizes that have stock in the tapped color. If a size is already chosen, it also
	 * takes over that pair's stock, product id, price, size name and image. For example, with rows
	 * (red,S,num 2) and (red,M,num 0), tapping red gives addIdList [S]; with M already chosen it
	 * returns early and red is not selected.
	 */
	private void clickColor(int position) {
		// Reset on every tap, so one earlier sold-out pairing does not block later choices.
		clickable = true;
		String colorid = colorData.get(position).getId();

		addIdList.clear();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getStyle_id().equals(colorid)) {
				if (!list.get(i).getNum().equals("0")) {
					addIdList.add(list.get(i).getAttr_id());
				}
				if (!StringUtil.isEmptyOrNull(choiceSizeId)) {
					if (list.get(i).getAttr_id().equals(choiceSizeId)) {
						// A sold-out pair returns here before anything is stored, so the earlier
						// pick stands and neither adapter is updated.
						if (list.get(i).getNum().equals("0")) {
							clickable = false;
							return;
						}
						totalNum = list.get(i).getNum();
						producet_id = list.get(i).getId();
						goodsprice = list.get(i).getPrice();
						choiceSize = list.get(i).getAneme();
						// The picker image is reloaded only when this pair's first image differs
						// from the stored tag.
						if (!goodsinfo_choice_img.getTag(R.id.imageloader_uri)
								.toString()
								.equals(list.get(i).getImg().get(0))) {
							BitmapUtil.setNoCacheGlide(activity,
									list.get(i).getImg().get(0),
									goodsinfo_choice_img);
						}
						if (choiceNum > 1) {
							int spend = 0;
							try {
								spend = Integer.parseInt(goodsprice);
							} catch (Exception e) {
							}
							totalSpend = choiceNum * spend;
							spend_total.setText("¥ " + totalSpend);
						} else {
							int spend = 0;
							try {
								spend = Integer.parseInt(goodsprice);
							} catch (Exception e) {
							}
							totalSpend = spend;
							spend_total.setText("¥ " + totalSpend);
						}
					}
				}
			}
		}
		if (clickable) {
			choiceColorId = colorid;
			choiceColor = colorData.get(position).getName();
			colorAdapter.setId(colorid);
		}
		// Hands sizeAdapter the size ids with stock for the chosen color.
		sizeAdapter.setListId(addIdList);
	}

	/**
	 * clickColor with the roles swapped: it collects colors that have stock in the tapped size
	 * and, once a color is chosen, takes over that pair's data.
	 */
	private void clickSize(int position) {
		String sizeid = sizeData.get(position).getId();
		clickable = true;

		addIdList.clear();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getAttr_id().equals(sizeid)) {
				if (!list.get(i).getNum().equals("0")) {
					addIdList.add(list.get(i).getStyle_id());
				}
				if (!StringUtil.isEmptyOrNull(choiceColorId)) {
					if (list.get(i).getStyle_id().equals(choiceColorId)) {
						if (list.get(i).getNum().equals("0")) {
							clickable = false;
							return;
						}
						totalNum = list.get(i).getNum();
						producet_id = list.get(i).getId();
						goodsprice = list.get(i).getPrice();
						// The color name comes from the stock row's getGsname, while clickColor
						// takes the size name from getAneme.
						choiceColor = list.get(i).getGsname();
						if (!goodsinfo_choice_img.getTag(R.id.imageloader_uri)
								.toString()
								.equals(list.get(i).getImg().get(0))) {
							BitmapUtil.setNoCacheGlide(activity,
									list.get(i).getImg().get(0),
									goodsinfo_choice_img);
						}
						if (choiceNum > 1) {
							int spend = 0;
							try {
								spend = Integer.parseInt(goodsprice);
							} catch (Exception e) {
							}
							totalSpend = choiceNum * spend;
							spend_total.setText("¥ " + totalSpend);
						} else {
							int spend = 0;
							try {
								spend = Integer.parseInt(goodsprice);
							} catch (Exception e) {
							}
							totalSpend = spend;
							spend_total.setText("¥ " + totalSpend);
						}
					}
				}
			}
		}
		if (clickable) {
			choiceSizeId = sizeid;
			choiceSize = sizeData.get(position).getName();
			sizeAdapter.setId(sizeid);
		}
		colorAdapter.setListId(addIdList);
	}

	@Override
	protected void initEvent() {
		returnIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// click_dismiss belongs to the picker popup, so initPopuView must already have run.
		click_dismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				closePopupWindow();
			}
		});
		// Logged-out users go to LoginActivity; otherwise the picker opens in cart mode. A
		// dimension with a single option is preselected with clickColor(0) or clickSize(0). For
		// example, 1 color and 3 sizes selects the color and asks for a size.
		goodsinfo_car.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					showPopuDoing();
					isShowbuy = false;
					popu_done.setText("加入购物车");
					if (colorData.size() == 1 || sizeData.size() == 1) {
						if (colorData.size() == 1) {
							clickColor(0);
							if (sizeData.size() != 1) {
								MyUtils.toastMsg(activity, "请选择尺码");
							}
						}
						if (sizeData.size() == 1) {
							clickSize(0);
							if (colorData.size() != 1) {
								MyUtils.toastMsg(activity, "请选择颜色");
							}
						}
					} else {
						MyUtils.toastMsg(activity, "请选择颜色");
					}
					popupWindow.showAtLocation(goodsinfo_layout, Gravity.BOTTOM,
							0, 0);
				} else {
					Intent intent = new Intent();
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		chat_into_kf2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					Intent intent = new Intent();
					intent.setClass(activity, ChatOnLine.class);
					intent.putExtra("goods_id", id);
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		// Opens the picker in buy mode. Unlike the cart and bottom buttons, this handler does no
		// login check.
		choice_color_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isShowbuy = true;
				popu_done.setText("立即购买");
				if (colorData.size() == 1 || sizeData.size() == 1) {
					if (colorData.size() == 1) {
						clickColor(0);
						if (sizeData.size() != 1) {
							MyUtils.toastMsg(activity, "请选择尺码");
						}
					}
					if (sizeData.size() == 1) {
						clickSize(0);
						if (colorData.size() != 1) {
							MyUtils.toastMsg(activity, "请选择颜色");
						}
					}
				} else {
					MyUtils.toastMsg(activity, "请选择颜色");
				}
				showPopuDoing();
				popupWindow.showAtLocation(goodsinfo_layout, Gravity.BOTTOM, 0,
						0);
			}
		});

		// In goods mode, presale only shows a toast. With both a color and a size already chosen
		// it goes straight to OrderDone; otherwise it opens the picker. In lottery mode it depends
		// on whether the lottery detail reported is_end "1".
		goodsinfo_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(activity, "isLogin", false)) {
					if (isGoodsInfo) {// 商品购买
						if (sale_type == 2) {// 预售
							MyUtils.toastMsg(activity, "未发售");
						} else {
							isShowbuy = true;
							popu_done.setText("立即购买");
							if (StringUtil.isEmptyOrNull(choiceColor)) {
								showPopuDoing();
								if (colorData.size() == 1
										|| sizeData.size() == 1) {
									if (colorData.size() == 1) {
										clickColor(0);
										if (sizeData.size() != 1) {
											MyUtils.toastMsg(activity, "请选择尺码");
										}
									}
									if (sizeData.size() == 1) {
										clickSize(0);
										if (colorData.size() != 1) {
											MyUtils.toastMsg(activity, "请选择颜色");
										}
									}
								} else {
									MyUtils.toastMsg(activity, "请选择颜色");
								}
								popupWindow.showAtLocation(goodsinfo_layout,
										Gravity.BOTTOM, 0, 0);
							} else {
								if (StringUtil.isEmptyOrNull(choiceSize)) {
									if (colorData.size() == 1
											|| sizeData.size() == 1) {
										if (colorData.size() == 1) {
											clickColor(0);
											if (sizeData.size() != 1) {
												MyUtils.toastMsg(activity,
														"请选择尺码");
											}
										}
										if (sizeData.size() == 1) {
											clickSize(0);
											if (colorData.size() != 1) {
												MyUtils.toastMsg(activity,
														"请选择颜色");
											}
										}
									} else {
										MyUtils.toastMsg(activity, "请选择颜色");
									}
									showPopuDoing();
									popupWindow.showAtLocation(goodsinfo_layout,
											Gravity.BOTTOM, 0, 0);
								} else {
									Intent intent = new Intent();
									intent.setClass(activity, OrderDone.class);
									dataList.clear();
									ImageList imageList = new ImageList();
									ArrayList<String> myList = new ArrayList<String>();
									myList.add(goodsinfo_choice_img.getTag(
											R.id.imageloader_uri).toString());
									imageList.setImg(myList);
									imageList.setTitle(title);
									imageList.setAmount(choiceNum + "");
									imageList.setAttr_name(choiceSize);
									imageList.setStyle_name(choiceColor);
									dataList.add(imageList);
									Bundle bundle = new Bundle();
									bundle.putSerializable("mData", dataList);
									bundle.putDouble("price", totalSpend);
									bundle.putInt("num", choiceNum);
									bundle.putString("product_id", producet_id);
									intent.putExtras(bundle);
									startActivity(intent);
								}
							}
						}
					} else {// 抽奖
						if (choujiang) {// 已开奖
							// Sends member_join; the reply, handled as connType 2, opens
							// CJSubmitSuccess and closes this screen.
							getCJcode();
						} else {
							// Forwards the numbers, the user's code and the rule text from the
							// lottery detail reply, then finishes this activity.
							Intent intent = new Intent(activity,
									CJSubmitSuccess.class);
							intent.putStringArrayListExtra("codelist", codeList);
							intent.putExtra("code", mycode);
							intent.putExtra("text", l_desc);
							intent.putExtra("from", "showcode");
							startActivity(intent);
							finish();
						}

					}
				} else {
					Intent intent = new Intent();
					intent.setClass(activity, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		goodsinfo_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopuDoing();
				popupWindow2.showAtLocation(goodsinfo_layout, Gravity.BOTTOM, 0,
						0);
			}
		});
		share_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow2.dismiss();
				closePopupWindow();
			}
		});
		ly_share_weichat_circle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each share target checks login first. The shared link is the goods-detail page
				// with id appended, so on the information path it carries the goods_name extra.
				if (SharedUtil.getBoolean(GoodsInfo2.this, "isLogin", false)) {
					socialUtil.addWeiXinPlatform();
					socialUtil
							.shareToWeixinCircle(
									title,
									url,
									"http://shop.example/index.php?g=Mobile&m=goods&a=get_goods_detail&id="
											+ id);
				} else {
					LogUtil.toastMsg(GoodsInfo2.this, getResources().getString(
							R.string.text_login_please));
					Intent intent = new Intent(GoodsInfo2.this,
							LoginActivity.class);
					intent.putExtra("from", "MYAC");
					startActivity(intent);
				}
			}
		});
		ly_share_weichat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(GoodsInfo2.this, "isLogin", false)) {
					socialUtil.addWeiXinPlatform();
					socialUtil.shareToWeixin(title, url,
							"http://shop.example/index.php?g=Mobile&m=goods&a=get_goods_detail&id="
									+ id);
				} else {
					LogUtil.toastMsg(GoodsInfo2.this, getResources().getString(
							R.string.text_login_please));
					Intent intent = new Intent(GoodsInfo2.this,
							LoginActivity.class);
					intent.putExtra("from", "MYAC");
					startActivity(intent);
				}
			}
		});
		ly_share_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(GoodsInfo2.this, "isLogin", false)) {
					socialUtil.addQQZonePlatform();
					socialUtil
							.shareToQQ(
									title,
									url,
									"http://shop.example/index.php?g=Mobile&m=goods&a=get_goods_detail&id="
											+ id);
				} else {
					LogUtil.toastMsg(GoodsInfo2.this, getResources().getString(
							R.string.text_login_please));
					Intent intent = new Intent(GoodsInfo2.this,
							LoginActivity.class);
					intent.putExtra("from", "MYAC");
					startActivity(intent);
				}
			}
		});
		ly_share_qqzone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(GoodsInfo2.this, "isLogin", false)) {
					socialUtil.addQQZonePlatform();
					socialUtil
							.shareToQQZone(
									title,
									url,
									"http://shop.example/index.php?g=Mobile&m=goods&a=get_goods_detail&id="
											+ id);
				} else {
					LogUtil.toastMsg(GoodsInfo2.this, getResources().getString(
							R.string.text_login_please));
					Intent intent = new Intent(GoodsInfo2.this,
							LoginActivity.class);
					intent.putExtra("from", "MYAC");
					startActivity(intent);
				}
			}
		});
		ly_share_sina_weibo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedUtil.getBoolean(GoodsInfo2.this, "isLogin", false)) {
					socialUtil.addWeiBoPlatform();
					socialUtil
							.shareToSinaWeibo(
									title,
									url,
									"http://shop.example/index.php?g=Mobile&m=goods&a=get_goods_detail&id="
											+ id);
				} else {
					LogUtil.toastMsg(GoodsInfo2.this, getResources().getString(
							R.string.text_login_please));
					Intent intent = new Intent(GoodsInfo2.this,
							LoginActivity.class);
					intent.putExtra("from", "MYAC");
					startActivity(intent);
				}
			}
		});
		share_copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies the same goods link with no login check. Only dismiss is called here, and
				// the popup's dismiss listener restores the window alpha.
				ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				cm.setText("http://shop.example/index.php?g=Mobile&m=goods&a=get_goods_detail&id="
						+ id);
				MyUtils.toastMsg(activity, "复制成功");
				popupWindow2.dismiss();
			}
		});

	}

	private void getData() {
		// uid falls back to "0" here but to "" in the lottery and cart requests. imgwh is derived
		// from the full screen width.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		map.put("uid", SharedUtil.getString(activity, "id", "0"));
		map.put("imgwh", MyUtils.getWidthType(activity,
				SharedUtil.getInt(activity, "screenwidth", 0)));
		connType = 0;
		netRequest = new NetRequestUtil(activity);
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=goods&a=get_goods_info", map);
	}

	// 抽奖详情
	private void getCJData() {
		// Sends cj_id rather than id; the reply is read in the connType 1 branch.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", cj_id);
		map.put("uid", SharedUtil.getString(activity, "id", ""));
		connType = 1;
		netRequest = new NetRequestUtil(activity);
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Lottery&a=lottery_info", map);
	}

	// 抽奖结果提交（获取我的code）
	private void getCJcode() {
		// Sends member_join for the prize in cj_id; a retcode of 3 in the reply means the server
		// found a repeat join.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", cj_id);
		map.put("uid", SharedUtil.getString(activity, "id", ""));
		connType = 2;
		netRequest = new NetRequestUtil(activity);
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Lottery&a=member_join", map);
	}

	// 加入购物车
	private void AddGoodsIntoCar() {
		// Sends the shown quantity and the chosen pair's product id; a successful reply shows
		// nothing.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("num", choiceNum + "");
		map.put("product_id", producet_id);
		map.put("uid", SharedUtil.getString(activity, "id", ""));
		connType = 4;
		netRequest = new NetRequestUtil(activity);
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET, "?g=Mobile&m=Trade&a=car_add",
				map);
	}

	/**
	 * Asks for picker images at half the screen width; called only from a successful goods detail
	 * reply.
	 */
	private void getSizeAndColor() {
		connType = 3;
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id", id);
		map.put("imgwh", MyUtils.getWidthType(activity,
				SharedUtil.getInt(activity, "screenwidth", 0) / 2));
		netRequest = new NetRequestUtil(activity);
		netRequest.setResultInterface(this);
		netRequest.requestParams(HttpRequest.HttpMethod.GET,
				"?g=Mobile&m=Goods&a=get_goods_stock_new", map);
	}

	@Override
	public void onResultSuccess(String string) {
		LogUtil.myee(connType + string);
		// All parsing sits in one try block. Any exception, such as get(0) on an empty image list,
		// is swallowed and the screen stays as it was.
		try {
			Gson gson = new Gson();
			ReturnData returnData;
			if (connType == 0) {// 商品详情
				returnData = gson.fromJson(string, ReturnData.class);
				if (returnData.getRetcode() == 0) {
					// Only the information path lacks name and price from the intent, so they are
					// taken from this reply and the picker total is reset to the new price.
					if (isFromInformation) {
						myprice = returnData.getData().getInfo().getPrice();
						goodsprice = myprice;
						spend_total.setText("¥ " + goodsprice);
						price.setText(myprice);
						title = returnData.getData().getInfo().getGoods_name()
								.replace("&nbsp;", " ").replace("&amp;", "&")
								.replace("&quot;", "");
						name.setText(title);
					}
					Glide.with(activity)
							.load(returnData.getData().getInfo().getDesc_img())
							.into(img_goods_rule);

					if (returnData.getData().getInfo().getNew_sale()
							.equals("1")) {
						state_one_tv.setText("现货状态");
					} else {
						state_one_tv.setText("预售状态");// 0是预售状态
					}
					if (returnData.getData().getInfo().getNew_sale()
							.equals("1")) {
						state_one_tv.setText("现货状态");
					} else {
						state_one_tv.setText("预售状态");// 0是预售状态
					}
					if (returnData.getData().getInfo().getSize_type()
							.equals("0")) {
						state_three_tv.setText("尺码正常");// 尺码类型 0:正常 1:偏大
															// 2:偏小
					} else if (returnData.getData().getInfo().getSize_type()
							.equals("1")) {
						state_three_tv.setText("尺码偏大");// 尺码类型 0:正常 1:偏大
															// 2:偏小
					} else {
						state_three_tv.setText("尺码偏小");// 尺码类型 0:正常 1:偏大
															// 2:偏小
					}
					if (returnData.getData().getInfo().getIs_limit()
							.equals("1")) {// 0/1是否为限量商品
						state_two_tv.setText("全球限量");
					} else {
						state_two_tv.setText("非限量");
					}
					// The first image becomes the share image before the slideshow is filled with
					// the full list.
					url = returnData.getData().getInfo().getImg().get(0);

					slideShowView.setHidePreOrNext(true);
					slideShowView.setShowText(true);
					slideShowView.initData(returnData.getData().getInfo()
							.getImg());
					slideShowView.setImg_initial(returnData.getData().getInfo()
							.getImg_initial());
					// Chains the stock request, which sets connType to 3 for the next reply.
					getSizeAndColor();
					isOk = true;
				} else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			} else if (connType == 1) {// 抽奖详情
				LogUtil.mye("11" + string);
				returnData = gson.fromJson(string, ReturnData.class);
				if (returnData.getRetcode() == 0) {
					// 图片
					Glide.with(activity)
							.load(returnData.getData().getInfo().getDesc_img())
							.into(img_goods_rule);
					// is_end "1" keeps the user's earlier number for the repeat-join case. Any
					// other value stores the rule, the code and the member numbers, and relabels
					// the button.
					if (returnData.getData().getInfo().getIs_end().equals("1")) {// 是否已开奖
																					// 0/1
						choujiang = true;
						againCode = returnData.getData().getInfo()
								.getMy_lottery();
					} else {
						choujiang = false;
						l_desc = returnData.getData().getInfo().getL_desc();
						mycode = returnData.getData().getInfo().getMy_lottery();
						if (returnData.getData().getMember_list().size() > 0) {
							for (int i = 0; i < returnData.getData()
									.getMember_list().size(); i++) {
								codeList.add(returnData.getData()
										.getMember_list().get(i).getNumber());
							}
						}
						goodsinfo_done.setText("查看中奖号码");
					}

					url = returnData.getData().getInfo().getImg().get(0);
					slideShowView.setHidePreOrNext(true);
					slideShowView.initData(returnData.getData().getInfo()
							.getImg());
					slideShowView.setImg_initial(returnData.getData().getInfo()
							.getImg_initial());
				} else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			} else if (connType == 2) {// 提交抽奖
				returnData = gson.fromJson(string, ReturnData.class);
				// retcode 0 opens the success screen with the newly issued number; retcode 3
				// reuses againCode from the lottery detail reply.
				if (returnData.getRetcode() == 0) {
					String number = returnData.getData().getInfo().getNumber();
					Intent intent = new Intent(activity, CJSubmitSuccess.class);
					intent.putExtra("code", number);// 新生成的号码
					intent.putExtra("from", "getcode");
					startActivity(intent);
					finish();
				} else if (returnData.getRetcode() == 3) {
					Intent intent = new Intent(activity, CJSubmitSuccess.class);
					intent.putExtra("code", againCode);// 检测到重复购买了返回的号码
					intent.putExtra("from", "getagaincode");
					startActivity(intent);
					finish();
				} else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			} else if (connType == 3) {// 获取颜色和尺码
				LogUtil.myee("尺码：" + string);
				returnData = gson.fromJson(string, ReturnData.class);
				if (returnData.getRetcode() == 0) {
					// The stock rows are appended. The first row's first image becomes the picker
					// image and the tag that the order and click handlers read.
					list.addAll(returnData.getData().getList());
					goodsinfo_choice_img.setTag(R.id.imageloader_uri, list
							.get(0).getImg().get(0));
					BitmapUtil.setNoCacheGlide(activity, list.get(0).getImg()
							.get(0), goodsinfo_choice_img);
					// Sizes come from attr_arr and colors from style_arr; the adapters already
					// hold these lists, so refreshing them is enough.
					sizeData.addAll(returnData.getData().getAttr_arr());
					colorData.addAll(returnData.getData().getStyle_arr());
					sizeAdapter.notifyDataSetChanged();
					colorAdapter.notifyDataSetChanged();
				} else {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			} else if (connType == 4) {// 加入购物车
				returnData = gson.fromJson(string, ReturnData.class);
				// A successful cart add is silent; only a nonzero retcode shows the server
				// message.
				if (returnData.getRetcode() != 0) {
					MyUtils.toastMsg(activity, returnData.getRetmsg());
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Failed and cancelled requests are ignored, with no message to the user.
	 */
	@Override
	public void onResultFail(String string) {
	}

	@Override
	public void onResultCancelled() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Skipped when no goods detail was loaded, which covers lottery mode and failed loads.
		if (isOk)
			slideShowView.destoryBitmaps();
	}

	/**
	 * Dims the whole activity window to 70% while a popup is open; closePopupWindow sets the alpha
	 * back to 1.
	 */
	private void showPopuDoing() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.7f;
		getWindow().setAttributes(params);
	}

	private void closePopupWindow() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 1f;
		getWindow().setAttributes(params);
	}
}

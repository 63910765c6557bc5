/*
 * Holds one reply's "info" object, with each screen reading only the getters it needs. Unset
 * fields stay null, 0 or false, and list fields start empty. Because it is Serializable, a whole
 * object, including any rows nested in delivery_list, can be written out and read back. The order
 * address fields are the only ones that have setters and no getters.
 */
package com.fenrorio.chaoliuapp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "info" object of a reply: the logged-in user, an article, a goods item, a lottery or an
 * order, each using its own fields. The user is stored in the settings, so it is Serializable.
 */
public class Info implements Serializable {

	/**
	 * Fixed so that a stored object still reads back after fields change.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String username;
	private String avatar;
	/**
	 * Kept as given by the reply; nothing in this class checks or changes it.
	 */
	private String token;
	private String status;
	private String has_msg;
	private String user_info;
	private String order_receiver;
	private String order_mobile;
	private String order_address;
	private String order_detailaddress;
	/**
	 * The three score values are kept as text, exactly as the reply sends them.
	 */
	private String score;
	private String scoreadd;
	private String scoredec;
	private String content;
	private String time;
	private String title;
	/**
	 * Starts empty, so a reply without images gives an empty list instead of null.
	 */
	private ArrayList<String> img = new ArrayList<String>();
	private ArrayList<String> img_initial = new ArrayList<String>();
	/**
	 * A primitive, so it reads false when the reply leaves it out.
	 */
	private boolean is_praise;
	private String comment_num;
	private String num;
	private String price;
	private String goods_name;
	private String desc_img;
	private String new_sale;
	private String size_type;
	private String is_limit;
	private String is_end;
	private String my_lottery;
	private String l_desc;
	private String number;
	private String total_fee;
	private String sn;
	private String aneme;
	private String gsname;
	private String amount;
	private String status_text;
	private String pay_time;
	private String delivery_time;
	private String logistic_sn;
	private String receiver;
	private String telphone;
	private String details;
	/**
	 * Holds ImageList rows, which are also Serializable, so storing this object stores them as
	 * well.
	 */
	private ArrayList<ImageList> delivery_list = new ArrayList<ImageList>();

	public String getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getToken() {
		return token;
	}

	public String getStatus() {
		return status;
	}

	public String getHas_msg() {
		return has_msg;
	}

	public String getUser_info() {
		return user_info;
	}

	/**
	 * The order address values can be set here, but no getter returns them; they leave this object
	 * only when it is serialized.
	 */
	public void setOrder_receiver(String order_receiver) {
		this.order_receiver = order_receiver;
	}

	public void setOrder_mobile(String order_mobile) {
		this.order_mobile = order_mobile;
	}

	public void setOrder_address(String order_address) {
		this.order_address = order_address;
	}

	public void setOrder_detailaddress(String order_detailaddress) {
		this.order_detailaddress = order_detailaddress;
	}

	public String getScore() {
		return score;
	}

	public String getScoreadd() {
		return scoreadd;
	}

	public String getScoredec() {
		return scoredec;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public ArrayList<String> getImg() {
		return img;
	}

	public ArrayList<String> getImg_initial() {
		return img_initial;
	}

	/**
	 * Named getIs_praise rather than isIs_praise, unlike the boolean getters in ImageList.
	 */
	public boolean getIs_praise() {
		return is_praise;
	}

	public String getComment_num() {
		return comment_num;
	}

	public String getNum() {
		return num;
	}

	public String getPrice() {
		return price;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getDesc_img() {
		return desc_img;
	}

	public String getNew_sale() {
		return new_sale;
	}

	public String getSize_type() {
		return size_type;
	}

	public String getIs_limit() {
		return is_limit;
	}

	public String getIs_end() {
		return is_end;
	}

	public String getMy_lottery() {
		return my_lottery;
	}

	public String getL_desc() {
		return l_desc;
	}

	public String getNumber() {
		return number;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public String getSn() {
		return sn;
	}

	public String getAneme() {
		return aneme;
	}

	public String getGsname() {
		return gsname;
	}

	public String getAmount() {
		return amount;
	}

	public String getStatus_text() {
		return status_text;
	}

	public String getPay_time() {
		return pay_time;
	}

	public String getDelivery_time() {
		return delivery_time;
	}

	public String getLogistic_sn() {
		return logistic_sn;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getTelphone() {
		return telphone;
	}

	public String getDetails() {
		return details;
	}

	public ArrayList<ImageList> getDelivery_list() {
		return delivery_list;
	}
}

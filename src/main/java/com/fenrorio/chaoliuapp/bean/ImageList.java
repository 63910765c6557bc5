/*
 * Holds the fields of one row parsed from a server reply, and screens read them through the
 * getters. Gson fills a row from JSON keys that match the field names exactly, as
 * NewsPublicFragment does through ReturnData. A few setters let a screen change a row after
 * parsing, for example its praise or comment figures. Rows can nest: comment_list and parsed_list
 * hold more ImageList rows and _info holds one more, so serializing a row also writes every row
 * inside it.
 */
package com.fenrorio.chaoliuapp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of any server list: post, comment, user, goods, cart item, message and so on; each
 * uses the fields it needs. Serializable, since rows travel in Intents and Bundles.
 */
public class ImageList implements Serializable {

	/**
	 * Fixed so that a row written into a Bundle or Intent still reads back after fields are added
	 * to or removed from the class.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String uid;
	private String username;
	private String avatar;
	private String posttime;
	private String content;
	private String title;
	private String time;
	private String type;
	/**
	 * List fields start empty. Gson runs the no-argument constructor before it sets the keys it
	 * finds, so a key missing from the reply leaves an empty list, not null.
	 */
	private ArrayList<String> img = new ArrayList<String>();
	private ArrayList<String> img_initial = new ArrayList<String>();
	/**
	 * Primitive fields read 0 or false when the reply omits them, never null.
	 */
	private int bl_width;
	private int bl_height;
	private int is_focus;
	private int if_focus;
	private int mutual_focus;
	private int nutual_focus;
	private boolean is_parsed;
	/**
	 * The counts arrive as text, so a screen that adds to them has to parse the string and write
	 * the result back through the setter.
	 */
	private String praise_num;
	/**
	 * Holds rows of this same type, so serializing or parsing a row recurses into them.
	 */
	private ArrayList<ImageList> parsed_list = new ArrayList<ImageList>();
	private String comment_num;
	private ArrayList<ImageList> comment_list = new ArrayList<ImageList>();
	private String pid;
	private String cid;
	private String mid;
	private String recontent;
	/**
	 * A single nested row, left null when the reply has no such key.
	 */
	private ImageList _info;
	private String goods_id;
	private String goods_name;
	private ArrayList<String> first_img = new ArrayList<String>();
	private String price;
	private String stock;
	/**
	 * This is an int, unlike most fields here, so the reply has to give a number or numeric text,
	 * or Gson fails the whole parse.
	 */
	private int sale_type;
	private String sale_time;
	private String on_type;
	private String name;
	private ArrayList<String> img_url = new ArrayList<String>();
	private String type_name;
	private String brand_name;
	private ArrayList<String> brand_img = new ArrayList<String>();
	private String style_id;
	private String attr_id;
	private String num;
	private String aneme;
	private String gsname;
	private String product_id;
	private String attr_name;
	private String style_name;
	private String unit_fee;
	private String amount;
	private String total_fee;
	private String status_text;
	private String reciever;
	private String telphone;
	private String details;
	/**
	 * A separate field from details; Gson maps each one by its own exact name.
	 */
	private String __details;
	private String text;
	private String number;
	private String to_chat_id;
	private String desc;
	private String desc_img;
	private boolean is_longclick;

	public String getId() {
		return id;
	}

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getPosttime() {
		return posttime;
	}

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	/**
	 * Returns the list itself, not a copy. A caller that changes it changes this row, and
	 * NewsPublicFragment hands it straight to an Intent.
	 */
	public ArrayList<String> getImg() {
		return img;
	}

	/**
	 * Replaces the list reference; after a null argument, getImg returns null.
	 */
	public void setImg(ArrayList<String> img) {
		this.img = img;
	}

	public ArrayList<String> getImg_initial() {
		return img_initial;
	}

	public int getBl_width() {
		return bl_width;
	}

	public int getBl_height() {
		return bl_height;
	}

	public int getIs_focus() {
		return is_focus;
	}

	public void setIs_focus(int is_focus) {
		this.is_focus = is_focus;
	}

	public int getIf_focus() {
		return if_focus;
	}

	public void setIf_focus(int if_focus) {
		this.if_focus = if_focus;
	}

	public int getMutual_focus() {
		return mutual_focus;
	}

	public void setMutual_focus(int mutual_focus) {
		this.mutual_focus = mutual_focus;
	}

	public int getNutual_focus() {
		return nutual_focus;
	}

	public boolean isIs_parsed() {
		return is_parsed;
	}

	public void setIs_parsed(boolean is_parsed) {
		this.is_parsed = is_parsed;
	}

	public String getPraise_num() {
		return praise_num;
	}

	public void setPraise_num(String praise_num) {
		this.praise_num = praise_num;
	}

	public ArrayList<ImageList> getParsed_list() {
		return parsed_list;
	}

	/**
	 * Replaces the whole nested list instead of merging into it.
	 */
	public void setParsed_list(ArrayList<ImageList> parsed_list) {
		this.parsed_list = parsed_list;
	}

	public String getComment_num() {
		return comment_num;
	}

	public void setComment_num(String comment_num) {
		this.comment_num = comment_num;
	}

	public ArrayList<ImageList> getComment_list() {
		return comment_list;
	}

	/**
	 * Same as setParsed_list: the caller's list becomes this row's list.
	 */
	public void setComment_list(ArrayList<ImageList> comment_list) {
		this.comment_list = comment_list;
	}

	public String getPid() {
		return pid;
	}

	public String getCid() {
		return cid;
	}

	public String getMid() {
		return mid;
	}

	public String getRecontent() {
		return recontent;
	}

	public ImageList get_info() {
		return _info;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public ArrayList<String> getFirst_img() {
		return first_img;
	}

	public String getPrice() {
		return price;
	}

	public String getStock() {
		return stock;
	}

	public int getSale_type() {
		return sale_type;
	}

	public String getSale_time() {
		return sale_time;
	}

	public String getOn_type() {
		return on_type;
	}

	public String getName() {
		return name;
	}

	public ArrayList<String> getImg_url() {
		return img_url;
	}

	public String getType_name() {
		return type_name;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public ArrayList<String> getBrand_img() {
		return brand_img;
	}

	public String getStyle_id() {
		return style_id;
	}

	public String getAttr_id() {
		return attr_id;
	}

	public String getNum() {
		return num;
	}

	public String getAneme() {
		return aneme;
	}

	public String getGsname() {
		return gsname;
	}

	public String getProduct_id() {
		return product_id;
	}

	public String getAttr_name() {
		return attr_name;
	}

	public void setAttr_name(String attr_name) {
		this.attr_name = attr_name;
	}

	public String getStyle_name() {
		return style_name;
	}

	public void setStyle_name(String style_name) {
		this.style_name = style_name;
	}

	public String getUnit_fee() {
		return unit_fee;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public String getStatus_text() {
		return status_text;
	}

	public String getReciever() {
		return reciever;
	}

	public String getTelphone() {
		return telphone;
	}

	public String getDetails() {
		return details;
	}

	public String get__details() {
		return __details;
	}

	public String getText() {
		return text;
	}

	public String getNumber() {
		return number;
	}

	public String getTo_chat_id() {
		return to_chat_id;
	}

	public String getDesc() {
		return desc;
	}

	public String getDesc_img() {
		return desc_img;
	}

	public boolean isIs_longclick() {
		return is_longclick;
	}

	/**
	 * Kept per row, so setting it on one row leaves the others unchanged.
	 */
	public void setIs_longclick(boolean is_longclick) {
		this.is_longclick = is_longclick;
	}
}

/*
 * Serializable holder for many ImageList lists, plain strings, a total count and nested Pageinfo,
 * Info and Userinfo objects. The list fields start empty, and addrinfo starts as a new ImageList,
 * so those getters are non-null until a setter replaces them. pageinfo, info, userinfo and the
 * strings start as null. Getters return the stored list itself, so a caller that changes it
 * changes this object. Writing an instance needs every referenced type to be serializable, or
 * writeObject throws NotSerializableException.
 */
package com.fenrorio.chaoliuapp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Data implements Serializable {

	/**
	 * If this constant changes, data serialized with the old value fails to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String content;
	private String time;
	private String id;
	private String img;
	private String app_version_ad;
	private String app_download_url_ad;

	  public String getApp_version_ad() {
		return app_version_ad;
	}

	public void setApp_version_ad(String app_version_ad) {
		this.app_version_ad = app_version_ad;
	}

	public String getApp_download_url_ad() {
		return app_download_url_ad;
	}

	public void setApp_download_url_ad(String app_download_url_ad) {
		this.app_download_url_ad = app_download_url_ad;
	}

	private	ArrayList<ImageList> hot_list=new ArrayList<ImageList>();
	  private	ArrayList<ImageList> list_hot=new ArrayList<ImageList>();
	  private	ArrayList<ImageList> list_new=new ArrayList<ImageList>();
	  /**
	   * This starts as a non-null empty instance, unlike info and userinfo.
	   */
	  private	ImageList addrinfo=new ImageList();

	
	  public ArrayList<ImageList> getHot_list() {
		return hot_list;
	}

	public void setHot_list(ArrayList<ImageList> hot_list) {
		this.hot_list = hot_list;
	}

	public ImageList getAddrinfo() {
		return addrinfo;
	}

	public void setAddrinfo(ImageList addrinfo) {
		this.addrinfo = addrinfo;
	}

	public ArrayList<ImageList> getList_hot() {
		return list_hot;
	}

	public void setList_hot(ArrayList<ImageList> list_hot) {
		this.list_hot = list_hot;
	}

	public ArrayList<ImageList> getList_new() {
		return list_new;
	}

	public void setList_new(ArrayList<ImageList> list_new) {
		this.list_new = list_new;
	}

	/**
	 * Java allows the getter to use member_list even though the field is declared further down.
	 */
	public ArrayList<ImageList> getMember_list() {
		return member_list;
	}

	public void setMember_list(ArrayList<ImageList> member_list) {
		this.member_list = member_list;
	}
	public ArrayList<ImageList> getS_arr() {
		return s_arr;
	}

	public void setS_arr(ArrayList<ImageList> s_arr) {
		this.s_arr = s_arr;
	}

	private	ArrayList<ImageList> s_arr=new ArrayList<ImageList>();
	private	ArrayList<ImageList> member_list=new ArrayList<ImageList>();
	private ArrayList<ImageList> dian=new ArrayList<ImageList>();
	/**
	 * Each element is itself a list, so this holds groups of ImageList.
	 */
	private	ArrayList<ArrayList<ImageList>> _list=new ArrayList<ArrayList<ImageList>>();
	private	ArrayList<ImageList> praise_list=new ArrayList<ImageList>();
	
	private ArrayList<ImageList> style_arr=new ArrayList<ImageList>();
	private ArrayList<ImageList> attr_arr=new ArrayList<ImageList>();
	

	public ArrayList<ImageList> getPraise_list() {
		return praise_list;
	}

	public void setPraise_list(ArrayList<ImageList> praise_list) {
		this.praise_list = praise_list;
	}

	public ArrayList<ArrayList<ImageList>> get_list() {
		return _list;
	}

	public void set_list(ArrayList<ArrayList<ImageList>> _list) {
		this._list = _list;
	}

	public ArrayList<ImageList> getStyle_arr() {
		return style_arr;
	}

	public void setStyle_arr(ArrayList<ImageList> style_arr) {
		this.style_arr = style_arr;
	}

	public ArrayList<ImageList> getAttr_arr() {
		return attr_arr;
	}

	public void setAttr_arr(ArrayList<ImageList> attr_arr) {
		this.attr_arr = attr_arr;
	}

	/**
	 * This static accessor always returns 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	private ArrayList<String> url=new ArrayList<String>();
	private Pageinfo pageinfo;
	
	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

		private ArrayList<Type_list> type_list=new ArrayList<Type_list>();
	private ArrayList<ImageList> list=new ArrayList<ImageList>();

	/**
	 * This is a primitive, so it reads 0 until setTotal is called.
	 */
	private int total;
	private String unset_id;
	
	private  String title;
	public String getUnset_id() {
		return unset_id;
	}

	public void setUnset_id(String unset_id) {
		this.unset_id = unset_id;
	}

	/**
	 * info and userinfo stay null until their setters are called.
	 */
	private Info info;
	private Userinfo userinfo;
	
	public ArrayList<String> getUrl() {
		return url;
	}

	public void setUrl(ArrayList<String> url) {
		this.url = url;
	}

	public Pageinfo getPageinfo() {
		return pageinfo;
	}

	public void setPageinfo(Pageinfo pageinfo) {
		this.pageinfo = pageinfo;
	}

	public ArrayList<ImageList> getDian() {
		return dian;
	}

	public void setDian(ArrayList<ImageList> dian) {
		this.dian = dian;
	}

	public ArrayList<ImageList> getList() {
		return list;
	}

	public void setList(ArrayList<ImageList> list) {
		this.list = list;
	}

	public Info getInfo() {
		return info;
	}

	public void setInfo(Info info) {
		this.info = info;
	}

	public ArrayList<Type_list> getType_list() {
		return type_list;
	}

	public void setType_list(ArrayList<Type_list> type_list) {
		this.type_list = type_list;
	}

	public Userinfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	

	@Override
	public String toString() {
		// Only five string fields are printed; lists and nested objects are left out, and unset
		// fields print as "null".
		return "Data [content=" + content + ", time=" + time + ", id=" + id
				+ ", img=" + img + ", title=" + title + "]";
	}

	
	
}

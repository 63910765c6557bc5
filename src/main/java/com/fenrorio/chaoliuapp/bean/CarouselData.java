/*
 * Mutable holder for carousel images, ImageList lists, untyped page info and an Info object. The
 * lists start empty, so getters return non-null values unless a setter is passed null.
 */
package com.fenrorio.chaoliuapp.bean;

import java.util.ArrayList;
import java.util.List;

public class CarouselData  {
	
	private ArrayList<CarouselImageBean> list = new ArrayList<CarouselImageBean>();
	/**
	 * Elements are typed as Object, so readers must cast them.
	 */
	private  List<Object> pageinfo = new ArrayList<Object>();
	private ArrayList<ImageList> _list=new ArrayList<ImageList>();
	private ArrayList<ImageList> list_list=new ArrayList<ImageList>();
	/**
	 * This starts as null until setInfo is called.
	 */
	private Info info;
	
	
	public ArrayList<ImageList> getList_list() {
		return list_list;
	}
	public void setList_list(ArrayList<ImageList> list_list) {
		this.list_list = list_list;
	}
	public ArrayList<ImageList> get_list() {
		return _list;
	}
	public void set_list(ArrayList<ImageList> _list) {
		this._list = _list;
	}
	public ArrayList<CarouselImageBean> getList() {
		return list;
	}
	public void setList(ArrayList<CarouselImageBean> list) {
		this.list = list;
	}
	
	
	public List<Object> getPageinfo() {
		return pageinfo;
	}
	public void setPageinfo(List<Object> pageinfo) {
		this.pageinfo = pageinfo;
	}
	public Info getInfo() {
		return info;
	}
	public void setInfo(Info info) {
		this.info = info;
	}
	
	
}

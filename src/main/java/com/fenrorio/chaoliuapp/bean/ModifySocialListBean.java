/*
 * Change record for one social-list entry. The id is set only in the constructor and has no
 * setter, while counts, lists and the focus and praise flags are filled in through setters. The
 * counts are kept as strings. is_focus reads 0 and is_praise reads false until set.
 */
package com.fenrorio.chaoliuapp.bean;

import java.util.ArrayList;

/**
 * 社群列表修改数据
 *
 */
public class ModifySocialListBean {

	private String commentNum;
	private String praiseNum;
	/**
	 * Both lists start as null, not as empty lists.
	 */
	private ArrayList<ImageList> praiseList;
	private ArrayList<ImageList> commentList;
	private String id;
	private int is_focus;
	private boolean is_praise;

	public boolean getIs_praise() {
		return is_praise;
	}

	/**
	 * The Boolean argument is unboxed into a primitive, so passing null throws
	 * NullPointerException.
	 */
	public void setIs_praise(Boolean is_praise) {
		this.is_praise = is_praise;
	}

	public ModifySocialListBean(String id) {
		this.id = id;
	}

	public int getIs_focus() {
		return is_focus;
	}

	public void setIs_focus(int is_focus) {
		this.is_focus = is_focus;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}

	public ArrayList<ImageList> getPraiseList() {
		return praiseList;
	}

	public void setPraiseList(ArrayList<ImageList> praiseList) {
		this.praiseList = praiseList;
	}

	public ArrayList<ImageList> getCommentList() {
		return commentList;
	}

	public void setCommentList(ArrayList<ImageList> commentList) {
		this.commentList = commentList;
	}

	public String getId() {
		return id;
	}
}

package com.fenrorio.chaoliuapp.bean;

/**
 * EventBus event from a comment list: type 0 asks to delete comment id of cid, 1 confirms it,
 * 2 and 3 ask for a reload; from is the content type and from2 the screen that sent it. A share
 * request reuses the fields (text, type, post id, image, user id).
 */
public class IsDeleteComment {

	private String from;
	private int type;
	private String id;
	private String cid;
	private String from2;

	public IsDeleteComment(String from, int type, String id, String cid, String from2) {
		this.from = from;
		this.type = type;
		this.id = id;
		this.cid = cid;
		this.from2 = from2;
	}

	public String getFrom() {
		return from;
	}

	public int getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public String getCid() {
		return cid;
	}

	public String getFrom2() {
		return from2;
	}
}

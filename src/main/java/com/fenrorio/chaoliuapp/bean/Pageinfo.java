package com.fenrorio.chaoliuapp.bean;

import java.io.Serializable;

/**
 * Paging of a list reply, and for a user's post list also that user's counts and bio.
 */
public class Pageinfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int page;
	private int pageall;
	private String unset_id;
	private String fans_number;
	private String focus_number;
	private String list_count;
	private String user_info;
	private boolean if_focus;

	public int getPage() {
		return page;
	}

	public int getPageall() {
		return pageall;
	}

	public String getUnset_id() {
		return unset_id;
	}

	public String getFans_number() {
		return fans_number;
	}

	public String getFocus_number() {
		return focus_number;
	}

	public String getList_count() {
		return list_count;
	}

	public String getUser_info() {
		return user_info;
	}

	public boolean getIf_focus() {
		return if_focus;
	}
}

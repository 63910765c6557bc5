/*
 * Immutable event carrying a user's uid, username, avatar and focus state, all as strings fixed in
 * the constructor.
 */
package com.fenrorio.chaoliuapp.bean;

public class MyHomeEvent {

	private String uid;
	private String username;
	private String avatar;
	private String isFocus;
	
	public MyHomeEvent(String uid, String username, String avatar,String isFocus) {
		this.uid = uid;
		this.username = username;
		this.avatar = avatar;
		this.isFocus = isFocus;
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

	public String getIsFocus() {
		return isFocus;
	}
	
}

/*
 * Immutable pair of an integer type and a has_msg string, both set in the constructor with no
 * setters.
 */
package com.fenrorio.chaoliuapp.bean;

public class ChatBean {

	private int type;
	private String has_msg;
	
	public ChatBean(int type, String has_msg) {
		this.type = type;
		this.has_msg = has_msg;
	}


	public String getHas_msg() {
		return has_msg;
	}


	public int getType() {
		return type;
	}
	
	
}

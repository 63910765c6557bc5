/*
 * Immutable holder for one message string, set only in the constructor.
 */
package com.fenrorio.chaoliuapp.bean;

public class AddViewCountEvent {

	private String mMsg;
	
	public AddViewCountEvent(String msg) {
		mMsg = msg;
	}
	
	public String getMsg() {
		return mMsg;
	}

}

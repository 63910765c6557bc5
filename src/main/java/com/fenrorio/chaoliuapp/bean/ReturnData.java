package com.fenrorio.chaoliuapp.bean;

/**
 * The reply envelope of the app server: retcode 0 is success, retmsg the text to show.
 */
public class ReturnData {

	private Integer retcode;
	private String retmsg;
	private Data data;

	public Integer getRetcode() {
		return retcode;
	}

	public String getRetmsg() {
		return retmsg;
	}

	public Data getData() {
		return data;
	}
}

/*
 * Immutable selection record made of a type, url, position and isSure string.
 */
package com.fenrorio.chaoliuapp.bean;

/**
 * 物品选择数据bean
 *
 */
public class SelectBean {

	private String type;
	private String url;
	private String isSure;
	private int pos;

	/**
	 * Note that the position comes third in the argument list and is read back through
	 * getPosition.
	 */
	public SelectBean(String type, String url, int pos, String isSure) {
		this.url = url;
		this.type = type;
		this.pos = pos;
		this.isSure = isSure;
	}

	public String getUrl() {
		return url;
	}

	public String getType() {
		return type;
	}

	public int getPosition() {
		return pos;
	}

	public String getIsSure() {
		return isSure;
	}

}

package com.fenrorio.chaoliuapp.bean;

/**
 * The reply envelope of the shop home page.
 */
public class CarouselReturnData {

	private Integer retcode;
	private String retmsg;
	private CarouselData data;

	public Integer getRetcode() {
		return retcode;
	}

	public String getRetmsg() {
		return retmsg;
	}

	public CarouselData getData() {
		return data;
	}
}

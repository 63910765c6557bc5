package com.fenrorio.chaoliuapp.bean;

/**
 * The reply to placing an order: what the chosen payment needs.
 */
public class OrderPayReturnData {

	private Integer retcode;
	private String retmsg;
	private PayData data;

	public Integer getRetcode() {
		return retcode;
	}

	public String getRetmsg() {
		return retmsg;
	}

	public PayData getData() {
		return data;
	}

	/**
	 * info is the Alipay order string (paymethod 1) or the WeChat prepay JSON (paymethod 2).
	 */
	public static class PayData {

		private String info;
		private int paymethod;

		public String getInfo() {
			return info;
		}

		public int getPaymethod() {
			return paymethod;
		}
	}
}

package com.fenrorio.chaoliuapp.utils.pay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The answer of an Alipay payment, "resultStatus={...};result={...};memo={...}", split into its
 * parts. A part that is missing reads as "".
 */
public class PayResult {

	private String resultStatus = "";
	private String result = "";

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		resultStatus = valueOf(rawResult, "resultStatus");
		result = valueOf(rawResult, "result");
	}

	/**
	 * The text between "key={" and the "}" that ends the part: the one followed by the next
	 * ";name={" or by the end, so braces and ";" inside a value stay in it.
	 */
	private static String valueOf(String rawResult, String key) {
		Matcher m = Pattern.compile("(?:^|;)" + key + "=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL)
				.matcher(rawResult);
		return m.find() ? m.group(1) : "";
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}

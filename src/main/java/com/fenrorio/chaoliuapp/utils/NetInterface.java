package com.fenrorio.chaoliuapp.utils;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.fenrorio.chaoliuapp.main.Assistant;

import java.io.File;
import java.util.Map;

/**
 * One screen's requests, sent like NewNetRequestRequestUtil's, with the app's persistent cookie
 * store so the login session reaches later calls. Every reply goes to the ResultInterface set
 * when it arrives.
 */
public class NetInterface {

	private static final String BASE_URL = "https://app-server.example/index.php";

	/** The most recently started request. */
	public HttpHandler<String> handler = null;
	private ResultInterface resultObject;

	public NetInterface(Context context) {
	}

	public void setResultInterface(ResultInterface resultObject) {
		this.resultObject = resultObject;
	}

	/** fullUrl is a whole address; map travels as the method says. */
	public void postParams(HttpRequest.HttpMethod httpMethod, String fullUrl, Map<String, String> map) {
		send(httpMethod, fullUrl, map, null);
	}

	public void postNoParams(HttpRequest.HttpMethod httpMethod, String fullUrl) {
		send(httpMethod, fullUrl, null, null);
	}

	/** bodyUrl is "?g=...&m=...&a=..." on the app server. */
	public void requestParams(HttpRequest.HttpMethod httpMethod, String bodyUrl) {
		send(httpMethod, BASE_URL + bodyUrl, null, null);
	}

	public void requestParams(HttpRequest.HttpMethod httpMethod, String bodyUrl, Map<String, String> map) {
		send(httpMethod, BASE_URL + bodyUrl, map, null);
	}

	public void requestParams(HttpRequest.HttpMethod httpMethod, String bodyUrl, Map<String, String> map,
			Map<String, File> fileMap) {
		send(httpMethod, BASE_URL + bodyUrl, map, fileMap);
	}

	private void send(HttpRequest.HttpMethod httpMethod, String url, Map<String, String> map,
			Map<String, File> fileMap) {
		HttpUtils httpUtils = new HttpUtils(50000);
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.configCookieStore(Assistant.getInstance().getPersistentCookieStore());

		handler = httpUtils.send(httpMethod, url, toParams(httpMethod, map, fileMap), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				resultObject.onResultSuccess(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				resultObject.onResultFail(s);
			}

			@Override
			public void onCancelled() {
				super.onCancelled();
				resultObject.onResultCancelled();
			}
		});
	}

	/** GET puts the strings in the query, other methods in the body; files always go in the body. */
	static RequestParams toParams(HttpRequest.HttpMethod httpMethod, Map<String, String> map,
			Map<String, File> fileMap) {
		RequestParams params = new RequestParams();
		if (map != null) {
			for (Map.Entry<String, String> e : map.entrySet()) {
				if (httpMethod.equals(HttpRequest.HttpMethod.GET)) {
					params.addQueryStringParameter(e.getKey(), e.getValue());
				} else {
					params.addBodyParameter(e.getKey(), e.getValue());
				}
			}
		}
		if (fileMap != null) {
			for (Map.Entry<String, File> e : fileMap.entrySet()) {
				params.addBodyParameter(e.getKey(), e.getValue());
			}
		}
		return params;
	}
}

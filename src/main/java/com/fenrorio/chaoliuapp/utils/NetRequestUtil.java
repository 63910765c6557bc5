package com.fenrorio.chaoliuapp.utils;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests to the app server, sent like NewNetRequestRequestUtil's but per instance. Single
 * replies go to the ResultInterface, batch replies with their index to the
 * NetRequestReturnInterface, each read when the reply arrives.
 */
public class NetRequestUtil {

	private static final String BASE_URL = "https://app-server.example/index.php";

	private ResultInterface resultObject;
	private NetRequestReturnInterface netRequestReturnInterface;

	public NetRequestUtil(Context context) {
	}

	public void setResultInterface(ResultInterface resultObject) {
		this.resultObject = resultObject;
	}

	public void setNetRequestReturnInterface(NetRequestReturnInterface netRequestReturnInterface) {
		this.netRequestReturnInterface = netRequestReturnInterface;
	}

	/** bodyUrl is "?g=...&m=...&a=..."; GET puts map in the query, other methods in the body. */
	public void requestParams(HttpRequest.HttpMethod httpMethod, String bodyUrl, Map<String, String> map) {
		HttpUtils httpUtils = new HttpUtils(50000);
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(httpMethod, BASE_URL + bodyUrl, NetInterface.toParams(httpMethod, map, null),
				new RequestCallBack<String>() {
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

	/**
	 * Sends one request per bodyUrl at once; mapList, when not empty, holds the parameters of
	 * each. Replies come in any order with the index of their request.
	 */
	public void requestMultParams(HttpRequest.HttpMethod httpMethod, String[] bodyUrl,
			ArrayList<HashMap<String, String>> mapList) {
		HttpUtils httpUtils = new HttpUtils(5000);
		httpUtils.configCurrentHttpCacheExpiry(0);
		for (int i = 0; i < bodyUrl.length; i++) {
			final int pos = i;
			Map<String, String> map = null;
			if (mapList != null && mapList.size() > 0) {
				map = mapList.get(i);
			}
			httpUtils.send(httpMethod, BASE_URL + bodyUrl[i], NetInterface.toParams(httpMethod, map, null),
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							netRequestReturnInterface.onResultSuccess(responseInfo.result, pos);
						}

						@Override
						public void onFailure(HttpException e, String s) {
							netRequestReturnInterface.onResultFail(s, pos);
						}

						@Override
						public void onCancelled() {
							super.onCancelled();
							netRequestReturnInterface.onNetResultCancelled();
						}
					});
		}
	}
}

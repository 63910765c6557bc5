// Stand-in for xUtils 2's HttpUtils: sends real HTTP requests with an Apache DefaultHttpClient
// (httpclient 4.5) on a background thread; HttpHandler does the sending and the callbacks.
// It keeps no response cache, so there is nothing for a cache expiry to do.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.TlsSocketFactory;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.HttpConnectionParams;

public class HttpUtils {

    private final DefaultHttpClient client;

    /** connTimeout in milliseconds, used for both connecting and reading. */
    public HttpUtils(int connTimeout) {
        // A pooling manager, since the sends of one HttpUtils may run at the same time.
        SchemeRegistry schemes = new SchemeRegistry();
        schemes.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
        schemes.register(new Scheme("https", 443, new TlsSocketFactory()));
        client = new DefaultHttpClient(new PoolingClientConnectionManager(schemes));
        HttpConnectionParams.setConnectionTimeout(client.getParams(), connTimeout);
        HttpConnectionParams.setSoTimeout(client.getParams(), connTimeout);
    }

    public HttpUtils configCookieStore(CookieStore cookieStore) {
        client.setCookieStore(cookieStore);
        return this;
    }

    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        return this;
    }

    public HttpClient getHttpClient() {
        return client;
    }

    public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        return send(method, url, null, callBack);
    }

    public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, RequestParams params,
            RequestCallBack<String> callBack) {
        HttpHandler<String> handler = new HttpHandler<String>(client, method, url, params, callBack);
        handler.start();
        return handler;
    }
}

// Stand-in for xUtils 2's HttpHandler: runs one request on a background thread and calls its
// RequestCallBack on the Android main thread: onStart, then onSuccess (HTTP 2xx, body read as
// UTF-8) or onFailure; cancel() aborts the request and calls onCancelled instead.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Never calls onLoading, whereas xUtils 2's HttpHandler reports upload and download progress
 * through it, and it makes a single attempt, without the retries xUtils 2 applies to a failed
 * request.
 */
public class HttpHandler<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "xutils-http");
        t.setDaemon(true);
        return t;
    });

    private final HttpClient client;
    private final HttpRequest.HttpMethod method;
    private final String url;
    private final RequestParams params;
    private final RequestCallBack<T> callBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicBoolean cancelled = new AtomicBoolean();
    private volatile Request request;

    public HttpHandler(HttpClient client, HttpRequest.HttpMethod method, String url, RequestParams params,
            RequestCallBack<T> callBack) {
        this.client = client;
        this.method = method;
        this.url = url;
        this.params = params != null ? params : new RequestParams();
        this.callBack = callBack;
    }

    public void start() {
        post(callBack::onStart);
        EXECUTOR.execute(this::run);
    }

    public void cancel() {
        if (cancelled.compareAndSet(false, true)) {
            Request r = request;
            if (r != null) {
                r.abort();
            }
            main.post(callBack::onCancelled);
        }
    }

    @SuppressWarnings("unchecked")
    private void run() {
        try {
            request = build();
            if (cancelled.get()) {
                return;
            }
            HttpResponse response = client.execute(request);
            int code = response.getStatusLine().getStatusCode();
            String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
            if (code >= 200 && code < 300) {
                post(() -> callBack.onSuccess(new ResponseInfo<T>((T) body)));
            } else {
                String msg = code + " " + response.getStatusLine().getReasonPhrase();
                post(() -> callBack.onFailure(new HttpException(msg), msg));
            }
        } catch (Exception e) {
            String msg = e.getMessage() != null ? e.getMessage() : e.toString();
            post(() -> callBack.onFailure(new HttpException(e), msg));
        }
    }

    /** GET puts every string parameter in the query; files always go in a multipart body. */
    private Request build() throws Exception {
        boolean get = method == HttpRequest.HttpMethod.GET;
        List<NameValuePair> query = new ArrayList<NameValuePair>(params.queryParams);
        if (get) {
            query.addAll(params.bodyParams);
        }
        String target = url;
        if (!query.isEmpty()) {
            if (target.indexOf('?') < 0) {
                target += "?";
            } else if (!target.endsWith("?") && !target.endsWith("&")) {
                target += "&";
            }
            target += URLEncodedUtils.format(query, StandardCharsets.UTF_8);
        }
        Request r = new Request(method.name(), target);
        if (!params.fileParams.isEmpty()) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create()
                    .setMode(HttpMultipartMode.BROWSER_COMPATIBLE).setCharset(StandardCharsets.UTF_8);
            if (!get) {
                for (NameValuePair p : params.bodyParams) {
                    builder.addTextBody(p.getName(), p.getValue() == null ? "" : p.getValue(),
                            ContentType.create("text/plain", StandardCharsets.UTF_8));
                }
            }
            for (Map.Entry<String, File> f : params.fileParams.entrySet()) {
                builder.addBinaryBody(f.getKey(), f.getValue());
            }
            r.setEntity(builder.build());
        } else if (!get && !params.bodyParams.isEmpty()) {
            r.setEntity(new UrlEncodedFormEntity(params.bodyParams, StandardCharsets.UTF_8));
        }
        return r;
    }

    /** Delivers on the main thread unless the request was cancelled first. */
    private void post(Runnable r) {
        main.post(() -> {
            if (!cancelled.get()) {
                r.run();
            }
        });
    }

    /** Any method name, with or without a body (xUtils may send files with GET). */
    private static class Request extends HttpEntityEnclosingRequestBase {
        private final String name;

        Request(String name, String uri) {
            this.name = name;
            setURI(URI.create(uri));
        }

        @Override
        public String getMethod() {
            return name;
        }
    }
}

/*
 * Sends HTTP requests through xUtils HttpUtils to one fixed base URL plus a caller-given path, and
 * reports each outcome through a listener interface instead of returning it. requestParams sends
 * one request and reports to the ResultInterface held when it is called. requestMultParams sends
 * one request per path in an array and reports to NetRequestReturnInterface, tagging each success
 * or failure with the path's array index. Set the matching listener before calling either method,
 * because every callback calls it without a null check. Every send overwrites the shared handler
 * field, so it only ever refers to the most recently started request.
 */
package com.fenrorio.chaoliuapp.utils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Process-wide singleton. The listener and handler fields are shared by every caller; each request
 * keeps the listener that was set when it was sent, so its result reaches that caller.
 */
public class NewNetRequestRequestUtil {
    
    /**
     * volatile, so a thread that sees a non-null value in the unlocked check in getInstance also
     * sees a fully built object.
     */
    private static volatile NewNetRequestRequestUtil requestUtil = null;
    /**
     * Replaced on every send in both request methods. After a batch of three paths it holds the
     * third request's handler, and anything done through it reaches only that request, not ones
     * still in flight.
     */
    public HttpHandler<String> handler = null;
    /**
     * Listener for requestMultParams. It is copied into a local at the start of each batch, so all
     * requests of one batch report to the same listener even if this field changes mid-batch.
     */
    private NetRequestReturnInterface netRequestReturnInterface;
    /**
     * Read when a request is sent: its callbacks answer that listener, so replacing this field
     * afterwards only changes where later requests answer.
     */
    private ResultInterface resultObject;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private NewNetRequestRequestUtil() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static NewNetRequestRequestUtil getInstance() {
        if (requestUtil == null) {
            synchronized (NewNetRequestRequestUtil.class) {
                if (requestUtil == null) {
                    requestUtil = new NewNetRequestRequestUtil();
                }
            }
        }
        return requestUtil;
    }

    public HttpHandler<String> getHandler() {
        return handler;
    }

    /**
     * Changing this has no effect on a request already started, and the next send overwrites it
     * again.
     */
    public void setHandler(HttpHandler<String> handler) {
        this.handler = handler;
    }

    public void setNetRequestReturnInterface(NetRequestReturnInterface netRequestReturnInterface) {
        this.netRequestReturnInterface = netRequestReturnInterface;
    }

    public void setResultInterface(ResultInterface resultObject) {
        this.resultObject = resultObject;
    }


    /**
     * With both maps null, this takes the branch that calls send without RequestParams.
     */
    public void requestParams(HttpRequest.HttpMethod httpMethod, String url) {
        requestParams(httpMethod, url, null, null);
    }

    /**
     * String parameters only: for GET they go into the query string, for any other method into the
     * body.
     */
    public void requestParams(HttpRequest.HttpMethod httpMethod, String url, Map<String, String> map) {
            requestParams(httpMethod, url, map, null);
    }

    /**
     * bodyUrl is appended to the base URL with no separator added, so "/a" gives base + "/a".
     * Results arrive later through the callbacks below, not as a return value.
     */
    public void requestParams(HttpRequest.HttpMethod httpMethod, final String bodyUrl, Map<String, String> map, Map<String, File> fileMap) {
        // If this is null when a response arrives, the callback's call on it throws
        // NullPointerException.
        final ResultInterface resultObject = this.resultObject;

        // A fresh HttpUtils per call, built with 50000 as its timeout; requestMultParams uses 5000
        // instead.
        HttpUtils httpUtils = new HttpUtils(50000);
        // Expiry 0, so a repeated GET is sent to the server again rather than answered from the
        // HttpUtils cache.
        httpUtils.configCurrentHttpCacheExpiry(0);

        String url = "https://app-server.example/index.php" + bodyUrl;

        RequestParams params = new RequestParams();

        // Example: {id=7} sent with GET becomes ?id=7 on the URL, while with POST the same pair
        // goes into the request body.
        if (map!= null) {
            Iterator<String> iterator = map.keySet().iterator();
                while (iterator.hasNext()){
                   String key = iterator.next();
                    String value = map.get(key);
                if (httpMethod.equals(HttpRequest.HttpMethod.GET)) {
                    params.addQueryStringParameter(key, value);
                } else {
                    params.addBodyParameter(key, value);
                }
            }
        }

        // Files are always added as body parameters, whatever the HTTP method.
        if (fileMap != null) {
            Iterator<String> fileIterator = fileMap.keySet().iterator();
            while (fileIterator.hasNext()){
                String key = fileIterator.next();
                File file = fileMap.get(key);
                params.addBodyParameter(key, file);
            }
        }

        // Only both maps being null selects the send without RequestParams. An empty but non-null
        // map still takes the params branch, which then sends no parameters.
        if (map == null && fileMap == null) {
            handler = httpUtils.send(httpMethod, url, new RequestCallBack<String>() {

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    super.onLoading(total, current, isUploading);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // responseInfo.result is the response body as a String, handed on unchanged.
                    resultObject.onResultSuccess(responseInfo.result);
                }

                @Override
                public void onFailure(HttpException e, String s) {

                    // Only the message s is passed on; the HttpException e and whatever it carries
                    // is not forwarded.
                    resultObject.onResultFail(s);
                }

                @Override
                public void onCancelled() {
                    super.onCancelled();
                    // super.onCancelled runs before the listener is told.
                    resultObject.onResultCancelled();
                }
            });
        } else {
            // Same callbacks as the branch above except onLoading, which keeps the RequestCallBack
            // default here.
            handler =  httpUtils.send(httpMethod, url, params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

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
    }




    /**
     * Every path is sent with no parameters and no files.
     */
    public void requestMultParams(HttpRequest.HttpMethod httpMethod, String[] url) {
        requestMultParams(httpMethod, url, null, null);
    }

    public void requestMultParams(HttpRequest.HttpMethod httpMethod, String[] url, ArrayList<HashMap<String, String>> mapList) {
        requestMultParams(httpMethod, url, mapList, null);
    }

    private int count = 0;

    /**
     * bodyUrl, mapList and fileMapList are parallel: entry i of each belongs to request i, and i
     * comes back as pos. A non-empty list needs at least bodyUrl.length entries, or get(i) throws
     * IndexOutOfBoundsException. A null or empty list means no entries for any request. Requests
     * start in array order, but responses can arrive in any order, so callers match them by pos.
     */
    public void requestMultParams(HttpRequest.HttpMethod httpMethod, final String[] bodyUrl, ArrayList<HashMap<String, String>> mapList, ArrayList<HashMap<String, File>> fileMapList) {
        final NetRequestReturnInterface netRequestReturnInterface = this.netRequestReturnInterface;

        // Timeout of 5000 here, a tenth of the 50000 used by requestParams.
        HttpUtils httpUtils = new HttpUtils(5000);
        httpUtils.configCurrentHttpCacheExpiry(0);

        // One request per path. For example, a bodyUrl of length 3 starts three requests, and
        // their listener calls carry pos 0, 1 or 2.
        for (int i = 0; i < bodyUrl.length; i++) {

            // The callbacks run after the loop has moved on, so each one needs its own final copy
            // of i.
            final int pos = i;

            String url = "https://app-server.example/index.php" + bodyUrl[i];

            RequestParams params = new RequestParams();

            HashMap<String ,String> map = null;

            HashMap<String ,File> fileMap = null;

            // An empty list counts like null. Otherwise element i is used, and a null element
            // gives that request no string parameters.
            if (mapList != null && mapList.size() > 0) {
                map = mapList.get(i);
            }

            if (fileMapList != null && fileMapList.size() > 0) {
                fileMap = fileMapList.get(i);
            }

            if (map != null) {
                Iterator<String> iterator = map.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = map.get(key);

                    if (httpMethod.equals(HttpRequest.HttpMethod.GET)) {
                        params.addQueryStringParameter(key, value);
                    } else {
                        params.addBodyParameter(key, value);
                    }
                }
            }
            if (fileMap != null) {
                Iterator<String> fileIterator = fileMap.keySet().iterator();
                while (fileIterator.hasNext()) {
                    String key = fileIterator.next();
                    File file = fileMap.get(key);
                    params.addBodyParameter(key, file);
                }
            }
            // Unlike requestParams, empty maps count as absent here: send without RequestParams is
            // used only when both maps are null or empty.
            if (map == null || map.size() == 0) {
                if (fileMap == null || fileMap.size() == 0) {
                    handler = httpUtils.send(httpMethod, url, new RequestCallBack<String>() {
                        

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {
                            super.onLoading(total, current, isUploading);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            count++;
                            netRequestReturnInterface.onResultSuccess(responseInfo.result,pos);
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            netRequestReturnInterface.onResultFail(s,pos);
                        }

                        @Override
                        public void onCancelled() {
                            super.onCancelled();
                            // Cancellation carries no pos, so the listener cannot tell which
                            // request of the batch was cancelled.
                            netRequestReturnInterface.onNetResultCancelled();
                        }
                    });
                }else {
                    // Reached when there are files but no string parameters.
                    handler =  httpUtils.send(httpMethod, url, params, new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            count++;
                            netRequestReturnInterface.onResultSuccess(responseInfo.result,pos);
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            netRequestReturnInterface.onResultFail(s,pos);
                        }

                        @Override
                        public void onCancelled() {
                            super.onCancelled();
                            netRequestReturnInterface.onNetResultCancelled();
                        }
                    });
                }
            }else {
                // Reached whenever string parameters are present, with or without files.
                handler = httpUtils.send(httpMethod, url, params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        netRequestReturnInterface.onResultSuccess(responseInfo.result,pos);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        netRequestReturnInterface.onResultFail(s,pos);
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
}

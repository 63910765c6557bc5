/*
 * Sends HTTP requests with xUtils' HttpUtils and turns each string response into a Java object
 * with one shared Gson, using the class the success listener reports through getGenericType(0).
 * Every addGet and addPost overload, and the six-argument add, funnels into the seven-argument
 * add. That add puts text parameters in the query string and file parameters in the body, attaches
 * a new PersistentCookieStore, and sends the request asynchronously. On success, cookies the
 * client holds are first copied into the app-wide store held by Assistant, then the body is
 * parsed. Parse failures and transport failures both go to the OnErrorListener instead of the
 * success listener.
 */
package com.fenrorio.chaoliuapp.utils.http;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.fenrorio.chaoliuapp.main.Assistant;
import com.fenrorio.chaoliuapp.utils.LogUtil;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 网络请求连接工具类，自动使用gson方式解析，根据requestInfo信息自动转为javaBean
 */
public class GsonHttpUtil {

    public static CookieStore cookieStore = null;
    /** gson全局管理 */
    private static Gson mGson;

    /**
     * Creates the Gson lazily on the first call and returns that same instance on every later
     * call.
     */
    public static Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * Receives either the transport failure message or a text naming a Gson conversion failure
     * together with the raw response body.
     */
    public interface OnErrorListener {
        void onError(String result);
    }

    /**
     * 发起网络请求，自动转为JavaBean
     *
     * @param httpMethod            {@link HttpRequest.HttpMethod#GET} , {@link HttpRequest.HttpMethod#POST}
     * @param url                   网络请求的URL地址
     * @param textParams            文本参数，总是加入queryString中
     * @param fileParams            文件参数
     * @param onSuccessListener     成功回调，将Gson.fromJson()的结果返回
     * @param onErrorListener       失败回调
     * @param isAddQueryStringParam 未使用
     */
    public static void add(final HttpRequest.HttpMethod httpMethod, final String url, Map<String, String> textParams,
            Map<String, File> fileParams, final OnSuccessListener onSuccessListener,
            final OnErrorListener onErrorListener, boolean isAddQueryStringParam) {
        LogUtil.i("url", url);
        // The constructor argument is 50 * 1000 = 50000 ms. A new HttpUtils per call gives each
        // request its own client, and the callback later reads cookies from this exact instance,
        // which is why it is final.
        final HttpUtils httpUtils = new HttpUtils(50 * 1000);
        // 设置cache时间为0秒
        httpUtils.configCurrentHttpCacheExpiry(0);

        // 文本参数
        RequestParams params = new RequestParams();
        // Every text entry becomes a query-string parameter, for POST as well as GET; a null map
        // adds nothing.
        if (textParams != null) {
            Iterator<String> iterator = textParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = textParams.get(key);
                params.addQueryStringParameter(key, value);
            }
        }
        // 文件
        if (fileParams != null) {
            // Files are added as body parameters; the GET helpers and the simpler POST helpers
            // pass null here, so no body is built from files.
            Iterator<String> iterator = fileParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                File value = fileParams.get(key);
                params.addBodyParameter(key, value);
            }
        }

        // A fresh PersistentCookieStore on the application context becomes this client's cookie
        // store for the request.
        PersistentCookieStore cookieStore = new PersistentCookieStore(Assistant.getInstance()
                .getApplicationContext());
        httpUtils.configCookieStore(cookieStore);

        // send returns at once; one of the two callbacks below runs later, when the response or
        // the failure arrives.
        httpUtils.send(httpMethod, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Cookies are copied before parsing, so they are kept even when the body cannot be
                // converted.
                saveCookie(httpUtils);
                Object o = null;
                try {
                    LogUtil.i("---------- url返回 ------------");
                    LogUtil.i("---------- url返回end ------------");
                    // The target class is the success listener's generic type argument at index 0.
                    // Any exception here, such as from malformed JSON, is caught below and never
                    // reaches onSuccess.
                    o = getGson().fromJson(responseInfo.result, onSuccessListener.getGenericType(0));
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("e", "Gson.fromJson() 转换异常, class类:"
                            + onSuccessListener.getGenericType(0).getName() + ", result的待转换数据:"
                            + responseInfo.result);
                    // The return below skips onSuccess, so a conversion failure is reported only
                    // through the error listener.
                    onErrorListener.onError("Gson.fromJson() 转换异常, result:" + responseInfo.result);
                    return;
                }
                // Gson returns null for an empty body, so the success listener can receive null.
                onSuccessListener.onSuccess(o);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Only xUtils' message text is forwarded; the HttpException itself does not reach
                // the listener.
                onErrorListener.onError(msg);
            }
        });
    }

    /**
     * 发起网络请求，自动转为JavaBean
     *
     * @param httpMethod        {@link HttpRequest.HttpMethod#GET} , {@link HttpRequest.HttpMethod#POST}
     * @param url               网络请求的URL地址
     * @param textParams        文本参数
     * @param fileParams        文件参数
     * @param onSuccessListener 成功回调，将Gson.fromJson()的结果返回
     * @param onErrorListener   失败回调
     */
    public static void add(HttpRequest.HttpMethod httpMethod, String url, Map<String, String> textParams,
            Map<String, File> fileParams, OnSuccessListener onSuccessListener, OnErrorListener onErrorListener) {
        add(httpMethod, url, textParams, fileParams, onSuccessListener, onErrorListener, false);
    }

    /**
     * Copies every cookie from this request's client into the app-wide PersistentCookieStore from
     * Assistant. The cast assumes HttpUtils is backed by a DefaultHttpClient; cookies already in
     * the target store stay, and new ones are added through addCookie.
     */
    private static void saveCookie(HttpUtils httpUtils) {
        PersistentCookieStore myCookieStore = Assistant.getInstance().getPersistentCookieStore();
        DefaultHttpClient dh = (DefaultHttpClient) httpUtils.getHttpClient();
        List<Cookie> cookies = dh.getCookieStore().getCookies();
        for (Cookie cookie : cookies) {
            myCookieStore.addCookie(cookie);
        }
    }

    /**
     * 发起GET网络请求，自动转为JavaBean
     *
     * @param url               网络请求的URL地址
     * @param textParams        参数
     * @param onSuccessListener 成功回调，将Gson.fromJson()的结果返回
     * @param onErrorListener   失败回调
     */
    public static void addGet(String url, Map<String, String> textParams, OnSuccessListener onSuccessListener,
            OnErrorListener onErrorListener) {
        // GET helpers always pass null files, since file parameters would go into a request body.
        add(HttpRequest.HttpMethod.GET, url, textParams, null, onSuccessListener, onErrorListener);
    }

    /**
     * 发起GET网络请求，自动转为JavaBean
     *
     * @param url               网络请求的URL地址
     * @param onSuccessListener 成功回调，将Gson.fromJson()的结果返回
     * @param onErrorListener   失败回调
     */
    public static void addGet(String url, OnSuccessListener onSuccessListener, OnErrorListener onErrorListener) {
        add(HttpRequest.HttpMethod.GET, url, null, null, onSuccessListener, onErrorListener);
    }

    /**
     * 发起post网络请求，自动转为JavaBean
     *
     * @param url               网络请求的URL地址
     * @param onSuccessListener 成功回调，将Gson.fromJson()的结果返回
     * @param onErrorListener   失败回调
     */
    public static void addPost(String url, OnSuccessListener onSuccessListener, OnErrorListener onErrorListener) {
        add(HttpRequest.HttpMethod.POST, url, null, null, onSuccessListener, onErrorListener);
    }

    /**
     * 发起post网络请求，自动转为JavaBean
     *
     * @param url               网络请求的URL地址
     * @param textParams        参数
     * @param onSuccessListener 成功回调，将Gson.fromJson()的结果返回
     * @param onErrorListener   失败回调
     */
    public static void addPost(String url, Map<String, String> textParams, OnSuccessListener onSuccessListener,
            OnErrorListener onErrorListener) {
        // Text parameters still travel in the query string here, because add puts them there for
        // every method.
        add(HttpRequest.HttpMethod.POST, url, textParams, null, onSuccessListener, onErrorListener);
    }

    /**
     * 发起post网络请求，自动转为JavaBean
     *
     * @param url               网络请求的URL地址
     * @param textParams        参数
     * @param fileParams        文件参数
     * @param onSuccessListener 成功回调，将Gson.fromJson()的结果返回
     * @param onErrorListener   失败回调
     */
    public static void addPost(String url, Map<String, String> textParams, Map<String, File> fileParams,
            OnSuccessListener onSuccessListener, OnErrorListener onErrorListener) {
        add(HttpRequest.HttpMethod.POST, url, textParams, fileParams, onSuccessListener, onErrorListener);
    }

}

// Stand-in for xUtils 2's RequestParams: query-string, text body and file body parameters of one request.
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no header or whole-body setters such as addHeader, which xUtils 2's RequestParams offers.
 */
public class RequestParams {

    final List<NameValuePair> queryParams = new ArrayList<NameValuePair>();
    final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
    final Map<String, File> fileParams = new LinkedHashMap<String, File>();

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }
}

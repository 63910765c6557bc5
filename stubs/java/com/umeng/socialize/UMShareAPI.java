// Stand-in for Umeng share's UMShareAPI (the sign-in services are not rebuilt). doOauthVerify and
// getPlatformInfo answer on the main thread with the sample account set for the platform in a
// properties file: "stubs/oauth.properties" (relative to the working directory), or the path in
// the system property "stub.oauth". Keys are "<platform>.<key>", platform being the lowercase
// SHARE_MEDIA name (qq, weixin, sina); the map handed to onComplete holds each <key>, and under
// "result" all of them as one JSON object (the form Sina's profile comes in). A platform with no
// keys gets onError. deleteOauth always completes.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Activity activity) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        post(() -> listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>()));
    }

    /** Nothing to finish: every answer is given directly. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        try {
            Map<String, String> account = account(platform);
            if (account.isEmpty()) {
                throw new IllegalStateException("no account set for " + platform);
            }
            post(() -> listener.onComplete(platform, action, account));
        } catch (Exception e) {
            post(() -> listener.onError(platform, action, e));
        }
    }

    private static Map<String, String> account(SHARE_MEDIA platform) throws Exception {
        File file = new File(System.getProperty("stub.oauth", "stubs/oauth.properties"));
        Properties props = new Properties();
        if (file.isFile()) {
            try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                props.load(in);
            }
        }
        String prefix = platform.name().toLowerCase(Locale.ROOT) + ".";
        Map<String, String> account = new HashMap<String, String>();
        JSONObject json = new JSONObject();
        for (String name : props.stringPropertyNames()) {
            if (name.startsWith(prefix)) {
                String key = name.substring(prefix.length());
                account.put(key, props.getProperty(name));
                json.put(key, props.getProperty(name));
            }
        }
        if (!account.isEmpty()) {
            account.put("result", json.toString());
        }
        return account;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

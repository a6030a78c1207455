/*
 * A single shared OkHttp client that posts a multipart form and delivers the reply to an
 * HttpRequestCallBack on the Android main thread. getInstance builds the object lazily with
 * double-checked locking. verify assembles the form, resolve may swap the URL's base, and post
 * enqueues the call. OkHttp runs the call on its own threads, and every outcome is re-posted
 * through the main-looper Handler, so callbacks may touch views directly.
 */
package com.prilalin.myapplication.moudle.authen.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP client for the face check: posts the liveness data with its sign and token. Callbacks run
 * on the main thread. The system property prilalin.faceBaseUrl replaces the service's host (for
 * a stand-in).
 */
public class HttpRequestManager {

    /**
     * The prefix resolve looks for; only URLs that start with exactly this string can have their
     * base replaced.
     */
    private static final String DEFAULT_BASE_URL = "https://api.megvii.com/";
    /**
     * Content type for the binary form part built in verify.
     */
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    /**
     * volatile so that a thread seeing a non-null instance also sees its fully built client; the
     * double-checked locking in getInstance depends on this.
     */
    private static volatile HttpRequestManager instance;

    /**
     * Shared by every call so OkHttp can reuse connections. A connect waits up to 15 s, and reads
     * and writes up to 30 s each, before the call fails through onFailure.
     */
    private final OkHttpClient client;
    /**
     * Tied to the main looper, so runnables posted here run on the UI thread whichever thread
     * OkHttp called back on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HttpRequestManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static HttpRequestManager getInstance() {
        // The unsynchronized check skips the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    instance = new HttpRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the detection result for comparison; the reply body goes to onSuccess on HTTP 200,
     * otherwise the status (or -1 when there is no answer) and body go to onFailure.
     */
    public void verify(Context context, String url, String sign, String signVersion, String bizToken,
                       byte[] megliveData, HttpRequestCallBack callBack) {
        // sign, sign_version and biz_token are added as text parts; the byte data becomes a file
        // part with the octet-stream type.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sign", sign)
                .addFormDataPart("sign_version", signVersion)
                .addFormDataPart("biz_token", bizToken)
                .addFormDataPart("meglive_data", "meglive_data",
                        RequestBody.create(MEDIA_TYPE_STREAM, megliveData == null ? new byte[0] : megliveData))
                .build();
        post(resolve(url), body, callBack);
    }

    /**
     * Example: with the property set to a base B that has no trailing slash, DEFAULT_BASE_URL +
     * "x/y" becomes B + "/x/y". A base that already ends in "/" gets no second slash.
     */
    private static String resolve(String url) {
        String base = System.getProperty("prilalin.faceBaseUrl");
        // An unset property, or a URL that does not start with the default prefix, leaves the URL
        // as it is. url must not be null, or startsWith throws.
        if (base == null || !url.startsWith(DEFAULT_BASE_URL)) {
            return url;
        }
        return (base.endsWith("/") ? base : base + "/") + url.substring(DEFAULT_BASE_URL.length());
    }

    private void post(String url, RequestBody body, final HttpRequestCallBack callBack) {
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // throwing, so the failure callback always gets a byte array.
                deliverFailure(callBack, -1, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The whole body is read here, on OkHttp's thread, before posting, because the
                    // body can be read only once and the response is closed in finally before the
                    // posted runnable runs.
                    final byte[] bytes = response.body().bytes();
                    // Only exactly 200 counts as success; a 201, 204 or any other status goes to
                    // onFailure with the body it carried.
                    if (response.code() == 200) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(new String(bytes, StandardCharsets.UTF_8));
                            }
                        });
                    } else {
                        deliverFailure(callBack, response.code(), bytes);
                    }
                } catch (IOException e) {
                    // When reading the body fails, the real status code is kept but the exception
                    // message is sent in place of the body.
                    deliverFailure(callBack, response.code(), String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
                } finally {
                    // Releases the connection for reuse. The bytes were already copied out, so
                    // closing does not affect the runnable posted above.
                    response.close();
                }
            }
        });
    }

    /**
     * The parameters are final so the anonymous Runnable can capture them; onFailure then runs on
     * the main thread, like onSuccess.
     */
    private void deliverFailure(final HttpRequestCallBack callBack, final int code, final byte[] bytes) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(code, bytes);
            }
        });
    }
}

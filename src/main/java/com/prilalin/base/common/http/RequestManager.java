/*
 * Builds OkHttp requests from a path, a type code and a parameter map, sends them on one shared
 * client, and hands the outcome to ReqCallBack objects. Paths pass through buildUrl to become
 * absolute URLs. buildRequest picks a GET query, a JSON body or a form body by the type code, and
 * newBuilder adds the stored login token for requests to the server's own origin. enqueue,
 * downLoadFile and ProgressRequestBody run on OkHttp's threads and report through successCallBack,
 * failedCallBack and progressCallBack, which post to a main-looper Handler; requestSyn instead
 * returns on the calling thread. Type codes are plain ints, so callers such as PrilalinApp pass
 * the numbers directly, 1 for a JSON POST and 0 for a GET.
 */
package com.prilalin.base.common.http;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.prilalin.base.config.PrilalinApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * OkHttp client for the app's server. Relative URLs are resolved against the base URL, which the
 * system property prilalin.baseUrl overrides; every callback runs on the main thread.
 */
public class RequestManager {
    public static final String DEFAULT_BASE_URL = "https://app-api.example/";
    /**
     * Used for the JSON POSTs in buildRequest and requestPostArrayByAsyn; the charset part sets
     * the encoding OkHttp uses when it turns the string body into bytes.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type given to each File part in upLoadFile.
     */
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    //GET，结果为字符串
    private static final int TYPE_GET = 0;
    //POST，参数为 JSON
    private static final int TYPE_POST_JSON = 1;
    //POST，参数为表单
    private static final int TYPE_POST_FORM = 2;
    //GET，结果为图片 Bitmap
    private static final int TYPE_GET_BITMAP = 4;

    /**
     * volatile so that the double-checked lock in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile RequestManager mInstance;
    /**
     * One client serves all calls, so connections and the dispatcher's threads are shared;
     * connect, read and write each get a 10 second limit below.
     */
    private final OkHttpClient mOkHttpClient;
    /**
     * Handler on the main looper; the three *CallBack helpers post through it so that callbacks
     * can touch views.
     */
    private final Handler okHttpHandler;

    private RequestManager() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        okHttpHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the single instance on first use under a class lock; later calls return it without
     * locking. The context argument takes no part.
     */
    public static RequestManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (RequestManager.class) {
                if (mInstance == null) {
                    mInstance = new RequestManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * The configured base URL, always ending with "/".
     */
    public static String getBaseUrl() {
        // The property is read on each call, so setting it later redirects later requests; a value
        // without the trailing slash gets one appended.
        String url = System.getProperty("prilalin.baseUrl", DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Turns a caller's path into an absolute URL. A URL that starts with DEFAULT_BASE_URL has that
     * prefix swapped for getBaseUrl(), so hard-coded full URLs follow the override too; other
     * absolute http(s) URLs pass unchanged.
     */
    private static String buildUrl(String actionUrl) {
        if (actionUrl.startsWith(DEFAULT_BASE_URL)) {
            return getBaseUrl() + actionUrl.substring(DEFAULT_BASE_URL.length());
        }
        if (actionUrl.startsWith("http://") || actionUrl.startsWith("https://")) {
            return actionUrl;
        }
        // Some callers write the path with a leading "/"; the base URL already ends with one.
        return getBaseUrl() + actionUrl.replaceFirst("^/+", "");
    }

    /**
     * Starts a request builder and attaches the token header only when the URL's scheme, host and
     * port all equal the base URL's, so the token goes to no other server. For example, with an
     * https base on the default port 443, a target on the same host at port 8443 gets no header.
     * An empty or null token adds nothing. HttpUrl.get throws IllegalArgumentException for a
     * string that is not an http(s) URL.
     */
    private Request.Builder newBuilder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        HttpUrl target = HttpUrl.get(url);
        HttpUrl base = HttpUrl.get(getBaseUrl());
        boolean ownServer = target.scheme().equals(base.scheme()) && target.host().equals(base.host())
                && target.port() == base.port();
        if (ownServer && !TextUtils.isEmpty(PrilalinApp.userToken)) {
            builder.addHeader("token", PrilalinApp.userToken);
        }
        return builder;
    }

    /**
     * Asynchronous entry point. The outcome reaches callBack on the main thread as a String body,
     * as a Bitmap for TYPE_GET_BITMAP, or as an error text. callBack may be null, in which case
     * the result is dropped.
     */
    public <T> void requestAsyn(String actionUrl, int requestType, HashMap<String, Object> paramsMap, ReqCallBack<T> callBack) {
        enqueue(buildRequest(actionUrl, requestType, paramsMap), requestType == TYPE_GET_BITMAP, callBack);
    }

    /**
     * Blocking form of requestAsyn for worker threads: the body text, or null when the request
     * fails.
     */
    public String requestSyn(String actionUrl, int requestType, HashMap<String, Object> paramsMap) {
        // try-with-resources closes the response, and with it the connection, on every return. A
        // non-2xx status is reported the same way as an I/O error, as null.
        try (Response response = mOkHttpClient.newCall(buildRequest(actionUrl, requestType, paramsMap)).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Chooses the body by requestType; any code other than 1 or 2 falls to the GET branch.
     */
    private Request buildRequest(String actionUrl, int requestType, HashMap<String, Object> paramsMap) {
        String url = buildUrl(actionUrl);
        switch (requestType) {
            case TYPE_POST_JSON:
                // A null map sends "{}" rather than an empty body.
                String json = JSON.toJSONString(paramsMap == null ? new HashMap<String, Object>() : paramsMap);
                return newBuilder(url).post(RequestBody.create(MEDIA_TYPE_JSON, json)).build();
            case TYPE_POST_FORM:
                FormBody.Builder form = new FormBody.Builder();
                if (paramsMap != null) {
                    for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                        // String.valueOf turns a null value into the text "null", here and in the
                        // query branch below.
                        form.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                return newBuilder(url).post(form.build()).build();
            default:
                // TYPE_GET and TYPE_GET_BITMAP: parameters go into the query.
                HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
                if (paramsMap != null) {
                    for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                        httpUrl.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                return newBuilder(httpUrl.build().toString()).get().build();
        }
    }

    /**
     * POSTs a JSON array, given as text, as the request body.
     */
    public <T> void requestPostArrayByAsyn(String actionUrl, String jsonArray, ReqCallBack<T> callBack) {
        // jsonArray goes out as given, with no parsing or check.
        Request request = newBuilder(buildUrl(actionUrl)).post(RequestBody.create(MEDIA_TYPE_JSON, jsonArray)).build();
        enqueue(request, false, callBack);
    }

    /**
     * Multipart POST: a File value becomes a file part named by its key, any other value a form
     * field. A ReqProgressCallBack also hears the bytes written.
     */
    public <T> void upLoadFile(String actionUrl, HashMap<String, Object> paramsMap, final ReqCallBack<T> callBack) {
        // paramsMap is iterated directly, so a caller must pass a map.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                // The file's own name becomes the part's filename; its bytes are read when OkHttp
                // writes the body, not here.
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MEDIA_TYPE_STREAM, file));
            } else {
                builder.addFormDataPart(entry.getKey(), String.valueOf(value));
            }
        }
        RequestBody body = builder.build();
        // Only a progress callback causes wrapping; a plain ReqCallBack gets the multipart body
        // unchanged.
        if (callBack instanceof ReqProgressCallBack) {
            body = new ProgressRequestBody<>(body, (ReqProgressCallBack<T>) callBack);
        }
        enqueue(newBuilder(buildUrl(actionUrl)).post(body).build(), false, callBack);
    }

    /**
     * Downloads fileUrl into destFileDir/fileName, reporting progress; success passes the File.
     */
    public <T> void downLoadFile(String fileUrl, final String destFileDir, final String fileName, final ReqProgressCallBack<T> callBack) {
        // Goes through newBuilder, so a download from the app's own server carries the token
        // header.
        Request request = newBuilder(buildUrl(fileUrl)).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failedCallBack(e.toString(), callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An error status closes the response here, because the try block below, which
                // closes it otherwise, is skipped.
                if (!response.isSuccessful()) {
                    failedCallBack("HTTP " + response.code(), callBack);
                    response.close();
                    return;
                }
                // An existing file of that name is overwritten. destFileDir must already exist, or
                // FileOutputStream throws and the failure path runs.
                File file = new File(destFileDir, fileName);
                byte[] buf = new byte[2048];
                // contentLength is -1 when the server sends no length, and that -1 is passed on to
                // onProgress as total.
                long total = response.body().contentLength();
                long current = 0;
                try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        current += len;
                        // One progress post per read of up to 2048 bytes: a 5000-byte body might
                        // report 2048, 4096 and 5000, though a read can return less.
                        progressCallBack(total, current, callBack);
                    }
                    fos.flush();
                    // Success is posted after the flush, so the File handed over holds every byte
                    // written. Because of the cast in successCallBack, T must be File.
                    successCallBack(file, callBack);
                } catch (IOException e) {
                    failedCallBack(e.toString(), callBack);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Shared completion path for string and bitmap requests. A non-2xx status becomes "HTTP
     * <code>", a transport error becomes its exception text, and the response is closed in finally
     * whatever happened.
     */
    private <T> void enqueue(Request request, final boolean bitmap, final ReqCallBack<T> callBack) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failedCallBack(e.toString(), callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failedCallBack("HTTP " + response.code(), callBack);
                    } else if (bitmap) {
                        // decodeStream returns null for bytes it cannot decode, and that null is
                        // passed on as a success.
                        successCallBack(BitmapFactory.decodeStream(response.body().byteStream()), callBack);
                    } else {
                        successCallBack(response.body().string(), callBack);
                    }
                } catch (IOException e) {
                    failedCallBack(e.toString(), callBack);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * The cast is unchecked under erasure, so a caller whose T doesn't match the delivered type
     * gets a ClassCastException in its own onReqSuccess code rather than here.
     */
    @SuppressWarnings("unchecked")
    private <T> void successCallBack(final Object result, final ReqCallBack<T> callBack) {
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onReqSuccess((T) result);
                }
            }
        });
    }

    /**
     * Null callbacks are skipped inside the posted Runnable, so callers that want no reply can
     * pass null.
     */
    private <T> void failedCallBack(final String errorMsg, final ReqCallBack<T> callBack) {
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onReqFailed(errorMsg);
                }
            }
        });
    }

    /**
     * Each call posts one Runnable, so a large transfer queues many messages on the main thread.
     */
    private <T> void progressCallBack(final long total, final long current, final ReqProgressCallBack<T> callBack) {
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onProgress(total, current);
                }
            }
        });
    }

    /**
     * Wraps an upload body and reports the bytes written so far.
     */
    private class ProgressRequestBody<T> extends RequestBody {
        private final RequestBody body;
        private final ReqProgressCallBack<T> callBack;

        ProgressRequestBody(RequestBody body, ReqProgressCallBack<T> callBack) {
            this.body = body;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // total may be -1 when the wrapped body cannot tell its length.
            final long total = contentLength();
            // Counting happens in a ForwardingSink placed between the wrapped body and OkHttp's
            // sink; Okio.buffer wraps it to give body.writeTo the BufferedSink it needs.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long current = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // byteCount is the number of bytes passed through in this write, so current
                    // holds the running total sent so far.
                    current += byteCount;
                    progressCallBack(total, current, callBack);
                }
            });
            body.writeTo(counting);
            // Flushing pushes the last buffered bytes through the counting sink, so the final
            // progress report is made before writeTo returns.
            counting.flush();
        }
    }

    /**
     * Implement onReqSuccess with a T that matches what the call delivers: String for plain
     * requests, Bitmap for TYPE_GET_BITMAP, File for downloads.
     */
    public interface ReqCallBack<T> {
        void onReqSuccess(T result);

        void onReqFailed(String errorMsg);
    }

    /**
     * Passing this subtype to upLoadFile turns on upload progress; downLoadFile requires it.
     */
    public interface ReqProgressCallBack<T> extends ReqCallBack<T> {
        void onProgress(long total, long current);
    }
}

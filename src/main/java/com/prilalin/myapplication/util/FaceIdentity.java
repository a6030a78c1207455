/*
 * Posts a multipart form to a remote ID-card recognition endpoint and returns the raw response
 * text through a callback on the main thread. requestPostByAsynWithForm builds the body from the
 * params map, takes the host from a system property or a built-in default, and enqueues the call.
 * The network callback hands either the body or an error text to deliver, which posts it through
 * the shared main-thread handler. Each request calls deliver at most once, with either a result or
 * an error.
 */
package com.prilalin.myapplication.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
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
 * Client of the face service's ID-card recognition: posts the card picture as a form and hands
 * back the JSON text. Callbacks run on the main thread. The system property prilalin.faceBaseUrl
 * replaces the service's host (for a stand-in).
 */
public class FaceIdentity {

    private static final String DEFAULT_BASE_URL = "https://api.megvii.com/";
    private static final String OCR_PATH = "faceid/v3/ocridcard";
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private final OkHttpClient client;
    /**
     * Bound to the main looper, so callbacks may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is not kept; requests need none.
     */
    public FaceIdentity(Context context) {
        // One client per instance, so reusing an instance shares its connection pool.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * onReqSuccess receives the response body as a String.
     */
    public interface ReqCallBack {
        void onReqSuccess(Object result);

        void onReqFailed(String errorMsg);
    }

    /**
     * Multipart POST: a File value becomes a file part named by its key, any other value a field.
     */
    public void requestPostByAsynWithForm(HashMap<String, Object> params, final ReqCallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            // A file part carries the file's own name and a generic binary type.
            if (value instanceof File) {
                File file = (File) value;
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MEDIA_TYPE_STREAM, file));
            } else {
                // Non-file values are sent as text; a null value is sent as "null".
                builder.addFormDataPart(entry.getKey(), String.valueOf(value));
            }
        }
        String base = System.getProperty("prilalin.faceBaseUrl", DEFAULT_BASE_URL);
        Request request = new Request.Builder()
                .url((base.endsWith("/") ? base : base + "/") + OCR_PATH)
                .post(builder.build())
                .build();
        // The call runs on the client's worker thread, and the callbacks below run there too.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callBack, null, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read in full, also for failed responses, so the error text can
                    // include the server's message.
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(callBack, body, null);
                    } else {
                        // A non-2xx reply becomes an error such as "HTTP 404 " followed by the
                        // body.
                        deliver(callBack, null, "HTTP " + response.code() + " " + body);
                    }
                } catch (IOException e) {
                    deliver(callBack, null, e.toString());
                } finally {
                    // Closing releases the connection whether reading succeeded or failed.
                    response.close();
                }
            }
        });
    }

    /**
     * A null error means success. A null callback is checked on the main thread, and the result is
     * then dropped.
     */
    private void deliver(final ReqCallBack callBack, final String result, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (error == null) {
                    callBack.onReqSuccess(result);
                } else {
                    callBack.onReqFailed(error);
                }
            }
        });
    }
}

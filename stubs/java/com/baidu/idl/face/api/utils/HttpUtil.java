// Stand-in for the Baidu face service SDK (com.baidu.idl.face.api), written from this app's callers.
package com.baidu.idl.face.api.utils;

import com.baidu.idl.face.api.OnResultListener;
import com.baidu.idl.face.api.model.DynamicParams;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON POSTs to the face service. The listener gets the response body, or the HTTP code / -1 and
 * a message; it is called on the OkHttp thread.
 */
public class HttpUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final HttpUtil INSTANCE = new HttpUtil();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    public void post(String url, DynamicParams params, OnResultListener<String> listener) {
        post(url, params != null ? params.toJson() : "{}", listener);
    }

    public void post(String url, JSONObject params, OnResultListener<String> listener) {
        post(url, params != null ? params.toString() : "{}", listener);
    }

    public void post(String url, String body, final OnResultListener<String> listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(-1, e.getMessage());
            }
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                if (listener == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    listener.onResult(text);
                } else {
                    listener.onError(response.code(), text);
                }
            }
        });
    }
}

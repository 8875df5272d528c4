/*
 * Talks to the Baidu AI face service in two steps. initAccessTokenWithAkSk exchanges an API key
 * and secret for an access_token, and initVerifyToken then uses that token to request a
 * verify_token for a plan id. Both build an OkHttp request and pass it, with a Parser, to
 * request(). request() runs the call asynchronously, parses the body on the OkHttp thread, and
 * posts either the result or a FaceException to the main thread. The parsers store the tokens on
 * the singleton, so initVerifyToken fails until an access token has been obtained.
 */
package com.ak.zjjk.zjjkqbc.face.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ak.zjjk.zjjkqbc.face.OnResultListener;
import com.ak.zjjk.zjjkqbc.face.exception.FaceException;
import com.ak.zjjk.zjjkqbc.face.model.AccessToken;
import com.ak.zjjk.zjjkqbc.face.model.VerifyToken;
import com.ak.zjjk.zjjkqbc.face.utils.Parser;
import com.ak.zjjk.zjjkqbc.face.utils.VerifyTokenParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 百度人脸在线服务：获取 access_token（API Key / Secret Key），再按方案获取 verify_token。
 * 服务地址默认 https://aip.baidubce.com，可用系统属性 baidu.aip.host 改写。
 * 回调在主线程执行。
 */
public class APIService {

    /**
     * Read once when the class loads, so setting baidu.aip.host afterwards has no effect on these
     * URLs.
     */
    private static final String HOST = System.getProperty("baidu.aip.host", "https://aip.baidubce.com");
    private static final String ACCESS_TOKEN_URL = HOST + "/oauth/2.0/token";
    private static final String VERIFY_TOKEN_URL = HOST + "/rpc/2.0/brain/solution/faceprint/verifyToken/generate";
    /**
     * Used for the JSON body of the verify-token request; the access-token request sends a form
     * body instead.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile APIService instance;

    private OkHttpClient client;
    private Handler mainHandler;
    /**
     * Written by the parsers on the OkHttp thread before the result is posted, so a listener's
     * onResult already sees the new value.
     */
    private String accessToken;
    private String verifyToken;

    private APIService() {
    }

    public static APIService getInstance() {
        if (instance == null) {
            synchronized (APIService.class) {
                if (instance == null) {
                    instance = new APIService();
                }
            }
        }
        return instance;
    }

    public void init() {
        // Idempotent: the client and handler are made only once. Both public request methods call
        // this first, because request() and postError() use these fields without null checks.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    /**
     * 用 API Key / Secret Key 获取 access_token，成功后保存。
     */
    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, String ak, String sk) {
        init();
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            // Input errors are reported asynchronously through onError rather than thrown.
            postError(listener, new FaceException(FaceException.SERVICE_ERROR, "apiKey/secretKey为空"));
            return;
        }
        // client_credentials grant: the key and secret are sent as client_id and client_secret in
        // a form body.
        RequestBody body = new FormBody.Builder()
                .add("grant_type", "client_credentials")
                .add("client_id", ak)
                .add("client_secret", sk)
                .build();
        Request request = new Request.Builder().url(ACCESS_TOKEN_URL).post(body).build();
        request(request, listener, new Parser<AccessToken>() {
            @Override
            public AccessToken parse(String strData) throws FaceException {
                try {
                    JSONObject json = new JSONObject(strData);
                    // A reply without access_token counts as a service error. Its
                    // error_description becomes the message, or the whole body if that key is
                    // absent.
                    if (!json.has("access_token")) {
                        throw new FaceException(FaceException.SERVICE_ERROR,
                                json.optString("error_description", strData));
                    }
                    AccessToken token = new AccessToken();
                    token.setAccessToken(json.getString("access_token"));
                    // optInt gives 0 when expires_in is missing.
                    token.setExpiresIn(json.optInt("expires_in"));
                    accessToken = token.getAccessToken();
                    return token;
                } catch (JSONException e) {
                    throw new FaceException(FaceException.JSON_PARSE_ERROR, "Json parse error", e);
                }
            }
        });
    }

    /**
     * 按方案 planId 获取本次人脸采集的 verify_token，成功后保存。
     */
    public void initVerifyToken(Context context, final OnResultListener<VerifyToken> listener, String planId) {
        init();
        // Requires an earlier successful initAccessTokenWithAkSk in this process.
        if (TextUtils.isEmpty(accessToken)) {
            postError(listener, new FaceException(FaceException.SERVICE_ERROR, "access_token为空"));
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("plan_id", planId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The access token travels as a query parameter, while the JSON body holds only plan_id.
        Request request = new Request.Builder()
                .url(VERIFY_TOKEN_URL + "?access_token=" + accessToken)
                .post(RequestBody.create(JSON, params.toString()))
                .build();
        final VerifyTokenParser verifyTokenParser = new VerifyTokenParser();
        request(request, listener, new Parser<VerifyToken>() {
            @Override
            public VerifyToken parse(String strData) throws FaceException {
                VerifyToken token = verifyTokenParser.parse(strData);
                // A null parse result or an empty verify token becomes a SERVICE_ERROR whose text
                // comes from errorMessage.
                if (token == null || TextUtils.isEmpty(token.getVerifyToken())) {
                    throw new FaceException(FaceException.SERVICE_ERROR, errorMessage(strData));
                }
                verifyToken = token.getVerifyToken();
                return token;
            }
        });
    }

    /**
     * Picks the most specific text: "message" first, then "error_msg", and otherwise the raw body.
     * For {"error_msg":"quota"} it returns "quota", and a body that is not JSON is returned
     * unchanged.
     */
    private static String errorMessage(String strData) {
        try {
            JSONObject json = new JSONObject(strData);
            if (json.has("message")) {
                return json.optString("message");
            }
            if (json.has("error_msg")) {
                return json.optString("error_msg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strData;
    }

    private <T> void request(Request request, final OnResultListener<T> listener, final Parser<T> parser) {
        // enqueue runs the call asynchronously, and neither callback runs on the main thread,
        // which is why the results are posted to the handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection and timeout failures become NETWORK_ERROR, with the IOException kept
                // as the cause.
                postError(listener, new FaceException(FaceException.NETWORK_ERROR, "网络请求失败", e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body is parsed as an empty string. The HTTP status is not checked, so
                // the parser alone decides success.
                String text = response.body() != null ? response.body().string() : "";
                try {
                    // Parsing runs here on the OkHttp thread; only the final callback moves to the
                    // main thread.
                    final T result = parser.parse(text);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null listener is allowed; the result is then simply dropped.
                            if (listener != null) {
                                listener.onResult(result);
                            }
                        }
                    });
                } catch (FaceException e) {
                    postError(listener, e);
                }
            }
        });
    }

    private <T> void postError(final OnResultListener<T> listener, final FaceException error) {
        // Errors are posted the same way as results, so onError also runs on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}

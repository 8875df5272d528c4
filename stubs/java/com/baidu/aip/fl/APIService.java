// Stand-in for the Baidu face-liveness online sample (com.baidu.aip), written from this app's callers.
package com.baidu.aip.fl;

import android.content.Context;

import com.baidu.aip.fl.exception.FaceError;
import com.baidu.aip.fl.model.AccessToken;
import com.baidu.aip.fl.utils.OnResultListener;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the Baidu face cloud: gets the OAuth access token (client credentials) and keeps the
 * face group. The listener is called on the OkHttp thread.
 */
public class APIService {

    private static final String TOKEN_URL = "https://aip.baidubce.com/oauth/2.0/token";
    private static final APIService INSTANCE = new APIService();

    private OkHttpClient client;
    private String groupId;
    private String accessToken;

    public static APIService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        String ak, String sk) {
        init(context);
        if (ak == null || ak.length() == 0 || sk == null || sk.length() == 0) {
            listener.onError(new FaceError(-1, "apiKey/secretKey not set"));
            return;
        }
        FormBody body = new FormBody.Builder()
                .add("grant_type", "client_credentials")
                .add("client_id", ak)
                .add("client_secret", sk)
                .build();
        Request request = new Request.Builder().url(TOKEN_URL).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(new FaceError(-1, "network error", e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                try {
                    JSONObject json = new JSONObject(text);
                    if (json.has("access_token")) {
                        AccessToken token = new AccessToken();
                        token.setAccessToken(json.getString("access_token"));
                        token.setExpiresIn(json.optInt("expires_in"));
                        accessToken = token.getAccessToken();
                        listener.onResult(token);
                    } else {
                        listener.onError(new FaceError(response.code(), json.optString("error_description", text)));
                    }
                } catch (Exception e) {
                    listener.onError(new FaceError(response.code(), "Json parse error", e));
                }
            }
        });
    }
}

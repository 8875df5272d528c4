/*
 * Builds Retrofit instances over the shared OkHttpClient taken from OkHttpUtils and supplies two
 * OkHttp interceptors. UrlInterceptor_SDK rewrites each outgoing request: addParam adds a
 * "context" JSON object to the body when it is absent, then origin, timestamp, terminal and tenant
 * headers are set. It also adds a random numeric nonce and a signature computed by HMACSHA256 from
 * the body text plus that nonce, together with the timestamp. RetrofitLogInterceptor times the
 * call and buffers the response body into a string. It logs the request and response when debug is
 * on and posts an error event for response codes outside a fixed set.
 */
package com.ak.commonlibrary.rxandroid;

import android.util.Log;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.utils.DateUtils;
import com.alibaba.fastjson.JSON;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 类描述:retrofit配置类
 */
public class RetrofitUtils {
    /**
     * Log tag used by RetrofitLogInterceptor; public and non-final, so other code can change it.
     */
    public static  String TAG="log_http";
    /**
     * Source of the characters picked in createRandom, which produces the X-ZJ-NONCESTR value.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private OkHttpClient okHttpClient;
    /**
     * Overwritten on every getRetrofit call, so it only holds the most recently built instance.
     */
    private Retrofit retrofit;

    /**
     * INSTANCE is created the first time getInstance touches this holder class, once, under the
     * JVM's class-initialization locking.
     */
    private static class SingletonHolder {
        private static final RetrofitUtils INSTANCE = new RetrofitUtils();
    }

    public static RetrofitUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Reusing OkHttpUtils' client means every Retrofit built here shares that client's
     * configuration and connection pool.
     */
    private RetrofitUtils() {
        // 使用OkHttpUtils中共享的OkHttpClient
        okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
    }


    // 获得Retrofit
    public Retrofit getRetrofit(String url) {
        if(okHttpClient==null){
            getInstance();
        }

        // A new Retrofit is built on every call. Scalars is registered before Gson, so String and
        // primitive bodies are handled as plain text and all other types go to Gson.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())//增加
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava
                .baseUrl(url)
                .build();
        return retrofit;
    }
    /**
     * Builds a string of length characters, drawn uniformly from a digit table or from a
     * digit-plus-lowercase table. It retries the whole string until it contains at least two
     * digits. With numberFlag true every character is a digit, so length 10 succeeds on the first
     * pass with ten digits. length must be at least 2, because with fewer characters count never
     * reaches 2 and the loop never exits.
     */
    public static String createRandom(boolean numberFlag, int length) {
        String retStr = "";
        String strTable = numberFlag ? "1234567890" : "1234567890abcdefghijkmnpqrstuvwxyz";
        int len = strTable.length();
        boolean bRetry = true;
        do {
            retStr = "";
            int count = 0;
            for (int i = 0; i < length; i++) {
                int intR = RANDOM.nextInt(len);
                char c = strTable.charAt(intR);
                if (('0' <= c) && (c <= '9')) {
                    count++;
                }
                retStr += strTable.charAt(intR);
            }
            if (count >= 2) {
                bRetry = false;
            }
        } while (bRetry);

        return retStr;
    }

    /**
     * 请求模板采用QBC的方式
     *
     * @param originRequest
     * @return
     */
    private static Request addParam(Request originRequest) {
        // Reads the body as text in its declared charset and parses it as a JSON object, where
        // blank text gives an empty object. It adds "context" when missing and replaces the body
        // with the result under the same content type, sent as POST. If the body has no content
        // type, or parsing throws, the rebuilt request keeps the original body.
        IMBaseBody mQBCBaseBody = new IMBaseBody();
        Request.Builder newRequest = originRequest.newBuilder();
        RequestBody body = originRequest.body();
        // Bodyless requests such as GETs pass through untouched.
        if (body == null) {
            return originRequest;
        }

        Buffer buffer = new Buffer();
        try {
            // Copies the body bytes so they can be read as text. If writing fails, the buffer
            // stays empty, which reads as blank and becomes an empty JSON object that still gets
            // "context".
            body.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
            if (charset != null) {
                String requestParams = buffer.readString(charset);
                try {
                    JSONObject jsonObject;
                    if (StringUtils.isBlank(requestParams)) {
                        //请求参数为空，创建一个新的空json串
                        jsonObject = new JSONObject();
                    } else {
                        jsonObject = new JSONObject(requestParams);
                    }
                    // 如果没有context对象自动添加
                    if (!jsonObject.has("context")) {
                        try {
                            // The context comes from serialising IMBaseBody's context field with
                            // Gson. Any failure here is swallowed, and the body is then sent
                            // without it.
                            jsonObject.put("context", new JSONObject(GsonUtils.getGson().toJson(mQBCBaseBody.context)));
                        } catch (Exception mE) {
                        }
                    }
                    RequestBody newBody = RequestBody.create(body.contentType(), jsonObject.toString());
                    newRequest.post(newBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return newRequest.build();

    }

    /**
     * Retrofit日志拦截器
     */
    public static class RetrofitLogInterceptor implements Interceptor {

        /**
         * Synchronized on the interceptor instance, so calls through the same instance run one at
         * a time, including the network wait inside proceed.
         */
        @Override
        public synchronized Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long startTime = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            MediaType mediaType = response.body().contentType();
            // string() consumes the one-shot response body, which is why the returned response is
            // rebuilt from content at the end.
            String content = response.body().string();
            String putstr="请求日志";
            putstr+="\n请求地址：| " + request.toString();
            RequestBody body = request.body();
            Buffer buffer = new Buffer();
            if (body != null) {
                try {
                    body.writeTo(buffer);
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        // charset(Util.UTF_8) falls back to UTF-8 when the content type names no
                        // charset.
                        charset = contentType.charset(Util.UTF_8);
                    }
                    String params = buffer.readString(charset);
                    putstr+="\n请求参数： | " + params;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Headers headers = request.headers();
            putstr+="\n请求头返回： Header| " + headers.toString();
            putstr+="\n请求体返回： Response| " + content;
            putstr+="\n----------请求耗时:" + duration + "毫秒----------";
            // 错误信息收集,如果没有code不收集
            try {
                // Content that is not a JSON object, or a code that is not an integer, throws and
                // is ignored. Codes 0, 10102, 21000 and 1000 post nothing; any other code posts
                // the full log text as an ErreoInfoLog event.
                com.alibaba.fastjson.JSONObject mJSONObject = JSON.parseObject(content);
                if(mJSONObject.containsKey("code")){
                    if (mJSONObject.getInteger("code") != 0 &&
                            mJSONObject.getInteger("code") != 10102 &&
                            mJSONObject.getInteger("code") != 21000 &&
                            mJSONObject.getInteger("code") != 1000)
                    {
                        EventBus.getDefault().post(new EventCommonBiz.ErreoInfoLog(putstr));
                    }
                }
            } catch (Exception mE) {
            }
            if(CommonConfig.isDebug){
                Log.e(TAG,putstr);
            }
            // Rebuilds the body from the buffered string with the original media type, so
            // downstream callers can still read it.
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    }

    /**
     * 配置请求加密
     */
    public static class UrlInterceptor_SDK implements Interceptor {

        /**
         * Synchronized like the log interceptor, so one instance signs and sends one request at a
         * time.
         */
        @Override
        public synchronized Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // 配置请求参数
            request = addParam(request);
            // 老的url
            HttpUrl oldHttpUrl = request.url();
            // 创建一个Request.Builder后才可以设置Header等
            Request.Builder builder = request.newBuilder();
            //  当前时间
            long currentTimeInLong = DateUtils.getCurrentTimeInLong();
            // header() replaces any existing value with the same name. The same timestamp is sent
            // here and passed to the signature call below.
            builder.header("Origin", CommonConfig.url);
            builder.header("X-ZJ-TIMESTAMP", currentTimeInLong + "");
            builder.header("X-Zj-Terminal", CommonConfig.terminal_zh);
            builder.header("X-ZJ-TENANT", CommonConfig.tenantId);
            builder.header("terminal", CommonConfig.terminal_zh);
            RequestBody body = request.body();
            Buffer buffer = new Buffer();
            try {
                // The body read here is the one addParam produced, so the signature covers the
                // added context. For a request with no body, writeTo throws NullPointerException,
                // which the catch swallows, so the request goes out without nonce and signature
                // headers.
                body.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(Util.UTF_8);
                }
                String params = buffer.readString(charset);
                // 产生随机数
                String random = createRandom(true, 10);
                builder.header("X-ZJ-NONCESTR", random + "");
                // 整合
                params += random;
                // For example, body text {"a":1} with nonce 0123456789 gives the input
                // {"a":1}0123456789. That input and the timestamp string go to HMACSHA256, and its
                // result becomes X-ZJ-SIGN.
                String sha256_hmac = HMACSHA256.sha256_HMAC(params, currentTimeInLong + "");
                builder.header("X-ZJ-SIGN", sha256_hmac);
            } catch (Exception mE) {
                mE.printStackTrace();
            }
            //重建新的HttpUrl，需要重新设置的url部分
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .build();
            //重建这个request，通过builder.url(newFullUrl).build()；
            // 然后返回一个response至此结束修改
            return chain.proceed(builder.url(newFullUrl).build());
        }
    }
}

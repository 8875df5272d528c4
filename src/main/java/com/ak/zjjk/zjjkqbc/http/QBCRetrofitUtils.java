/*
 * Provides a lazily created singleton that builds Retrofit instances over the OkHttp client it
 * takes from OkHttpUtils at construction, plus two interceptors. getRetrofit builds a new Retrofit
 * for the given base URL, with scalar and Gson converters and an RxJava call adapter.
 * RetrofitLogInterceptor times each call and assembles a text report of the request, headers,
 * response and duration. It posts the report on EventBus, and to Logcat in debug builds, when the
 * response is not a JSON object or carries an error code.
 */
package com.ak.zjjk.zjjkqbc.http;

import android.util.Log;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Description:  retrofit的工具类
 */
public class QBCRetrofitUtils {
    /**
     * Logcat tag for the error reports written by RetrofitLogInterceptor.
     */
    public static String TAG = "httplog_error";
    /**
     * Captured once, in the constructor.
     */
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    public static QBCRetrofitUtils getInstance() {
        return QBCRetrofitUtils.SingletonHolder.INSTANCE;
    }

    /**
     * The holder class delays creating INSTANCE until getInstance is first called, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final QBCRetrofitUtils INSTANCE = new QBCRetrofitUtils();
    }

    private QBCRetrofitUtils() {
        okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
    }

    public Retrofit getRetrofit(String baseUrl) {
        if (okHttpClient == null) {
            getInstance();
        }
        // A new Retrofit is built on every call and overwrites the field. Scalars is registered
        // first, so String and primitive bodies are handled as plain text before Gson is tried.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        return retrofit;
    }

    public static Interceptor getOkHttpLogInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (CommonConfig.isDebug) {

                }

            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * action log
     */
    public static class RetrofitLogInterceptor implements Interceptor {
        @Override
        public synchronized Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The timing covers everything after this interceptor in the chain, including the
            // network call.
            long startTime = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            MediaType mediaType = response.body().contentType();
            // Reading consumes the body, so a body with the same text is recreated when the
            // response is returned.
            String content = response.body().string();
            String headerstr = request.headers().toString();

            String putstr = "日志:";
            putstr += "\n请求地址：| " + request.toString();

            RequestBody body = request.body();
            Buffer buffer = new Buffer();
            // Copies the request body into a buffer to log it, using UTF-8 when no charset is
            // declared.
            if (body != null) {
                try {
                    body.writeTo(buffer);
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(Util.UTF_8);
                    }
                    String params = buffer.readString(charset);
                    putstr += "\n请求参数： | " + params;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            putstr += "\n请求header： 请求header| " + headerstr;
            putstr += "\n请求体返回： Response| " + content;
            putstr += "\n----------请求耗时:" + duration + "毫秒----------";

            try {
                JSONObject mJSONObject = JSON.parseObject(content);
                // Codes 0, 10102, 21000 and 1000 count as success, and a JSON object with no
                // "code" key is not reported.
                if (mJSONObject.containsKey("code")
                        && mJSONObject.getInteger("code") != 0
                        && mJSONObject.getInteger("code") != 10102
                        && mJSONObject.getInteger("code") != 21000
                        && mJSONObject.getInteger("code") != 1000
                ) {
                    if (CommonConfig.isDebug) {
                        Log.e(TAG, putstr);
                    }
                    EventBus.getDefault().post(new EventCommonBiz.ErreoInfoLog(putstr));
                }
            } catch (Exception e) {
                // Reached when the content is not a JSON object, parses to null (for example,
                // empty text), or has a null code. Such responses are always reported.
                if (CommonConfig.isDebug) {
                    Log.e(TAG, putstr);
                }
                EventBus.getDefault().post(new EventCommonBiz.ErreoInfoLog(putstr));
            }


            //把读取的内容重新赋值给response
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    }
}

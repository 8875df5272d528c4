/*
 * Builds the HTTP stack for the app's service calls and rewrites every outgoing JSON request.
 * initHttps creates an OkHttp client that uses the platform's default certificate checks and
 * chains three interceptors, then rebuilds the shared Retrofit service. UrlInterceptor first runs
 * addParam, which adds a default "context" to the JSON body, adds timestamp, nonce, signature,
 * terminal and tenant headers, and AES-encrypts the body when the URL ends with an HTTP_JIAMI
 * entry. It then swaps scheme, host and port according to the Host-Type header. JieMiInterceptor
 * decrypts responses for the same URL list, and the getQBCParamMap variants build token and
 * request-id maps keyed by the header names read here.
 */
package com.ak.zjjk.zjjkqbc.http;

import android.content.Context;
import android.util.Log;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.HMACSHA256;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * @description 网络工具
 * @workFlow
 */
public class QBCHttpUtil {

    /** AES加解密 */
    public static String[] HTTP_JIAMI = new String[]{
            "uaa/auth/password/set"
            , "uaa/auth/password/check"
            , "urm-convenient/outpatient/list"
            , "urm-convenient/hospitalized/list"

            , "urm-special/user/patient/card/simple/get"
            , "urm-prescribe/h007/getNotPayDetailed"
            , "urm-prescribe/h031/getNotPayDetailed"
            , "uaa/user/listByUid"
            , "uaa/auth/login"
            , "uaa/auth/password/update"
            , "uaa/auth/phone/update"
            , "uaa/auth/password/resetBySms"
            , "uaa/auth/password/level/check"
            , "uaa/auth/current/user/get"
            , "uaa/user/listTenantUser"

            , "zj-infra/external/parm/get"
            , "urm-consult/doctor/config/one"
            , "urm-consult/consult/details/get"
            , "urm-consult/goods/keyword/map"
            , "urm-consult/consult/details/get/dialogue"
            , "urm-convenient/appointment/patient/info"

            , "urm-special/user/patient/get"

            , "urm-special/user/patient/simple/get"
            , "urm-special/user/patient/uid/get"
            , "urm-special/user/patient/card/info/get"
            , "urm-prescribe/add/recipe/add"
            , "urm-convenient/healthRecord/getDiagnosisRecordInfo"
            , "urm-convenient/healthRecord/diagnosisRecordList"
            , "urm-prescribe/drug/store/inside/prescribe/info"
            , "urm-special/user/patient/card/info/get/new"

            , "urm-special/ph/biz/person/list"
            , "urm-special/user/patient/page"
            , "urm-special/ph/biz/person/params"
            , "urm-special/doctor/pm/patient/server/page"
            , "urm-special/doctor/pm/patient/manage/page"
            , "uaa/manage/user/staff/get"
    };

    /**
     * Both timeouts are in milliseconds: 60 * 1000 = 60000 ms, which initHttps passes with
     * TimeUnit.MILLISECONDS.
     */
    public static final int HTTP_CONNECT_TIMEOUT = 60 * 1000;
    /** 请求超时时间 */
    public static final int HTTP_REQUEST_TIMEOUT = 60 * 1000;

    public static final String REQUEST_ID = "requestId";
    public static final String APP_CODE = "app-code";
    public static final String isPlatform = "isPlatform";
    /**
     * Key under which every getQBCParamMap variant stores a non-empty token.
     */
    public static final String PHARMACY_TOKEN = "X-ZJ-TOKEN";
    /**
     * UrlInterceptor reads and strips this header; "microservices" and "uba" choose the host, and
     * any other value leaves the URL unchanged.
     */
    public static final String HOST_TYPE = "Host-Type";
    /**
     * Complete "name:value" header lines for the two Host-Type values that UrlInterceptor
     * recognizes.
     */
    public static final String HOST_uba = "Host-Type:uba";
    public static final String HOST_Microservices = "Host-Type:microservices";
    public static final String HEAD_FORM_JSON = "Content-Type: application/json";

    /**
     * Shared service, created lazily by getApiServer, recreated by initHttps, or replaced through
     * setApiServer.
     */
    private static QBCApiServer apiServer;

    /**
     * @return 获取okhttp访问的公共参数，新团队适用
     * @workFlow 请求网络
     */
    public static Map<String, Object> getQBCParamMap(String token) {
        // The token is added only when it is non-empty, so a null token gives a map holding only
        // the request id, plus the gray-release status when appHuiduType is 1.
        Map<String, Object> map = new HashMap();
        if (!StringUtils.isEmpty(token)) {
            map.put(PHARMACY_TOKEN, token);
        }
        map.put(REQUEST_ID, QBCAppConfig.getRequestId());
        //灰度标识
        if (QBCAppConfig.appHuiduType == 1) {
            map.put("X-ZJ-STATUS", "blue");
        }
        return map;
    }

    /*** 插入  PT_Token */
    public static Map<String, Object> getQBCParamMap_PT_Token(Context mContext) {
        Map<String, Object> map = new HashMap();
        // Reads the token from stored login info, and always adds isPlatform=1. When that key
        // arrives as a request header, addParam picks QBCAppConfig.terminal instead of
        // terminal_zh.
        String token = QBCLoginInfoBean.getQBCLoginInfoBean(mContext).getToken();
        if (!StringUtils.isEmpty(token)) {
            map.put(PHARMACY_TOKEN, token);
        }
        map.put(REQUEST_ID, QBCAppConfig.getRequestId());
        //灰度标识
        if (QBCAppConfig.appHuiduType == 1) {
            map.put("X-ZJ-STATUS", "blue");
        }
        map.put(isPlatform, "1");
        return map;
    }

    /*** 插入  ZH_Token */
    public static Map<String, Object> getQBCParamMap_ZH_Token(Context mContext) {
        Map<String, Object> map = new HashMap();
        // Reads the token from stored user info and sets no isPlatform key, so addParam falls back
        // to terminal_zh. The terminal key is added only when terminal_zh is not blank.
        String token = QBCUserInfoBean.getQBCUserInfoBean(mContext).getToken();
        if (!StringUtils.isEmpty(token)) {
            map.put(PHARMACY_TOKEN, token);
        }
        map.put(REQUEST_ID, QBCAppConfig.getRequestId());

        if (!StringUtils.isBlank(QBCAppConfig.terminal_zh)) {
            map.put("terminal", QBCAppConfig.terminal_zh);
        }

        //灰度标识
        if (QBCAppConfig.appHuiduType == 1) {
            map.put("X-ZJ-STATUS", "blue");
        }
        return map;
    }

    /**
     * @return
     * @workFlow 实例化网络连接对象
     */
    public static QBCApiServer getApiServer() {
        // Built on first use against the microservices base URL and reused afterwards; it is not
        // rebuilt if the URL changes later.
        if (apiServer == null) {
            Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit(QBCAppConfig.ApiUrls.microservicesUrl());
            apiServer = retrofit.create(QBCApiServer.class);
        }
        return apiServer;
    }

    /**
     * @param apiServer
     * @workFlow 设置网络连接对象
     */
    public static void setApiServer(QBCApiServer apiServer) {
        // Once this value is non-null, getApiServer returns it as is.
        QBCHttpUtil.apiServer = apiServer;
    }


    /**
     * @workFlow 初始化okhttp
     */
    public static void initHttps(Context context) {
        try {
            //使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            // The first manager is cast to X509TrustManager because OkHttp's sslSocketFactory
            // needs the trust manager alongside the socket factory.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            // Order matters. On the way out, UrlInterceptor runs first, so JieMiInterceptor checks
            // the already-rewritten URL. On the way back, the log interceptor is innermost and
            // sees the response before JieMiInterceptor decrypts it.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new UrlInterceptor())   //添加参数与动态域名拦截器
                    .addInterceptor(new JieMiInterceptor()) //添加解密拦截器
                    .addInterceptor(new RetrofitUtils.RetrofitLogInterceptor()) //添加log日志拦截器
                    .sslSocketFactory(sc.getSocketFactory(), trustManager)
                    .connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(HTTP_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(HTTP_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                    .build();
            OkHttpUtils.initClient(okHttpClient);
            Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit(QBCAppConfig.ApiUrls.microservicesUrl());
            apiServer = retrofit.create(QBCApiServer.class);
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            // On failure the error is only printed, and OkHttpUtils and apiServer keep their
            // earlier state.
            e.printStackTrace();
        }
    }


    /**
     * @param originRequest
     * @return
     * @workFlow 添加参数--注入
     */
    private static Request addParam(Request originRequest) {
        String curUrl = originRequest.url().toString();
        //上传地址不添加参数
        if (!StringUtils.isBlank(QBCAppConfig.MiniouploadUrl) && curUrl.startsWith(QBCAppConfig.MiniouploadUrl)) {
            return originRequest;
        } else {
            //设备类型
            QBCBaseBody mQBCBaseBody = new QBCBaseBody();
            Request.Builder newRequest = originRequest.newBuilder();
            //获取请求参数
            RequestBody body = originRequest.body();
            // Requests without a body return unchanged, so they get no signature, terminal or
            // tenant headers.
            if (body == null) {
                return originRequest;
            }
            Buffer buffer = new Buffer();
            try {
                body.writeTo(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            //无类型或无编码时不处理请求体
            if (contentType != null) {
                // charset(default) returns the declared charset, or UTF-8 when none is declared.
                charset = contentType.charset(charset);
                if (charset != null) {
                    String requestParams = buffer.readString(charset);
                    JSONObject jsonObject;
                    try {
                        // A blank body becomes {}, so it still gets a context and a signature.
                        if (StringUtils.isBlank(requestParams))
                            jsonObject = new JSONObject();
                        else
                            jsonObject = new JSONObject(requestParams);
                        // An existing context is kept. Otherwise the default context is serialized
                        // with Gson and re-parsed as org.json; a failure there is ignored and the
                        // body goes out without context.
                        if (!jsonObject.has("context")) {
                            try {
                                jsonObject.put("context", new JSONObject(GsonUtils.getGson().toJson(mQBCBaseBody.context)));
                            } catch (Exception e) {
                            }
                        }

                        // Declared outside the try so that setSign below uses the same timestamp
                        // and terminal as the headers. If header setup throws early, they stay 0
                        // and "".
                        long currentTimeInLong = 0;
                        String ter = "";
                        //设置请求参数
                        try {
                            newRequest.header("Origin", QBCAppConfig.ApiUrls.microservicesUrl());
                            newRequest.header("APP-VERSION", "2.0.3");
                            // ---注入时间戳---
                            currentTimeInLong = DateUtils.getCurrentTimeInLong();
                            newRequest.header("X-ZJ-TIMESTAMP", currentTimeInLong + "");
                            // ----注入随机串---
                            String params = jsonObject.toString();
                            // The signature is computed by HMACSHA256.sha256_HMAC from the JSON
                            // text followed by the 10-character nonce, together with the timestamp
                            // string. For example, {"a":1} with nonce N signs "{"a":1}N". The
                            // plaintext is signed even when the body is later encrypted.
                            String random = RetrofitUtils.createRandom(true, 10);
                            newRequest.header("X-ZJ-NONCESTR", random + "");
                            params += random;
                            // ---注入签名---
                            String sha256_hmac = HMACSHA256.sha256_HMAC(params, currentTimeInLong + "");
                            newRequest.header("X-ZJ-SIGN", sha256_hmac);
                            //注入终端类型
                            List<String> headerValues = originRequest.headers(isPlatform);
                            if (null != headerValues && headerValues.size() > 0) {
                                ter = "" + QBCAppConfig.terminal;
                            } else {
                                ter = "" + QBCAppConfig.terminal_zh;
                            }
                            newRequest.header("X-Zj-Terminal", ter);
                            //注入   ZJ_TENANT
                            newRequest.header("X-ZJ-TENANT", CommonConfig.tenantId);

                            // Paired with the encrypted body produced below for the same URLs.
                            if (isjiami(curUrl)) {
                                newRequest.header("X-ZJ-CRYPTO", "AES");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Listed URLs get the AES text from setSign as the body; other URLs get
                        // the JSON with context added. post(...) sets the method to POST in both
                        // cases.
                        if (isjiami(curUrl)) {
                            RequestBody newBody = RequestBody.create(body.contentType(), setSign(ter, jsonObject, curUrl, currentTimeInLong + ""));
                            newRequest.post(newBody);
                        } else {
                            RequestBody newBody = RequestBody.create(body.contentType(), jsonObject.toString());
                            newRequest.post(newBody);
                        }
                    } catch (Exception e) {
                        // Reached when the text is not a JSON object, such as a form body. Headers
                        // are still set, but the raw text is signed without a nonce and posted as
                        // it was.
                        e.printStackTrace();

                        //设置请求参数
                        try {
                            newRequest.header("Origin", QBCAppConfig.ApiUrls.microservicesUrl());
                            newRequest.header("APP-VERSION", "2.0.3");
                            // ---注入时间戳---
                            long currentTimeInLong = DateUtils.getCurrentTimeInLong();
                            newRequest.header("X-ZJ-TIMESTAMP", currentTimeInLong + "");
                            // ---注入签名---
                            String sha256_hmac = HMACSHA256.sha256_HMAC(requestParams, currentTimeInLong + "");
                            newRequest.header("X-ZJ-SIGN", sha256_hmac);
                            //注入终端类型
                            List<String> headerValues = originRequest.headers(isPlatform);
                            String ter;
                            if (null != headerValues && headerValues.size() > 0) {
                                ter = "" + QBCAppConfig.terminal;
                            } else {
                                ter = "" + QBCAppConfig.terminal_zh;
                            }
                            newRequest.header("X-Zj-Terminal", ter);
                            //注入   ZJ_TENANT
                            newRequest.header("X-ZJ-TENANT", CommonConfig.tenantId);

                            if (isjiami(curUrl)) {
                                newRequest.header("X-ZJ-CRYPTO", "AES");
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }


                        RequestBody newBody = RequestBody.create(body.contentType(), requestParams);
                        newRequest.post(newBody);
                    }
                }
            }

            // If the charset branch was skipped, this is equivalent to the original request.
            return newRequest.build();
        }
    }

    /**
     * @param curUrl
     * @return
     * @workFlow 设置是否加解密
     */
    private static boolean isjiami(String curUrl) {
        // todo url截取对比 去掉后半部分，对比除“？”后的内容
        //加密
        boolean jiami = false;
        //加密
        for (int i = 0; i < HTTP_JIAMI.length; i++) {
            // Matching is by URL suffix, and the loop checks every entry. For example,
            // ".../uaa/auth/login" matches, while ".../uaa/auth/login?x=1" does not.
            if (curUrl.endsWith(HTTP_JIAMI[i])) {
                jiami = true;
            }
        }
        return jiami;

    }

    /**
     * @param ter            设备类型
     * @param oldjsonObject  请求体
     * @param curUrl         请求路径
     * @param currentTimeStr 时间戳
     * @return
     * @workFlow 请求体
     */
    private static String setSign(String ter, JSONObject oldjsonObject, String curUrl, String currentTimeStr) {
        String jiamistr = "";
        String s = oldjsonObject.toString();
        try {
            // Encrypts with AesUtils using the terminal, JSON text and timestamp. If that throws,
            // the empty string is returned.
            jiamistr = new AesUtils().encrypt(ter, s, currentTimeStr);
            // In debug builds, logs the plaintext, the ciphertext and a round-trip decryption
            // together for comparison.
            if (CommonConfig.isDebug) {
                Log.e("log_http:请求体加密解密==", "\n" + s + "\n" + currentTimeStr + "\n" + new AesUtils().encrypt(ter, s, currentTimeStr) + "\n" + jiamistr + "\n" + currentTimeStr + "\n" + new AesUtils().decrypt(ter, jiamistr, currentTimeStr));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jiamistr;
    }


    /**
     * action处理
     * 添加请求头   请求参数   动态URL
     */
    private static class UrlInterceptor implements Interceptor {
        /**
         * synchronized on the interceptor instance, so calls through the same client pass this
         * step one at a time.
         */
        @Override
        public synchronized Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            //添加请求头
            request = addParam(request);
            HttpUrl oldHttpUrl = request.url();
            Request.Builder builder = request.newBuilder();
            // Only the first Host-Type value counts, and the header is removed from the rebuilt
            // request.
            List<String> headerValues = request.headers(HOST_TYPE);
            if (null != headerValues && headerValues.size() > 0) {
                //移除头  HOST_TYPE
                builder.removeHeader(HOST_TYPE);
                String headerValue = headerValues.get(0);
                //截取请求URL
                String host;
                if ("microservices".equals(headerValue)) {
                    host = QBCAppConfig.ApiUrls.microservicesUrl();
                } else if ("uba".equals(headerValue)) {
                    host = QBCAppConfig.ApiUrls.ubaUrl();
                } else {
                    // Proceeds with request rather than the builder, so an unrecognized Host-Type
                    // header is still sent.
                    return chain.proceed(request);
                }
                HttpUrl newBaseUrl = HttpUrl.parse(host);
                //添加request URL
                HttpUrl newFullUrl = oldHttpUrl
                        .newBuilder()
                        .scheme(newBaseUrl.scheme())
                        .host(newBaseUrl.host())
                        .port(newBaseUrl.port())
                        .build();
                return chain.proceed(builder.url(newFullUrl).build());
            } else {
                return chain.proceed(request);
            }
        }
    }

    /**
     * action解密
     */
    public static class JieMiInterceptor implements Interceptor {
        @Override
        public synchronized Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Proceeds with the request as UrlInterceptor left it.
            Response response = chain.proceed(chain.request());
            MediaType mediaType = response.body().contentType();
            // string() consumes the body, so a new body is built at the end. The trim applies to
            // unencrypted responses too.
            String content = response.body().string().trim();
            Headers headers = response.headers();
            String curUrl = request.url().toString().trim();
            if (isjiami(curUrl)) {
                try {
                    // The decryption inputs come from the response headers X-ZJ-Terminal and
                    // X-ZJ-TIMESTAMP. If either header is missing or decryption throws, the
                    // trimmed text passes through unchanged.
                    content = new AesUtils().decrypt(headers.get("X-ZJ-Terminal"), content, headers.get("X-ZJ-TIMESTAMP").trim());
                    if (CommonConfig.isDebug) {
                        Log.e("log_http:响应体解密", content);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Rebuilds the response with the original media type and the possibly decrypted text.
            return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
    }
}

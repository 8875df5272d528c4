/*
 * Lazily created singleton holding three endpoint URLs, each readable and replaceable, plus three
 * POST helpers that hand a URL, a body and a listener to HttpUtil. policeVerify posts to the url
 * it is given; postEvent and byServer build theirs from QBCHostConfig.getHost() plus a fixed path.
 * Results come back only through the OnResultListener.
 */
package com.baidu.idl.face.api.manager;

import com.ak.zjjk.zjjkqbc.config.QBCHostConfig;
import com.baidu.idl.face.api.OnResultListener;
import com.baidu.idl.face.api.model.DynamicParams;
import com.baidu.idl.face.api.utils.HttpUtil;

import org.json.JSONObject;

/**
 * 网络请求统一管理
 */
public class HttpService {
    /**
     * 识别检测使用URL
     */
    private String recognizeUrl = "https://aip.baidubce.com/rest/2.0/face/v4/verify";
    /**
     * 活体检测使用URL
     */
    private String livenessUrl = "https://aip.baidubce.com/rest/2.0/face/v4/faceverify";
    /**
     * 比对检测使用URL
     */
    private String verifyUrl = "https://brain.baidu.com/solution/faceprint/mingjing/app/verify";

    /**
     * volatile makes the fully built instance visible to other threads in the double-checked lock
     * below.
     */
    private static volatile HttpService instance;

    public static HttpService getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (HttpService.class) {
                if (instance == null) {
                    instance = new HttpService();
                }
            }
        }
        return instance;
    }

    private HttpService() {
    }

    public String getRecognizeUrl() {
        return this.recognizeUrl;
    }

    public void setRecognizeUrl(String url) {
        this.recognizeUrl = url;
    }

    public String getLivenessUrl() {
        return livenessUrl;
    }

    public void setLivenessUrl(String livenessUrl) {
        // Only an empty string is replaced, e.g. "" becomes host + "/face/v4/liveness"; null and
        // any other value are stored as given.
        if ("".equals(livenessUrl)) {
            livenessUrl = QBCHostConfig.getHost() + "/face/v4/liveness";

        }
        this.livenessUrl = livenessUrl;
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public void setVerifyUrl(String url) {
        this.verifyUrl = url;
    }


    /**
     * 人脸比对检测服务
     *
     * @param url
     * @param params
     * @param onResultListener
     */
    public void policeVerify(final String url, final DynamicParams params, final OnResultListener<String> onResultListener) {
        HttpUtil.getInstance().post(url, params, onResultListener);
    }


    /**
     * 发送统计数据到服务器
     * @param url
     * @param params
     * @param onResultListener
     */
    public void postEvent(final String url, final JSONObject params, final OnResultListener<String> onResultListener) {
        // The endpoint is host + "/solution/faceprint/burying/point", with the JSON object as the
        // body.
        HttpUtil.getInstance().post(QBCHostConfig.getHost() + "/solution/faceprint/burying/point", params, onResultListener);
    }

    /**
     * 服务器授权
     * @param url
     * @param appId
     * @param onResultListener
     */
    public void byServer(final String url, final String appId, final OnResultListener<String> onResultListener) {
        // Posts the app id string as the body to host + "/mingjing/api/console/v1/verify/detail".
        HttpUtil.getInstance().post(QBCHostConfig.getHost() + "/mingjing/api/console/v1/verify/detail", appId, onResultListener);

    }

}

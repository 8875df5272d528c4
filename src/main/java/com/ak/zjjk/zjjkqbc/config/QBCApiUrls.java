package com.ak.zjjk.zjjkqbc.config;

/**
 * 服务器地址（各环境实现此接口，见 QBCAppConfig.initHost）
 */
public interface QBCApiUrls {

    /**
     * 微服务地址：scheme://host[:port]，不带路径（代码直接拼接 "/zj-infra/..." 等）
     */
    String microservicesUrl();

    /**
     * H5页面地址（拼接 QBCUrlH5Config 中以 "/" 开头的路径）
     */
    String h5Url();

    /**
     * 文件上传服务地址（HttpUploadFile 的 Retrofit baseUrl）
     */
    String ossUrl();

    /**
     * 埋点上报地址（Host-Type:uba）
     */
    String ubaUrl();
}

/*
 * Supplies the server host from the qbc.host system property and falls back to DEFAULT_HOST when
 * that property is unset or blank.
 */
package com.ak.zjjk.zjjkqbc.config;

/**
 * 服务器主机的唯一设置：Java 系统属性 "qbc.host"（如 http://10.0.2.2:8080），
 * 未设置时为本机回环地址。所有环境（QBCTestApiUrls/QBCPreApiUrls/QBCHwApiUrls/QBCOnlineApiUrls）
 * 的全部地址都由它得出。
 */
public class QBCHostConfig {

    public static final String HOST_PROPERTY = "qbc.host";
    public static final String DEFAULT_HOST = "http://127.0.0.1:8080";

    /**
     * @return scheme://host[:port]，去掉末尾的 "/"
     */
    public static String getHost() {
        // The property is read on every call, so changing it affects later calls.
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.trim().length() == 0) {
            host = DEFAULT_HOST;
        }
        host = host.trim();
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }
}

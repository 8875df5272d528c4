/*
 * Returns the single host from QBCHostConfig for all four addresses, re-reading the property on
 * each call, so this environment differs from the others only by class.
 */
package com.ak.zjjk.zjjkqbc.config;

/**
 * 神星测试库地址，主机取自 QBCHostConfig（系统属性 qbc.host）
 */
public class QBCHwApiUrls implements QBCApiUrls {

    @Override
    public String microservicesUrl() {
        return QBCHostConfig.getHost();
    }

    @Override
    public String h5Url() {
        return QBCHostConfig.getHost();
    }

    @Override
    public String ossUrl() {
        return QBCHostConfig.getHost();
    }

    @Override
    public String ubaUrl() {
        return QBCHostConfig.getHost();
    }
}

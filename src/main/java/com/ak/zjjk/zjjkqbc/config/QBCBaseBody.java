package com.ak.zjjk.zjjkqbc.config;

/**
 * 请求体基类：context 随每个请求序列化（QBCHttpUtil.addParam 对没有 context 的请求体补上），
 * 分页请求使用 pageIndex（从1开始）/ pageSize
 */
public class QBCBaseBody {

    /**
     * 设备上下文
     */
    public ContextBean context = new ContextBean();

    public int pageIndex = 1;

    public int pageSize = 20;

    public static class ContextBean {
        /**
         * 设备类型
         */
        public String deviceType = QBCAppConfig.deviceType;
        /**
         * 应用编码
         */
        public String appCode = QBCAppConfig.appCode;
        /**
         * 身份类型
         */
        public String identType = QBCAppConfig.identType;
    }
}

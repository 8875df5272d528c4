package com.hbzjjkinfo.unifiedplatform.config;

/**
 * 类描述: 工具库配置
 */
public class AllUtilConfig {
    /**
     * Log 输出开关（LogUtil）
     */
    public static boolean LogSwitch = false;
}

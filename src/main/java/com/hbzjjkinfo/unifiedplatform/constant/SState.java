package com.hbzjjkinfo.unifiedplatform.constant;

/**
 * 类描述: 运行状态
 */
public class SState {
    /**
     * 是否调试状态
     */
    public static boolean isDebug = false;
}

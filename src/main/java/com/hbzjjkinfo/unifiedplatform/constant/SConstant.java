package com.hbzjjkinfo.unifiedplatform.constant;

/**
 * 类描述: 常量
 */
public class SConstant {
    /**
     * 接口服务地址
     */
    public static String Internet_HOST = "";
    /**
     * H5 页面地址
     */
    public static String Web_HOST = "";
    /**
     * 0 作为 Library 使用，1 作为 APP 使用
     */
    public static String LibStatus = "1";
    /**
     * H5 保存数据（UserDefault_ 开头的 key）使用的 SharedPreferences 文件名
     */
    public static final String File_H5SaveInfo = "File_H5SaveInfo";
}

package com.hbzjjkinfo.unifiedplatform.utils.baidumap;

/**
 * 类描述: 最近一次定位结果
 */
public class Const {
    public static double LATITUDE = 0;
    public static double LONGITUDE = 0;
    public static float speed = 0;
    public static float direction = 0;
    public static double altitude = 0;
    public static float accuracy = 0;
}

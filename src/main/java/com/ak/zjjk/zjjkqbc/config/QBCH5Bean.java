package com.ak.zjjk.zjjkqbc.config;

/**
 * 传给H5页面的扩展信息（extendJson）
 */
public class QBCH5Bean {
    /**
     * 机构所在地区编码
     */
    public String areaCode;
}

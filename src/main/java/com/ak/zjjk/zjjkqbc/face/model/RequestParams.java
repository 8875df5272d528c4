package com.ak.zjjk.zjjkqbc.face.model;

import java.io.File;
import java.util.Map;

/**
 * 请求参数
 */
public interface RequestParams {

    /**
     * 获得文件参数
     * 
     */
    Map<String, File> getFileParams();

    /**
     * 获得字符串参数
     * 
     */
    Map<String, Object> getStringParams();

    /**
     * 获取请求参数 json格式
     * 
     */
    String getJsonParams();

}

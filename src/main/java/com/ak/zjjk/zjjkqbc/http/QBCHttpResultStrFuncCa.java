/*
 * Map step that turns an envelope into a String or throws ApiException carrying the server's code
 * and message. Success with null data yields an empty string.
 */
package com.ak.zjjk.zjjkqbc.http;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.exception.ApiException;

import rx.functions.Func1;

/**
 * CA数据校验专用：code 为 "0" 或 "" 时输出 data（String 原样，其他转JSON）；
 * 否则直接以服务器返回的 message 抛出，不经 getApiExceptionMessage 转换
 */
public class QBCHttpResultStrFuncCa implements Func1<QBCHttpResult<Object>, String> {

    @Override
    public String call(QBCHttpResult<Object> httpResult) {
        if (!httpResult.getCode().equals(QBCHttpResultStrFunc.RESPONSE_SUCCESS_CODE) && !httpResult.getCode().equals(QBCHttpResultStrFunc.RESPONSE_SUCCESS_CODE2)) {
            throw new ApiException(httpResult.getMessage(), httpResult.getCode());
        }
        if (httpResult.getData() == null) {
            return "";
        }
        // A String payload is returned as is, because Gson would wrap it in quotes and escape it.
        if (httpResult.getData() instanceof String) {
            return httpResult.getData().toString();
        }
        return GsonUtils.getGson().toJson(httpResult.getData());
    }
}

/*
 * Map step that checks code like the other result functions, then serialises the whole envelope
 * with Gson, so the caller keeps the server timestamp beside data.
 */
package com.ak.zjjk.zjjkqbc.http;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.exception.ApiException;

import rx.functions.Func1;

/**
 * 与 QBCHttpResultStrFunc 的成功判断相同，但输出整个返回结构（含 data 与服务器 timestamp）的JSON，
 * 调用方按 {data, timestamp} 解析（如 QBCTimeQBCGetdialogueBean）
 */
public class QBCHttpResultStrFuncwithTime<T> implements Func1<QBCHttpResult<T>, String> {

    @Override
    public String call(QBCHttpResult<T> httpResult) {
        if (!httpResult.getCode().equals(QBCHttpResultStrFunc.RESPONSE_SUCCESS_CODE) && !httpResult.getCode().equals(QBCHttpResultStrFunc.RESPONSE_SUCCESS_CODE2)) {
            // Unlike the CA variant, the message goes through getApiExceptionMessage before it is
            // thrown.
            throw new ApiException(QBCHttpResultStrFunc.getApiExceptionMessage(httpResult.getCode(), httpResult.getMessage()), httpResult.getCode());
        }
        return GsonUtils.getGson().toJson(httpResult);
    }
}

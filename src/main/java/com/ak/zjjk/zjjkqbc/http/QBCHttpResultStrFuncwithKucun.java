/*
 * Success check for stock-related responses that accepts three codes and returns the whole result
 * as JSON.
 */
package com.ak.zjjk.zjjkqbc.http;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.exception.ApiException;

import rx.functions.Func1;

/**
 * 用来统一处理http的Result,并直接输出String
 *
 */
public class QBCHttpResultStrFuncwithKucun<T> implements Func1<QBCHttpResult<T>, String> {

    /**
     * 29941, 29966 and 0 are all treated as success here; any other code throws ApiException with
     * the shared error-message mapping.
     */
    public static final String RESPONSE_SUCCESS_CODE = "29941";

    public static final String RESPONSE_SUCCESS_CODE2 = "29966";
    public static final String RESPONSE_SUCCESS_CODE3 = "0";


    @Override
    public String call(QBCHttpResult<T> curQBCHttpResult) {
        if (!curQBCHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE) && !curQBCHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE2) && !curQBCHttpResult.getCode().equals(RESPONSE_SUCCESS_CODE3)) {
            throw new ApiException(QBCHttpResultStrFunc.getApiExceptionMessage(curQBCHttpResult.getCode(), curQBCHttpResult.getMessage()), curQBCHttpResult.getCode());
        }

        // Unlike QBCHttpResultStrFunc, this serializes the entire result wrapper, including code
        // and message, rather than only its data.
        return curQBCHttpResult != null && !curQBCHttpResult.toString().equals("") ? GsonUtils.getGson().toJson(curQBCHttpResult) : "";
    }


}

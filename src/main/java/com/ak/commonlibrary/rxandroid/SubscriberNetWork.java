/*
 * Base RxJava subscriber for network calls that pulls items one at a time and turns failures into
 * a single message string. Subclasses implement showNetResult to handle each item and
 * showErrorInfo to receive the message that onError picks from the exception type.
 */
package com.ak.commonlibrary.rxandroid;

import com.ak.commonlibrary.rxandroid.exception.ApiException;
import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class SubscriberNetWork<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Walks the cause chain so that e ends on the next-to-innermost throwable. A chain
            // A→B→C leaves e = B, and an exception with no cause stays as itself.
            Throwable et = e;
            // 判断进行处理：取最内层异常的上一层
            while (et.getCause() != null) {
                e = et;
                et = et.getCause();
            }
            // HttpException and UnknownHostException share one message, and any type not listed
            // gets the default. Exceptions thrown while handling are swallowed.
            if (e instanceof HttpException) {
                showErrorInfo(ApiException.webhttpstr);
            } else if (e instanceof UnknownHostException) {
                showErrorInfo(ApiException.webhttpstr);
            } else if (e instanceof SocketTimeoutException) {
                showErrorInfo(ApiException.webtimeout);
            } else if (e instanceof ApiException) {
                // 实体解析失败常见
                showErrorInfo(e.getMessage());
            } else if (e instanceof JsonSyntaxException) {
                // json解析错误
                showErrorInfo(e.getMessage());
            } else {
                // 服务器忙
                showErrorInfo(ApiException.webdefault);
            }
        } catch (Exception e1) {
        }
    }

    @Override
    public void onStart() {
        // 没有流控,保持之前的请求
        request(1);
    }

    @Override
    public void onNext(T t) {
        try {
            // 保持之前的请求
            request(1);
            // A JSONException thrown by the subclass is caught and printed here, not routed to
            // onError.
            showNetResult(t);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract void showNetResult(T t) throws JSONException;

    public abstract void showErrorInfo(String mErrorInfo);

}

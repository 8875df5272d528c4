/*
 * Fetches the order counts once when the screen opens and prints them as text. A progress dialog
 * covers the request, a JSON object becomes one "key：value" line per entry, and any other result
 * is shown as returned.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.json.JSONException;

/**
 * 订单统计 of the doctor's pharmacy: the order counts returned by commerce-ms/order/orderCount,
 * one line per figure.
 */
public class QBCCharsActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView tv_content;
    QBCYaoDian_Presenter qbcYaoDian_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_chars);
        title_view = findViewById(R.id.title_view);
        tv_content = findViewById(R.id.tv_content);
        qbcYaoDian_presenter = new QBCYaoDian_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("订单统计");
    }

    @Override
    protected void initData() {
        showProgressDialog();
        // Sends a fresh QBCOrderCountBody with drugStoreCode and orderType unset, so only the base
        // fields go out.
        qbcYaoDian_presenter.orderCount(new QBCOrderCountBody(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // Each callback dismisses the dialog first so it does not stay up after the
                // request ends.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String text = o.toString().trim();
                // A result that is not a JSON object, such as a bare number, is shown untouched.
                if (!text.startsWith("{")) {
                    tv_content.setText(text);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(text);
                StringBuilder builder = new StringBuilder();
                for (String key : jsonObject.keySet()) {
                    // E.g. {"total":5,"done":2} gives the lines "total：5" and "done：2"; a nested
                    // object prints as its JSON text.
                    builder.append(key).append("：").append(jsonObject.getString(key)).append("\n");
                }
                tv_content.setText(builder.toString());
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Starts the screen with no extras; none are read.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}

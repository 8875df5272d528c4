/*
 * Hosts the saved-medicine list: it sets the title and swaps a new QBCShoucangyaopinFragment into
 * the fragment container.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

/**
 * 常用药品：显示医生收藏的药品（QBCShoucangyaopinFragment），点药品进入用药详情后加入当前处方。
 */
public class QBCChangyongyaopinActivity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_changyongyaopin);
        // initCreate runs only after setContentView, because the view lookups need this layout to
        // be inflated.
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        title_view.getTvTitle().setText("常用药品");
    }

    @Override
    protected void initData() {
        // replace, rather than add, leaves exactly one list fragment in fragment_container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new QBCShoucangyaopinFragment())
                .commit();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Starts whatever activity class is passed in, which need not be this one.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}

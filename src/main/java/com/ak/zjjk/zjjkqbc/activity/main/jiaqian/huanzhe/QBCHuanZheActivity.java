/*
 * Screen titled 签约居民 that hosts a new QBCPatientBenrenFragment in main_container. onCreate
 * inflates the layout shared with QBCYizhuActivity, finds the title view and then calls
 * initCreate. initView sets the title and commits the fragment. The other hooks are empty.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

/**
 * 签约居民: hosts the signed-resident list (QBCPatientBenrenFragment).
 */
public class QBCHuanZheActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbchuan_zhe);
        // Looked up before initCreate, because initView dereferences it.
        title_view = findViewById(R.id.title_view);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("签约居民");
        // replace, rather than add, swaps out any fragment already in main_container, so the
        // container never holds two lists.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, new QBCPatientBenrenFragment())
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Starts whichever class is passed in, with no extras.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}

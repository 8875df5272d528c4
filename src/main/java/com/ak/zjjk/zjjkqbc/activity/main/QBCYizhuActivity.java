/*
 * Screen titled 医生助手 that hosts one QBCAllDaibanFragment created with argument Type set to "0".
 * onCreate inflates the same layout QBCHuanZheActivity uses, finds the title view and then hands
 * off to initCreate. initView sets the title and commits the fragment into main_container. The
 * init, initData and initListener hooks are left empty.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCAllDaibanFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

/**
 * 医生助手 (home header entry): shows the doctor's pending work, i.e. the to-do list of all
 * scenes (QBCAllDaibanFragment with Type "0").
 */
public class QBCYizhuActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbchuan_zhe);
        // The title view is looked up before initCreate, and initView dereferences it.
        title_view = findViewById(R.id.title_view);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("医生助手");
        QBCAllDaibanFragment fragment = QBCAllDaibanFragment.newInstance();
        // This relies on newInstance having given the fragment an arguments bundle. Type is put in
        // before the transaction commits, so the fragment finds "0" once it reads its arguments.
        fragment.getArguments().putString("Type", "0");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Starts whichever class is passed in, not necessarily this activity, with no extras.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}

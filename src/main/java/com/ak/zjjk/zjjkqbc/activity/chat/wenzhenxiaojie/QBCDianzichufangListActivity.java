/*
 * Shows the prescription group numbers passed in the "data" extra, one row each, and opens
 * QBCPrescriptionDetailsActivity for the tapped number. init reads the extra and initView hands
 * that same list to the adapter, so init has to run first. initData loads nothing, because every
 * row comes from the intent.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 电子处方: the prescriptions (group numbers) of a consultation; a tap opens the prescription.
 */
public class QBCDianzichufangListActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;
    RecyclerView qbc_RecyclerView;
    BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Starts as an empty list, so the adapter gets non-null data when the extra is missing.
     */
    ArrayList<String> prescribeGroupNos = new ArrayList<>();

    public static void toActivityQBCDianzichufangListActivity(Context context, Class<?> cls, ArrayList<String> prescribeGroupNos) {
        Intent intent = new Intent(context, cls);
        // The key "data" must match the one read in init.
        intent.putStringArrayListExtra("data", prescribeGroupNos);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_dianzichufang_list);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("data")) {
            // Replaces the default list with the one from the intent, before initView passes it to
            // the adapter.
            prescribeGroupNos = getIntent().getStringArrayListExtra("data");
        }
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title_view);
        titleView.getTvTitle().setText("电子处方");
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.qbc_item_dianzichufang, prescribeGroupNos) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Numbering starts at 1 from the adapter position, so the first row reads "电子处方1";
                // no header is added, so the positions match the list.
                helper.setText(R.id.chufang_name, "电子处方" + (helper.getAdapterPosition() + 1));
                helper.setText(R.id.chufang_no, "处方组号：" + item);
            }
        };
        mAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The group number handed to the details screen is the list entry at the tapped
                // position.
                QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCDianzichufangListActivity.this,
                        QBCPrescriptionDetailsActivity.class, "0", "", "", mAdapter.getData().get(position));
            }
        });
    }
}

/*
 * Shows each QBCGetKeShiBean as one textView holding its deptName and registers that textView as a
 * child click, so the listener the caller attaches receives the tapped row's position.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCRuYuanPOPAdapter extends BaseQuickAdapter<QBCGetKeShiBean, AutoViewHolder> {
    public QBCRuYuanPOPAdapter(@Nullable List<QBCGetKeShiBean> data) {
        super(R.layout.qbc_pop_ry_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCGetKeShiBean item) {
        helper.setText(R.id.textView, item.getDeptName());
        helper.addOnClickListener(R.id.textView);
    }
}

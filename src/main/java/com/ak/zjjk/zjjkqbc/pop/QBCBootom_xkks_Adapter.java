/*
 * Binds each department entry to one row, showing its deptName, and marks the onv view as a
 * child-click target so an item-child click listener receives taps on it.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_xkks_Adapter extends BaseQuickAdapter<QBCallKeshiBean.ListBean, AutoViewHolder> {

    public QBCBootom_xkks_Adapter(@Nullable List<QBCallKeshiBean.ListBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCallKeshiBean.ListBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.deptName);
        helper.addOnClickListener(R.id.onv);
    }
}

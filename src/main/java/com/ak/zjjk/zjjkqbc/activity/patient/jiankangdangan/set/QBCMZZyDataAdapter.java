/*
 * Fills the cost list by turning each QBCMZZYAllBean into one qbc_mzzy_data_adapter row, with tv_1
 * and tv_2 going to the views that have the same ids.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Cost rows: item name (tv_1) and amount (tv_2).
 */
public class QBCMZZyDataAdapter extends BaseQuickAdapter<QBCMZZYAllBean, AutoViewHolder> {

    /**
     * Accepts a null list, which is what QBCMzZyADatactivity passes; the rows arrive later through
     * setNewData.
     */
    public QBCMZZyDataAdapter(@Nullable List<QBCMZZYAllBean> data) {
        super(R.layout.qbc_mzzy_data_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCMZZYAllBean item) {
        helper.setText(R.id.tv_1, item.getTv_1());
        helper.setText(R.id.tv_2, item.getTv_2());
    }
}

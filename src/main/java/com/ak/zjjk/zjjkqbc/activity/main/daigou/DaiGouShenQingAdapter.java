/*
 * Binds each request row to the qbc_daigou_adapter layout, showing the patient's name, gender and
 * age. The activity's child-click listener reacts to taps on the row's button.
 */
package com.ak.zjjk.zjjkqbc.activity.main.daigou;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DaiGouShenQingAdapter extends BaseQuickAdapter<QBCDaiGouBean.ListBean, AutoViewHolder> {
    public DaiGouShenQingAdapter( @Nullable List<QBCDaiGouBean.ListBean> data) {
        super(R.layout.qbc_daigou_adapter,data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCDaiGouBean.ListBean item) {
        // Registers the R.id.onv view for child clicks, which routes its taps to the activity's
        // OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.onv);
        // Gender and age pass through QBCUserUtil formatters, not the raw bean values.
        helper.setText(R.id.tv_1,item.getPatientName())
              .setText(R.id.tv_2, QBCUserUtil.getsex(item.getPatientGender()))
              .setText(R.id.tv_3,QBCUserUtil.getage(item.getPatientAge()));
    }
}

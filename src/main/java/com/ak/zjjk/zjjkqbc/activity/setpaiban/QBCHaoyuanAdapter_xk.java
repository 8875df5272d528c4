/*
 * Binds each appointment record to one cell of the appointment grid, showing the patient name,
 * reservation time and patient ID. The activity replaces its list once a chosen half-day's
 * appointments arrive.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCHaoyuanAdapter_xk extends BaseQuickAdapter<QBCappointmentBean, AutoViewHolder> {

    public QBCHaoyuanAdapter_xk(@Nullable List<QBCappointmentBean> data) {
        super(R.layout.set_haoyuan_adapter_xk, data);
    }


    @Override
    protected void convert(AutoViewHolder helper, QBCappointmentBean item) {
        helper.setText(R.id.tv_name, item.patientName);
        helper.setText(R.id.tv_time, "预约时间:" + item.reservationTime);
        helper.setText(R.id.tv_id, "患者ID:" + item.patientId);

    }


}

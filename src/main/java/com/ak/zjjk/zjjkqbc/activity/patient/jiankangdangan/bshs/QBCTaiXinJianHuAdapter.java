/*
 * Binds each monitoring record from QBCTianXinJIanCeBean.ListBean into one row of the
 * qbc_taixinjiance_adapter layout: the start time goes in as is, and name, age, userLMP and
 * monitorTimes each go in after a fixed label prefix. Taps on the onv view are registered as child
 * clicks, so they reach the host's item-child click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCTaiXinJianHuAdapter extends BaseQuickAdapter<QBCTianXinJIanCeBean.ListBean, AutoViewHolder> {


    public QBCTaiXinJianHuAdapter(@Nullable List<QBCTianXinJIanCeBean.ListBean> data) {
        super(R.layout.qbc_taixinjiance_adapter,data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCTianXinJIanCeBean.ListBean item) {

        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.tv_0,item.getMonitorStartTime());
        // A null field is concatenated as the text "null" rather than leaving the label empty.
        helper.setText(R.id.tv_1,"孕妇姓名；"+item.getUserName());
        helper.setText(R.id.tv_2,"孕妇年龄；"+item.getUserAge());
        helper.setText(R.id.tv_3,"孕妇孕周；"+item.getUserLMP());
        helper.setText(R.id.tv_4,"监护时长；"+item.getMonitorTimes());



    }
}

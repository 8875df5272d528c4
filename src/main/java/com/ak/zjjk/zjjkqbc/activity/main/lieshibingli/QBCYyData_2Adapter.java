/*
 * Binds each QBCLsyyBean to one row of the qbc_yydata_2_adapter layout through BaseQuickAdapter,
 * which calls convert for each item it shows. The list passed to the constructor becomes the
 * adapter's data.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Drug lines of a past prescription (历史用药): name and spec, quantity, usage.
 */
public class QBCYyData_2Adapter extends BaseQuickAdapter<QBCLsyyBean, AutoViewHolder> {

    public QBCYyData_2Adapter(List<QBCLsyyBean> data) {
        super(R.layout.qbc_yydata_2_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCLsyyBean item) {
        helper.setText(R.id.tv_name, QBCBeanUtil.getString(item.getDrugName()) + " " + QBCBeanUtil.getString(item.getItemSpec()));
        // Quantity and unit are appended after a fixed "x", so "2" and "盒" give "x2盒". The prefix
        // is added whatever the values are.
        helper.setText(R.id.tv_num, "x" + QBCBeanUtil.getString(item.getItemQuantity()) + QBCBeanUtil.getString(item.getItemUnit()));
        // Usage name and frequency are separated by one space, and the dosage follows "每次". For
        // example, 口服, 每日三次, 1 and 片 give "用法：口服 每日三次 每次1片".
        helper.setText(R.id.tv_usage, "用法：" + QBCBeanUtil.getString(item.getUsageName()) + " " + QBCBeanUtil.getString(item.getFrequencyName())
                + " 每次" + QBCBeanUtil.getString(item.getDrugDosage()) + QBCBeanUtil.getString(item.getDrugDosageUnit()));
    }
}

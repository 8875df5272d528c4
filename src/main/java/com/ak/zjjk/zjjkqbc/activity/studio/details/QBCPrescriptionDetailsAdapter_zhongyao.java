/*
 * Renders each herb of a Chinese-medicine prescription as a single text: its name, followed in
 * brackets by the dose in grams and, when present, the usage.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.github.lazylibrary.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 中药处方的药味：名称(剂量g/用法)，两列网格，长的占一行（由调用方的 SpanSizeLookup 决定）。
 */
public class QBCPrescriptionDetailsAdapter_zhongyao extends BaseQuickAdapter<CfdataGetBean.PrescriptionDetailRecRespsBean, AutoViewHolder> {

    public QBCPrescriptionDetailsAdapter_zhongyao(@Nullable List<CfdataGetBean.PrescriptionDetailRecRespsBean> data) {
        super(R.layout.qbc_prescription_details_adapter_zhongyao, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, CfdataGetBean.PrescriptionDetailRecRespsBean item) {
        // The dose always gets a "g" suffix, while the usage passes through QBCBeanUtil.getString
        // before the blank check.
        String yaopin_zhongliang = item.getDrugDosage() + "g";
        String yaopin_yongfa = QBCBeanUtil.getString(item.getUsageName());
        String showname;
        // For example, name 甘草, dose 6 and usage 先煎 give "甘草(6g/先煎)". With a blank usage the same
        // item gives "甘草(6g)", with no slash.
        if (StringUtils.isBlank(yaopin_yongfa)) {
            showname = "(" + yaopin_zhongliang + ")";
        } else {
            showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
        }
        helper.setText(R.id.yaopin_name, item.getItemName() + showname);
    }
}

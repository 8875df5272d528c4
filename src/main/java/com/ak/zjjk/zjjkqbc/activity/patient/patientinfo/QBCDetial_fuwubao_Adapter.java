/*
 * Fills each row with a service item's name, count and unit price, taken as strings from
 * QBCFuWuBaoBean.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

/**
 * Items of a family-sign service package: name, count and unit price.
 */
public class QBCDetial_fuwubao_Adapter extends AutoQuickAdapter<QBCFuWuBaoBean, AutoViewHolder> {

    public QBCDetial_fuwubao_Adapter(List<QBCFuWuBaoBean> data) {
        super(R.layout.item_detial_fuwubao, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCFuWuBaoBean item) {
        helper.setText(R.id.xiangmutv, "" + item.getResourceName());
        helper.setText(R.id.cishutv, "" + item.getResourceCount());
        // The price string is shown as given with 元 appended; for example, "12.00" becomes 12.00元.
        // No number formatting happens here.
        helper.setText(R.id.danjiatv, item.getFormatPrice() + "元");
    }
}

/*
 * Fills one row of the item_detial_fuwubao list from a QBCZengzhiFuWuBaoBean, using its scheme
 * resource's name, count, and formatted price with a yuan suffix.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

public class QBCDetial_fuwubao_Adapter_zengzhi extends AutoQuickAdapter<QBCZengzhiFuWuBaoBean, AutoViewHolder> {
    public QBCDetial_fuwubao_Adapter_zengzhi(List<QBCZengzhiFuWuBaoBean> data) {
        super(R.layout.item_detial_fuwubao, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCZengzhiFuWuBaoBean item) {
        // The "" + prefix turns the count into a String for setText, and a null name into the text
        // "null".
        helper.setText(R.id.xiangmutv, "" + item.getSchemeResource().getResourceName());
        helper.setText(R.id.cishutv, "" + item.getSchemeResource().getResourceCount());
        helper.setText(R.id.danjiatv, item.getSchemeResource().getFormatPrice() + "元");
    }
}

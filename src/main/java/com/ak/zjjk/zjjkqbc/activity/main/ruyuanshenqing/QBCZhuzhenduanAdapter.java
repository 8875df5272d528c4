/*
 * Shows each diagnosis item from QBCDictlistBean as one row of qbc_pop_zhuzhenduan_item, with its
 * icd10Name in tv_name.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCZhuzhenduanAdapter  extends BaseQuickAdapter<QBCDictlistBean.ListBean, AutoViewHolder> {
    public QBCZhuzhenduanAdapter(List<QBCDictlistBean.ListBean> data) {
        super(R.layout.qbc_pop_zhuzhenduan_item, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, QBCDictlistBean.ListBean item) {
        // Registering tv_name as a child-click view is what makes the activity's
        // OnItemChildClickListener fire; taps outside it are not reported to that listener.
        helper.addOnClickListener(R.id.tv_name);
        helper.setText(R.id.tv_name,item.getIcd10Name());
    }
}

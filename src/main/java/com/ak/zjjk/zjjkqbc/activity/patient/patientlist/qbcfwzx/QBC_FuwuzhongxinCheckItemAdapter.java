/*
 * Draws one label chip whose background and text colour follow its IS flag. It registers a click
 * on biaoqian_bg so that the enclosing group adapter can toggle that flag.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list.QBCBiaoQianCouinttBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBC_FuwuzhongxinCheckItemAdapter extends BaseQuickAdapter<QBCBiaoQianCouinttBean.DetailListBean, AutoViewHolder> {
    public QBC_FuwuzhongxinCheckItemAdapter(List<QBCBiaoQianCouinttBean.DetailListBean> data) {
        super(R.layout.qbc_jiaqian_biaoqianpop, data);
    }

    protected void convert(AutoViewHolder helper, QBCBiaoQianCouinttBean.DetailListBean item) {
        helper.setText(R.id.tv_biaoqian, item.getLabelName());
        if (item.isIS()) {

            helper.setBackgroundRes(R.id.biaoqian_bg, R.drawable.qbc_xj_sp_hui);
            helper.setTextColor(R.id.tv_biaoqian, mContext.getResources().getColor(R.color.qbc_main));
        } else {
            helper.setBackgroundRes(R.id.biaoqian_bg, R.drawable.qbc_bg_f5_3);
            helper.setTextColor(R.id.tv_biaoqian, mContext.getResources().getColor(R.color.qbc_text_777));
        }
        // Without this registration, the group adapter's OnItemChildClickListener would never
        // fire, and tapping a chip would not toggle it.
        helper.addOnClickListener(R.id.biaoqian_bg);
    }
}

/*
 * Binds one lab test row for each QBCAllJianYanBean. In PxDangan mode it parses the item's DATA
 * JSON into a QBCJianYanBean.ListBean and shows the organisation, clinic name and visit time. In
 * other modes it shows the item's name and a time. For the hengshuirenmin tenant that time comes
 * from the parsed DATA, and for the others from getShijian.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCAllJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJianYanAdapter extends BaseQuickAdapter<QBCAllJianYanBean, AutoViewHolder> {

    public QBCJianYanAdapter(@Nullable List<QBCAllJianYanBean> data) {
        super(R.layout.qbc_jkda_jy_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAllJianYanBean item) {
        // Registers clicks on the onv view so that the adapter's item-child click listener
        // receives them.
        helper.addOnClickListener(R.id.onv);
        if (QBCAppConfig.isPxDangan()) {
            QBCJianYanBean.ListBean qbcJianYanBean = GsonUtils.getGson().fromJson(item.getDATA(), QBCJianYanBean.ListBean.class);
            helper.setText(R.id.pxjigou, "" + qbcJianYanBean.orgName);
            // setGone with true makes the view visible, and false would hide it.
            helper.setGone(R.id.pxjigou, true);
            helper.setText(R.id.tv_1, qbcJianYanBean.examClinicName);
            helper.setText(R.id.tv_2, qbcJianYanBean.visitTime);
        } else {

            helper.setText(R.id.tv_1, item.getName());
            if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                QBCJianYanBean.ListBean qbcJianYanBean = GsonUtils.getGson().fromJson(item.getDATA(), QBCJianYanBean.ListBean.class);
                helper.setText(R.id.tv_2, qbcJianYanBean.getEventTime());
            } else {
                helper.setText(R.id.tv_2, item.getShijian());
            }
        }
    }


}

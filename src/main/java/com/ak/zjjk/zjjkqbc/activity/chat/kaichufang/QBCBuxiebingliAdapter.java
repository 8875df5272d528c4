/*
 * Binds each consultation bean to one row of qbc_item_buxiebingli and sets four text fields. Null
 * service name, patient name, time and description strings are replaced with empty ones.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 待补写病历的问诊：每行显示服务名、患者、问诊时间与病情描述。
 */
public class QBCBuxiebingliAdapter extends BaseQuickAdapter<QBCWenzhenlistBean.ListBean, AutoViewHolder> {
    public QBCBuxiebingliAdapter(@Nullable List<QBCWenzhenlistBean.ListBean> data) {
        super(R.layout.qbc_item_buxiebingli, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCWenzhenlistBean.ListBean item) {
        helper.setText(R.id.service_name, item.getServiceName() == null ? "" : item.getServiceName());
        // Name, sex and age are joined by two spaces each. A null name still leaves the
        // separators, so the line then starts with two spaces.
        helper.setText(R.id.patient_name, (item.getPatientName() == null ? "" : item.getPatientName()) + "  " + QBCUserUtil.getsex(item.getPatientGender()) + "  " + QBCUserUtil.getage(item.getPatientAge()));
        helper.setText(R.id.wenzhen_time, "问诊时间：" + (item.getApplyTime() == null ? "" : item.getApplyTime()));
        helper.setText(R.id.bingqing, "病情描述：" + (item.getIllnessDescribe() == null ? "" : item.getIllnessDescribe()));
    }
}

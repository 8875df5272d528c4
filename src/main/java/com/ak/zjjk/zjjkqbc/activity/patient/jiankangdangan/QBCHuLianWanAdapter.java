/*
 * Binds each QBCHuLianWanBean.ListBean into a five-line row showing the creation time, a joined
 * diagnosis string, the department, the doctor and the service type. A tap on the onv view is
 * registered as a child click for the host's listener.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCHuLianWanAdapter extends BaseQuickAdapter<QBCHuLianWanBean.ListBean, AutoViewHolder> {
    public QBCHuLianWanAdapter(@Nullable List<QBCHuLianWanBean.ListBean> data) {
        super(R.layout.qbc_hulianwan_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCHuLianWanBean.ListBean item) {
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.tv_1, item.getCreateTime());
        // Non-empty names are joined with commas, then one trailing comma is dropped. For example,
        // A and B with no auxiliary name build A,B, and end as A,B; all three empty leave an empty
        // string.
        String zheduan = "";
        if (!TextUtils.isEmpty(item.getIcdName())) {
            zheduan += item.getIcdName() + ",";
        }
        if (!TextUtils.isEmpty(item.getChiDiagnosisName())) {
            zheduan += item.getChiDiagnosisName() + ",";
        }
        if (!TextUtils.isEmpty(item.getAuxiliaryDiagnosisName())) {
            zheduan += item.getAuxiliaryDiagnosisName();
        }
        if (!TextUtils.isEmpty(zheduan) && zheduan.substring(zheduan.length() - 1, zheduan.length()).equals(",")) {
            zheduan = zheduan.substring(0, zheduan.length() - 1);
        }
        helper.setText(R.id.tv_2, "诊断：" + zheduan);
        helper.setText(R.id.tv_3, "科室：" + item.getDeptName());
        helper.setText(R.id.tv_4, "医生：" + item.getVisitDoctorName());
        helper.setText(R.id.tv_5, "服务类型：" + item.getServiceName());

    }
}

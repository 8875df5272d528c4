/*
 * Binds each QBCpmpatientBean.ListBean to the qbc_item_patient_search layout through
 * BaseQuickAdapter, which calls convert for each row it binds.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Patient search results: avatar, name, sex and age, and the date the patient joined.
 */
public class QBCPatientSearchListAdapter extends BaseQuickAdapter<QBCpmpatientBean.ListBean, AutoViewHolder> {

    public QBCPatientSearchListAdapter(@Nullable List<QBCpmpatientBean.ListBean> data) {
        super(R.layout.qbc_item_patient_search, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCpmpatientBean.ListBean item) {
        // Read once and reused for both the avatar view and the name text, so the two always
        // match.
        String name = QBCBeanUtil.getString(item.getPatientName());
        QBCUserHeadView mQBCUserHeadView = (QBCUserHeadView) helper.getView(R.id.qbc_headview);
        mQBCUserHeadView.setheadview(name);
        helper.setText(R.id.qbc_patient_name, name);
        // Sex and age are joined by one space, and both parts come from QBCUserUtil, whose output
        // for missing values decides what shows.
        helper.setText(R.id.qbc_patient_sexage, QBCUserUtil.getsex(item.getPatientGender()) + " " + QBCUserUtil.getage(item.getPatientAge()));
        // The join time is shown as given after QBCBeanUtil.getString, behind a fixed prefix.
        helper.setText(R.id.qbc_patient_time, "加入于:" + QBCBeanUtil.getString(item.getJoinTime()));
    }
}

package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

/**
 * The patient's service packages. Tapping the row body (content) opens the package details and
 * tapping the right-hand view (right) removes the package; both go to the child-click listener.
 */
public class Patient_fuwubao_Adapter extends AutoQuickAdapter<QueryPageBean.ListBean, AutoViewHolder> {

    public Patient_fuwubao_Adapter(List<QueryPageBean.ListBean> data) {
        super(R.layout.item_patient_fuwubao, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QueryPageBean.ListBean item) {
        helper.setText(R.id.fuwubao_name, item.getSceneName());
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.right);
    }
}

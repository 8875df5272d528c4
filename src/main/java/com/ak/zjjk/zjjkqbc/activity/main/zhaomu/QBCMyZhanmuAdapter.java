/*
 * Binds each QBCMyZaoMuBean program row to the qbczhaomu_adapter layout. tv_1 always gets the
 * program name. The department, indication, doctor, hits and apply-count rows (ll_2 to ll_6) are
 * each hidden when their value is empty and shown with the value otherwise. Only onv is registered
 * for child clicks.
 */
package com.ak.zjjk.zjjkqbc.activity.main.zhaomu;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCMyZhanmuAdapter extends BaseQuickAdapter<QBCMyZaoMuBean.ListBean, AutoViewHolder> {
    public QBCMyZhanmuAdapter(@Nullable List<QBCMyZaoMuBean.ListBean> data) {
        super(R.layout.qbczhaomu_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCMyZaoMuBean.ListBean item) {
        helper.addOnClickListener(R.id.onv);
        AutoLinearLayout ll_2 = (AutoLinearLayout) helper.getView(R.id.ll_2);
        AutoLinearLayout ll_3 = (AutoLinearLayout) helper.getView(R.id.ll_3);
        AutoLinearLayout ll_4 = (AutoLinearLayout) helper.getView(R.id.ll_4);
        AutoLinearLayout ll_5 = (AutoLinearLayout) helper.getView(R.id.ll_5);
        AutoLinearLayout ll_6 = (AutoLinearLayout) helper.getView(R.id.ll_6);
        helper.setText(R.id.tv_1,item.getProgramName());
        // Each optional row sets its visibility in both branches because holders are recycled.
        // Without the VISIBLE branch, a row hidden for one item would stay hidden for the next
        // item bound to that holder. TextUtils.isEmpty treats null and zero-length text alike.
        if(TextUtils.isEmpty(item.getDeptName())){
            ll_2.setVisibility(View.GONE);
        }else {
            ll_2.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_2,item.getDeptName());
        }
        if(TextUtils.isEmpty(item.getIndication())){
            ll_3.setVisibility(View.GONE);
        }else {
            ll_3.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_3,item.getIndication());
        }
        // A null or empty doctor list hides ll_4.
        if(item.getDoctorList()!=null && item.getDoctorList().size()>0){
            ll_4.setVisibility(View.VISIBLE);
            // Adds a comma after every name, so doctors A and B give "A,B,".
            String doctorNames = "";
            for (int i = 0; i < item.getDoctorList().size(); i++) {
                doctorNames = doctorNames +  item.getDoctorList().get(i).getDoctorName() + ",";
            }
            helper.setText(R.id.tv_4,doctorNames);
        }else {
            ll_4.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(item.getHits())){
            ll_5.setVisibility(View.GONE);
        }else {
            ll_5.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_5,item.getHits());
        }
        if(TextUtils.isEmpty(item.getApplyNum())){
            ll_6.setVisibility(View.GONE);
        }else {
            ll_6.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_6,item.getApplyNum());
        }
    }
}

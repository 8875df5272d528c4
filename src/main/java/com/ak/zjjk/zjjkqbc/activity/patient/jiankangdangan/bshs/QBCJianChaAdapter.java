/*
 * Binds exam records to list rows and registers the row's onv view as a clickable child. When
 * isPxDangan() is true, each item's DATA JSON is parsed so the row can show institution, clinic
 * name and visit time. Otherwise the row shows the item's own name and time fields.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCAllJianChaBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJianChaAdapter extends BaseQuickAdapter<QBCAllJianChaBean, AutoViewHolder> {


    public QBCJianChaAdapter(@Nullable List<QBCAllJianChaBean> data) {
        super(R.layout.qbc_jkda_jc_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAllJianChaBean item) {
        // Registered on every bind so the adapter's child-click listener receives taps on this
        // view.
        helper.addOnClickListener(R.id.onv) ;
        if (QBCAppConfig.isPxDangan()) {
            QBCJianCaBean.ListBean qbcJianYanBean = GsonUtils.getGson().fromJson(item.getDATA(),QBCJianCaBean.ListBean.class) ;
            // Prepending an empty string turns a null orgName into the text "null" instead of
            // passing null.
            helper.setText(R.id.pxjigou,""+qbcJianYanBean.orgName) ;
            // With BaseQuickAdapter, true means VISIBLE, so the institution label shows only in
            // this branch.
            helper.setGone(R.id.pxjigou,true) ;
            helper.setText(R.id.tv_1,qbcJianYanBean.examClinicName) ;
            helper.setText(R.id.tv_2,qbcJianYanBean.visitTime) ;
        }else {
            helper.setText(R.id.tv_1, item.getName());
            helper.setText(R.id.tv_2, item.getShijian());
        }


    }
}

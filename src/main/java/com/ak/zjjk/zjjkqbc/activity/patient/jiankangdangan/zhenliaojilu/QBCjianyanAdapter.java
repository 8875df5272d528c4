/*
 * Binds a list of QBCCheckBean records to rows of the qbc_jl_adapter layout, each row showing the
 * record's report title and its apply time.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

//检验adapter
public class QBCjianyanAdapter extends BaseQuickAdapter<QBCCheckBean, AutoViewHolder> {

    public QBCjianyanAdapter(@Nullable List<QBCCheckBean> data) {
        super(R.layout.qbc_jl_adapter, data);
    }
    @Override
    protected void convert(AutoViewHolder helper, QBCCheckBean item) {
        // The title goes to the first text view and the apply time to the second, both as the bean
        // returns them.
        helper.setText(R.id.zljl_tv,item.getReportTitle());
        helper.setText(R.id.zljl_tv2,item.getApplyTime());
    }

}

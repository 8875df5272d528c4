/*
 * Binds each QBCZhongyao_Type_Bean to a qbcbootom_pc_yf_adapter row that shows only the bean's
 * name.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCZhongyao_Type_AdapterNew extends BaseQuickAdapter<QBCZhongyao_Type_Bean,AutoViewHolder> {
    public QBCZhongyao_Type_AdapterNew(@Nullable List<QBCZhongyao_Type_Bean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }
    @Override
    protected void convert(AutoViewHolder helper, QBCZhongyao_Type_Bean item) {
        // The icon fields are ignored here, so beans without an icon display the same as beans
        // with one.
        helper.setText(R.id.qbc_task_off_data_tv,item.name);
    }
}

/*
 * Binds QBCCancel_listBean rows to the qbcbootom_pc_yf_adapter layout, showing getDictValue as the
 * row text and reporting taps on the onv view as child clicks.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 字典单选列表：每行显示名称，点整行（onv）作为子控件点击交给弹框处理。
 */
public class QBCBootom_Minzu_Adapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {
    public QBCBootom_Minzu_Adapter(@Nullable List<QBCCancel_listBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getDictValue());
        // The check mark is hidden on every row, so this adapter never shows a selected state.
        helper.setGone(R.id.iv_check, false);
        // Taps arrive through OnItemChildClickListener for onv, not OnItemClickListener, so the
        // host must listen for child clicks.
        helper.addOnClickListener(R.id.onv);
    }
}

/*
 * Binds QBCCancel_listBean items into qbcbootom_pc_yf_adapter rows, showing dictValue and a check
 * icon chosen from the item's isIsok flag.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 快递公司单选列表：每行显示名称与选中标记（isIsok），点整行（onv）作为子控件点击交给弹框处理。
 */
public class QBCBootomDDfsAdapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {
    public QBCBootomDDfsAdapter(@Nullable List<QBCCancel_listBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getDictValue());
        // The icon follows the data only: to move the tick, the handler must change isIsok on the
        // beans and refresh the adapter.
        helper.setImageResource(R.id.iv_check, item.isIsok() ? R.mipmap.qbc_icon_cf_ok : R.mipmap.qbc_icon_cf_off);
        // Registering onv as a child view sends taps to the adapter's item-child click listener,
        // not its item click listener, so the pop must listen there.
        helper.addOnClickListener(R.id.onv);
    }
}

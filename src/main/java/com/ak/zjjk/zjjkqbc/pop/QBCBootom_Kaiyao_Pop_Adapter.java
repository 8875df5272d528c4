/*
 * Binds QBCCancel_listBean items into plain rows that show only dictValue.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 开药字典（用法、频次等）列表：每行显示字典名称。
 */
public class QBCBootom_Kaiyao_Pop_Adapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {
    public QBCBootom_Kaiyao_Pop_Adapter(@Nullable List<QBCCancel_listBean> data) {
        // Uses the same qbc_pop_list_item row layout as the list pops in this package.
        super(R.layout.qbc_pop_list_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
        helper.setText(R.id.name, item.getDictValue());
    }
}

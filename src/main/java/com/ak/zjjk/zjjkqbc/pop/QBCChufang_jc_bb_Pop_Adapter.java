/*
 * Binds sample rows to qbc_pop_list_item, showing each sample's name.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 检验标本列表：每行显示标本名称。
 */
public class QBCChufang_jc_bb_Pop_Adapter extends BaseQuickAdapter<QBCGetBiaBenBean.ListBean, AutoViewHolder> {
    public QBCChufang_jc_bb_Pop_Adapter(@Nullable List<QBCGetBiaBenBean.ListBean> data) {
        super(R.layout.qbc_pop_list_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCGetBiaBenBean.ListBean item) {
        helper.setText(R.id.name, item.getSampleName());
        // Taps on the name are reported through the adapter's item-child-click listener, which the
        // owning screen sets to pick a sample.
        helper.addOnClickListener(R.id.name);
    }
}

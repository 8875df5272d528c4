/*
 * Binds diagnosis search hits to qbc_item_zhuzhenduan, showing the ICD-10 name and code.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 诊断搜索结果列表：每行显示诊断名称与 ICD 编码。
 */
public class QBCPop_ZhuzhenduanAdapter extends BaseQuickAdapter<QBCDictlistBean.ListBean, AutoViewHolder> {
    public QBCPop_ZhuzhenduanAdapter(@Nullable List<QBCDictlistBean.ListBean> data) {
        super(R.layout.qbc_item_zhuzhenduan, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCDictlistBean.ListBean item) {
        // No child views are registered for clicks here, so a caller chooses a row through the
        // adapter's whole-row item click listener.
        helper.setText(R.id.name, item.getIcd10Name());
        helper.setText(R.id.code, item.getIcd10Code());
    }
}

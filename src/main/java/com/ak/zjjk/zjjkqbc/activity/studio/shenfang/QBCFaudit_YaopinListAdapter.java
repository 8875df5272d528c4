/*
 * Binds each review row to one list item, showing the drug name and a line with usage and dose per
 * time.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 审方卡片里的药品行：药品名称，用法和每次用量。点击由调用方打开处方详情。
 */
public class QBCFaudit_YaopinListAdapter extends BaseQuickAdapter<QBCCFauditBean.ListBean, AutoViewHolder> {

    public QBCFaudit_YaopinListAdapter(@Nullable List<QBCCFauditBean.ListBean> data) {
        // The item layout is fixed; the data list is handed to BaseQuickAdapter and is marked
        // @Nullable.
        super(R.layout.qbc_faudit_yaopinlist_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCFauditBean.ListBean item) {
        helper.setText(R.id.yaopin_name, QBCBeanUtil.getString(item.getDrugName()));
        // Each part goes through QBCBeanUtil.getString before joining; with usageName "口服",
        // drugDosage "0.5" and unit "g" returned as they are, the line reads "口服  0.5g/次".
        helper.setText(R.id.yaopin_data, QBCBeanUtil.getString(item.getUsageName()) + "  "
                + QBCBeanUtil.getString(item.getDrugDosage()) + QBCBeanUtil.getString(item.getDrugDosageUnit()) + "/次");
    }
}

/*
 * Binds each medicine of a common prescription into a row with name, spec, a usage line and a
 * quantity. The usage line and quantity are built from several nullable fields.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 常用处方里的药品：每行显示药名、规格、用法用量与数量，点一行进入用药详情。
 */
public class QBCShoucangyaopinAdapter extends BaseQuickAdapter<QBCgetcyypBean.ListBean, AutoViewHolder> {
    public QBCShoucangyaopinAdapter(@Nullable List<QBCgetcyypBean.ListBean> data) {
        super(R.layout.qbc_item_chufangyaopin, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCgetcyypBean.ListBean item) {
        helper.setText(R.id.yaopin_name, item.getItemName());
        helper.setText(R.id.yaopin_guige, item.getItemSpec() == null ? "" : item.getItemSpec());
        String miaoshu = "";
        // With no usage name the whole usage line stays empty, even if a dosage or frequency is
        // present.
        if (item.getUsageName() != null) {
            // Nulls become empty parts. For example, usage "oral", dosage "1", unit "tab" and
            // frequency "tid" give "oral   1tab/次   tid", while a null dosage and unit give "oral
            // /次   tid".
            miaoshu = item.getUsageName() + "   " + (item.getDrugDosage() == null ? "" : item.getDrugDosage()) + (item.getDrugDosageUnit() == null ? "" : item.getDrugDosageUnit()) + "/次   " + (item.getFrequency() == null ? "" : item.getFrequency());
        }
        helper.setText(R.id.yaopin_miaoshu, miaoshu);
        // The quantity and unit follow an "x". For example, quantity "2" and unit "盒" give "x2盒",
        // and both null give just "x".
        helper.setText(R.id.yaopin_num, "x" + (item.getItemQuantity() == null ? "" : item.getItemQuantity()) + (item.getItemUnit() == null ? "" : item.getItemUnit()));
    }
}

/*
 * Binds drug-safety hint rows to qbc_item_heliyongyao. Each row shows the drug name, the severity
 * and the message read directly from public fields.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCEngineasyncengineBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 合理用药提示列表：每行显示药品、严重程度与提示内容。
 */
public class QBCHeliyongyaoAdapter extends BaseQuickAdapter<QBCEngineasyncengineBean, AutoViewHolder> {
    public QBCHeliyongyaoAdapter(@Nullable List<QBCEngineasyncengineBean> data) {
        super(R.layout.qbc_item_heliyongyao, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCEngineasyncengineBean item) {
        // Null fields are shown as empty text, so each bind overwrites all three views and a
        // recycled row keeps nothing from its previous item.
        helper.setText(R.id.drugName, item.drugName == null ? "" : item.drugName);
        helper.setText(R.id.severity, item.severity == null ? "" : item.severity);
        helper.setText(R.id.message, item.message == null ? "" : item.message);
    }
}

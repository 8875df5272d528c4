/*
 * Binds candidate drugs for the herb add screen, one name and one specification per item, with no
 * click wiring of its own.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 添加中药页底部的药品候选（横向）：每项显示药名与规格。
 */
public class QBCZhongyao_Addyaopin_bottomAdapter extends BaseQuickAdapter<QBCPhysiclistBean.ListBean, AutoViewHolder> {
    public QBCZhongyao_Addyaopin_bottomAdapter(@Nullable List<QBCPhysiclistBean.ListBean> data) {
        super(R.layout.qbc_zhongyao_addyaopin_bottom_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPhysiclistBean.ListBean item) {
        helper.setText(R.id.yaopin_name, item.getPhysicName());
        // A missing specification is shown as empty text.
        helper.setText(R.id.yaopin_guige, item.getPhysicSpec() == null ? "" : item.getPhysicSpec());
    }
}

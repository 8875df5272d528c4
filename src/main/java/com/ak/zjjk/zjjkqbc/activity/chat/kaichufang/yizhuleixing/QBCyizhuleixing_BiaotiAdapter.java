/*
 * Renders insurance-type options as tag labels from each bean's name and ischeck flag; convert
 * only reads the flag, so changing the selection means editing the beans and refreshing the
 * adapter.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 医保类型标签：显示类型名称，选中（ischeck）的高亮。
 */
public class QBCyizhuleixing_BiaotiAdapter extends BaseQuickAdapter<QBCyizhuleixing_BiaotiBean, AutoViewHolder> {
    public QBCyizhuleixing_BiaotiAdapter(@Nullable List<QBCyizhuleixing_BiaotiBean> data) {
        super(R.layout.qbc_item_biaoti, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCyizhuleixing_BiaotiBean item) {
        helper.setText(R.id.tv_biaoti, item.insuranceTypeName);
        // Background and text color are set in both branches so a recycled holder never keeps the
        // previous item's highlight; a checked label gets white text.
        helper.setBackgroundRes(R.id.tv_biaoti, item.ischeck ? R.drawable.qbc_bg_main_999 : R.drawable.qbc_bg_ddd_999);
        helper.setTextColor(R.id.tv_biaoti, item.ischeck ? 0xffffffff : 0xff333333);
    }
}

/*
 * Binds disease tags. Each tag's highlight follows the item's own ischeck flag.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 慢特病标签：显示病种名称，选中（ischeck）的高亮。
 */
public class QBCmantebing_BiaotiAdapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {
    public QBCmantebing_BiaotiAdapter(@Nullable List<QBCCancel_listBean> data) {
        super(R.layout.qbc_item_biaoti, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
        helper.setText(R.id.tv_biaoti, item.getOpspDiseName());
        // The look follows item.ischeck at bind time, so a changed flag shows only after that row
        // is rebound.
        helper.setBackgroundRes(R.id.tv_biaoti, item.ischeck ? R.drawable.qbc_bg_main_999 : R.drawable.qbc_bg_ddd_999);
        helper.setTextColor(R.id.tv_biaoti, item.ischeck ? 0xffffffff : 0xff333333);
    }
}

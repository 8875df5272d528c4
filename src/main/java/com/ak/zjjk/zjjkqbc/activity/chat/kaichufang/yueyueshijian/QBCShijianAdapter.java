/*
 * Binds time periods from QBCHaoYuanBean.ListBean; the highlight follows each item's aBoolean, so
 * changing the selection means moving the flag and refreshing the adapter.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 号源时间段（上午 / 下午等分组）：显示时段，选中的高亮；点一项（整项 shijian_ly）作为子控件点击交给页面。
 */
public class QBCShijianAdapter extends BaseQuickAdapter<QBCHaoYuanBean.ListBean, AutoViewHolder> {
    public QBCShijianAdapter(@Nullable List<QBCHaoYuanBean.ListBean> data) {
        super(R.layout.qbcyvyueshijian_shijian_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCHaoYuanBean.ListBean item) {
        helper.setText(R.id.tv_shijian, item.getSourceTime() == null ? "" : item.getSourceTime());
        helper.setTextColor(R.id.tv_shijian, item.isaBoolean() ? 0xff1E88E5 : 0xff333333);
        // Taps on shijian_ly arrive through the OnItemChildClickListener, so the page must
        // register that listener to receive them.
        helper.addOnClickListener(R.id.shijian_ly);
    }
}

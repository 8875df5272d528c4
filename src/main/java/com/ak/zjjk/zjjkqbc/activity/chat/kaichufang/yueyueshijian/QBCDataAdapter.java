/*
 * Binds the date strip's days from QBCDataBean; a day's highlight comes only from its aBoolean
 * flag, so the page must move that flag and refresh to change the selection.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 预约日期条：每天显示星期与几号，选中的一天高亮；点一天（整项 data_ly）作为子控件点击交给页面。
 */
public class QBCDataAdapter extends BaseQuickAdapter<QBCDataBean, AutoViewHolder> {
    public QBCDataAdapter(@Nullable List<QBCDataBean> data) {
        super(R.layout.qbcyvyueshijian_data_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCDataBean item) {
        helper.setText(R.id.tv_week, item.getWeek());
        helper.setText(R.id.tv_day, item.getDay());
        helper.setTextColor(R.id.tv_day, item.isaBoolean() ? 0xff1E88E5 : 0xff333333);
        helper.setTextColor(R.id.tv_week, item.isaBoolean() ? 0xff1E88E5 : 0xff999999);
        // Taps on data_ly reach the adapter's OnItemChildClickListener, not OnItemClickListener,
        // so the page must register the former.
        helper.addOnClickListener(R.id.data_ly);
    }
}

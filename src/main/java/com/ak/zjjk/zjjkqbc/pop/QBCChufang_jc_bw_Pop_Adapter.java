/*
 * Binds body-part rows to qbc_pop_list_item, showing each part's name.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 检查部位列表：每行显示部位名称。
 */
public class QBCChufang_jc_bw_Pop_Adapter extends BaseQuickAdapter<QBCGetBuWeiBean.ListBean, AutoViewHolder> {
    public QBCChufang_jc_bw_Pop_Adapter(@Nullable List<QBCGetBuWeiBean.ListBean> data) {
        super(R.layout.qbc_pop_list_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCGetBuWeiBean.ListBean item) {
        helper.setText(R.id.name, item.getPartName());
        // Taps on the name go to the adapter's item-child-click listener, so the owning screen
        // handles the choice of part there.
        helper.addOnClickListener(R.id.name);
    }
}

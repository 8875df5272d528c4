/*
 * List adapter that inflates qbc_pop_list_item for each area bean and writes its areaName into the
 * name view. The list passed to the constructor becomes the adapter's data and may be null.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

/**
 * 行政区划列表（省 / 市 / 县 / 村居委会逐级选择）：每行显示区划名称。
 */
public class JuweihuiAdapter extends AutoQuickAdapter<JuweihuiAreaBean, AutoViewHolder> {
    public JuweihuiAdapter(@Nullable List<JuweihuiAreaBean> data) {
        super(R.layout.qbc_pop_list_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, JuweihuiAreaBean item) {
        helper.setText(R.id.name, item.getAreaName());
    }
}

/*
 * Shows each Integer in basetv followed by "条", so 50 reads as 50条. The activity supplies the
 * preset list and handles taps.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 增加条数
 */

public class QBCZengjiatiaoshuAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public QBCZengjiatiaoshuAdapter(List<Integer> data) {
        super(R.layout.qbc_item_zengjiashichang, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer item) {
        baseViewHolder.setText(R.id.basetv, item + "条");
    }
}

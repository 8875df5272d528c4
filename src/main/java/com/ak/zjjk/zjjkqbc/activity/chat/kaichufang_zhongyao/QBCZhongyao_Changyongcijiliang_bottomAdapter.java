/*
 * Shows each dose string as given, with no unit added and no number formatting, so callers must
 * pass display-ready text.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 常用单次剂量（横向）：每项显示一个剂量数值。
 */
public class QBCZhongyao_Changyongcijiliang_bottomAdapter extends BaseQuickAdapter<String, AutoViewHolder> {
    public QBCZhongyao_Changyongcijiliang_bottomAdapter(@Nullable List<String> data) {
        super(R.layout.qbc_zhongyao_changyongjiliang_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.setText(R.id.jiliang_tv, item);
    }
}

package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Carrier of the "我的" tab: the tab shows only the header views (user card and menu) added to
 * this adapter; it is given no rows of its own.
 */
public class QBCUserDataAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public QBCUserDataAdapter(List<String> data) {
        super(R.layout.qbc_user_data_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}

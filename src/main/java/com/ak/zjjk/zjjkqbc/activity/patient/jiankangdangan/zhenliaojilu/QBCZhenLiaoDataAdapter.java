package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The menu rows of a visit record (开药信息 / 检验记录 / 检查记录 …); a tap is handled by the
 * screen's item click listener.
 */
public class QBCZhenLiaoDataAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public QBCZhenLiaoDataAdapter(@Nullable List<String> data) {
        super(R.layout.qbc_zhenliao_data_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.setText(R.id.zljl_tv, item);
    }
}

/*
 * Binds selectable time-range chips from ShiJianBean items. Each chip shows the item's name and is
 * drawn as selected or unselected according to isaBoolean.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCShiJIanAdapter extends BaseQuickAdapter<ShiJianBean, AutoViewHolder> {

    public QBCShiJIanAdapter(@Nullable List<ShiJianBean> data) {
        super(R.layout.qbc_jkzl_shijian, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, ShiJianBean item) {
        helper.addOnClickListener(R.id.onv);
        TextView textView = helper.getView(R.id.name);
        textView.setText(item.getName());
        // Both branches set background and text colour, so a recycled chip never keeps the other
        // state. Selected chips use white text and unselected chips dark grey.
        if (item.isaBoolean()) {
            helper.setBackgroundRes(R.id.onv, R.drawable.qbc_yzs_zt_off);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            helper.setBackgroundRes(R.id.onv, R.drawable.qbc_yuan_hei_bk999);
            textView.setTextColor(Color.parseColor("#333333"));
        }


    }


}

/*
 * Binds one bookable source per row: its work time goes in tv_1, and tv_2 is a book button whose
 * text colour, background and label follow the source's enabled flag. Taps on tv_2 go to the
 * item-child listener that the activity sets.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXiangMuAdapter extends BaseQuickAdapter<QBCHaoYuanBean.ListBean.SourceListBean, AutoViewHolder> {


    public QBCXiangMuAdapter(@Nullable List<QBCHaoYuanBean.ListBean.SourceListBean> data) {
        super(R.layout.qbcyvyueshijian_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCHaoYuanBean.ListBean.SourceListBean item) {
        helper.setText(R.id.tv_1,item.getWorkTime());
        helper.addOnClickListener(R.id.tv_2);
        // Only a flag of exactly "1" counts as open, and any other value gets the grey text and
        // the full-booked look. The flag must not be null.
        if(item.getEnabledFlag().equals("1")){
            helper.setTextColor(R.id.tv_1, Color.parseColor("#333333"));
            helper.setBackgroundRes(R.id.tv_2,R.drawable.qbc_bg_main_999);
            helper.setText(R.id.tv_2,"预约");
        }else{
            helper.setTextColor(R.id.tv_1, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.tv_2,R.drawable.qbc_yuan_999);
            helper.setText(R.id.tv_2,"约满");
        }
    }
}

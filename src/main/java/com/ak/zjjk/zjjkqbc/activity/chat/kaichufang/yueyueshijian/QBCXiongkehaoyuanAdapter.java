/*
 * Binds one slot per row from QBCHaoYuanBeanxk.ListBean. Time, remaining count and date go into
 * text views, and tv_2 is a book button styled by whether the count is "0". The date label
 * tv_dately shows only on the first row.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXiongkehaoyuanAdapter extends BaseQuickAdapter<QBCHaoYuanBeanxk.ListBean, AutoViewHolder> {

    public QBCXiongkehaoyuanAdapter(@Nullable List<QBCHaoYuanBeanxk.ListBean> data) {
        super(R.layout.qbcyvyueshijian_adapterxk, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCHaoYuanBeanxk.ListBean item) {
        helper.setText(R.id.tv_1,item.sourceTime);
        helper.setText(R.id.tv_shengyu,item.sourceNum+"");
        helper.setText(R.id.tv_date,item.sourceDate);
        // Rows are recycled, so the date label is hidden first and shown again only at position 0;
        // without this reset a reused first-row view would keep it visible.
        helper.setGone(R.id.tv_dately,false);
        if (helper.getPosition() == 0) {
            helper.setGone(R.id.tv_dately, true);
        }
        helper.addOnClickListener(R.id.tv_2);
        // Both branches set the same label, so a count of "0" changes only the text colour and the
        // button background. sourceNum is compared as a string and must not be null.
        if(item.sourceNum.equals("0")){
            helper.setTextColor(R.id.tv_1, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.tv_2,R.drawable.qbc_yuan_999);
            helper.setText(R.id.tv_2,"预约");
        }else{
            helper.setTextColor(R.id.tv_1, Color.parseColor("#333333"));
            helper.setBackgroundRes(R.id.tv_2,R.drawable.qbc_bg_main_999);
            helper.setText(R.id.tv_2,"预约");
        }
    }
}

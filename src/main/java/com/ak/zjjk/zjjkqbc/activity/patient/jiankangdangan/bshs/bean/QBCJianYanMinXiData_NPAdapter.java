/*
 * Binds each result item into one row of the qbc_jymx_adapter layout. Four text views are filled
 * from the item, an arrow image shows only for an "L" or "H" flag, and one colour is applied to
 * all four texts. BaseQuickAdapter calls convert each time a row is bound to an item.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Result rows of a lab report for the nanpi tenant (QBCJiaYanNpBean sub items): item, result,
 * unit and range, in red with an arrow when flagged "L" or "H".
 */
public class QBCJianYanMinXiData_NPAdapter extends BaseQuickAdapter<QBCJiaYanNpBean.ListBean.SourceExtSubBean, AutoViewHolder> {

    public QBCJianYanMinXiData_NPAdapter(@Nullable List<QBCJiaYanNpBean.ListBean.SourceExtSubBean> data) {
        super(R.layout.qbc_jymx_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJiaYanNpBean.ListBean.SourceExtSubBean item) {
        helper.setText(R.id.jy_1_1, item.getItemChiName());
        helper.setText(R.id.jy_1_2, item.getItemResult());
        helper.setText(R.id.jy_1_3, item.getItemResultUnit());
        helper.setText(R.id.jy_1_4, item.getRanges());
        ImageView imageView = helper.getView(R.id.jy_1_2_iv);
        int color;
        // The literal is the receiver of equals, so a null flag or any other value fails both
        // checks and falls to the else branch.
        if ("L".equals(item.getItemResultFlag()) || "H".equals(item.getItemResultFlag())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource("L".equals(item.getItemResultFlag()) ? R.mipmap.qbc_x_jt : R.mipmap.qbc_s_jt);
            color = Color.parseColor("#FF4C4C");
        } else {
            // Rows are recycled, so this branch must hide the arrow and reset the colour;
            // otherwise a row that once showed a flagged item would keep the red text and arrow
            // for an unflagged one.
            imageView.setVisibility(View.GONE);
            color = Color.parseColor("#333333");
        }
        helper.setTextColor(R.id.jy_1_1, color);
        helper.setTextColor(R.id.jy_1_2, color);
        helper.setTextColor(R.id.jy_1_3, color);
        helper.setTextColor(R.id.jy_1_4, color);
    }
}

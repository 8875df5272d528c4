/*
 * Renders the horizontal department tabs, one per QBCPaiBanBean, showing the department name and
 * marking any entry whose issel flag is set.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCPaiBanAdapter_xk extends BaseQuickAdapter<QBCPaiBanBean,AutoViewHolder> {

    public QBCPaiBanAdapter_xk(@Nullable List<QBCPaiBanBean> data) {
        super(R.layout.set_paiban_adapter_xk,data);
    }


    @Override
    protected void convert(AutoViewHolder helper, QBCPaiBanBean item) {
        AutoLinearLayout view = helper.getView(R.id.ly);
        // Both branches set the border, the check mark and the text color, so a recycled row never
        // keeps the look of a previously selected department. The activity leaves issel true on
        // one item at a time.
        if (item.issel){
            view.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_line_maincolor));
            helper.setVisible(R.id.xuanzhong,true);
            helper.setTextColor(R.id.keshi_tv,mContext.getResources().getColor(R.color.qbc_main));
        }else {
            view.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_line_line));
            helper.setVisible(R.id.xuanzhong,false);
            helper.setTextColor(R.id.keshi_tv,mContext.getResources().getColor(R.color.text_color_333));
        }
        helper.setText(R.id.keshi_tv,item.getDeptName());


    }

}

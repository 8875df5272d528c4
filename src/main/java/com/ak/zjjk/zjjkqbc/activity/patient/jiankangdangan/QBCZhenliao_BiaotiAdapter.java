package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The visit-record filter labels (全部/门诊/住院/检查/检验/问卷). The selected label is drawn
 * white on the main colour, the others grey on the base colour.
 */
public class QBCZhenliao_BiaotiAdapter extends BaseQuickAdapter<QBCZhenliao_BiaotiBean, AutoViewHolder> {

    public QBCZhenliao_BiaotiAdapter(@Nullable List<QBCZhenliao_BiaotiBean> data) {
        super(R.layout.qbc_flow_item_zhenliao, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCZhenliao_BiaotiBean item) {
        TextView flowtv = (TextView) helper.getView(R.id.flow_tv);
        flowtv.setText(item.name);
        if (item.ischeck) {
            flowtv.setTextColor(mContext.getResources().getColor(R.color.white));
            flowtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_main_15px));
        } else {
            flowtv.setTextColor(mContext.getResources().getColor(R.color.qbc_text_777));
            flowtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_base_bg_15px));
        }
    }
}

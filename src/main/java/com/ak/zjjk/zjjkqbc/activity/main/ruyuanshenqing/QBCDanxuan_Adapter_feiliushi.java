/*
 * Same binding and checked and unchecked styling as QBCDanxuan_Adapter, but inflates
 * qbc_danxuan_adapter_feiliushi. That layout must therefore also contain xj_zy_tv and xj_zy_iv.
 * Selection state again comes only from each item's ischeck, which the list owner sets before
 * refreshing.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCDanxuan_Adapter_feiliushi extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {
    public QBCDanxuan_Adapter_feiliushi(@Nullable List<QBCCancel_listBean> data) {
        super(R.layout.qbc_danxuan_adapter_feiliushi, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
        helper.setText(R.id.xj_zy_tv, item.getDictValue());
        TextView tv = helper.getView(R.id.xj_zy_tv);
        // Every visual property is written in both branches, so rebinding a recycled row after
        // ischeck changes fully replaces the previous style.
        if (item.ischeck) {
            helper.setImageResource(R.id.xj_zy_iv, R.mipmap.qbc_yuan_ok_lan);
            tv.setTextColor(mContext.getResources().getColor(R.color.qbc_main));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_danxuan_yes));
        } else {
            helper.setImageResource(R.id.xj_zy_iv, R.mipmap.qbc_xz_icon_check);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_danxuan_no));
        }
    }
}

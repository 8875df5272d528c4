/*
 * Binds each QBCCancel_listBean of a single-choice list to a qbc_danxuan_adapter row: the item's
 * dictValue goes in xj_zy_tv, and the row styling follows its ischeck flag. This adapter only
 * reads ischeck; whoever owns the list must set the flags and refresh the adapter for a new choice
 * to show.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCDanxuan_Adapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {
    public QBCDanxuan_Adapter(@Nullable List<QBCCancel_listBean> data) {
        super(R.layout.qbc_danxuan_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
        helper.setText(R.id.xj_zy_tv, item.getDictValue());
        TextView tv = helper.getView(R.id.xj_zy_tv);
        // Both branches set the icon, text colour and background, so a recycled row never keeps
        // the look of the item it showed before.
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

/*
 * Binds each QBCJiaqnYanMinXiBean to one row of the qbc_jymx_adapter layout, with name, result,
 * unit and range in four text cells. The range falls back to referenceDesc when empty, and a flag
 * of "L" or "H" turns all four cells red and shows an arrow, while any other flag turns them dark
 * gray and hides it.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hbzjjkinfo.unifiedplatform.utils.StringUtils;

import java.util.List;

public class QBCJianYanMinXiDataAdapter extends BaseQuickAdapter<QBCJiaqnYanMinXiBean, AutoViewHolder> {
    public QBCJianYanMinXiDataAdapter(@Nullable List<QBCJiaqnYanMinXiBean> data) {
        super(R.layout.qbc_jymx_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJiaqnYanMinXiBean item) {
        helper.setText(R.id.jy_1_1, item.getItemChiName());
        helper.setText(R.id.jy_1_2, item.getItemResult());
        helper.setText(R.id.jy_1_3, item.getItemResultUnit());
        helper.setText(R.id.jy_1_4, item.getRanges());
        // Runs after the range is set, so it overwrites only an empty range; referenceDesc
        // defaults to "", so the cell can still end up blank.
        if (StringUtils.isEmpty(item.getRanges())) {
            helper.setText(R.id.jy_1_4, item.referenceDesc);
        }

        ImageView imageView = helper.getView(R.id.jy_1_2_iv);
        // The checks are case-sensitive and null-safe: a null or "h" flag takes the normal branch.
        if ("L".equals(item.getItemResultFlag()) || "H".equals(item.getItemResultFlag())) {
            imageView.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.jy_1_1, Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_2, Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_3, Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_4, Color.parseColor("#FF4C4C"));
            // "L" shows the down arrow qbc_x_jt and "H" the up arrow qbc_s_jt. Swapping these swaps
            // the arrow shown for each flag.
            if ("L".equals(item.getItemResultFlag())) {
                imageView.setImageResource(R.mipmap.qbc_x_jt);
            } else if ("H".equals(item.getItemResultFlag())) {
                imageView.setImageResource(R.mipmap.qbc_s_jt);
            }
        } else {
            // Rows are reused, so this branch must reset color and visibility; without it a
            // recycled row would keep the red text and arrow of an earlier abnormal item.
            imageView.setVisibility(View.GONE);
            helper.setTextColor(R.id.jy_1_1, Color.parseColor("#333333"));
            helper.setTextColor(R.id.jy_1_2, Color.parseColor("#333333"));
            helper.setTextColor(R.id.jy_1_3, Color.parseColor("#333333"));
            helper.setTextColor(R.id.jy_1_4, Color.parseColor("#333333"));
        }
    }
}

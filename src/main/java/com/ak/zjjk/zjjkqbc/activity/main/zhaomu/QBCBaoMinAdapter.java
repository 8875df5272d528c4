/*
 * Binds each record row to the qbcbaomin_adapter layout: a striped background, then name, sex
 * label and age on tv_1, phone on tv_2, apply date on tv_3 and statusDesc on tv_4. Registering
 * onv, tv_1 and tv_4 as child-click targets is what lets QBCBaoMinActivity's
 * OnItemChildClickListener receive taps on them.
 */
package com.ak.zjjk.zjjkqbc.activity.main.zhaomu;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class QBCBaoMinAdapter extends BaseQuickAdapter<QBCZhaoMuJiluBean.ListBean, AutoViewHolder> {
    public QBCBaoMinAdapter(@Nullable List<QBCZhaoMuJiluBean.ListBean> data) {
        super(R.layout.qbcbaomin_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCZhaoMuJiluBean.ListBean item) {
        AutoLinearLayout bg = (AutoLinearLayout) helper.getView(R.id.bg);
        int offset = helper.getLayoutPosition();
        // Stripes rows by layout position, so positions 0, 1 and 2 get white, #F5F6FA and white.
        // Both branches set a colour because holders are reused.
        if (offset % 2 != 0) {
            bg.setBackgroundColor(Color.parseColor("#F5F6FA"));
        } else {
            bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.tv_1, item.getPatientName() + " " + QBCUserUtil.getsex(item.getPatientSex()) + " " + item.getPatientAge());
        helper.setText(R.id.tv_2, item.getPatientPhone());
        helper.setText(R.id.tv_3, item.getApplyDate());
        helper.setText(R.id.tv_4, item.statusDesc);

        helper.addOnClickListener(R.id.onv);
        helper.addOnClickListener(R.id.tv_1);
        helper.addOnClickListener(R.id.tv_4);
    }
}

/*
 * Binds each candidate expert to one row, showing the doctor, organisation and department names
 * through QBCBeanUtil.getString.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCYiShenBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 可选的协作专家：姓名、机构、科室；“选择号源”（onv）作为子项点击交给调用方。
 */
public class QBCXuanzehaoyuanAdapter extends BaseQuickAdapter<QBCYiShenBean.ListBean, AutoViewHolder> {

    public QBCXuanzehaoyuanAdapter(@Nullable List<QBCYiShenBean.ListBean> data) {
        super(R.layout.qbc_xuanzehaoyuan_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYiShenBean.ListBean item) {
        helper.setText(R.id.ys_name, QBCBeanUtil.getString(item.getDoctorName()));
        helper.setText(R.id.ys_org, QBCBeanUtil.getString(item.getOrgName()));
        helper.setText(R.id.ys_dept, QBCBeanUtil.getString(item.getDeptName()));
        // Registered as a child click, so the caller's item-child-click listener receives the onv
        // tap together with the row position.
        helper.addOnClickListener(R.id.onv);
    }
}

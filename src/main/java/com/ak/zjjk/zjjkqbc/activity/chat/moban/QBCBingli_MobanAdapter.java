/*
 * Binds one medical-record template per row: name, diagnosis and chief complaint, with null fields
 * shown as empty text after their labels. Each row also has a delete button whose clicks go to the
 * activity's child-click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

/**
 * 病历模板列表：每行显示模板名、主诊断与主诉；删除按钮（shanchu_tv）作为子控件点击，仅在管理模式显示。
 */
public class QBCBingli_MobanAdapter extends BaseQuickAdapter<QBCLsblDataBean, AutoViewHolder> {
    public QBCBingli_MobanAdapter(@Nullable List<QBCLsblDataBean> data) {
        super(R.layout.qbc_item_bingli_moban, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCLsblDataBean item) {
        helper.setText(R.id.moban_name, item.getTemplateName() == null ? "" : item.getTemplateName());
        helper.setText(R.id.moban_zhenduan, "诊断：" + (item.getIcdName() == null ? "" : item.getIcdName()));
        helper.setText(R.id.moban_zhusu, "主诉：" + (item.getMainDescribe() == null ? "" : item.getMainDescribe()));
        // showshanchu is read on every bind, so a change affects only rows bound after it; the
        // activity sets it before any data arrives.
        helper.setGone(R.id.shanchu_tv, showshanchu);
        helper.addOnClickListener(R.id.shanchu_tv);
    }

    boolean showshanchu = true;

    public void setShowshanchu(boolean showshanchu) {
        this.showshanchu = showshanchu;
    }
}
